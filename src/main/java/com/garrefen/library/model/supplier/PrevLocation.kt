/*
 * Holds one snapshot of device position and status (coordinates, accuracy, speed, provider flags,
 * battery and charging state) as an immutable value that Android can pass inside a Parcel. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them, and booleans
 * travel as ints.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class PrevLocation(
    val altitude: Double = 0.0,
    val chargeType: String = "",
    val lng: Double = 0.0,
    val horizontalAccuracy: Double = 0.0,
    val gps: Boolean = false,
    val speed: Double = 0.0,
    val isCharging: Boolean = false,
    val network: Boolean = false,
    val sid: String = "",
    val provider: String = "",
    val time: Double = 0.0,
    val batteryPercentage: Double = 0.0,
    val lat: Double = 0.0
) : Parcelable {
    /**
     * Reads each field in the same order writeToParcel writes it, so reordering either side shifts
     * every later value. Each string read uses !!, so a null string in the parcel throws instead
     * of falling back to the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(altitude)
        parcel.writeString(chargeType)
        parcel.writeDouble(lng)
        parcel.writeDouble(horizontalAccuracy)
        // True is written as 1 and false as 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (gps) 1 else 0)
        parcel.writeDouble(speed)
        parcel.writeInt(if (isCharging) 1 else 0)
        parcel.writeInt(if (network) 1 else 0)
        parcel.writeString(sid)
        parcel.writeString(provider)
        parcel.writeDouble(time)
        parcel.writeDouble(batteryPercentage)
        parcel.writeDouble(lat)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances, and newArray returns an array of the given
     * size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<PrevLocation> {
        override fun createFromParcel(parcel: Parcel): PrevLocation {
            return PrevLocation(parcel)
        }

        override fun newArray(size: Int): Array<PrevLocation?> {
            return arrayOfNulls(size)
        }
    }
}
