/*
 * Describes a service group by type, name and description, with a nullable fee and an optional
 * error message.
 */
package com.garrefen.usercore.model

data class TruckServiceGroup(val type: String, val name: String, val description: String,
                             val fee: Double?, val errorMessage: String? = null)
