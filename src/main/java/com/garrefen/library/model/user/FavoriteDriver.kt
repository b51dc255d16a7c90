/*
 * Gson-mapped driver record: id from the _id key, plus an optional name.
 */
package com.garrefen.library.model.user

import com.google.gson.annotations.SerializedName

data class FavoriteDriver(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String?
)
