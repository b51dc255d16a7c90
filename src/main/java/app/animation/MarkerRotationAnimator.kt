/*
 * Turns an existing map marker in place from one heading to another by stepping through
 * directional icon bitmaps on a 70 ms timer, keeping its position fixed. Both angles are
 * normalized at construction. animate() chooses the shorter direction and builds angles one icon
 * sector apart. applyRotation first tries to swap the icon on the current marker and adds a new
 * marker only if that throws. Every path through animate() ends with onCompleted: an id already
 * animating, missing icons, a turn under one step, or the end of the timer.
 */
package app.animation

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import app.util.Logger
import app.util.MapIconFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class MarkerRotationAnimator(
    private val context: Context?,
    private val id: String,
    private var driverMarker: Marker?,
    private var fromRotation: Float,
    private var targetRotation: Float,
    private val location: LatLng,
    private val icons: List<Bitmap>?,
    private val googleMap: com.google.android.gms.maps.GoogleMap?,
    private val onCompleted: (Marker?) -> Unit
) {
    companion object {
        /**
         * Shared across instances; while an id is listed, another animate() for it only reports
         * the current marker through onCompleted.
         */
        private val animatingIds = arrayListOf<String>()
    }

    private var stepIndex = 0
    private val steps = arrayListOf<Float>()
    private val timer by lazy { Timer() }


    init {
        this.fromRotation = MapIconFactory.normalizeAngle(fromRotation)
        this.targetRotation = MapIconFactory.normalizeAngle(targetRotation)
        Logger.log("Animator", "Angle: ${this.fromRotation} - ${this.targetRotation}")
    }

    /**
     * Icon index is floor(size·rotation/360): 12 icons at 95° gives 3. A replacement marker at loc
     * is built only when setIcon throws.
     */
    private fun applyRotation(rotation: Float, loc: LatLng) {
        val iconsNotNull = icons ?: return
        val data = MarkerOptions()
        val index = abs(((iconsNotNull.size * rotation / 360f).toInt())) % iconsNotNull.size
        val icon = iconsNotNull[index]
        if (icon.width == 0 || icon.height == 0) return
        val markerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon)

        try {
            driverMarker?.setIcon(markerIcon)
        } catch (e: Exception) {
            driverMarker?.position
            data.icon(markerIcon)
            data.rotation(0f)
            // Centered horizontally; the vertical anchor depends on the angle.
            data.anchor(
                0.5f,
                MapIconFactory.anchorYForAngle(rotation),
            )
            data.position(loc)
            try {
                driverMarker = googleMap?.addMarker(data)
            } catch (e: Exception) {
                e. printStackTrace()
            }
        }

        // Reset to 0 because the bitmap already carries the heading.
        driverMarker?.setRotation(0f)
    }

    fun animate() {
        if (animatingIds.contains(id)) {
            Logger.log("Animator", "Location: $id is animating...")
            onCompleted(driverMarker)
            return
        }
        val iconsNotNull = icons ?: run { onCompleted(driverMarker); return }
        val step = 360f / iconsNotNull.size
        // Turn forward when that arc is not longer than the backward one
        val semiShortCut = if (targetRotation >= fromRotation) {
            val diff = (360f - fromRotation) - (360f - targetRotation)
            360f - diff >= diff
        } else {
            val diff = (360f - targetRotation) - (360f - fromRotation)
            diff >= 360f - diff
        }
        if (semiShortCut) {
            // Adding 360 to a smaller target gives the wrapped forward arc, as in 350° to 20°
            // giving 30°. The count is floored, so the last frame can fall short by less than one
            // step.
            val i = (((if (targetRotation >= fromRotation) targetRotation else targetRotation + 360f) - fromRotation) / step).toInt()
            Logger.log("Animator", "Step: $i")
            if (i >= 0) for (x in 0..i) steps.add((fromRotation + x * step) % 360f)
        } else {
            // The backward arc is start minus target, or start plus 360 minus target when the
            // target is larger.
            val i = (abs(if (targetRotation <= fromRotation) targetRotation - fromRotation else targetRotation - 360f - fromRotation) / step).toInt()
            Logger.log("Animator", "Step: $i")
            if (i >= 0) for (x in 0..i) steps.add(MapIconFactory.normalizeAngle(fromRotation - x * step))
        }
        // Turning less than one step: the start icon is applied once and the callback fires with
        // no timer.
        if (steps.size <= 1) {
            applyRotation(fromRotation, location)
            onCompleted(driverMarker)
            return
        }
        Logger.log("Animator", "Step: $steps")
        stepIndex = 0
        animatingIds.add(id)
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                (context as? AppCompatActivity)?.runOnUiThread {
                    // The tick after the last frame stops the timer, frees the id and reports the
                    // final marker, which may be a newly added one.
                    if (stepIndex >= steps.size) {
                        timer.cancel()
                        animatingIds.remove(id)
                        onCompleted(driverMarker)
                        return@runOnUiThread
                    }
                    val rot = steps[stepIndex]
                    applyRotation(rot, location)
                    stepIndex += 1
                }
            }
        }, 70, 70)
    }
}
