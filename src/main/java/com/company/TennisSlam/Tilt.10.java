package com.company.TennisSlam;

import android.hardware.SensorListener;

import java.io.ByteArrayOutputStream;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener
{

  // game state-related variables
	
  public static int[] touchscreen_regions = null;
  
  public static int options;
  
  public short anim_data[][][] = null; // anim #, frame #
  public int[] animation_state = null; // current anim frame, current animation
  public int[] ball_pos16 = null;
  public int[] ball_trajectory10 = null;

  // player animation state
  public int[] players_pos16 = null; // x, y for each of 4 players
  public int[] players_target16 = null; // x, y for each of 4 players
  public int[] next_anim = null; // next animation
  public int[] dust_pos_screen;
  public int[] hit_pos_screen;

  public byte game_score = 0x00;
  public byte set_score = 0x00;
  public byte match_score = 0x00;
  public int grand_slam_score = 0;
  public int high_scores[] = {0, 0, 0};

  public int game_type = 1;
  public int back_softkey_region_id = -1; // region ID of the back softkey
  public int fwrd_softkey_region_id = -1; // region ID of the forward softkey
  public byte selected_lang_id;
  public int[] frames_til_blink;
  
  public boolean dragged = false;


	public void updatePlayerAnimation(int player_number)
	{
		// The stored frame is advanced by one before use, so a state of (2 << 16) | 9 becomes
		// frame 3 of animation 9.
		int current_anim_frame = (animation_state[player_number] >> 16) + 1;
		int current_anim = animation_state[player_number] & 0xff;
		int following_anim = current_anim;
		int player_target_distance16 = players_target16[player_number * 2 + 0] - players_pos16[player_number * 2 + 0];
		// Once the last frame has played, the frame wraps to 0 and the queued next animation
		// starts, taken mod 8 to get its base number.
		if (current_anim_frame >= anim_data[current_anim].length)
		{
			current_anim_frame = 0;
			following_anim = next_anim[player_number] % 8;
			int target_distance16 = players_target16[0] - players_pos16[player_number*2 + 0];
			// Animations 8 to 15 mirror 0 to 7 for a target to the left; animation 0 is never
			// mirrored.
			if (player_target_distance16 < 0 && following_anim != 0) following_anim += 8;
		}

		// current_anim % 8 handles both the plain and the mirrored version of an animation with
		// the same case.
		switch(current_anim%8)
		{
			case 1:  // 1, 9
			{
				int ball_distance16 = ball_pos16[0] - players_pos16[player_number*2 + 0];
				if (player_target_distance16 < 0) following_anim = 9;
				else following_anim = 1;
			}
			break;
			case 6: // 6, 7
				// Inside plus or minus 3562 of the target (in 16-bit fixed point, about 0.054
				// units), animation 6 turns into 7, and then also runs the checks for 7.
				if (player_target_distance16 > -3562 && player_target_distance16 < 3562)
				{
					following_anim = 7;
					next_anim[player_number] = following_anim;
				}
				// do not break, run below as well
			case 7: // 1, 9
				// Inside plus or minus 1876 of the target, the player goes back to animation 1 and
				// that becomes the queued animation.
				if (player_target_distance16 >= -1876 && player_target_distance16 <= 1876)
				{
					following_anim = 1;
					next_anim[player_number] = following_anim;
				}
				// Keeps the mirrored range for a target to the left, while an animation that is
				// already 8 or higher is not shifted a second time.
				if (player_target_distance16 < 0 && following_anim < 8) following_anim += 8;
			break;
		}
		// frame in the high 16 bits, animation in the low bits
		animation_state[player_number] = (current_anim_frame << 16) | following_anim;
	}

	public void saveData()
	{
	  try {
	  	ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream();
	  	// The record begins with a 0x10 byte, then the language id, then options as four
	  	// big-endian bytes, then the game state.
	  	dataBuffer.write(0x10);
	  	dataBuffer.write(selected_lang_id);
	  	dataBuffer.write((options >> 24) & 0xff);
	  	dataBuffer.write((options >> 16) & 0xff);
	  	dataBuffer.write((options >> 8) & 0xff);
	  	dataBuffer.write((options) & 0xff);
	  	saveGameData(dataBuffer);
			dataBuffer.close();
			// Any failure while building or storing the record is swallowed, so a failed save
			// leaves the previous record as it was.
			setRecordStoreData(dataBuffer.toByteArray(), 0);
	  } catch (Exception e) {}
	}
	
	public void saveGameData(ByteArrayOutputStream dataBuffer)
{
  	// The score bytes are written one byte each; writing a byte this way keeps only its low 8
  	// bits.
  	dataBuffer.write(game_score);
  	dataBuffer.write(set_score);
  	dataBuffer.write(match_score);
  	writeInt(dataBuffer, game_type);
  	writeInt(dataBuffer, grand_slam_score);
  	writeInt(dataBuffer, high_scores[0]);
  	writeInt(dataBuffer, high_scores[1]);
  	writeInt(dataBuffer, high_scores[2]);
  	writeInt(dataBuffer, frames_til_blink[0]);
  	writeInt(dataBuffer, frames_til_blink[1]);

		// The arrays are written in the same order loadSavedGameData reads them back; reordering
		// either side will shift every later field.
		for (int i = 0; i < players_pos16.length; i++)
		{
			int v = players_pos16[i];
			writeInt(dataBuffer, v);
		}
		for (int i = 0; i < players_target16.length; i++)
		{
			int v = players_target16[i];
			writeInt(dataBuffer, v);
		}
		for (int i = 0; i < ball_pos16.length; i++)
		{
			int v = ball_pos16[i];
			writeInt(dataBuffer, v);
		}
		for (int i = 0; i < ball_trajectory10.length; i++)
		{
			int v = ball_trajectory10[i];
			writeInt(dataBuffer, v);
		}
		for (int i = 0; i < animation_state.length; i++)
		{
			int v = animation_state[i];
			writeInt(dataBuffer, v);
		}
		for (int i = 0; i < next_anim.length; i++)
		{
			int v = next_anim[i];
			writeInt(dataBuffer, v);
		}
}

public int loadSavedGameData(byte[] savedata, int byteidx)
{	  	
		frames_til_blink = new int[2];
		players_pos16 = new int[8];
		players_target16 = new int[8];
		ball_pos16 = new int[3];
		ball_trajectory10 = new int[3];
		animation_state = new int[4]; // current anim frame, current animation
		next_anim = new int[4]; // next animation
		hit_pos_screen = new int[2];
		dust_pos_screen = new int[] {0, 0, 6, 0, 0, 6, 0, 0, 6, 0, 0, 6};
		
		// With no saved data the arrays keep their zeroed defaults, and next_anim is left null to
		// mark that there is no game to resume.
		if (savedata == null)
		{
			next_anim = null;
		}
		else
		{
	  	try {
	  			game_score = (byte) savedata[byteidx++];
	  			set_score = (byte) savedata[byteidx++];
	  			match_score = (byte) savedata[byteidx++];
	  			// Each int is read back as four big-endian bytes, the same order writeInt uses, so
	  			// a saved value such as 0x01020304 comes back unchanged.
	  			game_type = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
	  			grand_slam_score = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
					for (int i = 0; i < 3; i++)
					{
						int v = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
						high_scores[i] = v;
					}
	  			frames_til_blink[0] = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
	  			frames_til_blink[1] = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));

					for (int i = 0; i < players_pos16.length; i++)
					{
						int v = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
						players_pos16[i] = v;
					}
					for (int i = 0; i < players_target16.length; i++)
					{
						int v = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
						players_target16[i] = v;
					}
					for (int i = 0; i < ball_pos16.length; i++)
					{
						int v = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
						ball_pos16[i] = v;
					}
					for (int i = 0; i < ball_trajectory10.length; i++)
					{
						int v = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
						ball_trajectory10[i] = v;
					}
					for (int i = 0; i < animation_state.length; i++)
					{
						int v = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
						animation_state[i] = v;
					}
					for (int i = 0; i < next_anim.length; i++)
					{
						int v = ((savedata[byteidx++] & 0xff) << 24) | ((savedata[byteidx++] & 0xff) << 16) | ((savedata[byteidx++] & 0xff) << 8) | ((savedata[byteidx++] & 0xff));
						next_anim[i] = v;
					}
	  	} catch (Exception e) { next_anim = null; }
		}
	  return byteidx;
}

	/**
	 * Writes toWrite as four bytes, high byte first; -1 is written as FF FF FF FF.
	 */
	public void writeInt(ByteArrayOutputStream dataBuffer, int toWrite)
	{
			dataBuffer.write((toWrite >> 24) & 0xff);
			dataBuffer.write((toWrite >> 16) & 0xff);
			dataBuffer.write((toWrite >> 8) & 0xff);
			dataBuffer.write((toWrite) & 0xff);
	}

  public void clearTouchscreenRegion(int region_id)
  {
  	// -1 means the region was never assigned, so it is skipped.
  	if (region_id != -1) _FuSeD_mThD_1_clearTouchscreenRegion(region_id);
  }
  
  public void clearTouchscreenRegions()
  {
  	if (touchscreen_regions != null)
  	{
			// Clears region ids 0 to 15, then resets both softkey ids to -1 so later clears skip
			// them.
			for (int i = 0; i < 16; i++) clearTouchscreenRegion(i);
			back_softkey_region_id = -1;
			fwrd_softkey_region_id = -1;
		}
  }
  
  @Override
  public void pointerDragged(int x, int y)
  {
  	// The flag is set before pointerAction runs, so the handler can see that this event came from
  	// a drag.
  	dragged = true;
  	pointerAction(x, y, true);
  }

}
