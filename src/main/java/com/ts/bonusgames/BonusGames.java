package com.ts.bonusgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.ts.utility.TiddaASUP;
import com.ts.utility.usageDB;

/* Menu of the bonus games; keeps the score they share (credits, bet, sound, games) */
public class BonusGames extends Activity implements IMiniGameScore {

	/**
	 * Bonus rounds left in the game started last; showGamesOver takes one per call.
	 */
	public static int nGmCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.minigames);

		Utility.init(this);
		usageDB.dbPath = Utility.DBPath;
		Utility.lMiniGame = this;
		initMiniGameScore();

		setGame(R.id.gmVideoPoker, videopoker2.class);
		setGame(R.id.gmRoulette, com.ts.roullete.menu.class);
		setGame(R.id.gmGold, com.ts.gold.gold.class);
		setGame(R.id.gmScratch, com.ts.scratchcard.scratche.class);
		setGame(R.id.gmHalloween, com.ts.halloween.MainActivity.class);
	}

	void setGame(int id, final Class<?> game) {
		findViewById(id).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				nGmCount = 5;
				startActivity(new Intent(BonusGames.this, game));
			}
		});
	}

	public void initMiniGameScore() {
		Utility.lCredits = Long.parseLong(usageDB.getValue("credits", "500"));
		Utility.nBet = Integer.parseInt(usageDB.getValue("bet", "" + Utility.nBet));
		Utility.bSound = Boolean.parseBoolean(usageDB.getValue("sound", "" + Utility.bSound));
		Utility.nGames = Long.parseLong(usageDB.getValue("games", "" + Utility.nGames));
	}

	public void updateMiniGameScore() {
		usageDB.updateValue("credits", "" + Utility.lCredits);
		usageDB.updateValue("bet", "" + Utility.nBet);
		usageDB.updateValue("sound", Utility.bSound ? "true" : "false");
		usageDB.updateValue("games", "" + Utility.nGames);
	}

	/**
	 * Takes one bonus round. While rounds are left it returns false; after the last one it counts
	 * key, shows the game-over dialog (OK finishes the game c, Download opens the market page of
	 * pkg when pkg is given) and returns true.
	 */
	public static boolean showGamesOver(final Context c, String title, final String pkg, String key, String msg) {
		nGmCount--;
		if (nGmCount > 0) {
			return false;
		}
		TiddaASUP.updateRunCount(key);
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setTitle(title).setMessage("Bonus rounds over\n" + msg).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						((Activity) c).finish();
					}
				});
		if (pkg.length() > 0) {
			builder.setNegativeButton("Download", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
				}
			});
		}
		builder.create().show();
		return true;
	}
}
