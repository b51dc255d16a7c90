package app.imagepicker

import android.util.Log

/**
 * Centralised debug/error logging for the ImagePicker module.
 *
 * Wraps [Log] calls so log behaviour can be toggled in one place.
 */
internal object DebugLogger {

    private var enabled: Boolean = true

    /**
     * Null messages are dropped. All output goes under the tag "ImagePicker".
     */
    fun logDebug(message: String?) {
        if (enabled) {
            message?.let { Log.d("ImagePicker", it) }
        }
    }

    fun logError(message: String?) {
        if (enabled) {
            message?.let { Log.e("ImagePicker", it) }
        }
    }

    fun logWarning(message: String?) {
        if (enabled) {
            message?.let { Log.w("ImagePicker", it) }
        }
    }
}
