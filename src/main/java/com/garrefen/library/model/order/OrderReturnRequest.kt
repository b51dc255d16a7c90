/*
 * Gson body for an order return, holding location, order id and proof of return; every field is
 * mutable and nullable, so it can be filled in after construction.
 */
package com.garrefen.library.model.order

import com.google.gson.annotations.SerializedName

data class OrderReturnRequest(
    @SerializedName("lat")
    var lat: Double? = null,
    
    @SerializedName("lng")
    var lng: Double? = null,
    
    @SerializedName("order_id")
    var orderId: String? = null,
    
    @SerializedName("por_info")
    var porInfo: String? = null,
    
    @SerializedName("proof_of_return")
    var proofOfReturn: ProofOfReturn? = null
)
