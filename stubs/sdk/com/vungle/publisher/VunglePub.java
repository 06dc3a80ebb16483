// Plain stand-in for the Vungle VunglePub (no network), written for this project.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One video ad is cached after init. playAd plays it through to the end at once and caches the
 * next one about a second later.
 */
public class VunglePub {
	// Length reported for every video
	private static final int VIDEO_MILLIS = 15000;
	private static final VunglePub instance = new VunglePub();

	private String appId;
	private EventListener listener;
	private boolean cached;

	private VunglePub() {
	}

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		this.appId = appId;
		cached = true;
	}

	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public boolean isCachedAdAvailable() {
		return cached;
	}

	public void playAd() {
		if (!cached) {
			if (listener != null) {
				listener.onAdUnavailable("No cached ad");
			}
			return;
		}
		cached = false;
		if (listener != null) {
			// All three callbacks run inside playAd, before it returns; the real SDK reports them
			// later, as the video plays.
			listener.onAdStart();
			listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
			listener.onAdEnd(false);
		}
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				cached = true;
				if (listener != null) {
					listener.onCachedAdAvailable();
				}
			}
		}, 1000);
	}
}
