/*
 * Holds the item size codes S, M and L as string constants.
 */
package com.garrefen.library.model.order

object ItemSize {
    const val SIZE_S = "S"
    const val SIZE_M = "M"
    const val SIZE_L = "L"
}
