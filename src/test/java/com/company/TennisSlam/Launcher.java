package com.company.TennisSlam;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game on a 320 x 480 screen (robolectric.properties), plays the steps in -Dplay (taps "x,y", keys "center"
 * and "enter", each followed by a second's pause), then writes the screen to target/screen.png
 * and prints the game state and the scores. Run it as the README says.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher
{
	@Test
	public void play() throws Exception
	{
		GameHost host = GameHost.launch();
		// With no -Dplay, the split yields one empty step, which only pauses before the
		// screenshot.
		for (String step : System.getProperty("play", "").trim().split("\\s+"))
		{
			if (step.equals("center"))
			{
				host.key(KeyEvent.KEYCODE_DPAD_CENTER);
			}
			else if (step.equals("enter"))
			{
				host.key(KeyEvent.KEYCODE_ENTER);
			}
			else if (!step.isEmpty())
			{
				String[] xy = step.split(",");
				// A step that is not "center" or "enter" must be "x,y" in screen pixels; anything
				// else fails to parse and ends the run.
				host.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
			host.pause(1000);
		}
		try (FileOutputStream png = new FileOutputStream("target/screen.png"))
		{
			host.screen().compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		Tilt game = host.game();
		// Masking with 0xFF keeps each score to at most two hex digits, even when the value is
		// negative.
		System.out.println("game_state " + Tilt.game_state + ", game_score 0x" + Integer.toHexString(game.game_score & 0xFF)
				+ ", set_score 0x" + Integer.toHexString(game.set_score & 0xFF) + ", grand_slam_score " + game.grand_slam_score
				+ ", high_scores " + java.util.Arrays.toString(game.high_scores));
		host.destroy();
	}
}
