package com.ts.social;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/* Asks the player to rate the game on the market */
public class AppRater {
	public static String APP_TITLE = "";
	public static String APP_PNAME = "";

	/**
	 * Shows the rate dialog; Rate opens the market page of APP_PNAME.
	 */
	public static void app_launched(final Context c) {
		new AlertDialog.Builder(c).setTitle("Rate " + APP_TITLE)
				.setMessage("If you enjoy " + APP_TITLE + ", please take a moment to rate it.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						c.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + APP_PNAME)));
						dialog.dismiss();
					}
				}).setNegativeButton("No, thanks", null).create().show();
	}
}
