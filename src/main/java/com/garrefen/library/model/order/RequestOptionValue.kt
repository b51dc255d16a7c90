/*
 * Describes one selectable request option with its price and the path indexes chosen for it; Gson
 * maps the display names from Vietnamese-locale keys. It is parcelled in a fixed field order:
 * price is guarded by a 1/0 marker, and the index set is written as a count followed by its
 * elements.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestOptionValue(
    val code: String? = null,
    val default: Boolean = false,
    val disableRules: List<String>? = null,
    @SerializedName("name_vi_vn") val name: String? = null,
    @SerializedName("short_name_vi_vn") val shortName: String? = null,
    val price: Double? = null,
    val selectedPathIndexes: Set<Int> = setOf(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel exactly; default is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(if (default) 1 else 0)
        // A null list is preserved, because createStringArrayList gives null back for it.
        parcel.writeStringList(disableRules)
        parcel.writeString(name)
        parcel.writeString(shortName)
        price?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }

        // The set is written as its size and then each element in iteration order. For example,
        // {2, 5} is written as 2, 2, 5.
        parcel.writeInt(selectedPathIndexes.size)
        selectedPathIndexes.forEach { parcel.writeInt(it) }
    }

    companion object CREATOR : Parcelable.Creator<RequestOptionValue> {
        override fun createFromParcel(parcel: Parcel): RequestOptionValue {
            return RequestOptionValue(
                code = parcel.readString(),
                default = parcel.readInt() != 0,
                disableRules = parcel.createStringArrayList(),
                name = parcel.readString(),
                shortName = parcel.readString(),
                price = if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                selectedPathIndexes = List(parcel.readInt()) { parcel.readInt() }.toSet()
            )
        }

        override fun newArray(size: Int): Array<RequestOptionValue?> {
            return arrayOfNulls(size)
        }
    }
}
