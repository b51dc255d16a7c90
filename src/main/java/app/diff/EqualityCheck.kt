/*
 * Compares two values with == so it can serve as a default predicate.
 */
package app.diff

class EqualityCheck<T> : (T, T) -> Boolean {
    override fun invoke(first: T, second: T): Boolean {
        return first == second
    }

}
