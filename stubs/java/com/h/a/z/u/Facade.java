package com.h.a.z.u;

import android.app.Activity;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.free.IFreeResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad and cloud SDK's entry point. It shows no ads and uses no network: it keeps
 * the activity it was created with, answers onCreate by calling the callback, and records the ads
 * asked for (adRequests, safe to add to from any thread).
 */
public class Facade {

	public interface ICallbackListener {
		void callback(String arg0);
	}

	private static Facade instance;

	public Activity activity;
	public final List<String> adRequests = Collections.synchronizedList(new ArrayList<String>());

	public static synchronized Facade Instance() {
		if (instance == null)
			instance = new Facade();
		return instance;
	}

	public void onCreate(Activity activity, int id, ICallbackListener listener) {
		this.activity = activity;
		listener.callback("" + id);
	}

	public void onResume(Activity activity, IFreeResultListener listener) {
		this.activity = activity;
	}

	public void onPause() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onDestroy() {
		activity = null;
	}

	public void showAd(IAd.AD_MODE mode, IAd.AD_POS pos) {
		adRequests.add(mode + " " + pos);
	}
}
