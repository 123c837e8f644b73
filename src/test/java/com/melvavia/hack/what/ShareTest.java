/*
 * Robolectric tests for Share with WhatsApp registered. Setting a group or member counter to 1 and
 * clicking its share button starts a chooser and, after a delay, brings that counter to 0.
 * btn_download starts Finish only after that.
 */
package com.melvavia.hack.what;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Sharing counts down, and the download opens Finish only once a counter is at 0. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/** WhatsApp is installed and takes shared text. */
	@Before
	public void installWhatsApp() throws Exception {
		// Runs before each test; the activity and its ACTION_SEND text/plain filter let the
		// package manager resolve a send aimed at com.whatsapp.
		ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(whatsApp);
		packages.addIntentFilterForActivity(whatsApp, filter);
	}

	@Test
	public void groupShareSendsTheLinkAndCountsDownToDownload() {
		Share share = Robolectric.buildActivity(Share.class).setup().get();
		TextView groups = share.findViewById(R.id.txt_group_no);
		groups.setText("1");

		share.findViewById(R.id.btn_g_s).performClick();
		// The share goes through a chooser whose EXTRA_INTENT holds the send intent, which is
		// checked below for type, package and text.
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("com.whatsapp", send.getPackage());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(share.getString(R.string.app_name)));
		assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.melvavia.hack.what"));

		// Half a simulated second is enough for the group counter to drop from 1 to 0.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("0", groups.getText().toString());

		// At 0, another click on the group share button shows this toast.
		share.findViewById(R.id.btn_g_s).performClick();
		assertEquals("Now You Can Download", ShadowToast.getTextOfLatestToast());

		// Dropping the queued intents leaves only what btn_download starts to be read next.
		shadowOf(share).clearNextStartedActivities();
		share.findViewById(R.id.btn_download).performClick();
		assertEquals(Finish.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
		assertTrue(share.isFinishing());
	}

	@Test
	public void memberShareCountsDownAfterASecondAndDownloadWaitsForIt() {
		Share share = Robolectric.buildActivity(Share.class).setup().get();
		TextView members = share.findViewById(R.id.txt_member_no);
		members.setText("1");

		// With the member counter at 1 and no share made, download only shows this toast and
		// starts nothing.
		share.findViewById(R.id.btn_download).performClick();
		assertEquals("You Need To Share The Link", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(share).getNextStartedActivity());

		share.findViewById(R.id.btn_m_s).performClick();
		// The member countdown is slower: still 1 after 500 ms, and 0 after 1000 ms.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("1", members.getText().toString());
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("0", members.getText().toString());

		shadowOf(share).clearNextStartedActivities();
		share.findViewById(R.id.btn_download).performClick();
		assertEquals(Finish.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
		assertTrue(share.isFinishing());
	}
}
