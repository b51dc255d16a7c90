/*
 * Plain holder, not Parcelable, for nullable demand scores, identifiers, a Polygon, a polyline and
 * write_time.
 */
package com.garrefen.library.model.supplier

data class DemandArea(

	val demand_score_2h: Int?,

	val demand_score_4h: Int?,

	val demand_score_all: Int?,

	val demand_score_instant: Int?,

	val hexagon_id: String?,

	val id: String?,

	val polygon: Polygon?,

	val polyline: String?,

	val write_time: Double?
) {

}
