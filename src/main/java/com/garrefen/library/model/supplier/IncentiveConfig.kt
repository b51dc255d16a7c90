/*
 * Holds an optional list of city ids and an optional enable flag.
 */
package com.garrefen.library.model.supplier

data class IncentiveConfig(
    val city_id: List<String>?,
    val enable: Boolean?,
)
