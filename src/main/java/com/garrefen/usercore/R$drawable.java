/*
 * Declares a table of named int identifiers for drawable resources, laid out as an Android R
 * class, with one public static field per name and no methods. Callers read a field by name and
 * pass the int on; nothing here loads, checks or resolves a resource. Every value lies between
 * 0x7f08038d and 0x7f080d9b, and the values rise in declaration order, so each name maps to its
 * own distinct int. None of the fields is final, so together they form shared mutable state: a
 * write through any field changes what every later reader of that name sees.
 */
package com.garrefen.usercore;

/**
 * A final holder with only static members and a private constructor, so it is neither instantiated
 * nor subclassed. Because the fields are not compile-time constants, Java assigns them in textual
 * order when the class is first initialized, which is triggered by the first read of any field.
 * Java also rejects them as switch case labels or annotation arguments, so code that branches on
 * one of these ids has to compare with if and equals-style checks instead of a switch.
 */
public final class R$drawable {
  /**
   * The first and smallest value in the table. The last field holds 0x7f080d9b, and 0x7f080d9b
   * minus 0x7f08038d is 0xa0e, or 2574, while the class declares 1322 fields. The values therefore
   * skip numbers across the table, so no id should be derived from another by adding an offset
   * unless that run is known to step by one.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08038d;

  public static int abc_action_bar_item_background_material = 0x7f08038e;

  public static int abc_btn_borderless_material = 0x7f08038f;

  public static int abc_btn_check_material = 0x7f080390;

  public static int abc_btn_check_material_anim = 0x7f080391;

  /**
   * The digits at the end of a name are part of the name, not an index into the values. Here the
   * suffixes 000 and 015 are fifteen apart, but the values 0x7f080392 and 0x7f080393 differ by
   * one, so a name suffix cannot be turned into an id by arithmetic.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080392;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080393;

  public static int abc_btn_colored_material = 0x7f080394;

  public static int abc_btn_default_mtrl_shape = 0x7f080395;

  public static int abc_btn_radio_material = 0x7f080396;

  public static int abc_btn_radio_material_anim = 0x7f080397;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080398;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080399;

  /**
   * The same rule holds for these two: the suffixes 00001 and 00012 differ by eleven, while
   * 0x7f08039a and 0x7f08039b differ by one.
   */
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

  public static int abc_vector_test = 0x7f0803db;

  /**
   * A worked case of a gap: the field above holds 0x7f0803db and this one holds 0x7f0803dd, a step
   * of two. Adjacent fields are therefore not always one apart, and code that walks ids by adding
   * one would land on 0x7f0803dc, which no field here holds.
   */
  public static int aha_gradient_black_alpha = 0x7f0803dd;

  public static int alert_circle = 0x7f0803df;

  public static int amu_bubble_mask = 0x7f0803e0;

  public static int amu_bubble_shadow = 0x7f0803e1;

  public static int arrowdown = 0x7f0803e3;

  public static int avatar_guide_image = 0x7f0803e4;

  public static int avd_arrow_down_to_arrow_up = 0x7f0803e5;

  public static int avd_arrow_down_to_up_selector = 0x7f0803e6;

  public static int avd_arrow_up_to_arrow_dow = 0x7f0803e7;

  public static int avd_drawer_arrow_to_hamburger = 0x7f0803e8;

  public static int avd_drawer_hamburger_to_arrow = 0x7f0803e9;

  public static int avd_drawer_to_arrow_selector = 0x7f0803ea;

  public static int avd_hide_password = 0x7f0803eb;

  public static int avd_show_password = 0x7f0803ec;

  public static int back_card_guide_image = 0x7f0803ed;

  public static int back_photo_button_selector = 0x7f0803ee;

  public static int back_photo_button_selector_reverse = 0x7f0803ef;

  public static int backarrow = 0x7f0803f0;

  public static int background_border_qrcode = 0x7f0803f1;

  public static int background_button_unactive = 0x7f0803f2;

  public static int background_gradient = 0x7f0803f3;

  public static int background_gradient_radius = 0x7f0803f4;

  public static int background_gray_radius = 0x7f0803f5;

  public static int background_input = 0x7f0803f6;

  public static int background_nb20_radius = 0x7f0803f7;

  public static int background_radius = 0x7f0803f8;

  public static int background_radius_4dp = 0x7f0803f9;

  public static int background_radius_button = 0x7f0803fa;

  public static int background_radius_confirm_payment = 0x7f0803fb;

  public static int background_radius_gray = 0x7f0803fc;

  public static int background_radius_payment = 0x7f0803fd;

  public static int background_radius_top_white = 0x7f0803fe;

  public static int background_radius_top_white_8 = 0x7f0803ff;

  public static int background_radius_with_boder = 0x7f080400;

  public static int background_radius_with_boder_15dp = 0x7f080401;

  public static int background_radius_with_boder_8dp = 0x7f080402;

  public static int background_radius_with_boder_green = 0x7f080403;

  public static int background_radius_with_border_4dp = 0x7f080404;

  public static int background_status_error = 0x7f080407;

  public static int background_status_success = 0x7f080408;

  public static int background_status_waiting = 0x7f080409;

  public static int background_vietqr_content_transfer = 0x7f08040a;

  public static int background_white_corner = 0x7f08040b;

  public static int banner_register_photos_header = 0x7f080421;

  public static int bg_aha_badge_critical = 0x7f080436;

  public static int bg_aha_badge_critical_inverted = 0x7f080437;

  public static int bg_aha_badge_info = 0x7f080438;

  public static int bg_aha_badge_info_inverted = 0x7f080439;

  public static int bg_aha_badge_info_light = 0x7f08043a;

  public static int bg_aha_badge_info_light_inverted = 0x7f08043b;

  public static int bg_aha_badge_light = 0x7f08043c;

  public static int bg_aha_badge_light_inverted = 0x7f08043d;

  public static int bg_aha_badge_success = 0x7f08043e;

  public static int bg_aha_badge_success_inverted = 0x7f08043f;

  public static int bg_aha_badge_warning = 0x7f080440;

  public static int bg_aha_badge_warning_inverted = 0x7f080441;

  public static int bg_aha_stepper_active = 0x7f080443;

  public static int bg_aha_stepper_inactive = 0x7f080444;

  public static int bg_blue_7_corner_4dp = 0x7f080458;

  public static int bg_bottom_line = 0x7f08045d;

  public static int bg_btn_confirm = 0x7f08045e;

  public static int bg_category_normal = 0x7f080461;

  public static int bg_category_selected = 0x7f080462;

  public static int bg_category_selector = 0x7f080463;

  public static int bg_chat_friend = 0x7f080467;

  public static int bg_chat_me = 0x7f080468;

  public static int bg_corner_bottom = 0x7f08046b;

  public static int bg_corner_top = 0x7f08046c;

  public static int bg_custom_edit_text = 0x7f08046e;

  public static int bg_document_photo = 0x7f080473;

  public static int bg_document_photo_disable = 0x7f080474;

  public static int bg_gray_radius_14 = 0x7f080489;

  public static int bg_green_corner = 0x7f08048a;

  public static int bg_grey_color_corner = 0x7f08048b;

  public static int bg_grey_corner = 0x7f08048c;

  public static int bg_left_over_play = 0x7f0804a0;

  public static int bg_orange_normal = 0x7f0804b2;

  public static int bg_orange_pressed = 0x7f0804b3;

  public static int bg_order_address = 0x7f0804b4;

  public static int bg_progress_dialog = 0x7f0804b9;

  public static int bg_red60_radius16 = 0x7f0804be;

  public static int bg_search_view_new = 0x7f0804cb;

  public static int bg_selection = 0x7f0804cd;

  public static int bg_status_failed = 0x7f0804d5;

  public static int bg_status_idle = 0x7f0804d6;

  public static int bg_status_pending = 0x7f0804d7;

  public static int bg_status_success = 0x7f0804d8;

  public static int bg_top_up_selector = 0x7f0804e8;

  public static int bg_verify_error = 0x7f0804f2;

  public static int bg_white_4dp = 0x7f080501;

  public static int bg_white_color_corner = 0x7f080503;

  public static int bg_white_color_corner_2dp = 0x7f080504;

  public static int bg_white_color_corner_with_grey_border = 0x7f080505;

  public static int bg_white_corner = 0x7f080507;

  public static int bg_white_corner_radius_10 = 0x7f080508;

  public static int bg_white_corner_radius_12 = 0x7f080509;

  public static int bg_white_corner_radius_16 = 0x7f08050a;

  public static int bg_white_corner_radius_extra = 0x7f08050c;

  public static int bg_white_corner_radius_top = 0x7f08050d;

  public static int bg_white_grey_corner_selector = 0x7f08050f;

  public static int bg_white_grey_selector = 0x7f080510;

  public static int bg_white_over_play = 0x7f080511;

  public static int bg_white_top_corner_radius_12 = 0x7f080512;

  public static int bg_white_top_corner_radius_16 = 0x7f080513;

  public static int bg_white_trans_radius_12 = 0x7f080514;

  public static int bottom_sheet_big_img_preview = 0x7f08051c;

  public static int bottom_sheet_small_img_preview = 0x7f08051d;

  public static int box_white_trans_radius_12 = 0x7f08051e;

  public static int btn_checkbox_checked_mtrl = 0x7f080520;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080521;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080522;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080523;

  public static int btn_clear = 0x7f080524;

  public static int btn_orange_selector = 0x7f080529;

  public static int btn_radio_checked = 0x7f08052b;

  public static int btn_radio_normal = 0x7f08052c;

  public static int btn_radio_off_mtrl = 0x7f08052d;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08052e;

  public static int btn_radio_on_mtrl = 0x7f08052f;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080530;

  public static int button_black_grey = 0x7f080535;

  public static int button_grey_30 = 0x7f080539;

  public static int button_selector_grey = 0x7f08053b;

  public static int button_selector_orange = 0x7f08053c;

  public static int call_icon = 0x7f08053d;

  public static int call_indicator_bg = 0x7f08053e;

  public static int cam_bg_camera_btn = 0x7f080540;

  public static int cam_bg_camera_video_btn = 0x7f080541;

  public static int cam_ic_arrow_black = 0x7f080542;

  public static int cam_ic_camera = 0x7f080543;

  public static int cam_ic_close_white = 0x7f080544;

  public static int cam_ic_flash = 0x7f080545;

  public static int cam_ic_flash_off = 0x7f080546;

  public static int cam_ic_flash_on = 0x7f080547;

  public static int cam_ic_frame_expand = 0x7f080548;

  public static int cam_ic_switch_camera = 0x7f080549;

  public static int cam_ic_video = 0x7f08054a;

  public static int cam_rectangle_orange_radius_33 = 0x7f08054b;

  public static int cam_rectangle_primary_dark_radius_33 = 0x7f08054c;

  public static int cameraview_focus_marker_fill = 0x7f08054e;

  public static int cameraview_focus_marker_outline = 0x7f08054f;

  public static int card_rectangle = 0x7f080552;

  public static int card_scan_close_button = 0x7f080553;

  public static int card_scan_torch_button = 0x7f080554;

  public static int cash_payment = 0x7f080555;

  public static int chat_bubble_left = 0x7f080556;

  public static int chat_bubble_right = 0x7f080557;

  public static int chat_bubble_suggestion = 0x7f080558;

  public static int check_checked_disable = 0x7f08055b;

  public static int check_checked_normal = 0x7f08055c;

  public static int check_out_quantity_bg = 0x7f08055d;

  public static int check_unchecked_disable = 0x7f08055e;

  public static int check_unchecked_normal = 0x7f08055f;

  public static int checked = 0x7f080560;

  public static int circle_indicator_gray_3 = 0x7f080563;

  public static int circle_indicator_gray_5 = 0x7f080564;

  public static int circular_progress_bar = 0x7f08056d;

  public static int close = 0x7f080572;

  public static int close_btn = 0x7f080573;

  public static int close_white_pressed = 0x7f080574;

  public static int collapse = 0x7f080576;

  public static int com_facebook_auth_dialog_background = 0x7f080577;

  public static int com_facebook_auth_dialog_cancel_background = 0x7f080578;

  public static int com_facebook_auth_dialog_header_background = 0x7f080579;

  public static int com_facebook_button_background = 0x7f08057a;

  public static int com_facebook_button_icon = 0x7f08057b;

  public static int com_facebook_button_like_background = 0x7f08057c;

  public static int com_facebook_button_like_icon_selected = 0x7f08057d;

  public static int com_facebook_button_send_background = 0x7f08057e;

  public static int com_facebook_button_send_icon_blue = 0x7f08057f;

  public static int com_facebook_button_send_icon_white = 0x7f080580;

  public static int com_facebook_close = 0x7f080581;

  public static int com_facebook_favicon_blue = 0x7f080582;

  public static int com_facebook_profile_picture_blank_portrait = 0x7f080583;

  public static int com_facebook_profile_picture_blank_square = 0x7f080584;

  public static int com_facebook_send_button_icon = 0x7f080585;

  public static int com_facebook_tooltip_black_background = 0x7f080586;

  public static int com_facebook_tooltip_black_bottomnub = 0x7f080587;

  public static int com_facebook_tooltip_black_topnub = 0x7f080588;

  public static int com_facebook_tooltip_black_xout = 0x7f080589;

  public static int com_facebook_tooltip_blue_background = 0x7f08058a;

  public static int com_facebook_tooltip_blue_bottomnub = 0x7f08058b;

  public static int com_facebook_tooltip_blue_topnub = 0x7f08058c;

  public static int com_facebook_tooltip_blue_xout = 0x7f08058d;

  public static int com_mixpanel_android_close_new = 0x7f08058e;

  public static int com_mixpanel_android_logo = 0x7f08058f;

  public static int com_mixpanel_android_mini_inapp_rounded = 0x7f080590;

  public static int common_full_open_on_phone = 0x7f080591;

  public static int common_google_signin_btn_icon_dark = 0x7f080592;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f080593;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f080594;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080595;

  public static int common_google_signin_btn_icon_disabled = 0x7f080596;

  public static int common_google_signin_btn_icon_light = 0x7f080597;

  public static int common_google_signin_btn_icon_light_focused = 0x7f080598;

  public static int common_google_signin_btn_icon_light_normal = 0x7f080599;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f08059a;

  public static int common_google_signin_btn_text_dark = 0x7f08059b;

  public static int common_google_signin_btn_text_dark_focused = 0x7f08059c;

  public static int common_google_signin_btn_text_dark_normal = 0x7f08059d;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f08059e;

  public static int common_google_signin_btn_text_disabled = 0x7f08059f;

  public static int common_google_signin_btn_text_light = 0x7f0805a0;

  public static int common_google_signin_btn_text_light_focused = 0x7f0805a1;

  public static int common_google_signin_btn_text_light_normal = 0x7f0805a2;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f0805a3;

  public static int confirm_otp = 0x7f0805a6;

  public static int crop_image_menu_flip = 0x7f0805a9;

  public static int crop_image_menu_rotate_left = 0x7f0805aa;

  public static int crop_image_menu_rotate_right = 0x7f0805ab;

  public static int custom_ripple = 0x7f0805ae;

  public static int dashed_border = 0x7f0805b3;

  public static int design_fab_background = 0x7f0805b4;

  public static int design_ic_visibility = 0x7f0805b5;

  public static int design_ic_visibility_off = 0x7f0805b6;

  public static int design_password_eye = 0x7f0805b7;

  public static int design_snackbar_background = 0x7f0805b8;

  public static int dotted = 0x7f0805c2;

  public static int drawer_shadow = 0x7f0805c6;

  public static int drop_off = 0x7f0805c7;

  public static int drop_shadow = 0x7f0805c8;

  public static int edit_layout_bg = 0x7f0805c9;

  public static int edit_layout_top_bg = 0x7f0805cb;

  public static int edit_main_color = 0x7f0805cc;

  public static int edit_main_color_disable = 0x7f0805cd;

  public static int edit_main_color_normal = 0x7f0805ce;

  public static int edit_text_border_disabled = 0x7f0805d4;

  public static int edit_text_border_error = 0x7f0805d5;

  public static int edit_text_border_error_border_only = 0x7f0805d6;

  public static int edit_text_border_focused = 0x7f0805d7;

  public static int edit_text_border_focused_blue = 0x7f0805d8;

  public static int edit_text_border_focused_blue_rounded_8dp = 0x7f0805d9;

  public static int edit_text_border_normal = 0x7f0805db;

  public static int edit_text_border_with_grey_bg = 0x7f0805dc;

  public static int ef_folder_placeholder = 0x7f0805e5;

  public static int ef_ic_arrow_back = 0x7f0805e6;

  public static int ef_ic_arrow_forward = 0x7f0805e7;

  public static int ef_ic_camera_white = 0x7f0805e8;

  public static int ef_ic_done_white = 0x7f0805e9;

  public static int ef_image_placeholder = 0x7f0805ea;

  public static int ekyc_id_card_view_port = 0x7f0805eb;

  public static int emo_dead = 0x7f0805ec;

  public static int emo_embarrass = 0x7f0805ed;

  public static int emo_happy = 0x7f0805ee;

  public static int emo_party = 0x7f0805ef;

  public static int emo_surprise = 0x7f0805f0;

  public static int emo_wink = 0x7f0805f1;

  public static int empty_search = 0x7f0805f2;

  public static int error = 0x7f0805f4;

  public static int expand_collapse_icon = 0x7f080644;

  /**
   * f000 through f232 form a run of 233 fields whose values rise by exactly one per field, from
   * 0x7f080645 to 0x7f08072d. Since 0x72d minus 0x645 is 0xe8, or 232, within this run the
   * three-digit number in a name equals its offset from f000. For example, f100 is 0x7f080645 plus
   * 100, which is 0x7f0806a9, matching the declared value. Code that picks one of these by index
   * must keep the index from 0 to 232.
   */
  public static int f000 = 0x7f080645;

  public static int f001 = 0x7f080646;

  public static int f002 = 0x7f080647;

  public static int f003 = 0x7f080648;

  public static int f004 = 0x7f080649;

  public static int f005 = 0x7f08064a;

  public static int f006 = 0x7f08064b;

  public static int f007 = 0x7f08064c;

  public static int f008 = 0x7f08064d;

  public static int f009 = 0x7f08064e;

  public static int f010 = 0x7f08064f;

  public static int f011 = 0x7f080650;

  public static int f012 = 0x7f080651;

  public static int f013 = 0x7f080652;

  public static int f014 = 0x7f080653;

  public static int f015 = 0x7f080654;

  public static int f016 = 0x7f080655;

  public static int f017 = 0x7f080656;

  public static int f018 = 0x7f080657;

  public static int f019 = 0x7f080658;

  public static int f020 = 0x7f080659;

  public static int f021 = 0x7f08065a;

  public static int f022 = 0x7f08065b;

  public static int f023 = 0x7f08065c;

  public static int f024 = 0x7f08065d;

  public static int f025 = 0x7f08065e;

  public static int f026 = 0x7f08065f;

  public static int f027 = 0x7f080660;

  public static int f028 = 0x7f080661;

  public static int f029 = 0x7f080662;

  public static int f030 = 0x7f080663;

  public static int f031 = 0x7f080664;

  public static int f032 = 0x7f080665;

  public static int f033 = 0x7f080666;

  public static int f034 = 0x7f080667;

  public static int f035 = 0x7f080668;

  public static int f036 = 0x7f080669;

  public static int f037 = 0x7f08066a;

  public static int f038 = 0x7f08066b;

  public static int f039 = 0x7f08066c;

  public static int f040 = 0x7f08066d;

  public static int f041 = 0x7f08066e;

  public static int f042 = 0x7f08066f;

  public static int f043 = 0x7f080670;

  public static int f044 = 0x7f080671;

  public static int f045 = 0x7f080672;

  public static int f046 = 0x7f080673;

  public static int f047 = 0x7f080674;

  public static int f048 = 0x7f080675;

  public static int f049 = 0x7f080676;

  public static int f050 = 0x7f080677;

  public static int f051 = 0x7f080678;

  public static int f052 = 0x7f080679;

  public static int f053 = 0x7f08067a;

  public static int f054 = 0x7f08067b;

  public static int f055 = 0x7f08067c;

  public static int f056 = 0x7f08067d;

  public static int f057 = 0x7f08067e;

  public static int f058 = 0x7f08067f;

  public static int f059 = 0x7f080680;

  public static int f060 = 0x7f080681;

  public static int f061 = 0x7f080682;

  public static int f062 = 0x7f080683;

  public static int f063 = 0x7f080684;

  public static int f064 = 0x7f080685;

  public static int f065 = 0x7f080686;

  public static int f066 = 0x7f080687;

  public static int f067 = 0x7f080688;

  public static int f068 = 0x7f080689;

  public static int f069 = 0x7f08068a;

  public static int f070 = 0x7f08068b;

  public static int f071 = 0x7f08068c;

  public static int f072 = 0x7f08068d;

  public static int f073 = 0x7f08068e;

  public static int f074 = 0x7f08068f;

  public static int f075 = 0x7f080690;

  public static int f076 = 0x7f080691;

  public static int f077 = 0x7f080692;

  public static int f078 = 0x7f080693;

  public static int f079 = 0x7f080694;

  public static int f080 = 0x7f080695;

  public static int f081 = 0x7f080696;

  public static int f082 = 0x7f080697;

  public static int f083 = 0x7f080698;

  public static int f084 = 0x7f080699;

  public static int f085 = 0x7f08069a;

  public static int f086 = 0x7f08069b;

  public static int f087 = 0x7f08069c;

  public static int f088 = 0x7f08069d;

  public static int f089 = 0x7f08069e;

  public static int f090 = 0x7f08069f;

  public static int f091 = 0x7f0806a0;

  public static int f092 = 0x7f0806a1;

  public static int f093 = 0x7f0806a2;

  public static int f094 = 0x7f0806a3;

  public static int f095 = 0x7f0806a4;

  public static int f096 = 0x7f0806a5;

  public static int f097 = 0x7f0806a6;

  public static int f098 = 0x7f0806a7;

  public static int f099 = 0x7f0806a8;

  public static int f100 = 0x7f0806a9;

  public static int f101 = 0x7f0806aa;

  public static int f102 = 0x7f0806ab;

  public static int f103 = 0x7f0806ac;

  public static int f104 = 0x7f0806ad;

  public static int f105 = 0x7f0806ae;

  public static int f106 = 0x7f0806af;

  public static int f107 = 0x7f0806b0;

  public static int f108 = 0x7f0806b1;

  public static int f109 = 0x7f0806b2;

  public static int f110 = 0x7f0806b3;

  public static int f111 = 0x7f0806b4;

  public static int f112 = 0x7f0806b5;

  public static int f113 = 0x7f0806b6;

  public static int f114 = 0x7f0806b7;

  public static int f115 = 0x7f0806b8;

  public static int f116 = 0x7f0806b9;

  public static int f117 = 0x7f0806ba;

  public static int f118 = 0x7f0806bb;

  public static int f119 = 0x7f0806bc;

  public static int f120 = 0x7f0806bd;

  public static int f121 = 0x7f0806be;

  public static int f122 = 0x7f0806bf;

  public static int f123 = 0x7f0806c0;

  public static int f124 = 0x7f0806c1;

  public static int f125 = 0x7f0806c2;

  public static int f126 = 0x7f0806c3;

  public static int f127 = 0x7f0806c4;

  public static int f128 = 0x7f0806c5;

  public static int f129 = 0x7f0806c6;

  public static int f130 = 0x7f0806c7;

  public static int f131 = 0x7f0806c8;

  public static int f132 = 0x7f0806c9;

  public static int f133 = 0x7f0806ca;

  public static int f134 = 0x7f0806cb;

  public static int f135 = 0x7f0806cc;

  public static int f136 = 0x7f0806cd;

  public static int f137 = 0x7f0806ce;

  public static int f138 = 0x7f0806cf;

  public static int f139 = 0x7f0806d0;

  public static int f140 = 0x7f0806d1;

  public static int f141 = 0x7f0806d2;

  public static int f142 = 0x7f0806d3;

  public static int f143 = 0x7f0806d4;

  public static int f144 = 0x7f0806d5;

  public static int f145 = 0x7f0806d6;

  public static int f146 = 0x7f0806d7;

  public static int f147 = 0x7f0806d8;

  public static int f148 = 0x7f0806d9;

  public static int f149 = 0x7f0806da;

  public static int f150 = 0x7f0806db;

  public static int f151 = 0x7f0806dc;

  public static int f152 = 0x7f0806dd;

  public static int f153 = 0x7f0806de;

  public static int f154 = 0x7f0806df;

  public static int f155 = 0x7f0806e0;

  public static int f156 = 0x7f0806e1;

  public static int f157 = 0x7f0806e2;

  public static int f158 = 0x7f0806e3;

  public static int f159 = 0x7f0806e4;

  public static int f160 = 0x7f0806e5;

  public static int f161 = 0x7f0806e6;

  public static int f162 = 0x7f0806e7;

  public static int f163 = 0x7f0806e8;

  public static int f164 = 0x7f0806e9;

  public static int f165 = 0x7f0806ea;

  public static int f166 = 0x7f0806eb;

  public static int f167 = 0x7f0806ec;

  public static int f168 = 0x7f0806ed;

  public static int f169 = 0x7f0806ee;

  public static int f170 = 0x7f0806ef;

  public static int f171 = 0x7f0806f0;

  public static int f172 = 0x7f0806f1;

  public static int f173 = 0x7f0806f2;

  public static int f174 = 0x7f0806f3;

  public static int f175 = 0x7f0806f4;

  public static int f176 = 0x7f0806f5;

  public static int f177 = 0x7f0806f6;

  public static int f178 = 0x7f0806f7;

  public static int f179 = 0x7f0806f8;

  public static int f180 = 0x7f0806f9;

  public static int f181 = 0x7f0806fa;

  public static int f182 = 0x7f0806fb;

  public static int f183 = 0x7f0806fc;

  public static int f184 = 0x7f0806fd;

  public static int f185 = 0x7f0806fe;

  public static int f186 = 0x7f0806ff;

  public static int f187 = 0x7f080700;

  public static int f188 = 0x7f080701;

  public static int f189 = 0x7f080702;

  public static int f190 = 0x7f080703;

  public static int f191 = 0x7f080704;

  public static int f192 = 0x7f080705;

  public static int f193 = 0x7f080706;

  public static int f194 = 0x7f080707;

  public static int f195 = 0x7f080708;

  public static int f196 = 0x7f080709;

  public static int f197 = 0x7f08070a;

  public static int f198 = 0x7f08070b;

  public static int f199 = 0x7f08070c;

  public static int f200 = 0x7f08070d;

  public static int f201 = 0x7f08070e;

  public static int f202 = 0x7f08070f;

  public static int f203 = 0x7f080710;

  public static int f204 = 0x7f080711;

  public static int f205 = 0x7f080712;

  public static int f206 = 0x7f080713;

  public static int f207 = 0x7f080714;

  public static int f208 = 0x7f080715;

  public static int f209 = 0x7f080716;

  public static int f210 = 0x7f080717;

  public static int f211 = 0x7f080718;

  public static int f212 = 0x7f080719;

  public static int f213 = 0x7f08071a;

  public static int f214 = 0x7f08071b;

  public static int f215 = 0x7f08071c;

  public static int f216 = 0x7f08071d;

  public static int f217 = 0x7f08071e;

  public static int f218 = 0x7f08071f;

  public static int f219 = 0x7f080720;

  public static int f220 = 0x7f080721;

  public static int f221 = 0x7f080722;

  public static int f222 = 0x7f080723;

  public static int f223 = 0x7f080724;

  public static int f224 = 0x7f080725;

  public static int f225 = 0x7f080726;

  public static int f226 = 0x7f080727;

  public static int f227 = 0x7f080728;

  public static int f228 = 0x7f080729;

  public static int f229 = 0x7f08072a;

  public static int f230 = 0x7f08072b;

  public static int f231 = 0x7f08072c;

  public static int f232 = 0x7f08072d;

  /**
   * This value, 0x7f08072e, comes right after f232's 0x7f08072d. The plus-one pattern of the f run
   * continues across the name boundary, so an index of 233 computed from f000 would quietly yield
   * this unrelated field instead of failing.
   */
  public static int fab_bg_mini = 0x7f08072e;

  public static int fab_bg_normal = 0x7f08072f;

  public static int fail_button_selector = 0x7f080732;

  public static int fillcopy = 0x7f080733;

  public static int fingerprint_dialog_error = 0x7f080734;

  public static int fingerprint_dialog_fp_icon = 0x7f080735;

  public static int flash = 0x7f080736;

  public static int flashlight = 0x7f080737;

  public static int flashlight_pressed = 0x7f080738;

  public static int flat_check_box = 0x7f080739;

  public static int flat_orange_button_selector = 0x7f08073a;

  public static int front_card_guide_image = 0x7f08073c;

  public static int general_black_btn_selector = 0x7f08073e;

  public static int general_button_selector = 0x7f08073f;

  public static int general_button_selector_with_border = 0x7f080740;

  public static int general_button_selector_with_main_color_border = 0x7f080741;

  public static int general_grey_button_selector = 0x7f080742;

  public static int general_main_button_selector = 0x7f080743;

  public static int gift = 0x7f080745;

  public static int googleg_disabled_color_18 = 0x7f080747;

  public static int googleg_standard_color_18 = 0x7f080748;

  public static int gps = 0x7f080749;

  public static int gradient_black = 0x7f08074a;

  public static int gradient_black_2_invert = 0x7f08074b;

  public static int gradient_black_90 = 0x7f08074c;

  public static int gradient_black_90_revert = 0x7f08074d;

  public static int gradient_black_alpha = 0x7f08074e;

  public static int gradient_black_invert = 0x7f08074f;

  public static int gradient_white = 0x7f080750;

  public static int grey_button_selector = 0x7f080753;

  /**
   * group_1 and group_2 hold adjacent values, 0x7f080754 and 0x7f080755, and the field just before
   * them holds 0x7f080753. Only these two names share the group_ stem, so any indexed use covers 1
   * and 2 and nothing else.
   */
  public static int group_1 = 0x7f080754;

  public static int group_2 = 0x7f080755;

  public static int help_icon = 0x7f080759;

  public static int ic_action_bar_back_white = 0x7f08075d;

  public static int ic_action_bar_close_white = 0x7f08075e;

  public static int ic_action_close = 0x7f08075f;

  public static int ic_action_close_new = 0x7f080760;

  public static int ic_action_findme = 0x7f080762;

  public static int ic_action_map_normal = 0x7f080763;

  public static int ic_action_map_selected = 0x7f080764;

  public static int ic_action_next_item = 0x7f080765;

  public static int ic_action_remove_outline_light = 0x7f080766;

  public static int ic_action_search_grey = 0x7f080768;

  public static int ic_action_user = 0x7f08076a;

  public static int ic_add_note = 0x7f08076e;

  public static int ic_add_note_new = 0x7f080770;

  public static int ic_add_photo = 0x7f080771;

  public static int ic_added_note = 0x7f080776;

  public static int ic_address_fail = 0x7f080778;

  public static int ic_address_from = 0x7f080779;

  public static int ic_address_success = 0x7f08077b;

  public static int ic_address_to = 0x7f08077c;

  public static int ic_aha_alert_critical = 0x7f08077e;

  public static int ic_aha_alert_info = 0x7f08077f;

  public static int ic_aha_alert_success = 0x7f080780;

  public static int ic_aha_alert_warning = 0x7f080781;

  public static int ic_aha_pill_leading_white = 0x7f080787;

  public static int ic_aha_stepper_minus = 0x7f080789;

  public static int ic_aha_stepper_plus = 0x7f08078a;

  public static int ic_ahanow = 0x7f08078c;

  public static int ic_aizen = 0x7f080790;

  public static int ic_allow_contact = 0x7f080793;

  public static int ic_allow_permission = 0x7f080795;

  public static int ic_app_camera_setting = 0x7f08079a;

  public static int ic_app_setting = 0x7f0807a0;

  public static int ic_archive = 0x7f0807a2;

  public static int ic_arrow_back_black_24 = 0x7f0807a4;

  public static int ic_arrow_back_new = 0x7f0807a6;

  public static int ic_arrow_back_white_new = 0x7f0807a9;

  public static int ic_arrow_down = 0x7f0807ab;

  /**
   * ic_arrow_down1 holds 0x7f0807ac, one above ic_arrow_down at 0x7f0807ab. The trailing 1 makes
   * it a separate name with its own value, not a variant selected by index.
   */
  public static int ic_arrow_down1 = 0x7f0807ac;

  public static int ic_arrow_down_outline = 0x7f0807b2;

  public static int ic_arrow_left = 0x7f0807b5;

  public static int ic_arrow_left_16 = 0x7f0807b6;

  public static int ic_arrow_left_keyboard = 0x7f0807b7;

  public static int ic_arrow_more = 0x7f0807b9;

  public static int ic_arrow_right = 0x7f0807be;

  public static int ic_arrow_right_black = 0x7f0807bf;

  public static int ic_arrow_strong = 0x7f0807c4;

  public static int ic_arrow_strong_right = 0x7f0807c5;

  public static int ic_arrow_text_link_primary = 0x7f0807c6;

  public static int ic_arrow_text_link_secondary = 0x7f0807c7;

  public static int ic_arrow_up = 0x7f0807c8;

  public static int ic_arrow_up_24 = 0x7f0807c9;

  public static int ic_atm = 0x7f0807cc;

  public static int ic_aura = 0x7f0807cf;

  public static int ic_back = 0x7f0807d9;

  public static int ic_back_arrow = 0x7f0807da;

  public static int ic_back_black = 0x7f0807db;

  public static int ic_back_white = 0x7f0807df;

  public static int ic_balance = 0x7f0807e0;

  public static int ic_bank_confirm_dialog = 0x7f0807e9;

  public static int ic_bank_transfer = 0x7f0807ed;

  public static int ic_baseline_navigate_next_24 = 0x7f0807f3;

  public static int ic_bell = 0x7f0807f4;

  public static int ic_bell_filled_orange = 0x7f0807f5;

  public static int ic_bookmark = 0x7f0807fa;

  public static int ic_boxes = 0x7f080801;

  public static int ic_briefcase = 0x7f080802;

  public static int ic_bubble = 0x7f080803;

  public static int ic_bubble_bd = 0x7f080804;

  public static int ic_buttontakepic = 0x7f080806;

  public static int ic_cal_button = 0x7f080807;

  public static int ic_calendar = 0x7f080808;

  public static int ic_calendar_blank = 0x7f080809;

  public static int ic_call_answer = 0x7f08080c;

  public static int ic_call_answer_low = 0x7f08080d;

  public static int ic_call_answer_video = 0x7f08080e;

  public static int ic_call_answer_video_low = 0x7f08080f;

  public static int ic_call_circle_orange = 0x7f080811;

  public static int ic_call_decline = 0x7f080812;

  public static int ic_call_decline_low = 0x7f080813;

  public static int ic_camera = 0x7f080815;

  public static int ic_camera_holder = 0x7f080816;

  public static int ic_cancel = 0x7f08081c;

  public static int ic_cancel_white_36dp = 0x7f08081f;

  public static int ic_caret_down = 0x7f080821;

  public static int ic_caret_left = 0x7f080822;

  public static int ic_caret_right = 0x7f080823;

  public static int ic_caret_right_circle = 0x7f080824;

  public static int ic_caret_up = 0x7f080825;

  public static int ic_cash_back = 0x7f080827;

  public static int ic_chart_bar = 0x7f08082e;

  public static int ic_chart_bar_filled_orange = 0x7f08082f;

  public static int ic_chat_centered_text = 0x7f080831;

  public static int ic_chat_circle_orange = 0x7f080832;

  public static int ic_chat_header = 0x7f080833;

  public static int ic_chat_plus_circle = 0x7f080835;

  public static int ic_chat_white = 0x7f080836;

  public static int ic_check = 0x7f080837;

  public static int ic_check_box = 0x7f080839;

  public static int ic_check_circle_fill = 0x7f080840;

  public static int ic_check_circle_green = 0x7f080841;

  public static int ic_check_green_circle = 0x7f080846;

  public static int ic_check_white_24dp = 0x7f08084c;

  public static int ic_checkbox_checked = 0x7f08084d;

  public static int ic_checkbox_unchecked = 0x7f08084e;

  public static int ic_checked = 0x7f08084f;

  public static int ic_checked_box = 0x7f080851;

  public static int ic_chevron_right_16 = 0x7f080858;

  public static int ic_chevron_right_black_18dp = 0x7f080859;

  public static int ic_chevron_right_black_36dp = 0x7f08085a;

  public static int ic_circle_stroke = 0x7f08085e;

  public static int ic_circles_three = 0x7f080860;

  public static int ic_clear_black = 0x7f080861;

  public static int ic_clear_black_24 = 0x7f080862;

  public static int ic_clear_new = 0x7f080864;

  public static int ic_clear_text_grey = 0x7f080866;

  public static int ic_clear_white_24dp = 0x7f080868;

  public static int ic_clock = 0x7f080869;

  public static int ic_clock_black_24dp = 0x7f08086a;

  public static int ic_close_20dp = 0x7f08086c;

  public static int ic_close_black = 0x7f08086d;

  public static int ic_close_circle = 0x7f08086f;

  public static int ic_close_new = 0x7f080872;

  public static int ic_close_pop_up = 0x7f080873;

  public static int ic_close_red = 0x7f080875;

  public static int ic_close_white = 0x7f080878;

  public static int ic_close_white_36dp = 0x7f080879;

  public static int ic_close_white_circle = 0x7f08087b;

  public static int ic_cod = 0x7f08087c;

  public static int ic_completed = 0x7f080888;

  public static int ic_confirm_pass = 0x7f080889;

  public static int ic_coperation = 0x7f08088c;

  public static int ic_copi2 = 0x7f08088d;

  public static int ic_copy = 0x7f08088e;

  public static int ic_copy_24 = 0x7f08088f;

  public static int ic_credit_card = 0x7f080899;

  public static int ic_delete = 0x7f0808a8;

  public static int ic_delete_image = 0x7f0808ab;

  public static int ic_detail_name = 0x7f0808b3;

  public static int ic_dialog_close = 0x7f0808b4;

  public static int ic_discount_tag = 0x7f0808b8;

  public static int ic_door = 0x7f0808be;

  public static int ic_dots_three_vertical = 0x7f0808bf;

  public static int ic_dotsthree_horizontal = 0x7f0808c0;

  public static int ic_dragger = 0x7f0808c8;

  public static int ic_drawer_hamburger = 0x7f0808c9;

  public static int ic_driver_top = 0x7f0808cb;

  public static int ic_drop_off_content = 0x7f0808cc;

  public static int ic_dropdown_small = 0x7f0808d9;

  public static int ic_dropoff = 0x7f0808da;

  public static int ic_edit = 0x7f0808db;

  public static int ic_edit_user_profile = 0x7f0808e6;

  public static int ic_ellipse_stroke_24 = 0x7f0808e9;

  public static int ic_error = 0x7f0808f7;

  public static int ic_error_circle_24 = 0x7f0808f8;

  public static int ic_error_outline_white_24dp = 0x7f0808fa;

  public static int ic_escape = 0x7f0808fd;

  public static int ic_expand = 0x7f0808ff;

  public static int ic_eye_filled = 0x7f080901;

  public static int ic_fail_reason = 0x7f080903;

  public static int ic_failed = 0x7f080904;

  public static int ic_failed_comment = 0x7f080905;

  public static int ic_fill_check_circle = 0x7f08090c;

  public static int ic_gallery = 0x7f080911;

  public static int ic_gift = 0x7f080913;

  public static int ic_glyph = 0x7f080914;

  public static int ic_glyph_24 = 0x7f080915;

  public static int ic_google_direction = 0x7f080918;

  public static int ic_hand_coins = 0x7f08091c;

  public static int ic_headset = 0x7f08091f;

  public static int ic_heart = 0x7f080920;

  public static int ic_help_white_36dp = 0x7f080925;

  public static int ic_hourglass = 0x7f08092f;

  public static int ic_house = 0x7f080930;

  public static int ic_house_filled_orange = 0x7f080931;

  public static int ic_house_outline = 0x7f080932;

  public static int ic_icon_account = 0x7f080933;

  public static int ic_icon_call_light = 0x7f080934;

  public static int ic_icon_completed_green = 0x7f080935;

  public static int ic_icon_completed_grey = 0x7f080936;

  public static int ic_iconflash = 0x7f080937;

  public static int ic_info = 0x7f08093f;

  public static int ic_info_fill = 0x7f080945;

  public static int ic_info_fill_blue = 0x7f080946;

  public static int ic_info_fill_white = 0x7f080947;

  public static int ic_info_outline_white_24dp = 0x7f08094c;

  public static int ic_info_toast = 0x7f08094e;

  public static int ic_info_toast_white = 0x7f08094f;

  public static int ic_input_stepper_circle = 0x7f080950;

  public static int ic_invite_friends = 0x7f080958;

  public static int ic_jcb = 0x7f08095c;

  public static int ic_keyboard_black_24dp = 0x7f08095d;

  public static int ic_lightning = 0x7f080967;

  public static int ic_location = 0x7f08096d;

  public static int ic_location_current = 0x7f08096f;

  public static int ic_lock = 0x7f080973;

  public static int ic_lock_button = 0x7f080974;

  public static int ic_logo_jcb = 0x7f080978;

  public static int ic_logo_mastercard = 0x7f080979;

  public static int ic_logo_payme_horizontal = 0x7f08097a;

  public static int ic_logo_pci = 0x7f08097b;

  public static int ic_logo_visa = 0x7f08097d;

  public static int ic_m3_chip_check = 0x7f08097f;

  public static int ic_m3_chip_checked_circle = 0x7f080980;

  public static int ic_m3_chip_close = 0x7f080981;

  public static int ic_magnifying_glass = 0x7f080982;

  public static int ic_map = 0x7f080983;

  public static int ic_map_expand_waiting_time = 0x7f080986;

  public static int ic_map_marker = 0x7f080987;

  public static int ic_map_pin = 0x7f080988;

  public static int ic_map_pin_current_location = 0x7f080989;

  public static int ic_map_pin_drop_off = 0x7f08098a;

  public static int ic_map_pin_near_by = 0x7f08098b;

  public static int ic_map_pin_pick_up = 0x7f08098c;

  public static int ic_map_pinline = 0x7f08098d;

  public static int ic_mastercard = 0x7f080990;

  public static int ic_menu_contact_us = 0x7f080996;

  public static int ic_minus_orange = 0x7f0809ac;

  public static int ic_mobile = 0x7f0809b0;

  public static int ic_momo = 0x7f0809b1;

  public static int ic_money = 0x7f0809b2;

  public static int ic_moped_front = 0x7f0809b4;

  public static int ic_mtrl_checked_circle = 0x7f0809b6;

  public static int ic_mtrl_chip_checked_black = 0x7f0809b7;

  public static int ic_mtrl_chip_checked_circle = 0x7f0809b8;

  public static int ic_mtrl_chip_close_circle = 0x7f0809b9;

  public static int ic_my_subscriptions = 0x7f0809bb;

  public static int ic_navication_close_x = 0x7f0809bd;

  public static int ic_navigation_arrow = 0x7f0809c0;

  public static int ic_navigation_bar_back_arrow = 0x7f0809c1;

  public static int ic_new_order_drop_off_with_n = 0x7f0809c3;

  public static int ic_next_filled = 0x7f0809ca;

  public static int ic_next_more = 0x7f0809cb;

  public static int ic_noflash = 0x7f0809d0;

  public static int ic_not_found_bank = 0x7f0809d3;

  public static int ic_note = 0x7f0809d7;

  public static int ic_note_pencil = 0x7f0809d8;

  public static int ic_notepad = 0x7f0809d9;

  public static int ic_notepad_filled_orange = 0x7f0809da;

  public static int ic_noti_empty = 0x7f0809dd;

  public static int ic_notification = 0x7f0809df;

  public static int ic_order_inprocess_driver_accepted = 0x7f0809f4;

  public static int ic_package = 0x7f080a00;

  public static int ic_passpost = 0x7f080a0a;

  public static int ic_payme = 0x7f080a0c;

  public static int ic_payme_word = 0x7f080a0e;

  public static int ic_pencilsimpleline = 0x7f080a11;

  public static int ic_permission_folder = 0x7f080a12;

  public static int ic_permission_settings = 0x7f080a13;

  public static int ic_personal_balance = 0x7f080a15;

  public static int ic_phone = 0x7f080a16;

  public static int ic_phone_number = 0x7f080a17;

  public static int ic_photo_approved = 0x7f080a18;

  public static int ic_photo_placeholder = 0x7f080a19;

  public static int ic_photo_rejected = 0x7f080a1a;

  public static int ic_photo_verifying = 0x7f080a1b;

  public static int ic_pick_image = 0x7f080a1c;

  public static int ic_pick_up_content = 0x7f080a1d;

  public static int ic_pickup_truck_top = 0x7f080a24;

  public static int ic_pickup_v24 = 0x7f080a25;

  public static int ic_place = 0x7f080a28;

  public static int ic_place_history = 0x7f080a29;

  public static int ic_place_holder_id_back = 0x7f080a2a;

  public static int ic_place_holder_id_back_disable = 0x7f080a2b;

  public static int ic_place_holder_id_back_enable = 0x7f080a2c;

  public static int ic_place_holder_id_fr = 0x7f080a2d;

  public static int ic_place_holder_id_fr_disable = 0x7f080a2e;

  public static int ic_place_holder_id_fr_enable = 0x7f080a2f;

  public static int ic_place_holder_profile = 0x7f080a30;

  public static int ic_place_holder_profile_image = 0x7f080a31;

  public static int ic_place_holder_profile_image_disable = 0x7f080a32;

  public static int ic_place_holder_profile_video = 0x7f080a33;

  public static int ic_place_holder_profile_video_disable = 0x7f080a34;

  public static int ic_plate_number = 0x7f080a35;

  public static int ic_plus = 0x7f080a36;

  public static int ic_plus_active = 0x7f080a37;

  public static int ic_power_off_black = 0x7f080a45;

  public static int ic_power_off_white = 0x7f080a46;

  public static int ic_powered_by_google = 0x7f080a47;

  public static int ic_preview_image = 0x7f080a49;

  public static int ic_profile = 0x7f080a4c;

  public static int ic_qr_code = 0x7f080a59;

  public static int ic_qr_code_24 = 0x7f080a5a;

  public static int ic_question = 0x7f080a5b;

  public static int ic_question_circle = 0x7f080a5c;

  public static int ic_question_filled = 0x7f080a5d;

  public static int ic_radio_button_selected = 0x7f080a5e;

  public static int ic_radio_checked = 0x7f080a61;

  public static int ic_radio_checked_orange = 0x7f080a62;

  public static int ic_radio_empty = 0x7f080a63;

  public static int ic_rate_tab = 0x7f080a65;

  public static int ic_rate_tab_selected = 0x7f080a66;

  public static int ic_rating_small_green = 0x7f080a67;

  public static int ic_rd_selected = 0x7f080a69;

  public static int ic_rd_unselected = 0x7f080a6a;

  public static int ic_recipient_info = 0x7f080a6c;

  public static int ic_recipient_info_added = 0x7f080a6d;

  public static int ic_recipient_info_new = 0x7f080a6e;

  public static int ic_reload = 0x7f080a79;

  public static int ic_reload_press = 0x7f080a7b;

  public static int ic_remarks = 0x7f080a7d;

  public static int ic_remove_white = 0x7f080a7e;

  public static int ic_report = 0x7f080a7f;

  public static int ic_report_filled = 0x7f080a82;

  public static int ic_result_check_bank_transfer = 0x7f080a88;

  public static int ic_retake_photo = 0x7f080a89;

  public static int ic_retake_photo_filled = 0x7f080a8a;

  public static int ic_return_content = 0x7f080a8c;

  public static int ic_reupload_photo = 0x7f080a8e;

  public static int ic_review_photo = 0x7f080a90;

  public static int ic_route_cod = 0x7f080a97;

  public static int ic_route_cod_circle = 0x7f080a98;

  public static int ic_route_location_details = 0x7f080a99;

  public static int ic_route_name = 0x7f080a9a;

  public static int ic_route_phone = 0x7f080a9b;

  public static int ic_scan = 0x7f080aa5;

  public static int ic_scan_qr = 0x7f080aa9;

  public static int ic_scroll_up = 0x7f080aad;

  public static int ic_sealcheck = 0x7f080aae;

  public static int ic_search = 0x7f080aaf;

  public static int ic_search_black = 0x7f080ab0;

  public static int ic_search_black_24 = 0x7f080ab1;

  public static int ic_search_clear = 0x7f080ab3;

  public static int ic_search_google = 0x7f080ab4;

  public static int ic_search_new = 0x7f080ab7;

  public static int ic_send_camera = 0x7f080abe;

  public static int ic_send_image = 0x7f080abf;

  public static int ic_send_location = 0x7f080ac0;

  public static int ic_set_pin = 0x7f080ac7;

  public static int ic_share_network = 0x7f080ad3;

  public static int ic_share_white_36dp = 0x7f080ad7;

  public static int ic_slide_menu = 0x7f080adc;

  public static int ic_small_business = 0x7f080add;

  public static int ic_star_black = 0x7f080ae3;

  public static int ic_star_black_border = 0x7f080ae4;

  public static int ic_star_rated = 0x7f080ae7;

  public static int ic_star_unrated = 0x7f080ae9;

  public static int ic_stat_balance_notification = 0x7f080aeb;

  public static int ic_sub_order_call = 0x7f080af3;

  public static int ic_sub_order_name = 0x7f080af4;

  public static int ic_sub_order_remark = 0x7f080af5;

  public static int ic_subscription_profile_page = 0x7f080af6;

  public static int ic_subscriptions_list = 0x7f080af7;

  public static int ic_subtract = 0x7f080af8;

  public static int ic_suitcase = 0x7f080af9;

  public static int ic_tab_document_normal = 0x7f080b01;

  public static int ic_tab_document_selected = 0x7f080b02;

  public static int ic_tab_document_selector = 0x7f080b03;

  public static int ic_tab_rating_selector = 0x7f080b04;

  public static int ic_take_photo = 0x7f080b05;

  public static int ic_take_picture = 0x7f080b06;

  public static int ic_toast_error = 0x7f080b14;

  public static int ic_toast_green = 0x7f080b15;

  public static int ic_toast_grey = 0x7f080b16;

  public static int ic_toast_orange = 0x7f080b17;

  public static int ic_toast_red = 0x7f080b18;

  public static int ic_toast_warning = 0x7f080b19;

  public static int ic_tool_tip = 0x7f080b1a;

  public static int ic_top_up_selector = 0x7f080b1d;

  public static int ic_topup = 0x7f080b1e;

  public static int ic_topup_grey = 0x7f080b1f;

  public static int ic_traffic_route_issue = 0x7f080b20;

  public static int ic_traffic_sign = 0x7f080b21;

  public static int ic_tricycle_top = 0x7f080b26;

  public static int ic_truck_top = 0x7f080b37;

  public static int ic_uncheck = 0x7f080b39;

  public static int ic_user_circle = 0x7f080b44;

  public static int ic_user_circle_filled_orange = 0x7f080b45;

  public static int ic_users = 0x7f080b49;

  public static int ic_van_top = 0x7f080b4a;

  public static int ic_verify_info_error = 0x7f080b4e;

  public static int ic_vn_pay = 0x7f080b5a;

  public static int ic_wallet_v24 = 0x7f080b61;

  public static int ic_warning_24 = 0x7f080b62;

  public static int ic_warning_circle = 0x7f080b63;

  public static int ic_warning_circle_24 = 0x7f080b64;

  public static int ic_warning_circle_filled = 0x7f080b65;

  public static int ic_warning_diamon_light_red = 0x7f080b66;

  public static int ic_warning_diamond_fill = 0x7f080b68;

  public static int ic_warning_diamond_red = 0x7f080b69;

  public static int ic_warning_diamond_yellow = 0x7f080b6a;

  public static int ic_wrench = 0x7f080b76;

  public static int ic_x_circle = 0x7f080b77;

  public static int ic_zalo = 0x7f080b78;

  public static int ico_complete = 0x7f080b7b;

  public static int ico_from = 0x7f080b7c;

  public static int ico_from_selected = 0x7f080b7d;

  public static int ico_map = 0x7f080b7e;

  public static int ico_star = 0x7f080b7f;

  public static int ico_star_black = 0x7f080b80;

  public static int ico_to = 0x7f080b81;

  public static int ico_to_selected = 0x7f080b82;

  /**
   * icon_1 through icon_7 rise by one, from 0x7f080b84 to 0x7f080b8a, so within this run icon_N
   * equals 0x7f080b83 plus N. For example, icon_4 is 0x7f080b83 plus 4, which is 0x7f080b87.
   */
  public static int icon_1 = 0x7f080b84;

  public static int icon_2 = 0x7f080b85;

  public static int icon_3 = 0x7f080b86;

  public static int icon_4 = 0x7f080b87;

  public static int icon_5 = 0x7f080b88;

  public static int icon_6 = 0x7f080b89;

  public static int icon_7 = 0x7f080b8a;

  /**
   * Applying the icon_N rule to N equal to 8 gives 0x7f080b8b, which is this field, icon_alert_2,
   * not an eighth icon. Indexed access to the icon run must stop at 7.
   */
  public static int icon_alert_2 = 0x7f080b8b;

  public static int icon_atm = 0x7f080b8c;

  public static int icon_background_round = 0x7f080b8e;

  public static int icon_error_camera = 0x7f080b90;

  public static int icon_from_normal = 0x7f080b91;

  public static int icon_menu_refresh = 0x7f080b93;

  public static int icon_network_error = 0x7f080b94;

  public static int icon_pay = 0x7f080b96;

  public static int icon_to_normal = 0x7f080b97;

  public static int image_placeholder = 0x7f080b9a;

  public static int image_text_bg = 0x7f080b9b;

  public static int img_place_holder = 0x7f080ba5;

  public static int img_truck_header_bg = 0x7f080ba9;

  public static int info_btn = 0x7f080bad;

  public static int ins_xcv_play = 0x7f080bb2;

  public static int left = 0x7f080bb6;

  public static int list_choice_indicator_single = 0x7f080bb8;

  public static int list_selector = 0x7f080bb9;

  public static int list_subscriptions_empty_state = 0x7f080bba;

  /**
   * Names here are not in strict alphabetical order: logo_garrefen comes before
   * logo_auto_withdrawal, yet the values still rise, 0x7f080bbd and then 0x7f080bbf. Value order
   * follows declaration order, not name order, so a lookup cannot treat the field names as sorted.
   */
  public static int logo_garrefen = 0x7f080bbd;

  public static int logo_auto_withdrawal = 0x7f080bbf;

  public static int logo_menu = 0x7f080bc3;

  public static int logo_napas = 0x7f080bc4;

  public static int logo_splash = 0x7f080bc7;

  public static int logo_viet_qr = 0x7f080bca;

  public static int logo_vietqr_small = 0x7f080bcb;

  public static int luci_avatar = 0x7f080bcd;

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

  public static int main_button_selector = 0x7f080bd9;

  public static int main_button_selector_dark = 0x7f080bda;

  public static int main_button_selector_light_green = 0x7f080bdb;

  public static int main_button_selector_red = 0x7f080bdc;

  public static int marker_dest = 0x7f080bde;

  public static int marker_from = 0x7f080bdf;

  public static int marker_from_location = 0x7f080be0;

  public static int marker_inactive_location = 0x7f080be1;

  public static int marker_to_location = 0x7f080be2;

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

  public static int md_btn_selected = 0x7f080bed;

  public static int md_btn_selected_dark = 0x7f080bee;

  public static int md_btn_selector = 0x7f080bef;

  public static int md_btn_selector_dark = 0x7f080bf0;

  public static int md_btn_selector_ripple = 0x7f080bf1;

  public static int md_btn_selector_ripple_dark = 0x7f080bf2;

  public static int md_btn_shape = 0x7f080bf3;

  public static int md_item_selected = 0x7f080bf4;

  public static int md_item_selected_dark = 0x7f080bf5;

  public static int md_nav_back = 0x7f080bf6;

  public static int md_selector = 0x7f080bf7;

  public static int md_selector_dark = 0x7f080bf8;

  public static int md_transparent = 0x7f080bf9;

  public static int message_indicator_bg = 0x7f080bfb;

  public static int messenger_bubble_large_blue = 0x7f080bfc;

  public static int messenger_bubble_large_white = 0x7f080bfd;

  public static int messenger_bubble_small_blue = 0x7f080bfe;

  public static int messenger_bubble_small_white = 0x7f080bff;

  public static int messenger_button_blue_bg_round = 0x7f080c00;

  public static int messenger_button_blue_bg_selector = 0x7f080c01;

  public static int messenger_button_send_round_shadow = 0x7f080c02;

  public static int messenger_button_white_bg_round = 0x7f080c03;

  public static int messenger_button_white_bg_selector = 0x7f080c04;

  public static int momo_back = 0x7f080c06;

  public static int momo_lock_symbol = 0x7f080c07;

  public static int momoclose = 0x7f080c08;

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

  public static int my_location_icon = 0x7f080c2e;

  public static int my_main_color_20 = 0x7f080c2f;

  public static int my_subscription_empty_state = 0x7f080c30;

  public static int navigation_empty_icon = 0x7f080c31;

  public static int new_message_indicator = 0x7f080c33;

  public static int notification_action_background = 0x7f080c35;

  public static int notification_bg = 0x7f080c36;

  public static int notification_bg_low = 0x7f080c37;

  public static int notification_bg_low_normal = 0x7f080c38;

  public static int notification_bg_low_pressed = 0x7f080c39;

  public static int notification_bg_normal = 0x7f080c3a;

  public static int notification_bg_normal_pressed = 0x7f080c3b;

  public static int notification_icon_background = 0x7f080c3c;

  public static int notification_oversize_large_icon_bg = 0x7f080c3d;

  public static int notification_template_icon_bg = 0x7f080c3e;

  public static int notification_template_icon_low_bg = 0x7f080c3f;

  public static int notification_tile_bg = 0x7f080c40;

  public static int notify_panel_notification_icon_bg = 0x7f080c41;

  public static int orange_button_selector = 0x7f080c48;

  public static int orange_button_selector_new = 0x7f080c4a;

  public static int orange_ink300_button_selector = 0x7f080c4b;

  public static int overlay_camera = 0x7f080c4f;

  public static int overlay_id_card_back = 0x7f080c51;

  public static int overlay_id_card_front = 0x7f080c52;

  public static int path_caller = 0x7f080c53;

  public static int path_camera_active = 0x7f080c54;

  public static int path_camera_inactive = 0x7f080c55;

  public static int path_cod = 0x7f080c56;

  public static int path_detail = 0x7f080c57;

  public static int path_pick_up_time = 0x7f080c58;

  public static int path_recipient = 0x7f080c59;

  public static int path_remarks = 0x7f080c5a;

  public static int pattern = 0x7f080c5b;

  public static int payment = 0x7f080c5c;

  public static int photo = 0x7f080c5d;

  public static int photo_background_btn = 0x7f080c5e;

  public static int photo_source_camera = 0x7f080c5f;

  public static int photo_source_gallery = 0x7f080c60;

  public static int pin_completed = 0x7f080c61;

  public static int pin_dest = 0x7f080c62;

  public static int pin_dest_shadow = 0x7f080c63;

  public static int pin_failed = 0x7f080c64;

  public static int pin_from = 0x7f080c65;

  public static int pin_merchant = 0x7f080c68;

  public static int pink_button_selector = 0x7f080c69;

  public static int placeholder_avatar = 0x7f080c6a;

  public static int placeholder_avatar_white = 0x7f080c6b;

  public static int placeholder_photo_grey = 0x7f080c70;

  public static int placeholder_vehicle = 0x7f080c71;

  public static int places_autocomplete_toolbar_shadow = 0x7f080c74;

  public static int places_powered_by_google_dark = 0x7f080c75;

  public static int places_powered_by_google_light = 0x7f080c76;

  public static int primary_button_selector = 0x7f080c7e;

  public static int pv_invisible_image = 0x7f080c86;

  public static int qr_code_method = 0x7f080c87;

  public static int qr_not_found = 0x7f080c88;

  public static int quantum_ic_arrow_back_grey600_24 = 0x7f080c89;

  public static int quantum_ic_clear_grey600_24 = 0x7f080c8a;

  public static int quantum_ic_cloud_off_vd_theme_24 = 0x7f080c8b;

  public static int quantum_ic_search_grey600_24 = 0x7f080c8c;

  public static int question_circle = 0x7f080c8d;

  public static int rada = 0x7f080c8e;

  public static int radio_button_primary_color = 0x7f080c8f;

  public static int rating_badge = 0x7f080c99;

  public static int rating_badge_bg = 0x7f080c9a;

  public static int rb_star_off_focused_light = 0x7f080c9b;

  public static int rb_star_off_normal_light = 0x7f080c9c;

  public static int rb_star_off_pressed_light = 0x7f080c9d;

  public static int rb_star_on_focused_light = 0x7f080c9e;

  public static int rb_star_on_normal_light = 0x7f080c9f;

  public static int rb_star_on_pressed_light = 0x7f080ca0;

  public static int rb_star_small_half_light = 0x7f080ca1;

  public static int rb_star_small_off_light = 0x7f080ca2;

  public static int rb_star_small_on_light = 0x7f080ca3;

  public static int rectangle_general_color_border = 0x7f080ca5;

  public static int rectangle_main_color_20 = 0x7f080ca6;

  public static int rectangle_transparent_with_black_border = 0x7f080ca8;

  public static int rectangle_transparent_with_main_color_border = 0x7f080ca9;

  public static int rectangle_white = 0x7f080caa;

  public static int red_button_selector = 0x7f080cac;

  public static int register_photo_header_bg = 0x7f080cad;

  public static int register_photo_overlay = 0x7f080cae;

  public static int remarks_icon = 0x7f080cb0;

  public static int request_scroll_bar = 0x7f080cb3;

  public static int right = 0x7f080cb6;

  public static int round_progress_bar = 0x7f080cbc;

  public static int rounded_corner = 0x7f080cbd;

  public static int rounded_layout = 0x7f080cbe;

  public static int route_from_circle = 0x7f080cbf;

  public static int route_item_detail_round_bg = 0x7f080cc1;

  public static int route_to_circle = 0x7f080cc2;

  public static int scan_line = 0x7f080cc3;

  public static int scancmnd = 0x7f080cc4;

  public static int secondary_button_selector = 0x7f080ccd;

  public static int selectimage = 0x7f080ccf;

  public static int selector_bg_aha_stepper = 0x7f080cd0;

  public static int send_btn = 0x7f080cd1;

  public static int send_btn_active = 0x7f080cd2;

  public static int send_btn_inactive = 0x7f080cd3;

  public static int send_message_border = 0x7f080cd4;

  public static int service_image_holder = 0x7f080cd5;

  public static int shadow_corner_upward_50 = 0x7f080cd7;

  public static int shadow_downward = 0x7f080cd8;

  public static int shadow_downward_50 = 0x7f080cd9;

  public static int shadow_upward = 0x7f080cda;

  public static int shadow_upward_50 = 0x7f080cdb;

  public static int shap_route_list_detail = 0x7f080cdd;

  public static int shap_route_list_detail_selected = 0x7f080cde;

  public static int shap_route_list_time = 0x7f080cdf;

  public static int shape_accept = 0x7f080ce0;

  public static int shape_accept_driver = 0x7f080ce1;

  public static int shape_assigning = 0x7f080ce2;

  public static int shape_assigning_driver = 0x7f080ce3;

  public static int shape_cancel = 0x7f080ce6;

  public static int shape_complete = 0x7f080ce7;

  public static int shape_dark_green_circle = 0x7f080ce8;

  public static int shape_dark_green_rectangle_solid = 0x7f080ce9;

  public static int shape_dark_grey_circle = 0x7f080cea;

  public static int shape_dark_grey_rectangle_round = 0x7f080ceb;

  public static int shape_dotted_line = 0x7f080cec;

  public static int shape_empty = 0x7f080cee;

  public static int shape_fail = 0x7f080cef;

  public static int shape_green_circle = 0x7f080cf1;

  public static int shape_green_oval_solid = 0x7f080cf2;

  public static int shape_grey_circle = 0x7f080cf5;

  public static int shape_grey_circle_10 = 0x7f080cf6;

  public static int shape_grey_circle_notification = 0x7f080cf7;

  public static int shape_grey_oval = 0x7f080cf8;

  public static int shape_grey_oval_solid = 0x7f080cf9;

  public static int shape_in_process = 0x7f080cfa;

  public static int shape_in_process_driver = 0x7f080cfb;

  public static int shape_loading_item = 0x7f080cfe;

  public static int shape_orange_oval_solid = 0x7f080d01;

  public static int shape_oval_solid = 0x7f080d04;

  public static int shape_oval_white = 0x7f080d05;

  public static int shape_paying = 0x7f080d06;

  public static int shape_pink_oval_solid = 0x7f080d07;

  public static int shape_rectangle_black = 0x7f080d08;

  public static int shape_rectangle_black_border = 0x7f080d09;

  public static int shape_rectangle_black_corner = 0x7f080d0a;

  public static int shape_rectangle_gradient_blue_radius_8 = 0x7f080d0e;

  public static int shape_rectangle_grey = 0x7f080d0f;

  public static int shape_rectangle_grey_radius_4 = 0x7f080d11;

  public static int shape_rectangle_grey_radius_4_grey_bottom = 0x7f080d13;

  public static int shape_rectangle_grey_radius_4_orange_bottom = 0x7f080d14;

  public static int shape_rectangle_grey_round = 0x7f080d15;

  public static int shape_rectangle_grey_round_50 = 0x7f080d17;

  public static int shape_rectangle_neutral_grey_border = 0x7f080d1b;

  public static int shape_rectangle_orange = 0x7f080d1c;

  public static int shape_rectangle_orange_border = 0x7f080d1e;

  public static int shape_rectangle_photo_bg = 0x7f080d20;

  public static int shape_rectangle_photo_bg_press = 0x7f080d21;

  public static int shape_rectangle_white_border = 0x7f080d23;

  public static int shape_rectangle_white_solid_with_grey_border = 0x7f080d2a;

  public static int shape_red_circle = 0x7f080d2c;

  public static int shape_red_circle_10 = 0x7f080d2d;

  public static int shape_red_solid_circle = 0x7f080d2f;

  public static int shape_white_oval_solid = 0x7f080d35;

  public static int share_btn = 0x7f080d39;

  public static int sign_in_logo = 0x7f080d3d;

  /**
   * spin_1 through spin_8 rise by one, from 0x7f080d44 to 0x7f080d4b, so spin_N equals 0x7f080d43
   * plus N. For example, spin_5 is 0x7f080d48.
   */
  public static int spin_1 = 0x7f080d44;

  public static int spin_2 = 0x7f080d45;

  public static int spin_3 = 0x7f080d46;

  public static int spin_4 = 0x7f080d47;

  public static int spin_5 = 0x7f080d48;

  public static int spin_6 = 0x7f080d49;

  public static int spin_7 = 0x7f080d4a;

  public static int spin_8 = 0x7f080d4b;

  /**
   * The spin_N rule with N equal to 9 gives 0x7f080d4c, which is spin_animator. An index past 8
   * therefore reaches this field instead of a ninth spin entry.
   */
  public static int spin_animator = 0x7f080d4c;

  public static int spinner_mtrl_am_alpha = 0x7f080d4d;

  public static int star_normal = 0x7f080d4e;

  public static int star_press = 0x7f080d4f;

  public static int star_small = 0x7f080d50;

  public static int statistic_star = 0x7f080d51;

  public static int status_icon_error_100x100 = 0x7f080d55;

  public static int status_icon_success_100x100 = 0x7f080d56;

  public static int status_icon_waiting_100x100 = 0x7f080d57;

  public static int stop_fee_icon = 0x7f080d58;

  public static int subscription_afterbooking_trigger_points = 0x7f080d5a;

  public static int subscription_bike_trigger_points = 0x7f080d5b;

  public static int subscription_home_section_img_background = 0x7f080d5c;

  public static int subscription_truck_trigger_points = 0x7f080d5d;

  public static int swip_down_to_refresh = 0x7f080d60;

  public static int switch_thumb = 0x7f080d61;

  public static int switch_track = 0x7f080d62;

  public static int takepic = 0x7f080d64;

  public static int test_level_drawable = 0x7f080d65;

  public static int text_cursor_drawable_ds_24 = 0x7f080d66;

  public static int text_cursor_orange = 0x7f080d67;

  public static int text_grey_black_selector = 0x7f080d68;

  public static int text_grey_selector = 0x7f080d69;

  public static int text_orange_selector = 0x7f080d6a;

  public static int time_icon = 0x7f080d6b;

  public static int toast_border = 0x7f080d6e;

  public static int toast_frame = 0x7f080d6f;

  public static int tooltip_frame_dark = 0x7f080d70;

  public static int tooltip_frame_light = 0x7f080d71;

  public static int total_price = 0x7f080d78;

  public static int total_price_small = 0x7f080d79;

  public static int truck_button_selector = 0x7f080d7b;

  public static int uncheck = 0x7f080d85;

  public static int underline_background = 0x7f080d86;

  public static int upload_fail_icon = 0x7f080d88;

  public static int warning_grey = 0x7f080d94;

  public static int wheel_bg = 0x7f080d96;

  public static int wheel_val = 0x7f080d97;

  public static int white_button_selector = 0x7f080d98;

  public static int white_color = 0x7f080d99;

  /**
   * The last field and the largest value in the table, 0x7f080d9b. Every value above it rises in
   * declaration order, so this field bounds the whole range from the top.
   */
  public static int white_radius = 0x7f080d9b;

  /**
   * With this private constructor, the class cannot be instantiated from outside. An instance
   * would carry no state anyway, since every field is static.
   */
  private R$drawable() {}
}
