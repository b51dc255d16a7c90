/*
 * Lists the screen operations the presenter calls. These cover loading, integer view states,
 * location updates, the settings check, returning an address, search and app settings.
 */
package com.garrefen.user.location

import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RecipientInfo

interface LocationView {

    fun showLocationLoading(show: Boolean)

    fun showViewState(action: Int)

    fun setActionButtonVisible(visible: Boolean)

    fun startLocationUpdates()

    fun checkLocationSettings()

    fun requestPermission()

    fun showError(error: Throwable)

    fun returnAddress(address: GeoAddress?, recipientInfo: RecipientInfo?)

    fun openSearchAddress(required: Boolean)

    fun openAppSettings()
}
