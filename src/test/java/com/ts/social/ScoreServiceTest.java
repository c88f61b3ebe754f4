/*
 * Robolectric tests for the score, backup and message screens, run against a `TiddaServer` that
 * lives in the same process. `setUp` starts the server on a free port and points
 * `TiddaService1.serverURL` at it. It then builds the `BonusGames` menu before copying `Utility`'s
 * database path and game name into the statics of `scoreMain` and `MessageActivity`. Server calls
 * finish off the main thread, so `await` polls a condition while it runs the main looper's posted
 * work. `open` keeps the intent it started in `started`, so a later `receiveResult` can return to
 * the activity that opened it.
 */
package com.ts.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ts.bonusgames.BonusGames;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.bonusgames.videopoker2;
import com.ts.roullete.menu;
import com.ts.utility.usageDB;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.Attributes;

import stubs.server.TiddaServer;

@RunWith(RobolectricTestRunner.class)
public class ScoreServiceTest {
	TiddaServer server;
	BonusGames bonus;
	Intent started;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port; `port()` reads back the one actually bound.
		server = new TiddaServer(0).start();
		TiddaService1.serverURL = "http://localhost:" + server.port() + "/";
		// Clearing the id lets tests wait for a freshly fetched unique id.
		scoreMain.devKey = "";
		bonus = Robolectric.buildActivity(BonusGames.class).setup().get();
		scoreMain.DBPath = MessageActivity.dbPath = Utility.DBPath;
		scoreMain.gameName = Utility.gameName;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	<T extends Activity> T open(Activity from, int button, Class<T> c) {
		from.findViewById(button).performClick();
		started = shadowOf(from).getNextStartedActivity();
		// Fails fast when the button opened a different screen than expected.
		assertEquals(c.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(c, started).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks button, then waits until view id of a shows the string res. */
	static void clickAwait(Activity a, int button, final int id, final int res) throws Exception {
		a.findViewById(button).performClick();
		final String want = a.getString(res);
		await(() -> text(a, id).equals(want));
	}

	static void await(Callable<Boolean> done) throws Exception {
		// Polls up to 300 times with 10 ms sleeps, idling the main looper each time so posted
		// callbacks update the views; the final assert fails the test if the condition never held.
		for (int i = 0; i < 300 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	@Test
	public void videoPokerStartStoresUniqueIdOnce() throws Exception {
		open(bonus, R.id.gmVideoPoker, videopoker2.class);
		await(() -> !scoreMain.devKey.equals(""));
		String id = scoreMain.devKey;
		// The fetched id must also be stored locally under "uniqueid".
		assertEquals(id, usageDB.getValue("uniqueid", ""));

		scoreMain.devKey = "";
		// The server hands out a new id on every uniqueid call, so getting the same id at once,
		// with no await, shows it came from local storage.
		open(bonus, R.id.gmVideoPoker, videopoker2.class);
		assertEquals(id, scoreMain.devKey);
	}

	@Test
	public void submitShowsRankThatVideoPokerGetsBack() throws Exception {
		// Seeds another player with 900000; rank is 1 plus the number of higher best scores, so
		// the local 500 ranks 2.
		new TiddaService1().request("submit", false, "id", "best", "game", Utility.gameName, "score", "900000");
		videopoker2 vp = open(bonus, R.id.gmVideoPoker, videopoker2.class);
		scoreMain sm = open(vp, R.id.butTopScore, scoreMain.class);
		assertEquals("500", text(sm, R.id.txtscore));

		clickAwait(sm, R.id.scorSubmit, R.id.backupStatus, R.string.scoreupdated);
		await(() -> text(sm, R.id.myRank).equals("2"));
		// Returns from `scoreMain` to video poker as a cancelled result, after which video poker
		// must show the rank fetched for it.
		shadowOf(vp).receiveResult(started, Activity.RESULT_CANCELED, null);
		await(() -> text(vp, R.id.rank).equals("2"));
	}

	@Test
	public void backupAndRestoreBringMenuScoresBack() throws Exception {
		// Makes the roulette menu the listener whose scores backup and restore read and write.
		scoreMain.listner = open(bonus, R.id.gmRoulette, menu.class);
		saveMenuScores("1234", "7", "3");
		scoreMain sm = Robolectric.buildActivity(scoreMain.class).setup().get();
		clickAwait(sm, R.id.sync, R.id.backupStatus, R.string.done);

		saveMenuScores("1", "0", "0");
		clickAwait(sm, R.id.scorRestore, R.id.backupStatus, R.string.scoreRestore);
		assertMenuScores("1234", "7", "3");
		assertEquals("1234", text(sm, R.id.txtscore));
	}

	@Test
	public void restoreTheGameDoesNotTakeReportsError() throws Exception {
		videopoker2 vp = open(bonus, R.id.gmVideoPoker, videopoker2.class);
		await(() -> !scoreMain.devKey.equals(""));
		// Stores a backup that holds only a score element for this device, so the restore receives
		// data that video poker does not take.
		new TiddaService1().request("backup", true, "id", scoreMain.devKey, "game", Utility.gameName,
				"data", "<score>OTk5</score>");
		scoreMain sm = open(vp, R.id.butTopScore, scoreMain.class);
		clickAwait(sm, R.id.scorRestore, R.id.backupStatus, R.string.error);
		assertEquals("500", text(sm, R.id.txtscore));
	}

	@Test
	public void messageActivitySendsForItsGame() throws Exception {
		videopoker2 vp = open(bonus, R.id.gmVideoPoker, videopoker2.class);
		MessageActivity ma = open(vp, R.id.butFeedback, MessageActivity.class);
		((EditText) ma.findViewById(R.id.textMsg)).setText("Great game & more");
		// The text includes "&", so an exact match on the server checks that the form encoding is
		// kept intact.
		clickAwait(ma, R.id.ok, R.id.message, R.string.done);
		assertEquals(Arrays.asList("Great game & more"), server.messages(Utility.supportid));
	}

	@Test
	public void serverDownEachReportsFailure() throws Exception {
		// With the server stopped before any request, every call below must end in its error
		// state.
		server.stop();
		scoreMain.listner = open(bonus, R.id.gmRoulette, menu.class);
		saveMenuScores("1234", "7", "3");
		scoreMain.retrieveUniqueID();
		scoreMain sm = Robolectric.buildActivity(scoreMain.class).setup().get();
		clickAwait(sm, R.id.scorSubmit, R.id.backupStatus, R.string.error);
		clickAwait(sm, R.id.sync, R.id.backupStatus, R.string.error);
		clickAwait(sm, R.id.scorRestore, R.id.backupStatus, R.string.error);
		assertMenuScores("1234", "7", "3");
		// A failed unique-id request leaves `devKey` empty.
		assertEquals("", scoreMain.devKey);

		MessageActivity ma = Robolectric.buildActivity(MessageActivity.class).setup().get();
		clickAwait(ma, R.id.ok, R.id.message, R.string.error);

		TiddaScore scr = new TiddaScore();
		scr.getMyRank("1", Utility.gameName, 0, "all");
		assertEquals("error", scr.status);
	}

	@Test
	public void parseDataSetHandsElementsAndKeepsTextUntilReset() throws Exception {
		final StringBuilder log = new StringBuilder();
		TiddaService1.parse("<d xmlns:t=\"urn:t\">a<t:e k=\"v\">b</t:e>c</d>", new ScoreRecoverListner() {
			public void xmlStartElement(TiddaService1.ParseDataSet p, String uri, String localName,
					String qName, Attributes atts) {
				log.append("<" + uri + "," + localName + "," + qName + "," + atts.getValue("k")
						+ "," + p.getsllExtractedString());
			}

			public void xmlEndElement(TiddaService1.ParseDataSet p, String uri, String localName,
					String qName) {
				log.append(">" + localName + "," + p.getsllExtractedString());
				if (localName.equals("e")) {
					p.resetsllExtractedString();
				}
			}

			public boolean dataReceived() { return false; }
			public String prepareBackupData() { return null; }
			public void updateScore(String s) {}
			public void AddCoins(String s) {}
			public void RemoveCoins(String s) {}
		});
		// The expected log traces the accumulation: d starts with no text, e starts with "a", e
		// ends with "ab" and is reset, and d ends with only "c".
		assertEquals("<,d,d,null,<urn:t,e,t:e,v,a>e,ab>d,c", log.toString());
	}

	@Test
	public void menuBackupIsBase64AndRestoresThroughIt() throws Exception {
		menu m = open(bonus, R.id.gmRoulette, menu.class);
		saveMenuScores("500", "12", "3");
		String data = m.prepareBackupData();
		// Each value sits Base64-encoded inside its own element.
		assertEquals("<score>NTAw</score><gplayed>MTI=</gplayed><gwin>Mw==</gwin>", data);

		saveMenuScores("0", "0", "0");
		// Wraps the backup in a data element, as the server's restore reply does, and feeds it to
		// the menu's parse callbacks.
		TiddaService1.parse("<data>" + data + "</data>", m);
		assertTrue(m.dataReceived());
		assertMenuScores("500", "12", "3");
	}

	/**
	 * These three keys are the roulette menu's stored scores that backup and restore carry.
	 */
	static void saveMenuScores(String credits, String played, String won) {
		usageDB.updateValue("credits", credits);
		usageDB.updateValue("gamesplayed", played);
		usageDB.updateValue("gameswin", won);
	}

	static void assertMenuScores(String credits, String played, String won) {
		assertEquals(Arrays.asList(credits, played, won), Arrays.asList(usageDB.getValue("credits", ""),
				usageDB.getValue("gamesplayed", ""), usageDB.getValue("gameswin", "")));
	}
}
