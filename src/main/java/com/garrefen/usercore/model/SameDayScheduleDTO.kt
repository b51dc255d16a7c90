/*
 * Holds one same-day schedule column whose header is either "best_hour" or a yyyy-MM-dd date;
 * parseHeader derives display fields.
 */
package com.garrefen.usercore.model

import android.content.Context
import app.util.DateFormatUtils

data class SameDayScheduleDTO(
    var header: String? = null,
    var timeFrames: List<SameDayTimeFrame>? = null,
    var isSelected: Boolean = false,
    var dayInWeek: String? = null,
    var day: String? = null
) {
    /**
     * Runs only at construction, so later changes to header or timeFrames leave the frames'
     * isBestHour flags stale.
     */
    init {
        timeFrames?.forEach {
            it.isBestHour = isBestHour()
        }
    }

    fun isBestHour(): Boolean {
        return header == "best_hour"
    }

    fun parseHeader(context: Context) {
        val header = this.header
        // A null or empty header leaves dayInWeek and day unchanged.
        if (!header.isNullOrEmpty()) {
            if (isBestHour()) {
                dayInWeek = null
                day = null
            } else {
                dayInWeek = DateFormatUtils.parseDayName(context, header, "yyyy-MM-dd", false)
                day = DateFormatUtils.convertDateFormat(context, header, "yyyy-MM-dd", "dd")
            }
        }
    }
}
