/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package com.garrefen.userpostbooking.v2

internal class NoOpAction2 : () -> Unit {
    override fun invoke(): Unit {
    }
}
