/*
 * A shared no-op for any place that needs a callback with no arguments.
 */
package com.garrefen.userpostbooking.v2

internal object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
