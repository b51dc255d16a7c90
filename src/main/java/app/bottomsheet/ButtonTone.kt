/*
 * Names two button tones, Primary and Critical, as enum constants.
 */
package app.bottomsheet

enum class ButtonTone {
    Primary,
    Critical,
}
