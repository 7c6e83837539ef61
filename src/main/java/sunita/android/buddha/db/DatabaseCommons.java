/*
 * Stores and reads bookmarks and display settings in the local SQLite database. Each static method
 * opens its own DatabaseHelper connection and closes it before returning. Bookmark calls take the
 * current verse number and language from Vars.read_counter and Vars.read_language, so callers set
 * those first. Settings writes use the font and size fields of Vars. Results come back as a return
 * value or, for getBookmarks, in Vars.list_bookmark, and most methods swallow exceptions, so a
 * failed write is silent.
 */
package sunita.android.buddha.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import sunita.android.buddha.global.Vars;

public class DatabaseCommons {


	/**
	 * Returns the verse number of a bookmark matching the current verse and language. When none
	 * exists, reading the first row of the empty cursor throws and the catch sets -99.
	 */
	public static int selectShlokID(Context context)
	{
		int shlok_id;
		SQLiteDatabase db=null;
		Cursor c=null;
	 	try {
		
  		DatabaseHelper dh=new DatabaseHelper(context);	
		db = dh.getReadableDatabase();    		
 		c=db.rawQuery("SELECT * FROM tblBookmark where ShlokNO="+Vars.read_counter+" AND Lang="+Vars.read_language,null);
 		c.moveToFirst();
    	    do {
    	    	shlok_id=Integer.parseInt( c.getString(c.getColumnIndex("ShlokNO")));   
    	     } while (c.moveToNext());
    	    
    	   
		   
	} catch (Exception e) {
		 shlok_id=-99;
		
	} finally {
		if(c!=null) c.close();
		if(db!=null) db.close();
	}
		return shlok_id;
		
	}

	public static void insertBookmark(Context context)
	{
	 	try {
		
  		DatabaseHelper dh=new DatabaseHelper(context);	
		SQLiteDatabase db = dh.getWritableDatabase();   
		// Nothing checks for an existing bookmark first, so repeated calls add duplicate rows for
		// the same verse and language.
		db.execSQL("INSERT INTO tblBookmark(ShlokNO ,Lang) Values ("+Vars.read_counter+","+Vars.read_language+")");
    	   db.close();
	} catch (Exception e) {
		
	}
		
	}

	public static void insertSetting(Context context)
	{
	 	try {
		
  		DatabaseHelper dh=new DatabaseHelper(context);	
		SQLiteDatabase db = dh.getWritableDatabase();    		
 		db.execSQL("INSERT INTO tblSetting(MarathiFont ,EnglishFont ,MarathiSize ,EnglishSize) Values (1,1,1,1)");
    	   db.close();
    			   
	} catch (Exception e) {
		
	}
		
	}

	public static void updateSetting(Context context)
	{
	 	try {
		
  		DatabaseHelper dh=new DatabaseHelper(context);	
		SQLiteDatabase db = dh.getWritableDatabase();    		
 		// Targets SettingID 1, the first row insertSetting creates in a fresh table; if that row
 		// is absent the update changes nothing.
 		db.execSQL("UPDATE tblSetting SET MarathiFont="+Vars.MarathiFont+",EnglishFont="+Vars.EnglishFont+",MarathiSize="+Vars.MarathiSize+",EnglishSize="+Vars.EnglishSize+" WHERE SettingID=1");
    	   db.close();

		   
	} catch (Exception e) {
		
	}
		
	}

	public static void deleteBookmark(Context context)
	{
	 	try {
		
  		DatabaseHelper dh=new DatabaseHelper(context);	
		SQLiteDatabase db = dh.getWritableDatabase();    		
 		// Removes every row for the current verse and language, duplicates included.
 		db.execSQL("DELETE FROM tblBookmark WHERE ShlokNO="+Vars.read_counter +" and Lang="+Vars.read_language);
    	   db.close();
		   
	} catch (Exception e) {
		
	}
		
	}


public static ArrayList<String> getAllBookmarks(Context context) {
		
    	String shlockID = "ShlokNO";
    	String Lang="Lang";
    	DatabaseHelper mDbHelper=new DatabaseHelper(context);	
		SQLiteDatabase db = mDbHelper.getReadableDatabase();    		

		String[] column = new String[] {shlockID,Lang };

		Cursor c = db.query("tblBookmark", column, null, null,
				null, null, null);

		ArrayList<String> arrayOfResult = new ArrayList<String>();

		int shlockNo = c.getColumnIndex("ShlokNO");
		int lang=c.getColumnIndex("Lang");
 		c.moveToFirst();
		
		try {
		while (!c.isAfterLast()) {
     			
				String result;
				// Language code 1 maps to Hindi text from string resource "s"+ShlokNO, and any
				// other code maps to English from "e"+ShlokNO. For example, ShlokNO 12 with Lang 1
				// gives "Hindi :" plus resource s12.
				if(c.getInt(lang)==1)
				{
					int textid=context.getResources().getIdentifier("s"+c.getString(shlockNo), "string", context.getPackageName());
					result="Hindi :"+context.getResources().getString(textid);}
				else
				{
					int textid=context.getResources().getIdentifier("e"+c.getString(shlockNo), "string", context.getPackageName());
					result="English :" +context.getResources().getString(textid);
				}
				
			arrayOfResult.add(result);
			c.moveToNext();
		}
		} finally {
		c.close();
		db.close();
		}
	
      
		return arrayOfResult;
		
		
	}


public static int[] getBookmarkID(Context context)
{
	int cnt=0;
	int [] temp; 
	int j=0;
 		DatabaseHelper dh=new DatabaseHelper(context);	
		SQLiteDatabase db = dh.getReadableDatabase();    		
 		Cursor c=db.rawQuery("SELECT BookMarkID FROM tblBookmark",null);
 		try {
 		// A first pass counts rows to size the array, then the cursor rewinds and a second pass
 		// fills it.
 		c.moveToFirst();
 	    do {
 	   	  cnt=cnt+1;
 	   } while (c.moveToNext());
 	  temp =  new int[cnt];
  	  j=0;
  	  c.moveToFirst();
   	  do {
  		 temp[j]=Integer.parseInt( c.getString(c.getColumnIndex("BookmarkID"))) ;
        	j=j+1;
   	  } while (c.moveToNext());
		return temp;
		} finally {
		c.close();
		db.close();
		}
 }

public static void getBookmarks(Context context)
{
	SQLiteDatabase db=null;
	Cursor c=null;
	 try {
 		
 		DatabaseHelper dh=new DatabaseHelper(context);
		db=dh.getReadableDatabase();
		c=db.rawQuery("SELECT * FROM tblBookmark",null);
		c.moveToFirst();
		// A new list replaces the old one before reading, so an empty table leaves it empty.
		// Vars._list_bookmark ends up holding the last row's map.
		Vars.list_bookmark = 
	 new ArrayList<HashMap<String,String>>();
	    do {
	    	Vars._list_bookmark=new HashMap<String,String>();
	    	Vars._list_bookmark.put("id",c.getString(c.getColumnIndex("ShlokNO")));
			Vars._list_bookmark.put("lang",c.getString(c.getColumnIndex("Lang")));
			Vars.list_bookmark.add(Vars._list_bookmark);
			   
	    
	     } while (c.moveToNext());
					
		
		} catch(Exception ez)
		{
		
		} finally {
			if(c!=null) c.close();
			if(db!=null) db.close();
		}
		
	
	
}



}
