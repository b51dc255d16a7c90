/*
 * Animates a driver's map marker turning toward a new location's heading by swapping pre-rendered
 * directional icons instead of rotating the marker. The constructor takes the start angle from the
 * marker's Float tag, then its rotation, then the target, and normalizes both angles. animate()
 * picks the shorter turning direction and builds angles one icon sector apart, then replays them
 * on a 70 ms timer. Each frame replaces the marker with a new one at the target position. A shared
 * id list and the caller's markers map allow one animation per id and withhold the map entry while
 * it runs.
 */
package app.animation

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import app.extensions.unwrap
import app.util.Logger
import app.util.MapIconFactory
import com.garrefen.library.model.GeoLocation
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class DriverMarkerAnimator(
    private val context: Context?,
    private val id: String,
    private var driverMarker: Marker?,
    private val targetLocation: GeoLocation,
    private val icons: List<Bitmap>?,
    private val googleMap: com.google.android.gms.maps.GoogleMap?,
    private val markers: HashMap<String, Marker>?
) {
    companion object {
        /**
         * Shared by all instances: an id stays listed from timer start to the final tick, so
         * another animate() for the same id returns at once.
         */
        private val animatingIds = arrayListOf<String>()
    }

    private var stepIndex = 0
    private val steps = arrayListOf<Float>()
    private val timer by lazy { Timer() }


    /**
     * A Float tag is the angle applyRotation stored on a marker it created, so a chained animator
     * starts from the icon actually shown.
     */
    private var currentRotation = if (driverMarker?.tag != null) driverMarker?.tag as Float else driverMarker?.rotation ?: targetLocation.rotation()

    private var targetRotation: Float

    init {
        Logger.log("Animator", "DriverMarker: ${driverMarker?.tag} - ${driverMarker?.rotation}")
        currentRotation = MapIconFactory.normalizeAngle(currentRotation)
        targetRotation = MapIconFactory.normalizeAngle(targetLocation.rotation())
        Logger.log("Animator", "Angle: $currentRotation - $targetRotation")
    }

    /**
     * Icon index is floor(size·rotation/360): with 8 icons, 100° gives 2. The new marker is added
     * at loc before the old one is removed, and the old one is removed only if adding succeeded,
     * so the driver stays visible.
     */
    private fun applyRotation(rotation: Float, loc: LatLng, isRotating: Boolean) {
        val iconsNotNull = icons ?: return
        driverMarker?.position
        val data = MarkerOptions()
        val index = abs(((iconsNotNull.size * rotation / 360f).toInt())) % iconsNotNull.size.coerceAtLeast(1)
        val icon = iconsNotNull[index]
        if (icon.width == 0 || icon.height == 0) return
        data.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon))
        // Kept at 0 because the chosen bitmap already shows the heading.
        data.rotation(0f)
        // Centered anchor while turning; at rest the anchor comes from the angle.
        data.anchor(
            if (isRotating) 0.5f else MapIconFactory.anchorXForAngle(rotation),
            if (isRotating.not()) MapIconFactory.anchorYForAngle(rotation) else 0.5f
        )
        data.position(loc)
        try {
            val previous = driverMarker
            driverMarker = googleMap?.addMarker(data)
            if (driverMarker != null) previous?.remove()

        } catch (e: Exception) {
            e. printStackTrace()
        }
        // Recorded so a later animator reads this angle as its start.
        driverMarker?.tag = rotation

    }

    fun animate() {
        if (animatingIds.contains(id)) {
            Logger.log("Animator", "Location: $id is animating...")
            return
        }
        val iconsNotNull = icons ?: return
        val step = 360f / iconsNotNull.size
        // Turn forward when that arc is not longer than the backward one
        val semiShortCut = if (targetRotation >= currentRotation) {
            // Both branches compare the forward arc with 180°. From 10° to 100° the forward arc is
            // 90°, so it turns forward. From 10° to 300° it is 290°, so it turns backward.
            val diff = (360f - currentRotation) - (360f - targetRotation)
            360f - diff >= diff
        } else {
            val diff = (360f - targetRotation) - (360f - currentRotation)
            diff >= 360f - diff
        }
        if (semiShortCut) {
            // Only whole steps: with step 45°, 10° to 120° gives i=2 and angles 10, 55, 100, so
            // the last frame can stop short of the target by less than one step.
            val i = (((if (targetRotation >= currentRotation) targetRotation else targetRotation + 360f) - currentRotation) / step).toInt()
            Logger.log("Animator", "Step: $i")
            if (i >= 0) for (x in 0..i) steps.add((currentRotation + x * step) % 360f)
        } else {
            val i = (abs(if (targetRotation <= currentRotation) targetRotation - currentRotation else targetRotation - 360f - currentRotation) / step).toInt()
            Logger.log("Animator", "Step: $i")
            if (i >= 0) for (x in 0..i) steps.add(MapIconFactory.normalizeAngle(currentRotation - x * step))
        }
        // A turn shorter than one step needs no timer; the marker is placed at the target and
        // registered at once.
        if (steps.size <= 1) {
            applyRotation(currentRotation, LatLng(targetLocation.latitude, targetLocation.longitude), false)
            driverMarker?.let { markers?.put(id, it) }
            return
        }
        Logger.log("Animator", "Step: $steps")
        stepIndex = 0
        // Each frame creates a new Marker object, so the entry is withheld during the run and put
        // back when the timer finishes.
        markers?.remove(id)
        driverMarker?.position
        animatingIds.add(id)
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                (context?.unwrap() as AppCompatActivity).runOnUiThread {
                    // The tick after the last frame ends the run, restores the map entry and frees
                    // the id.
                    if (stepIndex >= steps.size) {
                        driverMarker?.let { markers?.put(id, it) }
                        timer.cancel()
                        animatingIds.remove(id)
                        return@runOnUiThread
                    }
                    applyRotation(steps[stepIndex], LatLng(targetLocation.latitude, targetLocation.longitude), true)
                    stepIndex += 1
                }
            }
        }, 70, 70)
    }
}
