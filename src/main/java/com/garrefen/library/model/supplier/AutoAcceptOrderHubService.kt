/*
 * Holds a settings record that moves between Android components as a Parcel. writeToParcel writes
 * the six fields in declaration order, and CREATOR hands the Parcel to the secondary constructor,
 * which reads them back in that same order. Because of this, the write and read sides must always
 * be changed together.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AutoAcceptOrderHubService(
    val timeActivate: Double = 0.0,
    val zone: List<String>?,
    val enable: Boolean = false,
    val lastUpdate: Double = 0.0,
    val maxOrder: Int = 0,
    val cityId: String = ""
) : Parcelable {
    /**
     * Each read must mirror writeToParcel. The boolean is restored from an int, where any non-zero
     * value means true, and a null zone list round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(timeActivate)
        parcel.writeStringList(zone)
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeDouble(lastUpdate)
        parcel.writeInt(maxOrder)
        parcel.writeString(cityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoAcceptOrderHubService> {
            override fun createFromParcel(parcel: Parcel): AutoAcceptOrderHubService {
                return AutoAcceptOrderHubService(parcel)
            }

            override fun newArray(size: Int): Array<AutoAcceptOrderHubService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
