/*
 * Tracks the selected service provider and a location, loads the provider's map icon through
 * IconCache, fetches nearby drivers from the repository and draws them on a map. updateProvider is
 * the entry point. When the provider id changes, or the location moves more than 100 by
 * distanceTo, it stores the location and calls loadDriverIcon. That method either waits for the
 * icon download or fetches drivers at once, and results are published through driversLiveData.
 * updateMarkers takes a driver list and syncs the map: markers for absent drivers are removed, and
 * the rest get a 2D marker or a cached DriverView when 3D icons apply.
 */
package com.garrefen.usercore.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import b8.Logger2
import b8.RotationUtils
import b8.TextUtils2
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ServiceProvider
import com.google.android.gms.maps.model.LatLng
import f8.DriverView
import f8.IconCache
import f8.MarkerUpdater
import f9.UserRepository
import j9.RemoteConfig
import javax.inject.Inject
import w6.BaseRepository
import xf.GoogleMap
import y6.ApiCallback
import zf.BitmapDescriptors
import zf.MapMarker
import zf.MapMarkerOptions

class NearbyDriverViewModel @Inject constructor(private val orderRepository: UserRepository, private val baseRepository: BaseRepository) : ViewModel() {

    /**
     * Set to true each time an icon download completes, so observers can redraw with the new
     * bitmap.
     */
    val iconReady = MutableLiveData<Boolean>()

    /**
     * Location last accepted by updateProvider; fetchNearbyDrivers asserts it is non-null.
     */
    private var location: GeoLocation? = null

    private var serviceProvider: ServiceProvider? = null

    /**
     * Holds the last fetched drivers, or null after resetDriverList.
     */
    val driversLiveData = MutableLiveData<List<GeoLocation>?>()

    /**
     * Built from the remote-config 3D flag and size plus 16f; the companion values are read before
     * this runs.
     */
    val iconCache = IconCache(icon3DEnabled, icon3DSize, 16f)

    /**
     * 2D markers keyed by driver id, kept between updateMarkers calls so existing markers are
     * animated rather than re-added.
     */
    private val markers = mutableMapOf<String, MapMarker>()

    /**
     * 3D views keyed by driver id, so each driver keeps one DriverView across updates.
     */
    private val driverViews = mutableMapOf<String, DriverView>()

    var zoom = 16f

    /**
     * Both the remote flag and the provider's own 3D icon are required; a null provider gives
     * false.
     */
    fun shouldUse3DIcon(): Boolean {
        return icon3DEnabled && serviceProvider?.hasIcon3D() ?: false
    }

    /**
     * Returns the cached bitmap for the URL of the current mode, or null until that URL has been
     * downloaded.
     */
    fun getIcon() = if (shouldUse3DIcon()) {
        iconCache.getIcons()[serviceProvider?.mapIcon3D?.url]
    } else {
        iconCache.getIcons()[serviceProvider?.mapIconUrl]
    }

    fun updateProvider(provider: ServiceProvider?, newLocation: GeoLocation?, findNearByDriver: Boolean? = true) {
        // Compares ids only, so two null providers count as no change.
        val isProviderChange = provider?.id != serviceProvider?.id
        // Starts true so the first call, with no stored location, always reloads.
        var isLocationChange = true
        // The provider and icon cache are updated even when nothing else reloads.
        serviceProvider = provider
        iconCache.updateServiceProvider(serviceProvider)
        location?.let {
            // For example, a move of 50 with the same provider skips the reload and keeps the old
            // stored location.
            isLocationChange = it.distanceTo(newLocation) > 100.0
        }
        if (isProviderChange || isLocationChange) {
            location = newLocation
            loadDriverIcon(findNearByDriver)
        }
    }

    private fun loadDriverIcon(findNearByDriver: Boolean?): Bitmap? {
        val url = if (shouldUse3DIcon()) {
            serviceProvider?.mapIcon3D?.url
        } else {
            serviceProvider?.mapIconUrl
        }
        val icon = iconCache.getIcons()[url]
        Logger2.log("Icon3D", "findNearByDriver? $findNearByDriver - Url: $url")
        // Downloads only when the URL exists and is not cached; otherwise drivers can be fetched
        // immediately.
        if (icon == null && url != null) {
            Logger2.log("Icon3D", "Downloading icon")
            iconCache.downloadIcon {
                iconReady.value = true
                Logger2.log("Icon3D", "serviceLocation? ${location != null}")
                // Reads location when the download finishes, not when it started.
                location?.let {
                    if (findNearByDriver == true) {
                        Logger2.log("Icon3D", "Find nearby driver")
                        fetchNearbyDrivers()
                    }
                }
            }
        } else {
            // These checks keep the non-null assertions in fetchNearbyDrivers from throwing.
            if (findNearByDriver == true && location != null && serviceProvider?.id != null) {
                Logger2.log("Icon3D", "Not download icon")
                fetchNearbyDrivers()
            }
        }
        return icon
    }

    private fun fetchNearbyDrivers() {
        Logger2.log("StepLocation", "Near by drivers")
        orderRepository.getNearbyDrivers(location!!, serviceProvider?.id!!, object : ApiCallback<List<GeoLocation>>() {
            override fun onSuccess(result: List<GeoLocation>) {
                // Assigned via value, which LiveData permits only on the main thread.
                driversLiveData.value = result
            }

            override fun onFinish() {

            }
        })
    }

    /**
     * Removes 2D markers from the map and forgets them; driverViews are left untouched.
     */
    fun clearMarkers() {
        for (uid in markers.keys) {
            markers[uid]?.remove()
        }
        markers.clear()
    }

    fun resetDriverList() {
        driversLiveData.value = null
    }

    /**
     * Syncs the driver markers on the map with the given drivers.
     */
    fun updateMarkers(context: Context?, googleMap: GoogleMap?, drivers: List<GeoLocation>?, serviceIcon: Bitmap, defaultVehicleIcon: Int) {
        // Starts as the raw service icon; in 2D mode it is replaced by the resized copy below.
        var icon: Bitmap? = serviceIcon
        // With no context the whole sync is skipped.
        if (context != null) {
            Logger2.log("Icon3D", "Show drivers icon")

            // Square icons are scaled to 36dp and others to 18dp; for example, a 100x100 bitmap
            // becomes 36dp.
            val resizedIcon = TextUtils2.resizeBitmap(serviceIcon,
                    TextUtils2.dpToPx(context, if (serviceIcon.width == serviceIcon.height) 36f else 18f))

            //Remove driver marker when driver online or offline
            val markerOnMap: MutableList<String> = ArrayList()
            // Every stored marker whose id is absent from drivers is taken off the map; a null
            // list removes all of them.
            markers.keys.forEach { key ->
                var isInList = false
                drivers?.forEach {
                    if (it.id == key) {
                        isInList = true
                        // This only ends the current lambda call, so the inner loop still visits
                        // the remaining drivers.
                        return@forEach
                    }
                }
                if (isInList.not()) {
                    if (markers[key] != null) {
                        markers[key]?.remove()
                        markerOnMap.add(key)
                    }
                }
            }
            // Keys are removed after the loop so the map is not modified while its keys are being
            // iterated.
            markerOnMap.forEach { key ->
                markers.remove(key)
            }

            if (shouldUse3DIcon().not()) {
                icon = resizedIcon
            }

            if (drivers != null && googleMap != null) {
                Logger2.log("Animator", "Total vehicles: ${drivers.size}")
                Logger2.log("Animator", "Total marker: ${markers.size}")
                drivers.forEach { currentDriver ->
                    val marker = markers[currentDriver.id]
                    if (shouldUse3DIcon()) {
                        // Creates a DriverView the first time an id is seen and caches it; every
                        // pass calls update on it.
                        val driverView = driverViews[currentDriver.id] ?: DriverView(context, googleMap, currentDriver, iconCache).apply {
                            driverViews[currentDriver.id!!] = this
                        }
                        driverView.update()
                    } else {
                        if (marker == null) {
                            val markerOption = MapMarkerOptions()
                            // Falls back to the defaultVehicleIcon resource when no bitmap is
                            // available or the bitmap has zero size.
                            if (icon == null) {
                                markerOption.icon(BitmapDescriptors.fromResource(defaultVehicleIcon))
                                markerOption.rotation(RotationUtils.toMarkerRotation(currentDriver.rotation()))
                                markerOption.anchor(0.5f, 0.5f)
                            } else {
                                try {
                                    if (icon.width != 0 && icon.height != 0) {
                                        markerOption.icon(BitmapDescriptors.fromBitmap(icon))
                                    } else {
                                        markerOption.icon(BitmapDescriptors.fromResource(defaultVehicleIcon))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                markerOption.rotation(RotationUtils.toMarkerRotation(currentDriver.rotation()))
                                markerOption.anchor(0.5f, 0.5f)
                            }
                            markerOption.position(LatLng(currentDriver.latitude, currentDriver.longitude))
                            try {
                                // Drivers with a null id share the empty-string key; a null from
                                // addMarker throws here and is caught.
                                markers[currentDriver.id ?: ""] = googleMap.addMarker(markerOption)!!
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // An existing marker is animated from its current position toward the
                            // driver's new data.
                            MarkerUpdater(currentDriver.id ?: "", marker, marker.position, currentDriver, null).animate()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Read once when the companion is initialized and shared by all instances.
         */
        private val icon3DEnabled = RemoteConfig.getBoolean("enable_driver_3d_icon")

        val icon3DSize = RemoteConfig.getFloat("driver_3d_icon_size")
    }
}
