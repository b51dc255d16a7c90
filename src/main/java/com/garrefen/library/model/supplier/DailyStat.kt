/*
 * Holds nullable counts and money amounts, with several mapped from snake_case JSON keys by Gson's
 * @SerializedName. It exposes orZero-based totals and parcels every field as a presence flag
 * followed by its value. writeToParcel and Creator.createFromParcel must walk the same seven
 * fields in the same order, because the reader consumes each flag Int before deciding whether a
 * value follows.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.extensions.orZero

data class DailyStat(
	@SerializedName("online_time")
	val onlineTime: Int?,
	val orders: Int?,
	val revenue: Double?,
	@SerializedName("order_earnings")
	private val orderEarnings: Double?,
	@SerializedName("tips_earnings")
	private val tipsEarnings: Double?,
	@SerializedName("reward_earnings")
	private val rewardEarnings: Double?,
	private val fines: Double?
) : Parcelable {

	val fine: Double
		get() = fines.orZero()

	/**
	 * Tips are added to order earnings, and both pass through orZero first, so neither nullable
	 * field reaches the addition directly.
	 */
	val orderEarning: Double
		get() = orderEarnings.orZero() + tipsEarnings.orZero()

	val rewardEarning: Double
		get() = rewardEarnings.orZero()

	fun getRevenue(): Double = revenue.orZero()

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each field is written as a flag Int, 0 for null and 1 for present, followed by the value
		// only when it is present. For example, orders = 5 writes 1 then 5, while null writes just
		// 0.
		if (onlineTime == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(onlineTime)
		}
		if (orders == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(orders)
		}
		if (revenue == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(revenue)
		}
		if (orderEarnings == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(orderEarnings)
		}
		if (tipsEarnings == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(tipsEarnings)
		}
		if (rewardEarnings == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(rewardEarnings)
		}
		if (fines == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(fines)
		}
	}

	class Creator : Parcelable.Creator<DailyStat> {
		override fun createFromParcel(parcel: Parcel): DailyStat {
			// Kotlin evaluates arguments left to right, so each flag is read just before its
			// value. Reordering the constructor parameters would misalign the stream.
			val dailyStat = DailyStat(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble()
			)
			return dailyStat
		}

		override fun newArray(size: Int): Array<DailyStat?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DailyStat> = Creator()
	}
}
