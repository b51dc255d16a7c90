/*
 * Builds the Gson request body for creating an order, with every field nullable and named by its
 * JSON key. The body is filled either from a NewOrderInfo draft or from an existing Order, and
 * each secondary constructor maps its source onto the primary one. Both constructors read the
 * app-wide UserBaseApp.instance to attach conversion data and an identifier. That identifier is
 * sent only when the extras map is non-empty.
 */
package com.garrefen.usercore.api.request

import app.api.model.AdditionalServiceRequest
import app.api.model.ItemDescriptionsRequest
import app.api.model.RouteStopRequest
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.order.toItemDescriptionsRequest
import com.garrefen.usercore.UserBaseApp
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so with Gson's default settings an unset field is left out of the
 * JSON. itemDescriptions is a var and can be replaced after construction.
 */
data class CreateOrderBody(
    @SerializedName("service_id")
    val serviceId: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    @SerializedName("method_id")
    val methodId: String? = null,
    @SerializedName("order_time")
    val orderTime: Long? = null,
    @SerializedName("idle_until")
    val idleUntil: Long? = null,
    @SerializedName("promo_code")
    val promoCode: String? = null,
    @SerializedName("remarks")
    val remarks: String? = null,
    @SerializedName("images")
    val images: List<String>? = null,
    @SerializedName("allowed_vehicles")
    val allowedVehicles: List<String>? = null,
    @SerializedName("total_pay")
    val totalPay: Int? = null,
    @SerializedName("distance")
    val distance: Double? = null,
    @SerializedName("requests")
    val requests: List<AdditionalServiceRequest>? = null,
    @SerializedName("path")
    val path: List<RouteStopRequest>? = null,
    @SerializedName("package_detail")
    val packageDetail: List<PackageDetailRequest>? = null,
    @SerializedName("conversion_data")
    val conversionData: Map<String, Any>? = null,
    @SerializedName("appsflyer_id")
    val appsflyerId: String? = null,
    @SerializedName("package_size")
    val packageSize: String? = null,
    @SerializedName("package_weight")
    val packageWeight: Double? = null,
    @SerializedName("item_descriptions")
    var itemDescriptions: List<ItemDescriptionsRequest>? = null
) {
    /**
     * Empty strings and lists become null through takeIf, so blank input is not sent. Distance is
     * divided by 1000 (2500.0 becomes 2.5) and dropped unless positive. totalPay is truncated by
     * toInt. orderTime always takes time, but idleUntil takes it only when it is above zero.
     * conversionData drops entries whose value is null, so the non-null assertion cannot fail.
     */
    constructor(orderInfo: NewOrderInfo) : this(
        serviceId = orderInfo.currentService?.id,
        paymentMethod = orderInfo.payment?.paymentCode,
        methodId = orderInfo.payment?.methodId,
        promoCode = orderInfo.promoCode?.takeIf { it.isNotEmpty() },
        remarks = orderInfo.remarks?.input?.takeIf { it.isNotEmpty() },
        images = orderInfo.remarks?.array?.takeIf { it.isNotEmpty() },
        allowedVehicles = orderInfo.allowedVehicles?.takeIf { it.isNotEmpty() },
        totalPay = orderInfo.currentFee?.totalPay?.toInt(),
        distance = orderInfo?.currentFee?.distance?.div(1000)?.takeIf { it > 0 },
        requests = orderInfo.getServiceRequestBodyList(),
        orderTime = orderInfo.time,
        idleUntil = orderInfo.time.takeIf { it > 0 },
        path = orderInfo.generateStopsForNewOrder(),
        packageDetail = orderInfo.packageDetails?.map { PackageDetailRequest(it) }?.takeIf { it.isNotEmpty() },
        conversionData = UserBaseApp.instance.extras.filterValues { it != null }.mapValues { it.value!! },
        appsflyerId = UserBaseApp.instance.firebaseToken?.takeIf { UserBaseApp.instance.extras.isNotEmpty() },
        packageSize = orderInfo.packageSize,
        packageWeight = orderInfo.packageWeight,
        itemDescriptions = orderInfo.itemDescriptions?.map { it.toItemDescriptionsRequest() }
    )

    /**
     * The time check compares seconds, so the difference is scaled to milliseconds before it is
     * tested against 1.8E6. For example, an order 20 minutes ahead gives 1200 × 1000 = 1.2E6,
     * which sends now with no idleUntil. An order 40 minutes ahead gives 2.4E6, which sends the
     * stored time in both fields. Past times give a negative difference and also count as now.
     * requests falls back to an empty list rather than null. Each path stop gets its index and
     * whether the provider is a truck. distance, allowedVehicles and packageDetail stay null.
     */
    constructor(order: Order) : this(
        serviceId = order.serviceId,
        paymentMethod = order.paymentDetail?.paymentCode,
        methodId = order.paymentDetail?.methodId,
        promoCode = if (order.promotionCode.orEmpty().isNotEmpty()) order.promotionCode else null,
        remarks = if (order.remarks.orEmpty().isNotEmpty()) order.remarks else null,
        // less than 30 minutes ahead: the order starts now and has no idle time
        orderTime = if ((order.orderTime - System.currentTimeMillis() / 1000) * 1000 < 1.8E6) System.currentTimeMillis() / 1000 else order.orderTime.toLong(),
        idleUntil = if ((order.orderTime - System.currentTimeMillis() / 1000) * 1000 < 1.8E6) null else order.orderTime.toLong(),
        images = if (order.photos?.isNotEmpty() == true) order.photos else null,
        totalPay = order.totalPay.toInt(),
        requests = order.requests?.map { AdditionalServiceRequest(it) } ?: emptyList(),
        path = order.path?.mapIndexed { index, stop -> RouteStopRequest(stop, index, order.provider?.isTruck() == true) },
        conversionData = UserBaseApp.instance.extras.filterValues { it != null }.mapValues { it.value!! },
        appsflyerId = UserBaseApp.instance.firebaseToken?.takeIf { UserBaseApp.instance.extras.isNotEmpty() },
        packageSize = order.packageSize,
        packageWeight = order.packageWeight,
        itemDescriptions = order.itemDescriptions?.map { it.toItemDescriptionsRequest() }
    )
}
