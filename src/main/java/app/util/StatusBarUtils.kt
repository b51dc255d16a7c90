package app.util

import android.app.Activity
import androidx.core.view.WindowCompat

object StatusBarUtils {
    /** Dark status-bar icons on a light bar when [light] is true, light icons otherwise. */
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = light
    }
}
