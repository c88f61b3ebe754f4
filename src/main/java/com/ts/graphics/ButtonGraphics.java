package com.ts.graphics;

import android.graphics.Bitmap;

/* A graphic whose touch calls its listner */
public class ButtonGraphics extends Graphics {
	public IButton listner;

	public ButtonGraphics(int x, int y, int w, int h, Bitmap b) {
		super(x, y, w, h, b);
	}

	@Override
	public void actionTouchDown(int x, int y) {
		// Backgrounds are buttons without a listner.
		if (listner != null)
			listner.onClick(this);
	}
}
