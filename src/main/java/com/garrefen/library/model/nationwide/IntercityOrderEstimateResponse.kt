/*
 * Wraps an estimate reply as a service id with nullable error and data objects.
 */
package com.garrefen.library.model.nationwide

data class IntercityOrderEstimateResponse(
    val serviceId: String? = null,
    val error: IntercityOrderEstimateError? = null,
    val data: IntercityOrderEstimateData? = null
)
