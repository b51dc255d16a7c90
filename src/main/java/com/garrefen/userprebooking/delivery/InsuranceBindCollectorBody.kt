/*
 * After an optional delay, collects the estimate view model's loadingStateFlow and passes each
 * value to a LoadingStateCollector for the fragment.
 */
package com.garrefen.userprebooking.delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InsuranceBindCollectorBody(private val delayMillis: Long?, private val fragment: EstimateFeeFragment) {
    internal suspend fun invoke(scope: CoroutineScope) {
        // With a null delay, collection starts right away.
        if (delayMillis != null) {
            delay(delayMillis)
        }

        EstimateFeeFragment.getEstimateViewModel(fragment).loadingStateFlow.collect(LoadingStateCollector(fragment))
    }
}
