/*
 * A HomeData variant carrying optional new-order info and a list of nearby driver locations.
 */
package com.garrefen.usercore.model

import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo

class TruckServicesData(val newOrderInfo: NewOrderInfo? = null, val nearbyDrivers: List<GeoLocation>? = null): HomeData()
