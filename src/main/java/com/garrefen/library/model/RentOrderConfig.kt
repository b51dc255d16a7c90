package com.garrefen.library.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Settings of a rental service (hours that can be booked, extension, when the cancel button,
 * driver list, contact and map show), read by RentOrderConfigAdapter and kept as JSON in the
 * ServiceProvider table.
 */
@Parcelize
class RentOrderConfig : Parcelable {
    @SerializedName("max_rent_hours")
    var maxRentHours: Double = 0.0

    @SerializedName("min_rent_hours")
    var minRentHours: Double = 0.0

    @SerializedName("interval_step_hours")
    var intervalStepHours: Double = 0.0

    @SerializedName("driver_checkout_mins")
    var driverCheckoutMins: Double = 0.0

    @SerializedName("extend_time")
    var extendTime: Boolean = false

    @SerializedName("max_extent_mins")
    var maxExtentMins: Double = 0.0

    @SerializedName("min_extend_mins")
    var minExtendMins: Double = 0.0

    @SerializedName("enable_extend_mins")
    var enableExtendMins: Double = 0.0

    @SerializedName("hide_cancel_mins")
    var hideCancelMins: Double = 0.0

    @SerializedName("hide_driver_list_secs")
    var hideDriverListSecs: Long = 0L

    @SerializedName("enable_contact_mins")
    var enableContactMins: Double = 0.0

    @SerializedName("enable_map_mins")
    var enableMapMins: Double = 0.0

    @SerializedName("end_worktime")
    var endWorktime: Double = 0.0

    @SerializedName("label")
    var label: List<String> = emptyList()
}
