/*
 * Runs InsuranceBindCollectorBody inside whenCreated, so the loading-state collection is suspended
 * while the lifecycle is below CREATED.
 */
package com.garrefen.userprebooking.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated

class InsuranceBindLaunchBlock(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long?,
    private val fragment: EstimateFeeFragment,
) {
    internal suspend fun invoke() {
        lifecycle.whenCreated {
            InsuranceBindCollectorBody(delayMillis, fragment).invoke(this)
        }
    }
}
