/*
 * Runs a DelayedStatusCollector only while the lifecycle is at least CREATED. whenCreated suspends
 * the collector below that state and cancels it once the lifecycle is destroyed.
 */
package com.garrefen.user

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

class WhenCreatedLauncher(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long?,
    private val activity: ClientMainActivity
) {
    suspend fun run(scope: CoroutineScope) {
        lifecycle.whenCreated {
            DelayedStatusCollector(delayMillis, scope, activity).run()
        }
    }
}
