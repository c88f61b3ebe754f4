/*
 * Sends the typed text on a new thread, so the database read and the network request never run on
 * the UI thread. Only the status update is posted back with runOnUiThread, because views may be
 * changed only on the UI thread. Each tap of OK starts its own thread.
 */
package com.ts.social;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ts.bonusgames.R;
import com.ts.utility.usageDB;

/**
 * A text box whose text Send posts to the Tidda server as a message for gameName, from the id
 * stored in the database at dbPath.
 */
public class MessageActivity extends Activity {

	public static String dbPath;
	public static String gameName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.challenge);
		final EditText text = (EditText) findViewById(R.id.textMsg);
		final TextView status = (TextView) findViewById(R.id.message);

		findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				status.setText(R.string.waitloading);
				final String msg = text.getText().toString();
				new Thread() {
					@Override
					public void run() {
						// usageDB.dbPath is shared, so it is set before the read; the id then
						// comes from this game's database, whatever path was set last.
						usageDB.dbPath = dbPath;
						String id = usageDB.getValue(scoreMain.ID_KEY, "");
						final boolean ok = new TiddaService1().request("message", true, "id", id,
								"game", gameName, "text", msg);
						runOnUiThread(new Runnable() {
							public void run() {
								status.setText(ok ? R.string.done : R.string.error);
							}
						});
					}
				}.start();
			}
		});

		findViewById(R.id.close).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
