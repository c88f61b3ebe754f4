/*
 * Holds one playing card's numeric rank, its suit and its face text.
 */
package com.ts.bonusgames;

public class card {
	public int rank;
	public String suit;
	public String face;
	
}
