/*
 * Tests roulette, started from the menu's Roulette button on a 480x320 landscape screen. It covers
 * the roulette menu's Play and Help, chips on each kind of bet box, taking bets off, a spin with
 * its charge, pay, history and flash, the win sum, a relayout, reset, bets restored on restart,
 * the last-round dialog, the stats and setting dialogs, and backup restore. Setup keeps the Play
 * intent so startTable can build the table again. Tests reach gamescene1 through the activity's
 * view and tap graphics with touch-down events at their centres.
 */
package com.ts.roullete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ts.bonusgames.BonusGames;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.graphics.Graphics;
import com.ts.graphics.TextGraphics;
import com.ts.social.TiddaService1;
import com.ts.social.scoreMain;
import com.ts.utility.usageDB;

import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/* Roulette from BonusGames' button: menu, table, bets, spin, reset, restore, game over. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class RouletteTest {
	menu menu;
	ActivityController<roulett> game;
	/**
	 * The Play intent, kept so the restart test can start the table a second time.
	 */
	Intent play;
	gamescene1 scene;

	@Before
	public void playFromBonusGames() {
		BonusGames bg = Robolectric.buildActivity(BonusGames.class).setup().get();
		bg.findViewById(R.id.gmRoulette).performClick();
		menu = Robolectric.buildActivity(menu.class, shadowOf(bg).getNextStartedActivity()).setup().get();
		menu.findViewById(R.id.pl).performClick();
		play = shadowOf(menu).getNextStartedActivity();
		startTable();
	}

	void startTable() {
		game = Robolectric.buildActivity(roulett.class, play).setup();
		// Runs posted start-up work so the scene exists before it is read.
		ShadowLooper.idleMainLooper();
		scene = (gamescene1) game.get().wv.scene;
	}

	@After
	public void stop() {
		game.get().wv.destroyScene();
	}

	void tap(String key) {
		// Bet boxes in hashBetBox come first and are tapped through their button graphic; any
		// other key names a graphic directly.
		Graphics g = box(key) != null ? box(key).buttongrapics : scene.graphicsList.get(key);
		game.get().wv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				g.position.centerX(), g.position.centerY(), 0));
	}

	void chip(String colour) {
		// betchoice opens the chip menu; tapping a colour selects it, and the scene records the
		// colour's key.
		tap("betchoice");
		tap(colour);
		assertEquals(colour, scene.bluegreenbuttonselect);
	}

	String text(String key) {
		return ((TextGraphics) scene.graphicsList.get(key)).text;
	}

	Buttoninfo box(String key) {
		return scene.hashBetBox.get(key);
	}

	BetGraphics chipOn(String key) {
		// The chip drawn on a box is the graphic stored under the box's bitmapkey.
		return (BetGraphics) scene.graphicsList.get(box(key).bitmapkey);
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		// Up to 600 tries, each a 20 ms real sleep plus a main-looper idle, because the spin runs
		// on real time.
		for (int i = 0; i < 600; i++) {
			if (done.call())
				return;
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		fail("table did not get there");
	}

	void answerDialog(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void menuPlayOpensTableAndHelpOpensHelp() throws Exception {
		// Play finishes the menu after starting the table.
		assertTrue(menu.isFinishing());
		// The table activity is declared landscape in the manifest.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				menu.getPackageManager().getActivityInfo(play.getComponent(), 0).screenOrientation);
		assertTrue(scene.drawList.contains("36null") && scene.drawList.contains("wheelbutton"));
		assertEquals("Credits:500", text("credits"));
		menu.findViewById(R.id.help).performClick();
		Intent i = shadowOf(menu).getNextStartedActivity();
		assertEquals(Help.class.getName(), i.getComponent().getClassName());
		Help help = Robolectric.buildActivity(Help.class, i).setup().get();
		help.findViewById(R.id.ok).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void chosenChipGoesOnEveryKindOfBox() {
		// Each row is a chip colour, a box key and the amount expected: green 5, blue 10, black
		// 15, pink 20. The total is 115.
		String[][] bets = { { "greenbutton", "7null", "5" }, { "bluebutton", "1horizental", "10" }, // split 1/4
				{ "blackbutton", "2vertical", "15" }, { "blackbutton", "0horizental", "15" }, // street, corner
				{ "pinkbutton", "34null", "20" }, { "pinkbutton", "7vertical", "20" }, // number under the chip menu, six line
				{ "bluebutton", "41null", "10" }, { "bluebutton", "37null", "10" }, // dozen, column
				{ "greenbutton", "46null", "5" }, { "greenbutton", "44null", "5" } }; // red, 1-18
		int total = 0;
		for (String[] b : bets) {
			chip(b[0]);
			tap(b[1]);
			total += Integer.parseInt(b[2]);
			assertTrue(b[1], box(b[1]).isclick);
			assertEquals(b[1], Integer.parseInt(b[2]), box(b[1]).betAmount);
			assertTrue(scene.drawList.contains(box(b[1]).bitmapkey));
			// The chip drawn on the box uses the bitmap that forbuttonbitmap holds for the chosen
			// colour.
			assertEquals(gamescene1.forbuttonbitmap.get(b[0]), chipOn(b[1]).bitmap);
		}
		assertEquals("Bet:" + total, text("totalbet"));
	}

	@Test
	public void secondTapTakesTheBetOff() {
		// With no chip chosen a tap bets 5, so after the pink 20 on 46 and taking 7 off, the total
		// is 5 + 20 - 5 = 20.
		tap("7null");
		chip("pinkbutton");
		tap("46null");
		tap("7null");
		assertFalse(box("7null").isclick);
		assertFalse(chipOn("7null").isVisible);
		assertEquals("Bet:20", text("totalbet"));
	}

	@Test
	public void spinChargesTurnsShowsPaysAddsHistoryAndFlashes() throws Exception {
		// A Random with the same seed gives the wheel's result, since the test expects the scene's
		// first draw to be nextInt(37).
		final int n = new Random(7).nextInt(37);
		scene.random = new Random(7);
		tap(n + "null"); // 5 on the number that comes up
		tap("wheelbutton");
		assertTrue(scene.drawList.contains("WheelImage"));
		assertEquals("Credits:995", text("credits")); // 500 - 5, topped up by 500
		tap("44null"); // no bets while the wheel turns
		assertFalse(box("44null").isclick);
		// Waits for the result to enter the history, then for the flash count to pass 8.
		waitFor(() -> scene.historyinfo.size() == 1);
		waitFor(() -> scene.nSelectAnimationCount > 8);
		assertFalse(scene.drawList.contains("WheelImage"));
		assertEquals("" + n, text("textno"));
		assertEquals("" + n, text("history0"));
		assertTrue(scene.drawList.contains("history0"));
		// 5 at 35 to 1 pays 175, and credits go from 995 to 1170; after the win the label is
		// written "credits:".
		assertEquals("Win:175", text("win"));
		assertEquals("credits:1170", text("credits"));
		assertEquals(1170, Utility.lCredits);
		// Both the chip and the number button on the winning number are marked selected.
		assertEquals(1, chipOn(n + "null").selected);
		assertEquals(1, ((NumberButtonGraphics) box(n + "null").buttongrapics).selected);
	}

	@Test
	public void determineWinPaysStraightSplitAndOutsideBets() {
		tap("8null"); // 5 straight: 35 to 1
		chip("bluebutton");
		tap("25horizental"); // 10 on the split 5/8: 17 to 1
		chip("pinkbutton");
		tap("45null"); // 20 on even: 1 to 1
		tap("48null"); // 20 on odd loses
		scene.determineWin(8);
		// 5 x 35 + 10 x 17 + 20 x 1 = 365; with no spin nothing was charged, so credits read 500 +
		// 365 = 865.
		assertEquals(175 + 170 + 20, scene.win);
		assertEquals("Win:365", text("win"));
		assertEquals("credits:865", text("credits"));
	}

	@Test
	public void tableLaidOutAgainKeepsBetsAndPaysOnce() {
		tap("8null");
		chip("bluebutton");
		tap("25horizental");
		// A smaller layout makes the scene lay the table out again, and the bets must survive it.
		game.get().wv.layout(0, 0, game.get().wv.getWidth() - 20, game.get().wv.getHeight() - 10);
		assertEquals("Bet:15", text("totalbet"));
		assertEquals(10, box("25horizental").betAmount);
		scene.determineWin(8);
		// The straight and the split pay 175 + 170 = 345, counted only once after the relayout.
		assertEquals("Win:345", text("win"));
	}

	@Test
	public void resetAsksThenClearsTheBets() {
		tap("7null");
		tap("46null");
		tap("restartbutton");
		// The negative answer leaves the bets in place.
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(box("7null").isclick);
		tap("restartbutton");
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Bet:0", text("totalbet"));
		assertFalse(box("7null").isclick || box("46null").isclick);
		assertFalse(scene.drawList.contains(box("46null").bitmapkey));
		// After a reset every bet stored through DBBets is 0.
		DBBets db = new DBBets(game.get());
		db.getBet();
		for (DBBets.bet b : db.listBets.values())
			assertEquals(0, b.amount);
	}

	@Test
	public void betsComeBackAtTheNextStart() {
		tap("7null");
		chip("blackbutton");
		tap("25horizental");
		chip("pinkbutton");
		tap("46null");
		tap("7null"); // taken off: not put back
		// Destroying the table and starting it from the same intent reloads the bets from storage.
		game.pause().stop().destroy();
		startTable();
		assertFalse(box("7null").isclick);
		assertEquals(15, box("25horizental").betAmount);
		assertEquals(20, box("46null").betAmount);
		assertTrue(scene.drawList.contains(box("46null").bitmapkey));
		// The black 15 on the split plus the pink 20 make 35, and taking the 20 off leaves 15.
		assertEquals("Bet:35", text("totalbet"));
		tap("46null"); // a put-back bet comes off with its own amount
		assertEquals("Bet:15", text("totalbet"));
	}

	@Test
	public void lastBonusRoundEndsInTheGameOverDialog() {
		BonusGames.nGmCount = 1; // the rounds the button gave are used up
		tap("7null");
		tap("wheelbutton");
		// With the rounds used up the wheel does not turn, no credits are charged, and the
		// Roulette game-over dialog opens instead.
		assertFalse(scene.bSpinning);
		assertEquals("Credits:500", text("credits"));
		assertEquals("Roulette", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void menuStatsAndSettingDialogs() {
		usageDB.updateValue("credits", "750");
		usageDB.updateValue("gamesplayed", "3");
		// The stats dialog shows credits and games played from the stored values.
		menu.showStatsDialog(menu);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("Credits: 750", ((TextView) d.findViewById(R.id.gmcredits)).getText().toString());
		assertEquals("Games played: 3", ((TextView) d.findViewById(R.id.gmplayed)).getText().toString());
		assertEquals("Games win: 0", ((TextView) d.findViewById(R.id.gmwin)).getText().toString());
		d.findViewById(R.id.close).performClick();
		assertFalse(d.isShowing());

		usageDB.updateValue("sound", "1");
		// Both passes start checked, so Close leaves the stored "1" as it is, while OK stores "0"
		// and clears bSound.
		for (int id : new int[] { R.id.close, R.id.ok }) {
			menu.settingdialog(menu);
			d = ShadowDialog.getLatestDialog();
			CheckBox cb = d.findViewById(R.id.check);
			assertTrue(cb.isChecked());
			cb.performClick();
			assertEquals("Disabled", cb.getText().toString());
			d.findViewById(id).performClick();
			assertFalse(d.isShowing());
		}
		assertEquals("0", usageDB.getValue("sound", ""));
		assertFalse(menu.bSound);
	}

	@Test
	public void backupDataRestoresThroughTheXmlCallbacks() throws Exception {
		usageDB.updateValue("credits", "750");
		usageDB.updateValue("gamesplayed", "3");
		usageDB.updateValue("gameswin", "2");
		String data = menu.prepareBackupData();
		// The backup begins with a score element holding the credits in encoded form.
		assertTrue(data.startsWith("<score>NzUw</score>"));
		usageDB.updateValue("credits", "1");
		usageDB.updateValue("gamesplayed", "0");
		usageDB.updateValue("gameswin", "0");
		menu restored = new menu();
		// Parsing inside a tidda root hands the values to a new menu's callbacks. dataReceived
		// then writes them back to usageDB and sets scoreMain.gameScore.
		TiddaService1.parse("<tidda>" + data + "</tidda>", restored);
		assertTrue(restored.dataReceived());
		assertEquals("750", usageDB.getValue("credits", ""));
		assertEquals("3", usageDB.getValue("gamesplayed", ""));
		assertEquals("2", usageDB.getValue("gameswin", ""));
		assertEquals("750", scoreMain.gameScore);
	}
}
