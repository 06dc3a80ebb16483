// Plain stand-in for the Google Play Games Games class (no network), written for this project.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final Api API = new Api("Games.API");

	private Games() {
	}

	public static void signOut(GoogleApiClient client) {
		GoogleApiClient.signedIn = false;
		client.disconnect();
	}

	public static final class Leaderboards {
		// Action and extra of the Intent that shows a leaderboard
		public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

		// Best score submitted per leaderboard id
		private static final Map<String, Long> bestScores = new HashMap<String, Long>();

		private Leaderboards() {
		}

		public static synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			checkConnected(client);
			Long best = bestScores.get(leaderboardId);
			// Keeps the highest score, while a real leaderboard may rank lower scores as better,
			// by its own settings.
			if (best == null || score > best) {
				bestScores.put(leaderboardId, score);
			}
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			checkConnected(client);
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}

		/**
		 * Stand-in only, for tests: the best score submitted, or null if none.
		 */
		public static synchronized Long getBestScore(String leaderboardId) {
			return bestScores.get(leaderboardId);
		}

		private static void checkConnected(GoogleApiClient client) {
			if (!client.isConnected()) {
				throw new IllegalStateException("GoogleApiClient is not connected yet.");
			}
		}
	}
}
