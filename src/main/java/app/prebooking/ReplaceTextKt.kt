/*
 * Replaces every configured start marker in a string with the configured end marker.
 */
package app.prebooking

import app.util.AppConfig

fun String.normalizeText(): String {
    return replaceMarkers()
}

private fun String.replaceMarkers(): String {
    val appConfig = AppConfig
    return replace(appConfig.startMarker.toString(), appConfig.endMarker.toString())
}
