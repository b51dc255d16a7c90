/*
 * Parcelable record of one call, mapped by Gson from snake_case JSON keys, with its durations,
 * both parties, a creation time, a path index and a tracking number.
 */
package com.garrefen.library.model.supplier

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default of zero or empty, so Kotlin also emits a no-argument constructor;
 * only trackingNumber is nullable, yet it defaults to an empty string rather than null.
 */
@Parcelize
data class CallLog(
    @SerializedName("call_duration")
    var callDuration: Int = 0,

    @SerializedName("call_type")
    var callType: String = "",

    @SerializedName("callee_name")
    var calleeName: String = "",

    @SerializedName("callee_number")
    var calleeNumber: String = "",

    @SerializedName("caller_name")
    var callerName: String = "",

    @SerializedName("caller_number")
    var callerNumber: String = "",

    @SerializedName("created_time")
    var createdTime: Long = 0L,

    @SerializedName("path_index")
    var pathIndex: Int = 0,

    @SerializedName("ring_duration")
    var ringDuration: Int = 0,

    @SerializedName("tracking_number")
    var trackingNumber: String? = ""
) : Parcelable
