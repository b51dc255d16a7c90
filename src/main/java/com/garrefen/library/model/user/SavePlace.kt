/*
 * Models a saved address that Gson fills from JSON and that can be shown as a SearchAddress. It
 * always reports itself as a saved place and never as an extra location. toRouteStop copies its
 * fields into a new RouteStop for routing. Parceling writes strings directly and puts an int flag
 * before location, lastUsed and sort. The Parcel constructor reads the values back in the same
 * order.
 */
package com.garrefen.library.model.user

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.google.gson.annotations.SerializedName

data class SavePlace(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("address")
    val address: String? = "",
    @SerializedName("location")
    val location: SaveLocation? = null,
    @SerializedName("name")
    val addressName: String? = "",
    @SerializedName("address_detail")
    val addressDetail: String? = "",
    @SerializedName("type")
    val type: String? = "favorite_location",
    @SerializedName("contact_name")
    val contactName: String? = "",
    @SerializedName("contact_number")
    val phoneNumber: String? = "",
    @SerializedName("last_used")
    val lastUsed: Double? = null,
    @SerializedName("sort")
    val sort: Int? = 0
) : SearchAddress, Parcelable {

    /**
     * Constant for every instance; no field affects it.
     */
    override val isSavedPlace: Boolean
        get() = true

    override val isExtraLocation: Boolean
        get() = false

    /**
     * Maps contactName to name, phoneNumber to mobile, addressName to the short address,
     * addressDetail to remarks, and code and type to the address fields.
     */
    fun toRouteStop(): RouteStop {
        return RouteStop().apply {
            this.address = this@SavePlace.address
            // Coordinates are stored as [lng, lat]
            this@SavePlace.location?.coordinates?.let {
                // Needs at least two values. For [20.0, 10.0] it builds GeoLocation(10.0, 20.0),
                // taking the second element first. An empty or one-value list leaves the stop
                // without a location.
                if (it.size > 1) {
                    this.setLocation(GeoLocation(it[1], it[0]))
                }
            }
            this.name = this@SavePlace.contactName
            this.mobile = this@SavePlace.phoneNumber
            this.setShortAddress(this@SavePlace.addressName)
            this.addressCode = this@SavePlace.code
            this.addressType = this@SavePlace.type
            this.remarks = this@SavePlace.addressDetail
        }
    }

    /**
     * Both address getters turn null into an empty string for SearchAddress callers.
     */
    override val shortAddress: String
        get() = addressName.orEmpty()
    override val fullAddress: String
        get() = address.orEmpty()

    // Nullable non-string values are preceded by an int flag: 0 means null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SaveLocation.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Strings are written without flags because writeString accepts null. The order here must
     * match the constructor field by field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(address)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegates to SaveLocation's own layout, which adds its own inner flag after this
            // one.
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(addressName)
        parcel.writeString(addressDetail)
        parcel.writeString(type)
        parcel.writeString(contactName)
        parcel.writeString(phoneNumber)
        // lastUsed and sort each get a 0/1 flag so that null survives the round trip.
        if (lastUsed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lastUsed)
        }
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavePlace> {
        override fun createFromParcel(parcel: Parcel): SavePlace {
            return SavePlace(parcel)
        }

        override fun newArray(size: Int): Array<SavePlace?> {
            return arrayOfNulls(size)
        }
    }
}
