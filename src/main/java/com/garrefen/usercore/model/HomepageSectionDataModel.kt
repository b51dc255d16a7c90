/*
 * Holds one item of a homepage section. imageUrl, iconImageUrl, color and colorList have no
 * defaults, and order defaults to -1.
 */
package com.garrefen.usercore.model

data class HomepageSectionDataModel(

    val imageUrl: String?,
    val iconImageUrl: String?,
    val enable: Boolean? = false,
    val link: String? = "",
    val deepLink: String? = "",
    val order: Int? = -1,
    val titleViVn: String? = "",
    val titleEnUs: String? = "",
    val type: String? = "",
    val color: String?,
    val colorList: List<String>?
)
