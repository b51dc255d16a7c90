/*
 * Reacts to emitted address and recipient pairs: when the pair carries an address with a geo
 * location, it reloads the home screen config for those coordinates and hands the address to the
 * view model from getNewOrderViewModelOf.
 */
package com.garrefen.user.home

import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RecipientInfo
import kotlinx.coroutines.flow.FlowCollector

class GeoAddressCollector(
    private val fragment: HomeFragment
) : FlowCollector<Pair<GeoAddress?, RecipientInfo?>?> {

    override suspend fun emit(value: Pair<GeoAddress?, RecipientInfo?>?) {
        collectAddress(value)
    }

    private suspend fun collectAddress(value: Pair<GeoAddress?, RecipientInfo?>?) {
        // A null pair, a missing address or an address without a location ends the call silently;
        // the recipient half is never read.
        if (value == null) return
        val address = value.first ?: return
        val location = address.geoLocation ?: return

        // Reload the screen config for the selected location
        val vm = HomeFragment.getHomeViewModelOf(fragment)
        val liveData = vm.loadScreenConfig(location.latitude, location.longitude)
        liveData.observe(
            fragment,
            HomeFragment.getHomeViewModelOf(fragment).createScreenObserver()
        )

        val nps = HomeFragment.getNewOrderViewModelOf(fragment)
        nps.onAddressChanged(address)
    }
}
