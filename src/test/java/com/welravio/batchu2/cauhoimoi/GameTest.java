/*
 * Base for Robolectric tests that play the game through AndroidLauncher: each test gets a new
 * activity and 300 ms of frames, acts with tap on stage actors and press on the latest alert
 * dialog, and reads game state through field and actor. The game's frames and dialog callbacks run
 * only when the main looper is idled, so each acting helper idles it briefly afterwards; code that
 * acts on the game directly must call frames itself before checking.
 */
package com.welravio.batchu2.cauhoimoi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welravio.batchu.cauhoimoi.screen.BaseScreen;
import com.welravio.batchu.cauhoimoi.resource.Assets;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Launches AndroidLauncher from a fresh start and runs its frames on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<AndroidLauncher> controller;
	AndroidLauncher app;

	@Before
	public void launch() {
		// the game's static state outlives one test in the same sandbox
		Assets.pref = null;
		// setup() takes the activity through create, start and resume, so its view is attached and
		// the first frames are already posted.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		app = controller.get();
		frames(300);
	}

	void frames(long ms) {
		// Moves the main looper's clock on by ms and runs every task due by then, so frames(300)
		// runs about 18 of the 16 ms frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps the actor's centre, as a finger on the screen would. */
	void tap(Actor actor) {
		Stage stage = actor.getStage();
		// The centre goes from actor coordinates to stage and then to screen coordinates, whose y
		// axis points down as touchDown expects.
		Vector2 p = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		stage.touchDown((int) p.x, (int) p.y, 0, 0);
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
		frames(20);
	}

	/** A package-private field of the game's code. */
	static <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	/** The screen's i-th stage actor, in the order the screen adds them. */
	static Actor actor(BaseScreen screen, int i) {
		return ReflectionHelpers.<Stage> getField(screen, "stage").getActors().get(i);
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String title() {
		return title(dialog());
	}

	static String title(AlertDialog d) {
		return String.valueOf(shadowOf(d).getTitle());
	}

	/** Clicks the latest alert dialog's button with this label. */
	void press(String label) {
		AlertDialog d = dialog();
		// The three standard buttons are tried in turn and the first whose text equals label is
		// clicked; if none does, the test fails naming the dialog's title.
		for (int b : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			if (label.contentEquals(d.getButton(b).getText())) {
				d.getButton(b).performClick();
				frames(50);
				return;
			}
		}
		fail("no button " + label + " in " + title(d));
	}
}
