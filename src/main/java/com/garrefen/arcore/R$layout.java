/*
 * Maps each layout name to a fixed int resource id, so code can name a layout through a static
 * field instead of looking it up by string. Every field is a public static int whose value lies
 * between 0x7f0d0000 and 0x7f0d0363. The fields run in strictly ascending value order, and that
 * order follows the ASCII order of the names. No method here reads or writes them; callers load a
 * value at run time and pass it as a layout resource id. The fields are not final, so they are not
 * compile-time constants: they cannot be used as case labels, and a reassignment is seen by every
 * reader of the shared static slot.
 */
package com.garrefen.arcore;

public final class R$layout {

    /**
     * Sorts first because '_' (0x5F) comes before every lowercase letter in ASCII, and it holds
     * the lowest value in the class, 0x7f0d0000.
     */
    public static int __arcore_education = 0x7f0d0000;

    /**
     * The abc_ entries take the 28 consecutive values 0x7f0d0001 to 0x7f0d001c, one step per field
     * in name order.
     */
    public static int abc_action_bar_title_item = 0x7f0d0001;

    public static int abc_action_bar_up_container = 0x7f0d0002;

    public static int abc_action_menu_item_layout = 0x7f0d0003;

    public static int abc_action_menu_layout = 0x7f0d0004;

    public static int abc_action_mode_bar = 0x7f0d0005;

    public static int abc_action_mode_close_item_material = 0x7f0d0006;

    public static int abc_activity_chooser_view = 0x7f0d0007;

    public static int abc_activity_chooser_view_list_item = 0x7f0d0008;

    public static int abc_alert_dialog_button_bar_material = 0x7f0d0009;

    public static int abc_alert_dialog_material = 0x7f0d000a;

    public static int abc_alert_dialog_title_material = 0x7f0d000b;

    public static int abc_cascading_menu_item_layout = 0x7f0d000c;

    public static int abc_dialog_title_material = 0x7f0d000d;

    public static int abc_expanded_menu_layout = 0x7f0d000e;

    public static int abc_list_menu_item_checkbox = 0x7f0d000f;

    public static int abc_list_menu_item_icon = 0x7f0d0010;

    public static int abc_list_menu_item_layout = 0x7f0d0011;

    public static int abc_list_menu_item_radio = 0x7f0d0012;

    public static int abc_popup_menu_header_item_layout = 0x7f0d0013;

    public static int abc_popup_menu_item_layout = 0x7f0d0014;

    public static int abc_screen_content_include = 0x7f0d0015;

    public static int abc_screen_simple = 0x7f0d0016;

    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0017;

    public static int abc_screen_toolbar = 0x7f0d0018;

    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0019;

    public static int abc_search_view = 0x7f0d001a;

    public static int abc_select_dialog_material = 0x7f0d001b;

    public static int abc_tooltip = 0x7f0d001c;

    /**
     * The value jumps from 0x7f0d001c to 0x7f0d0027, a step of 11, so ids here are not contiguous,
     * and code must never derive one layout id by adding an offset to another.
     */
    public static int activity_ar_scan = 0x7f0d0027;

    public static int activity_base_chat = 0x7f0d002b;

    public static int activity_base_loading = 0x7f0d002c;

    public static int activity_common_on_boarding = 0x7f0d002f;

    public static int activity_components = 0x7f0d0030;

    public static int activity_e_k_y_c_liveness = 0x7f0d0034;

    public static int activity_my_maps = 0x7f0d003d;

    public static int activity_payment = 0x7f0d0048;

    public static int activity_preview_photo = 0x7f0d004a;

    public static int activity_scan_card = 0x7f0d0053;

    public static int activity_web_view = 0x7f0d0065;

    /**
     * These fields are read directly rather than through getters, and a non-final field is not
     * inlined into callers, so a value changed here reaches every caller the next time it loads
     * the field.
     */
    public static int amu_info_window = 0x7f0d0066;

    public static int amu_text_bubble = 0x7f0d0067;

    public static int amu_text_bubble_customize = 0x7f0d0068;

    public static int amu_webview = 0x7f0d0069;

    public static int bad_review_item = 0x7f0d006c;

    public static int banner = 0x7f0d0071;

    public static int base_layout = 0x7f0d0072;

    public static int browser_actions_context_menu_page = 0x7f0d0077;

    public static int browser_actions_context_menu_row = 0x7f0d0078;

    public static int btn_momo_payment_layout = 0x7f0d0079;

    public static int cam_activity_camera = 0x7f0d007a;

    public static int cameraview_gl_view = 0x7f0d007b;

    public static int cameraview_layout_focus_marker = 0x7f0d007c;

    public static int cameraview_surface_view = 0x7f0d007d;

    public static int cameraview_texture_view = 0x7f0d007e;

    public static int cancel_comment_footer = 0x7f0d007f;

    /**
     * A name that is a prefix of another sorts before it, so card (0x7f0d0080) precedes
     * card_landscape_inner (0x7f0d0081) and card_portrait_inner (0x7f0d0082).
     */
    public static int card = 0x7f0d0080;

    public static int card_landscape_inner = 0x7f0d0081;

    public static int card_portrait_inner = 0x7f0d0082;

    public static int chat_pre_define_message_item = 0x7f0d0083;

    public static int chat_sdk_row_image_message_friend = 0x7f0d0084;

    public static int chat_sdk_row_image_message_user = 0x7f0d0085;

    public static int chat_sdk_row_location_message_friend = 0x7f0d0086;

    public static int chat_sdk_row_location_message_user = 0x7f0d0087;

    public static int chat_sdk_row_text_message_friend = 0x7f0d0088;

    public static int chat_sdk_row_text_message_user = 0x7f0d0089;

    public static int chat_sdk_view_message_box = 0x7f0d008a;

    /**
     * The value 0x7f0d008b lies between this field and the one above, and no field here holds it;
     * a reverse lookup from that value finds no name in this class.
     */
    public static int com_facebook_activity_layout = 0x7f0d008c;

    public static int com_facebook_device_auth_dialog_fragment = 0x7f0d008d;

    public static int com_facebook_login_fragment = 0x7f0d008e;

    public static int com_facebook_smart_device_dialog_fragment = 0x7f0d008f;

    public static int com_facebook_tooltip_bubble = 0x7f0d0090;

    public static int comment_reason_item = 0x7f0d0093;

    public static int comment_reason_item_extra = 0x7f0d0094;

    public static int complete_confirm_dialog = 0x7f0d0095;

    public static int crop_image_activity = 0x7f0d009b;

    public static int crop_image_view = 0x7f0d009c;

    public static int custom_dialog = 0x7f0d009f;

    public static int custom_image_action_btn = 0x7f0d00a0;

    public static int custom_marker_layout = 0x7f0d00a2;

    /**
     * The design_ entries fill the 15 consecutive values 0x7f0d00a6 to 0x7f0d00b4 in name order.
     */
    public static int design_bottom_navigation_item = 0x7f0d00a6;

    public static int design_bottom_sheet_dialog = 0x7f0d00a7;

    public static int design_layout_snackbar = 0x7f0d00a8;

    public static int design_layout_snackbar_include = 0x7f0d00a9;

    public static int design_layout_tab_icon = 0x7f0d00aa;

    public static int design_layout_tab_text = 0x7f0d00ab;

    public static int design_menu_item_action_area = 0x7f0d00ac;

    public static int design_navigation_item = 0x7f0d00ad;

    public static int design_navigation_item_header = 0x7f0d00ae;

    public static int design_navigation_item_separator = 0x7f0d00af;

    public static int design_navigation_item_subheader = 0x7f0d00b0;

    public static int design_navigation_menu = 0x7f0d00b1;

    public static int design_navigation_menu_item = 0x7f0d00b2;

    public static int design_text_input_end_icon = 0x7f0d00b3;

    public static int design_text_input_start_icon = 0x7f0d00b4;

    /**
     * The dialog_ entries are sparse: 0x7f0d00bc and 0x7f0d00bd, then a jump to 0x7f0d00c5, so
     * position in the list says nothing exact about the value.
     */
    public static int dialog_bottom_sheet = 0x7f0d00bc;

    public static int dialog_camera_permission = 0x7f0d00bd;

    public static int dialog_content_with = 0x7f0d00c5;

    public static int dialog_content_with_url = 0x7f0d00c6;

    public static int dialog_content_with_url_with_promo_code = 0x7f0d00c7;

    public static int dialog_fragment_image_source = 0x7f0d00d3;

    public static int dialog_image_options = 0x7f0d00d7;

    public static int dialog_leader_board = 0x7f0d00e0;

    public static int dialog_request_permission = 0x7f0d00f5;

    public static int dialog_setting_permission = 0x7f0d00fd;

    public static int dialog_single_action = 0x7f0d00fe;

    public static int dialog_storage_permission = 0x7f0d0101;

    public static int drop_off_icon_view = 0x7f0d010e;

    /**
     * The ef_ entries take the six consecutive values 0x7f0d010f to 0x7f0d0114.
     */
    public static int ef_activity_image_picker = 0x7f0d010f;

    public static int ef_fragment_image_picker = 0x7f0d0110;

    public static int ef_imagepicker_item_folder = 0x7f0d0111;

    public static int ef_imagepicker_item_image = 0x7f0d0112;

    public static int ef_imagepicker_snackbar = 0x7f0d0113;

    public static int ef_imagepicker_toolbar = 0x7f0d0114;

    /**
     * The exo_ entries take the ten consecutive values 0x7f0d0117 to 0x7f0d0120.
     */
    public static int exo_legacy_player_control_view = 0x7f0d0117;

    public static int exo_list_divider = 0x7f0d0118;

    public static int exo_player_control_ffwd_button = 0x7f0d0119;

    public static int exo_player_control_rewind_button = 0x7f0d011a;

    public static int exo_player_control_view = 0x7f0d011b;

    public static int exo_player_view = 0x7f0d011c;

    public static int exo_styled_settings_list = 0x7f0d011d;

    public static int exo_styled_settings_list_item = 0x7f0d011e;

    public static int exo_styled_sub_settings_list_item = 0x7f0d011f;

    public static int exo_track_selection_dialog = 0x7f0d0120;

    /**
     * The step from 0x7f0d0120 to 0x7f0d0164 is 0x44, or 68, the widest jump so far in this class.
     */
    public static int image = 0x7f0d0164;

    public static int ime_base_split_test_activity = 0x7f0d0165;

    public static int ime_secondary_split_test_activity = 0x7f0d0166;

    /**
     * The ins_ entries fill the 21 consecutive values 0x7f0d0168 to 0x7f0d017c.
     */
    public static int ins_but_xcv_adjacent = 0x7f0d0168;

    public static int ins_but_xcv_single = 0x7f0d0169;

    public static int ins_but_xcv_stacked = 0x7f0d016a;

    public static int ins_lay_ter_con = 0x7f0d016b;

    public static int ins_lay_xcv_bot_top = 0x7f0d016c;

    public static int ins_lay_xcv_carousel = 0x7f0d016d;

    public static int ins_lay_xcv_cou_bot_top = 0x7f0d016e;

    public static int ins_lay_xcv_cou_dir = 0x7f0d016f;

    public static int ins_lay_xcv_dis_but = 0x7f0d0170;

    public static int ins_lay_xcv_discovery = 0x7f0d0171;

    public static int ins_lay_xcv_expanded = 0x7f0d0172;

    public static int ins_lay_xcv_lead = 0x7f0d0173;

    public static int ins_lay_xcv_slider = 0x7f0d0174;

    /**
     * Digits in names sort by ASCII, so the suffixes 0 to 5 map in order to 0x7f0d0175 through
     * 0x7f0d017a.
     */
    public static int ins_lay_xcv_sty_0 = 0x7f0d0175;

    public static int ins_lay_xcv_sty_1 = 0x7f0d0176;

    public static int ins_lay_xcv_sty_2 = 0x7f0d0177;

    public static int ins_lay_xcv_sty_3 = 0x7f0d0178;

    public static int ins_lay_xcv_sty_4 = 0x7f0d0179;

    public static int ins_lay_xcv_sty_5 = 0x7f0d017a;

    public static int ins_lay_xcv_terms_view = 0x7f0d017b;

    public static int ins_star_rating_layout = 0x7f0d017c;

    /**
     * The item_ values 0x7f0d0194, 0x7f0d0197, 0x7f0d0198, 0x7f0d0199 and 0x7f0d01a4 show that
     * even names sharing a prefix are not spaced evenly.
     */
    public static int item_category = 0x7f0d0194;

    public static int item_common_on_boarding = 0x7f0d0197;

    public static int item_country = 0x7f0d0198;

    public static int item_country_drop = 0x7f0d0199;

    public static int item_filter_dialog = 0x7f0d01a4;

    public static int item_image_option = 0x7f0d01aa;

    public static int item_preview_photo = 0x7f0d01c9;

    public static int layout_action_bar = 0x7f0d0200;

    /**
     * The layout_aha_ entries take the ten consecutive values 0x7f0d0204 to 0x7f0d020d.
     */
    public static int layout_aha_alert = 0x7f0d0204;

    public static int layout_aha_button = 0x7f0d0205;

    public static int layout_aha_edit_text = 0x7f0d0206;

    public static int layout_aha_filter_dialog = 0x7f0d0207;

    public static int layout_aha_navigation_bar = 0x7f0d0208;

    public static int layout_aha_pill = 0x7f0d0209;

    public static int layout_aha_pill_header_single_line = 0x7f0d020a;

    public static int layout_aha_search_view = 0x7f0d020b;

    public static int layout_aha_stepper = 0x7f0d020c;

    public static int layout_aha_warning_view_24 = 0x7f0d020d;

    public static int layout_for_ids = 0x7f0d0221;

    public static int layout_order_address_marker = 0x7f0d023a;

    public static int layout_progress = 0x7f0d023d;

    public static int layout_toast = 0x7f0d0246;

    public static int loading_item = 0x7f0d025c;

    /**
     * m3_ sorts before material_ because '3' (0x33) comes before 'a' (0x61), which is why
     * 0x7f0d025d to 0x7f0d0261 precede 0x7f0d0262.
     */
    public static int m3_alert_dialog = 0x7f0d025d;

    public static int m3_alert_dialog_actions = 0x7f0d025e;

    public static int m3_alert_dialog_title = 0x7f0d025f;

    public static int m3_auto_complete_simple_item = 0x7f0d0260;

    public static int m3_side_sheet_dialog = 0x7f0d0261;

    public static int material_chip_input_combo = 0x7f0d0262;

    public static int material_clock_display = 0x7f0d0263;

    public static int material_clock_display_divider = 0x7f0d0264;

    public static int material_clock_period_toggle = 0x7f0d0265;

    public static int material_clock_period_toggle_land = 0x7f0d0266;

    public static int material_clockface_textview = 0x7f0d0267;

    public static int material_clockface_view = 0x7f0d0268;

    public static int material_radial_view_group = 0x7f0d0269;

    public static int material_textinput_timepicker = 0x7f0d026a;

    public static int material_time_chip = 0x7f0d026b;

    public static int material_time_input = 0x7f0d026c;

    public static int material_timepicker = 0x7f0d026d;

    public static int material_timepicker_dialog = 0x7f0d026e;

    public static int material_timepicker_textinput_display = 0x7f0d026f;

    /**
     * The md_ entries take the 19 consecutive values 0x7f0d0270 to 0x7f0d0282.
     */
    public static int md_dialog_basic = 0x7f0d0270;

    public static int md_dialog_basic_check = 0x7f0d0271;

    public static int md_dialog_custom = 0x7f0d0272;

    public static int md_dialog_input = 0x7f0d0273;

    public static int md_dialog_input_check = 0x7f0d0274;

    public static int md_dialog_list = 0x7f0d0275;

    public static int md_dialog_list_check = 0x7f0d0276;

    public static int md_dialog_progress = 0x7f0d0277;

    public static int md_dialog_progress_indeterminate = 0x7f0d0278;

    public static int md_dialog_progress_indeterminate_horizontal = 0x7f0d0279;

    public static int md_listitem = 0x7f0d027a;

    public static int md_listitem_multichoice = 0x7f0d027b;

    public static int md_listitem_singlechoice = 0x7f0d027c;

    public static int md_stub_actionbuttons = 0x7f0d027d;

    public static int md_stub_progress = 0x7f0d027e;

    public static int md_stub_progress_indeterminate = 0x7f0d027f;

    public static int md_stub_progress_indeterminate_horizontal = 0x7f0d0280;

    public static int md_stub_titleframe = 0x7f0d0281;

    public static int md_stub_titleframe_lesspadding = 0x7f0d0282;

    /**
     * Within these six send-button entries, blue sorts before white, and within each colour large,
     * round and small follow alphabetically, giving 0x7f0d0283 to 0x7f0d0288.
     */
    public static int messenger_button_send_blue_large = 0x7f0d0283;

    public static int messenger_button_send_blue_round = 0x7f0d0284;

    public static int messenger_button_send_blue_small = 0x7f0d0285;

    public static int messenger_button_send_white_large = 0x7f0d0286;

    public static int messenger_button_send_white_round = 0x7f0d0287;

    public static int messenger_button_send_white_small = 0x7f0d0288;

    /**
     * modal (0x7f0d028a) comes before modal_portrait_inner (0x7f0d028b), and momo_ follows at
     * 0x7f0d028c because 'd' comes before 'm'.
     */
    public static int modal = 0x7f0d028a;

    public static int modal_portrait_inner = 0x7f0d028b;

    public static int momo_webview_activity = 0x7f0d028c;

    /**
     * The mtrl_ entries take the 32 consecutive values 0x7f0d028d to 0x7f0d02ac.
     */
    public static int mtrl_alert_dialog = 0x7f0d028d;

    public static int mtrl_alert_dialog_actions = 0x7f0d028e;

    public static int mtrl_alert_dialog_title = 0x7f0d028f;

    public static int mtrl_alert_select_dialog_item = 0x7f0d0290;

    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0291;

    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0292;

    public static int mtrl_auto_complete_simple_item = 0x7f0d0293;

    public static int mtrl_calendar_day = 0x7f0d0294;

    public static int mtrl_calendar_day_of_week = 0x7f0d0295;

    public static int mtrl_calendar_days_of_week = 0x7f0d0296;

    public static int mtrl_calendar_horizontal = 0x7f0d0297;

    public static int mtrl_calendar_month = 0x7f0d0298;

    public static int mtrl_calendar_month_labeled = 0x7f0d0299;

    public static int mtrl_calendar_month_navigation = 0x7f0d029a;

    public static int mtrl_calendar_months = 0x7f0d029b;

    public static int mtrl_calendar_vertical = 0x7f0d029c;

    public static int mtrl_calendar_year = 0x7f0d029d;

    public static int mtrl_layout_snackbar = 0x7f0d029e;

    public static int mtrl_layout_snackbar_include = 0x7f0d029f;

    public static int mtrl_navigation_rail_item = 0x7f0d02a0;

    public static int mtrl_picker_actions = 0x7f0d02a1;

    public static int mtrl_picker_dialog = 0x7f0d02a2;

    public static int mtrl_picker_fullscreen = 0x7f0d02a3;

    public static int mtrl_picker_header_dialog = 0x7f0d02a4;

    public static int mtrl_picker_header_fullscreen = 0x7f0d02a5;

    public static int mtrl_picker_header_selection_text = 0x7f0d02a6;

    public static int mtrl_picker_header_title_text = 0x7f0d02a7;

    public static int mtrl_picker_header_toggle = 0x7f0d02a8;

    public static int mtrl_picker_text_input_date = 0x7f0d02a9;

    public static int mtrl_picker_text_input_date_range = 0x7f0d02aa;

    public static int mtrl_search_bar = 0x7f0d02ab;

    public static int mtrl_search_view = 0x7f0d02ac;

    public static int new_order_photo_item = 0x7f0d02ae;

    /**
     * The notification_ entries take the 15 consecutive values 0x7f0d02b4 to 0x7f0d02c2.
     */
    public static int notification_action = 0x7f0d02b4;

    public static int notification_action_tombstone = 0x7f0d02b5;

    public static int notification_media_action = 0x7f0d02b6;

    public static int notification_media_cancel_action = 0x7f0d02b7;

    public static int notification_template_big_media = 0x7f0d02b8;

    public static int notification_template_big_media_custom = 0x7f0d02b9;

    public static int notification_template_big_media_narrow = 0x7f0d02ba;

    public static int notification_template_big_media_narrow_custom = 0x7f0d02bb;

    public static int notification_template_custom_big = 0x7f0d02bc;

    public static int notification_template_icon_group = 0x7f0d02bd;

    public static int notification_template_lines_media = 0x7f0d02be;

    public static int notification_template_media = 0x7f0d02bf;

    public static int notification_template_media_custom = 0x7f0d02c0;

    public static int notification_template_part_chronometer = 0x7f0d02c1;

    public static int notification_template_part_time = 0x7f0d02c2;

    /**
     * The order_detail_ values go 0x7f0d02ca, 0x7f0d02cb, 0x7f0d02cc and then 0x7f0d02ce, so
     * 0x7f0d02cd matches no name here.
     */
    public static int order_detail_assistant_item = 0x7f0d02ca;

    public static int order_detail_driver_pre_define_item = 0x7f0d02cb;

    public static int order_detail_loadding_message_item = 0x7f0d02cc;

    public static int order_detail_response_item = 0x7f0d02ce;

    public static int overlay_id_card_back = 0x7f0d02d3;

    public static int overlay_id_card_front = 0x7f0d02d4;

    /**
     * The payme_ entries take the 41 consecutive values 0x7f0d02d7 to 0x7f0d02ff, since 0x2ff
     * minus 0x2d7 is 40, plus one for the first entry.
     */
    public static int payme_activity_camera_take_profile_credit = 0x7f0d02d7;

    public static int payme_camera_kyc_activity = 0x7f0d02d8;

    public static int payme_confirm_take_picture_kyc = 0x7f0d02d9;

    public static int payme_error_camera_layout = 0x7f0d02da;

    public static int payme_info_payment = 0x7f0d02db;

    public static int payme_input = 0x7f0d02dc;

    public static int payme_item_bank = 0x7f0d02dd;

    public static int payme_item_info = 0x7f0d02de;

    public static int payme_item_method_wallet_not_kyc = 0x7f0d02df;

    public static int payme_item_supported_bank_vietqr = 0x7f0d02e0;

    public static int payme_item_type_indentify = 0x7f0d02e1;

    public static int payme_loading_full_screen = 0x7f0d02e2;

    public static int payme_open_wallet_webview = 0x7f0d02e3;

    public static int payme_payment_bank_transfer_fragment = 0x7f0d02e4;

    public static int payme_payment_confirm_otp_layout = 0x7f0d02e5;

    public static int payme_payment_confirm_otp_webview_napas = 0x7f0d02e6;

    public static int payme_payment_confirm_pass = 0x7f0d02e7;

    public static int payme_payment_enter_atm_card_fragment = 0x7f0d02e8;

    public static int payme_payment_enter_credit_card_fragment = 0x7f0d02e9;

    public static int payme_payment_item_method = 0x7f0d02ea;

    public static int payme_payment_layout = 0x7f0d02eb;

    public static int payme_payment_list_method_payme_fragment = 0x7f0d02ec;

    public static int payme_payment_modal_qr_layout = 0x7f0d02ed;

    public static int payme_payment_popup_check_transaction = 0x7f0d02ee;

    public static int payme_payment_popup_search_bank = 0x7f0d02ef;

    public static int payme_payment_result_fragment = 0x7f0d02f0;

    public static int payme_payment_select_method_fragment = 0x7f0d02f1;

    public static int payme_payment_viet_qr_fragment = 0x7f0d02f2;

    public static int payme_popup_select_type_indentify = 0x7f0d02f3;

    public static int payme_popup_take_face = 0x7f0d02f4;

    public static int payme_popup_take_identify = 0x7f0d02f5;

    public static int payme_popup_take_video = 0x7f0d02f6;

    public static int payme_power_by_payme = 0x7f0d02f7;

    public static int payme_pupup_comfirm_passport = 0x7f0d02f8;

    public static int payme_scan_qr = 0x7f0d02f9;

    public static int payme_take_picture_image_avata = 0x7f0d02fa;

    public static int payme_take_picture_image_identify = 0x7f0d02fb;

    public static int payme_take_video_kyc = 0x7f0d02fc;

    public static int payme_upload_kyc_fragment = 0x7f0d02fd;

    public static int payme_video_pewview_fragment = 0x7f0d02fe;

    public static int payme_view_loading_button = 0x7f0d02ff;

    /**
     * payment_method_item sorts after every payme_ name because at the sixth character '_' (0x5F)
     * comes before 'n' (0x6E), so it gets 0x7f0d0300.
     */
    public static int payment_method_item = 0x7f0d0300;

    /**
     * The places_ entries take the eight consecutive values 0x7f0d0302 to 0x7f0d0309.
     */
    public static int places_autocomplete_activity = 0x7f0d0302;

    public static int places_autocomplete_fragment = 0x7f0d0303;

    public static int places_autocomplete_impl_error = 0x7f0d0304;

    public static int places_autocomplete_impl_fragment_fullscreen = 0x7f0d0305;

    public static int places_autocomplete_impl_fragment_overlay = 0x7f0d0306;

    public static int places_autocomplete_impl_powered_by_google = 0x7f0d0307;

    public static int places_autocomplete_impl_search_bar = 0x7f0d0308;

    public static int places_autocomplete_prediction = 0x7f0d0309;

    public static int popup_processing_bar = 0x7f0d030d;

    public static int recipient_info_layout = 0x7f0d0319;

    public static int request_item = 0x7f0d0322;

    public static int request_recycler_view_item_vertical = 0x7f0d0327;

    /**
     * route_list_child (0x7f0d032b) precedes the route_list_item entries because 'c' comes before
     * 'i'.
     */
    public static int route_list_child = 0x7f0d032b;

    public static int route_list_item = 0x7f0d032d;

    public static int route_list_item_clean = 0x7f0d032e;

    public static int route_list_item_clean_driver = 0x7f0d032f;

    public static int route_list_item_compat = 0x7f0d0330;

    public static int route_list_item_details = 0x7f0d0331;

    public static int route_list_item_new = 0x7f0d0332;

    /**
     * The three select_dialog_ entries take 0x7f0d033a to 0x7f0d033c, in the order item,
     * multichoice, singlechoice.
     */
    public static int select_dialog_item_material = 0x7f0d033a;

    public static int select_dialog_multichoice_material = 0x7f0d033b;

    public static int select_dialog_singlechoice_material = 0x7f0d033c;

    public static int special_request_item = 0x7f0d0343;

    public static int spinner_dropdown_item = 0x7f0d0346;

    /**
     * support_simple_spinner_dropdown_item comes after spinner_dropdown_item because 'u' follows
     * 'p' at the second character.
     */
    public static int support_simple_spinner_dropdown_item = 0x7f0d034c;

    public static int tab_document = 0x7f0d034d;

    public static int toast_layout = 0x7f0d0350;

    public static int toast_with_icon_layout = 0x7f0d0351;

    public static int tooltips_view = 0x7f0d0353;

    public static int transaction_header = 0x7f0d0354;

    public static int transaction_header_item = 0x7f0d0355;

    public static int view_on_screen_notification = 0x7f0d035c;

    public static int vnpay_activity = 0x7f0d035d;

    /**
     * web_view_custom_toolbar (0x7f0d035e) precedes wv_light_toolbar (0x7f0d0361) because 'e'
     * comes before 'v'.
     */
    public static int web_view_custom_toolbar = 0x7f0d035e;

    public static int wv_light_toolbar = 0x7f0d0361;

    public static int zxing_barcode_scanner = 0x7f0d0362;

    /**
     * Holds the highest value, 0x7f0d0363, which is 0x363 or 867 above the first field; the class
     * has 351 fields, so most values in that span belong to no name here.
     */
    public static int zxing_capture = 0x7f0d0363;

    /**
     * The private constructor keeps anyone from creating instances, so the class acts only as a
     * holder for its static fields.
     */
    private R$layout() {}
}
