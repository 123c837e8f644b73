/*
 * Shows a closing screen with a banner ad, interstitial ads, a rate button and coloured star
 * particles streaming from the txt_start1 text. The first interstitial appears by itself as soon
 * as it loads, and the second is offered when Back is pressed. Tapping txt_start1 opens
 * HomeActivity, Back opens Share, and the rate button opens this app's store listing. Each of
 * these exits except the rate button finishes the activity after starting the next screen.
 */
package com.melvavia.hack.what;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ScaleModifier;

public class Finish extends Activity {
	/**
	 * Displayed by displayInterstitial once its load finishes.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Offered in onBackPressed if its load has finished by then.
	 */
	private InterstitialAd interstitialAd1;
	private InterstitialAd interstitialAd2;

	Button btn_rate;

	TextView txt_start1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish);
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

		// Load completion triggers display, so this ad covers the screen shortly after it opens,
		// with no tap needed.
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		btn_rate = findViewById(R.id.btn_rate);
		txt_start1 = findViewById(R.id.txt_start1);

		// The text that the particles come from also acts as the way home: a tap opens
		// HomeActivity and finishes this screen.
		txt_start1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(Finish.this, HomeActivity.class);
				startActivity(i);
				finish();
			}
		});

		// Four emitters use identical settings and differ only in the star drawable, so their
		// particles mix around the same view. Each allows at most 300 live particles with a 10000
		// ms lifetime and emits 8 per second, which gives about 80 live particles per emitter at
		// steady state, well under the cap.
		ParticleSystem ps = new ParticleSystem(this, 300, R.drawable.star_pink,
				10000L);
		// Particles leave at speeds between 0 and 0.5 and are pulled by a small constant
		// acceleration at 90 degrees. Their scale grows from 0 to 0.7 over the first 2000 ms, and
		// the alpha modifier brings them to 0 between 1000 and 5000 ms.
		ps.setSpeedModuleAndAngleRange(0f, 0.5f, 5, 0)
				.setRotationSpeed(244.000f)
				.setAcceleration(0.00005f, 90)
				.setFadeOut(2000)
				.setInitialRotationRange(0, 360)
				.addModifier(new ScaleModifier(0f, 0.7f, 0, 2000))
				.addModifier(new AlphaModifier(355, 0, 1000, 5000))
				.emit(findViewById(R.id.txt_start1), 8);

		// Same settings as above, using the white star.
		ParticleSystem ps1 = new ParticleSystem(this, 300,
				R.drawable.star_white, 10000L);
		ps1.setSpeedModuleAndAngleRange(0f, 0.5f, 5, 0)
				.setRotationSpeed(244.000f)
				.setAcceleration(0.00005f, 90)
				.setFadeOut(2000)
				.setInitialRotationRange(0, 360)
				.addModifier(new ScaleModifier(0f, 0.7f, 0, 2000))
				.addModifier(new AlphaModifier(355, 0, 1000, 5000))
				.emit(findViewById(R.id.txt_start1), 8);

		// Same settings again, using the blue star.
		ParticleSystem ps2 = new ParticleSystem(this, 300, R.drawable.star_blue,
				10000L);
		ps2.setSpeedModuleAndAngleRange(0f, 0.5f, 5, 0)
				.setRotationSpeed(244.000f)
				.setAcceleration(0.00005f, 90)
				.setFadeOut(2000)
				.setInitialRotationRange(0, 360)
				.addModifier(new ScaleModifier(0f, 0.7f, 0, 2000))
				.addModifier(new AlphaModifier(355, 0, 1000, 5000))
				.emit(findViewById(R.id.txt_start1), 8);

		// Same settings again, using the red star.
		ParticleSystem ps3 = new ParticleSystem(this, 300, R.drawable.star_red,
				10000L);
		ps3.setSpeedModuleAndAngleRange(0f, 0.5f, 5, 0)
				.setRotationSpeed(244.000f)
				.setAcceleration(0.00005f, 90)
				.setFadeOut(2000)
				.setInitialRotationRange(0, 360)
				.addModifier(new ScaleModifier(0f, 0.7f, 0, 2000))
				.addModifier(new AlphaModifier(355, 0, 1000, 5000))
				.emit(findViewById(R.id.txt_start1), 8);

		btn_rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The running app's own package name builds both store addresses, so the link
				// always points at this app's listing.
				final String appPackageName = getPackageName();
				// The market: scheme is tried first. If no installed app can handle it,
				// startActivity throws ActivityNotFoundException and the store's web page is
				// opened in its place.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ appPackageName)));
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.finish, menu);
		return true;
	}

	/**
	 * Shows the first interstitial only when its load has completed, and is called from that ad's
	 * onAdLoaded.
	 */
	public void displayInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void onBackPressed() {
		// Back leads on to Share, after offering the second interstitial, rather than only leaving
		// this screen.
		super.onBackPressed();
		if (interstitialAd1.isLoaded()) {
			interstitialAd1.show();
		}
		Intent i = new Intent(this, Share.class);
		startActivity(i);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed with no action, and other items get the default handling.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
