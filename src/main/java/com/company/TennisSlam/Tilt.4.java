package com.company.TennisSlam;

import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.ToneGenerator;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener
{
	public static final boolean UPDATE_SCREEN_DIMENSIONS = false;

	public	TennisMidlet		parent;
	public Image				splash;
	public Graphics			screen_graphics;

	public int					ticker;

	public static final int TOUCHSCREEN_ACTION_TYPE = 255;
	public static final int TOUCHSCREEN_REGION_INFO_TLX = 0;
	public static final int TOUCHSCREEN_REGION_INFO_TLY = 1;
	public static final int TOUCHSCREEN_REGION_INFO_BRX = 2;
	public static final int TOUCHSCREEN_REGION_INFO_BRY = 3;
	public static final int TOUCHSCREEN_REGION_INFO_KEYFLAGS = 4;

	public static Thread	main_thread = null;

	public static long		random_seed;
	public static int		random_seed_high;
	public static int		random_seed_low;

	public static long		last_fixed_update_time_ms = 0;						// The last time a fixed update was synchronised with
	public static long		last_variable_update_time_ms = 0;					// The last time a variable update was synchronised with

	public static int backlight_ticks;

	public static long vibration_end_time;

	public static String softkey_add_back;
	public static String softkey_add_fwrd;

	public static ToneGenerator toneGeneratorShot;

	public static final String[] scores = {"00", "15", "30", "40", "AD"};
	public static final int[] fast_serve_return = {5, 5, 3};
	public static final int[] regular_shot_return_back = {3, 3, 4};
	public static final int[] regular_shot_return_front = {10, 10, 8};
	public static final int[] ball_speed_factors = {50000, 65536, 81000};

	public String record_store_name = "BRRS";


	public byte[][] data_to_save_later = new byte[2][];


	// Cache system variables
	public int[] cache_source_ids = new int[512];
	public int[] cache_dimensions = new int[512];
	public Image[][] cache_images = new Image[256][];
	public byte[][] cache_cell_info = new byte[256][];
	public boolean[] cache_cell_saved_separately = new boolean[256];

	public static byte[][]				resource_packs;
	public static byte[]				times_resource_pack_reference;

	public int volume;
	public int volume_to_set = 100;								

	public static byte[] languages;
	public byte new_lang_id;
	public byte selected_lang_id;

	public int sound_id;

	// Audio playback data
	public int[] audio_file_headers = {589381965, -1, 1297377380, -1, -327680, -65536, 1380533830, -1, 1667327590, -1};
	public String[] audio_file_formats = {"audio/amr", "audio/midi", "audio/mpeg", "audio/x-wav", "audio/x-caf"};
	public byte[][] sound_data = new byte[6][];
	public InputStream[] sound_stream = null;
	public int[] sound_data_resid = new int[6];
	public Player[] players = new Player[6];
	public int[] audio_loop_count = new int[6];
	public int[] sound_channel_priorities = new int[6];

	public int menu_image_id;
	public int board_numbers_id;
	public int net_image_id;
	public int ball_image_id;
	public int ball_hit_image_id;
	public int ball_shadow_image_id;
	public int ace_ball_image_id;
	public int player_image_red_id;				
	public int player_image_red_eyes_id;		
	public int player_image_blue_id;			
	public int scoreboard_image_id;
	public int player_image_shadow_id;
	public int player_dust_id;
	public int streaker_image_id;
	public int racquet_image_id;
	public int game_won_image_id;
	public int[] court_image_ids;
	public int[] billboard_image_ids;
	

	public int menu_font_id;

	public int tilt_id;
	public int by_finblade_id;

	public int main_menu_normal_id;
	public int main_menu_selected_id;

	public int current_menu_data[];

	// Menu variables
	public int[][] menu_cache;
	public int[] menu_data;
	public int[][] tennis_menu_data;
	public int menu_current_id;
	public int menu_current_selected_item;
	public int new_menu_id;

	public int security_image_id;

	public int swing_button_frame;

	public int ace_announcement_id;

	public int[]	swing_button_id;
	
	public int loading_balls_id = -1;

	public int[] ball_pos16;
	public int[] ball_pos_screen;
	public int[] cpu_pos_screen;
	public int[] human_pos_screen;
	public byte serving_player;
	public byte times_hit;
	public int[] ball_trajectory10;
	public int ball_speed16;
	public byte ball_bounces;
	public int game_number_announcements[];
	public int cumulative_gravity_effect;

	public boolean cpu_swung;			

	public int[] dust_pos_screen;
	public int ball_hit_effect_frame;
	public int streaker_state;

	public int[] players_pos16;
	public int[] players_target16;
	public int[] hit_pos_screen;
	public boolean receiving;								
	public static boolean increasing;								
	public int bonus_speed16;
	public int announcement_timer;
	public int[] forehand_offset;
	public int[] backhand_offsets;

	public int player_speed16;

	public static int loading_progress;

	public int great_shot_announcement_id;
	public int mega_rally_announcement_id;

	public int you_lose_announcement_id;
	public int you_win_announcement_id;

	public int[] 				animation_state;
	public int[] 				next_anim;
	public int[]				frames_til_blink;
	public short[][][]			anim_data;

	public byte back_softkey_frame;
	public byte fwd_softkey_frame;
	
	public int announcement_number;
	public int announcement_offset;

	public boolean played_crowd_ambience;

	public static long last_backlight_on_time = 0;			

	public int current_advert;

	public int[] by_finblade_tags = {-1,-1,-1,-1,-1,-1};

	public static int options = 0;	

	public static int announcement_pos = 0;
	public static int announcement_frame = 0;

	public int scrolling_pos8;

	// Security flags
	public static int security_pos;

	public static int game_state;
	public static int previous_game_state;

	public SensorManager sm;

	public static int keys_pressed;
	
	public int current_action;
	
	public static byte   repeats = 0;
	
	public int[] eye_offsets;

	// Touchscreen clickable region variables
	public static int[]          touchscreen_regions = null;
	// Pointer and keypad processing variables
	public static int   internal_keypress_buffer = 0;
	public static boolean internal_pointer_pressed = false;
	public static boolean pointer_pressed = false;
	public static int			internal_keys_pressed = 0; 
	public static int			keys_repeated = 0;
	public static boolean		pointer_repeated = false;
	public static int			internal_keys_repeated = 0;
	public static boolean		internal_pointer_repeated = false; 
	public static int			pointer_x;
	public static int			pointer_y;

	public static short[]		transforms;
	public static int[]		crc_table;

	// Resource system variables
	public static byte[]		res_block_mappings;
	public static byte[]		block_pack_mappings;
	public static String[]		resource_identifiers;
	public static byte[][]		resource_blocks;
	public static int[] 		internal_key_mappings;


	// System font variables
	public static Font[]		system_fonts = new Font[3];
	public static int[]		system_font_colours = new int[3];
	public static int[]		bitmap_font_image_ids = new int[3];
	public static short[][]	bitmap_font_info = new short[3][];

	public static Class rtclass;
	public static int set_font = -1;
	
	public static int			app_status = 1;
	public static int cheats_triggered = 0;

	public static byte[][]		enc_strings;

	public static int[] internal_cheat_codes = null;

	public static String[] debug_strings = null;

	public static String back_softkey_string = null;
	public static String fwrd_softkey_string = null;

	public static BRHttpConnectionThread conn_class = null;

	// Language resource ids
	public int en_id;
	public int de_id;
	public int es_id;
	public int fr_id;
	public int it_id;
	public int jp_id;

	public int about_normal_id;
	public int about_selected_id;
	public int about_start_normal_id;
	public int about_start_selected_id;
	public int about_text_id;

	public int tick_id;

	public int waiting_ticks;

	public int input_delay = 0;
	public boolean game_started = false;
	public int button_pressed = -1;

	public int[] main_menu_buttons = {-1,-1,-1,-1,-1,-1};
	public int[] main_menu_selected_buttons = {-1,-1,-1,-1,-1,-1};


	public int softkey_background_image_id;

	public int grand_slam_score_id;

	public boolean initial_load = false;

	public byte game_score = 0;
	public byte set_score = 0;
	public byte match_score = 0;
	public int grand_slam_score = 0;

	public int[] high_scores = {0, 0, 0};

	public int game_type = 1;

	public int ball_target_x16 = 0;
	public int ball_target_y16 = 0;

	public int queued_announcement = 0;

	public int back_softkey_region_id = -1;
	public int fwrd_softkey_region_id = -1;

	public String debug_string = "";

	public boolean press_fire_next_tick = false;
	public int new_game_selected_id;
	public int new_game_normal_id;
	public int settings_selected_id;
	public int settings_normal_id;
	public int resume_selected_id;
	public int resume_normal_id;
	public int resume_blanked_id;

	public int single_game_normal_id;
	public int single_game_selected_id;
	public int five_game_normal_id;
	public int five_game_selected_id;
	public int three_game_normal_id;
	public int three_game_selected_id;

	public boolean swinging = false;

	public boolean bring_on_the_nudies = true;

	public boolean easter_egg = false;

	public boolean soundplayed = false;

	public boolean dragged = false;
	
	public int resume_delay = 0;

	public static int tempy_roll = 0;
	public static int tempy_pitch = 0;

	public String [][] some_split_text = new String[16][];
	
	public long renderTime = 0;
	public long betweenRenderTime = 0;
	public long endRenderTime = 0;
	public long tickerTime = 0;
	
	public int loadingProgress = 0;

	public Tilt() {
		// Call the parent constructor
		super(false);
		setFullScreenMode(true);
	}

	public static void globalStaticReset () {
		
		random_seed 						= 0;
		random_seed_high 					= 0;
		random_seed_low 					= 0;
		
		res_block_mappings 					= null;
		block_pack_mappings 				= null;
		resource_packs 						= null;
		times_resource_pack_reference 		= null;
		resource_blocks 					= null;
		resource_identifiers 				= null;
		languages 							= null;
		internal_key_mappings 				= null;
		rtclass 							= null;
		crc_table 							= null;
		transforms							= null;

		system_fonts = new Font[3];
		system_font_colours = new int[3];
		bitmap_font_image_ids = new int[3];
		bitmap_font_info = new short[3][];
		set_font = -1;

		enc_strings 							= null;
		last_backlight_on_time = 0;

		vibration_end_time = 0;

		game_state = 0;
		previous_game_state = 0;
		keys_pressed = 0;
		keys_repeated = 0;
		pointer_pressed = false;
		pointer_repeated = false;
		pointer_x = 0;
		pointer_y = 0;
		touchscreen_regions = null;
		cheats_triggered = 0;
		app_status = 1;
		debug_strings = null;

		back_softkey_string = null;
		fwrd_softkey_string = null;

		main_thread = null;

		last_fixed_update_time_ms = 0;
		last_variable_update_time_ms = 0;
		loading_progress = 0;

		internal_keys_pressed = 0; 
		internal_keys_repeated = 0;
		internal_pointer_pressed = false; 
		internal_pointer_repeated = false; 
		internal_keypress_buffer = 0;

		internal_cheat_codes = null;
		softkey_add_back = null;
		softkey_add_fwrd = null;

		conn_class = null;

		options = 0;
		announcement_pos = 0;
		security_pos = 0;
		announcement_frame = 0;
		
		repeats = 0;

		increasing = false;
		backlight_ticks = 0;

		toneGeneratorShot = null;

		tempy_roll = 0;
		tempy_pitch = 0;		
	}
	
	public void syncPaint() {
		repaint();
		 serviceRepaints();
	}

	@Override
	public void paint(Graphics g) {
		render(g);
	}

	public void updateScreenDimensions() {
		return;
	}
	
	//Fixedpoint functions
	/*
	 *  Fixed point functions (10 fractional bits) for cross platform consistency
	 */

	public static int iToF(int i) { return i << 10; }
	public static int FToi(int Fi) {
		// Truncates toward zero for negative values as well; a plain arithmetic shift would round
		// -1.5 down to -2.
		return Fi < 0 ? -(-Fi >> 10) : Fi >> 10 ;
	} 	
	public static int FToiNearest(int Fi) {
		// Adds half (512) before shifting to round to nearest, with halves going away from zero;
		// for example, 1536 (1.5) gives 2.
		return Fi < 0 ? -(-Fi + 512 >> 10) : Fi + 512 >> 10 ;
	} 	

	public static long FmulToLong(int Fi, int Fj)
	{
		return (((long)Fi) * ((long)Fj)) >> 10;
	}
	public static int Fmul(int Fi, int Fj) {
		// Multiplies magnitudes only, so the 64-bit product is shifted right as a positive value
		// and the sign is reapplied after; shifting a negative product would round toward minus
		// infinity instead of toward zero.
		return Fi < 0 ? (Fj < 0 ? Fmul(-Fi, -Fj) : -Fmul(-Fi, Fj)) : (Fj < 0 ? -Fmul(Fi, -Fj) : (int)FmulToLong(Fi, Fj)); 
	}
	public static int Fdiv(int Fi, int Fj) {
		// Divides magnitudes using a reciprocal: 2^30 / Fj is the reciprocal with 20 fractional
		// bits, so Fi * that >> 20 leaves 10 fractional bits. Precision is lost for large Fj, and
		// Fj == 0 throws ArithmeticException.
		return Fi < 0 ? (Fj < 0 ? Fdiv(-Fi, -Fj) : -Fdiv(-Fi, Fj)) : (Fj < 0 ? -Fdiv(Fi, -Fj) : (int)((((long)Fi) * (1073741824 / Fj)) >> 20)); 
	}
	//Not entirely accurate, but good enough in most (maybe even all) cases
	public static int sqrt(int i)
	{
		int i2 = i;

		if(i > 0)
		{
			int i1;

			// The starting guess is shifted down to roughly the right magnitude so that Newton's
			// iteration converges in a few steps.
			if(i > (256 * 256))
			{
				if(i > (256 * 256 * 256))
				{
					i2 = i >> 12;
				} else
				{
					i2 = i >> 8;
				}
			}
			else
			{
				if(i > (256))
				{
					i2 = i >> 4;
				}
			}
			// Newton steps decrease from above and stop as soon as the estimate stops shrinking.
			// Zero and negative input are returned unchanged.
			do
			{
				i1 = i2;
				i2 = (i2 + (i / i2)) >> 1;
			}
			while(i2 < i1 && i2 > 0);
		}
		return i2;
	}

	public static int Fsqrt(int Fi)
	{
		int Fi2 = Fi;

		if(Fi > 0)
		{
			// Values of 2^20 or more (1024.0) would overflow if shifted left by 10, so the root is
			// taken first and then rescaled by sqrt(2^10) = 2^5. This loses low-order precision.
			if(Fi >> 20 != 0)
			{
				Fi2 = sqrt(Fi) << 5;
			} else
			{
				Fi2 = sqrt(Fi << 10);
			}
		}
		return Fi2;
	}

	//Not entirely accurate, but good enough in most (maybe even all) cases
	public static int cbrt(int i)
	{
		int i2 = i;

		if(i > 0)
		{
			int i1;

			if(i > (32 * 32 * 32))
			{
				if(i > 5931641)
				{
					i2 = i >> 15;
				} else
				{
					i2 = i >> 10;
				}
			}
			else
			{
				if(i > (181))
				{
					i2 = i >> 5;
				}
			}
			do
			{
				i1 = i2;
				// Newton step for a cube root, x + (i/x^2 - x)/3. It uses integer division, so the
				// result can be slightly off.
				i2 = i2 + ((i / (i2 * i2)) - i2) / 3;
			}
			while(i2 < i1 && i2 > 0);
		}
		return i2;
	}

	public static int Fcbrt(int Fi)
	{
		int Fi2 = Fi;

		if(Fi > 0)
		{
			if(Fi >> 10 != 0)
			{
				if(Fi >> 25 != 0)
				{
					// Keeps the shifted input within int range: cbrt(Fi*4)*64 = cbrt(Fi*4*2^18),
					// which is cbrt(Fi*2^20), the fixed-point cube root.
					Fi2 = cbrt(Fi << 2) << 6;
				} else
				{
					// cbrt(Fi*2^11)*8 = cbrt(Fi*2^20); the extra 2^9 is taken out as 2^3 after the
					// root.
					Fi2 = cbrt(Fi << 11) << 3;
				}
			} else
			{
				Fi2 = cbrt(Fi << 20);
			}
		}
		return Fi2;
	}

	// Fixed point radians: 3217 = pi, 1608 = pi/2, 804 = pi/4, 6434 = 2*pi
	public static int FdegToFRad(int Fdeg)
	{
		// Scales by 3217/(180*1024), which maps 180 degrees to pi in 10-bit fixed point; adding
		// 90*1024 rounds to nearest. Input is reduced modulo 360 first to keep the product within
		// int range.
		return Fdeg < 0 ? -FdegToFRad(-Fdeg) : (((Fdeg % iToF(360)) * 3217 + iToF(90)) / (iToF(180)));
	}

	public static int FradToFDeg(int Frad)
	{
		return Frad < 0 ? -FradToFDeg(-Frad) : (((Frad % 6434) * (iToF(180)) + 1608) / 3217);
	}

	public static int idegToFRad(int deg)
	{
		return FdegToFRad(iToF(deg));
	}

	public static int FradToiDeg(int Frad)
	{
		return FToiNearest(FradToFDeg(Frad));
	}

	public static int Fsin(int Frad)
	{
		int Fi = 0;

		while(Frad > 3217)
		{
			Frad -= 6434;
		}
		while(Frad < -3217)
		{
			Frad += 6434;
		}

		// Folds the angle into [-pi/4, pi/4], where the short Taylor series is accurate. 2412 is
		// 3*pi/4 in this scale.
		if(Frad > 2412)
		{
			Fi = Fsin(3217 - Frad);
		} else if(Frad > 804)
		{
			Fi = Fcos(Frad - 1608);
		} else if(Frad < -2412)
		{
			Fi = -Fsin(Frad + 3217);
		} else if(Frad < -804)
		{
			Fi = -Fcos(Frad + 1608);
		} else
		{
			// Taylor series: x - x^3/6 + x^5/120
			int term = Frad;
			Fi += term;
			// Frad cubed has 30 fractional bits. Dividing by 3 and shifting by 21 (2^21 = 2 *
			// 2^20) gives x^3/6 with 10 fractional bits. Intermediate products stay within int
			// range only because |Frad| <= 804.
			term = (term * Frad * Frad / 3) >> 21;
			Fi -= term;
			// Builds the next term from the previous one: times x^2/20 gives x^5/120. The /5 and
			// >>22 supply the 20 and restore 10 fractional bits.
			term = (term * Frad * Frad / 5) >> 22;
			Fi += term;
		}
		return Fi;
	}

	public static int Fcos(int Frad)
	{
		int Fi = 0;

		while(Frad > 3217)
		{
			Frad -= 6434;
		}

		while(Frad < -3217)
		{
			Frad += 6434;
		}

		if(Frad > 2412)
		{
			Fi = -Fcos(3217 - Frad);
		} else if(Frad > 804)
		{
			Fi = Fsin(1608 - Frad);
		} else if(Frad < -2412)
		{
			Fi = -Fcos(Frad + 3217);
		} else if(Frad < -804)
		{
			Fi = Fsin(Frad + 1608);
		} else
		{
			// Taylor series: 1 - x^2/2 + x^4/24
			int term;
			Fi += 1024;										//1
			term = (Frad * Frad) >> 11;
			Fi -= term;										//-(Frad^2) / 2
			// Turns x^2/2 into x^4/24 by multiplying by x^2/12: /3, then >>22 (2^2 for the 12 and
			// 2^20 for the fixed-point scale).
			term = (term * Frad * Frad / 3) >> 22;
			Fi += term;										//(Frad^4) / 24
		}
		return Fi;
	}

	public static int vectorToFRad(int x, int y)
	{

		int Frad = 0;

		if(x < 0)
		{
			if(y < 0)
			{
				Frad = vectorToFRad(-x, -y) - 3217;
			} else
			{
				Frad = -vectorToFRad(-x, y);
			}
		} else if(y < 0)
		{
			Frad = 3217 - vectorToFRad(x, -y);
		} else if(x > y)
		{
			Frad = 1608 - vectorToFRad(y, x);
		} else
		{
			// A zero vector returns 0.
			if(!(x == 0 && y == 0))
			{
				int tx = x;
				int ty = y;

				// Normalises the vector into roughly the 2048..4096 range so that the squared sum
				// fits in an int and still has precision. The direction is unchanged.
				while((ty < 2048 && tx < 2048 && tx > -2048 && ty > -2048))
				{
					tx <<= 1;
					ty <<= 1;
				}

				while((ty > 4096 || tx > 4096 || tx < -4096 || ty < -4096))
				{
					tx >>= 1;
					ty >>= 1;
				}

				// v is the normalised x component in 10-bit fixed point; the polynomial in v then
				// approximates asin(v).
				int v = (tx << 10) / sqrt((tx * tx) + (ty * ty));

				// Polynomial approximation in v^2
				Frad = (v * v * 46) >> 20;
				Frad += (77);
				Frad = (v * v * Frad) >> 20;
				Frad += (171);
				Frad = (v * v * Frad) >> 20;
				Frad += (1024);
				Frad = (Frad * v) >> 10;
			}
		}
		return Frad;
	}

	//In degrees
	public static int vectorToFDeg(int x, int y)
	{
		return FradToFDeg(vectorToFRad(x, y));
	}

	public static int vectorToiDeg(int x, int y)
	{
		return FradToiDeg(vectorToFRad(x, y));
	}


	public static int FsinFromFDeg(int Fdeg) {
		return Fsin(FdegToFRad(Fdeg));
	}

    public static int FsinFromiDeg(int deg) {
		return Fsin(idegToFRad(deg));
	}

	public static int FcosFromFDeg(int Fdeg) {
		return Fcos(FdegToFRad(Fdeg));
	}

    public static int FcosFromiDeg(int deg) {
		return Fcos(idegToFRad(deg));
	}
	
	public static void setRandomNumberSeed(long seed) {
		random_seed = seed;
	}

	//Simple pseudo random number generator, which hopefully gives the same sequence of random numbers on all cell phones

	// random(r) will generate a random number from 0 to r-1; 
	public static int random(int r)
	{
		int rand_val;
		
		// 48-bit linear congruential step with the same multiplier and increment as
		// java.util.Random, so the sequence does not depend on the platform's own generator.
		random_seed = (0x5DEECE66DL * random_seed +0xBL) & ((1L << 48) - 1);
		// Keeps the top 31 bits of the 48-bit state, so rand_val is never negative and the
		// remainder falls in 0..r-1.
		rand_val = (int)(random_seed >>> 17);
		
		// The seed still advances when r is 0, so one call always uses exactly one step of the
		// sequence.
		if(r == 0) return 0;
		else return (rand_val % r);
	}

	// small int added to, big int
	public static void randomAddToIntSeed(int add)
	{
		// Treats add and random_seed_low as unsigned 32-bit values with a carry into
		// random_seed_high. The top bit is handled separately so that the remaining addition works
		// on 31-bit values.
		if((add & 2147483648L) != 0)
		{
			if((random_seed_low & 2147483648L) != 0)
			{
				random_seed_high++;
				random_seed_low &= 2147483647L;
			} else
			{
				random_seed_low |= 2147483648L;
			}
			add &= 2147483647L;
		}

		random_seed_low += add;

		// After a 31-bit add, a carry shows up as a non-negative sum smaller than the amount
		// added.
		if(random_seed_low >= 0 && random_seed_low < add)
		{
			random_seed_high++;
		}
	}


	public boolean setRecordStoreData(byte[] data_to_save, int rs_id)
	{
		// Index 0 is reserved for the store that accessAllRecordStoresWrite also flushes, so
		// caller ids are offset by one. Only rs_id -1 or 0 fit the two-slot buffer.
		data_to_save_later[rs_id + 1] = data_to_save;
		return accessRecordStoreWrite(rs_id + 1);
	}

	public byte[] getRecordStoreData(int rs_id)
	{
		return accessRecordStoreRead(rs_id + 1);
	}

	public void accessAllRecordStoresWrite()
	{
		// Writes each pending buffer, then clears it whether or not the write succeeded, so a
		// failed save is dropped rather than retried.
		for(int r = 0; r <= 1; r++)
		{
			accessRecordStoreWrite(r);
			data_to_save_later[r] = null;
		}
	}

	public boolean accessRecordStoreWrite(int rs_id)
	{
		boolean rtrn = false;
		String rsname = record_store_name + rs_id;

		if(data_to_save_later[rs_id] != null)
		{
			RecordStore rs = null;

			try
			{
				rs = RecordStore.openRecordStore(rsname, true);
				if(rs != null)
				{
					int old_rs_id = -1;
					if(rs.getNumRecords() > 0)
					{
						// There should only be one record per store at any time. 
						RecordEnumeration re = rs.enumerateRecords(null, null, false);
						if(re != null)
						{
							old_rs_id = re.nextRecordId();
							re.destroy();
						}
					}
					// The new record is added before the old one is deleted, so a failure partway
					// through still leaves at least one copy of the data.
					rs.addRecord(data_to_save_later[rs_id], 0, data_to_save_later[rs_id].length);
					if(old_rs_id != -1)
					{
						rs.deleteRecord(old_rs_id);
					}
					rtrn = true;
				}
			} catch(Exception e)
			{
				// Record store could not be written
			}

			if(rs != null)
			{
				// Close the record store
				try
				{
					rs.closeRecordStore();
				} catch(Exception e)
				{
				}
			}
		}

		return rtrn;
	}

	public byte[] accessRecordStoreRead(int rs_id)
	{
		byte[] rtrn = null;
		String s;
		RecordStore rs;

		try
		{
			s = record_store_name + rs_id;
			// Does not create the store, so a missing store lands in the catch and returns null.
			// If reading throws, the store is left open.
			rs = RecordStore.openRecordStore(s, false);
			if(rs != null)
			{
				RecordEnumeration re = rs.enumerateRecords(null, null, false);
				if(re != null && re.hasNextElement())
				{
					rtrn = re.nextRecord();
				}
				rs.closeRecordStore();
			}
		} catch(Exception e)
		{
			// Last record store couldn't be accessed
		}

		return rtrn;
	}

	public void initBedrock() {
		byte[] resmap = loadFileFromJar("resmap", -1);
		int index = 0;
		int i = 0;

		// resmap layout: pack count, block count (one byte each), a 4-byte resource count, then 2
		// language bytes at offset 6.
		int num_resource_packs = (resmap[index + 0] & 255);
		int num_resource_blocks = (resmap[index + 1] & 255);
		int num_resources = readIntFromByteArray(resmap, index + 2);

		//Read languages off resmap
		languages = new byte[2];

		// Advances index to 6 inside the call, so the += 2 that follows moves it past the language
		// bytes to 8.
		System.arraycopy(resmap, index += 6, languages, 0, 2);

		index += 2;

		// Resource block mappings (9 bytes each)
		block_pack_mappings = new byte[(9 * num_resource_blocks)];
		System.arraycopy(resmap, index, block_pack_mappings, 0, 9 * num_resource_blocks);

		index += (9 * num_resource_blocks);

		// Resource mappings (9 bytes each)
		res_block_mappings = new byte[(9 * num_resources)];
		System.arraycopy(resmap, index, res_block_mappings, 0, 9 * num_resources);

		index += (9 * num_resources);

		// Resource identifiers, each a length byte followed by the characters
		resource_identifiers = new String[num_resources];
		int string_length;
		for(i = 0; i < num_resources; i++)
		{
			string_length = (resmap[index] & 255);
			resource_identifiers[i] = new String(resmap, index + 1, string_length);
			index += (string_length + 1);
		}

		// Keypress mappings (to internal keys), six bytes each
		int num_keypresses = (resmap[index++] & 255);

		if(num_keypresses != 0)
		{
			internal_key_mappings = new int[(num_keypresses << 1)];
			for(i = 0; i < num_keypresses; i++)
			{
				// Each key entry is a signed 16-bit key code followed by a 4-byte internal key
				// value; they are stored as pairs in one array.
				internal_key_mappings[(i << 1)]                = (int)(short)((((resmap[index + 0] & 255) << 8) | (resmap[index + 1] & 255)));
				internal_key_mappings[((i << 1) + 1)] 		 = readIntFromByteArray(resmap, index + 2);
				index += 6;
			}
		}
		int num_menus = (resmap[index++] & 255);
		if(num_menus != 0)
		{
			menu_cache = new int[(num_menus)][];
			for(i = 0; i < num_menus; i++)
			{
				int menu_size = readIntFromByteArray(resmap, index);
				index += 4;

				// A menu of size zero leaves its menu_cache slot null.
				if(menu_size != 0)
				{
					menu_cache[i] = new int[(menu_size)];
					for(int d = 0; d < menu_size; d++)
					{
						menu_cache[i][d] = readIntFromByteArray(resmap, index);
						index += 4;
					}
				}
			}
		}

		// Packs are only allocated here, not loaded; each slot stays null until it is filled.
		resource_packs = new byte[num_resource_packs][];
		times_resource_pack_reference = new byte[num_resource_packs];

	}

	public static short readShortFromByteArray(byte[] array, int index)
	{
		// Reads big-endian, matching the byte order of the resmap fields read above.
		return (short)(((array[index] & 255) << 8) | (array[index + 1] & 255));
	}
	
}
