/*
 * Holds a time window given as start and end minute counts, plus an estimated price, time and date
 * string, read from JSON by Gson field names and passed between components as a Parcelable.
 * parseTimeFrame turns the minutes into a display string stored in timeFrame, prefixed with a day
 * name when isBestHour is set, and toTimeFrame hands the raw bounds to the library TimeFrame.
 */
package com.garrefen.usercore.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.util.DateFormatUtils
import com.garrefen.library.model.TimeFrame
import com.google.gson.annotations.SerializedName

data class SameDayTimeFrame(
    @SerializedName("start_time") val startTime: Int? = null,
    @SerializedName(value = "end_time") val endTime: Int? = null,
    @SerializedName("est_price") val estPrice: Double? = null,
    @SerializedName("est_time") val estTime: Long? = null,
    @SerializedName("est_date_time") val estDateTime: String? = null,
    var isBestHour: Boolean = false
) : Parcelable {
    // Parsed data
    var timeFrame: String? = null

    /**
     * Also true when both bounds are null.
     */
    fun isNow() = startTime == endTime

    /**
     * Minutes become hours and minutes, e.g. startTime 540 and endTime 630 give "09:00 - 10:30"; a
     * null bound counts as 0, and when isNow holds timeFrame is left unchanged.
     */
    fun parseTimeFrame(context: Context) {
        if (isNow()) return
        val time = String.format(
            "%02d:%02d - %02d:%02d",
            (startTime ?: 0) / 60, (startTime ?: 0) % 60, (endTime ?: 0) / 60, (endTime ?: 0) % 60
        )
        timeFrame = if (isBestHour) DateFormatUtils.parseDayName(context, estDateTime,
                "yyyy-MM-dd'T'HH:mm:ssZ", false) + ", " + time
        else time
    }

    fun toTimeFrame() = TimeFrame(startTime, endTime)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Each nullable number is written as a 0/1 presence flag followed by its value;
            // createFromParcel reads in this exact order, so both sides must change together.
            if (startTime == null) writeInt(0) else { writeInt(1); writeInt(startTime) }
            if (endTime == null) writeInt(0) else { writeInt(1); writeInt(endTime) }
            if (estPrice == null) writeInt(0) else { writeInt(1); writeDouble(estPrice) }
            if (estTime == null) writeInt(0) else { writeInt(1); writeLong(estTime) }
            writeString(estDateTime)
            writeInt(if (isBestHour) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SameDayTimeFrame> {
        override fun createFromParcel(parcel: Parcel): SameDayTimeFrame {
            return SameDayTimeFrame(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SameDayTimeFrame>(size)
    }
}
