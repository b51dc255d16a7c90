/*
 * Compares values by their own compareTo; reversing yields the swapped-argument comparator.
 */
package comparators

internal object NaturalOrderComparator : java.util.Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): java.util.Comparator<Comparable<Any>> = ReverseOrderComparator
}
