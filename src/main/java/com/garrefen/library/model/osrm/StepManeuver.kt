package com.garrefen.library.model.osrm

import com.garrefen.library.model.GeoLocation
import com.google.gson.annotations.SerializedName

/**
 * One turn of a driver's route (an OSRM step maneuver): where it is, the heading after it, its
 * kind ("depart", "turn", "arrive") and direction ("left", "right", "uturn"), and how long the
 * marker takes to move there.
 */
class StepManeuver() {
    @SerializedName("location")
    var location: List<Double>? = null

    @SerializedName("bearing_after")
    var bearingAfter: Double = 0.0

    @SerializedName("type")
    var type: String? = null

    @SerializedName("modifier")
    var modifier: String? = null

    /** Milliseconds the marker takes to reach this step. */
    var animationDuration: Long = 1000L

    private var point: GeoLocation? = null

    /** A step at the point, heading from the point's previous position to it. */
    constructor(step: GeoLocation) : this() {
        point = step
        bearingAfter = step.rotation().toDouble()
    }

    /** The step's point: the one it was made from, else its [longitude, latitude] location. */
    val geoLocation: GeoLocation
        get() {
            point?.let { return it }
            val coordinates = location
            return (if (coordinates != null && coordinates.size == 2) GeoLocation(coordinates[1], coordinates[0])
            else GeoLocation()).also { point = it }
        }
}
