/*
 * Gson fills these nullable fields from a JSON envelope of code, status and message. The data
 * object inside it carries an end time, a countdown, a point value and the next milestone with its
 * reward. A key missing from the JSON leaves its field null.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class DriverWeeklyIncentive(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("data")
    var `data`: Data? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Int? = null
) {
    data class Data(
        @SerializedName("end_time")
        var endTime: Long? = null,
        @SerializedName("countdown")
        var countdown: Long? = null,
        @SerializedName("next_milestone")
        var nextMilestone: NextMilestone? = null,
        @SerializedName("point")
        var point: Double? = null
    ) {
        data class NextMilestone(
            @SerializedName("milestone")
            var milestone: Double? = null,
            @SerializedName("reward")
            var reward: Double? = null
        )
    }
}
