package com.ts.blackjack;

/**
 * Holds the game states a blackjack player goes through; playerinfo starts each game at Bet.
 */
public class Blackjack
{
	public enum gamestatus { Bet }
}
