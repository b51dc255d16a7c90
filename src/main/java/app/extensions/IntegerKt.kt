/*
 * Returns the value, or 0 when the receiver is null.
 */
package app.extensions

fun Int?.orZero() = this ?: 0
