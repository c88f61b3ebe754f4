/*
 * Holds one blackjack player's state for a round: bet, credits, seat, and cards dealt as ids into
 * a card table. It also scores a hand from those ids. getHandSum counts each ace as 11 and lowers
 * it to 1 when the total passes 21. isBlackJack checks for a two-card hand worth 21.
 */
package com.ts.blackjack;

import com.ts.social.basePlayerInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class playerinfo extends basePlayerInfo
{
public boolean isBet;
public List <Integer> cardID=new ArrayList <Integer> ();
public short rounds;
public int bet;
public String cds[];
public int credits;
public int totalbet;
public int sequence;
public seatinfo seat;
public Blackjack.gamestatus status;
public int nInsurance;
public playerData.player dbPlayer; // player data in database

public static short sequenceCount=1;
	

    public playerinfo()
    {
    	rounds=0;
    	bet=0;
    	credits=500; // start with 500 credits
    	isBet=false; // not bet at first
    	 nInsurance=0;
 		dbPlayer=null;
 		totalbet=0;
 		rounds=0;
 		cardID.clear();
 		// Each new instance takes the next value of the shared static counter, so sequence numbers
 		// follow the order of creation.
 		this.sequence=sequenceCount;
 		sequenceCount++;
    }
    
    public void reset()
    {
    	status=Blackjack.gamestatus.Bet; // this player needs to bet
		isBet=false;
		rounds=0; // reset rounds for every game
		bet=0;
    }
    
    public static boolean isBlackJack(playerinfo pInf,Hashtable<Integer, card> deck)
    {
    	boolean bBlackJack=false;
		if(pInf.cardID.size()==2)
		{
			card cd1=deck.get(pInf.cardID.get(0));
			card cd2=deck.get(pInf.cardID.get(1));
			if(getHandSum(pInf,deck)==21  && cd1.rank!=8 && cd2.rank!=8)
				bBlackJack=true;
		}
		return bBlackJack;
    }
    
    public static int getHandSum(playerinfo pInf, Hashtable<Integer,card> deck)
	{
		int aceCounter=0;
		int Sum=0;
		for(int i=0;i<pInf.cardID.size();i++)
		{
			card cd=deck.get(pInf.cardID.get(i));
			if(cd.face.compareTo("Ace")==0)
			{
				aceCounter++;
				Sum+=11;
				if(Sum> 21){ Sum-=10; aceCounter--; }
			}
			else
			 if(cd.rank>9)
				Sum+=10;
			 else
				 Sum+=(cd.rank+1); // rank is zero based
			
			// Example: a ten-value card and then a 6 give 16. An ace raises that to 27, which is
			// reduced to 17.
			if(Sum>21 && aceCounter>0) { Sum-=10; aceCounter--; }
		}
		
		return Sum;
			
	}
}
