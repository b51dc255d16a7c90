/*
 * Holds a list of opening TimeFrames for each weekday, filled by Gson from JSON keys "0" to "6",
 * with "0" on monday and "6" on sunday. It can tell whether the device clock's present time falls
 * inside any of today's frames. Lookups turn a Calendar.DAY_OF_WEEK value into the matching list,
 * and the no-argument variants read the clock through Calendar.getInstance(). The object also
 * crosses Android Parcels, so writeToParcel and createFromParcel must keep the same day order,
 * monday first and sunday last, and the same layout per list. If they drift, every later read
 * falls out of step.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class ServiceHour(
    @SerializedName("0")
    var monday: List<TimeFrame>? = null,
    @SerializedName("1")
    var stueday: List<TimeFrame>? = null,
    @SerializedName("2")
    var wednesday: List<TimeFrame>? = null,
    @SerializedName("3")
    var thurday: List<TimeFrame>? = null,
    @SerializedName("4")
    var friday: List<TimeFrame>? = null,
    @SerializedName("5")
    var saturday: List<TimeFrame>? = null,
    @SerializedName("6")
    var sunday: List<TimeFrame>? = null
) : Parcelable {

    /**
     * Kotlin evaluates constructor arguments left to right, so the lists come back in the same
     * order writeToParcel wrote them. A flag of 0 gives null, which keeps a null list apart from
     * an empty one.
     */
    companion object CREATOR : Parcelable.Creator<ServiceHour> {
        override fun createFromParcel(parcel: Parcel): ServiceHour {
            // Each list: presence flag, then size, then the frames one after another
            return ServiceHour(
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { TimeFrame.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { TimeFrame.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { TimeFrame.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { TimeFrame.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { TimeFrame.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { TimeFrame.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { TimeFrame.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ServiceHour?> {
            return arrayOfNulls(size)
        }
    }


    fun getCurrentTimeFrames(): List<TimeFrame>? {
        // The weekday comes from the device's default time zone.
        val currentDayOfTheWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        return getCurrentTimeFrames(currentDayOfTheWeek)
    }

    fun getNextTimeFrames(): List<TimeFrame>? {
        val nextDay = Calendar.getInstance()
        // Adding a DAY_OF_YEAR rolls over month and year ends, so 31 December gives 1 January. The
        // weekday moves on by one, and Saturday gives Sunday.
        nextDay.add(Calendar.DAY_OF_YEAR, 1)
        val nextDayOfTheWeek = nextDay.get(Calendar.DAY_OF_WEEK)
        return getCurrentTimeFrames(nextDayOfTheWeek)
    }

    /**
     * Calendar numbers its days from SUNDAY = 1 to SATURDAY = 7, unlike the JSON keys where "0" is
     * monday, so the days are mapped one by one. Any value outside 1 to 7 falls back to sunday.
     */
    fun getCurrentTimeFrames(dayOfTheWeek: Int): List<TimeFrame>? {
        return when (dayOfTheWeek) {
            Calendar.MONDAY -> monday
            Calendar.TUESDAY -> stueday
            Calendar.WEDNESDAY -> wednesday
            Calendar.THURSDAY -> thurday
            Calendar.FRIDAY -> friday
            Calendar.SATURDAY -> saturday
            Calendar.SUNDAY -> sunday
            else -> sunday
        }
    }


    fun inOpeningTime(): Boolean {
        val currentTimeFrames = getCurrentTimeFrames()
        val now = Calendar.getInstance()
        // Minutes since midnight, so 14:30 gives 30 + 14 * 60 = 870.
        val timeNow: Int = now.get(Calendar.MINUTE) + now.get(Calendar.HOUR_OF_DAY) * 60
        currentTimeFrames?.forEach {
            val (fromMinute, toMinute) = it
            // Both ends of the range count, so a 540..1020 frame matches at 09:00 and at 17:00. A
            // frame with either bound null is skipped, and a frame whose start is after its end
            // makes an empty range that matches no time.
            if (fromMinute != null && toMinute != null && timeNow in fromMinute..toMinute)
                return true
        }
        // Also the result when today's list is null or empty.
        return false
    }

    /**
     * True only when all seven lists are null or empty.
     */
    fun isEmpty(): Boolean {
        return (monday.isNullOrEmpty() && stueday.isNullOrEmpty() && saturday.isNullOrEmpty()
                && wednesday.isNullOrEmpty() && thurday.isNullOrEmpty()
                && friday.isNullOrEmpty() && sunday.isNullOrEmpty())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy is needed because a mutable property can't be smart-cast to non-null.
        val monday = this.monday
        if (monday == null) {
            parcel.writeInt(0)
        } else {
            // Layout per day: the flag 1, then the size, then each frame's own parcel data.
            // createFromParcel reads this back in the same order.
            parcel.writeInt(1)
            parcel.writeInt(monday.size)
            for (frame in monday) frame.writeToParcel(parcel, flags)
        }
        val stueday = this.stueday
        if (stueday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stueday.size)
            for (frame in stueday) frame.writeToParcel(parcel, flags)
        }
        val wednesday = this.wednesday
        if (wednesday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wednesday.size)
            for (frame in wednesday) frame.writeToParcel(parcel, flags)
        }
        val thurday = this.thurday
        if (thurday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thurday.size)
            for (frame in thurday) frame.writeToParcel(parcel, flags)
        }
        val friday = this.friday
        if (friday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(friday.size)
            for (frame in friday) frame.writeToParcel(parcel, flags)
        }
        val saturday = this.saturday
        if (saturday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(saturday.size)
            for (frame in saturday) frame.writeToParcel(parcel, flags)
        }
        val sunday = this.sunday
        if (sunday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sunday.size)
            for (frame in sunday) frame.writeToParcel(parcel, flags)
        }
    }
}
