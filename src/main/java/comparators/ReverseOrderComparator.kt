package comparators

/**
 * Comparator that imposes the reverse of the natural ordering.
 */
internal object ReverseOrderComparator : java.util.Comparator<Comparable<Any>> {
    /**
     * Compares b to a, so comparing 1 with 2 gives a positive result.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): java.util.Comparator<Comparable<Any>> = NaturalOrderComparator
}
