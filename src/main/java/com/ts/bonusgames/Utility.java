package com.ts.bonusgames;

import android.content.Context;

/**
 * State shared by the bonus games: the score that lMiniGame loads and saves, and the app's
 * database path and display density.
 */
public class Utility {
	public static long lCredits = 500;
	public static boolean bSound = true;
	public static int nBet;
	public static long nGames;
	public static IMiniGameScore lMiniGame;
	public static String DBPath;
	public static String supportid = "YOUR_SUPPORT_ID";
	public static String gameName = "minigames";
	static float density = 1;

	public static void init(Context c) {
		DBPath = c.getDatabasePath("score1.sqlite").getPath();
		c.getDatabasePath("score1.sqlite").getParentFile().mkdirs();
		density = c.getResources().getDisplayMetrics().density;
	}

	/**
	 * n density-independent pixels in pixels.
	 */
	public static int getScaled(int n) {
		return (int) (n * density + 0.5f);
	}
}
