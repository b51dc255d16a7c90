/*
 * Pairs a recommended vehicle with its category; both fields are optional and mutable.
 */
package com.garrefen.usercore.model

import com.garrefen.usercore.api.response.RecommendVehicle

data class RecommendVehicleDTO(
    var recommendType: RecommendType? = null,
    var vehicle: RecommendVehicle? = null
)
