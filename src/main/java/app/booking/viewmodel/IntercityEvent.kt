/*
 * Defines one-off events for intercity booking: an error text, a created order id, three
 * confirmation signals with no data, and a drop-off pick.
 */
package app.booking.viewmodel

import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RouteStop

// region Event
sealed class IntercityEvent {
    data class ShowErrorMessageEvent(val message: String) : IntercityEvent()
    data class OrderCreatedEvent(val orderId: String) : IntercityEvent()
    data object ConfirmRecipientInfoEvent : IntercityEvent()
    data object ConfirmPackageInfoEvent : IntercityEvent()
    data object ConfirmCancelCreateIntercityEvent : IntercityEvent()
    /**
     * Either the chosen stop or the address may be null.
     */
    data class SelectDropOffEvent(val stop: RouteStop?, val address: GeoAddress?) : IntercityEvent()
}
