package com.ts.bonusgames;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared start of the bonus-game tests: the BonusGames menu and the video poker's round driver. */
abstract class BonusTestBase {
	ActivityController<BonusGames> menu;

	@Before
	public void startMenu() {
		// statics outlive a test in the same JVM: start each one as a fresh install would
		Utility.lCredits = 500;
		Utility.nBet = 0;
		Utility.nGames = 0;
		Utility.bSound = true;
		BonusGames.nGmCount = 0;
		menu = Robolectric.buildActivity(BonusGames.class).setup();
	}

	Intent click(int buttonId) {
		menu.get().findViewById(buttonId).performClick();
		return shadowOf(menu.get()).getNextStartedActivity();
	}

	ActivityController<videopoker2> startPoker() {
		return Robolectric.buildActivity(videopoker2.class, click(R.id.gmVideoPoker)).setup();
	}

	/** The game runs on Timers posting to the UI thread: real short waits plus main-looper time. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 400; i++) {
			if (done.call()) {
				return;
			}
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		fail("game did not get there");
	}

	static void deal(final videopoker2 vp) throws Exception {
		vp.findViewById(R.id.spin).performClick();
		waitFor(() -> vp.findViewById(R.id.hold1).getVisibility() == View.VISIBLE
				&& vp.findViewById(R.id.spin).isEnabled());
	}

	static void draw(final videopoker2 vp) throws Exception {
		vp.findViewById(R.id.spin).performClick();
		waitFor(() -> vp.findViewById(R.id.hold1).getVisibility() != View.VISIBLE
				&& vp.findViewById(R.id.spin).isEnabled());
	}

	/** One round in which every dealt card is held, so the draw scores at once. */
	static void roundHoldingAll(videopoker2 vp) throws Exception {
		deal(vp);
		for (int id : new int[] { R.id.hold1, R.id.hold2, R.id.hold3, R.id.hold4, R.id.hold5 }) {
			vp.findViewById(id).performClick();
		}
		draw(vp);
	}
}
