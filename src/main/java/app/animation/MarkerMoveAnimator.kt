/*
 * Slides a map marker from fromLocation to targetLocation with a Rebound spring, interpolating
 * latitude, longitude and bearing. It either rotates the marker or swaps in the sprite from icons
 * that matches the bearing. Each instance records its start time under its id in the shared
 * lastUpdateTimes map, and an older animator for the same id halts its spring on its next update
 * once a newer one has registered. Jumps over 100 m skip the spring and are applied at once.
 */
package app.animation

import android.graphics.Bitmap
import android.location.Location
import com.garrefen.library.model.GeoLocation
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import com.google.android.gms.maps.model.Marker as AnimatedMarker
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MarkerIcons
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring

class MarkerMoveAnimator(
    private val id: String,
    private val driverMarker: AnimatedMarker?,
    fromLocation: LatLng,
    private val targetLocation: GeoLocation,
    private val icons: List<Bitmap>? = null
) {

    private var currentLocation = GeoLocation(fromLocation.latitude, fromLocation.longitude)
    private var targetBearing: Float
    /**
     * The tag holds the last interpolated bearing, which may lie outside 0..360; the !! makes a
     * non-null marker a precondition.
     */
    private var currentBearing: Float =
        if (driverMarker!!.getTag() != null) driverMarker.getTag() as Float else driverMarker.getRotation()

    private val startTime = System.currentTimeMillis()

    init {
        targetBearing = targetLocation.rotation()
        // Shifts the target by 360 so the turn takes the short way: from 350 to 10 the difference
        // is -340, so the target becomes 370 and the marker turns 20 degrees.
        if (targetBearing - currentBearing > 180) {
            targetBearing = targetBearing - 360
        } else if (targetBearing - currentBearing < -180) {
            targetBearing = targetBearing + 360
        }
        lastUpdateTimes[id] = startTime
    }

    companion object {
        private val lastUpdateTimes = HashMap<String, Long>()
    }

    fun animateToTarget() {
        val t = SpringSystem.create()
        val s = t.createSpring()

        // The spring runs from 0 toward 1, and its current value is used as the progress fraction.
        val springConfig = SpringConfig(50.0, 50.0)
        s.springConfig = springConfig

        s.addListener(object : SimpleSpringListener() {
            override fun onSpringAtRest(spring: Spring) {
                super.onSpringAtRest(spring)
            }

            override fun onSpringUpdate(spring: Spring) {
                // A newer animator registered for the same id supersedes this one
                val lastUpdateTime = lastUpdateTimes[id]
                if (lastUpdateTime != null) {
                    if (startTime != lastUpdateTime) {
                        spring.setAtRest()
                        return
                    }
                }
                if (driverMarker == null) {
                    return
                }
                val progress = spring.getCurrentValue().toFloat()
                val lat = currentLocation.latitude + (targetLocation.latitude - currentLocation.latitude) * progress
                val lon =
                    currentLocation.longitude + (targetLocation.longitude - currentLocation.longitude) * progress
                val rotation = currentBearing + (targetBearing - currentBearing) * progress

                val newPosition = LatLng(lat, lon)
                driverMarker.setPosition(newPosition)
                // Saving the unwrapped rotation in the tag lets the next animator start from where
                // this one left off.
                driverMarker.setTag(rotation)
                if (icons == null) {
                    driverMarker.setRotation(rotation)
                } else {
                    // Maps the unwrapped bearing to a sprite: 370 degrees with 36 icons gives 37,
                    // and 37 % 36 = 1.
                    val index = abs((rotation * icons.size / 360f).toInt()) % icons.size
                    val icon = icons[index]
                    // The sprite already shows the heading, so the marker itself stays unrotated.
                    driverMarker.setRotation(0f)
                    driverMarker.setIcon(MarkerIcons.fromBitmap(icon))
                }
            }
        })

        val distanceResults = FloatArray(2)
        Location.distanceBetween(
            targetLocation.latitude,
            targetLocation.longitude,
            currentLocation.latitude,
            currentLocation.longitude,
            distanceResults
        )
        val metersFromLastPosition = distanceResults[0]

        // In this branch endValue is never set, so the spring produces no updates.
        if (metersFromLastPosition > 100) {
            if (driverMarker != null) {
                if (icons == null) {
                    driverMarker.setRotation(targetLocation.rotation())
                } else {
                    val index = abs((targetLocation.rotation() * icons.size / 360f).toInt()) % icons.size
                    val icon = icons[index]
                    driverMarker.setRotation(0f)
                    driverMarker.setIcon(MarkerIcons.fromBitmap(icon))
                }
                driverMarker.setPosition(LatLng(targetLocation.latitude, targetLocation.longitude))
                currentLocation = targetLocation
            }

            return
        } else {
            s.endValue = 1.0
        }
    }

}
