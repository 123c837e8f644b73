/*
 * Runs a timed progress dialog for about 35 seconds, then opens Share and closes itself. A
 * background thread posts one message every 350 ms to the handle Handler. The handler raises the
 * dialog's progress by one and picks a status line from the value it had before the raise. The
 * status text comes only from that counter, and no other work is done. A dim-screen wake lock, a
 * fullscreen window, a banner and a self-showing interstitial surround the dialog.
 */
package com.melvavia.hack.what;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Process extends Activity {
	private InterstitialAd interstitialAd;
	/**
	 * Shared by the worker thread, which reads the progress and dismisses the dialog, and by
	 * handle, which advances the progress.
	 */
	ProgressDialog pdia;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title removal and the fullscreen flags come before setContentView, because window
		// features cannot be requested once the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_process);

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

		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen on, dimmed, for the whole run so the device does not sleep partway
		// through. The worker releases it after handing off to Share.
		final PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
				"My Tag");
		wl.acquire();
		pdia = new ProgressDialog(this);
		// Neither an outside touch nor Back can close the dialog, so the sequence ends only when
		// the loop finishes.
		pdia.setCanceledOnTouchOutside(false);
		pdia.setCancelable(false);
		pdia.setMax(100);
		pdia.setMessage("Searching....");
		pdia.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
		pdia.show();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Tick the progress until it reaches the maximum, then move on
					do {
						// If the progress is already above the maximum, the thread ends at once
						// without opening Share.
						if (pdia.getProgress() > pdia.getMax()) {
							return;
						}
						// One tick every 350 ms. With a maximum of 100 that is about 100 ticks,
						// roughly 35 seconds in all.
						Thread.sleep(350);
						handle.sendMessage(handle.obtainMessage());
					} while (pdia.getProgress() != pdia.getMax());
					// The steps run in order: dismiss, open Share, finish, then release the wake
					// lock, so the screen stays awake until the handoff is done.
					pdia.dismiss();
					Intent i = new Intent(Process.this, Share.class);
					startActivity(i);
					finish();
					wl.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Created as the activity is constructed on the main thread, so its messages are handled there
	 * and it can update the dialog.
	 */
	Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// pro holds the value from before this tick's increment, and the ranges overlap, so
			// the first matching branch wins. For example, pro 7 still gets the first line and pro
			// 15 gets the second. On the first tick pro is 0, which matches no branch, so
			// "Searching...." stays until the next tick.
			int pro = pdia.getProgress();
			pdia.incrementProgressBy(1);
			if (pro >= 1 && pro <= 7) {
				pdia.setMessage("Connecting to whatsapp server...");
			} else if (pro >= 7 && pro <= 15) {
				pdia.setMessage("Validating user number...");
			} else if (pro >= 15 && pro <= 25) {
				pdia.setMessage("Activating user account...");
			} else if (pro >= 25 && pro <= 35) {
				pdia.setMessage("Password validated...");
			} else if (pro >= 35 && pro <= 40) {
				pdia.setMessage("Spoofing Packets...");
			} else if (pro >= 40 && pro <= 45) {
				pdia.setMessage("Connecting user mobile...");
			} else if (pro >= 45 && pro <= 55) {
				pdia.setMessage("Uploading cookie files...");
			} else if (pro >= 55 && pro <= 65) {
				pdia.setMessage("Getting verification link...");
			} else if (pro >= 65 && pro <= 80) {
				pdia.setMessage("Decrypting...");
			} else if (pro >= 80 && pro <= 90) {
				pdia.setMessage("Getting Content...");
			} else if (pro >= 90 && pro <= 100) {
				pdia.setMessage("Preparing Resault...");
			}
		}
	};

	/**
	 * Called from onAdLoaded, and shows the interstitial over the dialog only once it has loaded.
	 */
	public void displayInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		getMenuInflater().inflate(R.menu.process, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings item is consumed without action, and other items go to the default
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
