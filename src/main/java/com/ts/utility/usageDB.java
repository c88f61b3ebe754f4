package com.ts.utility;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Key/value settings kept in a table of the database file at dbPath, which callers set first.
 */
public class usageDB {

	public static String dbPath;

	static SQLiteDatabase open() {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
		db.execSQL("create table if not exists usage (key text primary key, value text not null)");
		return db;
	}

	/**
	 * The stored value of key, or def when the key is absent.
	 */
	public static String getValue(String key, String def) {
		SQLiteDatabase db = open();
		try {
			Cursor cur = db.rawQuery("select value from usage where key=?", new String[] { key });
			try {
				return cur.moveToFirst() ? cur.getString(0) : def;
			} finally {
				cur.close();
			}
		} finally {
			db.close();
		}
	}

	public static void updateValue(String key, String value) {
		SQLiteDatabase db = open();
		try {
			ContentValues cv = new ContentValues();
			cv.put("key", key);
			cv.put("value", value);
			db.insertWithOnConflict("usage", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
		} finally {
			db.close();
		}
	}
}
