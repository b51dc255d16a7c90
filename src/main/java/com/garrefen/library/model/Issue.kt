/*
 * Bundles an issue report: a name and position, the route stop, driver and order details, the
 * current location, a url, a city id and an int array. Its only constructor reads from a Parcel,
 * so outside code obtains instances through CREATOR. Nested RouteStop and GeoLocation values are
 * written as Parcelables and read back with their own class loaders.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

class Issue : Parcelable {
    /**
     * Starts with four flags, but the parcel constructor overwrites it with whatever array was
     * written, which may be null.
     */
    private var requireLocation: IntArray? = intArrayOf(1, 1, 0, 0)
    var name: String? = null
    var position: Int = 0
    var routeStop: RouteStop? = null
    var driverName: String? = null
    var driverPhone : String? = null
    var orderId: String? = null
    var currentLocation: GeoLocation? = null
        /**
         * currentLocation can be assigned only inside this class, which here means only from a
         * parcel.
         */
        private set
    var url: String? = null
    var cityId : String? = null

    protected constructor(`in`: Parcel) {
        requireLocation = `in`.createIntArray()
        name = `in`.readString()
        position = `in`.readInt()
        routeStop = `in`.readParcelable(RouteStop::class.java.classLoader)
        driverName = `in`.readString()
        driverPhone = `in`.readString()
        orderId = `in`.readString()
        currentLocation = `in`.readParcelable(GeoLocation::class.java.classLoader)
        url = `in`.readString()
        cityId = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order must mirror the parcel constructor one for one, or every later read shifts
     * onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(requireLocation)
        dest.writeString(name)
        dest.writeInt(position)
        dest.writeParcelable(routeStop, flags)
        dest.writeString(driverName)
        dest.writeString(driverPhone)
        dest.writeString(orderId)
        dest.writeParcelable(currentLocation, flags)
        dest.writeString(url)
        dest.writeString(cityId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Issue> = object : Parcelable.Creator<Issue> {
            override fun createFromParcel(source: Parcel): Issue {
                return Issue(source)
            }

            override fun newArray(size: Int): Array<Issue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
