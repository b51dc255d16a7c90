/*
 * Parcelable error payload read by Gson from http_code, code, title and description. Every field
 * is nullable and defaults to null, so absent keys read as null.
 */
package com.garrefen.usercore.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendTruckError(@SerializedName("http_code") val httpCode: Int? = null,
                               @SerializedName("code") val code: String? = null,
                               @SerializedName("title") val title: String? = null,
                               @SerializedName("description") val description: String? = null) : Parcelable
