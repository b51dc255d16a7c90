/*
 * Gives int ids for array resources (type byte 0x03), such as lists of strings or of other
 * resource references, which callers turn into Java arrays through Resources methods such as
 * getStringArray or obtainTypedArray. The number is only a key: the array contents live in the
 * packaged resources, not in this class.
 */
package com.garrefen.userprofile;

/**
 * Indexes run from 0x00 to 0x41, but 0x19 has no field, so there are 65 ids for 66 slots; never
 * derive one id by adding an offset to another.
 */
public final class R$array {
    public static int address_level = 0x7f030000;
    public static int garrefen_cancel_reasons = 0x7f030001;
    public static int garrefen_cancel_reasons_not_translate = 0x7f030002;
    public static int garrefen_cancel_reasons_not_translate_truck = 0x7f030003;
    public static int garrefen_cancel_reasons_truck = 0x7f030004;
    public static int android_wear_capabilities = 0x7f030005;
    public static int app_rating_value = 0x7f030006;
    public static int assume_strong_biometrics_models = 0x7f030007;
    public static int auto_size_text_view = 0x7f030008;
    public static int bad_reviews_driver = 0x7f030009;
    public static int bad_reviews_driver_for_ride = 0x7f03000a;
    public static int bad_reviews_driver_for_ride_keys = 0x7f03000b;
    public static int bad_reviews_driver_keys = 0x7f03000c;
    public static int bad_reviews_user = 0x7f03000d;
    public static int bad_reviews_user_keys = 0x7f03000e;
    public static int bulky_level_description = 0x7f03000f;
    public static int cancel_comment = 0x7f030010;
    public static int check_package_options = 0x7f030011;
    public static int com_google_android_gms_fonts_certs = 0x7f030012;
    public static int com_google_android_gms_fonts_certs_dev = 0x7f030013;
    public static int com_google_android_gms_fonts_certs_prod = 0x7f030014;
    public static int crypto_fingerprint_fallback_prefixes = 0x7f030015;
    public static int crypto_fingerprint_fallback_vendors = 0x7f030016;
    public static int delay_showing_prompt_models = 0x7f030017;
    public static int driver_feedback = 0x7f030018;
    /**
     * Index 0x1a follows 0x18 directly, so nothing in this class names 0x19, and a number in that
     * slot would not map to any field here.
     */
    public static int fail_comments = 0x7f03001a;
    public static int fail_comments_key = 0x7f03001b;
    public static int filter_records_supplier = 0x7f03001c;
    public static int filter_records_user = 0x7f03001d;
    public static int food_cancel_reasons = 0x7f03001e;
    public static int food_cancel_reasons_not_translate = 0x7f03001f;
    public static int good_reviews_user_keys = 0x7f030020;
    public static int help_account = 0x7f030021;
    public static int hide_fingerprint_instantly_prefixes = 0x7f030022;
    public static int home_label = 0x7f030023;
    public static int incident = 0x7f030024;
    public static int incident_nw = 0x7f030025;
    public static int item_details = 0x7f030026;
    public static int keyguard_biometric_and_credential_exclude_vendors = 0x7f030027;
    /**
     * languages_code, languages_icon and languages_name are separate arrays; any pairing of their
     * items by position rests on the resource files and the reading code, not on this class.
     */
    public static int languages_code = 0x7f030028;
    public static int languages_icon = 0x7f030029;
    public static int languages_name = 0x7f03002a;
    public static int onboarding_title_1_highlight = 0x7f03002b;
    public static int onboarding_title_2_highlight = 0x7f03002c;
    public static int onboarding_title_3_highlight = 0x7f03002d;
    public static int onbroading_draft_order_image = 0x7f03002e;
    public static int onbroading_draft_order_subtitle = 0x7f03002f;
    public static int onbroading_draft_order_title = 0x7f030030;
    public static int onbroading_pod_image = 0x7f030031;
    public static int onbroading_pod_subtitle = 0x7f030032;
    public static int onbroading_pod_title = 0x7f030033;
    public static int package_size = 0x7f030034;
    public static int package_size_name = 0x7f030035;
    public static int package_size_res = 0x7f030036;
    public static int payment_des = 0x7f030037;
    public static int payment_icon = 0x7f030038;
    public static int payment_titles = 0x7f030039;
    public static int report_driver_nw = 0x7f03003a;
    public static int report_type = 0x7f03003b;
    public static int report_type_nw = 0x7f03003c;
    public static int request_nw = 0x7f03003d;
    public static int top_up_des = 0x7f03003e;
    public static int top_up_titles = 0x7f03003f;
    public static int user_help_title = 0x7f030040;
    public static int work_label = 0x7f030041;

    /**
     * Private constructor keeps the class static-only.
     */
    private R$array() {}
}
