package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class LocationRequest(
    val data: com.garrefen.library.model.LocationExtra
): Parcelable {
    /**
     * Reads the com.garrefen.library.model LocationExtra, not this package's class of the same
     * name; writer and reader must keep using it.
     */
    constructor(parcel: Parcel) : this(
        com.garrefen.library.model.LocationExtra.CREATOR.createFromParcel(parcel)
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No header of its own is written, so the parcel holds only the wrapped data's fields.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationRequest> {
        override fun createFromParcel(parcel: Parcel): LocationRequest {
            return LocationRequest(parcel)
        }

        override fun newArray(size: Int): Array<LocationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
