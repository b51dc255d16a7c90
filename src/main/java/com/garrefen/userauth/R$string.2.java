/*
 * Maps each string-resource name to a fixed int ID that Android resource lookups, such as
 * Context.getString or TextView.setText, accept, so callers refer to text by field name rather
 * than by a literal number. The class holds no logic and no state beyond these static fields,
 * which are set when the class is first initialized and need no call order. Names run in character
 * order and the IDs rise with them, from 0x7f140cd6 to 0x7f140ea0, with a few values skipped.
 * Callers read a field and hand it to a lookup, and nothing here resolves the text itself.
 */
package com.garrefen.userauth;

/**
 * All members are static, so the class is used only through its name, as in R$string.top_up, and
 * the private constructor at the end blocks instances. None of the fields is final, so none is a
 * compile-time constant. Each read fetches the current field value instead of a value copied into
 * the caller. The fields also cannot serve as case labels in a switch, so branching on one of
 * these IDs needs if-else or a map.
 */
public final class R$string {

    /**
     * Each field name is the lookup key and its value is the ID. The values are all distinct and
     * climb by one per field, starting here at 0x7f140cd6, except at the skips noted further down.
     * Callers should read the number from the field rather than copy it as a literal, because
     * renaming a field changes every caller that names it.
     */
    public static int title_favorite_driver = 0x7f140cd6;
    public static int title_gamification = 0x7f140cd7;
    public static int title_item_details = 0x7f140cd8;
    public static int title_manage_orders = 0x7f140cd9;
    public static int title_menu_help = 0x7f140cda;
    public static int title_miss_match_category = 0x7f140cdb;
    public static int title_my_rank = 0x7f140cdc;
    public static int title_new_orders = 0x7f140cdd;
    public static int title_news = 0x7f140cde;
    public static int title_note_for_driver = 0x7f140cdf;
    public static int title_order_detail = 0x7f140ce0;
    public static int title_pick_up = 0x7f140ce1;
    public static int title_pick_up_now = 0x7f140ce2;
    public static int title_requirements = 0x7f140ce3;
    public static int title_reward = 0x7f140ce4;
    /**
     * Sections 1 to 6 take consecutive IDs 0x7f140ce5 through 0x7f140cea, so title_section1 plus 5
     * equals title_section6. That holds only because no other name sorts between them; the login
     * variants that follow show how a longer suffix lands right after its base name.
     */
    public static int title_section1 = 0x7f140ce5;
    public static int title_section2 = 0x7f140ce6;
    public static int title_section3 = 0x7f140ce7;
    public static int title_section4 = 0x7f140ce8;
    public static int title_section5 = 0x7f140ce9;
    public static int title_section6 = 0x7f140cea;
    /**
     * The login and not_login variants sort as _login before _not_login because 'l' precedes 'n',
     * giving 0x7f140ceb and 0x7f140cec.
     */
    public static int title_section6_login = 0x7f140ceb;
    public static int title_section6_not_login = 0x7f140cec;
    public static int title_subscription = 0x7f140ced;
    public static int title_top_up = 0x7f140cee;
    public static int title_total_size = 0x7f140cef;
    public static int title_total_weight = 0x7f140cf0;
    public static int title_truck_ban = 0x7f140cf1;
    public static int title_verify_failed = 0x7f140cf2;
    public static int title_verify_in_progress = 0x7f140cf3;
    public static int title_verify_success = 0x7f140cf4;
    /**
     * A name that is a prefix of another sorts first, so to (0x7f140cf5) comes before to_normal
     * (0x7f140cf6) and to_withdraw (0x7f140cf7).
     */
    public static int to = 0x7f140cf5;
    public static int to_normal = 0x7f140cf6;
    public static int to_withdraw = 0x7f140cf7;
    public static int toast_message = 0x7f140cf8;
    public static int toast_update_order_info_message = 0x7f140cf9;
    public static int today = 0x7f140cfa;
    /**
     * today sorts before too_many_activate_code because the third characters compare 'd' before
     * 'o'. Only character order matters here, not word meaning or length.
     */
    public static int too_many_activate_code = 0x7f140cfb;
    public static int tooltip_description = 0x7f140cfc;
    public static int tooltip_food_idle = 0x7f140cfd;
    public static int tooltip_label = 0x7f140cfe;
    public static int tooltip_paying = 0x7f140cff;
    /**
     * The tooltips_ names follow every tooltip_ name because at the eighth character '_' (0x5F)
     * sorts before 's' (0x73). So tooltip_paying ends at 0x7f140cff and tooltips_bank_account_1
     * starts at 0x7f140d00.
     */
    public static int tooltips_bank_account_1 = 0x7f140d00;
    public static int tooltips_bank_account_2 = 0x7f140d01;
    public static int tooltips_service_des_1 = 0x7f140d02;
    public static int tooltips_service_title_1 = 0x7f140d03;
    public static int top_up = 0x7f140d04;
    public static int top_up_count_down = 0x7f140d05;
    public static int top_up_invalid_balance_value = 0x7f140d06;
    public static int top_up_invalid_value = 0x7f140d07;
    public static int top_up_now = 0x7f140d08;
    public static int top_up_step_2 = 0x7f140d09;
    public static int top_up_success = 0x7f140d0a;
    /**
     * The three top_up_value fields hold consecutive IDs 0x7f140d0b, 0x7f140d0c and 0x7f140d0d, so
     * an array built from them in field order keeps the suffix order. With single-digit suffixes
     * the text order matches the numeric one.
     */
    public static int top_up_value_1 = 0x7f140d0b;
    public static int top_up_value_2 = 0x7f140d0c;
    public static int top_up_value_3 = 0x7f140d0d;
    public static int top_up_via = 0x7f140d0e;
    /**
     * topup and the names after it come after all top_up_ names because at the fourth character
     * '_' (0x5F) sorts before 'u' (0x75). So top_up_via is 0x7f140d0e and topup is 0x7f140d0f.
     */
    public static int topup = 0x7f140d0f;
    public static int topup_done = 0x7f140d10;
    public static int topup_success_detail = 0x7f140d11;
    public static int topup_time = 0x7f140d12;
    public static int total = 0x7f140d13;
    public static int total_aura = 0x7f140d14;
    public static int total_balance = 0x7f140d15;
    public static int total_bill_price = 0x7f140d16;
    public static int total_cod = 0x7f140d17;
    public static int total_cod_date_range = 0x7f140d18;
    public static int total_cod_info = 0x7f140d19;
    public static int total_cod_label = 0x7f140d1a;
    public static int total_cod_not_exceed = 0x7f140d1b;
    public static int total_fee = 0x7f140d1c;
    public static int total_item_value = 0x7f140d1d;
    public static int total_payment = 0x7f140d1e;
    public static int total_price = 0x7f140d1f;
    public static int total_text = 0x7f140d20;
    /**
     * The sequence skips 0x7f140d21 and 0x7f140d22 between total_text at 0x7f140d20 and this field
     * at 0x7f140d23. A loop that steps by one from total_text would land on values that no field
     * here holds.
     */
    public static int track_drivers_on_map = 0x7f140d23;
    public static int trans_code = 0x7f140d24;
    public static int trans_time = 0x7f140d25;
    /**
     * trans_code and trans_time sit before every transaction_ name because at the sixth character
     * '_' (0x5F) sorts before 'a' (0x61). So trans_time is 0x7f140d25 and transaction_cancelled is
     * 0x7f140d26.
     */
    public static int transaction_cancelled = 0x7f140d26;
    public static int transaction_cod_discrepancy = 0x7f140d27;
    public static int transaction_cod_payment = 0x7f140d28;
    public static int transaction_code = 0x7f140d29;
    public static int transaction_commission = 0x7f140d2a;
    public static int transaction_failed = 0x7f140d2b;
    public static int transaction_fee = 0x7f140d2c;
    public static int transaction_history = 0x7f140d2d;
    public static int transaction_id = 0x7f140d2e;
    public static int transaction_order_fail = 0x7f140d2f;
    public static int transaction_order_id = 0x7f140d30;
    public static int transaction_order_incentive = 0x7f140d31;
    public static int transaction_order_receivable = 0x7f140d32;
    public static int transaction_order_tip = 0x7f140d33;
    public static int transaction_order_tip_from_user = 0x7f140d34;
    public static int transaction_order_tip_pit = 0x7f140d35;
    public static int transaction_order_update = 0x7f140d36;
    public static int transaction_pending = 0x7f140d37;
    public static int transaction_recall = 0x7f140d38;
    public static int transaction_recall_user = 0x7f140d39;
    public static int transaction_referral = 0x7f140d3a;
    public static int transaction_referral_user = 0x7f140d3b;
    public static int transaction_refund = 0x7f140d3c;
    public static int transaction_refund_cod = 0x7f140d3d;
    public static int transaction_reimbursements = 0x7f140d3e;
    public static int transaction_reimbursements_title = 0x7f140d3f;
    public static int transaction_reward = 0x7f140d40;
    public static int transaction_reward_user = 0x7f140d41;
    public static int transaction_subscription = 0x7f140d42;
    public static int transaction_time = 0x7f140d43;
    public static int transaction_transfer_cod = 0x7f140d44;
    public static int transaction_transferred = 0x7f140d45;
    public static int transaction_withdrawal_cod = 0x7f140d46;
    /**
     * transport_km follows every transaction_ name because the sixth characters compare 'a' before
     * 'p'.
     */
    public static int transport_km = 0x7f140d47;
    public static int trip_fee = 0x7f140d48;
    public static int trip_is_not_completed = 0x7f140d49;
    public static int trip_route_updated = 0x7f140d4a;
    public static int truck_add_an_item = 0x7f140d4b;
    public static int truck_add_item_now = 0x7f140d4c;
    public static int truck_add_more_item = 0x7f140d4d;
    public static int truck_ban_hours = 0x7f140d4e;
    public static int truck_choose_item_size = 0x7f140d4f;
    public static int truck_choose_item_size_hint = 0x7f140d50;
    public static int truck_choose_service = 0x7f140d51;
    public static int truck_corporate = 0x7f140d52;
    public static int truck_empty_item_type = 0x7f140d53;
    public static int truck_estimated_fee = 0x7f140d54;
    public static int truck_express = 0x7f140d55;
    public static int truck_item_des_guide_content = 0x7f140d56;
    public static int truck_item_des_guide_title = 0x7f140d57;
    public static int truck_item_description_add_item_sub_title = 0x7f140d58;
    public static int truck_item_description_add_item_title = 0x7f140d59;
    public static int truck_item_description_confirm = 0x7f140d5a;
    public static int truck_item_description_edit = 0x7f140d5b;
    public static int truck_item_description_error_empty_field = 0x7f140d5c;
    public static int truck_item_description_photos = 0x7f140d5d;
    public static int truck_item_description_photos_hint = 0x7f140d5e;
    public static int truck_item_description_popular_for_truck = 0x7f140d5f;
    public static int truck_item_description_size_hint = 0x7f140d60;
    public static int truck_item_description_sub_title = 0x7f140d61;
    public static int truck_item_description_title = 0x7f140d62;
    public static int truck_item_description_type = 0x7f140d63;
    public static int truck_item_dimension_title = 0x7f140d64;
    public static int truck_item_list = 0x7f140d65;
    /**
     * The suffixes l, m and s sort alphabetically, giving 0x7f140d66, 0x7f140d67 and 0x7f140d68. A
     * mapping from any other ordering to these fields must name each field rather than add an
     * offset to the first one.
     */
    public static int truck_item_size_l = 0x7f140d66;
    public static int truck_item_size_m = 0x7f140d67;
    public static int truck_item_size_s = 0x7f140d68;
    public static int truck_modify_stop = 0x7f140d69;
    public static int truck_nearby_driver_count = 0x7f140d6a;
    public static int truck_onboarding_des_1 = 0x7f140d6b;
    public static int truck_onboarding_des_2 = 0x7f140d6c;
    public static int truck_onboarding_des_3 = 0x7f140d6d;
    public static int truck_onboarding_des_4 = 0x7f140d6e;
    public static int truck_onboarding_des_5 = 0x7f140d6f;
    public static int truck_onboarding_start = 0x7f140d70;
    public static int truck_onboarding_title_1 = 0x7f140d71;
    public static int truck_onboarding_title_2 = 0x7f140d72;
    public static int truck_onboarding_title_3 = 0x7f140d73;
    public static int truck_onboarding_title_4 = 0x7f140d74;
    public static int truck_onboarding_title_5 = 0x7f140d75;
    public static int truck_package_size = 0x7f140d76;
    public static int truck_package_weight = 0x7f140d77;
    public static int truck_recommend_service = 0x7f140d78;
    public static int truck_reuse_order_toast = 0x7f140d79;
    public static int truck_route_stop_title = 0x7f140d7a;
    public static int truck_sameday = 0x7f140d7b;
    public static int truck_schedule = 0x7f140d7c;
    public static int truck_schedule_booking_content = 0x7f140d7d;
    public static int truck_select_service = 0x7f140d7e;
    public static int truck_service_unavailable = 0x7f140d7f;
    public static int truck_size = 0x7f140d80;
    public static int truck_size_and_weight = 0x7f140d81;
    public static int truck_size_l = 0x7f140d82;
    public static int truck_size_m = 0x7f140d83;
    public static int truck_size_s = 0x7f140d84;
    public static int truck_size_text_format_big_small = 0x7f140d85;
    public static int truck_size_text_format_normal_small = 0x7f140d86;
    public static int truck_weight = 0x7f140d87;
    /**
     * truck_weight_label sorts after truck_weight_l, which is its prefix, and before
     * truck_weight_m, because 'l' sorts before 'm' at the suffix. So the l, m and s weights are
     * not consecutive: they are 0x7f140d88, 0x7f140d8a and 0x7f140d8b.
     */
    public static int truck_weight_l = 0x7f140d88;
    public static int truck_weight_label = 0x7f140d89;
    public static int truck_weight_m = 0x7f140d8a;
    public static int truck_weight_s = 0x7f140d8b;
    public static int try_again = 0x7f140d8c;
    public static int try_on = 0x7f140d8d;
    public static int turn_off_auto_withdrawal_cod_message = 0x7f140d8e;
    public static int turn_off_auto_withdrawal_cod_title = 0x7f140d8f;
    public static int turn_off_reminder = 0x7f140d90;
    public static int tutorial = 0x7f140d91;
    /**
     * Numeric suffixes sort as text, not as numbers. tutorial_content_1 is 0x7f140d92, then _10 is
     * 0x7f140d93 and _11 is 0x7f140d94, and only then comes _2 at 0x7f140d95. Adding 1 to
     * tutorial_content_1 therefore yields tutorial_content_10, so walking the pages in numeric
     * order needs an explicit list. tutorial_content_extra sorts after _9, at 0x7f140d9d.
     */
    public static int tutorial_content_1 = 0x7f140d92;
    public static int tutorial_content_10 = 0x7f140d93;
    public static int tutorial_content_11 = 0x7f140d94;
    public static int tutorial_content_2 = 0x7f140d95;
    public static int tutorial_content_3 = 0x7f140d96;
    public static int tutorial_content_4 = 0x7f140d97;
    public static int tutorial_content_5 = 0x7f140d98;
    public static int tutorial_content_6 = 0x7f140d99;
    public static int tutorial_content_7 = 0x7f140d9a;
    public static int tutorial_content_8 = 0x7f140d9b;
    public static int tutorial_content_9 = 0x7f140d9c;
    public static int tutorial_content_extra = 0x7f140d9d;
    public static int type = 0x7f140d9e;
    public static int type_claim_insurance = 0x7f140d9f;
    public static int type_deposit = 0x7f140da0;
    public static int type_deposit_withdrawal = 0x7f140da1;
    /**
     * One value, 0x7f140da2, is skipped between type_deposit_withdrawal at 0x7f140da1 and this
     * field at 0x7f140da3.
     */
    public static int type_loan_disbursement = 0x7f140da3;
    public static int type_pay_insurance = 0x7f140da4;
    public static int type_pay_loan = 0x7f140da5;
    public static int type_refund_insurance = 0x7f140da6;
    /**
     * un_check_insurance_option_text (0x7f140da7) precedes unable_find_account (0x7f140da8)
     * because at the third character '_' (0x5F) sorts before 'a' (0x61).
     */
    public static int un_check_insurance_option_text = 0x7f140da7;
    public static int unable_find_account = 0x7f140da8;
    public static int unable_rating = 0x7f140da9;
    public static int understanding_fare = 0x7f140daa;
    public static int understanding_surge_charge = 0x7f140dab;
    public static int understood = 0x7f140dac;
    public static int uniform_and_vehicle = 0x7f140dad;
    public static int unlink_e_wallet_des1 = 0x7f140dae;
    public static int unlink_e_wallet_des2 = 0x7f140daf;
    public static int unlink_e_wallet_title = 0x7f140db0;
    public static int unlink_wallet_description = 0x7f140db1;
    public static int unlinked = 0x7f140db2;
    public static int unlock_cod_limit = 0x7f140db3;
    public static int unqualified = 0x7f140db4;
    public static int unsupport_e_wallet_message = 0x7f140db5;
    public static int unsupport_e_wallet_title = 0x7f140db6;
    public static int upcoming = 0x7f140db7;
    public static int update = 0x7f140db8;
    public static int update_again = 0x7f140db9;
    public static int update_app = 0x7f140dba;
    public static int update_app_message = 0x7f140dbb;
    public static int update_app_now = 0x7f140dbc;
    public static int update_app_title = 0x7f140dbd;
    public static int update_category = 0x7f140dbe;
    public static int update_category_again = 0x7f140dbf;
    public static int update_category_des = 0x7f140dc0;
    public static int update_category_reward_point = 0x7f140dc1;
    public static int update_category_reward_point_des = 0x7f140dc2;
    public static int update_category_title = 0x7f140dc3;
    public static int update_category_update_now = 0x7f140dc4;
    public static int update_document_again_message = 0x7f140dc5;
    public static int update_document_again_title = 0x7f140dc6;
    public static int update_draft_order_successful = 0x7f140dc7;
    public static int update_form_success = 0x7f140dc8;
    public static int update_information = 0x7f140dc9;
    public static int update_more_info = 0x7f140dca;
    public static int update_new_category = 0x7f140dcb;
    public static int update_now = 0x7f140dcc;
    public static int update_or_add_route_info = 0x7f140dcd;
    public static int update_photo_confirm = 0x7f140dce;
    public static int update_receiver_info_success = 0x7f140dcf;
    public static int update_recipient_address = 0x7f140dd0;
    public static int update_referral_code_failed = 0x7f140dd1;
    public static int update_required = 0x7f140dd2;
    public static int update_required_message = 0x7f140dd3;
    public static int update_required_title = 0x7f140dd4;
    public static int update_rout_info = 0x7f140dd5;
    public static int update_text = 0x7f140dd6;
    public static int updated_bank_account = 0x7f140dd7;
    public static int upgrade_account = 0x7f140dd8;
    public static int upgrade_confirm_message = 0x7f140dd9;
    public static int upload = 0x7f140dda;
    public static int upload_id = 0x7f140ddb;
    public static int upload_image_error = 0x7f140ddc;
    public static int upload_order_photo_fail = 0x7f140ddd;
    public static int upload_order_photo_fail_dialog = 0x7f140dde;
    public static int upload_photo = 0x7f140ddf;
    public static int upload_photo_description = 0x7f140de0;
    public static int use = 0x7f140de1;
    public static int use_biometric_label = 0x7f140de2;
    public static int use_biometric_or_screen_lock_label = 0x7f140de3;
    public static int use_draft_order_successful = 0x7f140de4;
    public static int use_face_label = 0x7f140de5;
    public static int use_face_or_screen_lock_label = 0x7f140de6;
    public static int use_fingerprint_label = 0x7f140de7;
    public static int use_fingerprint_or_screen_lock_label = 0x7f140de8;
    public static int use_later = 0x7f140de9;
    public static int use_my_current_location = 0x7f140dea;
    public static int use_now = 0x7f140deb;
    public static int use_photo = 0x7f140dec;
    public static int use_screen_lock_label = 0x7f140ded;
    public static int use_your_own_valid_id = 0x7f140dee;
    public static int user_categories_account_description = 0x7f140def;
    public static int user_category_title = 0x7f140df0;
    public static int user_rank_label = 0x7f140df1;
    public static int user_ref_value = 0x7f140df2;
    public static int utilities = 0x7f140df3;
    public static int value_dialog_title = 0x7f140df4;
    public static int value_per_stop_point = 0x7f140df5;
    public static int vat = 0x7f140df6;
    public static int vat_included = 0x7f140df7;
    public static int vat_info = 0x7f140df8;
    public static int vehicle_available_for_you = 0x7f140df9;
    public static int vehicle_ban_hour_detail = 0x7f140dfa;
    public static int vehicle_ban_hour_short_des = 0x7f140dfb;
    public static int vehicle_detail = 0x7f140dfc;
    public static int vehicle_details = 0x7f140dfd;
    public static int vehicle_in_ban_hour_warning = 0x7f140dfe;
    public static int vehicle_not_applicable = 0x7f140dff;
    public static int vehicle_requirement = 0x7f140e00;
    /**
     * verification and its variants come before verified because the seventh characters compare
     * 'c' before 'e'.
     */
    public static int verification = 0x7f140e01;
    public static int verification_code = 0x7f140e02;
    public static int verification_failed = 0x7f140e03;
    public static int verification_failed_text = 0x7f140e04;
    public static int verification_failed_text_1 = 0x7f140e05;
    public static int verification_failed_text_2 = 0x7f140e06;
    public static int verification_success = 0x7f140e07;
    public static int verification_success_text = 0x7f140e08;
    public static int verified = 0x7f140e09;
    public static int verified_fb_success = 0x7f140e0a;
    /**
     * verify_COD_note sorts ahead of verify_account because uppercase 'C' (0x43) precedes
     * lowercase 'a' (0x61). verify_cod_sub_title sorts much later, at 0x7f140e15. Names that
     * differ only in letter case are separate keys with separate IDs.
     */
    public static int verify_COD_note = 0x7f140e0b;
    public static int verify_account = 0x7f140e0c;
    public static int verify_account_failed = 0x7f140e0d;
    public static int verify_account_in_progress = 0x7f140e0e;
    public static int verify_account_now = 0x7f140e0f;
    public static int verify_account_now_to_open_cod = 0x7f140e10;
    public static int verify_account_status = 0x7f140e11;
    public static int verify_business_description = 0x7f140e12;
    public static int verify_by_fb = 0x7f140e13;
    public static int verify_by_fb_content = 0x7f140e14;
    public static int verify_cod_sub_title = 0x7f140e15;
    public static int verify_cod_title = 0x7f140e16;
    public static int verify_contract_rule = 0x7f140e17;
    public static int verify_corp_step1_description = 0x7f140e18;
    public static int verify_corp_step1_image_title = 0x7f140e19;
    public static int verify_corp_step1_tax_hint = 0x7f140e1a;
    public static int verify_my_account = 0x7f140e1b;
    public static int verify_now = 0x7f140e1c;
    public static int verify_phone_text = 0x7f140e1d;
    public static int verify_photos = 0x7f140e1e;
    public static int verify_sme_step1_description = 0x7f140e1f;
    public static int verify_sme_step1_image_guide_title = 0x7f140e20;
    public static int verify_sme_step1_image_title = 0x7f140e21;
    public static int verify_sme_step1_website_description = 0x7f140e22;
    public static int verify_sme_step1_website_hint = 0x7f140e23;
    public static int verify_status_failed = 0x7f140e24;
    public static int verify_status_failed_description = 0x7f140e25;
    public static int verify_status_success = 0x7f140e26;
    public static int verify_status_success_description = 0x7f140e27;
    public static int verify_to_increase_cod = 0x7f140e28;
    public static int verify_waiting = 0x7f140e29;
    public static int verify_waiting_description = 0x7f140e2a;
    public static int verify_your_account = 0x7f140e2b;
    public static int verify_your_account_description = 0x7f140e2c;
    public static int verifying = 0x7f140e2d;
    public static int verifying_account = 0x7f140e2e;
    public static int verifying_account_message = 0x7f140e2f;
    public static int verifying_cod_sub_title = 0x7f140e30;
    public static int verifying_cod_title = 0x7f140e31;
    public static int viet_qr_hint = 0x7f140e32;
    public static int viet_qr_note = 0x7f140e33;
    public static int view = 0x7f140e34;
    public static int view_all = 0x7f140e35;
    public static int view_and_test = 0x7f140e36;
    public static int view_certificate_and_claim = 0x7f140e37;
    public static int view_details = 0x7f140e38;
    public static int view_history_price_trend = 0x7f140e39;
    public static int view_insurance_certificate = 0x7f140e3a;
    public static int view_more_items = 0x7f140e3b;
    public static int view_not_test = 0x7f140e3c;
    public static int view_now = 0x7f140e3d;
    public static int view_order_fee_details = 0x7f140e3e;
    public static int view_profile = 0x7f140e3f;
    public static int view_ticket = 0x7f140e40;
    public static int view_your_photo = 0x7f140e41;
    public static int vn_pay_supported_bank_label = 0x7f140e42;
    public static int vn_pay_top_up_hint = 0x7f140e43;
    public static int vn_phone = 0x7f140e44;
    /**
     * 0x7f140e45 and 0x7f140e46 are skipped between vn_phone at 0x7f140e44 and this field at
     * 0x7f140e47.
     */
    public static int vp_bank_branch = 0x7f140e47;
    public static int vp_bank_name = 0x7f140e48;
    public static int vw = 0x7f140e49;
    public static int waiting_for_location = 0x7f140e4a;
    public static int waiting_for_photo_uploaded = 0x7f140e4b;
    public static int waiting_x_minute_looking_for_driver = 0x7f140e4c;
    public static int waiting_x_minute_looking_for_driver_desc = 0x7f140e4d;
    public static int ward = 0x7f140e4e;
    public static int warning_dialog_title = 0x7f140e4f;
    public static int warning_gps_user_dialog_title = 0x7f140e50;
    public static int warning_wifi_gps_dialog_title = 0x7f140e51;
    public static int warning_wifi_gps_notification_title = 0x7f140e52;
    public static int watching_fare = 0x7f140e53;
    /**
     * The weight range names sort by character, not by quantity. '1' before '2' before '5' puts
     * 1001_1500 first. 501_1000 precedes 5_10 because at the second character '0' (0x30) sorts
     * before '_' (0x5F). Code that lists these ranges from lightest to heaviest must order the
     * fields itself.
     */
    public static int weight_1001_1500 = 0x7f140e54;
    public static int weight_2_5 = 0x7f140e55;
    public static int weight_501_1000 = 0x7f140e56;
    public static int weight_5_10 = 0x7f140e57;
    /**
     * weight_above_10 precedes weight_above_1500 because a prefix sorts first. Likewise
     * weight_below_2 precedes weight_below_500 because '2' sorts before '5'.
     */
    public static int weight_above_10 = 0x7f140e58;
    public static int weight_above_1500 = 0x7f140e59;
    public static int weight_below_2 = 0x7f140e5a;
    public static int weight_below_500 = 0x7f140e5b;
    /**
     * Two values, 0x7f140e5c and 0x7f140e5d, are skipped before this field. Two more, 0x7f140e5f
     * and 0x7f140e60, are skipped before the next one.
     */
    public static int weight_fee_title = 0x7f140e5e;
    public static int weight_kg_format = 0x7f140e61;
    public static int weight_label = 0x7f140e62;
    public static int welcome_aboard = 0x7f140e63;
    public static int welcome_ref_content = 0x7f140e64;
    public static int welcome_ref_title = 0x7f140e65;
    public static int what_improve = 0x7f140e66;
    public static int what_is_your_problem = 0x7f140e67;
    public static int what_wrong = 0x7f140e68;
    public static int where_you_want_to_deliver = 0x7f140e69;
    public static int where_you_want_to_go = 0x7f140e6a;
    public static int widget_add_place_title = 0x7f140e6b;
    public static int widget_banner_title = 0x7f140e6c;
    public static int widget_where_to = 0x7f140e6d;
    public static int widget_where_to_title = 0x7f140e6e;
    /**
     * 0x7f140e6f and 0x7f140e70 are skipped before this field at 0x7f140e71.
     */
    public static int wifi_dialog_content = 0x7f140e71;
    public static int wifi_gps_dialog_content = 0x7f140e72;
    public static int wifi_gps_notification_content = 0x7f140e73;
    public static int wifi_gps_user_dialog_content = 0x7f140e74;
    public static int withdraw = 0x7f140e75;
    public static int withdraw_invalid_value = 0x7f140e76;
    public static int withdraw_step_1 = 0x7f140e77;
    public static int withdraw_step_2 = 0x7f140e78;
    public static int withdraw_value_hint = 0x7f140e79;
    public static int withdrawal_amount = 0x7f140e7a;
    public static int withdrawal_automatically = 0x7f140e7b;
    public static int withdrawal_fee = 0x7f140e7c;
    public static int withdrawal_fee_user = 0x7f140e7d;
    public static int within_x_minutes = 0x7f140e7e;
    /**
     * The withrawal_ names sort after within_x_minutes because the fifth characters compare 'i'
     * before 'r'. The withdraw_ names sort earlier, since 'd' precedes both.
     */
    public static int withrawal_complete_time = 0x7f140e7f;
    public static int withrawal_successful = 0x7f140e80;
    public static int wootric_follow_up_question = 0x7f140e81;
    public static int wootric_message_placeholder = 0x7f140e82;
    public static int wootric_thank_you_passive = 0x7f140e83;
    public static int wootric_thank_you_promoter = 0x7f140e84;
    public static int work = 0x7f140e85;
    public static int wrong_otp = 0x7f140e86;
    public static int wrong_stop_point_question = 0x7f140e87;
    public static int wrong_website_format = 0x7f140e88;
    /**
     * yes (0x7f140e89) precedes yesterday (0x7f140e8a) because it is a prefix of it.
     */
    public static int yes = 0x7f140e89;
    public static int yesterday = 0x7f140e8a;
    public static int you_can_continue_book = 0x7f140e8b;
    public static int you_have_not_rate_this_trip = 0x7f140e8c;
    public static int you_rated = 0x7f140e8d;
    public static int your_business = 0x7f140e8e;
    public static int your_employee = 0x7f140e8f;
    public static int your_feedback = 0x7f140e90;
    public static int your_feedback_on = 0x7f140e91;
    public static int your_good_is_damaged = 0x7f140e92;
    public static int your_invite_code = 0x7f140e93;
    public static int your_order = 0x7f140e94;
    public static int your_referral_code = 0x7f140e95;
    public static int your_selection = 0x7f140e96;
    public static int zalopay = 0x7f140e97;
    public static int zalopay_short = 0x7f140e98;
    public static int zendesk_general_problem = 0x7f140e99;
    public static int zendesk_something_not_work = 0x7f140e9a;
    public static int zendesk_something_wrong = 0x7f140e9b;
    public static int zero = 0x7f140e9c;
    public static int zxing_app_name = 0x7f140e9d;
    public static int zxing_button_ok = 0x7f140e9e;
    public static int zxing_msg_camera_framework_bug = 0x7f140e9f;
    /**
     * The last field holds 0x7f140ea0. The gap from 0x7f140cd6 to here is 0x1ca, so the range
     * spans 459 values. The 448 fields fill all of them except the 11 skipped values noted above
     * (two, one, two, two, two and two). That tally confirms the IDs otherwise climb by exactly
     * one per field.
     */
    public static int zxing_msg_default_status = 0x7f140ea0;

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static and is reached through the class name.
     */
    private R$string() {
    }
}
