package com.ts.blackjack;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ts.bonusgames.R;

import java.util.ArrayList;
import java.util.List;

public class seatinfo
{
/**
 * Each new seat takes the next sequence number, shared across all seats.
 */
public seatinfo() { this.sequence=sequenceCount;  sequenceCount++; }
public TextView nameView;
public Button resultView;
public ImageView stateicon;
public List <ImageView> cards=new ArrayList <ImageView> ();
public String pid;
public String name;
public int seatState=EMPTY;

public static int EMPTY=0;
public static int OCCUPIED=1;
public static short sequenceCount=1;
public int sequence; // each new seat gets the next sequence

playerinfo player; // player that occupies this seat

/**
 * Clears state and hides card views but leaves the player link in place.
 */
public void reset()
{
seatState=EMPTY;

stateicon.setImageResource(R.drawable.black); // flat black icon then

	for(int j=0;j<cards.size();j++)
	{
		ImageView m1=cards.get(j);
		m1.setVisibility(View.INVISIBLE);
	}
} // end reset()

/**
 * Links seat and player both ways. cards must hold at least as many views as cardID has entries,
 * and cardID values are used directly as drawable resource ids.
 */
public void setPlayer(playerinfo plinf, boolean bShowCards)
{
	player=plinf; // this player is now in this seat
	seatState=OCCUPIED;
	player.seat=this;  // save and pass this data 
	stateicon.setImageResource(R.drawable.black); // flat black icon then
	int j;
	for(j=0;j<cards.size();j++)
	{
		ImageView m1=cards.get(j);
		m1.setVisibility(View.INVISIBLE);
	}
	
	for(j=0;j<player.cardID.size();j++)
	{
		ImageView m1=cards.get(j);
		if(bShowCards)
		m1.setImageResource(player.cardID.get(j));
		else
			m1.setImageResource(R.drawable.cardback);
		m1.setVisibility(View.VISIBLE);
	}
	
	resultView.setText("");
} // end setPlayer()
}
