package com.company.TennisSlam;

import android.hardware.SensorListener;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

/**
 * Holds the game's resource ids and flag values as one flat table of int constants. Every id
 * shares one numbering space, so a new id must not reuse a number already taken here.
 */
public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener {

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
	
}
