/*
 * Holds integer identifiers for the raw resources of the user app, one public static field per
 * resource, so code can name a bundled file instead of writing a bare number. The class has no
 * behaviour and no shared state beyond these values; callers only read the fields.
 */
package com.garrefen.user;

public final class R$raw {
    /**
     * The private constructor, together with the final class, means no instance can exist, so each
     * identifier is reached statically through the class name.
     */
    private R$raw() {}

    /**
     * The identifiers rise by exactly one per field in declaration order, from 2131951616 here to
     * 2131951665 at the last field. That gives fifty distinct values, so a comparison against
     * these fields matches at most one name.
     */
    public static int amu_ballon_gx_prefix = 2131951616;
    public static int amu_basic_folder = 2131951617;
    public static int amu_basic_placemark = 2131951618;
    public static int amu_cdata = 2131951619;
    public static int amu_default_balloon = 2131951620;
    public static int amu_document_nest = 2131951621;
    public static int amu_draw_order_ground_overlay = 2131951622;
    public static int amu_extended_data = 2131951623;
    public static int amu_ground_overlay = 2131951624;
    public static int amu_ground_overlay_color = 2131951625;
    public static int amu_inline_style = 2131951626;
    public static int amu_multigeometry_placemarks = 2131951627;
    public static int amu_multiple_placemarks = 2131951628;
    public static int amu_nested_folders = 2131951629;
    public static int amu_nested_multigeometry = 2131951630;
    public static int amu_poly_style_boolean_alpha = 2131951631;
    public static int amu_poly_style_boolean_numeric = 2131951632;
    public static int amu_unknwown_folder = 2131951633;
    public static int amu_unsupported = 2131951634;
    public static int amu_visibility_ground_overlay = 2131951635;
    public static int awsconfiguration = 2131951636;
    public static int banks_min = 2131951637;
    public static int bot_smile = 2131951638;
    public static int button_video = 2131951639;
    public static int categories = 2131951640;
    public static int cho_xu_ly = 2131951641;
    public static int chupgttt = 2131951642;
    public static int districts = 2131951643;
    public static int error = 2131951644;
    public static int findfour = 2131951645;
    public static int firebase_common_keep = 2131951646;
    public static int fourrecognize = 2131951647;
    public static int keep_arcore = 2131951648;
    public static int kiemtralenhchuyentien = 2131951649;
    public static int loading_payme_fi = 2131951650;
    public static int map_night_style = 2131951651;
    public static int map_silver_style = 2131951652;
    public static int nightmode_style = 2131951653;
    public static int order_ai_bot = 2131951654;
    public static int places_keep = 2131951655;
    public static int proccessing_upload_1 = 2131951656;
    public static int quayvideo = 2131951657;
    public static int rating_suggestion = 2131951658;
    public static int thanhcong = 2131951659;
    public static int thatbai = 2131951660;
    public static int tooltips = 2131951661;
    public static int tooltips_sd = 2131951662;
    public static int user_category = 2131951663;
    public static int xacthuckhuonmat = 2131951664;
    /**
     * These fields are static but not final, so they are not compile-time constants: every read
     * fetches the value the field holds at that moment rather than a number copied into the caller
     * when it was compiled.
     */
    public static int zxing_beep = 2131951665;
}
