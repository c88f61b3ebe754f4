/*
 * Runs HelloCpp under Robolectric against a local TiddaServer and checks what a start leaves
 * behind: server counts, a needs table, one launcher shortcut, a sign-in toast, a banner-ad timer
 * and shake routing to BonusGames. setUp points Utility.dbPath and TiddaService1.serverURL at this
 * test's database and server before any activity runs. start() then blocks until the start's
 * background sends are done, so every test asserts on settled state.
 */
package com.briverio.slotmachine7.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.h.a.z.u.Facade;
import com.ts.bonusgames.BonusGames;
import com.ts.nw.ScoreWrapper;
import com.ts.social.TiddaService1;
import com.ts.social.scoreMain;
import com.ts.utility.usageDB;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TiddaServer;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	static final String SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
	Application app;
	TiddaServer server;
	ActivityController<HelloCpp> hello;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The parent directory is made first so the database file can be created in it.
		File db = app.getDatabasePath("score1.sqlite");
		db.getParentFile().mkdirs();
		Utility.dbPath = db.getPath();
		server = new TiddaServer(0).start();
		// serverURL is static and outlives a test, so each setUp sets it again for this test's
		// server.
		TiddaService1.serverURL = "http://localhost:" + server.port() + "/";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Polls up to 500 times, 10 ms apart (about 5 s), then asserts once more, so a condition that
	 * never comes true fails the test.
	 */
	static void waitFor(Callable<Boolean> c) throws Exception {
		for (int i = 0; i < 500 && !c.call(); i++) {
			Thread.sleep(10);
		}
		assertTrue(c.call());
	}

	/** Starts HelloCpp and waits until its counts have gone out, so no send outlives the test. */
	Activity start() throws Exception {
		// The count is read before the start so the wait ends only on a rise caused by this start;
		// a second start in one test sees a count the first already raised.
		final int n = server.downloads("slot7R", "slot7R", "2");
		hello = Robolectric.buildActivity(HelloCpp.class).setup();
		Activity a = hello.get();
		waitFor(() -> server.downloads("slot7R", "slot7R", "2") > n
				&& usageDB.getValue("download", "false").equals("true") && !scoreMain.devKey.equals(""));
		return a;
	}

	/**
	 * Counts broadcasts with the install-shortcut action, checking on each that its name, icon
	 * resource and launch target belong to HelloCpp.
	 */
	int shortcuts() {
		int n = 0;
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if (SHORTCUT.equals(i.getAction())) {
				assertEquals("Slot Machine 7", i.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
				Intent.ShortcutIconResource icon = i.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
				assertEquals(app.getPackageName() + ":drawable/icon", icon.resourceName);
				assertEquals(HelloCpp.class.getName(), ((Intent) i.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT))
						.getComponent().getClassName());
				n++;
			}
		}
		return n;
	}

	@Test
	public void firstStartCreatesNeedsCountsInstallAndAddsShortcut() throws Exception {
		start();
		// Flags 0 opens the file read-write; sqlite_master is SQLite's schema table, so one row
		// named needs means that table exists.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Utility.dbPath, null, 0);
		Cursor c = db.rawQuery("select name from sqlite_master where name='needs'", null);
		assertEquals(1, c.getCount());
		c.close();
		db.close();
		assertEquals(1, server.downloads("slot7", "slot7", "1"));
		assertEquals(1, shortcuts());
	}

	@Test
	public void laterStartCountsLaunchOnly() throws Exception {
		start();
		// Two starts in one test: the slot7R count rises with each, while the slot7 count and the
		// shortcut stay at one.
		start();
		assertEquals(2, server.downloads("slot7R", "slot7R", "2"));
		assertEquals(1, server.downloads("slot7", "slot7", "1"));
		assertEquals(1, shortcuts());
	}

	@Test
	public void facadeCallbackSignsInAndToasts() throws Exception {
		start();
		// Runs the tasks posted to the main looper so the toast has been shown before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SignIn HLCloud success, your UID is : MyTestId"));
	}

	/**
	 * java.util.Timer threads are named "Timer-" plus a number by default, so this collects every
	 * live timer thread.
	 */
	static Set<Thread> timerThreads() {
		Set<Thread> timers = new HashSet<Thread>();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-"))
				timers.add(t);
		return timers;
	}

	@Test
	public void bannerAdIsAskedForByTimerUntilDestroyed() throws Exception {
		final List<String> ads = Facade.Instance().adRequests;
		ads.clear();
		Set<Thread> before = timerThreads();
		start();
		waitFor(() -> ads.size() > 0);
		assertEquals("BANNER MIDDLE_BOTTOM", ads.get(0));
		final Set<Thread> adTimer = timerThreads();
		adTimer.removeAll(before);
		assertEquals(1, adTimer.size());
		// Destroying the activity must end the timer, so the test waits for that thread to die.
		hello.pause().stop().destroy();
		waitFor(() -> !adTimer.iterator().next().isAlive());
	}

	@Test
	public void shakeOpensBonusGamesAndTheirResultComesBack() throws Exception {
		Activity a = start();
		ScoreWrapper.onShake();
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(BonusGames.class.getName(), r.intent.getComponent().getClassName());
		// activityResult accepts only the request code BonusGames was started with; the next code
		// is refused.
		assertTrue(ScoreWrapper.activityResult(r.requestCode, Activity.RESULT_OK, null));
		assertFalse(ScoreWrapper.activityResult(r.requestCode + 1, Activity.RESULT_OK, null));
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent());
	}
}
