/*
 * Robolectric tests for the scratch-card activity `scratche`, which is opened from the
 * `BonusGames` menu: each test gets a freshly set-up menu from `openMenu`, then calls `start` to
 * open the card. The helpers press buttons, touch grid cells and read the screen. `play` chains
 * buy, a swap of the dealt card and reveal, so a test controls exactly which symbols are judged.
 * Game state is read through static fields (`scratche.imageid`, `GraphicsView.scratchFilm`,
 * `BonusGames.nGmCount`, `Utility.lCredits`) as well as through `act.game`.
 */
package com.ts.scratchcard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ts.bonusgames.BonusGames;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScratcheTest {
	BonusGames menu;
	scratche act;

	@Before
	public void openMenu() {
		menu = Robolectric.buildActivity(BonusGames.class).setup().get();
	}

	/** Opens the scratch card from the menu's Scratch Card button. */
	void start() {
		menu.findViewById(R.id.gmScratch).performClick();
		// Builds the card activity from the exact intent the menu click started, so it receives
		// whatever that intent carries.
		act = Robolectric.buildActivity(scratche.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	void click(int id) {
		// Asserting enabled first makes a test fail when it presses a button the screen has
		// disabled.
		assertTrue(act.findViewById(id).isEnabled());
		act.findViewById(id).performClick();
		// Runs work the click posted to the main thread, such as dialogs and text updates, before
		// the test checks anything.
		ShadowLooper.idleMainLooper();
	}

	String text(int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/**
	 * True at index i means cover i is still shown over that cell.
	 */
	boolean[] film() {
		boolean[] f = new boolean[9];
		for (int i = 0; i < 9; i++)
			f[i] = GraphicsView.scratchFilm.get(i).bVisible;
		return f;
	}

	void touch(int action, int cell) {
		View v = act.findViewById(R.id.gamescreen);
		// Maps cell 0..8 in row-major order to the centre of its third of the view; for example,
		// cell 5 on a 300x300 view gives x=(2+0.5)*100=250 and y=(1+0.5)*100=150.
		float x = (cell % 3 + 0.5f) * v.getWidth() / 3, y = (cell / 3 + 0.5f) * v.getHeight() / 3;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Buys a card, replaces it with the given one and reveals it; returns the credits won. */
	long play(int... card) {
		click(R.id.buy);
		// Read after buying, so the returned difference counts only what the reveal paid, not the
		// ante.
		long paid = act.game.totalcredit;
		scratche.imageid.clear();
		for (int id : card)
			scratche.imageid.add(id);
		click(R.id.reveal);
		return act.game.totalcredit - paid;
	}

	String lastMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void anteStepsByFiveBetween5And25() {
		start();
		// Five steps already take 5 to 25; the sixth checks that the ante stays at 25 and that up
		// is still enabled.
		for (int n = 0; n < 6; n++)
			click(R.id.up);
		assertEquals("25", text(R.id.button5));
		assertEquals(25, act.game.ante);
		for (int n = 0; n < 6; n++)
			click(R.id.down);
		assertEquals("5", text(R.id.button5));
		assertEquals(5, act.game.ante);
	}

	@Test
	public void buyChargesAnteDealsNewCardAndCoversIt() {
		start();
		click(R.id.up);
		click(R.id.buy);
		// One up click makes the ante 10, so the test expects a starting balance of 500 to drop to
		// 490.
		assertEquals("490", text(R.id.credits));
		assertFalse(act.findViewById(R.id.buy).isEnabled());
		assertEquals(View.VISIBLE, act.findViewById(R.id.reveal).getVisibility());
		click(R.id.reveal);
		assertArrayEquals(new boolean[9], film());
		long before = act.game.totalcredit;
		// Overwriting with -1 proves that the next buy rewrites every entry rather than keeping
		// the old card.
		Collections.fill(scratche.imageid, -1);
		click(R.id.buy);
		assertEquals("" + (before - 10), text(R.id.credits));
		assertEquals(9, scratche.imageid.size());
		for (int id : scratche.imageid) {
			assertNotEquals(-1, id);
			assertTrue(Collections.frequency(scratche.imageid, id) <= 3);
		}
		boolean[] covered = new boolean[9];
		Arrays.fill(covered, true);
		assertArrayEquals(covered, film());
	}

	@Test
	public void scratchingUncoversCellsOnlyWhilePlaying() {
		start();
		// Before any card is bought, a touch must leave the cover in place.
		touch(MotionEvent.ACTION_DOWN, 0);
		assertTrue(film()[0]);
		click(R.id.buy);
		touch(MotionEvent.ACTION_DOWN, 0);
		// The down touch clears cell 0 and the move clears centre cell 4; no other cover changes.
		touch(MotionEvent.ACTION_MOVE, 4);
		assertArrayEquals(new boolean[] { false, true, true, true, false, true, true, true, true }, film());
	}

	@Test
	public void revealPaysAnteTimesRowCreditsForPayingTriples() {
		start();
		int[] s = act.arr1;
		// With the default ante of 5, three of symbol s[0] must pay 5*400 = 2000.
		assertEquals(5 * 400, play(s[0], s[0], s[0], s[1], s[6], s[7], s[8], s[9], s[10]));
		assertEquals("You Win 2000", lastMessage());
		for (int id : new int[] { R.id.image1, R.id.image2, R.id.image3 })
			assertEquals(s[0], shadowOf(((ImageView) act.findViewById(id)).getDrawable()).getCreatedFromResId());
		assertArrayEquals(new boolean[9], film());
		assertEquals(View.INVISIBLE, act.findViewById(R.id.reveal).getVisibility());
		assertEquals("" + act.game.totalcredit, text(R.id.credits));
		// a triple of a symbol the paytable doesn't hold pays nothing
		assertEquals(0, play(s[10], s[10], s[10], s[6], s[6], s[6], s[1], s[2], s[3]));
		assertEquals("You lost! Try again\n", lastMessage());
		// pairs only
		assertEquals(0, play(s[0], s[0], s[1], s[1], s[2], s[2], s[3], s[3], s[4]));
		// two paying triples both pay
		assertEquals(5 * (200 + 5), play(s[1], s[5], s[1], s[5], s[1], s[5], s[7], s[8], s[9]));
	}

	@Test
	public void eachCardTakesABonusRoundAndTheLastClosesTheGame() {
		start();
		play(Arrays.copyOf(act.arr1, 9));
		// One finished card lowers the bonus-round count to 4; four more cards then bring the
		// closing dialog.
		assertEquals(4, BonusGames.nGmCount);
		for (int n = 0; n < 4; n++)
			play(Arrays.copyOf(act.arr1, 9));
		AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(lastMessage().startsWith("Bonus rounds over"));
		over.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(act.isFinishing());
	}

	@Test
	public void balanceBelowZeroAfterBuyShowsDialogWhoseOkCloses() {
		// A balance of 3 less the ante of 5 gives -2.
		Utility.lCredits = 3;
		start();
		click(R.id.buy);
		assertEquals("-2", text(R.id.credits));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Showing the dialog alone must not end the activity; only its OK button does.
		assertFalse(act.isFinishing());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(act.isFinishing());
	}

	@Test
	public void helpOpensAndCloses() {
		start();
		click(R.id.scratchhelp);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(R.id.b).performClick();
		assertFalse(d.isShowing());
	}
}
