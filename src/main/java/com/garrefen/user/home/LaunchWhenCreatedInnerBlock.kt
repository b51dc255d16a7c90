/*
 * Runs one challenge binding: it waits the optional delay in milliseconds, binds the user
 * challenge to the point controller if one exists, then cancels the launching scope.
 */
package com.garrefen.user.home

import app.home.UserChallengeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class LaunchWhenCreatedInnerBlock(
    private val date: Long?,
    private val scope: CoroutineScope,
    private val fragment: HomeFragment,
    private val state: UserChallengeUiState
) {
    suspend fun run() {
        // A null date skips the wait.
        date?.let { delay(it) }
        val controller = HomeFragment.getUserPointController(fragment)
        controller?.bindChallenge(state.userChallenge)
        // Stops the launching coroutine after a single run
        scope.cancel()
    }
}
