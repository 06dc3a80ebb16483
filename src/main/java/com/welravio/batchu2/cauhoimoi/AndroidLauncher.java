/*
 * Hosts the libGDX game inside an Android activity and answers its IRequestHandler calls: ads,
 * dialogs, sharing, mail, leaderboard actions and coin rewards. onCreate builds the game view, a
 * bottom banner, an interstitial, the video-ad SDK, the Facebook and leaderboard helpers, and a
 * launch counter kept in default SharedPreferences. Calls from the game mostly wrap their UI work
 * in runOnUiThread or adHandler, and work aimed back at the game goes through postRunnable. Coins
 * and one-time achievement flags live in Assets.pref, and each flag write here is flushed right
 * away. Lifecycle callbacks are forwarded to the leaderboard and video-ad objects.
 */
package com.welravio.batchu2.cauhoimoi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.IRequestHandler;
import com.welravio.batchu.cauhoimoi.config.MConfig;
import com.welravio.batchu.cauhoimoi.resource.Assets;
import com.welravio.batchu2.cauhoimoi.leaderboard.LeaderBoard;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.io.File;
import java.util.Random;

public class AndroidLauncher extends AndroidApplication implements IRequestHandler {
	/**
	 * Message codes that adHandler reads from msg.what; showAd is the only sender here.
	 */
	public static final int SHOW_AD = 0;
	public static final int HIDE_AD = 1;

	AdView adView;
	AdRequest adRequest;
	/**
	 * Assigned in onCreate; the dialogs here reach its menuScreen and playScreen through this
	 * reference.
	 */
	public static BatChu game;
	View gameView;
	RelativeLayout rlMain;
	FBShare fbShare;
	/**
	 * Used only by showFullBanner to decide whether to load an interstitial.
	 */
	Random rd;
	ProgressDialog progressDialog;
	InterstitialAd interstitialAd;
	LeaderBoard leaderBoard;
	
	final VunglePub vunglePub = VunglePub.getInstance();
	/**
	 * Built while the activity is constructed, so its messages are handled on the UI thread, which
	 * lets showAd be called from the game's render thread and still change the banner view safely.
	 */
	Handler adHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_AD:
				adView.setVisibility(View.VISIBLE);
				break;
			case HIDE_AD:
				adView.setVisibility(View.INVISIBLE);
				break;
			}
		}
	};

	private final EventListener vungleListener = new EventListener() {
		@Override
		public void onAdEnd(boolean wasCallToActionClicked) {
		}

		@Override
		public void onAdStart() {}
		@Override
		public void onCachedAdAvailable() {}
		@Override
		public void onAdUnavailable(String reason) {}
      
		// Every video-view callback pays 5 coins, whatever isCompletedView or watchedMillis
		// report; the Toast forces the work onto the UI thread.
		@Override
		public void onVideoView(boolean isCompletedView, int watchedMillis, final int videoDurationMillis) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(AndroidLauncher.this, "Bạn được thêm 5 xu!", Toast.LENGTH_LONG).show();
					Assets.increaseCoin(5);
					// Sets the watched-video flag only on the first reward, so later views just
					// add coins.
					if(Assets.pref.getInteger(MConfig.XEM_VIDEO,0) == 0){
						Assets.pref.putInteger(MConfig.XEM_VIDEO, 1);
						Assets.pref.flush();
					}
				}
			});
		}       
	};
	
	/**
	 * Does nothing if the ad has not finished loading; it is called from the interstitial's
	 * onAdLoaded, so in practice it shows right after a load.
	 */
	public void displayInterstitial() {
	    if (interstitialAd.isLoaded()) {
	      interstitialAd.show();
	    }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to both helpers, and each one is left to ignore request codes that are
		// not its own.
		fbShare.callback(requestCode, resultCode, data);
		leaderBoard.onActivityResult(requestCode, resultCode, data);
		// Results with the leaderboard's request code set the "openleaderboard" flag once; later
		// results leave it at 1. Every result is also passed to both fbShare and leaderBoard first.
		if(requestCode == LeaderBoard.RC_LEADERBOARD){
			if(Assets.pref.getInteger(MConfig.OPEN_LEADERBOARD,0) == 0){
				Assets.pref.putInteger(MConfig.OPEN_LEADERBOARD, 1);
				Assets.pref.flush();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// The SDK is initialised before the listener is attached, and onPause/onResume forward to
		// the same instance.
		vunglePub.init(this, "YOUR_VUNGLE_APP_ID");
		vunglePub.setEventListener(vungleListener); 
		
		rlMain = findViewById(R.id.rlMain);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useWakelock = true;

		game = new BatChu(this);
		// The game's render view fills rlMain first; the banner is added on top of it later, once
		// an ad loads.
		gameView = initializeForView(game, config);
		rlMain.addView(gameView);
		rd = new Random();

		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("Xin bạn chờ chút");
		progressDialog.setMessage("Câu hỏi mới đang được tải về ^-^");
		// Not cancelable, so the loading dialog stays up until dismissLoading is called.
		progressDialog.setCancelable(false);

		adRequest = new AdRequest.Builder().build();
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_ADMOB_BANNER_ID");
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Removing first keeps a reload from adding a view that already has a parent,
				// which Android rejects with an exception; the banner is then pinned to the bottom
				// centre.
				rlMain.removeView(adView);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				rlMain.addView(adView, layoutParams);
			}
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}
		});
		
		// Created here but only loaded by showFullBanner; the listener below shows it as soon as a
		// load finishes.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}
		});
		
		leaderBoard = new LeaderBoard(this);
		
		fbShare = new FBShare("YOUR_FACEBOOK_APP_ID",this,"Bắt Chữ 2");
		// The cast requires the application class to be AnalyticsSampleApp; any other class fails
		// here with ClassCastException.
		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
		t.setScreenName("Open App");
		t.send(new HitBuilders.AppViewBuilder().build());
		
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		openTime = settings.getInt("time", 0);
		showRateApp = settings.getBoolean("showRateApp", true);
		// "time" counts launches: launches one to four raise it from 0 to 4, and the fifth finds
		// 4, resets it to 0 and shows the rate dialog, so the dialog repeats every fifth launch
		// while showRateApp is true. Once it is false, the counter stays at 4 and nothing else
		// happens.
		if(openTime < 4){
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("time", openTime+1);
			editor.commit();
		}else if(showRateApp){
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("time", 0);
			editor.commit();
			showDialogRate();
		}
	}

	@Override
	protected void onStart(){
		super.onStart();
		leaderBoard.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		leaderBoard.onStop();
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		vunglePub.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		vunglePub.onResume();
	}

	@Override
	public void sharePic(String msg,String path) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Chia sẻ");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Khó");
		// The image is passed as a file Uri built from path and shared as a JPEG through the
		// system chooser.
		sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		sendIntent.setType("image/jpeg");
		startActivity(Intent.createChooser(sendIntent, "Chia sẻ qua..."));
		
		// The shared flag is set once the chooser opens, whether or not the user actually finishes
		// sharing.
		if(Assets.pref.getInteger(MConfig.CHIA_SE, 0) == 0){
			Assets.pref.putInteger(MConfig.CHIA_SE, 1);
			Assets.pref.flush();
		}
	}

	@Override
	public void showOutOfQuestion() {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.this);
				builder.setTitle("Thông báo");
				builder.setMessage(
						"Số lượng câu hỏi đã hết, bạn hãy quay lại vào thời gian tới để được cập nhật câu hỏi mới ^_^!")
						.setCancelable(false)
						.setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										// Returns the game to the menu on its render thread.
										// The dialog is not cancelable, so this button is the only
										// way out.
										postRunnable(new Runnable() {
											public void run() {
												game.setScreen(game.menuScreen);
											}
										});
										// Runs after the menu switch is queued, not after it has
										// happened.
										dialog.cancel();
									}
						});

				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	@Override
	public void showAd(boolean visible) {
		// Only posts a message; the visibility change itself happens in adHandler.
		if (visible)
			adHandler.sendEmptyMessage(SHOW_AD);
		else
			adHandler.sendEmptyMessage(HIDE_AD);
	}

	@Override
	public void showFullBanner() {
		// nextInt(100) returns 0 to 99, and only 86 to 99 pass, so about 14 calls in 100 load an
		// interstitial, which is then shown as soon as it loads.
		int id = rd.nextInt(100);
		if(id > 85){
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					interstitialAd.loadAd(adRequest);
				}
			});
		}
	}

	@Override
	public void openMoreGame() {
		// Passes a store search URI to openBrowser; the store app handles the market scheme.
		openBrowser(this, "market://search?q=maplegames");
	}

	@Override
	public void openInfo() {
		// A plain information dialog; its only button closes it and changes no state.
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.this);
				builder.setTitle("Thông tin");
				String msg = "Phát triển bởi Maple Games \n\nBản quyền phần mềm thuộc về Maple Games.";
				builder.setMessage(msg)
						.setCancelable(false)
						.setNegativeButton("Đóng",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	@Override
	public void openHelp() {
		// The help text lists the coin rules shown to players; those amounts are set elsewhere,
		// not by this dialog.
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.this);
				builder.setTitle("Trợ giúp");
				String msg = "Để sử dụng gợi ý bạn cần 20 xu. \n\nTrả lời đúng mỗi câu hỏi bạn sẽ được từ 3 đến 5 xu. \n\nHãy chia sẻ Facebook để có thêm bạn bè cùng chơi.\n\nKhi xem Video quảng cáo bạn sẽ được 5 xu.\n\nChúc bạn chơi game vui vẻ!";
				builder.setMessage(msg)
						.setCancelable(false)
						.setNegativeButton("Đóng",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	/**
	 * Each OK tap with a number typed adds 100 coins and sets the level to that number; other
	 * text is ignored.
	 */
	public void choncau() {
		runOnUiThread(new Runnable() {
			public void run() {
				LinearLayout llLayout = new LinearLayout(AndroidLauncher.this);
				final EditText etCauHoi = new EditText(AndroidLauncher.this);
				Button btOk = new Button(AndroidLauncher.this);

				llLayout.addView(etCauHoi);
				llLayout.addView(btOk);
				btOk.setText("--- OK ---");
				
				btOk.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int cau;
						try {
							cau = Integer.parseInt(etCauHoi.getText().toString());
						} catch (NumberFormatException e) {
							// Leaving here also skips the 100-coin grant, so a failed parse costs
							// nothing.
							return;
						}
						Assets.increaseCoin(100);
						Assets.setCurrentLevel(cau);
					}
				});
				Dialog da = new Dialog(AndroidLauncher.this);
				da.setContentView(llLayout);
				// Tapping OK never closes the dialog, so several values can be entered in a row;
				// Back dismisses it.
				da.setCancelable(true);
				da.show();

			}
		});
	}

	public static void openBrowser(Context context, String url) {
		// startActivity throws ActivityNotFoundException when no installed app handles the URI.
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		context.startActivity(intent);
	}

	@Override
	public void shareFacebook() {
		fbShare.shareScoreFacebook("Game Bắt Chữ với bộ câu hỏi hoàn toàn mới, tải ngay thôi!");
	}

	public static void rewardFacebook() {
		// Static, so it can be called without a launcher instance; it adds a fixed 15 coins.
		Assets.increaseCoin(15);
	}

	@Override
	public void askToUseHint() {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.this);
				builder.setTitle("Xác nhận sử dụng");
				String msg = "Bạn có muốn sử dụng 20 xu để mở 1 ô chữ?";
				// The negative button only closes the dialog; the positive one passes control to
				// the play screen's showHint, which handles the hint itself.
				builder.setMessage(msg)
						.setCancelable(false)
						.setNegativeButton("Không",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								})
						.setPositiveButton("Có",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										game.playScreen.showHint();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	@Override
	public void showToast(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AndroidLauncher.this, msg, Toast.LENGTH_LONG).show();
			}
		});

	}

	@Override
	public void showLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Pairs with dismissLoading; both post to the UI thread, so they run in call
				// order.
				progressDialog.show();
			}
		});

	}

	@Override
	public void dismissLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog.dismiss();
			}
		});

	}

	@Override
	public void playVideoAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Checks for a cached ad first; otherwise it only shows a Toast, and no coins are
				// paid because onVideoView never fires.
				if(vunglePub.isCachedAdAvailable()){
					vunglePub.playAd();
				}else{
					Toast.makeText(AndroidLauncher.this, "Hiện tại video chưa sẵn sàng, bạn hãy thử lại sau.", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	public void inviteFriend() {
		// Delegates entirely to the Facebook helper.
		fbShare.inviteToPlay();
	}
	
	@Override
	public void sendMail(final String ma) {
		// Asks for confirmation first; only the positive button builds the mail through send, with
		// the question code ma.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog alertDialog = new AlertDialog.Builder(AndroidLauncher.this).setTitle("Gửi mail báo lỗi/góp ý")
				.setMessage("Bạn có muốn gửi mail báo lỗi/ góp ý về câu hỏi này cho nhà phát triển?")
				.setNegativeButton("Không", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton("Đồng ý", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						send(ma);
					}
				}).create();
				alertDialog.setCancelable(false);
				alertDialog.show();
			}
		});
	}
	
	/**
	 * Read from "showRateApp" in onCreate; the dialog's two final answers store false, which ends
	 * the every-fifth-launch prompt.
	 */
	boolean showRateApp;
	public void showDialogRate(){
		// "Ask later" only dismisses, so showRateApp stays true and the counter cycles again; the
		// other two buttons both store false, and the positive one also opens the store page.
		AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("Chào bạn!")
				.setMessage("Sau một thời gian chơi game Bắt Chữ 2, bạn cảm thấy game thế nào? Nếu thấy hay bạn hãy đánh giá 5 sao và góp ý nhé!").setNegativeButton("Hỏi lại sau", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setNeutralButton("Quá tệ...", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								SharedPreferences.Editor ed = settings.edit();
								ed.putBoolean("showRateApp", false);
								ed.commit();
								dialog.dismiss();
							}
						}).setPositiveButton("Được đấy!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent i = new Intent(Intent.ACTION_VIEW);
					            // Builds the store details URI from this app's own package name.
					            i.setData(Uri.parse("market://details?id="+ getPackageName()));
					            startActivity(i);
					            SharedPreferences.Editor ed = settings.edit();
								ed.putBoolean("showRateApp", false);
								ed.commit();
							}
						}).create();
		alertDialog.setCancelable(false);
		alertDialog.show();
	}
	
	public void send(String ma){
		// create the send intent
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
		     new String[] { "support@mail.example" });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT,
		     "[Bắt chữ 2] Báo lỗi câu hỏi/ góp ý");
		// The body carries the question code with a fixed prefix, the device model and the
		// installed version name, followed by a blank field for the user's note.
		emailIntent.putExtra(Intent.EXTRA_TEXT,"Câu hỏi bị lỗi, mã câu: "+"NL2606"+ma+"\nLoại thiết bị:"+Build.MODEL+"\nPhiên bản: "+getAndroidGameVersion()+"\nGóp ý/báo lỗi:");
		emailIntent.setType("message/rfc822");		
		startActivity(Intent.createChooser(emailIntent, "Gửi mail báo lỗi..."));
	}

	@Override
	public String getGameVersion() {
		// The reward flag is stored before the version check, so the reward dialog can appear at
		// most once, on the first call, and only when the installed version name is exactly "1.6".
		if(!Assets.pref.getBoolean(MConfig.GET_REWARD_1, false)){
			Assets.pref.putBoolean(MConfig.GET_REWARD_1, true);
			Assets.pref.flush();
			if(getAndroidGameVersion().equals("1.6")){
				rewardUser();
			}
		}
		return getAndroidGameVersion();
	}
	
	/**
	 * Returns the manifest versionName, or the empty string if the package lookup fails.
	 */
	public String getAndroidGameVersion(){
		PackageInfo pInfo;
		String version = "";
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	public void rewardUser(){
		// The dialog cannot be cancelled, and its single button pays 100 coins and then closes it.
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.this);
				builder.setTitle("Thông báo thưởng");
				String msg = "Xin chào! \n\nCám ơn các bạn đã đồng hành cùng Maple Games trong suốt thời gian qua, gần đây game có gặp một chút lỗi nhỏ khiến không ít bạn khó chịu, hiện tại lỗi đã được khắc phục. Vì vậy Maple Games xin tặng các bạn 100 XU coi như một sự đền bù. Mong các bạn luôn ủng hộ Maple Games. ^^~ \n\nChúc các bạn chơi game vui vẻ!";
				builder.setMessage(msg)
						.setCancelable(false)
						.setNegativeButton("Nhận thưởng",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Assets.increaseCoin(100);
										Toast.makeText(AndroidLauncher.this, "Bạn đã nhận được 100 Xu!", Toast.LENGTH_LONG).show();
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	@Override
	public boolean isSignedIn() {
		// Sign-in state and actions are delegated to LeaderBoard as they are.
		return leaderBoard.isSignedIn();
	}
	

	@Override
	public void signOut() {
		leaderBoard.signOut();
	}

	@Override
	public void signIn() {
		leaderBoard.signIn();
	}

	@Override
	public void submitScore(final long score) {
		runOnUiThread(new Runnable() {
			public void run() {
				// A score is submitted only when a network is connected and the player is signed
				// in; in every other case it is dropped without any notice.
				if(!haveInternet(AndroidLauncher.this)){
				}else if(leaderBoard.isSignedIn()){
					leaderBoard.submitScore(score);
				}
			}
		});
	}
	
	public static boolean haveInternet(Context ctx) {

	    // getActiveNetworkInfo returns null when no network is active, which counts as offline
	    // just like a network that is present but not connected.
	    NetworkInfo info = ((ConnectivityManager) ctx
	            .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

	    if (info == null || !info.isConnected()) {
	        return false;
	    }
	    return true;
	}

	@Override
	public void showLeaderBoard() {
		leaderBoard.showRanking();
	}
	
	/**
	 * Both are set in onCreate; settings is read again by the rate dialog's buttons, which store
	 * into it.
	 */
	SharedPreferences settings;
	int openTime = 0;
	
}
