package com.ts.gold;

import android.content.Context;
import android.util.AttributeSet;

import com.ts.graphics.Scene;

/* Gold Run's view: the graphics view with mypaint as its scene */
public class GraphicsView extends com.ts.graphics.GraphicsView {

	public GraphicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected Scene getMainScene() {
		return new mypaint(getContext());
	}
}
