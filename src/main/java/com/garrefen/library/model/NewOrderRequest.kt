/*
 * Collects the fields of a new order request, mapped to JSON keys through Gson's SerializedName,
 * and implements Parcelable. Only one int goes into the parcel, and createFromParcel reads and
 * discards it. The rebuilt object therefore holds defaults: null fields and orderTime 0.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class NewOrderRequest() : Parcelable {

    @SerializedName("token")
    var token: String? = null

    @SerializedName("services")
    var services: List<ServiceProviderRequest>? = null

    @SerializedName("payment_method")
    var paymentMethod : String? = null

    @SerializedName("path")
    var routeStops : List<RouteStopRequest>? = null

    @SerializedName("order_time")
    var orderTime: Long = 0

    @SerializedName("promo_code")
    var promoCode: String? = null

    @SerializedName("remarks")
    var remarks: String? = null

    @SerializedName("images")
    var images: List<String>? = null

    /**
     * A nullable Boolean left null is omitted when Gson serializes with its default settings,
     * while false is written out.
     */
    @SerializedName("suggest_promotion")
    var suggestPromotion: Boolean? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NewOrderRequest> {
        override fun createFromParcel(parcel: Parcel): NewOrderRequest {
            parcel.readInt()
            return NewOrderRequest()
        }

        override fun newArray(size: Int): Array<NewOrderRequest?> = arrayOfNulls(size)
    }
}
