/*
 * Checks DatabaseCommons against the stored tables: the settings row is read back with a raw
 * query, and bookmark ids are read back after a delete.
 */
package sunita.android.buddha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sunita.android.buddha.db.DatabaseCommons;
import sunita.android.buddha.db.DatabaseHelper;
import sunita.android.buddha.global.Vars;

@RunWith(RobolectricTestRunner.class)
public class DatabaseCommonsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private String firstSetting() {
		Cursor c = new DatabaseHelper(context).getReadableDatabase().rawQuery(
				"SELECT MarathiFont, EnglishFont, MarathiSize, EnglishSize FROM tblSetting WHERE SettingID=?",
				new String[] {"1"});
		// If no row has SettingID 1, moveToFirst returns false and the getInt calls fail the test.
		c.moveToFirst();
		String row = c.getInt(0) + "," + c.getInt(1) + "," + c.getInt(2) + "," + c.getInt(3);
		c.close();
		return row;
	}

	@Test
	public void settingsAreInsertedAsOnesThenUpdatedFromVars() {
		DatabaseCommons.insertSetting(context);
		// insertSetting writes 1 to every column; updateSetting then copies the four Vars fields
		// into the same row.
		assertEquals("1,1,1,1", firstSetting());
		Vars.MarathiFont = 2;
		Vars.EnglishFont = 3;
		Vars.MarathiSize = 18;
		Vars.EnglishSize = 16;
		DatabaseCommons.updateSetting(context);
		assertEquals("2,3,18,16", firstSetting());
	}

	@Test
	public void bookmarkIdsAreThoseOfTheStoredRows() {
		BookmarksActivityTest.bookmark(1, 5);
		BookmarksActivityTest.bookmark(2, 7);
		BookmarksActivityTest.bookmark(1, 9);
		Vars.read_language = 2;
		Vars.read_counter = 7;
		DatabaseCommons.deleteBookmark(context);
		// The three inserts take ids 1, 2 and 3; the delete matches language 2 and shlok 7 from
		// Vars, so only id 2 goes.
		assertArrayEquals(new int[] {1, 3}, DatabaseCommons.getBookmarkID(context));
	}
}
