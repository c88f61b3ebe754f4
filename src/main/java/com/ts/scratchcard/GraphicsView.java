package com.ts.scratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ts.bonusgames.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The scratch card: the nine symbols of scratche.imageid in a 3x3 grid, each under a film cell of
 * scratchFilm while that cell is visible. Touching a cell while bPlay scratches its film off.
 * scratche changes the film and the symbols without telling the view, so it redraws by itself.
 */
public class GraphicsView extends View {

	public static class shape {
		public boolean bVisible = true;
	}

	public static List<shape> scratchFilm = new ArrayList<shape>();
	public static boolean bPlay;
	public static boolean bGameOver;

	HashMap<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
	Rect cell = new Rect();

	public GraphicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// a new card view starts covered
		scratchFilm.clear();
		for (int i = 0; i < 9; i++)
			scratchFilm.add(new shape());
	}

	Bitmap getBitmap(int id) {
		Bitmap b = bitmaps.get(id);
		if (b == null) {
			b = BitmapFactory.decodeResource(getResources(), id);
			bitmaps.put(id, b);
		}
		return b;
	}

	void cellRect(int i) {
		int w = getWidth() / 3, h = getHeight() / 3;
		cell.set((i % 3) * w, (i / 3) * h, (i % 3 + 1) * w, (i / 3 + 1) * h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < 9; i++) {
			cellRect(i);
			if (i < scratche.imageid.size())
				canvas.drawBitmap(getBitmap(scratche.imageid.get(i)), null, cell, null);
			if (i < scratchFilm.size() && scratchFilm.get(i).bVisible)
				canvas.drawBitmap(getBitmap(R.drawable.film), null, cell, null);
		}
		postInvalidateDelayed(100);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int a = event.getAction();
		if (bPlay && getWidth() > 0 && getHeight() > 0
				&& (a == MotionEvent.ACTION_DOWN || a == MotionEvent.ACTION_MOVE)) {
			int col = (int) (event.getX() * 3 / getWidth());
			int row = (int) (event.getY() * 3 / getHeight());
			if (col >= 0 && col < 3 && row >= 0 && row < 3 && row * 3 + col < scratchFilm.size()) {
				scratchFilm.get(row * 3 + col).bVisible = false;
				invalidate();
			}
		}
		return true;
	}
}
