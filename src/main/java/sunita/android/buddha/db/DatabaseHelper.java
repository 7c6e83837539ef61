/*
 * Opens shlok.sqlite at schema version 1 and creates the bookmark and setting tables on first use.
 */
package sunita.android.buddha.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "shlok.sqlite";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
 
		// Bookmarks keep a verse number and language code under an autoincrement key, and settings
		// keep font and size codes for each language.
		db.execSQL("CREATE TABLE tblBookmark(BookmarkID "
				+ "INTEGER PRIMARY KEY AUTOINCREMENT, ShlokNO INTEGER " +
						",  Lang INTEGER)");
		
		db.execSQL("CREATE TABLE tblSetting(SettingID "
				+ "INTEGER PRIMARY KEY AUTOINCREMENT, MarathiFont INTEGER " +
						", EnglishFont INTEGER" +
						", MarathiSize INTEGER"+
						",  EnglishSize INTEGER)");
		
	}		
	
	
	

	/**
	 * Leaves existing tables unchanged when the version number rises.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	
}
