/*
 * Pairs an optional city id with an optional list of vehicle types.
 */
package com.garrefen.library.model.supplier

data class City(
	val city_id : String?,
	val vehicle_type : List<String>?,
)
