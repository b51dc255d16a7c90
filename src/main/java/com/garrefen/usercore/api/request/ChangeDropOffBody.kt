/*
 * Request body for changing a drop-off, with a required return URL and an optional order,
 * stop-point index, method and stop point.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

/**
 * sp has no annotation, so Gson uses the field name as its key.
 */
data class ChangeDropOffBody(
    @SerializedName("return_url")
    var returnUrl: String,
    @SerializedName("order_id")
    var orderId: String? = null,
    @SerializedName("sp_index")
    var spIndex: Int? = null,
    @SerializedName("method_id")
    var methodId: String? = null,
    @SerializedName("method_type")
    var methodType: String? = null,
    var sp: ChangeStopPoint? = null
)
