package com.garrefen.userprebooking.delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BindEventLoadCoroutine(
    private val delayMillis: Long?,
    private val fragment: DeliveryHomeFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        // With a null delay, collection starts at once. Otherwise it waits that many milliseconds.
        if (delayMillis != null) delay(delayMillis)
        fragment.newOrderViewModel.newOrderInfoFlow().collect(OrderInfoCollector(fragment))
    }
}
