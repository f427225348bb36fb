/*
 * Plays matches through GameHost as a player would, by tapping screen points, pressing keys and
 * tilting, then checks game fields and 24-bit colours at fixed screen points. startMatch, serve
 * and playPoint build on one another. Each wait polls until its condition holds or 30 s pass.
 * Before a tap that matters, the helpers wait for input_delay to reach zero or below.
 */
package com.company.TennisSlam;

import static com.company.TennisSlam.LaunchTest.BLANKED;
import static com.company.TennisSlam.LaunchTest.NORMAL;
import static com.company.TennisSlam.LaunchTest.PRESSED;
import static com.company.TennisSlam.LaunchTest.playerOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.media.Player;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToneGenerator;

/**
 * A match as a player plays it: the new game menu, serves and rallies, scoring to the end, and
 * leaving and resuming.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameplayTest extends LaunchedGame
{
	/**
	 * Y of each match-length button in the new game menu, indexed by game type 0, 1 and 2; all
	 * share x 120.
	 */
	static final int[] MATCH_BUTTON_Y = {191, 269, 348};
	/**
	 * Court colour expected at (2, 300) for each game type, in the same order.
	 */
	static final int[] COURT = {0x33BB55, 0x2EA04B, 0x288C41};
	static final int WHITE = 0xFFFFFF;
	static final int SCORE_FONT = 0xFFEB3B;


	private void startMatch(int gameType)
	{
		// (160, 215) is the main menu's new game entry; for example, gameType 1 then taps (120,
		// 269).
		host.tap(160, 215);
		assertTrue(host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_MENU && game.menu_current_id == 2));
		host.tap(120, MATCH_BUTTON_Y[gameType]);
		assertTrue(host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_INGAME));
	}

	/**
	 * Tosses with one tap and serves with the next, while the ball is up.
	 */
	private void serve()
	{
		// The toss waits for both input_delay and announcement_number to clear; the serve waits
		// only for input_delay.
		host.waitFor(() -> game.input_delay <= 0 && game.announcement_number == 0);
		host.tap(200, 300);
		host.waitFor(() -> game.input_delay <= 0);
		host.tap(200, 300);
	}

	/**
	 * Serves, and lets the point be played out with no further swing; says whether the CPU
	 * returned the ball.
	 */
	private boolean playPoint()
	{
		int score = game.game_score;
		// A one-element array, because the lambda can capture only effectively final locals yet
		// must record a return seen on any poll.
		boolean[] returned = {false};
		serve();
		host.waitFor(() -> {
			// ORed in, so a return seen on one poll stays recorded even if times_hit later drops.
			returned[0] |= game.times_hit >= 2;
			// The point is over once the score changes or announcement_number reaches 5 or more,
			// which the match-end test reads as YOU WIN or YOU LOSE.
			return game.game_score != score || game.announcement_number >= 5;
		});
		// A streaker holds back the point's announcement until he has run off.
		host.waitFor(() -> game.announcement_number != Tilt.ANNOUNCEMENT_STREAKER_RUN);
		return returned[0];
	}

	private int scoreboardHash()
	{
		// Takes a 30 by 50 block from (270, 49) with stride 30 and hashes it, so any change in the
		// scoreboard's pixels gives a different value.
		int[] pixels = new int[30 * 50];
		host.screen().getPixels(pixels, 0, 30, 270, 49, 30, 50);
		return java.util.Arrays.hashCode(pixels);
	}

	@Test
	public void theNewGameMenuShowsHighScoresAndStartsEachMatchLength()
	{
		host.tap(160, 215);
		host.waitFor(() -> game.menu_current_id == 2);
		assertTrue("high score in the menu digits font", host.anyPixel(240, 176, 262, 200, WHITE));
		host.tap(160, 412);
		assertTrue(host.waitFor(() -> game.menu_current_id == 1));

		for (int gameType = 0; gameType < 3; gameType++)
		{
			startMatch(gameType);
			assertEquals(gameType, game.game_type);
			assertEquals("court", COURT[gameType], host.pixel(2, 300));
			assertEquals("swing button", NORMAL, host.pixel(262, 420));
			// (30, 450) is the back region that returns to main menu 1.
			host.tap(30, 450);
			assertTrue(host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_MENU && game.menu_current_id == 1));
		}
	}

	@Test
	public void aTapServesTheCpuReturnsAndHitsSoundTheTone()
	{
		startMatch(0);
		int tones = ShadowToneGenerator.getPlayedTones().size();
		host.waitFor(() -> game.input_delay <= 0);
		host.touch(MotionEvent.ACTION_DOWN, 200, 300);
		assertTrue("the swing button's pressed cells", host.waitFor(() -> host.pixel(262, 420) == PRESSED));
		host.touch(MotionEvent.ACTION_UP, 200, 300);
		// The ball's third coordinate above 650 is taken as the toss.
		assertTrue("the toss", game.ball_pos16[2] > 650);
		host.waitFor(() -> game.input_delay <= 0);
		host.tap(200, 300);
		assertEquals("the serve", 1, game.times_hit);
		boolean returned = host.waitFor(() -> game.times_hit >= 2);
		for (int point = 0; point < 5 && !returned; point++)
		{
			// Now and then the CPU misses.
			returned = playPoint();
		}
		assertTrue("the CPU returns the serve", returned);
		assertTrue(ShadowToneGenerator.getPlayedTones().size() >= tones + 2);
	}

	@Test
	public void anIdlePlayerFacesTheBallNotItsTarget()
	{
		startMatch(0);
		synchronized (game)
		{
			// Player 0 sits at 0 with its target at 5000 and the ball at -5000, on opposite sides;
			// the state's low byte must then be 9.
			game.animation_state[0] = 1;
			game.players_pos16[0] = 0;
			game.players_target16[0] = 5000;
			game.ball_pos16[0] = -5000;
			game.updatePlayerAnimation(0);
			assertEquals("idle, mirrored towards the ball", 9, game.animation_state[0] & 0xff);
		}
	}

	@Test
	public void theFireKeyAndASharpTiltServeToo()
	{
		startMatch(0);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue("the toss", game.ball_pos16[2] > 650);
		// A level reading, then one with 5 m/s² on x, so the change between the two readings is
		// the sharp tilt.
		host.tilt(0, 0, 9.8f);
		host.tilt(5, 0, 9.8f);
		assertEquals("the serve", 1, game.times_hit);

		// Waits for the next point, with no hits and no announcement, then tosses and serves with
		// Enter 300 ms apart.
		host.waitFor(() -> game.times_hit == 0 && game.announcement_number == 0);
		host.key(KeyEvent.KEYCODE_ENTER);
		host.pause(300);
		host.key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1, game.times_hit);
	}

	@Test
	public void pointsPlayedOutEndASingleGameMatch()
	{
		startMatch(0);
		int board = scoreboardHash();
		playPoint();
		assertNotEquals("the point on the scoreboard", board, scoreboardHash());
		assertTrue("in its font", host.anyPixel(270, 49, 300, 98, SCORE_FONT));
		// Plays at most 20 more points, stopping once an end announcement (5 or more) is up.
		for (int point = 0; point < 20 && game.announcement_number < 5; point++)
		{
			playPoint();
		}
		boolean won = game.announcement_number == 5;
		assertTrue("YOU WIN or YOU LOSE", won || game.announcement_number == 6);
		// A win shows as 0x10 and a loss as 0x01: one game, in the winner's hex digit.
		assertEquals("one game decides it", won ? 0x10 : 0x01, game.set_score);
		assertEquals("its lamp", 0xFFD500, host.pixel(197, won ? 70 : 100));
		assertEquals("its sound", Player.STARTED, playerOf(game, won ? 368 : 369).getState());
		assertTrue("a hit serve scores", game.high_scores[0] >= 50);

		host.waitFor(() -> game.input_delay <= 0);
		host.tap(160, 240);
		assertTrue(host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_MENU && game.menu_current_id == 1));
		assertEquals("no match to resume", BLANKED, host.pixel(66, 145));
	}

	@Test
	public void leavingByTheBackRegionThenResumingKeepsTheScore()
	{
		startMatch(1);
		playPoint();
		int score = game.game_score;
		assertNotEquals(0, score);

		host.waitFor(() -> game.input_delay <= 0);
		host.tap(30, 450);
		assertTrue(host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_MENU && game.menu_current_id == 1));
		assertEquals("RESUME lit", NORMAL, host.pixel(66, 145));

		host.tap(160, 145);
		assertTrue(host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_INGAME));
		assertEquals(1, game.game_type);
		assertEquals(score, game.game_score);
	}
}
