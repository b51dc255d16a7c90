/*
 * A station with address, name, options, location and province name, plus a mutable distance.
 */
package com.garrefen.library.model.supplier

data class Station(
        val address: String = "",
        val name: String = "",
        val options: String = "",
        val location: Location,
        val provinceName: String = ""
) {
        /**
         * Declared outside the constructor, so it is left out of equals, hashCode, copy and
         * toString, and it stays 0 until set.
         */
        var distance: Float = 0F
}
