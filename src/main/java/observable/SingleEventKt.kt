/*
 * Wraps any value, null included, so it can be consumed once.
 */
package observable

fun <T> T.wrapSingleEvent(): SingleUseValue<T> = SingleUseValue(this)
