/*
 * Stores one free game's unique id, icon id and description, all set once by the constructor.
 */
package com.ts.bonusgames;

class freeGame
{
  	public int id;
		
	public int iconid;
	
	public String description;
	
	public freeGame(int nuniqueid, int nid, String desc)
	{
		id = nuniqueid;
		iconid = nid;
		description = desc;
	}
}
