package com.garrefen.camera;

public class R {
    private R() {
    }

    public static final class integer {
        private integer() {
        }

        public static int abc_config_activityDefaultDur = 2131427328;

        public static int abc_config_activityShortDur = 2131427329;

        public static int app_bar_elevation_anim_duration = 2131427330;

        public static int bottom_sheet_slide_duration = 2131427331;

        public static int cancel_button_image_alpha = 2131427332;

        public static int config_tooltipAnimTime = 2131427336;

        public static int design_snackbar_text_max_lines = 2131427338;

        public static int design_tab_indicator_anim_duration_ms = 2131427339;

        public static int google_play_services_version = 2131427342;

        public static int hide_password_duration = 2131427343;

        public static int m3_btn_anim_delay_ms = 2131427344;

        public static int m3_btn_anim_duration_ms = 2131427345;

        public static int m3_card_anim_delay_ms = 2131427346;

        public static int m3_card_anim_duration_ms = 2131427347;

        public static int m3_chip_anim_duration = 2131427348;

        public static int m3_sys_motion_duration_extra_long1 = 2131427349;

        public static int m3_sys_motion_duration_extra_long2 = 2131427350;

        public static int m3_sys_motion_duration_extra_long3 = 2131427351;

        public static int m3_sys_motion_duration_extra_long4 = 2131427352;

        public static int m3_sys_motion_duration_long1 = 2131427353;

        public static int m3_sys_motion_duration_long2 = 2131427354;

        public static int m3_sys_motion_duration_long3 = 2131427355;

        public static int m3_sys_motion_duration_long4 = 2131427356;

        public static int m3_sys_motion_duration_medium1 = 2131427357;

        public static int m3_sys_motion_duration_medium2 = 2131427358;

        public static int m3_sys_motion_duration_medium3 = 2131427359;

        public static int m3_sys_motion_duration_medium4 = 2131427360;

        public static int m3_sys_motion_duration_short1 = 2131427361;

        public static int m3_sys_motion_duration_short2 = 2131427362;

        public static int m3_sys_motion_duration_short3 = 2131427363;

        public static int m3_sys_motion_duration_short4 = 2131427364;

        public static int m3_sys_motion_path = 2131427365;

        public static int m3_sys_shape_corner_extra_large_corner_family = 2131427366;

        public static int m3_sys_shape_corner_extra_small_corner_family = 2131427367;

        public static int m3_sys_shape_corner_full_corner_family = 2131427368;

        public static int m3_sys_shape_corner_large_corner_family = 2131427369;

        public static int m3_sys_shape_corner_medium_corner_family = 2131427370;

        public static int m3_sys_shape_corner_small_corner_family = 2131427371;

        public static int material_motion_duration_long_1 = 2131427372;

        public static int material_motion_duration_long_2 = 2131427373;

        public static int material_motion_duration_medium_1 = 2131427374;

        public static int material_motion_duration_medium_2 = 2131427375;

        public static int material_motion_duration_short_1 = 2131427376;

        public static int material_motion_duration_short_2 = 2131427377;

        public static int material_motion_path = 2131427378;

        public static int mtrl_badge_max_character_count = 2131427379;

        public static int mtrl_btn_anim_delay_ms = 2131427380;

        public static int mtrl_btn_anim_duration_ms = 2131427381;

        public static int mtrl_calendar_header_orientation = 2131427382;

        public static int mtrl_calendar_selection_text_lines = 2131427383;

        public static int mtrl_calendar_year_selector_span = 2131427384;

        public static int mtrl_card_anim_delay_ms = 2131427385;

        public static int mtrl_card_anim_duration_ms = 2131427386;

        public static int mtrl_chip_anim_duration = 2131427387;

        public static int mtrl_switch_thumb_motion_duration = 2131427388;

        public static int mtrl_switch_thumb_post_morphing_duration = 2131427389;

        public static int mtrl_switch_thumb_pre_morphing_duration = 2131427390;

        public static int mtrl_switch_thumb_pressed_duration = 2131427391;

        public static int mtrl_switch_thumb_viewport_center_coordinate = 2131427392;

        public static int mtrl_switch_thumb_viewport_size = 2131427393;

        public static int mtrl_switch_track_viewport_height = 2131427394;

        public static int mtrl_switch_track_viewport_width = 2131427395;

        public static int mtrl_tab_indicator_anim_duration_ms = 2131427396;

        public static int mtrl_view_gone = 2131427397;

        public static int mtrl_view_invisible = 2131427398;

        public static int mtrl_view_visible = 2131427399;

        public static int show_password_duration = 2131427400;

        public static int status_bar_notification_info_maxnum = 2131427401;
    }

    public static final class interpolator {
        private interpolator() {
        }

        public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131492864;

        public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131492865;

        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131492866;

        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131492867;

        public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131492868;

        public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131492869;

        public static int fast_out_slow_in = 2131492870;

        public static int m3_sys_motion_easing_emphasized = 2131492871;

        public static int m3_sys_motion_easing_emphasized_accelerate = 2131492872;

        public static int m3_sys_motion_easing_emphasized_decelerate = 2131492873;

        public static int m3_sys_motion_easing_linear = 2131492874;

        public static int m3_sys_motion_easing_standard = 2131492875;

        public static int m3_sys_motion_easing_standard_accelerate = 2131492876;

        public static int m3_sys_motion_easing_standard_decelerate = 2131492877;

        public static int mtrl_fast_out_linear_in = 2131492878;

        public static int mtrl_fast_out_slow_in = 2131492879;

        public static int mtrl_linear = 2131492880;

        public static int mtrl_linear_out_slow_in = 2131492881;
    }

    public static final class layout {
        private layout() {
        }

        public static int abc_action_bar_title_item = 2131558401;

        public static int abc_action_bar_up_container = 2131558402;

        public static int abc_action_menu_item_layout = 2131558403;

        public static int abc_action_menu_layout = 2131558404;

        public static int abc_action_mode_bar = 2131558405;

        public static int abc_action_mode_close_item_material = 2131558406;

        public static int abc_activity_chooser_view = 2131558407;

        public static int abc_activity_chooser_view_list_item = 2131558408;

        public static int abc_alert_dialog_button_bar_material = 2131558409;

        public static int abc_alert_dialog_material = 2131558410;

        public static int abc_alert_dialog_title_material = 2131558411;

        public static int abc_cascading_menu_item_layout = 2131558412;

        public static int abc_dialog_title_material = 2131558413;

        public static int abc_expanded_menu_layout = 2131558414;

        public static int abc_list_menu_item_checkbox = 2131558415;

        public static int abc_list_menu_item_icon = 2131558416;

        public static int abc_list_menu_item_layout = 2131558417;

        public static int abc_list_menu_item_radio = 2131558418;

        public static int abc_popup_menu_header_item_layout = 2131558419;

        public static int abc_popup_menu_item_layout = 2131558420;

        public static int abc_screen_content_include = 2131558421;

        public static int abc_screen_simple = 2131558422;

        public static int abc_screen_simple_overlay_action_mode = 2131558423;

        public static int abc_screen_toolbar = 2131558424;

        public static int abc_search_dropdown_item_icons_2line = 2131558425;

        public static int abc_search_view = 2131558426;

        public static int abc_select_dialog_material = 2131558427;

        public static int abc_tooltip = 2131558428;

        public static int activity_e_k_y_c_liveness = 2131558452;

        public static int cam_activity_camera = 2131558522;

        public static int custom_dialog = 2131558559;

        public static int design_bottom_navigation_item = 2131558566;

        public static int design_bottom_sheet_dialog = 2131558567;

        public static int design_layout_snackbar = 2131558568;

        public static int design_layout_snackbar_include = 2131558569;

        public static int design_layout_tab_icon = 2131558570;

        public static int design_layout_tab_text = 2131558571;

        public static int design_menu_item_action_area = 2131558572;

        public static int design_navigation_item = 2131558573;

        public static int design_navigation_item_header = 2131558574;

        public static int design_navigation_item_separator = 2131558575;

        public static int design_navigation_item_subheader = 2131558576;

        public static int design_navigation_menu = 2131558577;

        public static int design_navigation_menu_item = 2131558578;

        public static int design_text_input_end_icon = 2131558579;

        public static int design_text_input_start_icon = 2131558580;

        public static int ime_base_split_test_activity = 2131558757;

        public static int ime_secondary_split_test_activity = 2131558758;

        public static int layout_for_ids = 2131558945;

        public static int m3_alert_dialog = 2131559005;

        public static int m3_alert_dialog_actions = 2131559006;

        public static int m3_alert_dialog_title = 2131559007;

        public static int m3_auto_complete_simple_item = 2131559008;

        public static int m3_side_sheet_dialog = 2131559009;

        public static int material_chip_input_combo = 2131559010;

        public static int material_clock_display = 2131559011;

        public static int material_clock_display_divider = 2131559012;

        public static int material_clock_period_toggle = 2131559013;

        public static int material_clock_period_toggle_land = 2131559014;

        public static int material_clockface_textview = 2131559015;

        public static int material_clockface_view = 2131559016;

        public static int material_radial_view_group = 2131559017;

        public static int material_textinput_timepicker = 2131559018;

        public static int material_time_chip = 2131559019;

        public static int material_time_input = 2131559020;

        public static int material_timepicker = 2131559021;

        public static int material_timepicker_dialog = 2131559022;

        public static int material_timepicker_textinput_display = 2131559023;

        public static int mtrl_alert_dialog = 2131559053;

        public static int mtrl_alert_dialog_actions = 2131559054;

        public static int mtrl_alert_dialog_title = 2131559055;

        public static int mtrl_alert_select_dialog_item = 2131559056;

        public static int mtrl_alert_select_dialog_multichoice = 2131559057;

        public static int mtrl_alert_select_dialog_singlechoice = 2131559058;

        public static int mtrl_auto_complete_simple_item = 2131559059;

        public static int mtrl_calendar_day = 2131559060;

        public static int mtrl_calendar_day_of_week = 2131559061;

        public static int mtrl_calendar_days_of_week = 2131559062;

        public static int mtrl_calendar_horizontal = 2131559063;

        public static int mtrl_calendar_month = 2131559064;

        public static int mtrl_calendar_month_labeled = 2131559065;

        public static int mtrl_calendar_month_navigation = 2131559066;

        public static int mtrl_calendar_months = 2131559067;

        public static int mtrl_calendar_vertical = 2131559068;

        public static int mtrl_calendar_year = 2131559069;

        public static int mtrl_layout_snackbar = 2131559070;

        public static int mtrl_layout_snackbar_include = 2131559071;

        public static int mtrl_navigation_rail_item = 2131559072;

        public static int mtrl_picker_actions = 2131559073;

        public static int mtrl_picker_dialog = 2131559074;

        public static int mtrl_picker_fullscreen = 2131559075;

        public static int mtrl_picker_header_dialog = 2131559076;

        public static int mtrl_picker_header_fullscreen = 2131559077;

        public static int mtrl_picker_header_selection_text = 2131559078;

        public static int mtrl_picker_header_title_text = 2131559079;

        public static int mtrl_picker_header_toggle = 2131559080;

        public static int mtrl_picker_text_input_date = 2131559081;

        public static int mtrl_picker_text_input_date_range = 2131559082;

        public static int mtrl_search_bar = 2131559083;

        public static int mtrl_search_view = 2131559084;

        public static int notification_action = 2131559092;

        public static int notification_action_tombstone = 2131559093;

        public static int notification_media_action = 2131559094;

        public static int notification_media_cancel_action = 2131559095;

        public static int notification_template_big_media = 2131559096;

        public static int notification_template_big_media_custom = 2131559097;

        public static int notification_template_big_media_narrow = 2131559098;

        public static int notification_template_big_media_narrow_custom = 2131559099;

        public static int notification_template_custom_big = 2131559100;

        public static int notification_template_icon_group = 2131559101;

        public static int notification_template_lines_media = 2131559102;

        public static int notification_template_media = 2131559103;

        public static int notification_template_media_custom = 2131559104;

        public static int notification_template_part_chronometer = 2131559105;

        public static int notification_template_part_time = 2131559106;

        public static int select_dialog_item_material = 2131559226;

        public static int select_dialog_multichoice_material = 2131559227;

        public static int select_dialog_singlechoice_material = 2131559228;

        public static int support_simple_spinner_dropdown_item = 2131559244;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int mtrl_badge_content_description = 2131886082;
    }
}
