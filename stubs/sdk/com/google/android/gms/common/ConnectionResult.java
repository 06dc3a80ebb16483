// Plain stand-in for the Google Play services ConnectionResult (no network), written for this project.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;
	// Action of the sign-in Intent started by startResolutionForResult
	public static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * True only for SIGN_IN_REQUIRED; the real class answers by whether it holds a resolution
	 * PendingIntent.
	 */
	public boolean hasResolution() {
		return errorCode == SIGN_IN_REQUIRED;
	}

	/**
	 * Starts the sign-in the player answers; the result comes back to the activity's
	 * onActivityResult with requestCode. The player counts as signed in from here, as after the
	 * account chooser.
	 */
	public void startResolutionForResult(Activity activity, int requestCode)
			throws IntentSender.SendIntentException {
		if (!hasResolution()) {
			throw new IntentSender.SendIntentException("No resolution");
		}
		activity.startActivityForResult(new Intent(ACTION_SIGN_IN), requestCode);
		GoogleApiClient.signedIn = true;
	}
}
