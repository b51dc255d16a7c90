/*
 * Carries a points value and an optional next reward, mapped from JSON by Gson and passed between
 * Android components as a Parcelable with hand-written, flag-prefixed fields.
 */
package com.garrefen.library.model.supplier

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DriverPointData(
    val points: Double?,
    @SerializedName("next_reward")
    val nextReward: NextReward? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is preceded by an int flag, 1 when present and 0 when null, so a null points with
     * a present reward writes 0, then 1, then the reward's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        points?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        nextReward?.let {
            parcel.writeInt(1)
            nextReward.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<DriverPointData> {
        override fun createFromParcel(parcel: Parcel): DriverPointData {
            return DriverPointData(
            if(parcel.readInt() == 0) null else parcel.readDouble(),
            if(parcel.readInt() == 0) null else parcelableCreator<NextReward>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DriverPointData?> {
            return arrayOfNulls(size)
        }
    }
}
