/*
 * Describes a draft order as a Gson request body, mapping each Kotlin property to its snake_case
 * JSON key through @SerializedName. Type, note and path must be passed explicitly, even as null,
 * while every other field defaults to null.
 */
package com.garrefen.library.api.request

import androidx.annotation.Keep
import app.api.model.ItemDescriptionsRequest
import app.api.model.PackageDetailBody
import com.google.gson.annotations.SerializedName

@Keep
data class DraftOrderRequest(
    @SerializedName("type") val type: String?,
    @SerializedName("draft_order_note") val draftOrderNote: String?,

    @SerializedName("path") val path: List<PathBody>?,
    // option
    @SerializedName("service_id") val serviceId: String? = null,
    @SerializedName("requests") val requests: List<RequestBody>? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("total_pay") val totalPay: Int? = null,
    @SerializedName("promo_code") val promoCode: String? = null,
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("idle_until") val idleUntil: Double? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("delivery_type") val deliveryType: String? = null,
    @SerializedName("package_detail") val packageDetail: List<PackageDetailBody>? = null,
    @SerializedName("package_size") var packageSize: String? = null,
    @SerializedName("package_weight")var packageWeight: Double? = null,
    @SerializedName("item_descriptions") var itemDescriptions: List<ItemDescriptionsRequest>? = null

)
