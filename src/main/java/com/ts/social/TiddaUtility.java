package com.ts.social;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class TiddaUtility {

	static final String CHANNEL_ID = "tidda";

	/**
	 * Posts a notification that opens pIntent when touched; on Android O and later it goes through
	 * the app's notification channel, made on first use.
	 */
	public static void showFutureNotification(Context context, String title, PendingIntent pIntent,
			int iconRes, String text, String ticker) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setContentTitle(title).setContentText(text).setTicker(ticker).setSmallIcon(iconRes)
				.setContentIntent(pIntent).setAutoCancel(true);
		nm.notify(1, builder.build());
	}
}
