package com.garrefen.camera;

/**
 * Holds font resource ids with type byte 0x09. For example, gilroy_bold is 0x7f090001, which is
 * entry 1; the entries run up to 0x0e with gaps.
 */
public final class R$font {

    // aapt resource value: 0x7f090001
    public static int gilroy_bold = 0x7f090001;

    // aapt resource value: 0x7f090002
    public static int gilroy_medium = 0x7f090002;

    // aapt resource value: 0x7f090003
    public static int gilroy_regular = 0x7f090003;

    // aapt resource value: 0x7f090004
    public static int gilroy_semi_bold = 0x7f090004;

    // aapt resource value: 0x7f090008
    public static int roboto = 0x7f090008;

    // aapt resource value: 0x7f090009
    public static int roboto_bold = 0x7f090009;

    // aapt resource value: 0x7f09000a
    public static int roboto_italic = 0x7f09000a;

    // aapt resource value: 0x7f09000b
    public static int roboto_light = 0x7f09000b;

    // aapt resource value: 0x7f09000c
    public static int roboto_medium = 0x7f09000c;

    // aapt resource value: 0x7f09000e
    public static int roboto_thin = 0x7f09000e;

    private R$font() {}
}
