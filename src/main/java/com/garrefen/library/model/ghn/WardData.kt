/*
 * Wraps the ward list, which may be null rather than empty.
 */
package com.garrefen.library.model.ghn

data class WardData(
    val wards: List<WardItem>?
)
