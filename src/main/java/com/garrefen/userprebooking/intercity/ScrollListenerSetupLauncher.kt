package com.garrefen.userprebooking.intercity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import app.binding4.IntercityConfirmOrderBinding
import kotlinx.coroutines.CoroutineScope

// The setup step cancels this launching scope, not the inner whenCreated scope.
suspend fun CoroutineScope.scrollListenerSetupLauncher(
    lifecycle: LifecycleOwner,
    delayMs: Long?,
    binding: IntercityConfirmOrderBinding,
) {
    // Setup waits until the lifecycle is at least created, suspending while it is below that.
    lifecycle.whenCreated {
        scrollListenerSetup(delayMs, this@scrollListenerSetupLauncher, binding)
    }
}
