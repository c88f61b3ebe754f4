package com.ts.blackjack;

import android.app.Activity;
import android.widget.ImageView;

public class card
{
	public card()
	{
		
	}
	
	/**
	 * Looks up both image views in the activity's current layout; either is null if the id isn't
	 * found there.
	 */
	public card (Activity act, int cID, int cID1)
	{
		image=(ImageView)act.findViewById(cID);
		image1=(ImageView)act.findViewById(cID1);
	}

	int nIndex;
	public String face;
	public String suit;
	public int rank;
	public boolean bVisited; // tagging value that can be set to true or false.
	ImageView image;
	ImageView image1;
}
