/*
 * Checks the launcher menu under Robolectric: the labels of its controls, the screens and intents
 * those controls start, and the exit confirmation on back. The Screens helpers launch the menu
 * from the manifest's launch intent and then follow the intent a tap starts, so navigation is
 * tested as the app performs it.
 */
package sunita.android.buddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
	@Test
	public void launcherStartsMenuWithItsControls() {
		MainMenuActivity menu = Screens.launch();
		assertEquals("Marathi", Screens.text(menu, R.id.btn_marathi));
		assertEquals("English", Screens.text(menu, R.id.btn_english));
		assertEquals("About Buddha", Screens.text(menu, R.id.btn_budha));
		assertEquals("Bookmarks", Screens.text(menu, R.id.btn_bookmarks));
		assertEquals("Share", Screens.text(menu, R.id.btn_share));
		// The about-us control is an image, so it is checked for a drawable rather than for text.
		assertNotNull(((ImageView) menu.findViewById(R.id.btn_aboutus)).getDrawable());
	}

	@Test
	public void aboutUsGoesBackToMenuByHomeAndBack() {
		Screens.assertHomeAndBackGoToMenu(() -> Screens.click(Screens.launch(), R.id.btn_aboutus));
	}

	@Test
	public void aboutBuddhaRendersHtmlAndGoesBackToMenu() {
		AboutUsBudhaActivity about = Screens.click(Screens.launch(), R.id.btn_budha);
		String shown = Screens.text(about, R.id.abt_budha);
		// The shown text must equal the about string passed through Html.fromHtml, which strips
		// the markup, so no "<" may remain.
		assertEquals(Html.fromHtml(about.getString(R.string.about)).toString(), shown);
		assertTrue(shown.contains("About Buddha"));
		assertFalse(shown.contains("<"));
		Screens.assertHomeAndBackGoToMenu(() -> Screens.click(Screens.launch(), R.id.btn_budha));
	}

	@Test
	public void shareOffersStoreLinkAndKeepsMenu() {
		MainMenuActivity menu = Screens.launch();
		menu.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT; its text must carry the store
		// link for this package.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=sunita.android.buddha"));
		// Sharing starts the chooser without closing the menu.
		assertFalse(menu.isFinishing());
	}

	@Test
	public void backAsksBeforeExit() {
		MainMenuActivity menu = Screens.launch();
		menu.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		// The negative button only dismisses the dialog; the idle lets its posted click run before
		// the checks.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		// A second back shows a new dialog, and its positive button finishes the menu.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}
}
