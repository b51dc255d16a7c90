/*
 * Holds an enabled flag and a last update time, which Gson fills from the enable and last_update
 * keys. The same data can also move between components as a Parcel, with both fields written and
 * read in the same order.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AutoRideConnecting(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("last_update")
    val lastUpdate: Double = 0.0
) : Parcelable {

    /**
     * Reads the int written for enable, where any non-zero value means true, and then the double.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeDouble(lastUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoRideConnecting> {
            override fun createFromParcel(parcel: Parcel): AutoRideConnecting {
                return AutoRideConnecting(parcel)
            }

            override fun newArray(size: Int): Array<AutoRideConnecting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
