/*
 * Groups city id, timestamp, type and vehicle type with DemandArea entries, the only field that
 * can be reassigned.
 */
package com.garrefen.library.model.supplier

data class HeatmapModel(
    val city_id: String?,
    var demand_area: List<DemandArea>?,
    val timestamp: Double?,
    val type: String?,
    val vehicle_type: String?
)
