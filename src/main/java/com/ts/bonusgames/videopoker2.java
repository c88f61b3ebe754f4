/*
 * Runs one five-card draw poker round at a time as a full-screen activity. The first press of the
 * spin button charges the bet and deals five distinct indices out of 52. The player then marks
 * cards to hold, and the second press redraws only the unheld ones, ranks the hand and pays bet
 * times a ratio. The cards are revealed through a chain of timer tasks that hop onto the UI
 * thread: spinWheels calls displayCards, which schedules DisplayCard, and each 3D flip ends in
 * SwapViews, which schedules the next DisplayCard. After the last card comes displayWin, preceded
 * by CardFlip on the draw. Credits, bet, sound and game count are read from Utility in onCreate
 * and written back in onPause and updatescoreDB.
 */
package com.ts.bonusgames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.greystripe.sdk.GSMobileBannerAdView;
import com.ts.social.MessageActivity;
import com.ts.social.ScoreRecoverListner;
import com.ts.social.TiddaCoinStore;
import com.ts.social.TiddaScore;
import com.ts.social.TiddaService1;
import com.ts.social.scoreMain;
import com.ts.utility.TiddaASUP;
import com.ts.utility.aSounds;
import com.ts.utility.usageDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.xml.sax.Attributes;

/* Video Poker game, card types, betting details */
public class videopoker2 extends Activity implements ScoreRecoverListner {

	/**
	 * DEAL_AGAIN is only the starting value; determineWin sets one hand rank, keeps it long enough
	 * to build the label text, then collapses it to WIN or LOSE.
	 */
	enum Status {
		DEAL_AGAIN, HIGH_CARD, PAIR, TWO_PAIR, THREE_OF_A_KIND, STRAIGHT, FLUSH, FULL_HOUSE, FOUR_OF_A_KIND, STRAIGHT_FLUSH, ROYAL_FLUSH, WIN, LOSE
	};

	/**
	 * Keys registered with aSounds in onCreate and looked up again by playSound; a key must be
	 * added before it can be played.
	 */
	public static int bonushole = 40, bounce = 41, hold = 42, cashreg = 43,
			coin = 44, coinso2 = 45, menuoption = 46, vol47 = 7;

	Status game_status;
	boolean[] hold_card;

	Button btHold1, btHold2, btHold3, btHold4, btHold5;
	int NEW_TEXT_REQUEST2 = 2;
	int NEW_TEXT_REQUEST3 = 3;
	final Handler updateHandler = new Handler();

	String recID = "";

	/**
	 * Each Timer here is cancelled by the task it runs and a fresh Timer is made for the next
	 * step, because a cancelled java.util.Timer refuses further schedule calls.
	 */
	Timer timer, timerSpin, timerDisplayCard, timerCardFlip;
	WebView view, view4, viewAd;
	TimerTask tsk, tskSpin;
	int i;
	boolean bSound = true;
	/**
	 * One flag per card slot; true means the slot keeps its card on the draw. The deal clears all
	 * five, and only onHold sets them between deal and draw.
	 */
	boolean bHold1 = false, bHold2 = false, bHold3 = false, bHold4 = false, bHold5 = false;
	/**
	 * True before a deal and false between deal and draw; displayWin flips it at the end of each
	 * phase, and spin, onHold, displayCards and DisplayCard all branch on it.
	 */
	boolean bFirstSpin = true;
	TextView gameResult, handGot, starPlayer, starPlayer1;
	/**
	 * Bet per hand, kept within 25..200 in steps of 25 by the bet buttons; it is charged at the
	 * deal and multiplied by bet_ratio on a win.
	 */
	int nBet = 25;
	long nCredits = 1000;
	int nPlayed = 0;
	/**
	 * Index n here and in cardImages describe the same card, so nCard1..nCard5 index both lists.
	 */
	card[] deck;
	Random rd;
	/**
	 * Base layer of each slot: it shows the card back while dealing and the face after a flip.
	 */
	ImageView imgCard1, imgCard2, imgCard3, imgCard4, imgCard5;
	/**
	 * Top layer of each slot: it shows the face when a card is held and when CardFlip reveals a
	 * redrawn card.
	 */
	ImageView imgCard11, imgCard21, imgCard31, imgCard41, imgCard51;

	/**
	 * Back layer used as the first half of the flip animation; flipCards sets it to the card back
	 * and it is hidden again at each deal.
	 */
	ImageView imgCard12, imgCard22, imgCard32, imgCard42, imgCard52;
	/**
	 * Counts spinWheels steps for one spin; the spin button resets it to 0.
	 */
	int nProgressWheel = 0;

	Button butSpin, butReset, butBet, butBetMax, butSound;
	/**
	 * Current hand as deck indices 0..51; all five start at 0 and are kept distinct by
	 * displayCards.
	 */
	int nCard1, nCard2, nCard3, nCard4, nCard5;
	Button lblWinnerPaid, lblCredits, lblGames, lblBet;
	long nGames = 0;
	
	private ViewGroup mContainer;
	private ImageView mImageView1, mImageView2;
	private ImageView mImageCurrent;

	/**
	 * Filled in onCreate with 52 entries, four runs of 13, so every value of rd.nextInt(52) is a
	 * valid index.
	 */
	List<cardDetails> cardImages = new ArrayList<cardDetails>();

	/**
	 * Step counter for DisplayCard, 0..6: values 1..5 are card slots and 6 ends the reveal.
	 */
	int nCardNo1 = 0;
	/**
	 * Step counter for CardFlip, 1..5, one slot per tick.
	 */
	int nCardNo2 = 0;

	/**
	 * DisplayCard does nothing unless this is true; SwapViews sets it again before scheduling each
	 * next step.
	 */
	boolean bProcessing = false;
	/**
	 * Set while a deal is running and cleared in displayWin after the deal, so hold taps are
	 * ignored until all five cards are shown.
	 */
	boolean bProcessing1 = false;
	/**
	 * Payout multiplier set by determineWin; the win is bet_ratio * nBet.
	 */
	int bet_ratio = 1;
	String gameStatusText;

	boolean bRatorShown = false;
	
	/**
	 * Bet value loaded from Utility in onCreate; onPause writes this back, not nBet.
	 */
	int nOldBet = 0;
	

	/**
	 * Pairs a card image name with its drawable id; the no-argument constructor leaves the name
	 * null and the id 0.
	 */
	class cardDetails {
		String card;
		int imageID;

		cardDetails() {
		}

		cardDetails(String cardName, int id) {
			card = cardName;
			imageID = id;
		}
	}

	/**
	 * Runs once per spin, because the first run cancels timerSpin. It starts the deal or draw
	 * unless all five cards are held.
	 */
	class spinWheels extends TimerTask {
		public void run() {
			runOnUiThread(new Runnable() {
				public void run() {
					boolean bAllHeld = false;
					if (bHold1 && bHold2 && bHold3 && bHold4 && bHold5) {
						bAllHeld = true;
					} else {
						bAllHeld = false;
					}

					// Normal path: nProgressWheel goes 0 to 1 and displayCards redraws with the
					// delayed animation, using bFirstSpin to pick deal or draw.
					if (nProgressWheel < 1 && !bAllHeld) {
						nProgressWheel++;
						timerSpin.cancel();
						displayCards(bFirstSpin, true);
						playSound(5);
					} else if (nProgressWheel <= 1) {
						if (bAllHeld) {
							nProgressWheel = 1;
						}
						nProgressWheel++;
						timerSpin.cancel();
						timerSpin.purge();
					}
				}
			});
		}
	}

	/**
	 * Rebuilt on every displayCards call from the unheld slots of the previous hand, so a new card
	 * never repeats a card just thrown away.
	 */
	List<Integer> discardCardList = new ArrayList<Integer>();

	/**
	 * Second half of a card flip, posted after the first rotation ends. It makes the other image
	 * visible and rotates it.
	 */
	private final class SwapViews implements Runnable {
		private final int mPosition;

		public SwapViews(int position) {
			mPosition = position;
		}

		public void run() {
			final float centerX = mImageCurrent.getWidth() / 2.0f;
			final float centerY = mImageCurrent.getHeight() / 2.0f;
			Rotate3dAnimation rotation;

			// flipCards always passes -1, which takes the else branch: the face image
			// (mImageView2) is shown and rotated from 90 to 180 degrees.
			if (mPosition > -1) {
				mImageView1.setVisibility(View.VISIBLE);
				mImageView2.setVisibility(View.INVISIBLE);
				mImageView1.requestFocus();
				mImageCurrent = mImageView1;
				rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 250.0f,
						false);
			} else {
				mImageView2.setVisibility(View.VISIBLE);
				mImageView1.setVisibility(View.INVISIBLE);
				mImageView2.requestFocus();
				mImageCurrent = mImageView2;
				rotation = new Rotate3dAnimation(90, 180, centerX, centerY,
						250.0f, false);
			}

			rotation.setDuration(120);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			mImageCurrent.startAnimation(rotation);
			// After a flip the animation is cleared and the next DisplayCard step is scheduled 50
			// ms later, so the cards are revealed one after another and not all at once.
			if (mPosition == -1) {
				mImageCurrent.clearAnimation();
				bProcessing = true;
				timerDisplayCard = new Timer();
				TimerTask ttDisplay = new DisplayCard();
				timerDisplayCard.schedule(ttDisplay, 50);
			}
		}
	}

	/**
	 * Chains the two halves of a flip: when the first rotation ends, it posts SwapViews to
	 * mContainer so the swap runs on the UI thread after the frame.
	 */
	private final class DisplayNextView implements AnimationListener {
		private final int mPosition;

		private DisplayNextView(int position) {
			mPosition = position;
		}

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			mContainer.post(new SwapViews(mPosition));
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Prepares one slot for a spin: held slots are left as they are, and unheld ones hide the top
	 * layer and show the card back on the base layer.
	 */
	void updateCard(boolean bHold, ImageView img1, ImageView img11) {
		if (bHold) {
		} else {
			img11.setVisibility(View.INVISIBLE);
			img1.setImageResource(R.drawable.cardback1);
			img1.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * True when nCard equals the card in any slot whose hold flag is set; used so a redraw cannot
	 * duplicate a kept card.
	 */
	boolean isHoldCardSame(int nCard) {
		boolean bRet = false;

		if ((bHold1 && nCard == nCard1) || (bHold2 && nCard == nCard2)
				|| (bHold3 && nCard == nCard3) || (bHold4 && nCard == nCard4)
				|| (bHold5 && nCard == nCard5)) {
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Linear search of discardCardList; the list holds at most five entries.
	 */
	boolean isDiscardedCardSame(int nCard) {
		boolean bRet = false;
		Integer n;
		for (int i = 0; i < discardCardList.size(); i++) {
			n = discardCardList.get(i);
			if (n.intValue() == nCard) {
				bRet = true;
				break;
			}
		}
		return bRet;
	}

	/**
	 * Picks new card indices by rejection sampling on rd.nextInt(52), then either shows them at
	 * once or starts the animated reveal. spinAll is true for a deal and false for a draw.
	 */
	void displayCards(boolean spinAll, boolean bDelayedDisplay) {
		discardCardList.clear();
		if (bHold1 == false) {
			discardCardList.add(nCard1);
		}
		if (bHold2 == false) {
			discardCardList.add(nCard2);
		}
		if (bHold3 == false) {
			discardCardList.add(nCard3);
		}
		if (bHold4 == false) {
			discardCardList.add(nCard4);
		}
		if (bHold5 == false) {
			discardCardList.add(nCard5);
		}

		// Draw: only unheld slots are redrawn. Each new value must differ from held cards, from
		// the discarded cards and from lower-numbered slots. At most nine values are excluded, so
		// each loop ends quickly.
		if (spinAll == false) {
			if (bHold1 == false) {
				do {
					nCard1 = rd.nextInt(52);
				} while (isHoldCardSame(nCard1) || isDiscardedCardSame(nCard1));
			}
			if (bHold2 == false) {
				do {
					nCard2 = rd.nextInt(52);
				} while (nCard1 == nCard2 || isHoldCardSame(nCard2)
						|| isDiscardedCardSame(nCard2));
			}
			if (bHold3 == false) {
				do {
					nCard3 = rd.nextInt(52);
				} while (nCard3 == nCard1 || nCard3 == nCard2
						|| isHoldCardSame(nCard3) || isDiscardedCardSame(nCard3));
			}
			if (bHold4 == false) {
				do {
					nCard4 = rd.nextInt(52);
				} while (nCard4 == nCard1 || nCard4 == nCard2
						|| nCard4 == nCard3 || isHoldCardSame(nCard4)
						|| isDiscardedCardSame(nCard4));
			}
			if (bHold5 == false) {
				do {
					nCard5 = rd.nextInt(52);
				} while (nCard5 == nCard1 || nCard5 == nCard2
						|| nCard5 == nCard3 || nCard5 == nCard4
						|| isHoldCardSame(nCard5) || isDiscardedCardSame(nCard5));
			}
		} else {
			// Deal: all five slots are redrawn, excluding the previous hand, since the deal has
			// cleared every hold. At startup all nCard values are 0, so the first hand shown never
			// contains index 0.
			do {
				nCard1 = rd.nextInt(52);
			} while (isDiscardedCardSame(nCard1));
			do {
				nCard2 = rd.nextInt(52);
			} while (nCard1 == nCard2 || isDiscardedCardSame(nCard2));
			do {
				nCard3 = rd.nextInt(52);
			} while (nCard3 == nCard1 || nCard3 == nCard2
					|| isDiscardedCardSame(nCard3));
			do {
				nCard4 = rd.nextInt(52);
			} while (nCard4 == nCard1 || nCard4 == nCard2 || nCard4 == nCard3
					|| isDiscardedCardSame(nCard4));
			do {
				nCard5 = rd.nextInt(52);
			} while (nCard5 == nCard1 || nCard5 == nCard2 || nCard5 == nCard3
					|| nCard5 == nCard4 || isDiscardedCardSame(nCard5));
		}

		// The animated path resets the DisplayCard counter and starts the step chain; the
		// immediate path is used only by onCreate.
		if (bDelayedDisplay) {
			nCardNo1 = 0;
			timerDisplayCard = new Timer();
			TimerTask ttDisplay = new DisplayCard();
			timerDisplayCard.schedule(ttDisplay, 50);
		} else {
			cardDetails cDetailsCard1 = cardImages.get(nCard1);
			imgCard1.setImageResource(cDetailsCard1.imageID);
			cardDetails cDetailsCard2 = cardImages.get(nCard2);
			imgCard2.setImageResource(cDetailsCard2.imageID);
			cardDetails cDetailsCard3 = cardImages.get(nCard3);
			imgCard3.setImageResource(cDetailsCard3.imageID);
			cardDetails cDetailsCard4 = cardImages.get(nCard4);
			imgCard4.setImageResource(cDetailsCard4.imageID);
			cardDetails cDetailsCard5 = cardImages.get(nCard5);
			imgCard5.setImageResource(cDetailsCard5.imageID);
		}
	}

	/**
	 * Copies the five cards into row 0 of the hand array and tests ranks from best to worst, so
	 * the first match wins. A straight flush counts as royal when gamblingStation.getCard() has
	 * rank 13, the Ace in the deck built in onCreate. Only HIGH_CARD becomes LOSE. Example: a full
	 * house with nBet 50 sets ratio 15, and displayWin pays 750.
	 */
	boolean determineWin() {
		boolean won = true;
		
		// determine how many hands/teams are playing
		int pl_total = 1;
		// Only row 0 is filled, and pl_total of 1 tells sortHands to handle that single hand.
		card[][] player_hand = new card[6][5];
		// fill in all of the player's hands
		player_hand[0][0] = deck[nCard1];
		player_hand[0][1] = deck[nCard2];
		player_hand[0][2] = deck[nCard3];
		player_hand[0][3] = deck[nCard4];
		player_hand[0][4] = deck[nCard5];
		// sort the play hands for straights and pokers
		gamblingStation.sortHands(player_hand, pl_total);

		 // check the player's hands if the player has poker
		 if(gamblingStation.determineStraight(player_hand, 0) == true
		 && gamblingStation.determineFlush(player_hand, 0) == true
		 && gamblingStation.getCard().rank == 13) {
			 // Highest ratio; the straight and flush checks run again in the next branch when this
			 // one fails.
			 game_status = Status.ROYAL_FLUSH;
			 bet_ratio = 250;
		 }
		 else if(gamblingStation.determineStraight(player_hand, 0) == true
		 && gamblingStation.determineFlush(player_hand, 0) == true) {
			 game_status = Status.STRAIGHT_FLUSH;
			 bet_ratio = 50;
		 }
		 else if(gamblingStation.determineFourOfAKind(player_hand, 0) == true) {
			 game_status = Status.FOUR_OF_A_KIND;
			 bet_ratio = 20;
		 }
		 else if(gamblingStation.determineFullHouse(player_hand, 0) == true) {
			 game_status = Status.FULL_HOUSE;
			bet_ratio = 15;
		 }
		 else if(gamblingStation.determineFlush(player_hand, 0) == true) {
			 game_status = Status.FLUSH;
			bet_ratio = 8;
		 }
		 else if(gamblingStation.determineStraight(player_hand, 0) == true) {
			 game_status = Status.STRAIGHT;
			bet_ratio = 7;
		 }
		 else if(gamblingStation.determineThreeOfAKind(player_hand, 0) == true) {
			 game_status = Status.THREE_OF_A_KIND;
			bet_ratio = 6;
		 }
		 else if(gamblingStation.determineTwoPair(player_hand, 0) == true) {
			 game_status = Status.TWO_PAIR;
			bet_ratio = 5;
		 }
		 else if(gamblingStation.determinePair(player_hand, 0) == true) {
			 game_status = Status.PAIR;
			bet_ratio = 2;
		 }
		 else {
			 // HIGH_CARD leaves bet_ratio as it was; it is not used because the hand becomes LOSE.
			 game_status = Status.HIGH_CARD;
		 }
		// The label text must be taken here, before game_status is overwritten with WIN or LOSE.
		gameStatusText = getHandString(game_status);
		if (game_status == Status.HIGH_CARD)
		{
			game_status = Status.LOSE;
		}
		else
		{
			game_status=  Status.WIN;
		}
		
		if (game_status != Status.WIN) {
			won = false;
		}
		return won;
	}

	/**
	 * Maps a hand rank to its display text; DEAL_AGAIN, WIN and LOSE give an empty string.
	 */
	String getHandString(Status st) {
		String s = "";

		switch (st) {
		case HIGH_CARD:
			s = "High Card";
			break;

		case PAIR:
			s = "PAIR";
			break;
		case TWO_PAIR:
			s = "Two PAIRs";
			break;
		case THREE_OF_A_KIND:
			s = "Three of A Kind";
			break;
		case STRAIGHT:
			s = "Straight";
			break;
		case FLUSH:
			s = "Flush";
			break;
		case FULL_HOUSE:
			s = "Full House";
			break;
		case FOUR_OF_A_KIND:
			s = "Four of A Kind";
			break;
		case STRAIGHT_FLUSH:
			s = "Straight Flush";
			break;
		case ROYAL_FLUSH:
			s = "Royal Flush";
			break;
		}
		return s;
	}

	/**
	 * Runs every 100 ms after a draw and reveals one slot per tick. The top layer of each redrawn
	 * card gets the face, which matches how held cards are shown.
	 */
	class CardFlip extends TimerTask {
		public void run() {
			runOnUiThread(new Runnable() {
				public void run() {
					// Ticks 1..5 map to slots 1..5; held slots are skipped because their top layer
					// already shows the face.
					if (nCardNo2 < 5) {
						nCardNo2++;
						if (bHold1 == false && nCardNo2 == 1) {
							cardDetails cDetails = cardImages.get(nCard1);
							imgCard11.setImageResource(cDetails.imageID);
							imgCard1.setVisibility(View.INVISIBLE);
							imgCard11.setVisibility(View.VISIBLE);
						} else if (bHold2 == false && nCardNo2 == 2) {
							cardDetails cDetails = cardImages.get(nCard2);
							imgCard21.setImageResource(cDetails.imageID);
							imgCard2.setVisibility(View.INVISIBLE);
							imgCard21.setVisibility(View.VISIBLE);
						} else if (bHold3 == false && nCardNo2 == 3) {
							cardDetails cDetails = cardImages.get(nCard3);
							imgCard31.setImageResource(cDetails.imageID);
							imgCard3.setVisibility(View.INVISIBLE);
							imgCard31.setVisibility(View.VISIBLE);
						} else if (bHold4 == false && nCardNo2 == 4) {
							cardDetails cDetails = cardImages.get(nCard4);
							imgCard41.setImageResource(cDetails.imageID);
							imgCard4.setVisibility(View.INVISIBLE);
							imgCard41.setVisibility(View.VISIBLE);
						} else if (bHold5 == false && nCardNo2 == 5) {
							cardDetails cDetails = cardImages.get(nCard5);
							imgCard51.setImageResource(cDetails.imageID);
							imgCard5.setVisibility(View.INVISIBLE);
							imgCard51.setVisibility(View.VISIBLE);
						}
						// The fifth tick stops the timer and scores the hand, so displayWin runs
						// exactly once per draw.
						if (nCardNo2 == 5) {
							timerCardFlip.cancel();
							timerCardFlip.purge();
							displayWin();
						}
					}
				}
			});
		}
	}

	/**
	 * One step of the reveal chain: each run advances nCardNo1 to the next slot and flips it, or
	 * skips held slots. A flip waits for SwapViews to schedule the next step, while a skip
	 * reschedules itself after 100 ms.
	 */
	class DisplayCard extends TimerTask {
		public void run() {
			runOnUiThread(new Runnable() {
				public void run() {
					// The timer is cancelled at once because every step uses a new Timer.
					if (nCardNo1 < 6 && bProcessing) {
						nCardNo1++;
						timerDisplayCard.cancel();
						timerDisplayCard.purge();
						boolean bFlip = false;
						if (nCardNo1 == 1) {
							if (bHold1 == false) {
								flipCards(imgCard12, imgCard1, nCard1);
								bFlip = true;
							} else if (bHold2 == false) {
								nCardNo1 = 1;
							} else if (bHold3 == false) {
								nCardNo1 = 2;
							} else if (bHold4 == false) {
								nCardNo1 = 3;
							} else if (bHold5 == false) {
								nCardNo1 = 4;
							} else {
								nCardNo1 = 5;
							}
						} else if (nCardNo1 == 2) {
							if (bHold2 == false) {
								flipCards(imgCard22, imgCard2, nCard2);
								bFlip = true;
							} else if (bHold3 == false) {
								nCardNo1 = 2;
							} else if (bHold4 == false) {
								nCardNo1 = 3;
							} else if (bHold5 == false) {
								nCardNo1 = 4;
							} else {
								nCardNo1 = 5;
							}
						} else if (nCardNo1 == 3) {
							if (bHold3 == false) {
								flipCards(imgCard32, imgCard3, nCard3);
								bFlip = true;
							} else if (bHold4 == false) {
								nCardNo1 = 3;
							} else if (bHold5 == false) {
								nCardNo1 = 4;
							} else {
								nCardNo1 = 5;
							}
						} else if (nCardNo1 == 4) {
							if (bHold4 == false) {
								flipCards(imgCard42, imgCard4, nCard4);
								bFlip = true;
							} else if (bHold5 == false) {
								nCardNo1 = 4;
							} else {
								nCardNo1 = 5;
							}
						} else if (nCardNo1 == 5) {
							// bProcessing is cleared here, but SwapViews sets it again before
							// scheduling the final step that reaches 6.
							if (bHold5 == false) {
								bProcessing = false;
								flipCards(imgCard52, imgCard5, nCard5);
								bFlip = true;
							}
						}
						// The deal goes straight to displayWin; the draw first runs CardFlip to
						// move the new faces onto the top layer.
						if (nCardNo1 == 6) {
							timerDisplayCard.cancel();
							timerDisplayCard.purge();
							if (bFirstSpin == false) {
								playSound(5);
								nCardNo2 = 0;
								timerCardFlip = new Timer();
								TimerTask ttFlip = new CardFlip();
								timerCardFlip.schedule(ttFlip, 50, 100);
							} else {
								displayWin();
							}
						} else {
							if (bFlip == false) {
								timerDisplayCard = new Timer();
								TimerTask ttDisplay = new DisplayCard();
								timerDisplayCard.schedule(ttDisplay, 100);
							}
						}
					}
				}
			});
		}
	}

	public void onDestroy() {
		  super.onDestroy();
	}

	/**
	 * Saves session state into Utility before pausing; the bet stored is nOldBet, so bet changes
	 * made here are not saved.
	 */
	public void onPause() {
		Utility.lCredits = nCredits;
		Utility.bSound = bSound;
		Utility.nBet = nOldBet;
		Utility.nGames = nGames;
		Utility.lMiniGame.updateMiniGameScore();
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

	/**
	 * Builds the screen and game state in a fixed order. Sounds, deck and views are set up before
	 * displayCards(true, false) shows a first hand without animation, and stored credits, bet,
	 * sound and games are loaded from Utility.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.videopoker2);
		
		MessageActivity.dbPath = Utility.DBPath;
		MessageActivity.gameName = Utility.supportid;
		
		scoreMain.gameName = Utility.gameName;
		scoreMain.DBPath = Utility.DBPath;
		
		usageDB.dbPath = Utility.DBPath;

		aSounds.getInstance();
		aSounds.initSounds(this);
		aSounds.addSound(bonushole, R.raw.bonus_hole1);
		aSounds.addSound(bounce, R.raw.bounce1);
		aSounds.addSound(hold, R.raw.hold1);
		aSounds.addSound(cashreg, R.raw.cashreg1);
		aSounds.addSound(coin, R.raw.coin1);
		aSounds.addSound(coinso2, R.raw.coinso21);
		aSounds.addSound(menuoption, R.raw.menu_option1);

		// initialize flag variables
		game_status = Status.DEAL_AGAIN;
		// Every entry is set true here; no other shown code reads this array.
		hold_card = new boolean[5];
		hold_card[0] = true;
		hold_card[1] = true;
		hold_card[2] = true;
		hold_card[3] = true;
		hold_card[4] = true;
		
		deck = new card[52];
		// add each of the card faces and suits to the lists
		List<String> face = new ArrayList<String>();
		face.add("Deuce");
		face.add("Three");
		face.add("Four");
		face.add("Five");
		face.add("Six");
		face.add("Seven");
		face.add("Eight");
		face.add("Nine");
		face.add("Ten");
		face.add("Jack");
		face.add("Queen");
		face.add("King");
		face.add("Ace");
		List<String> suit = new ArrayList<String>();
		suit.add("Clubs");
		suit.add("Hearts");
		suit.add("Spades");
		suit.add("Diamonds");
		// Card i has rank i % 13 + 1 and suit i / 13. Example: i = 25 gives rank 13 (Ace) of
		// Hearts, and i = 13 gives the Deuce of Hearts.
		for (int i = 0; i < 52; i++) {
			card cd = new card();
			cd.rank = (i % 13) + 1;
			cd.face = face.get(i % 13);
			cd.suit = suit.get(i / 13);
			deck[i] = cd;
		}
		rd = new Random();

		// Get card image views
		imgCard1 = (ImageView) findViewById(R.id.card1);
		imgCard2 = (ImageView) findViewById(R.id.card2);
		imgCard3 = (ImageView) findViewById(R.id.card3);
		imgCard4 = (ImageView) findViewById(R.id.card4);
		imgCard5 = (ImageView) findViewById(R.id.card5);

		imgCard12 = (ImageView) findViewById(R.id.card12);
		imgCard22 = (ImageView) findViewById(R.id.card22);
		imgCard32 = (ImageView) findViewById(R.id.card32);
		imgCard42 = (ImageView) findViewById(R.id.card42);
		imgCard52 = (ImageView) findViewById(R.id.card52);
		imgCard12.setVisibility(View.INVISIBLE);
		imgCard22.setVisibility(View.INVISIBLE);
		imgCard32.setVisibility(View.INVISIBLE);
		imgCard42.setVisibility(View.INVISIBLE);
		imgCard52.setVisibility(View.INVISIBLE);

		imgCard11 = (ImageView) findViewById(R.id.card11);
		imgCard21 = (ImageView) findViewById(R.id.card21);
		imgCard31 = (ImageView) findViewById(R.id.card31);
		imgCard41 = (ImageView) findViewById(R.id.card41);
		imgCard51 = (ImageView) findViewById(R.id.card51);
		imgCard11.setVisibility(View.INVISIBLE);
		imgCard21.setVisibility(View.INVISIBLE);
		imgCard31.setVisibility(View.INVISIBLE);
		imgCard41.setVisibility(View.INVISIBLE);
		imgCard51.setVisibility(View.INVISIBLE);

		// Initialize text view for windows
		gameResult = (TextView) findViewById(R.id.result);
		gameResult.setText("");
		handGot = (TextView) findViewById(R.id.pokerhand);
		handGot.setText("");

		starPlayer = (TextView) findViewById(R.id.rank);
		scoreMain.listner = this;
		scoreMain.getUniqueID();
		// With no device key yet, one is requested; updateTopScore checks the same key.
		if (scoreMain.devKey.compareToIgnoreCase("") == 0) {
			scoreMain.retrieveUniqueID();
		}
		
		initializeAds();
		
		// Added in the same slot order as deck, 13 per suit, so index n gives the image for
		// deck[n].
		cardImages.add(new cardDetails("c12", R.drawable.c12));
		cardImages.add(new cardDetails("c13", R.drawable.c13));
		cardImages.add(new cardDetails("c14", R.drawable.c14));
		cardImages.add(new cardDetails("c15", R.drawable.c15));
		cardImages.add(new cardDetails("c16", R.drawable.c16));
		cardImages.add(new cardDetails("c17", R.drawable.c17));
		cardImages.add(new cardDetails("c18", R.drawable.c18));
		cardImages.add(new cardDetails("c19", R.drawable.c19));
		cardImages.add(new cardDetails("c110", R.drawable.c110));
		cardImages.add(new cardDetails("c111", R.drawable.c111));
		cardImages.add(new cardDetails("c112", R.drawable.c112));
		cardImages.add(new cardDetails("c113", R.drawable.c113));
		cardImages.add(new cardDetails("c114", R.drawable.c114));

		cardImages.add(new cardDetails("c22", R.drawable.c22));
		cardImages.add(new cardDetails("c23", R.drawable.c23));
		cardImages.add(new cardDetails("c24", R.drawable.c24));
		cardImages.add(new cardDetails("c25", R.drawable.c25));
		cardImages.add(new cardDetails("c26", R.drawable.c26));
		cardImages.add(new cardDetails("c27", R.drawable.c27));
		cardImages.add(new cardDetails("c28", R.drawable.c28));
		cardImages.add(new cardDetails("c29", R.drawable.c29));
		cardImages.add(new cardDetails("c210", R.drawable.c210));
		cardImages.add(new cardDetails("c211", R.drawable.c211));
		cardImages.add(new cardDetails("c212", R.drawable.c212));
		cardImages.add(new cardDetails("c213", R.drawable.c213));
		cardImages.add(new cardDetails("c214", R.drawable.c214));

		cardImages.add(new cardDetails("c32", R.drawable.c32));
		cardImages.add(new cardDetails("c33", R.drawable.c33));
		cardImages.add(new cardDetails("c34", R.drawable.c34));
		cardImages.add(new cardDetails("c35", R.drawable.c35));
		cardImages.add(new cardDetails("c36", R.drawable.c36));
		cardImages.add(new cardDetails("c37", R.drawable.c37));
		cardImages.add(new cardDetails("c38", R.drawable.c38));
		cardImages.add(new cardDetails("c39", R.drawable.c39));
		cardImages.add(new cardDetails("c310", R.drawable.c310));
		cardImages.add(new cardDetails("c311", R.drawable.c311));
		cardImages.add(new cardDetails("c312", R.drawable.c312));
		cardImages.add(new cardDetails("c313", R.drawable.c313));
		cardImages.add(new cardDetails("c314", R.drawable.c314));

		cardImages.add(new cardDetails("c42", R.drawable.c42));
		cardImages.add(new cardDetails("c43", R.drawable.c43));
		cardImages.add(new cardDetails("c44", R.drawable.c44));
		cardImages.add(new cardDetails("c45", R.drawable.c45));
		cardImages.add(new cardDetails("c46", R.drawable.c46));
		cardImages.add(new cardDetails("c47", R.drawable.c47));
		cardImages.add(new cardDetails("c48", R.drawable.c48));
		cardImages.add(new cardDetails("c49", R.drawable.c49));
		cardImages.add(new cardDetails("c410", R.drawable.c410));
		cardImages.add(new cardDetails("c411", R.drawable.c411));
		cardImages.add(new cardDetails("c412", R.drawable.c412));
		cardImages.add(new cardDetails("c413", R.drawable.c413));
		cardImages.add(new cardDetails("c414", R.drawable.c414));

		nCard1 = 0;
		nCard2 = 0;
		nCard3 = 0;
		nCard4 = 0;
		nCard5 = 0;

		lblWinnerPaid = (Button) findViewById(R.id.winnerpaid);
		lblBet = (Button) findViewById(R.id.betamount);

		lblCredits = (Button) findViewById(R.id.credtits);
		lblGames = (Button) findViewById(R.id.gamesplayed);

		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"DS-DIGI.TTF");
		lblBet.setTypeface(myTypeface);
		lblBet.setTextScaleX(1.2f);
		lblCredits.setTypeface(myTypeface);
		lblCredits.setTextScaleX(1.1f);
		lblGames.setTypeface(myTypeface);
		lblGames.setTextScaleX(1.1f);
		lblWinnerPaid.setTypeface(myTypeface);
		lblWinnerPaid.setTextScaleX(1.2f);
		starPlayer.setTypeface(myTypeface);
		starPlayer.setTextScaleX(1.2f);

		if (Utility.lMiniGame != null) {
			Utility.lMiniGame.initMiniGameScore();
		}

		// These values replace the field defaults, so credits start at 1000 only if Utility holds
		// 1000.
		nCredits = Utility.lCredits;
		nOldBet = Utility.nBet;
		bSound = Utility.bSound;
		nGames = Utility.nGames;

		lblBet.setText(nBet + " ");
		lblCredits.setText(nCredits + " ");
		lblGames.setText(nGames + " ");
		lblWinnerPaid.setText("0 ");

		Button helpbutton = (Button) findViewById(R.id.buthelp);
		helpbutton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(videopoker2.this, helpvideopoker.class);
				startActivityForResult(intent, NEW_TEXT_REQUEST2);
			}
		});

		butBet = (Button) findViewById(R.id.butbet);
		butBet.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Cycles the bet: 175 goes to 200, and 200 wraps back to 25.
				if (nBet == 200) {
					nBet = 25;
				} else {
					nBet += 25;
				}
				playSound(1);
				lblBet.setText(nBet + " ");
			}
		});

		butBetMax = (Button) findViewById(R.id.betmax);
		butBetMax.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				playSound(1);
				nBet = 200;
				lblBet.setText(nBet + " ");
			}
		});
		butBetMax.setTextSize(16);

		butReset = (Button) findViewById(R.id.reset);
		butReset.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				playSound(5);
				// Hands the current credits to the coin store screen; its result only refreshes
				// the rank when the request code is NEW_TEXT_REQUEST3, which this call does not
				// use.
				TiddaCoinStore.credits = nCredits;
				TiddaCoinStore.defaultCredits = 100;
				TiddaCoinStore.conversionRate = 100;

				Intent intent = new Intent(videopoker2.this,
						TiddaCoinStore.class);
				startActivityForResult(intent, NEW_TEXT_REQUEST2);
			}
		});

		butSpin = (Button) findViewById(R.id.spin);
		butSpin.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Both processing flags are set before any timer starts, which blocks hold taps
				// until displayWin clears bProcessing1.
				nProgressWheel = 0;
				bProcessing = true;
				bProcessing1 = true;
				gameStatusText = "";
				gameResult.setText("");
				handGot.setText("");
				lblWinnerPaid.setText("0 ");
				butSpin.setBackgroundResource(R.drawable.butspindisabled1);
				// On a draw, the hold buttons are hidden and the game is counted; the bet was
				// already taken at the deal.
				if (bFirstSpin == false) {
					btHold1.setVisibility(View.INVISIBLE);
					btHold2.setVisibility(View.INVISIBLE);
					btHold3.setVisibility(View.INVISIBLE);
					btHold4.setVisibility(View.INVISIBLE);
					btHold5.setVisibility(View.INVISIBLE);
					nGames++;
					lblGames.setText(nGames + " ");
				} else {
					// On a deal, the bet is taken before the result is known, so credits can go
					// below zero; every hold is cleared so all five slots are redrawn.
					nCredits -= nBet;
					lblCredits.setText(nCredits + " ");

					butBet.setBackgroundResource(R.drawable.butbetdisabled1);
					butBetMax.setBackgroundResource(R.drawable.betbetmaxdisabled);
					butReset.setBackgroundResource(R.drawable.butresetdisabled1);
					bHold1 = false;
					bHold2 = false;
					bHold3 = false;
					bHold4 = false;
					bHold5 = false;
					imgCard12.setVisibility(View.INVISIBLE);
					imgCard22.setVisibility(View.INVISIBLE);
					imgCard32.setVisibility(View.INVISIBLE);
					imgCard42.setVisibility(View.INVISIBLE);
					imgCard52.setVisibility(View.INVISIBLE);
				}
				updateCard(bHold1, imgCard1, imgCard11);
				updateCard(bHold2, imgCard2, imgCard21);
				updateCard(bHold3, imgCard3, imgCard31);
				updateCard(bHold4, imgCard4, imgCard41);
				updateCard(bHold5, imgCard5, imgCard51);

				// On a draw with every card held, nothing is redrawn and the hand is scored at
				// once.
				if (bHold1 && bHold2 && bHold3 && bHold4 && bHold5) {
					displayWin();
				} else {
					timerSpin = new Timer();
					tskSpin = new spinWheels();
					timerSpin.schedule(tskSpin, 20);

					butBet.setEnabled(false);
					butBetMax.setEnabled(false);
					butSpin.setEnabled(false);
					butReset.setEnabled(false);
				}

			}
		});

		butSound = (Button) findViewById(R.id.butSound1);
		butSound.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (bSound) {
					butSound.setBackgroundResource(R.drawable.soundoff);
					bSound = false;
				} else {
					butSound.setBackgroundResource(R.drawable.soundon1);
					bSound = true;
				}
			}
		});

		if (bSound == false) {
			butSound.setBackgroundResource(R.drawable.soundoff);
		} else {
			butSound.setBackgroundResource(R.drawable.soundon1);
		}

		// Each listener writes the result of onHold back into its own field, because a boolean
		// argument is passed by value.
		OnClickListener list1 = new OnClickListener() {
		    public void onClick(View v) {
		    	bHold1 = onHold(bHold1, btHold1, imgCard1, imgCard11, nCard1);
		    }
		};
		OnClickListener list2 = new OnClickListener() {
		    public void onClick(View v) {
		    	bHold2 = onHold(bHold2, btHold2, imgCard2, imgCard21, nCard2);
		    }
		};
		OnClickListener list3 = new OnClickListener() {
		    public void onClick(View v) {
		    	bHold3 = onHold(bHold3, btHold3, imgCard3, imgCard31, nCard3);
		    }
		};
		OnClickListener list4 = new OnClickListener() {
		    public void onClick(View v) {
		    	bHold4 = onHold(bHold4, btHold4, imgCard4, imgCard41, nCard4);
		    }
		};
		OnClickListener list5 = new OnClickListener() {
		    public void onClick(View v) {
		    	bHold5 = onHold(bHold5, btHold5, imgCard5, imgCard51, nCard5);
		    }
		};

		
		btHold1 = (Button) findViewById(R.id.hold1);
		btHold1.setOnClickListener(list1);

		btHold2 = (Button) findViewById(R.id.hold2);
		btHold2.setOnClickListener(list2);

		btHold3 = (Button) findViewById(R.id.hold3);
		btHold3.setOnClickListener(list3);

		btHold4 = (Button) findViewById(R.id.hold4);
		btHold4.setOnClickListener(list4);

		btHold5 = (Button) findViewById(R.id.hold5);
		btHold5.setOnClickListener(list5);

		// Tapping either image layer of a slot toggles its hold, the same as its button.
		imgCard1.setOnClickListener(list1);
		imgCard11.setOnClickListener(list1);
		imgCard2.setOnClickListener(list2);
		imgCard21.setOnClickListener(list2);
		imgCard3.setOnClickListener(list3);
		imgCard31.setOnClickListener(list3);
		imgCard4.setOnClickListener(list4);
		imgCard41.setOnClickListener(list4);
		imgCard5.setOnClickListener(list5);
		imgCard51.setOnClickListener(list5);

		
		btHold1.setVisibility(View.INVISIBLE);
		btHold2.setVisibility(View.INVISIBLE);
		btHold3.setVisibility(View.INVISIBLE);
		btHold4.setVisibility(View.INVISIBLE);
		btHold5.setVisibility(View.INVISIBLE);

		
		Button butMsg = (Button) findViewById(R.id.butFeedback);
		butMsg.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				scoreMain.gameScore = "" + nCredits;
				Intent intent = new Intent(videopoker2.this,
						MessageActivity.class);
				startActivityForResult(intent, NEW_TEXT_REQUEST3);
			}
		});

		Button butTopScorer = (Button) findViewById(R.id.butTopScore);
		butTopScorer.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				scoreMain.gameScore = "" + nCredits;
				scoreMain.gameName = Utility.gameName;
				scoreMain.DBPath = Utility.DBPath;
				Intent intent = new Intent(videopoker2.this, scoreMain.class);
				startActivityForResult(intent, NEW_TEXT_REQUEST3);
			}
		});


		mContainer = (ViewGroup) findViewById(R.id.container);
		mContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);

		// Shows a first random hand without animation so the table is not empty before the first
		// deal.
		displayCards(true, false);

		butBet.setBackgroundResource(R.drawable.butbet3);
		butBetMax.setBackgroundResource(R.drawable.butbetmax);
		butSpin.setBackgroundResource(R.drawable.butspin3);
		butReset.setBackgroundResource(R.drawable.butreset2);

		starPlayer1 = (TextView) findViewById(R.id.rank1);

		butReset.setEnabled(false);
		
		butTopScorer.setVisibility(View.INVISIBLE);
		butMsg.setVisibility(View.INVISIBLE);
		
		starPlayer1.setText("Bonus rounds: " +BonusGames.nGmCount);
		
		TiddaASUP.updateRunCount("miVidRun");
	}

	/**
	 * Toggles one slot's hold only between deal and draw and after the deal has finished showing
	 * cards; otherwise it returns bHold unchanged. Holding puts the face on the top layer and
	 * shows the check icon, while releasing shows the base layer and the delete icon.
	 */
	private boolean onHold(boolean bHold, Button btHold, ImageView imgCard, ImageView imgCardTop, int nCard) {
		
		if (bFirstSpin == false && bProcessing1 == false) {
			if (bHold == false) {
				btHold.setBackgroundResource(R.drawable.check);
				cardDetails cDetails = cardImages.get(nCard);
				imgCardTop.setImageResource(cDetails.imageID);
				imgCard.setVisibility(View.INVISIBLE);
				imgCardTop.setVisibility(View.VISIBLE);
				bHold = true;
			} else {
				btHold.setBackgroundResource(R.drawable.delete);
				imgCard.setVisibility(View.VISIBLE);
				imgCardTop.setVisibility(View.INVISIBLE);
				bHold = false;
			}
			playSound(4);
			}
		return bHold;
	}

	/**
	 * Starts the flip of one slot: img2 gets the card face but stays hidden, img1 shows the back,
	 * and the rotation is applied to img1. The -1 passed on makes SwapViews reveal img2 and
	 * continue the DisplayCard chain.
	 */
	void flipCards(ImageView img1, ImageView img2, int nCard) {
		cardDetails cDetails = cardImages.get(nCard);
		img2.setImageResource(cDetails.imageID);
		img1.setImageResource(R.drawable.cardback1);
		img2.setVisibility(View.INVISIBLE);
		img1.setVisibility(View.VISIBLE);

		mImageView1 =img1;
		mImageView2 =img2;
		mImageCurrent = mImageView1;
		applyRotation(-1, 180, 90);
	}

	/**
	 * First half of the flip: rotates the current image from start to end around its center, with
	 * depth 250, and attaches DisplayNextView so SwapViews runs when it ends. The view must
	 * already be laid out, or its width and height are 0.
	 */
	private void applyRotation(int position, float start, float end) {
		// Find the center of the current image
		final float centerX = mImageCurrent.getWidth() / 2.0f;
		final float centerY = mImageCurrent.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 250.0f, true);
		rotation.setDuration(120);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(position));

		mImageCurrent.startAnimation(rotation);
	}

	private void displayWin() {
		// After the deal: hold buttons appear with every card released, and spin is enabled again
		// for the draw.
		if (bFirstSpin) {
			bProcessing1 = false;
			gameResult.setText("");

			bFirstSpin = false;

			btHold1.setVisibility(View.VISIBLE);
			btHold2.setVisibility(View.VISIBLE);
			btHold3.setVisibility(View.VISIBLE);
			btHold4.setVisibility(View.VISIBLE);
			btHold5.setVisibility(View.VISIBLE);
			btHold1.setBackgroundResource(R.drawable.delete);
			bHold1 = false;
			btHold2.setBackgroundResource(R.drawable.delete);
			bHold2 = false;
			btHold3.setBackgroundResource(R.drawable.delete);
			bHold3 = false;
			btHold4.setBackgroundResource(R.drawable.delete);
			bHold4 = false;
			btHold5.setBackgroundResource(R.drawable.delete);
			bHold5 = false;

			butSpin.setEnabled(true);
			butSpin.setBackgroundResource(R.drawable.butspin3);
		} else {
			// After the draw: the hand is scored, wins are paid and shown, and every button is
			// re-enabled for the next deal.
			if (determineWin()) {
				gameResult.setText(getString(R.string.win));
				// Example: bet 100 with two pair (ratio 5) adds 500, a net gain of 400 after the
				// 100 taken at the deal.
				nCredits += (bet_ratio * nBet);
				lblWinnerPaid.setText((bet_ratio * nBet) + " ");
				lblCredits.setText(nCredits + " ");
				// Ratios above 5 (three of a kind and better) get one sound; pair and two pair get
				// another.
				if (bet_ratio > 5) {
					playSound(6);
				} else {
					playSound(3);
				}
			} else {
				gameResult.setText(getString(R.string.tryagain));
				playSound(5);
			}
			handGot.setText(gameStatusText);

			butBet.setBackgroundResource(R.drawable.butbet3);
			butBetMax.setBackgroundResource(R.drawable.butbetmax);
			butSpin.setBackgroundResource(R.drawable.butspin3);
			butReset.setBackgroundResource(R.drawable.butreset2);

			butReset.setEnabled(true);
			butBet.setEnabled(true);
			butBetMax.setEnabled(true);
			butSpin.setEnabled(true);

			bFirstSpin = true;

			btHold1.setVisibility(View.INVISIBLE);
			btHold2.setVisibility(View.INVISIBLE);
			btHold3.setVisibility(View.INVISIBLE);
			btHold4.setVisibility(View.INVISIBLE);
			btHold5.setVisibility(View.INVISIBLE);

			// The label shows one less than BonusGames.nGmCount at the end of each completed hand.
			starPlayer1.setText("Bonus rounds: " +(BonusGames.nGmCount-1));
			BonusGames.showGamesOver(this, "Video Poker", "com.ts.pokerslot", "minidwn","Full version multiple game themes, score leaderboard, tips tricks messaging and game challenges");
		}
	}

	/**
	 * Shows the player's rank. With no device key it shows the first-submit text and asks for a
	 * key. Otherwise it fetches the rank on a timer thread and posts the result to the UI thread.
	 */
	void updateTopScore() {
		starPlayer.setText("");
		if (scoreMain.devKey.compareTo("") == 0) {
			starPlayer.setText(getString(R.string.firstsubmit));
			scoreMain.retrieveUniqueID();
		} else {
			Timer t = new Timer();
			TimerTask tt = new TimerTask() {
				TiddaScore scr;

				@Override
				public void run() {
					scr = new TiddaScore();
					scr.getMyRank(scoreMain.devKey, scoreMain.gameName, 0, "all");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The rank is shown only when the request reports success and a
							// non-empty rank; anything else falls back to the first-submit text.
							if (scr.status.compareToIgnoreCase("success") == 0
									&& scr.rank.compareTo("") != 0) {
								starPlayer.setText(scr.rank);
							} else {
								starPlayer.setText(getString(R.string.firstsubmit));
							}
						}
					});
					// Cancelling its own timer lets the timer thread end once this one lookup is
					// done.
					t.cancel();
				}
			};
			t.schedule(tt, 10);
		}
	}

	/**
	 * Only the message and top-score screens (NEW_TEXT_REQUEST3) refresh the rank; the help screen
	 * and coin store use NEW_TEXT_REQUEST2 and are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == NEW_TEXT_REQUEST3) {
			updateTopScore();
		}
	}

	

	/**
	 * Maps small ids 1..7 to the registered sound keys; other ids and a muted state play nothing.
	 */
	void playSound(int soundId) {
		if (bSound) {
			switch (soundId) {
			case 1:
				aSounds.playSound(coin, 1f);
				break;

			case 2:
				aSounds.playSound(cashreg, 1f);
				break;
			case 3:
				aSounds.playSound(bonushole, 1f);
				break;
			case 4:
				aSounds.playSound(hold, 1f);
				break;
			case 5:
				aSounds.playSound(menuoption, 1f);
				break;

			case 6:
				aSounds.playSound(coinso2, 1f);
				break;

			case 7:
				aSounds.playSound(bounce, 1f);
				break;
			}
		}
	}

	/**
	 * Creates a banner ad view, refreshes it and adds it to the ad frame at full width and wrapped
	 * height.
	 */
	void initializeAds() {
		FrameLayout parentView = (FrameLayout) findViewById(R.id.adFrameLayout);
		GSMobileBannerAdView adview = new GSMobileBannerAdView(this, "YOUR_GREYSTRIPE_APP_ID");
		adview.refresh();
		parentView.addView(adview, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		adview.setBackgroundColor(Color.BLACK);
		adview.setFocusable(true);
		adview.setVisibility(View.VISIBLE);

	}

	/**
	 * Takes the digits before the first '.' as the new credit total; "1250.0" becomes 1250. A
	 * string with no '.' makes substring throw, and non-digits make parseLong throw.
	 */
	public void updateScore(String scr) {
		int np = scr.indexOf(".");
		long lscr = Long.parseLong(scr.substring(0, np));
		updatescoreDB(lscr);
	}

	/**
	 * Adds a whole-number amount to credits and saves it; a non-integer string throws
	 * NumberFormatException before any change.
	 */
	public void AddCoins(String scr) {
		nCredits = nCredits + Integer.parseInt(scr);
		updatescoreDB(nCredits);
	}

	/**
	 * Subtracts a whole-number amount and saves it; there is no lower bound, so credits can go
	 * negative.
	 */
	public void RemoveCoins(String scr) {
		nCredits = nCredits - Integer.parseInt(scr);
		updatescoreDB(nCredits);
	}

	/**
	 * Writes the session into Utility, saves it through lMiniGame, then updates the field and the
	 * credits label; the value stored as the bet is bet_ratio.
	 */
	void updatescoreDB(long lscr) {
		// update score
		Utility.bSound = bSound;
		Utility.lCredits = lscr;
		Utility.nBet = bet_ratio;
		Utility.nGames = nGames;
		Utility.lMiniGame.updateMiniGameScore();

		nCredits = lscr;
		lblCredits.setText(nCredits + " ");
	}

	/**
	 * Always false: this screen handles no incoming data.
	 */
	@Override
	public boolean dataReceived() {
		return false;
	}

	/**
	 * Returns no backup data.
	 */
	public String prepareBackupData() {
		return null;
	}

	/**
	 * Both XML callbacks are empty, so parsed elements are ignored here.
	 */
	@Override
	public void xmlStartElement(TiddaService1.ParseDataSet parseDataSet, String uri,
			String localName, String name, Attributes attributes) {
	}

	@Override
	public void xmlEndElement(TiddaService1.ParseDataSet parseDataSet, String uri,
			String localName, String name) {
	}

}
