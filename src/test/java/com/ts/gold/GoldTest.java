/*
 * Tests the gold race opened from the menu's Gold button. Each press of Run (butt) moves three
 * runners up toward the pot; when one arrives the race ends with a dialog, and only a win by
 * runner2 pays 1000 credits. Setup reaches the scene through the activity's view, and each test
 * presses graphics by sending a touch-down at their centre. Teardown destroys the scene.
 */
package com.ts.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ts.bonusgames.BonusGames;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.graphics.Graphics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GoldTest {
	GraphicsView view;
	mypaint scene;

	@Before
	public void startFromBonusGames() {
		BonusGames menu = Robolectric.buildActivity(BonusGames.class).setup().get();
		menu.findViewById(R.id.gmGold).performClick();
		gold game = Robolectric.buildActivity(gold.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		// Runs the posted start-up work so the view and its scene exist before they are read.
		ShadowLooper.idleMainLooper();
		view = game.gameView;
		scene = (mypaint) view.scene;
	}

	@After
	public void stop() {
		view.destroyScene();
	}

	void press(Graphics g) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, g.position.centerX(), g.position.centerY(), 0));
	}

	/** Presses the dialog's button and returns the dialog's message. */
	String closeDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		View b = d.findViewById(R.id.b);
		// The message is the first child of the layout that holds the button.
		String msg = ((TextView) ((ViewGroup) b.getParent()).getChildAt(0)).getText().toString();
		b.performClick();
		return msg;
	}

	void toPot(Graphics runner) {
		// Sets the runner's top to pot.bottom minus its height, so its bottom meets the pot's
		// bottom and the next Run press ends the race.
		runner.position.offsetTo(runner.position.left, scene.pot.position.bottom - runner.position.height());
	}

	@Test
	public void runPressesEndTheRaceWithTheWinnersDialog() {
		long credits = Utility.lCredits;
		int presses = 0;
		// Presses Run until a dialog appears, at most 60 times.
		while (ShadowDialog.getLatestDialog() == null && presses++ < 60)
			press(scene.butt);
		Graphics[] runners = { scene.runner1, scene.runner2, scene.runner3 };
		Graphics winner = runners[0];
		// The winner is the runner furthest up, the one with the smallest top.
		for (Graphics r : runners)
			if (r.position.top < winner.position.top)
				winner = r;
		boolean you = winner == scene.runner2;
		assertEquals(you ? "You Win!" : "Try Again", closeDialog());
		assertEquals(credits + (you ? 1000 : 0), Utility.lCredits);
		assertEquals("Credits: " + Utility.lCredits, scene.myScore.text);
		// One race uses one of the five bonus rounds.
		assertEquals(4, BonusGames.nGmCount);
	}

	@Test
	public void onlyTheMiddleRunnerPaysAndResetRestartsTheRace() {
		Rect start1 = new Rect(scene.runner1.position), start3 = new Rect(scene.runner3.position);
		long credits = Utility.lCredits;
		toPot(scene.runner1);
		press(scene.butt);
		assertEquals("Try Again", closeDialog());
		assertEquals(credits, Utility.lCredits);
		assertEquals(start3, scene.runner3.position); // the race stopped at the winner
		press(scene.butt);
		assertEquals(start3, scene.runner3.position); // Run is inert until Reset

		// butt1 is Reset: it puts the runners back at their start and lets Run move them again.
		press(scene.butt1);
		assertEquals(start1, scene.runner1.position);
		press(scene.butt);
		assertTrue(scene.runner3.position.top < start3.top);

		toPot(scene.runner2);
		press(scene.butt);
		assertEquals("You Win!", closeDialog());
		assertEquals(credits + 1000, Utility.lCredits);
		assertEquals("Credits: " + Utility.lCredits, scene.myScore.text);
	}
}
