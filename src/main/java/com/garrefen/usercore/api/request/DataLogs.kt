/*
 * Request body pairing a battery level, defaulting to 100, with the device model taken from
 * Build.MODEL.
 */
package com.garrefen.usercore.api.request

import android.os.Build
import com.google.gson.annotations.SerializedName

data class DataLogs(@SerializedName("battery_level") var batteryLevel: Int = 100, @SerializedName("device_model")  var deviceModel: String = Build.MODEL)
