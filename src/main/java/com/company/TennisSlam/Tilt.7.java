package com.company.TennisSlam;

import android.hardware.SensorListener;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.ToneControl;

/**
 * Game canvas that drives a fixed 50 ms update loop on its own thread, latches key and pointer
 * input between ticks, manages up to six sound channels, and draws text with either system or
 * bitmap fonts.
 */
public class Tilt extends GameCanvas
	implements PlayerListener, Runnable, SensorListener
{
	public static Font[] system_fonts = new Font[3];
	public static int[] system_font_colours = new int[3];
	public static int[] bitmap_font_image_ids = new int[3];
	public static int set_font = -1;
	public static int app_status = 1;

	public static long last_fixed_update_time_ms;
	public static long last_variable_update_time_ms;
	public TennisMidlet parent;

	public int sound_data_resid[] = new int[6];	// resource id loaded in each channel (-1 once unloaded)
	public Player[] players = new Player[6];
	public int audio_loop_count[] = new int[6];
	public int[] sound_channel_priorities = new int[6];

	static public int[] internal_key_mappings;
	static public int keys_pressed;
	static public int keys_repeated;
	static public int pointer_x;
	static public int pointer_y;
	static public boolean pointer_pressed;
	static public boolean pointer_repeated;
	static public int internal_keys_pressed;
	static public int internal_keys_repeated;
	static public boolean internal_pointer_pressed;
	static public boolean internal_pointer_repeated;
	static public int[] touchscreen_regions;
	public static long vibration_end_time;

	static public String back_softkey_string;
	static public String fwrd_softkey_string;
	static public String softkey_add_back;
	static public String softkey_add_fwrd;

	static public BRHttpConnectionThread conn_class;

	public int[] menu_data;
	public int[][] menu_cache;
	public int menu_current_id;
	public int menu_current_selected_item;

	static public Thread main_thread;

	static public int game_state;
	static public int previous_game_state;

	public void drawCharsOrString(Graphics g, String s, char[] chars, int start_index, int length, int x, int y, int anchor,
		int char_width)
	{
		// Text well outside the visible band is skipped before any measuring; the bounds allow for
		// anchors that shift y.
		if ((y < -120) || (y > 600))
			return;

		int font_height;

		// Vertical anchoring is resolved here into a TOP anchor, so both font paths below only
		// ever handle TOP vertically.
		if ((anchor & (Graphics.VCENTER | Graphics.BOTTOM)) != 0)
		{
			font_height = getFontHeight(set_font);

			if ((anchor & Graphics.VCENTER) != 0)
				y -= font_height >> 1;
			else
			if ((anchor & Graphics.BOTTOM) != 0)
				y -= font_height;

			anchor = (anchor & ~(Graphics.VCENTER | Graphics.BOTTOM)) | Graphics.TOP;
		}

		if (system_fonts[set_font] == null)
		{
			int space_width;

			if (char_width == -1)
				space_width = getCharWidth(set_font, ' ');
			else
				space_width = char_width;

			char cc;

			int img_id = bitmap_font_image_ids[set_font];

			int cell, string_width, i;

			// Cell width comes from dimension slot 4 of the font image; slot 8 of each cell, taken
			// modulo this width, is the x offset subtracted when drawing a glyph.
			int cell_width = getImageDimension(img_id, 0, 0, 4);

			if ((anchor & (Graphics.HCENTER | Graphics.RIGHT)) != 0)
			{
				if (char_width == -1)
				{
					string_width = 0;

					for (i = 0; i < length; i++)
					{
						string_width += getCharWidth(set_font, ((s != null) ? s.charAt(start_index + i) : chars[start_index + i]));
					}
				}
				else
					string_width = length * char_width;

				if ((anchor & Graphics.HCENTER) != 0)
					x -= string_width >> 1;
				else
				if ((anchor & Graphics.RIGHT) != 0)
					x -= string_width;
			}

			for (i = 0; i < length; i++)
			{
				cc = ((s != null) ? s.charAt(start_index + i) : chars[start_index + i]);

				if (cc != ' ')
				{
					// Characters with no glyph cell are dropped without advancing x, so they take
					// no width; only a space advances by space_width.
					if ((cell = getBitmapFontCharacterIndex(set_font, cc)) != -1)
					{
						drawImageIDNoTransform(g, img_id, cell,
							x - (getImageDimension(img_id, cell, 0, 8) % cell_width),
							y,
							Graphics.LEFT | Graphics.TOP);

						if (char_width == -1)
							x += getCharWidth(set_font, cc);
						else
							x += char_width;
					}
				}
				else
				{
					x += space_width;
				}
			}
		}
		else
		{
			g.setColor(system_font_colours[set_font]);

			int orig_x = 0;
			int orig_y = 0;

			x += orig_x;
			y += orig_y;

			int i;

			// With a fixed char_width the string is drawn char by char so every glyph advances the
			// same amount; otherwise the platform handles the anchor itself.
			if (char_width != -1)
			{
				if ((anchor & (Graphics.HCENTER | Graphics.RIGHT)) != 0)
				{
					int string_width = length * char_width;

					if ((anchor & Graphics.HCENTER) != 0)
					{
						x -= string_width >> 1;
					}
					else
					if ((anchor & Graphics.RIGHT) != 0)
						x -= string_width;
				}

				for (i = 0; i < length; i++)
				{
					g.drawChar((s != null) ? s.charAt(start_index + i) : chars[start_index + i], x, y, Graphics.LEFT | Graphics.TOP);
					x += char_width;
				}
			}
			else
			if (s != null)
			{
				g.drawString(s, x, y, anchor);
			}
			else
			{
				g.drawChars(chars, start_index, length, x, y, anchor);
			}
		}
	}

	public void drawCharsExtended(Graphics g, char[] chars, int start_index, int length, int x, int y, int anchor,
		int char_width)
	{
		drawCharsOrString(g, null, chars, start_index, length, x, y, anchor, char_width);
	}

	public void drawChars(Graphics g, char[] chars, int x, int y, int anchor, int char_width)
	{
		drawCharsExtended(g, chars, 0, chars.length, x, y, anchor, char_width);
	}

	public void drawString(Graphics g, String s, int x, int y, int anchor, int char_width)
	{
		drawCharsOrString(g, s, null, 0, s.length(), x, y, anchor, char_width);
	}

	public void drawSplitString(Graphics g, String[] strings, int x, int y, int anchor, int line_height)
	{
		int num_strings = strings.length;

		if ((anchor & Graphics.VCENTER) != 0)
			y -= line_height * num_strings >> 1;

		if ((anchor & Graphics.BOTTOM) != 0)
			y -= line_height * num_strings;

		// Each line is then drawn TOP-anchored, keeping only the horizontal anchor bits.
		anchor = (anchor & (Graphics.HCENTER | Graphics.LEFT | Graphics.RIGHT)) | Graphics.TOP;

		for (int i = 0; i < num_strings; i++)
			drawString(g, strings[i], x, y + (line_height * i), anchor, -1);
	}

	public void keepTheLightOn(long current_time)
	{
	}

	public void vibrate(int duration)
	{
		TennisMidlet.display.vibrate(duration);

		// Recorded end time lets the main loop cancel vibration on time; duration 0 clears it.
		if (duration > 0)
			vibration_end_time = System.currentTimeMillis() + duration;
		else
			vibration_end_time = 0;
	}

	public int loadSound(int resid)
	{
		if (resid < 0)
			return -1;

		int i;

		// A resource already loaded on a live channel is reused rather than loaded twice.
		for (i = 0; i < 6; i++)
		{
			if (sound_data_resid[i] == resid && players[i] != null)
				return i;
		}

		for (i = 0; i < 6; i++)
		{
			if (players[i] == null)
			{
				sound_data_resid[i] = resid;
				createPlayerAndPrefetch(i);
				return i;
			}
		}
		// Returns -1 when all six channels hold players.
		return -1;
	}

	public void unloadSound(int resid)
	{
		for (int i = 0; i < 6; i++)
		{
			if (sound_data_resid[i] == resid)
			 {
				cleanUpPlayerFromChannel(i);
				sound_data_resid[i] = -1;
			}
		}
	}

	public void setVolume(int volume)
	{
	}

	public void _FuSeD_mThD_1_playSound(int resid, int priority, int repeats)
	{
		if (resid < 0)
			return;
		
		// Starting one above the request lets a channel of equal priority also be picked as the
		// one to stop.
		int test_priority = priority + 1;
		int i;
		int stop_player = -1;
		int num_players_going = 0;
		
		for (i = 0; i < 6; i++)
		{
			if (players[i] != null)
			{
				if (isPrefetchedOrStarted(players[i].getState()))
				{
					num_players_going += 1;
					if (test_priority > sound_channel_priorities[i])
					{
						stop_player = i;
						test_priority = sound_channel_priorities[i];
					}
				}
			}
		}
		
		if ((i = loadSound(resid)) == -1)
			return;

		createPlayerAndPrefetch(i);
		
		boolean everything_okay = true;
		
		// This limit sits above the six channels, so with six channels this branch never runs.
		if (num_players_going >= 32)
		{
			if (stop_player != -1)
			{
				stopSoundChannel(stop_player);
			}
			else
			{
				everything_okay = false;
			}
		}
		
		if (everything_okay)
		{
			// A repeats value of 0 becomes -1, which loops without end; any other value is passed
			// straight to setLoopCount.
			audio_loop_count[i] = (repeats != 0) ? repeats : -1;

			try
			{
				if (players[i].getState() == Player.STARTED)
					players[i].stop();

				players[i].setLoopCount(audio_loop_count[i]);

				try
				{
					// Rewinding may fail on some players; that failure is ignored so start still
					// runs.
					players[i].setMediaTime(0);
				}
				catch (Exception e) {}

				players[i].start();
			}
			catch (Exception e) {}
		}
	}

	public void stopSound(int resid)
	{
		for (int i = 0; i < 6; i++)
		{
			if (players[i] != null)
			{
				if (sound_data_resid[i] == resid)
					stopSoundChannel(i);
			}
		}
	}

	public void stopAllSounds()
	{
		for (int i = 0; i < 6; i++)
			stopSoundChannel(i);
	}

	public void beep()
	{
		try
		{
			Player player = Manager.createPlayer("device://tone");
			player.realize();
			ToneControl control = (ToneControl)player.getControl("ToneControl");
			control.setSequence(new byte[]
			{
				(byte)0xfe,
				0x01,
				(byte)0xfd,
				0x1e,
				0x3c,
				0x08
			});
			player.start();
		}
		catch (Exception e) {}
	}

	public void stopSoundChannel(int channel)
	{
		if (players[channel] != null)
		{
			try
			{
				// Zeroing the loop count first marks the channel as not looping even if stop
				// throws.
				audio_loop_count[channel] = 0;
				players[channel].stop();
			}
			catch (Exception e)
			{
			}
		}
	}
	
	public void cleanUpPlayerFromChannel(int channel)
	{
		if (players[channel] != null)
			players[channel].deallocate();
	}
	
	public void playerUpdate(Player player, String event, Object eventData)
	{
		int i;
		
		for (i = 0; i < 6; i++)
		{
			if (players[i] == player)
			{
			}
		}
	}
	
	public static boolean isPrefetchedOrStarted(int state)
	{
		return state == Player.PREFETCHED || state == Player.STARTED;
	}
	
	public void createPlayerAndPrefetch(int channel)
	{
		if (players[channel] != null)
			return;
		
		int format = 0;
		
		if (format == -1) return;

		try
		{
			// Sound resources are opened by a path formed from the prefix and the resource id.
			players[channel] = Manager.createPlayer("/ur" + sound_data_resid[channel]);
			players[channel].addPlayerListener(this);
			
			if (!isPrefetchedOrStarted(players[channel].getState()))
			{
				int test_priority = Integer.MAX_VALUE;
				int i;
				int stop_player = -1;
				int num_players_going = 0;
				
				for (i = 0; i < 6; i++)
				{
					// check states, tally players going, get lowest priority player
					if (players[i] != null)
					{
						if (isPrefetchedOrStarted(players[i].getState()))
						{
							num_players_going += 1;
							if (test_priority > sound_channel_priorities[i])
							{
								stop_player = i;
								test_priority = sound_channel_priorities[i];
							}
						}
					}
				}
				
				boolean everything_okay = true;
				
				// Only the bound of 8 matters here, since any count of 32 or more is also 8 or
				// more; at that point the lowest priority live channel is stopped and deallocated.
				if (num_players_going >= 32 ||
					num_players_going >= 8)
				{
					if (stop_player != -1)
					{
						stopSoundChannel(stop_player);
						cleanUpPlayerFromChannel(stop_player);
					}
					else
					{
						everything_okay = false;
					}
				}
				
				if (everything_okay)
					players[channel].prefetch();
				else
					cleanUpPlayerFromChannel(channel);
			}
		}
		catch (Exception e) {}
	}

	synchronized public void variableRateUpdate(long ms)
	{
	}

	public synchronized void _FuSeD_mThD_1_fixedRateUpdate()
	{
	}

	public void _FuSeD_mThD_1_startLoading()
	{
	}

	public void changeGameStateTo(int new_game_state)
	{
		// A transition is refused only when both the current and the new state carry the loading
		// bit, so a load can't start while another is running.
		if (((game_state & 0x10000000) == 0) || ((new_game_state & 0x10000000) == 0))
		{
			previous_game_state = game_state;
			game_state = new_game_state;

			if ((game_state & 0x10000000) != 0)
			{
				// A state with the loading bit starts a separate thread, which run() sends to the
				// loading branch because it is not main_thread.
				Thread loading_thread = new Thread(this);
				loading_thread.setPriority(Thread.NORM_PRIORITY);
				loading_thread.start();
			}

		}
	}

	public void startMainThread()
	{
		if (main_thread == null)
		{
			main_thread = new Thread(this);
			main_thread.setPriority(Thread.MIN_PRIORITY);
			main_thread.start();

			last_fixed_update_time_ms = System.currentTimeMillis();
			last_variable_update_time_ms = last_fixed_update_time_ms;
		}
	}

	public void stopMainThread()
	{
		// Clearing the field ends the run loop after its current pass, because the loop checks it
		// each time round.
		main_thread = null;
	}

	public void sleep(int ms)
	{
		try
		{
			if (ms <= 0)
				Thread.yield();
			else
				Thread.sleep(ms);
		}
		catch (Exception e) {}
	}

	public void hideNotify()
	{
		if ((game_state != 0) && ((app_status & 1) == 0))
		{
			// Sets bit 0, which pauses the update loop, plus a further flag bit; showNotify clears
			// only bit 0.
			app_status |= 0x11;

			stopAllSounds();
			vibrate(0);
		}
	}

	public void showNotify()
	{
		app_status &= ~1;

		// Keys held while hidden would never see a release, so all input state is reset.
		releaseAllKeys();
	}

	public void releaseAllKeys()
	{
		keys_pressed = 0;
		keys_repeated = 0;
		internal_keys_pressed = 0;
		internal_keys_repeated = 0;
		pointer_pressed = false;
		pointer_repeated = false;
		internal_pointer_pressed = false;
		internal_pointer_repeated = false;
	}

	public void quit()
	{
		stopMainThread();
		parent.destroyApp(true);
		parent.notifyDestroyed();
	}

	public void run()
	{
		if (Thread.currentThread() == main_thread)
		{
			int i;
			long current_time_ms;
			long ms_since_last_variable_update;
			long ms_from_last_variable_to_next_fixed_update;

			do
			{
				if (!isShown())
					hideNotify();
				else
				if ((app_status & 1) == 0)
				{
					current_time_ms = System.currentTimeMillis();
					ms_since_last_variable_update = current_time_ms - last_variable_update_time_ms;

					for (i = 0; ms_since_last_variable_update > 0; i++)
					{
						// The fixed step is 50 ms; this is the time left from the last variable
						// update to the next fixed tick, so a 120 ms gap yields two ticks (50 +
						// 50) and leaves 20 ms carried into the next pass.
						ms_from_last_variable_to_next_fixed_update = last_fixed_update_time_ms + 50L - last_variable_update_time_ms;
						if (ms_since_last_variable_update >= ms_from_last_variable_to_next_fixed_update)
						{
							// at most two fixed updates per pass, then skip ahead
							if (i >= 2)
							{
								// Past two catch-up ticks the fixed clock jumps to now, dropping
								// the backlog instead of running many updates after a stall.
								last_fixed_update_time_ms = current_time_ms;
								ms_since_last_variable_update = 0;
							}
							else
							{
								// Latched input is copied into the public fields once per fixed
								// tick, so one short press is seen by exactly one fixed update
								// even if it was released before the tick.
								keys_pressed = internal_keys_pressed;
								// A key pressed and released between ticks still reads as held for
								// this tick, because the pressed bits are ORed into the repeated
								// mask.
								keys_repeated = internal_keys_repeated | internal_keys_pressed;
								internal_keys_pressed = 0;

								pointer_pressed = internal_pointer_pressed;
								pointer_repeated = internal_pointer_repeated | internal_pointer_pressed;
								internal_pointer_pressed = false;

								fixedRateUpdate();

								last_fixed_update_time_ms += 50L;
								last_variable_update_time_ms += ms_from_last_variable_to_next_fixed_update;
								ms_since_last_variable_update -= ms_from_last_variable_to_next_fixed_update;
							}
						}
						else
						{
							ms_since_last_variable_update = 0;
						}
					}

					// Whatever time the loop did not consume as fixed ticks is absorbed here, so
					// the next pass measures only newly elapsed time.
					last_variable_update_time_ms = current_time_ms;

					if (vibration_end_time != 0 && vibration_end_time < current_time_ms)
						vibrate(0);

					if (game_state != 0)
						syncPaint();
				}
				else
				{
					if (isShown())
						showNotify();
				}
					
				// yield to other threads
				sleep(0);
			}
			while (main_thread != null);
		}
		else
		{
			if ((game_state & 0x10000000) != 0)
			{
				startLoading();
				// The loading bit is cleared only after startLoading returns, so the state shows
				// loading until the work is finished.
				game_state &= ~0x10000000;
			}

		}
	}

	public int findKeyBitflag(int key_code)
	{
		int i;

		if (internal_key_mappings != null)
		{
			// Mappings are stored as flat pairs: key code, then bitflag.
			for (i = 0; i < internal_key_mappings.length; i += 2)
			{
				if (key_code == internal_key_mappings[i + 0])
					return internal_key_mappings[i + 1];
			}
		}

		return -1;
	}

	public void keyAction(int key_bit_flag, boolean pressed)
	{
		if (key_bit_flag != -1)
		{
			// This flag pauses the game at once, just as hiding the canvas does.
			if (key_bit_flag == 8192)
			{
				if (pressed)
					hideNotify();
			}
			else
			{
				if (pressed)
				{
					// A softkey flag counts only while that softkey has a label; otherwise the
					// press is ignored.
					if ((((key_bit_flag & 0x2000000) == 0) || (back_softkey_string != null))
						&& (((key_bit_flag & 0x1000000) == 0) || (fwrd_softkey_string != null)))
					{
						internal_keys_pressed |= key_bit_flag;
						internal_keys_repeated |= key_bit_flag;
					}
				}
				else
					internal_keys_repeated &= ~key_bit_flag;
			}
		}
	}

	public void keyPressed(int key_code)
	{
		keyAction(findKeyBitflag(key_code), true);
	}

	public void keyReleased(int key_code)
	{
		keyAction(findKeyBitflag(key_code), false);
	}

	public void _FuSeD_mThD_1_pointerAction(int x, int y, boolean pressed)
	{
		if (pressed)
		{
			internal_pointer_pressed = true;
			internal_pointer_repeated = true;
		}
		else
			internal_pointer_repeated = false;

		pointer_x = x;
		pointer_y = y;

		if (touchscreen_regions != null)
		{
			// Sixteen regions of five ints each: left, top, right, bottom inclusive, then
			// keyflags.
			for (int i = 0; i < 80; i += 5)
			{
				if ((x >= touchscreen_regions[i + 0]) && (x <= touchscreen_regions[i + 2]) && (y >= touchscreen_regions[i + 1]) && (y <= touchscreen_regions[i + 3]))
					keyAction(touchscreen_regions[i + 4], pressed);
			}
		}
	}

	public void pointerPressed(int x, int y)
	{
		pointerAction(x, y, true);
	}

	public void pointerReleased(int x, int y)
	{
		pointerAction(x, y, false);
	}

	public void _FuSeD_mThD_1_pointerDragged(int x, int y)
	{
		pointer_x = x;
		pointer_y = y;

		if (touchscreen_regions != null)
		{
			int i, keyflags;

			for (i = 0; i < 80; i += 5)
			{
				keyflags = touchscreen_regions[i + 4];

				if ((x >= touchscreen_regions[i + 0]) && (x <= touchscreen_regions[i + 2]) && (y >= touchscreen_regions[i + 1]) && (y <= touchscreen_regions[i + 3]))
				{
					// During a drag, entering a region presses its keys and leaving releases them,
					// so sliding between regions acts like pressing buttons.
					if ((internal_keys_repeated & keyflags) == 0)
						keyAction(keyflags, true);
				}
				else
				if ((internal_keys_repeated & keyflags) != 0)
					keyAction(keyflags, false);
			}
		}
	}

	public int setTouchscreenRegion(int tlx, int tly, int width, int height, int keyflags)
	{
		if (touchscreen_regions == null)
			touchscreen_regions = new int[80];

		for (int i = 0; i < 80; i += 5)
		{
			// A slot whose keyflags are 0 is free; registering a region with keyflags 0 leaves the
			// slot still looking free.
			if (touchscreen_regions[i + 4] == 0)
			{
				touchscreen_regions[i + 0] = tlx;
				touchscreen_regions[i + 1] = tly;
				// Stored edges are inclusive, e.g. x 10 with width 20 covers 10 to 29.
				touchscreen_regions[i + 2] = tlx + width - 1;
				touchscreen_regions[i + 3] = tly + height - 1;
				touchscreen_regions[i + 4] = keyflags;
				return (i / 5);
			}
		}
		return -1;
	}

	public void _FuSeD_mThD_1_clearTouchscreenRegion(int region_id)
	{
		touchscreen_regions[(region_id * 5) + 4] = 0;
	}

	public boolean launchWapBrowser(String url)
	{
		try
		{
			parent.platformRequest(url);
			return true;
		}
		catch (Exception e) {}

		return false;
	}

	public void debug(String debug_string, int debug_flag)
	{
	}

	public void setSoftkeys(String new_back_string, String new_fwrd_string)
	{
		new_back_string = adjustGraphicalSoftkeyLabel(new_back_string, true);
		new_fwrd_string = adjustGraphicalSoftkeyLabel(new_fwrd_string, false);

		// Labels are compared by reference and then by value, with null handled; a label is
		// replaced only when one of the two really differs.
		if (((new_back_string != back_softkey_string) && ((new_back_string == null) || (!new_back_string.equals(back_softkey_string))))
			|| ((new_fwrd_string != fwrd_softkey_string) && ((new_fwrd_string == null) || (!new_fwrd_string.equals(fwrd_softkey_string)))))
		{
			back_softkey_string = new_back_string;
			fwrd_softkey_string = new_fwrd_string;
		}
	}

	public String adjustGraphicalSoftkeyLabel(String label, boolean back)
	{
		String addition;

		if ((label != null) && (label.length() > 0))
		{
			if (back)
				addition = softkey_add_back;
			else
				addition = softkey_add_fwrd;

			if (addition != null)
				return ((back) ? addition + label : label + addition);
		}

		return label;
	}

	public void openHttpConnectionByteArrayData(String url, int encoding_format, byte[] data_to_send)
	{
		closeHttpConnection();

		conn_class = new BRHttpConnectionThread();
		conn_class.initConnection(this, url, encoding_format, data_to_send);
	}

	public void openHttpConnectionStringData(String url, int encoding_format, String data_to_send)
	{
		int i;
		int string_length = data_to_send.length();
		byte[] string = new byte[string_length];

		for (i = 0; i < string_length; i++)
			string[i] = (byte)data_to_send.charAt(i);

		openHttpConnectionByteArrayData(url, encoding_format, string);
	}

	public void closeHttpConnection()
	{
		if (conn_class != null)
		{
			conn_class.killThread();
			conn_class = null;
		}
	}

	public String urlEncode(String s)
	{
		char c;

		int string_length = s.length();

		StringBuffer sb = new StringBuffer(string_length);

		String valid_url_characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_.!*'()";

		for (int i = 0; i < string_length; i++)
		{
			c = s.charAt(i);

			if (valid_url_characters.indexOf(c) != -1)
			{
				sb.append(c);
			}
			else
			{
				sb.append('%');
				// The first sixteen chars of the table are 0-9A-F, used here as hex digits; only
				// the low byte of c is encoded.
				sb.append(valid_url_characters.charAt((c >> 4) & 15));
				sb.append(valid_url_characters.charAt(c & 15));
			}
		}

		return sb.toString();
	}

	public void menuLoad(int menu_id, int mask, boolean auto_create_softkeys)
	{
		int index;
		int back_softkey_text_id = -1, fwrd_softkey_text_id = -1;		
		menu_data = menu_cache[menu_id];

		// Slot 1 of the target menu saves the menu we came from in its high 16 bits and the
		// selected item in its low 16 bits, so menuBack can return there.
		if (menu_current_id != menu_id)
			menu_data[1] = (menu_current_id << 16) | menu_current_selected_item;

		menu_current_id = menu_id;
		menu_current_selected_item = -1;

		int i = 0;

		// Items start at index 3; the low byte of each item's first word is its length in ints.
		for (index = 3; index < menu_data.length; index += menu_data[index + 0] & 0xff)
		{
			// Entries with no bits above the low 24 are softkey labels, not selectable items, yet
			// they still count in i.
			if ((menu_data[index + 0] & ~0xffffff) != 0)
			{
				if ((menu_data[index + 0] & mask) != 0 && menu_current_selected_item == -1)
					menu_current_selected_item = i;
			}
			else
			{
				// special case for graphical menu softkeys
				if (menu_data[index + 2] == 0)
					back_softkey_text_id = menu_data[index + 1];
				else
					fwrd_softkey_text_id = menu_data[index + 1];
			}
			
			i++;
		}

		if (menu_current_selected_item == -1)
			menu_current_selected_item = 0;
		
		// automatically set softkeys
		if (auto_create_softkeys)
			setSoftkeys(back_softkey_text_id != -1 ? getString(back_softkey_text_id) : null, fwrd_softkey_text_id != -1 ? getString(fwrd_softkey_text_id) : null);
	}

	public void _FuSeD_mThD_1_menuLoad(int menu_id, int mask)
	{
		menuLoad(menu_id, mask, true);
	}

	public void _FuSeD_mThD_1_menuBack()
	{
		int old_menu = menu_data[1] >> 16;
		int old_selected_item = menu_data[1] & 65535;
		// The slot is read before menuLoad overwrites it, then put back so the older back link
		// survives.
		int old_menus_previous_menu_item_data = menu_cache[old_menu][1];

		menuLoad(old_menu, 0);
		menu_current_selected_item = old_selected_item;
		menu_data[1] = old_menus_previous_menu_item_data;
	}

	public int menuItemIndex(int menu_id, int item_id)
	{
		int index = 3;

		while (index < (menu_cache[menu_id]).length)
		{
			if (item_id-- == 0)
				return index;
			
			index += menu_cache[menu_id][index + 0] & 0xff;
		}
		return -1;
	}

	public int menuItemIndex(int item_id)
	{
		return menuItemIndex(menu_current_id, item_id);
	}
}
