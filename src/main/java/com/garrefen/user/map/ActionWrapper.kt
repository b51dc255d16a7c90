/*
 * Wraps a lambda in a callable class whose invoke simply runs it.
 */
package com.garrefen.user.map

class ActionWrapper(
    val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
