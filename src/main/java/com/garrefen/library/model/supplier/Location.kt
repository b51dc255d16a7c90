/*
 * Location with a type string that converts its coordinates into a Google Maps LatLng.
 */
package com.garrefen.library.model.supplier

import com.google.android.gms.maps.model.LatLng

data class Location(
    val coordinates: Coordinates,
    val type: String = ""
)
{
    /**
     * Latitude goes first and longitude second, the argument order LatLng expects.
     */
    fun latLng() = LatLng(coordinates.lat.toDouble(), coordinates.lng.toDouble())
}
