/*
 * Models a saved address that Gson can fill from JSON and Android can parcel. It also serves as a
 * search result and can be turned into a route stop. The SearchAddress properties map to the saved
 * name and address, and always mark the place as saved. toRouteStop copies fields onto a new
 * RouteStop and swaps the coordinate order. writeToParcel and CREATOR must handle the same fields
 * in the same order, with an int flag before each nullable non-string value.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only to arguments left out in Kotlin calls. Parcel reading passes every argument,
 * so a string written as null comes back null, not as the default.
 */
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
) : Parcelable, SearchAddress {

    override val shortAddress: String? get() = addressName

    override val fullAddress: String? get() = address

    override val isSavedPlace: Boolean get() = true

    override val isExtraLocation: Boolean get() = false

    fun toRouteStop(): RouteStop {
        return RouteStop().apply {
            address = this@SavePlace.address
            // Coordinates are stored as [longitude, latitude]
            this@SavePlace.location?.coordinates?.let {
                // A one-element coordinate list leaves the stop's location unset instead of
                // reading past the end. For [106.7, 10.8] the call is GeoLocation(10.8, 106.7).
                if (it.size > 1) {
                    setLocation(GeoLocation(it[1], it[0]))
                }
            }
            name = this@SavePlace.contactName
            mobile = this@SavePlace.phoneNumber
            setShortAddress(this@SavePlace.addressName)
            addressCode = this@SavePlace.code
            addressType = this@SavePlace.type
            // The source tag is built from the code, so code "A1" gives "fav_A1".
            addressSource = "fav_${this@SavePlace.code}"
            remarks = this@SavePlace.addressDetail
            gAType = "saved"
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SavePlace> = object : Parcelable.Creator<SavePlace> {
            override fun createFromParcel(source: Parcel): SavePlace {
                // Reads in writeToParcel's order: code, address, location flag and location, name,
                // detail, type, contact, phone, then a flag and value for lastUsed and for sort. A
                // 0 flag yields null and no value is read.
                return SavePlace(source.readString(), source.readString(), if (source.readInt() == 0) null
                else SaveLocation.CREATOR.createFromParcel(source), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<SavePlace?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeString(address)
            // The 1/0 marker tells createFromParcel whether SaveLocation data follows, since a
            // null object cannot be written in place.
            if (location != null) {
                this.writeInt(1)
                location.writeToParcel(this, flags)
            } else this.writeInt(0)
            writeString(addressName)
            writeString(addressDetail)
            writeString(type)
            writeString(contactName)
            writeString(phoneNumber)
            if (lastUsed != null) {
                this.writeInt(1)
                this.writeDouble(lastUsed)
            } else this.writeInt(0)
            if (sort != null) {
                this.writeInt(1)
                this.writeInt(sort)
            } else this.writeInt(0)
        }
    }

    /**
     * Compares all ten constructor fields, so two places are equal only when every one matches,
     * lastUsed and sort included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavePlace) return false
        if (code != other.code) return false
        if (address != other.address) return false
        if (location != other.location) return false
        if (addressName != other.addressName) return false
        if (addressDetail != other.addressDetail) return false
        if (type != other.type) return false
        if (contactName != other.contactName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (lastUsed != other.lastUsed) return false
        if (sort != other.sort) return false
        return true
    }

    /**
     * Folds each field's hash in with a factor of 31, counting null as 0. A place with every field
     * null hashes to 0, and equal places always hash the same.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (addressName?.hashCode() ?: 0)
        result = 31 * result + (addressDetail?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (contactName?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (lastUsed?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        return result
    }
}
