package com.ts.roullete;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ts.graphics.ButtonGraphics;

/**
 * A chip on the table; bitmapSelect is drawn over it while selected is 1 (a winning bet flashing).
 */
public class BetGraphics extends ButtonGraphics {
	public static Bitmap bitmapSelect;
	public int selected = 0;

	public BetGraphics(int x, int y, int w, int h, Bitmap b) {
		super(x, y, w, h, b);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (selected == 1 && bitmapSelect != null)
			canvas.drawBitmap(bitmapSelect, null, position, null);
	}
}
