package com.garrefen.user.order.details.v2

/**
 * No-op error callback that ignores the given exception.
 */
internal object ErrorIgnoringCallback : (Exception) -> Unit {
    /**
     * Swallows every exception, so callers get no sign of failure.
     */
    override fun invoke(e: Exception) {
        // Ignores the error
    }
}
