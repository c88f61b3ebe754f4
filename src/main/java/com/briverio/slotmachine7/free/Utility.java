/*
 * Static strings shared by other classes; dbPath is copied into usageDB.dbPath before usageDB
 * values are read.
 */
package com.briverio.slotmachine7.free;

public class Utility {
	
	public static String dbPath = "/data/data/com.islot.freeslot7machine/databases/score1.sqlite";

	public static String dbName = "score1.sqlite";
	
	public static String gameName = "slot7";
	
	public static String supportID = "YOUR_SUPPORT_ID";
}
