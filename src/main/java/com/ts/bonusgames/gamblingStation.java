package com.ts.bonusgames;

//holds the logic used in the poker game

public class gamblingStation
{

	static int cardtally;
	/**
	 * Last card recorded by a successful check; sortHands also swaps through it, and failed checks
	 * leave it unchanged.
	 */
	static card tempcard = null;
	
		// returns the card recorded by the last hand check
	static card getCard()
	{
		return tempcard;
	}
	
		
		
	/**
	 * Sorts the first pl_total hands ascending by rank. Each hand needs five non-null cards, and
	 * every check assumes this order.
	 */
	static void sortHands(card[][] hand, int pl_total)
	{
		
			for(int pl=0; pl < pl_total; pl++)
			{
				//if this were a larger set an optimizing exchange sort could be used
				//here, a simple "bubble" sort works since the set is always 5 elements
				//bubbling to the right side of the array
				for(int pass=0; pass < 4; pass++)
				{
					for(int i=0; i < 4; i++)
					{
						if(hand[pl][i].rank > hand[pl][i+1].rank)
						{
							tempcard = hand[pl][i];
							hand[pl][i] = hand[pl][i+1];
							hand[pl][i+1] = tempcard;
						}
					}
				}
			
				
				
			}
	}
	
	
	static void determineHighCard(card[][] hand, int index)
	{
			//high card assigned to card with highest rank after sorting
			tempcard = hand[index][4];
	}
	
	static boolean determinePair(card[][] hand, int index)
	{
			//assume false until proven wrong
			boolean hand_found = false;
		
			for(int i=0; i < 4; i++)
			{
				// Finds the lowest pair. This is also true for stronger hands, so test those
				// first.
				if(hand[index][i].rank == hand[index][i+1].rank)
				{
					hand_found = true;
					tempcard = hand[index][i];
					break;
				}
			}
			return hand_found;
	}
	
		/**
		 * Also true for a full house and four of a kind. Records the higher pair.
		 */
		static boolean determineTwoPair(card[][] hand, int index)
	{
		boolean hand_found = false;
		
			//there are only 3 positions for the two pairs to be
			//in
			//the highest card of a two pair is associated with the hand
			
			if(hand[index][0].rank == hand[index][1].rank &&
			   hand[index][2].rank == hand[index][3].rank)
			{
				tempcard = hand[index][2];
				hand_found = true;
			}//end if
			else if(hand[index][1].rank == hand[index][2].rank &&
							hand[index][3].rank == hand[index][4].rank)
			{
				tempcard = hand[index][3];
				hand_found = true;
			}//end if
			else if(hand[index][0].rank == hand[index][1].rank &&
							hand[index][3].rank == hand[index][4].rank)
			{
				tempcard = hand[index][3];
				hand_found = true;
			}//end if
		
		return hand_found;
			
	}//end method determineTwoPair
	
	
	/**
	 * Tries runs of three from positions 0 to 2; e.g. 3,5,5,5,9 matches on pass 1. Also true for
	 * four of a kind.
	 */
	static boolean determineThreeOfAKind(card[][] hand, int index)
	{
		cardtally = 1;
		
		for(int pass=0; pass < 3; pass++)
		{
			if(pass > 0)
			{
					cardtally = 1;
			}
						
			for(int i=1; i < 3; i++)
			{
					if(hand[index][pass].rank == hand[index][pass + i].rank)
					{
					  cardtally++;
					}//end if
					else
					{
						break;
					}//end else
			}//end for i
			
			if(cardtally == 3)
			{
				 tempcard = hand[index][pass];
				 break;
			}//end if
			
			 
		}//end for pass
		
		return cardtally == 3;
	}//end method determineThreeOfAKind
	
	static boolean determineStraight(card[][] hand, int index)
	{
		cardtally = 1;
		
		// A lowest rank above 9 cannot begin five in a row ending at or below 13.
		if(hand[index][0].rank <= 9)
		{
			
			for(int i=0; i < 4; i++)
			{
			 	  if(hand[index][i].rank == hand[index][i+1].rank - 1)
						cardtally += 1;
					else
						break;
			}//end for i
		}//end if rank at most 9
		
		if(cardtally == 5)
		{
				tempcard = hand[index][4];
		}//end if
		
		if(cardtally < 5)
		{
			//check for a low-ace straight
			if(hand[index][4].rank == 13 &&
				 hand[index][0].rank == 1)
			{
				 // Rank 13 counts below rank 1, so the tally starts at 2; 1,2,3,4,13 reaches 5 and
				 // records the 4.
				 cardtally = 2;
				 
				 for(int i =0; i < 4; i++)
				 {
	     			if(hand[index][i].rank == hand[index][i+1].rank - 1)
						cardtally += 1;
					else
						break;
				 }//end for
			
				 if(cardtally == 5)
				 {
					 tempcard = hand[index][3];
				 }
				 
			}//end if A to whatever
		}//end inner if
		
		return cardtally == 5;
	}//end method determineStraight()
	
	/**
	 * Records no card, so getCard keeps its previous value.
	 */
	static boolean determineFlush(card[][] hand, int index)
	{
		cardtally = 1;
		
		for(int i=1; i < 5; i++)
		{
				if(hand[index][0].suit.equalsIgnoreCase(hand[index][i].suit))
				{
					cardtally++;
				}//end if
				else
				{
					break;
				}//end else
		}//end for i
		
		return cardtally == 5;
		
	}//end method determineFlush()
	
	/**
	 * Matches AAABB or AABBB and records a card of the three.
	 */
	static boolean determineFullHouse(card[][] hand, int index)
	{
		boolean hand_found = false;
			
			//check if first three cards make a three of a kind
			if(hand[index][0].rank == hand[index][1].rank && 
				 hand[index][1].rank == hand[index][2].rank &&
				 hand[index][3].rank == hand[index][4].rank)
			{
				 tempcard = hand[index][0];
				 hand_found = true;
			}//end if first
			else
				//if not first three, try last three
				if(hand[index][0].rank == hand[index][1].rank &&
					 hand[index][2].rank == hand[index][3].rank &&
					 hand[index][3].rank == hand[index][4].rank)
					{
						tempcard = hand[index][3];
						hand_found = true; 
					}//end else if
		
		return hand_found;
		
	}//end method determineFullHouse
	
	
	/**
	 * A run of four can start only at position 0 or 1.
	 */
	static boolean determineFourOfAKind(card[][] hand, int index)
	{
		cardtally = 1;
		
		for(int pass=0; pass < 2; pass++)
		{
			if(pass > 0)
				cardtally = 1;
			
			
			for(int i=1; i < 4; i++)
			{
				if(hand[index][pass].rank == hand[index][pass+i].rank)
					cardtally++;
				else
					break;
			}//end for i
			
			if(cardtally == 4)
			{
				tempcard = hand[index][pass];
				break;
			}//end if
			
		}//end for pass
		
		return cardtally == 4;
		
	}//end method determineFourOfAKind
	
	
	
			
}//end class
