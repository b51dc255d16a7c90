/*
 * Holds one int identifier per animation resource, named by its field, for code that passes these
 * ids to Android's resource and animation lookups. The class has no behaviour. Every field is a
 * public static int set by its initializer when the class loads, and the private constructor keeps
 * the class from being instantiated. All values share the upper half 0x7f01, and their lower half
 * rises in declaration order but with gaps, so an id cannot be reached by adding an offset to
 * another.
 */
package com.garrefen.arcore;

/**
 * Declared final so it cannot be subclassed; it serves only as a namespace for the static fields
 * below.
 */
public final class R$anim {
  /**
   * The fields are not final, so they are not compile-time constants: Java rejects them as case
   * labels in a switch, and callers must compare them with if-else instead. Any code can also
   * assign to them, which would change the id every later reader gets.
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

  /**
   * The id jumps from 0x7f010010 to 0x7f010013 here, one of several gaps in this list, so code
   * must look ids up by field name rather than assume consecutive numbering.
   */
  public static int anim_up = 0x7f010013;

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
   * These four nav_default names also appear in R$animator with different ids (0x7f020027 onward);
   * they are distinct resources of different types, so an id read from one class must not be
   * passed where the other type is expected.
   */
  public static int nav_default_enter_anim = 0x7f010049;

  public static int nav_default_exit_anim = 0x7f01004a;

  public static int nav_default_pop_enter_anim = 0x7f01004b;

  public static int nav_default_pop_exit_anim = 0x7f01004c;

  public static int popup_enter = 0x7f01004d;

  public static int popup_exit = 0x7f01004e;

  public static int push_down_out = 0x7f010051;

  public static int push_up_in = 0x7f010052;

  public static int rotator = 0x7f010054;

  public static int slide_bottom_and_out = 0x7f010057;

  public static int slide_bottom_top = 0x7f010058;

  public static int slide_in_from_left = 0x7f01005b;

  public static int slide_in_from_right = 0x7f01005c;

  public static int slide_in_left = 0x7f01005d;

  public static int slide_in_right = 0x7f01005e;

  public static int slide_out_from_left = 0x7f010060;

  public static int slide_out_from_right = 0x7f010061;

  public static int slide_out_top_bottom = 0x7f010063;

  public static int slide_top_bottom_out = 0x7f010064;

  /**
   * The highest id in this class is 0x7f010069; every value here stays inside the 0x7f01 range,
   * apart from the ids of the other holder classes.
   */
  public static int transition_nothing = 0x7f010069;

  /**
   * Private so no instance can be created; only the static fields are meant to be read.
   */
  private R$anim() {}
}
