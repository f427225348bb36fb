package com.company.TennisSlam;

import android.hardware.SensorListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener {
    public static int app_status = 1;
    public static long random_seed;
    public byte new_lang_id;
    public static int[] touchscreen_regions;
    public static boolean internal_pointer_pressed;
    public static boolean internal_pointer_repeated;
    public static boolean pointer_pressed;
    public static int pointer_x;
    public static int pointer_y;
    public static int loading_progress;
    public static int options;

    public int input_delay = 0;
    public int announcement_number;
    public int announcement_timer;
    public byte serving_player;
    public boolean played_crowd_ambience;

    public int ticker;
    public short[][][] anim_data;
    public int[] eye_offsets;

    public int[] billboard_image_ids;
    public int[] court_image_ids;
    public int net_image_id;
    public int ball_image_id;
    public int ball_shadow_image_id;
    public int game_won_image_id;
    public int ace_ball_image_id;
    public int ball_hit_image_id;
    public int swing_button_id[];
    public int swing_button_frame;
    public int racquet_image_id;

    public int player_image_red_id;
    public int player_image_red_eyes_id;
    public int player_image_blue_id;
    public int player_image_shadow_id;
    public int player_dust_id;
    public int great_shot_announcement_id;
    public int mega_rally_announcement_id;
    public int ace_announcement_id;
    public int you_win_announcement_id;
    public int you_lose_announcement_id;
    public int board_numbers_id;
    public int grand_slam_score_id;
    public int scoreboard_image_id;
    public int streaker_image_id;
    public int security_image_id;
    public int game_number_announcements[];
    public int[] animation_state, next_anim;
    public int[] frames_til_blink;
    public int[] players_pos16;
    public int[] players_target16;
    public int[] hit_pos_screen;
    public int bonus_speed16;
    public int[] human_pos_screen;
    public int[] cpu_pos_screen;

    public int[]
            ball_pos16,
            ball_pos_screen,
            ball_trajectory10;

    public int[] current_menu_data;
    public int current_advert;
    public int waiting_ticks;
    public Image splash;

    // Flags for actual game state
    public static int game_state;

    public int about_normal_id;
    public int about_selected_id;
    public int about_start_normal_id;
    public int about_start_selected_id;
    public int about_text_id;
    public int main_menu_normal_id;
    public int main_menu_selected_id;
    public int resume_normal_id;
    public int resume_selected_id;
    public int resume_blanked_id;
    public int new_game_normal_id;
    public int new_game_selected_id;
    public int settings_normal_id;
    public int settings_selected_id;
    public int single_game_normal_id;
    public int single_game_selected_id;
    public int three_game_normal_id;
    public int three_game_selected_id;
    public int five_game_normal_id;
    public int five_game_selected_id;
    public int en_id;
    public int fr_id;
    public int de_id;
    public int es_id;
    public int jp_id;
    public int it_id;
    public int sound_id;
    public int tilt_id;
    public int tick_id;
    public boolean game_started = false;
    public int menu_image_id;
    public int menu_current_id;
    public int new_menu_id;
    public int button_pressed = -1;
    public int[] main_menu_buttons = {-1, -1, -1, -1, -1, -1};
    public int[] main_menu_selected_buttons = {-1, -1, -1, -1, -1, -1};
    public int by_finblade_id;
    public int[] by_finblade_tags = {-1, -1, -1, -1, -1, -1};
    public boolean initial_load = false;

    public byte game_score = 0;
    public byte set_score	= 0;
    public int grand_slam_score = 0;
    public int[]	high_scores = {0, 0, 0};
    public int game_type = 1;

    public int[][] tennis_menu_data;
    public byte selected_lang_id;
    public int menu_font_id;

    public int	back_softkey_region_id = -1;

    public boolean easter_egg = false;
    public boolean dragged = false;
    public int resume_delay = 0;

    public int loading_balls_id = -1;
    public int loadingProgress = 0;

    /**
     * Maps a touch to the first matching action of each region covering the point. A press and its
     * release each call this, and most buttons only highlight on press and act on release.
     */
    public void pointerAction(int px, int py, boolean press) {
        // Any pointer activity clears bit 0x10 of app_status, even when the touch itself is
        // ignored below.
        app_status &= ~0x10;

        // Touches are dropped during the input cooldown, while a load is pending (bit 0x10000000),
        // and before any regions exist.
        if (input_delay <= 0 && (game_state & 0x10000000) == 0 && touchscreen_regions != null) {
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
                            if (press && !dragged && (game_state == 3)) {
                                input_delay = 10;
                                keyAction(0x100000, true);
                                keyAction(0x100000, false);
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
                                    if (game_state == 3) {
                                        menuAction(65537);
                                    } else {
                                        button_pressed = main_menu_normal_id;
                                    }
                                } else {
                                    menuAction(65537);
                                }
                            }
                            break;
                        case 3:
                            if (press) button_pressed = resume_normal_id;
                            else if (game_started) {
                                // Set to 4 ticks, counted down in fixedRateUpdate.
                                resume_delay = 2 * 2;
                                changeGameStateTo(0x10000004);
                            }
                            break;
                        case 4:
                            if (press) button_pressed = new_game_normal_id;
                            else menuAction(65538);
                            break;
                        case 5:
                            if (press) button_pressed = settings_normal_id;
                            else menuAction(65539);
                            break;
                        case 6:
                            if (press) button_pressed = about_normal_id;
                            else menuAction(65540);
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
                                changeGameStateTo(0x10000003);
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
        switch (game_state & ~0x10000000) {
            case 1:
                loadSavedData();
                prepForSteering();
                initBedrock();
                ticker = 0;
                initial_load = true;
                loadGameAssets();
                break;
            case 2:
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
                    playSound(370, 1, 1);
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
            case 3:
            // The seed is set before random(4), so each match picks its advert from the current
            // time.
            random_seed = System.currentTimeMillis();
                current_advert = random(4);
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
            case 4:
                // set_score packs two counts into its nibbles. When their total is odd, player 2
                // serves. For example, 0x21 gives 2 + 1 = 3, so player 2 serves. When the total is
                // even, serving_player is left as it was.
                if ((((set_score & 0xF0) >> 4) + (set_score & 0xF)) % 2 != 0) serving_player = 2;
                current_advert = random(4);
                bonus_speed16 = 0;
                resetPositions();
                clearTouchscreenRegions();
                back_softkey_region_id = setTouchscreenRegion(8, 428, 44, 44, 2);
                setTouchscreenRegion(0, 0, 320, 480, 1);
                // This returns to play directly. The crowd ambience flag is reset so the sound
                // plays again.
                changeGameStateTo(3);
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
        loadResourceBlock(3);
        loading_balls_id = loadImageID(1, -1, -1, false);

        menu_image_id = loadImageID(8, -1, -1, false);
        // Every language's main-menu button is kept, probably so the language picker can show each
        // label in its own language.
        for (int i = 0; i < main_menu_buttons.length; i++) {
            main_menu_buttons[i] = loadImageID(9 + i, -1, -1, false);
            main_menu_selected_buttons[i] = loadImageID(15 + i, -1, -1, false);
            by_finblade_tags[i] = loadImageID(132 + i, -1, -1, false);
        }

        // Localized images come in groups of 6, one per language, so base + selected_lang_id picks
        // the variant. For example, with language 2 the resume image is 23.
        main_menu_normal_id			= loadImageID(9 + selected_lang_id, -1, -1, false);
        main_menu_selected_id		= loadImageID(15 + selected_lang_id, -1, -1, false);

        resume_normal_id			= loadImageID(21 + selected_lang_id, -1, -1, false);
        resume_selected_id			= loadImageID(27 + selected_lang_id, -1, -1, false);
        resume_blanked_id			= loadImageID(33 + selected_lang_id, -1, -1, false);

        new_game_normal_id			= loadImageID(39 + selected_lang_id, -1, -1, false);
        new_game_selected_id		= loadImageID(45 + selected_lang_id, -1, -1, false);

        settings_normal_id			= loadImageID(51 + selected_lang_id, -1, -1, false);
        settings_selected_id		= loadImageID(57 + selected_lang_id, -1, -1, false);

        // The first-run start button is loaded only while all high scores are zero. This also
        // marks the load as initial.
        if(high_scores[0] == 0 && high_scores[1] == 0 && high_scores[2] == 0) {
            initial_load = true;
                about_start_normal_id		= loadImageID(63 + selected_lang_id, -1, -1, false);
                about_start_selected_id		= loadImageID(69 + selected_lang_id, -1, -1, false);
        }

        about_normal_id				= loadImageID(75 + selected_lang_id, -1, -1, false);
        about_selected_id			= loadImageID(81 + selected_lang_id, -1, -1, false);

        single_game_normal_id		= loadImageID(87 + selected_lang_id, -1, -1, false);
        single_game_selected_id		= loadImageID(93 + selected_lang_id, -1, -1, false);
        three_game_normal_id		= loadImageID(99 + selected_lang_id, -1, -1, false);
        three_game_selected_id		= loadImageID(105 + selected_lang_id, -1, -1, false);
        five_game_normal_id			= loadImageID(111 + selected_lang_id, -1, -1, false);
        five_game_selected_id		= loadImageID(117 + selected_lang_id, -1, -1, false);

        en_id						= loadImageID(123, -1, -1, false);
        fr_id						= loadImageID(124, -1, -1, false);
        de_id						= loadImageID(125, -1, -1, false);
        es_id						= loadImageID(126, -1, -1, false);
        jp_id						= loadImageID(127, -1, -1, false);
        it_id						= loadImageID(128, -1, -1, false);

        sound_id					= loadImageID(129, -1, -1, false);
        tilt_id						= loadImageID(130, -1, -1, false);
        tick_id						= loadImageID(131, -1, -1, false);

        by_finblade_id				= loadImageID(132 + selected_lang_id, -1, -1, false);
        about_text_id				= loadImageID(138 + selected_lang_id, -1, -1, false);

        tennis_menu_data = new int[4][];
        for (int i = 0; i < 4; i++) tennis_menu_data[i] = getResourceIntArray(144 + i);

        menu_font_id = loadBitmapFont(2, -1);

        unloadResourceBlock(3);
        loadResourceBlock(0);

        // Set up resource IDs
        board_numbers_id			= loadBitmapFont(149	, -1);
        grand_slam_score_id			= loadBitmapFont(152	, -1);
        scoreboard_image_id			= loadImageID(333 + selected_lang_id, -1, -1, false);
        billboard_image_ids			= new int[4];
        // Billboards use 4 images per language. With language 2, IDs 350 to 353 are loaded.
        for (int i=0;i<4;i++) billboard_image_ids[i]	= loadImageID(342 + selected_lang_id * 4 + i, -1, -1, false);
        court_image_ids = new int[3];
        court_image_ids[0] = loadImageID(339, -1, -1, false);
        court_image_ids[1] = loadImageID(340, -1, -1, false);
        court_image_ids[2] = loadImageID(341, -1, -1, false);
        net_image_id		= loadImageID(332				, -1, -1, false);
        player_image_red_id				= loadImageID(155	, -1, -1, false);
        player_image_red_eyes_id				= loadImageID(158	, -1, -1, false);
        player_image_blue_id		= loadImageID(156	, -1, -1, false);
        player_image_shadow_id			= loadImageID(157	, -1, -1, false);
        player_dust_id			= loadImageID(159		, -1, -1, false);
        ball_image_id		= loadImageID(324			, -1, -1, false);
        game_won_image_id	= loadImageID(325			,-1,-1, false);
        ace_ball_image_id	= loadImageID(326			,-1,-1, false);
        ball_hit_image_id	= loadImageID(327			,-1,-1, false);
        ball_shadow_image_id= loadImageID(328	, -1, -1, false);
        swing_button_id = new int[3];
        swing_button_id[0]		= loadImageID(329		, -1, -1, false);
        swing_button_id[1]		= loadImageID(330		, -1, -1, false);
        swing_button_id[2]		= loadImageID(331		, -1, -1, false);
        racquet_image_id	= loadImageID(160				, -1, -1, false);
        great_shot_announcement_id	= loadImageID(161 + selected_lang_id, -1, -1, false);
        mega_rally_announcement_id	= loadImageID(167 + selected_lang_id, -1, -1, false);
        ace_announcement_id			= loadImageID(173 + selected_lang_id, -1, -1, false);
        you_win_announcement_id		= loadImageID(179 + selected_lang_id, -1, -1, false);
        you_lose_announcement_id	= loadImageID(185 + selected_lang_id, -1, -1, false);
        game_number_announcements = new int[5];
        game_number_announcements[0]= loadImageID(191 + selected_lang_id, -1, -1, false);
        game_number_announcements[1]= loadImageID(197 + selected_lang_id, -1, -1, false);
        game_number_announcements[2]= loadImageID(203 + selected_lang_id, -1, -1, false);
        game_number_announcements[3]= loadImageID(209 + selected_lang_id, -1, -1, false);
        game_number_announcements[4]= loadImageID(215 + selected_lang_id, -1, -1, false);
        streaker_image_id	= loadImageID(222				,-1,-1, false);
        security_image_id	= loadImageID(221			,-1,-1, false);

        eye_offsets = getResourceIntArray(0);

        // Array 323 holds the frame count for each of the 16 animations. Frames are stored back to
        // back from ID 223, so k runs across all animations. For example, counts 3 and 2 map to
        // 223–225 and 226–227.
        short animation_frames[] = getResourceShortArray(323);
        int j, k;
        k = 0;
        anim_data = new short[16][][];

        for (int i=0; i<16; i++) {
            anim_data[i] = new short[animation_frames[i]][];
            for(j=0; j<animation_frames[i]; j++) {
                anim_data[i][j] = getResourceShortArray(k + 223);
                k++;
            }
        }
        unloadResourceBlock(0);

        // Load SFX
        loadResourceBlock(2);

        loadSound(366);
        loadSound(367);
        loadSound(368);
        loadSound(369);
        loadSound(370);
        loadSound(371);

        unloadResourceBlock(2);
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

        announcement_number = 0;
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
        if((game_state & 0x10000000) != 0) return;

        ticker++;
        if(input_delay > 0) input_delay--;
        if(resume_delay > 0) resume_delay--;
        switch(game_state) {
            case 0:
                // If the splash fails to load, it stays null and the loading screen just skips
                // drawing it.
                try { splash = Image.createImage("/Default.png"); }catch(Exception e) {}
                changeGameStateTo(0x10000001);
                break;

            case 1:
        // The menu to build is chosen before the load is queued, because startLoading reads
        // new_menu_id.
        new_menu_id = 1;
                changeGameStateTo(0x10000002);
                break;

            case 2:
                if (pointer_pressed && !dragged && (options & 1) > 0) playTone();
                menuUpdate();
                break;

            case 3:
                // The crowd sound starts once each time play is entered.
                if (!played_crowd_ambience) {
                    playSound(371, 1, 1);
                    played_crowd_ambience = true;
                }
            ingameTick();
                break;
        }
    }

    public synchronized void render(Graphics g) {
        if((game_state & 0x10000000) != 0) {
            if (splash != null) g.drawImage(splash, 0, 0, Graphics.TOP | Graphics.LEFT);
            // The frame advances every second render and cycles through 8 frames. For example,
            // loadingProgress 6 shows frame 3.
            if (loading_balls_id != -1) drawImageID(g, loading_balls_id, (++loadingProgress >> 1) % 8, 0, 267, 409, Graphics.TOP | Graphics.LEFT);
            return;
        }

        switch(game_state) {
            case 2:
                drawMenu(g);
                break;

            case 3:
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


}
