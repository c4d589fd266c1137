/*
 * Runs one whole session on MainActivity with the log streamed to standard output, so the SDK
 * results and the Unity messages can be read instead of asserted.
 */
package com.zalrilin.sstx.zalrilin2;

import static android.app.AlertDialog.BUTTON_POSITIVE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the Unity scripts: starts the game, calls it and prints the log. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		MainActivity game = new MainActivityTest().start();
		game.GetChannelID();
		game.Init();
		game.Login();
		game.CreateRole("11 Hero 1 7 Dawn Wolf 0 100 99");
		game.UpdatePlayerInfo("11 Hero 5 7 Dawn Wolf 2 300 99 - 2");
		game.UpdateLevel(6);
		game.Pay("6 7 Dawn 11 Hero 6 g60 Gems 60 10 o42");
		game.SwitchUser();
		game.ShowCenter();
		// Presses Log out in the user-centre dialog, so the Login after it signs in again.
		MainActivityTest.press(BUTTON_POSITIVE);
		game.Login();
		game.Exit();
		// Confirms the exit dialog, so the last line prints true.
		MainActivityTest.press(BUTTON_POSITIVE);
		System.out.println("game finished: " + game.isFinishing());
	}
}
