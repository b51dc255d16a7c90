/*
 * Holds a weekly_point value from JSON, defaulting to 0.0 though still nullable.
 */
package com.garrefen.library.model.supplier

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeeklyIncentive(
    @SerializedName("weekly_point")
    var weeklyPoint: Double? = 0.0
):Parcelable
