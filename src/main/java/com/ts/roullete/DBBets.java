package com.ts.roullete;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.briverio.slotmachine7.free.DBHelper;

import java.util.Hashtable;

/**
 * The bets on the table, kept in the bets table of the app database so they are put back at the
 * next start. listBets holds the rows by betkey; each load replaces it.
 */
public class DBBets
{
	Context context;

	public Hashtable<String, bet> listBets = new Hashtable<String, bet>();

	String CREATE_TABLE_BETS = "create table bets (_id integer primary key autoincrement, " +
			"betkey text not null, " +
			"amount integer);";

	public class bet
	{
		public int id;
		public String betkey;
		public int amount;
	}

	public DBBets(Context context1)
	{
		this.context = context1;
	}

	/**
	 * Rows are read in _id order, so a key stored twice keeps its latest row.
	 */
	void fillValues(Cursor cur)
	{
		listBets.clear();
		cur.moveToFirst();
		while (cur.getPosition() < cur.getCount())
		{
			bet b = new bet();
			b.id = cur.getInt(cur.getColumnIndex("_id"));
			b.betkey = cur.getString(cur.getColumnIndex("betkey"));
			b.amount = cur.getInt(cur.getColumnIndex("amount"));
			listBets.put(b.betkey, b);
			cur.moveToNext();
		}
	}

	public void getBet()
	{
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase retVal = dbHelper.getWritableDatabase();
		try
		{
			Cursor cur = null;
			try
			{
				cur = retVal.rawQuery("select * from bets order by _id", new String[0]);
				fillValues(cur);
			}
			catch (SQLiteException e)
			{
				retVal.execSQL(CREATE_TABLE_BETS); // table missing, create it
			}
			if (cur != null)
				cur.close();
		}
		catch (Exception e)
		{
		}
		retVal.close();
	}

	/**
	 * With a null handle the method opens and closes its own database. It reloads listBets
	 * afterwards, so the new row is found by its key.
	 */
	public void addNewRecord(SQLiteDatabase retVal, bet b)
	{
		boolean bHelperCreated = false;
		if (retVal == null)
		{
			bHelperCreated = true;
			DBHelper dbHelper = new DBHelper(context);
			retVal = dbHelper.getWritableDatabase();
		}
		try
		{
			retVal.execSQL("INSERT INTO bets VALUES(null, ?, ?)", new Object[] { b.betkey, b.amount });
			Cursor cur = retVal.rawQuery("select * from bets order by _id", new String[0]);
			fillValues(cur);
			cur.close();
		}
		catch (SQLiteException e)
		{
		}
		if (bHelperCreated)
			retVal.close();
	}

	public void updatePBet(bet b)
	{
		execute("UPDATE bets SET betkey=?, amount=? where _id=?", new Object[] { b.betkey, b.amount, b.id });
	}

	public void deleteBet(int id)
	{
		execute("DELETE FROM bets where _id=?", new Object[] { id });
	}

	void execute(String sql, Object[] args)
	{
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase retVal = dbHelper.getWritableDatabase();
		try
		{
			retVal.execSQL(sql, args);
		}
		catch (SQLiteException e)
		{
		}
		retVal.close();
	}
}
