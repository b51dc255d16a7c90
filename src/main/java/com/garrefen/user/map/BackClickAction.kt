/*
 * Function object that runs the given back callback each time it is invoked.
 */
package com.garrefen.user.map

private class BackClickAction(private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
