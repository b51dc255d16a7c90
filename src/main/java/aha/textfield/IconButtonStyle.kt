/*
 * Five variants, each pairing a square or circle shape with a color role.
 */
package aha.textfield

enum class IconButtonStyle {
    SQUARE_PRIMARY,
    SQUARE_SECONDARY,
    CIRCLE_PRIMARY,
    CIRCLE_SECONDARY,
    CIRCLE_TERTIARY
}
