/*
 * Drives the bookmarks screen the way the app reaches it under Robolectric. Bookmarks are stored
 * through DatabaseCommons and the shared Vars fields, and the screen is opened from the launched
 * menu. The tests then check its list rows, its option dialog and the intents it starts. Bookmarks
 * must be stored before open, since the list shown is the one present when the screen starts.
 * Language 1 rows read "Hindi" with s strings and language 2 rows read "English" with e strings.
 */
package sunita.android.buddha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sunita.android.buddha.db.DatabaseCommons;
import sunita.android.buddha.global.Vars;

@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {
	/** Stores a bookmark the way the reader does. */
	static void bookmark(int language, int shlok) {
		// insertBookmark is given only a context, so the language and shlok are handed over
		// through these shared fields and must be set first.
		Vars.read_language = language;
		Vars.read_counter = shlok;
		DatabaseCommons.insertBookmark(RuntimeEnvironment.getApplication());
	}

	static BookmarksActivity open() {
		return Screens.click(Screens.launch(), R.id.btn_bookmarks);
	}

	static ListView list(BookmarksActivity screen) {
		return screen.findViewById(R.id.list_bookmark);
	}

	static String row(BookmarksActivity screen, int position) {
		// Builds a fresh row view from the adapter (null convertView), so the check does not
		// depend on which rows the ListView has laid out.
		TextView row = list(screen).getAdapter().getView(position, null, list(screen)).findViewById(R.id.textView1);
		return row.getText().toString();
	}

	/** Picks a row, then "View" (0) or "Delete" (1). */
	static void pick(BookmarksActivity screen, int position, int action) {
		shadowOf(list(screen)).performItemClick(position);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
	}

	@Test
	public void listShowsOneRowPerBookmark() {
		bookmark(1, 5);
		bookmark(2, 7);
		BookmarksActivity screen = open();
		assertEquals(2, list(screen).getAdapter().getCount());
		assertEquals("Hindi :" + screen.getString(R.string.s5), row(screen, 0));
		assertEquals("English :" + screen.getString(R.string.e7), row(screen, 1));
	}

	@Test
	public void emptyListSaysSoAndOkGoesToMenu() {
		BookmarksActivity screen = open();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You don't have any Bookmark.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the dialog button posts to the main looper, so the screen has finished
		// before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		Screens.assertLeftFor(MainMenuActivity.class, screen);
	}

	@Test
	public void homeAndBackGoToMenu() {
		bookmark(1, 5);
		Screens.assertHomeAndBackGoToMenu(BookmarksActivityTest::open);
	}

	@Test
	public void viewOpensReaderAtTheBookmarkInItsLanguage() {
		bookmark(1, 5);
		bookmark(2, 7);
		// English was read last, so total_count was 182 before the Marathi bookmark is viewed.
		Screens.click(Screens.launch(), R.id.btn_english);
		BookmarksActivity screen = open();
		// Row 0 is the language 1 bookmark; its counter must read 5/33, not 5/182, so viewing it
		// has to reset the total for the bookmark's language.
		pick(screen, 0, 0);
		ReadShlokActivity reader = Screens.start(shadowOf(screen).getNextStartedActivity());
		ReadShlokActivityTest.assertShows(reader, "5/33", R.string.s5);

		screen = open();
		pick(screen, 1, 0);
		reader = Screens.start(shadowOf(screen).getNextStartedActivity());
		ReadShlokActivityTest.assertShows(reader, "7/182", R.string.e7);
	}

	@Test
	public void deleteRemovesTheRowAndShowsTheListAgain() {
		bookmark(1, 5);
		bookmark(2, 7);
		BookmarksActivity screen = open();
		pick(screen, 0, 1);
		assertEquals("Bookmark Deleted", ShadowToast.getTextOfLatestToast());
		// After a delete the screen starts a new copy of itself; starting that intent shows the
		// reloaded list with only the English row left.
		screen = Screens.start(shadowOf(screen).getNextStartedActivity());
		assertEquals(1, list(screen).getAdapter().getCount());
		assertEquals("English :" + screen.getString(R.string.e7), row(screen, 0));
	}
}
