/*
 * Maps an Int to twice its value, so 21 becomes 42; results beyond the Int range wrap around.
 */
package com.garrefen.userprebooking.truck.v3

object DoubleIntMapper : Function1<Int, Int> {
    override fun invoke(value: Int): Int {
        return doubleValue(value)
    }

    private fun doubleValue(value: Int): Int {
        return value * 2
    }
}
