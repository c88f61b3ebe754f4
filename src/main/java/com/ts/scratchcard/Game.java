package com.ts.scratchcard;

/**
 * The player's balance, the ante charged per card and the state of the current card.
 */
public class Game {
	long totalcredit;
	int ante = 5;
	scratche.gamestatus status = scratche.gamestatus.Waiting;
}
