/*
 * Gives each named animation resource a distinct int identifier, one per public static field of a
 * final class that cannot be instantiated. Callers read a field by name and pass the int wherever
 * an animation ID is expected. No method or shared logic ties the entries together, and
 * declaration order matches ascending value. The fields are not final, so they are not
 * compile-time constants: they cannot serve as switch case labels, and each read fetches the
 * current value at run time.
 */
package com.amulyakhare.textdrawable;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and serves only as a namespace for the static fields.
 */
public final class R$anim {
    /**
     * Within a run the values rise by one per field, but the runs are not contiguous. Look an ID
     * up by its field name, and never compute it from a neighbour by adding or subtracting.
     */
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    /**
     * The value jumps by 10, from 0x7f01000b above to 0x7f010015 here, so the integers in between
     * belong to no field in this class.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;
    /**
     * There is another gap here: 0x7f010020 plus 5 gives 0x7f010025, and the four values between
     * are unused by this class.
     */
    public static int design_bottom_sheet_slide_in = 0x7f010025;
    public static int design_bottom_sheet_slide_out = 0x7f010026;
    public static int design_snackbar_in = 0x7f010027;
    public static int design_snackbar_out = 0x7f010028;
    /**
     * This entry sits 13 above the previous one (0x7f010028 to 0x7f010035), and the next field
     * skips a further 5.
     */
    public static int fragment_fast_out_extra_slow_in = 0x7f010035;
    public static int linear_indeterminate_line1_head_interpolator = 0x7f01003a;
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f01003b;
    public static int linear_indeterminate_line2_head_interpolator = 0x7f01003c;
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f01003d;
    /**
     * After 0x7f01003d the sequence resumes at 0x7f010040, leaving 0x7f01003e and 0x7f01003f
     * unassigned here.
     */
    public static int m3_bottom_sheet_slide_in = 0x7f010040;
    public static int m3_bottom_sheet_slide_out = 0x7f010041;
    public static int m3_motion_fade_enter = 0x7f010042;
    public static int m3_motion_fade_exit = 0x7f010043;
    public static int m3_side_sheet_slide_in = 0x7f010044;
    public static int m3_side_sheet_slide_out = 0x7f010045;
    public static int mtrl_bottom_sheet_slide_in = 0x7f010046;
    public static int mtrl_bottom_sheet_slide_out = 0x7f010047;
    public static int mtrl_card_lowers_interpolator = 0x7f010048;

    /**
     * The private constructor blocks instantiation. Every member is static, so an instance would
     * carry no state.
     */
    private R$anim() {
    }
}
