/*
 * Hosts a small map that shows a pickup pin and nearby drivers. The constructor sizes the map
 * container and adds a MyMapFragment. onMapReady then stores the GoogleMap, switches off its
 * controls, turns on the my-location layer when permission is held and invokes the onMapReady
 * lambda. Callers pass data through updateDrivers, which stores the view model, driver locations
 * and center, and redraws only once the fragment is added. updateMap moves the camera to the
 * center at a zoom from computeZoom, or to a default location, puts the pickup pin there and draws
 * the drivers.
 */
package app.home2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.databinding.LayoutMapBindingBase
import app.map.marker.MarkerData
import app.map.marker.OverlayItem
import app.map.marker.OverlayView
import app.util.AppUtil
import app.util.DisplayUtils
import app.util.ImageUtils
import app.util.Logger
import app.util.ViewUtils
import app.util2.fadeIn
import app.viewmodel.NearbyDriversViewModel
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.GeoLocation
import com.garrefen.user.R
import com.garrefen.userprebooking.create.NewOrderFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import imagepicker.MapLoadTimeoutListener
import java.lang.ref.WeakReference
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.sin

class NearbyDriverMap(
    contextWeakReference: WeakReference<Context>?,
    binding: WeakReference<LayoutMapBindingBase>?,
    private val childFragmentManager: FragmentManager,
    private val onMapReady: () -> Unit
) : BaseController(contextWeakReference, { _, _ -> }), OnMapReadyCallback, MapLoadTimeoutListener {

    private val binding: WeakReference<LayoutMapBindingBase>? = binding
    // Created in createMapFragment; updateDrivers checks its isAdded before redrawing.
    private var localMapFragment: MyMapFragment? = null
    // Null until onMapReady, so camera moves before then do nothing.
    private var localMap: GoogleMap? = null
    // Current pickup pin, kept so the next draw can remove it.
    private var pickupMarker: OverlayItem? = null
    // Latest view model from updateDrivers; updateMap draws drivers only when it is set.
    private var nearbyViewModel: NearbyDriversViewModel? = null
    // Driver locations from the last updateDrivers call, used for markers and for the zoom.
    private var locations: List<GeoLocation>? = null
    // Camera target from the last updateDrivers call; null sends the camera to the default
    // location.
    private var centerLocation: GeoLocation? = null

    init {
        val params = getBinding()?.mapContainer?.layoutParams as? LinearLayoutCompat.LayoutParams
        params?.let {
            // Height is 0.7 of the screen width less 32dp, e.g. 1080px at 3px per dp gives (1080 −
            // 96) × 0.7 = 688px after truncation.
            val mapWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(getContext(), 32f)
            val ratio = 0.7
            it.height = (mapWidth * ratio).toInt()
        }
        getBinding()?.mapContainer?.layoutParams = params
        getBinding()?.let { createMapFragment(it) }
    }

    private fun createMapFragment(binding: LayoutMapBindingBase) {
        try {
            localMapFragment = MyMapFragment()
            // replace swaps out whatever sits in layoutMap, so only this fragment is shown there.
            childFragmentManager.beginTransaction()
                .replace(R.id.layoutMap, localMapFragment!!)
                .commit()
            // This controller is passed as both setupMap arguments. Any exception while creating
            // or committing is logged under the binding's class name.
            localMapFragment?.setupMap(this, this)
        } catch (e: Exception) {
            Logger.error(binding.javaClass.simpleName, e.message ?: "")
        }
    }

    // Zoom level that keeps the first location visible around the center
    private fun computeZoom(center: GeoLocation, locations: List<GeoLocation>?): Float {
        // Only the first location is considered; without a container or any location the default
        // zoom is used.
        if (getBinding()?.mapContainer == null) return DEFAULT_ZOOM
        val firstTarget = locations?.firstOrNull() ?: return DEFAULT_ZOOM
        val worldPx = 256
        // Latitude span is the Mercator difference over π (doubled below); longitude span is twice
        // the absolute difference over 360°. Both are fractions of the world.
        val latFraction = (mercatorY(center.latitude) - mercatorY(firstTarget.latitude)) / PI
        val lngDiff = abs(center.longitude - firstTarget.longitude) * 2
        val lngFraction = (if (lngDiff < 0) lngDiff + 360 else lngDiff) / 360
        val getHeightPx = getBinding()?.mapContainer?.measuredHeight?.toFloat() ?: 0f
        // Each axis gets the number of doublings of a 256px world that fit the container across
        // its span, then is lowered by 1.5 levels.
        val latZoom = zoomLevelFor(getHeightPx, worldPx, abs(latFraction * 2).toFloat()) - 1.5
        // E.g. a 960px-wide container and a 0.01° longitude gap give fraction 0.02/360, so
        // log2(3.75 × 18000) ≈ 16.04, floored to 16, minus 1.5 gives 14.5.
        val lngZoom = zoomLevelFor(getBinding()?.mapContainer?.measuredWidth?.toFloat() ?: 0f, worldPx, lngFraction.toFloat()) - 1.5
        // The tighter axis wins and the result is never below 12. An unmeasured 0px container
        // makes ln(0) = −∞, so the result is then exactly 12.
        return latZoom.coerceAtMost(lngZoom).coerceAtLeast(12.0).toFloat()
    }

    // Mercator projection of a latitude in degrees
    private fun mercatorY(lat: Double): Double {
        // Half the log term equals ln(tan(45° + lat/2)), the usual Mercator y. It is clamped to ±π
        // and halved again, so latitude 0 maps to 0.
        val sin = sin(lat * PI / 180)
        val y = ln( (1 + sin) / (1 - sin))
        return (y / 2).coerceAtMost(PI).coerceAtLeast(-PI) / 2
    }

    private fun zoomLevelFor(mapPx: Float, worldPx: Int, fraction: Float): Float {
        val fractionAbs = fraction
        // Floor of log2(mapPx / worldPx / fraction). E.g. 960px over 256px at fraction 1/16 gives
        // log2(60) ≈ 5.9, so 5.
        return floor(ln(mapPx / worldPx / fractionAbs) / ln(2.0f))
    }

    private fun hasLocationPermission(): Boolean {
        // Reports false when the context has been collected.
        return getContext()?.let { context ->
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
        } ?: false
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // Without fine location permission the my-location layer stays off; the lint suppression
        // relies on this check.
        if (!hasLocationPermission()) {
            return
        } else {
            // Access to the location has been granted to the app.
            localMap?.isMyLocationEnabled = true
        }
    }

    private fun getBinding(): LayoutMapBindingBase? = binding?.get()

    private fun updateMap() {
        centerLocation?.let {
            // With a center the zoom is computed from the driver locations; without one the camera
            // uses NewOrderFragment's default location at DEFAULT_ZOOM.
            moveCamera(it, computeZoom(it, locations))
        } ?: moveCamera(NewOrderFragment.defaultLocation())
        nearbyViewModel?.let {
            drawDrivers(it, locations)
        }
    }

    private fun moveCamera(location: GeoLocation?, zoomLevel: Float = DEFAULT_ZOOM) {
        if (location == null) return
        // Before onMapReady localMap is null and the camera stays put, but the pickup pin is still
        // drawn.
        localMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    location.latitude,
                    location.longitude
                ), zoomLevel
            )
        )
        // The pickup pin always follows the camera target, including the default location.
        drawPickupMarker(location)
    }

    private fun drawDrivers(nearbyViewModel: NearbyDriversViewModel, locations: List<GeoLocation>?) {
        // 3D mode takes a cached icon sized DRIVER_3D_ICON_SIZE dp, otherwise the view model's
        // driver bitmap. If the chosen icon is null, showDriverMarkers is not called.
        if (nearbyViewModel.is3DIconEnabled()) {
            val driverIcon = nearbyViewModel.getMarkerDataCache().getIcon(AppUtil.dpToPx(getContext(),
                NearbyDriversViewModel.DRIVER_3D_ICON_SIZE).toInt())
            driverIcon?.let {
                nearbyViewModel.showDriverMarkers(
                    getContext(),
                    localMap, locations, it, R.drawable.ico_truck_map
                )
            }
        } else {
            val defaultBitmap = nearbyViewModel.getDriverIcon()
            defaultBitmap?.let {
                nearbyViewModel.showDriverMarkers(getContext(), localMap, locations, it,
                    R.drawable.ico_truck_map)
            }
        }
    }

    private fun drawPickupMarker(geoLocation: GeoLocation) {
        // Removing the old pin first leaves a single pickup pin after repeated moves.
        pickupMarker?.let { localMapFragment?.removeItem(it) }
        val markerData = MarkerData().apply {
            // Bottom-centre anchor puts the pin's tip on the location; zIndex 3 sets its stacking.
            setAnchor(0.5f, 1.0f)
            zIndex = 3.0f
            location = LatLng(
                geoLocation.latitude,
                geoLocation.longitude
            )
        }
        val bitmapMarker =
            ImageUtils.drawTextOnResource(getContext(), null, R.drawable.ic_pin_pickup)
        pickupMarker = OverlayView.MarkerFactory.create(
            markerData,
            bitmapMarker, 2
        )
        localMapFragment?.addItem(pickupMarker)
        // Redraws the overlay after the item list changed.
        localMapFragment?.refreshMapView()
    }

    override fun onFragmentStop() {

    }

    // Hides the map for a suspended user; the stored data is kept.
    override fun onSuspended() {
        getBinding()?.root?.let {
            ViewUtils.hide(it)
        }
    }

    // Stores the map, turns off compass, my-location button, toolbar and zoom controls, and
    // disables the fragment's camera.
    override fun onMapReady(googleMap: GoogleMap) {
        localMap = googleMap
        googleMap.uiSettings?.setCompassEnabled(false)
        localMap?.uiSettings?.setMyLocationButtonEnabled(false)
        localMap?.uiSettings?.setMapToolbarEnabled(false)
        localMap?.uiSettings?.setZoomControlsEnabled(false)
        localMapFragment?.setCameraEnabled(false)
        // The scale listener accepts every pinch without acting on it.
        localMapFragment?.createScaleDetector(getContext(), object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
            }
        })
        localMapFragment?.setMapListener(null)
        enableMyLocation()
        // Runs after the settings and location layer, so the caller's callback sees a configured
        // map.
        onMapReady.invoke()
    }

    fun updateDrivers(nearbyDriverViewModel: NearbyDriversViewModel, locations: List<GeoLocation>?, geoLocation: GeoLocation?) {
        // A suspended user gets no update, and earlier stored data stays as it was.
        if (isUserSuspended()) return
        this.nearbyViewModel = nearbyDriverViewModel
        this.locations = locations
        this.centerLocation = geoLocation
        // updateMap is only called from here, so data given before the fragment is added is drawn
        // on a later call.
        if (localMapFragment?.isAdded == true) {
            updateMap()
        }
        // Fades in only when the map is not yet visible.
        if (getBinding()?.root?.visibility == View.VISIBLE) {
            // already visibled
        } else {
            getBinding()?.root?.let {
                fadeIn(it)
            }
        }
    }

    companion object {
        /**
         * Used when there is no container, no location or no center.
         */
        private const val DEFAULT_ZOOM = 14.0f
    }
}
