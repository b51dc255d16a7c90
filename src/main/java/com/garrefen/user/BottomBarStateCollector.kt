package com.garrefen.user

import kotlinx.coroutines.flow.collectLatest

class BottomBarStateCollector(private val activity: ClientMainActivity) {
    suspend fun run() {
        activity.getOrderViewModelOf().visibilityState().collectLatest(AnimationStateHandler(activity)::emit)
    }
}
