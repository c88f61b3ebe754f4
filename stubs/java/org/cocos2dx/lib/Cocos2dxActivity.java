package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Java side of the cocos2d-x engine. It runs no engine and draws no game: the
 * activity shows one plain view naming the game.
 */
public class Cocos2dxActivity extends Activity {

	protected boolean bConfigChangeInit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setText(getApplicationInfo().loadLabel(getPackageManager()));
		view.setGravity(Gravity.CENTER);
		setContentView(view);
	}
}
