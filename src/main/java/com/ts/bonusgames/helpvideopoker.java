/*
 * Shows a fixed help screen from a layout and closes it when its OK view is tapped; it keeps no
 * state.
 */
package com.ts.bonusgames;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

/* Video poker rules and pay table; OK closes it */
public class helpvideopoker extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comes before setContentView because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.helpvideopoker);
		findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
