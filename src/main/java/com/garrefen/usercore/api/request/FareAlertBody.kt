/*
 * Request body describing a fare alert: an optional start place, optional destination places, a
 * service id, a distance, and an optional code, loop minutes and type. toRouteStops turns the
 * start place and the destinations into RouteStop objects, copying the contact number, address,
 * contact name and coordinates of each.
 */
package com.garrefen.usercore.api.request

import com.garrefen.library.model.RouteStop
import com.google.gson.annotations.SerializedName
import app.api.model.SavePlaceBody

data class FareAlertBody(@SerializedName("from") val from: SavePlaceBody?,
                         @SerializedName("to") val to: List<SavePlaceBody>?,
                         @SerializedName("service_id") val service: String,
                         @SerializedName("distance") val distance: Double?,
                         @SerializedName("code") val code: String? = null,
                         @SerializedName("loop_minutes") val loopMinutes: Int? = null,
                         @SerializedName("type") val type: String? = null) {

    /**
     * Output holds the start place first, then each destination in list order. A null from or to
     * adds nothing, so both null give an empty list.
     */
    fun toRouteStops(): ArrayList<RouteStop> {
        val routeStops = arrayListOf<RouteStop>()
        this.from?.let { from ->
            RouteStop().also {
                it.mobile = from.contact_number
                it.address = from.address
                it.name = from.contact_name
                // Index 0 becomes lat and index 1 becomes lng, and a missing entry becomes 0.0.
                // For example, [12.5] gives lat 12.5 and lng 0.0, while a null location leaves lat
                // and lng as RouteStop sets them.
                from.location?.let { location ->
                    it.lat = location.getOrNull(0) ?: 0.0
                    it.lng = location.getOrNull(1) ?: 0.0
                }
                routeStops.add(it)
            }
        }

        this.to?.let { listTo ->
            listTo.forEach { to ->
                RouteStop().also {
                    it.mobile = to.contact_number
                    it.address = to.address
                    it.name = to.contact_name
                    to.location?.let { location ->
                        it.lat = location.getOrNull(0) ?: 0.0
                        it.lng = location.getOrNull(1) ?: 0.0
                    }
                    routeStops.add(it)
                }
            }
        }
        return routeStops
    }
}
