package com.garrefen.user.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import app.home.UserChallengeUiState
import kotlinx.coroutines.CoroutineScope

// Runs the inner block once the lifecycle is created; scope is the launching coroutine's scope
class LaunchWhenCreatedBlock(
    private val lifecycle: LifecycleOwner,
    private val date: Long?,
    private val fragment: HomeFragment,
    private val state: UserChallengeUiState
) {
    /**
     * The given scope is passed inward, not a new one, so the inner cancel stops the caller's
     * coroutine.
     */
    suspend fun run(scope: CoroutineScope) {
        lifecycle.whenCreated {
            LaunchWhenCreatedInnerBlock(date, scope, fragment, state).run()
        }
    }
}
