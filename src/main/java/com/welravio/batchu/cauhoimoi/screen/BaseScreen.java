/*
 * Gives every screen the same frame: render clears to black and points the SpriteBatch at the
 * stage camera, then a subclass calls veManHinh to draw the menu background under the stage's
 * actors. show empties the stage and routes input, so a subclass must call super.show() before
 * adding its actors and super.render() before veManHinh. dispose frees the stage and the batch
 * that the constructor made.
 */
package com.welravio.batchu.cauhoimoi.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.resource.Assets;

/**
 * Base of every screen: one Stage for the 480x800 world and one SpriteBatch drawing in its camera,
 * both made once here. show() makes no GL calls, since it may run on the Android UI thread. Input
 * goes to the stage first, then to the screen (InputAdapter: nothing handled).
 */
public abstract class BaseScreen extends InputAdapter implements Screen {
	protected BatChu game;
	protected Stage stage;
	protected SpriteBatch spriteBatch;

	public BaseScreen(BatChu game) {
		this.game = game;
		// StretchViewport scales the 480x800 world to fill any window without bars, so every
		// screen's positions are in these units whatever the device size.
		stage = new Stage(new StretchViewport(480, 800));
		spriteBatch = new SpriteBatch();
	}

	/** Nothing to load here: the screens draw from Assets. */
	public void loadTextures() {
	}

	@Override
	public void show() {
		// empty the stage; each screen adds its actors after this
		stage.clear();
		// A new multiplexer is set on every show, so the screen being shown takes input over from
		// the previous one; the stage gets each event first, and this screen gets only what the
		// stage leaves.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Set every frame so the batch draws in world units even after resize has moved the
		// camera.
		spriteBatch.setProjectionMatrix(stage.getCamera().combined);
	}

	/** The menu background, then the stage's actors. */
	protected void veManHinh(float delta) {
		spriteBatch.begin();
		// Drawn at the origin at its own size before stage.draw, so the actors appear over it.
		spriteBatch.draw(Assets.bgMenu, 0, 0);
		spriteBatch.end();
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera on the world, which keeps (0,0) at the bottom-left
		// after each resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		stage.dispose();
		spriteBatch.dispose();
	}
}
