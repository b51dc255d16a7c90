/*
 * Holds a shared default map coordinate, equal to the dialog fragment's DEFAULT_LOCATION.
 */
package com.garrefen.user.map

import com.garrefen.library.model.GeoLocation

class MapConstants {
    companion object {
        val DEFAULT_LOCATION = GeoLocation(10.779378, 106.699420)
    }
}
