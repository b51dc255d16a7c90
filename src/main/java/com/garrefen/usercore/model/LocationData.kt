/*
 * Parcelable holder for a location type and its coordinate list.
 */
package com.garrefen.usercore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationData(
    val type: String? = null,
    var coordinates: List<Double>? = null,
) : Parcelable
