package com.ts.nw;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.briverio.slotmachine7.free.TimeAlarm;
import com.briverio.slotmachine7.free.Utility;
import com.ts.bonusgames.BonusGames;
import com.ts.social.MessageActivity;
import com.ts.social.TiddaService1;
import com.ts.social.scoreMain;
import com.ts.utility.usageDB;

/**
 * The slot game's link to the score service, the bonus games and the gift alarm. It keeps the
 * activity given to init until destroy.
 */
public class ScoreWrapper {

	public static final int BONUS_GAMES_REQUEST = 7001;

	static Activity activity;

	public static void init(Activity act) {
		activity = act;
		MessageActivity.dbPath = Utility.dbPath;
		MessageActivity.gameName = Utility.supportID;
		scoreMain.gameName = Utility.gameName;
		scoreMain.DBPath = Utility.dbPath;
		scoreMain.getUniqueID();
		if (scoreMain.devKey.compareToIgnoreCase("") == 0) {
			scoreMain.retrieveUniqueID();
		}
	}

	/**
	 * Sends the count off the UI thread; once a first-install count (type 1) is accepted,
	 * "download" is stored as "true".
	 */
	public static void updateDownloadCount(final String game, final String key, final int type) {
		new Thread() {
			@Override
			public void run() {
				boolean sent = new TiddaService1().request("download", false, "game", game, "key", key, "type", "" + type);
				if (sent && type == 1) {
					usageDB.updateValue("download", "true");
				}
			}
		}.start();
	}

	public static void onShake() {
		activity.startActivityForResult(new Intent(activity, BonusGames.class), BONUS_GAMES_REQUEST);
	}

	/**
	 * True when the result is the bonus games' one, which is handled here.
	 */
	public static boolean activityResult(int requestCode, int resultCode, Intent data) {
		return requestCode == BONUS_GAMES_REQUEST;
	}

	/**
	 * Sets an alarm n days ahead that broadcasts to TimeAlarm, which posts the gift notification.
	 */
	public static void scheduledNotification(int n, Context context) {
		PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, TimeAlarm.class), 0);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + n * AlarmManager.INTERVAL_DAY, pIntent);
	}

	public static void destroy() {
		activity = null;
	}
}
