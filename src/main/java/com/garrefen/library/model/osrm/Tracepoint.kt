package com.garrefen.library.model.osrm

import com.google.gson.annotations.SerializedName

/**
 * The answer of the OSRM match service: the routes the driver's trace may have followed, and the
 * trace's points snapped to the road.
 */
class Tracepoint {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("matchings")
    var matchings: List<Matching>? = null

    @SerializedName("tracepoints")
    var tracepoints: List<Point?>? = null

    /** A trace point snapped to the road, as [longitude, latitude]. */
    class Point {
        @SerializedName("location")
        var location: List<Double>? = null
    }
}
