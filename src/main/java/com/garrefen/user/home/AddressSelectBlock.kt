/*
 * Passes a picked address and its optional recipient on to the home view model.
 */
package com.garrefen.user.home

import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RecipientInfo

internal class AddressSelectBlock(private val fragment: DynamicHomeFragment) {
    suspend operator fun invoke(pair: Pair<GeoAddress?, RecipientInfo?>?) {
        if (pair == null) return
        val address = pair.first
        // A null address skips the call, but a null recipient is still passed through.
        fragment.homeViewModel.onAddressSelected(address ?: return, pair.second)
    }
}
