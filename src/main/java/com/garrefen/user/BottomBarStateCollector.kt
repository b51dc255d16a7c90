/*
 * Feeds each bottom-bar state from the order view model to an AnimationStateHandler, which
 * animates the bar.
 */
package com.garrefen.user

import kotlinx.coroutines.flow.collectLatest

class BottomBarStateCollector(private val activity: ClientMainActivity) {
    suspend fun run() {
        activity.orderViewModel.bottomNavState.collectLatest(AnimationStateHandler(activity)::emit)
    }
}
