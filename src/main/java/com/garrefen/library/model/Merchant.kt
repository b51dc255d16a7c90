package com.garrefen.library.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The merchant (store) an order is bought from; its location comes first on the order's map.
 */
@Parcelize
class Merchant(
    @SerializedName("location") var location: GeoLocation? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
) : Parcelable
