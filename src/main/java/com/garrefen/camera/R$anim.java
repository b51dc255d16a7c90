package com.garrefen.camera;

/**
 * Holds the integer ids aapt assigned to animation resources, one public static int per resource
 * name. Each id packs three parts as 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry
 * index. For example, abc_fade_in is 0x7f010000, which is package 0x7f, type 0x01 and entry 0.
 * Every field here shares the 0x7f01 prefix. The entry indexes are not contiguous (0x0b is
 * followed by 0x15), so never derive one id by adding an offset to another.
 */
public final class R$anim {

    // aapt resource value: 0x7f010000
    public static int abc_fade_in = 0x7f010000;

    // aapt resource value: 0x7f010001
    public static int abc_fade_out = 0x7f010001;

    // aapt resource value: 0x7f010002
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;

    // aapt resource value: 0x7f010003
    public static int abc_popup_enter = 0x7f010003;

    // aapt resource value: 0x7f010004
    public static int abc_popup_exit = 0x7f010004;

    // aapt resource value: 0x7f010005
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;

    // aapt resource value: 0x7f010006
    public static int abc_slide_in_bottom = 0x7f010006;

    // aapt resource value: 0x7f010007
    public static int abc_slide_in_top = 0x7f010007;

    // aapt resource value: 0x7f010008
    public static int abc_slide_out_bottom = 0x7f010008;

    // aapt resource value: 0x7f010009
    public static int abc_slide_out_top = 0x7f010009;

    // aapt resource value: 0x7f01000a
    public static int abc_tooltip_enter = 0x7f01000a;

    // aapt resource value: 0x7f01000b
    public static int abc_tooltip_exit = 0x7f01000b;

    // aapt resource value: 0x7f010015
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;

    // aapt resource value: 0x7f010016
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;

    // aapt resource value: 0x7f010017
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;

    // aapt resource value: 0x7f010018
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;

    // aapt resource value: 0x7f010019
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;

    // aapt resource value: 0x7f01001a
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;

    // aapt resource value: 0x7f01001b
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;

    // aapt resource value: 0x7f01001c
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;

    // aapt resource value: 0x7f01001d
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;

    // aapt resource value: 0x7f01001e
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;

    // aapt resource value: 0x7f01001f
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;

    // aapt resource value: 0x7f010020
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;

    // aapt resource value: 0x7f010025
    public static int design_bottom_sheet_slide_in = 0x7f010025;

    // aapt resource value: 0x7f010026
    public static int design_bottom_sheet_slide_out = 0x7f010026;

    // aapt resource value: 0x7f010027
    public static int design_snackbar_in = 0x7f010027;

    // aapt resource value: 0x7f010028
    public static int design_snackbar_out = 0x7f010028;

    // aapt resource value: 0x7f010035
    public static int fragment_fast_out_extra_slow_in = 0x7f010035;

    // aapt resource value: 0x7f01003a
    public static int linear_indeterminate_line1_head_interpolator = 0x7f01003a;

    // aapt resource value: 0x7f01003b
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f01003b;

    // aapt resource value: 0x7f01003c
    public static int linear_indeterminate_line2_head_interpolator = 0x7f01003c;

    // aapt resource value: 0x7f01003d
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f01003d;

    // aapt resource value: 0x7f010040
    public static int m3_bottom_sheet_slide_in = 0x7f010040;

    // aapt resource value: 0x7f010041
    public static int m3_bottom_sheet_slide_out = 0x7f010041;

    // aapt resource value: 0x7f010042
    public static int m3_motion_fade_enter = 0x7f010042;

    // aapt resource value: 0x7f010043
    public static int m3_motion_fade_exit = 0x7f010043;

    // aapt resource value: 0x7f010044
    public static int m3_side_sheet_slide_in = 0x7f010044;

    // aapt resource value: 0x7f010045
    public static int m3_side_sheet_slide_out = 0x7f010045;

    // aapt resource value: 0x7f010046
    public static int mtrl_bottom_sheet_slide_in = 0x7f010046;

    // aapt resource value: 0x7f010047
    public static int mtrl_bottom_sheet_slide_out = 0x7f010047;

    // aapt resource value: 0x7f010048
    public static int mtrl_card_lowers_interpolator = 0x7f010048;

    /**
     * The constructor is private so the class is never instantiated; it only groups the static
     * fields. The fields are not final, so they are not compile-time constants. They cannot be
     * used as switch case labels or annotation values, and every read loads the field at run time
     * instead of being inlined into the caller.
     */
    private R$anim() {}
}
