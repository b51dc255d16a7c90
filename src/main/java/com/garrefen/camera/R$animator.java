package com.garrefen.camera;

/**
 * Holds the ids of animator resources, all with type byte 0x02. For example, fragment_fade_enter
 * is 0x7f02000a, which is entry 10 of that type. Each value has to match the entry with the same
 * name in the compiled resource table. A number edited by hand here would make a lookup resolve to
 * a different resource, or to none. The entries skip values after 0x05, so only use the names to
 * get ids.
 */
public final class R$animator {

    // aapt resource value: 0x7f020003
    public static int design_appbar_state_list_animator = 0x7f020003;

    // aapt resource value: 0x7f020004
    public static int design_fab_hide_motion_spec = 0x7f020004;

    // aapt resource value: 0x7f020005
    public static int design_fab_show_motion_spec = 0x7f020005;

    // aapt resource value: 0x7f020008
    public static int fragment_close_enter = 0x7f020008;

    // aapt resource value: 0x7f020009
    public static int fragment_close_exit = 0x7f020009;

    // aapt resource value: 0x7f02000a
    public static int fragment_fade_enter = 0x7f02000a;

    // aapt resource value: 0x7f02000b
    public static int fragment_fade_exit = 0x7f02000b;

    // aapt resource value: 0x7f02000c
    public static int fragment_open_enter = 0x7f02000c;

    // aapt resource value: 0x7f02000d
    public static int fragment_open_exit = 0x7f02000d;

    // aapt resource value: 0x7f02000e
    public static int m3_appbar_state_list_animator = 0x7f02000e;

    // aapt resource value: 0x7f02000f
    public static int m3_btn_elevated_btn_state_list_anim = 0x7f02000f;

    // aapt resource value: 0x7f020010
    public static int m3_btn_state_list_anim = 0x7f020010;

    // aapt resource value: 0x7f020011
    public static int m3_card_elevated_state_list_anim = 0x7f020011;

    // aapt resource value: 0x7f020012
    public static int m3_card_state_list_anim = 0x7f020012;

    // aapt resource value: 0x7f020013
    public static int m3_chip_state_list_anim = 0x7f020013;

    // aapt resource value: 0x7f020014
    public static int m3_elevated_chip_state_list_anim = 0x7f020014;

    // aapt resource value: 0x7f020015
    public static int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020015;

    // aapt resource value: 0x7f020016
    public static int m3_extended_fab_change_size_expand_motion_spec = 0x7f020016;

    // aapt resource value: 0x7f020017
    public static int m3_extended_fab_hide_motion_spec = 0x7f020017;

    // aapt resource value: 0x7f020018
    public static int m3_extended_fab_show_motion_spec = 0x7f020018;

    // aapt resource value: 0x7f020019
    public static int m3_extended_fab_state_list_animator = 0x7f020019;

    // aapt resource value: 0x7f02001a
    public static int mtrl_btn_state_list_anim = 0x7f02001a;

    // aapt resource value: 0x7f02001b
    public static int mtrl_btn_unelevated_state_list_anim = 0x7f02001b;

    // aapt resource value: 0x7f02001c
    public static int mtrl_card_state_list_anim = 0x7f02001c;

    // aapt resource value: 0x7f02001d
    public static int mtrl_chip_state_list_anim = 0x7f02001d;

    // aapt resource value: 0x7f02001e
    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f02001e;

    // aapt resource value: 0x7f02001f
    public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02001f;

    // aapt resource value: 0x7f020020
    public static int mtrl_extended_fab_hide_motion_spec = 0x7f020020;

    // aapt resource value: 0x7f020021
    public static int mtrl_extended_fab_show_motion_spec = 0x7f020021;

    // aapt resource value: 0x7f020022
    public static int mtrl_extended_fab_state_list_animator = 0x7f020022;

    // aapt resource value: 0x7f020023
    public static int mtrl_fab_hide_motion_spec = 0x7f020023;

    // aapt resource value: 0x7f020024
    public static int mtrl_fab_show_motion_spec = 0x7f020024;

    // aapt resource value: 0x7f020025
    public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020025;

    // aapt resource value: 0x7f020026
    public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020026;

    /**
     * The constructor is private so the class is never instantiated. The fields are mutable
     * statics rather than constants, so they cannot serve as case labels.
     */
    private R$animator() {}
}
