/*
 * Wraps a HomeFragment as a two-argument function that forwards each action id and payload to
 * HomeFragment.dispatchAction.
 */
package com.garrefen.user.home

// Bound reference to HomeFragment.handleAction
class ActionHandlerFunction(
    private val receiver: HomeFragment
) : Function2<Int, Any?, Unit> {

    fun invokeAction(actionId: Int, data: Any?) {
        HomeFragment.dispatchAction(receiver, actionId, data)
    }

    override fun invoke(actionId: Int, data: Any?) {
        invokeAction(actionId, data)
    }
}
