/*
 * Animates a map marker turning from one heading to another by swapping through pre-rendered icon
 * bitmaps, one per equal slice of the circle. animate() picks the shorter turn direction and fills
 * stepRotation with angles one slice apart. A Timer then posts each step to the activity's UI
 * thread, where addIcon replaces the marker. A shared id list stops a second animation for the
 * same id while one runs, and onCompleted receives the final marker on every exit path.
 */
package com.garrefen.user.widget.animator

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import app.util.MapIconFactory
import app.util.Logger
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class Rotate3DMarker(
    private val context: Context?,
    private val id: String,
    private var driverMarker: Marker?,
    private var fromRotation: Float = 0F,
    private var targetRotation: Float = 0F,
    private val location: LatLng,
    private val icons: List<Bitmap>?,
    private val googleMap: GoogleMap?,
    private val onCompleted: (marker: Marker?) -> Unit) {

    companion object {
        // ids of the locations whose marker is currently animating
        private val animators = arrayListOf<String>()
    }

    private val timer by lazy { Timer() }
    private var stepIndex = 0
    private val stepRotation = arrayListOf<Float>()

    init {
        fromRotation = MapIconFactory.normalizeAngle(fromRotation)
        targetRotation = MapIconFactory.normalizeAngle(targetRotation)
        Logger.debug("Animator", "Angle: $fromRotation - $targetRotation")
    }

    private fun addIcon(angle: Float, position: LatLng) {
        if (icons == null) return
        driverMarker?.remove()
        val markerOptions = MarkerOptions()
        // Maps the angle to its slice, e.g. 8 icons at 100 degrees give 8*100/360 = 2.22,
        // truncated to index 2.
        val iconIndex = abs((((icons.size) * angle).div(360F)).toInt()) % icons.size
        val bitmap = icons[iconIndex]
        // The old marker is already removed here, so a zero-sized bitmap leaves no marker on the
        // map.
        if (bitmap.width == 0 || bitmap.height == 0) return
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        markerOptions.icon(bitmapDescriptor)
        markerOptions.zIndex(0F)
        markerOptions.anchor(0.5f, MapIconFactory.anchorYForAngle(angle))
        markerOptions.position(position)
        try {
            driverMarker = googleMap?.addMarker(markerOptions)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        driverMarker?.setRotation(angle)
    }

    fun animate() {
        if (animators.contains(id)) {
            Logger.debug("Animator", "Location: $id is animating...")
            // Returns the current marker at once rather than queuing, so this call shows no
            // rotation.
            onCompleted(driverMarker)
            return
        }
        if (icons == null) {
            onCompleted(driverMarker)
            return
        }
        // count described icons
        val iconsCount = icons.size
        val iconRotates = 360F.div(iconsCount)

        // check rotate direction
        val direction: Boolean
        if (targetRotation >= fromRotation) {
            // With d = target - from, this is true when 360 - d >= d, i.e. d <= 180, so increasing
            // is chosen when it is the shorter or equal way.
            direction = 360F - ((360F - fromRotation) - (360F - targetRotation)) >= (360F - fromRotation) - (360F - targetRotation)
        } else {
            direction = ((360F - targetRotation) - (360F - fromRotation)) >= 360F - ((360F - targetRotation) - (360F - fromRotation))
        }
        if (direction) {
            // INCREASE
            val steps = (((if (targetRotation >= fromRotation) targetRotation else targetRotation + 360F) - fromRotation) / iconRotates).toInt()
            Logger.debug("Animator", "Step: $steps")
            for (step in 0..steps) {
                stepRotation.add((fromRotation + step * iconRotates) % 360F)
            }
        } else {
            // DECREASE
            val steps = (abs((if (targetRotation <= fromRotation) targetRotation else targetRotation - 360F) - fromRotation) / iconRotates).toInt()
            Logger.debug("Animator", "Step: $steps")
            for (step in 0..steps) {
                stepRotation.add(MapIconFactory.normalizeAngle(fromRotation - step * iconRotates))
            }
        }

        // animate   =>
        if (stepRotation.size <= 1) { // the same
            addIcon(fromRotation, location)
            onCompleted(driverMarker)
            return
        }
        Logger.debug("Animator", "Step: $stepRotation")
        stepIndex = 0
        // The timer needs an activity to reach the UI thread; otherwise the marker is left
        // untouched.
        if (context !is AppCompatActivity) {
            onCompleted(driverMarker)
            return
        }
        driverMarker?.remove()
        animators.add(id)
        // After a 70 ms delay, fires every 70 ms; each tick draws one step, and the tick after the
        // last step cancels the timer.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val activity = context as? AppCompatActivity
                activity?.runOnUiThread {
                    if (stepIndex >= stepRotation.size) {
                        timer.cancel()
                        animators.remove(id)
                        onCompleted(driverMarker)
                        return@runOnUiThread
                    }
                    addIcon(stepRotation[stepIndex], location)
                    stepIndex++
                }
            }
        }, 70, 70)
    }

}
