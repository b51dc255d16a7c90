/*
 * Flow collector for find-driver states; each emitted value only has its orderStatus read.
 */
package com.garrefen.userpostbooking.v2

import kotlinx.coroutines.flow.FlowCollector

object ItemCollector : FlowCollector<OrderDetailActivity.FindDriverState> {
    override suspend fun emit(value: OrderDetailActivity.FindDriverState) {
        value.orderStatus
    }
}
