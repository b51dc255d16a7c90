/*
 * Waits until the lifecycle is at least CREATED before running the d2D dialog helper, and passes
 * the receiver scope so that the helper can cancel it when it finishes.
 */
package com.garrefen.userprebooking.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.runInputD2dWhenCreated(lifecycle: Lifecycle, delayMillis: Long?, fragment: EstimateFeeFragment) =
        lifecycle.whenCreated {
            showInputD2dDialogAfterDelay(delayMillis, this@runInputD2dWhenCreated, fragment)
        }
