/*
 * Main menu activity of the roulette game, which also saves and restores scores through
 * ScoreRecoverListner. onCreate shows a full-screen menu: Play opens roulett and closes the menu,
 * Help opens Help, and the leaderboard, settings and stats buttons are hidden. prepareBackupData
 * reads credits, games played and games won from usageDB and writes each as a Base64-encoded tag
 * value. On restore, xmlStartElement and xmlEndElement decode those tags into the three fields,
 * and dataReceived then writes the fields back to usageDB, so the parse has to finish before
 * dataReceived runs.
 */
package com.ts.roullete;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.greystripe.sdk.GSMobileBannerAdView;
import com.ts.bonusgames.R;
import com.ts.bonusgames.Utility;
import com.ts.social.Base64;
import com.ts.social.ScoreRecoverListner;
import com.ts.social.TiddaService1;
import com.ts.social.scoreMain;
import com.ts.utility.usageDB;


import org.xml.sax.Attributes;

public class menu extends Activity implements ScoreRecoverListner{
	static public boolean is=false;
	/**
	 * Copied from Utility.bSound on create and changed by the settings dialog's OK button.
	 */
	static public boolean bSound = true;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Filled by prepareBackupData or by the XML callbacks, then written back by dataReceived.
	 */
	long nCredits = 0;
	long gamesPlayed = 0;
	long gamesWin = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.rouletemenu);

		Button pl = (Button) findViewById(R.id.pl);
		Button setting = (Button) findViewById(R.id.setting);
		Button help = (Button) findViewById(R.id.help);

		Button leadreboard = (Button) findViewById(R.id.leaderboard);
		Button stats = (Button) findViewById(R.id.stats);

		leadreboard.setVisibility(View.INVISIBLE);

		bSound = Utility.bSound;

		pl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Intent i = new Intent(menu.this, roulett.class);
					startActivity(i);

					// Finishing the menu means Back from the game does not return here.
					finish();
				} catch (Exception e) {
				}
			}
		});

		setting.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				settingdialog(menu.this);
			}
		});
		// The listener stays attached even though the button is hidden.
		setting.setVisibility(View.INVISIBLE);

		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(menu.this, Help.class);
				startActivityForResult(intent, 3);
			}
		});

		stats.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showStatsDialog(menu.this);
			}
		});
		stats.setVisibility(View.INVISIBLE);
		initializeAds();

	}

	/**
	 * Static so any Context can show it; each value is read from usageDB as a string, with "0"
	 * when the key is absent.
	 */
	static public void showStatsDialog(Context c) {
		// custom dialog
		final Dialog dialog = new Dialog(c);

		dialog.setContentView(R.layout.rouletestats);

		dialog.setTitle("Game Stats");

		TextView tvCredits = (TextView) dialog.findViewById(R.id.gmcredits);
		TextView tvGames = (TextView) dialog.findViewById(R.id.gmplayed);
		TextView tvWin = (TextView) dialog.findViewById(R.id.gmwin);

		String str = usageDB.getValue("gamesplayed", "0");
		tvGames.setText("Games played: " + str);

		str = usageDB.getValue("gameswin", "0");
		tvWin.setText("Games win: " + str);

		str = usageDB.getValue("credits", "0");

		tvCredits.setText("Credits: " + str);

		Button close = (Button) dialog.findViewById(R.id.close);
		close.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Sound is stored under "sound" as "1" or "0", and only "1" counts as enabled. Ticking the box
	 * only relabels it; OK saves the choice, while Close discards it.
	 */
	static public void settingdialog(Context c) {

		// custom dialog
		final Dialog dialog = new Dialog(c);

		dialog.setContentView(R.layout.rouletesetting);

		dialog.setTitle("Game Setting");

		final CheckBox cb = (CheckBox) dialog.findViewById(R.id.check);

		cb.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb.isChecked() == true)
					cb.setText("Enabled");
				else
					cb.setText("Disabled");

			}
		});

		String num = usageDB.getValue("sound", "1");

		if (num.compareTo("1") == 0) {
			cb.setChecked(true);
			cb.setText("Enabled");
		} else {
			cb.setChecked(false);
			cb.setText("Disabled");
		}

		Button Ok = (Button) dialog.findViewById(R.id.ok);
		Ok.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Boolean b = cb.isChecked();
				int n = 0;
				if (b == true) {
					n = 1;
					bSound = true;
				} else {
					bSound = false;
				}

				usageDB.updateValue("sound", "" + n);
				dialog.dismiss();
			}
		});

		Button close = (Button) dialog.findViewById(R.id.close);
		close.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Drops everything from the first "." on, so "1234.56" stores 1234. A value that is not a
	 * whole number before the dot makes Long.parseLong throw.
	 */
	public void updateScore(String scr) {
		int np = scr.indexOf(".");
		if (np != -1) {
			scr = scr.substring(0, np);
		}

		long lscr = Long.parseLong(scr);
		usageDB.updateValue("credits", "" + lscr);
	}

	/**
	 * Example: stored credits "500" and scr "25.9" become 500 + 25 = 525. The amount goes through
	 * Integer.parseInt, so one outside int range throws.
	 */
	public void AddCoins(String scr) {
		int np = scr.indexOf(".");
		if (np != -1) {
			scr = scr.substring(0, np);
		}

		String str = usageDB.getValue("credits", "0");
		long nCr = Long.parseLong(str);
		nCr += Integer.parseInt(scr);

		usageDB.updateValue("credits", "" + nCr);
	}

	/**
	 * No lower bound: credits 10 minus "30" store -20.
	 */
	public void RemoveCoins(String scr) {
		int np = scr.indexOf(".");
		if (np != -1) {
			scr = scr.substring(0, np);
		}

		String str = usageDB.getValue("credits", "0");
		long nCr = Long.parseLong(str);

		nCr -= Integer.parseInt(scr);

		usageDB.updateValue("credits", "" + nCr);
	}

	/**
	 * Credits are written first, so a failure in a later update returns false after credits have
	 * already been saved.
	 */
	@Override
	public boolean dataReceived() {
		boolean bRet = false;
		try {
			updateScore("" + nCredits);
			bRet = true;
			scoreMain.gameScore = "" + nCredits;

			usageDB.updateValue("gamesplayed", "" + gamesPlayed);
			usageDB.updateValue("gameswin", "" + gamesWin);

		} catch (Exception e) {

			bRet = false;
		}

		return bRet;
	}

	/**
	 * Credits default to "500" here but "0" elsewhere. Example: 500 credits give
	 * <score>NTAw</score>, followed by <gplayed> and <gwin> tags with no enclosing root element.
	 * The three fields are also refreshed as a side effect.
	 */
	public String prepareBackupData() {
		// put all score data to prepare
		nCredits = Long.parseLong(usageDB.getValue("credits", "500"));
		String str = "<score>";
		String strTemp = "" + nCredits;
		str = str + Base64.encodeBytes(strTemp.getBytes());
		str = str + "</score>";

		gamesPlayed = Long.parseLong(usageDB.getValue("gamesplayed", "0"));
		gamesWin = Long.parseLong(usageDB.getValue("gameswin", "0"));

		str = str + "<gplayed>";
		strTemp = "" + gamesPlayed;
		str = str + Base64.encodeBytes(strTemp.getBytes());
		str = str + "</gplayed>";

		str = str + "<gwin>";
		strTemp = "" + gamesWin;
		str = str + Base64.encodeBytes(strTemp.getBytes());
		str = str + "</gwin>";

		return str;
	}

	@Override
	public void xmlStartElement(TiddaService1.ParseDataSet parseDataSet, String namespaceURI,
			String localName, String qName, Attributes atts) {

		// Resets the text buffer on each known opening tag so it holds only that tag's text.
		if (localName.equals("score") || localName.equals("gplayed")
				|| localName.equals("gwin")) {
			parseDataSet.resetsllExtractedString();
		}
	}

	@Override
	public void xmlEndElement(TiddaService1.ParseDataSet parseDataSet, String namespaceURI,
			String localName, String qName) {

		// If decoding or parsing fails, the field silently keeps its previous value.
		if (localName.equals("score")) {
			try {
				String encoded = parseDataSet.getsllExtractedString();
				String decoded = new String(Base64.decode(encoded));
				nCredits = Long.parseLong(decoded);
			} catch (Exception e) {
			}
		} else if (localName.equals("gplayed")) {
			try {
				String encoded = parseDataSet.getsllExtractedString();
				String decoded = new String(Base64.decode(encoded));
				gamesPlayed = Long.parseLong(decoded);
			} catch (Exception e) {
			}
		}

		else if (localName.equals("gwin")) {
			try {
				String encoded = parseDataSet.getsllExtractedString();
				String decoded = new String(Base64.decode(encoded));
				gamesWin = Long.parseLong(decoded);
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Adds a full-width banner ad to adFrameLayout and requests its first ad.
	 */
	void initializeAds() {

		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.adFrameLayout);

		// Set our app Id for Grey Stripe SDK Ad
		GSMobileBannerAdView adview = new GSMobileBannerAdView(this, "YOUR_GREYSTRIPE_APP_ID");
		adview.refresh();

		frameLayout.addView(adview, new android.view.ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		adview.setBackgroundColor(Color.BLACK);
		adview.setFocusable(true);
		adview.setVisibility(View.VISIBLE);
	}

}
