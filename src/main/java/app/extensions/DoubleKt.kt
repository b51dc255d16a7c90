/*
 * Returns the value, or 0.0 when the receiver is null.
 */
package app.extensions

fun Double?.orZero() = this ?: .0
