/*
 * Each constant carries an uppercase string in value, MOTORBIKE or TRICYCLE.
 */
package com.garrefen.library.model.supplier

// Vehicle type enum
enum class VehicleType(val value: String) {
    TYPE_MOTORBIKE("MOTORBIKE"),
    TYPE_TRICYCLE("TRICYCLE")
}
