package app.diff

/**
 * Compares with ==, so null arguments are handled without throwing.
 */
class EqualityCheck<T> : (T, T) -> Boolean {
    override fun invoke(p1: T, p2: T): Boolean {
        return p1 == p2
    }

}
