/*
 * Presents HomeFragment.handleAction as a function value that relays the action code and payload
 * without change.
 */
package com.garrefen.user.home

// Bound reference to HomeFragment.handleAction
private class ActionDispatchRefE(private val fragment: HomeFragment) : Function2<Int, Any?, Unit> {
    override fun invoke(action: Int, data: Any?) {
        fragment.handleAction(action, data)
    }
}
