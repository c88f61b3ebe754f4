package com.ts.blackjack;

/**
 * Hand checks that expect five cards per hand in ascending rank order, as left by sortHands.
 */
public class gamblingStation
{
	static int card_tally;
	/**
	 * Each check that finds a hand leaves its deciding card here for getCard, so read it before
	 * running another check.
	 */
	static card temp_card;  // card variable used to assign temporary value and return back to the field.
	static card getCard()
	{
		return temp_card;
	}
	
// sort each player's hand by rank with a bubble sort
	static void sortHands(card[][] pl_hand, int pl_total)
	{
		for(int pl=0;pl<pl_total;pl++)
		{
			for(int pass=0;pass<4;pass++)  // 5 cards, 4 passes to do bubble sort
			{
				for(int i=0;i<4;i++) // always compare hand slot X with X+1
				{
					if(pl_hand[pl][i].rank > pl_hand[pl][i+1].rank)  // greater to move right and smaller move left
					{  // swap and keep comparing
					temp_card=pl_hand[pl][i];
					pl_hand[pl][i]=pl_hand[pl][i+1];
					pl_hand[pl][i+1]=temp_card;
					}
				}
			}
		}
	}
	
	static void determineHighCard(card[][] pl_hand, int pl_index)
	{  
		// Only correct after sortHands, when slot 4 holds the highest rank.
		temp_card=pl_hand[pl_index][4]; // high card from the last slot at the end of the hand
	}
	
	/**
	 * Takes the first adjacent equal ranks, so in a sorted hand this is the lowest pair.
	 */
	static boolean determinePair(card[][] pl_hand, int pl_index)
	{ // check for pair
		boolean hand_found=false; // initially hand not found
		for(int i=0;i<4;i++)  // 5 cards, 4 possible pairs
		{
			if(pl_hand[pl_index][i].rank==pl_hand[pl_index][i+1].rank)
				{ // hand found, end loop 
				   temp_card=pl_hand[pl_index][i];  // use left card
					hand_found=true;					
					break;
				}
			// continue looping and match i and i+1
		}
		return hand_found;
	}
	
	/**
	 * In a sorted hand the single odd card sits at slot 4, 0 or 2, giving these three layouts. The
	 * stored card comes from the higher pair. Full houses and four of a kind also match.
	 */
	static boolean determineTwoPair(card[][] pl_hand, int pl_index)
	{ // check for two pair
		boolean hand_found=false; // initially hand not found	
		// try various combinations, first with 0-1 and 2-3
		if(pl_hand[pl_index][0].rank==pl_hand[pl_index][1].rank && pl_hand[pl_index][2].rank==pl_hand[pl_index][3].rank )
		{
			temp_card=pl_hand[pl_index][2];
			hand_found=true;
		}
		else
			if(pl_hand[pl_index][1].rank==pl_hand[pl_index][2].rank  && pl_hand[pl_index][3].rank==pl_hand[pl_index][4].rank )
			{ // try second pair combination 1-2 and 3-4
				temp_card=pl_hand[pl_index][3];
				hand_found=true;
			}
			else
				{ // try third pair cmbination 0-1 and 3-4
					if(pl_hand[pl_index][0].rank==pl_hand[pl_index][1].rank  && pl_hand[pl_index][3].rank==pl_hand[pl_index][4].rank)
					{
						temp_card=pl_hand[pl_index][3];
						hand_found=true;
					}
				}
		return hand_found;
	}

	/**
	 * The tally restarts for runs beginning at slots 0, 1 and 2, and counts at most three equal
	 * ranks, so four of a kind also returns true here.
	 */
	static boolean determineThreeOfAKind(card[][] pl_hand, int pl_index)
	{// check for three of a kind, index 0-1-2, 1-2-3, 2-3-4
		boolean hand_found=true;
		card_tally=1;
		for(int pass=0;pass<3;pass++) // 5 cards, 3 possible matches
		{ // check the cards on each pass
			if(pass>0) { card_tally=1; }
			for(int i=1;i<3;i++) // compare with the next two cards
			{
				if(pl_hand[pl_index][pass].rank==pl_hand[pl_index][pass+i].rank)
					card_tally++; // count similar cards
				else
				{
					break; // exit loop if no match
				}
			}
			if(card_tally==3)
			{
				temp_card=pl_hand[pl_index][pass]; // card1 - left card
				break;
			}
		}
		if (card_tally==3) { hand_found=true; } else { hand_found=false; }
		return hand_found;
	}
	
	static boolean determineStraight(card[][] pl_hand, int pl_index)
	{
		boolean hand_found=true;
		card_tally=1;
		// A run of five upward from a rank above 9 would pass 13, so only lower starts are
		// counted.
		if(pl_hand[pl_index][0].rank<=9)
		{
		for(int i=0;i<4;i++)  // 5 cards, count consecutive ranks
			{
				if(pl_hand[pl_index][i].rank==pl_hand[pl_index][i+1].rank-1)
					{
						card_tally++; // count each sequence pair
					}
				else
					{
						break; // exit loop at the first gap
					}
			}
		}
		if (card_tally==5) temp_card=pl_hand[pl_index][4]; // select last card if there is a straight
		// Wrap case: sorted ranks 1,2,3,4,13 start the tally at 2 for the 13-to-1 link, add 3 for
		// 1-2-3-4 to reach 5, and take slot 3 (rank 4) as high card.
		if(card_tally<5 && pl_hand[pl_index][4].rank==13 && pl_hand[pl_index][0].rank==1)
		{
			card_tally=2; // highest card wraps around to the low end of the straight
			for(int i=0;i<4;i++)  // 5 cards, count consecutive ranks
			{
				if(pl_hand[pl_index][i].rank==pl_hand[pl_index][i+1].rank-1)
					{
						card_tally++; // count each sequence pair
					}
				else
					{
						break; // exit loop at the first gap
					}
			}
			if (card_tally==5) temp_card=pl_hand[pl_index][3];
		}
		if (card_tally==5) { hand_found=true;} else { hand_found=false; }
		return hand_found;
	}
	
	static boolean determineFlush(card[][] pl_hand, int pl_index)
	{
		boolean hand_found=true;
		card_tally=1;
		// Stops at the first suit that differs from slot 0, ignoring letter case.
		for(int i=1;i<5;i++)  // 5 cards, compare with first card's symbol
		{
			if(pl_hand[pl_index][0].suit.equalsIgnoreCase(pl_hand[pl_index][i].suit))
				{
				   card_tally++; // 5 symbal count adds up then exit loop
				}
			else
				{
					break; // exit loop if card symbols are different
				}
		}
		if (card_tally==5) { hand_found=true; } else { hand_found=false; }
		return hand_found;
	}
	
	static boolean determineFullHouse(card[][] pl_hand, int pl_index)
	{
		boolean hand_found=false; // initially hand not found
		// Sorted full house is either triple then pair, or pair then triple. The stored card is
		// always from the triple (slot 0 or slot 3).
		if(pl_hand[pl_index][0].rank==pl_hand[pl_index][1].rank && pl_hand[pl_index][1].rank==pl_hand[pl_index][2].rank && pl_hand[pl_index][3].rank==pl_hand[pl_index][4].rank)
			{
				temp_card=pl_hand[pl_index][0];
				hand_found=true;
			}
		else
			if(pl_hand[pl_index][0].rank==pl_hand[pl_index][1].rank && pl_hand[pl_index][2].rank==pl_hand[pl_index][3].rank && pl_hand[pl_index][3].rank==pl_hand[pl_index][4].rank)
				{
					temp_card=pl_hand[pl_index][3];
					hand_found=true;
				}
		return hand_found;
	}
	
	static boolean determineFourOfAKind(card[][] pl_hand, int pl_index)
	{	// index 0,1 and 2
		boolean hand_found=true;
		card_tally=1;
		// In a sorted hand four equal ranks can only start at slot 0 or 1.
		for(int pass=0;pass<2;pass++) // 2 passes, 0,1 and 2
		{ // check the cards on each pass
			if(pass>0) { card_tally=1; }
			for(int i=1;i<4;i++) // check 4 cards
			{
				if(pl_hand[pl_index][pass].rank==pl_hand[pl_index][pass+i].rank)
					card_tally++; // count similar cards
				else
					{ break; } // exit loop if no match
			}
			if(card_tally==4)
			{ // 4 matched cards found - use card left card
				temp_card=pl_hand[pl_index][pass]; // card1 - left card
				break;
			}
		}
		if (card_tally==4) { hand_found=true; } else { hand_found=false; }
		return hand_found;
	}
}
