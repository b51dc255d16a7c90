/*
 * Each invocation builds a fresh coroutine scope running on the IO dispatcher.
 */
package com.garrefen.userpostbooking.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object CoroutineScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }
}
