package com.company.TennisSlam;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

/**
 * Each test starts with the game launched at its main menu, and ends by destroying the activity,
 * so that the game's thread stops before the next test.
 */
@RunWith(MidletTestRunner.class)
public abstract class LaunchedGame
{
	protected GameHost host;
	protected Tilt game;

	@Before
	public void launch()
	{
		host = GameHost.launch();
		game = host.game();
	}

	@After
	public void destroy()
	{
		// Null when the launch failed, or when a test destroyed the host itself and cleared the
		// field.
		if (host != null)
		{
			host.destroy();
		}
	}
}
