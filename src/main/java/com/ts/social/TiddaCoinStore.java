package com.ts.social;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.ts.bonusgames.R;

/* Coin store: shows the game's credits; Reset puts them back to defaultCredits */
public class TiddaCoinStore extends Activity {
	public static long credits;
	public static int defaultCredits;
	public static int conversionRate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(com.briverio.slotmachine7.free.R.layout.tiddacoinstore);
		((TextView) findViewById(R.id.credits)).setText("Credits: " + credits);

		findViewById(R.id.reset).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// the game reads the credits as a number with a '.'
				scoreMain.listner.updateScore(defaultCredits + ".0");
				finish();
			}
		});
		findViewById(R.id.close).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
