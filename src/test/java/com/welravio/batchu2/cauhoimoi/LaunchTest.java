/*
 * Checks the state right after launch: the menu screen is current, and the 180 question ids were
 * saved to preferences as a comma-separated order that is not file order.
 */
package com.welravio.batchu2.cauhoimoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.welravio.batchu.cauhoimoi.resource.Assets;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class LaunchTest extends GameTest {
	@Test
	public void launchShowsMenuAndShufflesQuestions() {
		BatChuPrint();
		assertSame(AndroidLauncher.game.menuScreen, AndroidLauncher.game.getScreen());
		String[] order = Assets.pref.getString("randomQuest", "").split(",");
		assertEquals(180, new HashSet<String>(Arrays.asList(order)).size());
		assertEquals(180, Assets.questionArray.length);
		String[] fileOrder = new String[180];
		for (int i = 0; i < 180; i++) {
			fileOrder[i] = "" + (i + 1);
		}
		// The 180 distinct ids could still be "1" to "180" in order; that would mean no shuffle
		// happened, and it fails here.
		assertNotEquals(Arrays.asList(fileOrder), Arrays.asList(order));
	}

	void BatChuPrint() {
		System.out.println("Screen: " + AndroidLauncher.game.getScreen().getClass().getSimpleName()
				+ ", coins: " + Assets.coin + ", level: " + Assets.currentLevel);
	}
}
