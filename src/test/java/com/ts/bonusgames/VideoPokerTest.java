/*
 * Tests the video poker game opened through the menu's button: betting, the deal-hold-draw round,
 * the layout on the default screen, hand ranking with its pay ratios, sound and help, and the
 * coin-store reset. Rounds are played through BonusTestBase's deal and draw helpers, which wait
 * out the game's timers. Hand ranking is tested by writing the five card fields directly and
 * calling determineWin. Each test starts from startMenu's 500 credits and a fresh count of five
 * rounds.
 */
package com.ts.bonusgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ts.social.TiddaCoinStore;
import com.ts.utility.usageDB;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Video poker, started from BonusGames' Video Poker button. */
@RunWith(RobolectricTestRunner.class)
public class VideoPokerTest extends BonusTestBase {

	/**
	 * Trimmed because the credit text carries a trailing space.
	 */
	static String text(videopoker2 vp, int id) {
		return ((TextView) vp.findViewById(id)).getText().toString().trim();
	}

	/** The face a card view shows, as a deck index. */
	static int shown(videopoker2 vp, int id) {
		// Takes the resource id the card's drawable was built from and searches the 52 card images
		// for it, returning -1 when the drawable is not a card face.
		int res = shadowOf(((ImageView) vp.findViewById(id)).getDrawable()).getCreatedFromResId();
		for (int i = 0; i < 52; i++) {
			if (vp.cardImages.get(i).imageID == res) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void dealHoldDraw() throws Exception {
		videopoker2 vp = startPoker().get();
		// Seeding the game's Random makes the deal and the draw repeat on every run.
		vp.rd = new Random(11);
		int[] bets = { R.id.butbet, R.id.betmax, R.id.butbet };
		// butbet raises the bet from 25 to 50, betmax jumps to 200, and butbet past the maximum
		// comes back to 25, so the deal below charges 25: 500 - 25 = 475.
		String[] shownBet = { "50", "200", "25" };
		for (int i = 0; i < 3; i++) {
			vp.findViewById(bets[i]).performClick();
			assertEquals(shownBet[i], text(vp, R.id.betamount));
		}

		deal(vp);
		assertEquals("475", text(vp, R.id.credtits));
		int[] base = { R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5 };
		// Indices of the dealt cards, checked against the faces the five lower views show.
		int[] dealt = { vp.nCard1, vp.nCard2, vp.nCard3, vp.nCard4, vp.nCard5 };
		for (int i = 0; i < 5; i++) {
			assertEquals(View.VISIBLE, vp.findViewById(base[i]).getVisibility());
			assertEquals(dealt[i], shown(vp, base[i]));
		}

		vp.findViewById(R.id.hold1).performClick();
		vp.findViewById(R.id.card3).performClick(); // a card holds too
		vp.findViewById(R.id.hold5).performClick();
		vp.findViewById(R.id.card51).performClick(); // and the held card lets go
		// Taps on a hold button and on a card both toggle the hold, so card five toggles on and
		// off and only cards one and three stay held.
		assertTrue(vp.bHold1 && vp.bHold3 && !vp.bHold2 && !vp.bHold4 && !vp.bHold5);
		// A held card's face shows at once in its upper view.
		assertEquals(View.VISIBLE, vp.findViewById(R.id.card31).getVisibility());
		assertEquals(dealt[2], shown(vp, R.id.card31));

		draw(vp);
		int[] drawn = { vp.nCard1, vp.nCard2, vp.nCard3, vp.nCard4, vp.nCard5 };
		int[] top = { R.id.card11, R.id.card21, R.id.card31, R.id.card41, R.id.card51 };
		// After the draw only the held positions 0 and 2 keep a dealt card, and the three replaced
		// cards are all new, leaving five distinct cards.
		List<Integer> old = Arrays.asList(dealt[0], dealt[1], dealt[2], dealt[3], dealt[4]);
		for (int i = 0; i < 5; i++) {
			assertEquals(drawn[i], shown(vp, top[i]));
			assertEquals(View.VISIBLE, vp.findViewById(top[i]).getVisibility());
			assertEquals(i == 0 || i == 2, old.contains(drawn[i]));
		}
		assertEquals(5, Arrays.stream(drawn).distinct().count());

		// determineWin is run again on the final hand to get the expected pay of bet_ratio times
		// the 25 bet; a pair at ratio 2, for example, pays 50 and leaves 525 credits.
		boolean won = vp.determineWin();
		long paid = won ? vp.bet_ratio * 25 : 0;
		assertEquals(paid + "", text(vp, R.id.winnerpaid));
		assertEquals((475 + paid) + "", text(vp, R.id.credtits));
		assertEquals(vp.gameStatusText, text(vp, R.id.pokerhand));
		assertEquals("1", text(vp, R.id.gamesplayed));
		// One round played takes the bonus count from 5 to 4.
		assertEquals(4, BonusGames.nGmCount);
	}

	/** On the default 320x470 dp portrait screen every control of a round is on screen. */
	@Test
	public void roundFitsDefaultScreen() throws Exception {
		videopoker2 vp = startPoker().get();
		TextView rounds = (TextView) vp.findViewById(R.id.rank1);
		assertEquals("Bonus rounds: 5", text(vp, R.id.rank1));
		// The rounds label may wrap to at most two lines and must be tall enough for its whole
		// text layout.
		assertTrue(rounds.getLineCount() <= 2 && rounds.getHeight() >= rounds.getLayout().getHeight());
		int[] ids = { R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.butbet, R.id.betmax,
				R.id.reset, R.id.spin, R.id.hold1, R.id.hold2, R.id.hold3, R.id.hold4, R.id.hold5 };
		// Dealing first makes the hold buttons visible so they have a size.
		deal(vp);
		View root = vp.getWindow().getDecorView();
		for (int id : ids) {
			View v = vp.findViewById(id);
			int[] at = new int[2];
			v.getLocationInWindow(at);
			// Each control must have a size and lie wholly inside the decor view; its resource
			// name is the failure message.
			assertTrue(v.getResources().getResourceEntryName(id), v.getWidth() > 0 && v.getHeight() > 0
					&& at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth()
					&& at[1] + v.getHeight() <= root.getHeight());
		}
	}

	static final int C = 0, H = 13, S = 26, D = 39; // suits; rank 1 is the Deuce, 13 the Ace

	@Test
	public void handRanksPayTheirRatio() {
		videopoker2 vp = startPoker().get();
		// Each row is the expected hand name, its pay ratio and five cards as suit offset plus
		// rank, one less than the deck index: H + 12 = 25 gives index 24. Rows three and eight
		// check the Ace playing low in A-2-3-4-5.
		Object[][] hands = {
				{ "Royal Flush", 250, new int[] { H + 12, H + 9, H + 13, H + 11, H + 10 } },
				{ "Straight Flush", 50, new int[] { S + 6, S + 4, S + 8, S + 5, S + 7 } },
				{ "Straight Flush", 50, new int[] { D + 13, D + 3, D + 1, D + 4, D + 2 } },
				{ "Four of A Kind", 20, new int[] { C + 5, H + 5, S + 9, S + 5, D + 5 } },
				{ "Full House", 15, new int[] { C + 7, H + 3, S + 3, D + 7, D + 3 } },
				{ "Flush", 8, new int[] { S + 11, S + 1, S + 5, S + 3, S + 7 } },
				{ "Straight", 7, new int[] { C + 4, H + 2, S + 6, D + 3, D + 5 } },
				{ "Straight", 7, new int[] { C + 13, H + 3, S + 1, D + 4, C + 2 } },
				{ "Three of A Kind", 6, new int[] { C + 6, H + 10, S + 6, D + 2, H + 6 } },
				{ "Two PAIRs", 5, new int[] { C + 4, H + 12, S + 8, D + 4, H + 8 } },
				{ "PAIR", 2, new int[] { C + 11, H + 2, S + 11, D + 5, H + 7 } },
				{ "High Card", 0, new int[] { C + 1, H + 3, S + 5, D + 7, H + 12 } },
				{ "High Card", 0, new int[] { C + 10, H + 11, S + 12, D + 13, H + 1 } }, // K-A-2 wraps: no straight
		};
		for (Object[] h : hands) {
			int[] c = (int[]) h[2];
			vp.nCard1 = c[0] - 1;
			vp.nCard2 = c[1] - 1;
			vp.nCard3 = c[2] - 1;
			vp.nCard4 = c[3] - 1;
			vp.nCard5 = c[4] - 1;
			boolean won = vp.determineWin();
			String name = (String) h[0];
			int ratio = (Integer) h[1];
			assertEquals(name, vp.gameStatusText);
			// A ratio of 0 means no win; the ratio is compared only for wins.
			assertEquals(name, ratio > 0, won);
			if (won) {
				assertEquals(name, ratio, vp.bet_ratio);
			}
		}
	}

	@Test
	public void soundTogglesAndIsKeptHelpOpensAndCloses() {
		ActivityController<videopoker2> poker = startPoker();
		videopoker2 vp = poker.get();
		// The first tap turns sound off, and pausing stores "false" under "sound"; the second tap
		// stores "true".
		vp.findViewById(R.id.butSound1).performClick();
		poker.pause();
		assertEquals("false", usageDB.getValue("sound", ""));
		poker.resume();
		vp.findViewById(R.id.butSound1).performClick();
		poker.pause();
		assertEquals("true", usageDB.getValue("sound", ""));

		vp.findViewById(R.id.buthelp).performClick();
		helpvideopoker help = Robolectric
				.buildActivity(helpvideopoker.class, shadowOf(vp).getNextStartedActivity()).setup().get();
		help.findViewById(R.id.ok).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void coinStoreResetGivesHundredCredits() throws Exception {
		ActivityController<videopoker2> poker = startPoker();
		videopoker2 vp = poker.get();
		// Reset stays disabled until a round has been played.
		assertFalse(vp.findViewById(R.id.reset).isEnabled());
		roundHoldingAll(vp);
		vp.findViewById(R.id.reset).performClick();
		TiddaCoinStore store = Robolectric
				.buildActivity(TiddaCoinStore.class, shadowOf(vp).getNextStartedActivity()).setup().get();
		assertTrue(((TextView) store.findViewById(R.id.credits)).getText().toString()
				.contains(text(vp, R.id.credtits)));
		// Reset in the store finishes it and sets credits to 100 in the static, in the poker view
		// and in the stored "credits" value.
		store.findViewById(R.id.reset).performClick();
		assertTrue(store.isFinishing());
		assertEquals("100", text(vp, R.id.credtits));
		assertEquals(100, Utility.lCredits);
		assertEquals("100", usageDB.getValue("credits", ""));
	}
}
