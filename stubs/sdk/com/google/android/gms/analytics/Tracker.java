// Plain stand-in for the Google Analytics Tracker (no network), written for this project.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Each hit is only logged, with the tag "Analytics".
 */
public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {
		// Reads only &t; the real Tracker sends all params.
		Log.i("Analytics", "Hit " + params.get("&t") + " screen=" + screenName + " tracker=" + trackingId);
	}
}
