package com.company.TennisSlam;

import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener
{
	public int input_delay = 0;
	public boolean game_started = false;

	public int menu_current_id;
	public int new_menu_id;
	/**Represents position of currently selected menu item*/
	public int menu_current_selected_item;
		
	/**Used for menu draw operations*/	
	public int[] menu_data;
	public int[][] tennis_menu_data;
	
	/**Used for options menu*/
	public byte selected_lang_id, new_lang_id;
	
	/**Image ids of the settings menu entries*/
	public int fr_id, it_id, en_id, de_id, es_id, jp_id, sound_id, tick_id, tilt_id;
	
	public int resume_normal_id, resume_blanked_id, resume_selected_id, new_game_selected_id, new_game_normal_id;
	
	public int by_finblade_id;
	
	public int settings_normal_id, settings_selected_id, about_normal_id, about_selected_id, main_menu_normal_id, main_menu_selected_id, about_text_id;
	
	public int single_game_normal_id, single_game_selected_id, three_game_normal_id, three_game_selected_id, five_game_normal_id, five_game_selected_id;
	
	public int menu_image_id, menu_font_id;
	
	/**
	 * Stores scrolling position.
	 */
	public int scrolling_pos8;

	public static int game_state;
	public static int options;
	
	public int[] high_scores = {0, 0, 0};

	public int button_pressed = -1;
	public int [] main_menu_selected_buttons = {-1, -1, -1, -1, -1, -1}, main_menu_buttons = {-1, -1, -1, -1, -1, -1};
	public int [] by_finblade_tags = {-1, -1, -1, -1, -1, -1};
	public static int	app_status	= 1;
	
	public static ToneGenerator toneGeneratorShot;
	
	public static int tempy_roll, tempy_pitch;
	public SensorManager sm;

	public void drawMenu(final Graphics g)	{
		g.setClip(0 , 0, 320, 480);
		drawImageID(g, menu_image_id, 0, 0, 0, 0, 20);	
		// Menu ids start at 1, so menu id n renders from row n-1.
		int[] menu_data_for_rendering =tennis_menu_data[ menu_current_id-1 ];
		switch(menu_current_id)	{
			case 1:
				drawImageID( g, game_started ?
							((button_pressed == resume_normal_id) ? resume_selected_id: resume_normal_id)
								: resume_blanked_id, 0, 0, menu_data_for_rendering[0], menu_data_for_rendering[1], 20 );
				
				drawImageID( g, (button_pressed == new_game_normal_id)
						? new_game_selected_id : new_game_normal_id, 0, 0, menu_data_for_rendering[5], menu_data_for_rendering[6], 20 );
				
				
				drawImageID( g, (button_pressed == settings_normal_id)
						? settings_selected_id : settings_normal_id, 0, 0, menu_data_for_rendering[10], menu_data_for_rendering[11], 20 );
				
				drawImageID( g, (button_pressed == about_normal_id)
						? about_selected_id : about_normal_id, 0, 0, menu_data_for_rendering[15], menu_data_for_rendering[16], 20 );;
				
				drawImageID( g, by_finblade_id, 0, 0, 320, 448, 24 );
				
				break;
				
			case 2:
				drawImageID( g, (button_pressed == single_game_normal_id)
						? single_game_selected_id : single_game_normal_id, 0, 0, menu_data_for_rendering[0], menu_data_for_rendering[1], 20 );
				
				drawImageID( g, (button_pressed == three_game_normal_id)
						? three_game_selected_id : three_game_normal_id, 0, 0, menu_data_for_rendering[5], menu_data_for_rendering[6], 20 );
				
				drawImageID( g, (button_pressed == five_game_normal_id)
						? five_game_selected_id : five_game_normal_id, 0, 0, menu_data_for_rendering[10], menu_data_for_rendering[11], 20 );
				
				drawImageID( g, (button_pressed == main_menu_normal_id)
						? main_menu_selected_id : main_menu_normal_id, 0, 0, menu_data_for_rendering[15], menu_data_for_rendering[16], 20 );;
				
				drawImageID( g, by_finblade_id, 0, 0, 320, 448, 24 );
				
				setFont(g, menu_font_id);
				drawString(g, String.valueOf(high_scores[0]), 261, 176, 24, -1);
				drawString(g, String.valueOf(high_scores[1]), 261, 254, 24, -1);
				drawString(g, String.valueOf(high_scores[2]), 261, 333, 24, -1);
				
				break;
				
			case 3: {
				drawImageID( g, en_id , 0, 0, menu_data_for_rendering[0], menu_data_for_rendering[1], 20);
				drawImageID( g, fr_id ,0, 0, menu_data_for_rendering[5], menu_data_for_rendering[6], 20);	
				drawImageID( g, de_id ,0, 0, menu_data_for_rendering[10], menu_data_for_rendering[11], 20);	
				drawImageID( g, es_id ,0, 0, menu_data_for_rendering[15], menu_data_for_rendering[16], 20);	
				drawImageID( g, jp_id , 0, 0, menu_data_for_rendering[20], menu_data_for_rendering[21], 20);
				drawImageID( g, it_id , 0, 0, menu_data_for_rendering[25], menu_data_for_rendering[26], 20);
				
				// Each menu entry takes five ints, x at 0, y at 1 and width at 2, so the tick goes
				// 7 pixels right of the selected language entry and 2 pixels above it; for
				// new_lang_id 2 it uses entries 10, 11 and 12.
				drawImageID( g, tick_id, 0, 0, menu_data_for_rendering[new_lang_id*5] + menu_data_for_rendering[new_lang_id*5 + 2] + 7, menu_data_for_rendering[new_lang_id*5 + 1] - 2, 24);
				drawImageID( g, sound_id, 0, 0, menu_data_for_rendering[30], menu_data_for_rendering[31], 20);
				
				if( (options&1) !=0 ) {
					drawImageID( g, tick_id, 0, 0, menu_data_for_rendering[30] + menu_data_for_rendering[32] + 7, menu_data_for_rendering[31] - 2, 24);
				}
				
				drawImageID( g, tilt_id, 0, 0, menu_data_for_rendering[35], menu_data_for_rendering[36], 20);
				
				if( (options&0x10) !=0 ) {
					drawImageID( g, tick_id, 0, 0, menu_data_for_rendering[35] + menu_data_for_rendering[37] + 7, menu_data_for_rendering[36] - 2, 24);
				}
				
				// The back button and footer images are chosen per language, so both arrays must
				// hold an id for every value new_lang_id can take.
				drawImageID( g,(button_pressed == main_menu_normal_id)
									?main_menu_selected_buttons[new_lang_id]
									:main_menu_buttons[new_lang_id]
									,0,0, menu_data_for_rendering[40],menu_data_for_rendering[41],20);
				
				drawImageID( g, by_finblade_tags[new_lang_id], 0, 0, 320, 448, 24);
			}
			break;
				
				
			case 4: {
				drawImageID( g, about_text_id , 0, 0, 320, 139, 24);
				drawImageID( g,(button_pressed == main_menu_normal_id)
						?main_menu_selected_id
						:main_menu_normal_id
						,0,0, menu_data_for_rendering[0],menu_data_for_rendering[1],20);
			}
			break;
		}
	}

	
	/**
	 * The high 16 bits of action select the kind of action, the low 16 bits hold its argument.
	 * */	
	public void menuAction(int action) {
		
		switch(action & 0xffff0000) {
			case 0x00010000:
				saveData();
				clearTouchscreenRegions();
				new_menu_id = action &  0x0000ffff;
				changeGameStateTo(0x10000002);
				break;
				
			case 0x00020000://press menu item
				// The fourth int of the selected entry is itself an action code, so pressing an
				// item dispatches it recursively.
				menuAction(menu_data[menuItemIndex(menu_current_selected_item)+3]);
			break;
			
			case 0x00030000://back
				menuBack();
			break;
			
			case 0x00040000://EXIT
				saveData();
				Tilt.this.quit();
				break;
			
			case 0x00050000://toggle option bit
				// The low 16 bits give the bit number; for example 0x00050004 flips bit 4, the
				// tilt setting.
				if((options  & (1<<(action&0x0000ffff)))>0){
					options  &= ~(1<<(action&0x0000ffff));
				}else {
					//bitwise-> register bit flag
					options  |= (1<<(action&0x0000ffff));
				}				
			break;
			
			case 0x00110000:
				// The argument becomes a game state with the top bit pattern 0x10000000 added, the
				// same form used for 0x10000002 above.
				changeGameStateTo((action & 0x0000ffff) | 0x10000000);
			break;
			
		}
	}
	
	/**
	 * Purpose of this function is to fetch data from record store.
	 * */
	public void loadSavedData() {
		
		boolean corrupted = true;
		
		byte arr[] = getRecordStoreData(0);
		int i = 0;
		if(arr!= null) {
			try {				
				selected_lang_id = arr[i++];
				// A first byte with no bits set in its high nibble is taken as the language id
				// itself, followed directly by four option bytes; otherwise that byte is skipped
				// and the language id is read from the next byte.
				if((selected_lang_id&0xf0) == 0)	{
					// options follow the first byte directly; bit 0 is forced on
					options = ((arr[i++]&255) << 24) | ((arr[i++]&255) << 16) | ((arr[i++]&255) << 8) | (arr[i++]&255) | 1;
				} else {
					selected_lang_id = arr[i++];
				
					options = ((arr[i++]&255) << 24) | ((arr[i++]&255) << 16) | ((arr[i++]&255) << 8) | (arr[i++]&255);
				}
				// Reached only if every read stayed inside the array; a short record throws and
				// leaves the defaults below in force.
				corrupted = false;
			} catch(Exception ex) {
				
			}
		}
		
		// Defaults apply when no record exists or it was too short: language 0 with bits 0 and 4
		// set, which the settings menu shows as sound and tilt ticked.
		if( corrupted ) {
			selected_lang_id = 0;
			options = 1|16;
		}
		
		new_lang_id = selected_lang_id;
		
		// The index passed on is where option parsing stopped, so saved game data is read from the
		// bytes after it; arr may still be null here.
		this.loadSavedGameData( arr, i );
	}
	
	
	public static final int abs(int value) {
		return (value < 0) ? (-value) : value;
	}

	public void menuUpdate(){
		
	}
	
	public void menuBack(){
		menuBackAction();
	}
	
	public void menuLoad(int newId, int conveyorStep){
		changeGameStateTo(2);
		// Clears bit 4 of app_status.
		app_status&=0xffffffef;
		
		scrolling_pos8 = 0;
	}
	
	public void initTones(){
		toneGeneratorShot = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
	}
	
	public void playTone() {
		toneGeneratorShot.startTone(24);
		toneGeneratorShot.stopTone();
	}
	
	@Override
	public void onSensorChanged (final int sensor, final float[] values) {
		
		if( sm != null ) {
			
			// Readings are scaled by 102.4 and truncated, so a reading of 1.0 becomes 102 and the
			// 100 threshold below is about one unit of change.
			final int roll = (int)(values[0]*1024.0F) / 10;
			final int pitch = (int)(values[1]*1024.0F) / 10;
			
			if( roll != 0 || pitch != 0 ) {
				
				if( game_state == 3 ) {
					
					// a sharp enough change of tilt acts as a key press and release
					if( abs( ( tempy_roll - roll ) ) > 100 || abs( ( tempy_pitch - pitch ) ) > 100 ) {
						// input_delay limits this to one synthetic press until it runs down; the
						// press and release are sent together so no key stays held.
						if( input_delay <= 0 ) {
							input_delay = 10;
							
							keyAction(1048576, true);
							keyAction(1048576, false);
						}
					}
				}
			}
	            
			tempy_roll = roll;
			tempy_pitch = pitch;
			
		}
		
	}


	@Override
	public void	onAccuracyChanged(int sensor, int accuracy) {}
	
	
	public void prepForSteering() {
		sm =(SensorManager)MIDlet.androidActivity
		.getSystemService(MIDlet.androidActivity.SENSOR_SERVICE);
		// If registration fails sm is cleared, so onSensorChanged and cancelSteering do nothing.
		if( !sm.registerListener(this,SensorManager.SENSOR_ACCELEROMETER,SensorManager.SENSOR_DELAY_GAME) ) {
			sm = null;
		}
	}
	
	public void cancelSteering(){
		if( sm != null ) {
			sm.unregisterListener(this);
		}
		
	}
	
}
