package com.ts.scratchcard;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paytable row: its three cells, the symbol it pays for, the credits per ante, its row index and
 * the text view showing the payout.
 */
public class Paytable {
	List<Shape> shape = new ArrayList<Shape>();
	int imageid;
	int credits;
	int position;
	TextView tv;
}
