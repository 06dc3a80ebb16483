/*
 * Builds one achievement row from three parts: a wrapping title, a reward label showing the amount
 * plus " xu", and a status image chosen from the integer stored under the row's key in
 * Assets.pref, which is read once at construction. State 0 shows not done, 1 shows done and is
 * clickable, and 2 shows claimed. Clicking a state-1 image switches it to the claimed picture,
 * disables further touches and calls getReward, which writes 2 and pays the coins, so a rebuilt
 * row shows it as claimed.
 */
package com.welravio.batchu.cauhoimoi.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.welravio.batchu.cauhoimoi.resource.Assets;

public class AchievementRow extends Group   {
	Image imgState;
	Label lblDanhHieu;
	Label lblTien;
	String key;
	String name;
	int tienthuong;
	int state;
	public AchievementRow(String danhhieu,String key,int tienthuong) {
		this.name=danhhieu;
		this.key = key;
		this.state = Assets.pref.getInteger(key, 0);
		this.tienthuong = tienthuong;
		
		lblDanhHieu = new Label(danhhieu, Assets.lblStyle_Black_25);
		lblDanhHieu.setWidth(230);
		lblDanhHieu.setWrap(true);
		lblDanhHieu.setAlignment(Align.center);
		lblTien = new Label(""+tienthuong+" xu", Assets.lblStyle_Orange_25);
		lblTien.setWidth(90);
		lblTien.setWrap(true);
		lblTien.setAlignment(Align.center);
		
		switch (state) {
		case 0:
			imgState = new Image(Assets.achievement_notdone);
			break;
		case 1:
			imgState = new Image(Assets.achievement_done);
			imgState.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					imgState.setDrawable(new TextureRegionDrawable(Assets.achievement_got));
					imgState.setTouchable(Touchable.disabled);
					getReward();
				}
			});
			break;
		case 2:
			imgState = new Image(Assets.achievement_got);
			break;
		default:
			break;
		}
		
		lblDanhHieu.setPosition(0, 20);
		lblTien.setPosition(235,20);
		imgState.setPosition(330, 20);
		
		addActor(lblDanhHieu);
		addActor(lblTien);
		addActor(imgState);
	}
	

	/**
	 * Writes state 2 before adding tienthuong coins; the click handler disables touch first, so
	 * one click pays only once.
	 */
	public void getReward(){
		Assets.pref.putInteger(key, 2);
		Assets.increaseCoin(tienthuong);
	}
}
