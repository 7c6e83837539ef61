package sunita.android.buddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens the way the app does: the launcher intent, then the intents the screens start. */
final class Screens {
	/** The launcher activity that the manifest declares. */
	static MainMenuActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps a control and starts the screen it asked for. */
	static <T extends Activity> T click(Activity from, int id) {
		from.findViewById(id).performClick();
		return start(shadowOf(from).getNextStartedActivity());
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void assertLeftFor(Class<? extends Activity> next, Activity screen) {
		assertTrue(screen.isFinishing());
		assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/** Home, and back on a new copy of the screen, each finish it and start the menu. */
	static void assertHomeAndBackGoToMenu(Supplier<? extends Activity> open) {
		Activity screen = open.get();
		screen.findViewById(R.id.btn_home).performClick();
		assertLeftFor(MainMenuActivity.class, screen);

		screen = open.get();
		screen.onBackPressed();
		assertLeftFor(MainMenuActivity.class, screen);
	}
}
