/*
 * Mutable stop body that can be built field by field or copied from a RouteStop.
 */
package com.garrefen.usercore.api.request

import com.garrefen.library.model.RouteStop
import com.google.gson.annotations.SerializedName

data class StopPointBody(
    var address: String? = null,
    @field:SerializedName("short_address") var shortAddress: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var name: String? = null,
    var mobile: String? = null
) {
    /**
     * Copies a RouteStop; shortAddress comes from its shortest address, and each coordinate stays
     * null when the location object it is read from is null.
     */
    constructor(routeStop: RouteStop) : this(
        routeStop.address,
        routeStop.getShortestAddress(),
        routeStop.geoLocation?.latitude,
        routeStop.getLocation()?.longitude,
        routeStop.name,
        routeStop.mobile
    )
}
