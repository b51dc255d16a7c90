/*
 * Holds public static int fields, one per named string entry, whose values are the integers other
 * code passes around instead of the text itself. The class has no methods and no shared logic, so
 * every use is a plain static field read. None of the fields is final, so none is a compile-time
 * constant: other classes read the current value at run time rather than copying it in when they
 * are compiled, and any assignment changes what every later reader sees.
 */
package com.garrefen.userprofile;

/**
 * Static integer resource identifiers for string resources.
 */
public final class R$string {
  /**
   * The first three fields take consecutive values 2132017152, 2132017153 and 2132017154, so
   * subtracting the first value gives a small offset, for example 2132017154 − 2132017152 = 2.
   */
  public static int CHAT_MESSAGE_IMAGE = 2132017152;

  public static int CHAT_MESSAGE_LOCATION = 2132017153;

  public static int CHAT_MESSAGE_TEXT = 2132017154;

  public static int C_TK = 2132017155;

  /**
   * After STK (2132017156), the values 2132017157 through 2132017161 belong to no field in this
   * class; the next value in ascending order, 2132017162, is abc_action_bar_home_description.
   */
  public static int STK = 2132017156;

  /**
   * This field and bottom_sheet_behavior are declared ahead of the rest, but their values,
   * 2132017392 and 2132017499, fall inside the later ascending run. Code that walks the fields in
   * declaration order and expects rising values has to treat these two as exceptions.
   */
  public static int appbar_scrolling_view_behavior = 2132017392;

  /**
   * 2132017499 fills the slot between book_without_coupon (2132017498) and
   * bottomsheet_action_collapse (2132017500), so those three values stay contiguous when all
   * fields are counted together.
   */
  public static int bottom_sheet_behavior = 2132017499;

  /**
   * From here to the end of the class, each value is greater than the one declared just before it.
   * Comparing two of these fields by value therefore gives the same order as their positions
   * below.
   */
  public static int abc_action_bar_home_description = 2132017162;

  public static int abc_action_bar_up_description = 2132017163;

  public static int abc_action_menu_overflow_description = 2132017164;

  public static int abc_action_mode_done = 2132017165;

  public static int abc_activity_chooser_view_see_all = 2132017166;

  public static int abc_activitychooserview_choose_application = 2132017167;

  public static int abc_capital_off = 2132017168;

  public static int abc_capital_on = 2132017169;

  /**
   * The nine abc_menu_*_shortcut_label fields hold 2132017170 through 2132017178 with no gap, and
   * abc_prepend_shortcut_label follows at 2132017179.
   */
  public static int abc_menu_alt_shortcut_label = 2132017170;

  public static int abc_menu_ctrl_shortcut_label = 2132017171;

  public static int abc_menu_delete_shortcut_label = 2132017172;

  public static int abc_menu_enter_shortcut_label = 2132017173;

  public static int abc_menu_function_shortcut_label = 2132017174;

  public static int abc_menu_meta_shortcut_label = 2132017175;

  public static int abc_menu_shift_shortcut_label = 2132017176;

  public static int abc_menu_space_shortcut_label = 2132017177;

  public static int abc_menu_sym_shortcut_label = 2132017178;

  public static int abc_prepend_shortcut_label = 2132017179;

  public static int abc_search_hint = 2132017180;

  public static int abc_searchview_description_clear = 2132017181;

  public static int abc_searchview_description_query = 2132017182;

  public static int abc_searchview_description_search = 2132017183;

  public static int abc_searchview_description_submit = 2132017184;

  public static int abc_searchview_description_voice = 2132017185;

  public static int abc_shareactionprovider_share_with = 2132017186;

  public static int abc_shareactionprovider_share_with_application = 2132017187;

  public static int abc_toolbar_collapse_description = 2132017188;

  /**
   * about_us (2132017189) is exactly one above abc_toolbar_collapse_description (2132017188), so
   * the run that began at 2132017162 continues unbroken into the non-prefixed names.
   */
  public static int about_us = 2132017189;

  public static int accept = 2132017190;

  public static int accept_this_price = 2132017191;

  public static int access_contacts = 2132017192;

  public static int access_contacts_des = 2132017193;

  public static int account = 2132017194;

  public static int account_deactivate_user = 2132017195;

  public static int account_deactivated_error = 2132017196;

  public static int account_deleted = 2132017197;

  public static int account_deleted_des = 2132017198;

  public static int account_holder = 2132017199;

  public static int account_holder_name = 2132017200;

  public static int account_identified = 2132017201;

  public static int account_locked_error = 2132017202;

  public static int account_locked_error_des = 2132017203;

  public static int account_name = 2132017204;

  public static int account_not_activated = 2132017205;

  public static int account_not_identified = 2132017206;

  public static int account_not_logged_in = 2132017207;

  public static int account_number = 2132017208;

  public static int account_temporarily_locked = 2132017209;

  public static int account_temporarily_locked_body = 2132017210;

  public static int account_title = 2132017211;

  public static int account_type = 2132017212;

  public static int account_type_corp_description = 2132017213;

  public static int account_type_individual_description = 2132017214;

  public static int account_type_sme_description = 2132017215;

  public static int account_unknown = 2132017216;

  public static int account_verify_choose_categories = 2132017217;

  public static int account_verify_choose_categories_search_hint = 2132017218;

  public static int action_bank_account = 2132017219;

  public static int action_call = 2132017220;

  public static int action_edit = 2132017221;

  public static int action_example = 2132017222;

  public static int action_filter = 2132017223;

  public static int action_notification_call = 2132017224;

  public static int action_notification_retry = 2132017225;

  public static int action_notification_share = 2132017226;

  public static int action_payment = 2132017227;

  public static int action_rebook = 2132017228;

  public static int action_reorder = 2132017229;

  public static int action_reuse = 2132017230;

  public static int action_settings = 2132017231;

  public static int action_share = 2132017232;

  public static int action_share_order = 2132017233;

  public static int activate = 2132017234;

  public static int activate_code = 2132017235;

  public static int activate_code_failed = 2132017236;

  public static int activate_fail = 2132017237;

  public static int activation_code_invalid = 2132017238;

  public static int active_now = 2132017239;

  public static int activity_truck_item_description_title = 2132017240;

  public static int ad_banner_widget = 2132017241;

  public static int add = 2132017242;

  public static int add_account = 2132017243;

  public static int add_address = 2132017244;

  public static int add_address_details = 2132017245;

  public static int add_address_details_hint = 2132017246;

  public static int add_an_item = 2132017247;

  public static int add_an_item_type = 2132017248;

  public static int add_bank_account = 2132017249;

  public static int add_bank_note = 2132017250;

  public static int add_card = 2132017251;

  public static int add_card_failed = 2132017252;

  public static int add_category_hint = 2132017253;

  public static int add_category_label = 2132017254;

  public static int add_category_message = 2132017255;

  public static int add_delivery_point = 2132017256;

  public static int add_destination = 2132017257;

  public static int add_destination_des = 2132017258;

  public static int add_destination_title = 2132017259;

  public static int add_detail = 2132017260;

  public static int add_driver_hint = 2132017261;

  public static int add_driver_note = 2132017262;

  public static int add_employee = 2132017263;

  public static int add_explanation = 2132017264;

  public static int add_extra_service = 2132017265;

  public static int add_fav_driver_description = 2132017266;

  public static int add_fav_driver_title = 2132017267;

  public static int add_favorite_driver = 2132017268;

  public static int add_favorite_driver_subtitle = 2132017269;

  public static int add_favorite_driver_successful = 2132017270;

  public static int add_favorite_driver_title = 2132017271;

  public static int add_home = 2132017272;

  public static int add_home_hint = 2132017273;

  public static int add_home_title = 2132017274;

  public static int add_image = 2132017275;

  public static int add_item_description = 2132017276;

  public static int add_item_description_title = 2132017277;

  public static int add_item_details = 2132017278;

  public static int add_item_value = 2132017279;

  public static int add_item_value_des = 2132017280;

  public static int add_item_value_label = 2132017281;

  public static int add_item_value_subtitle = 2132017282;

  public static int add_location = 2132017283;

  public static int add_location_details = 2132017284;

  public static int add_main_account_confirm = 2132017285;

  public static int add_money_fail = 2132017286;

  public static int add_money_from_momo = 2132017287;

  /**
   * The next field, add_new, is 2132017290, not 2132017289. A lookup by the value 2132017289 finds
   * no field in this class.
   */
  public static int add_money_success = 2132017288;

  public static int add_new = 2132017290;

  public static int add_new_card = 2132017291;

  public static int add_new_saved_place = 2132017292;

  public static int add_new_saved_place_subtitle = 2132017293;

  public static int add_note = 2132017294;

  public static int add_ons = 2132017295;

  public static int add_ons_fee = 2132017296;

  public static int add_or_ban_dialog_content = 2132017297;

  public static int add_or_ban_driver = 2132017298;

  public static int add_package_info_hint = 2132017299;

  public static int add_payme_note = 2132017300;

  public static int add_photo = 2132017301;

  public static int add_promotion = 2132017302;

  public static int add_recipient_cod = 2132017303;

  public static int add_recipient_name = 2132017304;

  public static int add_recipient_phone = 2132017305;

  public static int add_request = 2132017306;

  public static int add_saved_place = 2132017307;

  public static int add_saved_places = 2132017308;

  public static int add_stop_point = 2132017309;

  public static int add_store_note = 2132017310;

  public static int add_to_balance = 2132017311;

  public static int add_to_ban = 2132017312;

  public static int add_to_ban_successfull = 2132017313;

  public static int add_to_favorite = 2132017314;

  public static int add_to_favorite_successfull = 2132017315;

  public static int add_truck_item_details = 2132017316;

  public static int add_truck_item_details_force = 2132017317;

  public static int add_work = 2132017318;

  public static int add_work_hint = 2132017319;

  public static int add_work_title = 2132017320;

  public static int added_bank_account = 2132017321;

  public static int added_card = 2132017322;

  public static int added_favorite_driver = 2132017323;

  public static int added_favorite_driver_description = 2132017324;

  public static int additional_fee = 2132017325;

  public static int additional_information = 2132017326;

  public static int additional_stop_surcharge = 2132017327;

  public static int address = 2132017328;

  public static int address_detail = 2132017329;

  public static int address_details = 2132017330;

  public static int address_details_hint = 2132017331;

  public static int address_details_title = 2132017332;

  public static int address_level_title = 2132017333;

  public static int address_name = 2132017334;

  public static int address_name_hint = 2132017335;

  /**
   * advance_booking follows at 2132017339, so 2132017338 is also unused by this class. Any code
   * that assumes neighbouring names differ by exactly one would be off by one from here on.
   */
  public static int addtional_service = 2132017336;

  public static int addtional_services = 2132017337;

  public static int advance_booking = 2132017339;

  public static int advanced_booking = 2132017340;

  public static int affiliate_account = 2132017341;

  public static int agree = 2132017342;

  public static int agree_and_book = 2132017343;

  public static int aha_community = 2132017344;

  public static int aha_number_one = 2132017345;

  public static int aha_truck = 2132017346;

  public static int aha_wallet = 2132017347;

  /**
   * The value 2132017348 continues the count from aha_wallet (2132017347), and all_categories
   * resumes at 2132017351 after the two garrefen_* fields. Placement in this list follows the
   * number, not the spelling of the name.
   */
  public static int garrefen = 2132017348;

  public static int garrefen_account = 2132017349;

  public static int garrefen_slogan = 2132017350;

  public static int all_categories = 2132017351;

  public static int all_personal_benefit = 2132017352;

  public static int all_products = 2132017353;

  public static int all_service = 2132017354;

  public static int all_sme_benefit = 2132017355;

  public static int allow = 2132017356;

  public static int allow_location_access = 2132017357;

  public static int allow_notifications = 2132017358;

  public static int allow_notifications_hint = 2132017359;

  public static int allow_permission = 2132017360;

  public static int allow_permission_message = 2132017361;

  public static int allow_permission_setting_message = 2132017362;

  public static int allow_permission_setting_step_1 = 2132017363;

  public static int allow_permission_setting_step_2 = 2132017364;

  public static int allow_permission_title = 2132017365;

  public static int already_order = 2132017366;

  public static int already_order_book = 2132017367;

  public static int already_order_cancel = 2132017368;

  public static int already_order_deliver_to = 2132017369;

  public static int already_order_description = 2132017370;

  /**
   * amount follows at 2132017374, which leaves two values, 2132017372 and 2132017373, with no
   * field here.
   */
  public static int already_order_name = 2132017371;

  public static int amount = 2132017374;

  public static int amount_payment = 2132017375;

  public static int androidx_startup = 2132017376;

  public static int announcement_book_now = 2132017377;

  public static int announcement_news = 2132017378;

  public static int announcement_promo = 2132017379;

  public static int announcement_promotion_code = 2132017380;

  public static int announcement_today_with_time = 2132017381;

  /**
   * app_invite is 2132017385, three above app_info at 2132017382. The two values in between,
   * 2132017383 and 2132017384, have no field in this class.
   */
  public static int app_info = 2132017382;

  public static int app_invite = 2132017385;

  public static int app_invite_title = 2132017386;

  public static int app_invite_with_name = 2132017387;

  /**
   * Like every field here, this one is public, static and not final. An assignment such as
   * R$string.app_name = 0 from any class replaces the value for every later reader loaded by the
   * same class loader.
   */
  public static int app_name = 2132017388;

  public static int app_settings = 2132017389;

  public static int app_version = 2132017390;

  /**
   * The next field, applied_insurance, is 2132017393. The skipped 2132017392 is held by
   * appbar_scrolling_view_behavior near the top of the class, not missing.
   */
  public static int app_version_text = 2132017391;

  public static int applied_insurance = 2132017393;

  public static int apply = 2132017394;

  public static int apply_for_all_stop_point = 2132017395;

  public static int apply_promo_success = 2132017396;

  /**
   * around_you follows at 2132017401, so 2132017398, 2132017399 and 2132017400 have no field in
   * this class: three values skipped in one step.
   */
  public static int appsflyer_onelink_id = 2132017397;

  public static int around_you = 2132017401;

  public static int arrange_address = 2132017402;

  public static int arrival_time = 2132017403;

  public static int arrived = 2132017404;

  public static int ask_me_later = 2132017405;

  public static int ask_save_category_message = 2132017406;

  public static int ask_save_category_title = 2132017407;

  public static int asking_verify_cod_content = 2132017408;

  public static int asking_verify_cod_sub_title = 2132017409;

  public static int asking_verify_cod_title = 2132017410;

  public static int attachments_image = 2132017411;

  public static int aura_earned_count = 2132017412;

  public static int aura_earned_title = 2132017413;

  public static int aura_point = 2132017414;

  public static int authenticate_otp_failed = 2132017415;

  public static int auto_withdrawal_cod = 2132017416;

  public static int auto_withdrawal_dialog_message = 2132017417;

  public static int auto_withdrawal_dialog_title = 2132017418;

  public static int auto_withdrawal_note = 2132017419;

  public static int av_photo_status_rejected = 2132017420;

  public static int av_photo_status_verified = 2132017421;

  public static int av_photo_status_verifying = 2132017422;

  public static int av_verify_success = 2132017423;

  public static int av_video_status_rejected = 2132017424;

  public static int back = 2132017425;

  public static int back_face = 2132017426;

  public static int back_id_card = 2132017427;

  public static int back_image = 2132017428;

  public static int back_side = 2132017429;

  public static int back_to_home = 2132017430;

  public static int backside = 2132017431;

  public static int bad_review_require = 2132017432;

  public static int balance = 2132017433;

  public static int balance_child_account = 2132017434;

  public static int balance_in_wallet_is_insufficient = 2132017435;

  public static int balance_not_enough = 2132017436;

  public static int balance_payment = 2132017437;

  public static int balance_update_descrease = 2132017438;

  public static int balance_update_increase = 2132017439;

  public static int balance_update_notification_title = 2132017440;

  public static int ban_hour_note = 2132017441;

  public static int ban_hour_warning = 2132017442;

  public static int ban_list = 2132017443;

  public static int ban_list_hint = 2132017444;

  public static int ban_this_driver = 2132017445;

  public static int bank_account = 2132017446;

  public static int bank_account_benefit_title = 2132017447;

  public static int bank_account_inst_for_nation_wide = 2132017448;

  public static int bank_account_inst_title = 2132017449;

  /**
   * Each header here is three below its matching message: header_1 is 2132017450 and message_1 is
   * 2132017453, and the same distance holds for header_2/message_2 (451/454) and
   * header_3/message_3 (452/455).
   */
  public static int bank_account_instr_header_1 = 2132017450;

  public static int bank_account_instr_header_2 = 2132017451;

  public static int bank_account_instr_header_3 = 2132017452;

  public static int bank_account_instr_message_1 = 2132017453;

  public static int bank_account_instr_message_2 = 2132017454;

  public static int bank_account_instr_message_3 = 2132017455;

  public static int bank_branch = 2132017456;

  public static int bank_branch_payment = 2132017457;

  public static int bank_cod_instructions = 2132017458;

  public static int bank_cod_instructions_without_html = 2132017459;

  public static int bank_name = 2132017460;

  public static int bank_name_payment = 2132017461;

  public static int bank_number_payment = 2132017462;

  public static int bank_payment_description = 2132017463;

  public static int bank_payment_header = 2132017464;

  public static int bank_payment_title = 2132017465;

  public static int bank_transfer_complete = 2132017466;

  public static int bank_transfer_description = 2132017467;

  public static int bank_transfer_message = 2132017468;

  public static int bank_transfer_message_payment = 2132017469;

  public static int bank_transfer_note = 2132017470;

  public static int bank_user_name_payment = 2132017471;

  public static int banned = 2132017472;

  public static int before_18pm = 2132017473;

  public static int before_noon = 2132017474;

  public static int before_noon_next_day = 2132017475;

  public static int benefit_ekyc_success_title = 2132017476;

  public static int benefit_verify_success_title = 2132017477;

  public static int best_hour = 2132017478;

  public static int beverage = 2132017479;

  public static int bill = 2132017480;

  public static int biometric_auth_description = 2132017481;

  public static int biometric_auth_title = 2132017482;

  public static int biometric_lock_error = 2132017483;

  public static int biometric_or_screen_lock_prompt_message = 2132017484;

  public static int biometric_prompt_message = 2132017485;

  public static int biometric_successful_des = 2132017486;

  public static int biometric_successful_title = 2132017487;

  public static int biometric_successful_toast = 2132017488;

  public static int bonus_account = 2132017489;

  public static int bonus_account_balance = 2132017490;

  public static int bonus_balance = 2132017491;

  public static int book = 2132017492;

  public static int book_delivery = 2132017493;

  public static int book_for_other = 2132017494;

  public static int book_now = 2132017495;

  public static int book_order = 2132017496;

  public static int book_order_failed = 2132017497;

  public static int book_without_coupon = 2132017498;

  public static int bottomsheet_action_collapse = 2132017500;

  public static int bottomsheet_action_expand = 2132017501;

  public static int bottomsheet_action_expand_halfway = 2132017502;

  public static int bottomsheet_drag_handle_clicked = 2132017503;

  public static int bottomsheet_drag_handle_content_description = 2132017504;

  /**
   * building_name follows at 2132017507, so 2132017506 is skipped. This is the last gap before the
   * run that continues unbroken to the end of the class.
   */
  public static int branch_name = 2132017505;

  public static int building_name = 2132017507;

  public static int bulky_packages = 2132017508;

  public static int bulky_packages_description = 2132017509;

  public static int business_information = 2132017510;

  public static int button_video_liveness = 2132017511;

  public static int cal_cs = 2132017512;

  public static int call = 2132017513;

  public static int call_accept = 2132017514;

  public static int call_call_center = 2132017515;

  public static int call_driver = 2132017516;

  public static int call_free = 2132017517;

  /**
   * The seven call_notification_* fields run from 2132017518 to 2132017524 without gaps.
   * call_reject follows immediately at 2132017525.
   */
  public static int call_notification_answer_action = 2132017518;

  public static int call_notification_answer_video_action = 2132017519;

  public static int call_notification_decline_action = 2132017520;

  public static int call_notification_hang_up_action = 2132017521;

  public static int call_notification_incoming_text = 2132017522;

  public static int call_notification_ongoing_text = 2132017523;

  public static int call_notification_screening_text = 2132017524;

  public static int call_reject = 2132017525;

  public static int call_us = 2132017526;

  public static int calling_text = 2132017527;

  public static int cam_crop_hint = 2132017528;

  public static int camera_hint = 2132017529;

  public static int camera_hint_face_detected = 2132017530;

  public static int camera_hint_face_not_detected = 2132017531;

  public static int camera_hint_id = 2132017532;

  public static int camera_hint_id_back_title = 2132017533;

  public static int camera_hint_id_front_title = 2132017534;

  public static int camera_id_back = 2132017535;

  public static int camera_id_front = 2132017536;

  public static int camera_permission_step_1 = 2132017537;

  public static int camera_permission_step_2 = 2132017538;

  public static int cameraview_default_autofocus_marker = 2132017539;

  /**
   * The cameraview_filter_* fields occupy 2132017540 to 2132017561 with no gap, which is 22
   * fields. A value minus 2132017540 gives a position from 0 to 21; for example,
   * cameraview_filter_none at 2132017554 is position 14.
   */
  public static int cameraview_filter_autofix = 2132017540;

  public static int cameraview_filter_black_and_white = 2132017541;

  public static int cameraview_filter_brightness = 2132017542;

  public static int cameraview_filter_contrast = 2132017543;

  public static int cameraview_filter_cross_process = 2132017544;

  public static int cameraview_filter_documentary = 2132017545;

  public static int cameraview_filter_duotone = 2132017546;

  public static int cameraview_filter_fill_light = 2132017547;

  public static int cameraview_filter_gamma = 2132017548;

  public static int cameraview_filter_grain = 2132017549;

  public static int cameraview_filter_grayscale = 2132017550;

  public static int cameraview_filter_hue = 2132017551;

  public static int cameraview_filter_invert_colors = 2132017552;

  public static int cameraview_filter_lomoish = 2132017553;

  public static int cameraview_filter_none = 2132017554;

  public static int cameraview_filter_posterize = 2132017555;

  public static int cameraview_filter_saturation = 2132017556;

  public static int cameraview_filter_sepia = 2132017557;

  public static int cameraview_filter_sharpness = 2132017558;

  public static int cameraview_filter_temperature = 2132017559;

  public static int cameraview_filter_tint = 2132017560;

  public static int cameraview_filter_vignette = 2132017561;

  public static int can_not_enable_picture_in_picture_message = 2132017562;

  public static int cancdel_food_order_message = 2132017563;

  /**
   * These values are not constant expressions, so a switch statement cannot use case
   * R$string.cancel. Code that branches on a resource value has to compare it at run time, for
   * example with ==.
   */
  public static int cancel = 2132017564;

  public static int cancel_assigning_confirm = 2132017565;

  public static int cancel_assigning_confirm_title = 2132017566;

  public static int cancel_assigning_ride_confirm_title = 2132017567;

  public static int cancel_auto = 2132017568;

  public static int cancel_book_time = 2132017569;

  public static int cancel_by_customer_ask = 2132017570;

  public static int cancel_by_driver = 2132017571;

  public static int cancel_by_driver_by_admin = 2132017572;

  public static int cancel_by_driver_prefix = 2132017573;

  public static int cancel_by_item_invalid = 2132017574;

  public static int cancel_by_other_reason = 2132017575;

  public static int cancel_by_unable_fulfill = 2132017576;

  public static int cancel_by_user = 2132017577;

  public static int cancel_by_user_prefix = 2132017578;

  public static int cancel_confirm = 2132017579;

  public static int cancel_confirm_accepted = 2132017580;

  public static int cancel_confirm_message = 2132017581;

  public static int cancel_confirm_title = 2132017582;

  public static int cancel_dialog_title = 2132017583;

  public static int cancel_fail = 2132017584;

  public static int cancel_food_order_title = 2132017585;

  public static int cancel_input_desc = 2132017586;

  public static int cancel_now = 2132017587;

  public static int cancel_order = 2132017588;

  public static int cancel_order_label = 2132017589;

  public static int cancel_order_message = 2132017590;

  public static int cancel_order_message_delivery = 2132017591;

  public static int cancel_order_not_allowed = 2132017592;

  public static int cancel_order_now = 2132017593;

  public static int cancel_order_title = 2132017594;

  public static int cancel_order_title_delivery = 2132017595;

  public static int cancel_policy = 2132017596;

  public static int cancel_reason_description = 2132017597;

  public static int cancel_reason_description_ride = 2132017598;

  public static int cancel_request = 2132017599;

  public static int cancel_ride_order = 2132017600;

  public static int cancel_the_transaction = 2132017601;

  public static int cancel_this_booking = 2132017602;

  public static int cancel_this_order = 2132017603;

  public static int cancel_this_order_short = 2132017604;

  public static int cancel_this_week = 2132017605;

  public static int cancel_timeout = 2132017606;

  public static int cancel_title = 2132017607;

  public static int cancel_today = 2132017608;

  public static int cancel_topup_confirm = 2132017609;

  public static int cancel_trip = 2132017610;

  public static int cancel_trip_anyway = 2132017611;

  public static int cancel_trip_confirm = 2132017612;

  public static int cancel_truck_order = 2132017613;

  public static int cancel_vnpay = 2132017614;

  public static int cannot_add_employee = 2132017615;

  /**
   * The last value, 2132017616, is 464 above the first declared value, 2132017152. It also sits
   * 15466031 below Integer.MAX_VALUE (2147483647), so adding small offsets to these values cannot
   * overflow an int.
   */
  public static int cannot_change_merchant_location = 2132017616;
}
