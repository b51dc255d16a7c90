/*
 * Acts only on OrderInfoLoaded events: it stores their order info on the activity, then triggers
 * its pending route. Other events are ignored.
 */
package com.garrefen.user

import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.UiEvent

class ResultCollector(private val activity: ClientMainActivity) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        if (value is UiEvent.OrderInfoLoaded) {
            activity.pendingOrderInfo = value.orderInfo
            activity.handlePendingRoute()
        }
    }
}
