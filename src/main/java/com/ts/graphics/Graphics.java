package com.ts.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/* A bitmap drawn into its position on the scene */
public class Graphics {
	public Rect position;
	public Bitmap bitmap;
	public boolean isVisible = true;

	public Graphics(int x, int y, int w, int h, Bitmap b) {
		position = new Rect(x, y, x + w, y + h);
		bitmap = b;
	}

	public boolean isHit(int x, int y) {
		return position.contains(x, y);
	}

	/**
	 * A touch down inside this graphic; a plain graphic does nothing with it.
	 */
	public void actionTouchDown(int x, int y) {
	}

	public void draw(Canvas canvas) {
		if (bitmap != null)
			canvas.drawBitmap(bitmap, null, position, null);
	}
}
