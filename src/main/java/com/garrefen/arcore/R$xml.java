/*
 * Holds the int resource ids of four XML resources: 0x7f170000, then 0x7f170006 to 0x7f170008, in
 * name order.
 */
package com.garrefen.arcore;

public final class R$xml {

    public static int appsflyer_backup_rules = 0x7f170000;

    public static int ga_ad_services_config = 0x7f170006;

    public static int image_picker_provider_paths = 0x7f170007;

    public static int image_share_filepaths = 0x7f170008;

    private R$xml() {}
}
