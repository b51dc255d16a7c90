/*
 * Drives a location-picking screen through an integer state that decides what the primary button
 * does: request permission (1), open app settings after a denial (2), or check location settings
 * (3). Permission, settings and resume results from the view update that state and either redraw
 * through showViewState or hide the action button and start location updates. A received location
 * is reverse-geocoded through the repository. Success hands the address back to the view; failure
 * switches to state 3 and opens address search.
 */
package com.garrefen.user.location

import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RecipientInfo
import app.repository.OrderFacade
import app.task.RequestCallback
import app.util.Logger

class LocationPresenter(
    private val view: LocationView,
    private val dataRepository: OrderFacade
) {
    companion object

    /**
     * Starts at 1, so a button press before any result asks for permission; only 1, 2 and 3 are
     * ever assigned.
     */
    private var state: Int = 1
    /**
     * Written by each onPermissionResult and read on resume, so a user who denied once sees state
     * 2 rather than 1.
     */
    private var permissionDenied: Boolean = false
    private var selectedAddress: GeoAddress? = null

    fun onPrimaryAction() {
        when (state) {
            1 -> view.requestPermission()
            2 -> view.openAppSettings()
            3 -> view.checkLocationSettings()
        }
    }

    fun onAddressSelected(address: GeoAddress, recipientInfo: RecipientInfo?) {
        selectedAddress = address
        view.returnAddress(selectedAddress, recipientInfo)
    }

    fun onSearchClick() {
        view.openSearchAddress(true)
    }

    fun onPermissionResult(granted: Boolean, locationEnabled: Boolean) {
        permissionDenied = !granted
        if (!granted) {
            state = 2
            view.showViewState(state)
            return
        }
        if (!locationEnabled) {
            state = 3
            view.showViewState(state)
            // In state 3 the settings check starts at once rather than waiting for the button.
            view.checkLocationSettings()
            return
        }
        view.setActionButtonVisible(false)
        view.startLocationUpdates()
    }

    /**
     * A false result does not re-run the settings check; the user retries with the primary button.
     */
    fun onSettingsResult(enabled: Boolean) {
        if (!enabled) {
            state = 3
            view.showViewState(state)
            return
        }
        view.setActionButtonVisible(false)
        view.startLocationUpdates()
    }

    fun onLocationReceived(location: GeoLocation) {
        Logger.debug("GeoCode", "onMyLocationCallback")
        reverseGeocode(location)
    }

    private fun reverseGeocode(location: GeoLocation) {
        // Loading is shown here and hidden only from the callback's onRequest.
        view.showLocationLoading(true)
        dataRepository.resolveLocation(location, false, object : RequestCallback<GeoAddress>() {
            override fun onRequest() {
                view.showLocationLoading(false)
            }

            override fun onSuccess(data: GeoAddress) {
                selectedAddress = data
                view.returnAddress(selectedAddress, null)
            }

            override fun onError(e: Throwable): Boolean {
                view.showError(e)
                state = 3
                view.showViewState(state)
                // required is true, so the search screen opens without a back button.
                view.openSearchAddress(true)
                return super.onError(e)
            }
        })
    }

    /**
     * Called on every resume. Example: permission was denied earlier, so permissionDenied is true,
     * and the user returns from app settings without granting it. The state becomes 2, not 1.
     */
    fun onPermissionStatusChanged(granted: Boolean, locationEnabled: Boolean) {
        if (!granted) {
            state = 1
            if (permissionDenied) {
                state = 2
            }
            view.showViewState(state)
            return
        }
        if (!locationEnabled) {
            state = 3
            view.showViewState(state)
            return
        }
        view.setActionButtonVisible(false)
        view.startLocationUpdates()
        view.showLocationLoading(true)
    }
}
