/*
 * Drives the libGDX screens from the Android launcher. It taps actors found by stage index or by
 * private field name, advances frames, and checks the current screen, coins, preferences and the
 * intents the platform side starts. openPlay taps menu actor 1, the start button, and runs 600
 * frames before returning the play screen. tapTile, slot and solve work on that screen's btRandom
 * tiles and btTraloi slots by spelling PlayScreen.dapAn, and chosen unwraps the intent inside a
 * chooser.
 */
package com.welravio.batchu2.cauhoimoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.object.ButtonRandom;
import com.welravio.batchu.cauhoimoi.object.ButtonTraLoi;
import com.welravio.batchu.cauhoimoi.resource.Assets;
import com.welravio.batchu.cauhoimoi.screen.PlayScreen;

import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameScreensTest extends GameTest {
	BatChu game() {
		// AndroidLauncher.game is static, so each test reaches the BatChu of the latest launch
		// through it.
		return AndroidLauncher.game;
	}

	PlayScreen openPlay() {
		tap(actor(game().menuScreen, 1));
		assertSame(game().playScreen, game().getScreen());
		frames(600);
		return game().playScreen;
	}

	/** Taps the visible tile that holds the letter. */
	void tapTile(char letter) {
		// Takes the first visible tile that shows the letter and taps its first child; if none
		// matches, an AssertionError names the letter.
		for (ButtonRandom tile : GameTest.<ButtonRandom[]> field(game().playScreen, "btRandom")) {
			if (tile.isVisible() && tile.getText().equals("" + letter)) {
				tap(tile.getChildren().get(0));
				return;
			}
		}
		throw new AssertionError("no tile " + letter);
	}

	ButtonTraLoi slot(int i) {
		return GameTest.<ButtonTraLoi[]> field(game().playScreen, "btTraloi")[i];
	}

	void solve() {
		// Taps the letters of PlayScreen.dapAn in order, the same path a player takes.
		for (char c : PlayScreen.dapAn.toCharArray()) {
			tapTile(c);
		}
	}

	Intent chosen() {
		// Sharing and mail go through a chooser, so the real intent sits in EXTRA_INTENT.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void menuButtons() {
		Assets.increaseCoin(0);
		frames(200);
		// The banner is hidden while the menu is shown.
		assertEquals(View.INVISIBLE, ((View) field(app, "adView")).getVisibility());
		// Menu indices follow MenuScreen's addActor order: 4 help, 5 info, 6 download, 7 Facebook,
		// 8 invite, 9 video, 3 leaderboard, 2 achievements.
		tap(actor(game().menuScreen, 4));
		assertEquals("Trợ giúp", title());
		tap(actor(game().menuScreen, 5));
		assertEquals("Thông tin", title());
		tap(actor(game().menuScreen, 6));
		assertEquals("market://search?q=maplegames", shadowOf(app).getNextStartedActivity().getDataString());
		tap(actor(game().menuScreen, 7));
		assertTrue(app.getSharedPreferences("DATA_FB_BAPK", 0).contains("ACCESS_TOKEN"));
		tap(actor(game().menuScreen, 8));
		assertEquals(1, Assets.pref.getInteger("moiban"));
		tap(actor(game().menuScreen, 9));
		assertEquals(5, Assets.coin);
		tap(actor(game().menuScreen, 3));
		// Because the app is not signed in, the leaderboard button first starts the sign-in with
		// request code 9001.
		assertEquals(9001, shadowOf(app).getNextStartedActivityForResult().requestCode);
		tap(actor(game().menuScreen, 2));
		assertSame(game().achievementScreen, game().getScreen());
		// Index 2 on the achievement screen is btBack.
		tap(actor(game().achievementScreen, 2));
		assertSame(game().menuScreen, game().getScreen());
		openPlay();
		frames(200);
		assertEquals(View.VISIBLE, ((View) field(app, "adView")).getVisibility());
	}

	@Test
	public void playLevel() {
		openPlay();
		String dapAn = PlayScreen.dapAn;
		// a wrong answer: the letters rotated by one
		for (char c : (dapAn.substring(1) + dapAn.charAt(0)).toCharArray()) {
			tapTile(c);
		}
		frames(500);
		assertEquals(1, Assets.currentLevel);
		assertEquals(0, Assets.coin);
		assertSame(game().playScreen, game().getScreen());
		// each filled slot gives its letter back
		for (int i = 0; i < dapAn.length(); i++) {
			// Tapping a filled slot's child empties the slot and gives its letter back.
			tap(slot(i).getChildren().get(0));
			assertEquals("", slot(i).getText());
		}
		final int[] banners = { 0 };
		// Counts draws so the check below can see how many times the launcher rolled rd.
		app.rd = new Random() {
			public int nextInt(int bound) {
				banners[0]++;
				return 0;
			}
		};
		solve();
		// A correct answer raises the level at once; the coins won fall in 3..5, and the
		// first-question and no-hint achievement counters become 1.
		assertEquals(2, Assets.currentLevel);
		assertTrue(Assets.coin >= 3 && Assets.coin <= 5);
		assertEquals(1, Assets.pref.getInteger("quacau1"));
		assertEquals(1, Assets.pref.getInteger("withouthint"));
		frames(1000);
		// After 1000 frames the play screen still shows; the switch to nextScreen comes within the
		// next 800.
		assertSame(game().playScreen, game().getScreen());
		frames(800);
		assertSame(game().nextScreen, game().getScreen());
		// Exactly one draw from rd happened across the answer and the switch to nextScreen.
		assertEquals(1, banners[0]);
	}

	@Test
	public void hint() {
		// The dialog from launch is kept open here so it can be accepted later.
		AlertDialog reward = dialog();
		PlayScreen play = openPlay();
		tap(play.btChu);
		// With 0 coins the hint is refused with a toast, and slot 0 stays empty.
		press("Có");
		assertEquals("Bạn không đủ xu để mở ô chữ, hãy share game hoặc xem quảng cáo để có thêm xu!", ShadowToast.getTextOfLatestToast());
		assertEquals("", slot(0).getText());
		// This dialog's negative button gives the 100 coins.
		reward.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		frames(20);
		assertEquals(100, Assets.coin);
		tap(play.btChu);
		press("Có");
		// An opened letter costs 20 coins and puts the answer's first letter in slot 0.
		assertEquals(80, Assets.coin);
		String letter = "" + PlayScreen.dapAn.charAt(0);
		assertEquals(letter, slot(0).getText());
		// After the activity is destroyed and relaunched, the hinted letter, its isUseHint flag
		// and the 80 coins are all still there.
		controller.pause().stop().destroy();
		launch();
		openPlay();
		assertEquals(letter, slot(0).getText());
		assertTrue(slot(0).isUseHint());
		assertEquals(80, Assets.coin);
	}

	@Test
	public void sharePicture() {
		tap(openPlay().btShare);
		// btShare writes the screenshot to ScreenShotFactory's path, shares that file, and counts
		// once under "chiase".
		assertTrue(Gdx.files.external("data/share.png").exists());
		Intent send = chosen();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("data/share.png"));
		assertEquals(1, Assets.pref.getInteger("chiase"));
	}

	@Test
	public void reportQuestion() {
		tap(GameTest.<Image> field(openPlay(), "imgPic"));
		assertEquals("Gửi mail báo lỗi/góp ý", title());
		press("Đồng ý");
		// The mail body carries the first name in Assets.questionArray after a fixed prefix, and
		// that line ends with a newline.
		assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).contains("NL2606" + Assets.questionArray[0] + "\n"));
	}

	@Test
	public void backToMenu() {
		tap(GameTest.<Image> field(openPlay(), "btBack"));
		assertSame(game().menuScreen, game().getScreen());
	}

	@Test
	public void nextScreenOpensNextLevel() {
		openPlay();
		solve();
		// 1800 frames is the 1000 plus 800 that playLevel needs to reach nextScreen.
		frames(1800);
		// On nextScreen, index 1 is lblDapAn and index 3 is btTiepTheo.
		assertEquals(PlayScreen.dapAn, ((Label) actor(game().nextScreen, 1)).getText().toString());
		tap(actor(game().nextScreen, 3));
		assertSame(game().playScreen, game().getScreen());
		String name = Assets.questionArray[1];
		// The question order is kept as a comma list under "randomQuest", and level 2 uses its
		// second entry.
		assertEquals(Assets.pref.getString("randomQuest", "").split(",")[1], name);
		assertEquals("2", GameTest.<Label> field(game().playScreen, "lblLevel").getText().toString());
		Image pic = field(game().playScreen, "imgPic");
		FileTextureData data = (FileTextureData) ((TextureRegionDrawable) pic.getDrawable()).getRegion().getTexture().getTextureData();
		// The play picture is loaded from a file named "ch" plus the question name plus ".jpg".
		assertEquals("ch" + name + ".jpg", data.getFileHandle().name());
	}

	@Test
	public void achievementPaysOnce() {
		// Marks the first achievement as reached but not yet paid.
		Assets.pref.putInteger("quacau1", 1).flush();
		tap(actor(game().menuScreen, 2));
		frames(100);
		Group table = field(game().achievementScreen, "table");
		Actor done = field(table.getChildren().get(0), "imgState");
		tap(done);
		// A second tap pays nothing: the coins stay at 5, and the counter moves to 2 after the
		// payment.
		tap(done);
		assertEquals(5, Assets.coin);
		assertEquals(2, Assets.pref.getInteger("quacau1"));
		// The second row has not been reached, so it pays nothing.
		tap(field(table.getChildren().get(1), "imgState"));
		assertEquals(5, Assets.coin);
		tap(actor(game().achievementScreen, 2));
		tap(actor(game().menuScreen, 2));
		table = field(game().achievementScreen, "table");
		Image got = field(table.getChildren().get(0), "imgState");
		// After leaving and reopening the screen, the first row is rebuilt with the
		// achievement_got image.
		assertSame(Assets.achievement_got, ((TextureRegionDrawable) got.getDrawable()).getRegion());
	}
}
