/*
 * Connects an Android View to a Scene. The first size change creates the scene, sizes it and
 * starts a thread that posts a redraw every 50 ms. Each draw paints the shown graphics in
 * draw-list order. Each touch down goes to the scene and redraws at once. pauseThread stops the
 * thread and pauses the scene, and resumeThread restarts both. destroyScene sets bThread first, so
 * no later start can run again.
 */
package com.ts.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Draws a Scene and hands it touches. The scene comes from getMainScene(): by default from
 * iGrView; a game's subclass gives its own. A refresh thread redraws while bThread is false.
 */
public class GraphicsView extends View {
	public static boolean bGameStarted = false;
	public static IGraphicsView iGrView;
	public static final int PORTRAIT = 1;
	public static int Orientation = PORTRAIT;

	public volatile boolean bThread = false;
	public Scene scene;
	Thread refreshThread;

	public GraphicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Scene.init(context);
	}

	protected Scene getMainScene() {
		return iGrView.getMainScene();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only the first size change builds a scene; later ones re-size the same scene through
		// init.
		if (scene == null)
			scene = getMainScene();
		scene.init(w, h);
		bGameStarted = true;
		startThread();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Scene s = scene;
		if (s == null)
			return;
		List<String> keys = s.getDrawKeys();
		for (String key : keys) {
			Graphics g = s.graphicsList.get(key);
			if (g != null && g.isVisible)
				g.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && scene != null) {
			scene.actionTouchDown((int) event.getX(), (int) event.getY());
			invalidate();
		}
		return true;
	}

	void startThread() {
		// This stops a second refresh thread from starting while one is alive, and stops any
		// thread from starting once destroyScene has set bThread.
		if (bThread || (refreshThread != null && refreshThread.isAlive()))
			return;
		refreshThread = new Thread() {
			@Override
			public void run() {
				while (!bThread && !isInterrupted()) {
					postInvalidate();
					try {
						sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		refreshThread.start();
	}

	public void pauseThread() {
		if (refreshThread != null) {
			// The interrupt breaks the 50 ms sleep, so the thread returns at once instead of
			// posting one more redraw.
			refreshThread.interrupt();
			refreshThread = null;
		}
		if (scene != null)
			scene.Pause();
	}

	public void resumeThread() {
		if (scene != null)
			scene.bPaused = false;
		startThread();
	}

	public void destroyScene() {
		bThread = true;
		pauseThread();
		scene = null;
	}
}
