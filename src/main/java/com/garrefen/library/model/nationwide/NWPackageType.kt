/*
 * Names two package kinds, Full and Detailed, as plain enum constants.
 */
package com.garrefen.library.model.nationwide

enum class NWPackageType {
    Full,
    Detailed
}
