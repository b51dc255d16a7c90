/*
 * Maps string resource names to integer ids that Android's resource APIs, such as
 * Context.getString or Resources.getString, turn into localized text at run time. Every value
 * shown shares the prefix 0x7f14, so all the fields point into one resource type. The ids rise in
 * the same order as the field names sort. Callers only read these fields and pass the ints to the
 * resource system. The class holds no other state and needs no calls in any order.
 */
package vn.elsatra.sdk;

/**
 * Holds only static fields. It is declared final and its sole constructor is private, so it has no
 * instances or subclasses. Every use looks like a plain static field read whose int is handed to a
 * resource lookup. An id that the packaged resources do not contain makes Resources.getString
 * throw Resources.NotFoundException rather than return null.
 */
public final class R$string {
  /**
   * The fields are static but not final. javac therefore does not inline their values into
   * callers, and each read fetches the field at run time. For the same reason no field here can
   * serve as a case label in a switch, so code that branches on an id must compare with if/else or
   * equals. Any assignment to a field changes the id that every later reader sees.
   */
  public static int C_TK = 0x7f140003;

  /**
   * Shows that neighbouring fields are not always neighbouring ids. STK is C_TK plus one
   * (0x7f140003 + 1 = 0x7f140004), but the next field jumps to 0x7f14000a. Code must take each id
   * from its own field and never work one out from another.
   */
  public static int STK = 0x7f140004;

  /**
   * Uppercase letters come before lowercase ones in ASCII order. That is why C_TK and STK sit
   * ahead of this first lowercase name, and their ids (0x7f140003, 0x7f140004) are below this one
   * (0x7f14000a). The same order holds down to the last field.
   */
  public static int abc_action_bar_home_description = 0x7f14000a;

  public static int abc_action_bar_up_description = 0x7f14000b;

  public static int abc_action_menu_overflow_description = 0x7f14000c;

  public static int abc_action_mode_done = 0x7f14000d;

  public static int abc_activity_chooser_view_see_all = 0x7f14000e;

  public static int abc_activitychooserview_choose_application = 0x7f14000f;

  public static int abc_capital_off = 0x7f140010;

  public static int abc_capital_on = 0x7f140011;

  public static int abc_menu_alt_shortcut_label = 0x7f140012;

  public static int abc_menu_ctrl_shortcut_label = 0x7f140013;

  public static int abc_menu_delete_shortcut_label = 0x7f140014;

  public static int abc_menu_enter_shortcut_label = 0x7f140015;

  public static int abc_menu_function_shortcut_label = 0x7f140016;

  public static int abc_menu_meta_shortcut_label = 0x7f140017;

  public static int abc_menu_shift_shortcut_label = 0x7f140018;

  public static int abc_menu_space_shortcut_label = 0x7f140019;

  public static int abc_menu_sym_shortcut_label = 0x7f14001a;

  public static int abc_prepend_shortcut_label = 0x7f14001b;

  public static int abc_search_hint = 0x7f14001c;

  public static int abc_searchview_description_clear = 0x7f14001d;

  public static int abc_searchview_description_query = 0x7f14001e;

  public static int abc_searchview_description_search = 0x7f14001f;

  public static int abc_searchview_description_submit = 0x7f140020;

  public static int abc_searchview_description_voice = 0x7f140021;

  public static int abc_shareactionprovider_share_with = 0x7f140022;

  public static int abc_shareactionprovider_share_with_application = 0x7f140023;

  public static int abc_toolbar_collapse_description = 0x7f140024;

  /**
   * The step from abc_toolbar_collapse_description (0x7f140024) to this field is 0x7f14002f -
   * 0x7f140024 = 11, not 1. Because of such gaps, an id cannot be used as an index into an array
   * of these fields, and subtracting the first id gives no count.
   */
  public static int account_holder = 0x7f14002f;

  public static int account_not_activated = 0x7f140035;

  public static int account_not_logged_in = 0x7f140037;

  public static int account_number = 0x7f140038;

  public static int account_unknown = 0x7f140040;

  public static int active_now = 0x7f140057;

  public static int affiliate_account = 0x7f1400bd;

  public static int allow = 0x7f1400cc;

  public static int amount = 0x7f1400de;

  public static int amount_payment = 0x7f1400df;

  public static int app_name = 0x7f1400ec;

  public static int app_version = 0x7f1400ee;

  public static int appbar_scrolling_view_behavior = 0x7f1400f0;

  public static int backside = 0x7f140117;

  public static int balance_in_wallet_is_insufficient = 0x7f14011b;

  public static int bottom_sheet_behavior = 0x7f14015b;

  /**
   * This marker field is followed by the cameraview_filter_ run. That run is contiguous: 22 fields
   * from 0x7f140184 up to 0x7f140199, and 0x199 - 0x184 + 1 = 22. A loop stepping by one over this
   * range would hit each filter id, but only because of these exact values. Naming the fields one
   * by one does not depend on them.
   */
  public static int cameraview_default_autofocus_marker = 0x7f140183;

  public static int cameraview_filter_autofix = 0x7f140184;

  public static int cameraview_filter_black_and_white = 0x7f140185;

  public static int cameraview_filter_brightness = 0x7f140186;

  public static int cameraview_filter_contrast = 0x7f140187;

  public static int cameraview_filter_cross_process = 0x7f140188;

  public static int cameraview_filter_documentary = 0x7f140189;

  public static int cameraview_filter_duotone = 0x7f14018a;

  public static int cameraview_filter_fill_light = 0x7f14018b;

  public static int cameraview_filter_gamma = 0x7f14018c;

  public static int cameraview_filter_grain = 0x7f14018d;

  public static int cameraview_filter_grayscale = 0x7f14018e;

  public static int cameraview_filter_hue = 0x7f14018f;

  public static int cameraview_filter_invert_colors = 0x7f140190;

  public static int cameraview_filter_lomoish = 0x7f140191;

  public static int cameraview_filter_none = 0x7f140192;

  public static int cameraview_filter_posterize = 0x7f140193;

  public static int cameraview_filter_saturation = 0x7f140194;

  public static int cameraview_filter_sepia = 0x7f140195;

  public static int cameraview_filter_sharpness = 0x7f140196;

  public static int cameraview_filter_temperature = 0x7f140197;

  public static int cameraview_filter_tint = 0x7f140198;

  public static int cameraview_filter_vignette = 0x7f140199;

  /**
   * After the cameraview_ block the ids jump from 0x7f140199 to 0x7f1401c1, another gap of 0x28.
   * Lookups stay correct only because each caller names its field directly.
   */
  public static int cancel_the_transaction = 0x7f1401c1;

  public static int cannot_open_file_chooser = 0x7f1401d6;

  public static int card_number = 0x7f1401e0;

  public static int card_scanner_hint = 0x7f1401e1;

  public static int card_scanner_hint2 = 0x7f1401e2;

  public static int card_scanning = 0x7f1401e3;

  public static int change = 0x7f1401f2;

  public static int character_counter_content_description = 0x7f140206;

  public static int character_counter_overflowed_content_description = 0x7f140207;

  public static int character_counter_pattern = 0x7f140208;

  public static int check_bank_transfer = 0x7f14021e;

  public static int checking = 0x7f140224;

  public static int citizen_identity = 0x7f14023c;

  public static int clear_text_end_icon_content_description = 0x7f140241;

  public static int close = 0x7f140242;

  /**
   * The common_google_play_services_ names run without a hole from 0x7f140282 to 0x7f140290, and
   * the three common_ fields after them carry on at 0x7f140291 to 0x7f140293. Sorting by name
   * keeps the whole common_ prefix together, so these 18 ids form one unbroken block.
   */
  public static int common_google_play_services_enable_button = 0x7f140282;

  public static int common_google_play_services_enable_text = 0x7f140283;

  public static int common_google_play_services_enable_title = 0x7f140284;

  public static int common_google_play_services_install_button = 0x7f140285;

  public static int common_google_play_services_install_text = 0x7f140286;

  public static int common_google_play_services_install_title = 0x7f140287;

  public static int common_google_play_services_notification_channel_name = 0x7f140288;

  public static int common_google_play_services_notification_ticker = 0x7f140289;

  public static int common_google_play_services_unknown_issue = 0x7f14028a;

  public static int common_google_play_services_unsupported_text = 0x7f14028b;

  public static int common_google_play_services_update_button = 0x7f14028c;

  public static int common_google_play_services_update_text = 0x7f14028d;

  public static int common_google_play_services_update_title = 0x7f14028e;

  public static int common_google_play_services_updating_text = 0x7f14028f;

  public static int common_google_play_services_wear_update_text = 0x7f140290;

  public static int common_open_on_phone = 0x7f140291;

  public static int common_signin_button_text = 0x7f140292;

  public static int common_signin_button_text_long = 0x7f140293;

  /**
   * confirm sorts before confirm_image_take_pictures_identify because a name that is a prefix of
   * another comes first. Its id is the smaller one as well (0x7f1402ca against 0x7f1402d5).
   */
  public static int confirm = 0x7f1402ca;

  public static int confirm_image_take_pictures_identify = 0x7f1402d5;

  public static int confirm_image_take_video_identify = 0x7f1402d6;

  public static int confirm_otp = 0x7f1402da;

  public static int confirm_pass = 0x7f1402db;

  public static int confirm_passport = 0x7f1402dc;

  public static int confirm_payment = 0x7f1402de;

  public static int confirm_payment_2 = 0x7f1402df;

  public static int confirm_take_face = 0x7f1402e3;

  public static int confirm_take_photography = 0x7f1402e4;

  public static int confirm_take_video = 0x7f1402e5;

  public static int confirm_transfer = 0x7f1402e9;

  public static int content = 0x7f1402fa;

  public static int copied = 0x7f140303;

  public static int copied_to_clipboard = 0x7f140304;

  public static int credit_wallet = 0x7f140319;

  public static int cvv = 0x7f14032a;

  public static int define_zxingandroidembedded = 0x7f140343;

  public static int deposit_now = 0x7f140372;

  public static int description_active_now = 0x7f14037b;

  public static int description_deposit_now = 0x7f14037c;

  public static int description_kyc_now = 0x7f14037d;

  public static int do_not_use_copies_of_identification_documents = 0x7f1403c6;

  public static int domestic_atm_card = 0x7f1403cd;

  public static int done = 0x7f1403cf;

  public static int download_failed_viet_qr = 0x7f1403d7;

  public static int download_succeeded_viet_qr = 0x7f1403d8;

  public static int download_viet_qr = 0x7f1403d9;

  /**
   * enter_the_OTP_code (0x7f140483) comes before enter_the_cardholder_full_name (0x7f140484)
   * because 'O' (0x4f) sorts below 'c' (0x63). Mixed case in a name moves its place in the order
   * and its id.
   */
  public static int enter_number_card = 0x7f14047c;

  public static int enter_the_OTP_code = 0x7f140483;

  public static int enter_the_cardholder_full_name = 0x7f140484;

  public static int enter_the_number_card_on_the_front_of_the_card = 0x7f140486;

  public static int error_icon_content_description = 0x7f140491;

  public static int error_manual_bank = 0x7f140493;

  public static int exposed_dropdown_menu_content_description = 0x7f1404f2;

  public static int fab_transformation_scrim_behavior = 0x7f1404f5;

  public static int fab_transformation_sheet_behavior = 0x7f1404f6;

  public static int fee = 0x7f140517;

  public static int file_browser = 0x7f140520;

  public static int forgot_password = 0x7f14053d;

  public static int free = 0x7f14054d;

  public static int front = 0x7f140553;

  public static int function_can_only_manipulate_production = 0x7f14055b;

  public static int go_to_the_account_information_below = 0x7f140575;

  public static int grant_permission_access_camera = 0x7f140581;

  public static int grant_permission_access_camera_desc = 0x7f140582;

  public static int grant_permission_access_storage = 0x7f140583;

  public static int grant_permission_access_storage_desc = 0x7f140584;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f1405a0;

  public static int icon_content_description = 0x7f1405c2;

  /**
   * Callers refer to this field by its exact spelling. Renaming it, or any other field, breaks
   * every reference to the old name at compile time.
   */
  public static int id_serice = 0x7f1405d6;

  /**
   * Shows the underscore rule: id_serice (0x7f1405d6) sorts before identity_card (0x7f1405dc)
   * because '_' (0x5f) is below 'e' (0x65).
   */
  public static int identity_card = 0x7f1405dc;

  public static int item_view_role_description = 0x7f14068e;

  /**
   * keep_the_QRCode_in_the_frame (0x7f140698) comes before keeps_face_identify (0x7f140699)
   * because '_' sorts below 's', even though "keeps" is the longer word.
   */
  public static int keep_the_QRCode_in_the_frame = 0x7f140698;

  public static int keeps_face_identify = 0x7f140699;

  public static int keeps_photos_sharp_without_blurring = 0x7f14069a;

  public static int kyc_now = 0x7f14069c;

  /**
   * The library_zxingandroidembedded_ group has nine fields with the nine ids 0x7f1406b8 to
   * 0x7f1406c0 and no holes. Inside the group, camel-case suffixes sort by ASCII, so author comes
   * before authorWebsite and licenseId before repositoryLink.
   */
  public static int library_zxingandroidembedded_author = 0x7f1406b8;

  public static int library_zxingandroidembedded_authorWebsite = 0x7f1406b9;

  public static int library_zxingandroidembedded_isOpenSource = 0x7f1406ba;

  public static int library_zxingandroidembedded_libraryDescription = 0x7f1406bb;

  public static int library_zxingandroidembedded_libraryName = 0x7f1406bc;

  public static int library_zxingandroidembedded_libraryVersion = 0x7f1406bd;

  public static int library_zxingandroidembedded_libraryWebsite = 0x7f1406be;

  public static int library_zxingandroidembedded_licenseId = 0x7f1406bf;

  public static int library_zxingandroidembedded_repositoryLink = 0x7f1406c0;

  public static int list_bank_support = 0x7f1406d0;

  public static int list_bank_support_u = 0x7f1406d1;

  public static int material_slider_range_end = 0x7f14074f;

  public static int material_slider_range_start = 0x7f140750;

  public static int maximum_transaction_amount = 0x7f140762;

  public static int method = 0x7f140771;

  public static int method_not_supported = 0x7f140772;

  public static int min_transaction_amount = 0x7f140774;

  public static int mtrl_badge_numberless_content_description = 0x7f140789;

  public static int mtrl_chip_close_icon_content_description = 0x7f140795;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f140796;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f140797;

  /**
   * Unlike the cameraview_ run, the mtrl_picker_ ids have holes. For example they go from
   * 0x7f140799 straight to 0x7f14079b, and from 0x7f1407b0 to 0x7f1407b2. Any code that walks this
   * group must use the named fields.
   */
  public static int mtrl_picker_a11y_next_month = 0x7f140798;

  public static int mtrl_picker_a11y_prev_month = 0x7f140799;

  public static int mtrl_picker_announce_current_selection = 0x7f14079b;

  public static int mtrl_picker_cancel = 0x7f14079d;

  public static int mtrl_picker_confirm = 0x7f14079e;

  public static int mtrl_picker_date_header_selected = 0x7f14079f;

  public static int mtrl_picker_date_header_title = 0x7f1407a0;

  public static int mtrl_picker_date_header_unselected = 0x7f1407a1;

  public static int mtrl_picker_day_of_week_column_header = 0x7f1407a2;

  public static int mtrl_picker_invalid_format = 0x7f1407a4;

  public static int mtrl_picker_invalid_format_example = 0x7f1407a5;

  public static int mtrl_picker_invalid_format_use = 0x7f1407a6;

  public static int mtrl_picker_invalid_range = 0x7f1407a7;

  public static int mtrl_picker_navigate_to_year_description = 0x7f1407a9;

  public static int mtrl_picker_out_of_range = 0x7f1407aa;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f1407ab;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f1407ac;

  public static int mtrl_picker_range_header_selected = 0x7f1407ad;

  public static int mtrl_picker_range_header_title = 0x7f1407ae;

  public static int mtrl_picker_range_header_unselected = 0x7f1407af;

  public static int mtrl_picker_save = 0x7f1407b0;

  public static int mtrl_picker_text_input_date_hint = 0x7f1407b2;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1407b3;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1407b4;

  public static int mtrl_picker_text_input_day_abbr = 0x7f1407b5;

  public static int mtrl_picker_text_input_month_abbr = 0x7f1407b6;

  public static int mtrl_picker_text_input_year_abbr = 0x7f1407b7;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1407b9;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f1407ba;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1407bb;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f1407bc;

  /**
   * The gap from mtrl_picker_toggle_to_year_selection (0x7f1407bc) to next (0x7f140806) is 0x4a.
   * This again shows that the distance between ids says nothing about how many fields lie between
   * them.
   */
  public static int next = 0x7f140806;

  public static int no_payment_method_found = 0x7f140817;

  public static int not_found_bank = 0x7f14082c;

  public static int note_bank_transfer = 0x7f14083a;

  public static int note_take_identify = 0x7f14083b;

  public static int number_card_error = 0x7f140862;

  public static int off_flash = 0x7f140868;

  public static int ok = 0x7f14086a;

  public static int on_flash = 0x7f14086c;

  public static int other = 0x7f1408a9;

  public static int paper_photography = 0x7f1408d7;

  public static int passport = 0x7f1408dc;

  public static int password_toggle_content_description = 0x7f1408e1;

  public static int path_password_eye = 0x7f1408e4;

  public static int path_password_eye_mask_strike_through = 0x7f1408e5;

  public static int path_password_eye_mask_visible = 0x7f1408e6;

  public static int path_password_strike_through = 0x7f1408e7;

  public static int payment = 0x7f140902;

  public static int payment_fail = 0x7f14090a;

  public static int payment_pending = 0x7f140916;

  public static int payment_pending_description = 0x7f140917;

  public static int payment_pending_hotline = 0x7f140918;

  public static int payment_success = 0x7f14091c;

  public static int person_receiving = 0x7f140924;

  public static int please_check_the_correct_name_printed_on_the_card = 0x7f140948;

  public static int please_check_transaction = 0x7f140949;

  public static int please_enter_otp_from_phone_number = 0x7f14094e;

  public static int please_enter_pass = 0x7f14094f;

  public static int please_enter_the_phone_number = 0x7f140951;

  public static int please_grant_permission = 0x7f140953;

  public static int please_keep_your_face_in_the_circle_frame = 0x7f140955;

  public static int please_take_avatar = 0x7f14095e;

  public static int please_take_pictures_center = 0x7f14095f;

  public static int please_take_video = 0x7f140960;

  public static int please_transfer = 0x7f140961;

  public static int receiver = 0x7f1409d0;

  /**
   * The release_ fields take four consecutive ids, 0x7f140a13 to 0x7f140a16. Their suffixes sort
   * as date_error, date_expired, date_mm_yy, issue_date.
   */
  public static int release_date_error = 0x7f140a13;

  public static int release_date_expired = 0x7f140a14;

  public static int release_date_mm_yy = 0x7f140a15;

  public static int release_issue_date = 0x7f140a16;

  public static int resend_otp = 0x7f140a60;

  public static int result_bank_transfer = 0x7f140a69;

  public static int scan_qr_code = 0x7f140ae0;

  public static int scan_viet_qr = 0x7f140ae2;

  public static int search = 0x7f140aed;

  public static int search_menu_title = 0x7f140af5;

  public static int select_bank = 0x7f140b0e;

  public static int select_identity = 0x7f140b15;

  public static int select_method_payment = 0x7f140b1a;

  public static int service_code = 0x7f140b39;

  public static int status_bar_notification_info_overflow = 0x7f140bbd;

  public static int take_again = 0x7f140c42;

  public static int take_face = 0x7f140c45;

  public static int take_face_photography = 0x7f140c46;

  public static int take_identify = 0x7f140c49;

  public static int take_identify_photography = 0x7f140c4a;

  public static int take_note_identify = 0x7f140c4b;

  public static int take_picture_again = 0x7f140c4e;

  public static int take_video = 0x7f140c4f;

  public static int take_video_face_identify = 0x7f140c50;

  /**
   * With a capital 'P' after the shared prefix, this name sorts just ahead of the ..._the_card
   * variant, and the two ids differ by one (0x7f140c6c and 0x7f140c6d).
   */
  public static int that_was_sent_to_the_phone_number_that_registered_PayME_WALLET = 0x7f140c6c;

  public static int that_was_sent_to_the_phone_number_that_registered_the_card = 0x7f140c6d;

  public static int the_card_must_be_placed_inside_the_camera_frame = 0x7f140c6e;

  public static int the_cardholder_full_name = 0x7f140c6f;

  public static int time_video = 0x7f140c7f;

  public static int toast_message = 0x7f140cf8;

  public static int total_payment = 0x7f140d1e;

  public static int transaction_code = 0x7f140d29;

  public static int transaction_fee = 0x7f140d2c;

  public static int transaction_time = 0x7f140d43;

  public static int understood = 0x7f140dac;

  public static int use_your_own_valid_id = 0x7f140dee;

  public static int viet_qr_hint = 0x7f140e32;

  public static int viet_qr_note = 0x7f140e33;

  /**
   * The zxing_ fields close the class. They take the four ids 0x7f140e9d to 0x7f140ea0, the
   * highest values here.
   */
  public static int zxing_app_name = 0x7f140e9d;

  public static int zxing_button_ok = 0x7f140e9e;

  public static int zxing_msg_camera_framework_bug = 0x7f140e9f;

  /**
   * At 0x7f140ea0 this is the largest id in the class. Any int above it, or in one of the gaps, is
   * not one of these fields, and passing it to a resource lookup fails unless the packaged
   * resources define it.
   */
  public static int zxing_msg_default_status = 0x7f140ea0;

  /**
   * Blocks `new` from outside the class. Since every member is static, an instance would have no
   * use.
   */
  private R$string() {}
}
