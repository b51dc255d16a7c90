/*
 * Carries an on flag, last update time, cod value, assign type and city id as a Parcelable.
 * writeToParcel and the Parcel constructor, which CREATOR calls, handle the five fields in the
 * same fixed order.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AutoMatch(
    var enable: Boolean = false,
    val lastUpdate: Double = 0.0,
    val cod: Double = 0.0,
    val assignType: String = "",
    val cityId : String = ""
) : Parcelable {
    /**
     * The readString()!! calls throw if a null string is found. writeToParcel only writes the
     * non-null assignType and cityId, so a normal round trip keeps them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeDouble(lastUpdate)
        parcel.writeDouble(cod)
        parcel.writeString(assignType)
        parcel.writeString(cityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoMatch> {
            override fun createFromParcel(parcel: Parcel): AutoMatch {
                return AutoMatch(parcel)
            }

            override fun newArray(size: Int): Array<AutoMatch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
