/*
 * Parcelable point with an sid, latitude, longitude and speed, each nullable.
 */
package com.garrefen.usercore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationDetail(
    val sid: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val speed: Double? = null,
) : Parcelable
