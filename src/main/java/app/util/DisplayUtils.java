/*
 * Static helpers for screen size, density conversion, drawables looked up by name, language choice
 * and view measurement. Display metrics, screen width and height, status bar height and the
 * reference locale are cached in static fields on first use and shared by all callers. Nothing
 * here refreshes them afterwards.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.garrefen.library.BaseApplication;

import java.util.Locale;

public class DisplayUtils {

    private static DisplayMetrics displayMetrics;
    private static Locale locale;
    /**
     * The value -1 marks a size not yet read; the first value from the system metrics is kept
     * after that, and screenHeight works the same way.
     */
    private static int screenWidth = -1;
    private static int screenHeight = -1;
    private static int statusBarHeight;

    /**
     * Uses the metrics of whichever context arrives first; with a density of 2.0, 16 dp comes back
     * as 32 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        if (displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics);
    }

    public static Drawable getDrawableByName(String name) {
        try {
            // The name is resolved in the app's own package. Any exception during lookup or
            // inflation is swallowed, and the method returns null.
            int ids = BaseApplication.Companion.getInstance().getResources().getIdentifier(name, "drawable", BaseApplication.Companion.getInstance().getPackageName());
            return VectorDrawableCompat.create(BaseApplication.Companion.getInstance().getResources(), ids, null);
        } catch (Exception ignored) {
        }

        return null;
    }

    public static Drawable getDrawableInPackage(String name, String pkgName) {
        Drawable dr = null;
        try {
            // The identifier is looked up in pkgName and resolved with that package's own
            // Resources.
            Resources res = BaseApplication.Companion.getInstance().getPackageManager().getResourcesForApplication(pkgName);
            int ids = res.getIdentifier(name, "drawable", pkgName);
            dr = VectorDrawableCompat.create(res, ids, null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return dr;
    }

    public static String getLanguageCode() {
        if (isVietnamese()) {
            return "vi";
        }
        return "en";
    }

    public static int measureViewHeight(View view) {
        int width = DisplayUtils.getScreenWidth();
        // An exact screen width with an unspecified height gives the natural height the view would
        // have at full width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    public static int getScreenHeight() {
        if (screenHeight < 0) {
            screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    public static int getScreenWidth() {
        if (screenWidth < 0) {
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public static int getStatusBarHeight(Context context) {
        // Zero counts as not cached. When the system dimen is missing, the lookup repeats on every
        // call and 0 is returned.
        if (DisplayUtils.statusBarHeight > 0) {
            return statusBarHeight;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static boolean isVietnamese() {
        if (locale == null) {
            locale = new Locale("vi", "VN");
        }
        // True for an exact vi_VN default locale, or when the default language code is contained
        // in "vi"; a vi_US default passes the second test.
        return locale.equals(Locale.getDefault()) || locale.getLanguage().contains(Locale.getDefault().getLanguage());
    }
}
