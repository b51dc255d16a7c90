/*
 * Carries a title and description, both empty by default, that Gson reads from same-named keys and
 * that can be passed as a Parcelable.
 */
package com.garrefen.library.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EstimateArrivalTimeOrder(@SerializedName("title") val title: String = "",
                                    @SerializedName("description") val description: String = "") : Parcelable
