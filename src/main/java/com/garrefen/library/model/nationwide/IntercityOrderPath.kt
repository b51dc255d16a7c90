/*
 * Describes one stop of an order: coordinates, address, contact, region ids, cod, note, item
 * details and inspection policies. It serializes these to a Parcel, and the parcel constructor
 * must mirror writeToParcel's order field for field. Each nullable number is preceded by an int
 * flag, 0 for absent and 1 for present. Nullable strings and the string list rely on the Parcel's
 * own null handling instead.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable

data class IntercityOrderPath(
    val lat: Double? = null,
    val lng: Double? = null,
    val address: String,
    val name: String? = null,
    val mobile: String? = null,
    val provinceId: String,
    val districtId: String,
    val wardId: String,
    val cod: Int? = null,
    val note: String? = null,
    var itemOrderId: String? = null,
    var itemName: String? = null,
    var itemValue: Int? = null,
    var itemDescription: String? = null,
    val inspectionPolicies: List<String>? = null,
) : Parcelable {
    /**
     * The address and the three region ids are asserted non-null on read, so a parcel with null in
     * those slots throws. For example, lat 10.5 with lng null is written as 1, 10.5, 0 and reads
     * back the same way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        parcel.writeString(address)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(provinceId)
        parcel.writeString(districtId)
        parcel.writeString(wardId)
        if (cod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cod)
        }
        parcel.writeString(note)
        parcel.writeString(itemOrderId)
        parcel.writeString(itemName)
        if (itemValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // itemValue is a var, so the null check does not smart-cast it, and the explicit
            // assertion is needed.
            parcel.writeInt(itemValue!!)
        }
        parcel.writeString(itemDescription)
        // This pairs with createStringArrayList on the read side, which gives back null when null
        // was written.
        parcel.writeStringList(inspectionPolicies)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntercityOrderPath> {
        override fun createFromParcel(parcel: Parcel): IntercityOrderPath {
            return IntercityOrderPath(parcel)
        }

        override fun newArray(size: Int): Array<IntercityOrderPath?> {
            return arrayOfNulls(size)
        }
    }
}
