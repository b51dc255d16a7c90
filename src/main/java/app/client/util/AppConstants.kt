/*
 * Holds shared constants: a storage permission chosen by Android API level, the camera permission
 * list, an auth source tag and a builder for order-details keys.
 */
package app.client.util

import android.Manifest
import android.os.Build

object AppConstants {
    private val storagePermission: String = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else if (Build.VERSION.SDK_INT  >= 30) {
        Manifest.permission.READ_EXTERNAL_STORAGE
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    val authSource = "from_authenticate"
    /**
     * For example, "food" gives "order-details-food".
     */
    fun getOrderDetailsKey(serviceName: String): String {
        return "order-details-${serviceName}"
    }
}
