package com.ts.roullete;

import com.ts.graphics.ButtonGraphics;
import com.ts.graphics.Graphics;

/**
 * One bet box of the table: its graphic, key, bet type and the chip placed on it.
 */
public class Buttoninfo {
	ButtonGraphics buttongrapics;
	String key;
	int isbettype; // payout type read by determineWin, -1 never takes bets
	boolean isposition; // true: chip centred, false: chip on the top-left corner
	boolean onoff = true; // true while the box has no chip
	int betAmount;
	boolean isclick; // true while a chip is on the box
	Graphics betIcon;
	String bitmapkey; // graphicsList key of the chip
	int buttonnumber;
	int onbuttoncolour; // 1 red number
}
