/*
 * Declares the screen operations that address search logic drives: loading and visibility toggles,
 * result lists for saved places, history and addresses, route stops, enable flags for save and
 * confirm, and error display.
 */
package com.garrefen.user.searchaddress

import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.SavePlace
import com.garrefen.library.model.SearchAddress

interface SearchView {
    fun setLoading(enable: Boolean)
    fun setListVisible(visible: Boolean)
    fun setHistoryVisible(visible: Boolean)
    fun clearResults()
    fun showSavedPlaces(savedPlaces: List<SavePlace>?)
    /**
     * A single method serves both lists, and the flag tells the view which one the addresses
     * belong to.
     */
    fun showAddresses(isHistory: Boolean, addresses: List<SearchAddress>?)
    fun showCurrentLocation(currentLocation: RouteStop?)
    fun setSaveEnabled(enable: Boolean)
    fun setConfirmEnabled(enable: Boolean)
    fun showRouteStop(routeStop: RouteStop?)
    fun showAddressName(address: String?)
    fun showError(error: Throwable)
    fun showAddress(address: GeoAddress)
    fun showLocation(location: GeoLocation?)
    fun showDestination(stop: RouteStop)
}
