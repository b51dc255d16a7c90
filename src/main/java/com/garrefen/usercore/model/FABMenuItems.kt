/*
 * Gson model that maps the JSON "items" array to a list of ShowFABModel entries.
 */
package com.garrefen.usercore.model

import com.google.gson.annotations.SerializedName

data class FABMenuItems(
    @SerializedName("items") val menuItems: List<ShowFABModel>
)
