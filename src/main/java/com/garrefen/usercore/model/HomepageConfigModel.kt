/*
 * Describes one homepage section: its key, scroll type, two title fields and its item list. Every
 * field is nullable and has a default.
 */
package com.garrefen.usercore.model

data class HomepageConfigModel (
    val section: String? = "",
    val scrollType: String? = "",
    val titleViVn: String? = "",
    val titleEnUs: String? = "",
    val data: List<HomepageSectionDataModel>? = emptyList()
)
