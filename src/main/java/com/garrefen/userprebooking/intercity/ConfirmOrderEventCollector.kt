/*
 * Routes view-model events to the fragment. A created order passes its id on, a
 * cancel-confirmation event opens the popup, and every other event is ignored.
 */
package com.garrefen.userprebooking.intercity

import app.booking.viewmodel.IntercityEvent

internal fun IntercityConfirmOrderFragment.handleConfirmOrderEvent(event: IntercityEvent) {
    when (event) {
        is IntercityEvent.OrderCreatedEvent -> onOrderCreated(event.orderId)
        is IntercityEvent.ConfirmCancelCreateIntercityEvent -> onPopupRequested()
        else -> Unit
    }
}
