/*
 * Describes a package option by type, code and name, with an optional value, an optional maximum
 * insured item value and an optional image list. writeToParcel and the Parcel constructor share
 * one field order, and each Double is preceded by a 0 or 1 presence flag.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable

data class NWPackageDetail(
    val type: String = "",
    val code: String = "",
    val name: String = "",
    val value: Double? = null,
    val maxInsuranceItemValue: Double? = null,
    val images: List<String>? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<NWPackageDetail> {
        override fun createFromParcel(parcel: Parcel): NWPackageDetail {
            return NWPackageDetail(parcel)
        }

        override fun newArray(size: Int): Array<NWPackageDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(code)
        parcel.writeString(name)
        // The flag keeps null apart from 0.0: for a value of 12.5 it writes 1 then 12.5, and for
        // null it writes only 0.
        if (this.value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.value)
        }
        if (this.maxInsuranceItemValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.maxInsuranceItemValue)
        }
        // Android's writeStringList and createStringArrayList together restore a null list as
        // null.
        parcel.writeStringList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.createStringArrayList()) {}
}
