package com.ts.roullete;

/**
 * One history entry. Both fields are 1/0 flags.
 */
public class historyinfo {
	int numbercolour; // if 1 red number else if 0 black
	int isnumber; // if 1 number else colour
}
