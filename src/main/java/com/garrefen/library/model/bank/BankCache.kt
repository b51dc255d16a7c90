/*
 * Bundles a list of banks with a list of Metadata entries for parcelling. Each list is written as
 * its size followed by its elements, banks first, and the parcel constructor reads them back in
 * that same order.
 */
package com.garrefen.library.model.bank

import android.os.Parcel
import android.os.Parcelable

data class BankCache(
    val banks: List<Bank>,
    val metadata: List<Metadata>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BankCache> {
        override fun createFromParcel(parcel: Parcel): BankCache {
            return BankCache(parcel)
        }

        override fun newArray(size: Int): Array<BankCache?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        ArrayList<Bank>().apply {
            // No presence flag is used because both lists are non-null. A count of 0 restores an
            // empty list.
            val bankSize = parcel.readInt()
            repeat(bankSize) {
                add(Bank.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<Metadata>().apply {
            val metadataSize = parcel.readInt()
            repeat(metadataSize) {
                add(Metadata.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Elements are written inline with no type header, so the reader must know each element
        // class. Swapping these two blocks would misread the parcel.
        parcel.writeInt(banks.size)
        banks.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(metadata.size)
        metadata.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
