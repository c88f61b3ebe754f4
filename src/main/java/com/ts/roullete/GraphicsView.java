package com.ts.roullete;

import android.content.Context;
import android.util.AttributeSet;

import com.ts.graphics.Scene;

/* The roulette table view: its scene is a gamescene1 */
public class GraphicsView extends com.ts.graphics.GraphicsView {

	public GraphicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected Scene getMainScene() {
		return new gamescene1(getContext());
	}
}
