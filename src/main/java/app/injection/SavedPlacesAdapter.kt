package app.injection

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Root check of the device, read by the network module: a rooted device sends "Device-Status:
 * Rooted" with each request. Rooted means a build signed with test keys or an su binary in one of
 * the usual places.
 */
class SavedPlacesAdapter(private val context: Context) {

    fun isRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return SU_PATHS.any { File(it, "su").exists() }
    }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin", "/system/xbin", "/sbin", "/system/sd/xbin", "/system/bin/failsafe",
            "/data/local/xbin", "/data/local/bin", "/data/local", "/su/bin"
        )
    }
}
