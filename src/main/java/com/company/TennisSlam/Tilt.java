package com.company.TennisSlam;

import android.hardware.SensorListener;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

/**
 * Game canvas for Tennis Slam. This section declares the class's constants, covering announcements,
 * difficulty, drawing transforms, menus, court geometry, screen sizes and other game settings.
 */
public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener {

   /*--------------------------------------------------------*/
   /*-- Compile Options                                    ---*/
   /*--------------------------------------------------------*/
   public static final boolean PARAM_BR_CORE_DEBUG_TO_ARRAY = false;
   public static final boolean  NEED_TO_RENDER_SOFTKEYS             = true;
   
   /*--------------------------------------------------------*/
   /*-- Buffer Sizes                                       ---*/
   /*--------------------------------------------------------*/
   public static final int PARAM_BR_CORE_DEBUG_ARRAY_SIZE = 10;

   
   /*--------------------------------------------------------*/
   /*-- General                                            ---*/
   /*--------------------------------------------------------*/
   //-- TARGET LANGUAGE --/
   public static final int ENGLISH         = 0;
   public static final int FRENCH          = 1;
   public static final int GERMAN          = 2;
   public static final int JAPANESE        = 4;
   public static final int ITALIAN         = 5;
   //---
   
   // -- APPSTATUSFLAGS ------------------------------------------------------------
   public static final int APPSTATUSFLAG_PAUSED                  	= 0x0001;
   public static final int APPSTATUSFLAG_INTERRUPTED_BY_UNKNOWN   	= 0x0010;
   
   // -- GAMESTATE ------------------------------------------------------------
   public static final int GAMESTATE_INIT_BEDROCK          	= 0;    
   public static final int GAMESTATE_LOADING_APP            	= 1;
   public static final int GAMESTATE_MENU                  	= 2;
   public static final int GAMESTATE_INGAME                	= 3;
   public static final int GAMESTATE_RESUME_GAME            	= 4;
   /**
    * This flag sits far above the small state numbers 0-4, so it can be ORed onto a state and
    * masked off again without changing the state value.
    */
   public static final int GAMESTATEFLAG_LOADING             	= 0x10000000;
   
   //- DRAWIMAGETRANSFORM FLAGS
   public static final int DRAWIMAGETRANSFORM_NONE          	= 0;
   public static final int DRAWIMAGETRANSFORM_ROTCCW90      	= 3;
   public static final int DRAWIMAGETRANSFORM_ROTCCW180    	= 2;
   public static final int DRAWIMAGETRANSFORM_ROTCCW270     	= 1;
   public static final int DRAWIMAGETRANSFORM_HMIRROR      	= 4;
   public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCCW270 = 7;
   public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCCW180 = 6;
   public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCCW90  = 5;
   public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCW90   = 7;
   public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCW180  = 6;
   public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCW270  = 5;
   
   public static final int DRAWIMAGETRANSFORM_ROTCW270      	= 3;
   public static final int DRAWIMAGETRANSFORM_ROTCW180     	= 2;
   public static final int DRAWIMAGETRANSFORM_ROTCW90          = 1;
   public static final int DRAWIMAGETRANSFORM_VFLIP         	= 6;
   public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCCW90 	= 7;
   public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCW90 	= 5;
   public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCCW180 	= 4;
   public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCW180 	= 4;
   public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCCW270 	= 5;
   public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCW270 	= 7;
   public static final int DRAWIMAGETRANSFORM_ROTCCW270_VFLIP	= 7;
   public static final int DRAWIMAGETRANSFORM_ROTCCW270_HMIRROR = 5;
   public static final int DRAWIMAGETRANSFORM_ROTCW270_VFLIP 	= 5;
   public static final int DRAWIMAGETRANSFORM_ROTCW270_HMIRROR	= 7;
   public static final int DRAWIMAGETRANSFORM_ROTCW90_VFLIP 	= 7;
   public static final int DRAWIMAGETRANSFORM_ROTCW90_HMIRROR  = 5;
   public static final int DRAWIMAGETRANSFORM_ROTCCW180_VFLIP 	= 4;
   public static final int DRAWIMAGETRANSFORM_ROTCCW90_VFLIP  	= 5;
   public static final int DRAWIMAGETRANSFORM_ROTCCW180_HMIRROR= 6;
   public static final int DRAWIMAGETRANSFORM_ROTCCW90_HMIRROR = 7;
   public static final int DRAWIMAGETRANSFORM_ROTCW180_VFLIP 	= 4;
   public static final int DRAWIMAGETRANSFORM_ROTCW180_HMIRROR = 6;
   
   //- LOADIMAGETRANSFORM FLAGS
   public static final int LOADIMAGETRANSFORM_NONE          	= 1;
   public static final int LOADIMAGETRANSFORM_ROTCCW90      	= 8;
   public static final int LOADIMAGETRANSFORM_ROTCCW180    	= 4;
   public static final int LOADIMAGETRANSFORM_ROTCCW270     	= 2;
   public static final int LOADIMAGETRANSFORM_HMIRROR      	= 16;
   public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCCW270 = 128;
   public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCCW180 = 64;
   public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCCW90  = 32;
   public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCW90   = 128;
   public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCW180  = 64;
   public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCW270  = 32;
   
   public static final int LOADIMAGETRANSFORM_ROTCW270      	= 8;
   public static final int LOADIMAGETRANSFORM_ROTCW180     	= 4;
   public static final int LOADIMAGETRANSFORM_ROTCW90          = 2;
   public static final int LOADIMAGETRANSFORM_VFLIP         	= 64;
   public static final int LOADIMAGETRANSFORM_VFLIP_ROTCCW90 	= 128;
   public static final int LOADIMAGETRANSFORM_VFLIP_ROTCW90 	= 32;
   public static final int LOADIMAGETRANSFORM_VFLIP_ROTCCW180 	= 16;
   public static final int LOADIMAGETRANSFORM_VFLIP_ROTCW180 	= 16;
   public static final int LOADIMAGETRANSFORM_VFLIP_ROTCCW270 	= 32;
   public static final int LOADIMAGETRANSFORM_VFLIP_ROTCW270 	= 128;
   public static final int LOADIMAGETRANSFORM_ROTCCW270_VFLIP	= 128;
   public static final int LOADIMAGETRANSFORM_ROTCCW270_HMIRROR = 32;
   public static final int LOADIMAGETRANSFORM_ROTCW270_VFLIP 	= 32;
   public static final int LOADIMAGETRANSFORM_ROTCW270_HMIRROR	= 128;
   public static final int LOADIMAGETRANSFORM_ROTCW90_VFLIP 	= 128;
   public static final int LOADIMAGETRANSFORM_ROTCW90_HMIRROR  = 32;
   public static final int LOADIMAGETRANSFORM_ROTCCW180_VFLIP 	= 16;
   public static final int LOADIMAGETRANSFORM_ROTCCW90_VFLIP  	= 32;
   public static final int LOADIMAGETRANSFORM_ROTCCW180_HMIRROR= 64;
   public static final int LOADIMAGETRANSFORM_ROTCCW90_HMIRROR = 128;
   public static final int LOADIMAGETRANSFORM_ROTCW180_VFLIP 	= 16;
   public static final int LOADIMAGETRANSFORM_ROTCW180_HMIRROR = 64;
   
   /**
    * Each key has its own bit, so several pressed keys can be held in one int. Digits use bits
    * 0-12, directions and fire use bits 16-20, and softkeys use bits 24-25. A new key must take an
    * unused bit.
    */
   public static final int KEYFLAG_0                    	= 0x00000001;
   public static final int KEYFLAG_1                    	= 0x00000002;
   public static final int KEYFLAG_2                    	= 0x00000004;
   public static final int KEYFLAG_3                    	= 0x00000008;
   public static final int KEYFLAG_4                    	= 0x00000010;
   public static final int KEYFLAG_5                    	= 0x00000020;
   public static final int KEYFLAG_6                    	= 0x00000040;
   public static final int KEYFLAG_7                    	= 0x00000080;
   public static final int KEYFLAG_8                    	= 0x00000100;
   public static final int KEYFLAG_9                    	= 0x00000200;
   public static final int KEYFLAG_HASH                 	= 0x00000400;
   public static final int KEYFLAG_STAR             		= 0x00000800;
   public static final int KEYFLAG_DELETE            		= 0x00001000;
   public static final int KEYFLAG_LEFT             		= 0x00010000;
   public static final int KEYFLAG_RIGHT            		= 0x00020000;
   public static final int KEYFLAG_UP               		= 0x00040000;
   public static final int KEYFLAG_DOWN             		= 0x00080000;
   public static final int KEYFLAG_FIRE             		= 0x00100000;
   public static final int KEYFLAG_SOFTKEYFWRD       		= 0x01000000;
   public static final int KEYFLAG_SOFTKEYBACK      		= 0x02000000;
   
   /**
    * 50 ms per update equals 1000 / PARAM_BR_CORE_FRAMERATE (20). The two values must be changed
    * together.
    */
   public static final int MS_PER_UPDATE = 50;
   
   /**
    * The menu types are small ids, not bit flags, so they cannot be combined.
    */
   public static final int MENUTYPE_DEFAULT			= 0x0000;
   public static final int MENUTYPE_MAIN            	= 0x0001;
   public static final int MENUTYPE_NEW_GAME        	= 0x0002;
   public static final int MENUTYPE_SETTINGS        	= 0x0003;
   public static final int MENUTYPE_HELP      		  	= 0x0004;
   
   //--- misc. paint flags
   public static final int IMAGEFORMAT_RAWPNG  		  				= 0;
   public static final int IMAGEFORMAT_RAWPNG_NOPALETTE 			= 1;
   public static final int IMAGEFORMAT_ENCODEDPIXELDATA_NOPALETTE  	= 2;
   public static final int IMAGEFORMAT_NONRLE_ENCODED      			= IMAGEFORMAT_RAWPNG_NOPALETTE;
   public static final int IMAGEFORMAT_RLE_ENCODED        				= IMAGEFORMAT_RAWPNG;
   /**
    * This flag lies above the format codes 0-2, so it can be ORed onto any of them. The two
    * encoding aliases share values with the raw PNG codes, so each pair cannot be told apart.
    */
   public static final int IMAGEFORMAT_CONTAINSCELLINFO      			= 0x80;
   
   
   /*----------------*/
   
   public static final int OPTION_SOUND	        = 0x0000;
   public static final int OPTION_VIBRATION        = 0x0001;
   public static final int OPTION_JOYSTICK1        = 0x0002;
   public static final int OPTION_JOYSTICK2        = 0x0003;
   public static final int OPTION_TILT             = 0x0004;
   /*---*/
   
   public static final int OPTION_TOP              = 0x0001;
   public static final int OPTION_MIDDLE           = 0x0002;
   public static final int OPTION_BOTTOM           = 0x0003;
   
   
   /*----------------*/
   
   public static final int NUM_MENU_HEADER_FIELDS		= 3;
   public static final int MENU_HEADER_TEXTID       	= 1;
   public static final int MENU_HEADER_SPLITCACHEID 	= 2;
   
   public static final int NUM_MENU_SOFTKEY_FIELDS		= 4;
   public static final int MENU_SOFTKEY_TEXTID      	= 1;
   public static final int MENU_SOFTKEY_FWRD			= 2;
   public static final int MENU_SOFTKEY_ACTION       	= 3;
   //sub-classification
   public static final int MENU_SOFTKEY_FWRD_VALUE_BACK		= 0;
   public static final int MENU_SOFTKEY_FWRD_VALUE_FWRD		= 1;
   
   public static final int NUM_MENU_BUTTON_FIELDS			= 4;
   
   public static final int NUM_MENU_TEXT_FIELDS			= 3;
   public static final int MENU_TEXT_TEXTID       			= 1;
   /**
    * Text items reuse the header's split-cache field position.
    */
   public static final int MENU_TEXT_SPLITCACHEID			= MENU_HEADER_SPLITCACHEID;
   
   /**
    * Field 0 of every menu item holds the packed type/flags/size word. The per-type field indices
    * below therefore start at 1, and each NUM_*_FIELDS count includes this field.
    */
   public static final int MENU_ITEM_TYPE_SIZE_FLAGS		= 0;
   /**
    * The item types occupy only the top byte, so one type ORs cleanly with the flag and size
    * fields. SOFTKEY is zero, so a word with an empty type byte reads as a softkey.
    */
   public static final int MENU_ITEMTYPE_HEADER            	= 0x01000000;
   public static final int MENU_ITEMTYPE_SOFTKEY				= 0x00000000;
   public static final int MENU_ITEMTYPE_BUTTON				= 0x03000000;
   public static final int MENU_ITEMTYPE_TEXT					= 0x02000000;
   public static final int MENU_ITEMTYPEFLAGS_SELECTABLE		= 0x00000100;
   
   //MENU_ITEM_SET_ITEM_TEXT_FLAGS
   public static final int MENU_ITEM_TFS_TYPE_MASK				= 0xFF000000;
   public static final int MENU_ITEM_TFS_FLAGS_MASK			= 0x00FFFF00;
   public static final int MENU_ITEM_TFS_SIZE_MASK				= 0x000000FF;
   
   //---
   public static final int MENU_DEFINITION_NUMITEMS			= 0;
   public static final int MENU_DEFINITION_PREVIOUS_MENU_ITEM	= 1;
   public static final int MENU_DEFINITION_TYPE            	= 2;
   public static final int NUM_MENU_DEFINITION_FIELDS			= 3;
   
   //---
   public static final int MENU_BUTTON_TEXTID	= 1;
   public static final int MENU_BUTTON_SPLITCACHEID = 2;
   public static final int MENU_BUTTON_ACTION  = 3;
   
   
   //--- flags for use with the menu structure: type in the high word, subtype in the low word
   public static final int MENU_ACTION_TYPE              		= 0xFFFF0000; 
   public static final int MENU_ACTION_SUBTYPE       			= 0x0000FFFF;
   
   public static final int MENU_ACTION_SELECT             		= 0x00020000;
   public static final int MENU_ACTION_DISABLE_OPTION			= 0x00070000;
   public static final int MENU_ACTION_ENABLE_OPTION			= 0x00060000;
   public static final int MENU_ACTION_CHANGE_OPTION			= 0x00050000;
   public static final int MENU_ACTION_BACK	  				= 0x00030000;

   public static final int MENU_ACTION_CHANGE_GAMESTATE_TO		= 0x00110000;
   public static final int MENU_ACTION_START_PRACTICE			= 0x00090000;
   public static final int MENU_ACTION_GOTO_MENU				= 0x00010000;
   
   public static final int MENU_ACTION_QUIT					= 0x00040000;
   
   public static final int MENU_ACTION_CUSTOMISE_OPTION		= 0x00080000;
   public static final int MENU_ACTION_CHANGE_LANGUAGE			= 0x00120000;	
   
   public static final int MENU_ACTION_RESUME_GAME				= 0x00140000;
   
   //--- players and sides
   public static final int NUM_PLAYERS  						= 0x00000002;
   public static final int NUM_PLAYER_STATES					= 0x00000008;
   public static final int NUM_SIDES							= 0x00000002;
   
   /*--------------------------------------------------------*/
   /*-- IMAGE/IMAGE FORMATTING DB + ANIMATION STUFF        ---*/
   /*--------------------------------------------------------*/
   public static final int IMAGEDIMENSION_WIDTH              = 0;
   public static final int IMAGEDIMENSION_HEIGHT          	  = 1;
   public static final int IMAGEDIMENSION_NUM_CELLS_WIDE     = 2;
   public static final int IMAGEDIMENSION_NUM_CELLS_HIGH     = 3;   
   public static final int IMAGEDIMENSION_CELL_WIDTH         = 4;
   public static final int IMAGEDIMENSION_CELL_HEIGHT        = 5;
   public static final int IMAGEDIMENSION_CELL_CROPPED_WIDTH  = 6;
   public static final int IMAGEDIMENSION_CELL_CROPPED_HEIGHT = 7;
   public static final int IMAGEDIMENSION_CELL_CROPPED_TL_X   = 8;   
   public static final int IMAGEDIMENSION_CELL_CROPPED_TL_Y   = 9;
   
   /**
    * Each block-pack mapping entry is BLOCKPACKPMAPPING_LENGTH ints long. Only the first two slots
    * have names here.
    */
   public static final int BLOCKPACKPMAPPING_PACKID          = 0;
   public static final int BLOCKPACKPMAPPING_INDEX           = 1;
   public static final int BLOCKPACKPMAPPING_LENGTH          = 5;
   
   public static final int DUST_FRAME						 = 2;
   public static final int DUST_DATA_SIZE					 = 3;
   
   //---
   public static final int   ANNOUNCEMENT_NONE				 = 0;
   public static final int   ANNOUNCEMENT_GREAT_SHOT 		 = 1;
   public static final int   ANNOUNCEMENT_MEGA_RALLY		 = 2;
   public static final int	  ANNOUNCEMENT_ACE 				 = 3;
   public static final int	  ANNOUNCEMENT_STREAKER_RUN		 = 4;
   public static final int   ANNOUNCEMENT_YOU_WIN 			 = 5;
   public static final int   ANNOUNCEMENT_YOU_LOSE 		 = 6;
   /**
    * The durations that follow use the same time unit as the game update. Only GAME_NUMBER has a
    * shorter display time than the others.
    */
   public static final int	  ANNOUNCEMENT_GAME_NUMBER		 = 7;
   public static final int   ANNOUNCEMENT_TIME_GAME_NUMBER	 = 30;
   public static final int   ANNOUNCEMENT_TIME_YOU_LOSE 		 = 60;
   public static final int   ANNOUNCEMENT_TIME_YOU_WIN 		 = 60;
   public static final int	  ANNOUNCEMENT_TIME_ACE 			 = 60;
   public static final int   ANNOUNCEMENT_TIME_MEGA_RALLY 		 = 60;
   public static final int   ANNOUNCEMENT_TIME_GREAT_SHOT 		 = 60;
   public static final int   GAME_NUMBER_MOVEMENT_RATE			= 30;
   
   //----------------------
   
   public static final int HUMAN								= 0;
   public static final int CPU     							= 1;
   
   public static final boolean CHEATS_ENABLED					= false;
   
   /*--------------------------------------------------------*/
   /*-- Match settings                                     ---*/
   /*--------------------------------------------------------*/
   public static final int BEST_OF_THREE                     = 1;
   public static final int BEST_OF_FIVE                      = 2;
   
   public static final int DIFFICULTY_EASY                   = 1;
   public static final int DIFFICULTY_NORMAL                 = 2;
   public static final int DIFFICULTY_HARD                   = 3;
   
   /**
    * Score awards grow with the size of what was won: shot, point, game, set.
    */
   public static final int GRAND_SLAM_SHOT_POINTS            = 50;
   public static final int GRAND_SLAM_POINT_POINTS           = 500;
   public static final int GRAND_SLAM_GAME_POINTS            = 1000;
   public static final int GRAND_SLAM_SET_POINTS             = 2000;
   
   /**
    * A rally needs at least this many hits before the mega rally announcement applies.
    */
   public static final int MIN_MEGA_RALLY_HITS               = 11;
   
   /*--------------------------------------------------------*/
   /*-- Ball and player physics                            ---*/
   /*--------------------------------------------------------*/
   public static final int FPI                               = 3217;
   public static final int ACE_BONUS_SPEED                   = 2500;
   public static final int INITIAL_BALL_SPEED                = 2500;
   public static final int INITIAL_BALL_Z                    = 650;
   public static final int OPTIMAL_SERVICE_HEIGHT            = 6820;
   public static final int HUMAN_Y_FUDGE_FACTOR16            = 1024;
   public static final int MAX_PLAYER_SPEED                  = 600;
   public static final int MAX_TICKS_FOR_CPU_TO_WAIT_TO_SERVE = 40;
   
   //-- court geometry in internal units
   public static final int INTERN_CENTER_MARK                = 0;
   public static final int INTERN_CENTER_TARGET              = 0;
   public static final int INTERN_COURT_LENGTH               = 65534;
   public static final int INTERN_COURT_WIDTH                = 30244;
   /**
    * This is 840 units short of the negated human baseline (32767), so the two ends are not
    * symmetric.
    */
   public static final int INTERN_CPU_BASELINE               = -31927;
   public static final int INTERN_CPU_FORECOURT              = -17644;
   public static final int INTERN_DIVE_RANGE_X               = 9100;
   public static final int INTERN_FRONT_PLAYER_LEFT_TARGET   = -9000;
   public static final int INTERN_FRONT_PLAYER_RIGHT_TARGET  = 9000;
   public static final int INTERN_GRAVITY                    = 42;
   /**
    * 32767 is the largest positive 16-bit signed value.
    */
   public static final int INTERN_HUMAN_BASELINE             = 32767;
   public static final int INTERN_HUMAN_FORECOURT            = 17644;
   /**
    * The alley, singles and target lines come in +/- pairs of equal magnitude. A change to one
    * side must be mirrored on the other.
    */
   public static final int INTERN_LEFT_ALLEY                 = -15122;
   public static final int INTERN_LEFT_SINGLES               = -11343;
   public static final int INTERN_LEFT_TARGET                = -3781;
   public static final int INTERN_MAX_CPU_SHOT_WIDTH         = 22686;
   public static final int INTERN_NET                        = 0;
   public static final int INTERN_NET_HEIGHT                 = 2521;
   public static final int INTERN_PLAYER_AREA_COVERAGE_X     = 7506;
   public static final int INTERN_PLAYER_AREA_COVERAGE_Y     = 6002;
   public static final int INTERN_RIGHT_ALLEY                = 15122;
   public static final int INTERN_RIGHT_SINGLES              = 11343;
   public static final int INTERN_RIGHT_TARGET               = 3781;
   public static final int INTERN_SERVE_OFFSET               = 2800;
   public static final int INTERN_SWING_RANGE_X              = 3526;
   public static final int INTERN_WALKING_RANGE              = 3562;
   
   /*--------------------------------------------------------*/
   /*-- Params                                             ---*/
   /*--------------------------------------------------------*/
   public static final int PARAM_ACE_BALL_FRAMES             = 3;
   public static final int PARAM_BACKCOURT_SPACER            = 13;
   public static final int PARAM_BALL_FRAMES                 = 3;
   public static final int PARAM_BALL_HIT_FRAMES             = 5;
   
   /**
    * Build switches: only the APIs marked true may be referenced by code compiled with these
    * settings.
    */
   public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR184_M3G = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR239_OPENGLES11 = true;
   public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR297_OPENGLES20 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_3D_MASCOTCAPSULE = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_ADVANCED_MULTIMEDIA_JSR234 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_BLUETOOTH_JSR82 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_CLDC_JSR139_11 = true;
   public static final boolean PARAM_BR_API_ACCESSIBLE_CLDC_JSR30_10 = true;
   public static final boolean PARAM_BR_API_ACCESSIBLE_FILE_ACCESS_JSR75 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_INTERNATIONALIZATION_JSR238 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_LOCATION_JSR179 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR118_20 = true;
   public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR271_30 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR37_10 = true;
   public static final boolean PARAM_BR_API_ACCESSIBLE_NOKIA_UI = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_PIM_JSR75 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SENSORS_JSR256 = true;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SESSION_INITIATION_JSR180 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_JSR135 = true;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_LG_MMPP = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_NOKIA_UI = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_SAMSUNG = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_VSCL10 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_VSCL20 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SVG_JSR226_10 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_SVG_JSR287_20 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_TELEPHONY_JSR253 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_WIRELESSMESSAGING_JSR120_10 = false;
   public static final boolean PARAM_BR_API_ACCESSIBLE_WIRELESSMESSAGING_JSR205_20 = false;
   
   public static final boolean PARAM_BR_BASE_CALL_SERVICEPAINTS = true;
   public static final boolean PARAM_BR_BASE_GAMECANVAS_CALL_SETFULLSCREENMODE = true;
   public static final boolean PARAM_BR_BASE_GAMECANVAS_USE_FLUSHGRAPHICS = false;
   /**
    * The base screen is 320x480 in portrait.
    */
   public static final int PARAM_BR_BASE_SCREEN_HEIGHT = 480;
   public static final int PARAM_BR_BASE_SCREEN_WIDTH = 320;
   
   /**
    * -1 marks a cheat slot as unassigned. The CHEATS_ENABLED flag above is false.
    */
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
   public static final int PARAM_BR_CORE_DEBUGFLAGS_TO_DISPLAY = 0;
   public static final int PARAM_BR_CORE_FRAMERATE = 20;
   	
}
