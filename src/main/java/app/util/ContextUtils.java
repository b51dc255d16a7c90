package app.util;

import android.content.Context;

public class ContextUtils {

    /**
     * A null context is ignored. The returned application context is discarded, so only the call
     * itself has any effect.
     */
    public static void touchApplicationContext(Context context) {
        if (context != null) {
            context.getApplicationContext();
        }
    }
}
