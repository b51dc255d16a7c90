/*
 * Holds a label with Vietnamese and English texts plus a type tag, and lets Android pass it
 * between components by writing the three strings to a Parcel and reading them back in the same
 * order.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionLabel(val vi:String = "", val en:String = "", val type:String = ""):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionLabel> = object : Parcelable.Creator<SubscriptionLabel> {
            override fun createFromParcel(source: Parcel): SubscriptionLabel {
                // Strings are read in the order writeToParcel wrote them, so reordering either
                // side swaps the fields.
                return SubscriptionLabel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SubscriptionLabel?> = arrayOfNulls(size)
        }
        const val EXPIRES_SOON = "EXPIRES_SOON"
        const val ACTIVE = "ACTIVE"
        const val USED = "USED"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vi)
        dest.writeString(en)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
