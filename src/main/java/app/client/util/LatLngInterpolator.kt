/*
 * Blends two map coordinates linearly by a fraction from 0 to 1.
 */
package app.client.util

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.sign

class LatLngInterpolator {

    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
        val latitude = (b.latitude - a.latitude) * fraction + a.latitude
        var lngDelta = b.longitude - a.longitude
        // Take the shortest path across the 180th meridian.
        if (abs(lngDelta) > 180) {
            // For example, going from 170 to -170 gives a delta of -340, which becomes +20, so the
            // midpoint lies on longitude 180.
            lngDelta -= sign(lngDelta) * 360
        }
        val longitude = lngDelta * fraction + a.longitude
        return LatLng(latitude, longitude)
    }
}
