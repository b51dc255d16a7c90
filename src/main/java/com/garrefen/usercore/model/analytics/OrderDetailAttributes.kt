package com.garrefen.usercore.model.analytics

import androidx.annotation.Keep

@Keep
data class OrderDetailAttributes(
    /**
     * Screen name
     */
    val screen: String,

    /**
     * Event timestamp
     */
    val eventTimestamp: String? = System.currentTimeMillis().toString(),

    /**
     * Section shown
     */
    val sectionShown: List<String>? = null,

    /**
     * Device's latitude
     */
    val deviceLat: Double? = null,

    /**
     * Device's longitude
     */
    val deviceLng: Double? = null,

    /**
     * Id of service
     */
    val serviceId: String? = null,

    /**
     * Order id
     */
    val orderId: String? = null,

    /**
     * Distance
     */
    val distance: Double? = null,

    /**
     * Location Detail
     * Pick up address
     */
    val pickupAddress: AddressAttribute? = null,

    /**
     * Location Detail
     * Dropoff address
     */
    val dropoffAddress: List<AddressAttribute>? = null,

    /**
     * Service detail
     * Name of service
     */
    val service: String? = null,

    /**
     * Pickup time
     */
    val pickupTime: Double? = null,


    /**
     * Item Detail
     */
    val itemInfo: List<ItemInfoAttribute>? = null,

    /**
     * Note for driver
     */
    val noteForDriver: String? = null,

    /**
     * Special requests
     */
    val specialRequest: List<SpecialRequestAttribute>? = null,


    /**
     * Insurance information
     */
    val insurance: InsuranceAttribute? = null,

    /**
     * Specify promo info
     */
    val promoCode: String? = null,

    /**
     * Selected payment method
     */
    val paymentMethod: String? = null,

    /**
     * Total amount
     */
    val totalFee: Double? = null,

    /**
     * Total cod amount
     */
    val totalCodAmount: Double? = null,

    val schedule: String? = null,

    /**
     * Total fee detail
     */
    val totalFeeDetail: Map<String, Any>? = null,

    /***
     * ETA
     */
    val eta: Float? = null,

    /**
     * Supplier ID
     */
    val supplierId: String? = null,

    /**
     * Order status
     */
    val orderStatus: String? = null,

    /**
     * Driver rating
     */
    val driverRating: Double? = null,

    /**
     * Error title
     */
    val errorTitle: String? = null
)
