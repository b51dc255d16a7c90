/*
 * Tracks the selected service provider and the user's location, fetches nearby driver positions
 * for them, and draws those drivers on a map. updateServiceProvider is the entry point: it records
 * the provider and location and, when either changed enough, loads the driver icon. Loading the
 * icon triggers fetchNearbyDrivers, either at once or from the download callback, and that call
 * publishes positions to nearbyDrivers. The view passes those positions back into
 * showDriverMarkers, which keeps one flat marker or one 3D animator per driver id, removing
 * drivers that vanished and moving those that remain. A remote-config flag together with the
 * provider's own 3D icon decides which marker kind is used.
 */
package app.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.animation.Icon3DLoader
import app.animation.Marker3DAnimator
import app.animation.MarkerMoveAnimator
import app.api.RemoteRepository
import app.client.util.RemoteConfigHelper
import com.google.android.gms.maps.GoogleMap as MarkerMap
import com.google.android.gms.maps.model.Marker as AnimatedMarker
import com.google.android.gms.maps.model.MarkerOptions as MarkerData
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MarkerIcons
import app.repository.UserOrderRepository
import app.task.RequestCallback
import app.util.AppUtil
import app.util.Logger
import app.util.MapIconFactory
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ServiceProvider
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

class NearbyDriversViewModel @Inject constructor(
    private val orderRepository: UserOrderRepository,
    private val baseRepository: RemoteRepository
) : ViewModel() {

    /**
     * Assigned only by updateServiceProvider. Both fetchNearbyDrivers and the icon URL choice read
     * it.
     */
    private var serviceProvider: ServiceProvider? = null
    /**
     * Holds the location at which the icon was last reloaded, which is not necessarily the latest
     * one passed in; see updateServiceProvider.
     */
    private var currentLocation: GeoLocation? = null
    /**
     * Set to true each time an icon download started by loadDriverIcon completes.
     */
    val requestState = MutableLiveData<Boolean?>()
    val nearbyDrivers = MutableLiveData<MutableList<GeoLocation>?>()
    /**
     * Shared icon loader. It holds downloaded bitmaps keyed by URL, and showDriverMarkers also
     * removes gone drivers' 3D markers from its markers table.
     */
    val markerDataCache = Icon3DLoader(ENABLE_3D_ICON, DRIVER_3D_ICON_SIZE.toFloat(), 16f)

    fun is3DIconEnabled(): Boolean {
        return ENABLE_3D_ICON && serviceProvider?.hasIcon3D() == true
    }

    fun clearNearbyDrivers() {
        nearbyDrivers.value = null
    }

    /**
     * Flat markers by driver id. Drivers drawn in 3D are tracked in animatedMarkers instead.
     */
    private val markers = LinkedHashMap<String, AnimatedMarker>()
    private val animatedMarkers = LinkedHashMap<String, Marker3DAnimator>()
    var mapZoom = 16f

    /**
     * Removes and forgets only the flat markers. Animators in animatedMarkers and the loader's 3D
     * markers are left in place.
     */
    fun clearMarkers() {
        for (id in markers.keys) {
            markers[id]?.remove()
        }
        markers.clear()
    }

    /**
     * Picks the 3D icon URL when 3D mode is on, otherwise the flat one. It returns whatever bitmap
     * is already cached for that URL and never starts a download.
     */
    fun getDriverIcon(): Bitmap? {
        val url = if (is3DIconEnabled()) {
            serviceProvider?.mapIcon3D?.url
        } else {
            serviceProvider?.mapIconUrl
        }
        return markerDataCache.iconBitmaps[url]
    }

    /**
     * Returns the cached bitmap at once when there is one; otherwise it returns null while a
     * download starts. With a cached bitmap or no URL, drivers are fetched right away. After a
     * download they are fetched from the completion callback, and only if a location is known. A
     * null findNearByDriver counts as false.
     */
    fun loadDriverIcon(
        findNearByDriver: Boolean? = true,
        loader: Icon3DLoader? = null
    ): Bitmap? {
        val url = if (is3DIconEnabled()) {
            serviceProvider?.mapIcon3D?.url
        } else {
            serviceProvider?.mapIconUrl
        }
        val data = (loader ?: markerDataCache).iconBitmaps[url]
        Logger.log("Icon3D", "findNearByDriver? $findNearByDriver - Url: $url")
        if (data != null || url == null) {
            if (findNearByDriver == true) {
                Logger.log("Icon3D", "Not download icon")
                fetchNearbyDrivers()
            }
        } else {
            Logger.log("Icon3D", "Downloading icon")

            (loader ?: markerDataCache).loadIcon {
                requestState.value = true
                Logger.log("Icon3D", "serviceLocation? ${currentLocation != null}")
                if (currentLocation != null) {
                    if (findNearByDriver == true) {
                        Logger.log("Icon3D", "Find nearby driver")
                        fetchNearbyDrivers()
                    }
                }
            }
        }
        return data
    }

    fun fetchNearbyDrivers() {
        Logger.log("StepLocation Near by drivers", "Near by drivers")
        // Needs both a location and a provider id. Without either, the call does nothing and
        // nearbyDrivers keeps its old value.
        val location = currentLocation ?: return
        val serviceId = serviceProvider?.id ?: return
        orderRepository.getNearbyLocations(
            location,
            serviceId,
            object : RequestCallback<List<GeoLocation>>() {
                override fun onRequest() {
                }

                override fun onSuccess(result: List<GeoLocation>) {
                    // Published as a mutable copy, matching the list type showDriverMarkers takes.
                    nearbyDrivers.value = result.toMutableList()
                }
            })
    }


    fun showDriverMarkers(
        context: Context?,
        googleMap: MarkerMap?,
        locations: MutableList<GeoLocation>?,
        serviceIcon: Bitmap,
        iconRes: Int
    ) {
        if (context == null) return
        if (locations.isNullOrEmpty()) return
        var serviceBitmap: Bitmap? = serviceIcon
        Logger.log("Icon3D", "Show drivers icon")
        // Square icons are scaled to 36dp, others to 18dp
        val scaleSize = if (serviceIcon.width == serviceIcon.height) 36f else 18f
        val scaledBitmap = AppUtil.scaleBitmap(serviceIcon, AppUtil.dpToPx(context, scaleSize))
        //Detect removed locations
        val removeIds = ArrayList<String>()
        // Ids are collected first and removed after the loop, because removing from markers while
        // iterating its keys would throw. Example: markers {a, b, c} with locations {b, d} removes
        // a and c here; b is then animated and d gets a new marker.
        for (id in markers.keys) {
            var isExist = false
            for (location in locations) {
                if (location.id == id) {
                    isExist = true
                    break
                }
            }
            if (!isExist) {
                if (markers[id] != null) {
                    markers[id]?.remove()
                    removeIds.add(id)
                }
            }
        }
        //Remove old markers
        for (id in removeIds) {
            markers.remove(id)
        }
        // A gone driver's 3D marker (kept in the loader's table) and its animator go too.
        for (id in animatedMarkers.keys.filter { id -> locations.none { it.id == id } }) {
            markerDataCache.markers.remove(id)?.remove()
            animatedMarkers.remove(id)
        }
        //Redraw markers
        if (is3DIconEnabled().not()) {
            serviceBitmap = scaledBitmap
        }
        if (locations != null && googleMap != null) {
            Logger.log("Animator", "Total vehicles: ${locations.size}")
            Logger.log("Animator", "Total marker: ${markers.size}")
            //Show or update markers
            for (location in locations) {
                val marker = markers[location.id]
                // One animator is created per driver id and reused on later rounds, given the
                // driver's new location. A location with a null id throws here.
                if (is3DIconEnabled()) {
                    var marker3D = animatedMarkers[location.id]
                    if (marker3D == null) {
                        marker3D =
                            Marker3DAnimator(context, googleMap, location, markerDataCache)
                        animatedMarkers[location.id!!] = marker3D
                    }
                    marker3D.location = location
                    marker3D.update()
                } else {
                    if (marker == null) {
                        val markerData = MarkerData()
                        // A missing or zero-sized bitmap falls back to the resource icon. If
                        // building the icon throws, the error is printed and the marker is still
                        // added without the chosen icon.
                        if (serviceBitmap == null) {
                            markerData.icon(MarkerIcons.fromResource(iconRes))
                            markerData.rotation(MapIconFactory.normalizeAngle(location.rotation()))
                            markerData.anchor(0.5f, 0.5f)
                        } else {
                            try {
                                if (serviceBitmap.width == 0 || serviceBitmap.height == 0) {
                                    markerData.icon(MarkerIcons.fromResource(iconRes))
                                } else {
                                    markerData.icon(MarkerIcons.fromBitmap(serviceBitmap))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            markerData.rotation(MapIconFactory.normalizeAngle(location.rotation()))
                            markerData.anchor(0.5f, 0.5f)
                        }
                        markerData.position(LatLng(location.latitude, location.longitude))
                        try {
                            // A null result from addMarker fails the !! and is caught like any
                            // other error. That driver then has no entry in markers, so the next
                            // round tries to create its marker again.
                            val actualMarker = googleMap.addMarker(markerData)
                            markers.put(location.id ?: "", actualMarker!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // An existing marker is animated from where it currently sits to the new
                        // position instead of being recreated.
                        val markerMoveAnimator = MarkerMoveAnimator(
                            location.id ?: "",
                            marker, marker.position, location
                        )
                        markerMoveAnimator.animateToTarget()
                    }
                }
            }
        }
    }

    fun updateServiceProvider(
        service: ServiceProvider?,
        geoLocation: GeoLocation?,
        findNearByDriver: Boolean? = true
    ) {
        // Two null ids count as unchanged, so switching between providers that both lack ids does
        // not force a reload.
        val haveServiceIdChanged = service?.id != this.serviceProvider?.id
        var shouldForceRefresh = haveServiceIdChanged
        serviceProvider = service
        // Both copies of the provider are updated before loadDriverIcon runs below.
        markerDataCache.serviceProvider = service
        // Distance is measured from currentLocation, which only moves on a reload. Example: with A
        // stored, a call 60m away changes nothing; a later call 120m from A reloads and moves
        // currentLocation to that point.
        currentLocation?.let {
            shouldForceRefresh = it.distanceTo(geoLocation) > 100 || shouldForceRefresh
        }
        // Reload the driver icon on first location, service change or a move of more than 100m
        if (currentLocation == null || shouldForceRefresh) {
            // Set before loading, because fetchNearbyDrivers and the download callback both read
            // it.
            currentLocation = geoLocation
            loadDriverIcon(findNearByDriver)
        }
    }

    companion object {
        /**
         * Both flags are read once, when the companion is initialized, and are reused for every
         * instance after that.
         */
        private val ENABLE_3D_ICON = RemoteConfigHelper.getBooleanFlag("enable_driver_3d_icon")
        val DRIVER_3D_ICON_SIZE = RemoteConfigHelper.getLongFlag("driver_3d_icon_size")
    }
}
