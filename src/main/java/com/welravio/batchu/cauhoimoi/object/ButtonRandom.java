/*
 * Shows one letter tile that a player taps to move its letter into the answer on game.playScreen.
 * A tap only acts while the answer is shorter than textLength: it passes the label text to
 * setTextTraLoi, hides the tile, and calls checkDungSai once the answer length equals textLength.
 * The tile stays on the stage while hidden, so show can bring it back.
 */
package com.welravio.batchu.cauhoimoi.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.resource.Assets;

public class ButtonRandom extends Group {
	Button btRandom;
	Label.LabelStyle style;
	Label lblText;
	BatChu mgame;
	public ButtonRandom(final BatChu game) {
		this.mgame = game;
		btRandom = new Button(new TextureRegionDrawable(Assets.ochurandom), new TextureRegionDrawable(Assets.ochurandom_press));
		style = new Label.LabelStyle();
		style.font = Assets.utm_intel_40;
		style.fontColor = Color.BLACK;
		lblText = new Label("",style);
		
		btRandom.setPosition(0, 0);
		lblText.setPosition(15, 35);
		
		setOrigin(btRandom.getWidth()/2f, btRandom.getHeight()/2f);
		
		btRandom.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The second length check runs after setTextTraLoi, so with textLength 5 and four
				// letters placed, this tap fills the fifth and triggers checkDungSai at once.
				if (game.playScreen.getAnswerLength()<game.playScreen.textLength){
				mgame.playScreen.setTextTraLoi(lblText.getText().toString());
				setVisible(false);
				if(game.playScreen.getAnswerLength()==game.playScreen.textLength){
					mgame.playScreen.checkDungSai();
				}
				}
			}
		});
		
		addActor(btRandom);
		addActor(lblText);
	}
	public void setText(String string){
		lblText.setText(string);
	}
	public String getText(){
		return lblText.getText().toString();
	}
	public void show(){
		setVisible(true);
	}
	public void addToStage(Stage stage){
		stage.addActor(this);
	}

}
