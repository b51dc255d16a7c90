package com.garrefen.camera;

public final class R$drawable {

    // aapt resource value: 0x7f08038d
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08038d;

    // aapt resource value: 0x7f08038e
    public static int abc_action_bar_item_background_material = 0x7f08038e;

    // aapt resource value: 0x7f08038f
    public static int abc_btn_borderless_material = 0x7f08038f;

    // aapt resource value: 0x7f080390
    public static int abc_btn_check_material = 0x7f080390;

    // aapt resource value: 0x7f080391
    public static int abc_btn_check_material_anim = 0x7f080391;

    // aapt resource value: 0x7f080392
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080392;

    // aapt resource value: 0x7f080393
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080393;

    // aapt resource value: 0x7f080394
    public static int abc_btn_colored_material = 0x7f080394;

    // aapt resource value: 0x7f080395
    public static int abc_btn_default_mtrl_shape = 0x7f080395;

    // aapt resource value: 0x7f080396
    public static int abc_btn_radio_material = 0x7f080396;

    // aapt resource value: 0x7f080397
    public static int abc_btn_radio_material_anim = 0x7f080397;

    // aapt resource value: 0x7f080398
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080398;

    // aapt resource value: 0x7f080399
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080399;

    // aapt resource value: 0x7f08039a
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08039a;

    // aapt resource value: 0x7f08039b
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08039b;

    // aapt resource value: 0x7f08039c
    public static int abc_cab_background_internal_bg = 0x7f08039c;

    // aapt resource value: 0x7f08039d
    public static int abc_cab_background_top_material = 0x7f08039d;

    // aapt resource value: 0x7f08039e
    public static int abc_cab_background_top_mtrl_alpha = 0x7f08039e;

    // aapt resource value: 0x7f08039f
    public static int abc_control_background_material = 0x7f08039f;

    // aapt resource value: 0x7f0803a0
    public static int abc_dialog_material_background = 0x7f0803a0;

    // aapt resource value: 0x7f0803a1
    public static int abc_edit_text_material = 0x7f0803a1;

    // aapt resource value: 0x7f0803a2
    public static int abc_ic_ab_back_material = 0x7f0803a2;

    // aapt resource value: 0x7f0803a3
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0803a3;

    // aapt resource value: 0x7f0803a4
    public static int abc_ic_clear_material = 0x7f0803a4;

    // aapt resource value: 0x7f0803a5
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0803a5;

    // aapt resource value: 0x7f0803a6
    public static int abc_ic_go_search_api_material = 0x7f0803a6;

    // aapt resource value: 0x7f0803a7
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0803a7;

    // aapt resource value: 0x7f0803a8
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0803a8;

    // aapt resource value: 0x7f0803a9
    public static int abc_ic_menu_overflow_material = 0x7f0803a9;

    // aapt resource value: 0x7f0803aa
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0803aa;

    // aapt resource value: 0x7f0803ab
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0803ab;

    // aapt resource value: 0x7f0803ac
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f0803ac;

    // aapt resource value: 0x7f0803ad
    public static int abc_ic_search_api_material = 0x7f0803ad;

    // aapt resource value: 0x7f0803ae
    public static int abc_ic_voice_search_api_material = 0x7f0803ae;

    // aapt resource value: 0x7f0803af
    public static int abc_item_background_holo_dark = 0x7f0803af;

    // aapt resource value: 0x7f0803b0
    public static int abc_item_background_holo_light = 0x7f0803b0;

    // aapt resource value: 0x7f0803b1
    public static int abc_list_divider_material = 0x7f0803b1;

    // aapt resource value: 0x7f0803b2
    public static int abc_list_divider_mtrl_alpha = 0x7f0803b2;

    // aapt resource value: 0x7f0803b3
    public static int abc_list_focused_holo = 0x7f0803b3;

    // aapt resource value: 0x7f0803b4
    public static int abc_list_longpressed_holo = 0x7f0803b4;

    // aapt resource value: 0x7f0803b5
    public static int abc_list_pressed_holo_dark = 0x7f0803b5;

    // aapt resource value: 0x7f0803b6
    public static int abc_list_pressed_holo_light = 0x7f0803b6;

    // aapt resource value: 0x7f0803b7
    public static int abc_list_selector_background_transition_holo_dark = 0x7f0803b7;

    // aapt resource value: 0x7f0803b8
    public static int abc_list_selector_background_transition_holo_light = 0x7f0803b8;

    // aapt resource value: 0x7f0803b9
    public static int abc_list_selector_disabled_holo_dark = 0x7f0803b9;

    // aapt resource value: 0x7f0803ba
    public static int abc_list_selector_disabled_holo_light = 0x7f0803ba;

    // aapt resource value: 0x7f0803bb
    public static int abc_list_selector_holo_dark = 0x7f0803bb;

    // aapt resource value: 0x7f0803bc
    public static int abc_list_selector_holo_light = 0x7f0803bc;

    // aapt resource value: 0x7f0803bd
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0803bd;

    // aapt resource value: 0x7f0803be
    public static int abc_popup_background_mtrl_mult = 0x7f0803be;

    // aapt resource value: 0x7f0803bf
    public static int abc_ratingbar_indicator_material = 0x7f0803bf;

    // aapt resource value: 0x7f0803c0
    public static int abc_ratingbar_material = 0x7f0803c0;

    // aapt resource value: 0x7f0803c1
    public static int abc_ratingbar_small_material = 0x7f0803c1;

    // aapt resource value: 0x7f0803c2
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0803c2;

    // aapt resource value: 0x7f0803c3
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0803c3;

    // aapt resource value: 0x7f0803c4
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0803c4;

    // aapt resource value: 0x7f0803c5
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f0803c5;

    // aapt resource value: 0x7f0803c6
    public static int abc_scrubber_track_mtrl_alpha = 0x7f0803c6;

    // aapt resource value: 0x7f0803c7
    public static int abc_seekbar_thumb_material = 0x7f0803c7;

    // aapt resource value: 0x7f0803c8
    public static int abc_seekbar_tick_mark_material = 0x7f0803c8;

    // aapt resource value: 0x7f0803c9
    public static int abc_seekbar_track_material = 0x7f0803c9;

    // aapt resource value: 0x7f0803ca
    public static int abc_spinner_mtrl_am_alpha = 0x7f0803ca;

    // aapt resource value: 0x7f0803cb
    public static int abc_spinner_textfield_background_material = 0x7f0803cb;

    // aapt resource value: 0x7f0803cc
    public static int abc_star_black_48dp = 0x7f0803cc;

    // aapt resource value: 0x7f0803cd
    public static int abc_star_half_black_48dp = 0x7f0803cd;

    // aapt resource value: 0x7f0803ce
    public static int abc_switch_thumb_material = 0x7f0803ce;

    // aapt resource value: 0x7f0803cf
    public static int abc_switch_track_mtrl_alpha = 0x7f0803cf;

    // aapt resource value: 0x7f0803d0
    public static int abc_tab_indicator_material = 0x7f0803d0;

    // aapt resource value: 0x7f0803d1
    public static int abc_tab_indicator_mtrl_alpha = 0x7f0803d1;

    // aapt resource value: 0x7f0803d2
    public static int abc_text_cursor_material = 0x7f0803d2;

    // aapt resource value: 0x7f0803d3
    public static int abc_text_select_handle_left_mtrl = 0x7f0803d3;

    // aapt resource value: 0x7f0803d4
    public static int abc_text_select_handle_middle_mtrl = 0x7f0803d4;

    // aapt resource value: 0x7f0803d5
    public static int abc_text_select_handle_right_mtrl = 0x7f0803d5;

    // aapt resource value: 0x7f0803d6
    public static int abc_textfield_activated_mtrl_alpha = 0x7f0803d6;

    // aapt resource value: 0x7f0803d7
    public static int abc_textfield_default_mtrl_alpha = 0x7f0803d7;

    // aapt resource value: 0x7f0803d8
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0803d8;

    // aapt resource value: 0x7f0803d9
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f0803d9;

    // aapt resource value: 0x7f0803da
    public static int abc_textfield_search_material = 0x7f0803da;

    // aapt resource value: 0x7f0803db
    public static int abc_vector_test = 0x7f0803db;

    // aapt resource value: 0x7f0803df
    public static int alert_circle = 0x7f0803df;

    // aapt resource value: 0x7f0803eb
    public static int avd_hide_password = 0x7f0803eb;

    // aapt resource value: 0x7f0803ec
    public static int avd_show_password = 0x7f0803ec;

    // aapt resource value: 0x7f080520
    public static int btn_checkbox_checked_mtrl = 0x7f080520;

    // aapt resource value: 0x7f080521
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080521;

    // aapt resource value: 0x7f080522
    public static int btn_checkbox_unchecked_mtrl = 0x7f080522;

    // aapt resource value: 0x7f080523
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080523;

    // aapt resource value: 0x7f08052d
    public static int btn_radio_off_mtrl = 0x7f08052d;

    // aapt resource value: 0x7f08052e
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f08052e;

    // aapt resource value: 0x7f08052f
    public static int btn_radio_on_mtrl = 0x7f08052f;

    // aapt resource value: 0x7f080530
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080530;

    // aapt resource value: 0x7f080540
    public static int cam_bg_camera_btn = 0x7f080540;

    // aapt resource value: 0x7f080541
    public static int cam_bg_camera_video_btn = 0x7f080541;

    // aapt resource value: 0x7f080542
    public static int cam_ic_arrow_black = 0x7f080542;

    // aapt resource value: 0x7f080543
    public static int cam_ic_camera = 0x7f080543;

    // aapt resource value: 0x7f080544
    public static int cam_ic_close_white = 0x7f080544;

    // aapt resource value: 0x7f080545
    public static int cam_ic_flash = 0x7f080545;

    // aapt resource value: 0x7f080546
    public static int cam_ic_flash_off = 0x7f080546;

    // aapt resource value: 0x7f080547
    public static int cam_ic_flash_on = 0x7f080547;

    // aapt resource value: 0x7f080548
    public static int cam_ic_frame_expand = 0x7f080548;

    // aapt resource value: 0x7f080549
    public static int cam_ic_switch_camera = 0x7f080549;

    // aapt resource value: 0x7f08054a
    public static int cam_ic_video = 0x7f08054a;

    // aapt resource value: 0x7f08054b
    public static int cam_rectangle_orange_radius_33 = 0x7f08054b;

    // aapt resource value: 0x7f08054c
    public static int cam_rectangle_primary_dark_radius_33 = 0x7f08054c;

    // aapt resource value: 0x7f080591
    public static int common_full_open_on_phone = 0x7f080591;

    // aapt resource value: 0x7f080592
    public static int common_google_signin_btn_icon_dark = 0x7f080592;

    // aapt resource value: 0x7f080593
    public static int common_google_signin_btn_icon_dark_focused = 0x7f080593;

    // aapt resource value: 0x7f080594
    public static int common_google_signin_btn_icon_dark_normal = 0x7f080594;

    // aapt resource value: 0x7f080595
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080595;

    // aapt resource value: 0x7f080596
    public static int common_google_signin_btn_icon_disabled = 0x7f080596;

    // aapt resource value: 0x7f080597
    public static int common_google_signin_btn_icon_light = 0x7f080597;

    // aapt resource value: 0x7f080598
    public static int common_google_signin_btn_icon_light_focused = 0x7f080598;

    // aapt resource value: 0x7f080599
    public static int common_google_signin_btn_icon_light_normal = 0x7f080599;

    // aapt resource value: 0x7f08059a
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f08059a;

    // aapt resource value: 0x7f08059b
    public static int common_google_signin_btn_text_dark = 0x7f08059b;

    // aapt resource value: 0x7f08059c
    public static int common_google_signin_btn_text_dark_focused = 0x7f08059c;

    // aapt resource value: 0x7f08059d
    public static int common_google_signin_btn_text_dark_normal = 0x7f08059d;

    // aapt resource value: 0x7f08059e
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f08059e;

    // aapt resource value: 0x7f08059f
    public static int common_google_signin_btn_text_disabled = 0x7f08059f;

    // aapt resource value: 0x7f0805a0
    public static int common_google_signin_btn_text_light = 0x7f0805a0;

    // aapt resource value: 0x7f0805a1
    public static int common_google_signin_btn_text_light_focused = 0x7f0805a1;

    // aapt resource value: 0x7f0805a2
    public static int common_google_signin_btn_text_light_normal = 0x7f0805a2;

    // aapt resource value: 0x7f0805a3
    public static int common_google_signin_btn_text_light_normal_background = 0x7f0805a3;

    // aapt resource value: 0x7f0805b4
    public static int design_fab_background = 0x7f0805b4;

    // aapt resource value: 0x7f0805b5
    public static int design_ic_visibility = 0x7f0805b5;

    // aapt resource value: 0x7f0805b6
    public static int design_ic_visibility_off = 0x7f0805b6;

    // aapt resource value: 0x7f0805b7
    public static int design_password_eye = 0x7f0805b7;

    // aapt resource value: 0x7f0805b8
    public static int design_snackbar_background = 0x7f0805b8;

    // aapt resource value: 0x7f080747
    public static int googleg_disabled_color_18 = 0x7f080747;

    // aapt resource value: 0x7f080748
    public static int googleg_standard_color_18 = 0x7f080748;

    // aapt resource value: 0x7f0807a4
    public static int ic_arrow_back_black_24 = 0x7f0807a4;

    // aapt resource value: 0x7f0807ab
    public static int ic_arrow_down = 0x7f0807ab;

    // aapt resource value: 0x7f08080c
    public static int ic_call_answer = 0x7f08080c;

    // aapt resource value: 0x7f08080d
    public static int ic_call_answer_low = 0x7f08080d;

    // aapt resource value: 0x7f08080e
    public static int ic_call_answer_video = 0x7f08080e;

    // aapt resource value: 0x7f08080f
    public static int ic_call_answer_video_low = 0x7f08080f;

    // aapt resource value: 0x7f080812
    public static int ic_call_decline = 0x7f080812;

    // aapt resource value: 0x7f080813
    public static int ic_call_decline_low = 0x7f080813;

    // aapt resource value: 0x7f080862
    public static int ic_clear_black_24 = 0x7f080862;

    // aapt resource value: 0x7f08086a
    public static int ic_clock_black_24dp = 0x7f08086a;

    // aapt resource value: 0x7f08095d
    public static int ic_keyboard_black_24dp = 0x7f08095d;

    // aapt resource value: 0x7f08097f
    public static int ic_m3_chip_check = 0x7f08097f;

    // aapt resource value: 0x7f080980
    public static int ic_m3_chip_checked_circle = 0x7f080980;

    // aapt resource value: 0x7f080981
    public static int ic_m3_chip_close = 0x7f080981;

    // aapt resource value: 0x7f0809b6
    public static int ic_mtrl_checked_circle = 0x7f0809b6;

    // aapt resource value: 0x7f0809b7
    public static int ic_mtrl_chip_checked_black = 0x7f0809b7;

    // aapt resource value: 0x7f0809b8
    public static int ic_mtrl_chip_checked_circle = 0x7f0809b8;

    // aapt resource value: 0x7f0809b9
    public static int ic_mtrl_chip_close_circle = 0x7f0809b9;

    // aapt resource value: 0x7f080ab1
    public static int ic_search_black_24 = 0x7f080ab1;

    // aapt resource value: 0x7f080b8b
    public static int icon_alert_2 = 0x7f080b8b;

    // aapt resource value: 0x7f080bce
    public static int m3_appbar_background = 0x7f080bce;

    // aapt resource value: 0x7f080bcf
    public static int m3_avd_hide_password = 0x7f080bcf;

    // aapt resource value: 0x7f080bd0
    public static int m3_avd_show_password = 0x7f080bd0;

    // aapt resource value: 0x7f080bd1
    public static int m3_password_eye = 0x7f080bd1;

    // aapt resource value: 0x7f080bd2
    public static int m3_popupmenu_background_overlay = 0x7f080bd2;

    // aapt resource value: 0x7f080bd3
    public static int m3_radiobutton_ripple = 0x7f080bd3;

    // aapt resource value: 0x7f080bd4
    public static int m3_selection_control_ripple = 0x7f080bd4;

    // aapt resource value: 0x7f080bd5
    public static int m3_tabs_background = 0x7f080bd5;

    // aapt resource value: 0x7f080bd6
    public static int m3_tabs_line_indicator = 0x7f080bd6;

    // aapt resource value: 0x7f080bd7
    public static int m3_tabs_rounded_line_indicator = 0x7f080bd7;

    // aapt resource value: 0x7f080bd8
    public static int m3_tabs_transparent_background = 0x7f080bd8;

    // aapt resource value: 0x7f080be3
    public static int material_cursor_drawable = 0x7f080be3;

    // aapt resource value: 0x7f080be4
    public static int material_ic_calendar_black_24dp = 0x7f080be4;

    // aapt resource value: 0x7f080be5
    public static int material_ic_clear_black_24dp = 0x7f080be5;

    // aapt resource value: 0x7f080be6
    public static int material_ic_edit_black_24dp = 0x7f080be6;

    // aapt resource value: 0x7f080be7
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080be7;

    // aapt resource value: 0x7f080be8
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080be8;

    // aapt resource value: 0x7f080be9
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080be9;

    // aapt resource value: 0x7f080bea
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080bea;

    // aapt resource value: 0x7f080beb
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f080beb;

    // aapt resource value: 0x7f080bec
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f080bec;

    // aapt resource value: 0x7f080c09
    public static int mtrl_bottomsheet_drag_handle = 0x7f080c09;

    // aapt resource value: 0x7f080c0a
    public static int mtrl_checkbox_button = 0x7f080c0a;

    // aapt resource value: 0x7f080c0b
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f080c0b;

    // aapt resource value: 0x7f080c0c
    public static int mtrl_checkbox_button_icon = 0x7f080c0c;

    // aapt resource value: 0x7f080c0d
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080c0d;

    // aapt resource value: 0x7f080c0e
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080c0e;

    // aapt resource value: 0x7f080c0f
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080c0f;

    // aapt resource value: 0x7f080c10
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080c10;

    // aapt resource value: 0x7f080c11
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080c11;

    // aapt resource value: 0x7f080c12
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080c12;

    // aapt resource value: 0x7f080c13
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080c13;

    // aapt resource value: 0x7f080c14
    public static int mtrl_dialog_background = 0x7f080c14;

    // aapt resource value: 0x7f080c15
    public static int mtrl_dropdown_arrow = 0x7f080c15;

    // aapt resource value: 0x7f080c16
    public static int mtrl_ic_arrow_drop_down = 0x7f080c16;

    // aapt resource value: 0x7f080c17
    public static int mtrl_ic_arrow_drop_up = 0x7f080c17;

    // aapt resource value: 0x7f080c18
    public static int mtrl_ic_cancel = 0x7f080c18;

    // aapt resource value: 0x7f080c19
    public static int mtrl_ic_check_mark = 0x7f080c19;

    // aapt resource value: 0x7f080c1a
    public static int mtrl_ic_checkbox_checked = 0x7f080c1a;

    // aapt resource value: 0x7f080c1b
    public static int mtrl_ic_checkbox_unchecked = 0x7f080c1b;

    // aapt resource value: 0x7f080c1c
    public static int mtrl_ic_error = 0x7f080c1c;

    // aapt resource value: 0x7f080c1d
    public static int mtrl_ic_indeterminate = 0x7f080c1d;

    // aapt resource value: 0x7f080c1e
    public static int mtrl_navigation_bar_item_background = 0x7f080c1e;

    // aapt resource value: 0x7f080c1f
    public static int mtrl_popupmenu_background = 0x7f080c1f;

    // aapt resource value: 0x7f080c20
    public static int mtrl_popupmenu_background_overlay = 0x7f080c20;

    // aapt resource value: 0x7f080c21
    public static int mtrl_switch_thumb = 0x7f080c21;

    // aapt resource value: 0x7f080c22
    public static int mtrl_switch_thumb_checked = 0x7f080c22;

    // aapt resource value: 0x7f080c23
    public static int mtrl_switch_thumb_checked_pressed = 0x7f080c23;

    // aapt resource value: 0x7f080c24
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080c24;

    // aapt resource value: 0x7f080c25
    public static int mtrl_switch_thumb_pressed = 0x7f080c25;

    // aapt resource value: 0x7f080c26
    public static int mtrl_switch_thumb_pressed_checked = 0x7f080c26;

    // aapt resource value: 0x7f080c27
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080c27;

    // aapt resource value: 0x7f080c28
    public static int mtrl_switch_thumb_unchecked = 0x7f080c28;

    // aapt resource value: 0x7f080c29
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f080c29;

    // aapt resource value: 0x7f080c2a
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080c2a;

    // aapt resource value: 0x7f080c2b
    public static int mtrl_switch_track = 0x7f080c2b;

    // aapt resource value: 0x7f080c2c
    public static int mtrl_switch_track_decoration = 0x7f080c2c;

    // aapt resource value: 0x7f080c2d
    public static int mtrl_tabs_default_indicator = 0x7f080c2d;

    // aapt resource value: 0x7f080c31
    public static int navigation_empty_icon = 0x7f080c31;

    // aapt resource value: 0x7f080c35
    public static int notification_action_background = 0x7f080c35;

    // aapt resource value: 0x7f080c36
    public static int notification_bg = 0x7f080c36;

    // aapt resource value: 0x7f080c37
    public static int notification_bg_low = 0x7f080c37;

    // aapt resource value: 0x7f080c38
    public static int notification_bg_low_normal = 0x7f080c38;

    // aapt resource value: 0x7f080c39
    public static int notification_bg_low_pressed = 0x7f080c39;

    // aapt resource value: 0x7f080c3a
    public static int notification_bg_normal = 0x7f080c3a;

    // aapt resource value: 0x7f080c3b
    public static int notification_bg_normal_pressed = 0x7f080c3b;

    // aapt resource value: 0x7f080c3c
    public static int notification_icon_background = 0x7f080c3c;

    // aapt resource value: 0x7f080c3d
    public static int notification_oversize_large_icon_bg = 0x7f080c3d;

    // aapt resource value: 0x7f080c3e
    public static int notification_template_icon_bg = 0x7f080c3e;

    // aapt resource value: 0x7f080c3f
    public static int notification_template_icon_low_bg = 0x7f080c3f;

    // aapt resource value: 0x7f080c40
    public static int notification_tile_bg = 0x7f080c40;

    // aapt resource value: 0x7f080c41
    public static int notify_panel_notification_icon_bg = 0x7f080c41;

    // aapt resource value: 0x7f080c48
    public static int orange_button_selector = 0x7f080c48;

    // aapt resource value: 0x7f080c7e
    public static int primary_button_selector = 0x7f080c7e;

    // aapt resource value: 0x7f080ccd
    public static int secondary_button_selector = 0x7f080ccd;

    // aapt resource value: 0x7f080d65
    public static int test_level_drawable = 0x7f080d65;

    // aapt resource value: 0x7f080d70
    public static int tooltip_frame_dark = 0x7f080d70;

    // aapt resource value: 0x7f080d71
    public static int tooltip_frame_light = 0x7f080d71;

    // aapt resource value: 0x7f080d98
    public static int white_button_selector = 0x7f080d98;

    /**
     * The constructor is private so the class is never instantiated; it is only a holder for the
     * static id fields above. As those fields are not final, none of them can appear in a switch
     * case label or an annotation value.
     */
    private R$drawable() {}
}
