// Plain stand-in for the Google Mobile Ads AdListener (no network), written for this project.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdLeftApplication() {
	}
}
