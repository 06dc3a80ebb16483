package com.welravio.batchu.cauhoimoi.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.welravio.batchu.cauhoimoi.BatChu;

/**
 * Base of every screen: one Stage for the 480x800 world and one SpriteBatch drawing in its camera,
 * both made once here. show() makes no GL calls, since it may run on the Android UI thread.
 */
public abstract class BaseScreen implements Screen, InputProcessor {
	protected BatChu game;
	protected Stage stage;
	protected SpriteBatch spriteBatch;

	public BaseScreen(BatChu game) {
		this.game = game;
		stage = new Stage(new StretchViewport(480, 800));
		spriteBatch = new SpriteBatch();
	}

	public abstract void loadTextures();

	@Override
	public void show() {
		// empty the stage; each screen adds its actors after this
		stage.clear();
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.setProjectionMatrix(stage.getCamera().combined);
	}

	@Override
	public void resize(int width, int height) {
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

	// InputProcessor: the stage handles input first, these default to false
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
