/*
 * Pairs a required driver id, read from the "_id" JSON key, with an optional name.
 */
package com.garrefen.usercore.model

import com.google.gson.annotations.SerializedName

data class FavoriteDriver (
    @SerializedName(value = "_id") val id: String,
    @SerializedName(value = "name") val name: String?
)
