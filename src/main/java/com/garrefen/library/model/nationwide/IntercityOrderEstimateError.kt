/*
 * Carries the details of an estimate error; every field may be null.
 */
package com.garrefen.library.model.nationwide

data class IntercityOrderEstimateError(
    val code: String? = null,
    val httpCode: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val traceId: String? = null
)
