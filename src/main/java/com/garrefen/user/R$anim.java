/*
 * Gives each animation resource of the app a name that code can use in place of a raw int, with
 * one public static field per entry. Every value in the class has the same upper half, 0x7f01, and
 * the lower half counts up by one in field order from 0x0000, so a field's position fixes its
 * value. The other classes in this package use the same scheme with their own upper half, which
 * keeps an id of one kind apart from an id of another kind. Nothing in the class does more than
 * hold these values.
 */
package com.garrefen.user;

/**
 * The class is final and its only constructor is private, so it works as a namespace and is never
 * instantiated or subclassed. The fields are not final, so they are ordinary static variables
 * rather than compile-time constants: each read fetches the current value at run time, any code
 * that can see a field may assign to it, and none of them can be used as a switch case label or an
 * annotation argument.
 */
public final class R$anim {
	/**
	 * First entry of the sequence, with lower half 0x0000; the next field is 0x7f010001, and the
	 * values continue with no gaps between neighbours.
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
	public static int aha_edit_text_enter_down = 0x7f01000c;
	public static int aha_edit_text_exit_up = 0x7f01000d;
	public static int aha_edit_text_label_scale_down = 0x7f01000e;
	public static int aha_edit_text_label_scale_up = 0x7f01000f;
	public static int anim_down = 0x7f010010;
	public static int anim_slide_down = 0x7f010011;
	public static int anim_slide_up = 0x7f010012;
	public static int anim_up = 0x7f010013;
	public static int bounce = 0x7f010014;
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
	public static int car_rotate = 0x7f010021;
	public static int com_mixpanel_android_fade_in = 0x7f010022;
	public static int com_mixpanel_android_fade_out = 0x7f010023;
	public static int decelerate_cubic = 0x7f010024;
	public static int design_bottom_sheet_slide_in = 0x7f010025;
	public static int design_bottom_sheet_slide_out = 0x7f010026;
	public static int design_snackbar_in = 0x7f010027;
	public static int design_snackbar_out = 0x7f010028;
	public static int enter_transition_cover = 0x7f010029;
	public static int enter_transition_cover_out = 0x7f01002a;
	public static int enter_transition_push = 0x7f01002b;
	public static int enter_transition_slide_out = 0x7f01002c;
	public static int exit_transition_push = 0x7f01002d;
	public static int exit_transition_slide_out = 0x7f01002e;
	public static int expand_slide_form_left = 0x7f01002f;
	public static int expand_slide_form_right = 0x7f010030;
	public static int fade_in = 0x7f010031;
	public static int fade_in_expand = 0x7f010032;
	public static int fade_in_half_and_expand = 0x7f010033;
	public static int fade_out = 0x7f010034;
	public static int fragment_fast_out_extra_slow_in = 0x7f010035;
	public static int ins_anim_xcv_fadein = 0x7f010036;
	public static int ins_anim_xcv_fadeout = 0x7f010037;
	public static int ins_anim_xcv_slidedown = 0x7f010038;
	public static int ins_anim_xcv_slideup = 0x7f010039;
	public static int linear_indeterminate_line1_head_interpolator = 0x7f01003a;
	public static int linear_indeterminate_line1_tail_interpolator = 0x7f01003b;
	public static int linear_indeterminate_line2_head_interpolator = 0x7f01003c;
	public static int linear_indeterminate_line2_tail_interpolator = 0x7f01003d;
	public static int linear_out_slow_in = 0x7f01003e;
	public static int loading_dot_animation = 0x7f01003f;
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
	 * R$animator also has a field with this name, with value 0x7f020027. The two fields are
	 * separate, and their values differ because of the class prefix and the position in each list.
	 * The caller picks which one it gets by the class it names.
	 */
	public static int nav_default_enter_anim = 0x7f010049;
	public static int nav_default_exit_anim = 0x7f01004a;
	public static int nav_default_pop_enter_anim = 0x7f01004b;
	public static int nav_default_pop_exit_anim = 0x7f01004c;
	public static int popup_enter = 0x7f01004d;
	public static int popup_exit = 0x7f01004e;
	public static int popup_hide = 0x7f01004f;
	public static int popup_show = 0x7f010050;
	public static int push_down_out = 0x7f010051;
	public static int push_up_in = 0x7f010052;
	public static int rotate = 0x7f010053;
	public static int rotator = 0x7f010054;
	public static int shake_horizontal = 0x7f010055;
	public static int shake_horizontal_long = 0x7f010056;
	public static int slide_bottom_and_out = 0x7f010057;
	public static int slide_bottom_top = 0x7f010058;
	public static int slide_down = 0x7f010059;
	public static int slide_in_from_bottom = 0x7f01005a;
	public static int slide_in_from_left = 0x7f01005b;
	public static int slide_in_from_right = 0x7f01005c;
	public static int slide_in_left = 0x7f01005d;
	public static int slide_in_right = 0x7f01005e;
	public static int slide_in_up = 0x7f01005f;
	public static int slide_out_from_left = 0x7f010060;
	public static int slide_out_from_right = 0x7f010061;
	public static int slide_out_to_bottom = 0x7f010062;
	public static int slide_out_top_bottom = 0x7f010063;
	public static int slide_top_bottom_out = 0x7f010064;
	public static int slide_up = 0x7f010065;
	public static int smoke_animation = 0x7f010066;
	public static int stay = 0x7f010067;
	public static int swipe_to_delete = 0x7f010068;
	/**
	 * Last entry, with lower half 0x0069, which is 105 counted from zero, so the class holds 106
	 * values. No two fields share a value, and any added entry must keep it that way, or two names
	 * would point at one resource.
	 */
	public static int transition_nothing = 0x7f010069;

	/**
	 * Private, so no instance is ever made and all access goes through the static fields.
	 */
	private R$anim() {}
}
