package com.company.TennisSlam;

import android.hardware.SensorListener;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

/**
 * Apart from the interfaces it declares, this class holds the tuning constants, resource ids and
 * flag bits shared across the game. Changing a resource id here means changing the resource pack
 * order to match.
 */
public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener
{

    //Assorted parameters - consts used for configuration
    
    public static final int PARAM_COLOUR_WHITE = 0xffffff;
    public static final int PARAM_COLOUR_BLACK = 0x000000;
    public static final int PARAM_COLOUR_RED   = 0xff0000;
    public static final int PARAM_COLOUR_GREEN = 0x00ff00;
    public static final int PARAM_COLOUR_BLUE  = 0x0000ff; 
    public static final int PARAM_COLOUR_DARK_BLUE = 0x000088; 
    public static final int PARAM_COLOUR_SELECTED_BLUE = 0x0000AA;
    public static final int PARAM_COLOUR_NOT_SELECTED_GREEN = 0x006600;
    public static final int PARAM_COLOUR_GRANDSTAND_BLUE = 0x182931;
    public static final int PARAM_COLOUR_COURT_GREEN     = 0x33bb55;
    public static final int PARAM_COLOUR_GREYED_OUT_BLUE = 0x333366;
    public static final int PARAM_COLOUR_GREY = 0x888888;
    public static final int PARAM_COLOUR_FLESH         = 0xe7846b;
    public static final int PARAM_COLOUR_OFF_WHITE     = 0xeeeeee;


    public static final boolean PARAM_USE_GFX_SOFTKEYS = true;
    public static final boolean PARAM_USE_BITMAP_FONT = true;
    public static final int PARAM_SOFTKEY_WIDTH = 44;
    public static final int PARAM_SOFTKEY_HEIGHT = 44;
    public static final int PARAM_SOFTKEY_PIXELS_FROM_SCREEN_BOTTOM = 8;
    public static final int PARAM_SOFTKEY_PIXELS_FROM_SCREEN_EDGE = 8;

    public static final int PARAM_NET_OFFSET_FOR_PERSPECTIVE = 5;
    public static final int PERSPECTIVE_CORRECTION_FACTOR = 39;
    public static final boolean PARAM_INCLUDE_COURT_GRAPHIC = true;

    public static final int PARAM_COURT_OUTER_WIDTH = 0;
    public static final int PARAM_IMAGE_NET_HEIGHT = 32;
    public static final int PARAM_COURT_IMAGE_WIDTH = 347;
    public static final int PARAM_COURT_IMAGE_HEIGHT = 238;
    public static final int PARAM_NET_Y = 292;
    public static final int PARAM_COURT_NET_WIDTH = 269;
    public static final int PARAM_SCOREBOARD_HEIGHT = 125;

    public static final int PARAM_PLAYER_SHADOW_HEIGHT = 21;
    public static final int PARAM_TICKS_BETWEEN_FLASHES = 20;

    public static final int PARAM_PLAYER_HEIGHT = 0;

    public static final boolean PARAM_ZEETOO = false;

    /** ms to vibrate for when a player hits the ball **/
    public static final int PARAM_HIT_VIBRATION_TIME = 200;

    /** Initial z trajectory of the ball when it is served **/
    public static final int PARAM_INITIAL_SERVE_TRAJECTORY_Z = 700;

    //Main menu/ scoreboard graphics etc...

    public static final int PARAM_NUM_ADVERTS_PER_LANG = 4;
    public static final int PARAM_STREAKER_WIDTH = 38;
    public static final int PARAM_SECURITY_WIDTH = 42;
    public static final int PARAM_GRAND_SLAM_SCORE_X = 152;
    public static final int PARAM_GRAND_SLAM_SCORE_Y = 63;
    public static final int PARAM_SET_SCORE_X = 259;
    public static final int PARAM_HUMAN_SCORE_X = 270;
    public static final int PARAM_VSCROLL_SPEED8 = 1152;
    public static final int PARAM_MATCH_SCORE_X = 195;
    public static final int PARAM_MATCH_SCORE_Y = 65;
    public static final int PARAM_MATCH_SCORE_Y_SPACING = 30;
    public static final int PARAM_HIGH_SCORE_Y = 29;
    public static final int PARAM_GAME_NUMBER_WIDTH = 226;
    public static final int PARAM_SCORE_FONT_CHAR_WIDTH = 12;
    public static final int PARAM_SCORE_FONT_CHAR_HEIGHT = 19;
    public static final int PARAM_SCORE_FONT_SPACING = 2;
    public static final int PARAM_SCORE_FONT_Y = 49;
    public static final int PARAM_EMPTY_GAME_WON_IMAGE_WIDTH = 5;
    public static final int PARAM_SCORE_Y_SPACING = 30;
    public static final int PARAM_SCOREBOARD_Y = 2;

    

    //The players
    public static final int PLAYER_1 = 0;
    /**
     * The player ids are 0 and 1, so they can index two-element per-player arrays directly.
     */
    public static final int PLAYER_2 = 1;

    //Position array indices
    public static final int POS_X = 0;
    public static final int POS_Y = 1;
    public static final int POS_Z = 2;
    public static final int POS_Y0 = 3;

    //Sprite frame numbers
    public static final int RACQUET_SPRITE_FRAME_NUMBER = 1;
    public static final int PLAYER_SPRITE_FRAME_NUMBER = 0;

    //Helps with positioning the sprite
    public static final int PLAYER_X_OFFSET = 2;
    public static final int PLAYER_Y_OFFSET = 3;

    //Where the racquet is relative to the player's position...
    public static final int RACQUET_X_OFFSET = 4;
    public static final int RACQUET_Y_OFFSET = 5;

    public static final int PARAM_NUM_DUST_FRAMES = 6;

    //For the tick animation
    public static final int PARAM_TICK_Y_OFFSET = -2;
    public static final int PARAM_TICK_X_OFFSET = 7;

    public static final int PARAM_NUM_ANIMATIONS = 16;

    //The player states
    /** Waiting to serve **/
    public static final int PLAYER_STATE_WAITING = 0;

    /** Standing up straight **/
    public static final int PLAYER_STATE_STANDING = 1;

    /** Serving **/
    public static final int PLAYER_STATE_SERVING = 2;

    /** swinging **/
    public static final int PLAYER_STATE_SWING = 3;

    /** smashing **/
    public static final int PLAYER_STATE_SMASH = 4;

    /** diving **/
    public static final int PLAYER_STATE_DIVE = 5;

    /** running **/
    public static final int PLAYER_STATE_RUN = 6;

    /** walking **/
    public static final int PLAYER_STATE_WALK = 7;

    //Player facing
    public static final int PLAYER_STATE_LEFT = 0;
    public static final int PLAYER_STATE_RIGHT = 1;


    /**
     * Block ids run from 0 to 3 and are the values stored in slot RESBLOCKMAPPING_BLOCKID of a
     * mapping entry.
     */
    public static final int RESBLOCKID_IN_GAME_IMAGES = 0;
    public static final int RESBLOCKID_SPLASHES = 1;
    public static final int RESBLOCKID_AUDIO = 2;
    public static final int RESBLOCKID_MENUS = 3;

    /**
     * Slot 0 holds the block id and slot 1 the index within that block. LENGTH is declared as 5.
     */
    public static final int RESBLOCKMAPPING_BLOCKID = 0;
    public static final int RESBLOCKMAPPING_INDEX = 1;
    public static final int RESBLOCKMAPPING_LENGTH = 5;

    //The languages
    public static final int PARAM_NUM_LANGUAGES = 6;
    
    public static final int RESID_ABOUT_TEXT = 138;
    
    public static final int RESID_ABOUT_START_NORMAL = 63;
    /**
     * The language variants sit at fixed offsets from their base id: FR +1, DE +2, ES +3, JP +4,
     * IT +5. The offsets are not in declaration order, so a new language or a reordered pack must
     * keep every block that uses this pattern in step.
     */
    public static final int RESID_ABOUT_START_NORMAL_DE = RESID_ABOUT_START_NORMAL + 2;
    public static final int RESID_ABOUT_START_NORMAL_ES = RESID_ABOUT_START_NORMAL + 3;
    public static final int RESID_ABOUT_START_NORMAL_FR = RESID_ABOUT_START_NORMAL + 1;
    public static final int RESID_ABOUT_START_NORMAL_IT = RESID_ABOUT_START_NORMAL + 5;
    public static final int RESID_ABOUT_START_NORMAL_JP = RESID_ABOUT_START_NORMAL + 4;
    /**
     * The selected set starts after the six normal variants: 63 + 6 = 69, so the selected ids run
     * from 69 to 74.
     */
    public static final int RESID_ABOUT_START_SELECTED = RESID_ABOUT_START_NORMAL + 6;
    public static final int RESID_ABOUT_START_SELECTED_DE = RESID_ABOUT_START_SELECTED + 2;
    public static final int RESID_ABOUT_START_SELECTED_ES = RESID_ABOUT_START_SELECTED + 3;
    public static final int RESID_ABOUT_START_SELECTED_FR = RESID_ABOUT_START_SELECTED + 1;
    public static final int RESID_ABOUT_START_SELECTED_IT = RESID_ABOUT_START_SELECTED + 5;
    public static final int RESID_ABOUT_START_SELECTED_JP = RESID_ABOUT_START_SELECTED + 4;
    
    /**
     * This skips the two six-entry blocks above: 63 + 12 = 75 for the normal ids (75 to 80), and
     * the selected ids start at 75 + 6 = 81 (81 to 86).
     */
    public static final int RESID_ABOUT_NORMAL = RESID_ABOUT_START_NORMAL + 12;
    public static final int RESID_ABOUT_NORMAL_DE = RESID_ABOUT_NORMAL + 2;
    public static final int RESID_ABOUT_NORMAL_ES = RESID_ABOUT_NORMAL + 3;
    public static final int RESID_ABOUT_NORMAL_FR = RESID_ABOUT_NORMAL + 1;
    public static final int RESID_ABOUT_NORMAL_IT = RESID_ABOUT_NORMAL + 5;
    public static final int RESID_ABOUT_NORMAL_JP = RESID_ABOUT_NORMAL + 4;
    public static final int RESID_ABOUT_SELECTED = RESID_ABOUT_NORMAL + 6;
    public static final int RESID_ABOUT_SELECTED_DE = RESID_ABOUT_SELECTED + 2;
    public static final int RESID_ABOUT_SELECTED_ES = RESID_ABOUT_SELECTED + 3;
    public static final int RESID_ABOUT_SELECTED_FR = RESID_ABOUT_SELECTED + 1;
    public static final int RESID_ABOUT_SELECTED_IT = RESID_ABOUT_SELECTED + 5;
    public static final int RESID_ABOUT_SELECTED_JP = RESID_ABOUT_SELECTED + 4;
    
    /**
     * These use the same per-language offsets as the button ids, giving 138 to 143.
     */
    public static final int RESID_ABOUT_TEXT_DE = RESID_ABOUT_TEXT + 2;
    public static final int RESID_ABOUT_TEXT_ES = RESID_ABOUT_TEXT + 3;
    public static final int RESID_ABOUT_TEXT_FR = RESID_ABOUT_TEXT + 1;
    public static final int RESID_ABOUT_TEXT_IT = RESID_ABOUT_TEXT + 5;
    public static final int RESID_ABOUT_TEXT_JP = RESID_ABOUT_TEXT + 4;
    
    public static final int RESID_ACE_IMAGE = 173;
    /**
     * These use the same offset pattern, giving 173 to 178. The Japanese entry is spelled JAP
     * here, not JP.
     */
    public static final int RESID_ACE_IMAGE_DE = RESID_ACE_IMAGE + 2;
    public static final int RESID_ACE_IMAGE_ES = RESID_ACE_IMAGE + 3;
    public static final int RESID_ACE_IMAGE_FR = RESID_ACE_IMAGE + 1;
    public static final int RESID_ACE_IMAGE_IT = RESID_ACE_IMAGE + 5;
    public static final int RESID_ACE_IMAGE_JAP = RESID_ACE_IMAGE + 4;
    
    public static final int RESID_ACE_BALL_IMAGE = 326;
    

    /**
     * The advert ids form one unbroken run, 342 to 365: 6 languages times
     * PARAM_NUM_ADVERTS_PER_LANG (4) = 24 ids. Within the run the order is EN, FR, DE, ES, JP, IT,
     * the same order as the base + 0..5 offsets. So the id is 342 + languageSlot * 4 + n; for
     * example, ES advert 2 is 342 + 3 * 4 + 2 = 356.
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
    
    //Animation frame arrays
    public static final int RESID_ANIM_FRAME_ARRAY0 = 223;
    public static final int RESID_ANIM_FRAME_ARRAY1 = 224;
    public static final int RESID_ANIM_FRAME_ARRAY2 = 225;
    public static final int RESID_ANIM_FRAME_ARRAY10 = 233;
    public static final int RESID_ANIM_FRAME_ARRAY11 = 234;
    public static final int RESID_ANIM_FRAME_ARRAY12 = 235;
    public static final int RESID_ANIM_FRAME_ARRAY13 = 236;
    public static final int RESID_ANIM_FRAME_ARRAY14 = 237;
    public static final int RESID_ANIM_FRAME_ARRAY15 = 238;
    public static final int RESID_ANIM_FRAME_ARRAY16 = 239;
    public static final int RESID_ANIM_FRAME_ARRAY17 = 240;
    public static final int RESID_ANIM_FRAME_ARRAY18 = 241;
    public static final int RESID_ANIM_FRAME_ARRAY19 = 242;
    public static final int RESID_ANIM_FRAME_ARRAY20 = 243;
    public static final int RESID_ANIM_FRAME_ARRAY21 = 244;
    public static final int RESID_ANIM_FRAME_ARRAY22 = 245;
    public static final int RESID_ANIM_FRAME_ARRAY23 = 246;

    //PARAM_DEBUGFLAG_... s
    public static final int PARAM_RENDER_UPDATE_TIMING_DEBUGFLAG = 131072;
    public static final int PARAM_TIMING_DEBUGFLAG = 262144;
    public static final int PARAM_MEMORY_DEBUGFLAG = 524288;

    public static final int PARAM_NDS_DEBUGFLAG = 1048576;

    public static final int PARAM_LOADING_PROGRESS_DEBUGFLAG = 4194304;

    public static final int PARAM_ONSCREEN_DEBUGFLAG = 8388608;
    
    /**
     * This is 0x200000, which sits between the NDS bit (0x100000) and the loading bit (0x400000)
     * even though it is declared after them.
     */
    public static final int PARAM_TOUCHSCREEN_REGION_DEBUGFLAG = 2097152;
    
    /**
     * 65536 is 0x10000, the lowest bit of the game flag range.
     */
    public static final int PARAM_MY_DEBUGFLAG = (65536);
    
    public static final int PARAM_NUM_MENUS = 4;
    
    public static final int PARAM_MENU_TEXT_SPACER = 3;
    public static final int PARAM_MENU_BUTTON_SPACER = 3;
    public static final int PARAM_MENU_HEADER_TOP_Y = 2;
    public static final int PARAM_MENU_HEADER_SPACING = 3;
    
    
    public static final int PARAM_EYE_SIZE = 5;
    
    
    /** All of the PARAM_BR_DEBUGFLAG_... flags **/
    public static final int PARAM_BR_DEBUGFLAGS = (16383);
    public static final boolean PARAM_BR_DEBUG_REMEMBER_RESOURCE_NAMES = true;
    
    public static final boolean PARAM_BR_MIDLET_SYSTEMGC_AT_STARTUP = false;
    public static final boolean PARAM_BR_WAP_BROWSER_ACCESSIBLE = true;
    public static final boolean PARAM_BR_DISPLAY_DOUBLE_BUFFERED = false;

    //------------------------------------------------------- CPU and GRAPHICS OPTIMISATION
    public static final boolean PARAM_BR_MATHS_RANDOM_USING_LONGS = true;

    public static final int PARAM_BR_GRAPHICS_FILLRECT_CYCLES = 1;
    public static final int PARAM_BR_GRAPHICS_DRAWLINE_CYCLES = 1;
    public static final int PARAM_BR_GRAPHICS_DRAWSTRING_CYCLES = 1;
    public static final int PARAM_BR_GRAPHICS_DRAWIMTIMAGE_CYCLES = 1;
    public static final int PARAM_BR_GRAPHICS_DRAWMOIMAGE_CYCLES = 1;
    public static final int PARAM_BR_GRAPHICS_DRAWIMOIMAGE_CYCLES = 1;
    public static final int PARAM_BR_CPU_MATH_CYCLES = 1;
    public static final int PARAM_BR_CPU_ARRAY_CYCLES = 1;

    public static final boolean PARAM_BR_TEXT_STORE_BITMAP_FONT_CHARS_SEPARATELY = true;
    public static final int PARAM_BR_TEXT_NUM_LANGUAGES = 1;

    public static final boolean PARAM_BR_SOUND_VOLUME_ACCESSIBLE = false;
    public static final boolean PARAM_BR_SOUND_JSR135_RESET_MEDIA_TIME_WHEN_START = true;
    public static final boolean PARAM_BR_SOUND_JSR135_MANUAL_LOOPING = false;
    public static final boolean PARAM_BR_SOUND_JSR135_KILL_IF_START_WHEN_PREFETCHED = false;

    /**
     * At most eight JSR-135 players are kept prefetched at once.
     */
    public static final int PARAM_BR_SOUND_JSR135_MAX_PREFETCHED_PLAYERS = 8;

    public static final boolean PARAM_BR_SOUND_VIBRATION_ACCESSIBLE = true;
    public static final boolean PARAM_BR_SOUND_AUDIO_ACCESSIBLE = true;

    public static final int PARAM_BR_SOUND_AUDIO_MAX_PIECES = 6;
    /**
     * Up to 32 audio channels can play concurrently, with at most PARAM_BR_SOUND_AUDIO_MAX_PIECES
     * (6) pieces.
     */
    public static final int PARAM_BR_SOUND_AUDIO_MAX_CONCURRENT_CHANNELS = 32;
    public static final int PARAM_BR_SOUND_AUDIO_DEFAULT_VOLUME = 100;
    public static final int PARAM_BR_SOUND_AUDIO_VOLUME_MODIFIER = 100;

    public static final boolean PARAM_BR_TEXT_USE_BITMAP_FONTS = true;
    public static final int PARAM_BR_TEXT_SIZE_OF_FONT_CACHE = 3;

    public static final boolean PARAM_BR_IMAGEBASE_USE_TRANSFORMS = false;
    public static final boolean PARAM_BR_PNGHANDLER_FORCE_TO_8BIT_BITMAP = false;
    
    /**
     * The three font values are the raw bit values of the listed Font constants, so they must stay
     * in step with those fields.
     */
    public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_FACE = (0x40);//Font.FACE_PROPORTIONAL
    public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_STYLE = (0x00);//Font.STYLE_PLAIN
    public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_SIZE = (0x08);//Font.SIZE_SMALL

    public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DX = 0;
    public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DY = 0;
    public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DHEIGHT = 0;

    /**
     * 16 * 1024 * 1024 = 16777216, which is 2^24 and matches the 24-bit 0xRRGGBB colour constants.
     */
    public static final int PARAM_BR_DISPLAY_NUM_COLOURS = (16 * 1024 * 1024);

    public static final boolean PARAM_BR_SOFTKEYS_RENDER_AT_SCREEN_BOTTOM = true;
    public static final boolean PARAM_BR_SOFTKEYS_RENDER_BACK_ON_LEFT = true;
    public static final boolean PARAM_BR_SOFTKEYS_LCDUI_CREATE_BACK_FIRST = true;

    public static final boolean PARAM_BR_CORE_UPDATE_FIXEDRATE = true;
    public static final boolean PARAM_BR_CORE_UPDATE_VARIABLERATE = false;
    /**
     * At a fixed update rate, at most two logic updates run before a frame is drawn. This caps how
     * much catch-up happens after a slow frame.
     */
    public static final int PARAM_BR_CORE_MAX_UPDATES_PER_RENDER = 2;
    public static final boolean PARAM_BR_CORE_WHILE_LOOP_IN_RUN_METHOD = true;
    public static final boolean PARAM_BR_CORE_INTERRUPTS_TERMINATE_THREAD = false;
    /**
     * A gap between loop passes longer than 400 ms counts as a long pause. Because
     * PARAM_BR_CORE_LONG_PAUSE_EQUALS_INTERRUPT is false, such a pause is not handled as an
     * interrupt.
     */
    public static final int PARAM_BR_CORE_LONG_PAUSE_DETECTION_TIME_MS = 400;
    public static final boolean PARAM_BR_CORE_LONG_PAUSE_EQUALS_INTERRUPT = false;
    public static final int PARAM_BR_CORE_SLEEP_PER_RENDER = 0;
    public static final int PARAM_BR_CORE_MAX_TOUCHSCREEN_REGIONS = 16;
    
    public static final boolean PARAM_BR_HTTPCONNECTION_DOWNLOAD_IN_CHUNKS = false;
    public static final boolean PARAM_BR_HTTPCONNECTION_FLUSH_BEFORE_CLOSE = false;
    public static final int PARAM_BR_HTTPCONNECTION_MAX_CONNECT_RETRIES = 1;

    /**
     * Fixed-point values carry 10 fractional bits, so 1.0 is stored as 1 << 10 = 1024, and 0.5 as
     * 512.
     */
    public static final int PARAM_BR_MATHS_FP_SHIFT = 10;
    public static final int PARAM_BR_MATHS_FP_PRECISION = 0;

    public static final boolean PARAM_BR_IMAGEBASE_USE_IMAGE_ENCODING = true;

    public static final boolean PARAM_BR_IMAGEBASE_USE_RLE_COMPRESSION = true;
    public static final boolean PARAM_BR_IMAGEBASE_RETAIN_IMAGE_CACHE = false;
    public static final boolean PARAM_BR_IMAGEBASE_REFERENCES_PNGHANDLER = true;
    /**
     * The image cache holds 256 entries. With PARAM_BR_IMAGEBASE_RETAIN_IMAGE_CACHE false, the
     * cache is not retained.
     */
    public static final int PARAM_BR_IMAGEBASE_SIZE_OF_IMAGE_CACHE = 256;

    public static final boolean PARAM_BR_PNGHANDLER_FAST_MUTABLE_IMAGE = true;
    public static final boolean PARAM_BR_PNGHANDLER_EVEN_WIDTH_TRANSPARENT_SPRITES = false;
    
    public static final boolean PARAM_BR_SOUND_BACKLIGHT_ACCESSIBLE = false;
    public static final boolean PARAM_BR_SOUND_VIBRATION_CAN_STOP = true;

    /**
     * The command types 2 and 4 are the raw values of Command.BACK and Command.OK in LCDUI.
     */
    public static final int PARAM_BR_SOFTKEYS_LCDUI_COMMANDTYPE_BACK = 2;
    public static final int PARAM_BR_SOFTKEYS_LCDUI_COMMANDTYPE_FWRD = 4;
    public static final int PARAM_BR_SOFTKEYS_LCDUI_PRIORITY_BACK = 1;
    public static final int PARAM_BR_SOFTKEYS_LCDUI_PRIORITY_FWRD = 1;
    public static final boolean PARAM_BR_LCDUI_ALERT_ALWAYS_ADDS_DISMISS_COMMAND = false;
    
    public static final boolean PARAM_BR_RESHANDLER_CACHE_ENTIRE_PACKS = true;

    public static final boolean PARAM_BR_CORE_TOUCHSCREEN_ENABLED = true;

    public static final int PARAM_BR_SOUND_BACKLIGHT_RESTART_FREQUENCY = 5000;
    
    public static final boolean PARAM_BR_SOUND_JSR135_CREATE_PLAYERS_FROM_LOCATOR = true;
    public static final boolean PARAM_BR_SOUND_JSR135_CREATE_PLAYERS_FROM_RESSTREAM = false;
    public static final boolean PARAM_BR_SOUND_JSR135_DONT_INTERRUPT_PLAYING = false;
    public static final boolean PARAM_BR_SOUND_JSR135_DELETE_PLAYERS = false;
    public static final boolean PARAM_BR_SOUND_JSR135_CLEAN_PLAYER_AFTER_PLAYING = false;
    public static final boolean PARAM_BR_SOUND_JSR135_CLEAN_PLAYER_IF_STOPSOUND = false;

    public static final boolean PARAM_BR_SOUND_JSR135_LOADSOUND_CREATES_PLAYER = true;
    public static final boolean PARAM_BR_SOUND_JSR135_IGNORE_STOPSOUND = false;

    public static final boolean PARAM_BR_SOUND_STOP_AUDIO_ON_INTERRUPT = true;

    public static final int PARAM_BR_DEBUGFLAG_MIDLET = 0x01;
    public static final int PARAM_BR_DEBUGFLAG_BASE = 0x02;
    public static final int PARAM_BR_DEBUGFLAG_MATHS = 0x04;
    public static final int PARAM_BR_DEBUGFLAG_RECORDSTORE = 0x08;
    public static final int PARAM_BR_DEBUGFLAG_RESHANDLER = 0x10;
    public static final int PARAM_BR_DEBUGFLAG_PNGHANDLER = 0x20;
    public static final int PARAM_BR_DEBUGFLAG_IMAGE = (0x40);
    public static final int PARAM_BR_DEBUGFLAG_TEXT = (0x80);
    public static final int PARAM_BR_DEBUGFLAG_SOFTKEYS = (0x100);
    public static final int PARAM_BR_DEBUGFLAG_SOUND = (0x200);
    public static final int PARAM_BR_DEBUGFLAG_HTTPCONNECTION = (0x400);
    public static final int PARAM_BR_DEBUGFLAG_MESSAGECONNECTION = (0x800);
    public static final int PARAM_BR_DEBUGFLAG_CORE = (0x1000);
    public static final int PARAM_BR_DEBUGFLAG_MENU = (0x2000);

    /**
     * The record store is capped at 10 KB.
     */
    public static final int PARAM_BR_RECORDSTORE_MAX_KB = 10;
    public static final int PARAM_BR_RECORDSTORE_MAX_EXTRA_BUFFERS = 1;
    public static final boolean PARAM_BR_RECORDSTORE_DELETE_BEFORE_SAVE = false;
    public static final boolean PARAM_BR_RECORDSTORE_SAVE_IMMEDIATELY = true;
    /**
     * The memory budget is 200 KB.
     */
    public static final int PARAM_BR_MEMORY_MAX_KB = 200;

    /**
     * The port is -1, a value outside the valid port range.
     */
    public static final int PARAM_BR_MESSAGECONNECTION_PORT = -1;
}
