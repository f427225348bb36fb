package com.company.TennisSlam;

import android.hardware.SensorListener;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

public class Tilt
	extends GameCanvas
	implements PlayerListener, Runnable, SensorListener
{
	public static int keys_pressed;
	public static int app_status = 1;
	public static final int[] ball_speed_factors = {50000, 65536, 81000};
	public short[][][] anim_data;
	public int[] animation_state;
	public int[] next_anim;
	public int[] frames_til_blink;
	public int ticker;
	public byte times_hit;
	public boolean receiving;
	public int[] players_target16;
	public int player_speed16;
	public int ball_speed16;
	public int bonus_speed16;
	public int[] ball_pos16;
	public int[] ball_pos_screen;
	public int cumulative_gravity_effect;
	public int[] dust_pos_screen;
	public int ball_hit_effect_frame;
	public byte ball_bounces;
	public int input_delay = 0;
	public boolean game_started = false;
	public byte game_score = 0;
	public byte set_score = 0;
	public byte match_score = 0;
	public int grand_slam_score = 0;
	public int[] high_scores = {0, 0, 0};
	public int game_type = 1;
	public int[] human_pos_screen;
	public int[] cpu_pos_screen;
	public int announcement_number;
	public int queued_announcement = 0;
	public static int announcement_pos;
	public static int security_pos;
	public int announcement_timer;
	public static int announcement_frame;
	public int announcement_offset;
	public static boolean increasing;
	public int swing_button_frame;
	public boolean press_fire_next_tick = false;
	public boolean swinging = false;
	public boolean bring_on_the_nudies = true;
	public boolean easter_egg = false;
	public boolean cpu_swung;
	public int streaker_state;
	public static final int[] fast_serve_return = {5, 5, 3};
	public static final int[] regular_shot_return_back = {3, 3, 4};
	public static final int[] regular_shot_return_front = {10, 10, 8};
	public int[] ball_trajectory10;
	public byte serving_player;
	public int[] players_pos16;
	public int waiting_ticks;

	// This method runs once per game tick while the match is in progress.
	public void ingameTick()
	{
 	  	// Bit 0x10 of app_status sends the tick to the menu instead of running the match.
 	  	if ((Tilt.app_status & 0x10) != 0)
		{
			menuAction(65537);
		}
	   	else
	   	{
		    // Blink delays are re-rolled to 32..63 ticks whenever they run out, before they are
		    // decremented this tick.
		    if(frames_til_blink[0] <= 0) frames_til_blink[0] = random(32) + 32;
		    if(frames_til_blink[1] <= 0) frames_til_blink[1] = random(32) + 32;
		    frames_til_blink[0]--;
		    frames_til_blink[1]--;
		    swinging = false;
		    if(swing_button_frame != 0) swing_button_frame--;
		
		    if(announcement_number != 0)
		    {
		        switch(announcement_number)
		        {
		            // Announcement 7 slides in 30 pixels per tick down to 160, holds there for
		            // announcement_timer ticks, then slides off until it is past -226.
		            case 7: if(announcement_offset > 160)//pop-in & pop-out
		                    {
		                        announcement_offset -= 30;
		                        // Clamp so the equality branch below is reached exactly and the
		                        // hold phase cannot be skipped.
		                        if(announcement_offset < 160) announcement_offset = 160;
		                    }
		                    else if (announcement_offset == 160)
		                    {
		                        if (--announcement_timer <= 0)
		                            announcement_offset--;
		                    }
		                    else    // offset < 160
		                    {
		                        announcement_offset -= 30;
		                        if(announcement_offset <= -42 - 184)
		                        {
		                            announcement_number = 0;
		                            stopAllSounds();
		                        }
		                    }
		                    break;
		            case 6:
		            // 0x100000 is the fire key mask used throughout this method. On the win or
		            // lose screen it resets the match and returns to the menu.
		            case 5: if((Tilt.keys_pressed & 0x100000) != 0)//fall through
		                    {
		                        announcement_number = 0;
		                        stopAllSounds();
		
		                        grand_slam_score = 0;
		                        set_score = 0;
		                        game_started = false;
		                        menuAction(65537);
		                    }
		                    break;
		            case 4: switch(streaker_state)   //aww yeah, NUDY ALERT!
		                    {
		                        // Move the streaker 5 pixels left per tick, in the high half of
		                        // the packed position. The run frame cycles within the second half
		                        // of anim_data[1].
		                        case 0: announcement_pos -= 5 << 16;
		                                int af_holder = (announcement_frame & 0xff00) >> 8;
		                                if(++af_holder >= anim_data[1].length)
		                                    af_holder = anim_data[1].length >> 1;
		                                announcement_frame = (announcement_frame & ~0xff00) | (af_holder << 8);
		                                if(((announcement_pos & 0xffff0000) >> 16 <= 160))
		                                {
		                                    announcement_frame = 2;
		                                    increasing = false;
		                                    // Realign ticker so the ticker % 12 tests in state 1
		                                    // fire at a predictable phase.
		                                    ticker %= 8;
		                                    streaker_state++;
		                                }
		                                break;
		                        case 1: if(ticker % 12 == 0)
		                                {
		                                    // Pose bounces between 1 and 3 every 12 ticks. At pose
		                                    // 3 on phase 4 it moves on to the chase.
		                                    if((announcement_frame & 0xff) <= 1)
		                                        increasing = true;
		                                    announcement_frame += (increasing ? +1 : -1);
		                                }
		                                if(((announcement_frame & 0xff) >= 3) && ticker % 12 == 4)
		                                {
		                                    announcement_frame = 3 | (1 << 24);
		                                    streaker_state++;
		                                }
		                                break;
		                        case 2: af_holder = (announcement_frame & 0xff0000) >> 16;
		                                af_holder++;
		                                // For the first quarter of anim_data[1] the y offsets come
		                                // from the animation table. After that the streaker
		                                // jitters by -2, 0 or +2 pixels, based on
		                                // announcement_frame % 3.
		                                if(af_holder < anim_data[1].length >> 2)
		                                    announcement_pos -= anim_data[1][af_holder][1] << 1;
		                                else
		                                    announcement_pos += (((announcement_frame %3) - 1) << 1) << 16;
		                                announcement_frame = (announcement_frame & ~0xff0000) | (af_holder << 16);
		                                if(af_holder >= (anim_data[1].length >> 2) + 8)
		                                {
		                                    // Put security on the streaker's row by copying the
		                                    // low 16 bits before the chase.
		                                    announcement_pos = (announcement_pos & ~0xffff) | (security_pos & 0xffff);
		                                    announcement_frame = 6 << 24;
		                                    streaker_state++;
		                                }
		                                break;
		                        case 3: announcement_pos -= 10 << 16;
		                                security_pos -= 18 << 16;
		                                af_holder = (announcement_frame & 0xff00) >> 8;
		                                if(++af_holder >= anim_data[6].length)
		                                    af_holder = 0;
		                                announcement_frame = (announcement_frame & ~0xff00) | (af_holder << 8);
		                                // Security runs faster (18 against 10) and ends the scene
		                                // once it is off the left edge, bringing back any
		                                // announcement that was queued.
		                                if(((security_pos & 0xffff0000) >> 16 <= -42))
		                                {
		                                    announcement_number = queued_announcement;
		                                    queued_announcement = 0;
		                                }
		                                break;
		                    }
		                    break;
		            // Other announcements end when their timer runs out or when fire is pressed.
		            default:    if((--announcement_timer <= 0) || ((keys_pressed & 0x100000) != 0))
		                        {
		                            announcement_number = 0;
		                            stopAllSounds();
		                        }
		                        break;
		        }
		    }
		    else    // if (announcement_number == 0)
		    {
		        // Only the low nibble of the server's animation state selects serve (0) or rally
		        // (anything else).
		        switch(animation_state[serving_player] & 0x0f) // Match animation state
		        {
		            case 0: if(ball_trajectory10[2] == 0)
		                    {
		                        // Indices 2 and 3 are CPU players. A CPU server waits 40 ticks and
		                        // then tosses the ball automatically.
		                        if(serving_player >= 2)
		                        {
		                            if(++waiting_ticks > 40)
		                            {
		                                ball_trajectory10[0] = 0;
		                                ball_trajectory10[1] = 0;
		                                // Toss: 700 upward units with no drift. The height
		                                // restarts at the floor of 650 and gravity is cleared.
		                                ball_trajectory10[2] = 700;
		                                ball_pos16[2] = 650;
		                                cumulative_gravity_effect = 0;
		                                waiting_ticks = 0;
		                            }
		                        }
		                        else if(((Tilt.keys_pressed & 0x100000) != 0) || press_fire_next_tick)
		                        {
		                            ball_trajectory10[0] = 0;
		                            ball_trajectory10[1] = 0;
		                            ball_trajectory10[2] = 700;
		                            ball_pos16[2] = 650;
		                            cumulative_gravity_effect = 0;
		                            swing_button_frame = 4;
		                        }
		                    }
		                    else
		                    {
		                        if(serving_player >= 2)
		                        {
		                            // A CPU server hits once the toss is above 6820.
		                            if(ball_pos16[2] > 6820)
		                            {
		                                swingAtBall(serving_player, true);
		                                animation_state[serving_player] = 2;
		                                next_anim[serving_player] = 6;
		                                receiving = true;
		                            }
		                        }
		                        else if((Tilt.keys_pressed & 0x100000) != 0 || press_fire_next_tick)
		                        {
		                            swingAtBall(serving_player, true);
		                            animation_state[serving_player] = 2;
		                            next_anim[serving_player] = 6;
		                            receiving = true;
		                            swing_button_frame = 4;
		                        }
		                    }
		                    if(!receiving)
		                    {
		                        // Gravity builds by 42 per tick, so the toss rises until
		                        // cumulative_gravity_effect passes 700, after about 17 ticks.
		                        ball_pos16[2] += (ball_trajectory10[2] - cumulative_gravity_effect);
		                        // Before the serve, 650 is the floor for the ball's height, and
		                        // landing clears the toss.
		                        if(ball_pos16[2] < 650)
		                        {
		                            ball_pos16[2] = 650;
		                            ball_trajectory10[2] = 0;
		                        }
		                        cumulative_gravity_effect += 42;
		                        internBallToScreen(ball_pos16, ball_pos_screen, 0);
		                    }
		                    break;
		            default:
		                    if(((keys_pressed & 0x100000) != 0) || press_fire_next_tick)//human players swing
		                    {
		                        if(swingAtBall(0, false))
		                        {
		                            // Each successful return adds
		                            // ball_speed_factors[game_type]*50/65536. Example: with 65536
		                            // that is +50.
		                            ball_speed16 += (ball_speed_factors[game_type] * 50) >> 16;
		                            receiving = false;
		                        }
		                        // The partner may swing only once the ball is no longer flagged as
		                        // receiving.
		                        if(!receiving && swingAtBall(1, false))
		                        {
		                            ball_speed16 += (ball_speed_factors[game_type] * 50) >> 16;
		                        }
		                        swing_button_frame = 4;
		                    }
		                    int back_player = 3;        //default preferred position
		                    int front_player = 2;
		                    // Indices 5 and 7 are the CPU players' y values. Whichever is lower
		                    // counts as the front player.
		                    if(players_pos16[5] < players_pos16[7])
		                    {
		                        //unless they're already forward
		                        back_player = 2;
		                        front_player = 3;
		                    }
		                    // Projects next tick's y. A CPU return is tried only when the ball
		                    // will be between -34928 and -28926.
		                    if(ball_pos16[1] + ((ball_trajectory10[1] * (ball_speed16 + bonus_speed16)) >> 10) <= -28926//hit incoming ball
		                        && ball_pos16[1] + ((ball_trajectory10[1] * (ball_speed16 + bonus_speed16)) >> 10) >= -34928)//...but not too far back
		                    {
		                        // After a fast serve (bonus_speed16 > 0) only one roll in
		                        // fast_serve_return gets a return. A regular return fails one roll
		                        // in regular_shot_return_back.
		                        if(((bonus_speed16 <= 0) || (random(fast_serve_return[game_type]) == 0))
		                            && random(regular_shot_return_back[game_type]) != 0)
		                        {
		                            if(swingAtBall(back_player, false))
		                                receiving = false;
		                        }
		                    }
		                    else if(!cpu_swung && ball_pos16[1] < -37929)
		                    {
		                        swingAtBall(back_player, false);
		                        cpu_swung = true;
		                    }
		                    if(!receiving && (ball_trajectory10[1] < 0))//ball heading to the CPU side
		                    {
		                        // The net player volleys only within 3000 of its own y, and only
		                        // one roll in regular_shot_return_front.
		                        if(ball_pos16[1] > (players_pos16[front_player * 2 + 1]) - 3001
		                        && ball_pos16[1] < (players_pos16[front_player * 2 + 1]) + 3001
		                        && (random(regular_shot_return_front[game_type]) == 0))
		                        {
		                            if(swingAtBall(front_player, false))
		                                ball_speed16 += (ball_speed_factors[game_type] * 50) >> 16;
		                        }
		                    }
		                    // Trajectory components are scaled by 1024, so the >> 10 turns speed
		                    // times direction back into position units.
		                    ball_pos16[0] += ((ball_trajectory10[0] * (ball_speed16 + bonus_speed16)) >> 10);
		                    ball_pos16[1] += ((ball_trajectory10[1] * (ball_speed16 + bonus_speed16)) >> 10);
		                    ball_pos16[2] += (ball_trajectory10[2] - cumulative_gravity_effect);
		                    // On a bounce the current downward velocity is reversed and kept at
		                    // 5/6. Example: net fall 120 becomes a rise of 100.
		                    if(ball_pos16[2] < 0)
		                    {
		                        ball_pos16[2] = 0;
		                        ball_trajectory10[2] = ((cumulative_gravity_effect - ball_trajectory10[2]) * 5)/6;
		                        cumulative_gravity_effect = 0;
		                        ball_bounces++;
		                    }
		                    // The point ends on the second bounce.
		                    if(ball_bounces < 2)
		                    {
		                        cumulative_gravity_effect += 42;
		                        movePlayersTowardBallPath();
		                        computePlayerScreenXY();
		                        internBallToScreen(ball_pos16, ball_pos_screen, 0);
		                    }
		                    else
		                    {
		                        updateGameScore();
		                        bonus_speed16 = 0;//fast serve buff
		                    }
		                    break;
		        }//endswitch (animation_state[serving_player])
		        if(ball_hit_effect_frame < 5)
		            ball_hit_effect_frame++;
		        for (int i = 0; i < 4; i++)
		        {
		            if(dust_pos_screen[i * 3 + 2] < 6)
		                dust_pos_screen[i * 3 + 2]++;
		            updatePlayerAnimation(i);//field anims
		        }
		    }
		}
	}

	//called when either player or CPU changes score
	public void updateGameScore()
	{
    	int cpu_games = 0;
    	int human_games = 0;
    	boolean game_complete = false;
    	int sound_to_play;
    	// A negative y means the ball ended on the CPU half, so the human wins the point.
    	// Otherwise the CPU does.
    	if(ball_pos16[1] < 0)
    	{
			if(times_hit == 1)
			{
			    announcement_number = 3;//ACE
			    announcement_timer = 60;
			    input_delay = 5;
			}
		
			sound_to_play = 366;
			grand_slam_score += 500;
			game_score += (0x10);//human points are kept in the high nibble
    	}
   		else
		{
		    sound_to_play = 367;
		    game_score++;
		
		}
		if(times_hit >= 11)
		{
		    announcement_number = 2;//GOOD RALLY
		    announcement_timer = 60;
		    input_delay = 5;
		}
		// game_score packs two point counters: CPU points in the low nibble, human points in the
		// high nibble. Example: 0x21 means human 2, CPU 1.
		int cpu_score = game_score & 0x0f;
		int human_score = (game_score & 0xf0) >> 4;
		// A side wins the game only with more than 3 points and a lead of at least 2. Example: CPU
		// 4, human 2 wins; CPU 4, human 3 plays on.
		if((cpu_score > 3) && (cpu_score >= human_score + 2))//CPU scores
		{
		    sound_to_play = 366;
		
		    // set_score uses the same nibble packing as game_score: CPU games low, human games
		    // high.
		    set_score++;
		    cpu_games = set_score & 0x0f;
		    human_games = (set_score & 0xf0) >> 4;
		    // A set needs at least 6 games and a two-game lead. When a set is won, set_score is
		    // cleared, so the cpu_games and human_games read below still hold the winning count.
		    if((cpu_games >= 6) && (cpu_games >= human_games + 2))
		    {
		        set_score = 0;
		        match_score++;
		    }
		    game_score = 0;
		    game_complete = true;
		}
		else if((human_score > 3) && (human_score >= cpu_score + 2)) //Human scores
		{
		    sound_to_play = 366;
		    announcement_number = 1;
		    announcement_timer = 60;
		    input_delay = 5;
		
		    set_score += (0x10);
		    grand_slam_score += 1000;
		    cpu_games = set_score & 0x0f;
		    human_games = (set_score & 0xf0) >> 4;
		    if((human_games >= 6) && (human_games >= cpu_games + 2))
		    {
		        set_score = 0;
		        match_score += (0x10);
		        grand_slam_score += 2000;
		    }
		    game_score = 0;
		    game_complete = true;
		}
		else if ((human_score == 4) && (cpu_score == 4))//force deuce
		{
		    game_score = 0x33;
		}
		
		if (grand_slam_score > high_scores[game_type])
		{
		    high_scores[game_type] = grand_slam_score;
		}
		if(game_complete)
		{
		    // human_games and cpu_games stay 0 unless a game was completed. Comparing them with
		    // game_type decides the match, so the threshold grows with game_type (0, 1 or 2).
		    if(human_games > game_type)//the player's a winner!
		    {
		        sound_to_play = 368;
		        announcement_number = 5;
		        announcement_timer = 60;
		        input_delay = 5;
		    }
		    else if(cpu_games > game_type)//the computer wins
		    {
		        sound_to_play = 369;
		        announcement_number = 6;
		        announcement_timer = 60;
		        input_delay = 5;
		    }
		    else //next set
		    {
		        announcement_number = 7;
		        announcement_timer = 30;
		        announcement_offset = 546;
		
		        // Serve passes between index 0 and index 2, keeping the same bit 0. Example: 0 ->
		        // 2 -> 0. An odd serving_player would stay odd.
		        serving_player = (byte)((serving_player + 2) & 0x03);
		        animation_state[serving_player] = next_anim[serving_player] = 0;
		    }
		}
		
		playSound(sound_to_play, 1, 1);
		
		resetPositions();
		
		// announcement_number is set before this check so the streaker can save it in
		// queued_announcement and restore it when the streaker leaves.
		if( (random(32) == 0 && bring_on_the_nudies) || (game_complete && easter_egg) )
		{
		    queued_announcement = announcement_number;
		    bring_on_the_nudies = easter_egg = false;
		    streaker_state = 0;
		
		    announcement_number = 4;
		    // announcement_frame is packed. Bits 0-7 hold the pose, bits 8-15 the animation frame,
		    // bits 16-23 the walk step and bit 24 and up the sprite selector. The frame starts at
		    // the middle of anim_data[1].
		    announcement_frame = 1 << 24 | anim_data[1].length >> 1 << 8;
		    int side = cpu_pos_screen[3] > cpu_pos_screen[1] ? 1 : 0;
		    // Positions are packed the same way: x in the high 16 bits and y in the low 16 bits.
		    // Both sprites start just off the right edge, in line with the CPU player who is
		    // further down the screen.
		    announcement_pos = (358 << 16) |
		    (cpu_pos_screen[side * 2 + 1] - 21);
		    security_pos = (362 << 16) |
		    (cpu_pos_screen[side * 2 + 1] - 21);
		}
		
		// Saved after every point, so a grand_slam_score high score survives even if the match is
		// abandoned.
		saveData();
	}

	public void movePlayersTowardBallPath()
	{
	    // Players stop within a dead zone of 1876 on x and 1500 on y around the target, so they do
	    // not jitter across it. Each step is player_speed16.
	    if(players_pos16[0] < players_target16[0] - 1876 ||
	        players_pos16[0] > players_target16[0] + 1876)
	            players_pos16[0] += players_pos16[0] < players_target16[0] ? player_speed16 : -player_speed16;
	
	    if(players_pos16[1] < players_target16[1] - 1500 ||
	        players_pos16[1] > players_target16[1] + 1500)
	            players_pos16[1] += players_pos16[1] < players_target16[1] ? player_speed16 : -player_speed16;
	
	    if(players_pos16[2] < players_target16[2] - 1876 ||
	        players_pos16[2] > players_target16[2] + 1876)
	            players_pos16[2] += players_pos16[2] < players_target16[2] ? player_speed16 : -player_speed16;
	
	    if(players_pos16[3] < players_target16[3] - 1500 ||
	        players_pos16[3] > players_target16[3] + 1500)
	            players_pos16[3] += players_pos16[3] < players_target16[3] ? player_speed16 : -player_speed16;
	
	    if(players_pos16[4] < players_target16[4] - 1876 ||
	        players_pos16[4] > players_target16[4] + 1876)
	            players_pos16[4] += players_pos16[4] < players_target16[4] ? player_speed16 : -player_speed16;
	
	    if(players_pos16[5] < players_target16[5] - 1500 ||
	        players_pos16[5] > players_target16[5] + 1500)
	            players_pos16[5] += players_pos16[5] < players_target16[5] ? player_speed16 : -player_speed16;
	
	    if(players_pos16[6] < players_target16[6] - 1876 ||
	        players_pos16[6] > players_target16[6] + 1876)
	            players_pos16[6] += players_pos16[6] < players_target16[6] ? player_speed16 : -player_speed16;
	
	    if(players_pos16[7] < players_target16[7] - 1500 ||
	        players_pos16[7] > players_target16[7] + 1500)
	            players_pos16[7] += players_pos16[7] < players_target16[7] ? player_speed16 : -player_speed16;
	}

	//serves and deuces control court positioning
	public void resetPositions()
	{
	    if(serving_player >= 2)
	    {
	        // Serve side alternates with the total points played. An even total serves from one
	        // side and an odd total from the mirrored side.
	        if(((game_score & 0x0f) + ((game_score & 0xf0) >> 4)) % 2 == 0)
	        {
	            //set starting position for each player
	            players_pos16[0] = 9000;
	            players_pos16[1] = (32767);
	            players_pos16[2] = -9000;
	            players_pos16[3] = (13233);//y
	            players_target16[0] = 9000;
	            players_target16[1] = (32767);
	            players_target16[2] = -9000;
	            players_target16[3] = (13233);    //y
	            ball_pos16[0] = (-2800);    //x
	            players_pos16[4] = (-2800);    //x
	            players_pos16[5] = (-34727);    //y
	            players_pos16[6] = (9000);    //x
	            players_pos16[7] = (-17644);  //y
	            players_target16[4] = (0);
	            players_target16[5] = (-31927);
	            players_target16[6] = (9000);  //x
	            players_target16[7] = (-17644);    //y
	        }
	        else
	        {
	            players_pos16[0] = (-9000);
	            players_pos16[1] = (32767);
	            players_pos16[2] = 9000;
	            players_pos16[3] = (13233);//y
	            players_target16[0] = (-9000);
	            players_target16[1] = (32767);
	            players_target16[2] = 9000;
	            players_target16[3] = (13233);    //y
	            ball_pos16[0] = (2800);            //x
	            players_pos16[4] = (2800);    //x
	            players_pos16[5] = (-34727);    //y
	            players_pos16[6] = -9000;    //x
	            players_pos16[7] = (-17644);  //y
	            players_target16[4] = (0);
	            players_target16[5] = (-31927);
	            players_target16[6] = -9000;//x
	            players_target16[7] = (-17644);//y
	        }
	
	        // A CPU serve starts the ball on the CPU baseline (negative y). A human serve starts
	        // it on the human baseline.
	        ball_pos16[1] = -34727;    //y
	        ball_pos16[2] = 2521;
	    }
	    else //if(serving_player < 2)
	    {
	        if(((game_score & 0x0f) + ((game_score & 0xf0) >> 4)) % 2 == 0)
	    {
	        //set starting position for each player
	        players_pos16[0] = 2800;
	        players_pos16[1] = 35567;
	        players_pos16[2] = -9000;
	        players_pos16[3] = (13233);//y
	        players_target16[0] = 0;
	        players_target16[1] = (32767);
	        players_target16[2] = -9000;
	        players_target16[3] = (13233);    //y
	        ball_pos16[0] = (2800);            //x
	        players_pos16[4] = (-9000);    //x
	        players_pos16[5] = (-31927);    //y
	        players_pos16[6] = (9000);    //x
	        players_pos16[7] = (-17644);  //y
	        players_target16[4] = (0);
	        players_target16[5] = (-31927);
	        players_target16[6] = (9000);//x
	        players_target16[7] = (-17644);//y
	    }
	    else
	    {
	        players_pos16[0] = (-2800);
	        players_pos16[1] = 35567;
	        players_pos16[2] = 9000;
	        players_pos16[3] = (13233);//y
	        players_target16[0] = 0;
	        players_target16[1] = (32767);
	        players_target16[2] = 9000;
	        players_target16[3] = (13233);    //y
	        ball_pos16[0] = -2800;            //x
	        players_pos16[4] = (9000);    //x
	        players_pos16[5] = (-31927);    //y
	        players_pos16[6] = -9000;    //x
	        players_pos16[7] = (-17644);  //y
	        players_target16[4] = (0);
	        players_target16[5] = (-31927);
	        players_target16[6] = -9000;//x
	        players_target16[7] = (-17644);//y
	    }
	
	    ball_pos16[1] = 35567;    //y
	    ball_pos16[2] = 2521;
	    }
	
	    computePlayerScreenXY();
	
	    player_speed16 = 600;
	    // Base speed is 2500 scaled by the game_type factor. Example: 65536 gives 2500 and 50000
	    // gives 1907.
	    ball_speed16 = (ball_speed_factors[game_type]*2500)>>16;
	    // Clears both the bounce count and the hit count for the new point.
	    ball_bounces = (byte)(times_hit = 0); //reset current bounce count when point is scored
	    ball_trajectory10[0] = 0;
	    ball_trajectory10[1] = 0;
	    ball_trajectory10[2] = 0; // h
	    // Overrides the 2521 set above, so the ball rests at the toss floor.
	    ball_pos16[2] = 650;
	    cumulative_gravity_effect = 0;
	    receiving = false;
	    ball_hit_effect_frame = 5;
	    internBallToScreen(ball_pos16, ball_pos_screen, 0);
	    next_anim[0] = 1;          //make players assume receiving position
	    animation_state[0] = 1;
	    next_anim[1] = 1;
	    animation_state[1] = 1;
	    next_anim[2] = 1;
	    animation_state[2] = 1;
	    next_anim[3] = 1;
	    animation_state[3] = 1;
	    // Done after setting all four players to receive, so the server ends up in the serve
	    // state.
	    next_anim[serving_player] = 0;      //the serving player starts in the serve state
	    animation_state[serving_player] = 0;
	}

	// Scales a 2D vector to a length of 1024.
	public void normalize(int[] vector, int fp_shift)
	{
	    // The result is vector * 1024 / length. A zero vector divides by zero.
	    int vector_length = Fsqrt(((vector[0] * vector[0]) >> fp_shift) + ((vector[1] * vector[1]) >> fp_shift));
	    vector[0] = (vector[0] << 10) / vector_length;
	    vector[1] = (vector[1] << 10) / vector_length;
	}

	// Calculation of court visual perspective depending on player's Y position.
	public void computePlayerScreenXY()
	{
	    internToScreen(human_pos_screen, 0);
	    internToScreen(human_pos_screen, 1);
	    internToScreen(cpu_pos_screen, 2);
	    internToScreen(cpu_pos_screen, 3);
	}

	//intern space to screen space
	public void internToScreen(int[] screen, int player_position)
	{
	    // x is scaled about the centre 160 and widened as y grows (perspective). y maps linearly
	    // onto the screen around 292.
	    screen[(player_position & 1) * 2 + 0] = (players_pos16[player_position * 2 + 0] * 134)/15122 + 160 +                   //linear
	    ((players_pos16[player_position * 2 + 0] * players_pos16[player_position * 2 + 1]) / 32767 * 39)/15122;               //perspective
	    screen[(player_position & 1) * 2 + 1] = (players_pos16[player_position * 2 + 1] * 119)/32767 + 292;
	}

	//intern space to screen space, with height
	public void internBallToScreen(int[] internal, int[] screen, int player_position)
	{
	    screen[player_position * 2 + 0] = (internal[player_position * 2 + 0] * 134)/15122 + 160 +                //linear
	    ((internal[player_position * 2 + 0] * internal[player_position * 2 + 1]) / 32767 * 39)/15122;            //perspective
	    screen[player_position * 2 + 1] = (internal[player_position * 2 + 1] * 119)/32767 + 292;
	    // Keeps the ground y, for the shadow, before lifting the ball by its height. Example: a
	    // height of 2521 raises it by 32 pixels.
	    ball_pos_screen[3] = ball_pos_screen[1];
	    int y_offset = ((ball_pos16[2] << 5) / 2521);
	    if(y_offset < 0)
	        y_offset *= -1;
	    ball_pos_screen[1] -= y_offset;
	}
}
