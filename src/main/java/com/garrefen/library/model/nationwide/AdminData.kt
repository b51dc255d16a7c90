/*
 * Holds one administrative area as read by Gson, mapping the JSON keys "level_vn", "_id" and
 * "name_vn" onto camel-case properties.
 */
package com.garrefen.library.model.nationwide

import com.google.gson.annotations.SerializedName

data class AdminData(
    @SerializedName("level_vn") val levelVn: String = "",
    val level: Int = 0,
    val name: String = "",
    @SerializedName("_id") val id: String = "",
    @SerializedName("name_vn") val nameVn: String = ""
)
