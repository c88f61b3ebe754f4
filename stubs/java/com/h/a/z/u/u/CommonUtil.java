package com.h.a.z.u.u;

import android.app.Activity;
import android.widget.Toast;

import com.h.a.z.u.Facade;

/**
 * Stand-in for the SDK's helpers: Toast shows a short toast on the activity the Facade keeps.
 */
public class CommonUtil {

	public static void Toast(final String text) {
		final Activity activity = Facade.Instance().activity;
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
