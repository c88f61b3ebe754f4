/*
 * Tests the Halloween game opened from the menu's button. Spins uncover the picture boxes, pausing
 * and resuming set and clear the thread and pause flags, and the fifth spin ends the bonus rounds
 * with the game-over dialog. Three alike pays 500 credits, two alike pays nothing. Setup stores
 * music off before launch, and teardown destroys the scene.
 */
package com.ts.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import com.ts.bonusgames.BonusGames;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.graphics.Graphics;
import com.ts.utility.usageDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class HalloweenTest {
	ActivityController<MainActivity> controller;
	MainActivity act;
	MainScene scene;

	@Before
	public void startFromBonusGames() {
		BonusGames menu = Robolectric.buildActivity(BonusGames.class).setup().get();
		// Stored before the click so the game reads music as off when it starts.
		usageDB.updateValue("music", "false");
		menu.findViewById(R.id.gmHalloween).performClick();
		controller = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
		ShadowLooper.idleMainLooper();
		act = controller.get();
		scene = (MainScene) act.slotView.scene;
	}

	@After
	public void stop() {
		act.slotView.destroyScene();
	}

	void spin() {
		Graphics g = scene.graphicsList.get("spin");
		act.slotView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, g.position.centerX(), g.position.centerY(), 0));
	}

	@Test
	public void spinsUncoverTheBoxesAndTheFifthEndsTheRounds() {
		assertFalse(MainActivity.bMusicSound);
		assertTrue(MainActivity.bSound);
		assertEquals("Credits: " + Utility.lCredits, scene.credits.text);
		assertTrue(scene.drawList.contains("cover0"));
		assertFalse(scene.graphicsList.get("picture0").isVisible);
		// Each spin uses one bonus round, so four spins take the count from 5 to 1.
		for (int i = 0; i < 4; i++)
			spin();
		assertFalse(scene.drawList.contains("cover0"));
		assertTrue(scene.graphicsList.get("picture2").isVisible);
		assertEquals(1, BonusGames.nGmCount);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		controller.pause();
		// Pausing sets both the view's thread flag and the scene's pause flag, and resuming clears
		// both.
		assertTrue(act.slotView.bThread && scene.bPaused);
		controller.resume();
		assertFalse(act.slotView.bThread || scene.bPaused);

		spin();
		AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Halloween", shadowOf(over).getTitle().toString());
		over.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(act.isFinishing());
	}

	/** A seed whose first three picks out of three hold `kinds` different pictures. */
	long seed(int kinds) {
		// Tries seeds from 0 upward and returns the first whose three nextInt(3) draws give
		// exactly `kinds` distinct values.
		for (long s = 0;; s++) {
			Random r = new Random(s);
			HashSet<Integer> picks = new HashSet<Integer>();
			for (int i = 0; i < 3; i++)
				picks.add(r.nextInt(3));
			if (picks.size() == kinds)
				return s;
		}
	}

	@Test
	public void threeAlikePayFiveHundredAndTwoAlikeNothing() {
		long credits = Utility.lCredits;
		// Expects the spin to take its three pictures from scene.random as nextInt(3), so seed(1)
		// gives three alike and pays 500, and seed(2) gives two alike and leaves credits
		// unchanged.
		scene.random = new Random(seed(1));
		spin();
		assertEquals(credits + 500, Utility.lCredits);
		assertEquals("Credits: " + Utility.lCredits, scene.credits.text);
		scene.random = new Random(seed(2));
		spin();
		assertEquals(credits + 500, Utility.lCredits);
	}
}
