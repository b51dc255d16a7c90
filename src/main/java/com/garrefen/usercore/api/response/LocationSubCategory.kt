/*
 * A subcategory whose display string is nameViVn when vn is true, else nameEnUs.
 */
package com.garrefen.usercore.api.response

data class LocationSubCategory(
    val title: String,
    val nameViVn: String,
    val nameEnUs: String
) {
    fun getDisplayString(vn: Boolean) = if (vn) nameViVn else nameEnUs
}
