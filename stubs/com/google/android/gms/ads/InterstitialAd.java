/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial that
 * never loads, so isLoaded is always false, its listener is never called and show does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		// Always false here, unlike the SDK, where it turns true once an ad has loaded.
		return false;
	}

	public void show() {
	}
}
