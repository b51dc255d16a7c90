/*
 * Carries an order failure report for Gson, which reads and writes each property under the
 * snake_case key named in its annotation.
 */
package com.garrefen.library.model

import com.google.gson.annotations.SerializedName

/**
 * The coordinates and the redelivery note default to null and the text fields to empty strings, so
 * a no-argument call is possible.
 */
data class RequestFailOrder(
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lng")
    var lng: Double? = null,
    @SerializedName("order_id")
    var orderId: String? = "",
    @SerializedName("comment")
    var comment: String? = "",
    @SerializedName("image_url")
    var imageUrl: String? = "",
    @SerializedName("fail_code")
    var failCode: String? = "",
    @SerializedName("pof_info")
    var pofInfo: String? = "",
    @SerializedName("redelivery_note")
    var redeliveryNote: RedeliveryNoteFail?=null
)
