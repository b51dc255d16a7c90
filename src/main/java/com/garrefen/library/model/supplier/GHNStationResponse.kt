/*
 * Response holding a message, a status code and a nullable list of Station entries.
 */
package com.garrefen.library.model.supplier

data class GHNStationResponse(
    val msg: String = "",
    val data: List<Station>?,
    val status: Int = 0
)
