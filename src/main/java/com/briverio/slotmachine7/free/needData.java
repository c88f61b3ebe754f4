/*
 * Keeps an in-memory copy of the needs table. fillValues turns cursor rows into need objects in
 * listNeeds and keeps their ids in recID. getNeeds and getNeed reload the list from the whole
 * table or from one _id. addNewRecord, updateScore and deleteNeed change rows, and only
 * addNewRecord reloads the list afterwards. Each method opens its own connection through DBHelper
 * and closes it, except addNewRecord when it is given the caller's database.
 */
package com.briverio.slotmachine7.free;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

public class needData {

	/**
	 * Holds each row's _id as the text read from the cursor, in the same order as listNeeds.
	 */
	List<String> recID = new ArrayList<String>();
	/**
	 * Holds the _id of the last row that fillValues read.
	 */
	int id;
	String CREATE_TABLE_NEEDS, dbPath;

	public List<need> listNeeds;

	public class need {

		public need() {
		}

		public need(need pl) {
			this.id = pl.id;
			this.name = pl.name;
			this.games_played = pl.games_played;
			this.games_win = pl.games_win;
			this.games_draw = pl.games_draw;
			this.hands_played = pl.hands_played;

		}

		public int id;

		public String name;

		public int games_played, games_win, games_draw, hands_played;
	};

	public needData(Context c) {
		// Same schema as DBHelper's create statement; getNeed and getNeeds run it when their query
		// throws SQLiteException.
		CREATE_TABLE_NEEDS = "create table needs (_id integer primary key autoincrement, name text not null, games_played text not null, games_win text not null, games_draw text not null, hands_played text not null);";

		listNeeds = new ArrayList<need>();
		context = c;
	}

	Context context;

	/**
	 * Moves to the first row, then reads until getPosition reaches getCount. On an empty cursor
	 * moveToFirst leaves the position equal to the count (0), so both lists end up empty.
	 */
	void fillValues(Cursor cur) {
		cur.moveToFirst();
		int numcols = cur.getColumnCount();
		listNeeds.clear();
		recID.clear();
		while (cur.getPosition() < cur.getCount()) {
			String name, val;
			need pl = new need();
			for (int idx = 0; idx < numcols; idx++) {
				name = cur.getColumnName(idx);
				val = cur.getString(idx);
				// strip one leading space from stored values
				if (val.length() > 0 && val.charAt(0) == ' ') {
					// For example " 12" becomes "12" before it is parsed.
					val = val.substring(1);
				}

				// Columns are matched by name, not position, so column order does not matter, and
				// any column not listed here is ignored.
				if (name.equalsIgnoreCase("name")) {
					pl.name = val;

				} else if (name.equalsIgnoreCase("games_played")) {
					pl.games_played = Integer.parseInt(val);

				} else if (name.equalsIgnoreCase("games_win")) {
					pl.games_win = Integer.parseInt(val);

				} else if (name.equalsIgnoreCase("games_draw")) {
					pl.games_draw = Integer.parseInt(val);

				} else if (name.equalsIgnoreCase("hands_played")) {
					pl.hands_played = Integer.parseInt(val);

				} else if (name.equalsIgnoreCase("_id")) {
					// The parsed _id goes into both the record and the shared id field, and its
					// original text is added to recID.
					id = Integer.parseInt(val);
					pl.id = id;
					recID.add(val);
				}
			}
			listNeeds.add(pl);
			cur.moveToNext();
		}
	}

	/**
	 * Reloads listNeeds with at most the one row whose _id matches strID, which is bound as a
	 * query parameter. If the query throws SQLiteException, the table is created and the list
	 * keeps its previous contents.
	 */
	public void getNeed(String strID) {
		DBHelper db = new DBHelper(this.context);
		SQLiteDatabase sqldb = db.getWritableDatabase();

		try {
			String TableName = "needs";
			String query = "select * from " + TableName + " where _id=?";

			Cursor cur = null;
			try {
				cur = sqldb.rawQuery(query, new String[] { strID });
				if (cur != null)
					this.fillValues(cur);
			} catch (SQLiteException e) {

				sqldb.execSQL(CREATE_TABLE_NEEDS);
			}

			if (cur != null) {
				cur.close();
			}
		} catch (Exception e) {

		}
		{
			// This block follows the catch, so the connection is closed whether the query
			// succeeded or failed.
			if (sqldb != null) {
				sqldb.close();
			}
		}
	}

	/**
	 * Works like getNeed but reads every row of the table.
	 */
	public void getNeeds() {

		DBHelper db = new DBHelper(this.context);
		SQLiteDatabase sqldb = db.getWritableDatabase();

		try {
			String TableName = "needs";
			String query = "select * from " + TableName;

			Cursor cur = null;
			try {
				cur = sqldb.rawQuery(query, new String[] {});
				if (cur != null)
					this.fillValues(cur);
			} catch (SQLiteException e) {

				sqldb.execSQL(CREATE_TABLE_NEEDS);
			}

			if (cur != null) {
				cur.close();
			}
		} catch (Exception e) {
		}

		if (sqldb != null) {
			sqldb.close();
		}
	}
	
	
	/**
	 * Uses the caller's database and leaves it open; if null, opens its own and closes it at the
	 * end. Returns false when the insert failed, e.g. because the id is taken.
	 */
	public boolean addNewRecord(SQLiteDatabase sqldb,need pl) {

		// bHelperCreated records whether this method opened the database itself, so it closes only
		// a connection it owns.
		boolean bHelperCreated = false, bAdded = false;
		if (sqldb == null) {
			bHelperCreated = true;
			DBHelper db = new DBHelper(this.context);
			sqldb = db.getWritableDatabase();
		}

		{
			String TableName = "needs";
			String query = "select * from " + TableName;
			sqldb.beginTransaction();
			try {
				// Values go in by position, so pl.id becomes _id. If the insert throws,
				// setTransactionSuccessful is skipped and endTransaction rolls the insert back.
				sqldb.execSQL("INSERT INTO " + TableName + " VALUES(?,?,?,?,?,?)",
						new Object[] { pl.id, String.valueOf(pl.name), String.valueOf(pl.games_played),
								String.valueOf(pl.games_win), String.valueOf(pl.games_draw),
								String.valueOf(pl.hands_played) });
				sqldb.setTransactionSuccessful();
				bAdded = true;
			} catch (SQLiteException e) {
			}
			// endTransaction commits only when setTransactionSuccessful was reached.
			sqldb.endTransaction();

			// After every insert attempt, whether it succeeded or not, the whole table is reloaded
			// into listNeeds.
			Cursor cur = sqldb.rawQuery(query, new String[] {});

			if (cur != null) {
				this.fillValues(cur);
				cur.close();
			}
		}

		if (bHelperCreated) {
			if (sqldb != null) {
				sqldb.close();
			}
		}
		return bAdded;
	}


	/**
	 * Overwrites the name and counters of the row whose _id equals pl.id; if no row matches,
	 * nothing changes. Exceptions are swallowed and leave the transaction unmarked, so it rolls
	 * back. listNeeds is not refreshed.
	 */
	public void updateScore(need pl){
		DBHelper db = new DBHelper(this.context);
		SQLiteDatabase sqldb = db.getWritableDatabase();

		try {
			sqldb.beginTransaction();
			
			sqldb.execSQL("UPDATE needs SET name=?, games_played=?,games_win=?,games_draw=?,hands_played=? where _id=?",
					new Object[] { String.valueOf(pl.name), String.valueOf(pl.games_played),
							String.valueOf(pl.games_win), String.valueOf(pl.games_draw),
							String.valueOf(pl.hands_played), pl.id });

			sqldb.setTransactionSuccessful();

		} catch (Exception e) {	
		}
		
		if (sqldb != null) {
			sqldb.endTransaction();
			sqldb.close();
		}

	}
	
	public void deleteNeed(int nid){
		DBHelper db = new DBHelper(this.context);
		SQLiteDatabase sqldb = db.getWritableDatabase();
		try {
			sqldb.beginTransaction();
			// nid is an int, so the concatenated SQL contains only digits and possibly a minus
			// sign.
			sqldb.execSQL("DELETE FROM needs where (_id="+nid+")");

			sqldb.setTransactionSuccessful();

		} catch (Exception e) {
			
		}
		
		if (sqldb != null) {
			sqldb.endTransaction();
			sqldb.close();
		}
	}
}
