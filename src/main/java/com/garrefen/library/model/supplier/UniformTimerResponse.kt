/*
 * Holds a Gson-parsed reply with pending detection types and a countdown; either is null when the
 * JSON omits it.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class UniformTimerResponse(
    @field:SerializedName("pending_detection_type")
    val pendingDetectionType: List<String>?,
    @field:SerializedName("pending_verify_uniform_countdown")
    val pendingVerifyUniformCountdown: Long?
)
