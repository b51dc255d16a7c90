/*
 * Reads the device's battery charge from the battery-changed intent and folds the charging state
 * into the returned number; the monitor start and stop methods have empty bodies.
 */
package app.client.util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.extensions.registerReceiverCompat

object BatteryUtils {

    @JvmStatic
    fun startBatteryMonitor(context: Context?) {
    }

    @JvmStatic
    fun stopBatteryMonitor(context: Context?) {
    }

    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        // The returned intent may be null, in which case every extra below falls back to -1 and
        // charging reads as false.
        val batteryIntent = context.registerReceiverCompat(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        ) // this is not broadcast receiver
        val status = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL)
        val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Example: level 45 of scale 100 gives 45.0, and while charging or full it becomes 145.
        var batteryLevel: Float = (level.toFloat() / scale.toFloat()) * 100.0f
        // charging is reported as the level plus 100
        if (isCharging) {
            batteryLevel += 100.0f
        }
        return batteryLevel.toInt()
    }
}
