/*
 * Turns a marker toward a target heading by stepping through a set of direction sprites, replacing
 * the marker with a new one at the target position for each frame. The constructor reads the
 * current heading from the marker's Float tag or its rotation, falling back to the target heading,
 * and normalizes both angles through MapIconFactory. animate() builds the list of frame angles in
 * the shorter direction. It then either places one marker right away or runs a timer that adds one
 * frame every 70 ms on the UI thread. The shared animators list holds ids with a running timer, so
 * a second animate() for the same id returns early; the finished marker is put into the caller's
 * markers map.
 */
package com.garrefen.user.widget.animator

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.garrefen.library.model.GeoLocation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.util.ContextUtils
import java.util.Timer
import java.util.TimerTask
import app.util.Logger
import app.util.MapIconFactory

class Marker3DAnimator(
        private val context: Context?,
        private val id: String,
        private var driverMarker: Marker?,
        private val targetLocation: GeoLocation,
        private val icons: List<Bitmap>? = null,
        private val googleMap: GoogleMap? = null,
        private val markers: HashMap<String, Marker>? = null
) {
    private var fromRotation: Float = 0f
    private var targetRotation: Float = 0f
    /**
     * Frame angles in playback order, running from fromRotation toward targetRotation in steps of
     * 360 / icons.size.
     */
    private val stepRotation = ArrayList<Float>()
    /**
     * Index of the next frame to show; only the runnable posted to the UI thread advances it.
     */
    private var stepIndex = 0
    private val timer by lazy { Timer() }

    private fun addIcon(f: Float, latLng: LatLng, rotation: Boolean) {
        if (icons == null) {
            return
        }
        driverMarker?.remove()
        val options = MarkerOptions()
        // The frame index is the angle scaled to the icon count: 8 icons and 90 degrees give 2,
        // and abs and % keep the index inside the list.
        val index = Math.abs((icons.size * f / 360).toInt()) % icons.size
        val icon = icons[index]
        if (icon.width != 0 && icon.height != 0) {
            options.icon(BitmapDescriptorFactory.fromBitmap(icon))
            options.rotation(0f)
            // rotate
            val anchorX = if (rotation) 0.5f else MapIconFactory.anchorXForAngle(f)
            val anchorY = if (rotation) 0.5f else MapIconFactory.anchorYForAngle(f)
            options.anchor(anchorX, anchorY)
            options.position(latLng)
            try {
                driverMarker = googleMap?.addMarker(options)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Records the displayed angle as a Float, which the next animator for this marker
            // reads as its start heading.
            driverMarker?.tag = f
        }
    }

    init {
        // Init fromRotation | targetRotation
        fromRotation = if (driverMarker?.tag != null)
            // Falls back to the marker's rotation, then to the target heading when there is no
            // marker at all.
            driverMarker?.tag as Float else driverMarker?.rotation
                ?: targetLocation.rotation()

        Logger.log("Animator", "DriverMarker: ${driverMarker?.tag} - ${driverMarker?.rotation}")
        // Normalize
        fromRotation = MapIconFactory.normalizeAngle(fromRotation)
        targetRotation = MapIconFactory.normalizeAngle(targetLocation.rotation())
        Logger.log("Animator", "Angle: $fromRotation - $targetRotation")
    }

    fun animate() {
        // Only one timer runs per id at a time; the id is released once the last frame has been
        // shown.
        if (animators.contains(id)) {
            Logger.log("Animator", "Location: $id is animating...")
            return
        }
        if (icons == null) {
            return
        }
        // Angle covered by one sprite, 45 degrees with 8 icons.
        val stepAngle = 360f / icons.size
        val angle360 = 360f
        val reverseAngleRef = angle360 - targetRotation
        val reverseAngle = angle360 - fromRotation

        // Pick the direction whose angular difference is the shorter one
        val rotationDirection = if (targetRotation >= fromRotation)
            // reverseAngle - reverseAngleRef equals targetRotation - fromRotation, so true means
            // counting angles upward. From 0 to 90 goes up, from 90 to 0 goes down, and from 350
            // to 10 goes up through 360.
            angle360 - (reverseAngle - reverseAngleRef) >= (reverseAngle - reverseAngleRef) else
            (reverseAngleRef - reverseAngle) >= angle360 - (reverseAngleRef - reverseAngle)


        // Khởi tạo stepRotation
        var step: Int
        if (rotationDirection) {
            // Number of whole frames to the target, wrapping past 360 when needed. From 0 to 90
            // with 45-degree frames gives 2, and the loop adds 0, 45 and 90.
            step = ((if (targetRotation >= fromRotation) targetRotation - fromRotation
            else targetRotation + angle360 - fromRotation) / stepAngle).toInt()
            Logger.log("Animator", "Step: $step")
            for (i in 0..step) {
                val r = (fromRotation + (i * stepAngle)) % 360
                stepRotation.add(r)
            }
        } else {
            // Same count going downward: from 90 to 0 gives 2, and the loop subtracts 0, 45 and 90
            // from 90 before normalizing.
            step = Math.abs((if (targetRotation <= fromRotation) targetRotation - fromRotation
            else targetRotation - angle360 - fromRotation) / stepAngle).toInt()
            Logger.log("Animator", "Step: $step")
            for (i in 0..step) {
                val r = MapIconFactory.normalizeAngle(fromRotation - (i * stepAngle))
                stepRotation.add(r)
            }
        }

        // Add marker to show
        if (stepRotation.size <= 1) {
            // A turn smaller than one frame leaves a single entry, so the marker is drawn once at
            // the start heading and handed back through markers without a timer. For example, 350
            // to 10 with 8 icons gives this case.
            addIcon(fromRotation, LatLng(targetLocation.latitude, targetLocation.longitude), false)
            if (driverMarker != null) {
                markers?.put(id, driverMarker!!)
            }
            return
        }

        // Add marker to add animation
        Logger.log("Animator", "Step: $stepRotation")
        stepIndex = 0
        // The old marker is taken off the map and out of markers before the frames start; addIcon
        // adds a new marker for each frame.
        markers?.remove(id)
        driverMarker?.remove()
        animators.add(id)
        // Timer ticks run on a background thread, so each tick posts its work to the activity's UI
        // thread before touching any marker.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                ((if (context == null) null else ContextUtils.getActivity(context))
                        as AppCompatActivity).runOnUiThread {
                    // One tick after the last frame, the final marker is published, the timer is
                    // cancelled and the id is freed for the next animate().
                    if (stepIndex >= stepRotation.size) {
                        // Remove to add last loop
                        driverMarker?.also { marker ->
                            markers?.put(id, marker)
                        }
                        timer.cancel()
                        animators.remove(id)
                    } else {
                        addIcon(stepRotation[stepIndex],
                                LatLng(targetLocation.latitude, targetLocation.longitude), false)
                        stepIndex++
                    }
                }
            }
        }, 70, 70)
    }

    companion object {
        // Contain animator run
        private val animators = ArrayList<String>()
    }
}
