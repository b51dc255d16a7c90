/*
 * Closed set of one-off UI events. Because the class is sealed, a `when` over UiEvent can cover
 * every case. Cases without data are singleton data objects, and cases with data are plain classes
 * carrying orders, stops, vouchers, promos or flags.
 */
package app.ui.state

import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.model.Promo
import com.garrefen.usercore.model.VoucherBanner

sealed class UiEvent {

    class Error(error: Throwable? = null): UiEvent(){
        /**
         * Can be read anywhere but reassigned only inside Error, and may be null when no cause is
         * given.
         */
        var error: Throwable? = error
            private set
    }

    class OpenWebPage(val title: String, val url: String): UiEvent()
    class OpenItemById(val id: String) : UiEvent()
    data object OpenRide : UiEvent()
    class OpenDetailById(val id: String): UiEvent()
    data object ChangePickUpEvent: UiEvent()
    data object OpenOrderPageEvent: UiEvent()
    data object OpenVerify : UiEvent()
    class ServiceAvailability(val isServiceAvailable: Boolean) : UiEvent()

    class OrderLoaded(val data: Order): UiEvent()

    class StopPointSelected(val stopPoint: RouteStop?): UiEvent()
    data object OpenAllReferralEvent : UiEvent()
    data object OpenAllChallengeEvent : UiEvent()
    class VouchersLoaded(val data: List<VoucherBanner>) : UiEvent()

    class VoucherSelected(val data: VoucherBanner): UiEvent()

    class OrderInfoLoaded(val orderInfo: NewOrderInfo): UiEvent()

    /**
     * Both the stop and the delivery type array may be null, so handlers must check each one.
     */
    class RouteStopSelected(val data: RouteStop?, val deliveryType: Array<String>?) : UiEvent()

    class PromoSelected(val data: Promo) : UiEvent()

}
