package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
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

    companion object : Parceler<RentOrderConfig> {
        override fun create(parcel: Parcel): RentOrderConfig = RentOrderConfig().apply {
            maxRentHours = parcel.readDouble()
            minRentHours = parcel.readDouble()
            intervalStepHours = parcel.readDouble()
            driverCheckoutMins = parcel.readDouble()
            extendTime = parcel.readInt() != 0
            maxExtentMins = parcel.readDouble()
            minExtendMins = parcel.readDouble()
            enableExtendMins = parcel.readDouble()
            hideCancelMins = parcel.readDouble()
            hideDriverListSecs = parcel.readLong()
            enableContactMins = parcel.readDouble()
            enableMapMins = parcel.readDouble()
            endWorktime = parcel.readDouble()
            label = parcel.createStringArrayList() ?: emptyList()
        }

        override fun RentOrderConfig.write(parcel: Parcel, flags: Int) {
            parcel.writeDouble(maxRentHours)
            parcel.writeDouble(minRentHours)
            parcel.writeDouble(intervalStepHours)
            parcel.writeDouble(driverCheckoutMins)
            parcel.writeInt(if (extendTime) 1 else 0)
            parcel.writeDouble(maxExtentMins)
            parcel.writeDouble(minExtendMins)
            parcel.writeDouble(enableExtendMins)
            parcel.writeDouble(hideCancelMins)
            parcel.writeLong(hideDriverListSecs)
            parcel.writeDouble(enableContactMins)
            parcel.writeDouble(enableMapMins)
            parcel.writeDouble(endWorktime)
            parcel.writeStringList(label)
        }
    }
}
