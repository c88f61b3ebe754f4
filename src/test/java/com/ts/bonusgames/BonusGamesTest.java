/*
 * Robolectric tests of the bonus-games menu. They check that each button starts its game with five
 * bonus rounds, that the credit balance passes from one game to the next and is reloaded when the
 * statics are lost, and that the last round ends in a game-over dialog. BonusTestBase's startMenu
 * resets the statics and opens the menu before each test. Its click, deal and round helpers drive
 * the buttons and the video poker.
 */
package com.ts.bonusgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ts.utility.usageDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The bonus-games menu, the score the games share, and the end of the bonus rounds. */
@RunWith(RobolectricTestRunner.class)
public class BonusGamesTest extends BonusTestBase {

	@Test
	public void eachButtonOpensItsGameWithFiveRounds() {
		// Each row pairs a menu button id with the activity class that clicking it should start.
		Object[][] games = { { R.id.gmVideoPoker, videopoker2.class },
				{ R.id.gmRoulette, com.ts.roullete.menu.class }, { R.id.gmGold, com.ts.gold.gold.class },
				{ R.id.gmScratch, com.ts.scratchcard.scratche.class },
				{ R.id.gmHalloween, com.ts.halloween.MainActivity.class } };
		for (Object[] g : games) {
			// Clearing the count before each click shows that this click set it to five, not an
			// earlier iteration.
			BonusGames.nGmCount = 0;
			Intent started = click((Integer) g[0]);
			assertEquals(((Class<?>) g[1]).getName(), started.getComponent().getClassName());
			assertEquals(5, BonusGames.nGmCount);
		}
	}

	@Test
	public void creditsCarryToTheNextGameAndAcrossARestart() throws Exception {
		ActivityController<videopoker2> poker = startPoker();
		deal(poker.get()); // the deal takes the 25 bet
		// Poker is torn down before the next game opens, so the scratch card reads the balance
		// left by the deal: 500 - 25 = 475.
		poker.pause().stop().destroy();

		ActivityController<com.ts.scratchcard.scratche> scratch = Robolectric
				.buildActivity(com.ts.scratchcard.scratche.class, click(R.id.gmScratch)).setup();
		assertEquals("475", ((TextView) scratch.get().findViewById(R.id.credits)).getText().toString());
		scratch.pause().stop().destroy();

		menu.pause().stop().destroy();
		Utility.lCredits = 0; // a new process starts without the statics
		startMenu();
		// startMenu set lCredits back to 500 before building the menu, so 475 here shows that the
		// menu's setup read the stored balance over it.
		assertEquals(475, Utility.lCredits);
		poker = startPoker();
		// The poker credit text keeps a trailing space, so it is compared as it is.
		assertEquals("475 ", ((TextView) poker.get().findViewById(R.id.credtits)).getText().toString());
	}

	@Test
	public void fifthRoundEndsInTheGameOverDialogWhoseOkClosesTheGame() throws Exception {
		videopoker2 vp = startPoker().get();
		// Rounds one to four score without any dialog; only the fifth round ends the bonus rounds.
		for (int round = 1; round <= 4; round++) {
			roundHoldingAll(vp);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		roundHoldingAll(vp);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("Video Poker", shadowOf(d).getTitle().toString());
		// While the dialog is up the game keeps running; only OK finishes it.
		assertFalse(vp.isFinishing());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // dialog buttons answer through the looper
		assertTrue(vp.isFinishing());
	}

	@Test
	public void showGamesOverEndsOnlyOnTheLastRoundAndOffersTheDownload() {
		// The click gives showGamesOver its five rounds, and the menu activity serves as the
		// dialog's host.
		click(R.id.gmRoulette);
		Activity game = menu.get();
		for (int round = 1; round <= 4; round++) {
			assertFalse(BonusGames.showGamesOver(game, "Roulette", "com.ts.roullete", "minidwn", "more"));
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("0", usageDB.getValue("minidwn", "0"));

		// The fifth call returns true, sets the named usage key to "1" and shows a dialog whose
		// message holds the last argument.
		assertTrue(BonusGames.showGamesOver(game, "Roulette", "com.ts.roullete", "minidwn", "more"));
		assertEquals("1", usageDB.getValue("minidwn", "0"));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(d).getMessage().toString().contains("more"));
		// The negative button is Download: it starts a view intent for the market page of the
		// given package.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.ts.roullete"), market.getData());

		// no package: no Download button
		assertTrue(BonusGames.showGamesOver(game, "Gold Run", "", "goldrun", ""));
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog()
				.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}
}
