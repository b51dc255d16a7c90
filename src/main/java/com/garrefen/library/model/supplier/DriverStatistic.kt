/*
 * Holds a driver's acceptance rate, cancellation rate, rating and a list of daily stats, and sums
 * per-day figures into totals. Each total walks dailyStats once, adding each day's field after
 * passing it through orZero. Parcelling writes the three rates, then the list size, then each
 * DailyStat, and the creator reads them back in that order.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import app.extensions.orZero

import com.google.gson.annotations.SerializedName

data class DriverStatistic(
    @SerializedName("acceptance_rate")
    val acceptanceRate: Double,
    @SerializedName("cancellation_rate")
    val cancellationRate: Double,
    val rating: Double,
    @SerializedName("daily_stats")
    val dailyStats: List<DailyStat>
) : Parcelable {

    /**
     * Example: days with fines 5.0 and 2.5 give 7.5; an empty list gives 0.0.
     */
    fun getTotalFine(): Double {
        var totalFine = 0.0
        dailyStats.forEach { dailyStat ->
            totalFine += dailyStat.fine.orZero()
        }
        return totalFine
    }

    /**
     * Integer sum of each day's onlineTime; it starts at 0, so an empty list returns 0.
     */
    fun getTotalOnlineTime(): Int {
        var totalOnlineTime = 0
        dailyStats.forEach { dailyStat ->
            totalOnlineTime += dailyStat.onlineTime.orZero()
        }
        return totalOnlineTime
    }

    fun getTotalRevenue(): Double {
        var revenue = 0.0
        dailyStats.forEach {
            revenue += it.revenue.orZero()
        }
        return revenue
    }

    fun getTotalOrder(): Int {
        var totalOrder = 0
        dailyStats.forEach {
            totalOrder += it.orders.orZero()
        }
        return totalOrder
    }

    /**
     * Sums orderEarning, not revenue; getTotalRevenue is the separate revenue sum.
     */
    fun getTotalEarning(): Double {
        var totalOrderEarning = 0.0
        dailyStats.forEach { dailyStat ->
            totalOrderEarning += dailyStat.orderEarning.orZero()
        }
        return totalOrderEarning
    }

    fun getTotalRewardEarning(): Double {
        var totalRewardEarning = 0.0
        dailyStats.forEach { dailyStat ->
            totalRewardEarning += dailyStat.rewardEarning.orZero()
        }
        return totalRewardEarning
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(acceptanceRate)
        parcel.writeDouble(cancellationRate)
        parcel.writeDouble(rating)
        // The size is written first so the creator knows how many DailyStat records follow.
        parcel.writeInt(dailyStats.size)
        dailyStats.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DriverStatistic> {
        override fun createFromParcel(parcel: Parcel): DriverStatistic {
            val acceptanceRate = parcel.readDouble()
            val cancellationRate= parcel.readDouble()
            val rating= parcel.readDouble()
            var listPetExpense = arrayListOf<DailyStat>()
            val size = parcel.readInt()
            // Reads exactly size records; each DailyStat creator consumes its own fields from the
            // shared parcel position.
            repeat(size) {
                listPetExpense.add(DailyStat.CREATOR.createFromParcel(parcel))
            }
            return DriverStatistic(acceptanceRate, cancellationRate, rating, listPetExpense)
        }

        override fun newArray(size: Int): Array<DriverStatistic?> {
            return arrayOfNulls(size)
        }
    }
}
