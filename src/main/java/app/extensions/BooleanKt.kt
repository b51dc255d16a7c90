/*
 * Elvis fallbacks that turn a null Boolean into a plain value.
 */
package app.extensions

fun Boolean?.orDefault(default: Boolean) = this ?: default

fun Boolean?.orFalse() = this ?: false
