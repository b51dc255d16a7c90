/*
 * Wraps one insurance flag that goes through a Parcel as an int, since only an int is written and
 * read.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class SupplierConfig(val insurance: Boolean = false) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0.
        parcel.writeInt(if (insurance) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SupplierConfig> {
        override fun createFromParcel(parcel: Parcel): SupplierConfig {
            // Any nonzero int becomes true, so a written 1 reads back as true and 0 as false.
            return SupplierConfig(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SupplierConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR holds one shared Creator instance that Android uses for every SupplierConfig.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SupplierConfig> = Creator()
    }
}
