/*
 * An optimized route with its trip distance, its ordered stops and an optional max_cod, mapped
 * from JSON by Gson and made Parcelable by @Parcelize.
 */
package com.garrefen.library.model.supplier

import android.os.Parcelable
import com.garrefen.library.model.RouteStop
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptimizedRouteStops(

    @SerializedName("trip_distance")
    val tripDistance: Double,

    @SerializedName("route")
    val routeStops: ArrayList<RouteStop>,

    @SerializedName("max_cod")
    val maxCOD: Double?
) : Parcelable
