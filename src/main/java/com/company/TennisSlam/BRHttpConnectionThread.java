/*
 * Holds the program's build-time constants (feature switches, tuning values, debug bit flags,
 * colours, layout sizes and resource ids) and performs one HTTP request on a background thread.
 * initConnection records the URL, body and encoding, then starts a thread that runs run on this
 * object. run calls openConnection, which sends a GET, or a POST when a body is given, and follows
 * redirects until a final status code arrives. run then copies the response body into
 * response_data, counting progress in response_data_read, and finally closes the connection
 * through killThread. closeConnection can be called from another thread: it sets the volatile
 * cancelled flag, which the retry loop and both read loops check, and closes conn.
 */
package com.company.TennisSlam;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * The instance's fields carry both the request (the init_ fields) and the result (the response_
 * fields). Because they are public, another thread can watch response_length and
 * response_data_read while run is still filling response_data.
 */
public class BRHttpConnectionThread
implements Runnable{
  /**
   * Values for the encoding_format argument of initConnection. setPostHeaders maps each one to a
   * Content-Type; any other number leaves both Content-Type and Accept unset for a POST.
   */
  public static final int Encoding_Default = 0;
  public static final int Encoding_OctetStream = 1;
  public static final int Encoding_Form = 2;

  /**
   * The PARAM_BR_ switches and sizes below are compile-time constants. Within this file only
   * PARAM_BR_HTTPCONNECTION_MAX_CONNECT_RETRIES and PARAM_BR_MEMORY_MAX_KB are read, both by the
   * connection code.
   */
  public static final boolean PARAM_BR_API_ACCESSIBLE_FILE_ACCESS_JSR75 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR37_10 = true;
  public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR118_20 = true;
  public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR271_30 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_CLDC_JSR30_10 = true;
  public static final boolean PARAM_BR_API_ACCESSIBLE_CLDC_JSR139_11 = true;
  public static final boolean PARAM_BR_API_ACCESSIBLE_SENSORS_JSR256 = true;
  public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_JSR135 = true;
  public static final boolean PARAM_BR_API_ACCESSIBLE_SVG_JSR287_20 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_SVG_JSR226_10 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_WIRELESSMESSAGING_JSR120_10 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_WIRELESSMESSAGING_JSR205_20 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_BLUETOOTH_JSR82 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_LOCATION_JSR179 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_PIM_JSR75 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_ADVANCED_MULTIMEDIA_JSR234 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_3D_MASCOTCAPSULE = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR239_OPENGLES11 = true;
  public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR297_OPENGLES20 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR184_M3G = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_TELEPHONY_JSR253 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_INTERNATIONALIZATION_JSR238 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_SESSION_INITIATION_JSR180 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_NOKIA_UI = false;
  public static final boolean PARAM_BR_WAP_BROWSER_ACCESSIBLE = true;

  public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_LG_MMPP = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_NOKIA_UI = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_SAMSUNG = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_VSCL10 = false;
  public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_VSCL20 = false;
  
  public static final boolean PARAM_BR_MIDLET_SYSTEMGC_AT_STARTUP = false;


  public static final int PARAM_BR_CORE_SLEEP_PER_RENDER = 0; 
  public static final int PARAM_BR_CORE_LONG_PAUSE_DETECTION_TIME_MS = 400; //in milliseconds
  public static final boolean PARAM_BR_CORE_LONG_PAUSE_EQUALS_INTERRUPT = false;
  public static final boolean PARAM_BR_CORE_INTERRUPTS_TERMINATE_THREAD = false;
  public static final boolean PARAM_BR_CORE_UPDATE_VARIABLERATE = false;
  public static final boolean PARAM_BR_CORE_UPDATE_FIXEDRATE = true;
  public static final boolean PARAM_BR_CORE_WHILE_LOOP_IN_RUN_METHOD = true;
    
  public static final int PARAM_BR_CORE_MAX_TOUCHSCREEN_REGIONS = 16;
  public static final int PARAM_BR_CORE_FRAMERATE = 20;
  public static final int PARAM_BR_CORE_MAX_UPDATES_PER_RENDER = 2;
  public static final boolean PARAM_BR_CORE_TOUCHSCREEN_ENABLED = true;
  public static final int PARAM_BR_CORE_DEBUG_ARRAY_SIZE = 10;
  public static final boolean PARAM_BR_CORE_DEBUG_TO_ARRAY = false;
  /**
   * Zero has no bit set, so none of the debug flags defined further down is included in this mask.
   */
  public static final int PARAM_BR_CORE_DEBUGFLAGS_TO_DISPLAY = 0x00000000;
  public static final int PARAM_BR_BASE_SCREEN_WIDTH = 320;
  public static final int PARAM_BR_BASE_SCREEN_HEIGHT = 480;
  public static final boolean PARAM_BR_DISPLAY_DOUBLE_BUFFERED = false;
  /**
   * 0x1000000 is 16,777,216, that is 2 to the power 24, the number of distinct 24-bit RGB values
   * such as the PARAM_COLOUR_ constants below.
   */
  public static final int PARAM_BR_DISPLAY_NUM_COLOURS = 0x1000000;

  public static final int PARAM_BR_CPU_ARRAY_CYCLES = 1;
  public static final int PARAM_BR_CPU_MATH_CYCLES = 1;

  public static final int PARAM_BR_GRAPHICS_DRAWIMOIMAGE_CYCLES = 1;
  public static final int PARAM_BR_GRAPHICS_DRAWIMTIMAGE_CYCLES = 1;
  public static final int PARAM_BR_GRAPHICS_DRAWLINE_CYCLES = 1;
  public static final int PARAM_BR_GRAPHICS_DRAWMOIMAGE_CYCLES = 1;
  public static final int PARAM_BR_GRAPHICS_DRAWSTRING_CYCLES = 1;
  public static final int PARAM_BR_GRAPHICS_FILLRECT_CYCLES = 1;

  /**
   * Each debug flag is a distinct single bit, from bit 0 here up to bit 13 for the menu flag, so
   * flags can be combined with | and tested with &.
   */
  public static final int PARAM_BR_DEBUGFLAG_MIDLET = 1;
  public static final int PARAM_BR_DEBUGFLAG_BASE = 1 << 1;
  public static final int PARAM_BR_DEBUGFLAG_MATHS = 1 << 2;
  public static final int PARAM_BR_DEBUGFLAG_RECORDSTORE = 1 << 3;
  public static final int PARAM_BR_DEBUGFLAG_RESHANDLER = 1 << 4;
  public static final int PARAM_BR_DEBUGFLAG_PNGHANDLER = 1 << 5;
  public static final int PARAM_BR_DEBUGFLAG_IMAGE = 1 << 6;
  public static final int PARAM_BR_DEBUGFLAG_TEXT = 1 << 7;
  public static final int PARAM_BR_DEBUGFLAG_SOFTKEYS = 1 << 8;
  public static final int PARAM_BR_DEBUGFLAG_SOUND = 1 << 9;
  public static final int PARAM_BR_DEBUGFLAG_HTTPCONNECTION = 1 << 10;
  public static final int PARAM_BR_DEBUGFLAG_MESSAGECONNECTION = 1 << 11;
  public static final int PARAM_BR_DEBUGFLAG_CORE = 1 << 12;
  public static final int PARAM_BR_DEBUGFLAG_MENU = 1 << 13;
  /**
   * 0x3fff is 2^14 - 1, with bits 0 to 13 set, which is exactly the OR of the fourteen flags from
   * 1 to 1 << 13. A new flag at 1 << 14 would lie outside this mask unless it were widened to
   * 0x7fff.
   */
  public static final int PARAM_BR_DEBUGFLAGS = 0x3fff; //all of the flags above

  public static final int PARAM_BR_CORE_CHEAT0 = -1;
  public static final int PARAM_BR_CORE_CHEAT1 = -1;
  public static final int PARAM_BR_CORE_CHEAT2 = -1;
  public static final int PARAM_BR_CORE_CHEAT3 = -1;
  public static final int PARAM_BR_CORE_CHEAT4 = -1;
  public static final int PARAM_BR_CORE_CHEAT5 = -1;
  public static final int PARAM_BR_CORE_CHEAT6 = -1;
  public static final int PARAM_BR_CORE_CHEAT7 = -1;
  public static final int PARAM_BR_CORE_CHEAT8 = -1;
  public static final int PARAM_BR_CORE_CHEAT9 = -1;



  public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_FACE = 64; //only for systems fonts
  public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_STYLE = 0; //only for systems fonts
  public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_SIZE = 8; //only for systems fonts
  public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DX = 0;
  public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DY = 0;
  public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DHEIGHT = 0;
  public static final int PARAM_BR_TEXT_NUM_LANGUAGES = 1;
  public static final boolean PARAM_BR_TEXT_STORE_BITMAP_FONT_CHARS_SEPARATELY = true;
  public static final boolean PARAM_BR_TEXT_USE_BITMAP_FONTS = true;


  public static final int PARAM_BR_MESSAGECONNECTION_PORT = -1;

  /**
   * openConnection uses this as the limit of its attempt counter. At 1 there is one attempt per
   * URL, and a redirect resets the counter so that the new location also gets one attempt.
   */
  public static final int PARAM_BR_HTTPCONNECTION_MAX_CONNECT_RETRIES = 1;
  public static final boolean PARAM_BR_HTTPCONNECTION_FLUSH_BEFORE_CLOSE = false;
  public static final boolean PARAM_BR_HTTPCONNECTION_DOWNLOAD_IN_CHUNKS = false;


  public static final boolean PARAM_BR_LCDUI_ALERT_ALWAYS_ADDS_DISMISS_COMMAND = false;


  public static final int PARAM_BR_SOFTKEYS_LCDUI_PRIORITY_BACK = 1;
  public static final int PARAM_BR_SOFTKEYS_LCDUI_PRIORITY_FWRD = 1;
  public static final int PARAM_BR_SOFTKEYS_LCDUI_COMMANDTYPE_BACK = 2; //Command.BACK
  public static final int PARAM_BR_SOFTKEYS_LCDUI_COMMANDTYPE_FWRD = 4; //Command.OK
  public static final boolean PARAM_BR_SOFTKEYS_LCDUI_CREATE_BACK_FIRST = true;
  public static final boolean PARAM_BR_SOFTKEYS_RENDER_BACK_ON_LEFT = true;
  public static final boolean PARAM_BR_SOFTKEYS_RENDER_AT_SCREEN_BOTTOM = true;

  public static final boolean PARAM_BR_BASE_GAMECANVAS_CALL_SETFULLSCREENMODE = true;
  public static final boolean PARAM_BR_BASE_CALL_SERVICEPAINTS = true;
  public static final boolean PARAM_BR_BASE_GAMECANVAS_USE_FLUSHGRAPHICS = false;


  public static final int PARAM_BR_SOUND_AUDIO_DEFAULT_VOLUME = 100;
  public static final boolean PARAM_BR_SOUND_AUDIO_ACCESSIBLE = true;
  public static final int PARAM_BR_SOUND_AUDIO_MAX_CONCURRENT_CHANNELS = 32;
  public static final int PARAM_BR_SOUND_AUDIO_VOLUME_MODIFIER = 100;
  public static final int PARAM_BR_SOUND_AUDIO_MAX_PIECES = 6;

  public static final boolean PARAM_BR_SOUND_VIBRATION_ACCESSIBLE = true;
  public static final boolean PARAM_BR_SOUND_VIBRATION_CAN_STOP = true;

  public static final boolean PARAM_BR_SOUND_BACKLIGHT_ACCESSIBLE = false;
  public static final int PARAM_BR_SOUND_BACKLIGHT_RESTART_FREQUENCY = 5000;

  public static final boolean PARAM_BR_SOUND_VOLUME_ACCESSIBLE = false;
  public static final boolean PARAM_BR_SOUND_STOP_AUDIO_ON_INTERRUPT = true;

  public static final boolean PARAM_BR_SOUND_JSR135_CLEAN_PLAYER_AFTER_PLAYING = false;
  public static final boolean PARAM_BR_SOUND_JSR135_CLEAN_PLAYER_IF_STOPSOUND = false;
  public static final boolean PARAM_BR_SOUND_JSR135_CREATE_PLAYERS_FROM_LOCATOR = true;
  public static final boolean PARAM_BR_SOUND_JSR135_CREATE_PLAYERS_FROM_RESSTREAM = false;
  public static final boolean PARAM_BR_SOUND_JSR135_DELETE_PLAYERS = false;
  public static final boolean PARAM_BR_SOUND_JSR135_DONT_INTERRUPT_PLAYING = false;
  public static final boolean PARAM_BR_SOUND_JSR135_IGNORE_STOPSOUND = false;
  public static final boolean PARAM_BR_SOUND_JSR135_KILL_IF_START_WHEN_PREFETCHED = false;
  public static final boolean PARAM_BR_SOUND_JSR135_LOADSOUND_CREATES_PLAYER = true;
  public static final boolean PARAM_BR_SOUND_JSR135_MANUAL_LOOPING = false;
  public static final int PARAM_BR_SOUND_JSR135_MAX_PREFETCHED_PLAYERS = 8;
  public static final boolean PARAM_BR_SOUND_JSR135_RESET_MEDIA_TIME_WHEN_START = true;

  public static final boolean PARAM_BR_MATHS_RANDOM_USING_LONGS = true;
  public static final int PARAM_BR_MATHS_FP_PRECISION = 0;
  public static final int PARAM_BR_MATHS_FP_SHIFT = 10;

  public static final int PARAM_BR_RECORDSTORE_MAX_EXTRA_BUFFERS = 1; //number of extra buffers to allow for when saving RecordStores
  public static final boolean PARAM_BR_RECORDSTORE_DELETE_BEFORE_SAVE = false;
  public static final boolean PARAM_BR_RECORDSTORE_SAVE_IMMEDIATELY = true;
  public static final boolean PARAM_BR_RESHANDLER_CACHE_ENTIRE_PACKS = true;
  
  public static final int PARAM_BR_TEXT_SIZE_OF_FONT_CACHE = 3; //number of different fonts that can be stored

  public static final boolean PARAM_BR_IMAGEBASE_USE_RLE_COMPRESSION = true;
  public static final boolean PARAM_BR_IMAGEBASE_RETAIN_IMAGE_CACHE = false;
  public static final boolean PARAM_BR_IMAGEBASE_REFERENCES_PNGHANDLER = true;
  public static final int PARAM_BR_IMAGEBASE_SIZE_OF_IMAGE_CACHE = 256;
  public static final boolean PARAM_BR_IMAGEBASE_USE_IMAGE_ENCODING = true;
  public static final boolean PARAM_BR_IMAGEBASE_USE_TRANSFORMS = false;

  public static final boolean PARAM_BR_PNGHANDLER_EVEN_WIDTH_TRANSPARENT_SPRITES = false;
  public static final boolean PARAM_BR_PNGHANDLER_FAST_MUTABLE_IMAGE = true;
  public static final boolean PARAM_BR_PNGHANDLER_FORCE_TO_8BIT_BITMAP = false;

  public static final boolean PARAM_BR_DEBUG_REMEMBER_RESOURCE_NAMES = true;


  public static final boolean PARAM_USE_GFX_SOFTKEYS = true;


  public static final int RESID_COURT_IMAGE = 339;
  public static final int RESID_COURT_IMAGE_MEDIUM = 340;
  public static final int RESID_COURT_IMAGE_HARD = 341;
  public static final int PARAM_COURT_OUTER_WIDTH = 0;
  public static final int PARAM_NET_Y = 292;
  public static final int PARAM_NET_OFFSET_FOR_PERSPECTIVE = 5;
  public static final int RESID_NET_IMAGE = 332;
  public static final int PARAM_IMAGE_NET_HEIGHT = 32;
  public static final int PARAM_COURT_IMAGE_WIDTH = 347;
  public static final int PARAM_COURT_IMAGE_HEIGHT = 238;
  public static final int PARAM_COURT_NET_WIDTH = 269;

  /**
   * Localised ids come in groups of six in the order base, FR, DE, ES, then the JS or JP variant,
   * then IT, each id one higher than the last. The SELECTED group starts six above the NORMAL
   * group, so 111 + 6 = 117.
   */
  public static final int RESID_FIVE_GAME_NORMAL = 111;
  public static final int RESID_FIVE_GAME_NORMAL_FR = 112;
  public static final int RESID_FIVE_GAME_NORMAL_DE = 113;
  public static final int RESID_FIVE_GAME_NORMAL_ES = 114;
  public static final int RESID_FIVE_GAME_NORMAL_JS = 115;
  public static final int RESID_FIVE_GAME_NORMAL_IT = 116;
  public static final int RESID_FIVE_GAME_SELECTED = 117;
  public static final int RESID_FIVE_GAME_SELECTED_FR = 118;
  public static final int RESID_FIVE_GAME_SELECTED_DE = 119;
  public static final int RESID_FIVE_GAME_SELECTED_ES = 120;
  public static final int RESID_FIVE_GAME_SELECTED_JS = 121;
  public static final int RESID_FIVE_GAME_SELECTED_IT = 122;

  /**
   * Same layout as the five-game ids, twelve below them: 99 to 104 are normal and 105 to 110 are
   * selected, ending just before RESID_FIVE_GAME_NORMAL at 111.
   */
  public static final int RESID_THREE_GAME_NORMAL = 99;
  public static final int RESID_THREE_GAME_NORMAL_FR = 100;
  public static final int RESID_THREE_GAME_NORMAL_DE = 101;
  public static final int RESID_THREE_GAME_NORMAL_ES = 102;
  public static final int RESID_THREE_GAME_NORMAL_JS = 103;
  public static final int RESID_THREE_GAME_NORMAL_IT = 104;
  public static final int RESID_THREE_GAME_SELECTED = 105;
  public static final int RESID_THREE_GAME_SELECTED_FR = 106;
  public static final int RESID_THREE_GAME_SELECTED_DE = 107;
  public static final int RESID_THREE_GAME_SELECTED_ES = 108;
  public static final int RESID_THREE_GAME_SELECTED_JS = 109;
  public static final int RESID_THREE_GAME_SELECTED_IT = 110;

  public static final int RESID_SINGLE_GAME_NORMAL = 87;
  public static final int RESID_SINGLE_GAME_NORMAL_FR = 88;
  public static final int RESID_SINGLE_GAME_NORMAL_DE = 89;
  public static final int RESID_SINGLE_GAME_NORMAL_ES = 90;
  public static final int RESID_SINGLE_GAME_NORMAL_JP = 91;
  public static final int RESID_SINGLE_GAME_NORMAL_IT = 92;
  public static final int RESID_SINGLE_GAME_SELECTED = 93;
  public static final int RESID_SINGLE_GAME_SELECTED_FR = 94;
  public static final int RESID_SINGLE_GAME_SELECTED_DE = 95;
  public static final int RESID_SINGLE_GAME_SELECTED_ES = 96;
  public static final int RESID_SINGLE_GAME_SELECTED_JP = 97;
  public static final int RESID_SINGLE_GAME_SELECTED_IT = 98;

  public static final int RESID_ABOUT_NORMAL = 75;
  public static final int RESID_ABOUT_NORMAL_FR = 76;
  public static final int RESID_ABOUT_NORMAL_DE = 77;
  public static final int RESID_ABOUT_NORMAL_ES = 78;
  public static final int RESID_ABOUT_NORMAL_JP = 79;
  public static final int RESID_ABOUT_NORMAL_IT = 80;
  public static final int RESID_ABOUT_SELECTED = 81;
  public static final int RESID_ABOUT_SELECTED_FR = 82;
  public static final int RESID_ABOUT_SELECTED_DE = 83;
  public static final int RESID_ABOUT_SELECTED_ES = 84;
  public static final int RESID_ABOUT_SELECTED_JP = 85;
  public static final int RESID_ABOUT_SELECTED_IT = 86;

  /**
   * One id per language, 138 to 143, in the same base, FR, DE, ES, JP, IT order as the button
   * groups.
   */
  public static final int RESID_ABOUT_TEXT = 138;
  public static final int RESID_ABOUT_TEXT_FR = 139;
  public static final int RESID_ABOUT_TEXT_DE = 140;
  public static final int RESID_ABOUT_TEXT_ES = 141;
  public static final int RESID_ABOUT_TEXT_JP = 142;
  public static final int RESID_ABOUT_TEXT_IT = 143;

  public static final int RESID_MENU_BUTTON_LAYOUT0 = 144;
  public static final int RESID_MENU_BUTTON_LAYOUT1 = 145;
  public static final int RESID_MENU_BUTTON_LAYOUT2 = 146;
  public static final int RESID_MENU_BUTTON_LAYOUT3 = 147;
  public static final int RESID_BUTTONS_PER_MENU = 148;

  public static final int PARAM_GAME_NUMBER_WIDTH = 226;

  public static final int PARAM_SCORE_FONT_CHAR_WIDTH = 12;
  public static final int PARAM_TICK_X_OFFSET = 7;
  public static final int PARAM_TICK_Y_OFFSET = -2;
  public static final int PARAM_SCORE_FONT_CHAR_HEIGHT = 19;
  /**
   * 19 + 11 = 30, the font height plus an 11-pixel gap. It equals PARAM_MATCH_SCORE_Y_SPACING but
   * is computed on its own, so a change to the font height moves only this value.
   */
  public static final int PARAM_SCORE_Y_SPACING = PARAM_SCORE_FONT_CHAR_HEIGHT + 11; 
  public static final int PARAM_SCORE_FONT_SPACING = 2;
  public static final int PARAM_SCORE_FONT_Y = 49;
  public static final int PARAM_HIGH_SCORE_Y = 29;
  public static final int PARAM_GRAND_SLAM_SCORE_X = 152;
  public static final int PARAM_GRAND_SLAM_SCORE_Y = 63;

  public static final int PARAM_MATCH_SCORE_Y = 65;
  public static final int PARAM_MATCH_SCORE_Y_SPACING = 30;
  public static final int PARAM_MATCH_SCORE_X = 195;
  public static final int PARAM_HUMAN_SCORE_X = 270;
  public static final int PARAM_SET_SCORE_X = 259;

  public static final int PARAM_SOFTKEY_WIDTH = 44; //buttons are 44x44 pixels
  public static final int PARAM_SOFTKEY_HEIGHT = 44;

  /**
   * Six languages, matching the six-id localised groups in this file: base, FR, DE, ES, JP and IT.
   */
  public static final int PARAM_NUM_LANGUAGES = 6;
  public static final int PARAM_NUM_ADVERTS_PER_LANG = 4;
  public static final int PARAM_NUM_ANIMATIONS = 16;

  public static final int PARAM_SCOREBOARD_HEIGHT = 125;
  public static final int PARAM_SCOREBOARD_Y = 2;
  public static final int PARAM_SOFTKEY_PIXELS_FROM_SCREEN_EDGE = 8; //empty pixels on edges of screen
  /**
   * Tied to the edge margin, so both values stay at 8 unless this line is given its own number.
   */
  public static final int PARAM_SOFTKEY_PIXELS_FROM_SCREEN_BOTTOM = PARAM_SOFTKEY_PIXELS_FROM_SCREEN_EDGE;

  public static final int PARAM_VSCROLL_SPEED8 = 1152;

  //MAIN MENU constants
  public static final int PARAM_NUM_MENUS = 4;
  public static final int PARAM_MENU_TEXT_SPACER = 3;
  public static final int PARAM_MENU_BUTTON_SPACER = 3;
  public static final int PARAM_MENU_HEADER_TOP_Y = 2;
  public static final int PARAM_MENU_HEADER_SPACING = 3;


  public static final int PARAM_NUM_DUST_FRAMES = 6;

  public static final int PARAM_TICKS_BETWEEN_FLASHES = 20;


  public static final int RESBLOCKID_IN_GAME_IMAGES = 0;
  public static final int RESBLOCKID_SPLASHES = 1;
  public static final int RESBLOCKID_AUDIO = 2;
  public static final int RESBLOCKID_MENUS = 3;

  /**
   * Animation frame array ids run from 223 for index 0 to 322 for index 99, so the id for index n
   * is 223 + n. RESID_FRAMES_PER_ANIMATION takes the next id, 323.
   */
  public static final int RESID_ANIM_FRAME_ARRAY0 = 223; 
  public static final int RESID_ANIM_FRAME_ARRAY1 = 224; 
  public static final int RESID_ANIM_FRAME_ARRAY2 = 225; 
  public static final int RESID_ANIM_FRAME_ARRAY3 = 226; 
  public static final int RESID_ANIM_FRAME_ARRAY4 = 227; 
  public static final int RESID_ANIM_FRAME_ARRAY5 = 228; 
  public static final int RESID_ANIM_FRAME_ARRAY6 = 229;
  public static final int RESID_ANIM_FRAME_ARRAY7 = 230;
  public static final int RESID_ANIM_FRAME_ARRAY8 = 231; 
  public static final int RESID_ANIM_FRAME_ARRAY9 = 232; 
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
  public static final int RESID_ANIM_FRAME_ARRAY24 = 247; 
  public static final int RESID_ANIM_FRAME_ARRAY25 = 248; 
  public static final int RESID_ANIM_FRAME_ARRAY26 = 249; 
  public static final int RESID_ANIM_FRAME_ARRAY27 = 250; 
  public static final int RESID_ANIM_FRAME_ARRAY28 = 251; 
  public static final int RESID_ANIM_FRAME_ARRAY29 = 252;
  public static final int RESID_ANIM_FRAME_ARRAY30 = 253;
  public static final int RESID_ANIM_FRAME_ARRAY31 = 254;
  public static final int RESID_ANIM_FRAME_ARRAY32 = 255;
  public static final int RESID_ANIM_FRAME_ARRAY33 = 256; 
  public static final int RESID_ANIM_FRAME_ARRAY34 = 257; 
  public static final int RESID_ANIM_FRAME_ARRAY35 = 258; 
  public static final int RESID_ANIM_FRAME_ARRAY36 = 259; 
  public static final int RESID_ANIM_FRAME_ARRAY37 = 260; 
  public static final int RESID_ANIM_FRAME_ARRAY38 = 261; 
  public static final int RESID_ANIM_FRAME_ARRAY39 = 262; 
  public static final int RESID_ANIM_FRAME_ARRAY40 = 263; 
  public static final int RESID_ANIM_FRAME_ARRAY41 = 264; 
  public static final int RESID_ANIM_FRAME_ARRAY42 = 265;
  public static final int RESID_ANIM_FRAME_ARRAY43 = 266;
  public static final int RESID_ANIM_FRAME_ARRAY44 = 267;
  public static final int RESID_ANIM_FRAME_ARRAY45 = 268;
  public static final int RESID_ANIM_FRAME_ARRAY46 = 269;
  public static final int RESID_ANIM_FRAME_ARRAY47 = 270;
  public static final int RESID_ANIM_FRAME_ARRAY48 = 271;
  public static final int RESID_ANIM_FRAME_ARRAY49 = 272;
  public static final int RESID_ANIM_FRAME_ARRAY50 = 273;
  public static final int RESID_ANIM_FRAME_ARRAY51 = 274;
  public static final int RESID_ANIM_FRAME_ARRAY52 = 275;
  public static final int RESID_ANIM_FRAME_ARRAY53 = 276;
  public static final int RESID_ANIM_FRAME_ARRAY54 = 277;
  public static final int RESID_ANIM_FRAME_ARRAY55 = 278;
  public static final int RESID_ANIM_FRAME_ARRAY56 = 279;
  public static final int RESID_ANIM_FRAME_ARRAY57 = 280;
  public static final int RESID_ANIM_FRAME_ARRAY58 = 281;
  public static final int RESID_ANIM_FRAME_ARRAY59 = 282;
  public static final int RESID_ANIM_FRAME_ARRAY60 = 283;
  public static final int RESID_ANIM_FRAME_ARRAY61 = 284;
  public static final int RESID_ANIM_FRAME_ARRAY62 = 285;
  public static final int RESID_ANIM_FRAME_ARRAY63 = 286;
  public static final int RESID_ANIM_FRAME_ARRAY64 = 287;
  public static final int RESID_ANIM_FRAME_ARRAY65 = 288;
  public static final int RESID_ANIM_FRAME_ARRAY66 = 289;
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

  public static final int RESID_FRAMES_PER_ANIMATION = 323;

  public static final int RESID_BALL_IMAGE = 324;
  public static final int RESID_GAME_WON_IMAGE = 325;
  public static final int PARAM_EMPTY_GAME_WON_IMAGE_WIDTH = 5;
  public static final int RESID_ACE_BALL_IMAGE = 326;
  public static final int RESID_BALL_HIT_IMAGE = 327;
  public static final int RESID_BALL_SHADOW_IMAGE = 328;
  public static final int RESID_SWING_BUTTON = 329;
  public static final int RESID_SWING_BUTTON_MEDIUM = 330;
  public static final int RESID_SWING_BUTTON_HARD = 331;

  public static final boolean PARAM_INCLUDE_COURT_GRAPHIC = true;
  public static final int PARAM_SECURITY_WIDTH = 42;
  public static final int PARAM_STREAKER_WIDTH = 38;
  public static final int PARAM_EYE_SIZE = 5;
  public static final int RESID_EYE_OFFSETS = 0;
  public static final int RESID_LOADING_BALLS = 1;
  public static final int RESID_MENU_DIGITS_FONT = 2;
  /**
   * Language ids 123 to 128, one per language in the base, FR, DE, ES, JP, IT order. They sit
   * right after the five-game buttons, which end at 122.
   */
  public static final int RESID_EN = 123;
  public static final int RESID_FR = 124;
  public static final int RESID_DE = 125;
  public static final int RESID_ES = 126;
  public static final int RESID_JP = 127;
  public static final int RESID_IT = 128;
  public static final int RESID_PLAYER_BLUE = 156;
  public static final int RESID_GS_SCORE_FONT_IMAGE = 152;
  public static final boolean PARAM_USE_BITMAP_FONT = true;

  public static final int RESID_NEW_GAME_NORMAL = 39;
  public static final int RESID_NEW_GAME_NORMAL_FR = 40;
  public static final int RESID_NEW_GAME_NORMAL_DE = 41;
  public static final int RESID_NEW_GAME_NORMAL_ES = 42;
  public static final int RESID_NEW_GAME_NORMAL_JP = 43;
  public static final int RESID_NEW_GAME_NORMAL_IT = 44;
  public static final int RESID_NEW_GAME_SELECTED = 45;
  public static final int RESID_NEW_GAME_SELECTED_FR = 46;
  public static final int RESID_NEW_GAME_SELECTED_DE = 47;
  public static final int RESID_NEW_GAME_SELECTED_ES = 48;
  public static final int RESID_NEW_GAME_SELECTED_JP = 49;
  public static final int RESID_NEW_GAME_SELECTED_IT = 50;

  public static final int RESID_RESUME_NORMAL = 21;
  public static final int RESID_RESUME_NORMAL_FR = 22;
  public static final int RESID_RESUME_NORMAL_DE = 23;
  public static final int RESID_RESUME_NORMAL_ES = 24;
  public static final int RESID_RESUME_NORMAL_JP = 25;
  public static final int RESID_RESUME_NORMAL_IT = 26;
  public static final int RESID_RESUME_SELECTED = 27;
  public static final int RESID_RESUME_SELECTED_FR = 28;
  public static final int RESID_RESUME_SELECTED_DE = 29;
  public static final int RESID_RESUME_SELECTED_ES = 30;
  public static final int RESID_RESUME_SELECTED_JP = 31;
  public static final int RESID_RESUME_SELECTED_IT = 32;

  public static final int RESID_RESUME_BLANKED = 33;
  public static final int RESID_RESUME_BLANKED_FR = 34;
  public static final int RESID_RESUME_BLANKED_DE = 35;
  public static final int RESID_RESUME_BLANKED_ES = 36;
  public static final int RESID_RESUME_BLANKED_JP = 37;
  public static final int RESID_RESUME_BLANKED_IT = 38;

  public static final int RESID_SETTINGS_NORMAL = 51;
  public static final int RESID_SETTINGS_NORMAL_FR = 52;
  public static final int RESID_SETTINGS_NORMAL_DE = 53;
  public static final int RESID_SETTINGS_NORMAL_ES = 54;
  public static final int RESID_SETTINGS_NORMAL_JP = 55;
  public static final int RESID_SETTINGS_NORMAL_IT = 56;
  public static final int RESID_SETTINGS_SELECTED = 57;
  public static final int RESID_SETTINGS_SELECTED_FR = 58;
  public static final int RESID_SETTINGS_SELECTED_DE = 59;
  public static final int RESID_SETTINGS_SELECTED_ES = 60;
  public static final int RESID_SETTINGS_SELECTED_JP = 61;
  public static final int RESID_SETTINGS_SELECTED_IT = 62;

  public static final int RESID_ABOUT_START_NORMAL = 63;
  public static final int RESID_ABOUT_START_NORMAL_FR = 64;
  public static final int RESID_ABOUT_START_NORMAL_DE = 65;
  public static final int RESID_ABOUT_START_NORMAL_ES = 66;
  public static final int RESID_ABOUT_START_NORMAL_JP = 67;
  public static final int RESID_ABOUT_START_NORMAL_IT = 68;
  public static final int RESID_ABOUT_START_SELECTED = 69;
  public static final int RESID_ABOUT_START_SELECTED_FR = 70;
  public static final int RESID_ABOUT_START_SELECTED_DE = 71;
  public static final int RESID_ABOUT_START_SELECTED_ES = 72;
  public static final int RESID_ABOUT_START_SELECTED_JP = 73;
  public static final int RESID_ABOUT_START_SELECTED_IT = 74;

  public static final int RESID_SCOREBOARD_FONT_IMAGE = 149;
  public static final int PARAM_BALL_FRAMES = 3;
  public static final int PARAM_ACE_BALL_FRAMES = 3;

  public static final int RESID_BUTTON_CLICK = -1; 
  public static final int PARAM_PLAYER_HEIGHT = 0;
  public static final int PARAM_PLAYER_SHADOW_HEIGHT = 21;
  public static final int PARAM_COLOUR_RED = 0xff0000;
  public static final int PARAM_COLOUR_GREEN = 0x00ff00;
  public static final int PARAM_COLOUR_BLUE = 0x0000ff;
  public static final int PARAM_COLOUR_BLACK = 0x000000;
  public static final int PARAM_COLOUR_WHITE = 0xffffff;
  public static final int PARAM_COLOUR_OFF_WHITE = 0xeeeeee;
  public static final int PARAM_COLOUR_SELECTED_BLUE = 0x0000aa;
  public static final int PARAM_COLOUR_NOT_SELECTED_GREEN = 0x006600;

  public static final int PARAM_COLOUR_GREYED_OUT_BLUE = 0x333366;
  public static final int PARAM_COLOUR_DARK_BLUE = 0x000088;
  public static final int PARAM_COLOUR_FLESH = 0xe7846b;
  public static final int PARAM_COLOUR_GREY = 0x888888;
  public static final int PARAM_COLOUR_COURT_GREEN = 0x33bb55;
  public static final int PARAM_COLOUR_GRANDSTAND_BLUE = 0x182931;

  public static final int PARAM_INITIAL_SERVE_TRAJECTORY_Z = 700;

  public static final int PARAM_HIT_VIBRATION_TIME = 200;


  /**
   * These debug bits use bits 16 to 23, above bit 13 where PARAM_BR_DEBUGFLAGS stops, so none of
   * them overlaps the fourteen BR flags. Bits 14 and 15 are left free.
   */
  public static final int PARAM_MEMORY_DEBUGFLAG = 1 << 19;
  public static final int PARAM_ONSCREEN_DEBUGFLAG = 1 << 23;

  /**
   * run caps the response body at 200 * 1024 = 204,800 bytes, both for a declared Content-Length
   * and for a body of unknown length.
   */
  public static final int PARAM_BR_MEMORY_MAX_KB = 200;
  public static final int PARAM_BR_RECORDSTORE_MAX_KB = 10;

  public static final int PARAM_BALL_HIT_FRAMES = 5;

  public static final int PARAM_TIMING_DEBUGFLAG = 1 << 18;
  public static final int PARAM_RENDER_UPDATE_TIMING_DEBUGFLAG = 1 << 17;
  public static final int PARAM_MY_DEBUGFLAG = 1 << 16;
  public static final int PARAM_NDS_DEBUGFLAG = 1 << 20;
  public static final int PARAM_TOUCHSCREEN_REGION_DEBUGFLAG = 1 << 21;
  public static final int PARAM_LOADING_PROGRESS_DEBUGFLAG = 1 << 22;

  public static final boolean PARAM_ZEETOO = false;

  public static final int RESID_ACE_IMAGE = 173;
  public static final int RESID_ACE_IMAGE_FR = 174;
  public static final int RESID_ACE_IMAGE_DE = 175;
  public static final int RESID_ACE_IMAGE_ES = 176;
  public static final int RESID_ACE_IMAGE_JAP = 177;
  public static final int RESID_ACE_IMAGE_IT = 178;

  /**
   * Declared out of numeric order, but the ids still run base 179, FR 180, DE 181, ES 182, JAP
   * 183, IT 184, the same language order as the other groups. The lose ids below follow the same
   * pattern from 185.
   */
  public static final int RESID_YOU_WIN_IMAGE = 179;
  public static final int RESID_YOU_WIN_IMAGE_DE = 181;
  public static final int RESID_YOU_WIN_IMAGE_ES = 182;
  public static final int RESID_YOU_WIN_IMAGE_FR = 180;
  public static final int RESID_YOU_WIN_IMAGE_JAP = 183;
  public static final int RESID_YOU_WIN_IMAGE_IT = 184;

  public static final int RESID_YOU_LOSE_IMAGE = 185;
  public static final int RESID_YOU_LOSE_IMAGE_DE = 187;
  public static final int RESID_YOU_LOSE_IMAGE_ES = 188;
  public static final int RESID_YOU_LOSE_IMAGE_FR = 186;
  public static final int RESID_YOU_LOSE_IMAGE_JAP = 189;
  public static final int RESID_YOU_LOSE_IMAGE_IT = 190;


  public static final int RESID_RETURN = -1;

  public static final int RESID_SOFTKEY_SYMBOLS = 5;
  public static final int RESID_SOFTKEY_SYMBOLS_PALETTE = 6;
  public static final int RESID_MENU_DIGITS_FONT_IMAGE = 3;
  public static final int RESID_MENU_DIGITS_FONT_IMAGE_PALETTE = 4;
  public static final int RESID_PLAYER_RED = 155;
  public static final int RESID_PLAYER_SHADOW = 157;
  public static final int RESID_PLAYER_EYES_CLOSED = 158;
  public static final int RESID_PLAYER_DUST = 159;
  public static final int RESID_RACQUET_IMAGES = 160;

  /**
   * Font ids come in runs of three. The scoreboard font at 149 is followed by 150 and 151, and the
   * score font at 152 is followed by 153 and 154, in each case an _IMAGE id and then an
   * _IMAGE_PALETTE id.
   */
  public static final int RESID_SCOREBOARD_FONT_IMAGE_IMAGE = 150;
  public static final int RESID_SCOREBOARD_FONT_IMAGE_IMAGE_PALETTE = 151;
  public static final int RESID_GS_SCORE_FONT_IMAGE_IMAGE = 153;
  public static final int RESID_GS_SCORE_FONT_IMAGE_IMAGE_PALETTE = 154;

  public static final int RESID_MENU_BACKGROUND = 8;

  public static final int PARAM_BACKCOURT_SPACER = 13;

  public static final int RESID_CROWD_AMBIENCE = 371;
  public static final int RESID_GENERAL_APPLAUSE = 366;
  public static final int RESID_GENERAL_GROAN = 367;

  public static final int RESID_SOFTKEY_BACKGROUND = 7;
  public static final int RESID_SECURITY_GUARD = 221;
  public static final int RESID_STREAKER_IMAGE = 222;
  public static final int RESID_BALL_BOUNCE = -1;
  public static final int RESID_STREAKER_BOUNCE = -1;
  public static final int RESID_SERVE = -1;
  public static final int RESID_FAST_SERVE = -1;
  public static final int RESID_TICK = 131;
  public static final int RESID_TILT = 130;
  public static final int RESID_MISSED_SHOT = -1;
  public static final int RESID_SOUND = 129;
  /**
   * Declared out of order, but numerically the ids run base 132, FR 133, DE 134, ES 135, JP 136,
   * IT 137, like the other localised groups.
   */
  public static final int RESID_BY_FINBLADE = 132;
  public static final int RESID_BY_FINBLADE_DE = 134;
  public static final int RESID_BY_FINBLADE_ES = 135;
  public static final int RESID_BY_FINBLADE_FR = 133;
  public static final int RESID_BY_FINBLADE_IT = 137;
  public static final int RESID_BY_FINBLADE_JP = 136;
  public static final int RESID_MATCH_WON = 368;
  public static final int RESID_MATCH_LOST = 369;
  public static final int RESID_MAIN_MENU = 370;
  
  /**
   * Main menu ids 9 to 20 start a contiguous run of localised button ids: resume 21 to 38
   * (including its blanked set), new game 39 to 50, settings 51 to 62, about-start 63 to 74, about
   * 75 to 86, single game 87 to 98, three game 99 to 110 and five game 111 to 122.
   */
  public static final int RESID_MAIN_MENU_NORMAL = 9;
  public static final int RESID_MAIN_MENU_NORMAL_FR = 10;
  public static final int RESID_MAIN_MENU_NORMAL_DE = 11;
  public static final int RESID_MAIN_MENU_NORMAL_ES = 12;
  public static final int RESID_MAIN_MENU_NORMAL_JP = 13;
  public static final int RESID_MAIN_MENU_NORMAL_IT = 14;
  public static final int RESID_MAIN_MENU_SELECTED = 15;
  public static final int RESID_MAIN_MENU_SELECTED_FR = 16;
  public static final int RESID_MAIN_MENU_SELECTED_DE = 17;
  public static final int RESID_MAIN_MENU_SELECTED_ES = 18;
  public static final int RESID_MAIN_MENU_SELECTED_JP = 19;
  public static final int RESID_MAIN_MENU_SELECTED_IT = 20;
  
  
  /**
   * The advert block runs from 342 to 365 with four ids per language, so an advert id is 342 + 4 *
   * language + n, with language counted EN=0, FR=1, DE=2, ES=3, JP=4, IT=5. For example, IT_3
   * gives 342 + 20 + 3 = 365.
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
  
  public static final int RESID_GREAT_SHOT_IMAGE = 161;
  public static final int RESID_GREAT_SHOT_IMAGE_FR = 162;
  public static final int RESID_GREAT_SHOT_IMAGE_DE = 163;
  public static final int RESID_GREAT_SHOT_IMAGE_ES = 164;
  public static final int RESID_GREAT_SHOT_IMAGE_JAP = 165;
  public static final int RESID_GREAT_SHOT_IMAGE_IT = 166;
  public static final int RESID_MEGA_RALLY_IMAGE = 167;
  public static final int RESID_MEGA_RALLY_IMAGE_FR = 168;
  public static final int RESID_MEGA_RALLY_IMAGE_DE = 169;
  public static final int RESID_MEGA_RALLY_IMAGE_ES = 170;
  public static final int RESID_MEGA_RALLY_IMAGE_JAP = 171;
  public static final int RESID_MEGA_RALLY_IMAGE_IT = 172;
  /**
   * Game ids 191 to 220 form five groups of six, so game k (1 to 5) starts at 191 + 6 * (k - 1).
   * For example, GAME4 is at 191 + 18 = 209.
   */
  public static final int RESID_GAME1 = 191;
  public static final int RESID_GAME1_FR = 192;
  public static final int RESID_GAME1_DE = 193;
  public static final int RESID_GAME1_ES = 194;
  public static final int RESID_GAME1_JP = 195;
  public static final int RESID_GAME1_IT = 196;
  
  public static final int RESID_GAME2 = 197;
  public static final int RESID_GAME2_FR = 198;
  public static final int RESID_GAME2_DE = 199;
  public static final int RESID_GAME2_ES = 200;
  public static final int RESID_GAME2_JP = 201;
  public static final int RESID_GAME2_IT = 202;
  
  public static final int RESID_GAME3 = 203;
  public static final int RESID_GAME3_FR = 204;
  public static final int RESID_GAME3_DE = 205;
  public static final int RESID_GAME3_ES = 206;
  public static final int RESID_GAME3_JP = 207;
  public static final int RESID_GAME3_IT = 208;
  
  public static final int RESID_GAME4 = 209;
  public static final int RESID_GAME4_FR = 210;
  public static final int RESID_GAME4_DE = 211;
  public static final int RESID_GAME4_ES = 212;
  public static final int RESID_GAME4_JP = 213;
  public static final int RESID_GAME4_IT = 214;
  
  public static final int RESID_GAME5 = 215;
  public static final int RESID_GAME5_FR = 216;
  public static final int RESID_GAME5_DE = 217;
  public static final int RESID_GAME5_ES = 218;
  public static final int RESID_GAME5_JP = 219;
  public static final int RESID_GAME5_IT = 220;

  /**
   * Scoreboard ids 333 to 338 follow RESID_NET_IMAGE at 332 and end just before the court images,
   * which start at 339.
   */
  public static final int RESID_SCOREBOARD_EN = 333;
  public static final int RESID_SCOREBOARD_FR = 334;
  public static final int RESID_SCOREBOARD_DE = 335;
  public static final int RESID_SCOREBOARD_ES = 336;
  public static final int RESID_SCOREBOARD_JP = 337;
  public static final int RESID_SCOREBOARD_IT = 338;

  /**
   * Static, so a single reference is shared by every instance: each initConnection overwrites it
   * and globalStaticReset clears it.
   */
  public static Tilt parent;
  /**
   * Thread started by initConnection. killThread drops this reference at the end of run; the
   * thread ends when run returns.
   */
  public Thread conn_thread;
  /**
   * Volatile because closeConnection can set it from another thread while run's loops poll it. It
   * also ends up true after a normal finish, because run ends with killThread, so on its own it
   * does not mark a failed request.
   */
  public volatile boolean cancelled;
  /**
   * Volatile so that a close from another thread is seen by run. closeConnection nulls it after
   * closing, and a redirect nulls it too before the next attempt opens a new connection.
   */
  public volatile HttpConnection conn;
  /**
   * run sets this only when openDataInputStream succeeds, and closes it once the body has been
   * read or reading has failed.
   */
  public DataInputStream response_stream;

  public boolean response_being_received;
  /**
   * Taken from getLength, which gives -1 when the server sends no Content-Length. run picks its
   * reading strategy from this value.
   */
  public int response_length;
  /**
   * Number of bytes copied into response_data so far. It is updated inside blocks synchronized on
   * the array, so a thread that locks the same array sees this count in step with the bytes.
   */
  public int response_data_read;
  /**
   * For a declared length the buffer is allocated at exactly that size. Otherwise it starts at
   * 1024 bytes and is replaced by larger copies, so its length can exceed response_data_read; only
   * the first response_data_read bytes are data.
   */
  public byte response_data[];

  public int connection_status;

  /**
   * Status of the last response read in openConnection. After a redirect it keeps the 3xx code
   * until the next attempt reads a new one, and an exception before getResponseCode leaves the
   * previous value.
   */
  public int response_code;
  /**
   * Starts as the caller's URL and is replaced by each redirect's Location, so after run it holds
   * the last URL tried. A null URL makes openConnection do nothing.
   */
  public String init_url;
  public int init_encoding_format; 
  /**
   * A non-null array selects POST with this body; null selects GET.
   */
  public byte[] init_data_to_send;

  /**
   * Clears the static parent reference, which otherwise outlives any one connection object.
   */
  public static void globalStaticReset(){
    parent = null;
  }
  
  /**
   * All request fields are written before start, and Thread.start makes those writes visible to
   * the new thread. Each call starts another thread on this same object and does not stop an
   * earlier one, so two calls would run two threads that write the same response fields.
   */
  public void initConnection(Tilt canvas, String url, int encoding_format, byte data_to_send[]){
    parent = canvas;
    init_url = url;
    init_encoding_format = encoding_format;
    init_data_to_send = data_to_send;

    conn_thread = new Thread(this);
    conn_thread.setPriority(Thread.NORM_PRIORITY);
    conn_thread.start();
    }

  /**
   * Sets cancelled before touching conn, so any loop that checks the flag stops even if closing
   * blocks or fails. An IOException from close is ignored. When conn is already null the call only
   * sets the flag, so repeated calls do nothing more.
   */
  public void closeConnection(){
    cancelled = true;
		
    if (conn != null){
      try{
        conn.close();
        }
      catch (IOException ioe){
        }
      
      conn = null;
      }
    }

  /**
   * Called at the end of run on every path. It closes the connection and forgets the thread
   * object.
   */
  public void killThread(){
    closeConnection();
    conn_thread = null;
    }

  /**
   * Called only from openConnection for a POST, after setRequestMethod and before the output
   * stream opens. HttpConnection accepts request properties only in its setup state and throws
   * IOException otherwise; openConnection's catch turns that into a closed, cancelled connection.
   */
  public void setPostHeaders()
  throws IOException{
    switch (init_encoding_format){
      case Encoding_Default:
        conn.setRequestProperty("Content-Type", "*/*");
        conn.setRequestProperty("Accept", "*/*");
        break;

      case Encoding_OctetStream:
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        conn.setRequestProperty("Accept", "*/*");
        break;

      case Encoding_Form:
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Accept", "*/*");
        break;
      }
    }

  /**
   * Runs on the worker thread and blocks in Connector.open and getResponseCode. With one allowed
   * attempt: a 200 reply sets retries to 1, the increment makes it 2, and the loop ends with conn
   * open. A 302 sets retries to -1, the increment makes it 0, and the loop opens the Location URL.
   * An exception closes and cancels the connection, ending the loop with conn null.
   */
  public void openConnection(){
    // With no URL nothing is opened, conn stays null and run reads nothing.
    if (init_url != null){
      int retries = 0;
      // The loop stops as soon as cancelled is set. closeConnection sets it, so any exception
      // handled below also ends further attempts; a redirect keeps cancelled as it was.
      while (retries < PARAM_BR_HTTPCONNECTION_MAX_CONNECT_RETRIES && !cancelled){
        try{
          conn = (HttpConnection)Connector.open(init_url);
          // These headers are set on every attempt, including the one to a redirect target,
          // because each attempt opens a fresh connection.
          conn.setRequestProperty("User-Agent", "bedrock");
          conn.setRequestProperty("Content-Language", "en-UK");
          conn.setRequestProperty("Connection", "close");
          
          // An empty but non-null array still makes a POST, with Content-Length 0.
          if (init_data_to_send != null){
            conn.setRequestMethod(HttpConnection.POST);
            setPostHeaders();
            // The body's byte count, for example "12" for a 12-byte array. It has to be set before
            // the output stream opens, because opening that stream ends the setup state.
            conn.setRequestProperty("Content-Length", String.valueOf(init_data_to_send.length));
						
            OutputStream os = conn.openOutputStream();
            try{
              os.write(init_data_to_send);
              }
            finally{
              // The output stream is closed before getResponseCode, also when the write fails. The
              // request is sent at that point, and the reply is awaited.
              os.close();
              }
            }
          else{
            conn.setRequestMethod(HttpConnection.GET);
            }
						
          // Blocks until the status line arrives. For a POST, the body has already been written
          // and its stream closed at this point.
          response_code = conn.getResponseCode();
          switch (response_code){
						
            // handle redirection responses by taking the redirecting location
            case HttpConnection.HTTP_MOVED_PERM:
            case HttpConnection.HTTP_MOVED_TEMP:
            case HttpConnection.HTTP_SEE_OTHER:
            case HttpConnection.HTTP_TEMP_REDIRECT:
              // Location may be absent, which makes init_url null. The next pass then gives null
              // to Connector.open, and the resulting exception closes and cancels the connection,
              // ending the loop.
              init_url = conn.getHeaderField("Location");

              if (init_url != null && init_url.indexOf("/") == 0){
                init_url = "http://" + conn.getHost() + ":" + conn.getPort() + init_url;
                }
							
              // closeConnection always sets cancelled. Saving and restoring it lets the loop
              // follow the redirect unless another thread had already cancelled the request.
              boolean was_cancelled = cancelled;
              closeConnection();
              cancelled = was_cancelled;
              // -1 plus the increment at the end of this pass gives 0, so the new location starts
              // with a full set of attempts.
              retries = -1; //restart the attempt count for the new location
              break;
									
            default:
              // Any other status, success or error, is final. The counter is pushed to the limit
              // so the loop ends with conn still open, leaving run to read the body.
              retries = PARAM_BR_HTTPCONNECTION_MAX_CONNECT_RETRIES;
              break;
            }
          }

        catch (Exception e){
          // Any failure, including one from setPostHeaders or from the write, closes the
          // connection and sets cancelled, so there is no further attempt even if attempts remain.
          closeConnection();
          }

        retries++;
        }
      }
    }
	
  @Override
  public void run(){
    // Holds each read result. In the unknown-length branch it holds one byte value from 0 to 255,
    // or -1 at end of stream.
    int byte_read = 0;
    
    // Blocks this worker thread until a response code is read or the attempts run out. conn is
    // non-null afterwards only if a final response, not a redirect, arrived.
    openConnection();
    // Another thread's closeConnection nulls the field; this copy keeps the worker off null.
    HttpConnection conn = this.conn;
		
    // A null conn here means the open failed or the request was cancelled. In that case nothing is
    // read.
    if (conn != null){
      try{
        // If opening the input stream fails, the exception is ignored and response_stream keeps
        // its old value, which is null on a new object, so nothing is read.
        response_stream = conn.openDataInputStream();
        }
      
      catch(IOException ioe){
        }
      
      if (response_stream != null){
        // getLength returns a long, with -1 for an unknown length. The cast keeps -1, and any
        // positive value up to the cap fits in an int.
        response_length = (int)conn.getLength();
        int max_response_length = PARAM_BR_MEMORY_MAX_KB * 1024;
        
        try{
          // A declared body larger than 204,800 bytes is not read at all: cancelled is set and
          // response_data stays unallocated.
          if (response_length > max_response_length){
            cancelled = true;
            }
          else if (response_length > 0){
            // Exact-size buffer: each read fills it from response_data_read onward and asks only
            // for the bytes still missing. A 3000-byte body might arrive as 1024, 1024 and 952.
            response_data = new byte[response_length];
            response_being_received = true;

            do{
              // The lock is on the array, which this branch never replaces, so the same monitor
              // guards every chunk.
              synchronized (response_data){
                byte_read = response_stream.read(response_data, response_data_read, response_length - response_data_read);
                
                // A result of -1 or 0 before the declared length is reached ends the loop by
                // setting cancelled, so a short body leaves response_data_read below
                // response_length.
                if (byte_read > 0){
                  response_data_read += byte_read;
                  }
                else{
                  cancelled = true;
                  }
                }
              }
            while (response_data_read < response_length &&  !cancelled);
            }
          else{
            // Taken when the length is unknown (-1) or 0. Bytes are read one at a time into a
            // buffer that grows in 1024-byte steps.
            response_data = new byte[1024];
            response_being_received = true;

            while (true){
              byte_read = response_stream.read();
              // read() returns -1 at end of stream; a byte of value 0 is data.
              if (byte_read < 0 || cancelled){
                break;
                }

              // The monitor is whichever array response_data refers to on entry. Once a growth
              // step replaces it, the next byte locks the new array.
              synchronized (response_data){
                // The buffer grows only when full, and its length is always a multiple of 1024, so
                // it fills at 1024, 2048 and so on up to 204,800. At that point the cap check sets
                // cancelled and the byte just read is dropped, so at most 204,800 bytes are kept.
                if (response_data_read >= response_data.length){
                  if (response_data_read >= max_response_length){
                    cancelled = true;
                    break;
                    }
                  byte[] new_buffer = new byte[response_data_read + 1024];
                  // Each growth step copies the whole old buffer into one that is 1024 bytes
                  // longer.
                  System.arraycopy(response_data, 0, new_buffer, 0, response_data.length);
                  response_data = new_buffer;
                  }
								
                // The cast keeps the low 8 bits, so a read value of 255 is stored as -1 in the
                // byte array.
                response_data[response_data_read++] = (byte)byte_read;
                }              
              }
            }
          }
				
        catch(IOException ioe){
          }

        // The stream is closed whether reading finished, stopped early or threw; a failure to
        // close is ignored.
        try{
          response_stream.close();
          }
        catch(IOException ioe){
          }
        }
      }

    // Runs on every path, including when openConnection left conn null, and leaves cancelled true
    // and conn null.
    killThread();
    }
  }
