/*
 * Runs BindEventCollectorBody inside whenCreated, which suspends the body while the lifecycle is
 * below CREATED and passes its scope down.
 */
package com.garrefen.userprebooking.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated

class BindEventLaunchBlock(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long?,
    private val fragment: EstimateFeeFragment,
) {
    internal suspend fun invoke() {
        lifecycle.whenCreated {
            BindEventCollectorBody(delayMillis, fragment).invoke(this)
        }
    }
    }
