/*
 * Maps each raw resource name to a public static non-final int id whose value shares the 0x7f13
 * high half. The fields run in ascending value order that follows the ASCII order of the names.
 * Values span 0x7f130000 to 0x7f130031 but are not contiguous, so an id must never be computed
 * from a neighbour.
 */
package com.garrefen.arcore;

public final class R$raw {

    /**
     * The amu_ entries take the 20 consecutive values 0x7f130000 to 0x7f130013.
     */
    public static int amu_ballon_gx_prefix = 0x7f130000;

    public static int amu_basic_folder = 0x7f130001;

    public static int amu_basic_placemark = 0x7f130002;

    public static int amu_cdata = 0x7f130003;

    public static int amu_default_balloon = 0x7f130004;

    public static int amu_document_nest = 0x7f130005;

    public static int amu_draw_order_ground_overlay = 0x7f130006;

    public static int amu_extended_data = 0x7f130007;

    public static int amu_ground_overlay = 0x7f130008;

    public static int amu_ground_overlay_color = 0x7f130009;

    public static int amu_inline_style = 0x7f13000a;

    public static int amu_multigeometry_placemarks = 0x7f13000b;

    public static int amu_multiple_placemarks = 0x7f13000c;

    public static int amu_nested_folders = 0x7f13000d;

    public static int amu_nested_multigeometry = 0x7f13000e;

    public static int amu_poly_style_boolean_alpha = 0x7f13000f;

    public static int amu_poly_style_boolean_numeric = 0x7f130010;

    public static int amu_unknwown_folder = 0x7f130011;

    public static int amu_unsupported = 0x7f130012;

    public static int amu_visibility_ground_overlay = 0x7f130013;

    /**
     * The step from 0x7f130013 to 0x7f130017 is one of the gaps that arithmetic between ids must
     * not try to bridge.
     */
    public static int button_video = 0x7f130017;

    public static int categories = 0x7f130018;

    public static int cho_xu_ly = 0x7f130019;

    public static int chupgttt = 0x7f13001a;

    public static int districts = 0x7f13001b;

    public static int error = 0x7f13001c;

    public static int findfour = 0x7f13001d;

    public static int firebase_common_keep = 0x7f13001e;

    public static int fourrecognize = 0x7f13001f;

    public static int keep_arcore = 0x7f130020;

    public static int kiemtralenhchuyentien = 0x7f130021;

    public static int loading_payme_fi = 0x7f130022;

    public static int map_night_style = 0x7f130023;

    public static int map_silver_style = 0x7f130024;

    public static int nightmode_style = 0x7f130025;

    public static int places_keep = 0x7f130027;

    public static int proccessing_upload_1 = 0x7f130028;

    public static int quayvideo = 0x7f130029;

    public static int thanhcong = 0x7f13002b;

    public static int thatbai = 0x7f13002c;

    public static int tooltips = 0x7f13002d;

    public static int tooltips_sd = 0x7f13002e;

    public static int xacthuckhuonmat = 0x7f130030;

    /**
     * Holds the highest value, 0x7f130031, or 49 above the first; the class has 44 fields, so
     * values are sparse.
     */
    public static int zxing_beep = 0x7f130031;

    /**
     * The private constructor keeps anyone from creating instances; every member is static.
     */
    private R$raw() {}
}
