/*
 * Gson request body for one route stop. The secondary constructor copies a RouteStop and turns
 * empty strings and lists, and non-positive numbers, into null. With Gson's default settings those
 * keys are then left out of the JSON. Every property is private, so the instance is only useful
 * once serialized.
 */
package app.api.model

import com.garrefen.library.model.RouteStop
import com.google.gson.annotations.SerializedName

data class RouteStopRequest(
    @SerializedName("lat") private val lat: Double? = null,
    @SerializedName("lng") private val lng: Double? = null,
    @SerializedName("address") private val address: String? = null,
    @SerializedName("short_address") private val shortAddress: String? = null,
    @SerializedName("address_code") private val addressCode: String? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("mobile") private val mobile: String? = null,
    @SerializedName("remarks") private val remarks: String? = null,
    @SerializedName("item_description") private val itemDescription: String? = null,
    @SerializedName("item_descriptions") private val itemDescriptions: List<ItemDescriptionsRequest>? = null,
    @SerializedName("cod") private val cod: Int? = null,
    @SerializedName("item_value") private val itemValue: Int? = null,
    @SerializedName("types") private val types: List<String>? = null,
    @SerializedName("adr_source") private val adrSource: String? = null,
    @SerializedName("apt_number") private val aptNumber: String? = null,
    @SerializedName("building") private val building: String? = null,
    @SerializedName("cod_payment_method") private val codPaymentMethod: String? = null,
    @SerializedName("address_level") private val addressLevel: String? = null,
    @SerializedName("weight") private val weight : Float? = null
) {
    /**
     * isTruck decides only whether addressLevel is sent. Latitude and longitude are null when the
     * stop has no location.
     */
    constructor(stop: RouteStop, stopPointIndex: Int, isTruck: Boolean) : this(
        lat = stop.getLocation()?.latitude,
        lng = stop.getLocation()?.longitude,
        address = stop.address?.takeIf { it.isNotEmpty() },
        shortAddress = stop.getShortAddress()?.takeIf { it.isNotEmpty() },
        addressCode = stop.addressCode?.takeIf { it.isNotEmpty() },
        type = stop.addressType?.takeIf { it.isNotEmpty() },
        name = stop.name?.takeIf { it.isNotEmpty() },
        mobile = stop.mobile?.takeIf { it.isNotEmpty() },
        remarks = stop.remarks?.takeIf { it.isNotEmpty() },
        itemDescription = stop.itemDescription?.takeIf { it.isNotEmpty() },
        itemDescriptions = stop.itemDescriptions?.map { item ->
            ItemDescriptionsRequest(
                code = item.code?.takeIf { it.isNotEmpty() } ?: "other",
                keyword = item.keyword,
                group = item.group?.takeIf { it.isNotEmpty() } ?: "other"
            )
        }?.takeIf { it.isNotEmpty() },
        cod = stop.cod.toInt().takeIf { it > 0 },
        itemValue = stop.itemValue?.toInt()?.takeIf { it > 0 },
        types = stop.types?.takeIf { it.isNotEmpty() },
        adrSource = stop.addressSource?.takeIf { it.isNotEmpty() },
        aptNumber = stop.aptNumber?.takeIf { it.isNotEmpty() },
        building = stop.building?.takeIf { it.isNotEmpty() },
        codPaymentMethod = stop.codPaymentMethod?.takeIf { it.isNotEmpty() },
        addressLevel = if (isTruck) stop.level?.takeIf { it.isNotEmpty() } else null,
        weight = stop.weight?.takeIf { it > 0 }
    )
}
