/*
 * Launches HelloCpp and BonusGames against a local TiddaServer with the app database at
 * Utility.dbName, then asserts on the text their screens show, as gathered by show and walk.
 */
package com.briverio.slotmachine7.free;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ts.bonusgames.BonusGames;
import com.ts.social.TiddaService1;
import stubs.server.TiddaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start (README): both launcher activities run under Robolectric against the Tidda
 * stand-in server, and each prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	TiddaServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void bothLaunchersShowTheirScreens() throws Exception {
		server = new TiddaServer(0).start();
		TiddaService1.serverURL = "http://localhost:" + server.port() + "/";
		// The parent directory is made first so the database file can be created in it.
		java.io.File db = RuntimeEnvironment.getApplication().getDatabasePath(Utility.dbName);
		db.getParentFile().mkdirs();
		Utility.dbPath = db.getPath();

		String slot = show(Robolectric.buildActivity(HelloCpp.class).setup().get());
		String bonus = show(Robolectric.buildActivity(BonusGames.class).setup().get());
		assertTrue(slot, slot.contains("Slot Machine 7"));
		for (String game : new String[] { "Video Poker", "Roulette", "Gold Run", "Scratch Card", "Halloween" })
			assertTrue(bonus, bonus.contains(game));
	}

	/**
	 * A header with the activity's simple name, then the visible text of its view tree; printed as
	 * well as returned, and used as the assertion message, so a failure shows the whole screen.
	 */
	static String show(Activity a) {
		StringBuilder sb = new StringBuilder("== " + a.getClass().getSimpleName() + " ==\n");
		walk(a.getWindow().getDecorView(), "", sb);
		System.out.print(sb);
		return sb.toString();
	}

	/**
	 * Depth-first: an invisible view ends the walk of its whole subtree, and each TextView with
	 * text adds a line indented two spaces per level, so a grandchild of the decor view gets four
	 * spaces.
	 */
	static void walk(View v, String indent, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(indent).append(v.getClass().getSimpleName()).append(": ")
					.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				walk(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
	}
}
