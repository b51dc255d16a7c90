/*
 * Runs an address search screen: it tracks the search text, the device position, a "now" stop and
 * the user's saved places, asks the order repository for saved addresses, text search,
 * autocomplete, geocoding and reverse geocoding, and sends results to the view. configure starts
 * by loading the saved address list. search and autocomplete show a response only while its
 * keyword still matches the latest text; when the text has been cleared they reload the saved list
 * instead. Selecting an address turns it into a RouteStop, geocoding it first when it has no
 * coordinates. The save-place and more-info flags set in configure decide whether the view gets
 * showRouteStop or showDestination.
 */
package com.garrefen.user.searchaddress

import android.location.Location
import app.repository.OrderFacade
import app.repository.UserRepository
import app.task.RequestCallback
import app.util.Logger
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfGeoAddress
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.SavePlace
import com.garrefen.library.model.SearchAddress
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Locale

/**
 * The view and user repository may be null and most view calls are then skipped, but selectAddress
 * asserts the view with !!, so selecting an address needs a view.
 */
class SearchPresenter(
    private val mDataRepository: OrderFacade,
    private val mUserRepository: UserRepository?,
    private val mSearchAddressView: SearchView?
) : AddressSelector {
    /**
     * Holds the last saved-address list. Selected and geocoded addresses update it in place, and
     * showDefaultState shows it again.
     */
    private var addressList: ListOfGeoAddress? = null
    /**
     * The getter copies currentLocation into the field on the first read while it is null, so
     * later position updates do not move the search bias until setDefaultLocation is called; if
     * currentLocation is still null, the next read tries again.
     */
    private var defaultLocation: GeoLocation? = null
        get() {
            if (field == null) field = currentLocation
            return field
        }
    var currentLocation: GeoLocation? = null
        private set
    private var selectedLocation: GeoLocation? = null
    val savedPlaces = ArrayList<SavePlace>()
    /**
     * Starts empty, and empty means the default screen (current stop, saved places). A null
     * keyword makes search and autocomplete responses be dropped.
     */
    private var keyword: String? = ""
    private var currentStop: RouteStop? = null
    private var currentAddress: GeoAddress? = null
    /**
     * While this is non-null, search returns before sending any request.
     */
    private var pendingAddress: GeoAddress? = null
    /**
     * Taken from search responses and geocoded address properties, then passed on to later search
     * and autocomplete requests.
     */
    private var sessionToken: String? = null
    private var placesClient: PlacesClient? = null
    private var moreInfoEnabled: Boolean = false
    private var savePlaceMode: Boolean = false

    /**
     * Stores the flags that selectAddress and resolveAddress use to pick the view method, so call
     * this before selecting an address.
     */
    fun configure(
        enableMoreInfo: Boolean,
        savePlaceMode: Boolean,
        type: String?,
        extraAddress: GeoAddress?,
        loggedIn: Boolean,
        selectedLocation: GeoLocation?
    ) {
        this.savePlaceMode = savePlaceMode
        this.moreInfoEnabled = enableMoreInfo
        this.selectedLocation = selectedLocation
        if (extraAddress != null) mSearchAddressView?.showAddressName(extraAddress.formattedAddress)
        loadAddressList()
    }

    private fun loadAddressList() {
        // Cached and network results both replace addressList and are shown, so a cached list can
        // appear first and then be replaced.
        mDataRepository.fetchSavedAddresses(object : RequestCallback<ListOfGeoAddress>() {
            override fun onRequest() {}

            override fun onSuccess(data: ListOfGeoAddress) {
                addressList = data
                mSearchAddressView?.showAddresses(true, data.addresses)
            }
            override fun onCacheLoaded(data: ListOfGeoAddress) {
                addressList = data
                mSearchAddressView?.showAddresses(true, data.addresses)
            }
        })
    }

    /**
     * Saved places reach the view only while the keyword is empty, so a late response does not
     * cover search results the user is already viewing.
     */
    private fun loadSavedPlaces() {
        mUserRepository?.getSavedPlaces(object : RequestCallback<List<SavePlace>?>() {
            override fun onCacheLoaded(data: List<SavePlace>?) {
                if (keyword.isNullOrEmpty()) {
                    mSearchAddressView?.showSavedPlaces(data)
                    super.onCacheLoaded(data)
                } else {
                    super.onCacheLoaded(data)
                }
            }
            override fun onRequest() {}

            override fun onSuccess(data: List<SavePlace>?) {
                if (keyword.isNullOrEmpty()) mSearchAddressView?.showSavedPlaces(data)
            }

            override fun onError(error: Throwable): Boolean {
                mSearchAddressView?.showError(error)
                return super.onError(error)
            }
        })
    }

    fun onLoginStateChanged(loggedIn: Boolean) {
        // In save-place mode the saved-places section is left untouched on login or logout.
        if (savePlaceMode) return
        if (loggedIn) {
            loadSavedPlaces()
        } else {
            mSearchAddressView?.showSavedPlaces(null)
        }
    }

    /**
     * Returns null when the address still has to be geocoded; the stop is then delivered later
     * through resolveAddress.
     */
    override fun selectAddress(address: GeoAddress?, gAType: String?): RouteStop? {
        // Addresses without any coordinates are resolved first
        if (address == null || address.geoLocation == null && address.entrance?.getLocation() == null) {
            resolveAddress(address)
            return null
        }
        // With the keyword empty, any search or autocomplete response still in flight fails the
        // keyword check and only reloads the saved list.
        keyword = ""
        // Only addresses with their own coordinates go to history. The copy has its entrance
        // removed, and the original keeps its entrance for mapEntrance below. An address located
        // only by its entrance is not recorded.
        if (address.geoLocation != null) {
            val addressCopy = address.clone()
            addressCopy.entrance = null
            mDataRepository.addAddressToHistory(addressCopy, null)
            addressList?.update(addressCopy)
        }
        address.mapEntrance()

        val destination = RouteStop()
        destination.setLocation(address.geoLocation)
        destination.address = address.name
        val address_detail = address.shortestAddress
        val area_name = address.shortName
        // For example, shortName "Central Park" with shortestAddress "Central Park, 5th Ave" uses
        // the longer text, while shortestAddress "5th Ave" falls back to "Central Park".
        if (area_name != null && address_detail != null && address_detail.contains(area_name)) {
            destination.setShortAddress(address_detail)
        } else {
            destination.setShortAddress(address.shortName)
        }
        destination.types = address.placeTypeStrings
        val source = address.properties
        if (source != null) {
            destination.addressSource = source.source
        }
        destination.gAType = gAType
        // Save-place mode or disabled more-info sends a plain route stop; otherwise the
        // destination screen gets it.
        if (savePlaceMode || !moreInfoEnabled) {
            mSearchAddressView!!.showRouteStop(destination)
        } else {
            mSearchAddressView!!.showDestination(destination)
        }
        return destination
    }

    /**
     * A location passed to configure takes priority over the device position.
     */
    fun showSelectedLocation() {
        mSearchAddressView?.showLocation(selectedLocation ?: currentLocation)
    }

    fun search(placesClient: PlacesClient?, query: String?) {
        this.keyword = query
        // The "now" stop row is shown only for an empty query and is hidden while typing.
        mSearchAddressView?.showCurrentLocation(if (query.isNullOrEmpty()) currentStop else null)
        // An early return keeps the previously stored placesClient.
        if (query.isNullOrEmpty() || pendingAddress != null) {
            return
        }
        this.placesClient = placesClient
        mSearchAddressView?.setListVisible(true)
        val finalKeyword = query.lowercase(Locale.getDefault()).trim()
        // Saved-place matches are computed before the request, so network results are appended
        // after them and the error path can still show them.
        val savedPlaceAddresses = filterSavedPlaces(finalKeyword)

        mDataRepository.searchAddresses(defaultLocation, query.trim(),
            sessionToken, object : RequestCallback<ListOfGeoAddress>() {
                override fun onRequest() {}

                override fun onSuccess(data: ListOfGeoAddress) {
                    // Drops stale responses. For example, typing "cafe" and then "cafes" discards
                    // the response for "cafe". If the field was cleared in the meantime, the saved
                    // list is reloaded.
                    if (this@SearchPresenter.keyword == null || this@SearchPresenter.keyword?.trim() != data?.keyword) {
                        if (this@SearchPresenter.keyword.isNullOrEmpty()) {
                            loadAddressList()
                        }
                        return
                    }
                    data?.sessionToken?.let { sessionToken = it }
                    data?.addresses?.let { savedPlaceAddresses.addAll(it) }
                    mSearchAddressView?.showAddresses(false, savedPlaceAddresses)
                    if (data?.sourceList?.contains("google") == true) {
                        mSearchAddressView?.setSaveEnabled(false)
                        mSearchAddressView?.setLoading(false)
                    } else {
                        mSearchAddressView?.setSaveEnabled(true)
                        mSearchAddressView?.setLoading(true)
                    }
                    mSearchAddressView?.setListVisible(false)
                }

                override fun onError(error: Throwable): Boolean {
                    // On failure the view still shows the locally matched saved places.
                    mSearchAddressView?.showAddresses(false, savedPlaceAddresses)
                    mSearchAddressView?.setSaveEnabled(true)
                    mSearchAddressView?.setLoading(true)
                    mSearchAddressView?.setListVisible(false)
                    return true
                }
            })
    }

    /**
     * Geocodes an address that lacks coordinates. The stop built here always uses shortName and
     * sets no gAType, unlike selectAddress.
     */
    private fun resolveAddress(address: GeoAddress?) {
        if (address == null) return
        mSearchAddressView?.setHistoryVisible(true)
        mDataRepository.geocodeAddress(address, object : RequestCallback<GeoAddress>() {
            override fun onRequest() {
               // The history section is hidden again once the request starts.
               mSearchAddressView?.setHistoryVisible(false)
            }

            override fun onSuccess(data: GeoAddress) {
                addressList?.update(data)
                val destination = RouteStop()
                destination.setLocation(data?.geoLocation)
                destination.address = data?.name
                destination.setShortAddress(data?.shortName)
                destination.types = data?.placeTypeStrings
                data?.properties?.let {
                    destination.addressSource = it.source
                    it.sessionToken?.let { token ->
                        sessionToken = token
                    }
                }
                if (data != null) {
                    mDataRepository.addAddressToHistory(data, null)
                }
                if (savePlaceMode || !moreInfoEnabled) {
                    mSearchAddressView?.showRouteStop(destination)
                } else {
                    mSearchAddressView?.showDestination(destination)
                }
            }

            override fun onError(error: Throwable): Boolean {
                // On failure the view gets the original, unresolved address back.
                mSearchAddressView?.showAddress(address)
                return super.onError(error)
            }
        })
    }

    /**
     * Does not update the keyword itself, so a response is shown only when its keyword equals the
     * one last stored by search. Unlike search, the comparison is done without trimming. A null
     * query is sent as an empty string.
     */
    fun autocomplete(query: String?) {
        mSearchAddressView?.setListVisible(true)
        mDataRepository.autocompleteAddress(defaultLocation, query ?: "", sessionToken,
            object : RequestCallback<ListOfGeoAddress>() {
                override fun onRequest() {
                    mSearchAddressView?.setListVisible(false)
                }

                override fun onSuccess(data: ListOfGeoAddress) {
                    if (this@SearchPresenter.keyword == null || this@SearchPresenter.keyword != data?.keyword) {
                        if (this@SearchPresenter.keyword.isNullOrEmpty()) {
                            loadAddressList()
                        }
                        return
                    }
                    mSearchAddressView?.showAddresses(false, data?.addresses)
                    mSearchAddressView?.setSaveEnabled(false)
                    mSearchAddressView?.setLoading(false)
                }

                override fun onError(error: Throwable): Boolean {
                    // On error the list is emptied and the shown results are cleared.
                    mSearchAddressView?.showAddresses(false, ArrayList())
                    mSearchAddressView?.setSaveEnabled(false)
                    mSearchAddressView?.setLoading(false)
                    mSearchAddressView?.clearResults()
                    Logger.error("Alex", error.message)
                    return super.onError(error)
                }
            }
        )
    }

    /**
     * Stores both the stop and the address, and resetAddress later adds that address to history.
     * The stop is shown only when the keyword is empty and not null.
     */
    fun useNowAddress(currentAddress: GeoAddress) {
        val currentStop = RouteStop()
        currentStop.setLocation(currentAddress.geoLocation)
        currentStop.address = currentAddress.name
        currentStop.setShortAddress(currentAddress.shortName)
        val source = currentAddress.properties
        if (source != null) {
            val currentStopSource = source.source
            // An empty source string leaves the stop's addressSource unchanged.
            if (!currentStopSource.isNullOrEmpty()) {
                currentStop.addressSource = currentAddress.properties?.source
            }
        }
        currentStop.gAType = "now"
        this.currentStop = currentStop
        this.currentAddress = currentAddress
        if (keyword != null && keyword!!.isEmpty()) {
            mSearchAddressView?.showCurrentLocation(currentStop)
        }
    }

    /**
     * Returns early when the fix has exactly the stored coordinates, so repeated identical fixes
     * do not trigger reverse geocoding. The position is stored before the request, so
     * defaultLocation can pick it up even if geocoding fails.
     */
    fun updateCurrentLocation(currentLocation: Location?) {
        if (currentLocation == null) return
        if (this.currentLocation != null && this.currentLocation?.latitude == currentLocation.latitude && this.currentLocation?.longitude == currentLocation.longitude) {
            return
        }
        this.currentLocation = GeoLocation(currentLocation.latitude, currentLocation.longitude)
        Logger.debug("GeoCode", "onCurrentLocationCallback")
        mDataRepository.resolveLocation(GeoLocation(currentLocation), false,
            object : RequestCallback<GeoAddress>() {
                override fun onSuccess(data: GeoAddress) {
                    // A reverse-geocoded address without coordinates leaves the current stop and
                    // address unchanged.
                    if (data == null || data.geoLocation == null) return
                    currentAddress = data
                    val currentStop = RouteStop()
                    currentStop.setLocation(data.geoLocation)
                    currentStop.address = data.name
                    currentStop.setShortAddress(data.shortName)
                    val source = data.properties
                    if (source != null) {
                        val currentStopSource = source.source
                        if (!currentStopSource.isNullOrEmpty()) {
                            currentStop.addressSource = data.properties?.source
                        }
                    }
                    currentStop.gAType = "now"
                    setCurrentStop(currentStop)
                    if (keyword != null && keyword!!.isEmpty()) {
                        mSearchAddressView?.showCurrentLocation(currentStop)
                    }
                }

                override fun onRequest() {}
            }
        )
    }

    /**
     * Expects a keyword already lowercased and trimmed by search, and returns a new list of the
     * matches; an empty keyword yields an empty list.
     */
    private fun filterSavedPlaces(keyword: String): ArrayList<SearchAddress> {
        if (keyword.isEmpty()) return ArrayList()
        val foundCount = ArrayList<SearchAddress>()
        val placesFound = ArrayList<SavePlace>()

        // A place matches when one of its texts contains the keyword or the keyword contains it
        for (place in savedPlaces) {
            val found = place.addressName?.lowercase(Locale.getDefault())?.contains(keyword) ?: false
                    || place.address?.lowercase(Locale.getDefault())?.contains(keyword) ?: false
                    || place.addressDetail?.lowercase(Locale.getDefault())?.contains(keyword) ?: false
                    || (!place.addressName.isNullOrEmpty() && keyword.contains(
                place.addressName!!.lowercase(Locale.getDefault())
            ))
                    || (!place.address.isNullOrEmpty() && keyword.contains(
                place.address!!.lowercase(Locale.getDefault())
            ))
                    || (!place.addressDetail.isNullOrEmpty() && keyword.contains(
                place.addressDetail!!.lowercase(Locale.getDefault())
            ))
            if (found) {
                placesFound.add(place)
            }
        }
        for (address in placesFound) foundCount.add(address)
        return foundCount
    }

    fun setCurrentStop(currentStop: RouteStop?) {
        this.currentStop = currentStop
    }

    /**
     * Replaces the contents of the same list object, so anyone holding savedPlaces sees the
     * change.
     */
    fun setSavedPlaces(savedPlaces: List<SavePlace>?) {
        this.savedPlaces.clear()
        if (savedPlaces != null){
            this.savedPlaces.addAll(savedPlaces)
        }

    }

    /**
     * Clears the search, records the current address in history and hands the "now" stop, which
     * may be null, to the view as the chosen stop.
     */
    fun resetAddress() {
        keyword = ""
        currentAddress?.let { mDataRepository.addAddressToHistory(it, null) }
        mSearchAddressView?.showRouteStop(currentStop)
    }

    fun showRouteStop(stop: RouteStop?) {
        mSearchAddressView?.showRouteStop(stop)
    }

    /**
     * Restores the idle screen: saved addresses, the current stop if known, confirm enabled and
     * save disabled.
     */
    fun showDefaultState() {
        mSearchAddressView?.showAddresses(true, addressList?.addresses)
        if (currentStop != null) mSearchAddressView?.showCurrentLocation(currentStop)
        mSearchAddressView?.setConfirmEnabled(true)
        mSearchAddressView?.setSaveEnabled(false)
        mSearchAddressView?.setLoading(false)
    }

    /**
     * Setting null lets the getter fall back to currentLocation on its next read.
     */
    fun setDefaultLocation(location: GeoLocation?) {
        this.defaultLocation = location
    }

    fun getCurrentStop(): RouteStop? {
        return currentStop
    }
}
