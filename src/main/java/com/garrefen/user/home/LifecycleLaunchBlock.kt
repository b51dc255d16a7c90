/*
 * Runs the delayed challenge refresh once the lifecycle is at least CREATED, then ends the passed
 * scope.
 */
package com.garrefen.user.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

internal class LifecycleLaunchBlock(private val lifecycle: Lifecycle, private val delayMillis: Long?, private val fragment: DynamicHomeFragment) {
    suspend operator fun invoke(scope: CoroutineScope) = lifecycle.whenCreated {
        // DelayedFinishBlock cancels this same scope after its refresh.
        DelayedFinishBlock(delayMillis, scope, fragment)()
    }
}
