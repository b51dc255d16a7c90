package com.garrefen.library.model.osrm

import com.garrefen.library.model.GeoLocation
import com.google.gson.annotations.SerializedName

/**
 * A route the driver's trace matched, with how sure the match is, and the steps the map animates
 * the driver along; lastLocation and driverSubStatus are the position and status it was made for.
 */
class Matching {
    @SerializedName("confidence")
    var confidence: Double = 0.0

    @SerializedName("legs")
    var legs: List<Leg>? = null

    var stepManeuvers: MutableList<StepManeuver>? = ArrayList()

    var lastLocation: GeoLocation? = null

    var driverSubStatus: String? = null

    /**
     * Turns the legs' steps into the maneuvers to animate (each step's duration becomes its move
     * time), ending at the last snapped trace point when there is one.
     */
    fun generateSteps(last: Tracepoint.Point?) {
        val steps = stepManeuvers ?: ArrayList<StepManeuver>().also { stepManeuvers = it }
        legs?.forEach { leg ->
            leg.steps?.forEach { step ->
                step.maneuver?.let { maneuver ->
                    maneuver.animationDuration = (step.duration * 1000).toLong()
                    steps.add(maneuver)
                }
            }
        }
        last?.location?.let { location ->
            steps.add(StepManeuver().apply {
                this.location = location
                type = "arrive"
            })
        }
    }

    class Leg {
        @SerializedName("steps")
        var steps: List<Step>? = null
    }

    class Step {
        @SerializedName("duration")
        var duration: Double = 0.0

        @SerializedName("maneuver")
        var maneuver: StepManeuver? = null
    }
}
