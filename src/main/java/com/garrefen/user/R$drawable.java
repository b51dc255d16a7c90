/*
 * Maps each drawable name to an int identifier through one public static field per name, so other
 * code reads a value as R$drawable.name and hands it on wherever a drawable identifier is
 * expected. The class has no methods and keeps no state beyond these fields. Every read goes
 * straight to a field, so no call order applies. The values climb by exactly one from each field
 * to the next, starting at 0x7f08038d and ending at 0x7f080da1, which gives 2581 distinct ids. The
 * private constructor at the end means the class is used only through its static fields.
 */
package com.garrefen.user;

/**
 * Public resources for the drawable type
 */
public final class R$drawable {

  /**
   * Lowest value in the class and the base for all the others: 0x7f08038d is 2131231629 in
   * decimal. Every later field equals this base plus its position, counting this field as position
   * 0. All values stay below Integer.MAX_VALUE (2147483647), so each one is a positive int.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08038d;

  /**
   * These fields are static but not final, so none of them is a compile-time constant. That means
   * they cannot appear as case labels in a switch; compare them with if/else chains instead. Any
   * code can also assign a new value, and every reader sees that change because each field has one
   * shared copy.
   */
  public static int abc_action_bar_item_background_material = 0x7f08038e;

  public static int abc_btn_borderless_material = 0x7f08038f;

  /**
   * Worked example of the base-plus-position rule: this field sits at position 3, so 0x7f08038d +
   * 3 gives 0x7f080390, which is the value written here.
   */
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

  public static int abc_vector_test = 0x7f0803db;

  /**
   * The run continues without a gap past the group above: the previous value is 0x7f0803db and
   * this one is 0x7f0803dc.
   */
  public static int above_shadow = 0x7f0803dc;

  public static int aha_gradient_black_alpha = 0x7f0803dd;

  /**
   * Fields are not kept in strict name order, as this entry shows by sitting between neighbours it
   * does not sort between. Find an entry by its value or by its exact name, never by assuming
   * alphabetical placement.
   */
  public static int garrefen_card = 0x7f0803de;

  public static int alert_circle = 0x7f0803df;

  public static int amu_bubble_mask = 0x7f0803e0;

  public static int amu_bubble_shadow = 0x7f0803e1;

  public static int arrow_slim_right = 0x7f0803e2;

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

  public static int background_rounded_12dp_solid_orange00_stroke_1dp_orange = 0x7f080405;

  public static int background_rounded_12dp_stroke_1dp_orange = 0x7f080406;

  public static int background_status_error = 0x7f080407;

  public static int background_status_success = 0x7f080408;

  public static int background_status_waiting = 0x7f080409;

  public static int background_vietqr_content_transfer = 0x7f08040a;

  public static int background_white_corner = 0x7f08040b;

  public static int balance_header = 0x7f08040c;

  public static int banner_access_location = 0x7f08040d;

  public static int banner_account_not_found = 0x7f08040e;

  public static int banner_allow_notification = 0x7f08040f;

  public static int banner_announcement_empty = 0x7f080410;

  public static int banner_authentication = 0x7f080411;

  public static int banner_balance = 0x7f080412;

  public static int banner_bank_account_instruction = 0x7f080413;

  public static int banner_cod_stats = 0x7f080414;

  public static int banner_cod_stats_with_gap = 0x7f080415;

  public static int banner_estimate_fee_error = 0x7f080416;

  public static int banner_favorite_destination = 0x7f080417;

  public static int banner_footer_login = 0x7f080418;

  public static int banner_invite_friends = 0x7f080419;

  public static int banner_not_supported_area = 0x7f08041a;

  public static int banner_onboarding_1 = 0x7f08041b;

  public static int banner_onboarding_2 = 0x7f08041c;

  public static int banner_onboarding_3 = 0x7f08041d;

  public static int banner_preferred_service = 0x7f08041e;

  public static int banner_rating_app_en = 0x7f08041f;

  public static int banner_rating_app_vi = 0x7f080420;

  public static int banner_register_photos_header = 0x7f080421;

  public static int banner_request_add_bank = 0x7f080422;

  public static int banner_request_location = 0x7f080423;

  public static int banner_ro_result = 0x7f080424;

  public static int banner_safety = 0x7f080425;

  public static int banner_schedule_info = 0x7f080426;

  public static int banner_suggest_service = 0x7f080427;

  public static int banner_truck_item_des_guide = 0x7f080428;

  public static int banner_truck_schedule_info = 0x7f080429;

  public static int banner_user_in_app_features = 0x7f08042a;

  public static int banner_verify_cod = 0x7f08042b;

  public static int banner_verifying_cod = 0x7f08042c;

  public static int banner_withdraw_success = 0x7f08042d;

  public static int below_shadow = 0x7f08042e;

  public static int bg_access_contact = 0x7f08042f;

  public static int bg_account_card = 0x7f080430;

  public static int bg_account_header = 0x7f080431;

  public static int bg_account_identify_status = 0x7f080432;

  public static int bg_address_level = 0x7f080433;

  public static int bg_address_level_normal = 0x7f080434;

  public static int bg_address_level_selected = 0x7f080435;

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

  public static int bg_aha_blue_radius_3dp = 0x7f080442;

  public static int bg_aha_stepper_active = 0x7f080443;

  public static int bg_aha_stepper_inactive = 0x7f080444;

  public static int bg_app_rated_banner = 0x7f080445;

  public static int bg_app_rating_icon = 0x7f080446;

  public static int bg_asking_verify_cod = 0x7f080447;

  public static int bg_aura_earn_gradient = 0x7f080448;

  public static int bg_bad_review_normal = 0x7f080449;

  public static int bg_bad_review_selected = 0x7f08044a;

  public static int bg_bad_review_selector = 0x7f08044b;

  public static int bg_badge_green = 0x7f08044c;

  public static int bg_badge_normal = 0x7f08044d;

  public static int bg_badge_red = 0x7f08044e;

  public static int bg_badge_selected = 0x7f08044f;

  public static int bg_badge_yellow = 0x7f080450;

  public static int bg_balance = 0x7f080451;

  public static int bg_bank_account_noted = 0x7f080452;

  public static int bg_bank_banner = 0x7f080453;

  public static int bg_banner_app_rating = 0x7f080454;

  public static int bg_banner_blue = 0x7f080455;

  public static int bg_black_border_with_coner = 0x7f080456;

  public static int bg_blue40_corner = 0x7f080457;

  public static int bg_blue_7_corner_4dp = 0x7f080458;

  public static int bg_blue_blue_10 = 0x7f080459;

  public static int bg_blue_corner_36dp = 0x7f08045a;

  public static int bg_blue_info = 0x7f08045b;

  public static int bg_bottom_corner_gray_10_light = 0x7f08045c;

  public static int bg_bottom_line = 0x7f08045d;

  public static int bg_btn_confirm = 0x7f08045e;

  public static int bg_button_rectangle = 0x7f08045f;

  public static int bg_card = 0x7f080460;

  public static int bg_category_normal = 0x7f080461;

  public static int bg_category_selected = 0x7f080462;

  public static int bg_category_selector = 0x7f080463;

  public static int bg_cfs = 0x7f080464;

  public static int bg_challenge_progress = 0x7f080465;

  public static int bg_challenge_secondary_progress = 0x7f080466;

  public static int bg_chat_friend = 0x7f080467;

  public static int bg_chat_me = 0x7f080468;

  public static int bg_choose_insurance = 0x7f080469;

  public static int bg_circle_shadow = 0x7f08046a;

  public static int bg_corner_bottom = 0x7f08046b;

  public static int bg_corner_top = 0x7f08046c;

  public static int bg_corporation_info = 0x7f08046d;

  public static int bg_custom_edit_text = 0x7f08046e;

  public static int bg_custom_edit_text_error = 0x7f08046f;

  public static int bg_d2d_enabled = 0x7f080470;

  public static int bg_delivery_banner = 0x7f080471;

  public static int bg_distance_marker = 0x7f080472;

  public static int bg_document_photo = 0x7f080473;

  public static int bg_document_photo_disable = 0x7f080474;

  public static int bg_error_text = 0x7f080475;

  public static int bg_estimate_fee = 0x7f080476;

  public static int bg_facebook_normal = 0x7f080477;

  public static int bg_facebook_pressed = 0x7f080478;

  public static int bg_facebook_sign_in = 0x7f080479;

  public static int bg_favorite_driver_button = 0x7f08047a;

  public static int bg_filter_order_button = 0x7f08047b;

  public static int bg_form_item = 0x7f08047c;

  public static int bg_google_normal = 0x7f08047d;

  public static int bg_google_pressed = 0x7f08047e;

  public static int bg_google_sign_in = 0x7f08047f;

  public static int bg_gradient_verify_failed = 0x7f080480;

  public static int bg_gradient_verify_inprogress = 0x7f080481;

  public static int bg_gradient_verify_success = 0x7f080482;

  public static int bg_gray20_circle = 0x7f080483;

  public static int bg_gray20_corner4 = 0x7f080484;

  public static int bg_gray30_border_radius8 = 0x7f080485;

  public static int bg_gray_2_corner_36dp = 0x7f080486;

  public static int bg_gray_2_corner_4dp = 0x7f080487;

  public static int bg_gray_border_radius8 = 0x7f080488;

  public static int bg_gray_radius_14 = 0x7f080489;

  public static int bg_green_corner = 0x7f08048a;

  public static int bg_grey_color_corner = 0x7f08048b;

  public static int bg_grey_corner = 0x7f08048c;

  public static int bg_header = 0x7f08048d;

  public static int bg_header_addition_fee = 0x7f08048e;

  public static int bg_header_reward = 0x7f08048f;

  public static int bg_highlight_service = 0x7f080490;

  public static int bg_highlight_service_rounded_top = 0x7f080491;

  public static int bg_home_destination = 0x7f080492;

  public static int bg_home_order = 0x7f080493;

  public static int bg_home_pick_up = 0x7f080494;

  public static int bg_home_truck_gradient = 0x7f080495;

  public static int bg_image = 0x7f080496;

  public static int bg_invite_friend = 0x7f080497;

  public static int bg_item_addition_fee = 0x7f080498;

  public static int bg_item_service_group = 0x7f080499;

  public static int bg_item_tip_info = 0x7f08049a;

  public static int bg_item_truck_service = 0x7f08049b;

  public static int bg_item_truck_service_normal = 0x7f08049c;

  public static int bg_item_truck_service_selected = 0x7f08049d;

  public static int bg_item_vehicle_not_select = 0x7f08049e;

  public static int bg_item_vehicle_selected = 0x7f08049f;

  public static int bg_left_over_play = 0x7f0804a0;

  public static int bg_light_grey_color_corner = 0x7f0804a1;

  public static int bg_light_grey_color_corner_2dp_ink100 = 0x7f0804a2;

  public static int bg_light_grey_color_corner_4dp_ink100 = 0x7f0804a3;

  public static int bg_light_grey_color_corner_8dp = 0x7f0804a4;

  public static int bg_light_grey_color_corner_large = 0x7f0804a5;

  public static int bg_light_orange_corner = 0x7f0804a6;

  public static int bg_main_action_color_corner = 0x7f0804a7;

  public static int bg_main_color_corner = 0x7f0804a8;

  public static int bg_main_dark_color_corner = 0x7f0804a9;

  public static int bg_momo = 0x7f0804aa;

  public static int bg_new_order_services = 0x7f0804ab;

  public static int bg_new_order_truck_header = 0x7f0804ac;

  public static int bg_notification_count = 0x7f0804ad;

  public static int bg_orange_border_radius10 = 0x7f0804ae;

  public static int bg_orange_circle = 0x7f0804af;

  public static int bg_orange_corner = 0x7f0804b0;

  public static int bg_orange_gradient = 0x7f0804b1;

  public static int bg_orange_normal = 0x7f0804b2;

  public static int bg_orange_pressed = 0x7f0804b3;

  public static int bg_order_address = 0x7f0804b4;

  public static int bg_order_item = 0x7f0804b5;

  public static int bg_payme_banner = 0x7f0804b6;

  public static int bg_preset_topup = 0x7f0804b7;

  public static int bg_progress_blue = 0x7f0804b8;

  public static int bg_progress_dialog = 0x7f0804b9;

  public static int bg_progress_grey = 0x7f0804ba;

  public static int bg_rating_toast = 0x7f0804bb;

  public static int bg_rect_rounded_blue = 0x7f0804bc;

  public static int bg_rectangle_dash_grey = 0x7f0804bd;

  public static int bg_red60_radius16 = 0x7f0804be;

  public static int bg_red_border = 0x7f0804bf;

  public static int bg_red_solid_white_border = 0x7f0804c0;

  public static int bg_report_driver_perf = 0x7f0804c1;

  public static int bg_report_photo_btn = 0x7f0804c2;

  public static int bg_report_photo_normal = 0x7f0804c3;

  public static int bg_report_photo_press = 0x7f0804c4;

  public static int bg_ripple_trans = 0x7f0804c5;

  public static int bg_ripple_white = 0x7f0804c6;

  public static int bg_schedule_booking = 0x7f0804c7;

  public static int bg_scheduler_btn = 0x7f0804c8;

  public static int bg_search_view = 0x7f0804c9;

  public static int bg_search_view_error = 0x7f0804ca;

  public static int bg_search_view_new = 0x7f0804cb;

  public static int bg_select_amount = 0x7f0804cc;

  public static int bg_selection = 0x7f0804cd;

  public static int bg_shadow_corner_8 = 0x7f0804ce;

  public static int bg_shopeepay = 0x7f0804cf;

  public static int bg_show_estimatetime = 0x7f0804d0;

  public static int bg_smes_info = 0x7f0804d1;

  public static int bg_sms_request_banner = 0x7f0804d2;

  public static int bg_sms_template = 0x7f0804d3;

  public static int bg_special_request_add_btn = 0x7f0804d4;

  public static int bg_status_failed = 0x7f0804d5;

  public static int bg_status_idle = 0x7f0804d6;

  public static int bg_status_pending = 0x7f0804d7;

  public static int bg_status_success = 0x7f0804d8;

  public static int bg_stop_detail_show_more = 0x7f0804d9;

  public static int bg_stroke_info = 0x7f0804da;

  public static int bg_stroke_white_solic_trans_radius8 = 0x7f0804db;

  public static int bg_sub_category_normal = 0x7f0804dc;

  public static int bg_sub_category_selected = 0x7f0804dd;

  public static int bg_sub_category_selector = 0x7f0804de;

  public static int bg_tag_normal = 0x7f0804df;

  public static int bg_tag_selected = 0x7f0804e0;

  public static int bg_tag_selector = 0x7f0804e1;

  public static int bg_text_transparent_grey_selector = 0x7f0804e2;

  public static int bg_textview_focused = 0x7f0804e3;

  public static int bg_tip_money_normal = 0x7f0804e4;

  public static int bg_tip_money_selected = 0x7f0804e5;

  public static int bg_tip_money_selector = 0x7f0804e6;

  public static int bg_tk_cod = 0x7f0804e7;

  public static int bg_top_up_selector = 0x7f0804e8;

  public static int bg_transparent_grey_corner_4dp = 0x7f0804e9;

  public static int bg_triangle_down = 0x7f0804ea;

  public static int bg_truck_all_services = 0x7f0804eb;

  public static int bg_truck_item_description_header = 0x7f0804ec;

  public static int bg_truck_item_description_item = 0x7f0804ed;

  public static int bg_truck_recommend_service = 0x7f0804ee;

  public static int bg_user_type = 0x7f0804ef;

  public static int bg_user_type_selected = 0x7f0804f0;

  public static int bg_verify_account = 0x7f0804f1;

  public static int bg_verify_error = 0x7f0804f2;

  public static int bg_verify_inprogress = 0x7f0804f3;

  public static int bg_verify_status_message = 0x7f0804f4;

  public static int bg_verify_success = 0x7f0804f5;

  public static int bg_viettel_pay = 0x7f0804f6;

  public static int bg_vnpay_qr = 0x7f0804f7;

  public static int bg_voucher = 0x7f0804f8;

  public static int bg_voucher_count = 0x7f0804f9;

  public static int bg_voucher_count_horizontal = 0x7f0804fa;

  public static int bg_voucher_left = 0x7f0804fb;

  public static int bg_voucher_right = 0x7f0804fc;

  public static int bg_warning_info = 0x7f0804fd;

  public static int bg_warning_info_red_10 = 0x7f0804fe;

  public static int bg_warning_info_stroke_red_10 = 0x7f0804ff;

  public static int bg_white40_corner = 0x7f080500;

  public static int bg_white_4dp = 0x7f080501;

  public static int bg_white_circle = 0x7f080502;

  public static int bg_white_color_corner = 0x7f080503;

  public static int bg_white_color_corner_2dp = 0x7f080504;

  public static int bg_white_color_corner_with_grey_border = 0x7f080505;

  public static int bg_white_color_corner_with_red_border = 0x7f080506;

  public static int bg_white_corner = 0x7f080507;

  public static int bg_white_corner_radius_10 = 0x7f080508;

  public static int bg_white_corner_radius_12 = 0x7f080509;

  public static int bg_white_corner_radius_16 = 0x7f08050a;

  public static int bg_white_corner_radius_20 = 0x7f08050b;

  public static int bg_white_corner_radius_extra = 0x7f08050c;

  public static int bg_white_corner_radius_top = 0x7f08050d;

  public static int bg_white_grey_corner_4dp = 0x7f08050e;

  public static int bg_white_grey_corner_selector = 0x7f08050f;

  public static int bg_white_grey_selector = 0x7f080510;

  public static int bg_white_over_play = 0x7f080511;

  public static int bg_white_top_corner_radius_12 = 0x7f080512;

  public static int bg_white_top_corner_radius_16 = 0x7f080513;

  public static int bg_white_trans_radius_12 = 0x7f080514;

  public static int bg_widget = 0x7f080515;

  public static int bg_widget_new = 0x7f080516;

  public static int bg_with_divider_left = 0x7f080517;

  public static int bg_withdrawal_selector = 0x7f080518;

  public static int bg_yellow_gradient = 0x7f080519;

  public static int bg_zalopay = 0x7f08051a;

  public static int border_ink100_4dp = 0x7f08051b;

  public static int bottom_sheet_big_img_preview = 0x7f08051c;

  public static int bottom_sheet_small_img_preview = 0x7f08051d;

  public static int box_white_trans_radius_12 = 0x7f08051e;

  public static int btn_add_stop_selector = 0x7f08051f;

  public static int btn_checkbox_checked_mtrl = 0x7f080520;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080521;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080522;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080523;

  public static int btn_clear = 0x7f080524;

  public static int btn_cling_normal = 0x7f080525;

  public static int btn_cling_pressed = 0x7f080526;

  public static int btn_dark_blue_selector = 0x7f080527;

  public static int btn_gray_selector = 0x7f080528;

  public static int btn_orange_selector = 0x7f080529;

  public static int btn_orange_selector_dark = 0x7f08052a;

  public static int btn_radio_checked = 0x7f08052b;

  public static int btn_radio_normal = 0x7f08052c;

  public static int btn_radio_off_mtrl = 0x7f08052d;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08052e;

  public static int btn_radio_on_mtrl = 0x7f08052f;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080530;

  public static int buildings = 0x7f080531;

  public static int business_permit_sample_1 = 0x7f080532;

  public static int business_permit_sample_2 = 0x7f080533;

  public static int button = 0x7f080534;

  public static int button_black_grey = 0x7f080535;

  public static int button_black_round = 0x7f080536;

  public static int button_checkbox_big = 0x7f080537;

  public static int button_checkbox_rect = 0x7f080538;

  public static int button_grey_30 = 0x7f080539;

  public static int button_normal = 0x7f08053a;

  public static int button_selector_grey = 0x7f08053b;

  public static int button_selector_orange = 0x7f08053c;

  public static int call_icon = 0x7f08053d;

  public static int call_indicator_bg = 0x7f08053e;

  public static int caller = 0x7f08053f;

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

  public static int camera = 0x7f08054d;

  public static int cameraview_focus_marker_fill = 0x7f08054e;

  public static int cameraview_focus_marker_outline = 0x7f08054f;

  public static int card_behind_1 = 0x7f080550;

  public static int card_behind_2 = 0x7f080551;

  public static int card_rectangle = 0x7f080552;

  public static int card_scan_close_button = 0x7f080553;

  public static int card_scan_torch_button = 0x7f080554;

  public static int cash_payment = 0x7f080555;

  public static int chat_bubble_left = 0x7f080556;

  public static int chat_bubble_right = 0x7f080557;

  public static int chat_bubble_suggestion = 0x7f080558;

  public static int check_box_selector = 0x7f080559;

  public static int check_box_selector_24 = 0x7f08055a;

  public static int check_checked_disable = 0x7f08055b;

  public static int check_checked_normal = 0x7f08055c;

  public static int check_out_quantity_bg = 0x7f08055d;

  public static int check_unchecked_disable = 0x7f08055e;

  public static int check_unchecked_normal = 0x7f08055f;

  public static int checked = 0x7f080560;

  public static int choose_camera = 0x7f080561;

  public static int choose_galery = 0x7f080562;

  public static int circle_indicator_gray_3 = 0x7f080563;

  public static int circle_indicator_gray_5 = 0x7f080564;

  public static int circle_indicator_gray_90 = 0x7f080565;

  public static int circle_indicator_orange = 0x7f080566;

  public static int circle_indicator_unselected = 0x7f080567;

  public static int circle_indicator_white = 0x7f080568;

  public static int circle_indicator_white50 = 0x7f080569;

  public static int circle_stroke_selectable = 0x7f08056a;

  public static int circle_stroke_selected = 0x7f08056b;

  public static int circle_stroke_unselected = 0x7f08056c;

  public static int circular_progress_bar = 0x7f08056d;

  public static int cling = 0x7f08056e;

  public static int cling_bleached = 0x7f08056f;

  public static int cling_button_bg = 0x7f080570;

  public static int clock = 0x7f080571;

  public static int close = 0x7f080572;

  public static int close_btn = 0x7f080573;

  public static int close_white_pressed = 0x7f080574;

  public static int cod_status_button_selector = 0x7f080575;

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

  public static int compat_splash_screen = 0x7f0805a4;

  public static int compat_splash_screen_no_icon_background = 0x7f0805a5;

  public static int confirm_otp = 0x7f0805a6;

  public static int corner = 0x7f0805a7;

  public static int corp_user_type = 0x7f0805a8;

  public static int crop_image_menu_flip = 0x7f0805a9;

  public static int crop_image_menu_rotate_left = 0x7f0805aa;

  public static int crop_image_menu_rotate_right = 0x7f0805ab;

  public static int cursor_primary_blue = 0x7f0805ac;

  public static int cursor_primary_orange = 0x7f0805ad;

  public static int custom_ripple = 0x7f0805ae;

  public static int custom_thumb = 0x7f0805af;

  public static int custom_track = 0x7f0805b0;

  public static int dark_grey_border_radius = 0x7f0805b1;

  public static int dark_orange_button_selector = 0x7f0805b2;

  public static int dashed_border = 0x7f0805b3;

  public static int design_fab_background = 0x7f0805b4;

  public static int design_ic_visibility = 0x7f0805b5;

  public static int design_ic_visibility_off = 0x7f0805b6;

  public static int design_password_eye = 0x7f0805b7;

  public static int design_snackbar_background = 0x7f0805b8;

  public static int detailed_package = 0x7f0805b9;

  public static int dialog_reward_banner = 0x7f0805ba;

  public static int divider_4dp = 0x7f0805bb;

  public static int divider_voucher = 0x7f0805bc;

  public static int divider_voucher_horizontal = 0x7f0805bd;

  public static int dot_account_identify_status = 0x7f0805be;

  public static int dot_indicator = 0x7f0805bf;

  public static int dot_indicator_normal = 0x7f0805c0;

  public static int dot_indicator_selected = 0x7f0805c1;

  public static int dotted = 0x7f0805c2;

  public static int drag_indicator = 0x7f0805c3;

  public static int drawer_menu_background_normal = 0x7f0805c4;

  public static int drawer_menu_background_selected = 0x7f0805c5;

  public static int drawer_shadow = 0x7f0805c6;

  public static int drop_off = 0x7f0805c7;

  public static int drop_shadow = 0x7f0805c8;

  public static int edit_layout_bg = 0x7f0805c9;

  public static int edit_layout_error_bg = 0x7f0805ca;

  public static int edit_layout_top_bg = 0x7f0805cb;

  public static int edit_main_color = 0x7f0805cc;

  public static int edit_main_color_disable = 0x7f0805cd;

  public static int edit_main_color_normal = 0x7f0805ce;

  public static int edit_text_bg = 0x7f0805cf;

  public static int edit_text_border12_disabled = 0x7f0805d0;

  public static int edit_text_border12_error = 0x7f0805d1;

  public static int edit_text_border12_focused = 0x7f0805d2;

  public static int edit_text_border12_normal = 0x7f0805d3;

  public static int edit_text_border_disabled = 0x7f0805d4;

  public static int edit_text_border_error = 0x7f0805d5;

  public static int edit_text_border_error_border_only = 0x7f0805d6;

  public static int edit_text_border_focused = 0x7f0805d7;

  public static int edit_text_border_focused_blue = 0x7f0805d8;

  public static int edit_text_border_focused_blue_rounded_8dp = 0x7f0805d9;

  public static int edit_text_border_focused_gray = 0x7f0805da;

  public static int edit_text_border_normal = 0x7f0805db;

  public static int edit_text_border_with_grey_bg = 0x7f0805dc;

  public static int edit_text_grey_rectangle_shape = 0x7f0805dd;

  public static int edit_text_grey_shape = 0x7f0805de;

  public static int edit_text_light_shape = 0x7f0805df;

  public static int edit_text_line_color = 0x7f0805e0;

  public static int edit_text_line_gray = 0x7f0805e1;

  public static int edit_text_line_grey = 0x7f0805e2;

  public static int edit_text_line_orange = 0x7f0805e3;

  public static int edit_text_orange_shape = 0x7f0805e4;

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

  public static int empty_transaction = 0x7f0805f3;

  public static int error = 0x7f0805f4;

  public static int exo_edit_mode_logo = 0x7f0805f5;

  public static int exo_ic_audiotrack = 0x7f0805f6;

  public static int exo_ic_check = 0x7f0805f7;

  public static int exo_ic_chevron_left = 0x7f0805f8;

  public static int exo_ic_chevron_right = 0x7f0805f9;

  public static int exo_ic_default_album_image = 0x7f0805fa;

  public static int exo_ic_forward = 0x7f0805fb;

  public static int exo_ic_fullscreen_enter = 0x7f0805fc;

  public static int exo_ic_fullscreen_exit = 0x7f0805fd;

  public static int exo_ic_pause_circle_filled = 0x7f0805fe;

  public static int exo_ic_play_circle_filled = 0x7f0805ff;

  public static int exo_ic_rewind = 0x7f080600;

  public static int exo_ic_settings = 0x7f080601;

  public static int exo_ic_skip_next = 0x7f080602;

  public static int exo_ic_skip_previous = 0x7f080603;

  public static int exo_ic_speed = 0x7f080604;

  public static int exo_ic_subtitle_off = 0x7f080605;

  public static int exo_ic_subtitle_on = 0x7f080606;

  public static int exo_icon_circular_play = 0x7f080607;

  public static int exo_icon_fastforward = 0x7f080608;

  public static int exo_icon_fullscreen_enter = 0x7f080609;

  public static int exo_icon_fullscreen_exit = 0x7f08060a;

  public static int exo_icon_next = 0x7f08060b;

  public static int exo_icon_pause = 0x7f08060c;

  public static int exo_icon_play = 0x7f08060d;

  public static int exo_icon_previous = 0x7f08060e;

  public static int exo_icon_repeat_all = 0x7f08060f;

  public static int exo_icon_repeat_off = 0x7f080610;

  public static int exo_icon_repeat_one = 0x7f080611;

  public static int exo_icon_rewind = 0x7f080612;

  public static int exo_icon_shuffle_off = 0x7f080613;

  public static int exo_icon_shuffle_on = 0x7f080614;

  public static int exo_icon_stop = 0x7f080615;

  public static int exo_icon_vr = 0x7f080616;

  public static int exo_legacy_controls_fastforward = 0x7f080617;

  public static int exo_legacy_controls_fullscreen_enter = 0x7f080618;

  public static int exo_legacy_controls_fullscreen_exit = 0x7f080619;

  public static int exo_legacy_controls_next = 0x7f08061a;

  public static int exo_legacy_controls_pause = 0x7f08061b;

  public static int exo_legacy_controls_play = 0x7f08061c;

  public static int exo_legacy_controls_previous = 0x7f08061d;

  public static int exo_legacy_controls_repeat_all = 0x7f08061e;

  public static int exo_legacy_controls_repeat_off = 0x7f08061f;

  public static int exo_legacy_controls_repeat_one = 0x7f080620;

  public static int exo_legacy_controls_rewind = 0x7f080621;

  public static int exo_legacy_controls_shuffle_off = 0x7f080622;

  public static int exo_legacy_controls_shuffle_on = 0x7f080623;

  public static int exo_legacy_controls_vr = 0x7f080624;

  public static int exo_notification_fastforward = 0x7f080625;

  public static int exo_notification_next = 0x7f080626;

  public static int exo_notification_pause = 0x7f080627;

  public static int exo_notification_play = 0x7f080628;

  public static int exo_notification_previous = 0x7f080629;

  public static int exo_notification_rewind = 0x7f08062a;

  public static int exo_notification_small_icon = 0x7f08062b;

  public static int exo_notification_stop = 0x7f08062c;

  public static int exo_rounded_rectangle = 0x7f08062d;

  public static int exo_styled_controls_audiotrack = 0x7f08062e;

  public static int exo_styled_controls_check = 0x7f08062f;

  public static int exo_styled_controls_fastforward = 0x7f080630;

  public static int exo_styled_controls_fullscreen_enter = 0x7f080631;

  public static int exo_styled_controls_fullscreen_exit = 0x7f080632;

  public static int exo_styled_controls_next = 0x7f080633;

  public static int exo_styled_controls_overflow_hide = 0x7f080634;

  public static int exo_styled_controls_overflow_show = 0x7f080635;

  public static int exo_styled_controls_pause = 0x7f080636;

  public static int exo_styled_controls_play = 0x7f080637;

  public static int exo_styled_controls_previous = 0x7f080638;

  public static int exo_styled_controls_repeat_all = 0x7f080639;

  public static int exo_styled_controls_repeat_off = 0x7f08063a;

  public static int exo_styled_controls_repeat_one = 0x7f08063b;

  public static int exo_styled_controls_rewind = 0x7f08063c;

  public static int exo_styled_controls_settings = 0x7f08063d;

  public static int exo_styled_controls_shuffle_off = 0x7f08063e;

  public static int exo_styled_controls_shuffle_on = 0x7f08063f;

  public static int exo_styled_controls_speed = 0x7f080640;

  public static int exo_styled_controls_subtitle_off = 0x7f080641;

  public static int exo_styled_controls_subtitle_on = 0x7f080642;

  public static int exo_styled_controls_vr = 0x7f080643;

  public static int expand_collapse_icon = 0x7f080644;

  /**
   * Starts a block of 233 fields, f000 through f232, whose values run from 0x7f080645 to
   * 0x7f08072d with no gaps. Within the block, the number in the name is the offset from f000. For
   * example, f123 is 0x7f080645 + 123 (0x7b), which gives 0x7f0806c0.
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

  /**
   * Last field of the numbered block. The following field, fab_bg_mini, takes the next value,
   * 0x7f08072e, so the block leaves no hole in the sequence.
   */
  public static int f232 = 0x7f08072d;

  public static int fab_bg_mini = 0x7f08072e;

  public static int fab_bg_normal = 0x7f08072f;

  public static int facebook_logo = 0x7f080730;

  public static int fade_white = 0x7f080731;

  public static int fail_button_selector = 0x7f080732;

  public static int fillcopy = 0x7f080733;

  public static int fingerprint_dialog_error = 0x7f080734;

  public static int fingerprint_dialog_fp_icon = 0x7f080735;

  public static int flash = 0x7f080736;

  public static int flashlight = 0x7f080737;

  public static int flashlight_pressed = 0x7f080738;

  public static int flat_check_box = 0x7f080739;

  public static int flat_orange_button_selector = 0x7f08073a;

  public static int footer_link_social_account = 0x7f08073b;

  public static int front_card_guide_image = 0x7f08073c;

  public static int full_package = 0x7f08073d;

  public static int general_black_btn_selector = 0x7f08073e;

  public static int general_button_selector = 0x7f08073f;

  public static int general_button_selector_with_border = 0x7f080740;

  public static int general_button_selector_with_main_color_border = 0x7f080741;

  public static int general_grey_button_selector = 0x7f080742;

  public static int general_main_button_selector = 0x7f080743;

  public static int general_orange_selector = 0x7f080744;

  public static int gift = 0x7f080745;

  public static int google_logo = 0x7f080746;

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

  public static int gray_2_circle = 0x7f080751;

  public static int gray_circle = 0x7f080752;

  public static int grey_button_selector = 0x7f080753;

  public static int group_1 = 0x7f080754;

  public static int group_2 = 0x7f080755;

  public static int hand = 0x7f080756;

  public static int header_bar = 0x7f080757;

  public static int header_user_type = 0x7f080758;

  public static int help_icon = 0x7f080759;

  public static int home = 0x7f08075a;

  public static int home_header_bg = 0x7f08075b;

  public static int ic_action_add_outline_light = 0x7f08075c;

  public static int ic_action_bar_back_white = 0x7f08075d;

  public static int ic_action_bar_close_white = 0x7f08075e;

  public static int ic_action_close = 0x7f08075f;

  public static int ic_action_close_new = 0x7f080760;

  public static int ic_action_down_light = 0x7f080761;

  public static int ic_action_findme = 0x7f080762;

  public static int ic_action_map_normal = 0x7f080763;

  public static int ic_action_map_selected = 0x7f080764;

  public static int ic_action_next_item = 0x7f080765;

  public static int ic_action_remove_outline_light = 0x7f080766;

  public static int ic_action_search = 0x7f080767;

  public static int ic_action_search_grey = 0x7f080768;

  public static int ic_action_up_light = 0x7f080769;

  public static int ic_action_user = 0x7f08076a;

  public static int ic_add = 0x7f08076b;

  public static int ic_add_category = 0x7f08076c;

  public static int ic_add_image = 0x7f08076d;

  public static int ic_add_note = 0x7f08076e;

  public static int ic_add_note_gray = 0x7f08076f;

  public static int ic_add_note_new = 0x7f080770;

  public static int ic_add_photo = 0x7f080771;

  public static int ic_add_place_medium = 0x7f080772;

  public static int ic_add_route_stop = 0x7f080773;

  public static int ic_add_route_stop_indicator = 0x7f080774;

  public static int ic_add_small = 0x7f080775;

  public static int ic_added_note = 0x7f080776;

  public static int ic_address_book = 0x7f080777;

  public static int ic_address_fail = 0x7f080778;

  public static int ic_address_from = 0x7f080779;

  public static int ic_address_pin = 0x7f08077a;

  public static int ic_address_success = 0x7f08077b;

  public static int ic_address_to = 0x7f08077c;

  public static int ic_adjust_size = 0x7f08077d;

  public static int ic_aha_alert_critical = 0x7f08077e;

  public static int ic_aha_alert_info = 0x7f08077f;

  public static int ic_aha_alert_success = 0x7f080780;

  public static int ic_aha_alert_warning = 0x7f080781;

  public static int ic_aha_box_circle = 0x7f080782;

  public static int ic_aha_community = 0x7f080783;

  public static int ic_aha_dark_orange = 0x7f080784;

  public static int ic_aha_merchant = 0x7f080785;

  public static int ic_aha_orange = 0x7f080786;

  public static int ic_aha_pill_leading_white = 0x7f080787;

  public static int ic_aha_ride = 0x7f080788;

  public static int ic_aha_stepper_minus = 0x7f080789;

  public static int ic_aha_stepper_plus = 0x7f08078a;

  public static int ic_aha_wallet = 0x7f08078b;

  public static int ic_ahanow = 0x7f08078c;

  public static int ic_aharent_order_assigning = 0x7f08078d;

  public static int ic_aharent_order_completed = 0x7f08078e;

  public static int ic_aharent_order_in_process = 0x7f08078f;

  public static int ic_aizen = 0x7f080790;

  public static int ic_alert_circle = 0x7f080791;

  public static int ic_alert_octagon = 0x7f080792;

  public static int ic_allow_contact = 0x7f080793;

  public static int ic_allow_notificaiton = 0x7f080794;

  public static int ic_allow_permission = 0x7f080795;

  public static int ic_animation_rating = 0x7f080796;

  public static int ic_announcement_news = 0x7f080797;

  public static int ic_announcement_promotion = 0x7f080798;

  public static int ic_announcement_unread = 0x7f080799;

  public static int ic_app_camera_setting = 0x7f08079a;

  public static int ic_app_rating_1_star = 0x7f08079b;

  public static int ic_app_rating_2_star = 0x7f08079c;

  public static int ic_app_rating_3_star = 0x7f08079d;

  public static int ic_app_rating_4_star = 0x7f08079e;

  public static int ic_app_rating_5_star = 0x7f08079f;

  public static int ic_app_setting = 0x7f0807a0;

  public static int ic_ar_scan = 0x7f0807a1;

  public static int ic_archive = 0x7f0807a2;

  public static int ic_arrange_address = 0x7f0807a3;

  public static int ic_arrow_back_black_24 = 0x7f0807a4;

  public static int ic_arrow_back_grey = 0x7f0807a5;

  public static int ic_arrow_back_new = 0x7f0807a6;

  public static int ic_arrow_back_new_small = 0x7f0807a7;

  public static int ic_arrow_back_white = 0x7f0807a8;

  public static int ic_arrow_back_white_new = 0x7f0807a9;

  public static int ic_arrow_change_orange = 0x7f0807aa;

  public static int ic_arrow_down = 0x7f0807ab;

  public static int ic_arrow_down1 = 0x7f0807ac;

  public static int ic_arrow_down_blue = 0x7f0807ad;

  public static int ic_arrow_down_dark_gray = 0x7f0807ae;

  public static int ic_arrow_down_gray = 0x7f0807af;

  public static int ic_arrow_down_orange = 0x7f0807b0;

  public static int ic_arrow_down_orange_bold = 0x7f0807b1;

  public static int ic_arrow_down_outline = 0x7f0807b2;

  public static int ic_arrow_down_triangles = 0x7f0807b3;

  public static int ic_arrow_forward_white = 0x7f0807b4;

  public static int ic_arrow_left = 0x7f0807b5;

  public static int ic_arrow_left_16 = 0x7f0807b6;

  public static int ic_arrow_left_keyboard = 0x7f0807b7;

  public static int ic_arrow_long_down = 0x7f0807b8;

  public static int ic_arrow_more = 0x7f0807b9;

  public static int ic_arrow_more_16 = 0x7f0807ba;

  public static int ic_arrow_more_black = 0x7f0807bb;

  public static int ic_arrow_more_grey = 0x7f0807bc;

  public static int ic_arrow_more_new = 0x7f0807bd;

  public static int ic_arrow_right = 0x7f0807be;

  public static int ic_arrow_right_black = 0x7f0807bf;

  public static int ic_arrow_right_gray = 0x7f0807c0;

  public static int ic_arrow_right_gray_4 = 0x7f0807c1;

  public static int ic_arrow_right_orange_large = 0x7f0807c2;

  public static int ic_arrow_scroll_more = 0x7f0807c3;

  public static int ic_arrow_strong = 0x7f0807c4;

  public static int ic_arrow_strong_right = 0x7f0807c5;

  public static int ic_arrow_text_link_primary = 0x7f0807c6;

  public static int ic_arrow_text_link_secondary = 0x7f0807c7;

  public static int ic_arrow_up = 0x7f0807c8;

  public static int ic_arrow_up_24 = 0x7f0807c9;

  public static int ic_arrow_up_gray = 0x7f0807ca;

  public static int ic_arrow_up_orange = 0x7f0807cb;

  public static int ic_atm = 0x7f0807cc;

  public static int ic_atm_card = 0x7f0807cd;

  public static int ic_atm_white = 0x7f0807ce;

  public static int ic_aura = 0x7f0807cf;

  public static int ic_aura_black = 0x7f0807d0;

  public static int ic_aura_home = 0x7f0807d1;

  public static int ic_av_account_exist = 0x7f0807d2;

  public static int ic_av_account_security = 0x7f0807d3;

  public static int ic_av_failed = 0x7f0807d4;

  public static int ic_av_multiple_order = 0x7f0807d5;

  public static int ic_av_other_incentive = 0x7f0807d6;

  public static int ic_av_unlock_cod = 0x7f0807d7;

  public static int ic_avatar_default = 0x7f0807d8;

  public static int ic_back = 0x7f0807d9;

  public static int ic_back_arrow = 0x7f0807da;

  public static int ic_back_black = 0x7f0807db;

  public static int ic_back_id = 0x7f0807dc;

  public static int ic_back_orange = 0x7f0807dd;

  public static int ic_back_red = 0x7f0807de;

  public static int ic_back_white = 0x7f0807df;

  public static int ic_balance = 0x7f0807e0;

  public static int ic_balance_deposit = 0x7f0807e1;

  public static int ic_balance_withdraw = 0x7f0807e2;

  public static int ic_bank = 0x7f0807e3;

  public static int ic_bank_account = 0x7f0807e4;

  public static int ic_bank_account_instr_1 = 0x7f0807e5;

  public static int ic_bank_account_instr_2 = 0x7f0807e6;

  public static int ic_bank_account_instr_3 = 0x7f0807e7;

  public static int ic_bank_account_new = 0x7f0807e8;

  public static int ic_bank_confirm_dialog = 0x7f0807e9;

  public static int ic_bank_default = 0x7f0807ea;

  public static int ic_bank_payment = 0x7f0807eb;

  public static int ic_bank_search_grey = 0x7f0807ec;

  public static int ic_bank_transfer = 0x7f0807ed;

  public static int ic_banner = 0x7f0807ee;

  public static int ic_banner_ahatruck = 0x7f0807ef;

  public static int ic_banner_arrow_right_black = 0x7f0807f0;

  public static int ic_banner_arrow_right_white = 0x7f0807f1;

  public static int ic_banner_default = 0x7f0807f2;

  public static int ic_baseline_navigate_next_24 = 0x7f0807f3;

  public static int ic_bell = 0x7f0807f4;

  public static int ic_bell_filled_orange = 0x7f0807f5;

  public static int ic_bg_tooltip_draft_order = 0x7f0807f6;

  public static int ic_big_default = 0x7f0807f7;

  public static int ic_big_placeholder = 0x7f0807f8;

  public static int ic_big_selected = 0x7f0807f9;

  public static int ic_bookmark = 0x7f0807fa;

  public static int ic_bottom_nav_home = 0x7f0807fb;

  public static int ic_bottom_nav_notification = 0x7f0807fc;

  public static int ic_bottom_nav_orders = 0x7f0807fd;

  public static int ic_bottom_nav_profile = 0x7f0807fe;

  public static int ic_bottom_nav_rewards = 0x7f0807ff;

  public static int ic_box = 0x7f080800;

  public static int ic_boxes = 0x7f080801;

  public static int ic_briefcase = 0x7f080802;

  public static int ic_bubble = 0x7f080803;

  public static int ic_bubble_bd = 0x7f080804;

  public static int ic_business = 0x7f080805;

  public static int ic_buttontakepic = 0x7f080806;

  public static int ic_cal_button = 0x7f080807;

  public static int ic_calendar = 0x7f080808;

  public static int ic_calendar_blank = 0x7f080809;

  public static int ic_calendar_note = 0x7f08080a;

  public static int ic_calendar_small = 0x7f08080b;

  public static int ic_call_answer = 0x7f08080c;

  public static int ic_call_answer_low = 0x7f08080d;

  public static int ic_call_answer_video = 0x7f08080e;

  public static int ic_call_answer_video_low = 0x7f08080f;

  public static int ic_call_black = 0x7f080810;

  public static int ic_call_circle_orange = 0x7f080811;

  public static int ic_call_decline = 0x7f080812;

  public static int ic_call_decline_low = 0x7f080813;

  public static int ic_call_normal = 0x7f080814;

  public static int ic_camera = 0x7f080815;

  public static int ic_camera_holder = 0x7f080816;

  public static int ic_camera_orange = 0x7f080817;

  public static int ic_camera_orange_disable = 0x7f080818;

  public static int ic_camera_small = 0x7f080819;

  public static int ic_camera_video = 0x7f08081a;

  public static int ic_camera_video_disable = 0x7f08081b;

  public static int ic_cancel = 0x7f08081c;

  public static int ic_cancel_order = 0x7f08081d;

  public static int ic_cancel_order_warning = 0x7f08081e;

  public static int ic_cancel_white_36dp = 0x7f08081f;

  public static int ic_card = 0x7f080820;

  public static int ic_caret_down = 0x7f080821;

  public static int ic_caret_left = 0x7f080822;

  public static int ic_caret_right = 0x7f080823;

  public static int ic_caret_right_circle = 0x7f080824;

  public static int ic_caret_up = 0x7f080825;

  public static int ic_cash = 0x7f080826;

  public static int ic_cash_back = 0x7f080827;

  public static int ic_cash_on_delivery = 0x7f080828;

  public static int ic_cash_payment = 0x7f080829;

  public static int ic_cash_recipient = 0x7f08082a;

  public static int ic_cash_sender = 0x7f08082b;

  public static int ic_category = 0x7f08082c;

  public static int ic_change_drop_off = 0x7f08082d;

  public static int ic_chart_bar = 0x7f08082e;

  public static int ic_chart_bar_filled_orange = 0x7f08082f;

  public static int ic_chat_black = 0x7f080830;

  public static int ic_chat_centered_text = 0x7f080831;

  public static int ic_chat_circle_orange = 0x7f080832;

  public static int ic_chat_header = 0x7f080833;

  public static int ic_chat_new = 0x7f080834;

  public static int ic_chat_plus_circle = 0x7f080835;

  public static int ic_chat_white = 0x7f080836;

  public static int ic_check = 0x7f080837;

  public static int ic_check_big = 0x7f080838;

  public static int ic_check_box = 0x7f080839;

  public static int ic_check_box_gray_circle = 0x7f08083a;

  public static int ic_check_box_orange_selector = 0x7f08083b;

  public static int ic_check_box_selector = 0x7f08083c;

  public static int ic_check_box_selector_new = 0x7f08083d;

  public static int ic_check_circle = 0x7f08083e;

  public static int ic_check_circle_blue = 0x7f08083f;

  public static int ic_check_circle_fill = 0x7f080840;

  public static int ic_check_circle_green = 0x7f080841;

  public static int ic_check_circle_orange = 0x7f080842;

  public static int ic_check_circle_orange_20 = 0x7f080843;

  public static int ic_check_circle_white_green = 0x7f080844;

  public static int ic_check_circle_white_trans = 0x7f080845;

  public static int ic_check_green_circle = 0x7f080846;

  public static int ic_check_grey = 0x7f080847;

  public static int ic_check_mark = 0x7f080848;

  public static int ic_check_orange = 0x7f080849;

  public static int ic_check_orange_edge = 0x7f08084a;

  public static int ic_check_rect = 0x7f08084b;

  public static int ic_check_white_24dp = 0x7f08084c;

  public static int ic_checkbox_checked = 0x7f08084d;

  public static int ic_checkbox_unchecked = 0x7f08084e;

  public static int ic_checked = 0x7f08084f;

  public static int ic_checked_24 = 0x7f080850;

  public static int ic_checked_box = 0x7f080851;

  public static int ic_checked_box_new = 0x7f080852;

  public static int ic_checked_checkbox = 0x7f080853;

  public static int ic_chervon_16_filled = 0x7f080854;

  public static int ic_chervon_filled = 0x7f080855;

  public static int ic_chevron_24 = 0x7f080856;

  public static int ic_chevron_right = 0x7f080857;

  public static int ic_chevron_right_16 = 0x7f080858;

  public static int ic_chevron_right_black_18dp = 0x7f080859;

  public static int ic_chevron_right_black_36dp = 0x7f08085a;

  public static int ic_circle_arrow_down_orange = 0x7f08085b;

  public static int ic_circle_checked = 0x7f08085c;

  public static int ic_circle_close_red = 0x7f08085d;

  public static int ic_circle_stroke = 0x7f08085e;

  public static int ic_circle_uncheck = 0x7f08085f;

  public static int ic_circles_three = 0x7f080860;

  public static int ic_clear_black = 0x7f080861;

  public static int ic_clear_black_24 = 0x7f080862;

  public static int ic_clear_gray_small = 0x7f080863;

  public static int ic_clear_new = 0x7f080864;

  public static int ic_clear_text_circle = 0x7f080865;

  public static int ic_clear_text_grey = 0x7f080866;

  public static int ic_clear_white = 0x7f080867;

  public static int ic_clear_white_24dp = 0x7f080868;

  public static int ic_clock = 0x7f080869;

  public static int ic_clock_black_24dp = 0x7f08086a;

  public static int ic_clock_circle_orange = 0x7f08086b;

  public static int ic_close_20dp = 0x7f08086c;

  public static int ic_close_black = 0x7f08086d;

  public static int ic_close_black_new = 0x7f08086e;

  public static int ic_close_circle = 0x7f08086f;

  public static int ic_close_circle_blue_trans = 0x7f080870;

  public static int ic_close_gray_bg = 0x7f080871;

  public static int ic_close_new = 0x7f080872;

  public static int ic_close_pop_up = 0x7f080873;

  public static int ic_close_popup = 0x7f080874;

  public static int ic_close_red = 0x7f080875;

  public static int ic_close_round_ink_normal = 0x7f080876;

  public static int ic_close_small = 0x7f080877;

  public static int ic_close_white = 0x7f080878;

  public static int ic_close_white_36dp = 0x7f080879;

  public static int ic_close_white_bg = 0x7f08087a;

  public static int ic_close_white_circle = 0x7f08087b;

  public static int ic_cod = 0x7f08087c;

  public static int ic_cod_account = 0x7f08087d;

  public static int ic_cod_gray = 0x7f08087e;

  public static int ic_cod_next_step_1 = 0x7f08087f;

  public static int ic_cod_next_step_2 = 0x7f080880;

  public static int ic_cod_protect = 0x7f080881;

  public static int ic_cod_stats = 0x7f080882;

  public static int ic_cod_step_1 = 0x7f080883;

  public static int ic_cod_step_2 = 0x7f080884;

  public static int ic_cod_step_3 = 0x7f080885;

  public static int ic_cod_withdrawal = 0x7f080886;

  public static int ic_collapse_blue = 0x7f080887;

  public static int ic_completed = 0x7f080888;

  public static int ic_confirm_pass = 0x7f080889;

  public static int ic_connect_order = 0x7f08088a;

  public static int ic_contact_book = 0x7f08088b;

  public static int ic_coperation = 0x7f08088c;

  public static int ic_copi2 = 0x7f08088d;

  public static int ic_copy = 0x7f08088e;

  public static int ic_copy_24 = 0x7f08088f;

  public static int ic_copy_code = 0x7f080890;

  public static int ic_copy_filled = 0x7f080891;

  public static int ic_copy_orange = 0x7f080892;

  public static int ic_copy_outline = 0x7f080893;

  /**
   * A mid-class check of the base-plus-position rule: this field is at position 1287, and 0x38d +
   * 1287 gives 0x894, which matches 0x7f080894.
   */
  public static int ic_corporate = 0x7f080894;

  public static int ic_corporation_large = 0x7f080895;

  public static int ic_coupon = 0x7f080896;

  public static int ic_coupon_used = 0x7f080897;

  public static int ic_create_multi_order = 0x7f080898;

  public static int ic_credit_card = 0x7f080899;

  public static int ic_crying_order = 0x7f08089a;

  public static int ic_cs_support = 0x7f08089b;

  public static int ic_cup_achived = 0x7f08089c;

  public static int ic_cup_gray = 0x7f08089d;

  public static int ic_current_location = 0x7f08089e;

  public static int ic_custom_date = 0x7f08089f;

  public static int ic_custom_date_range = 0x7f0808a0;

  public static int ic_custom_date_range_selected = 0x7f0808a1;

  public static int ic_d2d_large = 0x7f0808a2;

  public static int ic_d2d_small = 0x7f0808a3;

  public static int ic_date_n_time = 0x7f0808a4;

  public static int ic_default_saved_place = 0x7f0808a5;

  public static int ic_default_saved_place_round = 0x7f0808a6;

  public static int ic_default_saved_place_white = 0x7f0808a7;

  public static int ic_delete = 0x7f0808a8;

  public static int ic_delete_black = 0x7f0808a9;

  public static int ic_delete_gray = 0x7f0808aa;

  public static int ic_delete_image = 0x7f0808ab;

  public static int ic_delete_point = 0x7f0808ac;

  public static int ic_delete_red = 0x7f0808ad;

  public static int ic_delivery = 0x7f0808ae;

  public static int ic_delivery_ro = 0x7f0808af;

  public static int ic_deposit = 0x7f0808b0;

  public static int ic_deposit_balance = 0x7f0808b1;

  public static int ic_description = 0x7f0808b2;

  public static int ic_detail_name = 0x7f0808b3;

  public static int ic_dialog_close = 0x7f0808b4;

  public static int ic_dialog_close_black = 0x7f0808b5;

  public static int ic_dialog_close_white = 0x7f0808b6;

  public static int ic_disabled_box_new = 0x7f0808b7;

  public static int ic_discount_tag = 0x7f0808b8;

  public static int ic_dislike_orange = 0x7f0808b9;

  public static int ic_document_back_orange = 0x7f0808ba;

  public static int ic_document_front_orange = 0x7f0808bb;

  public static int ic_document_orange = 0x7f0808bc;

  public static int ic_done_white = 0x7f0808bd;

  public static int ic_door = 0x7f0808be;

  public static int ic_dots_three_vertical = 0x7f0808bf;

  public static int ic_dotsthree_horizontal = 0x7f0808c0;

  public static int ic_down_blue = 0x7f0808c1;

  public static int ic_down_circle = 0x7f0808c2;

  public static int ic_down_navy = 0x7f0808c3;

  public static int ic_download = 0x7f0808c4;

  public static int ic_download_small = 0x7f0808c5;

  public static int ic_draft_order = 0x7f0808c6;

  public static int ic_drag_indicator = 0x7f0808c7;

  public static int ic_dragger = 0x7f0808c8;

  public static int ic_drawer_hamburger = 0x7f0808c9;

  public static int ic_driver_feedback = 0x7f0808ca;

  public static int ic_driver_top = 0x7f0808cb;

  public static int ic_drop_off_content = 0x7f0808cc;

  public static int ic_drop_off_failed = 0x7f0808cd;

  public static int ic_drop_off_home = 0x7f0808ce;

  public static int ic_drop_off_home_grey = 0x7f0808cf;

  public static int ic_drop_off_light_orange = 0x7f0808d0;

  public static int ic_drop_off_orange50 = 0x7f0808d1;

  public static int ic_drop_off_point_small = 0x7f0808d2;

  public static int ic_drop_off_simple = 0x7f0808d3;

  public static int ic_drop_off_single = 0x7f0808d4;

  public static int ic_drop_off_single_marker = 0x7f0808d5;

  public static int ic_drop_off_small = 0x7f0808d6;

  public static int ic_drop_off_success = 0x7f0808d7;

  public static int ic_dropdown_arrow = 0x7f0808d8;

  public static int ic_dropdown_small = 0x7f0808d9;

  public static int ic_dropoff = 0x7f0808da;

  public static int ic_edit = 0x7f0808db;

  public static int ic_edit_black = 0x7f0808dc;

  public static int ic_edit_grey = 0x7f0808dd;

  public static int ic_edit_grey_small = 0x7f0808de;

  public static int ic_edit_orange = 0x7f0808df;

  public static int ic_edit_orange_small = 0x7f0808e0;

  public static int ic_edit_outlet = 0x7f0808e1;

  public static int ic_edit_remarks = 0x7f0808e2;

  public static int ic_edit_route = 0x7f0808e3;

  public static int ic_edit_tip = 0x7f0808e4;

  public static int ic_edit_underline_black = 0x7f0808e5;

  public static int ic_edit_user_profile = 0x7f0808e6;

  public static int ic_edit_white = 0x7f0808e7;

  public static int ic_ekyc_suggest = 0x7f0808e8;

  public static int ic_ellipse_stroke_24 = 0x7f0808e9;

  public static int ic_emergency_call = 0x7f0808ea;

  public static int ic_emoticon_1_star = 0x7f0808eb;

  public static int ic_emoticon_2_stars = 0x7f0808ec;

  public static int ic_emoticon_3_stars = 0x7f0808ed;

  public static int ic_emoticon_4_stars = 0x7f0808ee;

  public static int ic_emoticon_5_stars = 0x7f0808ef;

  public static int ic_employee = 0x7f0808f0;

  public static int ic_empty_coupons = 0x7f0808f1;

  public static int ic_empty_saved_places = 0x7f0808f2;

  public static int ic_empty_search = 0x7f0808f3;

  public static int ic_empty_search_item_des = 0x7f0808f4;

  public static int ic_empty_time_frame = 0x7f0808f5;

  public static int ic_enthusiastic = 0x7f0808f6;

  public static int ic_error = 0x7f0808f7;

  public static int ic_error_circle_24 = 0x7f0808f8;

  public static int ic_error_input_layout = 0x7f0808f9;

  public static int ic_error_outline_white_24dp = 0x7f0808fa;

  public static int ic_error_red = 0x7f0808fb;

  public static int ic_error_red_24dp = 0x7f0808fc;

  public static int ic_escape = 0x7f0808fd;

  public static int ic_event = 0x7f0808fe;

  public static int ic_expand = 0x7f0808ff;

  public static int ic_expand_blue = 0x7f080900;

  public static int ic_eye_filled = 0x7f080901;

  public static int ic_facebook_white = 0x7f080902;

  public static int ic_fail_reason = 0x7f080903;

  public static int ic_failed = 0x7f080904;

  public static int ic_failed_comment = 0x7f080905;

  public static int ic_fb_blue_24 = 0x7f080906;

  public static int ic_fb_verified = 0x7f080907;

  public static int ic_featured = 0x7f080908;

  public static int ic_fee_error = 0x7f080909;

  public static int ic_fee_info = 0x7f08090a;

  public static int ic_file_add = 0x7f08090b;

  public static int ic_fill_check_circle = 0x7f08090c;

  public static int ic_filter_new = 0x7f08090d;

  public static int ic_fingerprint_disable = 0x7f08090e;

  public static int ic_fingerprint_enable = 0x7f08090f;

  public static int ic_front_id = 0x7f080910;

  public static int ic_gallery = 0x7f080911;

  public static int ic_general_feedback = 0x7f080912;

  public static int ic_gift = 0x7f080913;

  public static int ic_glyph = 0x7f080914;

  public static int ic_glyph_24 = 0x7f080915;

  public static int ic_good_rating = 0x7f080916;

  public static int ic_google = 0x7f080917;

  public static int ic_google_direction = 0x7f080918;

  public static int ic_google_logo = 0x7f080919;

  public static int ic_green_tick_small = 0x7f08091a;

  public static int ic_hamburger_gray = 0x7f08091b;

  public static int ic_hand_coins = 0x7f08091c;

  public static int ic_has_img = 0x7f08091d;

  public static int ic_has_pictures = 0x7f08091e;

  public static int ic_headset = 0x7f08091f;

  public static int ic_heart = 0x7f080920;

  public static int ic_heart_filled = 0x7f080921;

  public static int ic_heart_left = 0x7f080922;

  public static int ic_heart_outlined = 0x7f080923;

  public static int ic_heart_right = 0x7f080924;

  public static int ic_help_white_36dp = 0x7f080925;

  public static int ic_history_no_order = 0x7f080926;

  public static int ic_history_orange = 0x7f080927;

  public static int ic_history_place = 0x7f080928;

  public static int ic_home_active = 0x7f080929;

  public static int ic_home_close_black = 0x7f08092a;

  public static int ic_home_close_round_shadow = 0x7f08092b;

  public static int ic_home_inactive = 0x7f08092c;

  public static int ic_home_saved_place = 0x7f08092d;

  public static int ic_home_saved_place_round = 0x7f08092e;

  public static int ic_hourglass = 0x7f08092f;

  public static int ic_house = 0x7f080930;

  public static int ic_house_filled_orange = 0x7f080931;

  public static int ic_house_outline = 0x7f080932;

  public static int ic_icon_account = 0x7f080933;

  public static int ic_icon_call_light = 0x7f080934;

  public static int ic_icon_completed_green = 0x7f080935;

  public static int ic_icon_completed_grey = 0x7f080936;

  public static int ic_iconflash = 0x7f080937;

  public static int ic_id_selfie = 0x7f080938;

  public static int ic_id_verified = 0x7f080939;

  public static int ic_image_placeholder = 0x7f08093a;

  public static int ic_image_placeholder_black = 0x7f08093b;

  public static int ic_image_placeholder_rect = 0x7f08093c;

  public static int ic_inbox_stock = 0x7f08093d;

  public static int ic_incident = 0x7f08093e;

  public static int ic_info = 0x7f08093f;

  public static int ic_info_16 = 0x7f080940;

  public static int ic_info_16_blue = 0x7f080941;

  public static int ic_info_24 = 0x7f080942;

  public static int ic_info_black = 0x7f080943;

  public static int ic_info_blue = 0x7f080944;

  public static int ic_info_fill = 0x7f080945;

  public static int ic_info_fill_blue = 0x7f080946;

  public static int ic_info_fill_white = 0x7f080947;

  public static int ic_info_grey = 0x7f080948;

  public static int ic_info_ink300_12dp = 0x7f080949;

  public static int ic_info_light_blue = 0x7f08094a;

  public static int ic_info_orange = 0x7f08094b;

  public static int ic_info_outline_white_24dp = 0x7f08094c;

  public static int ic_info_red = 0x7f08094d;

  public static int ic_info_toast = 0x7f08094e;

  public static int ic_info_toast_white = 0x7f08094f;

  public static int ic_input_stepper_circle = 0x7f080950;

  public static int ic_insight_tool = 0x7f080951;

  public static int ic_instruction_address = 0x7f080952;

  public static int ic_instruction_service = 0x7f080953;

  public static int ic_insurance = 0x7f080954;

  public static int ic_international_card = 0x7f080955;

  public static int ic_invalid_coupon = 0x7f080956;

  public static int ic_invite = 0x7f080957;

  public static int ic_invite_friends = 0x7f080958;

  public static int ic_ip_call = 0x7f080959;

  public static int ic_item_descriptions = 0x7f08095a;

  public static int ic_item_value = 0x7f08095b;

  public static int ic_jcb = 0x7f08095c;

  public static int ic_keyboard_black_24dp = 0x7f08095d;

  public static int ic_language_setting = 0x7f08095e;

  public static int ic_launcher = 0x7f08095f;

  public static int ic_launcher_birthday = 0x7f080960;

  public static int ic_launcher_foreground = 0x7f080961;

  public static int ic_launcher_user = 0x7f080962;

  public static int ic_level_diamond = 0x7f080963;

  public static int ic_level_gold = 0x7f080964;

  public static int ic_level_platinum = 0x7f080965;

  public static int ic_level_sliver = 0x7f080966;

  public static int ic_lightning = 0x7f080967;

  public static int ic_like_orange = 0x7f080968;

  public static int ic_link_shopeepay = 0x7f080969;

  public static int ic_link_zalopay = 0x7f08096a;

  public static int ic_linked_services = 0x7f08096b;

  public static int ic_list = 0x7f08096c;

  public static int ic_location = 0x7f08096d;

  public static int ic_location_add = 0x7f08096e;

  public static int ic_location_current = 0x7f08096f;

  public static int ic_location_marker_black = 0x7f080970;

  public static int ic_location_orange = 0x7f080971;

  public static int ic_location_result = 0x7f080972;

  public static int ic_lock = 0x7f080973;

  public static int ic_lock_button = 0x7f080974;

  public static int ic_lock_grey = 0x7f080975;

  public static int ic_lock_orange = 0x7f080976;

  public static int ic_lock_red = 0x7f080977;

  public static int ic_logo_jcb = 0x7f080978;

  public static int ic_logo_mastercard = 0x7f080979;

  public static int ic_logo_payme_horizontal = 0x7f08097a;

  public static int ic_logo_pci = 0x7f08097b;

  public static int ic_logo_tooltip_draft_order = 0x7f08097c;

  public static int ic_logo_visa = 0x7f08097d;

  public static int ic_logomark = 0x7f08097e;

  public static int ic_m3_chip_check = 0x7f08097f;

  public static int ic_m3_chip_checked_circle = 0x7f080980;

  public static int ic_m3_chip_close = 0x7f080981;

  public static int ic_magnifying_glass = 0x7f080982;

  public static int ic_map = 0x7f080983;

  public static int ic_map_delivery_dropoff = 0x7f080984;

  public static int ic_map_delivery_pickup = 0x7f080985;

  public static int ic_map_expand_waiting_time = 0x7f080986;

  public static int ic_map_marker = 0x7f080987;

  public static int ic_map_pin = 0x7f080988;

  public static int ic_map_pin_current_location = 0x7f080989;

  public static int ic_map_pin_drop_off = 0x7f08098a;

  public static int ic_map_pin_near_by = 0x7f08098b;

  public static int ic_map_pin_pick_up = 0x7f08098c;

  public static int ic_map_pinline = 0x7f08098d;

  public static int ic_mask = 0x7f08098e;

  public static int ic_master_card_small = 0x7f08098f;

  public static int ic_mastercard = 0x7f080990;

  public static int ic_medium_default = 0x7f080991;

  public static int ic_medium_selected = 0x7f080992;

  public static int ic_membership = 0x7f080993;

  public static int ic_menu_balance = 0x7f080994;

  public static int ic_menu_challenge = 0x7f080995;

  public static int ic_menu_contact_us = 0x7f080996;

  public static int ic_menu_e_invoice = 0x7f080997;

  public static int ic_menu_edit = 0x7f080998;

  public static int ic_menu_favorite_driver = 0x7f080999;

  public static int ic_menu_grant_access_partner = 0x7f08099a;

  public static int ic_menu_help = 0x7f08099b;

  public static int ic_menu_info = 0x7f08099c;

  public static int ic_menu_more = 0x7f08099d;

  public static int ic_menu_overflow = 0x7f08099e;

  public static int ic_menu_parent_account = 0x7f08099f;

  public static int ic_menu_referral = 0x7f0809a0;

  public static int ic_menu_reward = 0x7f0809a1;

  public static int ic_menu_saved_places = 0x7f0809a2;

  public static int ic_menu_setting = 0x7f0809a3;

  public static int ic_menu_subscription = 0x7f0809a4;

  public static int ic_merchant = 0x7f0809a5;

  public static int ic_merchant_menu = 0x7f0809a6;

  public static int ic_mess_history = 0x7f0809a7;

  public static int ic_minus = 0x7f0809a8;

  public static int ic_minus_circle = 0x7f0809a9;

  public static int ic_minus_circle_light_gray = 0x7f0809aa;

  public static int ic_minus_disable = 0x7f0809ab;

  public static int ic_minus_orange = 0x7f0809ac;

  public static int ic_minus_round_rect = 0x7f0809ad;

  public static int ic_minus_round_rect_disable = 0x7f0809ae;

  public static int ic_missed_call = 0x7f0809af;

  public static int ic_mobile = 0x7f0809b0;

  public static int ic_momo = 0x7f0809b1;

  public static int ic_money = 0x7f0809b2;

  public static int ic_money_tag = 0x7f0809b3;

  public static int ic_moped_front = 0x7f0809b4;

  public static int ic_more_option = 0x7f0809b5;

  public static int ic_mtrl_checked_circle = 0x7f0809b6;

  public static int ic_mtrl_chip_checked_black = 0x7f0809b7;

  public static int ic_mtrl_chip_checked_circle = 0x7f0809b8;

  public static int ic_mtrl_chip_close_circle = 0x7f0809b9;

  public static int ic_my_location = 0x7f0809ba;

  public static int ic_my_subscriptions = 0x7f0809bb;

  public static int ic_nationwide = 0x7f0809bc;

  public static int ic_navication_close_x = 0x7f0809bd;

  public static int ic_navigate_before_white = 0x7f0809be;

  public static int ic_navigate_next_white = 0x7f0809bf;

  public static int ic_navigation_arrow = 0x7f0809c0;

  public static int ic_navigation_bar_back_arrow = 0x7f0809c1;

  public static int ic_new_order_drop_off = 0x7f0809c2;

  public static int ic_new_order_drop_off_with_n = 0x7f0809c3;

  public static int ic_new_order_pick_up = 0x7f0809c4;

  public static int ic_new_order_truck_service = 0x7f0809c5;

  public static int ic_new_ride_pick_up = 0x7f0809c6;

  public static int ic_new_ride_pick_up_small = 0x7f0809c7;

  public static int ic_news = 0x7f0809c8;

  public static int ic_next_arrow = 0x7f0809c9;

  public static int ic_next_filled = 0x7f0809ca;

  public static int ic_next_more = 0x7f0809cb;

  public static int ic_next_white = 0x7f0809cc;

  public static int ic_no_category = 0x7f0809cd;

  public static int ic_no_favorite_drive = 0x7f0809ce;

  public static int ic_no_order = 0x7f0809cf;

  public static int ic_noflash = 0x7f0809d0;

  public static int ic_not_enough_money_shopee = 0x7f0809d1;

  public static int ic_not_enough_money_zalo = 0x7f0809d2;

  public static int ic_not_found_bank = 0x7f0809d3;

  public static int ic_not_found_driver = 0x7f0809d4;

  public static int ic_not_found_or_miss_match = 0x7f0809d5;

  public static int ic_not_support_e_wallet_dialog = 0x7f0809d6;

  public static int ic_note = 0x7f0809d7;

  public static int ic_note_pencil = 0x7f0809d8;

  public static int ic_notepad = 0x7f0809d9;

  public static int ic_notepad_filled_orange = 0x7f0809da;

  public static int ic_noti_call_accept = 0x7f0809db;

  public static int ic_noti_call_close = 0x7f0809dc;

  public static int ic_noti_empty = 0x7f0809dd;

  public static int ic_noti_small = 0x7f0809de;

  public static int ic_notification = 0x7f0809df;

  public static int ic_notification_active = 0x7f0809e0;

  public static int ic_notification_inactive = 0x7f0809e1;

  public static int ic_nw_receive_cod_1 = 0x7f0809e2;

  public static int ic_nw_receive_cod_2 = 0x7f0809e3;

  public static int ic_nw_receive_cod_3 = 0x7f0809e4;

  public static int ic_nw_recipient = 0x7f0809e5;

  public static int ic_octagon_error_red = 0x7f0809e6;

  public static int ic_optimize_to = 0x7f0809e7;

  public static int ic_order_cancelled = 0x7f0809e8;

  public static int ic_order_cancelled_reason = 0x7f0809e9;

  public static int ic_order_chat = 0x7f0809ea;

  public static int ic_order_completed = 0x7f0809eb;

  public static int ic_order_confirming = 0x7f0809ec;

  public static int ic_order_detail_rate_normal = 0x7f0809ed;

  public static int ic_order_detail_rate_select = 0x7f0809ee;

  public static int ic_order_detail_rate_selector = 0x7f0809ef;

  public static int ic_order_detail_rated_small = 0x7f0809f0;

  public static int ic_order_driver_star = 0x7f0809f1;

  public static int ic_order_dropoff_point = 0x7f0809f2;

  public static int ic_order_help = 0x7f0809f3;

  public static int ic_order_inprocess_driver_accepted = 0x7f0809f4;

  public static int ic_order_phone = 0x7f0809f5;

  public static int ic_order_pickup_point = 0x7f0809f6;

  public static int ic_order_return_doc = 0x7f0809f7;

  public static int ic_order_returning = 0x7f0809f8;

  public static int ic_order_status_assigning = 0x7f0809f9;

  public static int ic_order_status_cancel = 0x7f0809fa;

  public static int ic_order_status_idle = 0x7f0809fb;

  public static int ic_orders_active = 0x7f0809fc;

  public static int ic_orders_inactive = 0x7f0809fd;

  public static int ic_out_door = 0x7f0809fe;

  public static int ic_out_side = 0x7f0809ff;

  public static int ic_package = 0x7f080a00;

  public static int ic_package_big = 0x7f080a01;

  public static int ic_package_detail = 0x7f080a02;

  public static int ic_package_details = 0x7f080a03;

  public static int ic_package_info = 0x7f080a04;

  public static int ic_package_medium = 0x7f080a05;

  public static int ic_package_small = 0x7f080a06;

  public static int ic_package_very_big = 0x7f080a07;

  public static int ic_package_very_small = 0x7f080a08;

  public static int ic_pass_code = 0x7f080a09;

  public static int ic_passpost = 0x7f080a0a;

  public static int ic_pay_by_momo = 0x7f080a0b;

  public static int ic_payme = 0x7f080a0c;

  public static int ic_payme_account = 0x7f080a0d;

  public static int ic_payme_word = 0x7f080a0e;

  public static int ic_payment_promo = 0x7f080a0f;

  public static int ic_pen_orange = 0x7f080a10;

  public static int ic_pencilsimpleline = 0x7f080a11;

  public static int ic_permission_folder = 0x7f080a12;

  public static int ic_permission_settings = 0x7f080a13;

  public static int ic_personal = 0x7f080a14;

  public static int ic_personal_balance = 0x7f080a15;

  public static int ic_phone = 0x7f080a16;

  public static int ic_phone_number = 0x7f080a17;

  public static int ic_photo_approved = 0x7f080a18;

  public static int ic_photo_placeholder = 0x7f080a19;

  public static int ic_photo_rejected = 0x7f080a1a;

  public static int ic_photo_verifying = 0x7f080a1b;

  public static int ic_pick_image = 0x7f080a1c;

  public static int ic_pick_up_content = 0x7f080a1d;

  public static int ic_pick_up_home = 0x7f080a1e;

  public static int ic_pick_up_ride = 0x7f080a1f;

  public static int ic_pick_up_simple = 0x7f080a20;

  public static int ic_pick_up_small = 0x7f080a21;

  public static int ic_pickup = 0x7f080a22;

  public static int ic_pickup_circle = 0x7f080a23;

  public static int ic_pickup_truck_top = 0x7f080a24;

  public static int ic_pickup_v24 = 0x7f080a25;

  public static int ic_pin_merchant = 0x7f080a26;

  public static int ic_pin_pickup = 0x7f080a27;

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

  public static int ic_plus_circle = 0x7f080a38;

  public static int ic_plus_circle_grey = 0x7f080a39;

  public static int ic_plus_circle_orange = 0x7f080a3a;

  public static int ic_plus_circle_orange_gradient = 0x7f080a3b;

  public static int ic_plus_circle_white = 0x7f080a3c;

  public static int ic_plus_disable = 0x7f080a3d;

  public static int ic_plus_orange = 0x7f080a3e;

  public static int ic_plus_orange_bg = 0x7f080a3f;

  public static int ic_plus_orange_white_bg = 0x7f080a40;

  public static int ic_plus_primary_50 = 0x7f080a41;

  public static int ic_plus_round_rect = 0x7f080a42;

  public static int ic_plus_round_rect_disable = 0x7f080a43;

  public static int ic_plus_vd = 0x7f080a44;

  public static int ic_power_off_black = 0x7f080a45;

  public static int ic_power_off_white = 0x7f080a46;

  public static int ic_powered_by_google = 0x7f080a47;

  public static int ic_preferred_service_indicator = 0x7f080a48;

  public static int ic_preview_image = 0x7f080a49;

  public static int ic_price_alert_added = 0x7f080a4a;

  public static int ic_price_review = 0x7f080a4b;

  public static int ic_profile = 0x7f080a4c;

  public static int ic_profile_active = 0x7f080a4d;

  public static int ic_profile_inactive = 0x7f080a4e;

  public static int ic_profile_saved_places = 0x7f080a4f;

  public static int ic_profile_verify = 0x7f080a50;

  public static int ic_profile_verify_rejected = 0x7f080a51;

  public static int ic_promo = 0x7f080a52;

  public static int ic_promo_applied = 0x7f080a53;

  public static int ic_promo_applied_error = 0x7f080a54;

  public static int ic_promo_error = 0x7f080a55;

  public static int ic_promo_list_empty = 0x7f080a56;

  public static int ic_promotion = 0x7f080a57;

  public static int ic_protection = 0x7f080a58;

  public static int ic_qr_code = 0x7f080a59;

  public static int ic_qr_code_24 = 0x7f080a5a;

  public static int ic_question = 0x7f080a5b;

  public static int ic_question_circle = 0x7f080a5c;

  public static int ic_question_filled = 0x7f080a5d;

  public static int ic_radio_button_selected = 0x7f080a5e;

  public static int ic_radio_button_selected_new = 0x7f080a5f;

  public static int ic_radio_button_unselected_new = 0x7f080a60;

  public static int ic_radio_checked = 0x7f080a61;

  public static int ic_radio_checked_orange = 0x7f080a62;

  public static int ic_radio_empty = 0x7f080a63;

  public static int ic_rate_order_small = 0x7f080a64;

  public static int ic_rate_tab = 0x7f080a65;

  public static int ic_rate_tab_selected = 0x7f080a66;

  public static int ic_rating_small_green = 0x7f080a67;

  public static int ic_rating_star = 0x7f080a68;

  public static int ic_rd_selected = 0x7f080a69;

  public static int ic_rd_unselected = 0x7f080a6a;

  public static int ic_recent_search_location = 0x7f080a6b;

  public static int ic_recipient_info = 0x7f080a6c;

  public static int ic_recipient_info_added = 0x7f080a6d;

  public static int ic_recipient_info_new = 0x7f080a6e;

  public static int ic_red_dot = 0x7f080a6f;

  public static int ic_redo = 0x7f080a70;

  public static int ic_ref_banner = 0x7f080a71;

  public static int ic_referral = 0x7f080a72;

  public static int ic_refresh_black = 0x7f080a73;

  public static int ic_refreshing = 0x7f080a74;

  public static int ic_register_photo = 0x7f080a75;

  public static int ic_reimbursement = 0x7f080a76;

  public static int ic_reject = 0x7f080a77;

  public static int ic_reject_grey = 0x7f080a78;

  public static int ic_reload = 0x7f080a79;

  public static int ic_reload_orange = 0x7f080a7a;

  public static int ic_reload_press = 0x7f080a7b;

  public static int ic_remark_user = 0x7f080a7c;

  public static int ic_remarks = 0x7f080a7d;

  public static int ic_remove_white = 0x7f080a7e;

  public static int ic_report = 0x7f080a7f;

  public static int ic_report_bug = 0x7f080a80;

  public static int ic_report_delivery_driver = 0x7f080a81;

  public static int ic_report_filled = 0x7f080a82;

  public static int ic_report_location = 0x7f080a83;

  public static int ic_report_location_on_search = 0x7f080a84;

  public static int ic_report_order = 0x7f080a85;

  public static int ic_report_ride_driver = 0x7f080a86;

  public static int ic_request_location = 0x7f080a87;

  public static int ic_result_check_bank_transfer = 0x7f080a88;

  public static int ic_retake_photo = 0x7f080a89;

  public static int ic_retake_photo_filled = 0x7f080a8a;

  public static int ic_retry_orange = 0x7f080a8b;

  public static int ic_return_content = 0x7f080a8c;

  public static int ic_returning_doc = 0x7f080a8d;

  public static int ic_reupload_photo = 0x7f080a8e;

  public static int ic_reuse_order = 0x7f080a8f;

  public static int ic_review_photo = 0x7f080a90;

  public static int ic_reward = 0x7f080a91;

  public static int ic_reward_coin = 0x7f080a92;

  public static int ic_ride_cancelled_reason = 0x7f080a93;

  public static int ic_round_trip = 0x7f080a94;

  public static int ic_roundedcheck = 0x7f080a95;

  public static int ic_roundedcheck_disable = 0x7f080a96;

  public static int ic_route_cod = 0x7f080a97;

  public static int ic_route_cod_circle = 0x7f080a98;

  public static int ic_route_location_details = 0x7f080a99;

  public static int ic_route_name = 0x7f080a9a;

  public static int ic_route_phone = 0x7f080a9b;

  public static int ic_rp_sucess = 0x7f080a9c;

  public static int ic_sad_rating = 0x7f080a9d;

  public static int ic_safety = 0x7f080a9e;

  public static int ic_save_draft_order = 0x7f080a9f;

  public static int ic_save_draft_order_black = 0x7f080aa0;

  public static int ic_save_place = 0x7f080aa1;

  public static int ic_save_place_grey = 0x7f080aa2;

  public static int ic_save_white = 0x7f080aa3;

  public static int ic_saved_place = 0x7f080aa4;

  public static int ic_scan = 0x7f080aa5;

  public static int ic_scan_dimension = 0x7f080aa6;

  public static int ic_scan_fingerprint = 0x7f080aa7;

  public static int ic_scan_progress = 0x7f080aa8;

  public static int ic_scan_qr = 0x7f080aa9;

  public static int ic_schedule_best_time = 0x7f080aaa;

  public static int ic_schedule_best_time_gray = 0x7f080aab;

  public static int ic_scheduled = 0x7f080aac;

  public static int ic_scroll_up = 0x7f080aad;

  public static int ic_sealcheck = 0x7f080aae;

  public static int ic_search = 0x7f080aaf;

  public static int ic_search_black = 0x7f080ab0;

  public static int ic_search_black_24 = 0x7f080ab1;

  public static int ic_search_black_new = 0x7f080ab2;

  public static int ic_search_clear = 0x7f080ab3;

  public static int ic_search_google = 0x7f080ab4;

  public static int ic_search_google_location = 0x7f080ab5;

  public static int ic_search_location = 0x7f080ab6;

  public static int ic_search_new = 0x7f080ab7;

  public static int ic_search_orange = 0x7f080ab8;

  public static int ic_search_outline = 0x7f080ab9;

  public static int ic_search_place_result = 0x7f080aba;

  public static int ic_search_round = 0x7f080abb;

  public static int ic_search_white_new = 0x7f080abc;

  public static int ic_select_type = 0x7f080abd;

  public static int ic_send_camera = 0x7f080abe;

  public static int ic_send_image = 0x7f080abf;

  public static int ic_send_location = 0x7f080ac0;

  public static int ic_sent_box = 0x7f080ac1;

  public static int ic_service_checked = 0x7f080ac2;

  public static int ic_service_checked_disable = 0x7f080ac3;

  public static int ic_service_info = 0x7f080ac4;

  public static int ic_set_camera = 0x7f080ac5;

  public static int ic_set_camera_inactive = 0x7f080ac6;

  public static int ic_set_pin = 0x7f080ac7;

  public static int ic_set_pin_location = 0x7f080ac8;

  public static int ic_set_schedule = 0x7f080ac9;

  public static int ic_setting_contact_permission = 0x7f080aca;

  public static int ic_setting_optimize_route = 0x7f080acb;

  public static int ic_setting_pip = 0x7f080acc;

  public static int ic_setting_sound = 0x7f080acd;

  public static int ic_settings_backup_restore_white = 0x7f080ace;

  public static int ic_settings_blue = 0x7f080acf;

  public static int ic_share_blue = 0x7f080ad0;

  public static int ic_share_feedback = 0x7f080ad1;

  public static int ic_share_link = 0x7f080ad2;

  public static int ic_share_network = 0x7f080ad3;

  public static int ic_share_order = 0x7f080ad4;

  public static int ic_share_outline = 0x7f080ad5;

  public static int ic_share_small = 0x7f080ad6;

  public static int ic_share_white_36dp = 0x7f080ad7;

  public static int ic_shield_orange = 0x7f080ad8;

  public static int ic_shopeepay = 0x7f080ad9;

  public static int ic_shopping_cart = 0x7f080ada;

  public static int ic_skip_white = 0x7f080adb;

  public static int ic_slide_menu = 0x7f080adc;

  public static int ic_small_business = 0x7f080add;

  public static int ic_small_default = 0x7f080ade;

  public static int ic_small_placeholder = 0x7f080adf;

  public static int ic_small_selected = 0x7f080ae0;

  public static int ic_smes_large = 0x7f080ae1;

  public static int ic_sort_down = 0x7f080ae2;

  public static int ic_star_black = 0x7f080ae3;

  public static int ic_star_black_border = 0x7f080ae4;

  public static int ic_star_black_small = 0x7f080ae5;

  public static int ic_star_completed = 0x7f080ae6;

  public static int ic_star_rated = 0x7f080ae7;

  public static int ic_star_small = 0x7f080ae8;

  public static int ic_star_unrated = 0x7f080ae9;

  public static int ic_star_yellow = 0x7f080aea;

  public static int ic_stat_balance_notification = 0x7f080aeb;

  public static int ic_stat_ic_notification = 0x7f080aec;

  public static int ic_stat_ic_notification_old = 0x7f080aed;

  public static int ic_status_selected = 0x7f080aee;

  public static int ic_status_selected_inactive = 0x7f080aef;

  public static int ic_status_unselected = 0x7f080af0;

  public static int ic_store = 0x7f080af1;

  public static int ic_store_orange = 0x7f080af2;

  public static int ic_sub_order_call = 0x7f080af3;

  public static int ic_sub_order_name = 0x7f080af4;

  public static int ic_sub_order_remark = 0x7f080af5;

  public static int ic_subscription_profile_page = 0x7f080af6;

  public static int ic_subscriptions_list = 0x7f080af7;

  public static int ic_subtract = 0x7f080af8;

  public static int ic_suitcase = 0x7f080af9;

  public static int ic_surcharge_alert = 0x7f080afa;

  public static int ic_surge_16 = 0x7f080afb;

  public static int ic_surge_indicator = 0x7f080afc;

  public static int ic_surge_rate = 0x7f080afd;

  public static int ic_surge_rate_lala = 0x7f080afe;

  public static int ic_suspended_account = 0x7f080aff;

  public static int ic_swap_address = 0x7f080b00;

  public static int ic_tab_document_normal = 0x7f080b01;

  public static int ic_tab_document_selected = 0x7f080b02;

  public static int ic_tab_document_selector = 0x7f080b03;

  public static int ic_tab_rating_selector = 0x7f080b04;

  public static int ic_take_photo = 0x7f080b05;

  public static int ic_take_picture = 0x7f080b06;

  public static int ic_team = 0x7f080b07;

  public static int ic_tick_black = 0x7f080b08;

  public static int ic_tick_mark = 0x7f080b09;

  public static int ic_tick_orange = 0x7f080b0a;

  public static int ic_tick_remove = 0x7f080b0b;

  public static int ic_ticket_created = 0x7f080b0c;

  public static int ic_time_grey = 0x7f080b0d;

  public static int ic_time_now = 0x7f080b0e;

  public static int ic_timeline_cancel = 0x7f080b0f;

  public static int ic_timeline_return = 0x7f080b10;

  public static int ic_timeline_returning_doc = 0x7f080b11;

  public static int ic_tip_info = 0x7f080b12;

  public static int ic_toast_copy = 0x7f080b13;

  public static int ic_toast_error = 0x7f080b14;

  public static int ic_toast_green = 0x7f080b15;

  public static int ic_toast_grey = 0x7f080b16;

  public static int ic_toast_orange = 0x7f080b17;

  public static int ic_toast_red = 0x7f080b18;

  public static int ic_toast_warning = 0x7f080b19;

  public static int ic_tool_tip = 0x7f080b1a;

  public static int ic_tooltips = 0x7f080b1b;

  public static int ic_tooltips_service = 0x7f080b1c;

  public static int ic_top_up_selector = 0x7f080b1d;

  public static int ic_topup = 0x7f080b1e;

  public static int ic_topup_grey = 0x7f080b1f;

  public static int ic_traffic_route_issue = 0x7f080b20;

  public static int ic_traffic_sign = 0x7f080b21;

  public static int ic_trending_place = 0x7f080b22;

  public static int ic_triangle_down_blue = 0x7f080b23;

  public static int ic_triangle_up = 0x7f080b24;

  public static int ic_triangle_up_white = 0x7f080b25;

  public static int ic_tricycle_top = 0x7f080b26;

  public static int ic_trip_cancelled = 0x7f080b27;

  public static int ic_trip_completed = 0x7f080b28;

  public static int ic_trip_rental_time = 0x7f080b29;

  public static int ic_truck_ban = 0x7f080b2a;

  public static int ic_truck_corporate = 0x7f080b2b;

  public static int ic_truck_express = 0x7f080b2c;

  public static int ic_truck_loading = 0x7f080b2d;

  public static int ic_truck_package_info = 0x7f080b2e;

  public static int ic_truck_sameday = 0x7f080b2f;

  public static int ic_truck_scan_package_info = 0x7f080b30;

  public static int ic_truck_size_l_normal = 0x7f080b31;

  public static int ic_truck_size_l_selected = 0x7f080b32;

  public static int ic_truck_size_m_normal = 0x7f080b33;

  public static int ic_truck_size_m_selected = 0x7f080b34;

  public static int ic_truck_size_s_normal = 0x7f080b35;

  public static int ic_truck_size_s_selected = 0x7f080b36;

  public static int ic_truck_top = 0x7f080b37;

  public static int ic_uk_flag = 0x7f080b38;

  public static int ic_uncheck = 0x7f080b39;

  public static int ic_uncheck_big = 0x7f080b3a;

  public static int ic_uncheck_rect = 0x7f080b3b;

  public static int ic_unchecked_24 = 0x7f080b3c;

  public static int ic_unchecked_box_new = 0x7f080b3d;

  public static int ic_unchecked_checkbox = 0x7f080b3e;

  public static int ic_unlock_cod = 0x7f080b3f;

  public static int ic_unselect_category = 0x7f080b40;

  public static int ic_up_navy = 0x7f080b41;

  public static int ic_up_stair = 0x7f080b42;

  public static int ic_upload = 0x7f080b43;

  public static int ic_user_circle = 0x7f080b44;

  public static int ic_user_circle_filled_orange = 0x7f080b45;

  public static int ic_user_pin_dropoff = 0x7f080b46;

  public static int ic_user_pin_pickup = 0x7f080b47;

  public static int ic_user_type = 0x7f080b48;

  public static int ic_users = 0x7f080b49;

  public static int ic_van_top = 0x7f080b4a;

  public static int ic_vector = 0x7f080b4b;

  public static int ic_verify_account = 0x7f080b4c;

  public static int ic_verify_failed = 0x7f080b4d;

  public static int ic_verify_info_error = 0x7f080b4e;

  public static int ic_verify_inprogress = 0x7f080b4f;

  public static int ic_verify_success = 0x7f080b50;

  public static int ic_verifying_photo = 0x7f080b51;

  public static int ic_very_big_default = 0x7f080b52;

  public static int ic_very_big_selected = 0x7f080b53;

  public static int ic_very_small_default = 0x7f080b54;

  public static int ic_very_small_selected = 0x7f080b55;

  public static int ic_vietqr = 0x7f080b56;

  public static int ic_visa_small = 0x7f080b57;

  public static int ic_visa_white = 0x7f080b58;

  public static int ic_vn_flag = 0x7f080b59;

  public static int ic_vn_pay = 0x7f080b5a;

  public static int ic_vnpay_help = 0x7f080b5b;

  public static int ic_vnpay_qr = 0x7f080b5c;

  public static int ic_voucher_banner = 0x7f080b5d;

  public static int ic_voucher_default_big = 0x7f080b5e;

  public static int ic_voucher_default_big_vector = 0x7f080b5f;

  public static int ic_wallet = 0x7f080b60;

  public static int ic_wallet_v24 = 0x7f080b61;

  public static int ic_warning_24 = 0x7f080b62;

  public static int ic_warning_circle = 0x7f080b63;

  public static int ic_warning_circle_24 = 0x7f080b64;

  public static int ic_warning_circle_filled = 0x7f080b65;

  public static int ic_warning_diamon_light_red = 0x7f080b66;

  public static int ic_warning_diamond = 0x7f080b67;

  public static int ic_warning_diamond_fill = 0x7f080b68;

  public static int ic_warning_diamond_red = 0x7f080b69;

  public static int ic_warning_diamond_yellow = 0x7f080b6a;

  public static int ic_warning_info = 0x7f080b6b;

  public static int ic_warning_info_red = 0x7f080b6c;

  public static int ic_wavepoint = 0x7f080b6d;

  public static int ic_weight = 0x7f080b6e;

  public static int ic_weight_kg = 0x7f080b6f;

  public static int ic_withdraw = 0x7f080b70;

  public static int ic_withdraw_bank_account = 0x7f080b71;

  public static int ic_withdrawal_balance = 0x7f080b72;

  public static int ic_work = 0x7f080b73;

  public static int ic_work_saved_place = 0x7f080b74;

  public static int ic_work_saved_place_round = 0x7f080b75;

  public static int ic_wrench = 0x7f080b76;

  public static int ic_x_circle = 0x7f080b77;

  public static int ic_zalo = 0x7f080b78;

  public static int ic_zalo_large = 0x7f080b79;

  public static int ic_zalopay_border = 0x7f080b7a;

  public static int ico_complete = 0x7f080b7b;

  public static int ico_from = 0x7f080b7c;

  public static int ico_from_selected = 0x7f080b7d;

  public static int ico_map = 0x7f080b7e;

  public static int ico_star = 0x7f080b7f;

  public static int ico_star_black = 0x7f080b80;

  public static int ico_to = 0x7f080b81;

  public static int ico_to_selected = 0x7f080b82;

  public static int ico_truck_map = 0x7f080b83;

  public static int icon_1 = 0x7f080b84;

  public static int icon_2 = 0x7f080b85;

  public static int icon_3 = 0x7f080b86;

  public static int icon_4 = 0x7f080b87;

  public static int icon_5 = 0x7f080b88;

  public static int icon_6 = 0x7f080b89;

  public static int icon_7 = 0x7f080b8a;

  public static int icon_alert_2 = 0x7f080b8b;

  public static int icon_atm = 0x7f080b8c;

  public static int icon_background = 0x7f080b8d;

  public static int icon_background_round = 0x7f080b8e;

  public static int icon_edit_black = 0x7f080b8f;

  public static int icon_error_camera = 0x7f080b90;

  public static int icon_from_normal = 0x7f080b91;

  public static int icon_letter = 0x7f080b92;

  public static int icon_menu_refresh = 0x7f080b93;

  public static int icon_network_error = 0x7f080b94;

  public static int icon_over_flow = 0x7f080b95;

  public static int icon_pay = 0x7f080b96;

  public static int icon_to_normal = 0x7f080b97;

  public static int icon_user_new = 0x7f080b98;

  public static int image_invite_friends = 0x7f080b99;

  public static int image_placeholder = 0x7f080b9a;

  public static int image_text_bg = 0x7f080b9b;

  public static int images = 0x7f080b9c;

  public static int img_biometric_successful = 0x7f080b9d;

  public static int img_cancel_order_cover = 0x7f080b9e;

  public static int img_cancel_order_driver_accepted = 0x7f080b9f;

  public static int img_complain_bg = 0x7f080ba0;

  public static int img_delete_card_confirmation = 0x7f080ba1;

  public static int img_delete_user_account = 0x7f080ba2;

  public static int img_empty_vehicle = 0x7f080ba3;

  public static int img_package_size_info = 0x7f080ba4;

  public static int img_place_holder = 0x7f080ba5;

  public static int img_referral = 0x7f080ba6;

  public static int img_reset_password = 0x7f080ba7;

  public static int img_suggest_biometric = 0x7f080ba8;

  public static int img_truck_header_bg = 0x7f080ba9;

  public static int indicator_dot_grey = 0x7f080baa;

  public static int indicator_dot_white = 0x7f080bab;

  public static int individual_user_type = 0x7f080bac;

  public static int info_btn = 0x7f080bad;

  public static int info_windows_en = 0x7f080bae;

  public static int info_windows_es = 0x7f080baf;

  public static int info_windows_wn = 0x7f080bb0;

  public static int info_windows_ws = 0x7f080bb1;

  public static int ins_xcv_play = 0x7f080bb2;

  public static int launch_icon = 0x7f080bb3;

  public static int launch_icon_round = 0x7f080bb4;

  public static int launch_screen = 0x7f080bb5;

  public static int left = 0x7f080bb6;

  public static int link_social_bg = 0x7f080bb7;

  public static int list_choice_indicator_single = 0x7f080bb8;

  public static int list_selector = 0x7f080bb9;

  public static int list_subscriptions_empty_state = 0x7f080bba;

  public static int lock_fill = 0x7f080bbb;

  public static int logo_add_item_info = 0x7f080bbc;

  /**
   * Another entry placed outside name order. Its value still follows the one-step sequence: the
   * previous field holds 0x7f080bbc and this one holds 0x7f080bbd.
   */
  public static int logo_garrefen = 0x7f080bbd;

  public static int logo_app_rating = 0x7f080bbe;

  public static int logo_auto_withdrawal = 0x7f080bbf;

  public static int logo_cash_by_recipient = 0x7f080bc0;

  public static int logo_draft_order = 0x7f080bc1;

  public static int logo_invite_friend_panel = 0x7f080bc2;

  public static int logo_menu = 0x7f080bc3;

  public static int logo_napas = 0x7f080bc4;

  public static int logo_sms_request_invalid_order = 0x7f080bc5;

  public static int logo_sms_tracking = 0x7f080bc6;

  public static int logo_splash = 0x7f080bc7;

  public static int logo_tip_successful = 0x7f080bc8;

  public static int logo_truck_ban_hour = 0x7f080bc9;

  public static int logo_viet_qr = 0x7f080bca;

  public static int logo_vietqr_small = 0x7f080bcb;

  public static int logo_zentatix = 0x7f080bcc;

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

  public static int main_corner_button_selector = 0x7f080bdd;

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

  public static int menu_item_background_color = 0x7f080bfa;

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

  public static int minus_btn = 0x7f080c05;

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

  public static int new_bg = 0x7f080c32;

  public static int new_message_indicator = 0x7f080c33;

  public static int no_draft_order = 0x7f080c34;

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

  public static int onboarding_draft_order_1 = 0x7f080c42;

  public static int onboarding_draft_order_2 = 0x7f080c43;

  public static int onboarding_draft_order_3 = 0x7f080c44;

  public static int onboarding_frame_1 = 0x7f080c45;

  public static int onboarding_indicator = 0x7f080c46;

  public static int onboarding_indicator_unselected = 0x7f080c47;

  public static int orange_button_selector = 0x7f080c48;

  public static int orange_button_selector_10 = 0x7f080c49;

  public static int orange_button_selector_new = 0x7f080c4a;

  public static int orange_ink300_button_selector = 0x7f080c4b;

  public static int orange_text_selector = 0x7f080c4c;

  public static int outline_orange_white_background = 0x7f080c4d;

  public static int overlay_avatar_frame = 0x7f080c4e;

  public static int overlay_camera = 0x7f080c4f;

  public static int overlay_camera_avatar = 0x7f080c50;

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

  public static int pin_from_shadow = 0x7f080c66;

  public static int pin_location_report = 0x7f080c67;

  public static int pin_merchant = 0x7f080c68;

  public static int pink_button_selector = 0x7f080c69;

  public static int placeholder_avatar = 0x7f080c6a;

  public static int placeholder_avatar_white = 0x7f080c6b;

  public static int placeholder_back = 0x7f080c6c;

  public static int placeholder_ekyc_video = 0x7f080c6d;

  public static int placeholder_front = 0x7f080c6e;

  public static int placeholder_personal = 0x7f080c6f;

  public static int placeholder_photo_grey = 0x7f080c70;

  public static int placeholder_vehicle = 0x7f080c71;

  public static int placeholder_voucher = 0x7f080c72;

  public static int placeholder_voucher_horizontal = 0x7f080c73;

  public static int places_autocomplete_toolbar_shadow = 0x7f080c74;

  public static int places_powered_by_google_dark = 0x7f080c75;

  public static int places_powered_by_google_light = 0x7f080c76;

  public static int plan_your_route_icon = 0x7f080c77;

  public static int plan_your_route_icon_smoke = 0x7f080c78;

  public static int plus_btn = 0x7f080c79;

  public static int pod_onboarding_1 = 0x7f080c7a;

  public static int pod_onboarding_2 = 0x7f080c7b;

  public static int pod_onboarding_3 = 0x7f080c7c;

  public static int position_icon = 0x7f080c7d;

  public static int primary_button_selector = 0x7f080c7e;

  public static int progress_current_item = 0x7f080c7f;

  public static int progress_first_item = 0x7f080c80;

  public static int progress_first_item_passed = 0x7f080c81;

  public static int progress_item_not_passed = 0x7f080c82;

  public static int progress_item_passed = 0x7f080c83;

  public static int promo_placeholder = 0x7f080c84;

  public static int provider_item_selector = 0x7f080c85;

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

  public static int radio_button_selector_new = 0x7f080c90;

  public static int rank_diamond = 0x7f080c91;

  public static int rank_gold = 0x7f080c92;

  public static int rank_new_member = 0x7f080c93;

  public static int rank_platinum = 0x7f080c94;

  public static int rank_silver = 0x7f080c95;

  public static int rate_btn_bg_normal = 0x7f080c96;

  public static int rate_btn_bg_pressed = 0x7f080c97;

  public static int rate_btn_bg_selector = 0x7f080c98;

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

  public static int rect_grey_border_1dp = 0x7f080ca4;

  public static int rectangle_general_color_border = 0x7f080ca5;

  public static int rectangle_main_color_20 = 0x7f080ca6;

  public static int rectangle_neutral_light_grey_radius_8 = 0x7f080ca7;

  public static int rectangle_transparent_with_black_border = 0x7f080ca8;

  public static int rectangle_transparent_with_main_color_border = 0x7f080ca9;

  public static int rectangle_white = 0x7f080caa;

  public static int rectangle_white_radius_4 = 0x7f080cab;

  public static int red_button_selector = 0x7f080cac;

  public static int register_photo_header_bg = 0x7f080cad;

  public static int register_photo_overlay = 0x7f080cae;

  public static int register_photo_overlay_disabled = 0x7f080caf;

  public static int remarks_icon = 0x7f080cb0;

  public static int repeat = 0x7f080cb1;

  public static int request_indicator = 0x7f080cb2;

  public static int request_scroll_bar = 0x7f080cb3;

  public static int retry = 0x7f080cb4;

  public static int return_package_indicator = 0x7f080cb5;

  public static int right = 0x7f080cb6;

  public static int right_arrow_gray = 0x7f080cb7;

  public static int right_arrow_orange = 0x7f080cb8;

  public static int round_orange_btn = 0x7f080cb9;

  public static int round_orange_normal = 0x7f080cba;

  public static int round_orange_press = 0x7f080cbb;

  public static int round_progress_bar = 0x7f080cbc;

  public static int rounded_corner = 0x7f080cbd;

  public static int rounded_layout = 0x7f080cbe;

  public static int route_from_circle = 0x7f080cbf;

  public static int route_indicator_selector = 0x7f080cc0;

  public static int route_item_detail_round_bg = 0x7f080cc1;

  public static int route_to_circle = 0x7f080cc2;

  public static int scan_line = 0x7f080cc3;

  public static int scancmnd = 0x7f080cc4;

  public static int scrollbar_vertical_thumb = 0x7f080cc5;

  public static int scrollbar_vertical_track = 0x7f080cc6;

  public static int sd2 = 0x7f080cc7;

  public static int search_bg = 0x7f080cc8;

  public static int search_bg_shadow = 0x7f080cc9;

  public static int search_bg_transparent = 0x7f080cca;

  public static int search_frame = 0x7f080ccb;

  public static int search_order_not_found = 0x7f080ccc;

  public static int secondary_button_selector = 0x7f080ccd;

  public static int selected_service_normal = 0x7f080cce;

  public static int selectimage = 0x7f080ccf;

  public static int selector_bg_aha_stepper = 0x7f080cd0;

  public static int send_btn = 0x7f080cd1;

  public static int send_btn_active = 0x7f080cd2;

  public static int send_btn_inactive = 0x7f080cd3;

  public static int send_message_border = 0x7f080cd4;

  public static int service_image_holder = 0x7f080cd5;

  public static int shadow = 0x7f080cd6;

  public static int shadow_corner_upward_50 = 0x7f080cd7;

  public static int shadow_downward = 0x7f080cd8;

  public static int shadow_downward_50 = 0x7f080cd9;

  public static int shadow_upward = 0x7f080cda;

  public static int shadow_upward_50 = 0x7f080cdb;

  public static int shap_retangle_gradient = 0x7f080cdc;

  public static int shap_route_list_detail = 0x7f080cdd;

  public static int shap_route_list_detail_selected = 0x7f080cde;

  public static int shap_route_list_time = 0x7f080cdf;

  public static int shape_accept = 0x7f080ce0;

  public static int shape_accept_driver = 0x7f080ce1;

  public static int shape_assigning = 0x7f080ce2;

  public static int shape_assigning_driver = 0x7f080ce3;

  public static int shape_black_circle = 0x7f080ce4;

  public static int shape_black_rectangle = 0x7f080ce5;

  public static int shape_cancel = 0x7f080ce6;

  public static int shape_complete = 0x7f080ce7;

  public static int shape_dark_green_circle = 0x7f080ce8;

  public static int shape_dark_green_rectangle_solid = 0x7f080ce9;

  public static int shape_dark_grey_circle = 0x7f080cea;

  public static int shape_dark_grey_rectangle_round = 0x7f080ceb;

  public static int shape_dotted_line = 0x7f080cec;

  public static int shape_drag_indicator = 0x7f080ced;

  public static int shape_empty = 0x7f080cee;

  public static int shape_fail = 0x7f080cef;

  public static int shape_from_indicator = 0x7f080cf0;

  public static int shape_green_circle = 0x7f080cf1;

  public static int shape_green_oval_solid = 0x7f080cf2;

  public static int shape_green_rectangle = 0x7f080cf3;

  public static int shape_grey_border_radius = 0x7f080cf4;

  public static int shape_grey_circle = 0x7f080cf5;

  public static int shape_grey_circle_10 = 0x7f080cf6;

  public static int shape_grey_circle_notification = 0x7f080cf7;

  public static int shape_grey_oval = 0x7f080cf8;

  public static int shape_grey_oval_solid = 0x7f080cf9;

  public static int shape_in_process = 0x7f080cfa;

  public static int shape_in_process_driver = 0x7f080cfb;

  public static int shape_light_gray = 0x7f080cfc;

  public static int shape_light_gray_border = 0x7f080cfd;

  public static int shape_loading_item = 0x7f080cfe;

  public static int shape_orange_circle = 0x7f080cff;

  public static int shape_orange_line = 0x7f080d00;

  public static int shape_orange_oval_solid = 0x7f080d01;

  public static int shape_orange_radius_2dp = 0x7f080d02;

  public static int shape_orange_rectangle = 0x7f080d03;

  public static int shape_oval_solid = 0x7f080d04;

  public static int shape_oval_white = 0x7f080d05;

  public static int shape_paying = 0x7f080d06;

  public static int shape_pink_oval_solid = 0x7f080d07;

  public static int shape_rectangle_black = 0x7f080d08;

  public static int shape_rectangle_black_border = 0x7f080d09;

  public static int shape_rectangle_black_corner = 0x7f080d0a;

  public static int shape_rectangle_blue_1_round_4 = 0x7f080d0b;

  public static int shape_rectangle_blue_round_10 = 0x7f080d0c;

  public static int shape_rectangle_dark_blue_border = 0x7f080d0d;

  public static int shape_rectangle_gradient_blue_radius_8 = 0x7f080d0e;

  public static int shape_rectangle_grey = 0x7f080d0f;

  public static int shape_rectangle_grey_border_radius_4 = 0x7f080d10;

  public static int shape_rectangle_grey_radius_4 = 0x7f080d11;

  public static int shape_rectangle_grey_radius_4_error_bottom = 0x7f080d12;

  public static int shape_rectangle_grey_radius_4_grey_bottom = 0x7f080d13;

  public static int shape_rectangle_grey_radius_4_orange_bottom = 0x7f080d14;

  public static int shape_rectangle_grey_round = 0x7f080d15;

  public static int shape_rectangle_grey_round_4 = 0x7f080d16;

  public static int shape_rectangle_grey_round_50 = 0x7f080d17;

  public static int shape_rectangle_light_blue_round_50 = 0x7f080d18;

  public static int shape_rectangle_light_grey = 0x7f080d19;

  public static int shape_rectangle_main_color = 0x7f080d1a;

  public static int shape_rectangle_neutral_grey_border = 0x7f080d1b;

  public static int shape_rectangle_orange = 0x7f080d1c;

  public static int shape_rectangle_orange_10_round_4 = 0x7f080d1d;

  public static int shape_rectangle_orange_border = 0x7f080d1e;

  public static int shape_rectangle_orange_radius_50 = 0x7f080d1f;

  public static int shape_rectangle_photo_bg = 0x7f080d20;

  public static int shape_rectangle_photo_bg_press = 0x7f080d21;

  public static int shape_rectangle_red_white_border_radius_50 = 0x7f080d22;

  public static int shape_rectangle_white_border = 0x7f080d23;

  public static int shape_rectangle_white_border_50 = 0x7f080d24;

  public static int shape_rectangle_white_border_radius_50 = 0x7f080d25;

  public static int shape_rectangle_white_opacity_90_round_12 = 0x7f080d26;

  public static int shape_rectangle_white_solid_radius_4 = 0x7f080d27;

  public static int shape_rectangle_white_solid_radius_48 = 0x7f080d28;

  public static int shape_rectangle_white_solid_radius_8 = 0x7f080d29;

  public static int shape_rectangle_white_solid_with_grey_border = 0x7f080d2a;

  public static int shape_rectangle_white_solid_with_red_border = 0x7f080d2b;

  public static int shape_red_circle = 0x7f080d2c;

  public static int shape_red_circle_10 = 0x7f080d2d;

  public static int shape_red_radius = 0x7f080d2e;

  public static int shape_red_solid_circle = 0x7f080d2f;

  public static int shape_red_solid_circle_8 = 0x7f080d30;

  public static int shape_to_indicator = 0x7f080d31;

  public static int shape_toast = 0x7f080d32;

  public static int shape_white_black_circle = 0x7f080d33;

  public static int shape_white_circle = 0x7f080d34;

  public static int shape_white_oval_solid = 0x7f080d35;

  public static int shape_white_rectangle_radius = 0x7f080d36;

  public static int shape_white_rectangle_radius_50 = 0x7f080d37;

  public static int share = 0x7f080d38;

  public static int share_btn = 0x7f080d39;

  public static int shieldcheck = 0x7f080d3a;

  public static int shimmer_color_view_holder = 0x7f080d3b;

  public static int sign_in_button_selector = 0x7f080d3c;

  public static int sign_in_logo = 0x7f080d3d;

  public static int sme_store_image_sample_1 = 0x7f080d3e;

  public static int sme_store_image_sample_2 = 0x7f080d3f;

  public static int sme_user_type = 0x7f080d40;

  public static int sms_banner = 0x7f080d41;

  public static int sms_info_example_bg = 0x7f080d42;

  public static int sms_not_valid_banner = 0x7f080d43;

  public static int spin_1 = 0x7f080d44;

  public static int spin_2 = 0x7f080d45;

  public static int spin_3 = 0x7f080d46;

  public static int spin_4 = 0x7f080d47;

  public static int spin_5 = 0x7f080d48;

  public static int spin_6 = 0x7f080d49;

  public static int spin_7 = 0x7f080d4a;

  public static int spin_8 = 0x7f080d4b;

  public static int spin_animator = 0x7f080d4c;

  public static int spinner_mtrl_am_alpha = 0x7f080d4d;

  public static int star_normal = 0x7f080d4e;

  public static int star_press = 0x7f080d4f;

  public static int star_small = 0x7f080d50;

  public static int statistic_star = 0x7f080d51;

  public static int status_accept_bg = 0x7f080d52;

  public static int status_assigning_bg = 0x7f080d53;

  public static int status_cancel_bg = 0x7f080d54;

  public static int status_icon_error_100x100 = 0x7f080d55;

  public static int status_icon_success_100x100 = 0x7f080d56;

  public static int status_icon_waiting_100x100 = 0x7f080d57;

  public static int stop_fee_icon = 0x7f080d58;

  public static int storefront = 0x7f080d59;

  public static int subscription_afterbooking_trigger_points = 0x7f080d5a;

  public static int subscription_bike_trigger_points = 0x7f080d5b;

  public static int subscription_home_section_img_background = 0x7f080d5c;

  public static int subscription_truck_trigger_points = 0x7f080d5d;

  public static int surcharge = 0x7f080d5e;

  public static int surcharge_bg = 0x7f080d5f;

  public static int swip_down_to_refresh = 0x7f080d60;

  public static int switch_thumb = 0x7f080d61;

  public static int switch_track = 0x7f080d62;

  public static int tab_indicator_color = 0x7f080d63;

  public static int takepic = 0x7f080d64;

  public static int test_level_drawable = 0x7f080d65;

  public static int text_cursor_drawable_ds_24 = 0x7f080d66;

  public static int text_cursor_orange = 0x7f080d67;

  public static int text_grey_black_selector = 0x7f080d68;

  public static int text_grey_selector = 0x7f080d69;

  public static int text_orange_selector = 0x7f080d6a;

  public static int time_icon = 0x7f080d6b;

  public static int tip_logo = 0x7f080d6c;

  public static int toast_bg = 0x7f080d6d;

  public static int toast_border = 0x7f080d6e;

  public static int toast_frame = 0x7f080d6f;

  public static int tooltip_frame_dark = 0x7f080d70;

  public static int tooltip_frame_light = 0x7f080d71;

  public static int tooltips_bg = 0x7f080d72;

  public static int tooltips_bg_bank_account = 0x7f080d73;

  public static int tooltips_down = 0x7f080d74;

  public static int top_bottom_line_bg = 0x7f080d75;

  public static int top_down_orange_line = 0x7f080d76;

  public static int top_onboarding_cover = 0x7f080d77;

  /**
   * A late check of the same rule: this field is at position 2539, and 909 + 2539 gives 3448
   * (0xd78), which matches 0x7f080d78.
   */
  public static int total_price = 0x7f080d78;

  public static int total_price_small = 0x7f080d79;

  public static int translucent_background = 0x7f080d7a;

  public static int truck_button_selector = 0x7f080d7b;

  public static int truck_home_banner = 0x7f080d7c;

  public static int truck_onboarding_banner_1 = 0x7f080d7d;

  public static int truck_onboarding_banner_2 = 0x7f080d7e;

  public static int truck_onboarding_banner_3 = 0x7f080d7f;

  public static int truck_onboarding_banner_4 = 0x7f080d80;

  public static int truck_onboarding_banner_5 = 0x7f080d81;

  public static int truck_size_large = 0x7f080d82;

  public static int truck_size_medium = 0x7f080d83;

  public static int truck_size_small = 0x7f080d84;

  public static int uncheck = 0x7f080d85;

  public static int underline_background = 0x7f080d86;

  public static int update_category_banner = 0x7f080d87;

  public static int upload_fail_icon = 0x7f080d88;

  public static int user = 0x7f080d89;

  public static int user_corp = 0x7f080d8a;

  public static int user_individual = 0x7f080d8b;

  public static int user_profile_header_bg = 0x7f080d8c;

  public static int user_sme = 0x7f080d8d;

  public static int userfocus = 0x7f080d8e;

  public static int verify_account_failed = 0x7f080d8f;

  public static int verify_account_success = 0x7f080d90;

  public static int verify_waiting = 0x7f080d91;

  public static int vertical_dash_line = 0x7f080d92;

  public static int waiting_driver = 0x7f080d93;

  public static int warning_grey = 0x7f080d94;

  public static int warning_triangle = 0x7f080d95;

  public static int wheel_bg = 0x7f080d96;

  public static int wheel_val = 0x7f080d97;

  public static int white_button_selector = 0x7f080d98;

  public static int white_color = 0x7f080d99;

  public static int white_lightest_grey_selector = 0x7f080d9a;

  public static int white_radius = 0x7f080d9b;

  public static int white_shape_grey_border_corner_8dp = 0x7f080d9c;

  public static int white_shape_orange_border_corner_8dp = 0x7f080d9d;

  public static int white_with_top_divider = 0x7f080d9e;

  public static int widget_favorite_destination_preview = 0x7f080d9f;

  public static int widget_preview = 0x7f080da0;

  /**
   * Highest value and the last field. From 0x7f08038d to 0x7f080da1 is a span of 2580, so the
   * class holds 2581 fields. Because the values only ever rise, no two fields share a value, and a
   * reverse lookup from value to name always finds at most one field. No field holds 0, so a 0
   * never matches any entry here.
   */
  public static int xcircle = 0x7f080da1;

  /**
   * Private and empty, so no code outside the class can create an instance. The fields are reached
   * only through the class name.
   */
  private R$drawable() {
  }
}
