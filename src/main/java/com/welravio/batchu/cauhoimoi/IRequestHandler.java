/*
 * Declares the platform services the game calls through BatChu.myHandler, such as toasts, sign-in
 * and scores, ads, sharing, mail and loading indicators; BatChu.create reads getGameVersion once
 * into the static versionName.
 */
package com.welravio.batchu.cauhoimoi;

public interface IRequestHandler {
	public void showToast(String msg);
	public void signIn();
	public void signOut();
	public void submitScore(long score);
	public void showLeaderBoard();
	public boolean isSignedIn();
	public void showAd(boolean show);
	public void openMoreGame();
	public void openHelp();
	public String getGameVersion();
	public void dismissLoading();
	public void showLoading();
	public void showFullBanner();
	public void shareFacebook();
	public void sharePic(String msg,String path);
	public void sendMail(String subject);
	public void openInfo();
	public void playVideoAd();
	public void askToUseHint();
	public void inviteFriend();
	public void showOutOfQuestion();
	
}
