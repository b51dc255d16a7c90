/*
 * Holds one int identifier per named string as public static fields, which callers read by name as
 * R$string.<field> (the dollar sign is an ordinary identifier character here, not a nested-class
 * separator). The class has no methods, and no behaviour beyond these fields. Each field starts
 * with the literal from its initializer when the class is first initialized. The values rise in
 * step with the ASCII order of the field names, from 0x7f140790 to 0x7f140942, with a few gaps, so
 * identifiers must always be taken from the fields and never worked out from one another.
 */
package com.garrefen.userauth;

// String resource identifiers.
public final class R$string {
    /**
     * Lowest value in the table, 0x7f140790; every later field holds a larger number. All values
     * begin with the byte 0x7f, which is below 0x80, so each one fits in a signed Java int as a
     * positive number and none needs a cast or long literal.
     */
    public static int mtrl_checkbox_button_path_name =
            0x7f140790;
    /**
     * Fields are static but not final, so they are not compile-time constant variables. Two
     * consequences follow from the language: javac does not copy the value into callers, so every
     * read fetches the current field at run time, and none of these names can appear as a case
     * label in a switch statement; callers must compare with if/else instead.
     */
    public static int mtrl_checkbox_button_path_unchecked =
            0x7f140791;
    /**
     * Adjacent entries that share a long prefix still get distinct values; here the state
     * description entries run 0x7f140792, 0x7f140793, 0x7f140794 for the checked, indeterminate
     * and unchecked suffixes, so a shared prefix never implies a shared identifier.
     */
    public static int mtrl_checkbox_state_description_checked =
            0x7f140792;
    public static int mtrl_checkbox_state_description_indeterminate =
            0x7f140793;
    public static int mtrl_checkbox_state_description_unchecked =
            0x7f140794;
    public static int mtrl_chip_close_icon_content_description =
            0x7f140795;
    public static int mtrl_exceed_max_badge_number_content_description =
            0x7f140796;
    public static int mtrl_exceed_max_badge_number_suffix =
            0x7f140797;
    public static int mtrl_picker_a11y_next_month =
            0x7f140798;
    public static int mtrl_picker_a11y_prev_month =
            0x7f140799;
    /**
     * Ordering compares names character by character in ASCII. "announce_current_range_selection"
     * comes before "announce_current_selection" because at the first differing position 'r' (0x72)
     * sorts before 's' (0x73), which is why the range entry holds 0x7f14079a and the plain one
     * 0x7f14079b.
     */
    public static int mtrl_picker_announce_current_range_selection =
            0x7f14079a;
    public static int mtrl_picker_announce_current_selection =
            0x7f14079b;
    /**
     * A name that extends another with a suffix always follows it: the "_none" entry, 0x7f14079c,
     * sits right after its shorter sibling, 0x7f14079b, because a string that is a prefix of
     * another sorts first.
     */
    public static int mtrl_picker_announce_current_selection_none =
            0x7f14079c;
    public static int mtrl_picker_cancel =
            0x7f14079d;
    public static int mtrl_picker_confirm =
            0x7f14079e;
    public static int mtrl_picker_date_header_selected =
            0x7f14079f;
    public static int mtrl_picker_date_header_title =
            0x7f1407a0;
    public static int mtrl_picker_date_header_unselected =
            0x7f1407a1;
    public static int mtrl_picker_day_of_week_column_header =
            0x7f1407a2;
    public static int mtrl_picker_end_date_description =
            0x7f1407a3;
    /**
     * Three entries share the invalid-format prefix and come out as 0x7f1407a4, 0x7f1407a5 and
     * 0x7f1407a6: the bare name first, then "_example" before "_use" since 'e' sorts before 'u'.
     */
    public static int mtrl_picker_invalid_format =
            0x7f1407a4;
    public static int mtrl_picker_invalid_format_example =
            0x7f1407a5;
    public static int mtrl_picker_invalid_format_use =
            0x7f1407a6;
    public static int mtrl_picker_invalid_range =
            0x7f1407a7;
    public static int mtrl_picker_navigate_to_current_year_description =
            0x7f1407a8;
    public static int mtrl_picker_navigate_to_year_description =
            0x7f1407a9;
    public static int mtrl_picker_out_of_range =
            0x7f1407aa;
    public static int mtrl_picker_range_header_only_end_selected =
            0x7f1407ab;
    public static int mtrl_picker_range_header_only_start_selected =
            0x7f1407ac;
    public static int mtrl_picker_range_header_selected =
            0x7f1407ad;
    public static int mtrl_picker_range_header_title =
            0x7f1407ae;
    public static int mtrl_picker_range_header_unselected =
            0x7f1407af;
    public static int mtrl_picker_save =
            0x7f1407b0;
    public static int mtrl_picker_start_date_description =
            0x7f1407b1;
    /**
     * In "text_input_date_hint" versus "text_input_date_range_end_hint" the first difference is
     * 'h' against 'r', so the hint entry takes the lower value, 0x7f1407b2, and the two range
     * hints follow at 0x7f1407b3 and 0x7f1407b4.
     */
    public static int mtrl_picker_text_input_date_hint =
            0x7f1407b2;
    public static int mtrl_picker_text_input_date_range_end_hint =
            0x7f1407b3;
    public static int mtrl_picker_text_input_date_range_start_hint =
            0x7f1407b4;
    public static int mtrl_picker_text_input_day_abbr =
            0x7f1407b5;
    public static int mtrl_picker_text_input_month_abbr =
            0x7f1407b6;
    public static int mtrl_picker_text_input_year_abbr =
            0x7f1407b7;
    public static int mtrl_picker_today_description =
            0x7f1407b8;
    public static int mtrl_picker_toggle_to_calendar_input_mode =
            0x7f1407b9;
    public static int mtrl_picker_toggle_to_day_selection =
            0x7f1407ba;
    public static int mtrl_picker_toggle_to_text_input_mode =
            0x7f1407bb;
    public static int mtrl_picker_toggle_to_year_selection =
            0x7f1407bc;
    public static int mtrl_switch_thumb_group_name =
            0x7f1407bd;
    public static int mtrl_switch_thumb_path_checked =
            0x7f1407be;
    public static int mtrl_switch_thumb_path_morphing =
            0x7f1407bf;
    public static int mtrl_switch_thumb_path_name =
            0x7f1407c0;
    public static int mtrl_switch_thumb_path_pressed =
            0x7f1407c1;
    public static int mtrl_switch_thumb_path_unchecked =
            0x7f1407c2;
    public static int mtrl_switch_track_decoration_path =
            0x7f1407c3;
    public static int mtrl_switch_track_path =
            0x7f1407c4;
    public static int mtrl_timepicker_cancel =
            0x7f1407c5;
    /**
     * Last entry with the mtrl_ prefix, 0x7f1407c6; the next field continues the run at
     * 0x7f1407c7. Names starting "my_" sort after "mtrl_" because 't' (0x74) precedes 'y' (0x79)
     * at the second character.
     */
    public static int mtrl_timepicker_confirm =
            0x7f1407c6;
    public static int my_balance =
            0x7f1407c7;
    public static int my_driver_list =
            0x7f1407c8;
    public static int my_fleet_gets_priority =
            0x7f1407c9;
    public static int my_location =
            0x7f1407ca;
    public static int my_main_account_balance =
            0x7f1407cb;
    public static int my_otp_is =
            0x7f1407cc;
    public static int my_promo =
            0x7f1407cd;
    public static int my_subscription_cancel_auto_renew_dialog_content =
            0x7f1407ce;
    public static int my_subscription_cancel_auto_renew_dialog_title =
            0x7f1407cf;
    public static int my_subscription_cancel_auto_renew_success =
            0x7f1407d0;
    public static int my_subscription_cancel_auto_renew_title =
            0x7f1407d1;
    public static int my_subscription_detail_auto_renew_in_title =
            0x7f1407d2;
    /**
     * "auto_renew_in_title" and "auto_renew_in_today_format_title" first differ at 'i' against 'o'
     * after "in_t", so the shorter title entry gets 0x7f1407d2 and the today variant 0x7f1407d3.
     */
    public static int my_subscription_detail_auto_renew_in_today_format_title =
            0x7f1407d3;
    public static int my_subscription_detail_benefit_title =
            0x7f1407d4;
    public static int my_subscription_detail_expired_in_title =
            0x7f1407d5;
    public static int my_subscription_detail_is_auto_renew_title =
            0x7f1407d6;
    public static int my_subscription_detail_price_format =
            0x7f1407d7;
    public static int my_subscription_detail_price_title =
            0x7f1407d8;
    public static int my_subscription_detail_promo_code_format =
            0x7f1407d9;
    public static int my_subscription_keep_auto_renew_title =
            0x7f1407da;
    public static int my_subscription_list_active =
            0x7f1407db;
    public static int my_subscription_list_active_in_no_more_5_days =
            0x7f1407dc;
    public static int my_subscription_list_auto_renew_format =
            0x7f1407dd;
    public static int my_subscription_list_empty_state_button_title =
            0x7f1407de;
    public static int my_subscription_list_empty_state_title =
            0x7f1407df;
    public static int my_subscription_list_item_title =
            0x7f1407e0;
    public static int my_subscription_list_max_use_format =
            0x7f1407e1;
    public static int my_subscription_list_no_more_promotion_code_left =
            0x7f1407e2;
    /**
     * "list_no_more..." precedes "list_non_auto..." because after "no" the next characters are '_'
     * (0x5F) and 'n' (0x6E); the underscore sorts before every lowercase letter, which decides
     * many of the orderings in this table.
     */
    public static int my_subscription_list_non_auto_renew_format =
            0x7f1407e3;
    public static int my_subscription_list_user_left_format =
            0x7f1407e4;
    public static int my_subscription_term_and_condition_title =
            0x7f1407e5;
    /**
     * First gap in the numbering: this field holds 0x7f1407e6 and the next one 0x7f1407e8, a
     * difference of 2, so no field in this class holds 0x7f1407e7. Code that steps from one
     * identifier to the next by adding 1 would land on a value that no field here holds.
     */
    public static int name =
            0x7f1407e6;
    /**
     * Counting from the previous field, 0x7f1407e8 minus 0x7f1407e6 is 2, while every neighbour
     * pair in the preceding run differs by exactly 1; consecutive runs resume from here.
     */
    public static int name_hint =
            0x7f1407e8;
    public static int name_label =
            0x7f1407e9;
    public static int name_less_than_3_letter =
            0x7f1407ea;
    public static int name_phone =
            0x7f1407eb;
    public static int name_symbol_phone =
            0x7f1407ec;
    public static int name_with_quantity =
            0x7f1407ed;
    public static int name_with_rate_star =
            0x7f1407ee;
    public static int nationwide_delivery =
            0x7f1407ef;
    /**
     * "nav_app_bar..." comes before "navigation..." because the fourth character is '_' against
     * 'i', again the underscore sorting below letters.
     */
    public static int nav_app_bar_navigate_up_description =
            0x7f1407f0;
    public static int nav_app_bar_open_drawer_description =
            0x7f1407f1;
    public static int navigation_close =
            0x7f1407f2;
    public static int navigation_drawer_close =
            0x7f1407f3;
    public static int navigation_drawer_open =
            0x7f1407f4;
    public static int navigation_menu =
            0x7f1407f5;
    public static int navigation_open =
            0x7f1407f6;
    public static int need_help =
            0x7f1407f7;
    public static int need_help_question =
            0x7f1407f8;
    public static int never_show_again =
            0x7f1407f9;
    public static int never_show_route_optimization =
            0x7f1407fa;
    public static int new_balance =
            0x7f1407fb;
    public static int new_card_des =
            0x7f1407fc;
    public static int new_message =
            0x7f1407fd;
    /**
     * Worked example of a hex carry inside a consecutive run: the previous field holds 0x7f1407ff
     * and this one 0x7f140800, still a step of exactly 1 even though three hex digits change.
     */
    public static int new_order =
            0x7f1407fe;
    public static int new_order_continue =
            0x7f1407ff;
    public static int new_order_surcharge_text =
            0x7f140800;
    public static int new_order_truck_address_info =
            0x7f140801;
    public static int new_order_truck_header_sub_title =
            0x7f140802;
    public static int new_order_truck_header_title =
            0x7f140803;
    /**
     * "new_text" precedes "news" for the same reason as other underscore cases: at the fourth
     * character '_' (0x5F) is lower than 's' (0x73), giving 0x7f140804 and 0x7f140805.
     */
    public static int new_text =
            0x7f140804;
    public static int news =
            0x7f140805;
    public static int next =
            0x7f140806;
    public static int next_step =
            0x7f140807;
    /**
     * "no" and "or" further down are not Java keywords, so they are legal field names; the
     * shortest name in a prefix family comes first, then "no_..." names, then "not_..." at
     * 0x7f140822 onward.
     */
    public static int no =
            0x7f140808;
    public static int no_applicable_vehicle =
            0x7f140809;
    public static int no_category_message =
            0x7f14080a;
    public static int no_category_title =
            0x7f14080b;
    public static int no_draft_order =
            0x7f14080c;
    public static int no_driver_accepted =
            0x7f14080d;
    public static int no_driver_nearby =
            0x7f14080e;
    public static int no_drivers_found_yet =
            0x7f14080f;
    public static int no_facebook_to_verify =
            0x7f140810;
    public static int no_favorite_driver =
            0x7f140811;
    public static int no_more_than_27_chars =
            0x7f140812;
    public static int no_network_dialog_content =
            0x7f140813;
    public static int no_network_dialog_content_no_retry =
            0x7f140814;
    public static int no_optimization =
            0x7f140815;
    public static int no_order =
            0x7f140816;
    public static int no_payment_method_found =
            0x7f140817;
    public static int no_promo =
            0x7f140818;
    public static int no_saved_places =
            0x7f140819;
    public static int no_saved_places_subtitle =
            0x7f14081a;
    public static int no_search_result =
            0x7f14081b;
    public static int no_services =
            0x7f14081c;
    public static int no_tickets =
            0x7f14081d;
    public static int no_time_slots_available =
            0x7f14081e;
    public static int no_user_type_account_description =
            0x7f14081f;
    public static int no_valid_order_services =
            0x7f140820;
    public static int no_valid_order_services_description =
            0x7f140821;
    /**
     * Boundary between the "no_" and "not_" families: the previous field is 0x7f140821 and this
     * one 0x7f140822, consecutive, since '_' sorts before 't'.
     */
    public static int not_applicable =
            0x7f140822;
    public static int not_buy_insurance_description =
            0x7f140823;
    public static int not_buy_insurance_disable_auto_check =
            0x7f140824;
    public static int not_buy_insurance_title =
            0x7f140825;
    public static int not_choose_insurance_option_description =
            0x7f140826;
    public static int not_choose_insurance_option_title =
            0x7f140827;
    public static int not_enough_balance =
            0x7f140828;
    public static int not_enough_balance_description =
            0x7f140829;
    public static int not_enough_balance_title =
            0x7f14082a;
    public static int not_exceed_stop_point =
            0x7f14082b;
    public static int not_found_bank =
            0x7f14082c;
    public static int not_get_reset_link =
            0x7f14082d;
    public static int not_link =
            0x7f14082e;
    public static int not_login =
            0x7f14082f;
    public static int not_login_header =
            0x7f140830;
    public static int not_now =
            0x7f140831;
    public static int not_optimize =
            0x7f140832;
    public static int not_rate_yet =
            0x7f140833;
    public static int not_receive_info =
            0x7f140834;
    public static int not_selected =
            0x7f140835;
    public static int not_support_area_msg =
            0x7f140836;
    public static int not_support_cod =
            0x7f140837;
    public static int not_supported_payment_method =
            0x7f140838;
    /**
     * "note" follows every "not_..." name because after "not" the underscore (0x5F) is lower than
     * 'e' (0x65); this field is 0x7f140839, directly after 0x7f140838.
     */
    public static int note =
            0x7f140839;
    public static int note_bank_transfer =
            0x7f14083a;
    public static int note_take_identify =
            0x7f14083b;
    public static int note_warning =
            0x7f14083c;
    /**
     * "noti_..." names come after "note..." since 'e' precedes 'i', and before "notice..." and
     * "notification..." since '_' precedes 'c'; the run here climbs from 0x7f14083d to 0x7f140847
     * without a break.
     */
    public static int noti_order_status_accepted_eta =
            0x7f14083d;
    public static int noti_order_status_accepted_eta_ride =
            0x7f14083e;
    public static int noti_order_status_arrived_ride =
            0x7f14083f;
    public static int noti_order_status_completed_ride =
            0x7f140840;
    public static int noti_order_status_idle =
            0x7f140841;
    public static int noti_order_status_in_process_desc =
            0x7f140842;
    public static int noti_order_status_in_process_desc_rental =
            0x7f140843;
    public static int noti_order_status_in_process_desc_ride =
            0x7f140844;
    public static int noti_order_status_return_package =
            0x7f140845;
    public static int noti_order_status_return_package_desc =
            0x7f140846;
    public static int noti_rating_hint =
            0x7f140847;
    public static int notice_install_app =
            0x7f140848;
    public static int notice_install_app_shopeepay =
            0x7f140849;
    public static int notice_install_app_smartpay =
            0x7f14084a;
    public static int notice_install_app_zalopay =
            0x7f14084b;
    public static int notification =
            0x7f14084c;
    public static int notification_accept_order =
            0x7f14084d;
    public static int notification_balance_channel_description =
            0x7f14084e;
    public static int notification_balance_channel_name =
            0x7f14084f;
    public static int notification_cancel_order =
            0x7f140850;
    public static int notification_complete_order =
            0x7f140851;
    public static int notification_complete_sub_order =
            0x7f140852;
    public static int notification_confirm_order =
            0x7f140853;
    public static int notification_news_channel_description =
            0x7f140854;
    public static int notification_news_channel_name =
            0x7f140855;
    public static int notification_order_arrive =
            0x7f140856;
    public static int notification_order_board =
            0x7f140857;
    public static int notification_order_channel_description =
            0x7f140858;
    public static int notification_order_channel_name =
            0x7f140859;
    public static int notification_order_fail =
            0x7f14085a;
    public static int notification_order_rebroadcast =
            0x7f14085b;
    public static int notification_sub_order_fail =
            0x7f14085c;
    public static int notification_title_order_status_change =
            0x7f14085d;
    /**
     * "now" follows every "notification..." name because the third characters compare 't' against
     * 'w'; the value 0x7f14085e continues the unbroken run from the preceding field.
     */
    public static int now =
            0x7f14085e;
    public static int now_btn =
            0x7f14085f;
    public static int now_text =
            0x7f140860;
    public static int num_recipients =
            0x7f140861;
    public static int number_card_error =
            0x7f140862;
    public static int nw_add_package_details =
            0x7f140863;
    public static int nw_order_id_format =
            0x7f140864;
    public static int nw_order_pay_now =
            0x7f140865;
    /**
     * Second gap: this field holds 0x7f140866 and the next 0x7f140868, a step of 2, so 0x7f140867
     * is not held by any field here.
     */
    public static int nw_order_route_header =
            0x7f140866;
    /**
     * Ordering check across the gap: "nw_..." sorts before "off_..." as 'n' precedes 'o', and the
     * value jumps from 0x7f140866 to 0x7f140868 rather than 0x7f140867.
     */
    public static int off_flash =
            0x7f140868;
    public static int offers_for_you =
            0x7f140869;
    public static int ok =
            0x7f14086a;
    public static int older =
            0x7f14086b;
    public static int on_flash =
            0x7f14086c;
    public static int onboarding_btn_start_now =
            0x7f14086d;
    public static int onboarding_des_1 =
            0x7f14086e;
    public static int onboarding_des_2 =
            0x7f14086f;
    public static int onboarding_des_3 =
            0x7f140870;
    public static int onboarding_start =
            0x7f140871;
    public static int onboarding_title_1 =
            0x7f140872;
    public static int onboarding_title_2 =
            0x7f140873;
    public static int onboarding_title_3 =
            0x7f140874;
    public static int open_zentatix_account =
            0x7f140875;
    public static int open_zentatix_account_description =
            0x7f140876;
    /**
     * "opt_out" and "opt_out_item_value_declaration" precede "optimize" because at the fourth
     * character '_' sorts before 'i'; values go 0x7f140877, 0x7f140878, 0x7f140879.
     */
    public static int opt_out =
            0x7f140877;
    public static int opt_out_item_value_declaration =
            0x7f140878;
    public static int optimize =
            0x7f140879;
    public static int optimize_cost =
            0x7f14087a;
    public static int optimize_done =
            0x7f14087b;
    public static int optimize_now =
            0x7f14087c;
    public static int optimize_route =
            0x7f14087d;
    public static int optimize_route_dialog_message =
            0x7f14087e;
    public static int optimize_route_dialog_title =
            0x7f14087f;
    public static int optimize_route_label =
            0x7f140880;
    /**
     * "optimize..." entries end at 0x7f140880, then "option..." starts at 0x7f140881, since
     * "optim" and "optio" differ at 'm' against 'o'.
     */
    public static int option_for_item =
            0x7f140881;
    public static int option_select_amount =
            0x7f140882;
    public static int optional =
            0x7f140883;
    public static int optional_label =
            0x7f140884;
    /**
     * Three related names order as "or" (0x7f140885), "or_sign_in_mobile" (0x7f140886) and "order"
     * (0x7f140887): prefix first, then underscore, then the letter 'd'.
     */
    public static int or =
            0x7f140885;
    public static int or_sign_in_mobile =
            0x7f140886;
    public static int order =
            0x7f140887;
    public static int order_bad_review_require =
            0x7f140888;
    public static int order_cleared_warning =
            0x7f140889;
    public static int order_detail =
            0x7f14088a;
    public static int order_detail_driver_covid_vaccinated =
            0x7f14088b;
    public static int order_dialog_content =
            0x7f14088c;
    public static int order_dialog_title =
            0x7f14088d;
    public static int order_failed_delivered =
            0x7f14088e;
    public static int order_fee_details =
            0x7f14088f;
    public static int order_for =
            0x7f140890;
    public static int order_has_been_delivered =
            0x7f140891;
    public static int order_has_been_failed =
            0x7f140892;
    public static int order_id =
            0x7f140893;
    public static int order_image =
            0x7f140894;
    public static int order_in_processing =
            0x7f140895;
    public static int order_is_deliverd =
            0x7f140896;
    public static int order_label =
            0x7f140897;
    public static int order_note =
            0x7f140898;
    public static int order_now =
            0x7f140899;
    public static int order_payment_fee =
            0x7f14089a;
    public static int order_placed =
            0x7f14089b;
    public static int order_rated_header =
            0x7f14089c;
    public static int order_route =
            0x7f14089d;
    public static int order_route_header =
            0x7f14089e;
    public static int order_route_header_one =
            0x7f14089f;
    public static int order_share_action =
            0x7f1408a0;
    public static int order_status =
            0x7f1408a1;
    public static int order_still_assigning =
            0x7f1408a2;
    public static int order_summary =
            0x7f1408a3;
    public static int order_summary_label =
            0x7f1408a4;
    public static int order_time =
            0x7f1408a5;
    public static int order_tracking =
            0x7f1408a6;
    public static int order_without_dropoff =
            0x7f1408a7;
    public static int orversize_package_photo =
            0x7f1408a8;
    /**
     * "other_..." names at 0x7f1408a9 through 0x7f1408b1 precede "others" at 0x7f1408b2, because
     * after "other" the underscore sorts below 's'.
     */
    public static int other =
            0x7f1408a9;
    public static int other_account =
            0x7f1408aa;
    public static int other_category_confirm =
            0x7f1408ab;
    public static int other_help =
            0x7f1408ac;
    public static int other_label =
            0x7f1408ad;
    public static int other_reason =
            0x7f1408ae;
    public static int other_service =
            0x7f1408af;
    public static int other_time =
            0x7f1408b0;
    public static int other_vehicles =
            0x7f1408b1;
    public static int others =
            0x7f1408b2;
    public static int others_hint =
            0x7f1408b3;
    public static int otp_authentication =
            0x7f1408b4;
    public static int our_policy =
            0x7f1408b5;
    public static int out_of_stock_items =
            0x7f1408b6;
    public static int out_of_stock_items_options =
            0x7f1408b7;
    /**
     * Third gap: this field is 0x7f1408b8 and the next 0x7f1408ba, a difference of 2.
     */
    public static int out_of_stock_options =
            0x7f1408b8;
    public static int package_details =
            0x7f1408ba;
    /**
     * Fourth gap: this field is 0x7f1408bb and the next 0x7f1408bd; the two gaps here sit only
     * three values apart, so even within one name family the step is not always 1.
     */
    public static int package_details_info_title =
            0x7f1408bb;
    public static int package_loading_action =
            0x7f1408bd;
    public static int package_loading_option =
            0x7f1408be;
    public static int package_loading_remove_description =
            0x7f1408bf;
    public static int package_name =
            0x7f1408c0;
    public static int package_order_id =
            0x7f1408c1;
    public static int package_quantity =
            0x7f1408c2;
    public static int package_size_empty_title =
            0x7f1408c3;
    public static int package_size_format =
            0x7f1408c4;
    public static int package_size_format_preview =
            0x7f1408c5;
    public static int package_size_hint =
            0x7f1408c6;
    public static int package_size_info_bottom_sheet_btn_title =
            0x7f1408c7;
    public static int package_size_info_bottom_sheet_description =
            0x7f1408c8;
    /**
     * Fifth gap: this field holds 0x7f1408c9 and the next 0x7f1408cb, skipping 0x7f1408ca.
     */
    public static int package_size_others =
            0x7f1408c9;
    public static int package_size_view_image_title =
            0x7f1408cb;
    public static int package_type_empty_selected_title =
            0x7f1408cc;
    public static int package_type_title =
            0x7f1408cd;
    public static int package_unit =
            0x7f1408ce;
    public static int package_value =
            0x7f1408cf;
    /**
     * Sixth gap: this field holds 0x7f1408d0 and the next 0x7f1408d2. "package_..." names precede
     * "packages" and "packaging" because '_' sorts before 's', and "packagE" before "packagI"
     * orders those two.
     */
    public static int package_weight_empty_title =
            0x7f1408d0;
    public static int packages =
            0x7f1408d2;
    public static int packaging_garment =
            0x7f1408d3;
    public static int paid_by_momo =
            0x7f1408d4;
    public static int paid_by_zalo_pay =
            0x7f1408d5;
    public static int paid_in_cash =
            0x7f1408d6;
    public static int paper_photography =
            0x7f1408d7;
    public static int parent_account =
            0x7f1408d8;
    public static int parent_account_label =
            0x7f1408d9;
    public static int partner_connection =
            0x7f1408da;
    public static int passengers =
            0x7f1408db;
    public static int passport =
            0x7f1408dc;
    public static int password_not_match =
            0x7f1408dd;
    public static int password_successfully_changed =
            0x7f1408de;
    public static int password_successfully_reset =
            0x7f1408df;
    public static int password_successfully_setup =
            0x7f1408e0;
    public static int password_toggle_content_description =
            0x7f1408e1;
    public static int past =
            0x7f1408e2;
    public static int path_details =
            0x7f1408e3;
    public static int path_password_eye =
            0x7f1408e4;
    public static int path_password_eye_mask_strike_through =
            0x7f1408e5;
    public static int path_password_eye_mask_visible =
            0x7f1408e6;
    public static int path_password_strike_through =
            0x7f1408e7;
    /**
     * "pay" comes first, then every "pay_..." name, then "payload", "payme_..." and "payment...":
     * each step follows the first differing character, with the underscore below every letter.
     */
    public static int pay =
            0x7f1408e8;
    public static int pay_by_balance =
            0x7f1408e9;
    public static int pay_by_cash =
            0x7f1408ea;
    public static int pay_by_cash_label =
            0x7f1408eb;
    public static int pay_extra_confirm =
            0x7f1408ec;
    public static int pay_extra_fee =
            0x7f1408ed;
    public static int pay_from_balance =
            0x7f1408ee;
    public static int pay_now =
            0x7f1408ef;
    public static int pay_out =
            0x7f1408f0;
    public static int pay_out_user =
            0x7f1408f1;
    public static int pay_text =
            0x7f1408f2;
    public static int pay_via_momo =
            0x7f1408f3;
    public static int payload_capacity =
            0x7f1408f4;
    public static int payme_error_account =
            0x7f1408f5;
    public static int payme_error_account_not_activated =
            0x7f1408f6;
    public static int payme_error_account_not_kyc =
            0x7f1408f7;
    public static int payme_error_account_not_login =
            0x7f1408f8;
    public static int payme_error_balance =
            0x7f1408f9;
    public static int payme_error_expired =
            0x7f1408fa;
    public static int payme_error_key_encode =
            0x7f1408fb;
    public static int payme_error_limit =
            0x7f1408fc;
    public static int payme_error_network =
            0x7f1408fd;
    public static int payme_error_payment_error =
            0x7f1408fe;
    public static int payme_error_payment_pending =
            0x7f1408ff;
    /**
     * Hex carry again: this field holds 0x7f140900 while the previous one holds 0x7f1408ff, a step
     * of 1 across the digit rollover.
     */
    public static int payme_error_system =
            0x7f140900;
    public static int payme_error_user_cancelled =
            0x7f140901;
    /**
     * "payme_..." names end at 0x7f140901 and "payment" follows at 0x7f140902, because after
     * "payme" the underscore sorts before 'n'.
     */
    public static int payment =
            0x7f140902;
    public static int payment_balance =
            0x7f140903;
    public static int payment_balance_v2 =
            0x7f140904;
    public static int payment_balance_without_n =
            0x7f140905;
    public static int payment_binding_scheme =
            0x7f140906;
    public static int payment_code =
            0x7f140907;
    public static int payment_confirmation =
            0x7f140908;
    public static int payment_details =
            0x7f140909;
    public static int payment_fail =
            0x7f14090a;
    public static int payment_failed =
            0x7f14090b;
    public static int payment_failed_message =
            0x7f14090c;
    public static int payment_has_read_and_confirm_title =
            0x7f14090d;
    public static int payment_host =
            0x7f14090e;
    public static int payment_label =
            0x7f14090f;
    public static int payment_method =
            0x7f140910;
    public static int payment_method_text =
            0x7f140911;
    public static int payment_methods =
            0x7f140912;
    public static int payment_now =
            0x7f140913;
    public static int payment_order_scheme =
            0x7f140914;
    public static int payment_order_scheme_v2 =
            0x7f140915;
    public static int payment_pending =
            0x7f140916;
    public static int payment_pending_description =
            0x7f140917;
    public static int payment_pending_hotline =
            0x7f140918;
    public static int payment_scheme =
            0x7f140919;
    public static int payment_subscription_auto_renew_warning =
            0x7f14091a;
    public static int payment_subscription_max_concurrent_reached =
            0x7f14091b;
    public static int payment_success =
            0x7f14091c;
    public static int payment_successfully =
            0x7f14091d;
    public static int payment_term_and_condition_title =
            0x7f14091e;
    public static int payment_topup_scheme =
            0x7f14091f;
    public static int payment_waiting =
            0x7f140920;
    public static int payment_with_description =
            0x7f140921;
    public static int percentage =
            0x7f140922;
    public static int permission_need =
            0x7f140923;
    public static int person_receiving =
            0x7f140924;
    public static int personal_info =
            0x7f140925;
    public static int pharma =
            0x7f140926;
    /**
     * "phone..." entries run from 0x7f140927 to 0x7f14092e and "photo..." entries start at
     * 0x7f14092f, split by the fourth character 'n' against 't'.
     */
    public static int phone =
            0x7f140927;
    public static int phone_hint =
            0x7f140928;
    public static int phone_label =
            0x7f140929;
    public static int phone_number =
            0x7f14092a;
    public static int phone_number_format =
            0x7f14092b;
    public static int phone_number_optional =
            0x7f14092c;
    public static int phone_number_optional_hint =
            0x7f14092d;
    public static int phone_permission_message =
            0x7f14092e;
    public static int photo_hint =
            0x7f14092f;
    public static int photo_indicator =
            0x7f140930;
    public static int photo_permission =
            0x7f140931;
    public static int photo_permission_message =
            0x7f140932;
    public static int photo_status_rejected =
            0x7f140933;
    public static int photo_status_verified =
            0x7f140934;
    public static int photo_status_verifying =
            0x7f140935;
    /**
     * "pick_..." names, including the "pick_up_..." ones up to 0x7f14093c, precede
     * "pickup_details" at 0x7f14093d because '_' sorts before 'u'.
     */
    public static int pick_another_date_instead =
            0x7f140936;
    public static int pick_from_gallery =
            0x7f140937;
    public static int pick_image_intent_chooser_title =
            0x7f140938;
    public static int pick_items_at =
            0x7f140939;
    public static int pick_up_at =
            0x7f14093a;
    public static int pick_up_hint =
            0x7f14093b;
    public static int pick_up_time =
            0x7f14093c;
    public static int pickup_details =
            0x7f14093d;
    public static int picture_in_picture =
            0x7f14093e;
    public static int places_autocomplete_clear_button =
            0x7f14093f;
    public static int places_autocomplete_label =
            0x7f140940;
    public static int places_autocomplete_no_results_for_query =
            0x7f140941;
    /**
     * Highest value, 0x7f140942. The span from 0x7f140790 is 0x942 minus 0x790, which is 434, so
     * 435 slots; the class has 429 fields, and the six skipped values noted above make up exactly
     * the difference. Because the values strictly increase, no two fields share an identifier, so
     * mapping a value back to its field name is unambiguous as long as nothing assigns to these
     * non-final fields.
     */
    public static int places_autocomplete_search_hint =
            0x7f140942;
}
