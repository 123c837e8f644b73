/*
 * Robolectric test that the package's launch intent names HomeActivity, and that starting
 * HomeActivity with that intent and clicking btn_start starts Data and finishes Home.
 */
package com.melvavia.hack.what;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher intent opens HomeActivity, and its one button opens Data. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void launcherOpensHomeWhoseButtonOpensData() {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage resolves the activity with the MAIN action and LAUNCHER
		// category, so this checks the manifest rather than HomeActivity's code.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

		Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		home.findViewById(R.id.btn_start).performClick();

		assertEquals(Data.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
