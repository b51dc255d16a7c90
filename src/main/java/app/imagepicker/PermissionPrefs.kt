/*
 * Keeps a one-way flag in the default shared preferences: setting it stores true, and nothing here
 * clears it.
 */
package app.imagepicker

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Thin wrapper around [SharedPreferences] for tracking whether the write permission
 * has been granted.
 */
internal class PermissionPrefs(context: Context) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns false until setWritePermissionGranted has run, on this or any instance that uses the
     * same default preferences.
     */
    fun isWritePermissionGranted(): Boolean =
        prefs.getBoolean(KEY_WRITE_PERMISSION_GRANTED, false)

    fun setWritePermissionGranted() {
        prefs.edit().putBoolean(KEY_WRITE_PERMISSION_GRANTED, true).apply()
    }

    companion object {
        private const val KEY_WRITE_PERMISSION_GRANTED = "Key.WritePermissionGranted"
    }
}
