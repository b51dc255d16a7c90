package com.garrefen.library.model

import com.garrefen.library.model.pelias.PeliasGeometry
import com.google.gson.annotations.SerializedName

/**
 * One result of the geocoding API (GeoAddressResponse.results): the full address, its place id
 * and types, the point under geometry.location, and the address components.
 */
class Address {
    @SerializedName("formatted_address")
    var fullAddress: String? = null

    @SerializedName("place_id")
    var placeId: String? = null

    var geometry: PeliasGeometry? = null

    @SerializedName("types")
    private var typeList: List<String>? = null

    @SerializedName("address_components")
    var addressComponents: List<Component>? = null

    fun getTypes(): List<String>? = typeList

    /** The text before the first comma of the full address, or the whole of it. */
    fun getShortAddress(): String? {
        val full = fullAddress ?: return null
        val index = full.indexOf(',')
        return if (index > 0) full.substring(0, index) else full
    }

    /** The long name of the first component of the given type, e.g. "sublocality_level_1". */
    fun componentOf(type: String): String? =
        addressComponents?.firstOrNull { it.types?.contains(type) == true }?.longName

    class Component {
        @SerializedName("long_name")
        var longName: String? = null

        @SerializedName("short_name")
        var shortName: String? = null

        var types: List<String>? = null
    }
}
