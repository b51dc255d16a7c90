/*
 * Holds a Gson-mapped incentive record: an end time, a point value and the next milestone with its
 * reward.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class DriverIncentive(
    @SerializedName("end_time")
    var endTime: Long? = null,
    @SerializedName("next_milestone")
    var nextMilestone: NextMilestone? = null,
    @SerializedName("point")
    var point: Double? = null
) {
    /**
     * Nested under next_milestone; each value defaults to null.
     */
    data class NextMilestone(
        @SerializedName("milestone")
        var milestone: Double? = null,
        @SerializedName("reward")
        var reward: Double? = null
    )
}
