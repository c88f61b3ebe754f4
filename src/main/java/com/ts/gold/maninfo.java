/*
 * Holds a single public string key and nothing else.
 */
package com.ts.gold;

public class maninfo 
{
	  public String key;
}
