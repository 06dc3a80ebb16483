// Plain stand-in for the Google Mobile Ads AdRequest (no network), written for this project.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
