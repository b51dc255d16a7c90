/*
 * Decides whether the device can run AR by combining ARCore's asynchronous availability check with
 * a total-memory threshold, and reports one Boolean through the callback.
 */
package app.arcore

import android.app.ActivityManager
import android.content.Context
import com.google.ar.core.ArCoreApk

class ArCoreAvailabilityChecker(private val context: Context) : ArCoreChecker {

    override fun checkAvailability(onResult: (Boolean) -> Unit) {
        // Chỉ hỗ trợ khi ARCore đã được cài đặt và thiết bị có RAM trên 7GB
        ArCoreApk.getInstance().checkAvailabilityAsync(context.applicationContext) { availability ->
            val supported = (availability == ArCoreApk.Availability.SUPPORTED_INSTALLED) && hasEnoughMemory()
            onResult(supported)
        }
    }

    private fun hasEnoughMemory(): Boolean = try {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val mi = ActivityManager.MemoryInfo().also { am?.getMemoryInfo(it) }
        // 7 * 1073741824 is 7,516,192,768 bytes; if the activity service is missing, totalMem
        // stays 0 and the result is false.
        mi.totalMem > 7 * 1073741824L
    } catch (_: Exception) { false }

    companion object
}
