/*
 * Robolectric tests for Data. networks fixes what wifi and mobile report through the shadow
 * ConnectivityManager. agree then builds a fresh Data, types a number and clicks btn_agree. Each
 * test reads the started intent, the field error or the latest alert dialog, and networks must run
 * before agree.
 */
package com.melvavia.hack.what;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The mobile number is checked online, and offline a dialog offers Wait or Exit. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

	/** Sets both networks Data looks at, with the type names it reads. */
	private static void networks(boolean wifiConnected, boolean mobileConnected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// setNetworkInfo replaces the entry for each type, so every call decides both networks
		// afresh rather than adding to the last state.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", wifiConnected));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobileConnected));
	}

	private static NetworkInfo network(int type, String typeName, boolean connected) {
		// Both state fields follow the flag; subtype is 0 and the network is marked available.
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		// newInstance takes no type name, so mTypeName is written by reflection to the name Data
		// reads.
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}

	private static Data agree(String number) {
		// setup takes Data through create, start, resume and visible, so its views exist before
		// the text is set and the click lands.
		Data data = Robolectric.buildActivity(Data.class).setup().get();
		((EditText) data.findViewById(R.id.txt_no)).setText(number);
		data.findViewById(R.id.btn_agree).performClick();
		return data;
	}

	@Test
	public void tenDigitsOnMobileOpenWhatHackWithTheNumber() {
		networks(false, true);
		// Ten digits with only mobile up: Data must pass the number on as the mono extra and
		// finish.
		Data data = agree("9876543210");

		Intent next = shadowOf(data).getNextStartedActivity();
		assertEquals(What_hack.class.getName(), next.getComponent().getClassName());
		assertEquals("9876543210", next.getStringExtra("mono"));
		assertTrue(data.isFinishing());
	}

	@Test
	public void emptyOrShortNumberIsRefusedOnWifi() {
		networks(true, false);
		Data empty = agree("");
		assertEquals("Mobile No. must be required", ((EditText) empty.findViewById(R.id.txt_no)).getError().toString());

		Data shortNumber = agree("98765");
		assertEquals("Mobile No. must be 10 digit", ((EditText) shortNumber.findViewById(R.id.txt_no)).getError().toString());
		assertNull(shadowOf(shortNumber).getNextStartedActivity());
		assertFalse(shortNumber.isFinishing());
	}

	@Test
	public void offlineDialogWaitsOrExits() {
		networks(false, false);
		Data data = agree("9876543210");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You Have No Internet Connection To Access This Appliction", shadowOf(dialog).getMessage().toString());
		assertNull(shadowOf(data).getNextStartedActivity());

		// The positive button is Wait; idling the main looper lets the dismissal run before
		// isShowing is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(data.isFinishing());

		// The first dialog is gone, so a second click on btn_agree raises a fresh one, and its
		// negative button, Exit, finishes Data.
		data.findViewById(R.id.btn_agree).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(data.isFinishing());
	}
}
