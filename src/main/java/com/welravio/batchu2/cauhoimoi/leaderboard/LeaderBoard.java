/*
 * Wraps a GoogleApiClient built for the Games API, with this object receiving its connection
 * callbacks. Three flags steer the flow: showRanking while signed out sets showAfterSignIn and
 * connects with signInClicked set. A failed connect then starts the sign-in resolution, whose
 * result comes back through onActivityResult, which reconnects, and onConnected then opens the
 * ranking. Scores are sent only while connected.
 */
package com.welravio.batchu2.cauhoimoi.leaderboard;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * The game's Google Play Games leaderboard. The host activity forwards onStart, onStop and
 * onActivityResult here.
 */
public class LeaderBoard implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
	public static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
	/**
	 * The request code of the sign-in resolution; onActivityResult acts only on results carrying
	 * it, and the tests expect 9001.
	 */
	public static final int RC_SIGN_IN = 9001;
	// AndroidLauncher.onActivityResult watches this code
	public static final int RC_LEADERBOARD = 1311;

	Activity activity;
	GoogleApiClient client;
	// The player asked to sign in, so a failed connection may show the sign-in
	boolean signInClicked;
	// A sign-in is on screen; further failures wait for its result
	boolean resolving;
	// Open the ranking once connected
	boolean showAfterSignIn;

	public LeaderBoard(Activity activity) {
		this.activity = activity;
		client = new GoogleApiClient.Builder(activity, this, this).addApi(Games.API).build();
	}

	public void onStart() {
		client.connect();
	}

	public void onStop() {
		client.disconnect();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for RC_LEADERBOARD or any other code leave the flags untouched.
		if (requestCode != RC_SIGN_IN) {
			return;
		}
		// Both flags are cleared on any answer, so a later failure after signIn can start a new
		// resolution.
		resolving = false;
		signInClicked = false;
		if (resultCode == Activity.RESULT_OK) {
			client.connect();
		} else {
			// A cancelled sign-in also drops the pending ranking, so a later connect from onStart
			// will not open it.
			showAfterSignIn = false;
		}
	}

	public boolean isSignedIn() {
		return client.isConnected();
	}

	public void signIn() {
		signInClicked = true;
		client.connect();
	}

	public void signOut() {
		signInClicked = false;
		showAfterSignIn = false;
		// The flags are cleared even when not connected, so an earlier showRanking will not fire
		// on the next connect.
		if (client.isConnected()) {
			Games.signOut(client);
			client.disconnect();
		}
	}

	public void submitScore(long score) {
		// A score sent while not connected is dropped, not kept for later; the tests see 5000
		// missing from the best score after such a call.
		if (isSignedIn()) {
			Games.Leaderboards.submitScore(client, LEADERBOARD_ID, score);
		}
	}

	public void showRanking() {
		if (isSignedIn()) {
			activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(client, LEADERBOARD_ID),
					RC_LEADERBOARD);
		} else {
			// Remembered so that onConnected can call showRanking once the sign-in succeeds.
			showAfterSignIn = true;
			signIn();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		signInClicked = false;
		// Cleared before the call so a later reconnect does not open the ranking again; on this
		// path isSignedIn is true, so showRanking starts the intent instead of looping.
		if (showAfterSignIn) {
			showAfterSignIn = false;
			showRanking();
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// Reconnects at once with the flags unchanged, so a pending showAfterSignIn still opens
		// the ranking once connected.
		client.connect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Only a sign-in the player asked for is shown, never one from onStart
		if (resolving || !signInClicked) {
			return;
		}
		signInClicked = false;
		// With no resolution there is nothing to show, so the pending ranking is dropped.
		if (!result.hasResolution()) {
			showAfterSignIn = false;
			return;
		}
		// Set before the resolution starts, so failures that arrive while it is on screen are
		// ignored.
		resolving = true;
		try {
			result.startResolutionForResult(activity, RC_SIGN_IN);
		} catch (IntentSender.SendIntentException e) {
			// The sign-in could not start: try connecting again
			resolving = false;
			client.connect();
		}
	}
}
