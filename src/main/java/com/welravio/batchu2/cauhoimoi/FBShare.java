/*
 * Shares a score to the user's Facebook feed and sends game invites from an Android activity,
 * using the legacy Facebook SDK. Both public entry points, shareScoreFacebook and inviteToPlay,
 * first check connectivity and show a dialog when offline. Otherwise they move to the UI thread,
 * restore a cached access token from private SharedPreferences, and authorize only when the
 * restored session is not valid. After a fresh login the token is saved back, and the flow then
 * either fetches the profile and opens a feed dialog or shows a requests dialog. The host activity
 * must pass its activity results to callback so that authorization can finish.
 */
package com.welravio.batchu2.cauhoimoi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.AsyncFacebookRunner.RequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.facebook.widget.WebDialog;
import com.welravio.batchu.cauhoimoi.config.MConfig;
import com.welravio.batchu.cauhoimoi.resource.Assets;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONObject;

public class FBShare {

	/**
	 * Name of the preferences file, and the keys under which the access token and its expiry time
	 * are cached between runs.
	 */
	private final String DATA = "DATA_FB_BAPK";
	private final String KEY_ACCESS_TOKEN = "ACCESS_TOKEN";
	private final String KEY_EXPIRES = "EXPERIES";

	private int m_score;
	private String name;
	/**
	 * Keys of the feed dialog Bundle that postToWall builds.
	 */
	private final String KEY_NAME = "name";
	private final String KEY_LINK = "link";
	private final String KEY_ICON = "picture";
	private final String KEY_DESCRIPTION = "description";
	private final String KEY_CAPTION = "caption";
	private final String KEY_MESSAGE = "message";
	String appID;
	private Activity mActivity;
	private Facebook facebook;
	private AsyncFacebookRunner asyncFacebookRunner;
	private SharedPreferences preferences;
	/**
	 * Filled from manifest meta-data in the constructor.
	 */
	private String game_link;
	private String game_icon;
	/**
	 * Set before login so that the asynchronous profile callback can read it later as the post
	 * description.
	 */
	public String shareMessage;
	private String game_name;

	public FBShare(String app_id, Activity activity, String game_name) {

		mActivity = activity;
		this.game_name = game_name;
		appID = app_id;

		facebook = new Facebook(app_id);
		// The runner wraps the same Facebook object, so Graph requests use whatever token that
		// object holds.
		asyncFacebookRunner = new AsyncFacebookRunner(facebook);
		preferences = activity.getSharedPreferences(DATA, Activity.MODE_PRIVATE);

		// Link and icon for the shared post come from the manifest meta-data
		try {
			// Any failure here, including an absent meta-data bundle, is caught, and the link and
			// icon stay null.
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA);
			game_link = info.metaData.getString("vn.game.link");
			game_icon = info.metaData.getString("vn.game.icon");
		} catch (Exception e) {
		}
	}

	/**
	 * Returns true only when an active network exists and reports itself connected; with no active
	 * network it returns false.
	 */
	private boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Stores the message and runs the login-then-post flow on the UI thread, since authorize opens
	 * UI.
	 */
	public void shareScoreFacebook(String msg) {

		if (!isOnline()) {
			showNoConnection();
		} else {

			shareMessage = msg;
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					loginToFacebookAndPost();
				}
			});
		}
	}

	/**
	 * Must be called from the activity's onActivityResult. authorizeCallback completes a pending
	 * authorize, which then fires that call's DialogListener; exceptions are ignored.
	 */
	public void callback(int requestCode, int resultCode, Intent data) {
		try {
			facebook.authorizeCallback(requestCode, resultCode, data);
		} catch (Exception e) {
		}

	}

	private void loginToFacebookAndPost() {
		// Default values of null and 0 mean nothing has been cached yet.
		String access_token = preferences.getString(KEY_ACCESS_TOKEN, null);
		long access_expires = preferences.getLong(KEY_EXPIRES, 0);

		// The stored values are applied if either one exists. isSessionValid then decides whether
		// a new authorize is needed, so a token with a past expiry leads to login again.
		if (access_token != null || access_expires != 0) {
			facebook.setAccessToken(access_token);
			facebook.setAccessExpires(access_expires);
		}

		if (!facebook.isSessionValid()) {

			facebook.authorize(mActivity, new DialogListener() {
				@Override
				public void onFacebookError(FacebookError e) {
					showToast("Không thể kết nối đến Facebook, xin thử lại.");
					// On a Facebook error, any active session from the newer Session API is closed
					// and its token cleared.
					if (Session.getActiveSession() != null) {
						Session.getActiveSession().closeAndClearTokenInformation();
					}
				}

				@Override
				public void onError(DialogError e) {
					showToast("Lỗi đăng nhập.");

				}

				@Override
				public void onComplete(Bundle values) {
					// Saving first lets the next share skip login while the token stays valid.
					saveProfile();
					postToWall();
				}

				@Override
				public void onCancel() {
					showToast("Hủy đăng nhập");
				}
			});
		} else {
			postToWall();
		}
	}

	public void inviteToPlay() {
		if (!isOnline()) {
			showNoConnection();
		} else {
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					loginToFacebookAndRequest();
				}
			});
		}
	}

	/**
	 * Same restore-and-authorize sequence as loginToFacebookAndPost, but it ends in the invite
	 * dialog instead of a post.
	 */
	private void loginToFacebookAndRequest() {
		String access_token = preferences.getString(KEY_ACCESS_TOKEN, null);
		long access_expires = preferences.getLong(KEY_EXPIRES, 0);

		if (access_token != null || access_expires != 0) {
			facebook.setAccessToken(access_token);
			facebook.setAccessExpires(access_expires);
		}

		if (!facebook.isSessionValid()) {

			facebook.authorize(mActivity, new DialogListener() {
				@Override
				public void onFacebookError(FacebookError e) {
					showToast("Không thể kết nối đến Facebook, xin thử lại.");
					if (Session.getActiveSession() != null) {
						Session.getActiveSession().closeAndClearTokenInformation();
					}
				}

				@Override
				public void onError(DialogError e) {
					showToast("Lỗi đăng nhập.");

				}

				@Override
				public void onComplete(Bundle values) {
					saveProfile();
					sendRequestDialog();
				}

				@Override
				public void onCancel() {
					showToast("Hủy đăng nhập");
				}
			});
		} else {
			sendRequestDialog();
		}
	}

	/**
	 * Copies the current token and expiry into preferences; commit writes synchronously.
	 */
	private void saveProfile() {
		String access_token = facebook.getAccessToken();
		long access_expires = facebook.getAccessExpires();

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(KEY_ACCESS_TOKEN, access_token);
		editor.putLong(KEY_EXPIRES, access_expires);
		editor.commit();
	}

	private void postToWall() {
		// Default display name, replaced when the profile response contains a name field.
		name = "Mình";
		// The Graph request for "me" completes on a background thread. All four failure callbacks
		// ignore the error, so a failed lookup shows nothing and posts nothing.
		asyncFacebookRunner.request("me", new RequestListener() {

			@Override
			public void onMalformedURLException(MalformedURLException e, Object state) {

			}

			@Override
			public void onIOException(IOException e, Object state) {

			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e, Object state) {

			}

			@Override
			public void onFacebookError(FacebookError e, Object state) {

			}

			@Override
			public void onComplete(String response, Object state) {
				try {
					JSONObject profile = new JSONObject(response);
					name = profile.optString("name", name);

					Bundle params = new Bundle();
					params.putString(KEY_NAME, game_name);
					params.putString(KEY_LINK, game_link);
					params.putString(KEY_DESCRIPTION, shareMessage);
					params.putString(KEY_CAPTION, "");
					params.putString(KEY_ICON, game_icon);
					params.putString(KEY_MESSAGE, "Game hay!");

					// The feed dialog is opened only after the profile request succeeds and the
					// response parses as JSON.
					postWall(params);

				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * Runs the feed dialog on the UI thread, because it is reached from the runner's background
	 * callback. Each outcome is reported by a toast.
	 */
	private void postWall(final Bundle params) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				facebook.dialog(mActivity, "feed", params, new DialogListener() {
					@Override
					public void onFacebookError(FacebookError e) {
						showToast("Không thể kết nối đến Facebook, xin thử lại.");
					}

					@Override
					public void onError(DialogError e) {
						showToast("Không thể đăng bài, xin thử lại.");
					}

					@Override
					public void onComplete(Bundle values) {
						showToast("Chia sẻ thành công!");
					}

					@Override
					public void onCancel() {
						showToast("Hủy chia sẻ.");
					}
				});
			}
		});
	}

	/**
	 * Can be called from any thread because the toast is posted to the UI thread.
	 */
	private void showToast(final String message) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Opens a Facebook requests dialog with a fixed message and title, using the app id from the
	 * constructor.
	 */
	private void sendRequestDialog() {
		Bundle params = new Bundle();
		params.putString("message", "mời bạn chơi game Bắt Chữ 2");
		params.putString("title", "Mời bạn chơi Bắt Chữ 2");

		WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(mActivity, appID, params))
				.setOnCompleteListener(new WebDialog.OnCompleteListener() {

					@Override
					public void onComplete(Bundle values, FacebookException error) {
						// A cancel exception means the user closed the dialog; any other exception
						// is reported as a generic error.
						if (error != null) {
							if (error instanceof FacebookOperationCanceledException) {
								Toast.makeText(mActivity.getApplicationContext(), "Hủy lời mời.", Toast.LENGTH_SHORT)
										.show();
							} else {
								Toast.makeText(mActivity.getApplicationContext(), "Có lỗi xảy ra.", Toast.LENGTH_SHORT)
										.show();
							}
						} else {
							// A result without a request id is treated as a cancel.
							final String requestId = values.getString("request");
							if (requestId != null) {
								Toast.makeText(mActivity.getApplicationContext(), "Đã gửi lời mời.", Toast.LENGTH_SHORT)
										.show();
								// The MOI_BAN flag is set to 1 and flushed only the first time an
								// invite succeeds; later invites leave it as it is.
								if (Assets.pref.getInteger(MConfig.MOI_BAN, 0) == 0) {
									Assets.pref.putInteger(MConfig.MOI_BAN, 1);
									Assets.pref.flush();
								}
							} else {
								Toast.makeText(mActivity.getApplicationContext(), "Hủy lời mời.", Toast.LENGTH_SHORT)
										.show();
							}
						}
					}

				}).build();
		requestsDialog.show();
	}

	/**
	 * Shows an alert that cannot be cancelled; the OK button only dismisses it and does not retry.
	 */
	private void showNoConnection() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setTitle("Kết nối mạng");
				builder.setMessage("Bạn chưa kết nối mạng, hay kết nối mạng và thử lại.");
				builder.setCancelable(false);
				builder.setIcon(R.drawable.ic_launcher);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.show();
			}
		});
	}
}
