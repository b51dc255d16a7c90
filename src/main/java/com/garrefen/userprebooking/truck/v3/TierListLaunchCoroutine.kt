/*
 * Suspend step that waits until lifecycleOwner is at least created and then runs
 * TierListSheetCoroutine. It hands that step the caller's scope so the step can cancel it
 * afterwards.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

internal class TierListLaunchCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val delayTime: Long?,
    private val viewModel: TruckLoadingFragment,
    private val truckTierList: List<Any>,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.whenCreated {
            TierListSheetCoroutine(
                delayTime = delayTime,
                coroutineScope = scope,
                viewModel = viewModel,
                truckTierList = truckTierList,
                index = index
            ).invoke(this)
        }
    }
}
