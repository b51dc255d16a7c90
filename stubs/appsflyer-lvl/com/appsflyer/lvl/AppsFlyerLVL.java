// Stand-in for AppsFlyer's licence verification library (com.appsflyer:lvl, which the registry does not
// serve), not the real code. The AppsFlyer SDK asks it to check the app's Google Play licence; there is no
// licensing service here, so every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licensing service"));
    }
}
