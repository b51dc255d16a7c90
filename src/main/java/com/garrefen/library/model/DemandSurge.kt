/*
 * Holds one demand surge record and moves it between Android components through a hand-written
 * Parcelable implementation. The record has an optional area plus timing, service, message, type
 * and numeric value fields. writeToParcel and CREATOR.createFromParcel must write and read the
 * same fields in the same order, because a Parcel carries no field names.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DemandSurge(
    val area: SurgeArea?,
    val isIncentized: Boolean = false,
    val timeTo: Int = 0,
    val createTime: Int = 0,
    val timeFrom: Int = 0,
    var serviceName: String = "",
    val serviceId: String = "",
    @SerializedName("_id")
    val Id: String = "",
    val message: String = "",
    val type: String = "",
    val value: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the nullable area
        if (area == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The area writes its own fields here, so SurgeArea.CREATOR must read exactly what it
            // wrote before the flags below are read.
            area.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isIncentized) 1 else 0)
        parcel.writeInt(timeTo)
        parcel.writeInt(createTime)
        parcel.writeInt(timeFrom)
        parcel.writeString(serviceName)
        parcel.writeString(serviceId)
        parcel.writeString(Id)
        parcel.writeString(message)
        parcel.writeString(type)
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DemandSurge> {
        override fun createFromParcel(parcel: Parcel): DemandSurge {
            // Kotlin evaluates these arguments left to right, which keeps the reads in the same
            // order as writeToParcel; each !! throws if its string slot holds null.
            return DemandSurge(
                if (parcel.readInt() == 0) null else SurgeArea.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DemandSurge?> {
            return arrayOfNulls(size)
        }
    }
}
