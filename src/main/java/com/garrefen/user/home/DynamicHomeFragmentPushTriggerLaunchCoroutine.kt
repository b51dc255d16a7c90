/*
 * Waits an optional delay, has the fragment handle the pushed content, then cancels the scope that
 * launched this block.
 */
package com.garrefen.user.home

import wz.CoroutineScope
import wz.cancel
import wz.delay

class DynamicHomeFragmentPushTriggerLaunchCoroutine(
    private val delayMillis: Long?,
    private val launchScope: CoroutineScope,
    private val fragment: DynamicHomeFragment,
    private val contentToOpen: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null delay means the content is handled at once.
        if (delayMillis != null) {
            delay(delayMillis)
        }
        // The content passed on may be null.
        fragment.handleOrderStatus(contentToOpen)
        // Ends the launching coroutine once the pushed content has been handled
        launchScope.cancel()
    }
}
