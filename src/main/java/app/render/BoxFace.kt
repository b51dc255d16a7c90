/*
 * Selects which of the six box sides BoundingBoxRenderer highlights.
 */
package app.render

enum class BoxFace {
    FRONT,
    BACK,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
