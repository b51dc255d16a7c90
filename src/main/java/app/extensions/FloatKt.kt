/*
 * Returns the value, or 0.0f when the receiver is null.
 */
package app.extensions

fun Float?.orZero() = this ?: .0f
