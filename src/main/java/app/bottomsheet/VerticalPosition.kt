/*
 * Lists three vertical placements, ordered top to bottom by ordinal.
 */
package app.bottomsheet

enum class VerticalPosition {
    TOP, CENTER, BOTTOM
}
