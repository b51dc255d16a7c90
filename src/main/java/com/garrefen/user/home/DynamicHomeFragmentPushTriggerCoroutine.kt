package com.garrefen.user.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import wz.CoroutineScope

class DynamicHomeFragmentPushTriggerCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val delayMillis: Long?,
    private val fragment: DynamicHomeFragment,
    private val contentToOpen: String?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The caller's scope is passed on so the inner block can cancel it after handling.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the push handling only once the owner has reached the CREATED state
        lifecycleOwner.whenCreated(
            DynamicHomeFragmentPushTriggerLaunchCoroutine(delayMillis, scope, fragment, contentToOpen)
        )
    }
}
