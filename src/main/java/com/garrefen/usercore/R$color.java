/*
 * Maps color names to int identifiers, with one public static field per name, inside a final class
 * that cannot be instantiated, so callers only read fields statically. A caller picks a field by
 * name and passes the int on to whatever lookup turns it into a color; nothing here does that
 * lookup. The fields appear in ascending character-code order of their names, and their values
 * rise in the same order. Every value shares the high half 0x7f06, but the low half skips numbers
 * in places, so no identifier can be computed from its neighbours. No field is final, so each read
 * is a run-time field access rather than an inlined constant; the class holds no other state and
 * needs no call order.
 */
package com.garrefen.usercore;

/**
 * The class is final and its only constructor is private, so it never has an instance or a
 * subclass, and every member is reached by its class name. Each value differs from every other
 * because the values rise strictly from one field to the next. So a value maps back to exactly one
 * field name, and a new field has to keep that property.
 */
public final class R$color {
    /**
     * The first run goes from this field at 0x7f060000 to abc_tint_switch_track at 0x7f060018 and
     * skips no value. 0x18 minus 0x00 is 24, plus one for the first entry gives 25, which matches
     * the 25 declarations. Inside any contiguous run, the difference between two values equals how
     * many declarations apart the two fields sit.
     */
    public static int abc_background_cache_hint_selector_material_dark=0x7f060000;

    /**
     * This field and the one above are a dark/light pair with consecutive values, 0x...00 and
     * 0x...01. Dark comes first because 'd' sorts before 'l', and every _dark/_light pair below is
     * ordered the same way.
     */
    public static int abc_background_cache_hint_selector_material_light=0x7f060001;

    /**
     * Two names that differ only by an inner word, such as colored_borderless_text and
     * colored_text, still sort character by character. At the eighth character of the suffix, 'b'
     * comes before 't', so the borderless entry gets 0x02 and the other gets 0x03.
     */
    public static int abc_btn_colored_borderless_text_material=0x7f060002;

    public static int abc_btn_colored_text_material=0x7f060003;

    public static int abc_color_highlight_material=0x7f060004;

    public static int abc_decor_view_status_guard=0x7f060005;

    public static int abc_decor_view_status_guard_light=0x7f060006;

    public static int abc_hint_foreground_material_dark=0x7f060007;

    public static int abc_hint_foreground_material_light=0x7f060008;

    public static int abc_primary_text_disable_only_material_dark=0x7f060009;

    public static int abc_primary_text_disable_only_material_light=0x7f06000a;

    public static int abc_primary_text_material_dark=0x7f06000b;

    public static int abc_primary_text_material_light=0x7f06000c;

    /**
     * This field has no suffix, but shares its stem with the _normal, _pressed and _selected
     * entries that follow at 0x0e, 0x0f and 0x10. A name that is a prefix of a longer name always
     * sorts before it, so the bare stem takes the lowest value of the four.
     */
    public static int abc_search_url_text=0x7f06000d;

    public static int abc_search_url_text_normal=0x7f06000e;

    public static int abc_search_url_text_pressed=0x7f06000f;

    public static int abc_search_url_text_selected=0x7f060010;

    public static int abc_secondary_text_material_dark=0x7f060011;

    public static int abc_secondary_text_material_light=0x7f060012;

    /**
     * The six _tint_ entries take 0x13 through 0x18 in suffix order: btn_checkable, default,
     * edittext, seek_thumb, spinner, switch_track. After the last of them the abc_ prefix ends,
     * but the numbering carries straight on.
     */
    public static int abc_tint_btn_checkable=0x7f060013;

    public static int abc_tint_default=0x7f060014;

    public static int abc_tint_edittext=0x7f060015;

    public static int abc_tint_seek_thumb=0x7f060016;

    public static int abc_tint_spinner=0x7f060017;

    public static int abc_tint_switch_track=0x7f060018;

    /**
     * The counter goes on at 0x19 directly after the abc_ entries and does not restart for a new
     * name prefix. One ascending sequence spans the whole class, so a field's value depends on how
     * many names sort before it, not on its own prefix.
     */
    public static int accent_material_dark=0x7f060019;

    public static int accent_material_light=0x7f06001a;

    /**
     * accepted at 0x1b, accepted_10 at 0x1c and accepted_dark at 0x1d show how digits sort against
     * letters. '1' is 0x31 and 'd' is 0x64, so the numbered variant comes before the dark one.
     * That digit-before-letter rule holds all through the class.
     */
    public static int accepted=0x7f06001b;

    public static int accepted_10=0x7f06001c;

    public static int accepted_dark=0x7f06001d;

    public static int aha_blue=0x7f06001e;

    public static int algae_green=0x7f06001f;

    /**
     * The value before this field is 0x1f, so 0x20 and 0x21 belong to no field here. A loop from
     * the lowest value to the highest that expects one field per number would run into holes like
     * this, so fields must be found by name.
     */
    public static int androidx_core_ripple_material_light=0x7f060022;

    public static int androidx_core_secondary_text_default_material_light=0x7f060023;

    public static int apple_sucess_message=0x7f060024;

    public static int asahi_red=0x7f060025;

    /**
     * This field sits at 0x28, and the one before it sits at 0x25. That leaves 0x26 and 0x27
     * unused, a second hole two numbers wide this close to the start.
     */
    public static int back_10=0x7f060028;

    public static int background_floating_material_dark=0x7f060029;

    public static int background_floating_material_light=0x7f06002a;

    /**
     * The background_floating_ pair takes 0x29 and 0x2a, and this field takes 0x2c, skipping 0x2b.
     * Names that share the background_ stem therefore need not sit on consecutive values, even
     * when nothing else sorts between them.
     */
    public static int background_material_dark=0x7f06002c;

    public static int background_material_light=0x7f06002d;

    public static int base_gray_60=0x7f06002e;

    public static int bermuda_blue=0x7f06002f;

    public static int bg_btn_momo=0x7f060030;

    public static int bg_color_url=0x7f060031;

    /**
     * The value before this one is 0x31, so 0x32, 0x33 and 0x34 are unused here. That three-number
     * hole is the widest so far.
     */
    public static int biometric_error_color=0x7f060035;

    /**
     * black at 0x36, blackFive at 0x37, blackSeven at 0x38 and blackSix at 0x39 come before
     * black_alpha_10 at 0x3d. Uppercase letters (0x41 to 0x5A) sort below the underscore (0x5F),
     * so camel-case names come before underscore names with the same stem. Seven comes before Six
     * because 'e' is below 'i'.
     */
    public static int black=0x7f060036;

    public static int blackFive=0x7f060037;

    public static int blackSeven=0x7f060038;

    public static int blackSix=0x7f060039;

    /**
     * The three black_alpha_ entries take 0x3d, 0x3e and 0x3f, after the unused values 0x3a
     * through 0x3c. Their numeric suffixes 10, 50 and 80 happen to sort the same way as they
     * compare, because all three have two digits.
     */
    public static int black_alpha_10=0x7f06003d;

    public static int black_alpha_50=0x7f06003e;

    public static int black_alpha_80=0x7f06003f;

    public static int black_button_selector=0x7f060040;

    public static int black_overlay=0x7f060041;

    public static int black_squeeze_blue=0x7f060042;

    /**
     * blue takes 0x43 and blue_00 takes 0x44, then blue_10 jumps to 0x46, so 0x45 is unused. A
     * field's numeric suffix is part of its name only and has no relation to its value.
     */
    public static int blue=0x7f060043;

    public static int blue_00=0x7f060044;

    public static int blue_10=0x7f060046;

    public static int blue_20=0x7f060047;

    public static int blue_30=0x7f060048;

    public static int blue_40=0x7f060049;

    public static int blue_50=0x7f06004a;

    /**
     * blue_50 is at 0x4a, and this field is at 0x4c, so 0x4b is unused. The _brand_latest tail
     * does not move the name past blue_7, because the comparison stops at the differing digit: '6'
     * is below '7'.
     */
    public static int blue_60_brand_latest=0x7f06004c;

    /**
     * blue_7 at 0x4d comes before blue_70 at 0x4e because it is a prefix of that name. Both still
     * come after blue_60_brand_latest, so tone suffixes of different lengths are not ordered by
     * numeric value.
     */
    public static int blue_7=0x7f06004d;

    public static int blue_70=0x7f06004e;

    /**
     * blue_70 is at 0x4e, so 0x4f and 0x50 are unused before this entry at 0x51. The next field,
     * bottom_btn_normal, skips 0x52 and starts at 0x53.
     */
    public static int blur=0x7f060051;

    public static int bottom_btn_normal=0x7f060053;

    public static int bottom_btn_press=0x7f060054;

    /**
     * The six bright_foreground_ entries run from 0x56 to 0x5b, after 0x55 is left unused. In name
     * order they are disabled, inverse and plain, each as a dark entry followed by a light one.
     */
    public static int bright_foreground_disabled_material_dark=0x7f060056;

    public static int bright_foreground_disabled_material_light=0x7f060057;

    public static int bright_foreground_inverse_material_dark=0x7f060058;

    public static int bright_foreground_inverse_material_light=0x7f060059;

    public static int bright_foreground_material_dark=0x7f06005a;

    public static int bright_foreground_material_light=0x7f06005b;

    /**
     * brownGreyTwo at 0x5c comes before brownishGrey at 0x5d because 'G' (0x47) is below 'i'
     * (0x69). Names are compared by character code, not case-insensitively.
     */
    public static int brownGreyTwo=0x7f06005c;

    public static int brownishGrey=0x7f06005d;

    public static int browser_actions_bg_grey=0x7f06005e;

    public static int browser_actions_divider_color=0x7f06005f;

    public static int browser_actions_text_color=0x7f060060;

    public static int browser_actions_title_color=0x7f060061;

    /**
     * The four browser_actions_ entries end at 0x61, and this field is at 0x64, so 0x62 and 0x63
     * are unused. From here, values run without a gap up to 0x80.
     */
    public static int btn_orange_selector=0x7f060064;

    public static int btn_ripple_color=0x7f060065;

    public static int btn_selected=0x7f060066;

    public static int buttercup=0x7f060067;

    public static int button_black=0x7f060068;

    public static int button_dark=0x7f060069;

    public static int button_light=0x7f06006a;

    public static int button_material_dark=0x7f06006b;

    public static int button_material_light=0x7f06006c;

    public static int button_primary=0x7f06006d;

    public static int button_secondary=0x7f06006e;

    public static int call_notification_answer_color=0x7f06006f;

    public static int call_notification_decline_color=0x7f060070;

    public static int cam_orange=0x7f060071;

    public static int camera_background=0x7f060072;

    /**
     * canceled at 0x73 and canceled_dark at 0x74 follow the same bare-then-_dark pattern as
     * accepted. Further on, completed, failed, in_process and offline each do the same, and each
     * pair sits on adjacent values.
     */
    public static int canceled=0x7f060073;

    public static int canceled_dark=0x7f060074;

    /**
     * The four caption_ entries, dark, light, primary and secondary, take 0x75 to 0x78. Later
     * stems with the same four suffixes do not all repeat this contiguous spacing.
     */
    public static int caption_dark=0x7f060075;

    public static int caption_light=0x7f060076;

    public static int caption_primary=0x7f060077;

    public static int caption_secondary=0x7f060078;

    /**
     * The five cardview_ entries run contiguously from 0x79 to 0x7d. Their suffixes
     * (dark_background, light_background, shadow_end_color, shadow_start_color, white_background)
     * sort by their first letters d, l, s, s, w, and the two shadow names are split by 'e' versus
     * 's'.
     */
    public static int cardview_dark_background=0x7f060079;

    public static int cardview_light_background=0x7f06007a;

    public static int cardview_shadow_end_color=0x7f06007b;

    public static int cardview_shadow_start_color=0x7f06007c;

    public static int cardview_white_background=0x7f06007d;

    public static int category_text_selector=0x7f06007e;

    public static int cerulean_blue=0x7f06007f;

    public static int cod_gray=0x7f060080;

    /**
     * cod_gray is at 0x80, so 0x81 is unused before this entry at 0x82. colorAccent, colorPrimary
     * and colorPrimaryDark (0x82 to 0x84) come before color_accepted at 0x85, again because
     * uppercase sorts below the underscore.
     */
    public static int colorAccent=0x7f060082;

    public static int colorPrimary=0x7f060083;

    public static int colorPrimaryDark=0x7f060084;

    /**
     * The color_ status group runs from 0x85 to 0x8f: accepted, accepted_10, assigning,
     * assigning_10, canceled at 0x89, then completed at 0x8b, skipping 0x8a. After that come
     * failed, in_process, in_process_10 and rejected. The plain accepted, canceled and completed
     * fields elsewhere have different values from these color_ ones.
     */
    public static int color_accepted=0x7f060085;

    public static int color_accepted_10=0x7f060086;

    public static int color_assigning=0x7f060087;

    public static int color_assigning_10=0x7f060088;

    public static int color_canceled=0x7f060089;

    public static int color_completed=0x7f06008b;

    public static int color_failed=0x7f06008c;

    public static int color_in_process=0x7f06008d;

    public static int color_in_process_10=0x7f06008e;

    public static int color_rejected=0x7f06008f;

    /**
     * color_rejected is at 0x8f, so 0x90, 0x91 and 0x92 are unused before this field at 0x93.
     */
    public static int color_url=0x7f060093;

    public static int com_facebook_blue=0x7f060094;

    public static int com_facebook_button_background_color=0x7f060095;

    public static int com_facebook_button_background_color_disabled=0x7f060096;

    public static int com_facebook_button_background_color_pressed=0x7f060097;

    public static int com_facebook_button_send_background_color=0x7f060098;

    public static int com_facebook_button_send_background_color_pressed=0x7f060099;

    public static int com_facebook_button_text_color=0x7f06009a;

    public static int com_facebook_device_auth_text=0x7f06009b;

    public static int com_facebook_likeboxcountview_border_color=0x7f06009c;

    public static int com_facebook_likeboxcountview_text_color=0x7f06009d;

    public static int com_facebook_likeview_text_color=0x7f06009e;

    public static int com_facebook_messenger_blue=0x7f06009f;

    public static int com_facebook_primary_button_disabled_text_color=0x7f0600a0;

    public static int com_facebook_primary_button_pressed_text_color=0x7f0600a1;

    public static int com_facebook_primary_button_text_color=0x7f0600a2;

    public static int com_facebook_send_button_text_color=0x7f0600a3;

    public static int com_smart_login_code=0x7f0600a4;

    public static int common_google_signin_btn_text_dark=0x7f0600a5;

    public static int common_google_signin_btn_text_dark_default=0x7f0600a6;

    public static int common_google_signin_btn_text_dark_disabled=0x7f0600a7;

    public static int common_google_signin_btn_text_dark_focused=0x7f0600a8;

    public static int common_google_signin_btn_text_dark_pressed=0x7f0600a9;

    public static int common_google_signin_btn_text_light=0x7f0600aa;

    public static int common_google_signin_btn_text_light_default=0x7f0600ab;

    public static int common_google_signin_btn_text_light_disabled=0x7f0600ac;

    public static int common_google_signin_btn_text_light_focused=0x7f0600ad;

    public static int common_google_signin_btn_text_light_pressed=0x7f0600ae;

    public static int common_google_signin_btn_tint=0x7f0600af;

    public static int common_grey_header_background=0x7f0600b0;

    /**
     * completed at 0xb1 and completed_dark at 0xb2 are followed by eight content_ entries from
     * 0xb3 to 0xba. Those are the big and medium sizes, each with dark, light, primary and
     * secondary, which gives two runs of four adjacent values.
     */
    public static int completed=0x7f0600b1;

    public static int completed_dark=0x7f0600b2;

    public static int content_big_dark=0x7f0600b3;

    public static int content_big_light=0x7f0600b4;

    public static int content_big_primary=0x7f0600b5;

    public static int content_big_secondary=0x7f0600b6;

    public static int content_medium_dark=0x7f0600b7;

    public static int content_medium_light=0x7f0600b8;

    public static int content_medium_primary=0x7f0600b9;

    public static int content_medium_secondary=0x7f0600ba;

    /**
     * corner_color is at 0xbb, and cyan is at 0xbd, so 0xbc is unused. The seven cyan_N_latest
     * entries from 0xbe to 0xc4 are contiguous, and the purple_N_latest group further on is laid
     * out the same way.
     */
    public static int corner_color=0x7f0600bb;

    public static int cyan=0x7f0600bd;

    public static int cyan_10_latest=0x7f0600be;

    public static int cyan_20_latest=0x7f0600bf;

    public static int cyan_30_latest=0x7f0600c0;

    public static int cyan_40_latest=0x7f0600c1;

    public static int cyan_50_latest=0x7f0600c2;

    public static int cyan_60_latest=0x7f0600c3;

    public static int cyan_70_latest=0x7f0600c4;

    /**
     * dark at 0xc5, darkBlueGrey at 0xc6, dark_100 at 0xc7 and dark_blue at 0xc8 are followed by
     * dark_gray at 0xca, skipping 0xc9. dark_gray and dark_grey at 0xcb are separate fields with
     * separate values, and the spelling picks which one a caller gets.
     */
    public static int dark=0x7f0600c5;

    public static int darkBlueGrey=0x7f0600c6;

    public static int dark_100=0x7f0600c7;

    public static int dark_blue=0x7f0600c8;

    public static int dark_gray=0x7f0600ca;

    public static int dark_grey=0x7f0600cb;

    public static int dark_grey_50=0x7f0600cc;

    /**
     * dark_grey_50 is at 0xcc, so 0xcd is unused before this entry at 0xce.
     */
    public static int dark_orange=0x7f0600ce;

    public static int darkest_grey=0x7f0600cf;

    /**
     * defaultTextColor at 0xd0 comes before default_disabled at 0xd2, camel case ahead of
     * underscore, and 0xd1 is unused between them. The values 0xd2 to 0xd4 then hold the disabled,
     * normal and pressed entries.
     */
    public static int defaultTextColor=0x7f0600d0;

    public static int default_disabled=0x7f0600d2;

    public static int default_normal=0x7f0600d3;

    public static int default_pressed=0x7f0600d4;

    public static int delete_button_color=0x7f0600d5;

    /**
     * The design_ prefix covers 38 contiguous fields from 0xd7 to 0xfc: 0xfc minus 0xd7 is 0x25,
     * or 37, and adding one for the first entry gives 38. 0xd6, just before this run, is unused.
     */
    public static int design_bottom_navigation_shadow_color=0x7f0600d7;

    public static int design_box_stroke_color=0x7f0600d8;

    /**
     * The thirteen design_dark_default_color_ entries (0xd9 to 0xe5) have the same suffixes, in
     * the same order, as the thirteen design_default_color_ entries (0xe6 to 0xf2). So each
     * matching pair is 13 apart: _background is 0xd9 and 0xe6, and _error is 0xda and 0xe7. The
     * offset comes from name order only, so each field should still be read by name.
     */
    public static int design_dark_default_color_background=0x7f0600d9;

    public static int design_dark_default_color_error=0x7f0600da;

    public static int design_dark_default_color_on_background=0x7f0600db;

    public static int design_dark_default_color_on_error=0x7f0600dc;

    public static int design_dark_default_color_on_primary=0x7f0600dd;

    public static int design_dark_default_color_on_secondary=0x7f0600de;

    public static int design_dark_default_color_on_surface=0x7f0600df;

    public static int design_dark_default_color_primary=0x7f0600e0;

    public static int design_dark_default_color_primary_dark=0x7f0600e1;

    public static int design_dark_default_color_primary_variant=0x7f0600e2;

    public static int design_dark_default_color_secondary=0x7f0600e3;

    public static int design_dark_default_color_secondary_variant=0x7f0600e4;

    public static int design_dark_default_color_surface=0x7f0600e5;

    public static int design_default_color_background=0x7f0600e6;

    public static int design_default_color_error=0x7f0600e7;

    public static int design_default_color_on_background=0x7f0600e8;

    public static int design_default_color_on_error=0x7f0600e9;

    public static int design_default_color_on_primary=0x7f0600ea;

    public static int design_default_color_on_secondary=0x7f0600eb;

    public static int design_default_color_on_surface=0x7f0600ec;

    public static int design_default_color_primary=0x7f0600ed;

    public static int design_default_color_primary_dark=0x7f0600ee;

    public static int design_default_color_primary_variant=0x7f0600ef;

    public static int design_default_color_secondary=0x7f0600f0;

    public static int design_default_color_secondary_variant=0x7f0600f1;

    public static int design_default_color_surface=0x7f0600f2;

    public static int design_error=0x7f0600f3;

    public static int design_fab_shadow_end_color=0x7f0600f4;

    public static int design_fab_shadow_mid_color=0x7f0600f5;

    public static int design_fab_shadow_start_color=0x7f0600f6;

    public static int design_fab_stroke_end_inner_color=0x7f0600f7;

    public static int design_fab_stroke_end_outer_color=0x7f0600f8;

    public static int design_fab_stroke_top_inner_color=0x7f0600f9;

    public static int design_fab_stroke_top_outer_color=0x7f0600fa;

    public static int design_icon_tint=0x7f0600fb;

    public static int design_snackbar_background_color=0x7f0600fc;

    /**
     * The snackbar entry ends the design_ run at 0xfc, 0xfd is unused, and the four
     * dim_foreground_ entries take 0xfe through 0x101.
     */
    public static int dim_foreground_disabled_material_dark=0x7f0600fe;

    public static int dim_foreground_disabled_material_light=0x7f0600ff;

    public static int dim_foreground_material_dark=0x7f060100;

    public static int dim_foreground_material_light=0x7f060101;

    public static int disable=0x7f060102;

    public static int disable_button=0x7f060103;

    public static int divider=0x7f060104;

    public static int ds24_gray_70=0x7f060105;

    public static int dust_red=0x7f060106;

    public static int dusty_gray=0x7f060107;

    public static int ebony_toast_message=0x7f060108;

    public static int edit_layout_hint=0x7f060109;

    /**
     * The nine ef_ entries run contiguously from 0x10a to 0x112. Of these, ef_black_alpha_50 and
     * ef_black_alpha_aa differ only in their last two characters, and digits come before letters.
     */
    public static int ef_black_alpha_50=0x7f06010a;

    public static int ef_black_alpha_aa=0x7f06010b;

    public static int ef_colorAccent=0x7f06010c;

    public static int ef_colorPrimary=0x7f06010d;

    public static int ef_colorPrimaryDark=0x7f06010e;

    public static int ef_colorTextPrimary=0x7f06010f;

    public static int ef_grey=0x7f060110;

    public static int ef_teal=0x7f060111;

    public static int ef_white=0x7f060112;

    public static int emeraldGreenTwo=0x7f060113;

    /**
     * endColor is at 0x114, and errorColor is at 0x116, so 0x115 is unused. errorColor and
     * error_color at 0x117 are different fields with different values even though the names differ
     * only by case and an underscore.
     */
    public static int endColor=0x7f060114;

    public static int errorColor=0x7f060116;

    public static int error_color=0x7f060117;

    /**
     * After error_color_material_light at 0x119, the next field, fail_btn_color, is at 0x122. That
     * leaves eight values, 0x11a through 0x121, unused, one of the two widest holes in the class.
     */
    public static int error_color_material_dark=0x7f060118;

    public static int error_color_material_light=0x7f060119;

    public static int fail_btn_color=0x7f060122;

    /**
     * failed at 0x123 and failed_dark at 0x124 repeat the bare-then-_dark pattern. The two
     * foreground_material_ entries follow at 0x126 and 0x127.
     */
    public static int failed=0x7f060123;

    public static int failed_dark=0x7f060124;

    public static int flamingo_error_message=0x7f060125;

    public static int foreground_material_dark=0x7f060126;

    public static int foreground_material_light=0x7f060127;

    /**
     * foreground_material_light is at 0x127, so 0x128 is unused before this entry at 0x129. gold_1
     * and gold_6 take 0x129 and 0x12a.
     */
    public static int gold_1=0x7f060129;

    public static int gold_6=0x7f06012a;

    /**
     * The gray family runs from 0x12b to 0x14b. That span holds 33 values, but only 32 fields are
     * declared, because 0x12f, between gray_10_light and gray_15, is unused.
     */
    public static int gray=0x7f06012b;

    public static int gray_10=0x7f06012c;

    public static int gray_10_latest=0x7f06012d;

    public static int gray_10_light=0x7f06012e;

    public static int gray_15=0x7f060130;

    /**
     * gray_15 at 0x130 comes before gray_2 at 0x131, and gray_2 comes before gray_20 at 0x132. The
     * comparison is character by character, so '1' is below '2' whatever follows, and a shorter
     * prefix comes first.
     */
    public static int gray_2=0x7f060131;

    public static int gray_20=0x7f060132;

    public static int gray_20_latest=0x7f060133;

    public static int gray_3=0x7f060134;

    public static int gray_30=0x7f060135;

    public static int gray_30_latest=0x7f060136;

    public static int gray_4=0x7f060137;

    public static int gray_40=0x7f060138;

    public static int gray_40_latest=0x7f060139;

    public static int gray_5=0x7f06013a;

    public static int gray_50=0x7f06013b;

    public static int gray_50_latest=0x7f06013c;

    public static int gray_50_new=0x7f06013d;

    public static int gray_6=0x7f06013e;

    public static int gray_60=0x7f06013f;

    public static int gray_60_latest=0x7f060140;

    public static int gray_60_latest_2=0x7f060141;

    /**
     * gray_7 at 0x142 is followed by gray_70 at 0x143, gray_70_latest at 0x144 and gray_70_new at
     * 0x145, and only then by gray_7_old at 0x146. The digit '0' (0x30) is below the underscore
     * (0x5F), so every gray_70 name sorts ahead of gray_7_old.
     */
    public static int gray_7=0x7f060142;

    public static int gray_70=0x7f060143;

    public static int gray_70_latest=0x7f060144;

    public static int gray_70_new=0x7f060145;

    public static int gray_7_old=0x7f060146;

    public static int gray_8=0x7f060147;

    public static int gray_80=0x7f060148;

    public static int gray_9=0x7f060149;

    public static int gray_90=0x7f06014a;

    /**
     * gray_9 at 0x149, gray_90 at 0x14a and gray_97 at 0x14b close the gray family. The selector
     * and chateau entries come next at 0x14c and 0x14d.
     */
    public static int gray_97=0x7f06014b;

    public static int gray_button_selector=0x7f06014c;

    public static int gray_chateau=0x7f06014d;

    /**
     * The green family starts at 0x14e and is contiguous up to green_50_latest at 0x157. Then
     * 0x158 is unused, and green_60_latest and green_70_latest take 0x159 and 0x15a.
     */
    public static int green=0x7f06014e;

    public static int green_10=0x7f06014f;

    public static int green_10_latest=0x7f060150;

    public static int green_20_latest=0x7f060151;

    public static int green_30_latest=0x7f060152;

    public static int green_40=0x7f060153;

    public static int green_40_latest=0x7f060154;

    /**
     * green_5 at 0x155 falls between green_40_latest at 0x154 and green_50 at 0x156, because
     * "green_5" is a prefix of "green_50" and '5' is above '4'.
     */
    public static int green_5=0x7f060155;

    public static int green_50=0x7f060156;

    public static int green_50_latest=0x7f060157;

    public static int green_60_latest=0x7f060159;

    public static int green_70_latest=0x7f06015a;

    /**
     * green_70_latest is at 0x15a, so 0x15b and 0x15c are unused before grey at 0x15d. The grey_
     * spelling is a separate family from gray_: grey_10 is 0x15e, while gray_10 is 0x12c.
     */
    public static int grey=0x7f06015d;

    public static int grey_10=0x7f06015e;

    public static int grey_80=0x7f06015f;

    /**
     * grey_boder_full at 0x160 comes before grey_border at 0x161 because, at the fourth character
     * of the suffix, 'd' is below 'r'. The two names are distinct fields.
     */
    public static int grey_boder_full=0x7f060160;

    public static int grey_border=0x7f060161;

    public static int grey_button=0x7f060162;

    /**
     * grey_button is at 0x162, so 0x163 is unused before half_black at 0x164. half_white follows
     * at 0x165.
     */
    public static int half_black=0x7f060164;

    public static int half_white=0x7f060165;

    /**
     * header_dark is at 0x166 and header_light at 0x167, but header_primary is at 0x169, skipping
     * 0x168, and header_secondary is at 0x16a. So header_ does not space its four suffixes the way
     * caption_ and content_ do.
     */
    public static int header_dark=0x7f060166;

    public static int header_light=0x7f060167;

    public static int header_primary=0x7f060169;

    public static int header_secondary=0x7f06016a;

    public static int heather=0x7f06016b;

    /**
     * The two highlighted_text_material_ entries take 0x16c and 0x16d. Then 0x16e, 0x16f and 0x170
     * are unused before ice at 0x171.
     */
    public static int highlighted_text_material_dark=0x7f06016c;

    public static int highlighted_text_material_light=0x7f06016d;

    public static int ice=0x7f060171;

    /**
     * in_process at 0x172, in_process_10 at 0x173 and in_process_dark at 0x174 follow the same
     * digit-before-letter ordering as the accepted entries near the start.
     */
    public static int in_process=0x7f060172;

    public static int in_process_10=0x7f060173;

    public static int in_process_dark=0x7f060174;

    public static int infoColor=0x7f060175;

    public static int ink=0x7f060176;

    /**
     * light_border is at 0x177, so 0x178 is unused before light_gray_30 at 0x179. The remaining
     * light_ and lightest_ entries fill 0x17a to 0x17f with no gap.
     */
    public static int light_border=0x7f060177;

    public static int light_gray_30=0x7f060179;

    public static int light_green=0x7f06017a;

    public static int light_grey=0x7f06017b;

    public static int light_grey_background=0x7f06017c;

    public static int light_grey_selector=0x7f06017d;

    public static int light_orange=0x7f06017e;

    public static int lightest_grey=0x7f06017f;

    /**
     * line_color_pass at 0x180 comes before line_colors at 0x181 because the underscore (0x5F) is
     * below 's' (0x73). Then 0x182 and 0x183 are unused.
     */
    public static int line_color_pass=0x7f060180;

    public static int line_colors=0x7f060181;

    /**
     * The m3_ prefix covers 412 contiguous fields, from this one at 0x184 to
     * m3_tonal_button_ripple_color_selector at 0x31f. 0x31f minus 0x184 is 0x19b, or 411, and
     * adding one gives 412, so nothing inside the run is unused.
     */
    public static int m3_appbar_overlay_color=0x7f060184;

    public static int m3_assist_chip_icon_tint_color=0x7f060185;

    public static int m3_assist_chip_stroke_color=0x7f060186;

    public static int m3_button_background_color_selector=0x7f060187;

    public static int m3_button_foreground_color_selector=0x7f060188;

    public static int m3_button_outline_color_selector=0x7f060189;

    public static int m3_button_ripple_color=0x7f06018a;

    public static int m3_button_ripple_color_selector=0x7f06018b;

    public static int m3_calendar_item_disabled_text=0x7f06018c;

    public static int m3_calendar_item_stroke_color=0x7f06018d;

    public static int m3_card_foreground_color=0x7f06018e;

    public static int m3_card_ripple_color=0x7f06018f;

    public static int m3_card_stroke_color=0x7f060190;

    public static int m3_checkbox_button_icon_tint=0x7f060191;

    public static int m3_checkbox_button_tint=0x7f060192;

    public static int m3_chip_assist_text_color=0x7f060193;

    public static int m3_chip_background_color=0x7f060194;

    public static int m3_chip_ripple_color=0x7f060195;

    public static int m3_chip_stroke_color=0x7f060196;

    public static int m3_chip_text_color=0x7f060197;

    public static int m3_dark_default_color_primary_text=0x7f060198;

    public static int m3_dark_default_color_secondary_text=0x7f060199;

    public static int m3_dark_highlighted_text=0x7f06019a;

    public static int m3_dark_hint_foreground=0x7f06019b;

    public static int m3_dark_primary_text_disable_only=0x7f06019c;

    public static int m3_default_color_primary_text=0x7f06019d;

    public static int m3_default_color_secondary_text=0x7f06019e;

    public static int m3_dynamic_dark_default_color_primary_text=0x7f06019f;

    public static int m3_dynamic_dark_default_color_secondary_text=0x7f0601a0;

    public static int m3_dynamic_dark_highlighted_text=0x7f0601a1;

    public static int m3_dynamic_dark_hint_foreground=0x7f0601a2;

    public static int m3_dynamic_dark_primary_text_disable_only=0x7f0601a3;

    public static int m3_dynamic_default_color_primary_text=0x7f0601a4;

    public static int m3_dynamic_default_color_secondary_text=0x7f0601a5;

    public static int m3_dynamic_highlighted_text=0x7f0601a6;

    public static int m3_dynamic_hint_foreground=0x7f0601a7;

    public static int m3_dynamic_primary_text_disable_only=0x7f0601a8;

    public static int m3_efab_ripple_color_selector=0x7f0601a9;

    public static int m3_elevated_chip_background_color=0x7f0601aa;

    public static int m3_fab_efab_background_color_selector=0x7f0601ab;

    public static int m3_fab_efab_foreground_color_selector=0x7f0601ac;

    public static int m3_fab_ripple_color_selector=0x7f0601ad;

    public static int m3_filled_icon_button_container_color_selector=0x7f0601ae;

    public static int m3_highlighted_text=0x7f0601af;

    public static int m3_hint_foreground=0x7f0601b0;

    public static int m3_icon_button_icon_color_selector=0x7f0601b1;

    public static int m3_navigation_bar_item_with_indicator_icon_tint=0x7f0601b2;

    public static int m3_navigation_bar_item_with_indicator_label_tint=0x7f0601b3;

    public static int m3_navigation_bar_ripple_color_selector=0x7f0601b4;

    public static int m3_navigation_item_background_color=0x7f0601b5;

    public static int m3_navigation_item_icon_tint=0x7f0601b6;

    public static int m3_navigation_item_ripple_color=0x7f0601b7;

    public static int m3_navigation_item_text_color=0x7f0601b8;

    public static int m3_navigation_rail_item_with_indicator_icon_tint=0x7f0601b9;

    public static int m3_navigation_rail_item_with_indicator_label_tint=0x7f0601ba;

    public static int m3_navigation_rail_ripple_color_selector=0x7f0601bb;

    public static int m3_popupmenu_overlay_color=0x7f0601bc;

    public static int m3_primary_text_disable_only=0x7f0601bd;

    public static int m3_radiobutton_button_tint=0x7f0601be;

    public static int m3_radiobutton_ripple_tint=0x7f0601bf;

    /**
     * m3_ref_palette_black at 0x1c0 comes before the dynamic palettes because 'b' sorts before
     * 'd'. The matching m3_ref_palette_white sorts last at 0x266.
     */
    public static int m3_ref_palette_black=0x7f0601c0;

    /**
     * The 24 dynamic neutral tones from 0x1c1 to 0x1d8 are ordered as text, not as numbers: 0, 10,
     * 100, 12, 17, 20, 22, 24, 30, 4, 40 and so on. For example, neutral4 at 0x1ca comes after
     * neutral30 at 0x1c9, so a tone number cannot be mapped to a value by arithmetic.
     */
    public static int m3_ref_palette_dynamic_neutral0=0x7f0601c1;

    public static int m3_ref_palette_dynamic_neutral10=0x7f0601c2;

    public static int m3_ref_palette_dynamic_neutral100=0x7f0601c3;

    public static int m3_ref_palette_dynamic_neutral12=0x7f0601c4;

    public static int m3_ref_palette_dynamic_neutral17=0x7f0601c5;

    public static int m3_ref_palette_dynamic_neutral20=0x7f0601c6;

    public static int m3_ref_palette_dynamic_neutral22=0x7f0601c7;

    public static int m3_ref_palette_dynamic_neutral24=0x7f0601c8;

    public static int m3_ref_palette_dynamic_neutral30=0x7f0601c9;

    public static int m3_ref_palette_dynamic_neutral4=0x7f0601ca;

    public static int m3_ref_palette_dynamic_neutral40=0x7f0601cb;

    public static int m3_ref_palette_dynamic_neutral50=0x7f0601cc;

    public static int m3_ref_palette_dynamic_neutral6=0x7f0601cd;

    public static int m3_ref_palette_dynamic_neutral60=0x7f0601ce;

    public static int m3_ref_palette_dynamic_neutral70=0x7f0601cf;

    public static int m3_ref_palette_dynamic_neutral80=0x7f0601d0;

    public static int m3_ref_palette_dynamic_neutral87=0x7f0601d1;

    public static int m3_ref_palette_dynamic_neutral90=0x7f0601d2;

    public static int m3_ref_palette_dynamic_neutral92=0x7f0601d3;

    public static int m3_ref_palette_dynamic_neutral94=0x7f0601d4;

    public static int m3_ref_palette_dynamic_neutral95=0x7f0601d5;

    public static int m3_ref_palette_dynamic_neutral96=0x7f0601d6;

    public static int m3_ref_palette_dynamic_neutral98=0x7f0601d7;

    public static int m3_ref_palette_dynamic_neutral99=0x7f0601d8;

    /**
     * The dynamic neutral_variant entries (0x1d9 to 0x1e5) sort after neutral99 because the
     * underscore (0x5F) is above every digit. This palette has 13 tones (0, 10, 100, 20, 30 ...
     * 99), while the plain neutral palette has 24.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0=0x7f0601d9;

    public static int m3_ref_palette_dynamic_neutral_variant10=0x7f0601da;

    public static int m3_ref_palette_dynamic_neutral_variant100=0x7f0601db;

    public static int m3_ref_palette_dynamic_neutral_variant20=0x7f0601dc;

    public static int m3_ref_palette_dynamic_neutral_variant30=0x7f0601dd;

    public static int m3_ref_palette_dynamic_neutral_variant40=0x7f0601de;

    public static int m3_ref_palette_dynamic_neutral_variant50=0x7f0601df;

    public static int m3_ref_palette_dynamic_neutral_variant60=0x7f0601e0;

    public static int m3_ref_palette_dynamic_neutral_variant70=0x7f0601e1;

    public static int m3_ref_palette_dynamic_neutral_variant80=0x7f0601e2;

    public static int m3_ref_palette_dynamic_neutral_variant90=0x7f0601e3;

    public static int m3_ref_palette_dynamic_neutral_variant95=0x7f0601e4;

    public static int m3_ref_palette_dynamic_neutral_variant99=0x7f0601e5;

    /**
     * The dynamic primary, secondary and tertiary palettes each hold the same 13 tones, in the
     * same order. So a tone sits 13 values further along in each successive palette: primary40 is
     * 0x1eb, secondary40 is 0x1f8 and tertiary40 is 0x205.
     */
    public static int m3_ref_palette_dynamic_primary0=0x7f0601e6;

    public static int m3_ref_palette_dynamic_primary10=0x7f0601e7;

    public static int m3_ref_palette_dynamic_primary100=0x7f0601e8;

    public static int m3_ref_palette_dynamic_primary20=0x7f0601e9;

    public static int m3_ref_palette_dynamic_primary30=0x7f0601ea;

    public static int m3_ref_palette_dynamic_primary40=0x7f0601eb;

    public static int m3_ref_palette_dynamic_primary50=0x7f0601ec;

    public static int m3_ref_palette_dynamic_primary60=0x7f0601ed;

    public static int m3_ref_palette_dynamic_primary70=0x7f0601ee;

    public static int m3_ref_palette_dynamic_primary80=0x7f0601ef;

    public static int m3_ref_palette_dynamic_primary90=0x7f0601f0;

    public static int m3_ref_palette_dynamic_primary95=0x7f0601f1;

    public static int m3_ref_palette_dynamic_primary99=0x7f0601f2;

    public static int m3_ref_palette_dynamic_secondary0=0x7f0601f3;

    public static int m3_ref_palette_dynamic_secondary10=0x7f0601f4;

    public static int m3_ref_palette_dynamic_secondary100=0x7f0601f5;

    public static int m3_ref_palette_dynamic_secondary20=0x7f0601f6;

    public static int m3_ref_palette_dynamic_secondary30=0x7f0601f7;

    public static int m3_ref_palette_dynamic_secondary40=0x7f0601f8;

    public static int m3_ref_palette_dynamic_secondary50=0x7f0601f9;

    public static int m3_ref_palette_dynamic_secondary60=0x7f0601fa;

    public static int m3_ref_palette_dynamic_secondary70=0x7f0601fb;

    public static int m3_ref_palette_dynamic_secondary80=0x7f0601fc;

    public static int m3_ref_palette_dynamic_secondary90=0x7f0601fd;

    public static int m3_ref_palette_dynamic_secondary95=0x7f0601fe;

    public static int m3_ref_palette_dynamic_secondary99=0x7f0601ff;

    public static int m3_ref_palette_dynamic_tertiary0=0x7f060200;

    public static int m3_ref_palette_dynamic_tertiary10=0x7f060201;

    public static int m3_ref_palette_dynamic_tertiary100=0x7f060202;

    public static int m3_ref_palette_dynamic_tertiary20=0x7f060203;

    public static int m3_ref_palette_dynamic_tertiary30=0x7f060204;

    public static int m3_ref_palette_dynamic_tertiary40=0x7f060205;

    public static int m3_ref_palette_dynamic_tertiary50=0x7f060206;

    public static int m3_ref_palette_dynamic_tertiary60=0x7f060207;

    public static int m3_ref_palette_dynamic_tertiary70=0x7f060208;

    public static int m3_ref_palette_dynamic_tertiary80=0x7f060209;

    public static int m3_ref_palette_dynamic_tertiary90=0x7f06020a;

    public static int m3_ref_palette_dynamic_tertiary95=0x7f06020b;

    public static int m3_ref_palette_dynamic_tertiary99=0x7f06020c;

    /**
     * The error palette exists only in the non-dynamic set, with 13 tones from 0x20d to 0x219.
     * Because it sorts ahead of the non-dynamic neutral palette, it shifts everything after it.
     */
    public static int m3_ref_palette_error0=0x7f06020d;

    public static int m3_ref_palette_error10=0x7f06020e;

    public static int m3_ref_palette_error100=0x7f06020f;

    public static int m3_ref_palette_error20=0x7f060210;

    public static int m3_ref_palette_error30=0x7f060211;

    public static int m3_ref_palette_error40=0x7f060212;

    public static int m3_ref_palette_error50=0x7f060213;

    public static int m3_ref_palette_error60=0x7f060214;

    public static int m3_ref_palette_error70=0x7f060215;

    public static int m3_ref_palette_error80=0x7f060216;

    public static int m3_ref_palette_error90=0x7f060217;

    public static int m3_ref_palette_error95=0x7f060218;

    public static int m3_ref_palette_error99=0x7f060219;

    /**
     * Each non-dynamic tone sits 0x59 (89) above its dynamic twin: dynamic neutral0 is 0x1c1 and
     * neutral0 is 0x21a, and dynamic primary0 is 0x1e6 and primary0 is 0x23f. The 89 comes from
     * the 76 dynamic entries (24 plus four palettes of 13) plus the 13 error entries that sort
     * between each pair.
     */
    public static int m3_ref_palette_neutral0=0x7f06021a;

    public static int m3_ref_palette_neutral10=0x7f06021b;

    public static int m3_ref_palette_neutral100=0x7f06021c;

    public static int m3_ref_palette_neutral12=0x7f06021d;

    public static int m3_ref_palette_neutral17=0x7f06021e;

    public static int m3_ref_palette_neutral20=0x7f06021f;

    public static int m3_ref_palette_neutral22=0x7f060220;

    public static int m3_ref_palette_neutral24=0x7f060221;

    public static int m3_ref_palette_neutral30=0x7f060222;

    public static int m3_ref_palette_neutral4=0x7f060223;

    public static int m3_ref_palette_neutral40=0x7f060224;

    public static int m3_ref_palette_neutral50=0x7f060225;

    public static int m3_ref_palette_neutral6=0x7f060226;

    public static int m3_ref_palette_neutral60=0x7f060227;

    public static int m3_ref_palette_neutral70=0x7f060228;

    public static int m3_ref_palette_neutral80=0x7f060229;

    public static int m3_ref_palette_neutral87=0x7f06022a;

    public static int m3_ref_palette_neutral90=0x7f06022b;

    public static int m3_ref_palette_neutral92=0x7f06022c;

    public static int m3_ref_palette_neutral94=0x7f06022d;

    public static int m3_ref_palette_neutral95=0x7f06022e;

    public static int m3_ref_palette_neutral96=0x7f06022f;

    public static int m3_ref_palette_neutral98=0x7f060230;

    public static int m3_ref_palette_neutral99=0x7f060231;

    /**
     * The non-dynamic neutral_variant palette takes 0x232 to 0x23e, and the primary, secondary and
     * tertiary palettes follow at intervals of 13. m3_ref_palette_white then closes the palette
     * block at 0x266.
     */
    public static int m3_ref_palette_neutral_variant0=0x7f060232;

    public static int m3_ref_palette_neutral_variant10=0x7f060233;

    public static int m3_ref_palette_neutral_variant100=0x7f060234;

    public static int m3_ref_palette_neutral_variant20=0x7f060235;

    public static int m3_ref_palette_neutral_variant30=0x7f060236;

    public static int m3_ref_palette_neutral_variant40=0x7f060237;

    public static int m3_ref_palette_neutral_variant50=0x7f060238;

    public static int m3_ref_palette_neutral_variant60=0x7f060239;

    public static int m3_ref_palette_neutral_variant70=0x7f06023a;

    public static int m3_ref_palette_neutral_variant80=0x7f06023b;

    public static int m3_ref_palette_neutral_variant90=0x7f06023c;

    public static int m3_ref_palette_neutral_variant95=0x7f06023d;

    public static int m3_ref_palette_neutral_variant99=0x7f06023e;

    public static int m3_ref_palette_primary0=0x7f06023f;

    public static int m3_ref_palette_primary10=0x7f060240;

    public static int m3_ref_palette_primary100=0x7f060241;

    public static int m3_ref_palette_primary20=0x7f060242;

    public static int m3_ref_palette_primary30=0x7f060243;

    public static int m3_ref_palette_primary40=0x7f060244;

    public static int m3_ref_palette_primary50=0x7f060245;

    public static int m3_ref_palette_primary60=0x7f060246;

    public static int m3_ref_palette_primary70=0x7f060247;

    public static int m3_ref_palette_primary80=0x7f060248;

    public static int m3_ref_palette_primary90=0x7f060249;

    public static int m3_ref_palette_primary95=0x7f06024a;

    public static int m3_ref_palette_primary99=0x7f06024b;

    public static int m3_ref_palette_secondary0=0x7f06024c;

    public static int m3_ref_palette_secondary10=0x7f06024d;

    public static int m3_ref_palette_secondary100=0x7f06024e;

    public static int m3_ref_palette_secondary20=0x7f06024f;

    public static int m3_ref_palette_secondary30=0x7f060250;

    public static int m3_ref_palette_secondary40=0x7f060251;

    public static int m3_ref_palette_secondary50=0x7f060252;

    public static int m3_ref_palette_secondary60=0x7f060253;

    public static int m3_ref_palette_secondary70=0x7f060254;

    public static int m3_ref_palette_secondary80=0x7f060255;

    public static int m3_ref_palette_secondary90=0x7f060256;

    public static int m3_ref_palette_secondary95=0x7f060257;

    public static int m3_ref_palette_secondary99=0x7f060258;

    public static int m3_ref_palette_tertiary0=0x7f060259;

    public static int m3_ref_palette_tertiary10=0x7f06025a;

    public static int m3_ref_palette_tertiary100=0x7f06025b;

    public static int m3_ref_palette_tertiary20=0x7f06025c;

    public static int m3_ref_palette_tertiary30=0x7f06025d;

    public static int m3_ref_palette_tertiary40=0x7f06025e;

    public static int m3_ref_palette_tertiary50=0x7f06025f;

    public static int m3_ref_palette_tertiary60=0x7f060260;

    public static int m3_ref_palette_tertiary70=0x7f060261;

    public static int m3_ref_palette_tertiary80=0x7f060262;

    public static int m3_ref_palette_tertiary90=0x7f060263;

    public static int m3_ref_palette_tertiary95=0x7f060264;

    public static int m3_ref_palette_tertiary99=0x7f060265;

    public static int m3_ref_palette_white=0x7f060266;

    /**
     * From here up to m3_switch_track_tint at 0x26e are the selection-control, slider and switch
     * entries. They come between the palette block and the m3_sys_color_ block in plain name
     * order.
     */
    public static int m3_selection_control_ripple_color_selector=0x7f060267;

    public static int m3_simple_item_ripple_color=0x7f060268;

    public static int m3_slider_active_track_color=0x7f060269;

    public static int m3_slider_halo_color=0x7f06026a;

    public static int m3_slider_inactive_track_color=0x7f06026b;

    public static int m3_slider_thumb_color=0x7f06026c;

    public static int m3_switch_thumb_tint=0x7f06026d;

    public static int m3_switch_track_tint=0x7f06026e;

    /**
     * The m3_sys_color_ block holds 152 contiguous fields, 0x26f to 0x306. It is made of dark
     * (34), dynamic_dark (30), dynamic_light (30), dynamic fixed (12), light (34) and non-dynamic
     * fixed (12): 34 + 30 + 30 + 12 + 34 + 12 = 152.
     */
    public static int m3_sys_color_dark_background=0x7f06026f;

    /**
     * The four error entries of the dark set (error, error_container, on_error,
     * on_error_container) have no dynamic counterparts. That is why the dark set has 34 fields and
     * the dynamic_dark set has 30.
     */
    public static int m3_sys_color_dark_error=0x7f060270;

    public static int m3_sys_color_dark_error_container=0x7f060271;

    public static int m3_sys_color_dark_inverse_on_surface=0x7f060272;

    public static int m3_sys_color_dark_inverse_primary=0x7f060273;

    public static int m3_sys_color_dark_inverse_surface=0x7f060274;

    public static int m3_sys_color_dark_on_background=0x7f060275;

    public static int m3_sys_color_dark_on_error=0x7f060276;

    public static int m3_sys_color_dark_on_error_container=0x7f060277;

    public static int m3_sys_color_dark_on_primary=0x7f060278;

    public static int m3_sys_color_dark_on_primary_container=0x7f060279;

    public static int m3_sys_color_dark_on_secondary=0x7f06027a;

    public static int m3_sys_color_dark_on_secondary_container=0x7f06027b;

    public static int m3_sys_color_dark_on_surface=0x7f06027c;

    public static int m3_sys_color_dark_on_surface_variant=0x7f06027d;

    public static int m3_sys_color_dark_on_tertiary=0x7f06027e;

    public static int m3_sys_color_dark_on_tertiary_container=0x7f06027f;

    public static int m3_sys_color_dark_outline=0x7f060280;

    public static int m3_sys_color_dark_outline_variant=0x7f060281;

    public static int m3_sys_color_dark_primary=0x7f060282;

    public static int m3_sys_color_dark_primary_container=0x7f060283;

    public static int m3_sys_color_dark_secondary=0x7f060284;

    public static int m3_sys_color_dark_secondary_container=0x7f060285;

    public static int m3_sys_color_dark_surface=0x7f060286;

    public static int m3_sys_color_dark_surface_bright=0x7f060287;

    public static int m3_sys_color_dark_surface_container=0x7f060288;

    public static int m3_sys_color_dark_surface_container_high=0x7f060289;

    public static int m3_sys_color_dark_surface_container_highest=0x7f06028a;

    public static int m3_sys_color_dark_surface_container_low=0x7f06028b;

    public static int m3_sys_color_dark_surface_container_lowest=0x7f06028c;

    public static int m3_sys_color_dark_surface_dim=0x7f06028d;

    public static int m3_sys_color_dark_surface_variant=0x7f06028e;

    public static int m3_sys_color_dark_tertiary=0x7f06028f;

    public static int m3_sys_color_dark_tertiary_container=0x7f060290;

    /**
     * Matching entries in the dark and dynamic_dark sets do not sit a fixed distance apart. The
     * _background entries are 0x26f and 0x291, 34 apart, but the _primary entries are 0x282 and
     * 0x2a0, 30 apart, because four error entries sort before primary only in the dark set.
     */
    public static int m3_sys_color_dynamic_dark_background=0x7f060291;

    public static int m3_sys_color_dynamic_dark_inverse_on_surface=0x7f060292;

    public static int m3_sys_color_dynamic_dark_inverse_primary=0x7f060293;

    public static int m3_sys_color_dynamic_dark_inverse_surface=0x7f060294;

    public static int m3_sys_color_dynamic_dark_on_background=0x7f060295;

    public static int m3_sys_color_dynamic_dark_on_primary=0x7f060296;

    public static int m3_sys_color_dynamic_dark_on_primary_container=0x7f060297;

    public static int m3_sys_color_dynamic_dark_on_secondary=0x7f060298;

    public static int m3_sys_color_dynamic_dark_on_secondary_container=0x7f060299;

    public static int m3_sys_color_dynamic_dark_on_surface=0x7f06029a;

    public static int m3_sys_color_dynamic_dark_on_surface_variant=0x7f06029b;

    public static int m3_sys_color_dynamic_dark_on_tertiary=0x7f06029c;

    public static int m3_sys_color_dynamic_dark_on_tertiary_container=0x7f06029d;

    public static int m3_sys_color_dynamic_dark_outline=0x7f06029e;

    public static int m3_sys_color_dynamic_dark_outline_variant=0x7f06029f;

    public static int m3_sys_color_dynamic_dark_primary=0x7f0602a0;

    public static int m3_sys_color_dynamic_dark_primary_container=0x7f0602a1;

    public static int m3_sys_color_dynamic_dark_secondary=0x7f0602a2;

    public static int m3_sys_color_dynamic_dark_secondary_container=0x7f0602a3;

    public static int m3_sys_color_dynamic_dark_surface=0x7f0602a4;

    public static int m3_sys_color_dynamic_dark_surface_bright=0x7f0602a5;

    public static int m3_sys_color_dynamic_dark_surface_container=0x7f0602a6;

    public static int m3_sys_color_dynamic_dark_surface_container_high=0x7f0602a7;

    public static int m3_sys_color_dynamic_dark_surface_container_highest=0x7f0602a8;

    public static int m3_sys_color_dynamic_dark_surface_container_low=0x7f0602a9;

    public static int m3_sys_color_dynamic_dark_surface_container_lowest=0x7f0602aa;

    public static int m3_sys_color_dynamic_dark_surface_dim=0x7f0602ab;

    public static int m3_sys_color_dynamic_dark_surface_variant=0x7f0602ac;

    public static int m3_sys_color_dynamic_dark_tertiary=0x7f0602ad;

    public static int m3_sys_color_dynamic_dark_tertiary_container=0x7f0602ae;

    /**
     * The dynamic_light entries have the same 30 suffixes, in the same order, as dynamic_dark, so
     * each is exactly 30 (0x1e) above its twin: dynamic_dark_background 0x291 plus 0x1e gives
     * dynamic_light_background 0x2af.
     */
    public static int m3_sys_color_dynamic_light_background=0x7f0602af;

    public static int m3_sys_color_dynamic_light_inverse_on_surface=0x7f0602b0;

    public static int m3_sys_color_dynamic_light_inverse_primary=0x7f0602b1;

    public static int m3_sys_color_dynamic_light_inverse_surface=0x7f0602b2;

    public static int m3_sys_color_dynamic_light_on_background=0x7f0602b3;

    public static int m3_sys_color_dynamic_light_on_primary=0x7f0602b4;

    public static int m3_sys_color_dynamic_light_on_primary_container=0x7f0602b5;

    public static int m3_sys_color_dynamic_light_on_secondary=0x7f0602b6;

    public static int m3_sys_color_dynamic_light_on_secondary_container=0x7f0602b7;

    public static int m3_sys_color_dynamic_light_on_surface=0x7f0602b8;

    public static int m3_sys_color_dynamic_light_on_surface_variant=0x7f0602b9;

    public static int m3_sys_color_dynamic_light_on_tertiary=0x7f0602ba;

    public static int m3_sys_color_dynamic_light_on_tertiary_container=0x7f0602bb;

    public static int m3_sys_color_dynamic_light_outline=0x7f0602bc;

    public static int m3_sys_color_dynamic_light_outline_variant=0x7f0602bd;

    public static int m3_sys_color_dynamic_light_primary=0x7f0602be;

    public static int m3_sys_color_dynamic_light_primary_container=0x7f0602bf;

    public static int m3_sys_color_dynamic_light_secondary=0x7f0602c0;

    public static int m3_sys_color_dynamic_light_secondary_container=0x7f0602c1;

    public static int m3_sys_color_dynamic_light_surface=0x7f0602c2;

    public static int m3_sys_color_dynamic_light_surface_bright=0x7f0602c3;

    public static int m3_sys_color_dynamic_light_surface_container=0x7f0602c4;

    public static int m3_sys_color_dynamic_light_surface_container_high=0x7f0602c5;

    public static int m3_sys_color_dynamic_light_surface_container_highest=0x7f0602c6;

    public static int m3_sys_color_dynamic_light_surface_container_low=0x7f0602c7;

    public static int m3_sys_color_dynamic_light_surface_container_lowest=0x7f0602c8;

    public static int m3_sys_color_dynamic_light_surface_dim=0x7f0602c9;

    public static int m3_sys_color_dynamic_light_surface_variant=0x7f0602ca;

    public static int m3_sys_color_dynamic_light_tertiary=0x7f0602cb;

    public static int m3_sys_color_dynamic_light_tertiary_container=0x7f0602cc;

    /**
     * The twelve dynamic fixed entries (0x2cd to 0x2d8) list the on_ names before the primary_
     * names because 'o' is below 'p'. Within each, the plain fixed name comes before _variant or
     * _dim.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed=0x7f0602cd;

    public static int m3_sys_color_dynamic_on_primary_fixed_variant=0x7f0602ce;

    public static int m3_sys_color_dynamic_on_secondary_fixed=0x7f0602cf;

    public static int m3_sys_color_dynamic_on_secondary_fixed_variant=0x7f0602d0;

    public static int m3_sys_color_dynamic_on_tertiary_fixed=0x7f0602d1;

    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant=0x7f0602d2;

    public static int m3_sys_color_dynamic_primary_fixed=0x7f0602d3;

    public static int m3_sys_color_dynamic_primary_fixed_dim=0x7f0602d4;

    public static int m3_sys_color_dynamic_secondary_fixed=0x7f0602d5;

    public static int m3_sys_color_dynamic_secondary_fixed_dim=0x7f0602d6;

    public static int m3_sys_color_dynamic_tertiary_fixed=0x7f0602d7;

    public static int m3_sys_color_dynamic_tertiary_fixed_dim=0x7f0602d8;

    /**
     * The light set (0x2d9 to 0x2fa) has the same 34 suffixes as the dark set, including the four
     * error entries, so each light entry is 0x6a (106) above its dark twin: 0x26f plus 0x6a gives
     * 0x2d9.
     */
    public static int m3_sys_color_light_background=0x7f0602d9;

    public static int m3_sys_color_light_error=0x7f0602da;

    public static int m3_sys_color_light_error_container=0x7f0602db;

    public static int m3_sys_color_light_inverse_on_surface=0x7f0602dc;

    public static int m3_sys_color_light_inverse_primary=0x7f0602dd;

    public static int m3_sys_color_light_inverse_surface=0x7f0602de;

    public static int m3_sys_color_light_on_background=0x7f0602df;

    public static int m3_sys_color_light_on_error=0x7f0602e0;

    public static int m3_sys_color_light_on_error_container=0x7f0602e1;

    public static int m3_sys_color_light_on_primary=0x7f0602e2;

    public static int m3_sys_color_light_on_primary_container=0x7f0602e3;

    public static int m3_sys_color_light_on_secondary=0x7f0602e4;

    public static int m3_sys_color_light_on_secondary_container=0x7f0602e5;

    public static int m3_sys_color_light_on_surface=0x7f0602e6;

    public static int m3_sys_color_light_on_surface_variant=0x7f0602e7;

    public static int m3_sys_color_light_on_tertiary=0x7f0602e8;

    public static int m3_sys_color_light_on_tertiary_container=0x7f0602e9;

    public static int m3_sys_color_light_outline=0x7f0602ea;

    public static int m3_sys_color_light_outline_variant=0x7f0602eb;

    public static int m3_sys_color_light_primary=0x7f0602ec;

    public static int m3_sys_color_light_primary_container=0x7f0602ed;

    public static int m3_sys_color_light_secondary=0x7f0602ee;

    public static int m3_sys_color_light_secondary_container=0x7f0602ef;

    public static int m3_sys_color_light_surface=0x7f0602f0;

    public static int m3_sys_color_light_surface_bright=0x7f0602f1;

    public static int m3_sys_color_light_surface_container=0x7f0602f2;

    public static int m3_sys_color_light_surface_container_high=0x7f0602f3;

    public static int m3_sys_color_light_surface_container_highest=0x7f0602f4;

    public static int m3_sys_color_light_surface_container_low=0x7f0602f5;

    public static int m3_sys_color_light_surface_container_lowest=0x7f0602f6;

    public static int m3_sys_color_light_surface_dim=0x7f0602f7;

    public static int m3_sys_color_light_surface_variant=0x7f0602f8;

    public static int m3_sys_color_light_tertiary=0x7f0602f9;

    public static int m3_sys_color_light_tertiary_container=0x7f0602fa;

    /**
     * The non-dynamic fixed entries take 0x2fb to 0x306 in the same suffix order as the dynamic
     * fixed ones, which are 0x2e (46) lower: 0x2cd plus 0x2e gives 0x2fb. These entries close the
     * m3_sys_color_ block.
     */
    public static int m3_sys_color_on_primary_fixed=0x7f0602fb;

    public static int m3_sys_color_on_primary_fixed_variant=0x7f0602fc;

    public static int m3_sys_color_on_secondary_fixed=0x7f0602fd;

    public static int m3_sys_color_on_secondary_fixed_variant=0x7f0602fe;

    public static int m3_sys_color_on_tertiary_fixed=0x7f0602ff;

    public static int m3_sys_color_on_tertiary_fixed_variant=0x7f060300;

    public static int m3_sys_color_primary_fixed=0x7f060301;

    public static int m3_sys_color_primary_fixed_dim=0x7f060302;

    public static int m3_sys_color_secondary_fixed=0x7f060303;

    public static int m3_sys_color_secondary_fixed_dim=0x7f060304;

    public static int m3_sys_color_tertiary_fixed=0x7f060305;

    public static int m3_sys_color_tertiary_fixed_dim=0x7f060306;

    public static int m3_tabs_icon_color=0x7f060307;

    public static int m3_tabs_icon_color_secondary=0x7f060308;

    public static int m3_tabs_ripple_color=0x7f060309;

    public static int m3_tabs_ripple_color_secondary=0x7f06030a;

    public static int m3_tabs_text_color=0x7f06030b;

    public static int m3_tabs_text_color_secondary=0x7f06030c;

    /**
     * m3_text_button_ entries come before m3_textfield_ entries because the underscore (0x5F) is
     * below 'f' (0x66), even though "text" is common to both.
     */
    public static int m3_text_button_background_color_selector=0x7f06030d;

    public static int m3_text_button_foreground_color_selector=0x7f06030e;

    public static int m3_text_button_ripple_color_selector=0x7f06030f;

    public static int m3_textfield_filled_background_color=0x7f060310;

    public static int m3_textfield_indicator_text_color=0x7f060311;

    public static int m3_textfield_input_text_color=0x7f060312;

    public static int m3_textfield_label_color=0x7f060313;

    public static int m3_textfield_stroke_color=0x7f060314;

    /**
     * The ten m3_timepicker_ entries run from 0x315 to 0x31e. The one tonal-button entry that ends
     * the m3_ run sits right after them at 0x31f.
     */
    public static int m3_timepicker_button_background_color=0x7f060315;

    public static int m3_timepicker_button_ripple_color=0x7f060316;

    public static int m3_timepicker_button_text_color=0x7f060317;

    public static int m3_timepicker_clock_text_color=0x7f060318;

    public static int m3_timepicker_display_background_color=0x7f060319;

    public static int m3_timepicker_display_ripple_color=0x7f06031a;

    public static int m3_timepicker_display_text_color=0x7f06031b;

    public static int m3_timepicker_secondary_text_button_ripple_color=0x7f06031c;

    public static int m3_timepicker_secondary_text_button_text_color=0x7f06031d;

    public static int m3_timepicker_time_input_stroke_color=0x7f06031e;

    public static int m3_tonal_button_ripple_color_selector=0x7f06031f;

    /**
     * The m3_ run ends at 0x31f, so 0x320, 0x321 and 0x322 are unused before main_color at 0x323.
     * main_color_darker takes 0x324, then 0x325 and 0x326 are unused before main_hover_color at
     * 0x327.
     */
    public static int main_color=0x7f060323;

    public static int main_color_darker=0x7f060324;

    public static int main_hover_color=0x7f060327;

    public static int main_shadow_color=0x7f060328;

    /**
     * main_shadow_color is at 0x328, so 0x329 is unused before this entry at 0x32a.
     */
    public static int mandy_red=0x7f06032a;

    /**
     * The material_ prefix covers 156 contiguous fields from 0x32b to 0x3c6. 0x3c6 minus 0x32b is
     * 0x9b, or 155, and adding one gives 156.
     */
    public static int material_blue_grey_800=0x7f06032b;

    public static int material_blue_grey_900=0x7f06032c;

    public static int material_blue_grey_950=0x7f06032d;

    public static int material_cursor_color=0x7f06032e;

    public static int material_deep_teal_200=0x7f06032f;

    public static int material_deep_teal_500=0x7f060330;

    public static int material_divider_color=0x7f060331;

    /**
     * The material_dynamic_ entries, 0x332 to 0x372, are five palettes of 13 tones each, 65 fields
     * in all. The neutral palette here has only 13 tones, unlike the 24 in the m3_ dynamic neutral
     * palette, so the two families do not line up tone for tone.
     */
    public static int material_dynamic_neutral0=0x7f060332;

    public static int material_dynamic_neutral10=0x7f060333;

    public static int material_dynamic_neutral100=0x7f060334;

    public static int material_dynamic_neutral20=0x7f060335;

    public static int material_dynamic_neutral30=0x7f060336;

    public static int material_dynamic_neutral40=0x7f060337;

    public static int material_dynamic_neutral50=0x7f060338;

    public static int material_dynamic_neutral60=0x7f060339;

    public static int material_dynamic_neutral70=0x7f06033a;

    public static int material_dynamic_neutral80=0x7f06033b;

    public static int material_dynamic_neutral90=0x7f06033c;

    public static int material_dynamic_neutral95=0x7f06033d;

    public static int material_dynamic_neutral99=0x7f06033e;

    public static int material_dynamic_neutral_variant0=0x7f06033f;

    public static int material_dynamic_neutral_variant10=0x7f060340;

    public static int material_dynamic_neutral_variant100=0x7f060341;

    public static int material_dynamic_neutral_variant20=0x7f060342;

    public static int material_dynamic_neutral_variant30=0x7f060343;

    public static int material_dynamic_neutral_variant40=0x7f060344;

    public static int material_dynamic_neutral_variant50=0x7f060345;

    public static int material_dynamic_neutral_variant60=0x7f060346;

    public static int material_dynamic_neutral_variant70=0x7f060347;

    public static int material_dynamic_neutral_variant80=0x7f060348;

    public static int material_dynamic_neutral_variant90=0x7f060349;

    public static int material_dynamic_neutral_variant95=0x7f06034a;

    public static int material_dynamic_neutral_variant99=0x7f06034b;

    public static int material_dynamic_primary0=0x7f06034c;

    public static int material_dynamic_primary10=0x7f06034d;

    public static int material_dynamic_primary100=0x7f06034e;

    public static int material_dynamic_primary20=0x7f06034f;

    public static int material_dynamic_primary30=0x7f060350;

    public static int material_dynamic_primary40=0x7f060351;

    public static int material_dynamic_primary50=0x7f060352;

    public static int material_dynamic_primary60=0x7f060353;

    public static int material_dynamic_primary70=0x7f060354;

    public static int material_dynamic_primary80=0x7f060355;

    public static int material_dynamic_primary90=0x7f060356;

    public static int material_dynamic_primary95=0x7f060357;

    public static int material_dynamic_primary99=0x7f060358;

    public static int material_dynamic_secondary0=0x7f060359;

    public static int material_dynamic_secondary10=0x7f06035a;

    public static int material_dynamic_secondary100=0x7f06035b;

    public static int material_dynamic_secondary20=0x7f06035c;

    public static int material_dynamic_secondary30=0x7f06035d;

    public static int material_dynamic_secondary40=0x7f06035e;

    public static int material_dynamic_secondary50=0x7f06035f;

    public static int material_dynamic_secondary60=0x7f060360;

    public static int material_dynamic_secondary70=0x7f060361;

    public static int material_dynamic_secondary80=0x7f060362;

    public static int material_dynamic_secondary90=0x7f060363;

    public static int material_dynamic_secondary95=0x7f060364;

    public static int material_dynamic_secondary99=0x7f060365;

    public static int material_dynamic_tertiary0=0x7f060366;

    public static int material_dynamic_tertiary10=0x7f060367;

    public static int material_dynamic_tertiary100=0x7f060368;

    public static int material_dynamic_tertiary20=0x7f060369;

    public static int material_dynamic_tertiary30=0x7f06036a;

    public static int material_dynamic_tertiary40=0x7f06036b;

    public static int material_dynamic_tertiary50=0x7f06036c;

    public static int material_dynamic_tertiary60=0x7f06036d;

    public static int material_dynamic_tertiary70=0x7f06036e;

    public static int material_dynamic_tertiary80=0x7f06036f;

    public static int material_dynamic_tertiary90=0x7f060370;

    public static int material_dynamic_tertiary95=0x7f060371;

    public static int material_dynamic_tertiary99=0x7f060372;

    /**
     * The seven material_grey_ entries run from 0x373 to 0x379 in text order: 100, 300, 50, 600,
     * 800, 850, 900. So 50 lands after 300, because '5' is above '3'.
     */
    public static int material_grey_100=0x7f060373;

    public static int material_grey_300=0x7f060374;

    public static int material_grey_50=0x7f060375;

    public static int material_grey_600=0x7f060376;

    public static int material_grey_800=0x7f060377;

    public static int material_grey_850=0x7f060378;

    public static int material_grey_900=0x7f060379;

    public static int material_harmonized_color_error=0x7f06037a;

    public static int material_harmonized_color_error_container=0x7f06037b;

    public static int material_harmonized_color_on_error=0x7f06037c;

    public static int material_harmonized_color_on_error_container=0x7f06037d;

    public static int material_on_background_disabled=0x7f06037e;

    public static int material_on_background_emphasis_high_type=0x7f06037f;

    public static int material_on_background_emphasis_medium=0x7f060380;

    public static int material_on_primary_disabled=0x7f060381;

    public static int material_on_primary_emphasis_high_type=0x7f060382;

    public static int material_on_primary_emphasis_medium=0x7f060383;

    public static int material_on_surface_disabled=0x7f060384;

    public static int material_on_surface_emphasis_high_type=0x7f060385;

    public static int material_on_surface_emphasis_medium=0x7f060386;

    public static int material_on_surface_stroke=0x7f060387;

    /**
     * material_personalized__highlighted_text, with a double underscore, comes before
     * material_personalized_color_ because the underscore sorts below 'c'. The personalized group
     * spans 52 contiguous fields, from 0x388 to 0x3bb.
     */
    public static int material_personalized__highlighted_text=0x7f060388;

    public static int material_personalized__highlighted_text_inverse=0x7f060389;

    public static int material_personalized_color_background=0x7f06038a;

    public static int material_personalized_color_control_activated=0x7f06038b;

    public static int material_personalized_color_control_highlight=0x7f06038c;

    public static int material_personalized_color_control_normal=0x7f06038d;

    public static int material_personalized_color_error=0x7f06038e;

    public static int material_personalized_color_error_container=0x7f06038f;

    public static int material_personalized_color_on_background=0x7f060390;

    public static int material_personalized_color_on_error=0x7f060391;

    public static int material_personalized_color_on_error_container=0x7f060392;

    public static int material_personalized_color_on_primary=0x7f060393;

    public static int material_personalized_color_on_primary_container=0x7f060394;

    public static int material_personalized_color_on_secondary=0x7f060395;

    public static int material_personalized_color_on_secondary_container=0x7f060396;

    public static int material_personalized_color_on_surface=0x7f060397;

    public static int material_personalized_color_on_surface_inverse=0x7f060398;

    public static int material_personalized_color_on_surface_variant=0x7f060399;

    public static int material_personalized_color_on_tertiary=0x7f06039a;

    public static int material_personalized_color_on_tertiary_container=0x7f06039b;

    public static int material_personalized_color_outline=0x7f06039c;

    public static int material_personalized_color_outline_variant=0x7f06039d;

    public static int material_personalized_color_primary=0x7f06039e;

    public static int material_personalized_color_primary_container=0x7f06039f;

    public static int material_personalized_color_primary_inverse=0x7f0603a0;

    public static int material_personalized_color_primary_text=0x7f0603a1;

    public static int material_personalized_color_primary_text_inverse=0x7f0603a2;

    public static int material_personalized_color_secondary=0x7f0603a3;

    public static int material_personalized_color_secondary_container=0x7f0603a4;

    public static int material_personalized_color_secondary_text=0x7f0603a5;

    public static int material_personalized_color_secondary_text_inverse=0x7f0603a6;

    public static int material_personalized_color_surface=0x7f0603a7;

    public static int material_personalized_color_surface_bright=0x7f0603a8;

    public static int material_personalized_color_surface_container=0x7f0603a9;

    public static int material_personalized_color_surface_container_high=0x7f0603aa;

    public static int material_personalized_color_surface_container_highest=0x7f0603ab;

    public static int material_personalized_color_surface_container_low=0x7f0603ac;

    public static int material_personalized_color_surface_container_lowest=0x7f0603ad;

    public static int material_personalized_color_surface_dim=0x7f0603ae;

    public static int material_personalized_color_surface_inverse=0x7f0603af;

    public static int material_personalized_color_surface_variant=0x7f0603b0;

    public static int material_personalized_color_tertiary=0x7f0603b1;

    public static int material_personalized_color_tertiary_container=0x7f0603b2;

    public static int material_personalized_color_text_hint_foreground_inverse=0x7f0603b3;

    public static int material_personalized_color_text_primary_inverse=0x7f0603b4;

    public static int material_personalized_color_text_primary_inverse_disable_only=0x7f0603b5;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse=0x7f0603b6;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled=0x7f0603b7;

    public static int material_personalized_hint_foreground=0x7f0603b8;

    public static int material_personalized_hint_foreground_inverse=0x7f0603b9;

    public static int material_personalized_primary_inverse_text_disable_only=0x7f0603ba;

    public static int material_personalized_primary_text_disable_only=0x7f0603bb;

    /**
     * The six material_slider_ entries and the five material_timepicker_ entries close the
     * material_ run at 0x3c6.
     */
    public static int material_slider_active_tick_marks_color=0x7f0603bc;

    public static int material_slider_active_track_color=0x7f0603bd;

    public static int material_slider_halo_color=0x7f0603be;

    public static int material_slider_inactive_tick_marks_color=0x7f0603bf;

    public static int material_slider_inactive_track_color=0x7f0603c0;

    public static int material_slider_thumb_color=0x7f0603c1;

    public static int material_timepicker_button_background=0x7f0603c2;

    public static int material_timepicker_button_stroke=0x7f0603c3;

    public static int material_timepicker_clock_text_color=0x7f0603c4;

    public static int material_timepicker_clockface=0x7f0603c5;

    public static int material_timepicker_modebutton_tint=0x7f0603c6;

    /**
     * The seven md_ entries take 0x3c7 to 0x3cd. Then 0x3ce, 0x3cf and 0x3d0 are unused before
     * mid_grey at 0x3d1, and 0x3d3 is unused after midnight_blue at 0x3d2.
     */
    public static int md_btn_selected=0x7f0603c7;

    public static int md_btn_selected_dark=0x7f0603c8;

    public static int md_divider_black=0x7f0603c9;

    public static int md_divider_white=0x7f0603ca;

    public static int md_edittext_error=0x7f0603cb;

    public static int md_material_blue_600=0x7f0603cc;

    public static int md_material_blue_800=0x7f0603cd;

    public static int mid_grey=0x7f0603d1;

    public static int midnight_blue=0x7f0603d2;

    public static int momo_color=0x7f0603d4;

    /**
     * The mtrl_ prefix covers 55 contiguous fields from 0x3d5 to 0x40b. 0x40b minus 0x3d5 is 0x36,
     * or 54, and adding one gives 55.
     */
    public static int mtrl_btn_bg_color_selector=0x7f0603d5;

    public static int mtrl_btn_ripple_color=0x7f0603d6;

    public static int mtrl_btn_stroke_color_selector=0x7f0603d7;

    public static int mtrl_btn_text_btn_bg_color_selector=0x7f0603d8;

    public static int mtrl_btn_text_btn_ripple_color=0x7f0603d9;

    public static int mtrl_btn_text_color_disabled=0x7f0603da;

    public static int mtrl_btn_text_color_selector=0x7f0603db;

    public static int mtrl_btn_transparent_bg_color=0x7f0603dc;

    public static int mtrl_calendar_item_stroke_color=0x7f0603dd;

    public static int mtrl_calendar_selected_range=0x7f0603de;

    public static int mtrl_card_view_foreground=0x7f0603df;

    public static int mtrl_card_view_ripple=0x7f0603e0;

    public static int mtrl_chip_background_color=0x7f0603e1;

    public static int mtrl_chip_close_icon_tint=0x7f0603e2;

    public static int mtrl_chip_surface_color=0x7f0603e3;

    public static int mtrl_chip_text_color=0x7f0603e4;

    public static int mtrl_choice_chip_background_color=0x7f0603e5;

    public static int mtrl_choice_chip_ripple_color=0x7f0603e6;

    public static int mtrl_choice_chip_text_color=0x7f0603e7;

    public static int mtrl_error=0x7f0603e8;

    public static int mtrl_fab_bg_color_selector=0x7f0603e9;

    public static int mtrl_fab_icon_text_color_selector=0x7f0603ea;

    public static int mtrl_fab_ripple_color=0x7f0603eb;

    public static int mtrl_filled_background_color=0x7f0603ec;

    public static int mtrl_filled_icon_tint=0x7f0603ed;

    public static int mtrl_filled_stroke_color=0x7f0603ee;

    public static int mtrl_indicator_text_color=0x7f0603ef;

    public static int mtrl_navigation_bar_colored_item_tint=0x7f0603f0;

    public static int mtrl_navigation_bar_colored_ripple_color=0x7f0603f1;

    public static int mtrl_navigation_bar_item_tint=0x7f0603f2;

    public static int mtrl_navigation_bar_ripple_color=0x7f0603f3;

    public static int mtrl_navigation_item_background_color=0x7f0603f4;

    public static int mtrl_navigation_item_icon_tint=0x7f0603f5;

    public static int mtrl_navigation_item_text_color=0x7f0603f6;

    public static int mtrl_on_primary_text_btn_text_color_selector=0x7f0603f7;

    public static int mtrl_on_surface_ripple_color=0x7f0603f8;

    public static int mtrl_outlined_icon_tint=0x7f0603f9;

    public static int mtrl_outlined_stroke_color=0x7f0603fa;

    public static int mtrl_popupmenu_overlay_color=0x7f0603fb;

    public static int mtrl_scrim_color=0x7f0603fc;

    public static int mtrl_switch_thumb_icon_tint=0x7f0603fd;

    public static int mtrl_switch_thumb_tint=0x7f0603fe;

    public static int mtrl_switch_track_decoration_tint=0x7f0603ff;

    public static int mtrl_switch_track_tint=0x7f060400;

    public static int mtrl_tabs_colored_ripple_color=0x7f060401;

    public static int mtrl_tabs_icon_color_selector=0x7f060402;

    public static int mtrl_tabs_icon_color_selector_colored=0x7f060403;

    public static int mtrl_tabs_legacy_text_color_selector=0x7f060404;

    public static int mtrl_tabs_ripple_color=0x7f060405;

    public static int mtrl_text_btn_text_color_selector=0x7f060406;

    public static int mtrl_textinput_default_box_stroke_color=0x7f060407;

    public static int mtrl_textinput_disabled_color=0x7f060408;

    public static int mtrl_textinput_filled_box_default_background_color=0x7f060409;

    public static int mtrl_textinput_focused_box_stroke_color=0x7f06040a;

    public static int mtrl_textinput_hovered_box_stroke_color=0x7f06040b;

    /**
     * The six my_main_color entries run from 0x40c to 0x411: the bare name, _10, _20, _darker,
     * _disable, _lighter. The digit suffixes sort ahead of the word suffixes.
     */
    public static int my_main_color=0x7f06040c;

    public static int my_main_color_10=0x7f06040d;

    public static int my_main_color_20=0x7f06040e;

    public static int my_main_color_darker=0x7f06040f;

    public static int my_main_color_disable=0x7f060410;

    public static int my_main_color_lighter=0x7f060411;

    public static int mystic_blue=0x7f060412;

    /**
     * mystic_blue is at 0x412, so 0x413 is unused before nb20 at 0x414. nb40 and nb60 follow at
     * 0x415 and 0x416.
     */
    public static int nb20=0x7f060414;

    public static int nb40=0x7f060415;

    public static int nb60=0x7f060416;

    public static int neutral_black=0x7f060417;

    /**
     * neutral_black is at 0x417, and this entry is at 0x41b, so 0x418 through 0x41a are unused.
     * 0x41c is unused before neutral_ink100 at 0x41d.
     */
    public static int neutral_dark_grey=0x7f06041b;

    /**
     * The neutral_ink entries take 0x41d to 0x420. neutral_ink100_50 sits between ink100 and
     * ink200 because it extends the ink100 name.
     */
    public static int neutral_ink100=0x7f06041d;

    public static int neutral_ink100_50=0x7f06041e;

    public static int neutral_ink200=0x7f06041f;

    public static int neutral_ink300=0x7f060420;

    public static int neutral_light_grey=0x7f060421;

    public static int nobel=0x7f060422;

    /**
     * nobel at 0x422 comes before normalColor at 0x423 because 'b' is below 'r'. The camel-case
     * rule only matters when two names share a prefix up to the capital letter.
     */
    public static int normalColor=0x7f060423;

    public static int notification_action_color_filter=0x7f060424;

    public static int notification_icon_bg_color=0x7f060425;

    public static int notification_material_background_media_default_color=0x7f060426;

    /**
     * offline at 0x427 and offline_dark at 0x428 are the last bare-then-_dark pair. The orange
     * family then starts right after them at 0x429.
     */
    public static int offline=0x7f060427;

    public static int offline_dark=0x7f060428;

    /**
     * The orange family holds 14 contiguous fields, 0x429 to 0x436: 0x436 minus 0x429 is 13, plus
     * one gives 14. orange_alpha_10 comes after orange_80 because 'a' is above '8', and
     * orange_yellow is last.
     */
    public static int orange=0x7f060429;

    public static int orange_00=0x7f06042a;

    public static int orange_10=0x7f06042b;

    public static int orange_20=0x7f06042c;

    public static int orange_30=0x7f06042d;

    public static int orange_30_latest=0x7f06042e;

    public static int orange_40=0x7f06042f;

    public static int orange_50_brand_latest=0x7f060430;

    public static int orange_60=0x7f060431;

    public static int orange_60_latest=0x7f060432;

    public static int orange_70=0x7f060433;

    public static int orange_80=0x7f060434;

    public static int orange_alpha_10=0x7f060435;

    public static int orange_yellow=0x7f060436;

    /**
     * 0x437 is unused, then the nine order_status_ entries run contiguously from 0x438 to 0x440:
     * accepted, assigning, canceled, completed, confirming, idle, in_progress, paying, returning.
     */
    public static int order_status_accepted=0x7f060438;

    public static int order_status_assigning=0x7f060439;

    public static int order_status_canceled=0x7f06043a;

    public static int order_status_completed=0x7f06043b;

    public static int order_status_confirming=0x7f06043c;

    public static int order_status_idle=0x7f06043d;

    public static int order_status_in_progress=0x7f06043e;

    public static int order_status_paying=0x7f06043f;

    public static int order_status_returning=0x7f060440;

    public static int outrageous_orange=0x7f060441;

    public static int paleGrey=0x7f060442;

    /**
     * The three pink_color entries take 0x443 to 0x445: the bare name, then _darker and _disable,
     * in that letter order.
     */
    public static int pink_color=0x7f060443;

    public static int pink_color_darker=0x7f060444;

    public static int pink_color_disable=0x7f060445;

    /**
     * Seventeen fields that share one prefix follow contiguously from 0x446 to 0x456. 0x456 minus
     * 0x446 is 16, and adding one gives 17.
     */
    public static int places_autocomplete_error_button=0x7f060446;

    public static int places_autocomplete_error_message=0x7f060447;

    public static int places_autocomplete_fullscreen_background=0x7f060448;

    public static int places_autocomplete_list_background=0x7f060449;

    public static int places_autocomplete_prediction_primary_text=0x7f06044a;

    public static int places_autocomplete_prediction_primary_text_highlight=0x7f06044b;

    public static int places_autocomplete_prediction_secondary_text=0x7f06044c;

    public static int places_autocomplete_progress_tint=0x7f06044d;

    public static int places_autocomplete_search_hint=0x7f06044e;

    public static int places_autocomplete_search_text=0x7f06044f;

    public static int places_autocomplete_separator=0x7f060450;

    public static int places_text_black_alpha_26=0x7f060451;

    public static int places_text_black_alpha_87=0x7f060452;

    public static int places_text_white_alpha_26=0x7f060453;

    public static int places_text_white_alpha_87=0x7f060454;

    public static int places_ui_default_primary=0x7f060455;

    public static int places_ui_default_primary_dark=0x7f060456;

    public static int popup_background=0x7f060457;

    /**
     * The primary_ tone entries take 0x458 to 0x45c for tones 10, 20, 30, 50 and 60. No primary_40
     * is declared in this class.
     */
    public static int primary_10=0x7f060458;

    public static int primary_20=0x7f060459;

    public static int primary_30=0x7f06045a;

    public static int primary_50=0x7f06045b;

    public static int primary_60=0x7f06045c;

    public static int primary_background=0x7f06045d;

    public static int primary_black_selector=0x7f06045e;

    public static int primary_blue=0x7f06045f;

    /**
     * primary_dark_material_ entries come before primary_material_ entries because 'd' is below
     * 'm'. primary_orange is at 0x464, and primary_orange_selector is at 0x466, skipping 0x465.
     */
    public static int primary_dark_material_dark=0x7f060460;

    public static int primary_dark_material_light=0x7f060461;

    public static int primary_material_dark=0x7f060462;

    public static int primary_material_light=0x7f060463;

    public static int primary_orange=0x7f060464;

    public static int primary_orange_selector=0x7f060466;

    /**
     * The four primary_text_ entries take 0x467 to 0x46a, default before disabled because 'f' is
     * below 's' at their fourth letter.
     */
    public static int primary_text_default_material_dark=0x7f060467;

    public static int primary_text_default_material_light=0x7f060468;

    public static int primary_text_disabled_material_dark=0x7f060469;

    public static int primary_text_disabled_material_light=0x7f06046a;

    /**
     * The seven purple_N_latest entries from 0x46b to 0x471 have the same tone layout as the
     * cyan_N_latest group at 0xbe to 0xc4, one tone per value.
     */
    public static int purple_10_latest=0x7f06046b;

    public static int purple_20_latest=0x7f06046c;

    public static int purple_30_latest=0x7f06046d;

    public static int purple_40_latest=0x7f06046e;

    public static int purple_50_latest=0x7f06046f;

    public static int purple_60_latest=0x7f060470;

    public static int purple_70_latest=0x7f060471;

    /**
     * The quantum_ prefix covers 343 contiguous fields from 0x472 to 0x5c8. 0x5c8 minus 0x472 is
     * 0x156, or 342, and adding one gives 343.
     */
    public static int quantum_amber100=0x7f060472;

    public static int quantum_amber200=0x7f060473;

    public static int quantum_amber300=0x7f060474;

    public static int quantum_amber400=0x7f060475;

    public static int quantum_amber50=0x7f060476;

    public static int quantum_amber500=0x7f060477;

    public static int quantum_amber600=0x7f060478;

    public static int quantum_amber700=0x7f060479;

    public static int quantum_amber800=0x7f06047a;

    public static int quantum_amber900=0x7f06047b;

    /**
     * quantum_amberA100 comes after quantum_amber900 because 'A' (0x41) is above '9' (0x39). The
     * four A-tones therefore close each family that has them.
     */
    public static int quantum_amberA100=0x7f06047c;

    public static int quantum_amberA200=0x7f06047d;

    public static int quantum_amberA400=0x7f06047e;

    public static int quantum_amberA700=0x7f06047f;

    /**
     * The five quantum_black_ entries come before the quantum_bluegrey family because 'a' is below
     * 'u' at the fourth letter of the suffix. quantum_white_ entries near the end follow the same
     * five-suffix pattern.
     */
    public static int quantum_black_100=0x7f060480;

    public static int quantum_black_divider=0x7f060481;

    public static int quantum_black_hint_text=0x7f060482;

    public static int quantum_black_secondary_text=0x7f060483;

    public static int quantum_black_text=0x7f060484;

    public static int quantum_bluegrey100=0x7f060485;

    public static int quantum_bluegrey200=0x7f060486;

    public static int quantum_bluegrey300=0x7f060487;

    public static int quantum_bluegrey400=0x7f060488;

    public static int quantum_bluegrey50=0x7f060489;

    public static int quantum_bluegrey500=0x7f06048a;

    public static int quantum_bluegrey600=0x7f06048b;

    public static int quantum_bluegrey700=0x7f06048c;

    public static int quantum_bluegrey800=0x7f06048d;

    public static int quantum_bluegrey900=0x7f06048e;

    public static int quantum_bluegrey950=0x7f06048f;

    /**
     * Color families differ in shape. amber and bluegrey have no bare entry, while brown has a
     * bare entry plus ten tones, 0x490 to 0x49a, and no A-tones. So the field count per family has
     * to be read from the declarations.
     */
    public static int quantum_brown=0x7f060490;

    public static int quantum_brown100=0x7f060491;

    public static int quantum_brown200=0x7f060492;

    public static int quantum_brown300=0x7f060493;

    public static int quantum_brown400=0x7f060494;

    public static int quantum_brown50=0x7f060495;

    public static int quantum_brown500=0x7f060496;

    public static int quantum_brown600=0x7f060497;

    public static int quantum_brown700=0x7f060498;

    public static int quantum_brown800=0x7f060499;

    public static int quantum_brown900=0x7f06049a;

    /**
     * A family with a bare entry, ten tones and four A-tones holds 15 fields. cyan runs 0x49b to
     * 0x4a9, where 0x4a9 minus 0x49b is 14, plus one gives 15.
     */
    public static int quantum_cyan=0x7f06049b;

    public static int quantum_cyan100=0x7f06049c;

    public static int quantum_cyan200=0x7f06049d;

    public static int quantum_cyan300=0x7f06049e;

    public static int quantum_cyan400=0x7f06049f;

    public static int quantum_cyan50=0x7f0604a0;

    public static int quantum_cyan500=0x7f0604a1;

    public static int quantum_cyan600=0x7f0604a2;

    public static int quantum_cyan700=0x7f0604a3;

    public static int quantum_cyan800=0x7f0604a4;

    public static int quantum_cyan900=0x7f0604a5;

    public static int quantum_cyanA100=0x7f0604a6;

    public static int quantum_cyanA200=0x7f0604a7;

    public static int quantum_cyanA400=0x7f0604a8;

    public static int quantum_cyanA700=0x7f0604a9;

    public static int quantum_deeporange=0x7f0604aa;

    public static int quantum_deeporange100=0x7f0604ab;

    public static int quantum_deeporange200=0x7f0604ac;

    public static int quantum_deeporange300=0x7f0604ad;

    public static int quantum_deeporange400=0x7f0604ae;

    public static int quantum_deeporange50=0x7f0604af;

    public static int quantum_deeporange500=0x7f0604b0;

    public static int quantum_deeporange600=0x7f0604b1;

    public static int quantum_deeporange700=0x7f0604b2;

    public static int quantum_deeporange800=0x7f0604b3;

    public static int quantum_deeporange900=0x7f0604b4;

    public static int quantum_deeporangeA100=0x7f0604b5;

    public static int quantum_deeporangeA200=0x7f0604b6;

    public static int quantum_deeporangeA400=0x7f0604b7;

    public static int quantum_deeporangeA700=0x7f0604b8;

    public static int quantum_deeppurple=0x7f0604b9;

    public static int quantum_deeppurple100=0x7f0604ba;

    public static int quantum_deeppurple200=0x7f0604bb;

    public static int quantum_deeppurple300=0x7f0604bc;

    public static int quantum_deeppurple400=0x7f0604bd;

    public static int quantum_deeppurple50=0x7f0604be;

    public static int quantum_deeppurple500=0x7f0604bf;

    public static int quantum_deeppurple600=0x7f0604c0;

    public static int quantum_deeppurple700=0x7f0604c1;

    public static int quantum_deeppurple800=0x7f0604c2;

    public static int quantum_deeppurple900=0x7f0604c3;

    public static int quantum_deeppurpleA100=0x7f0604c4;

    public static int quantum_deeppurpleA200=0x7f0604c5;

    public static int quantum_deeppurpleA400=0x7f0604c6;

    public static int quantum_deeppurpleA700=0x7f0604c7;

    /**
     * quantum_error_dark and quantum_error_light sit between the deeppurple family and the next
     * family. They are single entries, not a tonal family.
     */
    public static int quantum_error_dark=0x7f0604c8;

    public static int quantum_error_light=0x7f0604c9;

    public static int quantum_googblue=0x7f0604ca;

    public static int quantum_googblue100=0x7f0604cb;

    public static int quantum_googblue200=0x7f0604cc;

    public static int quantum_googblue300=0x7f0604cd;

    public static int quantum_googblue400=0x7f0604ce;

    public static int quantum_googblue50=0x7f0604cf;

    public static int quantum_googblue500=0x7f0604d0;

    public static int quantum_googblue600=0x7f0604d1;

    public static int quantum_googblue700=0x7f0604d2;

    public static int quantum_googblue800=0x7f0604d3;

    public static int quantum_googblue900=0x7f0604d4;

    public static int quantum_googblueA100=0x7f0604d5;

    public static int quantum_googblueA200=0x7f0604d6;

    public static int quantum_googblueA400=0x7f0604d7;

    public static int quantum_googblueA700=0x7f0604d8;

    public static int quantum_googgreen=0x7f0604d9;

    public static int quantum_googgreen100=0x7f0604da;

    public static int quantum_googgreen200=0x7f0604db;

    public static int quantum_googgreen300=0x7f0604dc;

    public static int quantum_googgreen400=0x7f0604dd;

    public static int quantum_googgreen50=0x7f0604de;

    public static int quantum_googgreen500=0x7f0604df;

    public static int quantum_googgreen600=0x7f0604e0;

    public static int quantum_googgreen700=0x7f0604e1;

    public static int quantum_googgreen800=0x7f0604e2;

    public static int quantum_googgreen900=0x7f0604e3;

    public static int quantum_googgreenA100=0x7f0604e4;

    public static int quantum_googgreenA200=0x7f0604e5;

    public static int quantum_googgreenA400=0x7f0604e6;

    public static int quantum_googgreenA700=0x7f0604e7;

    public static int quantum_googred=0x7f0604e8;

    public static int quantum_googred100=0x7f0604e9;

    public static int quantum_googred200=0x7f0604ea;

    public static int quantum_googred300=0x7f0604eb;

    public static int quantum_googred400=0x7f0604ec;

    public static int quantum_googred50=0x7f0604ed;

    public static int quantum_googred500=0x7f0604ee;

    public static int quantum_googred600=0x7f0604ef;

    public static int quantum_googred700=0x7f0604f0;

    public static int quantum_googred800=0x7f0604f1;

    public static int quantum_googred900=0x7f0604f2;

    public static int quantum_googredA100=0x7f0604f3;

    public static int quantum_googredA200=0x7f0604f4;

    public static int quantum_googredA400=0x7f0604f5;

    public static int quantum_googredA700=0x7f0604f6;

    public static int quantum_googyellow=0x7f0604f7;

    public static int quantum_googyellow100=0x7f0604f8;

    public static int quantum_googyellow200=0x7f0604f9;

    public static int quantum_googyellow300=0x7f0604fa;

    public static int quantum_googyellow400=0x7f0604fb;

    public static int quantum_googyellow50=0x7f0604fc;

    public static int quantum_googyellow500=0x7f0604fd;

    public static int quantum_googyellow600=0x7f0604fe;

    public static int quantum_googyellow700=0x7f0604ff;

    public static int quantum_googyellow800=0x7f060500;

    public static int quantum_googyellow900=0x7f060501;

    public static int quantum_googyellowA100=0x7f060502;

    public static int quantum_googyellowA200=0x7f060503;

    public static int quantum_googyellowA400=0x7f060504;

    public static int quantum_googyellowA700=0x7f060505;

    /**
     * quantum_grey has a bare entry and ten tones, 0x506 to 0x510. greyblack1000 and greywhite1000
     * follow at 0x511 and 0x512 because "greyb" and "greyw" sort after "grey9".
     */
    public static int quantum_grey=0x7f060506;

    public static int quantum_grey100=0x7f060507;

    public static int quantum_grey200=0x7f060508;

    public static int quantum_grey300=0x7f060509;

    public static int quantum_grey400=0x7f06050a;

    public static int quantum_grey50=0x7f06050b;

    public static int quantum_grey500=0x7f06050c;

    public static int quantum_grey600=0x7f06050d;

    public static int quantum_grey700=0x7f06050e;

    public static int quantum_grey800=0x7f06050f;

    public static int quantum_grey900=0x7f060510;

    public static int quantum_greyblack1000=0x7f060511;

    public static int quantum_greywhite1000=0x7f060512;

    public static int quantum_indigo=0x7f060513;

    public static int quantum_indigo100=0x7f060514;

    public static int quantum_indigo200=0x7f060515;

    public static int quantum_indigo300=0x7f060516;

    public static int quantum_indigo400=0x7f060517;

    public static int quantum_indigo50=0x7f060518;

    public static int quantum_indigo500=0x7f060519;

    public static int quantum_indigo600=0x7f06051a;

    public static int quantum_indigo700=0x7f06051b;

    public static int quantum_indigo800=0x7f06051c;

    public static int quantum_indigo900=0x7f06051d;

    public static int quantum_indigoA100=0x7f06051e;

    public static int quantum_indigoA200=0x7f06051f;

    public static int quantum_indigoA400=0x7f060520;

    public static int quantum_indigoA700=0x7f060521;

    public static int quantum_lightblue=0x7f060522;

    public static int quantum_lightblue100=0x7f060523;

    public static int quantum_lightblue200=0x7f060524;

    public static int quantum_lightblue300=0x7f060525;

    public static int quantum_lightblue400=0x7f060526;

    public static int quantum_lightblue50=0x7f060527;

    public static int quantum_lightblue500=0x7f060528;

    public static int quantum_lightblue600=0x7f060529;

    public static int quantum_lightblue700=0x7f06052a;

    public static int quantum_lightblue800=0x7f06052b;

    public static int quantum_lightblue900=0x7f06052c;

    public static int quantum_lightblueA100=0x7f06052d;

    public static int quantum_lightblueA200=0x7f06052e;

    public static int quantum_lightblueA400=0x7f06052f;

    public static int quantum_lightblueA700=0x7f060530;

    public static int quantum_lightgreen=0x7f060531;

    public static int quantum_lightgreen100=0x7f060532;

    public static int quantum_lightgreen200=0x7f060533;

    public static int quantum_lightgreen300=0x7f060534;

    public static int quantum_lightgreen400=0x7f060535;

    public static int quantum_lightgreen50=0x7f060536;

    public static int quantum_lightgreen500=0x7f060537;

    public static int quantum_lightgreen600=0x7f060538;

    public static int quantum_lightgreen700=0x7f060539;

    public static int quantum_lightgreen800=0x7f06053a;

    public static int quantum_lightgreen900=0x7f06053b;

    public static int quantum_lightgreenA100=0x7f06053c;

    public static int quantum_lightgreenA200=0x7f06053d;

    public static int quantum_lightgreenA400=0x7f06053e;

    public static int quantum_lightgreenA700=0x7f06053f;

    public static int quantum_lime=0x7f060540;

    public static int quantum_lime100=0x7f060541;

    public static int quantum_lime200=0x7f060542;

    public static int quantum_lime300=0x7f060543;

    public static int quantum_lime400=0x7f060544;

    public static int quantum_lime50=0x7f060545;

    public static int quantum_lime500=0x7f060546;

    public static int quantum_lime600=0x7f060547;

    public static int quantum_lime700=0x7f060548;

    public static int quantum_lime800=0x7f060549;

    public static int quantum_lime900=0x7f06054a;

    public static int quantum_limeA100=0x7f06054b;

    public static int quantum_limeA200=0x7f06054c;

    public static int quantum_limeA400=0x7f06054d;

    public static int quantum_limeA700=0x7f06054e;

    public static int quantum_orange=0x7f06054f;

    public static int quantum_orange100=0x7f060550;

    public static int quantum_orange200=0x7f060551;

    public static int quantum_orange300=0x7f060552;

    public static int quantum_orange400=0x7f060553;

    public static int quantum_orange50=0x7f060554;

    public static int quantum_orange500=0x7f060555;

    public static int quantum_orange600=0x7f060556;

    public static int quantum_orange700=0x7f060557;

    public static int quantum_orange800=0x7f060558;

    public static int quantum_orange900=0x7f060559;

    public static int quantum_orangeA100=0x7f06055a;

    public static int quantum_orangeA200=0x7f06055b;

    public static int quantum_orangeA400=0x7f06055c;

    public static int quantum_orangeA700=0x7f06055d;

    public static int quantum_pink=0x7f06055e;

    public static int quantum_pink100=0x7f06055f;

    public static int quantum_pink200=0x7f060560;

    public static int quantum_pink300=0x7f060561;

    public static int quantum_pink400=0x7f060562;

    public static int quantum_pink50=0x7f060563;

    public static int quantum_pink500=0x7f060564;

    public static int quantum_pink600=0x7f060565;

    public static int quantum_pink700=0x7f060566;

    public static int quantum_pink800=0x7f060567;

    public static int quantum_pink900=0x7f060568;

    public static int quantum_pinkA100=0x7f060569;

    public static int quantum_pinkA200=0x7f06056a;

    public static int quantum_pinkA400=0x7f06056b;

    public static int quantum_pinkA700=0x7f06056c;

    public static int quantum_purple=0x7f06056d;

    public static int quantum_purple100=0x7f06056e;

    public static int quantum_purple200=0x7f06056f;

    public static int quantum_purple300=0x7f060570;

    public static int quantum_purple400=0x7f060571;

    public static int quantum_purple50=0x7f060572;

    public static int quantum_purple500=0x7f060573;

    public static int quantum_purple600=0x7f060574;

    public static int quantum_purple700=0x7f060575;

    public static int quantum_purple800=0x7f060576;

    public static int quantum_purple900=0x7f060577;

    public static int quantum_purpleA100=0x7f060578;

    public static int quantum_purpleA200=0x7f060579;

    public static int quantum_purpleA400=0x7f06057a;

    public static int quantum_purpleA700=0x7f06057b;

    public static int quantum_teal=0x7f06057c;

    public static int quantum_teal100=0x7f06057d;

    public static int quantum_teal200=0x7f06057e;

    public static int quantum_teal300=0x7f06057f;

    public static int quantum_teal400=0x7f060580;

    public static int quantum_teal50=0x7f060581;

    public static int quantum_teal500=0x7f060582;

    public static int quantum_teal600=0x7f060583;

    public static int quantum_teal700=0x7f060584;

    public static int quantum_teal800=0x7f060585;

    public static int quantum_teal900=0x7f060586;

    public static int quantum_tealA100=0x7f060587;

    public static int quantum_tealA200=0x7f060588;

    public static int quantum_tealA400=0x7f060589;

    public static int quantum_tealA700=0x7f06058a;

    /**
     * The quantum_vanilla families have no bare entry. Each holds ten tones plus four A-tones, 14
     * fields in all: vanillablue runs 0x58b to 0x598, where the difference is 13, plus one.
     */
    public static int quantum_vanillablue100=0x7f06058b;

    public static int quantum_vanillablue200=0x7f06058c;

    public static int quantum_vanillablue300=0x7f06058d;

    public static int quantum_vanillablue400=0x7f06058e;

    public static int quantum_vanillablue50=0x7f06058f;

    public static int quantum_vanillablue500=0x7f060590;

    public static int quantum_vanillablue600=0x7f060591;

    public static int quantum_vanillablue700=0x7f060592;

    public static int quantum_vanillablue800=0x7f060593;

    public static int quantum_vanillablue900=0x7f060594;

    public static int quantum_vanillablueA100=0x7f060595;

    public static int quantum_vanillablueA200=0x7f060596;

    public static int quantum_vanillablueA400=0x7f060597;

    public static int quantum_vanillablueA700=0x7f060598;

    public static int quantum_vanillagreen100=0x7f060599;

    public static int quantum_vanillagreen200=0x7f06059a;

    public static int quantum_vanillagreen300=0x7f06059b;

    public static int quantum_vanillagreen400=0x7f06059c;

    public static int quantum_vanillagreen50=0x7f06059d;

    public static int quantum_vanillagreen500=0x7f06059e;

    public static int quantum_vanillagreen600=0x7f06059f;

    public static int quantum_vanillagreen700=0x7f0605a0;

    public static int quantum_vanillagreen800=0x7f0605a1;

    public static int quantum_vanillagreen900=0x7f0605a2;

    public static int quantum_vanillagreenA100=0x7f0605a3;

    public static int quantum_vanillagreenA200=0x7f0605a4;

    public static int quantum_vanillagreenA400=0x7f0605a5;

    public static int quantum_vanillagreenA700=0x7f0605a6;

    public static int quantum_vanillared100=0x7f0605a7;

    public static int quantum_vanillared200=0x7f0605a8;

    public static int quantum_vanillared300=0x7f0605a9;

    public static int quantum_vanillared400=0x7f0605aa;

    public static int quantum_vanillared50=0x7f0605ab;

    public static int quantum_vanillared500=0x7f0605ac;

    public static int quantum_vanillared600=0x7f0605ad;

    public static int quantum_vanillared700=0x7f0605ae;

    public static int quantum_vanillared800=0x7f0605af;

    public static int quantum_vanillared900=0x7f0605b0;

    public static int quantum_vanillaredA100=0x7f0605b1;

    public static int quantum_vanillaredA200=0x7f0605b2;

    public static int quantum_vanillaredA400=0x7f0605b3;

    public static int quantum_vanillaredA700=0x7f0605b4;

    /**
     * The five quantum_white_ entries take 0x5b5 to 0x5b9. They have the same suffixes, in the
     * same order, as the quantum_black_ entries.
     */
    public static int quantum_white_100=0x7f0605b5;

    public static int quantum_white_divider=0x7f0605b6;

    public static int quantum_white_hint_text=0x7f0605b7;

    public static int quantum_white_secondary_text=0x7f0605b8;

    public static int quantum_white_text=0x7f0605b9;

    /**
     * quantum_yellow runs 15 fields from 0x5ba to 0x5c8, and its last A-tone ends the quantum_
     * run.
     */
    public static int quantum_yellow=0x7f0605ba;

    public static int quantum_yellow100=0x7f0605bb;

    public static int quantum_yellow200=0x7f0605bc;

    public static int quantum_yellow300=0x7f0605bd;

    public static int quantum_yellow400=0x7f0605be;

    public static int quantum_yellow50=0x7f0605bf;

    public static int quantum_yellow500=0x7f0605c0;

    public static int quantum_yellow600=0x7f0605c1;

    public static int quantum_yellow700=0x7f0605c2;

    public static int quantum_yellow800=0x7f0605c3;

    public static int quantum_yellow900=0x7f0605c4;

    public static int quantum_yellowA100=0x7f0605c5;

    public static int quantum_yellowA200=0x7f0605c6;

    public static int quantum_yellowA400=0x7f0605c7;

    public static int quantum_yellowA700=0x7f0605c8;

    /**
     * 0x5c9 and 0x5ca are unused, then red takes 0x5cb. red60 at 0x5cc comes before red_00 at
     * 0x5cd because '6' is below the underscore. red60, red_60 at 0x5d5 and red_60_latest at 0x5d6
     * are three distinct fields.
     */
    public static int red=0x7f0605cb;

    public static int red60=0x7f0605cc;

    public static int red_00=0x7f0605cd;

    public static int red_10=0x7f0605ce;

    public static int red_20=0x7f0605cf;

    public static int red_30=0x7f0605d0;

    public static int red_40=0x7f0605d1;

    public static int red_40_latest=0x7f0605d2;

    public static int red_50=0x7f0605d3;

    public static int red_50_latest=0x7f0605d4;

    public static int red_60=0x7f0605d5;

    public static int red_60_latest=0x7f0605d6;

    public static int red_70=0x7f0605d7;

    /**
     * The four red_color entries take 0x5d8 to 0x5db, and red_dark follows at 0x5dc. Then 0x5dd is
     * unused before the ripple_material_ pair.
     */
    public static int red_color=0x7f0605d8;

    public static int red_color_darker=0x7f0605d9;

    public static int red_color_disable=0x7f0605da;

    public static int red_color_old=0x7f0605db;

    public static int red_dark=0x7f0605dc;

    public static int ripple_material_dark=0x7f0605de;

    public static int ripple_material_light=0x7f0605df;

    public static int robins_egg_blue=0x7f0605e0;

    /**
     * robins_egg_blue is at 0x5e0, so 0x5e1 is unused before route_from_color at 0x5e2.
     * route_to_color follows at 0x5e3.
     */
    public static int route_from_color=0x7f0605e2;

    public static int route_to_color=0x7f0605e3;

    public static int scarlet=0x7f0605e4;

    /**
     * The seven second_color_ entries take 0x5e5 to 0x5eb. The three light_grey variants are
     * numbered 0, 1 and 2 and sit in that order.
     */
    public static int second_color_black=0x7f0605e5;

    public static int second_color_dark_grey=0x7f0605e6;

    public static int second_color_grey=0x7f0605e7;

    public static int second_color_light_grey_0=0x7f0605e8;

    public static int second_color_light_grey_1=0x7f0605e9;

    public static int second_color_light_grey_2=0x7f0605ea;

    public static int second_color_white=0x7f0605eb;

    /**
     * The secondary_ tones take 0x5ec to 0x5f2 for 10, 40, 50, 60, 70, 80 and 90. No tone 20 or 30
     * exists here. Then 0x5f3 and 0x5f4 are unused before the secondary_text_ entries.
     */
    public static int secondary_10=0x7f0605ec;

    public static int secondary_40=0x7f0605ed;

    public static int secondary_50=0x7f0605ee;

    public static int secondary_60=0x7f0605ef;

    public static int secondary_70=0x7f0605f0;

    public static int secondary_80=0x7f0605f1;

    public static int secondary_90=0x7f0605f2;

    public static int secondary_text_default_material_dark=0x7f0605f5;

    public static int secondary_text_default_material_light=0x7f0605f6;

    public static int secondary_text_disabled_material_dark=0x7f0605f7;

    public static int secondary_text_disabled_material_light=0x7f0605f8;

    /**
     * selective_warning_message at 0x5f9 comes before the selector_ entries at 0x5fa to 0x5fc
     * because 'i' is below 'o'.
     */
    public static int selective_warning_message=0x7f0605f9;

    public static int selector_color_aha_stepper=0x7f0605fa;

    public static int selector_pill=0x7f0605fb;

    public static int selector_text_pill=0x7f0605fc;

    /**
     * After this entry at 0x5fd, spacing widens: the next three fields sit at 0x600, 0x604 and
     * 0x606. That leaves 0x5fe, 0x5ff, 0x601 to 0x603 and 0x605 unused.
     */
    public static int shamrock_green=0x7f0605fd;

    public static int shopeepay=0x7f060600;

    public static int smartpay=0x7f060604;

    public static int startColor=0x7f060606;

    public static int statusbar_default=0x7f060607;

    public static int steel=0x7f060608;

    public static int successColor=0x7f060609;

    /**
     * successColor is at 0x609, so 0x60a is unused before the six switch_thumb_ entries at 0x60b
     * to 0x610.
     */
    public static int switch_thumb_disabled_material_dark=0x7f06060b;

    public static int switch_thumb_disabled_material_light=0x7f06060c;

    public static int switch_thumb_material_dark=0x7f06060d;

    public static int switch_thumb_material_light=0x7f06060e;

    public static int switch_thumb_normal_material_dark=0x7f06060f;

    public static int switch_thumb_normal_material_light=0x7f060610;

    /**
     * The text_ entries are spread out: 0x611 to 0x614 are unused, then this field is at 0x615,
     * text_blue_selector at 0x617, text_colors at 0x619, text_dark_blue_selector at 0x61b and
     * text_gray_selector at 0x61c.
     */
    public static int text_black_selector=0x7f060615;

    public static int text_blue_selector=0x7f060617;

    public static int text_colors=0x7f060619;

    public static int text_dark_blue_selector=0x7f06061b;

    public static int text_gray_selector=0x7f06061c;

    /**
     * The entry before this one is at 0x61c, so eight values, 0x61d through 0x624, are unused
     * before this field at 0x625. That ties the widest hole in the class.
     */
    public static int text_orange_selector=0x7f060625;

    /**
     * text_selector is at 0x627, after 0x626 is skipped. text_top_up follows at 0x62a, after 0x628
     * and 0x629, and 0x62b is unused before time_in_60.
     */
    public static int text_selector=0x7f060627;

    public static int text_top_up=0x7f06062a;

    public static int time_in_60=0x7f06062c;

    public static int time_out_60=0x7f06062d;

    /**
     * 0x62e and 0x62f are unused, then eight title_ entries run from 0x630 to 0x637, with the big
     * and medium sizes each having dark, light, primary and secondary, the same layout as
     * content_.
     */
    public static int title_big_dark=0x7f060630;

    public static int title_big_light=0x7f060631;

    public static int title_big_primary=0x7f060632;

    public static int title_big_secondary=0x7f060633;

    public static int title_medium_dark=0x7f060634;

    public static int title_medium_light=0x7f060635;

    public static int title_medium_primary=0x7f060636;

    public static int title_medium_secondary=0x7f060637;

    public static int tooltip_background_dark=0x7f060638;

    public static int tooltip_background_light=0x7f060639;

    /**
     * transaction_negative and transaction_positive (0x63a, 0x63b) come before transparent at
     * 0x63c because 'c' is below 'p' at the sixth letter.
     */
    public static int transaction_negative=0x7f06063a;

    public static int transaction_positive=0x7f06063b;

    public static int transparent=0x7f06063c;

    public static int tree_poppy_1_orange=0x7f06063d;

    public static int tree_poppy_2_orange=0x7f06063e;

    /**
     * tree_poppy_2_orange is at 0x63e, so 0x63f is unused before valencia at 0x640.
     */
    public static int valencia=0x7f060640;

    public static int vector_tint_color=0x7f060641;

    public static int vector_tint_theme_color=0x7f060642;

    /**
     * veryLightPinkTwo at 0x643 comes before very_light_grey at 0x644, camel case ahead of
     * underscore once more.
     */
    public static int veryLightPinkTwo=0x7f060643;

    public static int very_light_grey=0x7f060644;

    public static int viettelpay=0x7f060646;

    public static int vnpay=0x7f060647;

    /**
     * warningColor is at 0x649, so 0x64a is unused before white at 0x64b. white_60 and
     * white_background follow at 0x64c and 0x64d.
     */
    public static int warningColor=0x7f060649;

    public static int white=0x7f06064b;

    public static int white_60=0x7f06064c;

    public static int white_background=0x7f06064d;

    /**
     * 0x64e is unused, then the yellow family holds 13 contiguous fields from 0x64f to 0x65b.
     * Several tones have both a plain and a _latest field, such as yellow_10 at 0x650 and
     * yellow_10_latest at 0x651, and each has its own value.
     */
    public static int yellow=0x7f06064f;

    public static int yellow_10=0x7f060650;

    public static int yellow_10_latest=0x7f060651;

    public static int yellow_20=0x7f060652;

    public static int yellow_20_latest=0x7f060653;

    public static int yellow_30_latest=0x7f060654;

    public static int yellow_40=0x7f060655;

    public static int yellow_40_latest=0x7f060656;

    public static int yellow_50=0x7f060657;

    public static int yellow_50_latest=0x7f060658;

    public static int yellow_60_latest=0x7f060659;

    public static int yellow_70=0x7f06065a;

    public static int yellow_70_latest=0x7f06065b;

    public static int zalopay=0x7f06065c;

    /**
     * The last ten fields run contiguously from 0x65d to 0x666. 0x7f060666 is the largest value in
     * the class, which is 2131101286 in decimal, against 2131099648 for 0x7f060000. Every value is
     * a positive int, because the high byte 0x7f leaves the sign bit clear.
     */
    public static int zxing_custom_possible_result_points=0x7f06065d;

    public static int zxing_custom_result_view=0x7f06065e;

    public static int zxing_custom_viewfinder_laser=0x7f06065f;

    public static int zxing_custom_viewfinder_mask=0x7f060660;

    public static int zxing_possible_result_points=0x7f060661;

    public static int zxing_result_view=0x7f060662;

    public static int zxing_status_text=0x7f060663;

    public static int zxing_transparent=0x7f060664;

    public static int zxing_viewfinder_laser=0x7f060665;

    /**
     * From 0x7f060000 to 0x7f060666 there are 0x667, or 1639, possible values. 1531 fields are
     * declared, and the 108 values in between belong to no field, which matches the unused values
     * counted along the way.
     */
    public static int zxing_viewfinder_mask=0x7f060666;

    /**
     * The private constructor is the only one, so the class can never be instantiated. Because
     * none of the fields are compile-time constants, they cannot be used as case labels in a
     * switch; code that branches on them has to compare values with if/else instead.
     */
    private R$color() {}
}
