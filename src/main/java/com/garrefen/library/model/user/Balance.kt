/*
 * Holds an amount read from the JSON key VND, which defaults to 0.0 when absent. It is written to
 * a Parcel as a single double.
 */
package com.garrefen.library.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Balance(

        @SerializedName("VND")
        val vnd: Double = 0.0) : Parcelable {


    /**
     * This property is computed and has no backing field, so it is never parcelled and always
     * returns VND.
     */
    val currency: String
        get() = "VND"

    constructor(parcel: Parcel) : this(
            parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(vnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object, named CREATOR, itself serves as the static Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<Balance> {
        override fun createFromParcel(parcel: Parcel): Balance {
            return Balance(parcel)
        }

        override fun newArray(size: Int): Array<Balance?> {
            return arrayOfNulls(size)
        }
    }
}
