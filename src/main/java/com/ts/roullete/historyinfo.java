package com.ts.roullete;

/**
 * One history entry: the drawn number and whether it is red.
 */
public class historyinfo {
	int numbercolour; // if 1 red number else if 0 black
	int number; // 0 to 36, or 40 for "00"
}
