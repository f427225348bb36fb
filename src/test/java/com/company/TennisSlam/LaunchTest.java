/*
 * Checks what launch leaves behind: the splash, the main menu's touch regions, its pixel colours
 * and music, and that onCreate by itself starts no game.
 */
package com.company.TennisSlam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import javax.microedition.media.Player;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the activity's start to the first menu.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends LaunchedGame
{
	/**
	 * Button colours as 24-bit RGB (blanked, normal and pressed), plus the menu background.
	 */
	static final int BLANKED = 0xAAAAAA;
	static final int NORMAL = 0x1565C0;
	static final int PRESSED = 0xEF6C00;
	static final int MENU_BACKGROUND = 0x144628;


	/**
	 * Scans channels 0 to 5 for the one whose loaded resource is resid and returns its player, or
	 * null if none matches.
	 */
	static Player playerOf(Tilt game, int resid)
	{
		for (int channel = 0; channel < 6; channel++)
		{
			if (game.sound_data_resid[channel] == resid)
			{
				return game.players[channel];
			}
		}
		return null;
	}

	@Test
	public void loadingEndsAtTheMainMenuWithItsRegionsAndMusic()
	{
		assertNotNull("the splash shown while loading", game.splash);
		// Regions are five ints each (left, top, right, bottom and an id), ended by 0; for
		// example, RESUME covers x 60 to 259 and y 120 to 169, with id 3.
		assertEquals(1, game.menu_current_id);
		// Layout 144: resume, new game, settings, about; edges are stored inclusive.
		assertArrayEquals(new int[] {60, 120, 259, 169, 3, 60, 190, 259, 239, 4, 60, 260, 259, 309, 5, 60, 330, 259, 379, 6, 0},
				Arrays.copyOf(Tilt.touchscreen_regions, 21));

		assertEquals(MENU_BACKGROUND, host.pixel(20, 20));
		assertEquals("RESUME blanked: no match yet", BLANKED, host.pixel(66, 145));
		assertEquals(NORMAL, host.pixel(66, 215));
		assertEquals(NORMAL, host.pixel(66, 285));
		assertEquals(NORMAL, host.pixel(66, 355));
		assertEquals("footer tag", 0x3C3C3C, host.pixel(125, 470));

		assertEquals("menu music", Player.STARTED, playerOf(game, 370).getState());
	}

	@Test
	public void onCreateAloneLeavesTheStartToOnResume()
	{
		// The launched host is destroyed and dropped first, so only the new activity's onCreate is
		// tested.
		host.destroy();
		host = null;
		ActivityController<xyzApplication> created = Robolectric.buildActivity(xyzApplication.class).create();
		assertNull("onCreate alone starts nothing", TennisMidlet.canvas);
		created.destroy();
	}
}
