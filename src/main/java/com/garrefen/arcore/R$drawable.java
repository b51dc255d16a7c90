/*
 * Gives each drawable name an int resource ID, held in public static fields that code elsewhere
 * reads as R$drawable.name, for example to pass to Android drawable-loading calls instead of a
 * literal number. The class has no methods and no instance state, so those static reads are the
 * only way it is used. The values rise strictly in declaration order, from 2131231629 to
 * 2131234203, with unused numbers between some neighbours. Arithmetic across fields is therefore
 * sound only inside a gapless run. None of the fields is final, so any code can reassign one, and
 * reads made afterwards can see the changed number.
 */
package com.garrefen.arcore;

/**
 * Marked final so no subclass can exist. Every member is static, so callers name the class
 * directly and never need an instance. With no static initializer beyond the field assignments,
 * loading the class just stores the listed values.
 */
public final class R$drawable {
    /**
     * Being private, this constructor stops other code from calling new R$drawable(). Nothing in
     * the class calls it either, so no instance is ever made and the fields are reachable only
     * through the class.
     */
    private R$drawable() {}

    /**
     * Because these fields are static but not final, they are not compile-time constants. Java
     * therefore does not inline them into the code that reads them, and each use fetches the
     * current field value. For the same reason none of them can be a case label in a switch
     * statement, so code that branches on a drawable ID has to use if/else comparisons.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131231629;

    /**
     * The fields from abc_ab_share_pack_mtrl_alpha through abc_vector_test form a gapless run:
     * each holds the value of the field above it plus one. For example, 2131231707 - 2131231629 =
     * 78, so the run holds 79 consecutive numbers. Adding an offset to the first of them lands on
     * another field in this run only while the offset stays between 0 and 78.
     */
    public static int abc_action_bar_item_background_material = 2131231630;

    public static int abc_btn_borderless_material = 2131231631;

    public static int abc_btn_check_material = 2131231632;

    public static int abc_btn_check_material_anim = 2131231633;

    public static int abc_btn_check_to_on_mtrl_000 = 2131231634;

    public static int abc_btn_check_to_on_mtrl_015 = 2131231635;

    public static int abc_btn_colored_material = 2131231636;

    public static int abc_btn_default_mtrl_shape = 2131231637;

    public static int abc_btn_radio_material = 2131231638;

    public static int abc_btn_radio_material_anim = 2131231639;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131231640;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131231641;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131231642;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131231643;

    public static int abc_cab_background_internal_bg = 2131231644;

    public static int abc_cab_background_top_material = 2131231645;

    public static int abc_cab_background_top_mtrl_alpha = 2131231646;

    public static int abc_control_background_material = 2131231647;

    public static int abc_dialog_material_background = 2131231648;

    public static int abc_edit_text_material = 2131231649;

    public static int abc_ic_ab_back_material = 2131231650;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131231651;

    public static int abc_ic_clear_material = 2131231652;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131231653;

    public static int abc_ic_go_search_api_material = 2131231654;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131231655;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131231656;

    public static int abc_ic_menu_overflow_material = 2131231657;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131231658;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131231659;

    public static int abc_ic_menu_share_mtrl_alpha = 2131231660;

    public static int abc_ic_search_api_material = 2131231661;

    public static int abc_ic_voice_search_api_material = 2131231662;

    public static int abc_item_background_holo_dark = 2131231663;

    public static int abc_item_background_holo_light = 2131231664;

    public static int abc_list_divider_material = 2131231665;

    public static int abc_list_divider_mtrl_alpha = 2131231666;

    public static int abc_list_focused_holo = 2131231667;

    public static int abc_list_longpressed_holo = 2131231668;

    public static int abc_list_pressed_holo_dark = 2131231669;

    public static int abc_list_pressed_holo_light = 2131231670;

    public static int abc_list_selector_background_transition_holo_dark = 2131231671;

    public static int abc_list_selector_background_transition_holo_light = 2131231672;

    public static int abc_list_selector_disabled_holo_dark = 2131231673;

    public static int abc_list_selector_disabled_holo_light = 2131231674;

    public static int abc_list_selector_holo_dark = 2131231675;

    public static int abc_list_selector_holo_light = 2131231676;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131231677;

    public static int abc_popup_background_mtrl_mult = 2131231678;

    public static int abc_ratingbar_indicator_material = 2131231679;

    public static int abc_ratingbar_material = 2131231680;

    public static int abc_ratingbar_small_material = 2131231681;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131231682;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131231683;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131231684;

    public static int abc_scrubber_primary_mtrl_alpha = 2131231685;

    public static int abc_scrubber_track_mtrl_alpha = 2131231686;

    public static int abc_seekbar_thumb_material = 2131231687;

    public static int abc_seekbar_tick_mark_material = 2131231688;

    public static int abc_seekbar_track_material = 2131231689;

    public static int abc_spinner_mtrl_am_alpha = 2131231690;

    public static int abc_spinner_textfield_background_material = 2131231691;

    public static int abc_star_black_48dp = 2131231692;

    public static int abc_star_half_black_48dp = 2131231693;

    public static int abc_switch_thumb_material = 2131231694;

    public static int abc_switch_track_mtrl_alpha = 2131231695;

    public static int abc_tab_indicator_material = 2131231696;

    public static int abc_tab_indicator_mtrl_alpha = 2131231697;

    public static int abc_text_cursor_material = 2131231698;

    public static int abc_text_select_handle_left_mtrl = 2131231699;

    public static int abc_text_select_handle_middle_mtrl = 2131231700;

    public static int abc_text_select_handle_right_mtrl = 2131231701;

    public static int abc_textfield_activated_mtrl_alpha = 2131231702;

    public static int abc_textfield_default_mtrl_alpha = 2131231703;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131231704;

    public static int abc_textfield_search_default_mtrl_alpha = 2131231705;

    public static int abc_textfield_search_material = 2131231706;

    public static int abc_vector_test = 2131231707;

    /**
     * The number just after abc_vector_test is skipped, since 2131231708 appears nowhere in this
     * class. Arithmetic that steps one past 2131231707 therefore reaches a value with no field
     * behind it.
     */
    public static int aha_gradient_black_alpha = 2131231709;

    /**
     * 2131231710 is also unused, so this value sits two above its upper neighbour 2131231709
     * rather than one.
     */
    public static int alert_circle = 2131231711;

    public static int amu_bubble_mask = 2131231712;

    public static int amu_bubble_shadow = 2131231713;

    /**
     * Every value in this class lies between 2131231629 and 2131234203, so all of them share the
     * same upper sixteen bits: id >>> 16 is 32520 for each one. Only the low sixteen bits differ,
     * ranging from 909 for the first field to 3483 for the last. Code that packs or compares these
     * IDs by their low half therefore never mixes up two fields from this class.
     */
    public static int arrowdown = 2131231715;

    /**
     * From avatar_guide_image through background_radius_with_border_4dp the values run from
     * 2131231716 to 2131231748 with no gaps: 33 consecutive fields, each one above the previous.
     */
    public static int avatar_guide_image = 2131231716;

    public static int avd_arrow_down_to_arrow_up = 2131231717;

    public static int avd_arrow_down_to_up_selector = 2131231718;

    public static int avd_arrow_up_to_arrow_dow = 2131231719;

    public static int avd_drawer_arrow_to_hamburger = 2131231720;

    public static int avd_drawer_hamburger_to_arrow = 2131231721;

    public static int avd_drawer_to_arrow_selector = 2131231722;

    public static int avd_hide_password = 2131231723;

    public static int avd_show_password = 2131231724;

    public static int back_card_guide_image = 2131231725;

    public static int back_photo_button_selector = 2131231726;

    public static int back_photo_button_selector_reverse = 2131231727;

    public static int backarrow = 2131231728;

    public static int background_border_qrcode = 2131231729;

    public static int background_button_unactive = 2131231730;

    public static int background_gradient = 2131231731;

    public static int background_gradient_radius = 2131231732;

    public static int background_gray_radius = 2131231733;

    public static int background_input = 2131231734;

    public static int background_nb20_radius = 2131231735;

    public static int background_radius = 2131231736;

    public static int background_radius_4dp = 2131231737;

    public static int background_radius_button = 2131231738;

    public static int background_radius_confirm_payment = 2131231739;

    public static int background_radius_gray = 2131231740;

    public static int background_radius_payment = 2131231741;

    public static int background_radius_top_white = 2131231742;

    public static int background_radius_top_white_8 = 2131231743;

    public static int background_radius_with_boder = 2131231744;

    public static int background_radius_with_boder_15dp = 2131231745;

    public static int background_radius_with_boder_8dp = 2131231746;

    public static int background_radius_with_boder_green = 2131231747;

    public static int background_radius_with_border_4dp = 2131231748;

    /**
     * 2131231749 and 2131231750 are unused, so the value jumps by three here, and the three
     * background_status entries take 2131231751 to 2131231753.
     */
    public static int background_status_error = 2131231751;

    public static int background_status_success = 2131231752;

    public static int background_status_waiting = 2131231753;

    public static int background_vietqr_content_transfer = 2131231754;

    public static int background_white_corner = 2131231755;

    /**
     * The 21 numbers from 2131231756 to 2131231776 are held by no field here. Because all values
     * ascend strictly in declaration order, an array filled with the fields in that order is
     * already sorted, and java.util.Arrays.binarySearch can look up any of these values in it
     * without sorting first.
     */
    public static int banner_register_photos_header = 2131231777;

    /**
     * The twelve bg_aha_badge entries hold the gapless values 2131231798 to 2131231809. The
     * critical, info, info_light, light, success and warning variants each come as a plain and an
     * inverted pair, taking two neighbouring numbers.
     */
    public static int bg_aha_badge_critical = 2131231798;

    public static int bg_aha_badge_critical_inverted = 2131231799;

    public static int bg_aha_badge_info = 2131231800;

    public static int bg_aha_badge_info_inverted = 2131231801;

    public static int bg_aha_badge_info_light = 2131231802;

    public static int bg_aha_badge_info_light_inverted = 2131231803;

    public static int bg_aha_badge_light = 2131231804;

    public static int bg_aha_badge_light_inverted = 2131231805;

    public static int bg_aha_badge_success = 2131231806;

    public static int bg_aha_badge_success_inverted = 2131231807;

    public static int bg_aha_badge_warning = 2131231808;

    public static int bg_aha_badge_warning_inverted = 2131231809;

    /**
     * 2131231810 is unused, so the two stepper backgrounds start at 2131231811 instead of
     * following the badge run directly.
     */
    public static int bg_aha_stepper_active = 2131231811;

    public static int bg_aha_stepper_inactive = 2131231812;

    /**
     * None of the values in this class is 0, the number Android treats as meaning no resource. A
     * variable that holds 0 therefore can never be mistaken for any of these fields, whatever code
     * reads it.
     */
    public static int bg_blue_7_corner_4dp = 2131231832;

    public static int bg_bottom_line = 2131231837;

    public static int bg_btn_confirm = 2131231838;

    public static int bg_category_normal = 2131231841;

    public static int bg_category_selected = 2131231842;

    public static int bg_category_selector = 2131231843;

    public static int bg_chat_friend = 2131231847;

    public static int bg_chat_me = 2131231848;

    public static int bg_corner_bottom = 2131231851;

    public static int bg_corner_top = 2131231852;

    public static int bg_custom_edit_text = 2131231854;

    public static int bg_document_photo = 2131231859;

    public static int bg_document_photo_disable = 2131231860;

    public static int bg_gray_radius_14 = 2131231881;

    public static int bg_green_corner = 2131231882;

    public static int bg_grey_color_corner = 2131231883;

    public static int bg_grey_corner = 2131231884;

    public static int bg_left_over_play = 2131231904;

    public static int bg_orange_normal = 2131231922;

    public static int bg_orange_pressed = 2131231923;

    public static int bg_order_address = 2131231924;

    public static int bg_progress_dialog = 2131231929;

    public static int bg_red60_radius16 = 2131231934;

    public static int bg_search_view_new = 2131231947;

    public static int bg_selection = 2131231949;

    public static int bg_status_failed = 2131231957;

    public static int bg_status_idle = 2131231958;

    public static int bg_status_pending = 2131231959;

    public static int bg_status_success = 2131231960;

    public static int bg_top_up_selector = 2131231976;

    public static int bg_verify_error = 2131231986;

    /**
     * The value jumps from 2131231986 to 2131232001, leaving 14 numbers unused. Since the values
     * ascend strictly, no two fields share a number. A map from value to field name, built by
     * reading each field, therefore has no collisions, and each value maps back to exactly one
     * name.
     */
    public static int bg_white_4dp = 2131232001;

    public static int bg_white_color_corner = 2131232003;

    public static int bg_white_color_corner_2dp = 2131232004;

    public static int bg_white_color_corner_with_grey_border = 2131232005;

    public static int bg_white_corner = 2131232007;

    public static int bg_white_corner_radius_10 = 2131232008;

    public static int bg_white_corner_radius_12 = 2131232009;

    public static int bg_white_corner_radius_16 = 2131232010;

    public static int bg_white_corner_radius_extra = 2131232012;

    public static int bg_white_corner_radius_top = 2131232013;

    public static int bg_white_grey_corner_selector = 2131232015;

    public static int bg_white_grey_selector = 2131232016;

    public static int bg_white_over_play = 2131232017;

    public static int bg_white_top_corner_radius_12 = 2131232018;

    public static int bg_white_top_corner_radius_16 = 2131232019;

    public static int bg_white_trans_radius_12 = 2131232020;

    /**
     * The seven numbers from 2131232021 to 2131232027 are unused. A lookup that walks upward from
     * 2131232020 one step at a time finds no field until it reaches 2131232028.
     */
    public static int bottom_sheet_big_img_preview = 2131232028;

    public static int bottom_sheet_small_img_preview = 2131232029;

    public static int box_white_trans_radius_12 = 2131232030;

    /**
     * The three values 2131232032, 2131232033 and 2131232034 (checked, checked-to-unchecked,
     * unchecked) lie in a row, followed by 2131232035 for the reverse animation and 2131232036 for
     * btn_clear. Together they form five consecutive numbers.
     */
    public static int btn_checkbox_checked_mtrl = 2131232032;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232033;

    public static int btn_checkbox_unchecked_mtrl = 2131232034;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232035;

    public static int btn_clear = 2131232036;

    public static int btn_orange_selector = 2131232041;

    public static int btn_radio_checked = 2131232043;

    public static int btn_radio_normal = 2131232044;

    public static int btn_radio_off_mtrl = 2131232045;

    public static int btn_radio_off_to_on_mtrl_animation = 2131232046;

    public static int btn_radio_on_mtrl = 2131232047;

    public static int btn_radio_on_to_off_mtrl_animation = 2131232048;

    public static int button_black_grey = 2131232053;

    public static int button_grey_30 = 2131232057;

    public static int button_selector_grey = 2131232059;

    public static int button_selector_orange = 2131232060;

    /**
     * These are plain static fields, neither volatile nor guarded by a lock. Under the Java memory
     * model, a value written by one thread need not become visible to another thread without some
     * other synchronization between them. A runtime reassignment is therefore only reliably seen
     * by the thread that made it.
     */
    public static int call_icon = 2131232061;

    public static int call_indicator_bg = 2131232062;

    /**
     * The cam_ entries run from 2131232064 to 2131232076 without gaps, 13 values in all.
     * 2131232063, just below the run, is unused, so the run does not continue directly from
     * call_indicator_bg at 2131232062.
     */
    public static int cam_bg_camera_btn = 2131232064;

    public static int cam_bg_camera_video_btn = 2131232065;

    public static int cam_ic_arrow_black = 2131232066;

    public static int cam_ic_camera = 2131232067;

    public static int cam_ic_close_white = 2131232068;

    public static int cam_ic_flash = 2131232069;

    public static int cam_ic_flash_off = 2131232070;

    public static int cam_ic_flash_on = 2131232071;

    public static int cam_ic_frame_expand = 2131232072;

    public static int cam_ic_switch_camera = 2131232073;

    public static int cam_ic_video = 2131232074;

    public static int cam_rectangle_orange_radius_33 = 2131232075;

    public static int cam_rectangle_primary_dark_radius_33 = 2131232076;

    /**
     * 2131232077 is unused, so the two cameraview focus markers take 2131232078 and 2131232079,
     * one step apart.
     */
    public static int cameraview_focus_marker_fill = 2131232078;

    public static int cameraview_focus_marker_outline = 2131232079;

    public static int card_rectangle = 2131232082;

    public static int card_scan_close_button = 2131232083;

    public static int card_scan_torch_button = 2131232084;

    public static int cash_payment = 2131232085;

    public static int chat_bubble_left = 2131232086;

    public static int chat_bubble_right = 2131232087;

    public static int chat_bubble_suggestion = 2131232088;

    public static int check_checked_disable = 2131232091;

    public static int check_checked_normal = 2131232092;

    public static int check_out_quantity_bg = 2131232093;

    public static int check_unchecked_disable = 2131232094;

    public static int check_unchecked_normal = 2131232095;

    public static int checked = 2131232096;

    public static int circle_indicator_gray_3 = 2131232099;

    public static int circle_indicator_gray_5 = 2131232100;

    public static int circular_progress_bar = 2131232109;

    public static int close = 2131232114;

    public static int close_btn = 2131232115;

    public static int close_white_pressed = 2131232116;

    /**
     * 2131232117 is unused. From this field at 2131232118 through 2131232141 the values are
     * gapless: this field followed by 23 fields with a shared com_ prefix.
     */
    public static int collapse = 2131232118;

    /**
     * Subtracting this field's value, 2131232119, from the last value of its run, 2131232141,
     * gives 22, so the run holds 23 fields. Since every value in the class lies within 2574 of
     * every other, subtracting one field from another can never overflow an int.
     */
    public static int com_facebook_auth_dialog_background = 2131232119;

    public static int com_facebook_auth_dialog_cancel_background = 2131232120;

    public static int com_facebook_auth_dialog_header_background = 2131232121;

    public static int com_facebook_button_background = 2131232122;

    public static int com_facebook_button_icon = 2131232123;

    public static int com_facebook_button_like_background = 2131232124;

    public static int com_facebook_button_like_icon_selected = 2131232125;

    public static int com_facebook_button_send_background = 2131232126;

    public static int com_facebook_button_send_icon_blue = 2131232127;

    public static int com_facebook_button_send_icon_white = 2131232128;

    public static int com_facebook_close = 2131232129;

    public static int com_facebook_favicon_blue = 2131232130;

    public static int com_facebook_profile_picture_blank_portrait = 2131232131;

    public static int com_facebook_profile_picture_blank_square = 2131232132;

    public static int com_facebook_send_button_icon = 2131232133;

    public static int com_facebook_tooltip_black_background = 2131232134;

    public static int com_facebook_tooltip_black_bottomnub = 2131232135;

    public static int com_facebook_tooltip_black_topnub = 2131232136;

    public static int com_facebook_tooltip_black_xout = 2131232137;

    public static int com_facebook_tooltip_blue_background = 2131232138;

    public static int com_facebook_tooltip_blue_bottomnub = 2131232139;

    public static int com_facebook_tooltip_blue_topnub = 2131232140;

    public static int com_facebook_tooltip_blue_xout = 2131232141;

    /**
     * The three numbers 2131232142 to 2131232144 are unused. From this field at 2131232145 through
     * 2131232163 the values run without gaps, 19 fields, split into icon and text variants with
     * dark, light, focused, normal and disabled forms.
     */
    public static int common_full_open_on_phone = 2131232145;

    public static int common_google_signin_btn_icon_dark = 2131232146;

    public static int common_google_signin_btn_icon_dark_focused = 2131232147;

    public static int common_google_signin_btn_icon_dark_normal = 2131232148;

    public static int common_google_signin_btn_icon_dark_normal_background = 2131232149;

    public static int common_google_signin_btn_icon_disabled = 2131232150;

    public static int common_google_signin_btn_icon_light = 2131232151;

    public static int common_google_signin_btn_icon_light_focused = 2131232152;

    public static int common_google_signin_btn_icon_light_normal = 2131232153;

    public static int common_google_signin_btn_icon_light_normal_background = 2131232154;

    public static int common_google_signin_btn_text_dark = 2131232155;

    public static int common_google_signin_btn_text_dark_focused = 2131232156;

    public static int common_google_signin_btn_text_dark_normal = 2131232157;

    public static int common_google_signin_btn_text_dark_normal_background = 2131232158;

    public static int common_google_signin_btn_text_disabled = 2131232159;

    public static int common_google_signin_btn_text_light = 2131232160;

    public static int common_google_signin_btn_text_light_focused = 2131232161;

    public static int common_google_signin_btn_text_light_normal = 2131232162;

    public static int common_google_signin_btn_text_light_normal_background = 2131232163;

    /**
     * Values become sparse here: 2131232166, then 2131232169 to 2131232171, then 2131232174. An
     * offset from one of these fields seldom lands on another.
     */
    public static int confirm_otp = 2131232166;

    public static int crop_image_menu_flip = 2131232169;

    public static int crop_image_menu_rotate_left = 2131232170;

    public static int crop_image_menu_rotate_right = 2131232171;

    public static int custom_ripple = 2131232174;

    public static int dashed_border = 2131232179;

    public static int design_fab_background = 2131232180;

    public static int design_ic_visibility = 2131232181;

    public static int design_ic_visibility_off = 2131232182;

    public static int design_password_eye = 2131232183;

    public static int design_snackbar_background = 2131232184;

    public static int dotted = 2131232194;

    public static int drawer_shadow = 2131232198;

    public static int drop_off = 2131232199;

    public static int drop_shadow = 2131232200;

    public static int edit_layout_bg = 2131232201;

    public static int edit_layout_top_bg = 2131232203;

    public static int edit_main_color = 2131232204;

    public static int edit_main_color_disable = 2131232205;

    public static int edit_main_color_normal = 2131232206;

    public static int edit_text_border_disabled = 2131232212;

    public static int edit_text_border_error = 2131232213;

    public static int edit_text_border_error_border_only = 2131232214;

    public static int edit_text_border_focused = 2131232215;

    public static int edit_text_border_focused_blue = 2131232216;

    public static int edit_text_border_focused_blue_rounded_8dp = 2131232217;

    public static int edit_text_border_normal = 2131232219;

    public static int edit_text_border_with_grey_bg = 2131232220;

    /**
     * The ef_, ekyc_, emo_ and empty_search entries hold the gapless values 2131232229 to
     * 2131232242, 14 fields. The six emo_ fields sit at 2131232236 to 2131232241 inside that run.
     */
    public static int ef_folder_placeholder = 2131232229;

    public static int ef_ic_arrow_back = 2131232230;

    public static int ef_ic_arrow_forward = 2131232231;

    public static int ef_ic_camera_white = 2131232232;

    public static int ef_ic_done_white = 2131232233;

    public static int ef_image_placeholder = 2131232234;

    public static int ekyc_id_card_view_port = 2131232235;

    public static int emo_dead = 2131232236;

    public static int emo_embarrass = 2131232237;

    public static int emo_happy = 2131232238;

    public static int emo_party = 2131232239;

    public static int emo_surprise = 2131232240;

    public static int emo_wink = 2131232241;

    public static int empty_search = 2131232242;

    /**
     * 2131232243 is unused, so this field starts the longest gapless run in the class. From
     * 2131232244 it continues without a break to 2131232557, 314 consecutive values in all.
     */
    public static int error = 2131232244;

    /**
     * This field and the 78 after it hold 2131232245 to 2131232323, 79 values with none skipped.
     * They come in parallel sets (ic, icon, legacy_controls, notification, styled_controls) that
     * share suffixes such as play, pause and next. Matching suffixes across the sets still have
     * different values, so compare these IDs by value and not by name.
     */
    public static int exo_edit_mode_logo = 2131232245;

    public static int exo_ic_audiotrack = 2131232246;

    public static int exo_ic_check = 2131232247;

    public static int exo_ic_chevron_left = 2131232248;

    public static int exo_ic_chevron_right = 2131232249;

    public static int exo_ic_default_album_image = 2131232250;

    public static int exo_ic_forward = 2131232251;

    public static int exo_ic_fullscreen_enter = 2131232252;

    public static int exo_ic_fullscreen_exit = 2131232253;

    public static int exo_ic_pause_circle_filled = 2131232254;

    public static int exo_ic_play_circle_filled = 2131232255;

    public static int exo_ic_rewind = 2131232256;

    public static int exo_ic_settings = 2131232257;

    public static int exo_ic_skip_next = 2131232258;

    public static int exo_ic_skip_previous = 2131232259;

    public static int exo_ic_speed = 2131232260;

    public static int exo_ic_subtitle_off = 2131232261;

    public static int exo_ic_subtitle_on = 2131232262;

    public static int exo_icon_circular_play = 2131232263;

    public static int exo_icon_fastforward = 2131232264;

    public static int exo_icon_fullscreen_enter = 2131232265;

    public static int exo_icon_fullscreen_exit = 2131232266;

    public static int exo_icon_next = 2131232267;

    public static int exo_icon_pause = 2131232268;

    public static int exo_icon_play = 2131232269;

    public static int exo_icon_previous = 2131232270;

    public static int exo_icon_repeat_all = 2131232271;

    public static int exo_icon_repeat_off = 2131232272;

    public static int exo_icon_repeat_one = 2131232273;

    public static int exo_icon_rewind = 2131232274;

    public static int exo_icon_shuffle_off = 2131232275;

    public static int exo_icon_shuffle_on = 2131232276;

    public static int exo_icon_stop = 2131232277;

    public static int exo_icon_vr = 2131232278;

    public static int exo_legacy_controls_fastforward = 2131232279;

    public static int exo_legacy_controls_fullscreen_enter = 2131232280;

    public static int exo_legacy_controls_fullscreen_exit = 2131232281;

    public static int exo_legacy_controls_next = 2131232282;

    public static int exo_legacy_controls_pause = 2131232283;

    public static int exo_legacy_controls_play = 2131232284;

    public static int exo_legacy_controls_previous = 2131232285;

    public static int exo_legacy_controls_repeat_all = 2131232286;

    public static int exo_legacy_controls_repeat_off = 2131232287;

    public static int exo_legacy_controls_repeat_one = 2131232288;

    public static int exo_legacy_controls_rewind = 2131232289;

    public static int exo_legacy_controls_shuffle_off = 2131232290;

    public static int exo_legacy_controls_shuffle_on = 2131232291;

    public static int exo_legacy_controls_vr = 2131232292;

    public static int exo_notification_fastforward = 2131232293;

    public static int exo_notification_next = 2131232294;

    public static int exo_notification_pause = 2131232295;

    public static int exo_notification_play = 2131232296;

    public static int exo_notification_previous = 2131232297;

    public static int exo_notification_rewind = 2131232298;

    public static int exo_notification_small_icon = 2131232299;

    public static int exo_notification_stop = 2131232300;

    /**
     * The single rounded_rectangle entry, at 2131232301, sits between the notification set and the
     * styled_controls set, so the styled_controls values start at 2131232302.
     */
    public static int exo_rounded_rectangle = 2131232301;

    public static int exo_styled_controls_audiotrack = 2131232302;

    public static int exo_styled_controls_check = 2131232303;

    public static int exo_styled_controls_fastforward = 2131232304;

    public static int exo_styled_controls_fullscreen_enter = 2131232305;

    public static int exo_styled_controls_fullscreen_exit = 2131232306;

    public static int exo_styled_controls_next = 2131232307;

    public static int exo_styled_controls_overflow_hide = 2131232308;

    public static int exo_styled_controls_overflow_show = 2131232309;

    public static int exo_styled_controls_pause = 2131232310;

    public static int exo_styled_controls_play = 2131232311;

    public static int exo_styled_controls_previous = 2131232312;

    public static int exo_styled_controls_repeat_all = 2131232313;

    public static int exo_styled_controls_repeat_off = 2131232314;

    public static int exo_styled_controls_repeat_one = 2131232315;

    public static int exo_styled_controls_rewind = 2131232316;

    public static int exo_styled_controls_settings = 2131232317;

    public static int exo_styled_controls_shuffle_off = 2131232318;

    public static int exo_styled_controls_shuffle_on = 2131232319;

    public static int exo_styled_controls_speed = 2131232320;

    public static int exo_styled_controls_subtitle_off = 2131232321;

    public static int exo_styled_controls_subtitle_on = 2131232322;

    public static int exo_styled_controls_vr = 2131232323;

    /**
     * This value, 2131232324, is exactly one below f000. The gapless run from error continues
     * through this field straight into the numbered block below.
     */
    public static int expand_collapse_icon = 2131232324;
    /**
     * From f000 to f232 each field holds 2131232325 plus its three-digit suffix. For example, f017
     * is 2131232325 + 17 = 2131232342, and f232 is 2131232325 + 232 = 2131232557. Code that needs
     * the field for index n can compute 2131232325 + n instead of looking up the name, as long as
     * n stays between 0 and 232.
     */
    public static int f000 = 2131232325;
    public static int f001 = 2131232326;
    public static int f002 = 2131232327;
    public static int f003 = 2131232328;
    public static int f004 = 2131232329;
    public static int f005 = 2131232330;
    public static int f006 = 2131232331;
    public static int f007 = 2131232332;
    public static int f008 = 2131232333;
    public static int f009 = 2131232334;
    public static int f010 = 2131232335;
    public static int f011 = 2131232336;
    public static int f012 = 2131232337;
    public static int f013 = 2131232338;
    public static int f014 = 2131232339;
    public static int f015 = 2131232340;
    public static int f016 = 2131232341;
    public static int f017 = 2131232342;
    public static int f018 = 2131232343;
    public static int f019 = 2131232344;
    public static int f020 = 2131232345;
    public static int f021 = 2131232346;
    public static int f022 = 2131232347;
    public static int f023 = 2131232348;
    public static int f024 = 2131232349;
    public static int f025 = 2131232350;
    public static int f026 = 2131232351;
    public static int f027 = 2131232352;
    public static int f028 = 2131232353;
    public static int f029 = 2131232354;
    public static int f030 = 2131232355;
    public static int f031 = 2131232356;
    public static int f032 = 2131232357;
    public static int f033 = 2131232358;
    public static int f034 = 2131232359;
    public static int f035 = 2131232360;
    public static int f036 = 2131232361;
    public static int f037 = 2131232362;
    public static int f038 = 2131232363;
    public static int f039 = 2131232364;
    public static int f040 = 2131232365;
    public static int f041 = 2131232366;
    public static int f042 = 2131232367;
    public static int f043 = 2131232368;
    public static int f044 = 2131232369;
    public static int f045 = 2131232370;
    public static int f046 = 2131232371;
    public static int f047 = 2131232372;
    public static int f048 = 2131232373;
    public static int f049 = 2131232374;
    /**
     * f050 is 2131232325 + 50 = 2131232375, and the same step of one per field holds through this
     * part of the block.
     */
    public static int f050 = 2131232375;
    public static int f051 = 2131232376;
    public static int f052 = 2131232377;
    public static int f053 = 2131232378;
    public static int f054 = 2131232379;
    public static int f055 = 2131232380;
    public static int f056 = 2131232381;
    public static int f057 = 2131232382;
    public static int f058 = 2131232383;
    public static int f059 = 2131232384;
    public static int f060 = 2131232385;
    public static int f061 = 2131232386;
    public static int f062 = 2131232387;
    public static int f063 = 2131232388;
    public static int f064 = 2131232389;
    public static int f065 = 2131232390;
    public static int f066 = 2131232391;
    public static int f067 = 2131232392;
    public static int f068 = 2131232393;
    public static int f069 = 2131232394;
    public static int f070 = 2131232395;
    public static int f071 = 2131232396;
    public static int f072 = 2131232397;
    public static int f073 = 2131232398;
    public static int f074 = 2131232399;
    public static int f075 = 2131232400;
    public static int f076 = 2131232401;
    public static int f077 = 2131232402;
    public static int f078 = 2131232403;
    public static int f079 = 2131232404;
    public static int f080 = 2131232405;
    public static int f081 = 2131232406;
    public static int f082 = 2131232407;
    public static int f083 = 2131232408;
    public static int f084 = 2131232409;
    public static int f085 = 2131232410;
    public static int f086 = 2131232411;
    public static int f087 = 2131232412;
    public static int f088 = 2131232413;
    public static int f089 = 2131232414;
    public static int f090 = 2131232415;
    public static int f091 = 2131232416;
    public static int f092 = 2131232417;
    public static int f093 = 2131232418;
    public static int f094 = 2131232419;
    public static int f095 = 2131232420;
    public static int f096 = 2131232421;
    public static int f097 = 2131232422;
    public static int f098 = 2131232423;
    public static int f099 = 2131232424;
    /**
     * f100 is 2131232325 + 100 = 2131232425. A three-digit suffix reaches 100 here, but the values
     * do not jump: they keep rising by one from f099 at 2131232424.
     */
    public static int f100 = 2131232425;
    public static int f101 = 2131232426;
    public static int f102 = 2131232427;
    public static int f103 = 2131232428;
    public static int f104 = 2131232429;
    public static int f105 = 2131232430;
    public static int f106 = 2131232431;
    public static int f107 = 2131232432;
    public static int f108 = 2131232433;
    public static int f109 = 2131232434;
    public static int f110 = 2131232435;
    public static int f111 = 2131232436;
    public static int f112 = 2131232437;
    public static int f113 = 2131232438;
    public static int f114 = 2131232439;
    public static int f115 = 2131232440;
    public static int f116 = 2131232441;
    public static int f117 = 2131232442;
    public static int f118 = 2131232443;
    public static int f119 = 2131232444;
    public static int f120 = 2131232445;
    public static int f121 = 2131232446;
    public static int f122 = 2131232447;
    public static int f123 = 2131232448;
    public static int f124 = 2131232449;
    public static int f125 = 2131232450;
    public static int f126 = 2131232451;
    public static int f127 = 2131232452;
    public static int f128 = 2131232453;
    public static int f129 = 2131232454;
    public static int f130 = 2131232455;
    public static int f131 = 2131232456;
    public static int f132 = 2131232457;
    public static int f133 = 2131232458;
    public static int f134 = 2131232459;
    public static int f135 = 2131232460;
    public static int f136 = 2131232461;
    public static int f137 = 2131232462;
    public static int f138 = 2131232463;
    public static int f139 = 2131232464;
    public static int f140 = 2131232465;
    public static int f141 = 2131232466;
    public static int f142 = 2131232467;
    public static int f143 = 2131232468;
    public static int f144 = 2131232469;
    public static int f145 = 2131232470;
    public static int f146 = 2131232471;
    public static int f147 = 2131232472;
    public static int f148 = 2131232473;
    public static int f149 = 2131232474;
    /**
     * f150 is 2131232375 + 100 = 2131232475, matching the base-plus-suffix rule traced from f000.
     */
    public static int f150 = 2131232475;
    public static int f151 = 2131232476;
    public static int f152 = 2131232477;
    public static int f153 = 2131232478;
    public static int f154 = 2131232479;
    public static int f155 = 2131232480;
    public static int f156 = 2131232481;
    public static int f157 = 2131232482;
    public static int f158 = 2131232483;
    public static int f159 = 2131232484;
    public static int f160 = 2131232485;
    public static int f161 = 2131232486;
    public static int f162 = 2131232487;
    public static int f163 = 2131232488;
    public static int f164 = 2131232489;
    public static int f165 = 2131232490;
    public static int f166 = 2131232491;
    public static int f167 = 2131232492;
    public static int f168 = 2131232493;
    public static int f169 = 2131232494;
    public static int f170 = 2131232495;
    public static int f171 = 2131232496;
    public static int f172 = 2131232497;
    public static int f173 = 2131232498;
    public static int f174 = 2131232499;
    public static int f175 = 2131232500;
    public static int f176 = 2131232501;
    public static int f177 = 2131232502;
    public static int f178 = 2131232503;
    public static int f179 = 2131232504;
    public static int f180 = 2131232505;
    public static int f181 = 2131232506;
    public static int f182 = 2131232507;
    public static int f183 = 2131232508;
    public static int f184 = 2131232509;
    public static int f185 = 2131232510;
    public static int f186 = 2131232511;
    public static int f187 = 2131232512;
    public static int f188 = 2131232513;
    public static int f189 = 2131232514;
    public static int f190 = 2131232515;
    public static int f191 = 2131232516;
    public static int f192 = 2131232517;
    public static int f193 = 2131232518;
    public static int f194 = 2131232519;
    public static int f195 = 2131232520;
    public static int f196 = 2131232521;
    public static int f197 = 2131232522;
    public static int f198 = 2131232523;
    public static int f199 = 2131232524;
    /**
     * f200 is 2131232525, again the base 2131232325 plus 200.
     */
    public static int f200 = 2131232525;
    public static int f201 = 2131232526;
    public static int f202 = 2131232527;
    public static int f203 = 2131232528;
    public static int f204 = 2131232529;
    public static int f205 = 2131232530;
    public static int f206 = 2131232531;
    public static int f207 = 2131232532;
    public static int f208 = 2131232533;
    public static int f209 = 2131232534;
    public static int f210 = 2131232535;
    public static int f211 = 2131232536;
    public static int f212 = 2131232537;
    public static int f213 = 2131232538;
    public static int f214 = 2131232539;
    public static int f215 = 2131232540;
    public static int f216 = 2131232541;
    public static int f217 = 2131232542;
    public static int f218 = 2131232543;
    public static int f219 = 2131232544;
    public static int f220 = 2131232545;
    public static int f221 = 2131232546;
    public static int f222 = 2131232547;
    public static int f223 = 2131232548;
    public static int f224 = 2131232549;
    public static int f225 = 2131232550;
    public static int f226 = 2131232551;
    public static int f227 = 2131232552;
    public static int f228 = 2131232553;
    public static int f229 = 2131232554;
    public static int f230 = 2131232555;
    public static int f231 = 2131232556;
    /**
     * f232, at 2131232557, is the last of the numbered block and ends the gapless run that began
     * at error. A loop that adds an index to 2131232325 must stop at 232, because the next four
     * numbers, 2131232558 to 2131232561, belong to no field.
     */
    public static int f232 = 2131232557;

    /**
     * This value follows four unused numbers. Counting from here, the nearest fields take
     * 2131232562 and 2131232563, then jump to 2131232566.
     */
    public static int fail_button_selector = 2131232562;

    public static int fillcopy = 2131232563;

    public static int flash = 2131232566;

    public static int flashlight = 2131232567;

    public static int flashlight_pressed = 2131232568;

    /**
     * Five values, 2131232566 to 2131232570, run without gaps across flash, flashlight,
     * flashlight_pressed, flat_check_box and flat_orange_button_selector.
     */
    public static int flat_check_box = 2131232569;

    public static int flat_orange_button_selector = 2131232570;

    public static int front_card_guide_image = 2131232572;

    public static int general_black_btn_selector = 2131232574;

    public static int general_button_selector = 2131232575;

    public static int general_button_selector_with_border = 2131232576;

    public static int general_button_selector_with_main_color_border = 2131232577;

    /**
     * The six general_ selectors take the gapless values 2131232574 to 2131232579. Only 2131232573
     * separates them from front_card_guide_image.
     */
    public static int general_grey_button_selector = 2131232578;

    public static int general_main_button_selector = 2131232579;

    public static int gift = 2131232581;

    public static int googleg_disabled_color_18 = 2131232583;

    public static int googleg_standard_color_18 = 2131232584;

    public static int gps = 2131232585;

    /**
     * The seven gradient_ entries hold 2131232586 to 2131232592 without gaps, and so does
     * 2131232585 just above them. Of these, gradient_black_90 and gradient_black_90_revert take
     * neighbouring numbers, as do gradient_black_alpha and gradient_black_invert.
     */
    public static int gradient_black = 2131232586;

    public static int gradient_black_2_invert = 2131232587;

    public static int gradient_black_90 = 2131232588;

    public static int gradient_black_90_revert = 2131232589;

    public static int gradient_black_alpha = 2131232590;

    public static int gradient_black_invert = 2131232591;

    public static int gradient_white = 2131232592;

    public static int grey_button_selector = 2131232595;

    public static int group_1 = 2131232596;

    public static int group_2 = 2131232597;

    public static int help_icon = 2131232601;

    /**
     * The ic_ entries start here at 2131232605 and end at 2131232605 + 1051 = 2131233656. The
     * block has far fewer than 1052 fields, so its values are sparse, and an offset from one ic_
     * value usually names nothing. Look each one up by its field.
     */
    public static int ic_action_bar_back_white = 2131232605;

    public static int ic_action_bar_close_white = 2131232606;

    public static int ic_action_close = 2131232607;

    public static int ic_action_close_new = 2131232608;

    public static int ic_action_findme = 2131232610;

    public static int ic_action_map_normal = 2131232611;

    public static int ic_action_map_selected = 2131232612;

    public static int ic_action_next_item = 2131232613;

    public static int ic_action_remove_outline_light = 2131232614;

    public static int ic_action_search_grey = 2131232616;

    public static int ic_action_user = 2131232618;

    public static int ic_add_note = 2131232622;

    public static int ic_add_note_new = 2131232624;

    public static int ic_add_photo = 2131232625;

    public static int ic_added_note = 2131232630;

    public static int ic_address_fail = 2131232632;

    public static int ic_address_from = 2131232633;

    public static int ic_address_success = 2131232635;

    public static int ic_address_to = 2131232636;

    public static int ic_adjust_size = 2131232637;

    public static int ic_aha_alert_critical = 2131232638;

    public static int ic_aha_alert_info = 2131232639;

    public static int ic_aha_alert_success = 2131232640;

    public static int ic_aha_alert_warning = 2131232641;

    public static int ic_aha_pill_leading_white = 2131232647;

    public static int ic_aha_stepper_minus = 2131232649;

    public static int ic_aha_stepper_plus = 2131232650;

    public static int ic_ahanow = 2131232652;

    public static int ic_aizen = 2131232656;

    public static int ic_allow_contact = 2131232659;

    public static int ic_allow_permission = 2131232661;

    public static int ic_app_camera_setting = 2131232666;

    public static int ic_app_setting = 2131232672;

    public static int ic_ar_scan = 2131232673;

    public static int ic_archive = 2131232674;

    public static int ic_arrow_back_black_24 = 2131232676;

    public static int ic_arrow_back_new = 2131232678;

    public static int ic_arrow_back_white_new = 2131232681;

    public static int ic_arrow_down = 2131232683;

    public static int ic_arrow_down1 = 2131232684;

    public static int ic_arrow_down_outline = 2131232690;

    public static int ic_arrow_left = 2131232693;

    public static int ic_arrow_left_16 = 2131232694;

    public static int ic_arrow_left_keyboard = 2131232695;

    public static int ic_arrow_more = 2131232697;

    public static int ic_arrow_right = 2131232702;

    public static int ic_arrow_right_black = 2131232703;

    public static int ic_arrow_strong = 2131232708;

    public static int ic_arrow_strong_right = 2131232709;

    public static int ic_arrow_text_link_primary = 2131232710;

    public static int ic_arrow_text_link_secondary = 2131232711;

    public static int ic_arrow_up = 2131232712;

    public static int ic_arrow_up_24 = 2131232713;

    public static int ic_atm = 2131232716;

    public static int ic_aura = 2131232719;

    public static int ic_back = 2131232729;

    public static int ic_back_arrow = 2131232730;

    public static int ic_back_black = 2131232731;

    public static int ic_back_white = 2131232735;

    public static int ic_balance = 2131232736;

    /**
     * Values in this part of the block often skip several numbers. For example, 2131232736 is
     * followed by 2131232745, nine higher, with no field in between.
     */
    public static int ic_bank_confirm_dialog = 2131232745;

    public static int ic_bank_transfer = 2131232749;

    public static int ic_baseline_navigate_next_24 = 2131232755;

    public static int ic_bell = 2131232756;

    public static int ic_bell_filled_orange = 2131232757;

    public static int ic_bookmark = 2131232762;

    public static int ic_boxes = 2131232769;

    public static int ic_briefcase = 2131232770;

    public static int ic_bubble = 2131232771;

    public static int ic_bubble_bd = 2131232772;

    public static int ic_buttontakepic = 2131232774;

    public static int ic_cal_button = 2131232775;

    public static int ic_calendar = 2131232776;

    public static int ic_calendar_blank = 2131232777;

    public static int ic_call_answer = 2131232780;

    public static int ic_call_answer_low = 2131232781;

    public static int ic_call_answer_video = 2131232782;

    public static int ic_call_answer_video_low = 2131232783;

    public static int ic_call_circle_orange = 2131232785;

    public static int ic_call_decline = 2131232786;

    public static int ic_call_decline_low = 2131232787;

    /**
     * The camera icons take 2131232789 and 2131232790, one step apart, while the cancel icons that
     * follow start six higher, at 2131232796.
     */
    public static int ic_camera = 2131232789;

    public static int ic_camera_holder = 2131232790;

    public static int ic_cancel = 2131232796;

    public static int ic_cancel_white_36dp = 2131232799;

    public static int ic_caret_down = 2131232801;

    public static int ic_caret_left = 2131232802;

    public static int ic_caret_right = 2131232803;

    public static int ic_caret_right_circle = 2131232804;

    public static int ic_caret_up = 2131232805;

    public static int ic_cash_back = 2131232807;

    public static int ic_chart_bar = 2131232814;

    public static int ic_chart_bar_filled_orange = 2131232815;

    public static int ic_chat_centered_text = 2131232817;

    public static int ic_chat_circle_orange = 2131232818;

    public static int ic_chat_header = 2131232819;

    public static int ic_chat_plus_circle = 2131232821;

    public static int ic_chat_white = 2131232822;

    public static int ic_check = 2131232823;

    public static int ic_check_box = 2131232825;

    public static int ic_check_circle_fill = 2131232832;

    public static int ic_check_circle_green = 2131232833;

    public static int ic_check_green_circle = 2131232838;

    public static int ic_check_white_24dp = 2131232844;

    /**
     * The two checkbox icons take neighbouring values, 2131232845 and 2131232846, followed by
     * ic_checked at 2131232847.
     */
    public static int ic_checkbox_checked = 2131232845;

    public static int ic_checkbox_unchecked = 2131232846;

    public static int ic_checked = 2131232847;

    public static int ic_checked_box = 2131232849;

    public static int ic_chevron_right_16 = 2131232856;

    public static int ic_chevron_right_black_18dp = 2131232857;

    public static int ic_chevron_right_black_36dp = 2131232858;

    public static int ic_circle_stroke = 2131232862;

    public static int ic_circles_three = 2131232864;

    public static int ic_clear_black = 2131232865;

    public static int ic_clear_black_24 = 2131232866;

    public static int ic_clear_new = 2131232868;

    public static int ic_clear_text_grey = 2131232870;

    public static int ic_clear_white_24dp = 2131232872;

    public static int ic_clock = 2131232873;

    public static int ic_clock_black_24dp = 2131232874;

    /**
     * The close icons here are spread from 2131232876 to 2131232891 with gaps. Among them,
     * ic_close_white and ic_close_white_36dp sit one apart, at 2131232888 and 2131232889.
     */
    public static int ic_close_20dp = 2131232876;

    public static int ic_close_black = 2131232877;

    public static int ic_close_circle = 2131232879;

    public static int ic_close_new = 2131232882;

    public static int ic_close_pop_up = 2131232883;

    public static int ic_close_red = 2131232885;

    public static int ic_close_white = 2131232888;

    public static int ic_close_white_36dp = 2131232889;

    public static int ic_close_white_circle = 2131232891;

    public static int ic_cod = 2131232892;

    public static int ic_completed = 2131232904;

    public static int ic_confirm_pass = 2131232905;

    public static int ic_coperation = 2131232908;

    public static int ic_copi2 = 2131232909;

    public static int ic_copy = 2131232910;

    public static int ic_copy_24 = 2131232911;

    public static int ic_credit_card = 2131232921;

    /**
     * The value jumps by 15 here, from 2131232921 to 2131232936, one of the widest steps inside
     * the ic_ block.
     */
    public static int ic_delete = 2131232936;

    public static int ic_delete_image = 2131232939;

    public static int ic_detail_name = 2131232947;

    public static int ic_dialog_close = 2131232948;

    public static int ic_discount_tag = 2131232952;

    public static int ic_door = 2131232958;

    public static int ic_dots_three_vertical = 2131232959;

    public static int ic_dotsthree_horizontal = 2131232960;

    public static int ic_dragger = 2131232968;

    public static int ic_drawer_hamburger = 2131232969;

    public static int ic_driver_top = 2131232971;

    public static int ic_drop_off_content = 2131232972;

    public static int ic_dropdown_small = 2131232985;

    public static int ic_dropoff = 2131232986;

    public static int ic_edit = 2131232987;

    public static int ic_edit_user_profile = 2131232998;

    public static int ic_ellipse_stroke_24 = 2131233001;

    public static int ic_error = 2131233015;

    public static int ic_error_circle_24 = 2131233016;

    public static int ic_error_outline_white_24dp = 2131233018;

    public static int ic_escape = 2131233021;

    public static int ic_expand = 2131233023;

    public static int ic_eye_filled = 2131233025;

    public static int ic_fail_reason = 2131233027;

    public static int ic_failed = 2131233028;

    public static int ic_failed_comment = 2131233029;

    public static int ic_fill_check_circle = 2131233036;

    public static int ic_gallery = 2131233041;

    public static int ic_gift = 2131233043;

    public static int ic_glyph = 2131233044;

    public static int ic_glyph_24 = 2131233045;

    public static int ic_google_direction = 2131233048;

    public static int ic_hand_coins = 2131233052;

    public static int ic_headset = 2131233055;

    public static int ic_heart = 2131233056;

    public static int ic_help_white_36dp = 2131233061;

    /**
     * From ic_hourglass through ic_iconflash the values run 2131233071 to 2131233079 with no gaps,
     * nine fields.
     */
    public static int ic_hourglass = 2131233071;

    public static int ic_house = 2131233072;

    public static int ic_house_filled_orange = 2131233073;

    public static int ic_house_outline = 2131233074;

    public static int ic_icon_account = 2131233075;

    public static int ic_icon_call_light = 2131233076;

    public static int ic_icon_completed_green = 2131233077;

    public static int ic_icon_completed_grey = 2131233078;

    public static int ic_iconflash = 2131233079;

    public static int ic_info = 2131233087;

    public static int ic_info_fill = 2131233093;

    public static int ic_info_fill_blue = 2131233094;

    public static int ic_info_fill_white = 2131233095;

    public static int ic_info_outline_white_24dp = 2131233100;

    public static int ic_info_toast = 2131233102;

    public static int ic_info_toast_white = 2131233103;

    public static int ic_input_stepper_circle = 2131233104;

    public static int ic_invite_friends = 2131233112;

    public static int ic_jcb = 2131233116;

    public static int ic_keyboard_black_24dp = 2131233117;

    public static int ic_lightning = 2131233127;

    public static int ic_location = 2131233133;

    public static int ic_location_current = 2131233135;

    public static int ic_lock = 2131233139;

    public static int ic_lock_button = 2131233140;

    /**
     * The logo icons take 2131233144 to 2131233147 without gaps, then skip 2131233148, so the next
     * one lands at 2131233149.
     */
    public static int ic_logo_jcb = 2131233144;

    public static int ic_logo_mastercard = 2131233145;

    public static int ic_logo_payme_horizontal = 2131233146;

    public static int ic_logo_pci = 2131233147;

    public static int ic_logo_visa = 2131233149;

    public static int ic_m3_chip_check = 2131233151;

    public static int ic_m3_chip_checked_circle = 2131233152;

    public static int ic_m3_chip_close = 2131233153;

    public static int ic_magnifying_glass = 2131233154;

    public static int ic_map = 2131233155;

    public static int ic_map_expand_waiting_time = 2131233158;

    /**
     * From ic_map_expand_waiting_time through ic_map_pinline the values run 2131233158 to
     * 2131233165 with no gaps. ic_map, at 2131233155, sits three below that run.
     */
    public static int ic_map_marker = 2131233159;

    public static int ic_map_pin = 2131233160;

    public static int ic_map_pin_current_location = 2131233161;

    public static int ic_map_pin_drop_off = 2131233162;

    public static int ic_map_pin_near_by = 2131233163;

    public static int ic_map_pin_pick_up = 2131233164;

    public static int ic_map_pinline = 2131233165;

    public static int ic_mastercard = 2131233168;

    /**
     * Five numbers, 2131233169 to 2131233173, are unused between ic_mastercard and this field.
     */
    public static int ic_menu_contact_us = 2131233174;

    /**
     * The value jumps from 2131233174 to 2131233196, leaving 21 numbers unused, the widest gap
     * inside the ic_ block so far.
     */
    public static int ic_minus_orange = 2131233196;

    public static int ic_mobile = 2131233200;

    public static int ic_momo = 2131233201;

    public static int ic_money = 2131233202;

    public static int ic_moped_front = 2131233204;

    public static int ic_mtrl_checked_circle = 2131233206;

    public static int ic_mtrl_chip_checked_black = 2131233207;

    public static int ic_mtrl_chip_checked_circle = 2131233208;

    public static int ic_mtrl_chip_close_circle = 2131233209;

    public static int ic_my_subscriptions = 2131233211;

    public static int ic_navication_close_x = 2131233213;

    public static int ic_navigation_arrow = 2131233216;

    public static int ic_navigation_bar_back_arrow = 2131233217;

    public static int ic_new_order_drop_off_with_n = 2131233219;

    public static int ic_next_filled = 2131233226;

    public static int ic_next_more = 2131233227;

    public static int ic_noflash = 2131233232;

    public static int ic_not_found_bank = 2131233235;

    public static int ic_note = 2131233239;

    public static int ic_note_pencil = 2131233240;

    public static int ic_notepad = 2131233241;

    public static int ic_notepad_filled_orange = 2131233242;

    public static int ic_noti_empty = 2131233245;

    public static int ic_notification = 2131233247;

    /**
     * The 20 numbers from 2131233248 to 2131233267 are unused before this field, and the 11
     * numbers after it, up to 2131233279, are also unused before ic_package. This entry therefore
     * has no near neighbours on either side.
     */
    public static int ic_order_inprocess_driver_accepted = 2131233268;

    public static int ic_package = 2131233280;

    public static int ic_passpost = 2131233290;

    public static int ic_payme = 2131233292;

    public static int ic_payme_word = 2131233294;

    public static int ic_pencilsimpleline = 2131233297;

    public static int ic_permission_folder = 2131233298;

    public static int ic_permission_settings = 2131233299;

    public static int ic_personal_balance = 2131233301;

    public static int ic_phone = 2131233302;

    public static int ic_phone_number = 2131233303;

    /**
     * The photo status icons take 2131233304 to 2131233307 in a row (approved, placeholder,
     * rejected, verifying), followed by ic_pick_image at 2131233308 and ic_pick_up_content at
     * 2131233309.
     */
    public static int ic_photo_approved = 2131233304;

    public static int ic_photo_placeholder = 2131233305;

    public static int ic_photo_rejected = 2131233306;

    public static int ic_photo_verifying = 2131233307;

    public static int ic_pick_image = 2131233308;

    public static int ic_pick_up_content = 2131233309;

    public static int ic_pickup_truck_top = 2131233316;

    public static int ic_pickup_v24 = 2131233317;

    /**
     * From ic_place at 2131233320 to ic_plus_active at 2131233335 the values run without gaps, 16
     * fields. The id_back and id_fr placeholder sets each fill three neighbouring values: plain,
     * disable and enable.
     */
    public static int ic_place = 2131233320;

    public static int ic_place_history = 2131233321;

    public static int ic_place_holder_id_back = 2131233322;

    public static int ic_place_holder_id_back_disable = 2131233323;

    public static int ic_place_holder_id_back_enable = 2131233324;

    public static int ic_place_holder_id_fr = 2131233325;

    public static int ic_place_holder_id_fr_disable = 2131233326;

    public static int ic_place_holder_id_fr_enable = 2131233327;

    public static int ic_place_holder_profile = 2131233328;

    public static int ic_place_holder_profile_image = 2131233329;

    public static int ic_place_holder_profile_image_disable = 2131233330;

    public static int ic_place_holder_profile_video = 2131233331;

    public static int ic_place_holder_profile_video_disable = 2131233332;

    public static int ic_plate_number = 2131233333;

    public static int ic_plus = 2131233334;

    public static int ic_plus_active = 2131233335;

    public static int ic_power_off_black = 2131233349;

    public static int ic_power_off_white = 2131233350;

    public static int ic_powered_by_google = 2131233351;

    public static int ic_preview_image = 2131233353;

    public static int ic_profile = 2131233356;

    public static int ic_qr_code = 2131233369;

    public static int ic_qr_code_24 = 2131233370;

    public static int ic_question = 2131233371;

    public static int ic_question_circle = 2131233372;

    public static int ic_question_filled = 2131233373;

    /**
     * Values here step irregularly. 2131233374 is followed by 2131233377, leaving two numbers
     * unused, so radio-button icons cannot be reached from one another by adding one.
     */
    public static int ic_radio_button_selected = 2131233374;

    public static int ic_radio_checked = 2131233377;

    public static int ic_radio_checked_orange = 2131233378;

    public static int ic_radio_empty = 2131233379;

    public static int ic_rate_tab = 2131233381;

    public static int ic_rate_tab_selected = 2131233382;

    public static int ic_rating_small_green = 2131233383;

    public static int ic_rd_selected = 2131233385;

    public static int ic_rd_unselected = 2131233386;

    public static int ic_recipient_info = 2131233388;

    public static int ic_recipient_info_added = 2131233389;

    public static int ic_recipient_info_new = 2131233390;

    public static int ic_reload = 2131233401;

    public static int ic_reload_press = 2131233403;

    public static int ic_remarks = 2131233405;

    public static int ic_remove_white = 2131233406;

    public static int ic_report = 2131233407;

    public static int ic_report_filled = 2131233410;

    public static int ic_result_check_bank_transfer = 2131233416;

    public static int ic_retake_photo = 2131233417;

    public static int ic_retake_photo_filled = 2131233418;

    public static int ic_return_content = 2131233420;

    public static int ic_reupload_photo = 2131233422;

    public static int ic_review_photo = 2131233424;

    public static int ic_route_cod = 2131233431;

    public static int ic_route_cod_circle = 2131233432;

    public static int ic_route_location_details = 2131233433;

    public static int ic_route_name = 2131233434;

    public static int ic_route_phone = 2131233435;

    public static int ic_scan = 2131233445;

    public static int ic_scan_progress = 2131233448;

    public static int ic_scan_qr = 2131233449;

    public static int ic_scroll_up = 2131233453;

    public static int ic_sealcheck = 2131233454;

    public static int ic_search = 2131233455;

    public static int ic_search_black = 2131233456;

    public static int ic_search_black_24 = 2131233457;

    public static int ic_search_clear = 2131233459;

    public static int ic_search_google = 2131233460;

    public static int ic_search_new = 2131233463;

    public static int ic_send_camera = 2131233470;

    public static int ic_send_image = 2131233471;

    public static int ic_send_location = 2131233472;

    public static int ic_set_pin = 2131233479;

    public static int ic_share_network = 2131233491;

    public static int ic_share_white_36dp = 2131233495;

    public static int ic_slide_menu = 2131233500;

    public static int ic_small_business = 2131233501;

    public static int ic_star_black = 2131233507;

    public static int ic_star_black_border = 2131233508;

    public static int ic_star_rated = 2131233511;

    public static int ic_star_unrated = 2131233513;

    /**
     * 2131233515 is followed by 2131233523, a gap of seven numbers. From there the values run
     * gapless to 2131233529.
     */
    public static int ic_stat_balance_notification = 2131233515;

    public static int ic_sub_order_call = 2131233523;

    public static int ic_sub_order_name = 2131233524;

    public static int ic_sub_order_remark = 2131233525;

    public static int ic_subscription_profile_page = 2131233526;

    public static int ic_subscriptions_list = 2131233527;

    public static int ic_subtract = 2131233528;

    public static int ic_suitcase = 2131233529;

    public static int ic_tab_document_normal = 2131233537;

    public static int ic_tab_document_selected = 2131233538;

    public static int ic_tab_document_selector = 2131233539;

    public static int ic_tab_rating_selector = 2131233540;

    public static int ic_take_photo = 2131233541;

    public static int ic_take_picture = 2131233542;

    /**
     * The six toast icons hold 2131233556 to 2131233561 in a row, followed directly by ic_tool_tip
     * at 2131233562.
     */
    public static int ic_toast_error = 2131233556;

    public static int ic_toast_green = 2131233557;

    public static int ic_toast_grey = 2131233558;

    public static int ic_toast_orange = 2131233559;

    public static int ic_toast_red = 2131233560;

    public static int ic_toast_warning = 2131233561;

    public static int ic_tool_tip = 2131233562;

    public static int ic_top_up_selector = 2131233565;

    public static int ic_topup = 2131233566;

    public static int ic_topup_grey = 2131233567;

    public static int ic_traffic_route_issue = 2131233568;

    public static int ic_traffic_sign = 2131233569;

    public static int ic_tricycle_top = 2131233574;

    /**
     * The 16 numbers from 2131233575 to 2131233590 are unused, so this field sits 17 above
     * ic_tricycle_top.
     */
    public static int ic_truck_top = 2131233591;

    public static int ic_uncheck = 2131233593;

    public static int ic_user_circle = 2131233604;

    public static int ic_user_circle_filled_orange = 2131233605;

    public static int ic_users = 2131233609;

    public static int ic_van_top = 2131233610;

    public static int ic_verify_info_error = 2131233614;

    public static int ic_vn_pay = 2131233626;

    public static int ic_wallet_v24 = 2131233633;

    public static int ic_warning_24 = 2131233634;

    public static int ic_warning_circle = 2131233635;

    public static int ic_warning_circle_24 = 2131233636;

    public static int ic_warning_circle_filled = 2131233637;

    public static int ic_warning_diamon_light_red = 2131233638;

    /**
     * 2131233639 is unused, so ic_warning_diamond_fill comes two above the preceding 2131233638
     * and is followed directly by the red and yellow variants at 2131233641 and 2131233642.
     */
    public static int ic_warning_diamond_fill = 2131233640;

    public static int ic_warning_diamond_red = 2131233641;

    public static int ic_warning_diamond_yellow = 2131233642;

    public static int ic_wrench = 2131233654;

    public static int ic_x_circle = 2131233655;

    public static int ic_zalo = 2131233656;

    /**
     * The eight ico_ entries take 2131233659 to 2131233666 without gaps. The from/to icons and
     * their selected variants sit one apart in two pairs.
     */
    public static int ico_complete = 2131233659;

    public static int ico_from = 2131233660;

    public static int ico_from_selected = 2131233661;

    public static int ico_map = 2131233662;

    public static int ico_star = 2131233663;

    public static int ico_star_black = 2131233664;

    public static int ico_to = 2131233665;

    public static int ico_to_selected = 2131233666;

    /**
     * 2131233667 is unused. icon_1 through icon_7 hold 2131233668 to 2131233674, so icon_n equals
     * 2131233668 + n - 1 for n from 1 to 7. For example, icon_5 is 2131233668 + 4 = 2131233672.
     * The run carries on to icon_alert_2 at 2131233675 and icon_atm at 2131233676.
     */
    public static int icon_1 = 2131233668;

    public static int icon_2 = 2131233669;

    public static int icon_3 = 2131233670;

    public static int icon_4 = 2131233671;

    public static int icon_5 = 2131233672;

    public static int icon_6 = 2131233673;

    public static int icon_7 = 2131233674;

    public static int icon_alert_2 = 2131233675;

    public static int icon_atm = 2131233676;

    public static int icon_background_round = 2131233678;

    public static int icon_error_camera = 2131233680;

    public static int icon_from_normal = 2131233681;

    public static int icon_menu_refresh = 2131233683;

    public static int icon_network_error = 2131233684;

    public static int icon_pay = 2131233686;

    public static int icon_to_normal = 2131233687;

    public static int image_placeholder = 2131233690;

    public static int image_text_bg = 2131233691;

    public static int img_place_holder = 2131233701;

    public static int img_truck_header_bg = 2131233705;

    public static int info_btn = 2131233709;

    public static int ins_xcv_play = 2131233714;

    public static int left = 2131233718;

    public static int list_choice_indicator_single = 2131233720;

    public static int list_selector = 2131233721;

    public static int list_subscriptions_empty_state = 2131233722;

    /**
     * Fields here follow value order and not strict name order. logo_auto_withdrawal would sort
     * before this field by name, yet its value, 2131233727, is higher than this field's
     * 2131233725. Sorting the fields by name therefore does not keep their values in ascending
     * order.
     */
    public static int logo_garrefen = 2131233725;

    public static int logo_auto_withdrawal = 2131233727;

    public static int logo_menu = 2131233731;

    public static int logo_napas = 2131233732;

    public static int logo_splash = 2131233735;

    public static int logo_viet_qr = 2131233738;

    public static int logo_vietqr_small = 2131233739;

    /**
     * From luci_avatar at 2131233741 through main_button_selector_red at 2131233756 the values are
     * gapless, 16 fields. 2131233757 is then skipped before the marker_ entries.
     */
    public static int luci_avatar = 2131233741;

    public static int m3_appbar_background = 2131233742;

    public static int m3_avd_hide_password = 2131233743;

    public static int m3_avd_show_password = 2131233744;

    public static int m3_password_eye = 2131233745;

    public static int m3_popupmenu_background_overlay = 2131233746;

    public static int m3_radiobutton_ripple = 2131233747;

    public static int m3_selection_control_ripple = 2131233748;

    public static int m3_tabs_background = 2131233749;

    public static int m3_tabs_line_indicator = 2131233750;

    public static int m3_tabs_rounded_line_indicator = 2131233751;

    public static int m3_tabs_transparent_background = 2131233752;

    public static int main_button_selector = 2131233753;

    public static int main_button_selector_dark = 2131233754;

    public static int main_button_selector_light_green = 2131233755;

    public static int main_button_selector_red = 2131233756;

    /**
     * From this field at 2131233758 through md_transparent at 2131233785 there are 28 fields and
     * no gaps. Subtracting gives 2131233785 - 2131233758 = 27.
     */
    public static int marker_dest = 2131233758;

    public static int marker_from = 2131233759;

    public static int marker_from_location = 2131233760;

    public static int marker_inactive_location = 2131233761;

    public static int marker_to_location = 2131233762;

    public static int material_cursor_drawable = 2131233763;

    public static int material_ic_calendar_black_24dp = 2131233764;

    public static int material_ic_clear_black_24dp = 2131233765;

    public static int material_ic_edit_black_24dp = 2131233766;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131233767;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131233768;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131233769;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131233770;

    public static int material_ic_menu_arrow_down_black_24dp = 2131233771;

    public static int material_ic_menu_arrow_up_black_24dp = 2131233772;

    public static int md_btn_selected = 2131233773;

    public static int md_btn_selected_dark = 2131233774;

    public static int md_btn_selector = 2131233775;

    public static int md_btn_selector_dark = 2131233776;

    public static int md_btn_selector_ripple = 2131233777;

    public static int md_btn_selector_ripple_dark = 2131233778;

    public static int md_btn_shape = 2131233779;

    public static int md_item_selected = 2131233780;

    public static int md_item_selected_dark = 2131233781;

    public static int md_nav_back = 2131233782;

    public static int md_selector = 2131233783;

    public static int md_selector_dark = 2131233784;

    public static int md_transparent = 2131233785;

    /**
     * 2131233786 is unused. This field and the nine after it hold the gapless values 2131233787 to
     * 2131233796.
     */
    public static int message_indicator_bg = 2131233787;

    public static int messenger_bubble_large_blue = 2131233788;

    public static int messenger_bubble_large_white = 2131233789;

    public static int messenger_bubble_small_blue = 2131233790;

    public static int messenger_bubble_small_white = 2131233791;

    public static int messenger_button_blue_bg_round = 2131233792;

    public static int messenger_button_blue_bg_selector = 2131233793;

    public static int messenger_button_send_round_shadow = 2131233794;

    public static int messenger_button_white_bg_round = 2131233795;

    public static int messenger_button_white_bg_selector = 2131233796;

    /**
     * After 2131233797 is skipped, the values from 2131233798 through 2131233841 run without a
     * break across 44 fields. The checkbox and switch-thumb transition entries inside this run
     * each take a separate number, so no two states share an ID.
     */
    public static int momo_back = 2131233798;

    public static int momo_lock_symbol = 2131233799;

    public static int momoclose = 2131233800;

    public static int mtrl_bottomsheet_drag_handle = 2131233801;

    public static int mtrl_checkbox_button = 2131233802;

    public static int mtrl_checkbox_button_checked_unchecked = 2131233803;

    public static int mtrl_checkbox_button_icon = 2131233804;

    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131233805;

    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131233806;

    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131233807;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131233808;

    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131233809;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131233810;

    public static int mtrl_checkbox_button_unchecked_checked = 2131233811;

    public static int mtrl_dialog_background = 2131233812;

    public static int mtrl_dropdown_arrow = 2131233813;

    public static int mtrl_ic_arrow_drop_down = 2131233814;

    public static int mtrl_ic_arrow_drop_up = 2131233815;

    public static int mtrl_ic_cancel = 2131233816;

    public static int mtrl_ic_check_mark = 2131233817;

    public static int mtrl_ic_checkbox_checked = 2131233818;

    public static int mtrl_ic_checkbox_unchecked = 2131233819;

    public static int mtrl_ic_error = 2131233820;

    public static int mtrl_ic_indeterminate = 2131233821;

    public static int mtrl_navigation_bar_item_background = 2131233822;

    public static int mtrl_popupmenu_background = 2131233823;

    public static int mtrl_popupmenu_background_overlay = 2131233824;

    /**
     * The ten switch-thumb entries hold 2131233825 to 2131233834 in a row. The state pairs appear
     * in both orders, as checked_unchecked and unchecked_checked, at different values.
     */
    public static int mtrl_switch_thumb = 2131233825;

    public static int mtrl_switch_thumb_checked = 2131233826;

    public static int mtrl_switch_thumb_checked_pressed = 2131233827;

    public static int mtrl_switch_thumb_checked_unchecked = 2131233828;

    public static int mtrl_switch_thumb_pressed = 2131233829;

    public static int mtrl_switch_thumb_pressed_checked = 2131233830;

    public static int mtrl_switch_thumb_pressed_unchecked = 2131233831;

    public static int mtrl_switch_thumb_unchecked = 2131233832;

    public static int mtrl_switch_thumb_unchecked_checked = 2131233833;

    public static int mtrl_switch_thumb_unchecked_pressed = 2131233834;

    public static int mtrl_switch_track = 2131233835;

    public static int mtrl_switch_track_decoration = 2131233836;

    public static int mtrl_tabs_default_indicator = 2131233837;

    public static int my_location_icon = 2131233838;

    public static int my_main_color_20 = 2131233839;

    public static int my_subscription_empty_state = 2131233840;

    public static int navigation_empty_icon = 2131233841;

    /**
     * 2131233842 is unused, and 2131233844 is also skipped after this field, so this one value
     * stands alone between the 44-field run above and the notification run below.
     */
    public static int new_message_indicator = 2131233843;

    /**
     * The 13 notification entries hold 2131233845 to 2131233857 with no gaps. Subtracting the
     * first value from the last gives 12.
     */
    public static int notification_action_background = 2131233845;

    public static int notification_bg = 2131233846;

    public static int notification_bg_low = 2131233847;

    public static int notification_bg_low_normal = 2131233848;

    public static int notification_bg_low_pressed = 2131233849;

    public static int notification_bg_normal = 2131233850;

    public static int notification_bg_normal_pressed = 2131233851;

    public static int notification_icon_background = 2131233852;

    public static int notification_oversize_large_icon_bg = 2131233853;

    public static int notification_template_icon_bg = 2131233854;

    public static int notification_template_icon_low_bg = 2131233855;

    public static int notification_tile_bg = 2131233856;

    public static int notify_panel_notification_icon_bg = 2131233857;

    /**
     * Six numbers, 2131233858 to 2131233863, are unused before this field, and 2131233865 is
     * unused after it.
     */
    public static int orange_button_selector = 2131233864;

    public static int orange_button_selector_new = 2131233866;

    public static int orange_ink300_button_selector = 2131233867;

    public static int overlay_camera = 2131233871;

    /**
     * From this field at 2131233873 through pin_from at 2131233893 the values are gapless, 21
     * fields, covering the overlay, path, pattern, payment, photo and pin entries.
     */
    public static int overlay_id_card_back = 2131233873;

    public static int overlay_id_card_front = 2131233874;

    public static int path_caller = 2131233875;

    public static int path_camera_active = 2131233876;

    public static int path_camera_inactive = 2131233877;

    public static int path_cod = 2131233878;

    public static int path_detail = 2131233879;

    public static int path_pick_up_time = 2131233880;

    public static int path_recipient = 2131233881;

    public static int path_remarks = 2131233882;

    public static int pattern = 2131233883;

    public static int payment = 2131233884;

    public static int photo = 2131233885;

    public static int photo_background_btn = 2131233886;

    public static int photo_source_camera = 2131233887;

    public static int photo_source_gallery = 2131233888;

    public static int pin_completed = 2131233889;

    public static int pin_dest = 2131233890;

    public static int pin_dest_shadow = 2131233891;

    public static int pin_failed = 2131233892;

    public static int pin_from = 2131233893;

    /**
     * 2131233894 and 2131233895 are unused, so this field sits three above pin_from.
     */
    public static int pin_merchant = 2131233896;

    public static int pink_button_selector = 2131233897;

    public static int placeholder_avatar = 2131233898;

    public static int placeholder_avatar_white = 2131233899;

    /**
     * The values skip from 2131233899 to 2131233904, four unused numbers, and then from 2131233905
     * to 2131233908.
     */
    public static int placeholder_photo_grey = 2131233904;

    public static int placeholder_vehicle = 2131233905;

    public static int places_autocomplete_toolbar_shadow = 2131233908;

    public static int places_powered_by_google_dark = 2131233909;

    public static int places_powered_by_google_light = 2131233910;

    public static int primary_button_selector = 2131233918;

    /**
     * From this field at 2131233926 through radio_button_primary_color at 2131233935 there are ten
     * gapless values.
     */
    public static int pv_invisible_image = 2131233926;

    public static int qr_code_method = 2131233927;

    public static int qr_not_found = 2131233928;

    public static int quantum_ic_arrow_back_grey600_24 = 2131233929;

    public static int quantum_ic_clear_grey600_24 = 2131233930;

    public static int quantum_ic_cloud_off_vd_theme_24 = 2131233931;

    public static int quantum_ic_search_grey600_24 = 2131233932;

    public static int question_circle = 2131233933;

    public static int rada = 2131233934;

    public static int radio_button_primary_color = 2131233935;

    /**
     * Nine numbers, 2131233936 to 2131233944, are unused. From this field the values run without
     * gaps to rb_star_small_on_light at 2131233955, 11 fields.
     */
    public static int rating_badge = 2131233945;

    public static int rating_badge_bg = 2131233946;

    public static int rb_star_off_focused_light = 2131233947;

    public static int rb_star_off_normal_light = 2131233948;

    public static int rb_star_off_pressed_light = 2131233949;

    public static int rb_star_on_focused_light = 2131233950;

    public static int rb_star_on_normal_light = 2131233951;

    public static int rb_star_on_pressed_light = 2131233952;

    public static int rb_star_small_half_light = 2131233953;

    public static int rb_star_small_off_light = 2131233954;

    public static int rb_star_small_on_light = 2131233955;

    /**
     * Small single-number gaps recur here: 2131233956, 2131233959 and 2131233963 are all unused.
     */
    public static int rectangle_general_color_border = 2131233957;

    public static int rectangle_main_color_20 = 2131233958;

    public static int rectangle_transparent_with_black_border = 2131233960;

    public static int rectangle_transparent_with_main_color_border = 2131233961;

    public static int rectangle_white = 2131233962;

    public static int red_button_selector = 2131233964;

    public static int register_photo_header_bg = 2131233965;

    public static int register_photo_overlay = 2131233966;

    public static int remarks_icon = 2131233968;

    public static int request_scroll_bar = 2131233971;

    public static int right = 2131233974;

    public static int round_progress_bar = 2131233980;

    public static int rounded_corner = 2131233981;

    public static int rounded_layout = 2131233982;

    public static int route_from_circle = 2131233983;

    public static int route_item_detail_round_bg = 2131233985;

    public static int route_to_circle = 2131233986;

    public static int scan_line = 2131233987;

    public static int scancmnd = 2131233988;

    public static int secondary_button_selector = 2131233997;

    public static int selectimage = 2131233999;

    public static int selector_bg_aha_stepper = 2131234000;

    public static int send_btn = 2131234001;

    public static int send_btn_active = 2131234002;

    public static int send_btn_inactive = 2131234003;

    public static int send_message_border = 2131234004;

    public static int service_image_holder = 2131234005;

    /**
     * From 2131234007 to 2131234011 the five shadow entries form a gapless run. 2131234012 is then
     * skipped before the shap_ entries.
     */
    public static int shadow_corner_upward_50 = 2131234007;

    public static int shadow_downward = 2131234008;

    public static int shadow_downward_50 = 2131234009;

    public static int shadow_upward = 2131234010;

    public static int shadow_upward_50 = 2131234011;

    public static int shap_route_list_detail = 2131234013;

    public static int shap_route_list_detail_selected = 2131234014;

    public static int shap_route_list_time = 2131234015;

    /**
     * The status shapes in this area come in plain and _driver pairs at neighbouring values, for
     * example 2131234016 and 2131234017, then 2131234018 and 2131234019.
     */
    public static int shape_accept = 2131234016;

    public static int shape_accept_driver = 2131234017;

    public static int shape_assigning = 2131234018;

    public static int shape_assigning_driver = 2131234019;

    public static int shape_cancel = 2131234022;

    public static int shape_complete = 2131234023;

    public static int shape_dark_green_circle = 2131234024;

    public static int shape_dark_green_rectangle_solid = 2131234025;

    public static int shape_dark_grey_circle = 2131234026;

    public static int shape_dark_grey_rectangle_round = 2131234027;

    public static int shape_dotted_line = 2131234028;

    public static int shape_empty = 2131234030;

    public static int shape_fail = 2131234031;

    public static int shape_green_circle = 2131234033;

    public static int shape_green_oval_solid = 2131234034;

    public static int shape_grey_circle = 2131234037;

    public static int shape_grey_circle_10 = 2131234038;

    public static int shape_grey_circle_notification = 2131234039;

    public static int shape_grey_oval = 2131234040;

    public static int shape_grey_oval_solid = 2131234041;

    public static int shape_in_process = 2131234042;

    public static int shape_in_process_driver = 2131234043;

    public static int shape_loading_item = 2131234046;

    public static int shape_orange_oval_solid = 2131234049;

    public static int shape_oval_solid = 2131234052;

    public static int shape_oval_white = 2131234053;

    public static int shape_paying = 2131234054;

    public static int shape_pink_oval_solid = 2131234055;

    /**
     * The three shape_rectangle_black entries hold 2131234056 to 2131234058, then three numbers
     * are skipped before 2131234062.
     */
    public static int shape_rectangle_black = 2131234056;

    public static int shape_rectangle_black_border = 2131234057;

    public static int shape_rectangle_black_corner = 2131234058;

    public static int shape_rectangle_gradient_blue_radius_8 = 2131234062;

    public static int shape_rectangle_grey = 2131234063;

    public static int shape_rectangle_grey_radius_4 = 2131234065;

    public static int shape_rectangle_grey_radius_4_grey_bottom = 2131234067;

    public static int shape_rectangle_grey_radius_4_orange_bottom = 2131234068;

    public static int shape_rectangle_grey_round = 2131234069;

    public static int shape_rectangle_grey_round_50 = 2131234071;

    public static int shape_rectangle_neutral_grey_border = 2131234075;

    public static int shape_rectangle_orange = 2131234076;

    public static int shape_rectangle_orange_border = 2131234078;

    public static int shape_rectangle_photo_bg = 2131234080;

    public static int shape_rectangle_photo_bg_press = 2131234081;

    public static int shape_rectangle_white_border = 2131234083;

    public static int shape_rectangle_white_solid_with_grey_border = 2131234090;

    public static int shape_red_circle = 2131234092;

    public static int shape_red_circle_10 = 2131234093;

    public static int shape_red_solid_circle = 2131234095;

    public static int shape_white_oval_solid = 2131234101;

    public static int share_btn = 2131234105;

    public static int sign_in_logo = 2131234109;

    /**
     * spin_1 through spin_8 hold 2131234116 to 2131234123, so spin_n equals 2131234116 + n - 1.
     * For example, spin_8 is 2131234116 + 7 = 2131234123. The gapless run goes on through
     * spin_animator at 2131234124 to statistic_star at 2131234129.
     */
    public static int spin_1 = 2131234116;

    public static int spin_2 = 2131234117;

    public static int spin_3 = 2131234118;

    public static int spin_4 = 2131234119;

    public static int spin_5 = 2131234120;

    public static int spin_6 = 2131234121;

    public static int spin_7 = 2131234122;

    public static int spin_8 = 2131234123;

    public static int spin_animator = 2131234124;

    public static int spinner_mtrl_am_alpha = 2131234125;

    public static int star_normal = 2131234126;

    public static int star_press = 2131234127;

    public static int star_small = 2131234128;

    public static int statistic_star = 2131234129;

    /**
     * Three numbers, 2131234130 to 2131234132, are unused. The three status_icon entries take
     * 2131234133 to 2131234135, in the order error, success, waiting.
     */
    public static int status_icon_error_100x100 = 2131234133;

    public static int status_icon_success_100x100 = 2131234134;

    public static int status_icon_waiting_100x100 = 2131234135;

    public static int stop_fee_icon = 2131234136;

    /**
     * 2131234137 is unused. The four subscription_ entries then hold 2131234138 to 2131234141.
     */
    public static int subscription_afterbooking_trigger_points = 2131234138;

    public static int subscription_bike_trigger_points = 2131234139;

    public static int subscription_home_section_img_background = 2131234140;

    public static int subscription_truck_trigger_points = 2131234141;

    public static int swip_down_to_refresh = 2131234144;

    public static int switch_thumb = 2131234145;

    public static int switch_track = 2131234146;

    /**
     * 2131234147 is unused. From this field the values run gapless through text_orange_selector,
     * 2131234148 to 2131234154, followed by time_icon at 2131234155.
     */
    public static int takepic = 2131234148;

    public static int test_level_drawable = 2131234149;

    public static int text_cursor_drawable_ds_24 = 2131234150;

    public static int text_cursor_orange = 2131234151;

    public static int text_grey_black_selector = 2131234152;

    public static int text_grey_selector = 2131234153;

    public static int text_orange_selector = 2131234154;

    public static int time_icon = 2131234155;

    /**
     * The four toast and tooltip frames hold 2131234158 to 2131234161, with 2131234156 and
     * 2131234157 unused before them.
     */
    public static int toast_border = 2131234158;

    public static int toast_frame = 2131234159;

    public static int tooltip_frame_dark = 2131234160;

    public static int tooltip_frame_light = 2131234161;

    /**
     * Six numbers, 2131234162 to 2131234167, are unused before the two total_price entries, which
     * take 2131234168 and 2131234169.
     */
    public static int total_price = 2131234168;

    public static int total_price_small = 2131234169;

    public static int truck_button_selector = 2131234171;

    /**
     * Nine numbers, 2131234172 to 2131234180, are unused before this field.
     */
    public static int uncheck = 2131234181;

    public static int underline_background = 2131234182;

    public static int upload_fail_icon = 2131234184;

    /**
     * Twelve numbers, 2131234185 to 2131234196 exclusive, are unused before this field, the widest
     * gap near the end of the class.
     */
    public static int warning_grey = 2131234196;

    public static int wheel_bg = 2131234198;

    public static int wheel_val = 2131234199;

    public static int white_button_selector = 2131234200;

    public static int white_color = 2131234201;

    /**
     * This is the highest value in the class, 2131234203, and 2131234202 just below it is unused.
     * From the lowest value, 2131231629, the whole class spans 2131234203 - 2131231629 = 2574. It
     * still leaves 16249444 below Integer.MAX_VALUE, so adding small offsets to any field cannot
     * overflow.
     */
    public static int white_radius = 2131234203;
}
