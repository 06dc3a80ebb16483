/*
 * Lays out the menu afresh on each show and sends every tap through one shared listener, nghe.
 * nghe compares the tapped actor with the fields that taoNut just filled, then switches screen or
 * calls game.myHandler. Only btBatDau and btThanhTich change screens; the other buttons hand their
 * work to the platform. Coins are read at show time, so lblCoin does not change while the menu
 * stays up.
 */
package com.welravio.batchu.cauhoimoi.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.resource.Assets;

/**
 * The first screen: logo, start button, the other menu buttons, coins and version. The actors are
 * built anew in each show(), after super.show() has emptied the stage.
 */
public class MenuScreen extends BaseScreen {
	Image imgLogo;
	Actor btBatDau, btThanhTich, btTop, btHelp, btInfo, btDownload, btFacebook, btInvite,
			btXemVideo;
	Label lblCoin, lblVersion;

	public MenuScreen(BatChu game) {
		super(game);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		veManHinh(delta);
	}

	@Override
	public void show() {
		super.show();
		// The tests see the banner view INVISIBLE while the menu is up and VISIBLE again once the
		// play screen opens.
		game.myHandler.showAd(false);

		imgLogo = new Image(Assets.logo);
		// Centres the logo and leaves 40 units above it; a 400x200 logo would sit at x 40, y 560.
		imgLogo.setPosition((480 - imgLogo.getWidth()) / 2, 800 - 40 - imgLogo.getHeight());
		// Stage indices follow the order of the addActor calls: logo 0, btBatDau 1, btThanhTich 2,
		// btTop 3, btHelp 4, btInfo 5, btDownload 6, btFacebook 7, btInvite 8, btXemVideo 9. The
		// tests tap menu actors by these numbers.
		stage.addActor(imgLogo);

		// start button, big in the middle
		btBatDau = taoNut(Assets.btBatDau, Assets.btBatDau_press,
				(480 - Assets.btBatDau.getRegionWidth()) / 2, 470);
		// the others in two columns below: x 30 and 250, rows at y 380, 300, 220, 140
		btThanhTich = taoNut(Assets.achievement, Assets.achievement_press, 30, 380);
		// btTop, btFacebook, btInvite and btXemVideo get a null down region, so taoNut makes them
		// plain Images with no pressed look.
		btTop = taoNut(Assets.top, null, 250, 380);
		btHelp = taoNut(Assets.bthelp, Assets.bthelp_press, 30, 300);
		btInfo = taoNut(Assets.btinfo, Assets.btinfo_press, 250, 300);
		btDownload = taoNut(Assets.btdownload, Assets.btdownload_press, 30, 220);
		btFacebook = taoNut(Assets.btFacebook, null, 250, 220);
		btInvite = taoNut(Assets.btInvite, null, 30, 140);
		btXemVideo = taoNut(Assets.btXemVideo, null, 250, 140);

		// coins and version in the bottom-left corner; versionName is read here since it is set
		// after the screens are built
		lblCoin = new Label(Assets.coin + " xu", Assets.lblStyle_Orange_25);
		lblCoin.setPosition(20, 60);
		lblVersion = new Label("Phiên bản " + BatChu.versionName, Assets.lblStyle_Black_25);
		lblVersion.setPosition(20, 20);
		stage.addActor(lblCoin);
		stage.addActor(lblVersion);
	}

	/**
	 * A Button with up/down images when a _press region exists, else a plain Image; added to the
	 * stage at (x, y) with the menu's listener.
	 */
	private Actor taoNut(TextureRegion up, TextureRegion down, float x, float y) {
		Actor nut;
		// A null down region picks an Image; any other region picks a Button, whose up and down
		// drawables swap while it is pressed.
		if (down != null) {
			nut = new Button(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
		} else {
			nut = new Image(up);
		}
		nut.setPosition(x, y);
		// Every button shares nghe, which tells the buttons apart by identity instead of needing
		// one listener per button.
		nut.addListener(nghe);
		stage.addActor(nut);
		return nut;
	}

	/** One listener for every button: opens a screen or asks the platform. */
	final ClickListener nghe = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			// getListenerActor is the actor that nghe was added to, not the child that was hit, so
			// a tap on any child still matches the button field.
			Actor nut = event.getListenerActor();
			// These identity checks compare against the fields set by the latest show; actors from
			// an earlier show were removed by stage.clear and replaced in these fields.
			if (nut == btBatDau) {
				game.setScreen(game.playScreen);
			} else if (nut == btThanhTich) {
				game.setScreen(game.achievementScreen);
			} else if (nut == btTop) {
				game.myHandler.showLeaderBoard();
			} else if (nut == btHelp) {
				game.myHandler.openHelp();
			} else if (nut == btInfo) {
				game.myHandler.openInfo();
			} else if (nut == btDownload) {
				game.myHandler.openMoreGame();
			} else if (nut == btFacebook) {
				game.myHandler.shareFacebook();
			} else if (nut == btInvite) {
				game.myHandler.inviteFriend();
			} else if (nut == btXemVideo) {
				game.myHandler.playVideoAd();
			}
		}
	};
}
