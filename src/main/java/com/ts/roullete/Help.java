/*
 * Shows the roulette help layout with no title bar; tapping its OK view finishes the activity. The
 * activity keeps no state.
 */
package com.ts.roullete;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.ts.bonusgames.R;

/* Roulette rules and payouts; OK closes it */
public class Help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is removed before setContentView, because Android refuses window features
		// requested after content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rouletehelp);
		findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
