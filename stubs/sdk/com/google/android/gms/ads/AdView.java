// Plain stand-in for the Google Mobile Ads AdView (no network), written for this project.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * An empty banner view. loadAd reports onAdLoaded on the main looper 100 ms later.
 */
public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * No check that size and unit id are set; the real AdView throws IllegalStateException without
	 * them.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// The listener is read now: it may be set after loadAd
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		}, 100);
	}
}
