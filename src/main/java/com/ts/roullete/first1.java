/*
 * Holds a static map from integer keys to bitmaps, shared by all instances; init does nothing.
 */
package com.ts.roullete;

import android.graphics.Bitmap;

import java.util.HashMap;

public class first1 {

	public static HashMap<Integer, Bitmap> buttonmap = new HashMap<Integer, Bitmap>();
	
	roulett mContext = null;
	
	public void init(){
		
				
	}
}
