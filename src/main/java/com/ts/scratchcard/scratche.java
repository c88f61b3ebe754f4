/*
 * Runs a scratch-card game in which the buy button clears the card, rebuilds it through init,
 * charges the ante and covers the card with the scratch film. The reveal button calls revel, which
 * pays every paying symbol drawn three times, lights the paytable and reports the total through
 * showagain. Credits live in a Game object that is loaded from Utility.lCredits in onCreate and
 * written back in onPause. The static select flag chooses one of two six-row paytables and the
 * matching symbol array used by random. Status is set to Waiting by init, Buy on purchase,
 * possibly Win inside revel, and Revieled after the reveal button.
 */
package com.ts.scratchcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ts.bonusgames.BonusGames;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.utility.TiddaASUP;
import com.ts.utility.usageDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class scratche extends Activity {

	/**
	 * Copies the running balance back into Utility.lCredits, which onCreate reads, so credits
	 * carry over when this screen is left and opened again.
	 */
	@Override
	public void onPause() {
		Utility.lCredits = game.totalcredit;
		Utility.lMiniGame.updateMiniGameScore();
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws;
		// setContentView in turn must come before every findViewById call, including those inside
		// init.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.scratche);
		Utility.init(this);
		usageDB.dbPath=Utility.DBPath;
		Button up = (Button) findViewById(R.id.up);
		Button down = (Button) findViewById(R.id.down);
		this.credits = (Button) findViewById(R.id.credits);
		final Button button5 = (Button) findViewById(R.id.button5);
		reveal = (Button) findViewById(R.id.reveal);
		buy = (Button) findViewById(R.id.buy);
		// The play flag starts off here; only the buy handler sets it, and showagain clears it
		// again.
		GraphicsView.bPlay = false;
		game.totalcredit = Utility.lCredits;
		credits.setText("" + game.totalcredit);
		// Builds the paytable and draws a first card at start, but nothing is charged and status
		// stays Waiting until the buy button runs.
		init();
		up.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int i = game.ante;
				int y = i + 5;
				if(y== 0 || y == 1)y=5;

				// The check uses the old ante, so for multiples of 5 the ante climbs 5, 10 … 25,
				// and a press at 25 leaves it unchanged.
				if (i < 25) {
					button5.setText("" + y);
					game.ante = y;
				}

			}
		});

		down.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int i = game.ante;
				int y = i - 5;
				// A step that lands on 0 or 1 becomes 5, so 5 goes to 0 and back to 5, and 6 goes
				// to 1 and then 5.
				if(y== 0 || y == 1)y=5;

				button5.setText("" + y);
				game.ante = y;

			}
		});
		reveal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Payout runs only while a bought card is unrevealed; setting Revieled below stops
				// a second press from paying the same card again, while the film is still cleared.
				if (game.status == gamestatus.Buy)
					revel();

				for (int h = 0; h < GraphicsView.scratchFilm.size(); h++) {
					GraphicsView.shape sp = GraphicsView.scratchFilm.get(h);
					sp.bVisible = false;
				}

				game.status = gamestatus.Revieled;
			}
		});
		// Reveal stays hidden until a card is bought, and showagain hides it again after the
		// payout.
		reveal.setVisibility(View.INVISIBLE);
		final Button btHlp = (Button) findViewById(R.id.scratchhelp);
		btHlp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dlg = new Dialog(scratche.this);
				dlg.setContentView(R.layout.scratchcardhelp);
				dlg.setTitle("Scratch Card Help");
				Button bt = (Button) dlg.findViewById(R.id.b);
				bt.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dlg.dismiss();

					}
				});

				dlg.show();
			}
		});
		buy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GraphicsView.bPlay = true;
				// Both lists must be emptied before init, because init appends six more rows and
				// draws only while imageid holds at most eight entries, so a stale card would stay
				// in place.
				paytable.clear();
				imageid.clear();
				init();
				long s = game.totalcredit - game.ante;
				game.totalcredit = s;
				credits.setText("" + s);
				// This must follow init, which resets status to Waiting; Buy is the status that
				// lets the reveal handler pay.
				game.status = gamestatus.Buy;
				// Buy stays disabled until revel enables it again, so a card cannot be replaced
				// before it is revealed.
				buy.setEnabled(false);
				for (int h = 0; h < GraphicsView.scratchFilm.size(); h++) {
					GraphicsView.shape sp = GraphicsView.scratchFilm.get(h);
					sp.bVisible = true;
				}

				GraphicsView.bGameOver = false;
				// The card stays set up even with a negative balance; the dialog's OK button ends
				// the activity.
				if (s < 0) {
					showOutOfCredits();

				}

				reveal.setVisibility(View.VISIBLE);
			}
		});


	TiddaASUP.updateRunCount("scrtRun");
	}

	/**
	 * Kept as fields so that revel and showagain can enable buy and hide reveal.
	 */
	Button buy;
	Button reveal;

	/**
	 * Read by init and random to choose the symbol set: true gives the 1000 to 5 paytable with
	 * arr, false gives the 400 to 5 paytable with arr1.
	 */
	public static boolean select;

	enum gamestatus {
		Waiting, Buy, Revieled, Win, Lost;
	}

	List<Shape> shape;

	List<List<Shape>> outer = new ArrayList<List<Shape>>();
	/**
	 * Six rows for the current card, rebuilt on every buy; each row holds three ImageViews, its
	 * paying drawable id, its multiplier, its label and a position equal to its index.
	 */
	List<Paytable> paytable = new ArrayList<Paytable>();
	/**
	 * Cursor that init uses while filling rows one by one.
	 */
	Paytable currentPaytable;

	Game game = new Game();
	/**
	 * Drawable ids of the nine drawn cells. Being static, the list outlives this activity instance
	 * and is shared by every reader of scratche.imageid.
	 */
	public static List<Integer> imageid = new ArrayList<Integer>();
	Button credits;
	LinearLayout rootLayout;
	Random random = new Random();

	/**
	 * Makes six rows of three Shape each and binds them in layout order, with four ids per row
	 * (three images, then a label) running from image1 to image24. Each row gets its dim artwork,
	 * its bright paying id and its multiplier, and then the card is drawn. The two branches differ
	 * only in artwork and multipliers.
	 */
	public void init() {
		if (select) {
			for (int i = 0; i < 6; i++) {
				paytable.add(new Paytable());
				for (int j = 0; j < 3; j++) {
					currentPaytable = paytable.get(i);
					currentPaytable.shape.add(new Shape());
				}
			}

			// i walks the rows and m stamps position, so position always equals the row index,
			// which revel relies on when it calls paytable.get(position).
			int i = 0, m = 0;
			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image1);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.neww3dim);
			currentPaytable.imageid = R.drawable.neww3;
			currentPaytable.credits = 1000;
			currentPaytable.position = m++;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image2);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.neww3dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image3);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.neww3dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image4);
			currentPaytable.tv.setText("X 1000");

			currentPaytable = paytable.get(i++);

			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image5);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.neww31dim);
			currentPaytable.imageid = R.drawable.neww31;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image6);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.neww31dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image7);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.neww31dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image8);
			currentPaytable.tv.setText("X 500");
			currentPaytable.credits = 500;
			currentPaytable.position = m++;

			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image9);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.nicon21dim);
			currentPaytable.imageid = R.drawable.nicon21;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image10);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.nicon21dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image11);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.nicon21dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image12);
			currentPaytable.tv.setText("X 250");
			currentPaytable.credits = 250;
			currentPaytable.position = m++;

			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image13);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.neww1dim);
			currentPaytable.imageid = R.drawable.neww1;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image14);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.neww1dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image15);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.neww1dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image16);
			currentPaytable.tv.setText("X 50");
			currentPaytable.credits = 50;
			currentPaytable.position = m++;

			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image17);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.nicon51dim);
			currentPaytable.imageid = R.drawable.nicon51;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image18);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.nicon51dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image19);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.nicon51dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image20);
			currentPaytable.tv.setText("X 25");
			currentPaytable.credits = 25;
			currentPaytable.position = m++;

			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image21);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.nicon31dim);
			currentPaytable.imageid = R.drawable.nicon31;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image22);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.nicon31dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image23);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.nicon31dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image24);
			currentPaytable.tv.setText("X 5");
			currentPaytable.credits = 5;
			currentPaytable.position = m++;

		} else {
			for (int i = 0; i < 6; i++) {
				paytable.add(new Paytable());
				for (int j = 0; j < 3; j++) {
					currentPaytable = paytable.get(i);
					currentPaytable.shape.add(new Shape());
				}
			}

			int i = 0, m = 0;
			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image1);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.nicon4dim);
			currentPaytable.imageid = R.drawable.nicon4;
			currentPaytable.credits = 400;
			currentPaytable.position = m++;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image2);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.nicon4dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image3);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.nicon4dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image4);
			currentPaytable.tv.setText("X 400");

			currentPaytable = paytable.get(i++);

			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image5);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.nicon2dim);
			currentPaytable.imageid = R.drawable.nicon2;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image6);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.nicon2dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image7);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.nicon2dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image8);
			currentPaytable.tv.setText("X 200");
			currentPaytable.credits = 200;
			currentPaytable.position = m++;

			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image9);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.nicon1dim);
			currentPaytable.imageid = R.drawable.nicon1;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image10);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.nicon1dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image11);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.nicon1dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image12);
			currentPaytable.tv.setText("X 100");
			currentPaytable.credits = 100;
			currentPaytable.position = m++;

			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image13);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.nicon5dim);
			currentPaytable.imageid = R.drawable.nicon5;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image14);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.nicon5dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image15);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.nicon5dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image16);
			currentPaytable.tv.setText("X 50");
			currentPaytable.credits = 50;
			currentPaytable.position = m++;

			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image17);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.nicon3dim);
			currentPaytable.imageid = R.drawable.nicon3;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image18);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.nicon3dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image19);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.nicon3dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image20);
			currentPaytable.tv.setText("X 10");
			currentPaytable.credits = 10;
			currentPaytable.position = m++;

			currentPaytable = paytable.get(i++);
			currentPaytable.shape.get(0).imageview = (ImageView) findViewById(R.id.image21);
			currentPaytable.shape.get(0).imageview
					.setImageResource(R.drawable.nicon11dim);
			currentPaytable.imageid = R.drawable.nicon11;
			currentPaytable.shape.get(1).imageview = (ImageView) findViewById(R.id.image22);
			currentPaytable.shape.get(1).imageview
					.setImageResource(R.drawable.nicon11dim);
			currentPaytable.shape.get(2).imageview = (ImageView) findViewById(R.id.image23);
			currentPaytable.shape.get(2).imageview
					.setImageResource(R.drawable.nicon11dim);
			currentPaytable.tv = (TextView) findViewById(R.id.image24);
			currentPaytable.tv.setText("X 5");
			currentPaytable.credits = 5;
			currentPaytable.position = m++;

		}
		// Status returns to Waiting here; the buy handler sets Buy only after this call.
		game.status = gamestatus.Waiting;
		// draw symbols until the card is filled, allowing at most three of a kind
		while ((imageid.size() <= 8)) {
			// The new id is appended before counting, and the list held at most three copies of
			// it, so the fourth match can only be that last entry. remove(j) therefore drops the
			// new draw, and the loop draws again. For example, with three nicon5 already drawn, a
			// fourth nicon5 makes k reach 4 at the last index and is removed.
			int k = 0;
			int i = random();

			imageid.add(i);
			for (int j = 0; j < imageid.size(); j++) {
				if (i == imageid.get(j)) {

					if (++k > 3)
						imageid.remove(j);
				}
			}
		}

	}

	/**
	 * Pays for each paying symbol found three times, adding ante times the row multiplier straight
	 * to game.totalcredit. It then lights the paytable to show how many copies of each paying
	 * symbol were drawn and passes the summed win to showagain.
	 */
	public void revel() {
		int matches = 0, k, i, i1, j, g, pos, a, u, p, h, o, credit, ante, totalWon = 0;

		List<Integer> check = new ArrayList<Integer>();
		for (i = 0; i < imageid.size(); i++) {
			k = 0;
			matches = 0;
			i1 = imageid.get(i);

			// k counts copies of i1 seen so far in cell order, so it reaches 3 only at a symbol's
			// third cell.
			for (j = 0; j < imageid.size(); j++) {

				if (i1 == imageid.get(j)) {
					++k;
					if (k == 3) {

						// A symbol shown three times reaches k == 3 once for each of its three
						// cells, so check gains it once per cell and matches reaches 3 only on the last
						// one; each triple therefore pays exactly once. Symbols that are not in
						// the paytable never enter check.
						for (g = 0; g < paytable.size(); g++) {
							a = paytable.get(g).imageid;
							if (i1 == a)
								check.add(i1);
						}

						for (p = 0; p < check.size(); p++)
							if (i1 == check.get(p))
								matches = matches + 1;
						if (matches == 3) {
							// Each row's paying id is distinct, so only one of the six rows
							// matches i1.
							for (h = 0; h < 6; h++) {
								a = paytable.get(h).imageid;
								if (a == i1) {
									o = paytable.get(h).position;
									credit = paytable.get(h).credits;
									ante = game.ante;
									// For example, an ante of 10 on the 250 row pays 2500; totalWon
									// adds up every win for the closing dialog.
									int win = ante * credit;
									totalWon += ante * credit;
									long m1 = win + game.totalcredit;
									game.totalcredit = m1;
									// o equals h because position is the row index, so this lights
									// the same row that was paid.
									List<Shape> s = paytable.get(o).shape;
									for (int i11 = 0; i11 < 3; i11++) {
										ImageView v = s.get(i11).imageview;
										v.setImageResource(a);
									}
									credits.setText("" + m1);
									// The reveal handler replaces Win with Revieled once this
									// method returns.
									game.status = gamestatus.Win;

									matches = 0;
								}
							}
						}

					}

				}

			}

			// This runs once per cell, but its only effect is that buy is enabled again when revel
			// ends.
			buy.setEnabled(true);

		}

		// Lights the first g images of each row, where g is the number of cells showing that row's
		// symbol: one copy lights one image, a pair lights two, and a paid triple lights all three
		// again.
		for (i = 0; i < paytable.size(); i++) {
			g = 0;
			boolean b = false;
			h = paytable.get(i).imageid;
			for (j = 0; j < imageid.size(); j++)
				if (h == imageid.get(j)) {
					g++;
					b = true;
				}
			if (b) {
				pos = paytable.get(i).position;
				List<Shape> sp = paytable.get(pos).shape;

				for (u = 0; u < g; u++) {
					ImageView v = sp.get(u).imageview;
					v.setImageResource(paytable.get(i).imageid);
				}

			}
		}
		showagain(totalWon);

	}

	/**
	 * The first six entries are the paying ids of the select paytable in row order; the last five
	 * never pay in that mode.
	 */
	int[] arr = { R.drawable.neww3, R.drawable.neww31, R.drawable.nicon21,
			R.drawable.neww1, R.drawable.nicon51, R.drawable.nicon31,
			R.drawable.nicon1, R.drawable.nicon3, R.drawable.nicon5,
			R.drawable.nicon11, R.drawable.nicon8 };
	/**
	 * The first six entries are the paying ids of the other paytable in row order; the last five
	 * never pay when select is false.
	 */
	int[] arr1 = { R.drawable.nicon4, R.drawable.nicon2, R.drawable.nicon1,
			R.drawable.nicon5, R.drawable.nicon3, R.drawable.nicon11,
			R.drawable.neww31, R.drawable.nicon31, R.drawable.nicon21,
			R.drawable.neww1, R.drawable.nicon8 };

	/**
	 * Last id returned by random. init never resets it, so it carries over between cards. Android
	 * resource ids are never 0, so the first draw is always accepted.
	 */
	int previousId = 0;

	/**
	 * Draws from the array for the current mode but never returns the same id twice in a row.
	 * With eleven distinct ids, retries end quickly.
	 */
	public int random() {
		while (true) {
			int h = 0;
			int index;
			if (select) {
				index = random.nextInt(arr.length);
				h = arr[index];
			} else {
				index = random.nextInt(arr1.length);
				h = arr1[index];
			}

			if (previousId != h) {
				previousId = h;
				return h;
			}
		}

	}

	/**
	 * Any positive total won shows the win text, and zero shows the loss text.
	 */
	public void showagain(int totalWon) {
		// Reveal stays hidden and play stays off until the next buy.
		reveal.setVisibility(View.INVISIBLE);
		GraphicsView.bPlay = false;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String strMsg = "You lost! Try again\n";
		if (totalWon>0) {
			strMsg = "You Win " + totalWon;
		}
		builder.setMessage(strMsg)
				.setCancelable(true).setTitle("Scratch Card")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
		// AlertDialog.show does not block, so this call runs at once, without waiting for OK.
		BonusGames.showGamesOver(this,"Scratch Card","","miniscrt","");
	}

	/**
	 * Called by the buy handler when the charge leaves a negative balance. OK finishes the
	 * activity, which runs onPause and stores that balance. Because the dialog is cancelable,
	 * dismissing it with back leaves the screen open.
	 */
	public void showOutOfCredits() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("You loss the Game. Better luck next time!")
				.setTitle("You Credits is less than 0").setCancelable(true)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						scratche.this.finish();
					}

				});
		AlertDialog alert = builder.create();
		alert.show();

	}
}
