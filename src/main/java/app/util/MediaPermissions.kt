package app.util

import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat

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

/** Asks the user for the storage permission that reading pictures needs; the answer comes to [requestCode]. */
fun requestActivityPermissions(activity: Activity, requestCode: Int) =
    ActivityCompat.requestPermissions(activity, arrayOf(MediaPermissions.storagePermission), requestCode)
