/*
 * After an optional delay, collects the estimate view model's newOrderInfoFlow into a
 * ServicesLoadedCollector that receives the calling scope.
 */
package com.garrefen.userprebooking.delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BindEventCollectorBody(private val delayMillis: Long?, private val fragment: EstimateFeeFragment) {
    internal suspend fun invoke(scope: CoroutineScope) {
        // A null delay starts collecting at once; collect then suspends for as long as the flow
        // keeps emitting.
        if (delayMillis != null) {
            delay(delayMillis)
        }

        EstimateFeeFragment.getEstimateViewModel(fragment).newOrderInfoFlow.collect(
            ServicesLoadedCollector(scope, fragment)
        )
    }
    }
