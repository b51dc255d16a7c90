/*
 * Maps an index to its integer half, so 5 gives 2.
 */
package app.home.dynamic

internal object HalfIndexKey : Function1<Int, Int> {
    override fun invoke(index: Int): Int =
        halve(index)

    fun halve(i: Int): Int =
        i / 2
}
