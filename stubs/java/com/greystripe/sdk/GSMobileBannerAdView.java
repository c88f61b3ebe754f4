package com.greystripe.sdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Greystripe banner ad SDK: a plain view that shows the word "Ad". It loads
 * nothing; refresh only counts how often a banner was asked for.
 */
public class GSMobileBannerAdView extends TextView {

	public final String appId;
	public int refreshCount;

	public GSMobileBannerAdView(Context context, String appId) {
		super(context);
		this.appId = appId;
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(0xFFFFFFFF);
	}

	public void refresh() {
		refreshCount++;
	}
}
