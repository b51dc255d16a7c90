/*
 * Moves a map marker from a start position to an end position over four seconds. A ValueAnimator
 * runs from 0 to 1 at linear speed, and on each frame it calls updateMarker. updateMarker turns
 * the animator's fraction into a position through LatLngInterpolator and sets it on the marker.
 */
package app.client.util

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker as AnimatedMarker

class MarkerAnimator {

    companion object {

    }

    private fun updateMarker(latLngInterpolator: LatLngInterpolator, startPosition: LatLng, endPosition: LatLng, marker: AnimatedMarker, animation: ValueAnimator) {
        val v = animation.animatedFraction
        val newPos = latLngInterpolator.interpolate(v, startPosition, endPosition)
        marker.position = newPos
        // The centre anchor and zero rotation are set again on every frame, so the marker stays
        // centred and upright throughout the animation.
        marker.setAnchor(0.5f, 0.5f)
        marker.rotation = 0f
    }

    /**
     * Each call builds and starts a new animator, and this class keeps no reference to it.
     */
    fun animate(marker: AnimatedMarker, startPosition: LatLng, endPosition: LatLng) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 4000
        val latLngInterpolator = LatLngInterpolator()
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { animation ->
            updateMarker(latLngInterpolator, startPosition, endPosition, marker, animation)
        }
        valueAnimator.start()
    }
}
