package com.garrefen.userprebooking.delivery

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.analytics.AddressAttribute
import com.garrefen.usercore.model.analytics.InsuranceAttribute
import com.garrefen.usercore.model.analytics.ItemInfoAttribute
import com.garrefen.usercore.model.analytics.ItemValueAttribute
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.usercore.model.analytics.SpecialRequestAttribute
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.BottomActionDialog
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import analytics.AnalyticsTracker
import app.client.util.AnalyticsSink
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import databinding.FragmentEstimateFeeBinding
import app.binding4.ItemEstimateFeeRouteStopBinding
import app.dialog2.ActionBottomSheetDialog
import dialog.BalanceNotEnoughtDialog
import dialog.ROInfoDialog
import exceptions.BasicException
import app.d2d.ui.EstimateFeeFragmentBase
import repository.OrderRepository
import livedata.repository.Resource
import livedata.repository.Status
import route.RouteViewModel
import app.api.model.ServiceRequest
import app.util.ToastHelper
import viewmodel.EstimateViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class EstimateFeeFragment : EstimateFeeFragmentBase(), AnalyticsSink, UserDialogUtils.DialogListener, OnActionListener {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var orderRepository: OrderRepository

    private var feeCalculated:  Boolean = false

    private lateinit var binding: FragmentEstimateFeeBinding

    private var adapter: ActionBottomSheetDialog? = null

    private var pendingRequestId: String? = null
    private var initialized: Boolean = false
    private val estimateViewModel by activityViewModels<EstimateViewModel>()
    private val routeViewModel by activityViewModels<RouteViewModel>()
    private var isFirstLoad = true
    private val addressLauncher: ActivityResultLauncher<Intent>
    private val addressLauncher2: ActivityResultLauncher<Intent>



    /**
     * The pickup row is always shown as selected with a fee of 0. Tapping the fee toggles the
     * expanded list, and tapping the row edits stop 0, or does nothing when there are no stops.
     */
    private fun initPickUpPoint(binding: ItemEstimateFeeRouteStopBinding) {
        binding.selected = true
        binding.fee = 0
        binding.layoutFee.setOnClickListener { v: View? ->
            binding.setLast(
                routeAdapter.toggleExpanded()
            )
        }
        binding.layoutRoot.setOnClickListener(View.OnClickListener { v: View? ->
            val stop = currentOrder.routeStops.firstOrNull() ?: return@OnClickListener
            editRouteStop(0, stop)
        })
        val currentRs: MutableList<RouteStop> = currentOrder.routeStops
        binding.setRouteStop(currentRs.firstOrNull())
        // From six stops on, the count of the stops between the first and the last is shown
        binding.index = if (currentRs.size < 6) 0 else currentRs.size - 2
        binding.last = routeAdapter.isExpanded
    }

    /**
     * Only RESULT_OK results change the promo code; a cancelled picker leaves it as it was.
     */
    private fun onPromoCodeResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val promoCode = result.data?.getStringExtra("selected_promo_code")
        initialized = false
        if (!promoCode.isNullOrEmpty()) {
            ToastHelper.showSuccess(context, R.string.promo_code_applied, mapHeight)
        }
        estimateViewModel.applyPromoCode(promoCode ?: "")
    }

    private fun openDeliveryOptions() {
        lifecycleScope.launch {
        }
    }

    /**
     * Runs only when the remote flag is on and a cache manager exists. The tooltip flag is set the
     * first time, so this happens at most once.
     */
    private fun enableDraftOrder() {
        if (!isDraftOrderEnabled()) return
        val manager = UserBaseApp.getInstance2().getCacheManager()
        if (manager != null && !manager.isDraftOrderTooltipShown()) {
            UserBaseApp.getInstance2().getCacheManager()?.setDraftOrderTooltipShown(true)
            binding.loading = true
        }
    }

    private fun isDraftOrderEnabled(): Boolean {
        return RemoteConfigHelper.getBooleanFlag(RemoteConfigHelper.toKey("user_enable_draft_order"))
    }

    /**
     * Offers the optimized route only when the pending route is strictly shorter than the current
     * one; a missing distance counts as 0.0. With no pending info, onSuccess runs at once.
     */
    private fun checkOptimizeRoute(onSuccess: () -> Unit) {
        val newInfo = estimateViewModel.pendingNewOrderInfo ?: run {
            onSuccess()
            return
        }
        if ((newInfo.currentFee?.distance ?: 0.0)
            < (currentOrder.currentFee?.distance ?: 0.0)) {
            ROInfoDialog.newInstance(currentOrder, newInfo).apply {
                // Accepting applies the optimized route and does not call onSuccess; declining
                // continues through onSuccess.
                setOnResultListener { yes ->
                    if (yes) {
                        estimateViewModel.applyOptimizedRoute()
                        ToastHelper.showSuccess(context, R.string.optimize_done, mapHeight)
                    } else {
                        estimateViewModel.setCorporateSelected(true)
                        onSuccess()
                    }
                }
            }.show(childFragmentManager, "ROInfoDialog")
            // Commits the dialog transaction now, so the dialog is attached before this method
            // returns.
            childFragmentManager.executePendingTransactions()
        } else {
            onSuccess()
        }
    }

    /**
     * Converts the screen coordinate x, y into the parent's coordinates and tests it against the
     * view's bounds. For example, a view at left 10 drawn at screen x 110 maps screen x 150 to 50,
     * which is inside if right is above 50. Points exactly on an edge count as outside.
     */
    private fun isPointInView(x: Float, y: Float, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = view.left
        val top = view.top
        val relativeX = x + left - location[0]
        val relativeY = y + top - location[1]
        return relativeX > view.left && relativeX < view.right && relativeY > view.top && relativeY < view.bottom
    }

    private fun estimateFee() {
        // Without a current fee, no balance check is made.
        val fee = currentOrder.currentFee ?: return
        // Observes with the fragment as lifecycle owner. A success refreshes the screen. A low
        // balance opens the top-up dialog, any other BasicException shows its own message, and any
        // other error shows a generic one.
        estimateViewModel.checkBalance(fee.totalPrice.toLong())
            .observe(this) { h: Resource<MessageResponse?> ->
                when (h.status) {
                    Status.LOADING -> showLoading(true)
                    Status.SUCCESS -> {
                        hideLoading()
                        refresh()
                    }

                    Status.ERROR -> {
                        hideLoading()
                        val e = h.message
                        if (e is BasicException) {
                            if (e.isBalanceNotEnough()) {
                                BalanceNotEnoughtDialog.newInstance(currentOrder.payment).show(
                                    childFragmentManager, "BalanceNotEnoughtDialog"
                                )
                            } else {
                                context?.run {
                                    ToastHelper.showMessage(
                                        this,
                                        e.possibleMessage,
                                        mapHeight
                                    )
                                }
                            }
                        } else {
                            ToastHelper.showError(context, R.string.something_went_wrong, mapHeight)
                        }
                    }

                    else -> {}
                }
            }
    }


    /**
     * Branch order matters: a request is matched by options first, then tiers, SMS, payment on
     * delivery and delivery option, and only the first match runs.
     */
    private fun initRequest(request: ServiceRequest) {
        when {
            request.hasOptions() -> {
                if (request.isActive) {
                    // An active request with options has its chosen option cleared before the
                    // toggle.
                    request.setSelectedOption(null)
                    onClickRequest(request)
                } else {
                    showDelayDeliveryInfoDialog(request)
                }
            }

            request.hasTiers() -> {
                if (request.isActive) {
                    request.setSelectedTier(request.getFirstTier())
                    onClickRequest(request)
                } else {
                    showBulkPackageDialog(request)
                }
            }

            request.isSendSms() -> {
                if (request.isActive) {
                    onClickRequest(request)
                } else {
                    // SMS needs exactly two stops, the pickup and a single recipient.
                    if (currentOrder.routeStops.size == 2) {
                        estimateViewModel.setD2dRequest(request)
                        openSmsRequest()
                    } else {
                        showSmsNotValidDialog()
                    }
                }
            }

            request.isPaymentOnDelivery -> {
                // Onboarding is shown only when turning the request on; a null cache manager goes
                // straight to onClickRequest.
                if (UserBaseApp.getInstance2().getCacheManager()
                        ?.shouldShowOnboarding() == true && !request.isActive
                ) {
                    estimateViewModel.setD2dRequest(request)
                    showOnboardingPages()
                } else {
                    onClickRequest(request)
                }
            }

            request.isDeliveryOption() -> {
                openDeliveryOptions()
            }

            else -> {
                onClickRequest(request)
            }
        }
    }

    /**
     * The fee is recomputed right after the selection changes, so it matches the chosen shadow
     * stop.
     */
    private fun editShadowRouteStop(position: Int) {
        estimateViewModel.selectShadowRouteStop(position)
        updateFee()
    }


    /**
     * The first route stop is reported as the shop and the rest as customers, numbered from 1.
     * With three stops, the customers get indices 1 and 2.
     */
    private fun getParams(): OrderDetailAttributes {
        val s = currentOrder.currentService
        val fee = currentOrder.currentFee
        val first = currentOrder.routeStops.firstOrNull()
        var last: MutableList<RouteStop>? = null
        if (currentOrder.routeStops.size > 1) {
            last = currentOrder.routeStops.subList(1, currentOrder.routeStops.size)
        }
        return OrderDetailAttributes(
            name = "order_details",
            serviceId = s?.id,
            distance = fee?.distance,
            shop = first?.let {
                AddressAttribute(
                    address = it.address,
                    latitude = it.location?.latitude,
                    longitude = it.location?.longitude,
                    name = it.senderName,
                    mobile = it.senderMobile
                )
            },
            customers = if (last == null) null else last.mapIndexed { index: Int, routeStop: RouteStop ->
                AddressAttribute(index + 1,
                    routeStop.address,
                    routeStop.location?.latitude,
                    routeStop.location?.longitude,
                    routeStop.name,
                    routeStop.mobile,
                    routeStop.cod)
            },
            serviceName = currentOrder.currentService?.name,
            time = currentOrder.time.toDouble(),
            packages = if (currentOrder.routeStops.size <= 1) null else currentOrder.routeStops.subList(
                1, currentOrder.routeStops.size).map { stop: RouteStop ->
                ItemInfoAttribute(
                    stop.address,
                    stop.weight,
                    stop.itemDescriptions?.map { it.text }
                )
            },
            remarks = currentOrder.remarks?.input,
            specialRequests = currentOrder.currentService?.requests?.filter { it.isActive }
                ?.map { request: ServiceRequest ->
                    SpecialRequestAttribute(
                        name = request.localizedName,
                        description = request.getDescription(),
                        amount = request.baseAmount
                    )
                },
            packageProtection = currentOrder.currentService?.insuranceRequest?.let { request: ServiceRequest ->
                InsuranceAttribute(
                    price = currentOrder.currentFee?.requests?.firstOrNull { feeRequest: ServiceRequest ->
                        feeRequest.category == request.category && feeRequest.baseAmount > 0
                    }?.baseAmount,
                    totalValue = currentOrder.deliveryTotalItemValue,
                    values = currentOrder.routeStops.map { routeStop ->
                        ItemValueAttribute(
                            routeStop.address,
                            routeStop.itemValue
                        )
                    }
                )
            },
            promoCode = currentOrder.promoCode,
            paymentMethod = currentOrder.payment?.name,
            totalPrice = currentOrder.currentFee?.totalPrice,
            cashCollection = currentOrder.totalCOD
        )
    }

    private fun editRouteStop(position: Int, routeStop: RouteStop) {
        openRecipientInfo(position, routeStop)
    }

    private fun setWeight(weight: String) {
        // Accepts a comma as the decimal separator, so "1,5" becomes 1.5. Text that still fails to
        // parse, such as "1,234.5", becomes "1.234.5" and is passed as null.
        estimateViewModel.updateWeight(weight.replace(",", ".").toDoubleOrNull())
    }

    /**
     * The payment becomes the default before any link prompt. At most one link dialog is shown,
     * ZaloPay taking precedence.
     */
    private fun onSelect(payment: Payment) {
        estimateViewModel.selectPayment(payment)
        AppPreferences.setDefaultPayment(payment)
        if (!estimateViewModel.isZaloPayLinked() && payment.isZaloPay) {
            showAskLinkPaymentDialog(payment)
        } else if (!estimateViewModel.isShopeePayLinked() && payment.isShopeePay) {
            showAskLinkPaymentDialog(payment)
        }
        if (payment.isCashByRecipient) {
            if (AppPreferences.getBoolean("first_select_cash_recipient", true)) {
                // The flag is cleared before the dialog is shown, so the explanation appears only
                // once even if it is dismissed at once.
                AppPreferences.saveBoolean("first_select_cash_recipient", false)
                BottomActionDialog.newInstance(
                    getString(R.string.cash_by_recipient_title),
                    getString(R.string.cash_by_recipient_message),
                    R.drawable.logo_cash_by_recipient,
                    "",
                    getString(R.string.got_it),
                    null,
                    null
                ).show(childFragmentManager)
            }
        }
    }

    companion object

}
