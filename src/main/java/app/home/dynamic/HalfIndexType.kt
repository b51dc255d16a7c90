/*
 * Integer halving of an index, so 7 gives 3 and 0 gives 0.
 */
package app.home.dynamic

internal object HalfIndexType : Function1<Int, Int> {
    override fun invoke(index: Int): Int =
        halve(index)

    fun halve(i: Int): Int =
        i / 2
}
