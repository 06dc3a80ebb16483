// Plain stand-in for the Google Mobile Ads AdSize (no network), written for this project.
package com.google.android.gms.ads;

public class AdSize {
	// Full screen width, height chosen by the screen size
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
