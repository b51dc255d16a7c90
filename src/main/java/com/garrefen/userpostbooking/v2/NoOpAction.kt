/*
 * Callback that does nothing, passed where an action is required but none is wanted.
 */
package com.garrefen.userpostbooking.v2

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
