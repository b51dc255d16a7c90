/*
 * Runs the CAMERA runtime-permission flow. Each request method asks the system only when the
 * permission is not yet granted, one for an activity and one for a fragment, and both use
 * requestCode 100. openAppSettings sends the user to this app's system details screen, for when
 * the request dialog will no longer appear.
 */
package kyc.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class CameraPermissionHelper {
    val requestCode = 100


    fun openAppSettings(activity: Activity) {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            // The package: URI points the details screen at this app. NEW_TASK is required because
            // the start goes through the application context rather than an activity.
            data = Uri.parse("package:${activity.applicationContext.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }.also {
            activity.applicationContext.startActivity(it)
        }
    }

    fun requestCameraPermissionFromActivity(context: Context, activity: FragmentActivity) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                requestCode
            )
        }
    }

    fun requestCameraPermissionFromFragment(context: Context, fragment: Fragment) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                requestCode
            )
        }
    }
}
