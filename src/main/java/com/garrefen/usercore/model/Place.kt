/*
 * Carries a coordinate pair, an address and an optional PlaceLocation between Android components
 * as a Parcelable. The parcel constructor reads lat, lng, address and then location, the same
 * order writeToParcel writes them. CREATOR builds instances through that constructor.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable

import location.PlaceLocation

class Place : Parcelable {
    var lat = 0.0
    var lng = 0.0
    var address: String? = null

    var location: PlaceLocation<*>? = null

    protected constructor(`in`: Parcel) {
        lat = `in`.readDouble()
        lng = `in`.readDouble()
        address = `in`.readString()
        // The value read is cast to PlaceLocation, so a parcel holding a different Parcelable type
        // makes the cast throw.
        location = `in`.readParcelable<Parcelable>(PlaceLocation::class.java.classLoader) as PlaceLocation<*>?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(address)
        // At runtime location must be Parcelable or the cast throws; a null location is written as
        // null.
        dest.writeParcelable(location as Parcelable?, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = object : Parcelable.Creator<Place> {
            override fun createFromParcel(source: Parcel): Place {
                return Place(source)
            }

            override fun newArray(size: Int): Array<Place?> {
                return arrayOfNulls(size)
            }
        }
    }
}
