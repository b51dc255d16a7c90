/*
 * Request body that Gson serializes, with SerializedName setting each JSON key. When Gson is set
 * to require exposure, it includes only the fields marked @Expose. The companion holds string
 * constants that can be used as the type value.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class AutoAcceptBody {
    companion object {
        const val COMBINE_ORDER = "combine_order"
        const val TYPE_AUTO_RIDE_CONNECTING = "auto_ride_connecting"
        const val TYPE_STOP_ACCEPT = "stop_accept"
        const val TYPE_AUTO_ACCEPT_HUB_SERVICE = "auto_accept_order_hub_service"
        const val TYPE_AUTO_MATCH = "auto_match"
        const val TYPE_ASSIGN_ORDER_NEARBY_DESTINATION = "assign_order_nearby_destination"
    }

    @Expose
    @SerializedName("token")
    var token: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("enable")
    var isEnable: Boolean = false

    /**
     * Defaults to AUTO_ASSIGN unless the caller overrides it.
     */
    @Expose
    @SerializedName("assign_type")
    var assignType: String = "AUTO_ASSIGN"
}
