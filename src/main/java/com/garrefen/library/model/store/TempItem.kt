/*
 * Holds a status, two totals and a list of store items. It flattens them into a parcel as the
 * three scalars, then an item count, then each item's own parcel fields, and Creator reads them
 * back in the same order.
 */
package com.garrefen.library.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TempItem(
    @SerializedName("status")
    var status: Int,
    @SerializedName("total_price")
    var totalPrice: Double,
    @SerializedName("item_fee")
    var itemFee: Double,
    @SerializedName("items")
    val items: List<StoreItem>
) : Parcelable {
    override fun describeContents() = 0

    /**
     * True only when status equals USER_CONFIRMED_STATUS.
     */
    fun isUserConfirmed() = (status == USER_CONFIRMED_STATUS)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeDouble(totalPrice)
        dest.writeDouble(itemFee)

        // The count goes first so the reader knows how many StoreItem records follow; items are
        // written inline with no markers, so StoreItem's parcel layout must stay in sync.
        items.apply {
            dest.writeInt(size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TempItem> = Creator()

        const val USER_CONFIRMED_STATUS = 2
    }

    class Creator : Parcelable.Creator<TempItem> {
        override fun createFromParcel(source: Parcel): TempItem {
            val status = source.readInt()
            val totalPrice = source.readDouble()
            val itemFee = source.readDouble()
            // Each of the counted items is decoded in place by StoreItem.CREATOR.
            val size = source.readInt()
            val items = ArrayList<StoreItem>(size)
            for (i in 0 until size) {
                items.add(StoreItem.CREATOR.createFromParcel(source))
            }
            return TempItem(status, totalPrice, itemFee, items)
        }

        override fun newArray(size: Int): Array<TempItem?> = arrayOfNulls(size)
    }
}
