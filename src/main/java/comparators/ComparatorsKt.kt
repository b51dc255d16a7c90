package comparators

/**
 * Thin wrappers over kotlin.comparisons; each JvmName pins the method name that Java callers see.
 */
@kotlin.jvm.JvmName("naturalOrder")
public fun <T : Comparable<T>> naturalOrder(): kotlin.Comparator<T> = kotlin.comparisons.naturalOrder() 

/**
 * Creates a comparator using a sequence of functions to calculate a Comparable key
 * for each value to be compared, and sorting based on those keys.
 *
 * The functions are called lazily: only when required to compare values, and in the
 * same order as provided until the comparison is conclusive.
 *
 * @see kotlin.comparisons.compareBy
 * @see kotlin.comparisons.naturalOrder
 * @see kotlin.comparisons.nullsFirst
 * @see kotlin.comparisons.nullsLast
 */
@kotlin.jvm.JvmName("compareBy")
public fun <T> compareBy(vararg selectors: (T) -> kotlin.Comparable<*>?): kotlin.Comparator<T> = kotlin.comparisons.compareBy(*selectors)

/**
 * Compares two nullable [Comparable] values. Null is considered less than any value.
 */
@kotlin.jvm.JvmName("compareValues")
public fun <T : kotlin.Comparable<T?>> compareValues(a: T?, b: T?): kotlin.Int = kotlin.comparisons.compareValues(a, b)
