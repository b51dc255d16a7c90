package com.garrefen.user.order.details.v2

/**
 * No-op action.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Does nothing when invoked and has no side effects.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
