package com.ts.utility;

/* Run counts of the games, kept in usageDB */
public class TiddaASUP {

	/**
	 * Adds one to the count stored under key (0 when the key is new).
	 */
	public static void updateRunCount(String key) {
		long n = Long.parseLong(usageDB.getValue(key, "0"));
		usageDB.updateValue(key, "" + (n + 1));
	}
}
