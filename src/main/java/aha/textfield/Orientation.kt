/*
 * Enum with two values, a horizontal or a vertical direction.
 */
package aha.textfield

enum class Orientation {
    Horizontal,
    Vertical
}
