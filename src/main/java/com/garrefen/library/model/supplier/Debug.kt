/*
 * Holds three numeric fields that default to zero, with no behavior.
 */
package com.garrefen.library.model.supplier

data class Debug(
    val c: Int = 0,
    val t: Long = 0,
    val d: Int = 0
)
