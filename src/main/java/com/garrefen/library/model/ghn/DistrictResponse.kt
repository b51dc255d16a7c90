/*
 * Response carrying a message, a numeric code and a nullable list of DistrictItem entries.
 */
package com.garrefen.library.model.ghn

data class DistrictResponse(

    val msg: String = "",
    val code: Int = 0,
    val data: List<DistrictItem>?
)
