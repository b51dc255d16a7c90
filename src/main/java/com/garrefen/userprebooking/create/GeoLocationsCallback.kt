package com.garrefen.userprebooking.create

import com.garrefen.library.model.GeoLocation

/**
 * Draws the received locations while the fragment is attached to an activity.
 */
@Suppress("unused")
internal class GeoLocationsCallback(private val fragment: NewOrderFragment) :
    (List<GeoLocation>) -> Unit {
    override fun invoke(geoLocations: List<GeoLocation>) {
        // Locations arriving after the fragment has detached are dropped instead of drawn.
        if (fragment.activity != null)
            fragment.drawTruckMarkers(geoLocations)
    }
}
