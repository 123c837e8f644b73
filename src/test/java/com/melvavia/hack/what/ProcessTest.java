/*
 * Robolectric test that Process shows a horizontal, non-cancelable progress dialog and holds a
 * wake lock, then steps to 100, releases the lock and starts Share.
 */
package com.melvavia.hack.what;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.LinkedHashSet;
import java.util.Set;

/** The progress dialog runs its 100 steps of 350 ms, then Share opens. */
@RunWith(RobolectricTestRunner.class)
public class ProcessTest {

	@Test
	public void progressRunsToTheEndThenOpensShare() throws InterruptedException {
		Process process = Robolectric.buildActivity(Process.class).setup().get();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(dialog.isShowing());
		assertTrue(lock.isHeld());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(ProgressDialog.STYLE_HORIZONTAL, shadowOf(dialog).getProgressStyle());
		ScreensTest.assertSettingsMenu(process);

		Set<String> messages = new LinkedHashSet<String>();
		// The steps advance in real time, 100 × 350 ms = 35 s. The loop therefore sleeps 50 ms per
		// round under a 60 s deadline and stops once the lock is released.
		long deadline = System.currentTimeMillis() + 60000;
		while (lock.isHeld() && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			// Idling runs the UI updates posted since the last round, and the set keeps each
			// distinct message once, in the order seen.
			ShadowLooper.idleMainLooper();
			messages.add(shadowOf(dialog).getMessage().toString());
		}
		// One more idle runs anything posted just before the release was seen, ahead of the final
		// checks.
		ShadowLooper.idleMainLooper();

		assertFalse(lock.isHeld());
		assertEquals(100, dialog.getProgress());
		assertEquals(12, messages.size());
		assertEquals("Preparing Resault...", shadowOf(dialog).getMessage().toString());
		assertFalse(dialog.isShowing());
		assertEquals(Share.class.getName(), shadowOf(process).getNextStartedActivity().getComponent().getClassName());
		assertTrue(process.isFinishing());
	}
}
