package com.garrefen.user.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class DelayedFinishBlock(private val delayMillis: Long?, private val scope: CoroutineScope, private val fragment: DynamicHomeFragment) {
    suspend operator fun invoke() {
        // A null delay fetches at once; cancellation during the delay skips the fetch.
        if (delayMillis != null) {
            delay(delayMillis)
        }
        fragment.homeViewModel.fetchChallenge()
        // Ends the launching scope once the challenge has been refreshed
        scope.cancel()
    }
}
