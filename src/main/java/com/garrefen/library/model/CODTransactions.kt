/*
 * Carries a COD total and an optional list of Transaction records, and turns both into a Parcel
 * and back. writeToParcel and createFromParcel must keep the same order: the total, a presence
 * flag, the count, then each record.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CODTransactions(@SerializedName("total_cod") val totalCOD: Double,
                           val list: ArrayList<Transaction>?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(totalCOD)
        // A null list writes flag 0 and is read back as null. An empty list writes flag 1 and size
        // 0, so it comes back as an empty list rather than null.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size)
            list.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CODTransactions> {
        override fun createFromParcel(parcel: Parcel): CODTransactions {
            val totalCOD = parcel.readDouble()
            var list: ArrayList<Transaction>? = null
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                list = ArrayList(count)
                for (i in 0 until count)
                    list.add(Transaction.CREATOR.createFromParcel(parcel))
            }
            return CODTransactions(totalCOD, list)
        }

        override fun newArray(size: Int): Array<CODTransactions?> {
            return arrayOfNulls(size)
        }
    }
}
