/*
 * Wraps the camera runtime-permission check and request, plus a jump to this app's system settings
 * page where the user can grant it by hand.
 */
package app.ar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object CameraPermissions {

    @JvmStatic
    fun hasCameraPermission(activity: Activity?): Boolean {
        // The !! throws if activity is null, as in the two calls below.
        return ContextCompat.checkSelfPermission(activity!!,
            Manifest.permission.CAMERA)==
                PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun shouldShowCameraRationale(activity: Activity?):Boolean{
        return ActivityCompat.shouldShowRequestPermissionRationale(activity!!,
            Manifest.permission.CAMERA)
    }

    @JvmStatic
    fun requestCameraPermission(activity: Activity?){
        // The outcome is delivered to the activity's onRequestPermissionsResult with request code
        // 0.
        ActivityCompat.requestPermissions(activity!!, arrayOf(
            Manifest.permission.CAMERA), 0
        )
    }

    @JvmStatic
    fun openAppSettings(activity: Activity)
    {
        //Open Settings Screen.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package URI naming this app opens its own details screen.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
