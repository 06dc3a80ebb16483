// Plain stand-in for the Google Mobile Ads InterstitialAd (no network), written for this project.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * loadAd reports onAdLoaded on the main looper 100 ms later; show() displays nothing and uses
 * the ad up.
 */
public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads even with no unit id set, which the real InterstitialAd rejects with
	 * IllegalStateException.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		}, 100);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			Log.i("Ads", "Interstitial shown: " + adUnitId);
			loaded = false;
		}
	}
}
