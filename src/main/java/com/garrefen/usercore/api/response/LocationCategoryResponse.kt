/*
 * A location category with Vietnamese and English names, plus subcategories that default to an
 * empty list.
 */
package com.garrefen.usercore.api.response

data class LocationCategoryResponse(
    val code: String,
    val nameViVn: String,
    val nameEnUs: String,
    val categories: List<LocationSubCategory>? = listOf()
) {
    fun getTitle(isVn: Boolean): String = if (isVn) nameViVn else nameEnUs
}
