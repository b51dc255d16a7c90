/*
 * Declares everything a screen for a booked order must provide to whatever drives it: map work
 * (routes, stops, navigation steps, padding, nearby drivers), status and error display,
 * cancellation, payment and card linking, rating, chat and calls. Every member is abstract and no
 * state or call order is set here, so each implementer decides how a request is rendered and
 * callers depend only on this contract.
 */
package com.garrefen.userpostbooking.v2

import android.graphics.Bitmap
import androidx.annotation.StringRes
import app.order.extract.OrderExtractor
import app.payment.OrderResult
import app.util.DialogUtils
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.osrm.StepManeuver
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.api.response.CardConnectUrl
import com.google.android.gms.maps.model.LatLng

interface PostBookingView {

    fun showProgress()

    fun clearMap()

    fun showMessageRes(@StringRes resString: Int)
    
    fun close()

    fun setUserNameVisible(visible: Boolean, userName: String?)

    fun setRefreshing(visibleIndicator: Boolean)

    fun setLoadingIndicator(visibleIndicator: Boolean)

    fun setNoticeVisible(visible: Boolean, message: String?)

    fun setActionBarButtonVisible(visible: Boolean)

    fun showError(error: Throwable)

    fun showOrderCompleted(order: Order)

    fun showCancelTimeout()

    fun checkTransaction(tranId: String)

    fun openInsurancePortal(order: Order)

    fun onImageClicked(order: Order, position: Int)

    fun openTip(order: Order)

    fun onReorder(order: Order)

    fun showOrderUpdate(order: Order)

    /**
     * Unlike showError, this returns a Boolean the caller can branch on; what true means is left
     * to the implementer, as with handleAuthError and handleUrlError.
     */
    fun handleError(error: Throwable): Boolean

    /**
     * The null default lets callers write processCardUrl() with no argument; overriding
     * implementations inherit this default and may not restate it.
     */
    fun processCardUrl(response: DataResponse<CardConnectUrl>? = null)

    fun onCancelOrderChecked(code: Int)

    fun confirmCancelOrder()

    fun showRouteUpdated()

    fun showReorderDialog(time: Long)

    /**
     * Both the list and each of its elements may be null, so implementers must cope with a missing
     * list as well as null entries.
     */
    fun showOrderParts(orderParts: List<OrderExtractor?>?, order: Order)

    /**
     * Typed as Any, so the implementer has to check the runtime type of data before using it.
     */
    fun showBill(data: Any)

    fun setProgress(progress: Float)

    fun showRoute(pickup: RouteStop, dropOff: RouteStop)

    fun showServiceInfo(order: Order)

    fun showOrder(order: Order)

    fun showAnimatedRoute(points: List<LatLng?>?)

    /**
     * Same nullability as showAnimatedRoute.
     */
    fun drawRoute(points: List<LatLng?>?)

    fun showSurveySuccess()

    /**
     * Abstract property: each implementer supplies its own getter or backing field.
     */
    val isProcessing: Boolean

    fun applyPanelState()

    fun showAppRating()

    /**
     * stepStart is required, while stepEnd and serviceIcon may be null.
     */
    fun showNavigationStep(stepStart: StepManeuver, stepEnd: StepManeuver?, serviceIcon: Bitmap?)

    fun showOrderInfo(order: Order)

    fun showMessage(message: String)

    fun showCancelLoading()

    fun callDriver()

    fun handleAuthError(error: Throwable): Boolean

    fun showRating(rate: Int)

    fun clearNearbyDrivers()

    fun openChat(hideUI: Boolean, threadId: String)

    fun updateMapPadding()

    fun dismissDialog()

    fun showStops(stops: List<RouteStop?>?)

    fun invalidateMenu()

    fun onPaymentSuccess(data: PaymentResponse, payment: Payment)

    fun openAdditionFee(order: Order)

    fun openOrder(orderId: String)

    fun setSafetyButtonVisible(visible: Boolean)

    fun showCancelDialog(order: Order)

    fun fitMapToRoute()

    fun showGenericError()

    fun showCancelFailed(throwable: Throwable)

    fun showTypedMessage(resString: Int, type: Int)

    fun callSupport()

    fun handleUrlError(debugUrl: String?, error: Throwable?): Boolean

    fun isActive(): Boolean

    fun dismiss()

    fun setListener(callback: DialogUtils.DialogAction?)

    /**
     * Either argument may be null, so implementers must accept a result without a payment and the
     * reverse.
     */
    fun onPaymentMethodResult(
        response: OrderResult?,
        payment: Payment?,
    )

    /**
     * The response may be null here, unlike in openPaymentDeeplink.
     */
    fun openPaymentPage(data: PaymentResponse?)

    fun openPaymentDeeplink(data: PaymentResponse)

    fun hideFromMarker()

    fun clearRoute()
}
