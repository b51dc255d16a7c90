package app.util

import android.os.Build

/**
 * Helper to resolve the storage permission name, which differs from Android 13 on.
 */
object MediaPermissions {
    /**
     * This is evaluated once. API 33 and above ask for READ_MEDIA_IMAGES instead of
     * WRITE_EXTERNAL_STORAGE.
     */
    val storagePermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) "android.permission.READ_MEDIA_IMAGES"
        else "android.permission.WRITE_EXTERNAL_STORAGE"
}
