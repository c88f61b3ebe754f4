package com.ts.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

/* A line of text drawn with its paint, its top at the position's top */
public class TextGraphics extends Graphics {
	public String text = "";
	public Paint mTextPaint;

	public TextGraphics(int x, int y, int w, int h, Paint p) {
		super(x, y, w, h, null);
		mTextPaint = p;
	}

	public void setText(String s) {
		text = s;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawText(text, position.left, position.top + mTextPaint.getTextSize(), mTextPaint);
	}
}
