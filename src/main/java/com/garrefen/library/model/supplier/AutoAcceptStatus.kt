/*
 * Groups several auto-accept settings, each filled by Gson from its JSON key, and exposes which
 * filter is currently in force.
 */
package com.garrefen.library.model.supplier

import androidx.annotation.Keep
import app.extensions.orFalse
import com.garrefen.library.model.AutoAcceptFilter
import com.google.gson.annotations.SerializedName

@Keep
class AutoAcceptStatus {
    @SerializedName("auto_accept_order_hub_service")
    var autoAcceptHubStatus: AutoAcceptHubStatus? = null

    @SerializedName("assign_order_nearby_destination")
    var nearbyDestinationStatus: NearbyDestinationStatus? = null

    @SerializedName("auto_match")
    var autoMatchOrdersStatus: AutoMatchOrdersStatus? = null

    @SerializedName("stop_accept")
    var stopAccept: AutoMatchOrdersStatus? = null

    @SerializedName("combine_order")
    var combineOrderModel: AutoRideConnectingModel? = null

    @SerializedName("auto_ride_connecting")
    var autoRideConnectingModel: AutoRideConnectingModel? = null

    /**
     * Hub status takes priority over auto match when both report isEnable. A missing status is
     * passed through orFalse, and null is returned if neither one applies. stopAccept and the two
     * ride-connecting fields play no part in this choice.
     */
    val enableFilter: AutoAcceptFilter?
        get() {
            return when {
                (autoAcceptHubStatus?.isEnable).orFalse() -> autoAcceptHubStatus
                (autoMatchOrdersStatus?.isEnable).orFalse() -> autoMatchOrdersStatus
                else -> null
            }
        }
}
