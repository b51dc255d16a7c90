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

/**
 * Contract a post-booking screen implements. Callers reach the screen only through these members.
 */
interface PostBookingView {

    fun showProgress()

    fun hideProgress()

    fun showMessageRes(@StringRes resString: Int)
    
    fun refreshView()

    fun setUserNameVisible(visible: Boolean, userName: String?)

    fun setRefreshing(visibleIndicator: Boolean)

    fun setLoadingIndicator(visibleIndicator: Boolean)

    fun setMessageVisible(visible: Boolean, message: String?)

    fun setButtonVisible(visible: Boolean)

    fun showError(error: Throwable)

    fun showOrderCompleted(order: Order)

    fun clearMap()

    fun showTransaction(tranId: String)

    fun showOrderStatus(order: Order)

    fun updateOrderAt(order: Order, position: Int)

    fun showOrderDetail(order: Order)

    fun showOrderSummary(order: Order)

    fun showOrderUpdate(order: Order)

    fun handleError(error: Throwable): Boolean

    /**
     * Callers may omit the argument and pass null. Kotlin forbids an override from redeclaring
     * this default.
     */
    fun processCardUrl(response: DataResponse<CardConnectUrl>? = null)

    fun setBadgeCount(count: Int)

    fun hideBottomSheet()

    fun onRetry()

    fun updateTimer(time: Long)

    /**
     * Both the list and its entries may be null, so implementations must accept either.
     */
    fun showOrderParts(orderParts: List<OrderExtractor?>?, order: Order)

    fun showData(data: Any)

    fun setProgress(progress: Float)

    fun showRoute(pickup: RouteStop, dropOff: RouteStop)

    fun showPickupOrder(order: Order)

    fun showOrder(order: Order)

    /**
     * The list and each point may be null.
     */
    fun showPolyline(points: List<LatLng?>?)

    /**
     * Same nullability as showPolyline.
     */
    fun drawRoute(points: List<LatLng?>?)

    fun hideMenu()

    /**
     * Read-only to callers; an implementation may compute it on each read.
     */
    val isProcessing: Boolean

    fun showSettings()

    fun resetState()

    fun showNavigationStep(stepStart: StepManeuver, stepEnd: StepManeuver?, serviceIcon: Bitmap?)

    fun showOrderInfo(order: Order)

    fun showMessage(message: String)

    fun hideContent()

    fun showContent()

    fun handleAuthError(error: Throwable): Boolean

    fun showRating(rate: Int)

    fun hideRoute()

    fun openChat(hideUI: Boolean, threadId: String)

    fun hideButtons()

    fun dismissDialog()

    /**
     * The list and each stop may be null.
     */
    fun showStops(stops: List<RouteStop?>?)

    fun invalidateMenu()

    fun onPaymentSuccess(data: PaymentResponse, payment: Payment)

    fun showEta(order: Order)

    fun openOrder(orderId: String)

    fun setCallButtonVisible(visible: Boolean)

    fun showCancelDialog(order: Order)

    fun showSuccess()

    fun close()

    fun showFailure(throwable: Throwable)

    fun showTypedMessage(resString: Int, type: Int)

    fun onPaymentDone()

    fun handleUrlError(debugUrl: String?, error: Throwable?): Boolean

    fun isActive(): Boolean

    fun dismiss()

    fun setListener(callback: DialogUtils.DialogAction?)

    /**
     * Either value may be null, so implementations must check both.
     */
    fun onPaymentMethodResult(
        response: OrderResult?,
        payment: Payment?,
    )

    /**
     * The response may be null here, unlike in showPaymentResult.
     */
    fun onPaymentResponse(data: PaymentResponse?)

    fun showPaymentResult(data: PaymentResponse)

    fun onCancel()

    fun showNoNetwork()
}
