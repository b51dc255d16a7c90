/*
 * Wraps a selection callback as a function object; invoking it or calling onAddressSelected
 * forwards the address, null included, unchanged.
 */
package com.garrefen.user.map

import com.garrefen.library.model.GeoAddress

private class AddressSelectHandler(private val onSelect: (GeoAddress?) -> Unit) : (GeoAddress?) -> Unit {
    override fun invoke(address: GeoAddress?) {
        onAddressSelected(address)
    }

    fun onAddressSelected(address: GeoAddress?) {
        onSelect(address)
    }

}
