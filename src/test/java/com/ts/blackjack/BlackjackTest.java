/*
 * Tests blackjack classes under Robolectric: the help screen, playerData's SQLite records,
 * playerinfo's hand sums and blackjack check, seatinfo's card views, and gamblingStation's poker
 * hand checks on sorted five-card hands. gamblingStation reports the card behind its last match
 * through getCard.
 */
package com.ts.blackjack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ts.bonusgames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Hashtable;

@RunWith(RobolectricTestRunner.class)
public class BlackjackTest {
	Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void helpOpensAndOkClosesIt() {
		help h = Robolectric.buildActivity(help.class).setup().get();
		h.findViewById(R.id.ok).performClick();
		assertTrue(h.isFinishing());
	}

	playerData.player player(playerData pd, String name, String pid, long credits) {
		playerData.player p = pd.new player();
		p.name = name;
		p.pid = pid;
		p.credits = credits;
		return p;
	}

	@Test
	public void playerDataAddsGetsUpdatesSavesCreditsAndDeletes() {
		playerData pd = new playerData(ctx);
		try {
			pd.addNewRecord(null, player(pd, "Cy", "c3", 1)); // no table yet: the insert fails
		} catch (SQLiteException e) { // and so does the reload after it
		}
		pd.getPlayers(); // the first select creates the table; the failed insert left no lock
		assertEquals(0, pd.listPlayers.size());
		// Each add is expected to reload listPlayers, so after two adds it holds both rows;
		// getPlayer then narrows it to the row with that pid.
		pd.addNewRecord(null, player(pd, "Ann", "a1", 100));
		pd.addNewRecord(null, player(pd, "Bob", "b2", 200));
		assertEquals(2, pd.listPlayers.size());
		pd.getPlayer("a1");
		assertEquals(1, pd.listPlayers.size());
		playerData.player ann = pd.listPlayers.get(0);
		assertEquals("Ann", ann.name);
		assertEquals(100, ann.credits);
		// The record carries only name, pid and credits; the test expects the a1 row to take the
		// new name and credits.
		pd.updateScore(player(pd, "Anna", "a1", 150));
		pd.getPlayer("a1");
		assertEquals("Anna", pd.listPlayers.get(0).name);
		assertEquals(150, pd.listPlayers.get(0).credits);
		// Credits go in as text, and the row is picked by the id read from Ann before the update.
		pd.saveCredits("75", ann.id);
		pd.getPlayer("a1");
		assertEquals(75, pd.listPlayers.get(0).credits);
		pd.deletePlayer(ann.id);
		pd.getPlayers();
		assertEquals(1, pd.listPlayers.size());
		assertEquals("Bob", pd.listPlayers.get(0).name);
		assertEquals(200, pd.listPlayers.get(0).credits);
	}

	/** A hand of cards given as zero-based ranks (0 is the ace, 12 the king). */
	static Hashtable<Integer, card> deck = new Hashtable<Integer, card>();

	/**
	 * Each rank becomes a new card stored in the shared deck under deck.size(), the next free key,
	 * and the hand keeps those keys; rank 0 is faced "Ace", others their number as text.
	 */
	static playerinfo hand(int... ranks) {
		playerinfo p = new playerinfo();
		for (int r : ranks) {
			card c = new card();
			c.rank = r;
			c.face = r == 0 ? "Ace" : "" + r;
			deck.put(deck.size(), c);
			p.cardID.add(deck.size() - 1);
		}
		return p;
	}

	static int sum(int... ranks) {
		return playerinfo.getHandSum(hand(ranks), deck);
	}

	@Test
	public void handSumCountsAcesAsElevenOrOne() {
		// Aces count 11 while the hand stays at or below 21, else 1: ace and king is 11 + 10 = 21;
		// ranks 4 and 9 are 5 + 10 = 15; two aces are 11 + 1 = 12.
		assertEquals(21, sum(0, 12));
		assertEquals(20, sum(11, 9));
		assertEquals(15, sum(4, 9));
		assertEquals(16, sum(0, 4, 12));
		assertEquals(16, sum(12, 4, 0));
		assertEquals(12, sum(0, 0));
		assertEquals(13, sum(0, 0, 0));
		assertEquals(12, sum(12, 0, 0));
		// 11 + 1 + 9 = 21; adding a ten forces both aces to 1, giving 1 + 1 + 9 + 10 = 21; four
		// aces and a ten give 4 + 10 = 14.
		assertEquals(21, sum(0, 0, 8));
		assertEquals(21, sum(0, 0, 8, 9));
		assertEquals(14, sum(0, 0, 0, 0, 9));
	}

	@Test
	public void blackJackIsTwoCardsMakingTwentyOne() {
		assertTrue(playerinfo.isBlackJack(hand(0, 12), deck));
		assertTrue(playerinfo.isBlackJack(hand(9, 0), deck));
		assertFalse(playerinfo.isBlackJack(hand(12, 11), deck));
		// Ace, five and five also make 21, but with three cards it is not blackjack.
		assertFalse(playerinfo.isBlackJack(hand(0, 4, 4), deck));
	}

	int res(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void seatSetPlayerShowsCardsAndResetHidesThem() {
		seatinfo seat = new seatinfo();
		seat.stateicon = new ImageView(ctx);
		seat.resultView = new Button(ctx);
		seat.resultView.setText("Win");
		for (int i = 0; i < 3; i++)
			seat.cards.add(new ImageView(ctx));
		playerinfo p = new playerinfo();
		// cardID here holds drawable ids, which the test expects setPlayer to show directly on the
		// card views when faces are shown.
		p.cardID.add(R.drawable.nicon1);
		p.cardID.add(R.drawable.nicon2);
		seat.setPlayer(p, true);
		assertSame(seat, p.seat);
		assertSame(p, seat.player);
		assertEquals(seatinfo.OCCUPIED, seat.seatState);
		assertEquals(R.drawable.black, res(seat.stateicon));
		assertEquals("", seat.resultView.getText().toString());
		assertEquals(R.drawable.nicon1, res(seat.cards.get(0)));
		assertEquals(R.drawable.nicon2, res(seat.cards.get(1)));
		assertEquals(View.VISIBLE, seat.cards.get(1).getVisibility());
		assertEquals(View.INVISIBLE, seat.cards.get(2).getVisibility());
		seat.setPlayer(p, false);
		assertEquals(R.drawable.cardback, res(seat.cards.get(0)));
		seat.reset();
		assertEquals(seatinfo.EMPTY, seat.seatState);
		for (ImageView v : seat.cards)
			assertEquals(View.INVISIBLE, v.getVisibility());
	}

	/**
	 * Builds one five-card hand whose first four cards are hearts and whose fifth takes the given
	 * suit; sortHands then orders it by rank ascending, so 9, 2, 7, 5, 3 becomes 2, 3, 5, 7, 9.
	 */
	static card[][] h(String suit, int... ranks) {
		card[][] hand = new card[1][5];
		for (int i = 0; i < 5; i++) {
			hand[0][i] = new card();
			hand[0][i].rank = ranks[i];
			hand[0][i].suit = i == 4 ? suit : "hearts";
		}
		gamblingStation.sortHands(hand, 1);
		return hand;
	}

	static card[][] h(int... ranks) {
		return h("spades", ranks);
	}

	static int found() {
		return gamblingStation.getCard().rank;
	}

	@Test
	public void gamblingStationFindsEachHandRank() {
		card[][] x = h(9, 2, 7, 5, 3);
		for (int i = 0; i < 5; i++)
			assertEquals(new int[] { 2, 3, 5, 7, 9 }[i], x[0][i].rank);
		gamblingStation.determineHighCard(x, 0);
		assertEquals(9, found());
		assertFalse(gamblingStation.determinePair(x, 0));
		// With pairs of 5 and 7, determinePair records the lower pair, 5, while determineTwoPair
		// records the higher one, 7 here and 5 for 2, 2, 5, 5, 7.
		assertTrue(gamblingStation.determinePair(h(7, 2, 7, 5, 5), 0));
		assertEquals(5, found());
		assertFalse(gamblingStation.determineTwoPair(h(7, 2, 7, 5, 3), 0));
		assertTrue(gamblingStation.determineTwoPair(h(7, 2, 7, 5, 5), 0));
		assertEquals(7, found());
		assertTrue(gamblingStation.determineTwoPair(h(2, 2, 7, 5, 5), 0));
		assertEquals(5, found());
		assertFalse(gamblingStation.determineThreeOfAKind(h(7, 2, 7, 5, 5), 0));
		assertTrue(gamblingStation.determineThreeOfAKind(h(4, 6, 4, 12, 4), 0));
		assertEquals(4, found());
		assertTrue(gamblingStation.determineStraight(h(8, 4, 6, 5, 7), 0));
		assertEquals(8, found());
		// The test expects 1, 2, 3, 4 with 13 to count as a straight topped by 4, while 2, 3, 4,
		// 5, 7 is not one.
		assertTrue(gamblingStation.determineStraight(h(13, 2, 1, 4, 3), 0));
		assertEquals(4, found());
		assertFalse(gamblingStation.determineStraight(h(2, 3, 4, 5, 7), 0));
		// The flush holds although the fifth suit differs from the other four only in case.
		assertTrue(gamblingStation.determineFlush(h("Hearts", 2, 4, 6, 8, 10), 0));
		assertFalse(gamblingStation.determineFlush(h(2, 4, 6, 8, 10), 0));
		// For a full house the recorded card is the triple's rank: 3 for 3, 3, 3, 9, 9 and 9 for
		// 9, 9, 9, 3, 3.
		assertTrue(gamblingStation.determineFullHouse(h(9, 3, 9, 3, 3), 0));
		assertEquals(3, found());
		assertTrue(gamblingStation.determineFullHouse(h(9, 3, 9, 3, 9), 0));
		assertEquals(9, found());
		assertFalse(gamblingStation.determineFullHouse(h(9, 3, 9, 3, 5), 0));
		assertTrue(gamblingStation.determineFourOfAKind(h(6, 11, 11, 11, 11), 0));
		assertEquals(11, found());
		assertFalse(gamblingStation.determineFourOfAKind(h(6, 11, 11, 11, 2), 0));
	}
}
