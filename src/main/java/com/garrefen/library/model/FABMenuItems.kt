/*
 * Wraps the list of floating menu item models read from JSON "items".
 */
package com.garrefen.library.model

import com.google.gson.annotations.SerializedName

data class FABMenuItems(@SerializedName("items") val menuItems: List<ShowFABModel>)
