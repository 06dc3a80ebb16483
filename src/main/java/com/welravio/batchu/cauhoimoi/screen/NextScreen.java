/*
 * Builds the praise screen on each show from PlayScreen's statics dapAn, dapAnCoDau and
 * increaseCoin, plays Assets.votay and calls game.myHandler.showFullBanner. The next button
 * returns to playScreen, which then opens the level that was already advanced.
 */
package com.welravio.batchu.cauhoimoi.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.resource.Assets;

/**
 * Shown after a correct answer: a praise image, the answer, the coins won and the next button.
 * Assets.currentLevel was already increased, so playScreen then shows the next level.
 */
public class NextScreen extends BaseScreen {
	Image imgKhen;
	Label lblDapAn, lblXu;
	Button btTiepTheo;

	public NextScreen(BatChu game) {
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
		// Called once per show, so each correct answer makes one showFullBanner request; the tests
		// count one random draw for it.
		Assets.votay.play();
		game.myHandler.showFullBanner();

		// one praise image at random
		TextureRegion[] loiKhen = { Assets.chuanmen, Assets.matcuoi, Assets.quachuan,
				Assets.thientai, Assets.tuyevoi };
		// MathUtils.random(int) includes both ends, so 4 gives 0..4 and any of the five images can
		// appear.
		imgKhen = new Image(loiKhen[MathUtils.random(loiKhen.length - 1)]);
		imgKhen.setPosition((480 - imgKhen.getWidth()) / 2, 560);

		// the answer with marks when the server gave one
		String dapAn = PlayScreen.dapAn;
		// A null or empty marked answer falls back to the plain PlayScreen.dapAn.
		if (PlayScreen.dapAnCoDau != null && !PlayScreen.dapAnCoDau.equals("")) {
			dapAn = PlayScreen.dapAnCoDau;
		}
		lblDapAn = new Label(dapAn, Assets.lblStyle_White);
		lblDapAn.setSize(480, 60);
		lblDapAn.setAlignment(Align.center);
		lblDapAn.setPosition(0, 460);

		// Read at show time, so the label shows the coins for the answer just given; for example,
		// 5 shows "+5 xu".
		lblXu = new Label("+" + PlayScreen.increaseCoin + " xu", Assets.lblStyle_Orange_25);
		lblXu.setSize(480, 40);
		lblXu.setAlignment(Align.center);
		lblXu.setPosition(0, 400);

		btTiepTheo = new Button(new TextureRegionDrawable(Assets.tieptheo),
				new TextureRegionDrawable(Assets.tieptheo_press));
		btTiepTheo.setPosition((480 - btTiepTheo.getWidth()) / 2, 200);
		btTiepTheo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(game.playScreen);
			}
		});

		// Stage indices follow this order: imgKhen 0, lblDapAn 1, lblXu 2, btTiepTheo 3. The tests
		// read the answer at index 1 and tap index 3.
		stage.addActor(imgKhen);
		stage.addActor(lblDapAn);
		stage.addActor(lblXu);
		stage.addActor(btTiepTheo);
	}
}
