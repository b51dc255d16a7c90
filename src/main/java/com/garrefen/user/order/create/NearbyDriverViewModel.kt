/*
 * Keeps the map markers for drivers near a pickup point in step with the selected service
 * provider. updateDriverLocation is the entry point: it decides whether the provider or location
 * changed enough, then loadDriverIcon fetches the provider's marker icon through Picasso into one
 * shared retrying callback. Once the icon is stored, or has finally failed, loadNearbyDrivers asks
 * the repository for drivers and publishes them through nearbyDrivers. showDrivers takes such a
 * list and adds, moves or removes the markers kept in driverMarkers. In 3D mode the icon is a
 * sprite sheet that getSprites cuts per heading and scales per zoom, caching each result.
 */
package com.garrefen.user.order.create

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ServiceProvider
import com.garrefen.user.R
import com.garrefen.user.widget.animator.MapsMarkerAnimator
import com.garrefen.user.widget.animator.Marker3DAnimator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import helper.RemoteConfig
import helper.SpriteHelper
import javax.inject.Inject
import network.ApiCallback
import repository.BaseRepository
import repository.OrderRepository
import utils.LogUtils
import utils.ViewUtils

class NearbyDriverViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    baseRepository: BaseRepository
) : ViewModel() {

    /**
     * Location drivers were last fetched for; null until updateDriverLocation stores one, and
     * while null no driver fetch is made.
     */
    private var currentLocation: GeoLocation? = null
    private var serviceProvider: ServiceProvider? = null

    /**
     * Downloaded marker icons keyed by URL; onBitmapLoaded adds to this same map object and
     * reposts it.
     */
    private val icons = MutableLiveData<Map<String, Bitmap>>()
    private val nearbyDrivers = MutableLiveData<List<GeoLocation>?>()
    /**
     * Sprite lists keyed by provider id, then by the scale rounded by SpriteHelper.roundScale. The
     * size passed to getSprites is not part of the key, so a later call with another size gets the
     * list built for the first size.
     */
    private val bitmapCache: HashMap<String, HashMap<Double, List<Bitmap>>> = HashMap()
    /**
     * Markers keyed by driver id; in 3D mode showDrivers hands this map to Marker3DAnimator.
     */
    private val driverMarkers = HashMap<String, Marker>()

    fun getNearbyDrivers(): MutableLiveData<List<GeoLocation>?> = nearbyDrivers

    fun getIcons(): MutableLiveData<Map<String, Bitmap>> = icons

    private var zoom = 16f

    /**
     * Both values are read once, when the class is first loaded, so later Remote Config changes
     * take effect only in a new process.
     */
    companion object {
        private val driver3DIconEnabled = RemoteConfig.getBoolean("enable_driver_3d_icon")
        val driver3DIconSize = RemoteConfig.getFloat("driver_3d_icon_size")
    }

    /**
     * Returns the already downloaded icon, or null when a download is started. On a download the
     * driver fetch is deferred to the callback; otherwise drivers are fetched here only if
     * findNearByDriver is true and a location and provider id are known. A null findNearByDriver
     * counts as true for the deferred fetch but as false for the immediate one.
     */
    private fun loadDriverIcon(findNearByDriver: Boolean?): Bitmap? {
        val iconUrl =
                if (isUsing3DIcon()) serviceProvider?.mapIcon3D?.url
                else serviceProvider?.mapIconUrl
            val bitmap = icons.value?.get(iconUrl)
            LogUtils.debug("Icon3D", "findNearByDriver? $findNearByDriver - Url: $iconUrl")

            if (bitmap == null && iconUrl != null) {
                LogUtils.debug("Icon3D", "Downloading icon")
                iconCallback.url = iconUrl
                iconCallback.findNearbyOnLoad = findNearByDriver ?: true
                // The first attempt reads only Picasso's local cache; the retry in onBitmapFailed
                // drops that restriction.
                Picasso.get().load(iconUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(iconCallback)
            } else if (findNearByDriver == true && currentLocation != null && serviceProvider?.id != null) {
                LogUtils.debug("Icon3D", "Not download icon")
                loadNearbyDrivers()
            }
        return bitmap
    }

    /**
     * Carries the request state Picasso's Target lacks: the URL to store the bitmap under, the
     * retry count and whether a driver fetch should follow.
     */
    private abstract inner class IconRetryCallback : Target {
        // Setting a new url starts a fresh retry cycle.
        var url: String = ""
            set(value) {
                retryCount = 0
                field = value
            }
        var retryCount = 0
        var findNearbyOnLoad = false
    }

    /**
     * A single instance serves every icon load, so starting a new load replaces url and
     * findNearbyOnLoad for any load still in flight.
     */
    private val iconCallback = object : IconRetryCallback() {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
            bitmap?.let {
                LogUtils.debug("Icon3D", "Load icon onSuccess")
                val currentIcons = icons.value
                // Writes into the existing map by casting it to MutableMap, which holds because
                // the map is only ever created here by mutableMapOf; reassigning it then notifies
                // observers.
                val updatedIcons = if (currentIcons != null) {
                    (currentIcons as MutableMap<String, Bitmap>)[this.url] = bitmap
                    currentIcons
                } else mutableMapOf(this.url to bitmap)
                LogUtils.debug("Icon3D", "Load icon successful")
                icons.value = updatedIcons
                LogUtils.debug("Icon3D", "serviceLocation? ${currentLocation != null}")
                if (currentLocation != null && this.findNearbyOnLoad) {
                    LogUtils.debug("Icon3D", "Find nearby driver")
                    loadNearbyDrivers()
                }
            }
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            // One retry per URL: the retry reads url without setting it, so retryCount keeps
            // counting, giving a cache attempt, one network attempt, then giving up.
            if (retryCount < 1) {
                retryCount++
                LogUtils.debug("Icon3D", "Retry icon $retryCount")
                Picasso.get().load(this.url).into(this)
            } else {
                LogUtils.debug("Icon3D", "Error: ${e.message}")
                // After the final failure drivers are still fetched even though no icon was
                // stored.
                if (currentLocation != null && serviceProvider?.id != null && this.findNearbyOnLoad) {
                    loadNearbyDrivers()
                }
            }
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    /**
     * Looks up the icon for the current mode without starting a download; null until a download
     * has succeeded.
     */
    val iconBitmap: Bitmap?
        get() {
            val iconUrl =
                if (isUsing3DIcon()) serviceProvider?.mapIcon3D?.url
                else serviceProvider?.mapIconUrl
            val bitmap = icons.value?.get(iconUrl)
            return bitmap
        }

    /**
     * Null when the sprites aren't ready or the index is past the end of the list.
     */
    fun getIconForAngle(zoom: Double, angle: Float, size: Int): Bitmap? {
        val spriteIndex: Int = angleToSpriteIndex(angle)
        LogUtils.debug("StepLocation", "Index: $spriteIndex")
        return getSprites(zoom, size)?.getOrNull(spriteIndex)
    }

    /**
     * Splits 360 degrees evenly across the sprites and truncates: with 16 sprites a bearing of 100
     * gives 100*16/360 = 4.44, so index 4. Without a 3D icon the count is 1 and every bearing
     * below 360 maps to index 0.
     */
    fun angleToSpriteIndex(angle: Float): Int {
        val bearing = SpriteHelper.normalizeAngle(angle)
        LogUtils.debug("StepLocation", "Angle: $bearing")
        return ((bearing * (serviceProvider?.mapIcon3D?.spriteCount?.toDouble() ?: 1.0)) / 360.0).toInt()
    }

    /**
     * Returns null outside 3D mode and until the sheet is downloaded. On a cache miss the set for
     * scale 1.0 is used as the source when present, so the sheet is split only when that set is
     * absent; the new set is stored under the rounded scale.
     */
    fun getSprites(zoom: Double, size: Int): List<Bitmap>? {
        if (!isUsing3DIcon()) return null

        serviceProvider?.let { serviceProvider ->
            val absZoom = SpriteHelper.roundScale(zoom)
            bitmapCache[serviceProvider.id]?.get(absZoom)?.let {
                return it
            }

            val iconBitmap = iconBitmap

            if (iconBitmap != null) {
                // Reuses the provider's existing inner map so sets for other scales are kept.
                val cache =
                    bitmapCache[serviceProvider.id] ?: HashMap()

                val bitmaps1 = bitmapCache[serviceProvider.id]?.get(1.0)

                val sprites =
                    if (bitmaps1 == null) SpriteHelper.scaleSprites(
                        SpriteHelper.splitSprites(
                            iconBitmap,
                            serviceProvider.mapIcon3D?.spriteCount ?: 1,
                            serviceProvider.mapIcon3D?.spriteSize ?: 1
                        ), absZoom, size
                    ) else SpriteHelper.scaleSprites(
                        bitmaps1, absZoom, size
                    )

                cache[absZoom] = sprites
                bitmapCache[serviceProvider.id] = cache

                return sprites
            }
        }
        return null
    }

    /**
     * Requests the scale 1.0 set, which also fills the cache entry other scales are derived from,
     * and returns its first sprite.
     */
    fun getSpriteIcon(size: Int): Bitmap? {
        val iconBitmaps = getSprites(1.0, size)
        return iconBitmaps?.getOrNull(0)
    }

    fun getZoom() = zoom

    fun setZoom(zoom: Float) {
        this.zoom = zoom
    }

    /**
     * Both currentLocation and the provider id must be non-null here, as they are unwrapped with
     * !!. Only a successful response updates nearbyDrivers.
     */
    private fun loadNearbyDrivers() {
        LogUtils.debug("StepLocation", "Near by drivers")
        orderRepository.fetchNearbyDrivers(
            currentLocation!!,
            serviceProvider?.id!!,
            object : ApiCallback<List<GeoLocation>>() {
                override fun onComplete() {}

                override fun onSuccess(result: List<GeoLocation>) {
                    nearbyDrivers.value = result
                }
            }
        )
    }

    /**
     * 3D mode needs both the remote flag and a provider that reports a 3D icon.
     */
    fun isUsing3DIcon(): Boolean {
        return driver3DIconEnabled && serviceProvider?.hasIcon3D() == true
    }

    fun clearNearbyDrivers() {
        nearbyDrivers.value = null
    }

    /**
     * Each marker is removed from the map before the references are dropped.
     */
    fun clearMarkers() {
        driverMarkers.keys.forEach {
            driverMarkers[it]?.remove()
        }
        driverMarkers.clear()
    }

    /**
     * Reconciles driverMarkers with geoLocations: markers for ids not in the list are removed
     * first, then each listed vehicle gets a new marker or has its existing one animated. A null
     * list removes every marker, while a null map only skips the drawing step.
     */
    fun showDrivers(
        context: Context?, googleMap: GoogleMap?,
        geoLocations: List<GeoLocation>?, serviceCategoryIcon: Bitmap
    ) {
        if (context == null) return

        LogUtils.debug("Icon3D", "Show drivers icon")
        // Square category icons are drawn at 36dp, others at 18dp.
        val size = if (serviceCategoryIcon.width == serviceCategoryIcon.height) 36f
        else 18f
        val bitmap = ViewUtils.resizeBitmap(serviceCategoryIcon, ViewUtils.dpToPx(context, size))

        // Ids are collected and removed after the loop, since removing from driverMarkers while
        // iterating its keys would throw ConcurrentModificationException.
        val removeIds = mutableListOf<String>()

        driverMarkers.keys.forEach {
            val isExist = geoLocations?.any { geoLocation -> geoLocation.id == it } ?: false
            if (!isExist && driverMarkers[it] != null) {
                driverMarkers[it]?.remove()
                removeIds.add(it)
            }
        }

        removeIds.forEach {
            driverMarkers.remove(it)
        }

        // In 3D mode the category icon is passed on unresized; that branch draws sprites instead.
        val serviceIcon =
            if (!isUsing3DIcon()) bitmap else serviceCategoryIcon

        if (geoLocations == null || googleMap == null) return

        LogUtils.debug("Animator", "Total vehicles: ${geoLocations.size}")
        LogUtils.debug("Animator", "Total marker: ${driverMarkers.size}")

        geoLocations.forEach { vehicle ->
            val marker = driverMarkers[vehicle.id]

            // Scale relative to zoom 16: zoom 12 gives 12/16 = 0.75, zoom 18 gives 1.125; a zoom
            // of exactly 0 is treated as 1.0.
            val scale =
                if (googleMap.cameraPosition?.zoom == 0f) 1.0
                else (googleMap.cameraPosition?.zoom?.toDouble() ?: 1.0) / 16f

            LogUtils.debug(
                "StepLocation",
                "Scale: $scale -  Zoom: ${googleMap.cameraPosition?.zoom}"
            )

            val size = ViewUtils.dpToPx(context, driver3DIconSize).toInt()

            if (isUsing3DIcon()) {
                Marker3DAnimator(
                    context,
                    vehicle.id,
                    marker,
                    vehicle,
                    getSprites(scale, size),
                    googleMap,
                    driverMarkers
                ).animate()
            } else {
                if (marker == null) {
                    val options = MarkerOptions()

                    if (serviceIcon == null) {
                        options
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle))
                            .rotation(SpriteHelper.normalizeAngle(vehicle.rotation()))
                            .anchor(0.5f, 0.5f)
                    } else {
                        try {
                            // A zero-sized bitmap falls back to the bundled vehicle drawable; if
                            // building the descriptor throws, the options keep no icon and the
                            // map's default marker is used.
                            if (serviceIcon.width != 0 && serviceIcon.height != 0)
                                options.icon(BitmapDescriptorFactory.fromBitmap(serviceIcon))
                            else
                                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        options
                            .rotation(SpriteHelper.normalizeAngle(vehicle.rotation()))
                            .anchor(0.5f, 0.5f)
                    }

                    options.position(LatLng(vehicle.latitude, vehicle.longitude))

                    // If addMarker fails nothing is stored, so the next call tries to add this
                    // vehicle again.
                    try {
                        driverMarkers[vehicle.id] = googleMap.addMarker(options)!!
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    // An existing marker is handed to MapsMarkerAnimator with its current position
                    // and the new vehicle location.
                    MapsMarkerAnimator(
                        vehicle.id,
                        marker,
                        marker.position,
                        vehicle,
                        null
                    ).animate()
                }
            }
        }
    }

    /**
     * Reloads only when the provider id changed, no location was stored yet, or distanceTo reports
     * more than 100 from the stored location. Otherwise the new location is not stored, so small
     * moves add up against the old point until they pass 100. The provider itself is replaced on
     * every call.
     */
    fun updateDriverLocation(
        serviceProvider: ServiceProvider?,
        serviceLocation: GeoLocation?,
        findNearbyDriver: Boolean? = true
    ) {
        var shouldReloadIcon = serviceProvider?.id != this.serviceProvider?.id
        this.serviceProvider = serviceProvider

        shouldReloadIcon =
            if (currentLocation != null) currentLocation!!.distanceTo(serviceLocation) > 100 ||
                    shouldReloadIcon
            else true

        if (!shouldReloadIcon) return

        currentLocation = serviceLocation
        loadDriverIcon(findNearbyDriver)
    }
}
