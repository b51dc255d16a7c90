/*
 * Returns the value, or 0L when the receiver is null.
 */
package app.extensions

fun Long?.orZero() = this ?: 0L
