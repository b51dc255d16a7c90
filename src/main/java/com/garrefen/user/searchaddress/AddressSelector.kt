package com.garrefen.user.searchaddress

import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RouteStop

/** Turns an address picked in the search list into the stop the search screen answers with. */
interface AddressSelector {
    fun selectAddress(address: GeoAddress?, gAType: String?): RouteStop?
}
