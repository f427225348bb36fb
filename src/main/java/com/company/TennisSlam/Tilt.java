package com.company.TennisSlam;

import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.ToneControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Game canvas for Tennis Slam. It declares the game's constants, covering announcements,
 * difficulty, drawing transforms, menus, court geometry, screen sizes and other game settings.
 *
 * Apart from the interfaces it declares, this class holds the tuning constants, resource ids and
 * flag bits shared across the game. Changing a resource id here means changing the resource pack
 * order to match.
 *
 * Holds the game's resource ids and flag values as one flat table of int constants. Every id
 * shares one numbering space, so a new id must not reuse a number already taken here.
 *
 * Game canvas that drives a fixed 50 ms update loop on its own thread, latches key and pointer
 * input between ticks, manages up to six sound channels, and draws text with either system or
 * bitmap fonts.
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

	public static final int SPEED_INCREASE_FACTOR = 50;

	// manual resource ids
	public static final int RESID_FRAMES_PER_ANIMATION = 323; 
	public static final int RESID_BALL_IMAGE=324;
	/**
	 * (-1) lies outside the non-negative range that every other id here uses, so these sound
	 * entries can be told apart from real resources.
	 */
	public static final int RESID_BALL_BOUNCE=(-1);
	public static final int RESID_STREAKER_BOUNCE=(-1);
	public static final int RESID_FAST_SERVE=(-1);
	public static final int RESID_SERVE=(-1);
	public static final int RESID_MISSED_SHOT=(-1);
	public static final int RESID_RETURN=(-1);
	public static final int RESID_GAME_WON_IMAGE =325;
	public static final int RESID_BUTTON_CLICK=(-1);
	
	// touchscreen actions
	public static final int TOUCHSCREEN_ACTION_SUBTYPE=0xffffff00;
	
	/**
	 * Action codes run consecutively from 1 to 0x0b. None of them uses 0.
	 */
	public static final int TOUCHSCREEN_ACTION_FIRE=0x00000001;
	public static final int TOUCHSCREEN_ACTION_MENU=0x00000002;
	public static final int TOUCHSCREEN_ACTION_RESUME=0x00000003;
	public static final int TOUCHSCREEN_ACTION_NEW=0x00000004;
	public static final int TOUCHSCREEN_ACTION_SETTINGS=0x00000005;
	public static final int TOUCHSCREEN_ACTION_HELP=0x00000006;
	public static final int TOUCHSCREEN_ACTION_START=0x00000007;
	public static final int TOUCHSCREEN_ACTION_LANGUAGE=0x00000008;
	public static final int TOUCHSCREEN_ACTION_EASTER=0x00000009;
	public static final int TOUCHSCREEN_ACTION_SOUND_TOGGLE=0x0000000a;
	public static final int TOUCHSCREEN_ACTION_TILT_TOGGLE=0x0000000b;

	
	// simple graphical resources
	public static final int RESID_SOFTKEY_SYMBOLS = 5;
	public static final int RESID_SOFTKEY_SYMBOLS_PALETTE = 6;
	public static final int RESID_SOFTKEY_BACKGROUND = 7;

	/*
	 * Menu Resources
	 */
	public static final int RESID_MENU_BACKGROUND=8;
	/**
	 * The sound, tilt and tick ids are 129 to 131, just after the language ids 123 to 128.
	 */
	public static final int RESID_SOUND=129;
	public static final int RESID_TILT=130;
	public static final int RESID_TICK=131;
	public static final int RESID_BY_FINBLADE_DE=134;
	/**
	 * The language variants run in numeric order base, FR, DE, ES, JP, IT, here 132 to 137. The
	 * declarations below list them in another order, but only the numbers count.
	 */
	public static final int RESID_BY_FINBLADE=132;
	public static final int RESID_BY_FINBLADE_FR=133;
	public static final int RESID_BY_FINBLADE_JP=136;
	public static final int RESID_BY_FINBLADE_ES=135;
	public static final int RESID_BY_FINBLADE_IT=137;
	
	
	/**
	 * Each menu item's selected ids sit six above its normal ids. For example, main menu normal
	 * runs 9 to 14 and selected runs 15 to 20.
	 */
	public static final int RESID_MAIN_MENU_SELECTED=15;
	public static final int RESID_MAIN_MENU_SELECTED_DE=17;
	public static final int RESID_MAIN_MENU_SELECTED_FR=16;
	public static final int RESID_MAIN_MENU_SELECTED_JP=19;
	public static final int RESID_MAIN_MENU_SELECTED_ES=18;
	public static final int RESID_MAIN_MENU_SELECTED_IT=20;
	public static final int RESID_MAIN_MENU_NORMAL=9;
	public static final int RESID_MAIN_MENU_NORMAL_DE=11;
	public static final int RESID_MAIN_MENU_NORMAL_FR=10;
	public static final int RESID_MAIN_MENU_NORMAL_JP=13;
	public static final int RESID_MAIN_MENU_NORMAL_ES=12;
	public static final int RESID_MAIN_MENU_NORMAL_IT=14;
    
    public static final int RESID_RESUME_SELECTED=27;
	public static final int RESID_RESUME_SELECTED_DE=29;
	public static final int RESID_RESUME_SELECTED_FR=28;
	public static final int RESID_RESUME_SELECTED_JP=31;
	public static final int RESID_RESUME_SELECTED_ES=30;
	public static final int RESID_RESUME_SELECTED_IT=32;
	public static final int RESID_RESUME_NORMAL=21;
	public static final int RESID_RESUME_NORMAL_DE=23;
	public static final int RESID_RESUME_NORMAL_FR=22;
	public static final int RESID_RESUME_NORMAL_JP=25;
	public static final int RESID_RESUME_NORMAL_ES=24;
	public static final int RESID_RESUME_NORMAL_IT=26;
	/**
	 * The blanked set 33 to 38 follows the selected set and uses the same language order.
	 */
	public static final int RESID_RESUME_BLANKED=33;
	public static final int RESID_RESUME_BLANKED_DE=35;
	public static final int RESID_RESUME_BLANKED_FR=34;
	public static final int RESID_RESUME_BLANKED_JP=37;
	public static final int RESID_RESUME_BLANKED_ES=36;
	public static final int RESID_RESUME_BLANKED_IT=38;
	
	/**
	 * In this group the normal ids (39 to 44) come before the selected ids (45 to 50), and
	 * selected is again normal plus 6.
	 */
	public static final int RESID_NEW_GAME_SELECTED=45;
	public static final int RESID_NEW_GAME_SELECTED_DE=47;
	public static final int RESID_NEW_GAME_SELECTED_FR=46;
	public static final int RESID_NEW_GAME_SELECTED_JP=49;
	public static final int RESID_NEW_GAME_SELECTED_ES=48;
	public static final int RESID_NEW_GAME_SELECTED_IT=50;
	public static final int RESID_NEW_GAME_NORMAL=39;
	public static final int RESID_NEW_GAME_NORMAL_DE=41;
	public static final int RESID_NEW_GAME_NORMAL_FR=40;
	public static final int RESID_NEW_GAME_NORMAL_JP=43;
	public static final int RESID_NEW_GAME_NORMAL_ES=42;
	public static final int RESID_NEW_GAME_NORMAL_IT=44;
	
	public static final int RESID_SETTINGS_SELECTED=57;
	public static final int RESID_SETTINGS_SELECTED_DE=59;
	public static final int RESID_SETTINGS_SELECTED_FR=58;
	public static final int RESID_SETTINGS_SELECTED_JP=61;
	public static final int RESID_SETTINGS_SELECTED_ES=60;
	public static final int RESID_SETTINGS_SELECTED_IT=62;
	public static final int RESID_SETTINGS_NORMAL=51;
	public static final int RESID_SETTINGS_NORMAL_DE=53;
	public static final int RESID_SETTINGS_NORMAL_FR=52;
	public static final int RESID_SETTINGS_NORMAL_JP=55;
	public static final int RESID_SETTINGS_NORMAL_ES=54;
	public static final int RESID_SETTINGS_NORMAL_IT=56;
	
	public static final int RESID_SINGLE_GAME_SELECTED=93;
	public static final int RESID_SINGLE_GAME_SELECTED_DE=95;
	public static final int RESID_SINGLE_GAME_SELECTED_FR=94;
	public static final int RESID_SINGLE_GAME_SELECTED_JP=97;
	public static final int RESID_SINGLE_GAME_SELECTED_ES=96;
	public static final int RESID_SINGLE_GAME_SELECTED_IT=98;
	public static final int RESID_SINGLE_GAME_NORMAL=87;
	public static final int RESID_SINGLE_GAME_NORMAL_DE=89;
	public static final int RESID_SINGLE_GAME_NORMAL_FR=88;
	public static final int RESID_SINGLE_GAME_NORMAL_JP=91;
	public static final int RESID_SINGLE_GAME_NORMAL_ES=90;
	public static final int RESID_SINGLE_GAME_NORMAL_IT=92;
	
	public static final int RESID_THREE_GAME_SELECTED=105;
	public static final int RESID_THREE_GAME_SELECTED_DE=107;
	public static final int RESID_THREE_GAME_SELECTED_FR=106;
	/**
	 * This group uses the name _JS for the slot that other groups call _JP. The numbers follow the
	 * same order, so 109 is the fourth language after the base of 105.
	 */
	public static final int RESID_THREE_GAME_SELECTED_JS=109;
	public static final int RESID_THREE_GAME_SELECTED_ES=108;
	public static final int RESID_THREE_GAME_SELECTED_IT=110;
	public static final int RESID_THREE_GAME_NORMAL=99;
	public static final int RESID_THREE_GAME_NORMAL_DE=101;
	public static final int RESID_THREE_GAME_NORMAL_FR=100;
	public static final int RESID_THREE_GAME_NORMAL_JS=103;
	public static final int RESID_THREE_GAME_NORMAL_ES=102;
	public static final int RESID_THREE_GAME_NORMAL_IT=104;
	
	public static final int RESID_FIVE_GAME_SELECTED=117;
	public static final int RESID_FIVE_GAME_SELECTED_DE=119;
	public static final int RESID_FIVE_GAME_SELECTED_FR=118;
	public static final int RESID_FIVE_GAME_SELECTED_JS=121;
	public static final int RESID_FIVE_GAME_SELECTED_ES=120;
	public static final int RESID_FIVE_GAME_SELECTED_IT=122;
	public static final int RESID_FIVE_GAME_NORMAL=111;
	public static final int RESID_FIVE_GAME_NORMAL_DE=113;
	public static final int RESID_FIVE_GAME_NORMAL_FR=112;
	public static final int RESID_FIVE_GAME_NORMAL_JS=115;
	public static final int RESID_FIVE_GAME_NORMAL_ES=114;
	public static final int RESID_FIVE_GAME_NORMAL_IT=116;

	// languages
	public static final int RESID_JP=127;
	public static final int RESID_ES=126;
	public static final int RESID_DE=125;
	public static final int RESID_FR=124;
	public static final int RESID_EN=123;
	public static final int RESID_IT=128;
	
	public static final int RESID_COURT_IMAGE = 339;
	
	public static final int RESID_MAIN_MENU=370;
	
	
	// court images
	public static final int RESID_COURT_IMAGE_HARD = 341;
	/**
	 * The court ids run base 339, medium 340, hard 341, in the same order as the swing button ids
	 * 329 to 331.
	 */
	public static final int RESID_COURT_IMAGE_MEDIUM = 340;
	
	/**
	 * Game ids step by 6, from 191 up to 215. The five language variants of each game take the
	 * next five numbers, so GAME1 fills 191 to 196 and GAME2 starts at 197.
	 */
	public static final int RESID_GAME1 = 191;
	public static final int RESID_GAME2 = 197;
	public static final int RESID_GAME3 = 203;
	public static final int RESID_GAME4 = 209;
	public static final int RESID_GAME5 = 215;
	
	/**
	 * Ids start at 0 (RESID_EYE_OFFSETS) and 1, so 0 is a real id and cannot mark an absent
	 * resource. Only the (-1) entries do that.
	 */
	public static final int RESID_LOADING_BALLS = 1;
	
	/**
	 * Each font comes as a consecutive triple of font, image and palette, here 2, 3 and 4. The
	 * score font (152 to 154) and the scoreboard font (149 to 151) follow the same pattern.
	 */
	public static final int RESID_MENU_DIGITS_FONT = 2;
	public static final int RESID_MENU_DIGITS_FONT_IMAGE = 3;
	public static final int RESID_MENU_DIGITS_FONT_IMAGE_PALETTE = 4;

	public static final int RESID_CROWD_AMBIENCE = 371;
	
	public static final int RESID_GENERAL_APPLAUSE = 366;
	public static final int RESID_GENERAL_GROAN = 367;
	
	public static final int RESID_MATCH_WON = 368;
	public static final int RESID_MATCH_LOST = 369;
	
	// score font
	public static final int RESID_GS_SCORE_FONT_IMAGE = 152;
	/**
	 * The font image and its palette are the two ids directly after the font id.
	 */
	public static final int RESID_GS_SCORE_FONT_IMAGE_IMAGE = 153;
	public static final int RESID_GS_SCORE_FONT_IMAGE_IMAGE_PALETTE = 154;
	
	// Sprite
	public static final int RESID_PLAYER_BLUE = 156;
	
	/**
	 * The player sprites take 155 to 159 in the order red, blue, shadow, eyes closed, dust, which
	 * differs from the declaration order.
	 */
	public static final int RESID_PLAYER_DUST = 159;
	public static final int RESID_PLAYER_EYES_CLOSED = 158;
	public static final int RESID_PLAYER_RED = 155;
	public static final int RESID_PLAYER_SHADOW = 157;

	// swing outcome
	public static final int RESID_GREAT_SHOT_IMAGE = 161;
	public static final int RESID_MEGA_RALLY_IMAGE = 167;
	public static final int RESID_YOU_WIN_IMAGE = 179;
	public static final int RESID_YOU_LOSE_IMAGE = 185;
	// gs ball
	public static final int RESID_BALL_HIT_IMAGE = 327;
	
	// animation frame arrays
	public static final int RESID_ANIM_FRAME_ARRAY3 = 226;
	public static final int RESID_ANIM_FRAME_ARRAY4 = 227;
	public static final int RESID_ANIM_FRAME_ARRAY5 = 228;
	public static final int RESID_ANIM_FRAME_ARRAY6 = 229;
	public static final int RESID_ANIM_FRAME_ARRAY7 = 230;
	public static final int RESID_ANIM_FRAME_ARRAY8 = 231;
	public static final int RESID_ANIM_FRAME_ARRAY9 = 232;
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

	/**
	 * The racquet images id 160 sits between the player sprites (155 to 159) and the great shot
	 * images that start at 161.
	 */
	public static final int RESID_RACQUET_IMAGES = 160;
	public static final int RESID_GREAT_SHOT_IMAGE_ES = 164;

	public static final int RESID_GREAT_SHOT_IMAGE_FR = 162;
	public static final int RESID_GREAT_SHOT_IMAGE_DE = 163;
	public static final int RESID_GREAT_SHOT_IMAGE_JAP = 165;
	public static final int RESID_GREAT_SHOT_IMAGE_IT = 166;
	public static final int RESID_MEGA_RALLY_IMAGE_ES = 170;
	public static final int RESID_MEGA_RALLY_IMAGE_IT = 172;

	public static final int RESID_MEGA_RALLY_IMAGE_DE = 169;
	public static final int RESID_MEGA_RALLY_IMAGE_FR = 168;
	public static final int RESID_MEGA_RALLY_IMAGE_JAP = 171;
	public static final int RESID_YOU_WIN_IMAGE_DE = 181;
	public static final int RESID_YOU_WIN_IMAGE_ES = 182;
	public static final int RESID_YOU_WIN_IMAGE_FR = 180;
	public static final int RESID_YOU_WIN_IMAGE_JAP = 183;
	public static final int RESID_YOU_WIN_IMAGE_IT = 184;
	public static final int RESID_YOU_LOSE_IMAGE_DE = 187;
	public static final int RESID_YOU_LOSE_IMAGE_ES = 188;
	public static final int RESID_YOU_LOSE_IMAGE_FR = 186;
	public static final int RESID_YOU_LOSE_IMAGE_JAP = 189;
	public static final int RESID_YOU_LOSE_IMAGE_IT = 190;
	public static final int RESID_GAME1_DE = 193;
	public static final int RESID_GAME2_DE = 199;
	public static final int RESID_GAME3_DE = 205;
	public static final int RESID_GAME4_DE = 211;
	public static final int RESID_GAME5_DE = 217;
	public static final int RESID_GAME1_FR = 192;
	public static final int RESID_GAME2_FR = 198;
	public static final int RESID_GAME3_FR = 204;
	public static final int RESID_GAME4_FR = 210;
	public static final int RESID_GAME5_FR = 216;
	public static final int RESID_GAME1_JP = 195;
	public static final int RESID_GAME2_JP = 201;
	public static final int RESID_GAME3_JP = 207;
	public static final int RESID_GAME4_JP = 213;
	public static final int RESID_GAME5_JP = 219;
	public static final int RESID_GAME1_ES = 194;
	public static final int RESID_GAME2_ES = 200;
	public static final int RESID_GAME3_ES = 206;
	public static final int RESID_GAME4_ES = 212;
	public static final int RESID_GAME5_ES = 218;
	public static final int RESID_GAME2_IT = 202;
	public static final int RESID_GAME1_IT = 196;
	public static final int RESID_GAME3_IT = 208;
	public static final int RESID_GAME4_IT = 214;
	public static final int RESID_GAME5_IT = 220;
	public static final int RESID_SECURITY_GUARD = 221;
	public static final int RESID_STREAKER_IMAGE = 222;
	public static final int RESID_BALL_SHADOW_IMAGE = 328;
	public static final int RESID_SWING_BUTTON = 329;
	public static final int RESID_SWING_BUTTON_MEDIUM = 330;
	public static final int RESID_SWING_BUTTON_HARD = 331;
	public static final int RESID_NET_IMAGE = 332;
	/**
	 * The four button layouts run 144 to 147, and the per-menu button count follows at 148.
	 */
	public static final int RESID_MENU_BUTTON_LAYOUT0 = 144;
	public static final int RESID_MENU_BUTTON_LAYOUT1 = 145;
	public static final int RESID_MENU_BUTTON_LAYOUT2 = 146;
	public static final int RESID_MENU_BUTTON_LAYOUT3 = 147;
	public static final int RESID_BUTTONS_PER_MENU = 148;
	public static final int RESID_SCOREBOARD_FONT_IMAGE = 149;
	public static final int RESID_SCOREBOARD_FONT_IMAGE_IMAGE = 150;
	public static final int RESID_SCOREBOARD_FONT_IMAGE_IMAGE_PALETTE = 151;
	/**
	 * The scoreboard ids use the same language order, from EN at 333 to IT at 338.
	 */
	public static final int RESID_SCOREBOARD_EN = 333;
	public static final int RESID_SCOREBOARD_FR = 334;
	public static final int RESID_SCOREBOARD_DE = 335;
	public static final int RESID_SCOREBOARD_JP = 337;
	public static final int RESID_SCOREBOARD_ES = 336;
	public static final int RESID_SCOREBOARD_IT = 338;
	public static final int RESID_EYE_OFFSETS = 0;
	
	public static final int SHOT_X_VARIATION16 = 0x200;
	public static final int SHOT_Y_VARIATION16 = 0x200;
	public static final byte RS_VERSION = 1;
	public static final int SIZE_RESBLOCKMAPPINGS=9;
	public static final int SIZE_BLOCKPACKPMAPPINGS=9;
	public static final int SIZE_TOUCHSCREEN_REGION_INFO=5;
	public static final int SPLIT_CACHE_SIZE=16;
	public static final int TEXTFLAG_CONTAINS_HYPHENATION_GUIDELINES = 0x4;
	
	// general values
	public final static int SPANISH = 0x3;
	/**
	 * SINGLE_GAME is 0. The single, three and five game menu groups are numbered in that order
	 * (87, 99, 111).
	 */
	public static final int SINGLE_GAME = 0x0;
	
	/**
	 * The streaker states run 0 to 3 in the order enter, look around, panic, leave.
	 */
	public static final int STREAKER_STATE_ENTER = 0x0;
	public static final int STREAKER_STATE_LOOK_AROUND = 0x1;
	public static final int STREAKER_STATE_PANIC = 0x2;
	public static final int STREAKER_STATE_LEAVE = 0x3;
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
    
    
    // Images
    // ------
    public Image[][] cache_images = new Image[256][];
	public byte[][] cache_cell_info = new byte[256][];
	public boolean[] cache_cell_saved_separately = new boolean[256];

	public static byte[][]				resource_packs;
	public static byte[]				times_resource_pack_reference;

	public int volume;
	public int volume_to_set = 100;								

	public static byte[] languages;
	public byte new_lang_id;
	
	/**Used for options menu*/
	public byte selected_lang_id;

	public int sound_id;

	// Audio playback data
	public int[] audio_file_headers = {589381965, -1, 1297377380, -1, -327680, -65536, 1380533830, -1, 1667327590, -1};
	public String[] audio_file_formats = {"audio/amr", "audio/midi", "audio/mpeg", "audio/x-wav", "audio/x-caf"};
	public byte[][] sound_data = new byte[6][];
	public InputStream[] sound_stream = null;
	// resource id loaded in each channel (-1 once unloaded)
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
		
	/**Used for menu draw operations*/
	public int[] menu_data;
	public int[][] tennis_menu_data;
	public int menu_current_id;
	/**Represents position of currently selected menu item*/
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

  // player animation state
  // x, y for each of 4 players
  public int[] players_pos16;
  // x, y for each of 4 players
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

  // current anim frame, current animation
  public int[] 				animation_state;
  // next animation
  public int[] 				next_anim;
	public int[]				frames_til_blink;
  // anim #, frame #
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

	
	/**
	 * Stores scrolling position.
	 */
	public int scrolling_pos8;

	// Security flags
	public static int security_pos;

    // Flags for actual game state
    public static int game_state;
	public static int previous_game_state;

	public SensorManager sensor_manager;

	public static int keys_pressed;
	
	public int current_action;
	
	public static byte   repeats = 0;
	
	public int[] eye_offsets;

	// Touchscreen clickable region variables
  // game state-related variables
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
    
    
    // Fonts
    // -----
    public static Font[]		system_fonts = new Font[3];
	public static int[]		system_font_colours = new int[3];
	public static int[]		bitmap_font_image_ids = new int[3];
	public static short[][]	bitmap_font_info = new short[3][];

	public static Class rtclass;
	public static int set_font = -1;
	
	public static int			app_status = APPSTATUSFLAG_PAUSED;
	public static int cheats_triggered = 0;

// *****************************
// *****     VARIABLES     *****
// *****************************

////////// DECLARATIONS ////////////////////////////////////
    // Strings
    // -------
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
	
	/**Image ids of the settings menu entries*/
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

	//0,1 or 2
	public int game_type = 1;

	public int ball_target_x16 = 0;
	public int ball_target_y16 = 0;

	public int queued_announcement = 0;

  // region ID of the back softkey
  public int back_softkey_region_id = -1;
  // region ID of the forward softkey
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

	public static int last_roll = 0;
	public static int last_pitch = 0;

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
		app_status = APPSTATUSFLAG_PAUSED;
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

		last_roll = 0;
		last_pitch = 0;		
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
				if(Fi >> 28 != 0)
				{
					// cbrt(Fi/2)*128 = cbrt(Fi/2*2^21) = cbrt(Fi*2^20), with cbrt's input below 2^30
					// so that its squares stay within int range.
					Fi2 = cbrt(Fi >> 1) << 7;
				} else if(Fi >> 20 != 0)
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
				internal_key_mappings[(i << 1)]                = (short)((((resmap[index + 0] & 255) << 8) | (resmap[index + 1] & 255)));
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
	
	public static int readIntFromByteArray(byte[] array, int index)
	{
		return ((array[index] & 0xFF) << 24) | ((array[index + 1] & 0xFF) << 16) | ((array[index + 2] & 0xFF) << 8) | (array[index + 3] & 0xFF);
	}

	public static int writeIntToByteArray(byte[] array, int index, int value)
	{
		array[index++] = (byte) (value >> 24);
		array[index++] = (byte) (value >> 16);
		array[index++] = (byte) (value >> 8);
		array[index++] = (byte) value;
		return index;
	}

	public DataInputStream getFileFromJarAsDataInputStream(String fileid)
	{
		if(rtclass == null)
		{
			rtclass = getClass();
		}
		DataInputStream result = new DataInputStream(xyzApplication.getResourceAsStreamWrapper("/" + fileid));
		return result;
	}

	/**
	 * With length -1, the stream is read byte by byte to its end. With any other value, exactly
	 * length bytes are read. Any exception gives null, or a partly filled array if readFully
	 * fails.
	 */
	public byte[] loadFileFromJar(String fileid, int length)   //  length == -1 : Unknown Length
	{
		byte[] result = null;
		DataInputStream dis = getFileFromJarAsDataInputStream(fileid);
		try
		{
			if(dis != null)
			{
				if(length == -1)
				{
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					for(;;)
					{
						int b = dis.read();
						if(b != -1)
						{
							bos.write(b);
						}
						else
						{
							break;
						}
					}
					result = bos.toByteArray();
					bos.close();
				}
				else
				{
					result = new byte[length];
					dis.readFully(result);
				}
				dis.close();
			}
		} catch(Exception e) {
			// A short file or a read error still closes the stream.
			try { dis.close(); } catch(Exception ce) {}
		}
		return result;
	}

	public void loadResourceBlock(int block_id)
	{
		// Each mapping entry is 9 bytes: pack id, then a 4-byte big-endian offset and a 4-byte
		// length. A pack id of -1 means the block is not in any pack.
		int pack_id = block_pack_mappings[block_id * 9];
		if(pack_id != -1)
		{
			if(resource_packs[pack_id] != null)
			{
				// already loaded, count the reference
				times_resource_pack_reference[pack_id]++;
				return;
			}
			else
			{
				// not loaded, load
				String pack_resource = "pk" + pack_id;
				int pack_size = -1;
				// The pack length is the furthest end (offset + length) among all blocks in the
				// pack. loadFileFromJar then reads exactly that many bytes.
				for(int i = 0; i < block_pack_mappings.length; i += 9)
				{
					if(block_pack_mappings[i] == pack_id)
					{
						int end_point = readIntFromByteArray(block_pack_mappings, i + 1) + readIntFromByteArray(block_pack_mappings, i + 5);
						if(end_point > pack_size)
						{
							pack_size = end_point;
						}
					}
				}
				resource_packs[pack_id] = loadFileFromJar(pack_resource, pack_size);
				// The first loader sets the count to 1. unloadResourceBlock lowers it, and a pack
				// is freed only by unloadUnusedResourcePacks once the count reaches 0.
				times_resource_pack_reference[pack_id] = 1;
			}
		}
		System.gc();
	}

	public void unloadResourceBlock(int block_id)
	{
		int pack_id = block_pack_mappings[block_id * 9];
		if(pack_id != -1)
		{
			times_resource_pack_reference[pack_id]--;
		}
	}

	public void unloadUnusedResourcePacks()
	{
		int p;
		for(p = 0; p < times_resource_pack_reference.length; p++)
		{
			// Packs that were never loaded also have a count of 0, so the null check keeps this
			// idempotent.
			if(times_resource_pack_reference[p] == 0 && resource_packs[p] != null)
			{
				resource_packs[p] = null;
			}
		}
		System.gc();
	}

	public int getBlockOfResource(int res_id)
	{
		return res_block_mappings[res_id * 9];
	}

	public int getResID(String res_name)
	{
		for(int i = 0; i < resource_identifiers.length; i++)
		{
			if(res_name.equals(resource_identifiers[i]))
			{
				return i;
			}
		}
		return -1;
	}

	public String getResString(int res_id)
	{
		return (res_id >= 0 && res_id < resource_identifiers.length) ? res_id + "(\"" + resource_identifiers[res_id] + "\")" : String.valueOf(res_id);
	}

	public byte[] getResourceByteArray(int res_id)
	{
		byte[] result = null;
		int block_id = getBlockOfResource(res_id);
		// The resource entry is also 9 bytes: block id, offset within the block, and length. The
		// length is read even for unpacked resources, where the file "ur"+id is read at that size.
		int res_length = readIntFromByteArray(res_block_mappings, res_id * 9 + 5);
		if(block_id != -1)
		{
			int res_index = readIntFromByteArray(res_block_mappings, res_id * 9 + 1);
			int pack_id = block_pack_mappings[block_id * 9];
			// If the pack is not loaded, this returns null, so loadResourceBlock must be called
			// first.
			if(resource_packs[pack_id] != null)
			{
				result = new byte[res_length];
				// The source position is the block's offset within its pack plus the resource's
				// offset within the block.
				System.arraycopy(resource_packs[pack_id], readIntFromByteArray(block_pack_mappings, block_id * 9 + 1) + res_index, result, 0, res_length);
			}
		}
		else
		{
			result = loadFileFromJar("ur" + res_id, res_length);
		}
		return result;
	}

	public short[] getResourceShortArray(int res_id)
	{
		short[] result = null;
		byte[] array = getResourceByteArray(res_id);
		if(array != null)
		{
			// A trailing odd byte is ignored. getResourceIntArray likewise drops up to 3 trailing
			// bytes.
			result = new short[array.length >> 1];
			for(int i = 0; i < result.length; i++)
			{
				result[i] = readShortFromByteArray(array, i << 1);
			}
		}
		return result;
	}

	public int[] getResourceIntArray(int res_id)
	{
		int[] result = null;
		byte[] array = getResourceByteArray(res_id);
		if(array != null)
		{
			result = new int[array.length >> 2];
			for(int i = 0; i < result.length; i++)
			{
				result[i] = readIntFromByteArray(array, i << 2);
			}
		}
		return result;
	}

	public static int numLanguagesIncluded()
	{
		return languages.length >> 1;
	}

	public static String getLanguageIDString(int lang_id)
	{
		// Language ids are two bytes each, decoded with the platform default charset.
		return new String(languages, lang_id << 1, 2);
	}

	public int writeBMPIntIntoByteArray(byte[] arrayB, int index, int value)
	{
		arrayB[index++] = (byte) value;
		arrayB[index++] = (byte) (value >> 8);
		arrayB[index++] = (byte) (value >> 16);
		arrayB[index++] = (byte) (value >> 24);
		return index;
	}

	public Image bmpCreateImage(int image_width, int image_height, int bit_depth, byte[] argb_palette, byte[] image)
	{
		return null;
	}

	public Image pngCreateImage(int image_width, int image_height, int bit_depth, byte[] argb_palette, byte[] image, boolean already_idat_format)
	{
		// idat: image -> zlib (no-comp block)
		// png: IHDR PLTE tRNS IDAT IEND
		
		// size of the scanline data including one filter byte per row
		int image_byte_width = ((image_width * bit_depth + 7) >> 3);
		int image_size;
		if(already_idat_format)
		{
			image_size = image.length;
		}
		else
		{
			image_size = (image_byte_width + 1) * image_height;
		}
		// Stored blocks hold whole scanlines (width bytes plus one filter byte), at most 0xFA00
		// bytes, so no row is split. Example: 100-pixel 8-bit rows are 101 bytes, so 633 rows,
		// 63933 bytes, per block.
		int block_size = (0xFA00 / (image_byte_width + 1)) * (image_byte_width + 1);
		// each stored block holds whole scanlines, at most 0xFA00 bytes
		int num_colours = argb_palette.length >> 2;
		int pos = 0;
		// Sizes are signature 8, IHDR 13+12, PLTE and tRNS 12 each plus data, IDAT 12 plus the
		// 2-byte zlib header, 5 bytes per stored block, scanlines and 4-byte Adler, and IEND 12.
		// The extra 4+4 is slack beyond what is written.
		byte[] buffer = new byte[8 + 13 + 12 + (num_colours * 3) + 12 + num_colours + 12 + (2 + 4 + 4 + ((image_size + block_size - 1) / block_size) * 5 + image_size + 4) + 12 + 4];

		// PNG data write begin
		pos = writeIntToByteArray(buffer, pos, 0x89504E47);   /* PNG Signature */
		pos = writeIntToByteArray(buffer, pos, 0x0D0A1A0A);

		// IHDR
		pos = writeIntToByteArray(buffer, pos, 13);          /* IHDR Length           */
		pos = writeIntToByteArray(buffer, pos, 0x49484452);  /* 'IHDR'                */
		pos = writeIntToByteArray(buffer, pos, image_width); /* Image Width           */
		pos = writeIntToByteArray(buffer, pos, image_height);/* Image Height          */
		buffer[pos++] = (byte) bit_depth;                    /* Bit Depth             */
		pos = writeIntToByteArray(buffer, pos, 0x03000000);  /* Colour: Index Palette */
		// The CRC covers the chunk type and the 13 data bytes, 17 in all, ending at pos.
		// 0x03000000 writes colour type 3 (indexed) and zero compression, filter and interlace.
		pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, 17));

		// PLTE: one RGB entry per colour
		pos = writeIntToByteArray(buffer, pos, num_colours * 3);
		pos = writeIntToByteArray(buffer, pos, 0x504C5445);
		for(int j = 0; j < num_colours; j++)
		{
			buffer[pos++] = argb_palette[(j << 2) + 1];
			buffer[pos++] = argb_palette[(j << 2) + 2];
			buffer[pos++] = argb_palette[(j << 2) + 3];
		}
		pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, (num_colours * 3) + 4));
		
		// tRNS: one alpha byte per colour
		pos = writeIntToByteArray(buffer, pos, num_colours);
		pos = writeIntToByteArray(buffer, pos, 0x74524E53);
		for(int j = 0; j < num_colours; j++)
		{
			buffer[pos++] = argb_palette[(j << 2) + 0];
		}
		pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, num_colours + 4));

		// IDAT
		if(already_idat_format)
		{
			pos = writeIntToByteArray(buffer, pos, image.length);
			pos = writeIntToByteArray(buffer, pos, 0x49444154);
			System.arraycopy(image, 0, buffer, pos, image.length);
			pos += image.length;
			pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, image.length + 4));
		}
		else
		{
			// The IDAT length is the zlib header (2), Adler (4), scanlines and a 5-byte header per
			// block. It must match the bytes the loop writes below.
			pos = writeIntToByteArray(buffer, pos, (image_size + 6) + ((image_size + block_size - 1) / block_size) * 5);
			pos = writeIntToByteArray(buffer, pos, 0x49444154);
			buffer[pos++] = 0x78;
			buffer[pos++] = (byte) 0xDA;
			int j = 0;
			int buf_index = 0;
			// image_data
			for(buf_index = 0; buf_index < image_size; buf_index += block_size)
			{
				int sub_length = image_size - buf_index;
				if(sub_length > block_size) { sub_length = block_size; }
				// The final-block flag is set only on the block that reaches image_size.
				// Stored-block type bits are zero, and LEN/NLEN are little-endian, unlike the PNG
				// chunk fields.
				buffer[pos++] = (byte) ((buf_index + sub_length == image_size) ? 1 : 0);
				buffer[pos++] = (byte) sub_length;
				buffer[pos++] = (byte) (sub_length >> 8);
				buffer[pos++] = (byte) ~sub_length;
				buffer[pos++] = (byte) (~sub_length >> 8);
				// The rows run from this block's first scanline to its last. Each gets filter byte
				// 0 and is copied from the unpadded source, which holds image_byte_width bytes per
				// row without filter bytes.
				for(j = (buf_index / (image_byte_width + 1)); j < (buf_index + sub_length) / (image_byte_width + 1); j++)
				{
					buffer[pos++] = 0;
					System.arraycopy(image, j * image_byte_width, buffer, pos, image_byte_width);
					pos += image_byte_width;
				}
			}
			// calculate adler
			pos = writeIntToByteArray(buffer, pos, pngCalcAdler(buffer, pos, image_size + ((image_size - 1) / block_size) * 5, block_size));
			// calculate crc
			pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, image_size + 15 + ((image_size - 1) / block_size) * 5));
		}

		// IEND length
		pos = writeIntToByteArray(buffer, pos, 0);
		// 'IEND'
		pos = writeIntToByteArray(buffer, pos, 0x49454E44);
		// IEND crc
		pos = writeIntToByteArray(buffer, pos, 0xAE426082);
		// PNG data write end
		Image result = Image.createImage(buffer, 0, buffer.length);
		boolean has_transparency = false;
		// One alpha byte other than 0xFF keeps the image immutable. A mutable copy would lose the
		// transparency.
		for(pos = 0; pos < argb_palette.length; pos += 4)
		{
			if(argb_palette[pos] != (byte) 0xFF)
			{
				has_transparency = true;
			}
		}
		if(!has_transparency)
		{
			// opaque images are copied into a mutable image
			result = pngMakeMutable(result);
		}
		return result;
	}

	/**
	 * This takes Adler-32 over the length bytes ending at end, skipping 5 bytes after every
	 * block_size data bytes. The first byte must be scanline data, not a block header.
	 */
	public static int pngCalcAdler(byte[] buffer, int end, int length, int block_size)
	{
		// s1 = 1 + (sum[1..n] Byte(i))
		// s2 = n + (sum[1..n] ((n - i + 1) * Byte(i)))
		final int MOD_ADLER = 65521;
		int s1 = 1;
		int s2 = 0;
		int block_left = block_size;
		for(int i = end - length; i < end; i++)
		{
			s1 = (((buffer[i] & 0xFF) + s1) % MOD_ADLER);
			s2 = (s2 + s1) % MOD_ADLER;
			block_left--;
			if(block_left == 0)
			{
				// skip the 5-byte header of the next stored block
				i += 5;
				block_left = block_size;
			}
		}
		// s2 sits in the high 16 bits. Both sums stay below 65521, so there is no overflow.
		return ((s2 << 16) + s1);
	}

	/**
	 * This is the standard PNG/zlib CRC-32 over the length bytes ending at end. The table is built
	 * lazily on the first call.
	 */
	public static int pngCalcCrc(byte[] buffer, int end, int length)
	{
		int c = 0xFFFFFFFF;
		if(crc_table == null)
		{
			pngCalcCrcTable();
		}
		for(int i = end - length; i < end; i++)
		{
			// buffer[i] is sign-extended, but only the low 8 bits reach the index, so the result
			// is right.
			c = (crc_table[(c ^ buffer[i]) & 0xFF] ^ (c >>> 8));
		}
		return 0xFFFFFFFF ^ c;
	}

	public static void pngCalcCrcTable()
	{
		crc_table = new int[256];
		for(int n = 0; n < 256; n++)
		{
			int c = n;
			for(int k = 0; k < 8; k++)
			{
				if((c & 1) == 1)
				{
					c = 0xEDB88320 ^ (c >>> 1);
				}
				else
				{
					c = c >>> 1;
				}
			}
			crc_table[n] = c;
		}
	}
	
	public static Image pngMakeMutable(Image img)
	{
		Image result = Image.createImage(img.getWidth(), img.getHeight());
		result.getGraphics().drawImage(img, 0, 0, Graphics.TOP | Graphics.LEFT);
		return result;
	}

	public byte[] decodeImage(byte[] src_data, int index, int width, int height, int num_palette_entries)
	{
		// The bit depth is the smallest of 1, 2, 4 or 8 that fits the palette. Example: 5 to 16
		// entries give 4 bpp.
		int bpp = 8;
		if(num_palette_entries <= 2)
		{
			bpp = 1;
		}
		else if(num_palette_entries <= 4)
		{
			bpp = 2;
		}
		else if(num_palette_entries <= 16)
		{
			bpp = 4;
		}
		int num_pixels = width * height;
		int src_data_index = index;
		int format = src_data[src_data_index++];
		byte[] result = new byte[num_pixels];
		if(format == 0)
		{
			// rle run-length encoding
			int i = 0;
			while(i < num_pixels)
			{
				byte col;
				int len;
				if(bpp == 8)
				{
					col = src_data[src_data_index++];
					len = (src_data[src_data_index++] & 0xFF) + 1;
				}
				else
				{
					// Below 8 bpp, one byte holds the colour in the top bpp bits and the run
					// length minus 1 in the rest. Example: at 2 bpp, a run is 1 to 64 pixels. A
					// run past num_pixels overflows result.
					col = (byte) ((src_data[src_data_index] & 0xFF) >> (8 - bpp));
					len = (src_data[src_data_index++] & ((1 << (8 - bpp)) - 1)) + 1;
				}
				for(int j = 0; j < len; j++)
				{
					result[i++] = col;
				}
			}
		}
		else
		{
			// packed pixels, bpp bits each, lowest bits first
			int and = (1 << bpp) - 1;
			for(int i = 0; i < num_pixels; i++)
			{
				// 1-bit palette 0..1
				// 2-bit palette 0..3
				// 4-bit palette 0...15
				result[i] = (byte) ((src_data[src_data_index + ((i * bpp) >> 3)] >> ((i * bpp) & 7)) & and);
			}
		}
		return result;
	}

	public Image getImage(int img_id, int palette_id, int draw_transform)
	{
		// Only the one requested transform is loaded. A slot loaded here is freed at once, so the
		// returned Image stays valid while the cache slot gets reused; a slot that another caller
		// had already loaded stays loaded.
		Image[][] cached_before = cache_images.clone();
		int cache_id = loadImageID(img_id, palette_id, (1 << draw_transform), false);
		Image result = cache_images[cache_id][draw_transform];
		if (cached_before[cache_id] == null)
			unloadImageID(cache_id);
		return result;
	}

	public Image getImage(int img_id)
	{
		return getImage(img_id, -1, 0);
	}

	public int loadImageID(int img_id, int palette_id, int load_transforms, boolean split_cells)
	{
		int i;
		int result = -1;
		if(palette_id == -1)
		{
			// default palette is the resource right after the image
			palette_id = img_id + 1;
		}
		// check if the image is already in cache - does not refresh cache.
		for(i = 0; i < cache_images.length; i++)
		{
			if((cache_images[i] != null) && (cache_source_ids[i << 1] == img_id) && (cache_source_ids[(i << 1) + 1] == palette_id))
			{
				// already loaded! (return this cache location)
				return i;
			}
		}
		// result is always -1 here. If no slot is free, it stays -1 and the later array writes
		// fail.
		if(result == -1)
		{
			for(i = 0; i < cache_images.length; i++)
			{
				if(cache_images[i] == null)
				{
					// free slot!
					result = i;
					cache_source_ids[i << 1] = img_id;
					cache_source_ids[(i << 1) + 1] = palette_id;
					cache_cell_saved_separately[i] = split_cells;
					i = cache_images.length;
				}
			}
		}
		byte[] img_resource = getResourceByteArray(img_id);
		if(img_resource != null)
		{
			int image_index;
			int format;
			// A raw PNG signature means the rest is used as an encoded image. Otherwise the first
			// byte is a format: bit 0x80 means cell info follows, and the low 2 bits select
			// encoded (0), IDAT (1) or packed/RLE.
			if(img_resource[0] == (byte) 137 && img_resource[1] == (byte) 'P' && img_resource[2] == (byte) 'N' && img_resource[3] == (byte) 'G')
			{
				format = 0;
				image_index = 0;
			}
			else
			{
				format = img_resource[0];
				image_index = 1;
			}
			if(format != 0)
			{
				cache_dimensions[result << 1] = readShortFromByteArray(img_resource, image_index);
				cache_dimensions[(result << 1) + 1] = readShortFromByteArray(img_resource, image_index + 2);
				image_index += 4;
			}
			if((format & 0x80) != 0)
			{
				int width_cells = readShortFromByteArray(img_resource, image_index);
				int height_cells = readShortFromByteArray(img_resource, image_index + 2);
				// Cell info is the 4-byte grid size followed by 8 bytes per cell.
				cache_cell_info[result] = new byte[(width_cells * height_cells * 8) + 4];
				System.arraycopy(img_resource, image_index, cache_cell_info[result], 0, cache_cell_info[result].length);
				image_index += cache_cell_info[result].length;
			}
			format &= 0x03;
			if(format == 0)
			{
				// the remaining data is an encoded image file, create it directly
				cache_images[result] = new Image[1];
				try
				{
					cache_images[result][0] = Image.createImage(img_resource, image_index, img_resource.length - image_index);
					cache_dimensions[result << 1] = cache_images[result][0].getWidth();
					cache_dimensions[(result << 1) + 1] = cache_images[result][0].getHeight();
				}
				catch(Exception e) {}
			}
			else
			{
				byte[] palette = getResourceByteArray(palette_id);
				if(format == 1)
				{
					cache_images[result] = new Image[1];
					// copy remaining data from img_resource into extra byte[]
					byte[] idat_chunk = new byte[img_resource.length - image_index];
					System.arraycopy(img_resource, image_index, idat_chunk, 0, idat_chunk.length);
					cache_images[result][0] = pngCreateImage(cache_dimensions[result << 1], cache_dimensions[(result << 1) + 1], 8, palette, idat_chunk, true);
				}
				else
				{
					byte[] decoded_image = decodeImage(img_resource, image_index, cache_dimensions[result << 1], cache_dimensions[(result << 1) + 1], palette.length >> 2);
					loadImage(result, decoded_image, palette, cache_dimensions[result << 1], cache_dimensions[(result << 1) + 1], load_transforms, split_cells);
				}
			}
		}
		return result;
	}

	public void drawImageID(Graphics g, int cache_id, int cell, int draw_transform, int x, int y, int anchor)
	{
		int cell_width, cell_height;
		cell_width = getImageDimension(cache_id, cell, draw_transform, 4);
		cell_height = getImageDimension(cache_id, cell, draw_transform, 5);
		// HCENTER and RIGHT are exclusive here, as in lcdui anchors. Cell size depends on the
		// transform.
		if((anchor & Graphics.HCENTER) != 0) { x -= cell_width >> 1; } else if((anchor & Graphics.RIGHT) != 0) { x -= cell_width; }
		if((anchor & Graphics.VCENTER) != 0) { y -= cell_height >> 1; } else if((anchor & Graphics.BOTTOM) != 0) { y -= cell_height; }
		if(cache_cell_info[cache_id] != null)
		{
			// The cell offset is taken modulo the cell size, so only the position within its grid
			// cell shifts the draw.
			x += (getImageDimension(cache_id, cell, draw_transform, 8) % cell_width);
			y += (getImageDimension(cache_id, cell, draw_transform, 9) % cell_height);
		}
		drawImageCell(g, cache_id, cell, draw_transform, x, y);
	}

	public void drawImageIDNoTransform(Graphics g, int cache_id, int cell, int x, int y, int anchor)
	{
		int width_cells = 1, height_cells = 1;
		if(cache_cell_info[cache_id] != null)
		{
			width_cells = readShortFromByteArray(cache_cell_info[cache_id], 0);
			height_cells = readShortFromByteArray(cache_cell_info[cache_id], 2);
		}
		int cell_width = cache_dimensions[cache_id << 1] / width_cells;
		int cell_height = cache_dimensions[(cache_id << 1) + 1] / height_cells;
		if((anchor & Graphics.HCENTER) != 0) { x -= cell_width >> 1; } else if((anchor & Graphics.RIGHT) != 0) { x -= cell_width; }
		if((anchor & Graphics.VCENTER) != 0) { y -= cell_height >> 1; } else if((anchor & Graphics.BOTTOM) != 0) { y -= cell_height; }
		if(cache_cell_info[cache_id] != null)
		{
			x += readShortFromByteArray(cache_cell_info[cache_id], 4 + (cell * 8)) % cell_width;
			y += readShortFromByteArray(cache_cell_info[cache_id], 6 + (cell * 8)) % cell_height;
		}
		drawImageCell(g, cache_id, cell, 0, x, y);
	}

	public void unloadImageID(int cache_id)
	{
		cache_images[cache_id] = null;
		cache_cell_info[cache_id] = null;
	}

	public int getImageDimension(int cache_id, int cell, int draw_transform, int dimension)
	{
		switch(dimension)
		{
			// Full image size, width and height swapped by odd transforms
			case 0:
			case 1:
				// (dimension + draw_transform) & 1 swaps width and height for odd transforms.
				return cache_dimensions[(cache_id << 1) + ((dimension + draw_transform) & 1)];
			// Number of cells across / down
			case 2:
			case 3:
				return (cache_cell_info[cache_id] != null) ? readShortFromByteArray(cache_cell_info[cache_id], (dimension & 1) << 1) : 1;
		}
		int width_cells = 1, height_cells = 1;
		if(cache_cell_info[cache_id] != null)
		{
			width_cells = readShortFromByteArray(cache_cell_info[cache_id], 0);
			height_cells = readShortFromByteArray(cache_cell_info[cache_id], 2);
		}
		switch(dimension)
		{
			// Cell grid size, depending on draw_transform
			case 4:
			case 5:
				return (((dimension + draw_transform) & 1) == 0) ? cache_dimensions[cache_id << 1] / width_cells : cache_dimensions[(cache_id << 1) + 1] / height_cells;
			// Size of a single cell's stored data, or the full image without cells
			case 6:
			case 7:
				// Mixing & with + means dimension + draw_transform & 1 parses as dimension +
				// (draw_transform & 1).
				return (cache_cell_info[cache_id] != null) ? readShortFromByteArray(cache_cell_info[cache_id], 8 + (cell * 8) + ((dimension + draw_transform & 1) << 1)) : cache_dimensions[(cache_id << 1) + ((dimension + draw_transform) & 1)];
			// Cell Offsets (to upper-left of image)
			case 8:
			case 9:
				if(cache_cell_info[cache_id] != null)
				{
					// ref chooses the edge the offset is measured from: 0 top, 1 left, 2 bottom, 3
					// right. It rotates with draw_transform, and the x axis is flipped a further
					// half turn for transforms above 3.
					int ref = (1 + draw_transform - (dimension & 1)) & 3;
					if(dimension == 8 & draw_transform > 3)
					{
						ref = (ref + 2) & 3;
					}
					// Bottom and right offsets subtract the cell's stored position and size from
					// the full image height or width.
					return (ref == 0) ? readShortFromByteArray(cache_cell_info[cache_id], 6 + (cell * 8)) : (ref == 1) ? readShortFromByteArray(cache_cell_info[cache_id], 4 + (cell * 8)) : (ref == 2) ? cache_dimensions[(cache_id << 1) + 1] - readShortFromByteArray(cache_cell_info[cache_id], 6 + (cell * 8)) - readShortFromByteArray(cache_cell_info[cache_id], 10 + (cell * 8)): cache_dimensions[cache_id << 1] - readShortFromByteArray(cache_cell_info[cache_id], 4 + (cell * 8)) - readShortFromByteArray(cache_cell_info[cache_id], 8 + (cell * 8));
				}
				else
				{
					return 0;
				}
		}
		return -1;
	}
    

// ****************************
// *****     FUNCTIONS    *****
// ****************************

////////// IMAGE HANDLING //////////////////////////////////
    // Display functions
    // -----------------
    public void loadImage(int cache_id, byte[] image, byte[] palette, int width, int height, int load_transforms, boolean split_cells)
    {
        int bit_depth = 8;
        
        // Setup images and cut into cells if necessary
        if ( split_cells )
        {
            // Cell count is dimensions 2 and 3 multiplied, so every cell gets its own Image slot.
            int num_cells = getImageDimension(cache_id, 0, 0, 2) * getImageDimension(cache_id, 0, 0, 3);
            cache_images[cache_id] = new Image[num_cells];
            
            for ( int c = 0; c < num_cells; c++ )
            {
                int crop_w = getImageDimension( cache_id, c, 0, 6 );
                int crop_h = getImageDimension( cache_id, c, 0, 7 );
                
                // Zero-width cells stay null in the array; drawing them must be avoided.
                if ( crop_w != 0 )  // skip blank cells
                {
                    int crop_x = getImageDimension( cache_id, c, 0, 8 );
                    int crop_y = getImageDimension( cache_id, c, 0, 9 );
                    
                    // Crop cells
                    byte[] cell = new byte[crop_w * crop_h];
                    // Copies crop_w bytes per row out of the full image, whose row stride is
                    // width, one byte per pixel at 8-bit depth.
                    for ( int y = 0; y < crop_h; y++ )  System.arraycopy(image, (crop_y+y) * width + crop_x, cell, y * crop_w, crop_w);
                    
                    cache_images[cache_id][c] = pngCreateImage(crop_w, crop_h, bit_depth, palette, cell, false);
                }
            }
        } else {
            cache_images[cache_id] = new Image[1];
            cache_images[cache_id][0] = pngCreateImage(width, height, bit_depth, palette, image, false);
        }
    }
    
    
    public void drawImageCell(Graphics g, int cache_id, int cell, int draw_transform, int tlx, int tly)
    {
        int sprite_transform = 0;
        
        // Unsplit images keep one Image at slot 0 and draw a region of it; split images draw the
        // per-cell Image directly. This flag has to agree with how loadImage was called.
        if ( cache_cell_saved_separately[cache_id] == false )
        {
            int crop_x = getImageDimension(cache_id, cell, 0, 8);
            int crop_y = getImageDimension(cache_id, cell, 0, 9);
            int crop_w = getImageDimension(cache_id, cell, 0, 6);
            int crop_h = getImageDimension(cache_id, cell, 0, 7);
            g.drawRegion(cache_images[cache_id][0], crop_x, crop_y, crop_w, crop_h, sprite_transform, tlx, tly, Graphics.LEFT|Graphics.TOP);
        } else {
            g.drawImage(cache_images[cache_id][cell], tlx, tly, Graphics.LEFT|Graphics.TOP);
        }
    }
    
    
    // String functions
    // ----------------
    public void loadLanguage(int lang_id)
    {
        byte[] array;
        
        // Cleared first so a failed load leaves no strings from the previous language.
        enc_strings = (byte[][])null;
        
        array = loadFileFromJar(getLanguageIDString(lang_id), -1);
        
        if ( array != null )
        {
            // File starts with a 2-byte string count; records begin at offset 2.
            int bpc, num_guidelines, size, string_length, num_total_strings = readShortFromByteArray(array, 0);
            enc_strings = new byte[num_total_strings][];
            
            int index = 2;                                // 0 start
            for ( int i = 0; i < num_total_strings; i++ )
            {
                // Get the set string flags
                int set_string_flags = array[index];
                
                // Check for blank string
                if ( set_string_flags == 0 )
                {
                    // A zero flag byte is a one-byte record and leaves that entry null, so
                    // getString returns null for it.
                    index++;
                    continue;
                }
                
                // Check for guideline data
                if ( (set_string_flags & 4) != 0 )  num_guidelines = readShortFromByteArray(array, index+1+2);
                else  num_guidelines = 0;
                
                // get character size
                bpc = set_string_flags & 3;
                
                // get string size
                string_length = readShortFromByteArray(array, index+1);
                // Encoded string layout: 1 flag byte, then a 2-byte length, then the characters,
                // then (if guidelines) a 2-byte count plus one byte per guideline, or two when the
                // length exceeds 255. E.g. flags 1, length 10, 3 guidelines: 3 + 10 + 2 + 3 = 18
                // bytes.
                size = 3  +  string_length * bpc  +  (num_guidelines!=0 ? 2+num_guidelines*(string_length > 255 ? 2:1) : 0);
                
                // read in string
                enc_strings[i] = new byte[size];
                System.arraycopy(array, index, enc_strings[i], 0, size);
                index += size;
            }
        }
    }
    
    
    /**
     * Flag bits: low two bits give bytes per character (1 means 8-bit, anything else is read as
     * 16-bit), bit 4 marks guideline data. Text starts at offset 5 when guidelines are present,
     * else 3.
     */
    public String getStringFromENCString(byte[] encoded_string)
    {
        // Get some bits of info
        int string_length = readShortFromByteArray(encoded_string, 1);
        int text_data_index;
        // The guideline count sits at offsets 3-4, so the text is shifted by two bytes when bit 4
        // is set.
        if ( (encoded_string[0] & 4) != 0 )  text_data_index = 5;
        else  text_data_index = 3;
        
        // Build char array
        char[] decoded_chars = new char[string_length];
        if ( (encoded_string[0] & 3) == 1 )  for ( int i = 0; i < string_length; i++ )  decoded_chars[i] = (char)(encoded_string[text_data_index+i]&0xFF);
        else  for ( int i = 0; i < string_length; i++ )  decoded_chars[i] = (char)readShortFromByteArray(encoded_string, text_data_index + (i<<1));
        
        return new String( decoded_chars );
    }
    
    
    /**
     * Always produces a 2-byte-per-character string with no guidelines (flag 2), so the result is
     * 3 + 2*length bytes; "hi" gives 7 bytes.
     */
    public byte[] getENCStringFromString(String string)
    {
        int string_length = string.length();
        
        // Build ENC array
        byte[] encoded_string = new byte[(string_length<<1) + 3];
        encoded_string[0] = 2;
        // Length is stored big-endian in two bytes, so strings longer than 65535 characters do not
        // round-trip.
        encoded_string[1] = (byte)(string_length >> 8);
        encoded_string[2] = (byte)string_length;
        
        // Build char array
        for ( int i = 0; i < string_length; i++ )
        {
            char c = string.charAt(i);
            encoded_string[3 + (i<<1)] = (byte)(c >> 8);
            encoded_string[3 + (i<<1) + 1] = (byte)(c);
        }
        
        // Return the ENC array
        return encoded_string;
    }
    
    
    public byte[] getENCString(int text_id)
    {
        return enc_strings[text_id];
    }
    
    
    public String getString(int text_id)
    {
        byte[] encoded_string = getENCString(text_id); 
        return encoded_string!=null ? getStringFromENCString(encoded_string) : null;
    }
    
    
    /**
     * Wraps an encoded string into lines no wider than max_width in the given font. Lines break at
     * spaces, at '\n' and at guideline positions, where a hyphen is added. Returns null for a null
     * input.
     */
    public String[] splitENCString(byte[] encoded_string, int font_id, int max_width)
    {
        String[] rtrn = null;
        if ( encoded_string != null )
        {
            // Get some bits of info
            int num_guidelines;
            int string_length = readShortFromByteArray(encoded_string, 1);
            if ( (encoded_string[0] & 4) != 0 )  num_guidelines = readShortFromByteArray(encoded_string, 3);
            else  num_guidelines = 0;
            
            int text_data_index;
            // Here the text offset depends on the guideline count being non-zero, not only on flag
            // bit 4, so a flagged string with zero guidelines is read from offset 3.
            if ( num_guidelines != 0 ) text_data_index = 5;
            else  text_data_index = 3;
            
            int bytes_per_character = encoded_string[0] & 3;
            
            // Build char array
            char[] chars = new char[string_length + 1];
            int[] chars_widths = new int[string_length + 1];
            if ( bytes_per_character == 1 )  for ( int i = 0; i < string_length; i++ )  chars[i] = (char)(encoded_string[text_data_index + i]&0xFF);
            else  for ( int i = 0; i < string_length; i++ )  chars[i] = (char)(readShortFromByteArray(encoded_string, text_data_index + (i<<1)));
            chars[string_length] = '\n';
            
            // Get widths of individual chars
            int text_width = 0;
            for ( int i = 0; i < string_length; i++ )
            {
                chars_widths[i] = getCharWidth(font_id, chars[i]);
                text_width += chars_widths[i];
            }
            
            // If the string fits and has no line breaks, no splitting is needed
            boolean contains_line_break = false;
            for ( int i = 0; i < string_length; i++ )  if ( chars[i] == '\n' ) contains_line_break = true;
            // Fast path: a single line with hard spaces converted; the guideline and wrap logic
            // below is skipped entirely.
            if ( text_width <= max_width && contains_line_break == false )
            {
                rtrn = new String[1];
                rtrn[0] = replaceHardSpaces((new String(chars, 0, string_length)));
                return rtrn;
            }
            
            // Build guidelines array
            int[] guideline_positions = null;
            if ( num_guidelines != 0 )
            {
                guideline_positions = new int[num_guidelines];
                // Guideline positions are single bytes for strings under 256 characters, else
                // 2-byte values, matching the size rule in loadLanguage.
                if ( string_length < 256 )  for ( int i = 0; i < num_guidelines; i++ )  guideline_positions[i] = encoded_string[text_data_index + string_length*bytes_per_character + i]&0xFF;
                else  for ( int i = 0; i < num_guidelines; i++ )  guideline_positions[i] = readShortFromByteArray(encoded_string, text_data_index + string_length*bytes_per_character + (i<<1));
            }
            int space_width = getCharWidth(font_id, ' ');
            int hyphen_width = getCharWidth(font_id, '-');
            
            
            // Do it twice, the first is to get the number of lines, so we can allocate the correct amount of memory, the second for the actual lines
            for ( int done_end = 0; done_end < 2; done_end ++ )
            {
                int lines = 0;
                int start_of_line = 0;
                int start_of_word = 0;
                int current_word_width = 0;
                int current_word_length = 0;
                int current_line_width = 0;
                int current_guideline = 0;
                
                for ( int i = 0; i <= string_length; i++ )  // <= to include the trailing line break
                {
                    char c = chars[i];
                    // Guidelines must be sorted ascending; only the next unused one is compared
                    // against i.
                    boolean on_guideline = ( current_guideline < num_guidelines && i == guideline_positions[current_guideline] );
                    
                    // If the character isn't a space guideline or enter, build up current word
                    if ( c != ' ' && c != '\n' && !on_guideline )
                    {
                        // build up current word width
                        if ( c == 0xAC )  current_word_width += space_width;  // hard space
                        else  current_word_width += chars_widths[i];
                        
                        // build up current word length
                        if ( !on_guideline ) current_word_length++;
                        
                    // else get ready to start a new word
                    }  else {
                        
                        // if on a guideline insure we use a hyphen
                        int hyphen = 0;
                        // Breaking at a guideline needs room for the hyphen as well as the word.
                        if ( on_guideline )  hyphen = hyphen_width;
                        
                        // deal with anything that keeps the current line as is
                        if ( current_line_width + current_word_width + hyphen <= max_width )
                        {
                            // word fits on the current line
                            
                        // else wrap the words and lines appropriately
                        } else {
                            // wrap word
                            start_of_word = i - current_word_length;
                            
                            // deal with word
                            if ( current_line_width != 0 )
                            {
                                if ( done_end == 1 )
                                {
                                    String s;
                                    // Drops the space that ended the previous word so output lines
                                    // do not end with a space.
                                    if ( chars[start_of_word-1] != ' ' ) s = new String(chars, start_of_line, start_of_word-start_of_line);
                                    else  s = new String(chars, start_of_line, start_of_word-start_of_line-1);
                                    
                                    // Output last line
                                    rtrn[lines] = s;
                                    
                                    // insert hyphen if at guideline
                                    if ( num_guidelines != 0 && current_guideline != 0 && guideline_positions[current_guideline-1] == start_of_word )  rtrn[lines] = rtrn[lines]+"-";
                                }
                                
                                // update lines
                                lines++;
                            }
                            
                            // wrap lines
                            current_line_width = 0;
                            start_of_line = start_of_word;
                        }
                        
                        // check if line contains a space char
                        if ( c == ' ' )  current_line_width += space_width;                   
                        
                        // build on width and length of current line
                        current_line_width += current_word_width;
                        
                        // restart word if there was a guideline, else finish it
                        if ( on_guideline )
                        {
                            // At a guideline the character there starts the next word, since a
                            // guideline is not a space and must not be dropped.
                            current_word_length = 1;
                            current_word_width = chars_widths[i];
                        }  else {
                            current_word_length = 0;
                            current_word_width = 0;
                        }
                        
                        // if its a line break
                        if ( c == '\n' )
                        {
                            // Output line
                            if ( done_end == 1 )
                            {
                                rtrn[lines] = new String(chars, start_of_line, i - start_of_line);
                            }
                            
                            // update lines
                            lines++;
                            
                            // reset line stats
                            current_line_width = 0;
                            // Skips the '\n' itself so it never appears in an output line.
                            start_of_line = i+1;
                        }
                    }
                    
                    // keep track of current guideline
                    if ( on_guideline )  current_guideline++;
                }
                
                // Setup return array for output in the next loop
                if ( done_end == 0 )  rtrn = new String[lines];
            }
            
            // replace any hard spaces
            for ( int i = 0; i < rtrn.length; i++ )  rtrn[i] = replaceHardSpaces(rtrn[i]);
        }
        
        // return output
        return rtrn;
    }
    
    
    public String[] splitString(String string, int font_id, int max_width)
    {
        return splitENCString(getENCStringFromString(string), font_id, max_width);
    }
    
    
    /**
     * Turns every 0xAC hard space into a normal space, one occurrence per loop pass.
     */
    public static String replaceHardSpaces(String string)
    {
        while ( string.indexOf(0xAC) != -1 )  string = insertStringIntoString(string, "\u00AC", " ");
        
        return string;
    }
    
    
    /**
     * Replaces only the first occurrence of replace; the input is returned as is when there is
     * none.
     */
    public static String insertStringIntoString(String into, String replace, String replace_with)
    {
        int index = into.indexOf(replace);
        String rtrn;
        if ( index == -1 )  // could not find search string, do nothing
        {
            rtrn = into;
            
        } else {
            rtrn = into.substring(0, index) + replace_with;
            // The tail is appended only when the match is not at the very end, so no empty
            // substring is appended.
            if ( index != into.length() - replace.length() )  rtrn += into.substring(index + replace.length());
        }
        
        return rtrn;
    }
    
    
    /**
     * Replaces an occurrence of replace in an encoded string with another encoded string and
     * merges both guideline lists. The result always uses 2 bytes per character. When no match is
     * found, enc_into itself is returned, not a copy.
     */
    public byte[] insertENCStringIntoENCString(byte[] enc_into, String replace, byte[] enc_replace_with)
    {
        // Get some bits of info for into string
        int i, j, col, g, into_string_length = readShortFromByteArray(enc_into, 1);
        int into_num_guidelines;
        if ( (enc_into[0] & 4) != 0 )  into_num_guidelines = readShortFromByteArray(enc_into, 3);
        else  into_num_guidelines = 0;
        
        int into_text_data_index;
        if ( into_num_guidelines != 0 )  into_text_data_index = 5;
        else  into_text_data_index = 3;
        
        int into_bytes_per_character = enc_into[0] & 3;
        
        // Build into char array
        char[] into_chars = new char[into_string_length];
        if ( into_bytes_per_character == 1 )  for ( i = 0; i < into_string_length; i++ )  into_chars[i] = (char)(enc_into[into_text_data_index + i]&0xFF);
        else  for ( i = 0; i < into_string_length; i++ )  into_chars[i] = (char)(readShortFromByteArray(enc_into, into_text_data_index + (i<<1)));
        
        // Build into guidelines array
        int[] into_guidelines = null;
        if ( into_num_guidelines != 0 )
        {
            into_guidelines = new int[into_num_guidelines];
            if ( into_string_length < 256 )  for ( i = 0; i < into_num_guidelines; i++ )  into_guidelines[i] = enc_into[into_text_data_index + into_string_length*into_bytes_per_character + i]&0xFF;
            else  for ( i = 0; i < into_num_guidelines; i++ )  into_guidelines[i] = readShortFromByteArray(enc_into, into_text_data_index + into_string_length*into_bytes_per_character + (i<<1));
        }
        
        // Get some bits of info for replace with string
        int replace_with_num_guidelines;
        int replace_with_string_length = readShortFromByteArray(enc_replace_with, 1);
        if ( (enc_replace_with[0] & 4) != 0 ) replace_with_num_guidelines = readShortFromByteArray(enc_replace_with, 3);
        else  replace_with_num_guidelines = 0;
        
        int replace_with_text_data_index;
        if ( replace_with_num_guidelines != 0 )  replace_with_text_data_index = 5;
        else  replace_with_text_data_index = 3;
        
        int replace_with_bytes_per_character = enc_replace_with[0] & 3;
        
        // Build replace with char array
        char[] replace_with_chars = new char[replace_with_string_length];
        if ( replace_with_bytes_per_character == 1 )  for ( i = 0; i < replace_with_string_length; i++ )  replace_with_chars[i] = (char)(enc_replace_with[replace_with_text_data_index + i]&0xFF);
        else  for ( i = 0; i < replace_with_string_length; i++ )  replace_with_chars[i] = (char)(readShortFromByteArray(enc_replace_with, replace_with_text_data_index + (i<<1)));
        
        // Build replace with guidelines array
        int[] replace_with_guidelines = null;
        if ( replace_with_num_guidelines != 0 )
        {
            replace_with_guidelines = new int[replace_with_num_guidelines];
            if ( replace_with_string_length < 256 )  for ( i = 0; i < replace_with_num_guidelines; i++ )  replace_with_guidelines[i] = enc_replace_with[replace_with_text_data_index + replace_with_string_length*replace_with_bytes_per_character + i]&0xFF;
            else  for ( i = 0; i < replace_with_num_guidelines; i++ )  replace_with_guidelines[i] = readShortFromByteArray(enc_replace_with, replace_with_text_data_index + replace_with_string_length*replace_with_bytes_per_character + (i<<1));
        }
        
        
        // find insert index
        char[] replace_chars = replace.toCharArray();
        int replace_string_length = replace_chars.length;
        int insert_index = -1;
        // Runs to the end without stopping, so insert_index ends as the last match, not the first.
        for ( i = 0; i < into_string_length - replace_string_length + 1; i++ )
        {
            for ( j = 0; j < replace_string_length; j++ )  if ( into_chars[i+j] != replace_chars[j] ) break;
            if ( j == replace_string_length )  insert_index = i;
        }
        
        
        // insert new_string into old if workable
        byte[] new_enc_string;
        if ( insert_index != -1 )
        {
            // Build new enc string
            int new_string_length = into_string_length - replace_string_length + replace_with_string_length;
            int new_string_num_guidelines = into_num_guidelines + replace_with_num_guidelines;
            // Size = optional 2-byte guideline count + 2-byte length + flag byte + 2 bytes per
            // character + guidelines at 1 or 2 bytes each. E.g. 300 characters with 2 guidelines:
            // 2 + 2 + 1 + 600 + 4 = 609.
            new_enc_string = new byte[(new_string_num_guidelines==0 ? 0 : 2)   + 2 + 1 + (new_string_length << 1) + (new_string_num_guidelines << (new_string_length<256 ? 0 : 1))];
            new_enc_string[0] = (byte)(2 | (new_string_num_guidelines==0 ? 0 : 4));
            new_enc_string[1] = (byte)(new_string_length >> 8);
            new_enc_string[2] = (byte)new_string_length;
            col = 3;
            if ( new_string_num_guidelines != 0 )
            {
                new_enc_string[col++] = (byte)(new_string_num_guidelines >> 8);
                new_enc_string[col++] = (byte)new_string_num_guidelines;
            }
            
            // Build up chars array for new string
            // string 1
            for ( i = 0; i < insert_index; i++ )
            {
                char c = into_chars[i];
                new_enc_string[col++] = (byte)(c >> 8);
                new_enc_string[col++] = (byte)(c);
            }
            
            // replace with string
            for ( i = 0; i < replace_with_string_length; i++ )
            {
                char c = replace_with_chars[i];
                new_enc_string[col++] = (byte)(c >> 8);
                new_enc_string[col++] = (byte)(c);
            }
            
            // string 2
            for ( i = insert_index + replace_string_length; i < into_string_length; i++ )
            {
                char c = into_chars[i];
                new_enc_string[col++] = (byte)(c >> 8);
                new_enc_string[col++] = (byte)(c);
            }
            
            
            // Build up guideline array for new string
            if ( new_string_num_guidelines != 0 )
            {
                boolean did_insert_guidelines = false;
                // One step past the last into guideline so replace_with guidelines still get
                // written when they come after all of them.
                for ( i = 0; i <= into_num_guidelines; i++ )
                {
                    // insert replace with string's guidelines
                    if ( did_insert_guidelines == false && (i == into_num_guidelines || insert_index <= into_guidelines[i]) )
                    {
                        for ( j = 0; j < replace_with_num_guidelines; j++ )
                        {
                            g = replace_with_guidelines[j] + insert_index;
                            if ( new_string_length < 256 ) new_enc_string[col++] = (byte)g;
                            else
                            {
                                new_enc_string[col++] = (byte)(g>>8);
                                new_enc_string[col++] = (byte)g;
                            }
                        }
                        
                        did_insert_guidelines = true;
                    }
                    
                    // if there are still guidelines left to put into string, add them
                    if ( i != into_num_guidelines )
                    {
                        // Into guidelines after the insert point shift by the change in length;
                        // e.g. replacing 3 chars with 5 moves them by +2.
                        g = into_guidelines[i] + ( did_insert_guidelines ? replace_with_string_length - replace_string_length : 0 );
                        if ( new_string_length < 256 ) new_enc_string[col++] = (byte)g;
                        else
                        {
                            new_enc_string[col++] = (byte)(g>>8);
                            new_enc_string[col++] = (byte)g;
                        }
                    }
                }
            }
            
        // could not make the new string because there was no applicable space to put it in
        } else {
            new_enc_string = enc_into;
        }
        
        return new_enc_string;
    }
    
    
    /**
     * Convenience forms: convert one side, then delegate to the matching replace routine.
     */
    public byte[] insertStringIntoENCString(byte[] enc_into, String replace, String replace_with)
    {
        return insertENCStringIntoENCString(enc_into, replace, getENCStringFromString(replace_with));
    }
    
    
    public String insertENCStringIntoString(String into, String replace, byte[] enc_replace_with)
    {
        return insertStringIntoString(into, replace, getStringFromENCString(enc_replace_with));
    }
    
    
    // Font functions
    // --------------
    public int loadSystemFont(int face, int style, int size, int colour)
    {
        // Check if a font like that has already been loaded
        for ( int f = 0; f < 3; f++ )  if ( system_fonts[f] != null && system_fonts[f].getFace() == face && system_fonts[f].getStyle() == style && system_fonts[f].getSize() == size && system_font_colours[f] == colour )  return f;
        
        // Find a free font slot
        for ( int f = 0; f < 3; f++ )
        {
            // System and bitmap fonts share the same 3 slots; a slot is free only when both are
            // empty. Returns -1 when all are full.
            if ( system_fonts[f] == null && bitmap_font_info[f] == null )
            {
                // Setup system font
                system_fonts[f] = Font.getFont(face, style, size);
                system_font_colours[f] = colour;
                
                return f;
            }
        }
        
        // Could not create, no free space
        return -1;
    }
    
    
    public int loadBitmapFont(int res_id, int palette_id)
    {
        // The glyph image is the resource after res_id; the info array is res_id itself.
        int image_id = loadImageID(res_id+1, palette_id, 1, true);
        
        // Check if a font has already been loaded with that image id
        for ( int f = 0; f < 3; f++ )  if ( bitmap_font_info[f] != null && bitmap_font_image_ids[f] == image_id )  return f;
        
        // Find a free font slot
        for ( int f = 0; f < 3; f++ )
        {
            if ( system_fonts[f] == null && bitmap_font_info[f] == null )
            {
                // Setup bitmap font
                bitmap_font_info[f] = getResourceShortArray( res_id );
                bitmap_font_image_ids[f] = image_id;
                
                return f;
            }
        }
        
        // Could not create, no free space
        unloadImageID(image_id);
        return -1;
    }
    
    
    /**
     * Clears the slot for reuse; a bitmap font also unloads its glyph image. set_font is not reset
     * here.
     */
    public void unloadFont(int font_id)
    {
        system_fonts[font_id] = null;
        if ( bitmap_font_info[font_id] != null )
        {
            unloadImageID( bitmap_font_image_ids[font_id] );
            bitmap_font_info[font_id] = null;
        }
    }
    
    
    /**
     * Info layout: [0] is the character count, the character codes start at [2], and the returned
     * index is the glyph cell. Returns -1 when the character is missing or the slot holds no
     * bitmap font.
     */
    public int getBitmapFontCharacterIndex(int font_id, char c)
    {
        if ( bitmap_font_info[font_id] != null )
        {
            int num_chars = bitmap_font_info[font_id][0];
            for ( int i = 0; i < num_chars; i++ ) if ( bitmap_font_info[font_id][2+i] == c ) return i;
        }
        
        // Could not find character, or font not loaded
        return -1;
    }
    
    
    public int getFontHeight(int font_id)
    {
        // Bitmap font height comes from the glyph image's dimension 5; system fonts use
        // Font.getHeight.
        return system_fonts[font_id] == null ? getImageDimension(bitmap_font_image_ids[font_id], 0, 0, 5) : 0 + system_fonts[font_id].getHeight();
    }
    
    
    public int getMaxStringWidths(int font_id, String[] s)
    {
        int max_len = 0;
        for ( int i = 0; i < s.length; i++ )
        {
            int len = getStringWidth(font_id, s[i]);
            if ( len > max_len )  max_len = len;
        }
        
        return max_len;
    }
    
    
    public int getStringWidth(int font_id, String s)
    {
        int len = 0;
        int string_length = s.length();
        
        for ( int c = 0; c < string_length; c++ )
        {
            len += getCharWidth(font_id, s.charAt(c));
        }
        
        return len;
    }
    
    
    public int getCharsWidth(int font_id, char[] chars)
    {
        int len = 0;
        int string_length = chars.length;
        
        for ( int c = 0; c < string_length; c++ )
        {
            len += getCharWidth(font_id, chars[c]);
        }
        
        return len;
    }
    
    
    // Bitmap fonts: low byte of info[1] is the space width, high byte (signed) is the character spacing
    public int getCharWidth(int font_id, char c)
    {
        // A character missing from a bitmap font gives index -1, which is passed on to
        // getImageDimension as a cell.
        return system_fonts[font_id] == null ? ( c == ' ' ? (bitmap_font_info[font_id][1]&0xFF) + ((byte)(bitmap_font_info[font_id][1] >> 8)) : getImageDimension(bitmap_font_image_ids[font_id], getBitmapFontCharacterIndex(font_id, c), 0, 6) + ((byte)(bitmap_font_info[font_id][1] >> 8)) )   :   system_fonts[font_id].charWidth(c) ;
    }
    
    
    public void setFont(Graphics g, int font_id)
    {
        // Bitmap fonts change nothing on the Graphics; drawing code must read set_font to pick
        // them.
        if ( system_fonts[font_id] != null )   g.setFont( system_fonts[font_id] );
        set_font = font_id;
    }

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

	public void basePlaySound(int resid, int priority, int repeats)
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
		Player player = null;
		try
		{
			player = Manager.createPlayer("device://tone");
			// playerUpdate closes the player once its tone has played.
			player.addPlayerListener(this);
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
		catch (Exception e)
		{
			if (player != null)
				player.close();
		}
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
		{
			players[channel].deallocate();
			// Closing frees the player's audio, and the empty slot lets loadSound use the channel.
			players[channel].close();
			players[channel] = null;
		}
	}
	
	public void playerUpdate(Player player, String event, Object eventData)
	{
		int i;
		
		for (i = 0; i < 6; i++)
		{
			if (players[i] == player)
			{
				return;
			}
		}
		// A player on no channel is a beep's, done with once its tone ends.
		if (PlayerListener.END_OF_MEDIA.equals(event))
			player.close();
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

	public synchronized void baseFixedRateUpdate()
	{
	}

	public void baseStartLoading()
	{
	}

	public void changeGameStateTo(int new_game_state)
	{
		// A transition is refused only when both the current and the new state carry the loading
		// bit, so a load can't start while another is running.
		if (((game_state & GAMESTATEFLAG_LOADING) == 0) || ((new_game_state & GAMESTATEFLAG_LOADING) == 0))
		{
			previous_game_state = game_state;
			game_state = new_game_state;

			if ((game_state & GAMESTATEFLAG_LOADING) != 0)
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
		if ((game_state != GAMESTATE_INIT_BEDROCK) && ((app_status & APPSTATUSFLAG_PAUSED) == 0))
		{
			// Sets bit 0, which pauses the update loop, plus a further flag bit; showNotify clears
			// only bit 0.
			app_status |= APPSTATUSFLAG_PAUSED | APPSTATUSFLAG_INTERRUPTED_BY_UNKNOWN;

			stopAllSounds();
			vibrate(0);
		}
	}

	public void showNotify()
	{
		app_status &= ~APPSTATUSFLAG_PAUSED;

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
				if ((app_status & APPSTATUSFLAG_PAUSED) == 0)
				{
					current_time_ms = System.currentTimeMillis();
					ms_since_last_variable_update = current_time_ms - last_variable_update_time_ms;

					for (i = 0; ms_since_last_variable_update > 0; i++)
					{
						// The fixed step is 50 ms; this is the time left from the last variable
						// update to the next fixed tick, so a 120 ms gap yields two ticks (50 +
						// 50) and leaves 20 ms carried into the next pass.
						ms_from_last_variable_to_next_fixed_update = last_fixed_update_time_ms + MS_PER_UPDATE - last_variable_update_time_ms;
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

								last_fixed_update_time_ms += MS_PER_UPDATE;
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

					if (game_state != GAMESTATE_INIT_BEDROCK)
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
			if ((game_state & GAMESTATEFLAG_LOADING) != 0)
			{
				startLoading();
				// The loading bit is cleared only after startLoading returns, so the state shows
				// loading until the work is finished.
				game_state &= ~GAMESTATEFLAG_LOADING;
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
					if ((((key_bit_flag & KEYFLAG_SOFTKEYBACK) == 0) || (back_softkey_string != null))
						&& (((key_bit_flag & KEYFLAG_SOFTKEYFWRD) == 0) || (fwrd_softkey_string != null)))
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

	public void basePointerAction(int x, int y, boolean pressed)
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

	public void basePointerDragged(int x, int y)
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

	public void baseClearTouchscreenRegion(int region_id)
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

	public void baseMenuLoad(int menu_id, int mask)
	{
		menuLoad(menu_id, mask, true);
	}

	public void baseMenuBack()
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
	
	public void menuAdjustCurrentSelectedItem(int delta,int slot_flags,boolean wrap)
		{
		int i,offset=menu_current_selected_item,count=menu_data[0],x;
		x=delta>0?1:-1;
		do
			{
			// Adding count before the modulo keeps the offset non-negative when stepping back from
			// 0. With count=5, offset 0 and x=-1 gives 4.
			offset=(offset+x+count)%count;
			// Only items whose flags match slot_flags count toward delta; others are stepped over.
			// Without wrap the loop also stops at the first or last item, leaving the selection
			// unchanged if no match is reached.
			if ((menu_data[(i=menuItemIndex(offset))+0]&slot_flags)!=0)
				if ((delta-=x)==0)
					{
					menu_current_selected_item=offset;
					return;
					}
			}
		while (wrap&&offset!=menu_current_selected_item||!wrap&&(offset!=0)&&(offset!=count-1));
		}
	
	public int menuGetSoftkeyIndex(boolean fwrd)
		{
		// Items follow a three-int header, and the low byte of each item's first int is its
		// length, so this walks item by item. A softkey is the item with zero in the top byte of
		// its first int.
		for (int i=3;i<menu_data.length;i+=menu_data[i+0]&255)
			{
			if (((menu_data[i+0]&0xff000000)==0) && (menu_data[i+2]==(fwrd?1:0))) return i;
			}
		return -1;
		}
	
	public void menuInjectItem(int menu_id,int elem_id,int[] item)
		{
		int[] old=menu_cache[menu_id];
		// Stores the item's length in its low byte so later walks can step over it. This assumes
		// the type and icon bits leave that byte clear.
		item[0]|=item.length;
		menu_cache[menu_id]=new int[old.length+item.length];
		System.arraycopy(old,0,menu_cache[menu_id],0,3);
		menu_cache[menu_id][0]++;
		int index=3,old_index=3;
		// The count has already been incremented, so the loop covers every old item plus the new
		// one, placing the new item at position elem_id.
		for (int i=0;i<menu_cache[menu_id][0];++i)
			{
			if (i!=elem_id)
				{
				int item_length=old[old_index+0]&255;
				for (int j=0;j<item_length;++j)
					{
					menu_cache[menu_id][index++]=old[old_index++];
					}
				}
				else for (int j=0;j<item.length;++j)
					{
					menu_cache[menu_id][index++]=item[j];
					}
			}
		}
	
	public void menuRemoveItem(int menu_id,int elem_id)
		{
		int[] old=menu_cache[menu_id];
		// The new array is shorter by the removed item's length, which is read from the low byte
		// of its first int.
		menu_cache[menu_id]=new int[old.length-(old[menuItemIndex(menu_id,elem_id)+0]&255)];
		System.arraycopy(old,0,menu_cache[menu_id],0,3);
		menu_cache[menu_id][0]--;
		int index=3,old_index=3,item_length;
		for (int i=0;i<old[0];++i)
			{
			item_length=old[old_index+0]&255;
			if (i!=elem_id)
				{
				for (int j=0;j<item_length;++j)
					{
					menu_cache[menu_id][index++]=old[old_index++];
					}
				}
				else old_index+=item_length;
			}
		}
	
	public int[] menuItemHeader(int icon_id)
		{
		int[] item={MENU_ITEMTYPE_HEADER,icon_id,-1};
		return item;
		}
	
	public int[] menuItemText(int text_id)
		{
		int[] item={MENU_ITEMTYPE_TEXT,text_id,-1};
		return item;
		}
	
	public int[] menuItemButton(int text_id,int icon_id,int action_id)
		{
		int[] item={MENU_ITEMTYPE_BUTTON|icon_id,text_id,-1,action_id};
		return item;
		}
	
	public int[] menuItemSoftkey(int text_id,boolean fwrd,int action_id)
		{
		int[] item={MENU_ITEMTYPE_SOFTKEY,text_id,fwrd?MENU_SOFTKEY_FWRD_VALUE_FWRD:MENU_SOFTKEY_FWRD_VALUE_BACK,action_id};
		return item;
		}

	public void playSound(int audio_id,int priority,int loops)
		{
		if ((options&1)>0) basePlaySound(audio_id,priority,loops);
		}
	
	public void resetGameScores()
		{
		game_score=0;
		set_score=0;
		match_score=0;
		grand_slam_score=0;
		}

	public void ingameRender(Graphics g)
		{
		drawImageID(g,scoreboard_image_id,0,0,0,0,Graphics.LEFT|Graphics.TOP);
		drawImageID(g,court_image_ids[game_type],0,0,0,480,Graphics.LEFT|Graphics.BOTTOM);
		drawImageID(g,billboard_image_ids[current_advert],0,0,0,PARAM_SCOREBOARD_HEIGHT,Graphics.LEFT|Graphics.TOP);
		drawImageID(g,swing_button_id[game_type],swing_button_frame,0,320,480,Graphics.RIGHT|Graphics.BOTTOM);
		setFont(g,board_numbers_id);
		for (int i=0;i<=game_type;i++)
			{
			// The high nibble of set_score is one side's games won and the low nibble is the
			// other's. Lamps are lit for each game won, and there are game_type+1 lamps.
			drawImageID(g,game_won_image_id,i<((set_score&0xf0)>>4)?1:0,0,PARAM_MATCH_SCORE_X+(i*6),PARAM_MATCH_SCORE_Y,Graphics.LEFT|Graphics.TOP);
			drawImageID(g,game_won_image_id,i<(set_score&0xf)?1:0,0,PARAM_MATCH_SCORE_X+(i*6),95,Graphics.LEFT|Graphics.TOP);
			}
		// The same nibble split applies to game_score, and each nibble indexes scores, so each
		// nibble must stay within 0 to 4.
		drawString(g,scores[(game_score&0xf0)>>4],PARAM_HUMAN_SCORE_X,PARAM_SCORE_FONT_Y,Graphics.LEFT|Graphics.TOP,14);
		drawString(g,scores[game_score&0xf],PARAM_HUMAN_SCORE_X,79,Graphics.LEFT|Graphics.TOP,14);
		drawString(g,String.valueOf(high_scores[game_type]),PARAM_GRAND_SLAM_SCORE_X,PARAM_HIGH_SCORE_Y,Graphics.RIGHT|Graphics.TOP,14);
		drawString(g,String.valueOf(grand_slam_score),PARAM_GRAND_SLAM_SCORE_X,PARAM_GRAND_SLAM_SCORE_Y,Graphics.RIGHT|Graphics.TOP,14);
		drawImageID(g,ball_shadow_image_id,0,0,ball_pos_screen[0],ball_pos_screen[3],Graphics.HCENTER|Graphics.VCENTER);
		drawPlayer(g,cpu_pos_screen[0],cpu_pos_screen[1],2);
		// During announcement 4 this player is drawn after the streaker and security sprites, so
		// it appears on top of them.
		if (announcement_number!=ANNOUNCEMENT_STREAKER_RUN) drawPlayer(g,cpu_pos_screen[2],cpu_pos_screen[3],3);
		if (bonus_speed16>0)
			{
			drawImageID(g,ace_ball_image_id,ticker%3,0,ball_pos_screen[0],ball_pos_screen[1],Graphics.HCENTER|Graphics.VCENTER);
			}
		else
			{
			drawImageID(g,ball_image_id,ball_trajectory10[1]==0?0:(ticker>>1)%3,0,ball_pos_screen[0],ball_pos_screen[1],Graphics.HCENTER|Graphics.VCENTER);
			}
		if (ball_hit_effect_frame<5) drawImageID(g,ball_hit_image_id,ball_hit_effect_frame,0,hit_pos_screen[0],hit_pos_screen[1],Graphics.HCENTER|Graphics.VCENTER);
		drawPlayer(g,human_pos_screen[0],human_pos_screen[1],0);
		drawPlayer(g,human_pos_screen[2],human_pos_screen[3],1);
		switch (announcement_number)
			{
			case ANNOUNCEMENT_GREAT_SHOT:
				drawImageID(g,great_shot_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case ANNOUNCEMENT_MEGA_RALLY:
				drawImageID(g,mega_rally_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case ANNOUNCEMENT_ACE:
				drawImageID(g,ace_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case ANNOUNCEMENT_STREAKER_RUN:
				// announcement_pos and security_pos pack x in their high 16 bits and y in their
				// low 16 bits. The streaker's shadow takes its y from security_pos.
				drawImageID(g,player_image_shadow_id,0,0,(announcement_pos&0xffff0000)>>16,security_pos&0xffff,Graphics.HCENTER|Graphics.VCENTER);
				// announcement_frame packs the anim index in its top byte, the anim frame in the
				// next byte down and the sprite frame in its low byte. The anim's y offset is
				// multiplied by 3 to make the bob larger.
				drawImageID(g,streaker_image_id,announcement_frame&0xff,0,(announcement_pos&0xffff0000)>>16,(announcement_pos&0xffff)+anim_data[(announcement_frame&0xff000000)>>24][(announcement_frame&0xff00)>>8][3]*3,Graphics.HCENTER|Graphics.BOTTOM);
				drawImageID(g,player_image_shadow_id,0,0,(security_pos&0xffff0000)>>16,security_pos&0xffff,Graphics.HCENTER|Graphics.VCENTER);
				drawImageID(g,security_image_id,0,0,(security_pos&0xffff0000)>>16,(security_pos&0xffff)+anim_data[(announcement_frame&0xff000000)>>24][(announcement_frame&0xff00)>>8][3]*3,Graphics.HCENTER|Graphics.BOTTOM);
				drawPlayer(g,cpu_pos_screen[2],cpu_pos_screen[3],3);
				break;
			case ANNOUNCEMENT_YOU_WIN:
				drawImageID(g,you_win_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case ANNOUNCEMENT_YOU_LOSE:
				drawImageID(g,you_lose_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case ANNOUNCEMENT_GAME_NUMBER:
				int n=((set_score&0xf0)>>4)+(set_score&0xf);
				// When the games played equal twice the game type the last game has been reached,
				// so image 4 is used.
				if (n==(game_type<<1)) n=4;
				drawImageID(g,game_number_announcements[n],0,0,announcement_offset,248,Graphics.HCENTER|Graphics.TOP);
				break;
			}
		}

	public void drawPlayer(Graphics g, int x, int y, int player)
		{
		// animation_state packs the frame index in its high 16 bits and the anim number in its low
		// byte. A negative frame, left after the decrement in swingAtBall, is clamped to 0.
		int anim_frame=animation_state[player]>>16;
		int anim=animation_state[player]&0xff;
		if (anim_frame<0) anim_frame=0;
		int dx=anim_data[anim][anim_frame][2];
		int dy=anim_data[anim][anim_frame][3];
		int sprite_frame=anim_data[anim][anim_frame][0];
		// For players 0 and 1 the racquet is drawn before the body, so it sits behind it; for
		// players 2 and 3 it is drawn last.
		if (player<2) drawImageID(g,racquet_image_id,anim_data[anim][anim_frame][1],0,x+anim_data[anim][anim_frame][4],y+anim_data[anim][anim_frame][5],Graphics.HCENTER|Graphics.VCENTER);
		drawImageID(g,player_image_shadow_id,0,0,x+dx,y,Graphics.HCENTER|Graphics.VCENTER);
		if (dust_pos_screen[player*3+2]<6) drawImageID(g,player_dust_id,dust_pos_screen[player*3+2],0, dust_pos_screen[player*3],dust_pos_screen[player*3+1],Graphics.HCENTER|Graphics.VCENTER);
		drawImageID(g,player>=2?player_image_red_id:player_image_blue_id,sprite_frame,0,x+dx,y+dy,Graphics.HCENTER|Graphics.BOTTOM);
		if (player>=2)
			{
			if (frames_til_blink[player-2]<3) drawImageID(g,player_image_red_eyes_id,sprite_frame,0,x+dx,y+dy,Graphics.HCENTER|Graphics.BOTTOM);
			drawImageID(g,racquet_image_id,anim_data[anim][anim_frame][1],0,x+anim_data[anim][anim_frame][4],y+anim_data[anim][anim_frame][5],Graphics.HCENTER|Graphics.VCENTER);
			}
		}

	public boolean swingAtBall(int player,boolean service)
		{
		int bpy,p_x,p_y;
		int xa,ya;
		int max_distance,ref;
		
		boolean ret;
		
		ret=false;
		
		p_x=players_pos16[player*2];
		p_y=players_pos16[player*2+1];
		
		// A ball already moving away from this player's side can't be hit.
		if (((ball_trajectory10[1]^p_y)<0) && (ball_trajectory10[1]!=0)) return false;
		
		// Shifts the reach test's reference point 1024 units toward the net for players on the
		// positive side.
		if (p_y>0)	p_y-=1024;
		
		xa=ball_pos16[0]-p_x;
		ya=ball_pos16[1]-p_y;

		// Start the swing animation before the hit.
		
		ref=animation_state[player]&0xf;
		// Adding 8 selects the mirrored version of an anim, for a ball on the player's negative-x
		// side.
		if (((animation_state[player]&0xff)==1)||((animation_state[player]&0xff)==9))
			{
			animation_state[player]=PLAYER_STATE_SWING;
			next_anim[player]=PLAYER_STATE_RUN;
			
			if (xa<0) {animation_state[player]+=NUM_PLAYER_STATES;next_anim[player]+=NUM_PLAYER_STATES;}
			}
		
		// Ball out to the side: dive for it and kick up dust.
		
		if ((ya<INTERN_PLAYER_AREA_COVERAGE_Y) && (ya >-INTERN_PLAYER_AREA_COVERAGE_Y) && (((xa<INTERN_DIVE_RANGE_X)&&(xa>INTERN_SWING_RANGE_X))||((xa>-INTERN_DIVE_RANGE_X)&&(xa<-INTERN_SWING_RANGE_X))))
			{
			animation_state[player]=PLAYER_STATE_DIVE;
			if (player<2)
				{
				dust_pos_screen[player*3]=human_pos_screen[player*2];
				dust_pos_screen[player*3+1]=human_pos_screen[player*2+1];
				}
				else
				{
				dust_pos_screen[player*3]=cpu_pos_screen[(player-2)*2];
				dust_pos_screen[player*3+1]=cpu_pos_screen[(player-2)*2+1];
				}		
			dust_pos_screen[player*3+2]=0;
			next_anim[player]=PLAYER_STATE_RUN;
					
			if (xa<0) {animation_state[player]+=NUM_PLAYER_STATES;next_anim[player]+=NUM_PLAYER_STATES;}
			}
		
		// Subtracting 65536 decrements the frame field held in the high 16 bits.
		animation_state[player]-=65536;

		// Can player hit it back?
		
		if ((ya<INTERN_PLAYER_AREA_COVERAGE_Y) && (ya >-INTERN_PLAYER_AREA_COVERAGE_Y) && ((xa<INTERN_PLAYER_AREA_COVERAGE_X) && (xa > -INTERN_PLAYER_AREA_COVERAGE_X)))
			{
			if (p_y<0)
				{
				bpy=INTERN_HUMAN_FORECOURT;
				if (service)
					{
					bpy=14844;
					ball_target_x16=random(9000);
					if (p_x>0) ball_target_x16=-ball_target_x16;
					}
					else
					{
					ball_target_x16=random(INTERN_MAX_CPU_SHOT_WIDTH)-INTERN_RIGHT_SINGLES;
					xa=ball_target_x16-p_x;
					// Limits how far sideways the shot may go, scaling the distance from the
					// player to the side line (plus or minus 11343) by the y distance to the
					// target line over the y distance to the far end.
					max_distance=(ball_target_x16>p_x?((INTERN_RIGHT_SINGLES-p_x)*(INTERN_HUMAN_FORECOURT-p_y))/(INTERN_HUMAN_BASELINE-p_y):-((INTERN_LEFT_SINGLES-p_x)*(INTERN_HUMAN_FORECOURT-p_y))/(INTERN_HUMAN_BASELINE-p_y));
					if (max_distance>18000) max_distance=18000;
					if (xa>0)
						{
				        if (xa>max_distance)
				        	{
				        	ball_target_x16=(p_x+max_distance);}
						}
						else
						{
				        if ((-xa)>max_distance)
				        	{
				        	ball_target_x16=(p_x-max_distance);}
						}
					}
				}
				else
				{
				bpy=INTERN_CPU_FORECOURT;				
				if (service)
					{
					bpy=INTERN_CPU_FORECOURT;
					ball_target_x16=random(INTERN_RIGHT_SINGLES);
					if (p_x>0) ball_target_x16=-ball_target_x16;
					}
					else
					{
					// CPU return aims sideways in proportion to how far the ball is ahead of or
					// behind the player: ya=6002 gives x=15122, and the sign follows the side the
					// ball is on.
					if (xa<0) ball_target_x16=(-ya)*15122/6002;
						else ball_target_x16=ya*15122/6002;
					ball_target_x16+=random(1024)-512;
					}
				}
				
				// Adds up to 256 units of random depth either side of the target line.
				ball_target_y16=bpy-256+random(512);
				
				ball_trajectory10[0]=ball_target_x16-ball_pos16[0];
				ball_trajectory10[1]=ball_target_y16-ball_pos16[1];
				
				int front,back;
				
				if (ball_pos16[1]>0)
					{
					front=0;back=1;
					if (players_pos16[1]>players_pos16[3])
						{
						front=1;back=0;
						}
					
					players_target16[back*2]=0;
					players_target16[back*2+1]=INTERN_HUMAN_BASELINE;
					
					if (players_pos16[back*2]<players_pos16[front*2])
						players_target16[front*2]=INTERN_FRONT_PLAYER_RIGHT_TARGET;
						else
						players_target16[front*2]=INTERN_FRONT_PLAYER_LEFT_TARGET;
						
					players_target16[front*2+1]=13233;		// net in front
					
					front=3;back=2;
					if (players_pos16[5]>players_pos16[7])
						{
						front=2;back=3;
						}
						players_target16[back*2]=ball_target_x16+(ball_trajectory10[0]/2);
						players_target16[back*2+1]=INTERN_CPU_BASELINE;					// back line
						if (service) players_target16[front*2]=players_pos16[front*2];
						else players_target16[front*2]=ball_target_x16;
						players_target16[front*2+1]=INTERN_CPU_FORECOURT;
					}
					else
					{
					front=3;back=2;
					if (players_pos16[5]>players_pos16[7])
						{
						front=2;back=3;
						}
					
					players_target16[back*2]=0;
					players_target16[back*2+1]=INTERN_CPU_BASELINE;					// back line
					
					if (players_pos16[back*2]<players_pos16[front*2])
						players_target16[front*2]=INTERN_FRONT_PLAYER_RIGHT_TARGET;
						else
						players_target16[front*2]=INTERN_FRONT_PLAYER_LEFT_TARGET;
						
					players_target16[front*2+1]=INTERN_CPU_FORECOURT;
					
					front=0;back=1;
					if (players_pos16[1]>players_pos16[3])
						{
						front=1;back=0;
						}
						players_target16[back*2]=ball_target_x16+(ball_trajectory10[0]/2);
						players_target16[back*2+1]=INTERN_HUMAN_BASELINE;
						if (service) players_target16[front*2]=players_pos16[front*2];
						else players_target16[front*2]=ball_target_x16;
						players_target16[front*2+1]=INTERN_HUMAN_FORECOURT;
					}

				
				// Halving both components keeps the ratio of x to y while keeping each within the
				// 16-bit range before normalize.
				if ((ball_trajectory10[0]>32767)||(ball_trajectory10[1]>32767)||(ball_trajectory10[0]<-32767)||(ball_trajectory10[1]<-32767))
					{
					ball_trajectory10[0]>>=1;
					ball_trajectory10[1]>>=1;
					}
				normalize(ball_trajectory10,10);
				
				// An ace bonus speed applies only to a human serve struck above a height of 6820;
				// any other hit clears it.
				if (service&&(player<2)&&(ball_pos16[2]>OPTIMAL_SERVICE_HEIGHT))
					{
					bonus_speed16=ACE_BONUS_SPEED;
					}
	
				if (!service) bonus_speed16=0;
				
				// Ticks until the ball reaches its target, used to pick its vertical speed.
					
				int steps;
				
				// Steps to cover the remaining y distance at the current per-tick y speed, so the
				// ball arrives at ball_target_y16. Dividing by zero here would throw; it relies on
				// the y component of the normalized trajectory and the speed sum being non-zero.
				steps=(ball_target_y16-ball_pos16[1])/(((ball_speed16+bonus_speed16)*ball_trajectory10[1])>>10);
				if (steps<0) steps=-steps;
				
				// Sum of a 42-per-tick gravity increment over steps ticks: with steps=10,
				// ref=9*10*42/2=1890. The vertical speed below is chosen so the ball lands at the
				// target after that many ticks.
				ref=(steps-1)*steps*42/2;
				
				ball_trajectory10[2]=(ref-ball_pos16[2])/steps;

				cumulative_gravity_effect = 0;
				
				ball_bounces=0;
				
				if (player<2)
					{
					swinging=true;
					grand_slam_score+=50;
					if (grand_slam_score>high_scores[game_type]) high_scores[game_type]=grand_slam_score;
					}

				// Players idling in anim 1 are switched to 6, and every player queues 6 next.
				for (ref=0;ref<4;ref++)
					{
					if (animation_state[ref]==PLAYER_STATE_STANDING) animation_state[ref]=PLAYER_STATE_RUN;
					next_anim[ref]=PLAYER_STATE_RUN;
					}
				hit_pos_screen[0]=ball_pos_screen[0];
				hit_pos_screen[1]=ball_pos_screen[1];
				// Frame -1 is presumably advanced to 0 before drawing; the effect is drawn only
				// while its frame is below 5.
				ball_hit_effect_frame=-1;
				times_hit++;
				
				if ((options&1)>0) playTone();

				cpu_swung=false;
				
				ret=true;
				
			}
		

		return ret;
		}

	// This method runs once per game tick while the match is in progress.
	public void ingameTick()
	{
 	  	// Bit 0x10 of app_status sends the tick to the menu instead of running the match.
 	  	if ((Tilt.app_status & APPSTATUSFLAG_INTERRUPTED_BY_UNKNOWN) != 0)
		{
			menuAction(MENU_ACTION_GOTO_MENU | MENUTYPE_MAIN);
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
		
		    if(announcement_number != ANNOUNCEMENT_NONE)
		    {
		        switch(announcement_number)
		        {
		            // Announcement 7 slides in 30 pixels per tick down to 160, holds there for
		            // announcement_timer ticks, then slides off until it is past -226.
		            case ANNOUNCEMENT_GAME_NUMBER: if(announcement_offset > 160)//pop-in & pop-out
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
		                            announcement_number = ANNOUNCEMENT_NONE;
		                            stopAllSounds();
		                        }
		                    }
		                    break;
		            case ANNOUNCEMENT_YOU_LOSE:
		            // On the win or lose screen fire resets the match and returns to the menu.
		            case ANNOUNCEMENT_YOU_WIN: if((Tilt.keys_pressed & KEYFLAG_FIRE) != 0)//fall through
		                    {
		                        announcement_number = ANNOUNCEMENT_NONE;
		                        stopAllSounds();
		
		                        grand_slam_score = 0;
		                        set_score = 0;
		                        game_started = false;
		                        menuAction(MENU_ACTION_GOTO_MENU | MENUTYPE_MAIN);
		                    }
		                    break;
		            case ANNOUNCEMENT_STREAKER_RUN: switch(streaker_state)   //aww yeah, NUDY ALERT!
		                    {
		                        // Move the streaker 5 pixels left per tick, in the high half of
		                        // the packed position. The run frame cycles within the second half
		                        // of anim_data[1].
		                        case STREAKER_STATE_ENTER: announcement_pos -= 5 << 16;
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
		                        case STREAKER_STATE_LOOK_AROUND: if(ticker % 12 == 0)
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
		                        case STREAKER_STATE_PANIC: af_holder = (announcement_frame & 0xff0000) >> 16;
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
		                        case STREAKER_STATE_LEAVE: announcement_pos -= 10 << 16;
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
		            default:    if((--announcement_timer <= 0) || ((keys_pressed & KEYFLAG_FIRE) != 0))
		                        {
		                            announcement_number = ANNOUNCEMENT_NONE;
		                            stopAllSounds();
		                        }
		                        break;
		        }
		    }
		    else    // if (announcement_number == ANNOUNCEMENT_NONE)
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
		                                ball_pos16[2] = INITIAL_BALL_Z;
		                                cumulative_gravity_effect = 0;
		                                waiting_ticks = 0;
		                            }
		                        }
		                        else if(((Tilt.keys_pressed & KEYFLAG_FIRE) != 0) || press_fire_next_tick)
		                        {
		                            ball_trajectory10[0] = 0;
		                            ball_trajectory10[1] = 0;
		                            ball_trajectory10[2] = 700;
		                            ball_pos16[2] = INITIAL_BALL_Z;
		                            cumulative_gravity_effect = 0;
		                            swing_button_frame = 4;
		                        }
		                    }
		                    else
		                    {
		                        if(serving_player >= 2)
		                        {
		                            // A CPU server hits once the toss is above 6820.
		                            if(ball_pos16[2] > OPTIMAL_SERVICE_HEIGHT)
		                            {
		                                swingAtBall(serving_player, true);
		                                animation_state[serving_player] = PLAYER_STATE_SERVING;
		                                next_anim[serving_player] = PLAYER_STATE_RUN;
		                                receiving = true;
		                            }
		                        }
		                        else if((Tilt.keys_pressed & KEYFLAG_FIRE) != 0 || press_fire_next_tick)
		                        {
		                            swingAtBall(serving_player, true);
		                            animation_state[serving_player] = PLAYER_STATE_SERVING;
		                            next_anim[serving_player] = PLAYER_STATE_RUN;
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
		                        if(ball_pos16[2] < INITIAL_BALL_Z)
		                        {
		                            ball_pos16[2] = INITIAL_BALL_Z;
		                            ball_trajectory10[2] = 0;
		                        }
		                        cumulative_gravity_effect += 42;
		                        internBallToScreen(ball_pos16, ball_pos_screen, 0);
		                    }
		                    break;
		            default:
		                    if(((keys_pressed & KEYFLAG_FIRE) != 0) || press_fire_next_tick)//human players swing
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
			    announcement_number = ANNOUNCEMENT_ACE;
			    announcement_timer = ANNOUNCEMENT_TIME_ACE;
			    input_delay = 5;
			}
		
			sound_to_play = RESID_GENERAL_APPLAUSE;
			grand_slam_score += GRAND_SLAM_POINT_POINTS;
			game_score += (0x10);//human points are kept in the high nibble
    	}
   		else
		{
		    sound_to_play = RESID_GENERAL_GROAN;
		    game_score++;
		
		}
		if(times_hit >= MIN_MEGA_RALLY_HITS)
		{
		    announcement_number = ANNOUNCEMENT_MEGA_RALLY;
		    announcement_timer = ANNOUNCEMENT_TIME_MEGA_RALLY;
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
		    sound_to_play = RESID_GENERAL_APPLAUSE;
		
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
		    sound_to_play = RESID_GENERAL_APPLAUSE;
		    announcement_number = ANNOUNCEMENT_GREAT_SHOT;
		    announcement_timer = ANNOUNCEMENT_TIME_GREAT_SHOT;
		    input_delay = 5;
		
		    set_score += (0x10);
		    grand_slam_score += GRAND_SLAM_GAME_POINTS;
		    cpu_games = set_score & 0x0f;
		    human_games = (set_score & 0xf0) >> 4;
		    if((human_games >= 6) && (human_games >= cpu_games + 2))
		    {
		        set_score = 0;
		        match_score += (0x10);
		        grand_slam_score += GRAND_SLAM_SET_POINTS;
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
		        sound_to_play = RESID_MATCH_WON;
		        announcement_number = ANNOUNCEMENT_YOU_WIN;
		        announcement_timer = ANNOUNCEMENT_TIME_YOU_WIN;
		        input_delay = 5;
		    }
		    else if(cpu_games > game_type)//the computer wins
		    {
		        sound_to_play = RESID_MATCH_LOST;
		        announcement_number = ANNOUNCEMENT_YOU_LOSE;
		        announcement_timer = ANNOUNCEMENT_TIME_YOU_LOSE;
		        input_delay = 5;
		    }
		    else //next set
		    {
		        announcement_number = ANNOUNCEMENT_GAME_NUMBER;
		        announcement_timer = ANNOUNCEMENT_TIME_GAME_NUMBER;
		        announcement_offset = 546;
		
		        // Serve passes between index 0 and index 2, keeping the same bit 0. Example: 0 ->
		        // 2 -> 0. An odd serving_player would stay odd.
		        serving_player = (byte)((serving_player + 2) & 0x03);
		        animation_state[serving_player] = next_anim[serving_player] = PLAYER_STATE_WAITING;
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
		    streaker_state = STREAKER_STATE_ENTER;
		
		    announcement_number = ANNOUNCEMENT_STREAKER_RUN;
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
	
	    player_speed16 = MAX_PLAYER_SPEED;
	    // Base speed is 2500 scaled by the game_type factor. Example: 65536 gives 2500 and 50000
	    // gives 1907.
	    ball_speed16 = (ball_speed_factors[game_type]*INITIAL_BALL_SPEED)>>16;
	    // Clears both the bounce count and the hit count for the new point.
	    ball_bounces = (byte)(times_hit = 0); //reset current bounce count when point is scored
	    ball_trajectory10[0] = 0;
	    ball_trajectory10[1] = 0;
	    ball_trajectory10[2] = 0; // h
	    // Overrides the 2521 set above, so the ball rests at the toss floor.
	    ball_pos16[2] = INITIAL_BALL_Z;
	    cumulative_gravity_effect = 0;
	    receiving = false;
	    ball_hit_effect_frame = 5;
	    internBallToScreen(ball_pos16, ball_pos_screen, 0);
	    next_anim[0] = PLAYER_STATE_STANDING;          //make players assume receiving position
	    animation_state[0] = PLAYER_STATE_STANDING;
	    next_anim[1] = PLAYER_STATE_STANDING;
	    animation_state[1] = PLAYER_STATE_STANDING;
	    next_anim[2] = PLAYER_STATE_STANDING;
	    animation_state[2] = PLAYER_STATE_STANDING;
	    next_anim[3] = PLAYER_STATE_STANDING;
	    animation_state[3] = PLAYER_STATE_STANDING;
	    // Done after setting all four players to receive, so the server ends up in the serve
	    // state.
	    next_anim[serving_player] = PLAYER_STATE_WAITING;      //the serving player starts in the serve state
	    animation_state[serving_player] = PLAYER_STATE_WAITING;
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
	    ((players_pos16[player_position * 2 + 0] * players_pos16[player_position * 2 + 1]) / 32767 * PERSPECTIVE_CORRECTION_FACTOR)/15122;               //perspective
	    screen[(player_position & 1) * 2 + 1] = (players_pos16[player_position * 2 + 1] * 119)/32767 + PARAM_NET_Y;
	}

	//intern space to screen space, with height
	public void internBallToScreen(int[] internal, int[] screen, int player_position)
	{
	    screen[player_position * 2 + 0] = (internal[player_position * 2 + 0] * 134)/15122 + 160 +                //linear
	    ((internal[player_position * 2 + 0] * internal[player_position * 2 + 1]) / 32767 * PERSPECTIVE_CORRECTION_FACTOR)/15122;            //perspective
	    screen[player_position * 2 + 1] = (internal[player_position * 2 + 1] * 119)/32767 + PARAM_NET_Y;
	    // Keeps the ground y, for the shadow, before lifting the ball by its height. Example: a
	    // height of 2521 raises it by 32 pixels.
	    ball_pos_screen[3] = ball_pos_screen[1];
	    int y_offset = ((ball_pos16[2] << 5) / INTERN_NET_HEIGHT);
	    if(y_offset < 0)
	        y_offset *= -1;
	    ball_pos_screen[1] -= y_offset;
	}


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
				if (ball_distance16 < 0) following_anim = 9;
				else following_anim = 1;
			}
			break;
			case 6: // 6, 7
				// Inside plus or minus 3562 of the target (in 16-bit fixed point, about 0.054
				// units), animation 6 turns into 7, and then also runs the checks for 7.
				if (player_target_distance16 > -INTERN_WALKING_RANGE && player_target_distance16 < INTERN_WALKING_RANGE)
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
  	if (region_id != -1) baseClearTouchscreenRegion(region_id);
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

    /**
     * Maps a touch to the first matching action of each region covering the point. A press and its
     * release each call this, and most buttons only highlight on press and act on release.
     */
    public void pointerAction(int px, int py, boolean press) {
        // Any pointer activity clears bit 0x10 of app_status, even when the touch itself is
        // ignored below.
        app_status &= ~APPSTATUSFLAG_INTERRUPTED_BY_UNKNOWN;

        // Touches are dropped during the input cooldown, while a load is pending,
        // and before any regions exist.
        if (input_delay <= 0 && (game_state & GAMESTATEFLAG_LOADING) == 0 && touchscreen_regions != null) {
            internal_pointer_repeated = press;
            if (press) internal_pointer_pressed = true;

            pointer_x = px;
            pointer_y = py;

            // Regions are stored as {left, top, right, bottom, flags}, 16 of them
            for (int i = 0, l = 0; l < 80; l += 5, i++) {
                if(px >= touchscreen_regions[l+0]
                    && px <= touchscreen_regions[l+2]
                    && py >= touchscreen_regions[l+1]
                    && py <= touchscreen_regions[l+3]) {
                    // A flags value of 0 marks an unused slot, so it never triggers anything.
                    if (touchscreen_regions[l + 4] == 0) continue;
                    // The low byte selects the action. Bits 8 and up hold a per-region argument,
                    // such as a game type or a language index.
                    switch (touchscreen_regions[l + 4] & 0xFF) {
                        case 1:
                            // The full-screen in-game region fires only on a fresh press during
                            // play. It sends a key press and release pair, then blocks further
                            // touches for 10 ticks.
                            if (press && !dragged && (game_state == GAMESTATE_INGAME)) {
                                input_delay = 10;
                                keyAction(KEYFLAG_FIRE, true);
                                keyAction(KEYFLAG_FIRE, false);
                            }
                            break;
                        case 2:
                            // resume_delay stops the back region from firing in the first few
                            // ticks after a resume. Otherwise the touch that resumed play could
                            // immediately leave it again.
                            if (resume_delay <= 0) {
                                if (press) {
                                    // In game the back action runs on press. In the menus, press
                                    // only highlights the button and the release performs the
                                    // action.
                                    if (game_state == GAMESTATE_INGAME) {
                                        menuAction(MENU_ACTION_GOTO_MENU | MENUTYPE_MAIN);
                                    } else {
                                        button_pressed = main_menu_normal_id;
                                    }
                                } else {
                                    menuAction(MENU_ACTION_GOTO_MENU | MENUTYPE_MAIN);
                                }
                            }
                            break;
                        case 3:
                            if (press) button_pressed = resume_normal_id;
                            else if (game_started) {
                                // Set to 4 ticks, counted down in fixedRateUpdate.
                                resume_delay = 2 * 2;
                                changeGameStateTo(GAMESTATEFLAG_LOADING | GAMESTATE_RESUME_GAME);
                            }
                            break;
                        case 4:
                            if (press) button_pressed = new_game_normal_id;
                            else menuAction(MENU_ACTION_GOTO_MENU | MENUTYPE_NEW_GAME);
                            break;
                        case 5:
                            if (press) button_pressed = settings_normal_id;
                            else menuAction(MENU_ACTION_GOTO_MENU | MENUTYPE_SETTINGS);
                            break;
                        case 6:
                            if (press) button_pressed = about_normal_id;
                            else menuAction(MENU_ACTION_GOTO_MENU | MENUTYPE_HELP);
                            break;
                        case 7:
                            // The bits above the low byte carry the chosen game type
                            if (press) {
                                switch ((touchscreen_regions[l + 4] & ~0xFF) >> 8) {
                                    case 0:
                                        button_pressed = single_game_normal_id;
                                        break;
                                    case 1:
                                        button_pressed = three_game_normal_id;
                                        break;
                                    case 2:
                                        button_pressed = five_game_normal_id;
                                        break;
                                    default:
                                        button_pressed = about_start_normal_id;
                                        break;
                                }
                            } else {
                                game_type = ((touchscreen_regions[l + 4] & ~0xFF) >> 8);
                                // Any argument above 2 falls back to type 1. For example, an
                                // argument of 3 starts the same match type as 1.
                                if (game_type > 2) game_type = 1;
                                changeGameStateTo(GAMESTATEFLAG_LOADING | GAMESTATE_INGAME);
                            }
                            break;
                        case 8:
                            // The language only takes effect when the menu next loads and sees
                            // new_lang_id differ from selected_lang_id.
                            if (press) new_lang_id = (byte) ((touchscreen_regions[l + 4] & ~0xFF) >> 8);
                            break;
                        case 9:
                            if(!press) easter_egg = true;
                            break;
                        case 10:
                            if(!press) options ^= 1;
                            break;
                        case 11:
                            if(!press) options ^= 0x10;
                            break;
                    }
                }
            }
        }

        // These are cleared after the region handlers run, so a release never leaves a button
        // shown as pressed.
        if (!press) {
            dragged = false;
            button_pressed = -1;
        }
    }

    /**
     * Performs the work for a pending state. The loading bit is stripped so that 0x10000002 and 2
     * select the same case. Resource packs not used by the new state are unloaded afterwards.
     */
    public void startLoading() {
        switch (game_state & ~GAMESTATEFLAG_LOADING) {
            case GAMESTATE_LOADING_APP:
                loadSavedData();
                prepForSteering();
                initBedrock();
                ticker = 0;
                initial_load = true;
                loadGameAssets();
                break;
            case GAMESTATE_MENU:
                // Assets are reloaded and settings saved only when the language actually changed,
                // because image IDs depend on selected_lang_id.
                if (new_lang_id != selected_lang_id) {
                    selected_lang_id = new_lang_id;
                    saveData();
                    loadGameAssets();
                }
                // Menu IDs are 1-based, so menu 1 uses tennis_menu_data[0]. Each menu lists
                // regions as 5 ints: x, y, width, height, flags.
                current_menu_data = tennis_menu_data[new_menu_id - 1];
                // initial_load makes sound 370 play only on the first menu shown after a fresh
                // load.
                if (initial_load) {
                    playSound(RESID_MAIN_MENU, 1, 1);
                    initial_load = false;
                }
                for (int i = 0; i < current_menu_data.length; i += 5) {
                    setTouchscreenRegion(
                            current_menu_data[i + 0],
                            current_menu_data[i + 1],
                            current_menu_data[i + 2],
                            current_menu_data[i + 3],
                            current_menu_data[i + 4]);
                }
                menu_current_id = new_menu_id;
                break;
            case GAMESTATE_INGAME:
            // The seed is set before the advert is drawn, so each match picks its advert from the
            // current time.
            random_seed = System.currentTimeMillis();
                current_advert = random(PARAM_NUM_ADVERTS_PER_LANG);
                serving_player = 0;
                waiting_ticks = 0;
            resetPositions();
                grand_slam_score = 0;
                game_score = 0;
                set_score = 0;
                clearTouchscreenRegions();
                // The back button region is registered first, so it is matched ahead of the
                // full-screen swing region that covers the same area.
                back_softkey_region_id = setTouchscreenRegion(8, 428, 44, 44, 2);
                setTouchscreenRegion(0, 0, 320, 480, 1);
                game_started = true;
                initial_load = false;
                saveData();
                splash = null;
                played_crowd_ambience = false;
                break;
            case GAMESTATE_RESUME_GAME:
                // set_score packs two counts into its nibbles. When their total is odd, player 2
                // serves. For example, 0x21 gives 2 + 1 = 3, so player 2 serves. When the total is
                // even, serving_player is left as it was.
                if ((((set_score & 0xF0) >> 4) + (set_score & 0xF)) % 2 != 0) serving_player = 2;
                current_advert = random(PARAM_NUM_ADVERTS_PER_LANG);
                bonus_speed16 = 0;
                resetPositions();
                clearTouchscreenRegions();
                back_softkey_region_id = setTouchscreenRegion(8, 428, 44, 44, 2);
                setTouchscreenRegion(0, 0, 320, 480, 1);
                // This returns to play directly. The crowd ambience flag is reset so the sound
                // plays again.
                changeGameStateTo(GAMESTATE_INGAME);
                initial_load = false;
                saveData();
                played_crowd_ambience = false;
                splash = null;
                break;
        }
        unloadUnusedResourcePacks();
    }

    /**
     * Every loadImageID call must fall between loading and unloading its resource block, so the
     * order of blocks here matters.
     */
    public void loadGameAssets() {
        // Load resources pack, and save the IDs for later use
        loadResourceBlock(RESBLOCKID_MENUS);
        loading_balls_id = loadImageID(RESID_LOADING_BALLS, -1, -1, false);

        menu_image_id = loadImageID(RESID_MENU_BACKGROUND, -1, -1, false);
        // Every language's main-menu button is kept, probably so the language picker can show each
        // label in its own language.
        for (int i = 0; i < main_menu_buttons.length; i++) {
            main_menu_buttons[i] = loadImageID(RESID_MAIN_MENU_NORMAL + i, -1, -1, false);
            main_menu_selected_buttons[i] = loadImageID(RESID_MAIN_MENU_SELECTED + i, -1, -1, false);
            by_finblade_tags[i] = loadImageID(RESID_BY_FINBLADE + i, -1, -1, false);
        }

        // Localized images come in groups of 6, one per language, so base + selected_lang_id picks
        // the variant. For example, with language 2 the resume image is 23.
        main_menu_normal_id			= loadImageID(RESID_MAIN_MENU_NORMAL + selected_lang_id, -1, -1, false);
        main_menu_selected_id		= loadImageID(RESID_MAIN_MENU_SELECTED + selected_lang_id, -1, -1, false);

        resume_normal_id			= loadImageID(RESID_RESUME_NORMAL + selected_lang_id, -1, -1, false);
        resume_selected_id			= loadImageID(RESID_RESUME_SELECTED + selected_lang_id, -1, -1, false);
        resume_blanked_id			= loadImageID(RESID_RESUME_BLANKED + selected_lang_id, -1, -1, false);

        new_game_normal_id			= loadImageID(RESID_NEW_GAME_NORMAL + selected_lang_id, -1, -1, false);
        new_game_selected_id		= loadImageID(RESID_NEW_GAME_SELECTED + selected_lang_id, -1, -1, false);

        settings_normal_id			= loadImageID(RESID_SETTINGS_NORMAL + selected_lang_id, -1, -1, false);
        settings_selected_id		= loadImageID(RESID_SETTINGS_SELECTED + selected_lang_id, -1, -1, false);

        // The first-run start button is loaded only while all high scores are zero. This also
        // marks the load as initial.
        if(high_scores[0] == 0 && high_scores[1] == 0 && high_scores[2] == 0) {
            initial_load = true;
                about_start_normal_id		= loadImageID(RESID_ABOUT_START_NORMAL + selected_lang_id, -1, -1, false);
                about_start_selected_id		= loadImageID(RESID_ABOUT_START_SELECTED + selected_lang_id, -1, -1, false);
        }

        about_normal_id				= loadImageID(RESID_ABOUT_NORMAL + selected_lang_id, -1, -1, false);
        about_selected_id			= loadImageID(RESID_ABOUT_SELECTED + selected_lang_id, -1, -1, false);

        single_game_normal_id		= loadImageID(RESID_SINGLE_GAME_NORMAL + selected_lang_id, -1, -1, false);
        single_game_selected_id		= loadImageID(RESID_SINGLE_GAME_SELECTED + selected_lang_id, -1, -1, false);
        three_game_normal_id		= loadImageID(RESID_THREE_GAME_NORMAL + selected_lang_id, -1, -1, false);
        three_game_selected_id		= loadImageID(RESID_THREE_GAME_SELECTED + selected_lang_id, -1, -1, false);
        five_game_normal_id			= loadImageID(RESID_FIVE_GAME_NORMAL + selected_lang_id, -1, -1, false);
        five_game_selected_id		= loadImageID(RESID_FIVE_GAME_SELECTED + selected_lang_id, -1, -1, false);

        en_id						= loadImageID(RESID_EN, -1, -1, false);
        fr_id						= loadImageID(RESID_FR, -1, -1, false);
        de_id						= loadImageID(RESID_DE, -1, -1, false);
        es_id						= loadImageID(RESID_ES, -1, -1, false);
        jp_id						= loadImageID(RESID_JP, -1, -1, false);
        it_id						= loadImageID(RESID_IT, -1, -1, false);

        sound_id					= loadImageID(RESID_SOUND, -1, -1, false);
        tilt_id						= loadImageID(RESID_TILT, -1, -1, false);
        tick_id						= loadImageID(RESID_TICK, -1, -1, false);

        by_finblade_id				= loadImageID(RESID_BY_FINBLADE + selected_lang_id, -1, -1, false);
        about_text_id				= loadImageID(RESID_ABOUT_TEXT + selected_lang_id, -1, -1, false);

        tennis_menu_data = new int[PARAM_NUM_MENUS][];
        for (int i = 0; i < PARAM_NUM_MENUS; i++) tennis_menu_data[i] = getResourceIntArray(RESID_MENU_BUTTON_LAYOUT0 + i);

        menu_font_id = loadBitmapFont(RESID_MENU_DIGITS_FONT, -1);

        unloadResourceBlock(RESBLOCKID_MENUS);
        loadResourceBlock(RESBLOCKID_IN_GAME_IMAGES);

        // Set up resource IDs
        board_numbers_id			= loadBitmapFont(RESID_SCOREBOARD_FONT_IMAGE, -1);
        grand_slam_score_id			= loadBitmapFont(RESID_GS_SCORE_FONT_IMAGE, -1);
        scoreboard_image_id			= loadImageID(RESID_SCOREBOARD_EN + selected_lang_id, -1, -1, false);
        billboard_image_ids			= new int[PARAM_NUM_ADVERTS_PER_LANG];
        // Billboards use 4 images per language. With language 2, IDs 350 to 353 are loaded.
        for (int i=0;i<PARAM_NUM_ADVERTS_PER_LANG;i++) billboard_image_ids[i]	= loadImageID(RESID_ADVERT_EN_0 + selected_lang_id * PARAM_NUM_ADVERTS_PER_LANG + i, -1, -1, false);
        court_image_ids = new int[3];
        court_image_ids[0] = loadImageID(RESID_COURT_IMAGE, -1, -1, false);
        court_image_ids[1] = loadImageID(RESID_COURT_IMAGE_MEDIUM, -1, -1, false);
        court_image_ids[2] = loadImageID(RESID_COURT_IMAGE_HARD, -1, -1, false);
        net_image_id		= loadImageID(RESID_NET_IMAGE, -1, -1, false);
        player_image_red_id				= loadImageID(RESID_PLAYER_RED, -1, -1, false);
        player_image_red_eyes_id				= loadImageID(RESID_PLAYER_EYES_CLOSED, -1, -1, false);
        player_image_blue_id		= loadImageID(RESID_PLAYER_BLUE, -1, -1, false);
        player_image_shadow_id			= loadImageID(RESID_PLAYER_SHADOW, -1, -1, false);
        player_dust_id			= loadImageID(RESID_PLAYER_DUST, -1, -1, false);
        ball_image_id		= loadImageID(RESID_BALL_IMAGE, -1, -1, false);
        game_won_image_id	= loadImageID(RESID_GAME_WON_IMAGE,-1,-1, false);
        ace_ball_image_id	= loadImageID(RESID_ACE_BALL_IMAGE,-1,-1, false);
        ball_hit_image_id	= loadImageID(RESID_BALL_HIT_IMAGE,-1,-1, false);
        ball_shadow_image_id= loadImageID(RESID_BALL_SHADOW_IMAGE, -1, -1, false);
        swing_button_id = new int[3];
        swing_button_id[0]		= loadImageID(RESID_SWING_BUTTON, -1, -1, false);
        swing_button_id[1]		= loadImageID(RESID_SWING_BUTTON_MEDIUM, -1, -1, false);
        swing_button_id[2]		= loadImageID(RESID_SWING_BUTTON_HARD, -1, -1, false);
        racquet_image_id	= loadImageID(RESID_RACQUET_IMAGES, -1, -1, false);
        great_shot_announcement_id	= loadImageID(RESID_GREAT_SHOT_IMAGE + selected_lang_id, -1, -1, false);
        mega_rally_announcement_id	= loadImageID(RESID_MEGA_RALLY_IMAGE + selected_lang_id, -1, -1, false);
        ace_announcement_id			= loadImageID(RESID_ACE_IMAGE + selected_lang_id, -1, -1, false);
        you_win_announcement_id		= loadImageID(RESID_YOU_WIN_IMAGE + selected_lang_id, -1, -1, false);
        you_lose_announcement_id	= loadImageID(RESID_YOU_LOSE_IMAGE + selected_lang_id, -1, -1, false);
        game_number_announcements = new int[5];
        game_number_announcements[0]= loadImageID(RESID_GAME1 + selected_lang_id, -1, -1, false);
        game_number_announcements[1]= loadImageID(RESID_GAME2 + selected_lang_id, -1, -1, false);
        game_number_announcements[2]= loadImageID(RESID_GAME3 + selected_lang_id, -1, -1, false);
        game_number_announcements[3]= loadImageID(RESID_GAME4 + selected_lang_id, -1, -1, false);
        game_number_announcements[4]= loadImageID(RESID_GAME5 + selected_lang_id, -1, -1, false);
        streaker_image_id	= loadImageID(RESID_STREAKER_IMAGE,-1,-1, false);
        security_image_id	= loadImageID(RESID_SECURITY_GUARD,-1,-1, false);

        eye_offsets = getResourceIntArray(RESID_EYE_OFFSETS);

        // Array 323 holds the frame count for each of the 16 animations. Frames are stored back to
        // back from ID 223, so k runs across all animations. For example, counts 3 and 2 map to
        // 223–225 and 226–227.
        short animation_frames[] = getResourceShortArray(RESID_FRAMES_PER_ANIMATION);
        int j, k;
        k = 0;
        anim_data = new short[PARAM_NUM_ANIMATIONS][][];

        for (int i=0; i<PARAM_NUM_ANIMATIONS; i++) {
            anim_data[i] = new short[animation_frames[i]][];
            for(j=0; j<animation_frames[i]; j++) {
                anim_data[i][j] = getResourceShortArray(k + RESID_ANIM_FRAME_ARRAY0);
                k++;
            }
        }
        unloadResourceBlock(RESBLOCKID_IN_GAME_IMAGES);

        // Load SFX
        loadResourceBlock(RESBLOCKID_AUDIO);

        loadSound(RESID_GENERAL_APPLAUSE);
        loadSound(RESID_GENERAL_GROAN);
        loadSound(RESID_MATCH_WON);
        loadSound(RESID_MATCH_LOST);
        loadSound(RESID_MAIN_MENU);
        loadSound(RESID_CROWD_AMBIENCE);

        unloadResourceBlock(RESBLOCKID_AUDIO);
        // Load Tones
        initTones();

        // Allocate the match state only on the first load
        if (next_anim == null) {
            // Each player gets 32 to 63 frames before its first blink.
            frames_til_blink = new int [] {random(32)+32, random(32)+32};
            hit_pos_screen = new int[2];
            players_pos16 = new int[2*4];
            players_target16 = new int[2*4];
            ball_pos16 = new int[3];
            ball_trajectory10 = new int[3];
            animation_state = new int[4];
            next_anim = new int[4];
        }
        human_pos_screen = new int[4];
        cpu_pos_screen = new int[4];
        ball_pos_screen = new int[4];

        announcement_number = ANNOUNCEMENT_NONE;
        announcement_timer = 0;

        swing_button_frame = 0;
    }

    public void lightMeUpScotty() {

    }

    /**
     * Runs once per fixed tick. While the 0x10000000 loading bit is set, nothing advances,
     * including the ticker and the input and resume countdowns.
     */
    public synchronized void fixedRateUpdate() {
        if((game_state & GAMESTATEFLAG_LOADING) != 0) return;

        ticker++;
        if(input_delay > 0) input_delay--;
        if(resume_delay > 0) resume_delay--;
        switch(game_state) {
            case GAMESTATE_INIT_BEDROCK:
                // If the splash fails to load, it stays null and the loading screen just skips
                // drawing it.
                try { splash = Image.createImage("/Default.png"); }catch(Exception e) {}
                changeGameStateTo(GAMESTATEFLAG_LOADING | GAMESTATE_LOADING_APP);
                break;

            case GAMESTATE_LOADING_APP:
        // The menu to build is chosen before the load is queued, because startLoading reads
        // new_menu_id.
        new_menu_id = MENUTYPE_MAIN;
                changeGameStateTo(GAMESTATEFLAG_LOADING | GAMESTATE_MENU);
                break;

            case GAMESTATE_MENU:
                if (pointer_pressed && !dragged && (options & 1) > 0) playTone();
                menuUpdate();
                break;

            case GAMESTATE_INGAME:
                // The crowd sound starts once each time play is entered.
                if (!played_crowd_ambience) {
                    playSound(RESID_CROWD_AMBIENCE, 1, 1);
                    played_crowd_ambience = true;
                }
            ingameTick();
                break;
        }
    }

    public synchronized void render(Graphics g) {
        if((game_state & GAMESTATEFLAG_LOADING) != 0) {
            if (splash != null) g.drawImage(splash, 0, 0, Graphics.TOP | Graphics.LEFT);
            // The frame advances every second render and cycles through 8 frames. For example,
            // loadingProgress 6 shows frame 3.
            if (loading_balls_id != -1) drawImageID(g, loading_balls_id, (++loadingProgress >> 1) % 8, 0, 267, 409, Graphics.TOP | Graphics.LEFT);
            return;
        }

        switch(game_state) {
            case GAMESTATE_MENU:
                drawMenu(g);
                break;

            case GAMESTATE_INGAME:
            ingameRender(g);
                break;
        }
    }

    public void drawLoadingBar(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, 320, 480);
        g.setColor(0xFF0000);
        // Each progress step moves 5 px inside the 101 px outline. Step 19 draws at x 206 to 210,
        // the last step that fits.
        g.fillRect(loading_progress * 5 + 111, 238, 5, 5);
        g.setColor(0x000000);
        g.drawRect(110, 237, 101, 6);
    }

	public void drawMenu(final Graphics g)	{
		g.setClip(0 , 0, 320, 480);
		drawImageID(g, menu_image_id, 0, 0, 0, 0, Graphics.TOP | Graphics.LEFT);	
		// Menu ids start at 1, so menu id n renders from row n-1.
		int[] menu_data_for_rendering =tennis_menu_data[ menu_current_id-1 ];
		switch(menu_current_id)	{
			case MENUTYPE_MAIN:
				drawImageID( g, game_started ?
							((button_pressed == resume_normal_id) ? resume_selected_id: resume_normal_id)
								: resume_blanked_id, 0, 0, menu_data_for_rendering[0], menu_data_for_rendering[1], Graphics.TOP | Graphics.LEFT );
				
				drawImageID( g, (button_pressed == new_game_normal_id)
						? new_game_selected_id : new_game_normal_id, 0, 0, menu_data_for_rendering[5], menu_data_for_rendering[6], Graphics.TOP | Graphics.LEFT );
				
				
				drawImageID( g, (button_pressed == settings_normal_id)
						? settings_selected_id : settings_normal_id, 0, 0, menu_data_for_rendering[10], menu_data_for_rendering[11], Graphics.TOP | Graphics.LEFT );
				
				drawImageID( g, (button_pressed == about_normal_id)
						? about_selected_id : about_normal_id, 0, 0, menu_data_for_rendering[15], menu_data_for_rendering[16], Graphics.TOP | Graphics.LEFT );
				
				drawImageID( g, by_finblade_id, 0, 0, 320, 448, Graphics.TOP | Graphics.RIGHT );
				
				break;
				
			case MENUTYPE_NEW_GAME:
				drawImageID( g, (button_pressed == single_game_normal_id)
						? single_game_selected_id : single_game_normal_id, 0, 0, menu_data_for_rendering[0], menu_data_for_rendering[1], Graphics.TOP | Graphics.LEFT );
				
				drawImageID( g, (button_pressed == three_game_normal_id)
						? three_game_selected_id : three_game_normal_id, 0, 0, menu_data_for_rendering[5], menu_data_for_rendering[6], Graphics.TOP | Graphics.LEFT );
				
				drawImageID( g, (button_pressed == five_game_normal_id)
						? five_game_selected_id : five_game_normal_id, 0, 0, menu_data_for_rendering[10], menu_data_for_rendering[11], Graphics.TOP | Graphics.LEFT );
				
				drawImageID( g, (button_pressed == main_menu_normal_id)
						? main_menu_selected_id : main_menu_normal_id, 0, 0, menu_data_for_rendering[15], menu_data_for_rendering[16], Graphics.TOP | Graphics.LEFT );
				
				drawImageID( g, by_finblade_id, 0, 0, 320, 448, Graphics.TOP | Graphics.RIGHT );
				
				setFont(g, menu_font_id);
				drawString(g, String.valueOf(high_scores[0]), 261, 176, Graphics.TOP | Graphics.RIGHT, -1);
				drawString(g, String.valueOf(high_scores[1]), 261, 254, Graphics.TOP | Graphics.RIGHT, -1);
				drawString(g, String.valueOf(high_scores[2]), 261, 333, Graphics.TOP | Graphics.RIGHT, -1);
				
				break;
				
			case MENUTYPE_SETTINGS: {
				drawImageID( g, en_id , 0, 0, menu_data_for_rendering[0], menu_data_for_rendering[1], Graphics.TOP | Graphics.LEFT);
				drawImageID( g, fr_id ,0, 0, menu_data_for_rendering[5], menu_data_for_rendering[6], Graphics.TOP | Graphics.LEFT);	
				drawImageID( g, de_id ,0, 0, menu_data_for_rendering[10], menu_data_for_rendering[11], Graphics.TOP | Graphics.LEFT);	
				drawImageID( g, es_id ,0, 0, menu_data_for_rendering[15], menu_data_for_rendering[16], Graphics.TOP | Graphics.LEFT);	
				drawImageID( g, jp_id , 0, 0, menu_data_for_rendering[20], menu_data_for_rendering[21], Graphics.TOP | Graphics.LEFT);
				drawImageID( g, it_id , 0, 0, menu_data_for_rendering[25], menu_data_for_rendering[26], Graphics.TOP | Graphics.LEFT);
				
				// Each menu entry takes five ints, x at 0, y at 1 and width at 2, so the tick goes
				// 7 pixels right of the selected language entry and 2 pixels above it; for
				// new_lang_id 2 it uses entries 10, 11 and 12.
				drawImageID( g, tick_id, 0, 0, menu_data_for_rendering[new_lang_id*5] + menu_data_for_rendering[new_lang_id*5 + 2] + 7, menu_data_for_rendering[new_lang_id*5 + 1] - 2, Graphics.TOP | Graphics.RIGHT);
				drawImageID( g, sound_id, 0, 0, menu_data_for_rendering[30], menu_data_for_rendering[31], Graphics.TOP | Graphics.LEFT);
				
				if( (options&1) !=0 ) {
					drawImageID( g, tick_id, 0, 0, menu_data_for_rendering[30] + menu_data_for_rendering[32] + 7, menu_data_for_rendering[31] - 2, Graphics.TOP | Graphics.RIGHT);
				}
				
				drawImageID( g, tilt_id, 0, 0, menu_data_for_rendering[35], menu_data_for_rendering[36], Graphics.TOP | Graphics.LEFT);
				
				if( (options&0x10) !=0 ) {
					drawImageID( g, tick_id, 0, 0, menu_data_for_rendering[35] + menu_data_for_rendering[37] + 7, menu_data_for_rendering[36] - 2, Graphics.TOP | Graphics.RIGHT);
				}
				
				// The back button and footer images are chosen per language, so both arrays must
				// hold an id for every value new_lang_id can take.
				drawImageID( g,(button_pressed == main_menu_normal_id)
									?main_menu_selected_buttons[new_lang_id]
									:main_menu_buttons[new_lang_id]
									,0,0, menu_data_for_rendering[40],menu_data_for_rendering[41], Graphics.TOP | Graphics.LEFT);
				
				drawImageID( g, by_finblade_tags[new_lang_id], 0, 0, 320, 448, Graphics.TOP | Graphics.RIGHT);
			}
			break;
				
				
			case MENUTYPE_HELP: {
				drawImageID( g, about_text_id , 0, 0, 320, 139, Graphics.TOP | Graphics.RIGHT);
				drawImageID( g,(button_pressed == main_menu_normal_id)
						?main_menu_selected_id
						:main_menu_normal_id
						,0,0, menu_data_for_rendering[0],menu_data_for_rendering[1], Graphics.TOP | Graphics.LEFT);
			}
			break;
		}
	}

	
	/**
	 * The high 16 bits of action select the kind of action, the low 16 bits hold its argument.
	 * */	
	public void menuAction(int action) {
		
		switch(action & MENU_ACTION_TYPE) {
			case MENU_ACTION_GOTO_MENU:
				saveData();
				clearTouchscreenRegions();
				new_menu_id = action &  MENU_ACTION_SUBTYPE;
				changeGameStateTo(GAMESTATEFLAG_LOADING | GAMESTATE_MENU);
				break;
				
			case MENU_ACTION_SELECT://press menu item
				// The fourth int of the selected entry is itself an action code, so pressing an
				// item dispatches it recursively.
				menuAction(menu_data[menuItemIndex(menu_current_selected_item)+3]);
			break;
			
			case MENU_ACTION_BACK://back
				menuBack();
			break;
			
			case MENU_ACTION_QUIT://EXIT
				saveData();
				quit();
				break;
			
			case MENU_ACTION_CHANGE_OPTION://toggle option bit
				// The low 16 bits give the bit number; for example 0x00050004 flips bit 4, the
				// tilt setting.
				if((options  & (1<<(action&MENU_ACTION_SUBTYPE)))>0){
					options  &= ~(1<<(action&MENU_ACTION_SUBTYPE));
				}else {
					//bitwise-> register bit flag
					options  |= (1<<(action&MENU_ACTION_SUBTYPE));
				}				
			break;
			
			case MENU_ACTION_CHANGE_GAMESTATE_TO:
				// The argument becomes a game state with the loading flag added, as for the menu
				// change above.
				changeGameStateTo((action & MENU_ACTION_SUBTYPE) | GAMESTATEFLAG_LOADING);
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
		baseMenuBack();
	}
	
	public void menuLoad(int menu_id, int mask){
		changeGameStateTo(GAMESTATE_MENU);
		// Clears bit 4 of app_status.
		app_status&=~APPSTATUSFLAG_INTERRUPTED_BY_UNKNOWN;
		
		scrolling_pos8 = 0;
	}
	
	public void initTones(){
		toneGeneratorShot = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
	}
	
	public void playTone() {
		toneGeneratorShot.stopTone();
		toneGeneratorShot.startTone(24);
	}
	
	@Override
	public void onSensorChanged (final int sensor, final float[] values) {
		
		if( sensor_manager != null ) {
			
			// Readings are scaled by 102.4 and truncated, so a reading of 1.0 becomes 102 and the
			// 100 threshold below is about one unit of change.
			final int roll = (int)(values[0]*1024.0F) / 10;
			final int pitch = (int)(values[1]*1024.0F) / 10;
			
			if( roll != 0 || pitch != 0 ) {
				
				if( game_state == GAMESTATE_INGAME ) {
					
					// a sharp enough change of tilt acts as a key press and release
					if( abs( ( last_roll - roll ) ) > 100 || abs( ( last_pitch - pitch ) ) > 100 ) {
						// input_delay limits this to one synthetic press until it runs down; the
						// press and release are sent together so no key stays held.
						if( input_delay <= 0 ) {
							input_delay = 10;
							
							keyAction(KEYFLAG_FIRE, true);
							keyAction(KEYFLAG_FIRE, false);
						}
					}
				}
			}
	            
			last_roll = roll;
			last_pitch = pitch;
			
		}
		
	}


	@Override
	public void	onAccuracyChanged(int sensor, int accuracy) {}
	
	
	public void prepForSteering() {
		sensor_manager =(SensorManager)MIDlet.androidActivity
		.getSystemService(MIDlet.androidActivity.SENSOR_SERVICE);
		// If registration fails sensor_manager is cleared, so onSensorChanged and cancelSteering do
		// nothing.
		if( !sensor_manager.registerListener(this,SensorManager.SENSOR_ACCELEROMETER,SensorManager.SENSOR_DELAY_GAME) ) {
			sensor_manager = null;
		}
	}
	
	public void cancelSteering(){
		if( sensor_manager != null ) {
			sensor_manager.unregisterListener(this);
		}
		
	}
}
