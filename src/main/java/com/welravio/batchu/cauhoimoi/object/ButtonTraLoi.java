/*
 * Shows one answer slot whose label holds a placed letter. Tapping a filled slot that was not
 * filled by a hint hands the letter back through playScreen.showTextAgain and empties the slot.
 * The methods wrong and correct animate the slot and change the font colour; each slot builds its
 * own LabelStyle, so setting style.fontColor recolours only this slot's label. A hint-filled slot
 * stays cyan and ignores taps.
 */
package com.welravio.batchu.cauhoimoi.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.resource.Assets;

public class ButtonTraLoi extends Group {
	Image btTraLoi;
	Label.LabelStyle style;
	Label lblText;
	boolean isUseHint;
	BatChu mgame;
	public ButtonTraLoi(final BatChu game) {
		this.mgame = game;
		isUseHint = false;
		btTraLoi = new Image(Assets.ochutraloi);
		btTraLoi.addListener(new ClickListener(){
			public void clicked(
					InputEvent event, float x,
					float y) {
				super.clicked(event, x, y);
				if(!lblText.getText().toString().equals("") &&! isUseHint){
					mgame.playScreen.showTextAgain(getText());
					lblText.setText("");
				}
			}
		});
		style = new Label.LabelStyle();
		style.font = Assets.utm_intel_40;
		style.fontColor = Color.WHITE;
		lblText = new Label("",style);
		
		btTraLoi.setPosition(0, 0);
		lblText.setPosition(15, 35);
		
		addActor(btTraLoi);
		addActor(lblText);

		// Centres the origin so the rotateTo steps in correct tilt the slot about its middle.
		setOrigin(btTraLoi.getWidth()/2f, btTraLoi.getHeight()/2f);
	}
	public void setText(String string){
		lblText.setText(string);
	}
	public String getText(){
		return lblText.getText().toString();
	}
	/**
	 * Turns the text black while the slot shakes 4 times, each time 5 pixels left and back over
	 * 0.1s, 0.4s in all; the final action then calls again to restore the colour and returns true
	 * so it runs once.
	 */
	public void wrong(){
		Gdx.app.log("", "wrong");
		style.fontColor = Color.BLACK;
		addAction(Actions.sequence(Actions.repeat(4,Actions.sequence(Actions.moveBy(-5, 0, 0.05f),Actions.moveBy(5, 0, 0.05f))),new Action(){
			@Override
			public boolean act(float delta) {
				again();
				return true;
			}
			
		}));
	}
	public void correct(){
		style.fontColor = Color.GREEN;
		// Rocks 8 times at 0.2s each, 1.6s in total, then opens nextScreen. Every slot runs this,
		// so only the first to finish switches; the others find nextScreen already shown.
		addAction(Actions.sequence(Actions.repeat(8,Actions.sequence(Actions.rotateTo(-10, 0.1f),Actions.rotateTo(10, 0.1f))),new Action(){
			@Override
			public boolean act(float delta) {
				if (mgame.getScreen() != mgame.nextScreen) {
					mgame.setScreen(mgame.nextScreen);
				}
				return true;
			}
			
		}));
	}
	public void again(){
		if(!isUseHint){
			style.fontColor = Color.WHITE;
		}else{
			style.fontColor = Color.CYAN;
		}
	}
	/**
	 * Locks the slot, since nothing in this class sets isUseHint back to false; the tap handler
	 * and again both check it.
	 */
	public void useHint(String text){
		isUseHint = true;
		lblText.setText(text);
		style.fontColor = Color.CYAN;
	}
	public boolean isUseHint(){
		return isUseHint;
	}
	public void addToStage(Stage stage){
		stage.addActor(this);
	}

}
