/*
 * Holds a title with four precomputed money totals (order earning, reward earning, fine and
 * revenue), each defaulting to empty or zero, and parcels them in declaration order.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class DriverStatisticDetail(
    val title: String = "",
    val totalOrderEarning: Double = 0.0,
    val totalRewardEarning: Double = 0.0,
    val totalFine: Double = 0.0,
    val totalRevenue: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(totalOrderEarning)
        parcel.writeDouble(totalRewardEarning)
        parcel.writeDouble(totalFine)
        parcel.writeDouble(totalRevenue)
    }

    companion object CREATOR : Parcelable.Creator<DriverStatisticDetail> {
        override fun createFromParcel(parcel: Parcel): DriverStatisticDetail {
            // The title is asserted non-null; writeToParcel always writes the non-null title, so a
            // parcel written by this class supplies it.
            val title = parcel.readString()!!
            // The four doubles follow in the same order writeToParcel wrote them.
            val totalOrderEarning= parcel.readDouble()
            val totalRewardEarning= parcel.readDouble()
            val totalFine= parcel.readDouble()
            val totalRevenue = parcel.readDouble()
            return DriverStatisticDetail(title, totalOrderEarning, totalRewardEarning, totalFine, totalRevenue)
        }

        override fun newArray(size: Int): Array<DriverStatisticDetail?> {
            return arrayOfNulls(size)
        }
    }
}
