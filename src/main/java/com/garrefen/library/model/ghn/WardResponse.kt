/*
 * Response with a message, a code and a single non-null WardData payload.
 */
package com.garrefen.library.model.ghn

data class WardResponse(

    val msg: String = "",
    val code: Int = 0,
    val data: WardData
)
