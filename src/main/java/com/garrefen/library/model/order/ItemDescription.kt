package com.garrefen.library.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An item (goods category) of an order: picked from the trending/autocomplete lists by code and
 * keyword, or typed by the user; as a truck package it also carries its size, weight, quantity and
 * photo.
 */
@Parcelize
data class ItemDescription(
    @SerializedName("keyword") var keyword: String = "",
    @SerializedName("code") var code: String? = null,
    @SerializedName("name") var text: String = "",
    @SerializedName("group") var group: String? = null,
    @SerializedName("display_name") var displayName: String? = null,
    @SerializedName("length") var length: Float? = null,
    @SerializedName("width") var width: Float? = null,
    @SerializedName("height") var height: Float? = null,
    @SerializedName("weight") var weight: Float? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    // Package size code of the service's size list (e.g. "S", "M").
    @SerializedName("size") var size: String? = null,
    // An intercity order's package weights as the backend computed them, and its size-to-weight factor.
    @SerializedName("volumetric_weight") var volumetricWeight: Double? = null,
    @SerializedName("billable_weight") var billableWeight: Double? = null,
    @SerializedName("dim_factor") var dimFactor: Double? = null,
    // Row kind in the search list (2 = search result, 3 = "create" row); not sent.
    @Transient var itemType: Int = 0,
    // The typed query of a "create" row.
    @Transient var rawText: String? = null,
) : Parcelable {
    val isOtherItem: Boolean get() = code == OTHER_CODE

    /** Ticked in a selection list; a state of the screen, not sent. */
    @IgnoredOnParcel
    @Transient
    var isSelected: Boolean = false

    /** How many packages of this kind: the quantity, one when none is given. */
    fun count(): Int = quantity ?: 1

    /** Nothing of the package entered yet. */
    fun isEmpty(): Boolean = length == null && width == null && height == null && weight == null && imageUrl.isNullOrEmpty()

    /** Every size and the weight of the package entered, each above zero. */
    fun hasValidInputData(): Boolean = listOf(length, width, height, weight).all { (it ?: 0f) > 0f }

    companion object {
        const val OTHER_CODE = "other"
    }
}
