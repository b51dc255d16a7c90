/*
 * Two layout directions, row or column, as a plain enum.
 */
package app.bottomsheet

enum class Orientation {
    ROW, COLUMN
}
