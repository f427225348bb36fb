/*
 * Drives the menus by tapping the 320 x 480 screen and checks the result through game fields and
 * screen pixels. openMenu waits until the menu state and the expected menu id are both reached; 1
 * is the main menu, 2 new game, 3 settings and 4 About. The tests cover language, sound and tilt
 * settings, the About easter egg, data saved across a new activity, and the activity's pause,
 * resume and destroy.
 */
package com.company.TennisSlam;

import static com.company.TennisSlam.LaunchTest.NORMAL;
import static com.company.TennisSlam.LaunchTest.playerOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.media.Player;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToneGenerator;

/**
 * Settings, About, the saved data, and the app paused or stopped by Android.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends LaunchedGame
{
	/**
	 * TICK and ABOUT_TEXT are the colours sampled to find the settings tick and the About text.
	 */
	static final int TICK = 0x76FF03;
	static final int ABOUT_TEXT = 0xF0F0E1;


	private void openMenu(int x, int y, int menu)
	{
		host.tap(x, y);
		assertTrue(host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_MENU && game.menu_current_id == menu));
	}

	/**
	 * Whether the tick stands beside the language entry, or beside SOUND (6) or TILT (7).
	 */
	private boolean ticked(int entry)
	{
		// The layout holds five ints for each entry, and the first three are used here as x, y and
		// width; the tick is sampled 3 pixels inside the right edge and 8 below the top.
		int[] layout = game.tennis_menu_data[2];
		return host.pixel(layout[entry * 5] + layout[entry * 5 + 2] - 3, layout[entry * 5 + 1] + 8) == TICK;
	}

	@Test
	public void settingsPickTheLanguageAndTurnSoundAndTiltOff()
	{
		openMenu(160, 285, 3);
		assertTrue(ticked(0) && ticked(6) && ticked(7));
		host.tap(235, 80);
		host.tap(100, 250);
		host.tap(100, 310);
		host.pause(100);
		assertTrue("FR ticked", ticked(1));
		assertFalse(ticked(0) || ticked(6) || ticked(7));
		// Options 0 means SOUND and TILT are both off, where the reload test below leaves 0x10
		// with only TILT ticked.
		assertEquals(0, Tilt.options);

		int tones = ShadowToneGenerator.getPlayedTones().size();
		openMenu(160, 412, 1);
		assertEquals("the French NEW GAME", 39 + 1, game.cache_source_ids[game.new_game_normal_id << 1]);
		// Leaving settings for the main menu has already written record 0, whose first six bytes
		// carry the language and the options.
		assertArrayEquals("saved: language 1, options 0", new byte[] {0x10, 1, 0, 0, 0, 0}, Arrays.copyOf(game.getRecordStoreData(0), 6));

		openMenu(160, 215, 2);
		host.tap(120, 191);
		assertTrue(host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_INGAME));
		// The tone count from before the match is unchanged, and crowd player 371 never started.
		assertEquals("no tone with sound off", tones, ShadowToneGenerator.getPlayedTones().size());
		assertNotEquals("no crowd with sound off", Player.STARTED, playerOf(game, 371).getState());
	}

	@Test
	public void aboutShowsItsTextAndItsEasterEggBringsTheStreakerAfterTheNextGame()
	{
		openMenu(160, 355, 4);
		assertEquals(ABOUT_TEXT, host.pixel(50, 150));
		assertEquals("MAIN MENU", NORMAL, host.pixel(66, 412));
		// Tapping the About screen at (200,200) sets the easter egg.
		host.tap(200, 200);
		assertTrue(game.easter_egg);
		openMenu(160, 412, 1);

		// Chance is switched off, so only the easter egg can bring the streaker on; three CPU
		// points leave the first game unfinished.
		game.bring_on_the_nudies = false;
		game.game_type = 2;
		game.ball_pos16[1] = 5000;
		for (int point = 0; point < 3; point++)
		{
			game.updateGameScore();
			assertEquals("no streaker before the game is complete", 0, game.announcement_number);
		}
		game.updateGameScore();
		assertEquals("the streaker", 4, game.announcement_number);
		// The streaker takes the announcement and GAME n waits in the queue behind him, and the
		// egg is spent.
		assertEquals("GAME n comes after him", 7, game.queued_announcement);
		assertFalse(game.easter_egg);
	}

	@Test
	public void aNewActivityReadsBackTheLanguageOptionsAndHighScores()
	{
		openMenu(160, 285, 3);
		host.tap(85, 130);
		host.tap(100, 250);
		openMenu(160, 412, 1);
		game.high_scores[0] = 1234;
		openMenu(160, 215, 2);
		// The language, options and high score must now come back from the saved data alone, read
		// by a brand new activity.
		host.destroy();

		host = GameHost.launch();
		game = host.game();
		assertEquals(2, game.selected_lang_id);
		assertEquals(0x10, Tilt.options);
		assertEquals(1234, game.high_scores[0]);
		openMenu(160, 285, 3);
		assertTrue("DE and TILT ticked", ticked(2) && ticked(7));
		assertFalse(ticked(0) || ticked(6));
		openMenu(160, 412, 1);
		openMenu(160, 215, 2);
		// White pixels where the new game menu prints the high score show that 1234 was drawn.
		assertTrue("1234 in the new game menu", host.anyPixel(196, 188, 226, 189, 0xFFFFFF));
	}

	@Test
	public void pausingAMatchStopsItsSoundsAndResumingShowsTheMainMenu() throws Exception
	{
		openMenu(160, 215, 2);
		host.tap(120, 191);
		assertTrue(host.waitFor(() -> playerOf(game, 371).getState() == Player.STARTED));

		// While the activity is paused no player may stay STARTED, and resuming brings the main
		// menu back with RESUME lit.
		host.controller.pause();
		for (Player player : game.players)
		{
			assertNotEquals(Player.STARTED, player.getState());
		}
		host.controller.resume();
		assertTrue(host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_MENU && game.menu_current_id == 1));
		assertEquals("RESUME lit", NORMAL, host.pixel(66, 145));

		// The thread is captured before destroy, and host is set to null so that
		// LaunchedGame.destroy does not destroy the activity a second time.
		Thread gameThread = Tilt.main_thread;
		host.destroy();
		gameThread.join(2000);
		assertFalse("onDestroy ends the game's thread", gameThread.isAlive());
		host = null;
	}
}
