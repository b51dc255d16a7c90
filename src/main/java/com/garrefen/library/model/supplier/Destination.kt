package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The destination of a nearby-destination assignment, carried with the driver's matching settings.
 */
class Destination(
    @SerializedName("_id") var id: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Destination> = object : Parcelable.Creator<Destination> {
            override fun createFromParcel(parcel: Parcel) = Destination(parcel.readString())
            override fun newArray(size: Int): Array<Destination?> = arrayOfNulls(size)
        }
    }
}
