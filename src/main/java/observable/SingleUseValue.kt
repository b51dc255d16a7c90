/*
 * Returns the value on the first consume, then null; a wrapped null looks identical.
 */
package observable

class SingleUseValue<T>(private val value: T) {

    private var isConsumed = false

    fun consume(): T? {
        return if (isConsumed) {
            null
        } else {
            isConsumed = true
            value
        }

    }
}
