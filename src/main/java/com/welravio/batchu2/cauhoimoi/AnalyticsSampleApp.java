/*
 * getTracker is synchronized, so two threads asking for the same name at once get the same Tracker
 * instead of each creating one; later calls return the stored Tracker.
 */
package com.welravio.batchu2.cauhoimoi;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Application class: holds the Analytics trackers, one per name, made on first use.
 */
public class AnalyticsSampleApp extends Application {
	private static final String ANALYTICS_ID = "YOUR_ANALYTICS_ID";

	public enum TrackerName {
		APP_TRACKER
	}

	HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	public synchronized Tracker getTracker(TrackerName trackerName) {
		if (!trackers.containsKey(trackerName)) {
			// Every name gets a tracker for the same ANALYTICS_ID.
			trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(ANALYTICS_ID));
		}
		return trackers.get(trackerName);
	}
}
