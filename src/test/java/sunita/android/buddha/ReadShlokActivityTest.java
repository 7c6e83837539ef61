/*
 * Exercises the shlok reader opened from the menu's Marathi or English button. The tests cover the
 * counter text (index/last index), the shown string, paging by buttons, swipes and the jump list,
 * bookmark toggling, sharing and the ad row. Marathi runs 0 to 33 over s0..s33 and English runs 0
 * to 182 over e0..e182, and every move must stay inside those bounds. Gestures are built by hand
 * and passed straight to onGesturePerformed.
 */
package sunita.android.buddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import sunita.android.buddha.db.DatabaseCommons;

@RunWith(RobolectricTestRunner.class)
public class ReadShlokActivityTest {
	static ReadShlokActivity open(int language) {
		// The argument is a menu button id, R.id.btn_marathi or R.id.btn_english, not a language
		// number; each call starts a fresh menu and reader.
		return Screens.click(Screens.launch(), language);
	}

	static void assertShows(ReadShlokActivity reader, String counter, int text) {
		assertEquals(counter, Screens.text(reader, R.id.txt_counter));
		assertEquals(reader.getString(text), Screens.text(reader, R.id.test));
	}

	static int icon(ReadShlokActivity reader) {
		// Robolectric records which drawable resource the background was built from: bookmark_over
		// on a shlok without a bookmark, bookmark once one is stored.
		return shadowOf(reader.findViewById(R.id.btn_bookmark).getBackground()).getCreatedFromResId();
	}

	static Gesture swipe(float fromX, float toX) {
		ArrayList<GesturePoint> points = new ArrayList<GesturePoint>();
		// Ten points are evenly spaced from fromX to toX at y 300, 15 ms apart; for 500 to 60 the
		// second point is 500 - 440/9, about 451.1, and the last is exactly 60.
		for (int i = 0; i < 10; i++)
			points.add(new GesturePoint(fromX + (toX - fromX) * i / 9, 300, 100 + 15 * i));
		Gesture gesture = new Gesture();
		gesture.addStroke(new GestureStroke(points));
		return gesture;
	}

	@Test
	public void marathiOpensAtFirstShlokInMangal() {
		ReadShlokActivity reader = open(R.id.btn_marathi);
		assertShows(reader, "0/33", R.string.s0);
		TextView text = reader.findViewById(R.id.test);
		// Under Robolectric the typeface's family name is the asset path it was loaded from.
		assertEquals("fonts/mangal.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void englishOpensAtFirstShlok() {
		assertShows(open(R.id.btn_english), "0/182", R.string.e0);
	}

	@Test
	public void nextAndPreviousStayWithinBounds() {
		ReadShlokActivity reader = open(R.id.btn_marathi);
		reader.findViewById(R.id.btn_prev).performClick();
		assertShows(reader, "0/33", R.string.s0);
		reader.findViewById(R.id.btn_next).performClick();
		assertShows(reader, "1/33", R.string.s1);
		// Moving forward sets an animation on the shlok view.
		assertNotNull(reader.findViewById(R.id.main_shlok).getAnimation());
		reader.findViewById(R.id.btn_prev).performClick();
		assertShows(reader, "0/33", R.string.s0);

		reader.findViewById(R.id.txt_counter).performClick();
		// Jumps to the last Marathi shlok so that the next press checks the upper bound.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(33);
		reader.findViewById(R.id.btn_next).performClick();
		assertShows(reader, "33/33", R.string.s33);
	}

	@Test
	public void swipesStepLikeNextAndPrevious() {
		ReadShlokActivity reader = open(R.id.btn_english);
		// A right-to-left swipe advances like next, a left-to-right swipe steps back, and at shlok
		// 0 a backward swipe changes nothing.
		reader.onGesturePerformed(null, swipe(500, 60));
		assertShows(reader, "1/182", R.string.e1);
		reader.onGesturePerformed(null, swipe(60, 500));
		assertShows(reader, "0/182", R.string.e0);
		reader.onGesturePerformed(null, swipe(60, 500));
		assertShows(reader, "0/182", R.string.e0);
	}

	@Test
	public void counterListsEveryShlokOfTheLanguage() {
		ReadShlokActivity reader = open(R.id.btn_marathi);
		reader.findViewById(R.id.txt_counter).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// There are 34 entries because the labels run from 0 through 33 inclusive; English has
		// 183.
		assertEquals(34, dialog.getListView().getAdapter().getCount());
		shadowOf(dialog).clickOnItem(5);
		assertShows(reader, "5/33", R.string.s5);

		reader = open(R.id.btn_english);
		reader.findViewById(R.id.txt_counter).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter labels = dialog.getListView().getAdapter();
		assertEquals(183, labels.getCount());
		assertEquals("182", labels.getItem(182).toString());
		shadowOf(dialog).clickOnItem(182);
		assertShows(reader, "182/182", R.string.e182);
	}

	@Test
	public void bookmarkTogglesTheShownShlok() {
		ReadShlokActivity reader = open(R.id.btn_marathi);
		assertEquals(R.drawable.bookmark_over, icon(reader));
		reader.findViewById(R.id.btn_bookmark).performClick();
		assertEquals(R.drawable.bookmark, icon(reader));
		// selectShlokID reads back 0, the index of the shlok just bookmarked.
		assertEquals(0, DatabaseCommons.selectShlokID(reader));

		// A new Marathi reader at shlok 0 shows the bookmark but the English one does not, so
		// bookmarks are kept per language.
		assertEquals(R.drawable.bookmark, icon(open(R.id.btn_marathi)));
		assertEquals(R.drawable.bookmark_over, icon(open(R.id.btn_english)));

		reader = open(R.id.btn_marathi);
		reader.findViewById(R.id.btn_bookmark).performClick();
		assertEquals(R.drawable.bookmark_over, icon(reader));
		// A second click on a bookmarked shlok removes the stored row, leaving none.
		assertTrue(DatabaseCommons.getAllBookmarks(reader).isEmpty());
	}

	@Test
	public void shareSendsTheShownText() {
		ReadShlokActivity reader = open(R.id.btn_english);
		reader.findViewById(R.id.read_share).performClick();
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is "Buddha : " and a newline, followed by the shown shlok string.
		assertEquals("Buddha : \n" + reader.getString(R.string.e0), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void homeAndBackGoToMenu() {
		Screens.assertHomeAndBackGoToMenu(() -> open(R.id.btn_marathi));
	}

	@Test
	public void adRowFollowsTheNetwork() {
		assertEquals(View.VISIBLE, open(R.id.btn_marathi).findViewById(R.id.lly_ads).getVisibility());
		Context app = RuntimeEnvironment.getApplication();
		// With no active network the reader hides the ad row; with Robolectric's default network
		// the row is visible.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(View.GONE, open(R.id.btn_marathi).findViewById(R.id.lly_ads).getVisibility());
	}
}
