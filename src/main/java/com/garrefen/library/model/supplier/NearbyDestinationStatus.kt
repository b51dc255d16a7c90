/*
 * Adds a usage limit, a sequence number and a destination stop to AutoAcceptFilter, mapped by
 * Gson. maxUse stays null when missing, and seq defaults to 0.
 */
package com.garrefen.library.model.supplier

import com.garrefen.library.model.AutoAcceptFilter
import com.garrefen.library.model.RouteStop
import com.google.gson.annotations.SerializedName

class NearbyDestinationStatus : AutoAcceptFilter() {

    @SerializedName("max_use")
    var maxUse: Int? = null


    @SerializedName("seq")
    var seq: Int = 0

    @SerializedName("destination")
    var destination: RouteStop? = null


}
