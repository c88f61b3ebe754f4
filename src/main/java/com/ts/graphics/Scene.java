package com.ts.graphics;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A screen of graphics: graphicsList holds them by key, drawList names those drawn, bottom first.
 * drawList is changed from Timer threads, so readers work on a copy taken under its lock.
 */
public class Scene {
	static float density = 1;

	public HashMap<String, Graphics> graphicsList = new HashMap<String, Graphics>();
	public List<String> drawList = Collections.synchronizedList(new ArrayList<String>());
	public int width, height;
	public int butWidth, butHeight;
	public boolean bLoading = false;
	public boolean bPaused = false;

	public Scene(HashMap<String, Bitmap> blist) {
	}

	/**
	 * Takes the display density that sizes the scene's buttons.
	 */
	public static void init(Context c) {
		density = c.getResources().getDisplayMetrics().density;
	}

	public void init(int w, int h) {
		width = w;
		height = h;
		butWidth = (int) (100 * density + 0.5f);
		butHeight = (int) (60 * density + 0.5f);
	}

	public void Pause() {
		bPaused = true;
	}

	List<String> getDrawKeys() {
		synchronized (drawList) {
			return new ArrayList<String>(drawList);
		}
	}

	/**
	 * Gives the touch to the top-most shown graphic under it.
	 */
	public void actionTouchDown(int x, int y) {
		List<String> keys = getDrawKeys();
		for (int i = keys.size() - 1; i >= 0; i--) {
			Graphics g = graphicsList.get(keys.get(i));
			if (g != null && g.isVisible && g.isHit(x, y)) {
				g.actionTouchDown(x, y);
				return;
			}
		}
	}
}
