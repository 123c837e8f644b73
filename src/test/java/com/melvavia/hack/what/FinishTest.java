/*
 * Robolectric tests for Finish. One test clicks btn_rate twice: first with intent checks off, so
 * the market link is simply recorded, then with checks on, so only the store page resolves. The
 * other renders the screen over several simulated seconds to find the star colours, then clicks
 * txt_start1.
 */
package com.melvavia.hack.what;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Rating in the store, and starting again under the stars. */
@RunWith(RobolectricTestRunner.class)
public class FinishTest {
	private static final String STORE = "details?id=com.melvavia.hack.what";

	@Test
	public void rateOpensTheMarketAppOrElseTheStorePage() {
		Finish finish = Robolectric.buildActivity(Finish.class).setup().get();
		finish.findViewById(R.id.btn_rate).performClick();
		assertEquals(Uri.parse("market://" + STORE), shadowOf(finish).getNextStartedActivity().getData());

		Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the http page gets a resolving activity, and checkActivities makes Robolectric
		// throw ActivityNotFoundException for any intent nothing resolves. The market intent
		// therefore fails, and the test expects Finish to fall back to the page.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(page, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		finish.findViewById(R.id.btn_rate).performClick();
		assertEquals(page.getData(), shadowOf(finish).getNextStartedActivity().getData());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void starsShowAndStartAgainOpensHome() {
		Finish finish = Robolectric.buildActivity(Finish.class).setup().get();
		View content = finish.findViewById(android.R.id.content);
		// Pixels must match these exactly, so a star blended with the background or faded does not
		// count in that frame.
		int[] stars = { Color.rgb(255, 105, 180), Color.WHITE, Color.rgb(64, 160, 255), Color.rgb(230, 30, 30) };
		Set<Integer> seen = new HashSet<Integer>();
		// Each round advances the main looper clock by one second so the posted particle frames
		// run, then searches a fresh snapshot. The loop stops after six rounds or once all four
		// colours are seen.
		for (int second = 0; second < 6 && seen.size() < stars.length; second++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			Bitmap screen = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
			content.draw(new Canvas(screen));
			for (int y = 0; y < screen.getHeight(); y++) {
				for (int x = 0; x < screen.getWidth(); x++) {
					for (int star : stars) {
						if (screen.getPixel(x, y) == star) {
							seen.add(star);
						}
					}
				}
			}
		}
		assertEquals(stars.length, seen.size());

		finish.findViewById(R.id.txt_start1).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
		assertTrue(finish.isFinishing());
	}
}
