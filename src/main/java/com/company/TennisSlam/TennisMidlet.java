/*
 * Starts the game as a MIDP application and holds its compile-time constants. The first startApp
 * builds a Tilt canvas, links it back to the midlet and makes it current on this midlet's Display.
 * Every later startApp, including a resume after pauseApp, reuses that canvas and calls
 * startMainThread and showNotify on it again. pauseApp and destroyApp both call hideNotify, and
 * only destroyApp goes on to stop the thread, drop the canvas and report the midlet destroyed.
 * Because the canvas and display are static, clearing them through globalStaticReset or destroyApp
 * makes the next startApp build everything again. The rest of the class is constants: layout
 * numbers and colours, resource and block ids laid out in six-language groups, debug bit flags and
 * switches under base-routine headings.
 */
package com.company.TennisSlam;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TennisMidlet extends MIDlet {

	// ========== Reference Variables ========================================
	
	public static Display display;
	/**
	 * Static, so its value belongs to the class rather than to one midlet instance. startApp reads
	 * null as "not built yet", while pauseApp and destroyApp dereference it without a check. It
	 * must therefore be non-null whenever the platform pauses or destroys the app.
	 */
	public static Tilt canvas;

	
	// ========== Reset Functions =============================================	
	
	public static void globalStaticReset() {
	    
		// display is cleared along with canvas because startApp fetches a Display only on the
		// branch that builds a new canvas, so the two are set up together.
		display = null;
		// With canvas null, the next startApp goes through setAppCanvas and makes a fresh canvas
		// instead of reusing the old one.
		canvas = null;
	}



	
	// ========== MIDlet Lifecycle ============================================
	
	public void startApp() {
		
	    // Only the first start takes this branch, or a start after destroyApp or globalStaticReset
	    // has cleared canvas. pauseApp leaves canvas set, so a resume skips straight to the two
	    // calls below.
	    if (canvas == null) {
	        
	    	// The canvas is created before the Display is fetched, because setCurrent two lines
	    	// down needs a non-null canvas to show.
	    	setAppCanvas();
	    	// Display.getDisplay returns the single Display object that belongs to this MIDlet
	    	// instance. It is stored in the static field next to the canvas.
	    	display = Display.getDisplay(this);
	    	// This runs once per newly built canvas, not on every resume.
	    	display.setCurrent(canvas);
	    }
		
	    // This is reached on every startApp, including resumes after pauseApp, which never calls
	    // stopMainThread. Whatever startMainThread does must cope with being called again for a
	    // canvas that was only paused.
	    canvas.startMainThread();
	    // Canvas.showNotify is normally invoked by the platform when a canvas becomes visible.
	    // Calling it directly here matches it with the direct hideNotify calls in pauseApp and
	    // destroyApp, so each start or resume is followed later by one hide.
	    canvas.showNotify();
	}



	/**
	 * Only hideNotify is called. The canvas object and all its state stay in the static field, and
	 * startApp later resumes with the same instance instead of rebuilding.
	 */
	public void pauseApp() {
		// This assumes canvas is non-null, which holds after any startApp and until destroyApp or
		// globalStaticReset clears it.
		canvas.hideNotify();
	}
	


	/**
	 * The teardown steps run in a fixed order. Both canvas calls come before the static reference
	 * is cleared, and notifyDestroyed comes last because once it returns the platform treats the
	 * midlet as destroyed.
	 */
	public void destroyApp(boolean unconditional) {

		// The same hide call as in pauseApp, made first, so the canvas gets its hide notice before
		// its main thread is stopped.
		canvas.hideNotify();
		// Stopping the main thread is the step that separates a full shutdown from a pause, since
		// pauseApp never does it.
		canvas.stopMainThread();
		// Clearing the static field means a later startApp builds a new canvas. display is left
		// set here; that same creation path overwrites it with a fresh getDisplay result.
		canvas = null;
		// MIDlet.notifyDestroyed tells the application manager that the midlet has entered the
		// destroyed state.
		notifyDestroyed();
	}   
	
	
	   
	// ========== Member Functions ===========================================
	
	public void setAppCanvas() {
		// Each call makes a new Tilt and replaces whatever canvas the static field held. startApp
		// calls this only while canvas is null.
		canvas = new Tilt();
		// The back-reference is set before startApp hands the canvas to the Display and calls
		// startMainThread, so parent is already non-null when those run.
		canvas.parent = this;
	}	
	
	
	
	// ========== Project Parameters =========================================
		
	public static final boolean PARAM_ZEETOO = false;
	
	/**
	 * PARAM_ZEETOO just above is false. PARAM_BR_HTTPCONNECTION_DOWNLOAD_IN_CHUNKS further down is
	 * defined as a copy of it, so flipping it changes that setting too.
	 */
	public static final boolean PARAM_INCLUDE_COURT_GRAPHIC = true;		
	
	/**
	 * PARAM_BR_TEXT_USE_BITMAP_FONTS in the text handler section is defined from this value, so
	 * the base text setting follows whatever is chosen here.
	 */
	public static final boolean PARAM_USE_BITMAP_FONT = true;
	public static final boolean PARAM_USE_GFX_SOFTKEYS = true;
	
	/**
	 * Each project debug flag is a single bit made by shifting 2. For example, 2 << 21 is 4194304,
	 * bit 22. The eight project flags run from 2 << 15 (65536) up to 2 << 22 (8388608). All sit
	 * above the highest base flag, PARAM_BR_DEBUGFLAG_MENU at 8192, so project and base flags
	 * never share a bit.
	 */
	public static final int PARAM_LOADING_PROGRESS_DEBUGFLAG = 2 << 21;
	public static final int PARAM_MY_DEBUGFLAG = 2 << 15;	// Use for debugging your own stuff.
	/**
	 * 2 << 16 is 131072, the bit just above PARAM_MY_DEBUGFLAG's 65536. Each flag in this run is
	 * exactly double the one before it in shift order.
	 */
	public static final int PARAM_RENDER_UPDATE_TIMING_DEBUGFLAG = 2 << 16;
	public static final int PARAM_TIMING_DEBUGFLAG = 2 << 17;
	public static final int PARAM_MEMORY_DEBUGFLAG = 2 << 18;
	public static final int PARAM_NDS_DEBUGFLAG = 2 << 19;
	/**
	 * 2 << 22, 8388608, is the largest flag here. Shifting 2 left by 29 still fits in an int. 2 <<
	 * 30 reaches the sign bit and gives a negative value, so new flags must stay at or below a
	 * shift of 29.
	 */
	public static final int PARAM_ONSCREEN_DEBUGFLAG = 2 << 22;
	/**
	 * The flags are declared out of shift order: this one, 2 << 20 (2097152), sits between the 2
	 * << 19 and 2 << 21 values even though it is listed last.
	 */
	public static final int PARAM_TOUCHSCREEN_REGION_DEBUGFLAG = 2 << 20;
	
	/**
	 * 4*5 evaluates to 20, the same number as PARAM_BR_CORE_FRAMERATE further down.
	 */
	public static final int PARAM_TICKS_BETWEEN_FLASHES = 4*5;

	
	public static final int PARAM_NUM_DUST_FRAMES = 6;
	/**
	 * Six languages, matching the six ids RESID_EN to RESID_IT and the six-wide id groups used for
	 * every localized resource below.
	 */
	public static final int PARAM_NUM_LANGUAGES = 6;
	/**
	 * Four adverts per language. With six languages that gives 24 ids, RESID_ADVERT_EN_0 (342)
	 * through RESID_ADVERT_IT_3 (365).
	 */
	public static final int PARAM_NUM_ADVERTS_PER_LANG = 4;
	public static final int PARAM_NUM_ANIMATIONS = 16;
	public static final int PARAM_PLAYER_HEIGHT = 0;
	public static final int PARAM_PLAYER_SHADOW_HEIGHT = 21;
	public static final int PARAM_TICK_X_OFFSET = 7;
	public static final int PARAM_TICK_Y_OFFSET = -2;
	
	public static final int PARAM_BALL_FRAMES = 3;
	public static final int PARAM_ACE_BALL_FRAMES = 3;
	public static final int PARAM_BALL_HIT_FRAMES = 5;
	
	public static final int PARAM_INITIAL_SERVE_TRAJECTORY_Z = 700;

	/**
	 * Four menus, the same count as the four ids RESID_MENU_BUTTON_LAYOUT0 to
	 * RESID_MENU_BUTTON_LAYOUT3 (144 to 147).
	 */
	public static final int PARAM_NUM_MENUS = 4;
	
	public static final int PARAM_MENU_TEXT_SPACER = 3;
	public static final int PARAM_MENU_BUTTON_SPACER = 3;
	public static final int PARAM_MENU_HEADER_SPACING = 3;
	public static final int PARAM_MENU_HEADER_TOP_Y = 2;
	
	public static final int PARAM_GRAND_SLAM_SCORE_Y = 63;
	public static final int PARAM_GRAND_SLAM_SCORE_X = 152;
	public static final int PARAM_MATCH_SCORE_Y = 65;
	public static final int PARAM_MATCH_SCORE_X = 195;
	public static final int PARAM_SCORE_Y_SPACING = 30;
	/**
	 * PARAM_SCORE_Y_SPACING and PARAM_MATCH_SCORE_Y_SPACING are separate constants that currently
	 * hold the same value, 30. Changing one does not change the other.
	 */
	public static final int PARAM_MATCH_SCORE_Y_SPACING = 30;
	public static final int PARAM_SCORE_FONT_SPACING = 2;
	/**
	 * Score glyphs are 12 wide and 19 high with a spacing of 2. Laid out with these values, a
	 * two-character score would span 12 + 2 + 12 = 26 pixels.
	 */
	public static final int PARAM_SCORE_FONT_CHAR_WIDTH = 12;
	public static final int PARAM_SCORE_FONT_CHAR_HEIGHT = 19;
	public static final int PARAM_SCORE_FONT_Y = 49;
	
	
	public static final int PARAM_SOFTKEY_HEIGHT = 44;	// Image Height
	public static final int PARAM_SOFTKEY_WIDTH = 44;	// Image Width
	/**
	 * With the 320 by 480 base screen size set further down, a 44-pixel key kept 8 pixels from the
	 * right and bottom edges would start at x = 320 - 8 - 44 = 268 and y = 480 - 8 - 44 = 428.
	 */
	public static final int PARAM_SOFTKEY_PIXELS_FROM_SCREEN_EDGE = 8;
	public static final int PARAM_SOFTKEY_PIXELS_FROM_SCREEN_BOTTOM = 8;
	
	public static final int PARAM_SCOREBOARD_Y = 2;
	public static final int PARAM_HIGH_SCORE_Y = 29;
	public static final int PARAM_HUMAN_SCORE_X = 270;
	public static final int PARAM_SET_SCORE_X = 259;
	
	public static final int PARAM_SCOREBOARD_HEIGHT = 125;
	public static final int PARAM_SECURITY_WIDTH = 42;
	public static final int PARAM_STREAKER_WIDTH = 38;
	public static final int PARAM_EMPTY_GAME_WON_IMAGE_WIDTH = 5;
	
    /**
     * Colours are 0xRRGGBB ints, the form MIDP Graphics.setColor(int) accepts. The 24 bits match
     * PARAM_BR_DISPLAY_NUM_COLOURS, 16777216, which is 2 to the 24th.
     */
    public static final int PARAM_COLOUR_BLACK = 0x000000;
    public static final int PARAM_COLOUR_BLUE = 0x0000FF;
    public static final int PARAM_COLOUR_DARK_BLUE = 0x000088;
    public static final int PARAM_COLOUR_GRANDSTAND_BLUE = 0x182931;
    public static final int PARAM_COLOUR_GREYED_OUT_BLUE = 0x333366;
    public static final int PARAM_COLOUR_SELECTED_BLUE = 0x0000AA;
	public static final int PARAM_COLOUR_GREEN = 0x00FF00;
    public static final int PARAM_COLOUR_NOT_SELECTED_GREEN = 0x006600;
    public static final int PARAM_COLOUR_COURT_GREEN = 0x33BB55;
    public static final int PARAM_COLOUR_RED = 0xFF0000;
    public static final int PARAM_COLOUR_FLESH = 0xE7846B;
    public static final int PARAM_COLOUR_WHITE = 0xFFFFFF;
    public static final int PARAM_COLOUR_OFF_WHITE = 0xEEEEEE;
    public static final int PARAM_COLOUR_GREY = 0x888888;

	public static final int PARAM_EYE_SIZE = 5;
	public static final int PARAM_VSCROLL_SPEED8 = 1152;
	
	public static final int PARAM_BACKCOURT_SPACER = 13;
	
	public static final int PARAM_HIT_VIBRATION_TIME = 200;

	/**
	 * The court image is 347 wide, more than the 320 given as PARAM_BR_BASE_SCREEN_WIDTH.
	 */
	public static final int PARAM_COURT_IMAGE_WIDTH = 347;
	public static final int PARAM_COURT_IMAGE_HEIGHT = 238;
	public static final int PARAM_COURT_OUTER_WIDTH = 0;

	public static final int PARAM_NET_Y = 292;
	public static final int PARAM_NET_OFFSET_FOR_PERSPECTIVE = 5;
	
	public static final int PARAM_IMAGE_NET_HEIGHT = 32;
	/**
	 * Derived from the court image width: 347 - 50 - 28 = 269. Changing PARAM_COURT_IMAGE_WIDTH
	 * moves this value with it.
	 */
	public static final int PARAM_COURT_NET_WIDTH = PARAM_COURT_IMAGE_WIDTH - 50 - 28;
	
	public static final int PARAM_GAME_NUMBER_WIDTH = 226;
	
	// ----- Languages ------------------------------------------------------
		
	public static final int RESID_EN = 123;
	/**
	 * The language ids 123 to 128 are consecutive in the order EN, FR, DE, ES, JP, IT. They fall
	 * inside the resource id range, right after the FIVE_GAME_SELECTED group (117 to 122) and
	 * before RESID_SOUND (129). The localized formulas below use only their differences from
	 * RESID_EN, so FR adds 1 and IT adds 5.
	 */
	public static final int RESID_FR = 124;
	public static final int RESID_DE = 125;
	public static final int RESID_ES = 126;
	public static final int RESID_JP = 127;
	public static final int RESID_IT = 128;



	
	// ----- Resource Block Ids ---------------------------------------------	
	
	public static final int RESBLOCKID_IN_GAME_IMAGES = 0;
	/**
	 * Block ids count up from 0 at RESBLOCKID_IN_GAME_IMAGES. The numbers 0 to 3 are also RESID
	 * values, so a block id and a resource id cannot be told apart by value alone.
	 */
	public static final int RESBLOCKID_SPLASHES = 1;
	public static final int RESBLOCKID_AUDIO = 2;
	public static final int RESBLOCKID_MENUS = 3;
	
	
	// ----- Resource Ids ---------------------------------------------------

	// Splash screen stuff
	
	public static final int RESID_EYE_OFFSETS = 0;
	public static final int RESID_LOADING_BALLS = 1;
	
	
	// Menu Buttons Fonts etc..
	
	public static final int RESID_MENU_DIGITS_FONT = 2;
	/**
	 * The menu digits font uses three consecutive ids: RESID_MENU_DIGITS_FONT, then its _IMAGE,
	 * then its _IMAGE_PALETTE. The scoreboard (149 to 151) and grand-slam score (152 to 154) fonts
	 * follow the same triple pattern.
	 */
	public static final int RESID_MENU_DIGITS_FONT_IMAGE = 3;
	public static final int RESID_MENU_DIGITS_FONT_IMAGE_PALETTE = 4;
	/**
	 * The softkey symbols take an image id and a palette id next to each other, like the last two
	 * members of the font triples.
	 */
	public static final int RESID_SOFTKEY_SYMBOLS = 5;
	public static final int RESID_SOFTKEY_SYMBOLS_PALETTE = 6;
	public static final int RESID_SOFTKEY_BACKGROUND = 7;
	public static final int RESID_MENU_BACKGROUND = 8;
	
	/**
	 * Localized images take six consecutive ids, English first. MAIN_MENU_NORMAL covers 9 to 14,
	 * and MAIN_MENU_SELECTED starts at 15. Each English id from here to FIVE_GAME_SELECTED (117)
	 * is 6 above the previous one, so inserting a localized image in this run means shifting every
	 * later id by 6.
	 */
	public static final int RESID_MAIN_MENU_NORMAL = 9;
	public static final int RESID_MAIN_MENU_SELECTED = 15;	
	public static final int RESID_RESUME_NORMAL = 21;
	public static final int RESID_RESUME_SELECTED = 27;	
	/**
	 * RESUME has three six-id groups, NORMAL (21), SELECTED (27) and BLANKED (33), where the other
	 * buttons have two.
	 */
	public static final int RESID_RESUME_BLANKED = 33;
	public static final int RESID_NEW_GAME_NORMAL = 39;
	public static final int RESID_NEW_GAME_SELECTED = 45;	
	public static final int RESID_SETTINGS_NORMAL = 51;
	public static final int RESID_SETTINGS_SELECTED = 57;
	public static final int RESID_ABOUT_START_NORMAL = 63;
	public static final int RESID_ABOUT_START_SELECTED = 69;
	
	/**
	 * The ABOUT groups continue the 6-step pattern after ABOUT_START_SELECTED at 69. The run ends
	 * with FIVE_GAME_SELECTED at 117, whose Italian id 122 is the last before RESID_EN.
	 */
	public static final int RESID_ABOUT_NORMAL = 75;
	public static final int RESID_ABOUT_SELECTED = 81;
	public static final int RESID_SINGLE_GAME_NORMAL = 87;
	public static final int RESID_SINGLE_GAME_SELECTED = 93;	
	public static final int RESID_THREE_GAME_NORMAL = 99;
	public static final int RESID_THREE_GAME_SELECTED = 105;	
	public static final int RESID_FIVE_GAME_NORMAL = 111;
	public static final int RESID_FIVE_GAME_SELECTED = 117;
	
	/**
	 * 129 (RESID_SOUND), 130 (RESID_TILT) and 131 (RESID_TICK) are single ids after the language
	 * ids. BY_FINBLADE then spans another six-id group, 132 to 137.
	 */
	public static final int RESID_SOUND = 129;
	
	public static final int RESID_BY_FINBLADE = 132;
	
	/**
	 * ABOUT_TEXT spans 138 to 143, ending just before the first button layout at 144.
	 */
	public static final int RESID_ABOUT_TEXT = 138;
	/**
	 * Declared among the menu ids but valued 370, which places it between RESID_MATCH_LOST (369)
	 * and RESID_CROWD_AMBIENCE (371).
	 */
	public static final int RESID_MAIN_MENU = 370;
	
	// In game stuff
	
	public static final int RESID_MENU_BUTTON_LAYOUT0 = 144;
	/**
	 * One layout id per menu, consecutive from 144. RESID_BUTTONS_PER_MENU at 148, declared much
	 * further down, follows the last of them.
	 */
	public static final int RESID_MENU_BUTTON_LAYOUT1 = 145;
	public static final int RESID_MENU_BUTTON_LAYOUT2 = 146;
	public static final int RESID_MENU_BUTTON_LAYOUT3 = 147;
	/**
	 * The scoreboard font triple starts at 149, right after RESID_BUTTONS_PER_MENU.
	 */
	public static final int RESID_SCOREBOARD_FONT_IMAGE = 149;
	public static final int RESID_SCOREBOARD_FONT_IMAGE_IMAGE = 150;
	public static final int RESID_SCOREBOARD_FONT_IMAGE_IMAGE_PALETTE = 151;
	
	public static final int RESID_GS_SCORE_FONT_IMAGE = 152;
	public static final int RESID_GS_SCORE_FONT_IMAGE_IMAGE = 153;
	public static final int RESID_GS_SCORE_FONT_IMAGE_IMAGE_PALETTE = 154;
	
	public static final int RESID_PLAYER_RED = 155;
	public static final int RESID_PLAYER_BLUE = 156;
	
	public static final int RESID_PLAYER_SHADOW = 157;
	public static final int RESID_PLAYER_EYES_CLOSED = 158;
	public static final int RESID_PLAYER_DUST = 159;

	public static final int RESID_RACQUET_IMAGES = 160;
	/**
	 * The five banner images from GREAT_SHOT (161) to YOU_LOSE (185) are localized, each taking
	 * six ids. YOU_LOSE's group ends at 190, right before RESID_GAME1.
	 */
	public static final int RESID_GREAT_SHOT_IMAGE = 161;
	public static final int RESID_MEGA_RALLY_IMAGE = 167;
	public static final int RESID_ACE_IMAGE = 173;
	public static final int RESID_YOU_WIN_IMAGE = 179;
	public static final int RESID_YOU_LOSE_IMAGE = 185;
		
	/**
	 * GAME1 to GAME5 also step by 6, so GAME5's Italian id is 215 + 5 = 220, just before
	 * RESID_SECURITY_GUARD (221).
	 */
	public static final int RESID_GAME1 = 191;
	public static final int RESID_GAME2 = 197;
	public static final int RESID_GAME3 = 203;
	public static final int RESID_GAME4 = 209;
	public static final int RESID_GAME5 = 215;

	public static final int RESID_SECURITY_GUARD = 221;
	public static final int RESID_STREAKER_IMAGE = 222;
	
	/**
	 * Animation frame arrays take 100 consecutive ids, with RESID_ANIM_FRAME_ARRAYn = 223 + n.
	 * ARRAY0 is 223 and ARRAY99 is 322.
	 */
	public static final int RESID_ANIM_FRAME_ARRAY0 = 223;;
	public static final int RESID_ANIM_FRAME_ARRAY1 = 224;;
	public static final int RESID_ANIM_FRAME_ARRAY2 = 225;;
	public static final int RESID_ANIM_FRAME_ARRAY3 = 226;;
	public static final int RESID_ANIM_FRAME_ARRAY4 = 227;;
	public static final int RESID_ANIM_FRAME_ARRAY5 = 228;
	public static final int RESID_ANIM_FRAME_ARRAY6 = 229;;
	public static final int RESID_ANIM_FRAME_ARRAY7 = 230;;
	public static final int RESID_ANIM_FRAME_ARRAY8 = 231;;
	public static final int RESID_ANIM_FRAME_ARRAY9 = 232;;	
	public static final int RESID_ANIM_FRAME_ARRAY10 = 233;;
	public static final int RESID_ANIM_FRAME_ARRAY11 = 234;;
	public static final int RESID_ANIM_FRAME_ARRAY12 = 235;;
	public static final int RESID_ANIM_FRAME_ARRAY13 = 236;;
	public static final int RESID_ANIM_FRAME_ARRAY14 = 237;;	
	public static final int RESID_ANIM_FRAME_ARRAY15 = 238;;
	public static final int RESID_ANIM_FRAME_ARRAY16 = 239;;
	public static final int RESID_ANIM_FRAME_ARRAY17 = 240;;
	public static final int RESID_ANIM_FRAME_ARRAY18 = 241;;
	public static final int RESID_ANIM_FRAME_ARRAY19 = 242;;	
	public static final int RESID_ANIM_FRAME_ARRAY20 = 243;;
	public static final int RESID_ANIM_FRAME_ARRAY21 = 244;;
	public static final int RESID_ANIM_FRAME_ARRAY22 = 245;;
	public static final int RESID_ANIM_FRAME_ARRAY23 = 246;;
	public static final int RESID_ANIM_FRAME_ARRAY24 = 247;;	
	public static final int RESID_ANIM_FRAME_ARRAY25 = 248;;
	public static final int RESID_ANIM_FRAME_ARRAY26 = 249;;
	public static final int RESID_ANIM_FRAME_ARRAY27 = 250;;
	public static final int RESID_ANIM_FRAME_ARRAY28 = 251;;
	public static final int RESID_ANIM_FRAME_ARRAY29 = 252;;	
	public static final int RESID_ANIM_FRAME_ARRAY30 = 253;;
	public static final int RESID_ANIM_FRAME_ARRAY31 = 254;;
	public static final int RESID_ANIM_FRAME_ARRAY32 = 255;;

	/**
	 * The same 223 + n rule holds across the blank lines: ARRAY33 is 223 + 33 = 256.
	 */
	public static final int RESID_ANIM_FRAME_ARRAY33 = 256;;	
	public static final int RESID_ANIM_FRAME_ARRAY34 = 257;;	
	public static final int RESID_ANIM_FRAME_ARRAY35 = 258;;	
	public static final int RESID_ANIM_FRAME_ARRAY36 = 259;;	
	public static final int RESID_ANIM_FRAME_ARRAY37 = 260;;	

	public static final int RESID_ANIM_FRAME_ARRAY38 = 261;;
	public static final int RESID_ANIM_FRAME_ARRAY39 = 262;;

	public static final int RESID_ANIM_FRAME_ARRAY40 = 263;;
	public static final int RESID_ANIM_FRAME_ARRAY41 = 264;;
	public static final int RESID_ANIM_FRAME_ARRAY42 = 265;;	
	public static final int RESID_ANIM_FRAME_ARRAY43 = 266;;
	public static final int RESID_ANIM_FRAME_ARRAY44 = 267;;
	public static final int RESID_ANIM_FRAME_ARRAY45 = 268;;	
	public static final int RESID_ANIM_FRAME_ARRAY46 = 269;;
	public static final int RESID_ANIM_FRAME_ARRAY47 = 270;;
	public static final int RESID_ANIM_FRAME_ARRAY48 = 271;;	
	public static final int RESID_ANIM_FRAME_ARRAY49 = 272;;

	public static final int RESID_ANIM_FRAME_ARRAY50 = 273;;	
	public static final int RESID_ANIM_FRAME_ARRAY51 = 274;;	
	public static final int RESID_ANIM_FRAME_ARRAY52 = 275;;	
	public static final int RESID_ANIM_FRAME_ARRAY53 = 276;;	

	public static final int RESID_ANIM_FRAME_ARRAY54 = 277;;
	public static final int RESID_ANIM_FRAME_ARRAY55 = 278;;
	public static final int RESID_ANIM_FRAME_ARRAY56 = 279;;
	public static final int RESID_ANIM_FRAME_ARRAY57 = 280;;	
	public static final int RESID_ANIM_FRAME_ARRAY58 = 281;;
	public static final int RESID_ANIM_FRAME_ARRAY59 = 282;;

	public static final int RESID_ANIM_FRAME_ARRAY60 = 283;;
	public static final int RESID_ANIM_FRAME_ARRAY61 = 284;;	
	public static final int RESID_ANIM_FRAME_ARRAY62 = 285;;
	public static final int RESID_ANIM_FRAME_ARRAY63 = 286;;

	public static final int RESID_ANIM_FRAME_ARRAY64 = 287;;
	public static final int RESID_ANIM_FRAME_ARRAY65 = 288;;
	public static final int RESID_ANIM_FRAME_ARRAY66 = 289;;	
	/**
	 * The rule still holds here: ARRAY67 is 223 + 67 = 290.
	 */
	public static final int RESID_ANIM_FRAME_ARRAY67 = 290;	
	public static final int RESID_ANIM_FRAME_ARRAY68 = 291;	
	public static final int RESID_ANIM_FRAME_ARRAY69 = 292;	

	public static final int RESID_ANIM_FRAME_ARRAY70 = 293;	
	public static final int RESID_ANIM_FRAME_ARRAY71 = 294;	
	public static final int RESID_ANIM_FRAME_ARRAY72 = 295;	
	public static final int RESID_ANIM_FRAME_ARRAY73 = 296;
	public static final int RESID_ANIM_FRAME_ARRAY74 = 297;	

	public static final int RESID_ANIM_FRAME_ARRAY75 = 298;	
	public static final int RESID_ANIM_FRAME_ARRAY76 = 299;
	public static final int RESID_ANIM_FRAME_ARRAY77 = 300;	
	public static final int RESID_ANIM_FRAME_ARRAY78 = 301;
	public static final int RESID_ANIM_FRAME_ARRAY79 = 302;	

	public static final int RESID_ANIM_FRAME_ARRAY80 = 303;	
	public static final int RESID_ANIM_FRAME_ARRAY81 = 304;
	public static final int RESID_ANIM_FRAME_ARRAY82 = 305;	
	public static final int RESID_ANIM_FRAME_ARRAY83 = 306;
	public static final int RESID_ANIM_FRAME_ARRAY84 = 307;	

	public static final int RESID_ANIM_FRAME_ARRAY85 = 308;	
	public static final int RESID_ANIM_FRAME_ARRAY86 = 309;
	public static final int RESID_ANIM_FRAME_ARRAY87 = 310;	
	public static final int RESID_ANIM_FRAME_ARRAY88 = 311;
	public static final int RESID_ANIM_FRAME_ARRAY89 = 312;	

	public static final int RESID_ANIM_FRAME_ARRAY90 = 313;	
	public static final int RESID_ANIM_FRAME_ARRAY91 = 314;
	public static final int RESID_ANIM_FRAME_ARRAY92 = 315;	
	public static final int RESID_ANIM_FRAME_ARRAY93 = 316;
	public static final int RESID_ANIM_FRAME_ARRAY94 = 317;	

	public static final int RESID_ANIM_FRAME_ARRAY95 = 318;	
	public static final int RESID_ANIM_FRAME_ARRAY96 = 319;
	public static final int RESID_ANIM_FRAME_ARRAY97 = 320;	
	public static final int RESID_ANIM_FRAME_ARRAY98 = 321;
	public static final int RESID_ANIM_FRAME_ARRAY99 = 322;	

	/**
	 * 323 directly follows ARRAY99 at 322. The single ball and game images carry on from 324.
	 */
	public static final int RESID_FRAMES_PER_ANIMATION = 323;	

	public static final int RESID_BALL_IMAGE = 324;
	/**
	 * Five sound ids share -1, a value below the 0-based range every other id uses. These entries
	 * cannot be told apart by id, and neither can RESID_BUTTON_CLICK or RESID_FAST_SERVE, which
	 * also hold -1.
	 */
	public static final int RESID_BALL_BOUNCE = -1;
	public static final int RESID_STREAKER_BOUNCE = -1;
	public static final int RESID_SERVE = -1;	
	public static final int RESID_MISSED_SHOT = -1;
	public static final int RESID_RETURN = -1;
	
	public static final int RESID_BUTTON_CLICK = -1;

	public static final int RESID_GAME_WON_IMAGE = 325;
	public static final int RESID_ACE_BALL_IMAGE = 326;
	public static final int RESID_BALL_HIT_IMAGE = 327;
	public static final int RESID_BALL_SHADOW_IMAGE = 328;
	/**
	 * RESID_TICK is 131, in the gap after RESID_TILT (130), not in the 324 to 332 run around it.
	 */
	public static final int RESID_TICK = 131;
	/**
	 * The swing buttons take three consecutive ids, plain, _MEDIUM and _HARD (329 to 331). The
	 * court images use the same suffixes at 339 to 341.
	 */
	public static final int RESID_SWING_BUTTON = 329;
	public static final int RESID_SWING_BUTTON_MEDIUM = 330;
	public static final int RESID_SWING_BUTTON_HARD = 331;

	public static final int RESID_NET_IMAGE = 332;
	/**
	 * Scoreboard images run in the same EN, FR, DE, ES, JP, IT order as RESID_EN to RESID_IT. So
	 * RESID_SCOREBOARD_EN + (RESID_JP - RESID_EN) = 333 + 4 = 337, which is RESID_SCOREBOARD_JP.
	 */
	public static final int RESID_SCOREBOARD_EN = 333;
	public static final int RESID_SCOREBOARD_FR = 334;
	public static final int RESID_SCOREBOARD_DE = 335;
	public static final int RESID_SCOREBOARD_ES = 336;
	public static final int RESID_SCOREBOARD_JP = 337;
	public static final int RESID_SCOREBOARD_IT = 338;
	public static final int RESID_COURT_IMAGE = 339;
	public static final int RESID_COURT_IMAGE_MEDIUM = 340;
	public static final int RESID_COURT_IMAGE_HARD = 341;

	/**
	 * Adverts are grouped by language, four per language, in the same language order. The id
	 * equals 342 + 4 * language index + advert index. For example, ES has index 3, so advert 2 is
	 * 342 + 12 + 2 = 356.
	 */
	public static final int RESID_ADVERT_EN_0 = 342;
	public static final int RESID_ADVERT_EN_1 = 343;
	public static final int RESID_ADVERT_EN_2 = 344;
	public static final int RESID_ADVERT_EN_3 = 345;
	
	public static final int RESID_ADVERT_FR_0 = 346;
	public static final int RESID_ADVERT_FR_1 = 347;
	public static final int RESID_ADVERT_FR_2 = 348;
	public static final int RESID_ADVERT_FR_3 = 349;
	
	public static final int RESID_ADVERT_DE_0 = 350;
	public static final int RESID_ADVERT_DE_1 = 351;
	public static final int RESID_ADVERT_DE_2 = 352;
	public static final int RESID_ADVERT_DE_3 = 353;
	
	public static final int RESID_ADVERT_ES_0 = 354;
	public static final int RESID_ADVERT_ES_1 = 355;
	public static final int RESID_ADVERT_ES_2 = 356;
	public static final int RESID_ADVERT_ES_3 = 357;	
	
	public static final int RESID_ADVERT_JP_0 = 358;
	public static final int RESID_ADVERT_JP_1 = 359;
	public static final int RESID_ADVERT_JP_2 = 360;
	public static final int RESID_ADVERT_JP_3 = 361;
	
	public static final int RESID_ADVERT_IT_0 = 362;
	public static final int RESID_ADVERT_IT_1 = 363;
	public static final int RESID_ADVERT_IT_2 = 364;
	public static final int RESID_ADVERT_IT_3 = 365;

	/**
	 * The audio ids 366 to 369 and 371 follow the adverts. The 370 between them belongs to
	 * RESID_MAIN_MENU.
	 */
	public static final int RESID_GENERAL_APPLAUSE = 366;
	public static final int RESID_GENERAL_GROAN = 367;
	public static final int RESID_MATCH_WON = 368;
	public static final int RESID_MATCH_LOST = 369;
	
	public static final int RESID_CROWD_AMBIENCE = 371;
	
	public static final int RESID_TILT = 130;
	public static final int RESID_FAST_SERVE = -1;
	
	// Language variants are offset from the English resource by the language index.
	
	public static final int RESID_ABOUT_START_NORMAL_FR = RESID_ABOUT_START_NORMAL + RESID_FR - RESID_EN;
	/**
	 * Each variant adds the language's distance from RESID_EN to the English id. DE adds 125 - 123
	 * = 2, so RESID_ABOUT_START_NORMAL_DE is 63 + 2 = 65. This picks the right image only because
	 * each English id opens a six-id group in EN, FR, DE, ES, JP, IT order.
	 */
	public static final int RESID_ABOUT_START_NORMAL_DE = RESID_ABOUT_START_NORMAL + RESID_DE - RESID_EN;
	public static final int RESID_ABOUT_START_NORMAL_ES = RESID_ABOUT_START_NORMAL + RESID_ES - RESID_EN;
	public static final int RESID_ABOUT_START_NORMAL_JP = RESID_ABOUT_START_NORMAL + RESID_JP - RESID_EN;
	/**
	 * IT adds 5 and lands on the last slot of the group: 63 + 5 = 68, one below
	 * RESID_ABOUT_START_SELECTED at 69.
	 */
	public static final int RESID_ABOUT_START_NORMAL_IT = RESID_ABOUT_START_NORMAL + RESID_IT - RESID_EN;

	public static final int RESID_ABOUT_START_SELECTED_FR = RESID_ABOUT_START_SELECTED + RESID_FR - RESID_EN;
	public static final int RESID_ABOUT_START_SELECTED_DE = RESID_ABOUT_START_SELECTED + RESID_DE - RESID_EN;
	public static final int RESID_ABOUT_START_SELECTED_ES = RESID_ABOUT_START_SELECTED + RESID_ES - RESID_EN;
	public static final int RESID_ABOUT_START_SELECTED_JP = RESID_ABOUT_START_SELECTED + RESID_JP - RESID_EN;
	public static final int RESID_ABOUT_START_SELECTED_IT = RESID_ABOUT_START_SELECTED + RESID_IT - RESID_EN;

	public static final int RESID_ABOUT_NORMAL_FR = RESID_ABOUT_NORMAL + RESID_FR - RESID_EN;
	public static final int RESID_ABOUT_NORMAL_DE = RESID_ABOUT_NORMAL + RESID_DE - RESID_EN;
	public static final int RESID_ABOUT_NORMAL_ES = RESID_ABOUT_NORMAL + RESID_ES - RESID_EN;
	public static final int RESID_ABOUT_NORMAL_JP = RESID_ABOUT_NORMAL + RESID_JP - RESID_EN;
	public static final int RESID_ABOUT_NORMAL_IT = RESID_ABOUT_NORMAL + RESID_IT - RESID_EN;

	public static final int RESID_ABOUT_SELECTED_FR = RESID_ABOUT_SELECTED + RESID_FR - RESID_EN;
	public static final int RESID_ABOUT_SELECTED_DE = RESID_ABOUT_SELECTED + RESID_DE - RESID_EN;
	public static final int RESID_ABOUT_SELECTED_ES = RESID_ABOUT_SELECTED + RESID_ES - RESID_EN;
	public static final int RESID_ABOUT_SELECTED_JP = RESID_ABOUT_SELECTED + RESID_JP - RESID_EN;
	public static final int RESID_ABOUT_SELECTED_IT = RESID_ABOUT_SELECTED + RESID_IT - RESID_EN;

	/**
	 * ABOUT_TEXT_IT is 138 + 5 = 143, the last id before RESID_MENU_BUTTON_LAYOUT0.
	 */
	public static final int RESID_ABOUT_TEXT_FR = RESID_ABOUT_TEXT + RESID_FR - RESID_EN;
	public static final int RESID_ABOUT_TEXT_DE = RESID_ABOUT_TEXT + RESID_DE - RESID_EN;
	public static final int RESID_ABOUT_TEXT_ES = RESID_ABOUT_TEXT + RESID_ES - RESID_EN;
	public static final int RESID_ABOUT_TEXT_JP = RESID_ABOUT_TEXT + RESID_JP - RESID_EN;
	public static final int RESID_ABOUT_TEXT_IT = RESID_ABOUT_TEXT + RESID_IT - RESID_EN;

	/**
	 * BY_FINBLADE_FR is 132 + 1 = 133.
	 */
	public static final int RESID_BY_FINBLADE_FR = RESID_BY_FINBLADE + RESID_FR - RESID_EN;
	public static final int RESID_BY_FINBLADE_DE = RESID_BY_FINBLADE + RESID_DE - RESID_EN;	
	public static final int RESID_BY_FINBLADE_ES = RESID_BY_FINBLADE + RESID_ES - RESID_EN;
	public static final int RESID_BY_FINBLADE_JP = RESID_BY_FINBLADE + RESID_JP - RESID_EN;
	public static final int RESID_BY_FINBLADE_IT = RESID_BY_FINBLADE + RESID_IT - RESID_EN;

	/**
	 * MAIN_MENU_NORMAL_FR is 9 + 1 = 10 and MAIN_MENU_NORMAL_IT is 9 + 5 = 14, one below
	 * MAIN_MENU_SELECTED at 15.
	 */
	public static final int RESID_MAIN_MENU_NORMAL_FR = RESID_MAIN_MENU_NORMAL + RESID_FR - RESID_EN;
	public static final int RESID_MAIN_MENU_NORMAL_DE = RESID_MAIN_MENU_NORMAL + RESID_DE - RESID_EN;
	public static final int RESID_MAIN_MENU_NORMAL_ES = RESID_MAIN_MENU_NORMAL + RESID_ES - RESID_EN;
	public static final int RESID_MAIN_MENU_NORMAL_JP = RESID_MAIN_MENU_NORMAL + RESID_JP - RESID_EN;
	public static final int RESID_MAIN_MENU_NORMAL_IT = RESID_MAIN_MENU_NORMAL + RESID_IT - RESID_EN;

	public static final int RESID_MAIN_MENU_SELECTED_FR = RESID_MAIN_MENU_SELECTED + RESID_FR - RESID_EN;
	public static final int RESID_MAIN_MENU_SELECTED_DE = RESID_MAIN_MENU_SELECTED + RESID_DE - RESID_EN;
	public static final int RESID_MAIN_MENU_SELECTED_ES = RESID_MAIN_MENU_SELECTED + RESID_ES - RESID_EN;
	public static final int RESID_MAIN_MENU_SELECTED_JP = RESID_MAIN_MENU_SELECTED + RESID_JP - RESID_EN;
	public static final int RESID_MAIN_MENU_SELECTED_IT = RESID_MAIN_MENU_SELECTED + RESID_IT - RESID_EN;

	public static final int RESID_RESUME_NORMAL_FR = RESID_RESUME_NORMAL + RESID_FR - RESID_EN;
	public static final int RESID_RESUME_NORMAL_DE = RESID_RESUME_NORMAL + RESID_DE - RESID_EN;
	public static final int RESID_RESUME_NORMAL_ES = RESID_RESUME_NORMAL + RESID_ES - RESID_EN;
	public static final int RESID_RESUME_NORMAL_JP = RESID_RESUME_NORMAL + RESID_JP - RESID_EN;
	public static final int RESID_RESUME_NORMAL_IT = RESID_RESUME_NORMAL + RESID_IT - RESID_EN;

	public static final int RESID_RESUME_SELECTED_FR = RESID_RESUME_SELECTED + RESID_FR - RESID_EN;
	public static final int RESID_RESUME_SELECTED_DE = RESID_RESUME_SELECTED + RESID_DE - RESID_EN;
	public static final int RESID_RESUME_SELECTED_ES = RESID_RESUME_SELECTED + RESID_ES - RESID_EN;
	public static final int RESID_RESUME_SELECTED_JP = RESID_RESUME_SELECTED + RESID_JP - RESID_EN;
	public static final int RESID_RESUME_SELECTED_IT = RESID_RESUME_SELECTED + RESID_IT - RESID_EN;

	/**
	 * RESUME_BLANKED_DE is 33 + 2 = 35.
	 */
	public static final int RESID_RESUME_BLANKED_FR = RESID_RESUME_BLANKED + RESID_FR - RESID_EN;
	public static final int RESID_RESUME_BLANKED_DE = RESID_RESUME_BLANKED + RESID_DE - RESID_EN;
	public static final int RESID_RESUME_BLANKED_ES = RESID_RESUME_BLANKED + RESID_ES - RESID_EN;
	public static final int RESID_RESUME_BLANKED_JP = RESID_RESUME_BLANKED + RESID_JP - RESID_EN;
	public static final int RESID_RESUME_BLANKED_IT = RESID_RESUME_BLANKED + RESID_IT - RESID_EN;

	public static final int RESID_NEW_GAME_NORMAL_FR = RESID_NEW_GAME_NORMAL + RESID_FR - RESID_EN;
	public static final int RESID_NEW_GAME_NORMAL_DE = RESID_NEW_GAME_NORMAL + RESID_DE - RESID_EN;
	public static final int RESID_NEW_GAME_NORMAL_ES = RESID_NEW_GAME_NORMAL + RESID_ES - RESID_EN;
	public static final int RESID_NEW_GAME_NORMAL_JP = RESID_NEW_GAME_NORMAL + RESID_JP - RESID_EN;
	public static final int RESID_NEW_GAME_NORMAL_IT = RESID_NEW_GAME_NORMAL + RESID_IT - RESID_EN;

	public static final int RESID_NEW_GAME_SELECTED_FR = RESID_NEW_GAME_SELECTED + RESID_FR - RESID_EN;
	public static final int RESID_NEW_GAME_SELECTED_DE = RESID_NEW_GAME_SELECTED + RESID_DE - RESID_EN;
	public static final int RESID_NEW_GAME_SELECTED_ES = RESID_NEW_GAME_SELECTED + RESID_ES - RESID_EN;
	public static final int RESID_NEW_GAME_SELECTED_JP = RESID_NEW_GAME_SELECTED + RESID_JP - RESID_EN;
	public static final int RESID_NEW_GAME_SELECTED_IT = RESID_NEW_GAME_SELECTED + RESID_IT - RESID_EN;

	public static final int RESID_SETTINGS_NORMAL_FR = RESID_SETTINGS_NORMAL + RESID_FR - RESID_EN;
	public static final int RESID_SETTINGS_NORMAL_DE = RESID_SETTINGS_NORMAL + RESID_DE - RESID_EN;
	public static final int RESID_SETTINGS_NORMAL_ES = RESID_SETTINGS_NORMAL + RESID_ES - RESID_EN;
	public static final int RESID_SETTINGS_NORMAL_JP = RESID_SETTINGS_NORMAL + RESID_JP - RESID_EN;
	public static final int RESID_SETTINGS_NORMAL_IT = RESID_SETTINGS_NORMAL + RESID_IT - RESID_EN;

	public static final int RESID_SETTINGS_SELECTED_FR = RESID_SETTINGS_SELECTED + RESID_FR - RESID_EN;
	public static final int RESID_SETTINGS_SELECTED_DE = RESID_SETTINGS_SELECTED + RESID_DE - RESID_EN;
	public static final int RESID_SETTINGS_SELECTED_ES = RESID_SETTINGS_SELECTED + RESID_ES - RESID_EN;
	public static final int RESID_SETTINGS_SELECTED_JP = RESID_SETTINGS_SELECTED + RESID_JP - RESID_EN;
	public static final int RESID_SETTINGS_SELECTED_IT = RESID_SETTINGS_SELECTED + RESID_IT - RESID_EN;

	public static final int RESID_THREE_GAME_NORMAL_FR = RESID_THREE_GAME_NORMAL + RESID_FR - RESID_EN;
	public static final int RESID_THREE_GAME_NORMAL_DE = RESID_THREE_GAME_NORMAL + RESID_DE - RESID_EN;
	public static final int RESID_THREE_GAME_NORMAL_ES = RESID_THREE_GAME_NORMAL + RESID_ES - RESID_EN;
	/**
	 * The Japanese names in the THREE_GAME and FIVE_GAME groups end in _JS, and the banner images
	 * below use _JAP. All of them still add RESID_JP - RESID_EN = 4, so THREE_GAME_NORMAL_JS is 99
	 * + 4 = 103.
	 */
	public static final int RESID_THREE_GAME_NORMAL_JS = RESID_THREE_GAME_NORMAL + RESID_JP - RESID_EN;
	public static final int RESID_THREE_GAME_NORMAL_IT = RESID_THREE_GAME_NORMAL + RESID_IT - RESID_EN;

	public static final int RESID_THREE_GAME_SELECTED_FR = RESID_THREE_GAME_SELECTED + RESID_FR - RESID_EN;
	public static final int RESID_THREE_GAME_SELECTED_DE = RESID_THREE_GAME_SELECTED + RESID_DE - RESID_EN;
	public static final int RESID_THREE_GAME_SELECTED_ES = RESID_THREE_GAME_SELECTED + RESID_ES - RESID_EN;
	public static final int RESID_THREE_GAME_SELECTED_JS = RESID_THREE_GAME_SELECTED + RESID_JP - RESID_EN;
	public static final int RESID_THREE_GAME_SELECTED_IT = RESID_THREE_GAME_SELECTED + RESID_IT - RESID_EN;

	public static final int RESID_FIVE_GAME_NORMAL_FR = RESID_FIVE_GAME_NORMAL + RESID_FR - RESID_EN;
	public static final int RESID_FIVE_GAME_NORMAL_DE = RESID_FIVE_GAME_NORMAL + RESID_DE - RESID_EN;
	public static final int RESID_FIVE_GAME_NORMAL_ES = RESID_FIVE_GAME_NORMAL + RESID_ES - RESID_EN;
	public static final int RESID_FIVE_GAME_NORMAL_JS = RESID_FIVE_GAME_NORMAL + RESID_JP - RESID_EN;
	public static final int RESID_FIVE_GAME_NORMAL_IT = RESID_FIVE_GAME_NORMAL + RESID_IT - RESID_EN;

	public static final int RESID_FIVE_GAME_SELECTED_FR = RESID_FIVE_GAME_SELECTED + RESID_FR - RESID_EN;
	public static final int RESID_FIVE_GAME_SELECTED_DE = RESID_FIVE_GAME_SELECTED + RESID_DE - RESID_EN;
	public static final int RESID_FIVE_GAME_SELECTED_ES = RESID_FIVE_GAME_SELECTED + RESID_ES - RESID_EN;
	public static final int RESID_FIVE_GAME_SELECTED_JS = RESID_FIVE_GAME_SELECTED + RESID_JP - RESID_EN;
	public static final int RESID_FIVE_GAME_SELECTED_IT = RESID_FIVE_GAME_SELECTED + RESID_IT - RESID_EN;

	/**
	 * SINGLE_GAME_NORMAL_FR is 87 + 1 = 88.
	 */
	public static final int RESID_SINGLE_GAME_NORMAL_FR = RESID_SINGLE_GAME_NORMAL + RESID_FR - RESID_EN;
	public static final int RESID_SINGLE_GAME_NORMAL_DE = RESID_SINGLE_GAME_NORMAL + RESID_DE - RESID_EN;
	public static final int RESID_SINGLE_GAME_NORMAL_ES = RESID_SINGLE_GAME_NORMAL + RESID_ES - RESID_EN;
	public static final int RESID_SINGLE_GAME_NORMAL_JP = RESID_SINGLE_GAME_NORMAL + RESID_JP - RESID_EN;
	public static final int RESID_SINGLE_GAME_NORMAL_IT = RESID_SINGLE_GAME_NORMAL + RESID_IT - RESID_EN;

	public static final int RESID_SINGLE_GAME_SELECTED_FR = RESID_SINGLE_GAME_SELECTED + RESID_FR - RESID_EN;
	public static final int RESID_SINGLE_GAME_SELECTED_DE = RESID_SINGLE_GAME_SELECTED + RESID_DE - RESID_EN;
	public static final int RESID_SINGLE_GAME_SELECTED_ES = RESID_SINGLE_GAME_SELECTED + RESID_ES - RESID_EN;
	public static final int RESID_SINGLE_GAME_SELECTED_JP = RESID_SINGLE_GAME_SELECTED + RESID_JP - RESID_EN;
	public static final int RESID_SINGLE_GAME_SELECTED_IT = RESID_SINGLE_GAME_SELECTED + RESID_IT - RESID_EN;

	/**
	 * GREAT_SHOT_IMAGE_FR is 161 + 1 = 162.
	 */
	public static final int RESID_GREAT_SHOT_IMAGE_FR = RESID_GREAT_SHOT_IMAGE + RESID_FR - RESID_EN;
	public static final int RESID_GREAT_SHOT_IMAGE_DE = RESID_GREAT_SHOT_IMAGE + RESID_DE - RESID_EN;
	public static final int RESID_GREAT_SHOT_IMAGE_ES = RESID_GREAT_SHOT_IMAGE + RESID_ES - RESID_EN;
	public static final int RESID_GREAT_SHOT_IMAGE_JAP = RESID_GREAT_SHOT_IMAGE + RESID_JP - RESID_EN;
	public static final int RESID_GREAT_SHOT_IMAGE_IT = RESID_GREAT_SHOT_IMAGE + RESID_IT - RESID_EN;

	public static final int RESID_MEGA_RALLY_IMAGE_FR = RESID_MEGA_RALLY_IMAGE + RESID_FR - RESID_EN;
	public static final int RESID_MEGA_RALLY_IMAGE_DE = RESID_MEGA_RALLY_IMAGE + RESID_DE - RESID_EN;
	public static final int RESID_MEGA_RALLY_IMAGE_ES = RESID_MEGA_RALLY_IMAGE + RESID_ES - RESID_EN;
	public static final int RESID_MEGA_RALLY_IMAGE_JAP = RESID_MEGA_RALLY_IMAGE + RESID_JP - RESID_EN;
	public static final int RESID_MEGA_RALLY_IMAGE_IT = RESID_MEGA_RALLY_IMAGE + RESID_IT - RESID_EN;

	public static final int RESID_ACE_IMAGE_FR = RESID_ACE_IMAGE + RESID_FR - RESID_EN;
	public static final int RESID_ACE_IMAGE_DE = RESID_ACE_IMAGE + RESID_DE - RESID_EN;
	public static final int RESID_ACE_IMAGE_ES = RESID_ACE_IMAGE + RESID_ES - RESID_EN;
	public static final int RESID_ACE_IMAGE_JAP = RESID_ACE_IMAGE + RESID_JP - RESID_EN;
	public static final int RESID_ACE_IMAGE_IT = RESID_ACE_IMAGE + RESID_IT - RESID_EN;

	public static final int RESID_YOU_WIN_IMAGE_FR = RESID_YOU_WIN_IMAGE + RESID_FR - RESID_EN;
	public static final int RESID_YOU_WIN_IMAGE_DE = RESID_YOU_WIN_IMAGE + RESID_DE - RESID_EN;
	public static final int RESID_YOU_WIN_IMAGE_ES = RESID_YOU_WIN_IMAGE + RESID_ES - RESID_EN;
	public static final int RESID_YOU_WIN_IMAGE_JAP = RESID_YOU_WIN_IMAGE + RESID_JP - RESID_EN;
	public static final int RESID_YOU_WIN_IMAGE_IT = RESID_YOU_WIN_IMAGE + RESID_IT - RESID_EN;

	public static final int RESID_YOU_LOSE_IMAGE_FR = RESID_YOU_LOSE_IMAGE + RESID_FR - RESID_EN;
	public static final int RESID_YOU_LOSE_IMAGE_DE = RESID_YOU_LOSE_IMAGE + RESID_DE - RESID_EN;
	public static final int RESID_YOU_LOSE_IMAGE_ES = RESID_YOU_LOSE_IMAGE + RESID_ES - RESID_EN;
	public static final int RESID_YOU_LOSE_IMAGE_JAP = RESID_YOU_LOSE_IMAGE + RESID_JP - RESID_EN;
	/**
	 * YOU_LOSE_IMAGE_IT is 185 + 5 = 190, the last id before RESID_GAME1.
	 */
	public static final int RESID_YOU_LOSE_IMAGE_IT = RESID_YOU_LOSE_IMAGE + RESID_IT - RESID_EN;

	/**
	 * GAME1_FR is 191 + 1 = 192.
	 */
	public static final int RESID_GAME1_FR = RESID_GAME1 + RESID_FR - RESID_EN;
	public static final int RESID_GAME1_DE = RESID_GAME1 + RESID_DE - RESID_EN;
	public static final int RESID_GAME1_ES = RESID_GAME1 + RESID_ES - RESID_EN;
	public static final int RESID_GAME1_JP = RESID_GAME1 + RESID_JP - RESID_EN;
	public static final int RESID_GAME1_IT = RESID_GAME1 + RESID_IT - RESID_EN;

	public static final int RESID_GAME2_FR = RESID_GAME2 + RESID_FR - RESID_EN;
	public static final int RESID_GAME2_DE = RESID_GAME2 + RESID_DE - RESID_EN;
	public static final int RESID_GAME2_ES = RESID_GAME2 + RESID_ES - RESID_EN;
	public static final int RESID_GAME2_JP = RESID_GAME2 + RESID_JP - RESID_EN;
	public static final int RESID_GAME2_IT = RESID_GAME2 + RESID_IT - RESID_EN;

	public static final int RESID_GAME3_FR = RESID_GAME3 + RESID_FR - RESID_EN;
	public static final int RESID_GAME3_DE = RESID_GAME3 + RESID_DE - RESID_EN;
	public static final int RESID_GAME3_ES = RESID_GAME3 + RESID_ES - RESID_EN;
	public static final int RESID_GAME3_JP = RESID_GAME3 + RESID_JP - RESID_EN;
	public static final int RESID_GAME3_IT = RESID_GAME3 + RESID_IT - RESID_EN;

	public static final int RESID_GAME4_FR = RESID_GAME4 + RESID_FR - RESID_EN;
	public static final int RESID_GAME4_DE = RESID_GAME4 + RESID_DE - RESID_EN;
	public static final int RESID_GAME4_ES = RESID_GAME4 + RESID_ES - RESID_EN;
	public static final int RESID_GAME4_JP = RESID_GAME4 + RESID_JP - RESID_EN;
	public static final int RESID_GAME4_IT = RESID_GAME4 + RESID_IT - RESID_EN;

	public static final int RESID_GAME5_FR = RESID_GAME5 + RESID_FR - RESID_EN;
	public static final int RESID_GAME5_DE = RESID_GAME5 + RESID_DE - RESID_EN;
	public static final int RESID_GAME5_ES = RESID_GAME5 + RESID_ES - RESID_EN;
	public static final int RESID_GAME5_JP = RESID_GAME5 + RESID_JP - RESID_EN;
	/**
	 * GAME5_IT is 215 + 5 = 220, one below RESID_SECURITY_GUARD.
	 */
	public static final int RESID_GAME5_IT = RESID_GAME5 + RESID_IT - RESID_EN;

	/**
	 * 148 is declared here but lies between RESID_MENU_BUTTON_LAYOUT3 (147) and
	 * RESID_SCOREBOARD_FONT_IMAGE (149).
	 */
	public static final int RESID_BUTTONS_PER_MENU = 148;

	
	//////////////////////////////////////////////////////////////////////////
	// ========== PARAMETERS OF THE BASE ROUTINES =============================
	//////////////////////////////////////////////////////////////////////////
	
	// ========== BASE PARAMETERS =============================================
	
	public static final boolean PARAM_BR_BASE_CALL_SERVICEPAINTS = true;
	public static final boolean PARAM_BR_BASE_GAMECANVAS_CALL_SETFULLSCREENMODE = true;
	public static final boolean PARAM_BR_BASE_GAMECANVAS_USE_FLUSHGRAPHICS = false;
	public static final int PARAM_BR_BASE_SCREEN_WIDTH = 320;
	public static final int PARAM_BR_BASE_SCREEN_HEIGHT = 480;
	
	// ========== CORE PARAMETERS =============================================
	
	public static final boolean PARAM_BR_CORE_INTERRUPTS_TERMINATE_THREAD = false;
	
	// Set to true if you want an interrupt to kill the main thread.
	
	public static final int PARAM_BR_CORE_FRAMERATE = 20;
	
	// Integer number defining the number of frames you desire per second.
	
	public static final int PARAM_BR_CORE_LONG_PAUSE_DETECTION_TIME_MS = 400;	
	
	// Integer defining the number of milliseconds between frames that indicates
	// a long pause.
	
	public static final boolean PARAM_BR_CORE_LONG_PAUSE_EQUALS_INTERRUPT = false;
	
	/**
	 * With PARAM_BR_CORE_FRAMERATE at 20, one frame period is 1000 / 20 = 50 ms, so the 400 ms
	 * long-pause threshold equals eight frame periods. This switch and
	 * PARAM_BR_CORE_UPDATE_FIXEDRATE below hold opposite values.
	 */
	public static final boolean PARAM_BR_CORE_UPDATE_VARIABLERATE = false;
	public static final boolean PARAM_BR_CORE_UPDATE_FIXEDRATE = true;
	
	public static final boolean PARAM_BR_CORE_WHILE_LOOP_IN_RUN_METHOD = true;
	
	public static final int PARAM_BR_CORE_MAX_UPDATES_PER_RENDER = 2;
	
	public static final int PARAM_BR_CORE_SLEEP_PER_RENDER = 0;
	
	public static final boolean PARAM_BR_CORE_TOUCHSCREEN_ENABLED = true;
	
	public static final int PARAM_BR_CORE_MAX_TOUCHSCREEN_REGIONS = 16;
	
	public static final int PARAM_BR_CORE_DEBUG_ARRAY_SIZE = 10;
	public static final boolean PARAM_BR_CORE_DEBUG_TO_ARRAY = false;
	
	/**
	 * 0 has no bits set, so it names none of the debug flags.
	 */
	public static final int 	PARAM_BR_CORE_DEBUGFLAGS_TO_DISPLAY = 0;
	
	public static final int 	PARAM_BR_CORE_CHEAT0 = -1;	// Put any default cheats here.
	public static final int 	PARAM_BR_CORE_CHEAT1 = -1;
	public static final int 	PARAM_BR_CORE_CHEAT2 = -1;
	public static final int 	PARAM_BR_CORE_CHEAT3 = -1;
	public static final int 	PARAM_BR_CORE_CHEAT4 = -1;
	public static final int 	PARAM_BR_CORE_CHEAT5 = -1;
	public static final int 	PARAM_BR_CORE_CHEAT6 = -1;
	public static final int 	PARAM_BR_CORE_CHEAT7 = -1;
	public static final int 	PARAM_BR_CORE_CHEAT8 = -1;	
	public static final int 	PARAM_BR_CORE_CHEAT9 = -1;	
	
	// ========== CPU HANDLER PARAMETERS ======================================
	
	// Integer number of cycles to charge for each call to that function.
	
	public static final int 	PARAM_BR_CPU_ARRAY_CYCLES = 1;
	/**
	 * Every cycle cost here, including the six graphics costs below, is 1, so each listed call is
	 * charged the same.
	 */
	public static final int 	PARAM_BR_CPU_MATH_CYCLES = 1;
	
	public static final int 	PARAM_BR_GRAPHICS_DRAWIMOIMAGE_CYCLES = 1;
	public static final int 	PARAM_BR_GRAPHICS_DRAWIMTIMAGE_CYCLES = 1;
	public static final int 	PARAM_BR_GRAPHICS_DRAWLINE_CYCLES = 1;
	public static final int 	PARAM_BR_GRAPHICS_DRAWMOIMAGE_CYCLES = 1;
	public static final int 	PARAM_BR_GRAPHICS_DRAWSTRING_CYCLES = 1;
	public static final int 	PARAM_BR_GRAPHICS_FILLRECT_CYCLES = 1;
		
	// ========== MEMORY HANDLER PARAMETERS ===================================
	
	public static final int 	PARAM_BR_MEMORY_MAX_KB = 200;
		

	// ========== TEXT HANDLER PARAMETERS ===================================
	
	public static final boolean PARAM_BR_TEXT_USE_BITMAP_FONTS = PARAM_USE_BITMAP_FONT;
	
	public static final int PARAM_BR_TEXT_SIZE_OF_FONT_CACHE = 3;
	
	// The number of Font instances to be cached.
	
	public static final int PARAM_BR_TEXT_NUM_LANGUAGES = 1;
	
	/**
	 * 8, 0 and 64 equal the MIDP Font constants SIZE_SMALL, STYLE_PLAIN and FACE_PROPORTIONAL.
	 * Font.getFont takes these as size, style and face.
	 */
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_SIZE = 8;
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_STYLE = 0;
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_FACE = 64;
	
	public static final boolean PARAM_BR_TEXT_STORE_BITMAP_FONT_CHARS_SEPARATELY = true;
	
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DX = 0;
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DY = 0;
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DHEIGHT = 0;

	// ========== DISPLAY HANDLER PARAMETERS ==================================
	
	public static final int 	PARAM_BR_DISPLAY_NUM_COLOURS = 16777216;
	
	public static final boolean 	PARAM_BR_DISPLAY_DOUBLE_BUFFERED = false;
	

	// ========== DEBUG HANDLER PARAMETERS ===================================
	
	public static final boolean PARAM_BR_DEBUG_REMEMBER_RESOURCE_NAMES = true;

	/**
	 * BASE is 2 and MIDLET is 1, so these flags are listed out of bit order. Together with the
	 * flags from 4 up to 8192, they cover each bit from 0 to 13 exactly once.
	 */
	public static final int PARAM_BR_DEBUGFLAG_BASE = 2;
	
	public static final int PARAM_BR_DEBUGFLAG_MIDLET = 1;
	
	public static final int PARAM_BR_DEBUGFLAG_MATHS = 4;
	
	public static final int PARAM_BR_DEBUGFLAG_RECORDSTORE = 8;
	
	public static final int PARAM_BR_DEBUGFLAG_RESHANDLER  = 16 ;
	
	public static final int PARAM_BR_DEBUGFLAG_PNGHANDLER  = 32 ;
	
	public static final int PARAM_BR_DEBUGFLAG_IMAGE = 64;
	
	public static final int PARAM_BR_DEBUGFLAG_TEXT= 128 ;
	
	public static final int PARAM_BR_DEBUGFLAG_SOFTKEYS = 256;

	public static final int PARAM_BR_DEBUGFLAG_SOUND = 512;
	
	public static final int PARAM_BR_DEBUGFLAG_HTTPCONNECTION = 1024;
	
	public static final int PARAM_BR_DEBUGFLAG_MESSAGECONNECTION = 2048;

	public static final int PARAM_BR_DEBUGFLAG_CORE = 4096;

	public static final int PARAM_BR_DEBUGFLAG_MENU = 8192;

	/**
	 * The OR of all fourteen base flags gives 1 + 2 + 4 + ... + 8192 = 16383, with bits 0 to 13
	 * all set. The project flags such as PARAM_MY_DEBUGFLAG (65536) are not in this mask.
	 */
	public static final int PARAM_BR_DEBUGFLAGS = 
	                                              PARAM_BR_DEBUGFLAG_MIDLET 
	                                              | PARAM_BR_DEBUGFLAG_BASE
	                                              | PARAM_BR_DEBUGFLAG_MATHS
	                                              | PARAM_BR_DEBUGFLAG_RECORDSTORE
	                                              | PARAM_BR_DEBUGFLAG_RESHANDLER
	                                              | PARAM_BR_DEBUGFLAG_PNGHANDLER
	                                              | PARAM_BR_DEBUGFLAG_IMAGE                                       
	                                              | PARAM_BR_DEBUGFLAG_TEXT 
	                                              | PARAM_BR_DEBUGFLAG_SOFTKEYS 
	                                              | PARAM_BR_DEBUGFLAG_SOUND 
	                                              | PARAM_BR_DEBUGFLAG_HTTPCONNECTION
	                                              | PARAM_BR_DEBUGFLAG_MESSAGECONNECTION 
	                                              | PARAM_BR_DEBUGFLAG_CORE
	                                              | PARAM_BR_DEBUGFLAG_MENU	                                              
	                                              ;
	
	// ========== RECORDSTORE HANDLER PARAMETERS ==============================
	
	public static final boolean PARAM_BR_RECORDSTORE_DELETE_BEFORE_SAVE = false;
	public static final boolean PARAM_BR_RECORDSTORE_SAVE_IMMEDIATELY = true;
	
	public static final int PARAM_BR_RECORDSTORE_MAX_KB = 10;
	public static final int PARAM_BR_RECORDSTORE_MAX_EXTRA_BUFFERS = 1;
	
	// ========== RESOURCE HANDLER PARAMETERS =================================
	
	public static final boolean PARAM_BR_RESHANDLER_CACHE_ENTIRE_PACKS = true;
	
	// ========== HTTPCONNECTION HANDLER PARAMETERS ===========================

	public static final boolean PARAM_BR_HTTPCONNECTION_FLUSH_BEFORE_CLOSE = false;
	
	public static final int PARAM_BR_HTTPCONNECTION_MAX_CONNECT_RETRIES = 1;

	/**
	 * Copies PARAM_ZEETOO, so it stays false unless that project switch is turned on.
	 */
	public static final boolean PARAM_BR_HTTPCONNECTION_DOWNLOAD_IN_CHUNKS = PARAM_ZEETOO;
	
	// ========== MESSAGECONNECTION HANDLER PARAMETERS ========================

	public static final int PARAM_BR_MESSAGECONNECTION_PORT = -1 ;
	
	// ========== BASE MIDLET PARAMETERS ======================================

	public static final boolean PARAM_BR_MIDLET_SYSTEMGC_AT_STARTUP = false;	
	
	// =========== SOFTKEY HANDLER PARAMETERS ==================================
	
	public static final int PARAM_BR_SOFTKEYS_LCDUI_COMMANDTYPE_BACK = 2;
	/**
	 * 2 and 4 are the values of Command.BACK and Command.OK in the LCDUI Command class.
	 */
	public static final int PARAM_BR_SOFTKEYS_LCDUI_COMMANDTYPE_FWRD = 4;
	
	/**
	 * Both priorities are 1. In LCDUI a lower number means higher priority, so neither command
	 * outranks the other.
	 */
	public static final int PARAM_BR_SOFTKEYS_LCDUI_PRIORITY_BACK = 1;
	public static final int PARAM_BR_SOFTKEYS_LCDUI_PRIORITY_FWRD = 1;
	
	public static final boolean PARAM_BR_SOFTKEYS_LCDUI_CREATE_BACK_FIRST = true;
	
	public static final boolean PARAM_BR_SOFTKEYS_RENDER_BACK_ON_LEFT = true;
	
	public static final boolean PARAM_BR_SOFTKEYS_RENDER_AT_SCREEN_BOTTOM = true;
	
	// ============ LCD UI RELATED PARAMATERS ==================================
	
	public static final boolean PARAM_BR_LCDUI_ALERT_ALWAYS_ADDS_DISMISS_COMMAND = false;	
	
	
	// ========== IMAGE HANDLER PARAMETERS ====================================
	
	
	public static final boolean PARAM_BR_IMAGEBASE_USE_IMAGE_ENCODING = true;
	
	public static final boolean PARAM_BR_IMAGEBASE_RETAIN_IMAGE_CACHE = false;

	public static final boolean PARAM_BR_IMAGEBASE_REFERENCES_PNGHANDLER = true;
	
	public static final boolean PARAM_BR_IMAGEBASE_USE_RLE_COMPRESSION = true;

	public static final boolean PARAM_BR_IMAGEBASE_USE_TRANSFORMS = false;
	
	public static final int PARAM_BR_IMAGEBASE_SIZE_OF_IMAGE_CACHE = 256;	
	
	// ========== MIDP 2.0 PNG HANDLER PARAMETERS =============================
	
	public static final boolean PARAM_BR_PNGHANDLER_EVEN_WIDTH_TRANSPARENT_SPRITES = false;
	
	public static final boolean PARAM_BR_PNGHANDLER_FAST_MUTABLE_IMAGE = true;
	
	public static final boolean PARAM_BR_PNGHANDLER_FORCE_TO_8BIT_BITMAP = false;	
	
	// ========== REACHABLE PARAMETER BLOCK ===================================

	public static final boolean PARAM_BR_API_ACCESSIBLE_3D_MASCOTCAPSULE = false;
	/**
	 * In this block the CLDC 1.0 and 1.1, MIDP 1.0 and 2.0, JSR 239, JSR 256 and JSR 135 entries
	 * are true; every other entry is false.
	 */
	public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR184_M3G = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR239_OPENGLES11 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR297_OPENGLES20 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_ADVANCED_MULTIMEDIA_JSR234 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_BLUETOOTH_JSR82 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_CLDC_JSR139_11 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_CLDC_JSR30_10 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_FILE_ACCESS_JSR75 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_INTERNATIONALIZATION_JSR238 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_LOCATION_JSR179 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR37_10 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR118_20 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR271_30 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_NOKIA_UI = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_PIM_JSR75 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SENSORS_JSR256 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SESSION_INITIATION_JSR180 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_JSR135 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_SAMSUNG = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_LG_MMPP = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_VSCL10 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_VSCL20 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_NOKIA_UI = false;	
	public static final boolean PARAM_BR_API_ACCESSIBLE_SVG_JSR226_10 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SVG_JSR287_20 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_TELEPHONY_JSR253 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_WIRELESSMESSAGING_JSR120_10 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_WIRELESSMESSAGING_JSR205_20 = false;
	
	public static final boolean PARAM_BR_WAP_BROWSER_ACCESSIBLE = true;
	
	
	// ========== SOUND HANDLER PARAMETERS ====================================
	
	public static final boolean PARAM_BR_SOUND_BACKLIGHT_ACCESSIBLE = false;
	
	public static final boolean PARAM_BR_SOUND_VOLUME_ACCESSIBLE = false;	
	
	public static final boolean PARAM_BR_SOUND_VIBRATION_ACCESSIBLE = true;
	
	public static final boolean PARAM_BR_SOUND_VIBRATION_CAN_STOP = true;

	public static final boolean PARAM_BR_SOUND_AUDIO_ACCESSIBLE = true;

	public static final boolean PARAM_BR_SOUND_STOP_AUDIO_ON_INTERRUPT = true;
	
	public static final int PARAM_BR_SOUND_AUDIO_MAX_CONCURRENT_CHANNELS = 32;
	
	public static final int PARAM_BR_SOUND_BACKLIGHT_RESTART_FREQUENCY = 5000;	
	
	/**
	 * 100 is the top of the 0 to 100 level range used by the JSR 135 VolumeControl.
	 */
	public static final int PARAM_BR_SOUND_AUDIO_DEFAULT_VOLUME = 100;
	
	public static final int PARAM_BR_SOUND_AUDIO_VOLUME_MODIFIER = 100;	// A changeable modifier for all sounds.

	public static final int PARAM_BR_SOUND_AUDIO_MAX_PIECES = 6;
	
	public static final boolean PARAM_BR_SOUND_JSR135_CREATE_PLAYERS_FROM_LOCATOR = true;
	/**
	 * Defined as the negation of the locator switch above, so exactly one of the two is true. With
	 * the locator switch on, this one is false.
	 */
	public static final boolean PARAM_BR_SOUND_JSR135_CREATE_PLAYERS_FROM_RESSTREAM = !PARAM_BR_SOUND_JSR135_CREATE_PLAYERS_FROM_LOCATOR;
	public static final boolean PARAM_BR_SOUND_JSR135_CLEAN_PLAYER_AFTER_PLAYING = false;
	
	public static final boolean PARAM_BR_SOUND_JSR135_CLEAN_PLAYER_IF_STOPSOUND = false;
	public static final boolean PARAM_BR_SOUND_JSR135_DONT_INTERRUPT_PLAYING = false;
	
	public static final boolean PARAM_BR_SOUND_JSR135_IGNORE_STOPSOUND = false;
	
	public static final boolean PARAM_BR_SOUND_JSR135_KILL_IF_START_WHEN_PREFETCHED = false;
	
	public static final boolean PARAM_BR_SOUND_JSR135_MANUAL_LOOPING = false;
	
	public static final boolean PARAM_BR_SOUND_JSR135_DELETE_PLAYERS = false;
	
	public static final int PARAM_BR_SOUND_JSR135_MAX_PREFETCHED_PLAYERS = 8;
	
	public static final boolean PARAM_BR_SOUND_JSR135_LOADSOUND_CREATES_PLAYER = true;
	
	public static final boolean PARAM_BR_SOUND_JSR135_RESET_MEDIA_TIME_WHEN_START = true;


	// ========== MATHS HANDLER PARAMETERS ====================================

	public static final int PARAM_BR_MATHS_FP_SHIFT = 10;
	
	// Number of fractional bits used by the fixed point maths.
	
	public static final int PARAM_BR_MATHS_FP_PRECISION = 0;
	
	/**
	 * With PARAM_BR_MATHS_FP_SHIFT at 10, fixed-point 1.0 is 1 << 10 = 1024, so 1.5 is stored as
	 * 1536. Multiplying two such values needs a right shift by 10 to stay in scale. An int can
	 * hold whole values only up to 2^31 / 1024 = 2097152 in magnitude.
	 */
	public static final boolean PARAM_BR_MATHS_RANDOM_USING_LONGS = true;

}
