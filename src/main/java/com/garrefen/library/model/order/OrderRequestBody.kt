/*
 * Defines the JSON body for an order request. Only the order id is required; location, proof,
 * comment, image and cancellation fields are optional, and Gson writes each field under the
 * snake_case key in its annotation.
 */
package com.garrefen.library.model.order

import com.garrefen.library.model.ProofOfDelivery
import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, and Gson leaves null fields out unless it is set to serialize
 * nulls. The property code is sent as cancel_code.
 */
data class OrderRequestBody(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null,
    @SerializedName("pop_info")
    val popInfo: String? = null,
    @SerializedName("pod_info")
    val podInfo: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("poc_type")
    val pocType: String? = null,
    @SerializedName("pod_data")
    val podData: String? = null,
    @SerializedName("poc_info")
    val pocInfo: POCInfoRequest? = null,
    @SerializedName("cancel_code")
    val code: String? = null,
    @SerializedName("proof_of_delivery")
    val proofOfDelivery: ProofOfDelivery? = null,
    @SerializedName("check_in_image_url")
    val checkInImageUrl: String? = null,
    @SerializedName("check_out_image_url")
    val checkOutImageUrl: String? = null
)
