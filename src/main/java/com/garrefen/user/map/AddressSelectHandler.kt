package com.garrefen.user.map

import com.garrefen.library.model.GeoAddress

/**
 * Passes every selection, null included, straight to onSelect.
 */
private class AddressSelectHandler(private val onSelect: (GeoAddress?) -> Unit) : (GeoAddress?) -> Unit {
    override fun invoke(p1: GeoAddress?) {
        onAddressSelected(p1)
    }

    fun onAddressSelected(address: GeoAddress?) {
        onSelect(address)
    }

}
