package com.ts.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/* Bitmaps decoded from resources at a given size */
public class ScalingUtilities {

	public static Bitmap getScaledBitmap(Context c, int res, int w, int h) {
		Bitmap b = BitmapFactory.decodeResource(c.getResources(), res);
		return Bitmap.createScaledBitmap(b, w, h, true);
	}
}
