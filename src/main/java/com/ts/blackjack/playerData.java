/*
 * Reads and writes player rows (name, pid, credits) in a players table of the SQLite database
 * opened through DBHelper. It keeps an in-memory copy in listPlayers and recID. Each read or
 * insert rebuilds that copy through fillValues, which also sets the field id to the _id of the
 * last row read. updateScore writes to that id, so a load must come before it. Each method opens a
 * writable database and closes it itself, except addNewRecord when it is given a handle.
 */
package com.ts.blackjack;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.briverio.slotmachine7.free.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class playerData
{
	Context context; // activity context
	
	/**
	 * Overwritten for every row fillValues reads, so after loading several players it holds the
	 * last row's _id, not a chosen one.
	 */
	int id;
	public List <player> listPlayers=new ArrayList <player > ();
	/**
	 * Row _id values kept as strings, in the same order as listPlayers.
	 */
	List <String> recID=new ArrayList <String> ();
	String dbPath;
	
	/**
	 * Credits are stored as text and parsed back with Long.parseLong. Inserts and updates write
	 * stat as '0'.
	 */
	String CREATE_TABLE_PLAYERS = "create table players (_id integer primary key autoincrement, " +
			"name text not null, "+
			"pid text not null, "+
			"credits text not null, "+
			"stat integer);";

	public class player
	{
		public int id;
		public String name;
		public String pid;
		public long credits;
		public boolean isSelected;
		
		public player()
		{
			
		}
		
		/**
		 * Copy constructor that copies each field of pl.
		 */
		public player(player pl)
		{
			this.id=pl.id;
			this.name=pl.name;
			this.pid=pl.pid;
			this.credits=pl.credits;
			isSelected=pl.isSelected;
		}
	}

		public playerData(Context context1)
		{
			this.context=context1;
		}
		
		void fillValues(Cursor cur)
		{
			cur.moveToFirst();
			int numcols=cur.getColumnCount();
			// Both lists are cleared first, so each load replaces their contents instead of
			// appending.
			listPlayers.clear();
			recID.clear();
			while(cur.getPosition()<cur.getCount())
			{
				player pl=new player();
				for (int idx=0;idx<numcols;idx++) // column by column
				{
					String name=cur.getColumnName(idx);
					// Columns are matched by name, not position, so the column order of the table
					// does not matter. A credits value that is not a number makes parseLong throw.
					String val=cur.getString(idx);
					if(name.equalsIgnoreCase("name")) pl.name=val;
					else
					if(name.equalsIgnoreCase("pid")) pl.pid=val;
					else
					if(name.equalsIgnoreCase("credits")) pl.credits=Long.parseLong(val);
					else
					if(name.equalsIgnoreCase("_id")) { id=Integer.parseInt(val); pl.id=id; recID.add(val);}
				}
				listPlayers.add(pl);
				cur.moveToNext();
			}
		}
		
		public void getPlayer(String pid1)
		{
			DBHelper dbHelper = new DBHelper(context);
	        SQLiteDatabase retVal= dbHelper.getWritableDatabase();
			
			try
			{
				String query = "select * from players where pid=?";
			    Cursor cur=null;
			    try
			    {
			    	// pid is bound as a parameter, and the rows that match replace listPlayers.
			    	cur=retVal.rawQuery(query,new String [] { String.valueOf(pid1) });
			    	if(cur!=null)
			    		{
			    			fillValues(cur);
			    		}
			    }
			    catch(SQLiteException e)
			    {
			    	// The query is not run again. listPlayers keeps its earlier contents, and the
			    	// table is created for later calls. If it already exists, execSQL throws and
			    	// the outer catch absorbs it.
			    	retVal.execSQL(CREATE_TABLE_PLAYERS); // table missing, create it
			    }
				if(cur!=null) 
					cur.close();
			}
			catch(Exception e)
			{
	 
			}
			if(retVal!=null) retVal.close();
		}
		
		public void getPlayers()
		{
			DBHelper dbHelper = new DBHelper(context);
	        SQLiteDatabase retVal= dbHelper.getWritableDatabase();
			
			try
			{
				String query = "select * from players";
			    Cursor cur=null;
			    try
			    {
			    	cur=retVal.rawQuery(query,new String [0]);
			    	if(cur!=null)
			    		{
			    			fillValues(cur);
			    		}
			    }
			    catch(SQLiteException e)
			    {
			    	retVal.execSQL(CREATE_TABLE_PLAYERS); // table missing, create it
			    }
				if(cur!=null) 
					cur.close();
			}
			catch(Exception e)
			{
	 
			}
			if(retVal!=null) retVal.close();
		}
		
		/**
		 * With a null handle the method opens and closes its own database; a passed handle stays
		 * open for the caller. It reloads the whole table afterwards. Returns false when the insert
		 * failed.
		 */
		public boolean addNewRecord(SQLiteDatabase retVal, player pl)
		{
			boolean bHelperCreated=false, bAdded=false;
			if(retVal==null)
			{ // helper was not created (if db handle is not passed)
				bHelperCreated=true;
				DBHelper dbHelper = new DBHelper(context);
		        retVal= dbHelper.getWritableDatabase();
			}
	        
			String query = "select * from players";
		  	
         	retVal.beginTransaction();
         	
         	try
         	{
         		// Passing null for _id lets autoincrement assign it. The values are bound as
         		// strings in the order name, pid, credits, followed by stat.
         		retVal.execSQL("INSERT INTO players VALUES(null, ? , ?, ?, '0')",
         				new Object[] { String.valueOf(pl.name), String.valueOf(pl.pid), String.valueOf(pl.credits) });
         		retVal.setTransactionSuccessful();
         		bAdded=true;
         	}
         	catch(SQLiteException e)
         	{
         		
         	}
         	// endTransaction commits only if setTransactionSuccessful was reached. After a failed
         	// insert it rolls back, and the table is still reloaded below.
         	retVal.endTransaction();
         	
         	Cursor cur=retVal.rawQuery(query, new String[0]);
         	if(cur!=null)
			{
				fillValues(cur);
				cur.close(); // close cursor
			}
			if(bHelperCreated && retVal!=null) retVal.close(); // close database
			return bAdded;
		}

		/**
		 * The row updated is chosen by the field id (the last row fillValues read), not by pl.id.
		 * stat is reset to 0. Returns false when the update failed.
		 */
		public boolean updateScore(player pl)
		{
			DBHelper dbHelper = new DBHelper(context);
	        SQLiteDatabase retVal= dbHelper.getWritableDatabase();
	        boolean bSaved=false;
	        
	        try
	        {
	      			retVal.beginTransaction();
	                // name, pid and credits are bound. execSQL reports no row count, so an update
	                // that matches no row still returns true.
	                retVal.execSQL("UPDATE players SET "+"name=?, "+" pid=?, "+" stat='0', credits=?"
	                		+" where _id="+id+"",
	                		new Object[] { String.valueOf(pl.name), String.valueOf(pl.pid), String.valueOf(pl.credits) });
	                retVal.setTransactionSuccessful();
	                bSaved=true;
	        }
	        catch(Exception e)
	        {
	        	
	        }
	        if(retVal!=null)
					{
					retVal.endTransaction();
					retVal.close();
					}
	        return bSaved;
		}
		
		/**
		 * key is the _id of the row whose credits are overwritten. Returns false when the update
		 * failed.
		 */
		public boolean saveCredits(String crdts, int key)
		{
			DBHelper dbHelper = new DBHelper(context);
	        SQLiteDatabase retVal= dbHelper.getWritableDatabase();
	        boolean bSaved=false;
	        
	        try
	        {
	      			retVal.beginTransaction();
	                // crdts is stored as given, so it needs to be a decimal string that fillValues
	                // can parse back into a long.
	                retVal.execSQL("UPDATE players SET "+"credits=? where _id="+key+"",
	                		new Object[] { String.valueOf(crdts) });
	                retVal.setTransactionSuccessful();
	                bSaved=true;
	        }
	        catch(Exception e)
	        {
	        	
	        }
	        if(retVal!=null)
					{
					retVal.endTransaction();
					retVal.close();
					}
	        return bSaved;
		}
		
		public void deletePlayer(int key)
		{
			DBHelper dbHelper = new DBHelper(context);
	        SQLiteDatabase retVal= dbHelper.getWritableDatabase();
	        
	        try
	        {
	      			retVal.beginTransaction();
	                // Nothing is returned. A failure is swallowed and rolled back by
	                // endTransaction.
	                retVal.execSQL("DELETE FROM players where (_id="+key+")");
	                retVal.setTransactionSuccessful();
	        }
	        catch(Exception e)
	        {
	        	
	        }
	        if(retVal!=null)
					{
					retVal.endTransaction();
					retVal.close();
					}
		}
}
