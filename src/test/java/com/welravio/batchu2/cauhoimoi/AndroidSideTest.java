/*
 * Robolectric tests of the Android launcher. Each test starts from launch(), then calls the
 * launcher's platform methods directly and checks dialogs, toasts, started intents, Analytics and
 * Ads logs, shared preferences and Assets coins. Helpers switch connectivity through the shadow
 * ConnectivityManager, fix the launcher's Random draws, count shown AlertDialogs by title, and
 * answer the sign-in activity that a failed leaderboard connect starts. GoogleApiClient.signedIn
 * is static, so it is cleared both before and after every test.
 */
package com.welravio.batchu2.cauhoimoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.welravio.batchu.cauhoimoi.config.MConfig;
import com.welravio.batchu.cauhoimoi.resource.Assets;
import com.welravio.batchu2.cauhoimoi.leaderboard.LeaderBoard;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class AndroidSideTest extends GameTest {
	/**
	 * The title that shown() counts for the dialog a launch brings up when the "time" preference
	 * reaches 4; its buttons set or clear showRateApp.
	 */
	static final String RATE = "Chào bạn!";

	@Before
	@Override
	public void launch() {
		// the stand-in's sign-in outlives a test; onStart connects with it
		GoogleApiClient.signedIn = false;
		super.launch();
	}

	@After
	public void signOutStandIn() {
		GoogleApiClient.signedIn = false;
	}

	@Test
	public void layout() {
		// The game view is the layout's first child and fills the layout exactly.
		assertEquals(app.gameView, app.rlMain.getChildAt(0));
		assertTrue(app.rlMain.getWidth() > 0);
		assertEquals(app.rlMain.getWidth(), app.gameView.getWidth());
		assertEquals(app.rlMain.getHeight(), app.gameView.getHeight());
		// a banner refresh loads it again: still one banner, at the bottom centre
		app.adView.loadAd(app.adRequest);
		frames(150);
		// Loading the banner again must not add a second view: the layout still holds the game
		// view and one banner.
		assertEquals(2, app.rlMain.getChildCount());
		assertEquals(app.rlMain, app.adView.getParent());
		int[] rules = ((RelativeLayout.LayoutParams) app.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		// One launch logs exactly one Analytics entry, and it names the "Open App" screen.
		assertEquals(1, ShadowLog.getLogsForTag("Analytics").size());
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("screen=Open App"));
	}

	@Test
	public void rating() {
		SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(app);
		// The "time" preference counts launches. The launch before each test leaves it at 1, and
		// each launch() in the loop adds one, so i runs 1..4 with no dialog shown. The launch
		// after i=4 shows the dialog and resets the count to 0.
		for (int i = 1; i <= 4; i++) {
			assertEquals(i, s.getInt("time", 0));
			assertEquals(0, shown(RATE));
			launch();
		}
		assertEquals(0, s.getInt("time", -1));
		assertEquals(1, shown(RATE));
		// This answer only closes the dialog; showRateApp stays true, so the dialog can come back.
		press("Hỏi lại sau");
		assertFalse(dialog().isShowing());
		assertTrue(s.getBoolean("showRateApp", true));
		// Setting the count to 4 makes the next launch the one that shows the dialog, without four
		// more launches.
		s.edit().putInt("time", 4).commit();
		launch();
		assertEquals(2, shown(RATE));
		// This answer turns showRateApp off.
		press("Quá tệ...");
		assertFalse(s.getBoolean("showRateApp", true));
		s.edit().putInt("time", 4).commit();
		launch();
		// With showRateApp off, the dialog stays at two showings and the count is not advanced
		// past 4.
		assertEquals(2, shown(RATE));
		assertEquals(4, s.getInt("time", 0));
	}

	@Test
	public void ratingGood() {
		SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(app);
		s.edit().putInt("time", 4).commit();
		launch();
		// This answer opens the app's store details page through ACTION_VIEW and also turns
		// showRateApp off.
		press("Được đấy!");
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.welravio.batchu2.cauhoimoi", i.getDataString());
		assertFalse(s.getBoolean("showRateApp", true));
	}

	@Test
	public void reward() {
		// The first launch opens this dialog while the coins are still 0.
		assertEquals("Thông báo thưởng", title());
		assertEquals(0, Assets.coin);
		press("Nhận thưởng");
		// Accepting adds 100 coins, saves them under MConfig.COIN and confirms with a toast.
		assertEquals(100, Assets.coin);
		assertEquals(100, Assets.pref.getInteger(MConfig.COIN, 0));
		assertEquals("Bạn đã nhận được 100 Xu!", ShadowToast.getTextOfLatestToast());
		launch();
		// After a relaunch the dialog has still been shown only once in total, so the reward is
		// given one time only.
		assertEquals(1, shown("Thông báo thưởng"));
		assertEquals(100, Assets.coin);
	}

	@Test
	public void helpAndInfo() {
		app.openHelp();
		assertEquals("Trợ giúp", title());
		// The help text states the 20-coin price that the hint test sees taken for each opened
		// letter.
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("20 xu"));
		press("Đóng");
		assertFalse(dialog().isShowing());
		app.openInfo();
		assertEquals("Thông tin", title());
		press("Đóng");
		app.openMoreGame();
		// The more-games button opens a store search through ACTION_VIEW.
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://search?q=maplegames", i.getDataString());
	}

	@Test
	public void videoAd() {
		app.playVideoAd();
		frames(20);
		// One watched video pays 5 coins, saves them, and counts 1 under MConfig.XEM_VIDEO.
		assertEquals(5, Assets.coin);
		assertEquals(5, Assets.pref.getInteger(MConfig.COIN, 0));
		assertEquals(1, Assets.pref.getInteger(MConfig.XEM_VIDEO, 0));
		app.playVideoAd();
		frames(20);
		// A second request in the same run finds no video ready and pays nothing; a toast says so.
		assertEquals("Hiện tại video chưa sẵn sàng, bạn hãy thử lại sau.", ShadowToast.getTextOfLatestToast());
		assertEquals(5, Assets.coin);
	}

	@Test
	public void interstitial() {
		// fixed(85) makes rd.nextInt(100) return 85, which shows no interstitial; 86 shows one, so
		// the cut lies between these two draws.
		app.rd = fixed(85);
		app.showFullBanner();
		frames(200);
		assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
		app.rd = fixed(86);
		app.showFullBanner();
		frames(200);
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("Interstitial shown"));
	}

	@Test
	public void shareFacebook() throws InterruptedException {
		// Offline, the share stops at the network dialog before any login, so no token is stored.
		online(false);
		app.shareFacebook();
		assertEquals("Kết nối mạng", title());
		assertNull(fb().getString("ACCESS_TOKEN", null));
		online(true);
		app.shareFacebook();
		assertNotNull(fb().getString("ACCESS_TOKEN", null));
		// The share finishes later, so this waits up to 100 rounds of 20 ms plus 20 frames, a
		// little over two seconds, for the success toast.
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			frames(20);
		}
		assertEquals("Chia sẻ thành công!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inviteFriend() {
		// Offline invites are refused before they are counted, so MOI_BAN stays 0.
		online(false);
		app.inviteFriend();
		assertEquals("Kết nối mạng", title());
		assertEquals(0, Assets.pref.getInteger(MConfig.MOI_BAN, 0));
		online(true);
		app.inviteFriend();
		// An online invite shows a toast and counts once under MConfig.MOI_BAN.
		assertEquals("Đã gửi lời mời.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Assets.pref.getInteger(MConfig.MOI_BAN, 0));
	}

	@Test
	public void savedToken() {
		SharedPreferences.Editor e = fb().edit();
		// A token whose EXPERIES time lies one minute ahead is reused as it is.
		e.putString("ACCESS_TOKEN", "kept").putLong("EXPERIES", System.currentTimeMillis() + 60000).commit();
		app.inviteFriend();
		assertEquals("kept", fb().getString("ACCESS_TOKEN", null));
		// an expired token asks for a new login
		e.putString("ACCESS_TOKEN", "old").putLong("EXPERIES", System.currentTimeMillis() - 1000).commit();
		launch();
		app.inviteFriend();
		// After the relaunch, the expired token is replaced by a new one and the invite still goes
		// through.
		assertNotEquals("old", fb().getString("ACCESS_TOKEN", null));
		assertEquals("Đã gửi lời mời.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leaderboard() {
		// The test starts signed out because launch() cleared GoogleApiClient.signedIn, so signIn
		// must be answered through signInAnswered.
		assertFalse(app.isSignedIn());
		app.signIn();
		frames(20);
		signInAnswered();
		assertTrue(app.isSignedIn());
		online(false);
		app.submitScore(41);
		frames(20);
		// Offline, the submitted 41 does not become the best score.
		assertNotEquals(Long.valueOf(41), best());
		online(true);
		app.submitScore(41);
		frames(20);
		assertEquals(Long.valueOf(41), best());
		app.showLeaderBoard();
		IntentForResult r = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(1311, r.requestCode);
		assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARD, r.intent.getAction());
		assertEquals(LeaderBoard.LEADERBOARD_ID, r.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
		// The OPEN_LEADERBOARD count rises only when the leaderboard activity returns its result,
		// not when it is started.
		assertEquals(0, Assets.pref.getInteger(MConfig.OPEN_LEADERBOARD, 0));
		shadowOf(app).receiveResult(r.intent, Activity.RESULT_OK, null);
		assertEquals(1, Assets.pref.getInteger(MConfig.OPEN_LEADERBOARD, 0));
		app.signOut();
		frames(20);
		assertFalse(app.isSignedIn());
	}

	@Test
	public void signedOut() {
		app.submitScore(5000);
		frames(20);
		assertNotEquals(Long.valueOf(5000), best());
		// Signed out, showLeaderBoard signs in first; once the sign-in is answered, the ranking
		// opens by itself with request code 1311 through showAfterSignIn.
		app.showLeaderBoard();
		frames(20);
		signInAnswered();
		IntentForResult r = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(1311, r.requestCode);
	}

	@Test
	public void choncau() {
		// The choncau dialog's content layout holds an EditText at child 0 and the OK button at
		// child 1.
		app.choncau();
		Dialog d = ShadowDialog.getLatestDialog();
		ViewGroup ll = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		Button ok = (Button) ll.getChildAt(1);
		assertEquals("--- OK ---", ok.getText().toString());
		// no number typed: nothing is given
		ok.performClick();
		assertEquals(0, Assets.coin);
		((EditText) ll.getChildAt(0)).setText("37");
		ok.performClick();
		frames(20);
		// Choosing 37 sets and saves the level and leaves 100 coins.
		assertEquals(100, Assets.coin);
		assertEquals(37, Assets.currentLevel);
		assertEquals(37, Assets.pref.getInteger(MConfig.CURRENT_LEVEL, 0));
		// rewardFacebook is static and adds 15 coins, saved at once, so 100 becomes 115.
		AndroidLauncher.rewardFacebook();
		assertEquals(115, Assets.coin);
		assertEquals(115, Assets.pref.getInteger(MConfig.COIN, 0));
	}

	/** Answers the sign-in the stand-in starts after a failed connect. */
	void signInAnswered() {
		IntentForResult r = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(LeaderBoard.RC_SIGN_IN, r.requestCode);
		assertEquals(ConnectionResult.ACTION_SIGN_IN, r.intent.getAction());
		// RESULT_OK for RC_SIGN_IN makes LeaderBoard.onActivityResult reconnect.
		shadowOf(app).receiveResult(r.intent, Activity.RESULT_OK, null);
		frames(20);
	}

	Long best() {
		return Games.Leaderboards.getBestScore(LeaderBoard.LEADERBOARD_ID);
	}

	SharedPreferences fb() {
		// The private preferences file where the app keeps ACCESS_TOKEN and EXPERIES.
		return app.getSharedPreferences("DATA_FB_BAPK", Context.MODE_PRIVATE);
	}

	void online(boolean on) {
		// The shadow ConnectivityManager reports a Wi-Fi network, connected or not, which the
		// app's network checks then read.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** A Random whose nextInt(100) gives v. */
	static Random fixed(final int v) {
		return new Random() {
			@Override
			public int nextInt(int bound) {
				// Fails the test if the code draws with any bound other than 100.
				assertEquals(100, bound);
				return v;
			}
		};
	}

	static int shown(String title) {
		int n = 0;
		// Counts over every dialog ShadowDialog has recorded, so the counts add up across
		// relaunches; the rating test relies on this.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && title.equals(title((AlertDialog) d))) {
				n++;
			}
		}
		return n;
	}
}
