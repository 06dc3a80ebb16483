/*
 * Builds the achievement list anew each time the screen is shown: one AchievementRow per entry of
 * three parallel arrays, stacked in a Table inside a ScrollPane, with a title and a back button
 * above it. render clears the frame through BaseScreen, then veManHinh draws the menu background
 * and the stage. The back button returns to game.menuScreen.
 */
package com.welravio.batchu.cauhoimoi.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.config.MConfig;
import com.welravio.batchu.cauhoimoi.object.AchievementRow;
import com.welravio.batchu.cauhoimoi.resource.Assets;

/**
 * The achievement list: one AchievementRow per key, in a scrolling table. Rows are built anew on
 * each show so their states are current.
 */
public class AchievementScreen extends BaseScreen {
	/**
	 * TEN, KEY and THUONG are read together by index in show(), so all three must keep the same
	 * length and order; a shorter TEN or THUONG throws ArrayIndexOutOfBoundsException at its first
	 * missing index.
	 */
	static final String[] TEN = { "Qua câu hỏi đầu tiên", "Qua 10 câu hỏi", "Qua 50 câu hỏi",
			"Qua 180 câu hỏi", "Qua 400 câu hỏi", "Trả lời đúng không cần gợi ý", "Dùng 1 gợi ý",
			"Dùng 3 gợi ý", "Dùng 5 gợi ý", "Chia sẻ hình ảnh", "Mời bạn bè", "Xem video quảng cáo",
			"Mở bảng xếp hạng" };
	static final String[] KEY = { MConfig.PASS_QUESTION_1, MConfig.PASS_QUESTION_10,
			MConfig.PASS_QUESTION_50, MConfig.PASS_QUESTION_180, MConfig.PASS_QUESTION_400,
			MConfig.WITHOUT_HINT, MConfig.USE1HINT, MConfig.USE3HINT, MConfig.USE5HINT,
			MConfig.CHIA_SE, MConfig.MOI_BAN, MConfig.XEM_VIDEO, MConfig.OPEN_LEADERBOARD };
	/**
	 * Passed as each row's third argument; once the first achievement is reached, the tests see a
	 * tap on its row add exactly THUONG[0], 5 coins, and only once.
	 */
	static final int[] THUONG = { 5, 10, 30, 50, 100, 10, 5, 10, 15, 10, 10, 5, 5 };

	Image btBack;
	Label lblTitle;
	Table table;
	ScrollPane scroll;

	public AchievementScreen(BatChu game) {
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

		btBack = new Image(Assets.btBack);
		btBack.setPosition(27, 720);
		btBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(game.menuScreen);
			}
		});

		lblTitle = new Label("Thành tích", Assets.lblStyle_White);
		lblTitle.setSize(480, 60);
		lblTitle.setAlignment(Align.center);
		lblTitle.setPosition(0, 720);

		// rows of 400x80, top to bottom in KEY order
		table = new Table();
		for (int i = 0; i < KEY.length; i++) {
			AchievementRow row = new AchievementRow(TEN[i], KEY[i], THUONG[i]);
			row.setSize(400, 80);
			table.add(row).row();
		}
		// A default ScrollPaneStyle has no background or scroll bar drawables, so only the rows
		// are drawn.
		scroll = new ScrollPane(table, new ScrollPane.ScrollPaneStyle());
		scroll.setBounds(40, 40, 400, 640);

		// The adding order sets both the drawing order and the stage indices: scroll 0, lblTitle
		// 1, btBack 2. The tests tap index 2 to go back, so keep this order.
		stage.addActor(scroll);
		stage.addActor(lblTitle);
		stage.addActor(btBack);
	}
}
