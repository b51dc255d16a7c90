/*
 * Slides a map marker on a spring from a starting position to a target location while turning it
 * toward the target's heading, either by rotating the marker or by swapping in one of a set of
 * direction icons. The constructor takes the start heading from the marker's Float tag or its
 * rotation, picks a target heading within 180 degrees of it, and registers its creation time under
 * the id in a shared map. animate() then either starts the spring or, when the target is more than
 * 100 m away, places the marker there at once. A later animator for the same id overwrites the
 * registered time, so an older spring stops at its next update.
 */
package com.garrefen.user.widget.animator

import android.graphics.Bitmap
import android.location.Location
import com.garrefen.library.model.GeoLocation
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.facebook.rebound.Spring
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem

class MapsMarkerAnimator @JvmOverloads constructor(
        private val id: String,
        private val driverMarker: Marker?,
        fromLocation: LatLng,
        private val targetLocation: GeoLocation,
        private val icons: List<Bitmap>? = null
) {
    private var driverLocation: GeoLocation = GeoLocation(fromLocation.latitude, fromLocation.longitude)
    private var fromRotation = 0f
    private var targetRotation = 0f
    private val time: Long

    init {
        // driverMarker!! throws when no marker is given. The tag is read as a Float, the type this
        // class writes back on each update.
        fromRotation = if (driverMarker!!.tag != null) driverMarker.tag as Float else driverMarker.rotation
        targetRotation = targetLocation.rotation()

        // Keeps the turn within 180 degrees: going from 350 to 10 gives -340, so the target
        // becomes 370 and the marker turns 20 degrees clockwise.
        if (targetRotation - fromRotation > 180) {
            targetRotation = targetRotation - 360
        } else if (targetRotation - fromRotation < -180) {
            targetRotation = 360 + targetRotation
        }

        time = System.currentTimeMillis()
        animations[id] = time
    }

    /**
     * Tạo animate marker điểm di chuyên từ begin tới end
     */
    fun animate() {
        val spring: Spring = SpringSystem.create().createSpring()
        val config = SpringConfig(50.0, 50.0)
        spring.springConfig = config
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringAtRest(spring: Spring) {
                super.onSpringAtRest(spring)
            }

            override fun onSpringUpdate(spring: Spring) {
                // Check animator exists
                if (animations != null && animations[id] != null && (time != animations[id])) {
                    spring.setAtRest()
                    return
                }
                if (driverMarker == null) {
                    return
                }
                val value = spring.currentValue.toFloat()
                val latLng = LatLng(
                        driverLocation.latitude + (targetLocation.latitude - driverLocation.latitude) * value,
                        driverLocation.longitude + (targetLocation.longitude - driverLocation.longitude) * value
                )
                // The rotation is allowed to pass 360 or drop below 0; for example, 350 to 370 at
                // value 0.5 gives 360. The unwrapped value is kept in the tag for the next
                // animator.
                val rotation = fromRotation + (targetRotation - fromRotation) * value
                driverMarker.setPosition(latLng)
                driverMarker.tag = rotation
                if (icons == null) {
                    driverMarker.setRotation(rotation)
                } else {
                    // This picks the sprite frame for the heading. With 8 icons, 90 * 8 / 360 = 2.
                    // The heading is wrapped into 0..360 and % keeps the index inside the list.
                    val index = ((((rotation % 360) + 360) % 360) * icons.size / 360).toInt() % icons.size
                    // With sprites the heading is carried by the image, so the marker itself stays
                    // unrotated.
                    driverMarker.setRotation(0f)
                    driverMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icons[index]))
                }
            }
        })

        // Check vị trí cũ và mới > 100m thì không di chuyển
        val newLatLng = FloatArray(2)
        Location.distanceBetween(targetLocation.latitude, targetLocation.longitude, driverLocation.latitude, driverLocation.longitude, newLatLng)
        // A jump of more than 100 m is not animated: the marker gets the target heading and
        // position directly, and the spring is never started.
        if (newLatLng[0] > 100) {
            if (driverMarker != null) {
                if (icons == null) {
                    driverMarker.setRotation(targetLocation.rotation())
                } else {
                    // Picks the frame for the final heading, scaled to the icon count: 8 icons and
                    // 180 degrees give index 4.
                    val index = Math.abs((targetLocation.rotation() * icons.size / 360).toInt()) % icons.size
                    driverMarker.setRotation(0f)
                    driverMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icons[index]))
                }
                driverMarker.setPosition(LatLng(targetLocation.latitude, targetLocation.longitude))
                driverLocation = targetLocation
            }
        } else {
            spring.endValue = 1.0
        }
    }

    companion object {
        // Key: id | Value: time
        // Kiểm tra animate có chứa hay ko để dừng lại
        private val animations = HashMap<String, Long>()
    }
}
