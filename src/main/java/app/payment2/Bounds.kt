/*
 * Immutable pair of integer limits, min and max, fixed when the object is constructed.
 */
package app.payment2

class Bounds(
    val min: Int,
    val max: Int
)
