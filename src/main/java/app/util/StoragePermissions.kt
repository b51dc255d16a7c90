package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * The photo/storage permission (MediaPermissions.storagePermission): whether it is granted,
 * whether a permission result answers the app's storage request (code 100, as the screens ask it),
 * and the app's settings page where a refused permission can be turned on.
 */
object StoragePermissions {
    const val REQUEST_CODE = 100

    @JvmStatic
    fun hasImageAccess(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, MediaPermissions.storagePermission) ==
            PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isPermissionRequest(requestCode: Int): Boolean = requestCode == REQUEST_CODE

    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
