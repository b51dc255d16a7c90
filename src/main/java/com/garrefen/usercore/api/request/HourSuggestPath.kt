/*
 * Describes one stop of a route as a request body. Gson writes shortAddress and adrSource under
 * snake_case keys. The secondary constructor copies a RouteStop field by field and takes the short
 * address from its getShortAddress() method.
 */
package com.garrefen.usercore.api.request

import com.garrefen.library.model.RouteStop
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null. Under Gson's default settings, any property
 * left null is omitted from the JSON.
 */
data class HourSuggestPath(
        var lat: Double? = null,
        var lng: Double? = null,
        var address: String? = null,
        @SerializedName("short_address")
        var shortAddress: String? = null,
        var types: List<String>? = null,
        var name: String? = null,
        var mobile: String? = null,
        var remarks: String? = null,
        var level: String? = null,
        @SerializedName("adr_source")
        var adrSource: String? = null
) {
    /**
     * Missing geoLocation leaves lat and lng null. The stop's level and addressSource are sent as
     * level and adr_source.
     */
    constructor(routeStop: RouteStop)
            : this(lat = routeStop.geoLocation?.latitude,
        lng = routeStop.geoLocation?.longitude,
        address = routeStop.address,
        shortAddress = routeStop.getShortAddress(),
        types = routeStop.types,
        name = routeStop.name,
        mobile = routeStop.mobile,
        remarks = routeStop.remarks,
        level = routeStop.level,
        adrSource = routeStop.addressSource)
}
