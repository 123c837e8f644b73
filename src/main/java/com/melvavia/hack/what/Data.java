/*
 * Collects a phone number and, when the device has a Wi-Fi or mobile connection, passes it to
 * What_hack under the extra key "mono" and closes itself. onCreate loads a banner and three
 * interstitials, and each interstitial has its own role. The first is shown as soon as it loads.
 * The second is shown when leaving, by Back or by the offline dialog's Exit button. The third is
 * shown when the number is rejected. Back opens HomeActivity before finishing, while Exit only
 * finishes.
 */
package com.melvavia.hack.what;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Data extends Activity {
	/**
	 * Shown by its own load listener through displayInterstitial, with no user action needed.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Shown on the way out, in onBackPressed and from the Exit button of the no-connection dialog,
	 * but only if loading has completed by then.
	 */
	private InterstitialAd interstitialAd1;
	/**
	 * Shown after each rejected number, whenever it reports itself loaded at that moment.
	 */
	private InterstitialAd interstitialAd2;

	Button btn_agree;

	EditText txt_no;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data);
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("").build();
		adView.loadAd(adRequest_banner);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("").build();
		interstitialAd.loadAd(adRequest);

		interstitialAd1 = new InterstitialAd(this);
		interstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest1 = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("").build();
		interstitialAd1.loadAd(adRequest1);

		interstitialAd2 = new InterstitialAd(this);
		interstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest2 = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("").build();
		interstitialAd2.loadAd(adRequest2);

		// Once loading completes, onAdLoaded shows this ad over the form straight away.
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		btn_agree = findViewById(R.id.btn_agree);
		txt_no = findViewById(R.id.txt_no);

		btn_agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Connectivity is checked on every tap rather than once at start, so a connection
				// lost after the screen opened still leads to the dialog below.
				if (HaveNetworkConnection() == true) {

					String mono = txt_no.getText().toString();
					Log.e("mo no ", "" + mono);
					// length() counts the characters of the field, and only that count is tested.
					// Empty text gets the "required" error, any other count except 10 (for example
					// 9 or 11) gets the "10 digit" error, and exactly 10 passes.
					if (txt_no.length() == 0) {
						txt_no.setError("Mobile No. must be required");
						if (interstitialAd2.isLoaded()) {
							interstitialAd2.show();
						}
					} else if (!(txt_no.length() == 10)) {

						txt_no.setError("Mobile No. must be 10 digit");

						if (interstitialAd2.isLoaded()) {
							interstitialAd2.show();
						}

					} else {
						Intent i = new Intent(Data.this, What_hack.class);
						i.putExtra("mono", mono);
						startActivity(i);
						// Finishing here removes the form from the back stack once the number has
						// been handed on.
						finish();
					}
				} else {

					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Wait does nothing beyond letting the dialog close, so the form stays
							// open for another tap. Exit offers the outgoing interstitial if it is
							// ready, then closes this activity.
							switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								break;

							case DialogInterface.BUTTON_NEGATIVE:
								if (interstitialAd1.isLoaded()) {
									interstitialAd1.show();
								}
								finish();
								break;

							}
						}
					};

					AlertDialog.Builder builder = new AlertDialog.Builder(Data.this);
					builder.setMessage("You Have No Internet Connection To Access This Appliction")
							.setPositiveButton("Wait", dialogClickListener)
							.setNegativeButton("Exit", dialogClickListener)
							.show();
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.data, menu);
		return true;
	}

	/**
	 * Walks every entry the ConnectivityManager reports and returns true if any entry whose type
	 * name is WIFI or MOBILE, ignoring case, is connected. Entries of other types are only logged,
	 * and an empty list gives false.
	 */
	public boolean HaveNetworkConnection() {
		boolean HaveConnectedWifi = false;
		boolean HaveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			Log.d("HaveNetworkConnection()", ni.toString());
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					HaveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					HaveConnectedMobile = true;
		}
		return HaveConnectedWifi || HaveConnectedMobile;
	}

	/**
	 * Called from the first ad's onAdLoaded, and shows that ad only after its load has completed.
	 */
	public void displayInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

	}

	@Override
	public void onBackPressed() {
		// Unlike the dialog's Exit, Back always moves on to HomeActivity rather than only closing
		// this screen.
		super.onBackPressed();
		if (interstitialAd1.isLoaded()) {
			interstitialAd1.show();
		}
		Intent i = new Intent(this, HomeActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action, and every other item falls through
			// to the default handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
