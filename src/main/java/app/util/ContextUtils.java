package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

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

    /** The activity a context stands for, through its wrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
