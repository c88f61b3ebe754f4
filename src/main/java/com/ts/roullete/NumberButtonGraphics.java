package com.ts.roullete;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ts.graphics.ButtonGraphics;

/**
 * A number box of the table; bitmapSelect is drawn over it while selected is 1 (the number won).
 */
public class NumberButtonGraphics extends ButtonGraphics {
	public static Bitmap bitmapSelect;
	public int selected = 0;

	public NumberButtonGraphics(int x, int y, int w, int h, Bitmap b) {
		super(x, y, w, h, b);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (selected == 1 && bitmapSelect != null)
			canvas.drawBitmap(bitmapSelect, null, position, null);
	}
}
