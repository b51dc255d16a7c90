/*
 * Extends AutoAcceptFilter with fields that Gson fills by reflection from the keys time_activate,
 * max_order and zone, including the private ones.
 */
package com.garrefen.library.model.supplier

import com.garrefen.library.model.AutoAcceptFilter
import com.google.gson.annotations.SerializedName

class AutoAcceptHubStatus : AutoAcceptFilter() {
    @SerializedName("time_activate")
    var timeActivate: Double = 0.toDouble()

    @SerializedName("max_order")
    private var mMaxOrder: Int = 0

    @SerializedName("zone")
    private var mZone: List<String>? = null
}
