package app.util

import android.os.Build

/**
 * The User-Agent the app sends to its backend: the app's name and version, then the platform,
 * e.g. "GarreFen_User/10.4.300439 (Android 15; Pixel 8)".
 */
object UserAgentBuilder {
    @JvmStatic
    fun build(appName: String, appVersion: String): String {
        return "$appName/$appVersion (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }
}
