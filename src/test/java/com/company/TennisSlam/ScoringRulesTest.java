/*
 * Plays out single points by setting the ball's side and calling updateGameScore directly, then
 * reads the packed scores. game_score keeps the human's index into Tilt.scores in its high nibble
 * and the CPU's in its low nibble, and set_score counts games the same way (0x10 is a human game).
 * game_type sets the match length.
 */
package com.company.TennisSlam;

import static com.company.TennisSlam.LaunchTest.playerOf;
import static org.junit.Assert.assertEquals;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

/**
 * The scoring rules that end each point (updateGameScore), played out on the launched game
 * while it stands at the main menu.
 */
public class ScoringRulesTest extends LaunchedGame
{
	@Before
	public void noStreaker()
	{
		// No streaker by chance: it would hold back the announcement under test.
		game.bring_on_the_nudies = false;
		// Three hits sits between the one hit that gives ACE and the eleven that give MEGA RALLY,
		// so ordinary points carry no hit announcement.
		game.times_hit = 3;
	}

	private void point(boolean human)
	{
		// The point goes to the side the ball did not end on.
		game.ball_pos16[1] = human ? -5000 : 5000;
		game.updateGameScore();
	}

	private String board()
	{
		// Example: game_score 0x34 prints scores[3] for the human, then scores[4] for the CPU.
		return Tilt.scores[(game.game_score & 0xF0) >> 4] + "-" + Tilt.scores[game.game_score & 0xF];
	}

	@Test
	public void pointsGoFifteenThirtyFortyThenDeuceAndAdvantageToTheGame()
	{
		game.game_type = 0;
		point(true);
		assertEquals("15-00", board());
		point(true);
		point(true);
		assertEquals("40-00", board());
		// Each human point adds 500, so three points give 1500.
		assertEquals(1500, game.grand_slam_score);
		for (int i = 0; i < 4; i++)
		{
			point(false);
		}
		assertEquals("40-AD", board());
		// From 40-AD the human's point goes back to deuce, not to an advantage.
		point(true);
		assertEquals("deuce", "40-40", board());
		point(true);
		assertEquals("AD-40", board());
		assertEquals(0, game.set_score);

		point(true);
		assertEquals("00-00", board());
		assertEquals("a game to the human", 0x10, game.set_score);
		assertEquals("a single game match is won", 5, game.announcement_number);
		assertEquals(Player.STARTED, playerOf(game, 368).getState());
		// The six human points (3 + 1 + 1 + 1) at 500 each plus 1000 for the game make 4000; CPU
		// points add nothing.
		assertEquals("500 a point, 1000 a game", 6 * 500 + 1000, game.grand_slam_score);
		assertEquals("high score for this match length", game.grand_slam_score, game.high_scores[0]);
		assertEquals(0, game.high_scores[1]);
	}

	@Test
	public void anAceAndAMegaRallyAreAnnounced()
	{
		// A human point after a single hit is announced as ACE, and a point after eleven hits as
		// MEGA RALLY, even when the CPU wins it.
		game.times_hit = 1;
		point(true);
		assertEquals("ACE", 3, game.announcement_number);
		game.times_hit = 11;
		point(false);
		assertEquals("MEGA RALLY", 2, game.announcement_number);
		assertEquals(Player.STARTED, playerOf(game, 367).getState());
	}

	@Test
	public void inALongerMatchEachGameIsAnnouncedAndTheServeChanges()
	{
		game.game_type = 2;
		for (int i = 0; i < 4; i++)
		{
			point(false);
		}
		assertEquals("a game to the CPU", 0x01, game.set_score);
		assertEquals("GAME n", 7, game.announcement_number);
		// Once a game ends the serve passes to player 2, and after the next game it comes back to
		// 0.
		assertEquals(2, game.serving_player);
		for (int i = 0; i < 4; i++)
		{
			point(true);
		}
		assertEquals(0x11, game.set_score);
		assertEquals(7, game.announcement_number);
		assertEquals(0, game.serving_player);
		for (int game_won = 0; game_won < 2; game_won++)
		{
			for (int i = 0; i < 4; i++)
			{
				point(false);
			}
		}
		// In game_type 2 the CPU's third game, at 3-1, ends the match as a loss.
		assertEquals("YOU LOSE after three games to the CPU", 6, game.announcement_number);
	}
}
