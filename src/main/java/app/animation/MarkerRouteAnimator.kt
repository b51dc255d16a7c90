package app.animation

import android.content.Context
import android.graphics.Bitmap
import app.util.AppUtil
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.osrm.StepManeuver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The driver's 3D marker along the route steps: each step turns the marker to the step's heading
 * one sprite at a time (MarkerRotationAnimator, sprites from the loader), then moves it to the
 * step's end (StepRouteAnimator), which reports the step done to the listener.
 */
class MarkerRouteAnimator(
    private val context: Context,
    private val googleMap: GoogleMap,
    startLocation: GeoLocation,
    private val loader: Icon3DLoader
) {
    private var marker: Marker? = null
    private var heading: Float = startLocation.rotation()
    private var stepAnimator: StepRouteAnimator? = null

    fun animateStep(
        stepStart: StepManeuver,
        stepEnd: StepManeuver?,
        serviceIcon: Bitmap?,
        animateCamera: Boolean,
        listener: StepRouteAnimator.StepRouteListener?
    ) {
        stepAnimator?.cancelAnimation()
        val size = AppUtil.dpToPx(context, loader.iconSize).toInt()
        val start = stepStart.geoLocation.latLng()
        if (marker == null) {
            // The first sprite that fits the heading, else the service's flat icon.
            val icon = loader.getSpriteAt(1.0, heading, size) ?: serviceIcon
            val options = MarkerOptions().position(start).anchor(0.5f, 0.5f)
            icon?.let { options.icon(BitmapDescriptorFactory.fromBitmap(it)) }
            marker = googleMap.addMarker(options)
        }
        val target = stepStart.bearingAfter.toFloat()
        MarkerRotationAnimator(
            context, ANIMATOR_ID, marker, heading, target, start,
            loader.getScaledSprites(1.0, size), googleMap
        ) { turned ->
            marker = turned
            heading = target
            // The settled bearing, so the move below does not turn the marker again.
            turned?.tag = target
            if (animateCamera) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng((stepEnd ?: stepStart).geoLocation.latLng()))
            }
            stepAnimator = StepRouteAnimator(turned, stepStart, stepEnd).also { it.startRouteAnimation(listener) }
        }.animate()
    }

    private companion object {
        const val ANIMATOR_ID = "order_driver"
    }
}
