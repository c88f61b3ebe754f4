package com.ts.scratchcard;

import android.widget.ImageView;

/**
 * One symbol cell of a paytable row.
 */
public class Shape {
	ImageView imageview;
}
