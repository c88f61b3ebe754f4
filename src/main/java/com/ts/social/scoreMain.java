package com.ts.social;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.ts.bonusgames.R;
import com.ts.utility.usageDB;

/**
 * Score screen of a game: its score and rank on the Tidda server; Submit sends the score and shows
 * the new rank, Backup sends listner's data, Restore hands the stored data back to listner.
 * Requests run on their own thread; listner and the views are used on the UI thread.
 */
public class scoreMain extends Activity {

	public static String gameName = "";
	public static String DBPath;
	public static ScoreRecoverListner listner;
	/** The player's id from the server, "" until known. */
	public static String devKey = "";
	public static String gameScore = "0";
	static final String ID_KEY = "uniqueid";

	TextView txtScore, txtRank, txtStatus;

	/** Reads the stored id into devKey. */
	public static String getUniqueID() {
		usageDB.dbPath = DBPath;
		devKey = usageDB.getValue(ID_KEY, "");
		return devKey;
	}

	/** Asks the server for an id off the UI thread and stores it. */
	public static void retrieveUniqueID() {
		new Thread() {
			@Override
			public void run() {
				fetchUniqueID();
			}
		}.start();
	}

	static synchronized void fetchUniqueID() {
		if (devKey.equals("")) {
			TiddaService1 service = new TiddaService1();
			if (service.request("uniqueid", false, "game", gameName)) {
				usageDB.dbPath = DBPath;
				usageDB.updateValue(ID_KEY, service.getValue("id"));
				devKey = service.getValue("id");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.submitscore);
		txtScore = (TextView) findViewById(R.id.txtscore);
		txtRank = (TextView) findViewById(R.id.myRank);
		txtStatus = (TextView) findViewById(R.id.backupStatus);
		txtScore.setText(gameScore);
		if (!devKey.equals("")) {
			background(new Runnable() {
				public void run() {
					showRank();
				}
			});
		}

		findViewById(R.id.scorSubmit).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				txtStatus.setText(R.string.waitsubmit);
				background(new Runnable() {
					public void run() {
						fetchUniqueID();
						TiddaService1 service = new TiddaService1();
						boolean ok = service.request("submit", false, "id", devKey, "game", gameName,
								"score", gameScore);
						show(txtStatus, ok ? R.string.scoreupdated : R.string.error);
						if (ok) {
							showRank();
						}
					}
				});
			}
		});

		findViewById(R.id.sync).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				txtStatus.setText(R.string.waitloading);
				final String data = listner.prepareBackupData();
				background(new Runnable() {
					public void run() {
						fetchUniqueID();
						TiddaService1 service = new TiddaService1();
						boolean ok = service.request("backup", true, "id", devKey, "game", gameName,
								"data", data);
						show(txtStatus, ok ? R.string.done : R.string.error);
					}
				});
			}
		});

		findViewById(R.id.scorRestore).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				txtStatus.setText(R.string.waitloading);
				background(new Runnable() {
					public void run() {
						final TiddaService1 service = new TiddaService1();
						final boolean ok = service.request("restore", false, "id", devKey, "game",
								gameName);
						runOnUiThread(new Runnable() {
							public void run() {
								restore(ok ? service.getValue("data") : null);
							}
						});
					}
				});
			}
		});

		findViewById(R.id.scorCancel).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** Hands the restored data (null when the request failed) to listner; success only when it takes it. */
	void restore(String data) {
		int result = R.string.error;
		if (data != null) {
			try {
				TiddaService1.parse("<data>" + data + "</data>", listner);
				if (listner.dataReceived()) {
					txtScore.setText(gameScore);
					result = R.string.scoreRestore;
				}
			} catch (Exception e) {
			}
		}
		txtStatus.setText(result);
	}

	void showRank() {
		TiddaScore scr = new TiddaScore();
		scr.getMyRank(devKey, gameName, 0, "all");
		if (scr.status.equals("success")) {
			show(txtRank, scr.rank);
		}
	}

	void show(TextView tv, int text) {
		show(tv, getString(text));
	}

	void show(final TextView tv, final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				tv.setText(text);
			}
		});
	}

	static void background(Runnable job) {
		new Thread(job).start();
	}
}
