/*
 * Robolectric checks that Data, What_hack, Share and Finish each build an options menu with a
 * handled Settings item, and that Back starts the screen before and finishes the current one.
 */
package com.melvavia.hack.what;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** Back on each screen, and each screen's options menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** The screen's menu holds Settings, and choosing it is handled. */
	static void assertSettingsMenu(Activity screen) {
		// RoboMenu is Robolectric's in-memory Menu, filled by the screen's own
		// onCreateOptionsMenu; the helper is package-private so ProcessTest can reuse it.
		Menu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		MenuItem settings = menu.findItem(R.id.action_settings);
		assertEquals("Settings", settings.getTitle().toString());
		assertTrue(screen.onOptionsItemSelected(settings));
	}

	private static void assertBackOpens(Class<? extends Activity> screen, Class<? extends Activity> previous) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		assertSettingsMenu(activity);
		// Back is expected to start the earlier screen by explicit intent, read back as the next
		// started activity, and not just pop the stack.
		activity.onBackPressed();
		assertEquals(previous.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesToTheScreenBeforeAndEachMenuHoldsSettings() {
		assertBackOpens(Data.class, HomeActivity.class);
		assertBackOpens(What_hack.class, Data.class);
		assertBackOpens(Share.class, What_hack.class);
		assertBackOpens(Finish.class, Share.class);
	}
}
