package com.garrefen.userprebooking.delivery

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsManager
import app.api.model.ServiceRequest
import app.binding4.FragmentEstimateFeeBinding3
import app.bottomsheet.InlineMessageButtonDef
import app.bottomsheet.MessageLevel
import app.client.util.AnalyticsSink
import app.d2d.ui.EstimateFeeFragmentBase
import app.dialog2.ActionBottomSheetDialog
import extensions.isNotNullOrEmpty
import app.state.UiState
import app.userdata.FavoriteDriverCache
import com.garrefen.library.model.Order
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.analytics.AddressAttribute
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.usercore.model.analytics.SpecialRequestAttribute
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import errors.DetailedMessageError
import errors.MessageError
import errors.TextMessageError
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EstimateFeeFragment : EstimateFeeFragmentBase(), UserDialogUtils.DialogListener,
    AnalyticsSink, OnActionListener {

    private var initialized: Boolean = false

    private var feeCalculated: Boolean = false

    private var isFirstLoad = true

    companion object {
        /**
         * The companion functions let callers outside the class reach the private instance helpers
         * through a fragment reference.
         */
        fun retryEstimate(fragment: EstimateFeeFragment) {
            fragment.enableDraftOrder()
        }

        fun getOrderDetailAttributes(fragment: EstimateFeeFragment): OrderDetailAttributes {
            return fragment.buildOrderDetailAttributes()
        }

        fun applyBinding2(
            fragment: EstimateFeeFragment,
            binding: FragmentEstimateFeeBinding3
        ) {
            fragment.bindTotals(binding)
        }
    }

    private var adapter: ActionBottomSheetDialog? = null

    @Inject
    lateinit var analyticsTracker: FavoriteDriverCache

    /**
     * Only the first stop goes into address0. addressNext is null when there are fewer than two
     * stops, so a one-stop route sends no next addresses.
     */
    private fun trackRouteOrderClick() {
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "route_order_click",
            OrderDetailAttributes(
                screenName = "order_details",
                serviceId = getNewOrderInfo().currentService?.id,
                address0 = getNewOrderInfo().routeStops.firstOrNull()?.let { stop ->
                    AddressAttribute(
                        address = stop.address,
                        lat = stop.location?.latitude,
                        lng = stop.location?.longitude
                    )
                },
                // Remaining stops are numbered from 1
                addressNext = getNewOrderInfo().routeStops.takeIf { it.size > 1 }
                    ?.subList(1, getNewOrderInfo().routeStops.size)
                    ?.mapIndexed { index, stop ->
                        AddressAttribute(
                            index = index + 1,
                            address = stop.address,
                            lat = stop.location?.latitude,
                            lng = stop.location?.longitude
                        )
                    }
            )
        )
    }

    // ---- Invalid service handling ----

    private fun handleInvalidServiceSuggestion(result: UiState.Failure) {
        // Loading is hidden before any branch, so every error type, including unknown ones, clears
        // the spinner.
        this.hideLoading()
        val error = result.error
        when (error) {
            is MessageError -> {
                lifecycleScope.launch {
                    getResultFlow(this@EstimateFeeFragment)
                        .update {
                            it.copy(
                                title = (error).message
                                    ?: getString(com.garrefen.userwidget.R.string.invalid_delivery_type_error_title),
                                description = null,
                                button = InlineMessageButtonDef(
                                    text = getString(R.string.invalid_delivery_button_action_title),
                                    action = ResetFragmentAction(this@EstimateFeeFragment)
                                ),
                                type = MessageLevel.WARNING,
                                visible = true,
                            )
                        }
                    getBinding(this@EstimateFeeFragment).showRoute = false
                }

                return
            }

            is DetailedMessageError -> {
                lifecycleScope.launch {
                    getResultFlow(this@EstimateFeeFragment)
                        .update {
                            it.copy(visible = false)
                        }
                    getBinding(this@EstimateFeeFragment).showRoute = false
                }

                showErrorState()
                return
            }

            is TextMessageError -> {
                lifecycleScope.launch {
                    getResultFlow(this@EstimateFeeFragment)
                        .update {
                            it.copy(
                                title = this@EstimateFeeFragment.getString(com.garrefen.userwidget.R.string.no_valid_order_services),
                                description = this@EstimateFeeFragment.getString(com.garrefen.userwidget.R.string.no_valid_order_services_description),
                                button = null,
                                type = MessageLevel.ERROR,
                                visible = true
                            )
                        }
                    getBinding(this@EstimateFeeFragment).showRoute = false
                }

            }

            else -> {
                lifecycleScope.launch {
                    getResultFlow(this@EstimateFeeFragment)
                        .update { it.copy(visible = false) }
                }
                return
            }
        }
    }

    private fun trackFeeDetailClick() {
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "view_total_fee_detail_click",
            OrderDetailAttributes(
                screenName = "order_details",
                serviceId = getNewOrderInfo().currentService?.id,
                paymentMethod = getNewOrderInfo().payment?.name,
                orderValue = getNewOrderInfo().currentFee?.totalPrice,
                promoCode = getNewOrderInfo().promoCode,
                feeDetail = getNewOrderInfo().currentFee?.let { fee ->
                    HashMap<String, String>().apply {
                        // Each fee line is logged only when its string is non-empty. The map key
                        // is the localized label, or "" when the fragment has no context.
                        if (fee.serviceFeeString.isNotNullOrEmpty())
                            put(
                                this@EstimateFeeFragment.getContext()?.getString(R.string.delivery_price)
                                    ?: "", fee.serviceFeeString ?: ""
                            )
                        if (fee.weightFeeString.isNotNullOrEmpty())
                            put(
                                this@EstimateFeeFragment.getContext()?.getString(R.string.weight_fee_title)
                                    ?: "", fee.weightFeeString ?: ""
                            )
                        if (fee.stopFeeString.isNotNullOrEmpty())
                            put(
                                this@EstimateFeeFragment.getContext()?.getString(R.string.stop_point_price)
                                    ?: "", fee.stopFeeString ?: ""
                            )
                        if (fee.addittionalFeeString.isNotNullOrEmpty())
                            put(
                                this@EstimateFeeFragment.getContext()?.getString(R.string.service_price)
                                    ?: "", fee.addittionalFeeString ?: ""
                            )
                        if (fee.itemsFee.isNotNullOrEmpty())
                            put(
                                this@EstimateFeeFragment.getContext()?.getString(R.string.item_price)
                                    ?: "", fee.itemsFee ?: ""
                            )
                        if (fee.hourFeeString.isNotNullOrEmpty())
                            put(
                                this@EstimateFeeFragment.getContext()?.getString(R.string.hour_fee)
                                    ?: "", fee.hourFeeString ?: ""
                            )
                        // Premium fee is logged only when strictly positive; a null fee counts as
                        // 0.0.
                        if ((fee.premiumServiceFee ?: 0.0) > 0.0)
                            put(
                                this@EstimateFeeFragment.getContext()?.getString(R.string.premium_fee)
                                    ?: "", fee.premiumFeeString()
                            )
                        // Unlike the lines above, the discount is logged whenever it is non-null,
                        // even if empty.
                        if (fee.discountString != null)
                            put(
                                this@EstimateFeeFragment.getContext()?.getString(R.string.discount_value)
                                    ?: "", fee.discountString ?: ""
                            )
                    }
                },
            )
        )
    }

    // ---- Request management ----

    private fun addRequest(request: ServiceRequest) {
        // Despite the method name, the quantity goes down by one here. The floor is minInput, with
        // null or negative treated as 0. With quantity 1 and minInput 2 the result 0 is raised to
        // 2. With quantity 3 and minInput 2 the result 2 is not below the floor, so
        // resetRequestCount runs instead.
        request.quantity = request.quantity.minus(1)
        val min = request.minInput ?: 0
        val minCount = if (min > 0) min else 0

        if (request.quantity < minCount) {
            request.quantity = minCount.toDouble()
        } else {
            resetRequestCount(request)
        }
        // The view model gets the request after the quantity has been clamped or reset, and the
        // analytics event below reports that final quantity.
        getRequestViewModel().updateRequest(request)

        // analytics
        AnalyticsManager.trackEventUsePaid(
            "PlaceOrder",
            "add_request",
            bundleOf(
                "request_id" to request.category,
                "service_id" to getNewOrderInfo().currentService?.id,
                "request_fee" to request.baseAmount,
                "request_quantity" to request.quantity
            )
        )
    }

    // ---- Special request ----

    private fun trackSpecialRequest(request: ServiceRequest) {
        AnalyticsManager.logActionWithAttribute(
            screenName = "order_details",
            action = "special_request_click",
            attribute = SpecialRequestAttribute(
                screenName = "order_details",
                serviceId = getNewOrderInfo().currentService?.id,
                surcharge = request.baseAmount,
                optionDetail = request.optionDetail,
                requestName = request.displayName
            )
        )
    }

    // ---- Order created ----

    private fun handleOrderCreated(order: Order?) {
        val params = bundleOf("order_id" to order?.id)
        val payment = getNewOrderInfo().payment
        // Pay-now is flagged for card payments or one of the listed wallet codes. The payment is
        // passed along so the order history screen can start the charge.
        if (payment?.isCard == true ||
            payment?.paymentCode in listOf("momo", "zalopay", "smartpay", "viettelpay", "shopeepay")
        ) {
            params.putBoolean("pay_now", true)
            params.putParcelable("payment", payment)
        }

        UserBaseApp.instance.setReferralCode(null)
        UserBaseApp.instance.onOrderUpdated(order?.id)

        // The draft id is read and handed to the view model before clearRoute and
        // clearEstimateState reset the order state.
        val draftOrderId = getNewOrderInfo().draftOrderId
        if (draftOrderId != null && draftOrderId.isNotEmpty()) {
            getEstimateViewModel().setDraftOrderId(draftOrderId)
        }

        getNewOrderInfo().clearRoute()
        getEstimateViewModel().clearEstimateState()
        // Auto-charge is turned back on for the next order once this one is placed.
        getEstimateViewModel().setAutoChargeEnabled(true)

        // Both events fire after local state is reset. The order id may be null if order is null.
        UserBaseApp.instance.notifyEventWithData(
            "open_order_history", params
        )
        UserBaseApp.instance.notifyEventWithData(
            "order_create", order?.id
        )
        UserBaseApp.instance.setAddress(order?.id)
    }

    // ---- Helpers ----

    private fun requestEstimateFee(needEstimateFee: Boolean) {
        // needEstimateFee is forwarded as the retry flag.
        getEstimateViewModel().fetchEstimate(
            newOrderInfo = getNewOrderInfo(),
            isRetry = needEstimateFee
        )
    }

}
