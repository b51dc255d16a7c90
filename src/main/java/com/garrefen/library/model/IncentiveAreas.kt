/*
 * Holds a list of DemandSurge entries together with an interval and an id. It hands the entries
 * out one at a time in rotation and prunes entries whose timeTo has passed. It parcels the list
 * behind a presence flag and a size prefix. timeTo is compared against the current time in whole
 * seconds.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class IncentiveAreas constructor(var surges: List<DemandSurge>?, val interval: Int = 0, val id: Int) : Parcelable {
    var current = 0
    /**
     * Returns surges in round-robin order: with three surges, successive calls yield index 0, 1, 2
     * and then wrap back to 0. current keeps that position across calls but is not written to the
     * parcel, so a copy made from a parcel restarts at 0.
     */
    fun popMessage(): DemandSurge? {
        val surges = this.surges
        // an empty list has no message to hand out
        if (surges != null && surges.isNotEmpty()) {
            // Also resets the index when the list has shrunk since the last call, for example
            // after getValidSurges.
            if (current >= surges.size)
                current = 0
            val msg = surges[current]
            current++
            return msg
        }
        return null
    }

    fun getNextRefreshTime(): Long {
        // Yields the earliest timeTo that is still in the future, or Long.MAX_VALUE when the list
        // is null, empty or fully expired.
        var t = Long.MAX_VALUE
        surges?.let { surge->
            for (item in surge)
                if (item.timeTo > System.currentTimeMillis() / 1000)
                    if (t > item.timeTo)
                        t = item.timeTo.toLong()
        }
        return t
    }

    // Drops expired surges and keeps only the still valid ones.
    fun getValidSurges(): List<DemandSurge> {
        val surges_ = mutableListOf<DemandSurge>()
        surges?.let { surge->
            for (item in surge)
                if (item.timeTo > System.currentTimeMillis() / 1000)
                    surges_.add(item)
        }
        // Replaces the stored list, so later popMessage, getNextRefreshTime and parcel calls see
        // only the pruned entries.
        surges = surges_
        return surges_
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val surges = this.surges
        // A leading 0 marks a null list and a 1 marks a present one. createFromParcel reads this
        // flag first, then the size, then each surge in order, then interval and id.
        if (surges == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(surges.size)
            for (demandSurge in surges) demandSurge.writeToParcel(parcel, flags)
        }
        parcel.writeInt(interval)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncentiveAreas> {
        override fun createFromParcel(parcel: Parcel): IncentiveAreas {
            val list: ArrayList<DemandSurge>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size)
                    list.add(DemandSurge.CREATOR.createFromParcel(parcel))
            }
            val interval = parcel.readInt()
            val id = parcel.readInt()
            return IncentiveAreas(list, interval, id)
        }

        override fun newArray(size: Int): Array<IncentiveAreas?> {
            return arrayOfNulls(size)
        }
    }
}
