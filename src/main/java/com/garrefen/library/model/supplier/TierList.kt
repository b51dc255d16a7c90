/*
 * Wraps an ordered list of Tier objects so the whole set travels in one Parcel: the count is
 * written first, then each tier back to back.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class TierList(
    val tiers: List<Tier>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TierList> = object : Parcelable.Creator<TierList> {
            override fun createFromParcel(parcel: Parcel): TierList {
                return TierList(
                    mutableListOf<Tier>().apply {
                        // Reads the count written by writeToParcel, then that many Tier records. A
                        // count of 3 consumes three consecutive tiers, and a count of 0 yields an
                        // empty list.
                        repeat(parcel.readInt()) {
                            this.add(Tier.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TierList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.tiers.size)
        this.tiers.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
