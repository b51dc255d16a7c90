/*
 * Assigns each named drawable resource a distinct int identifier, stored in a public static field
 * of a final class with a private constructor. Callers read a field by name and hand the int to
 * whatever expects a drawable ID. There is no logic and no call order, and the only shared state
 * is the set of mutable static fields, which any code could reassign for every later reader.
 * Values ascend in declaration order within the 0x7f08xxxx range and leave many gaps, so IDs must
 * be taken by name rather than derived arithmetically.
 */
package com.amulyakhare.textdrawable;

/**
 * Final with only a private constructor, so this type acts purely as a container of static
 * identifiers.
 */
public final class R$drawable {
    /**
     * The first value is 0x7f08038d, well above the bottom of the range, so no field here can be
     * assumed to be zero-based.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08038d;
    public static int abc_action_bar_item_background_material = 0x7f08038e;
    public static int abc_btn_borderless_material = 0x7f08038f;
    public static int abc_btn_check_material = 0x7f080390;
    public static int abc_btn_check_material_anim = 0x7f080391;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080392;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080393;
    public static int abc_btn_colored_material = 0x7f080394;
    public static int abc_btn_default_mtrl_shape = 0x7f080395;
    public static int abc_btn_radio_material = 0x7f080396;
    public static int abc_btn_radio_material_anim = 0x7f080397;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080398;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080399;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08039a;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08039b;
    public static int abc_cab_background_internal_bg = 0x7f08039c;
    public static int abc_cab_background_top_material = 0x7f08039d;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f08039e;
    public static int abc_control_background_material = 0x7f08039f;
    public static int abc_dialog_material_background = 0x7f0803a0;
    public static int abc_edit_text_material = 0x7f0803a1;
    public static int abc_ic_ab_back_material = 0x7f0803a2;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0803a3;
    public static int abc_ic_clear_material = 0x7f0803a4;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0803a5;
    public static int abc_ic_go_search_api_material = 0x7f0803a6;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0803a7;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0803a8;
    public static int abc_ic_menu_overflow_material = 0x7f0803a9;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0803aa;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0803ab;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f0803ac;
    public static int abc_ic_search_api_material = 0x7f0803ad;
    public static int abc_ic_voice_search_api_material = 0x7f0803ae;
    public static int abc_item_background_holo_dark = 0x7f0803af;
    public static int abc_item_background_holo_light = 0x7f0803b0;
    public static int abc_list_divider_material = 0x7f0803b1;
    public static int abc_list_divider_mtrl_alpha = 0x7f0803b2;
    public static int abc_list_focused_holo = 0x7f0803b3;
    public static int abc_list_longpressed_holo = 0x7f0803b4;
    public static int abc_list_pressed_holo_dark = 0x7f0803b5;
    public static int abc_list_pressed_holo_light = 0x7f0803b6;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f0803b7;
    public static int abc_list_selector_background_transition_holo_light = 0x7f0803b8;
    public static int abc_list_selector_disabled_holo_dark = 0x7f0803b9;
    public static int abc_list_selector_disabled_holo_light = 0x7f0803ba;
    public static int abc_list_selector_holo_dark = 0x7f0803bb;
    public static int abc_list_selector_holo_light = 0x7f0803bc;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0803bd;
    public static int abc_popup_background_mtrl_mult = 0x7f0803be;
    public static int abc_ratingbar_indicator_material = 0x7f0803bf;
    public static int abc_ratingbar_material = 0x7f0803c0;
    public static int abc_ratingbar_small_material = 0x7f0803c1;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0803c2;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0803c3;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0803c4;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f0803c5;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f0803c6;
    public static int abc_seekbar_thumb_material = 0x7f0803c7;
    public static int abc_seekbar_tick_mark_material = 0x7f0803c8;
    public static int abc_seekbar_track_material = 0x7f0803c9;
    public static int abc_spinner_mtrl_am_alpha = 0x7f0803ca;
    public static int abc_spinner_textfield_background_material = 0x7f0803cb;
    public static int abc_star_black_48dp = 0x7f0803cc;
    public static int abc_star_half_black_48dp = 0x7f0803cd;
    public static int abc_switch_thumb_material = 0x7f0803ce;
    public static int abc_switch_track_mtrl_alpha = 0x7f0803cf;
    public static int abc_tab_indicator_material = 0x7f0803d0;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f0803d1;
    public static int abc_text_cursor_material = 0x7f0803d2;
    public static int abc_text_select_handle_left_mtrl = 0x7f0803d3;
    public static int abc_text_select_handle_middle_mtrl = 0x7f0803d4;
    public static int abc_text_select_handle_right_mtrl = 0x7f0803d5;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f0803d6;
    public static int abc_textfield_default_mtrl_alpha = 0x7f0803d7;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0803d8;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f0803d9;
    public static int abc_textfield_search_material = 0x7f0803da;
    /**
     * The values from 0x7f08038d up to here rise by exactly one per field. That contiguity holds
     * only for this run.
     */
    public static int abc_vector_test = 0x7f0803db;
    /**
     * This field is 16 above the previous one (0x7f0803db to 0x7f0803eb).
     */
    public static int avd_hide_password = 0x7f0803eb;
    public static int avd_show_password = 0x7f0803ec;
    /**
     * Here the value leaps by 308, from 0x7f0803ec to 0x7f080520, which is the largest step so far
     * in this class.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f080520;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080521;
    public static int btn_checkbox_unchecked_mtrl = 0x7f080522;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080523;
    /**
     * This field is 10 above 0x7f080523, so the nine integers between match no field here.
     */
    public static int btn_radio_off_mtrl = 0x7f08052d;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f08052e;
    public static int btn_radio_on_mtrl = 0x7f08052f;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080530;
    /**
     * The sequence resumes 132 higher, at 0x7f0805b4 after 0x7f080530.
     */
    public static int design_fab_background = 0x7f0805b4;
    public static int design_ic_visibility = 0x7f0805b5;
    public static int design_ic_visibility_off = 0x7f0805b6;
    public static int design_password_eye = 0x7f0805b7;
    public static int design_snackbar_background = 0x7f0805b8;
    /**
     * This field sits 492 above 0x7f0805b8. Single fields separated by large gaps follow from here
     * on.
     */
    public static int ic_arrow_back_black_24 = 0x7f0807a4;
    /**
     * This field is 190 above the preceding value 0x7f0807a4.
     */
    public static int ic_clear_black_24 = 0x7f080862;
    /**
     * Only 8 separate this value from the previous 0x7f080862.
     */
    public static int ic_clock_black_24dp = 0x7f08086a;
    /**
     * The step here is 243 (0x7f08086a to 0x7f08095d).
     */
    public static int ic_keyboard_black_24dp = 0x7f08095d;
    /**
     * A 34-value gap precedes this field, after which three consecutive values follow.
     */
    public static int ic_m3_chip_check = 0x7f08097f;
    public static int ic_m3_chip_checked_circle = 0x7f080980;
    public static int ic_m3_chip_close = 0x7f080981;
    /**
     * This value is 53 above 0x7f080981 and starts another run of four consecutive values.
     */
    public static int ic_mtrl_checked_circle = 0x7f0809b6;
    public static int ic_mtrl_chip_checked_black = 0x7f0809b7;
    public static int ic_mtrl_chip_checked_circle = 0x7f0809b8;
    public static int ic_mtrl_chip_close_circle = 0x7f0809b9;
    /**
     * This field jumps 248 past 0x7f0809b9.
     */
    public static int ic_search_black_24 = 0x7f080ab1;
    /**
     * This value is 285 above 0x7f080ab1 and opens an eleven-field run that is contiguous through
     * 0x7f080bd8.
     */
    public static int m3_appbar_background = 0x7f080bce;
    public static int m3_avd_hide_password = 0x7f080bcf;
    public static int m3_avd_show_password = 0x7f080bd0;
    public static int m3_password_eye = 0x7f080bd1;
    public static int m3_popupmenu_background_overlay = 0x7f080bd2;
    public static int m3_radiobutton_ripple = 0x7f080bd3;
    public static int m3_selection_control_ripple = 0x7f080bd4;
    public static int m3_tabs_background = 0x7f080bd5;
    public static int m3_tabs_line_indicator = 0x7f080bd6;
    public static int m3_tabs_rounded_line_indicator = 0x7f080bd7;
    public static int m3_tabs_transparent_background = 0x7f080bd8;
    /**
     * There is an 11-value gap from 0x7f080bd8, then ten consecutive values through 0x7f080bec.
     */
    public static int material_cursor_drawable = 0x7f080be3;
    public static int material_ic_calendar_black_24dp = 0x7f080be4;
    public static int material_ic_clear_black_24dp = 0x7f080be5;
    public static int material_ic_edit_black_24dp = 0x7f080be6;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080be7;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080be8;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080be9;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080bea;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f080beb;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f080bec;
    /**
     * This field is 29 above 0x7f080bec and begins the longest contiguous run in the class,
     * continuing through 0x7f080c2d.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f080c09;
    public static int mtrl_checkbox_button = 0x7f080c0a;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f080c0b;
    public static int mtrl_checkbox_button_icon = 0x7f080c0c;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080c0d;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080c0e;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080c0f;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080c10;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080c11;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080c12;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080c13;
    public static int mtrl_dialog_background = 0x7f080c14;
    public static int mtrl_dropdown_arrow = 0x7f080c15;
    public static int mtrl_ic_arrow_drop_down = 0x7f080c16;
    public static int mtrl_ic_arrow_drop_up = 0x7f080c17;
    public static int mtrl_ic_cancel = 0x7f080c18;
    public static int mtrl_ic_check_mark = 0x7f080c19;
    public static int mtrl_ic_checkbox_checked = 0x7f080c1a;
    public static int mtrl_ic_checkbox_unchecked = 0x7f080c1b;
    public static int mtrl_ic_error = 0x7f080c1c;
    public static int mtrl_ic_indeterminate = 0x7f080c1d;
    public static int mtrl_navigation_bar_item_background = 0x7f080c1e;
    public static int mtrl_popupmenu_background = 0x7f080c1f;
    public static int mtrl_popupmenu_background_overlay = 0x7f080c20;
    public static int mtrl_switch_thumb = 0x7f080c21;
    public static int mtrl_switch_thumb_checked = 0x7f080c22;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f080c23;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080c24;
    public static int mtrl_switch_thumb_pressed = 0x7f080c25;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f080c26;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080c27;
    public static int mtrl_switch_thumb_unchecked = 0x7f080c28;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f080c29;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080c2a;
    public static int mtrl_switch_track = 0x7f080c2b;
    public static int mtrl_switch_track_decoration = 0x7f080c2c;
    public static int mtrl_tabs_default_indicator = 0x7f080c2d;
    /**
     * This value is 4 above 0x7f080c2d, and the next field is again 4 higher.
     */
    public static int navigation_empty_icon = 0x7f080c31;
    /**
     * This field begins a run that is broken only once, where 0x7f080c3d is skipped below.
     */
    public static int notification_action_background = 0x7f080c35;
    public static int notification_bg = 0x7f080c36;
    public static int notification_bg_low = 0x7f080c37;
    public static int notification_bg_low_normal = 0x7f080c38;
    public static int notification_bg_low_pressed = 0x7f080c39;
    public static int notification_bg_normal = 0x7f080c3a;
    public static int notification_bg_normal_pressed = 0x7f080c3b;
    public static int notification_icon_background = 0x7f080c3c;
    /**
     * The value moves from 0x7f080c3c straight to 0x7f080c3e, so the one integer in between has no
     * field in this class.
     */
    public static int notification_template_icon_bg = 0x7f080c3e;
    public static int notification_template_icon_low_bg = 0x7f080c3f;
    public static int notification_tile_bg = 0x7f080c40;
    public static int notify_panel_notification_icon_bg = 0x7f080c41;
    /**
     * This value is 292 above 0x7f080c41.
     */
    public static int test_level_drawable = 0x7f080d65;
    /**
     * The step here is 11 from 0x7f080d65, and the final two values are consecutive.
     */
    public static int tooltip_frame_dark = 0x7f080d70;
    public static int tooltip_frame_light = 0x7f080d71;

    /**
     * The private constructor prevents instantiation. Every member is static, so an instance would
     * hold nothing.
     */
    private R$drawable() {
    }
}
