/*
 * Maps string resource names to int identifiers, held as static fields of one final class that
 * code reads by name, such as R$string.edit, to get the number for a text entry. Nothing here
 * computes anything: each field gets its value from its initializer when the class is first
 * initialized, and each read after that returns that value unless some code assigns the field.
 * Reading down, the numbers mostly climb by one in the character-code order of the names, with a
 * few numbers that no field here holds. In one short block the declarations run against that
 * order.
 */
package com.garrefen.userprofile;

/**
 * Declared final, so no subclass can add or hide fields. The $ is an ordinary identifier character
 * in Java, so R$string is a top-level class referenced exactly as written. The fields are static
 * but not final, which has two effects for callers. Any code may assign a new number, and every
 * later read of that field sees it. Because the fields are not constant expressions, they cannot
 * serve as case labels in a switch, so callers compare them with if and else instead.
 */
public final class R$string {
    /**
     * The first run starts at 2132018073 and stays unbroken through dimensions_item_type at
     * 2132018102, thirty fields down. Since 2132018073 plus 29 equals 2132018102, each step in
     * this stretch adds exactly one.
     */
    public static int dialog_message_withdraw_confirmation_bank = 2132018073;
    public static int dialog_message_withdraw_confirmation_payme = 2132018074;
    public static int dialog_message_withdraw_success = 2132018075;
    public static int dialog_message_withdraw_success_bank = 2132018076;
    public static int dialog_message_withdraw_success_payme = 2132018077;
    /**
     * The three reward entries sort by name as header, message, value, and their numbers
     * 2132018078, 2132018079 and 2132018080 follow that same order. This is the rule the whole
     * table keeps outside one block further down: a name that sorts later gets a larger number.
     */
    public static int dialog_reward_header = 2132018078;
    public static int dialog_reward_message = 2132018079;
    public static int dialog_reward_value = 2132018080;
    public static int dialog_storage_permission_message = 2132018081;
    public static int dialog_storage_permission_title = 2132018082;
    public static int dialog_ticket_created_des = 2132018083;
    public static int dialog_ticket_created_title = 2132018084;
    public static int dialog_title_account_not_found = 2132018085;
    public static int dialog_title_date_range = 2132018086;
    public static int dialog_title_ei_avatar = 2132018087;
    public static int dialog_title_ei_id = 2132018088;
    public static int dialog_title_not_enough_balance = 2132018089;
    public static int dialog_title_not_supported_area = 2132018090;
    /**
     * dialog_title_not_supported_area at 2132018090 comes before dialog_title_nw_receive_cod at
     * 2132018091 because, after the shared dialog_title_n, the letter o sorts before w.
     */
    public static int dialog_title_nw_receive_cod = 2132018091;
    public static int dialog_title_photos_options = 2132018092;
    public static int dialog_title_request_add_bank = 2132018093;
    public static int dialog_title_sms_invalid = 2132018094;
    public static int dialog_title_withdraw_confirm_1 = 2132018095;
    public static int dialog_title_withdraw_confirm_2 = 2132018096;
    public static int diamond = 2132018097;
    public static int digital_payment_method = 2132018098;
    public static int dimension_height = 2132018099;
    public static int dimension_length = 2132018100;
    public static int dimension_width = 2132018101;
    public static int dimensions_item_type = 2132018102;
    /**
     * The number 2132018103 is skipped. dimensions_item_type just above holds 2132018102 and
     * discount holds 2132018104, and no field in this class holds the value between them, so code
     * must not assume that every number in the covered range names a field here.
     */
    public static int discount = 2132018104;
    public static int discount_value = 2132018105;
    public static int dismiss = 2132018106;
    public static int dismiss_all = 2132018107;
    public static int distance = 2132018108;
    public static int distance_in_km = 2132018109;
    public static int distance_km = 2132018110;
    public static int distance_m = 2132018111;
    public static int distance_with_colon = 2132018112;
    public static int distance_with_param = 2132018113;
    public static int district = 2132018114;
    public static int do_not_allow = 2132018115;
    public static int do_not_optimize = 2132018116;
    public static int do_not_receive_verification_code = 2132018117;
    public static int do_not_use_copies_of_identification_documents = 2132018118;
    /**
     * Names mix underscores and camel case, and the order goes by character code, not by letter
     * alone. do_not_use_copies_of_identification_documents holds 2132018118 and
     * docCaptureDescription holds 2132018119 because the underscore, code 95, sorts before the
     * lowercase c, code 99.
     */
    public static int docCaptureDescription = 2132018119;
    public static int docCaptureTitle = 2132018120;
    public static int docReviewContinueButton = 2132018121;
    public static int docReviewDescription = 2132018122;
    public static int docReviewRetakeButton = 2132018123;
    public static int docReviewTitle = 2132018124;
    public static int domestic_atm_card = 2132018125;
    /**
     * domestic_atm_card at 2132018125 comes before this entry at 2132018126 because m sorts before
     * n. done at 2132018127 follows it because the underscore, code 95, is lower than e, code 101.
     */
    public static int don_not_have_account = 2132018126;
    public static int done = 2132018127;
    public static int dont = 2132018128;
    public static int dont_ask = 2132018129;
    public static int dont_cancel = 2132018130;
    public static int dont_cancel_it = 2132018131;
    /**
     * The number 2132018132 is skipped. dont_cancel_it above holds 2132018131 and dot_char holds
     * 2132018133, and no field here carries the value between them.
     */
    public static int dot_char = 2132018133;
    public static int download_code = 2132018134;
    public static int download_failed_viet_qr = 2132018135;
    public static int download_succeeded_viet_qr = 2132018136;
    public static int download_viet_qr = 2132018137;
    public static int downloaded = 2132018138;
    public static int draft_order_description = 2132018139;
    public static int draft_order_tooltip_description = 2132018140;
    public static int draft_order_tooltip_title = 2132018141;
    public static int draft_tooltip_subtitle = 2132018142;
    public static int drag_location_title = 2132018143;
    public static int driver = 2132018144;
    public static int driver_accepted = 2132018145;
    public static int driver_ask = 2132018146;
    public static int driver_board_content = 2132018147;
    public static int driver_cancel_order = 2132018148;
    public static int driver_comment = 2132018149;
    public static int driver_feedback_title = 2132018150;
    public static int driver_is_not_polite = 2132018151;
    public static int driver_name = 2132018152;
    public static int driver_not_uniform = 2132018153;
    public static int driver_not_uniform_keys = 2132018154;
    public static int driver_payment = 2132018155;
    public static int driver_perf_reported = 2132018156;
    public static int driver_phone = 2132018157;
    public static int driver_plate = 2132018158;
    public static int driver_survey = 2132018159;
    public static int driver_survey_message = 2132018160;
    public static int driver_survey_success = 2132018161;
    public static int drivers_found = 2132018162;
    public static int drop_off = 2132018163;
    public static int drop_off_details = 2132018164;
    public static int drop_off_hint = 2132018165;
    public static int drop_order_list = 2132018166;
    public static int dropdown_menu = 2132018167;
    public static int dropoff_options = 2132018168;
    public static int dropoff_out_side = 2132018169;
    public static int dropoff_up_stair = 2132018170;
    /**
     * The next stretch runs without a gap from dot_char at 2132018133 down to exit_confirm at
     * 2132018359. That is 227 fields, and 2132018133 plus 226 gives 2132018359.
     */
    public static int duplicated_email = 2132018171;
    public static int e_invoice = 2132018172;
    public static int e_wallet_note = 2132018173;
    public static int earlier = 2132018174;
    public static int earn_aura_for_every_ride = 2132018175;
    public static int economy = 2132018176;
    public static int edit = 2132018177;
    public static int edit_account_action_confirm = 2132018178;
    public static int edit_address_label = 2132018179;
    public static int edit_bank_account = 2132018180;
    public static int edit_bank_account_timer = 2132018181;
    public static int edit_bank_account_warning = 2132018182;
    public static int edit_draft_order = 2132018183;
    public static int edit_form = 2132018184;
    public static int edit_item_details = 2132018185;
    public static int edit_order_info_empty_sender_name_error_title = 2132018186;
    public static int edit_order_info_empty_sender_phone_error_title = 2132018187;
    public static int edit_order_info_error_toast_title = 2132018188;
    public static int edit_order_info_invalid_phone_number_error_title = 2132018189;
    public static int edit_order_info_success_toast_title = 2132018190;
    public static int edit_profile = 2132018191;
    public static int edit_recipient_address_label_title = 2132018192;
    public static int edit_recipient_address_note_label_title = 2132018193;
    public static int edit_recipient_cod_label_title = 2132018194;
    public static int edit_recipient_contact_info_label_title = 2132018195;
    public static int edit_recipient_items_values_label_title = 2132018196;
    public static int edit_recipient_label_title = 2132018197;
    public static int edit_recipient_multi_label_title = 2132018198;
    public static int edit_recipient_name_label_title = 2132018199;
    public static int edit_recipient_phone_label_title = 2132018200;
    public static int edit_saved_places = 2132018201;
    public static int edit_sender_address_label_title = 2132018202;
    public static int edit_sender_address_note_label_title = 2132018203;
    public static int edit_sender_contact_info_label_title = 2132018204;
    public static int edit_sender_name_label_title = 2132018205;
    public static int edit_sender_recipient_btn_update_title = 2132018206;
    public static int edit_sender_recipient_label_title = 2132018207;
    public static int edit_sender_recipient_nav_title = 2132018208;
    public static int edit_sender_sender_name_label_title = 2132018209;
    public static int edit_sender_sender_phone_label_title = 2132018210;
    public static int edit_your_bank_account = 2132018211;
    /**
     * The ef_ entries form one unbroken block from 2132018212 through 2132018232. That is 21
     * numbers, one per field, so each name in the block maps to a distinct value.
     */
    public static int ef_allow_access = 2132018212;
    public static int ef_camera = 2132018213;
    public static int ef_content_desc_folder = 2132018214;
    public static int ef_content_desc_image = 2132018215;
    public static int ef_done = 2132018216;
    public static int ef_error_create_image_file = 2132018217;
    public static int ef_error_no_camera = 2132018218;
    public static int ef_error_null_cursor = 2132018219;
    public static int ef_gif = 2132018220;
    public static int ef_ltitle_permission_denied = 2132018221;
    public static int ef_msg_empty_images = 2132018222;
    public static int ef_msg_limit_images = 2132018223;
    public static int ef_msg_no_camera_permission = 2132018224;
    public static int ef_msg_no_write_external_permission = 2132018225;
    public static int ef_msg_partial_photo_access_granted = 2132018226;
    public static int ef_ok = 2132018227;
    public static int ef_permission_write_external_rationale = 2132018228;
    public static int ef_selected = 2132018229;
    public static int ef_selected_with_limit = 2132018230;
    public static int ef_title_folder = 2132018231;
    public static int ef_title_select_image = 2132018232;
    /**
     * The ekyc_ entries go from 2132018233 to 2132018239. ekyc_loading_sub_title_2 at 2132018237
     * comes right after ekyc_loading_sub_title at 2132018236, because a name that is a prefix of
     * another sorts first.
     */
    public static int ekyc_description = 2132018233;
    public static int ekyc_footnote = 2132018234;
    public static int ekyc_id_images = 2132018235;
    public static int ekyc_loading_sub_title = 2132018236;
    public static int ekyc_loading_sub_title_2 = 2132018237;
    public static int ekyc_loading_title = 2132018238;
    public static int ekyc_personal_images = 2132018239;
    public static int electronic_document = 2132018240;
    public static int email = 2132018241;
    public static int email_exist = 2132018242;
    public static int email_hint = 2132018243;
    public static int email_label = 2132018244;
    public static int employee = 2132018245;
    public static int employee_has_order = 2132018246;
    public static int empty_account_name = 2132018247;
    public static int empty_account_number = 2132018248;
    public static int empty_activate_code = 2132018249;
    public static int empty_additional_service = 2132018250;
    public static int empty_announcement = 2132018251;
    public static int empty_branch = 2132018252;
    public static int empty_cancel_desc_error_msg = 2132018253;
    public static int empty_code = 2132018254;
    public static int empty_email_register = 2132018255;
    public static int empty_from = 2132018256;
    public static int empty_name = 2132018257;
    public static int empty_name_register = 2132018258;
    public static int empty_news = 2132018259;
    public static int empty_news_header = 2132018260;
    public static int empty_order_in_this_status = 2132018261;
    public static int empty_path = 2132018262;
    public static int empty_phone = 2132018263;
    public static int empty_phone_number_register = 2132018264;
    public static int empty_reason = 2132018265;
    public static int empty_record_description = 2132018266;
    public static int empty_records_logged_in = 2132018267;
    public static int empty_scheduled_order = 2132018268;
    public static int empty_scheduled_record_description = 2132018269;
    public static int empty_service = 2132018270;
    public static int empty_service_provider = 2132018271;
    public static int empty_special_requests = 2132018272;
    public static int empty_supplier_phone = 2132018273;
    public static int empty_to = 2132018274;
    public static int empty_transactions = 2132018275;
    public static int enable = 2132018276;
    public static int enable_biometric_on_device = 2132018277;
    public static int enable_gps = 2132018278;
    public static int enable_gps_wifi = 2132018279;
    public static int enable_location = 2132018280;
    public static int enable_now = 2132018281;
    public static int enable_picture_in_picture = 2132018282;
    public static int end_date = 2132018283;
    public static int end_in = 2132018284;
    public static int end_in_1_day = 2132018285;
    public static int end_in_hours = 2132018286;
    public static int end_on = 2132018287;
    public static int end_time = 2132018288;
    public static int ends_time = 2132018289;
    public static int enter_amount = 2132018290;
    public static int enter_amount_value = 2132018291;
    public static int enter_amount_value_hint = 2132018292;
    public static int enter_at_least_6 = 2132018293;
    public static int enter_code_here = 2132018294;
    public static int enter_current_password = 2132018295;
    public static int enter_delivery_address = 2132018296;
    public static int enter_form_description = 2132018297;
    public static int enter_location = 2132018298;
    public static int enter_new_password = 2132018299;
    public static int enter_number_card = 2132018300;
    public static int enter_otp = 2132018301;
    public static int enter_password = 2132018302;
    public static int enter_password_to_continue = 2132018303;
    public static int enter_phone_number = 2132018304;
    public static int enter_referral_code = 2132018305;
    public static int enter_sender_name = 2132018306;
    /**
     * Uppercase letters sort before lowercase ones. enter_the_OTP_code holds 2132018307 and
     * enter_the_cardholder_full_name holds 2132018308 because O is code 79 and c is code 99.
     */
    public static int enter_the_OTP_code = 2132018307;
    public static int enter_the_cardholder_full_name = 2132018308;
    public static int enter_the_item_type = 2132018309;
    public static int enter_the_number_card_on_the_front_of_the_card = 2132018310;
    public static int enter_tip = 2132018311;
    public static int enter_total_weight = 2132018312;
    public static int enter_value = 2132018313;
    public static int enter_your_note = 2132018314;
    public static int enter_your_password = 2132018315;
    public static int enterprise_suite = 2132018316;
    /**
     * errorReviewRetake at 2132018317 and errorReviewTitle at 2132018318 both come before
     * error_a11y_label at 2132018319. The uppercase R, code 82, sorts below the underscore, code
     * 95, and Retake sorts before Title because R is below T.
     */
    public static int errorReviewRetake = 2132018317;
    public static int errorReviewTitle = 2132018318;
    public static int error_a11y_label = 2132018319;
    public static int error_could_not_take_photo = 2132018320;
    public static int error_icon_content_description = 2132018321;
    public static int error_lenght_comment_report = 2132018322;
    public static int error_manual_bank = 2132018323;
    public static int error_max_character = 2132018324;
    public static int error_min_character = 2132018325;
    public static int error_no_insurance_portal_url = 2132018326;
    public static int error_nw_estimate_fee = 2132018327;
    public static int error_nw_invalid_address_details = 2132018328;
    public static int error_nw_invalid_mobile_phone = 2132018329;
    public static int error_nw_invalid_name = 2132018330;
    public static int error_nw_weight = 2132018331;
    public static int error_occur_please_retry = 2132018332;
    public static int error_sd_card_not_mounted = 2132018333;
    public static int error_sd_card_not_used = 2132018334;
    public static int error_search_item_des_max_sub_title = 2132018335;
    public static int error_search_item_des_max_title = 2132018336;
    public static int error_temporary_lock_account = 2132018337;
    public static int estimate_fee_error = 2132018338;
    public static int estimate_fee_title = 2132018339;
    /**
     * The ten estimate_time_ fields hold 2132018340 through 2132018349 in name order. Shorter
     * names come before longer names that extend them, so estimate_time_day precedes
     * estimate_time_day_ago.
     */
    public static int estimate_time_day = 2132018340;
    public static int estimate_time_day_ago = 2132018341;
    public static int estimate_time_day_hour = 2132018342;
    public static int estimate_time_day_hour_ago = 2132018343;
    public static int estimate_time_hour = 2132018344;
    public static int estimate_time_hour_ago = 2132018345;
    public static int estimate_time_hour_min = 2132018346;
    public static int estimate_time_hour_min_ago = 2132018347;
    public static int estimate_time_min = 2132018348;
    public static int estimate_time_min_ago = 2132018349;
    public static int estimated_delivery_time = 2132018350;
    public static int estimated_fee = 2132018351;
    public static int estimated_time_min_max = 2132018352;
    public static int etiquette_feedback = 2132018353;
    public static int ewallet_type = 2132018354;
    public static int exceeded_cod_per_service = 2132018355;
    public static int exceeded_cod_per_stp = 2132018356;
    public static int exceeded_cod_per_user = 2132018357;
    public static int exceeded_cod_per_user_with_info = 2132018358;
    /**
     * This ends the second unbroken run. The values 2132018360 through 2132018413, 54 numbers in
     * all, belong to no field in this class. The next field resumes in the 2132018414 to
     * 2132018417 range.
     */
    public static int exit_confirm = 2132018359;
    /**
     * From here down to the line before exposed_dropdown_menu_content_description, declaration
     * order runs against value order. explore_more holds 2132018417, and the three
     * expand_waiting_time fields below step down to 2132018414. Their numbers still follow name
     * order: the name containing 2h4h sorts before the one containing bike, which sorts before the
     * one ending in title, which sorts before explore_more. Fields are read by name, so the order
     * of declarations changes no value a caller gets.
     */
    public static int explore_more = 2132018417;
    public static int expand_waiting_time_title = 2132018416;
    public static int expand_waiting_time_bike_driver_location_issue_title = 2132018415;
    public static int expand_waiting_time_2h4h_driver_location_issue_title = 2132018414;
    /**
     * The climb resumes at 2132018418, one above explore_more's 2132018417, because explore sorts
     * before exposed (l is below s). From here the numbers again grow by one per line down to
     * finish.
     */
    public static int exposed_dropdown_menu_content_description = 2132018418;
    public static int express = 2132018419;
    public static int extra_routestop = 2132018420;
    public static int fab_transformation_scrim_behavior = 2132018421;
    public static int fab_transformation_sheet_behavior = 2132018422;
    /**
     * The face capture entries keep the character-code rule. faceCaptureActivity through
     * faceCaptureTitle take 2132018423 to 2132018427, and face_and_id_card follows at 2132018428
     * because uppercase C, code 67, sorts below the underscore, code 95.
     */
    public static int faceCaptureActivity = 2132018423;
    public static int faceCaptureFaceFound = 2132018424;
    public static int faceCaptureFaceNotFound = 2132018425;
    public static int faceCaptureMoveAway = 2132018426;
    public static int faceCaptureTitle = 2132018427;
    public static int face_and_id_card = 2132018428;
    public static int face_capture_guide_description = 2132018429;
    public static int face_capture_review_description = 2132018430;
    public static int face_or_screen_lock_prompt_message = 2132018431;
    public static int face_prompt_message = 2132018432;
    public static int facebook = 2132018433;
    public static int facebook_app_id = 2132018434;
    public static int facebook_connect = 2132018435;
    public static int facebook_login_page = 2132018436;
    public static int fail = 2132018437;
    public static int fail_comment_dialog_title = 2132018438;
    public static int fail_reason_title = 2132018439;
    public static int failed = 2132018440;
    public static int fallback_menu_item_copy_link = 2132018441;
    public static int fallback_menu_item_open_in_browser = 2132018442;
    public static int fallback_menu_item_share_link = 2132018443;
    public static int faq = 2132018444;
    public static int fare_review_title = 2132018445;
    public static int fav_list = 2132018446;
    public static int fav_list_hint = 2132018447;
    public static int favorite = 2132018448;
    public static int favorite_driver = 2132018449;
    public static int favorite_driver_description = 2132018450;
    public static int favorite_this_driver = 2132018451;
    public static int fb_account_already_linked = 2132018452;
    /**
     * fcm_fallback_notification_channel_label at 2132018453 sits between fb_account_already_linked
     * at 2132018452 and featured at 2132018454, since fb, fc and fe sort in that order by their
     * second letter.
     */
    public static int fcm_fallback_notification_channel_label = 2132018453;
    public static int featured = 2132018454;
    public static int fee = 2132018455;
    public static int fee_changed_dialog_content = 2132018456;
    public static int fee_detail = 2132018457;
    public static int fee_error_quote = 2132018458;
    public static int fee_info = 2132018459;
    public static int fee_package_loading = 2132018460;
    public static int fee_with_colon = 2132018461;
    public static int feedback_max_length = 2132018462;
    public static int feedback_min_length = 2132018463;
    public static int file_browser = 2132018464;
    public static int filter_accepted = 2132018465;
    public static int filter_all = 2132018466;
    public static int filter_assigning = 2132018467;
    public static int filter_canceled = 2132018468;
    public static int filter_completed = 2132018469;
    public static int filter_failed = 2132018470;
    public static int filter_in_process = 2132018471;
    public static int find_near_by_service = 2132018472;
    public static int find_product = 2132018473;
    public static int finding_drivers_for_you = 2132018474;
    public static int finding_enough_drivers = 2132018475;
    /**
     * The eleven fingerprint_ entries run from 2132018476 to 2132018486 with no gap.
     * fingerprint_authentication and fingerprint_dialog_ names come first, then
     * fingerprint_error_, then fingerprint_not_recognized, then the two prompt_message names.
     */
    public static int fingerprint_authentication = 2132018476;
    public static int fingerprint_dialog_icon_description = 2132018477;
    public static int fingerprint_dialog_touch_sensor = 2132018478;
    public static int fingerprint_error_hw_not_available = 2132018479;
    public static int fingerprint_error_hw_not_present = 2132018480;
    public static int fingerprint_error_lockout = 2132018481;
    public static int fingerprint_error_no_fingerprints = 2132018482;
    public static int fingerprint_error_user_canceled = 2132018483;
    public static int fingerprint_not_recognized = 2132018484;
    public static int fingerprint_or_screen_lock_prompt_message = 2132018485;
    public static int fingerprint_prompt_message = 2132018486;
    public static int finish = 2132018487;
    /**
     * The number 2132018488 is skipped. finish holds 2132018487 and floor_building_note holds
     * 2132018489, and no field here holds the value between.
     */
    public static int floor_building_note = 2132018489;
    public static int floor_number = 2132018490;
    public static int food = 2132018491;
    public static int force_choose_category_type = 2132018492;
    public static int forgot_password = 2132018493;
    public static int forgot_password_label = 2132018494;
    public static int form_add_address_details = 2132018495;
    public static int form_corp_1 = 2132018496;
    public static int form_corp_2 = 2132018497;
    public static int form_name = 2132018498;
    public static int form_name_error = 2132018499;
    public static int form_sme_1 = 2132018500;
    public static int form_sme_2 = 2132018501;
    public static int form_title_create = 2132018502;
    public static int form_title_edit = 2132018503;
    public static int format_currency = 2132018504;
    public static int format_time_at = 2132018505;
    public static int format_time_on = 2132018506;
    public static int format_tomorrow_with_time = 2132018507;
    public static int format_yesterday_with_time = 2132018508;
    public static int free = 2132018509;
    public static int free_label = 2132018510;
    public static int frequent_used_categories = 2132018511;
    public static int from = 2132018512;
    public static int from_normal = 2132018513;
    public static int from_time_to_time = 2132018514;
    public static int front = 2132018515;
    public static int front_face = 2132018516;
    public static int front_id_card = 2132018517;
    public static int front_image = 2132018518;
    public static int front_side = 2132018519;
    public static int full_name = 2132018520;
    /**
     * Two numbers are skipped here. full_name holds 2132018520 and this field holds 2132018523,
     * and neither 2132018521 nor 2132018522 appears as a value in this class.
     */
    public static int function_can_only_manipulate_production = 2132018523;
    public static int function_you_may_need = 2132018524;
    public static int furniture_decord = 2132018525;
    /**
     * The number 2132018526 is skipped. furniture_decord holds 2132018525 and general holds
     * 2132018527.
     */
    public static int general = 2132018527;
    public static int general_info = 2132018528;
    public static int general_problem = 2132018529;
    public static int generic_error_no_device_credential = 2132018530;
    public static int generic_error_no_keyguard = 2132018531;
    public static int generic_error_user_canceled = 2132018532;
    public static int geocode_error = 2132018533;
    public static int get_driver_location_not_allow = 2132018534;
    public static int get_fee_fail = 2132018535;
    public static int get_from_camera = 2132018536;
    public static int get_from_gallery = 2132018537;
    public static int get_order_detail_fail = 2132018538;
    public static int get_password_reset_link = 2132018539;
    /**
     * get_service_providers at 2132018540 comes before get_started at 2132018541 because, after
     * the shared get_s, e sorts before t.
     */
    public static int get_service_providers = 2132018540;
    public static int get_started = 2132018541;
    public static int getting_services = 2132018542;
    public static int gg_account_already_linked = 2132018543;
    public static int ghn_order_detail = 2132018544;
    public static int give_compliment = 2132018545;
    public static int give_compliment_hint = 2132018546;
    public static int go_back = 2132018547;
    public static int go_to_setting = 2132018548;
    public static int go_to_the_account_information_below = 2132018549;
    public static int gold = 2132018550;
    public static int good_afternoon = 2132018551;
    public static int good_evening = 2132018552;
    public static int good_morning = 2132018553;
    /**
     * Three numbers are skipped before this entry. good_morning holds 2132018553 and this field
     * holds 2132018557, so 2132018554 through 2132018556 name no field here.
     */
    public static int google_error = 2132018557;
    /**
     * One more number, 2132018558, is skipped between google_error at 2132018557 and got_it at
     * 2132018559.
     */
    public static int got_it = 2132018559;
    public static int gps_dialog_content = 2132018560;
    public static int grant_permission_access_camera = 2132018561;
    public static int grant_permission_access_camera_desc = 2132018562;
    public static int grant_permission_access_storage = 2132018563;
    public static int grant_permission_access_storage_desc = 2132018564;
    public static int guide_take_avatar_guide_1 = 2132018565;
    public static int guide_take_avatar_guide_2 = 2132018566;
    public static int guide_take_avatar_guide_3 = 2132018567;
    public static int guide_take_avatar_guide_4 = 2132018568;
    public static int guide_take_avatar_title = 2132018569;
    /**
     * The guide_take_identity_card entries follow the guide_take_avatar entries because identity
     * sorts after avatar. Inside each group, the numbered guide lines come before the title
     * because g sorts before t.
     */
    public static int guide_take_identity_card_guide_1 = 2132018570;
    public static int guide_take_identity_card_guide_2 = 2132018571;
    public static int guide_take_identity_card_guide_3 = 2132018572;
    public static int guide_take_identity_card_title = 2132018573;
    public static int guide_using_plus_code = 2132018574;
    /**
     * This is the largest value in the class, 2132018577, and 2132018575 and 2132018576 before it
     * belong to no field. It is 15465070 below Integer.MAX_VALUE of 2147483647, so adding more
     * than that to it in int arithmetic wraps to a negative number.
     */
    public static int hello_world = 2132018577;
}
