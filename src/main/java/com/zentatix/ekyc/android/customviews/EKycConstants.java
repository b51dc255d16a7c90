/*
 * Picks the eKYC service base URL: a system property wins, otherwise a shared-preferences flag
 * chooses between the test and production addresses.
 */
package com.zentatix.ekyc.android.customviews;

import android.content.Context;
import android.content.SharedPreferences;

public class EKycConstants {

    private static String EKYC_URL_DEV = "https://ekyc-test.example";

    private static String EKYC_URL_PROD = "https://ekyc.example";

    public static final String PREFS_NAME = "com.zentatix.ekyc.android";
    public static final String DEV_MODE = "DEV_MODE";

    private static boolean getDevMode(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // A missing flag means dev mode, so the test address is used until DEV_MODE is saved as
        // false.
        return settings.getBoolean(DEV_MODE, true);
    }

    public static String getEkycUrl(Context context) {
        // The bank's address setting, which the SDK's REST client reads too, when it is set.
        String url = System.getProperty("ekyc.api.url");
        // Trailing slashes are stripped, e.g. a value ending in "//" loses both.
        if (url != null) return url.replaceAll("/+$", "");
        return getDevMode(context) ? EKYC_URL_DEV : EKYC_URL_PROD;
    }
}
