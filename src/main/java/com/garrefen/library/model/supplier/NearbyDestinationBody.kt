/*
 * Extends AutoAcceptBody with a target location, its long and short addresses and a cod amount,
 * which Gson maps under the given JSON keys.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NearbyDestinationBody : AutoAcceptBody() {

    @Expose
    @SerializedName("lat")
    var lat = 0.0

    @Expose
    @SerializedName("lng")
    var lng = 0.0

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("short_address")
    var shortAddress: String? = null

    @Expose
    @SerializedName("cod")
    var cod = 0.0

    /**
     * Each new instance gets this fixed type value, set after AutoAcceptBody has been initialized.
     */
    init {
        type = "assign_order_nearby_destination"
    }

}
