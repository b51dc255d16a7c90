/*
 * Runs the confirm step of an intercity booking. It shows the route stops, the chosen service,
 * extra service requests, the fee, the promo code and the payment method, and lets the user edit
 * each of them before creating the order. Rendering comes from flows and LiveData on an
 * IntercityViewModel shared with the hosting activity. Taps open dialogs or activities. Their
 * answers come back through activity-result launchers, `onItemAdded`, `trackEventValue` or
 * `onActionReceive`, and most of these end in `viewModel.estimateFee()` so the price is
 * recalculated. A request waiting on a dialog is parked in `viewModel.selectedRequest` and cleared
 * once its answer is applied.
 */
package com.garrefen.userprebooking.intercity

import com.garrefen.library.LoadingFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.d2d.ui.ServiceListAdapter
import app.prebooking.truck.ServiceBadgeSumUpWidget
import app.binding4.IntercityPudoBinding
import app.binding4.IntercityServiceBinding
import app.binding4.IntercityConfirmOrderBinding
import app.binding4.ListWithTitleBinding
import app.binding4.IntercityPackageBinding
import coil.load
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.onboarding.CommonOnBoardingActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.RecipientInfoActivityV2
import com.garrefen.userprebooking.create.SmsRequestActivity
import com.garrefen.userprebooking.voucher.VouchersActivity
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.UserDialogUtils
import app.client.util.AnalyticsSink
import app.client.util.AppPreferences
import app.dialog2.ActionBottomSheetDialog
import app.dialog2.EstimateFeeDialog
import app.dialog2.LinkPaymentDialog
import app.dialog2.NotEnoughBalanceDialog
import app.dialog2.OptionSelectionDialog
import app.dialog2.OrderNoteDialogFragment
import app.dialog2.PaymentMethodSheet
import app.dialog2.PromoErrorDialog
import app.dialog2.TierSelectionDialog
import app.exception.CodeLengthException
import app.exception.ConflictException
import app.exception.ServerErrorWithCode
import app.exception.NotAcceptableException
import app.exception.ServerException
import app.util2.loadImage
import app.util2.setEnabledWithAlpha
import app.util2.setDebouncedClick
import app.util2.setTextOrHide
import app.util2.showDialogFragment
import app.util2.startActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import locale.LocaleContextWrapper
import app.api.model.ServiceRequest
import app.extensions.orZero
import onboarding.OnBoardingData
import app.viewmodel.PaymentViewModel
import app.util.AppUtil
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.ToastHelper
import app.util.hide
import app.util.show
import app.booking.viewmodel.DeliveryRoute
import app.booking.viewmodel.IntercityEvent
import app.booking.viewmodel.IntercityState
import app.booking.viewmodel.IntercityViewModel
import java.util.Locale
import androidx.lifecycle.whenCreated
import app.booking.viewmodel.FareAlertState
import app.util.formatNumber
import com.garrefen.library.model.order.RequestTier

/**
 * Implements three callback interfaces. Dialog results arrive through `onItemAdded`, the payment
 * sheet's choice arrives as an analytics event in `trackEventValue`, and `onActionReceive` reacts
 * to action 1 by opening the stop editor.
 */
class IntercityConfirmOrderFragment :
    LoadingFragment(),
    UserDialogUtils.DialogListener,
    AnalyticsSink,
    OnActionListener {

    /**
     * Scoped to the hosting activity, so route stops, the pending request and the estimate state
     * are the same instance that any other fragment asking for it with activityViewModels sees.
     */
    private val viewModel: IntercityViewModel by activityViewModels()
    /**
     * Also activity-scoped. It is used here only to check and load the payment lists.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()

    /**
     * Set in onCreateView. Collectors reach it through `binding?`, so an emission that arrives
     * while it is null renders nothing.
     */
    private var binding: IntercityConfirmOrderBinding? = null
    /**
     * Created once on first need and reused, so repeated ServiceError states do not build new
     * sheets.
     */
    private var notSupportAreaDialog: ActionBottomSheetDialog? = null
    /**
     * Limits the "promo unavailable" toast to once per fragment instance, however many times the
     * estimate flow emits a promo with no discount.
     */
    private var promoUnavailableShown = false

    /**
     * Places the toast near the bottom of the content: the root height minus 8 dp in pixels. For
     * example, a height of 1000 px at density 2 gives 1000 − 16 = 984. Without a binding it falls
     * back to 40.
     */
    private val toastOffset: Int
        get() = binding?.contentRoot?.let {
            it.height - DisplayUtils.dpToPx(context, 8.0f).toInt()
        } ?: 40

    /**
     * Created lazily so it exists only once the first request list or click needs it. Every
     * callback receives an adapter position, which the handlers resolve against currentList.
     */
    private val serviceAdapter by lazy {
        ServiceListAdapter(
            onSelect = ::handleRequestTypeClick,
            onRemove = ::onItemQuantityClick,
            onInfoClick = ::onRequestItemClick,
        )
    }

    /**
     * Receives the edited first stop from the recipient editor. On API 33 and later it uses the
     * typed getParcelableExtra; older versions need the untyped call plus a cast.
     */
    private val routeStopLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        val updatedStop = result.data?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("route_stop", RouteStop::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("route_stop") as? RouteStop
            }
        }
        val updatedAddress = result.data?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("address", GeoAddress::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("address") as? GeoAddress
            }
        }

        // A full RouteStop wins over a bare address. An address alone is wrapped in a new
        // RouteStop, and if neither extra is present the result is ignored.
        val stop = updatedStop ?: updatedAddress?.let { RouteStop(it) } ?: return@registerForActivityResult

        // The edited stop drops its stored location id so it does not keep pointing at the earlier
        // location.
        stop.nwRecipientInfoV2?.apply {
            clearLocationId()
        }

        // Replaces index 0, so it expects routeStops to hold at least one stop. If routeStops is
        // null, nothing is stored and only the UI and address load below run.
        viewModel.routeStops?.set(0, stop)
        binding?.serviceText?.let(::bindRecipientRoutes)

        // Requests address data for the new stop, then broadcasts the change through the app-wide
        // event bus so other screens can update their pickup point.
        viewModel.loadStopAddress(stop)
        UserBaseApp.getInstance().notifyEventWithData("update_pick_up_point", stop)
    }

    private val voucherLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A missing extra becomes an empty string rather than null before it reaches the view
        // model.
        val promoCode = result.data?.getStringExtra("selected_promo_code")
        viewModel.setPromoCode(promoCode.orEmpty())
    }

    /**
     * Returns from the payment-on-delivery onboarding. The first-time flag is switched off so the
     * onboarding is not shown again, then the request that `handleRequestTap` parked is applied
     * and unparked.
     */
    private val onboardingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        UserBaseApp.getInstance().cacheManager?.setFirstAddPod(false)

        val selected = viewModel.selectedRequest ?: return@registerForActivityResult
        handleRequestSelection(selected)
        viewModel.selectedRequest = null
    }

    /**
     * Applies the sender name and recipient phone edited on the SMS screen, then activates the
     * request that was waiting for it.
     */
    private val smsRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        val senderName = result.data?.getStringExtra("extra_sender_name")
        val recipientPhone = result.data?.getStringExtra("extra_recipient_phone")

        // Index 0 holds the sender and index 1 the recipient. getOrNull makes a single-stop list
        // skip the phone instead of throwing.
        viewModel.routeStops?.firstOrNull()?.name = senderName
        viewModel.routeStops?.getOrNull(1)?.mobile = recipientPhone

        val request = viewModel.selectedRequest ?: return@registerForActivityResult
        handleRequestSelection(request)
        viewModel.selectedRequest = null
    }

    /**
     * Maps a failure to a UI reaction by exception type. CodeLengthException is matched by exact
     * message text for three known cases. Any other message falls through to the generic error
     * toast after the inner when.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is CodeLengthException -> {
                when (error.errorMessage) {
                    "COD is not allowed for individual customer" -> {
                        context?.startActivity(Destination.AskingVerifyCOD)
                        return
                    }

                    "concurrent order not allow" -> {
                        val ctx = context ?: return
                        UserDialogUtils.showDialog(
                            ctx,
                            getString(R.string.concurrent_order_error_title),
                            getString(R.string.concurrent_order_error_message),
                            0,
                            R.string.ok,
                            null,
                        )
                        return
                    }

                    "Not enough credit" -> {
                        // Passes the currently selected payment so the balance dialog can refer to
                        // it.
                        NotEnoughBalanceDialog.newInstance(viewModel.estimateStateFlow.value.payment)
                            .show(childFragmentManager, "BalanceNotEnoughtDialog")
                        return
                    }
                }

                ErrorMessages.showError(context, error, R.string.something_went_wrong)
            }

            is ServerErrorWithCode -> {
                // Shows the server's message if ErrorMessages finds one. The string resource is
                // the fallback.
                ErrorMessages.showError(context, error, R.string.login_account_deactive)
            }

            is ConflictException -> {
                ErrorMessages.showError(context, error, R.string.something_went_wrong)
            }

            is NotAcceptableException -> {
                // Only the COD-verification message reacts here. Any other NotAcceptableException
                // shows nothing.
                if ("COD is not allowed for individual customer" == error.errorMessage) {
                    context?.startActivity(Destination.AskingVerifyCOD)
                }
            }

            is ServerException -> {
                // An invalid promo opens a dialog whose choices return through `onItemAdded` as
                // the strings BOOK_WITHOUT_PROMO or CHECK_PROMO.
                if (error.code == "PROMO_CODE_NOT_VALID") {
                    PromoErrorDialog().show(childFragmentManager, "InvalidCouponConfirmDialog")
                } else {
                    ErrorMessages.showError(context, error, R.string.something_went_wrong)
                }
            }

            else -> {
                ErrorMessages.showError(context, error, R.string.something_went_wrong)
            }
        }
    }

    /**
     * Resets the amount and deselects, then redraws the row and recalculates the fee.
     */
    private fun clearRequestAmount(request: ServiceRequest) {
        request.value = 0.0
        request.selected = false
        serviceAdapter.updateService(request)
        refreshOrderState(request)
    }

    /**
     * Steps the quantity down, but not below the request's minimum. For example, with minimum 2
     * and quantity 2, it drops to 1, is put back to 2, and no new estimate is requested because
     * nothing changed. With quantity 3, it becomes 2 and the fee is re-estimated.
     */
    private fun decrementQuantity(request: ServiceRequest) {
        request.quantity = request.quantity - 1

        // A missing or non-positive minimum is treated as 0, so the quantity can reach 0 but not
        // go negative.
        val minimum = request.getMinInput()?.takeIf { it > 0 } ?: 0

        if (request.quantity < minimum) {
            request.quantity = minimum.toDouble()
        } else {
            refreshOrderState(request)
        }

        serviceAdapter.updateService(request)
    }

    /**
     * Steps the quantity up within the request's maximum. For example, with max 3 and quantity 3,
     * it becomes 4, is clamped back to 3, and no estimate is requested. A null or non-positive max
     * means there is no cap, and every step re-estimates.
     */
    private fun incrementQuantity(request: ServiceRequest) {
        request.quantity = request.quantity + 1

        val maximum = request.getMaxInput()?.takeIf { it > 0 }

        if (maximum != null) {
            val limit = request.getMaxInput() ?: 0

            if (request.quantity > limit) {
                request.quantity = request.getMaxInput()?.toDouble() ?: 0.0
            } else {
                refreshOrderState(request)
            }
        } else {
            refreshOrderState(request)
        }

        serviceAdapter.updateService(request)
    }

    /**
     * Applies a tap to a request according to its type. Boolean-like types toggle at once. Unit
     * types either deselect or ask for a quantity (default range 1 to 5), and the answer arrives
     * in `onItemAdded` as an Int. Commission types either deselect or ask for an amount through
     * the input dialog. Unknown types change nothing, but the fee is still re-estimated at the
     * end.
     */
    private fun handleRequestSelection(request: ServiceRequest) {
        when (request.type) {
            "BOOLEAN",
            "COMMISSION_DISTANCE_PERCENTAGE",
            "TIER" -> {
                // Toggles: an active request becomes unselected and an inactive one becomes
                // selected.
                request.selected = !request.isActive
                serviceAdapter.updateService(request)
            }

            "PER_UNIT",
            "ITEM" -> {
                if (request.isActive) {
                    request.selected = false
                    serviceAdapter.updateService(request)
                } else {
                    val minimum = request.getMinInput()
                        ?.takeIf { it > 0 }
                        ?: 1

                    // Parked before the dialog opens, because the quantity answer comes back later
                    // and is applied to whatever selectedRequest holds then.
                    viewModel.selectedRequest = request

                    // With no context the request stays parked, but no dialog is shown.
                    val context = context ?: return

                    UserDialogUtils.showQuantityDialog(
                        context,
                        minimum,
                        request.getMaxInput()?.takeIf { it > 0 } ?: 5,
                        1,
                        "",
                        this,
                    )
                }
            }

            "COMMISSION_PERCENTAGE",
            "COMMISSION_FLAT" -> {
                if (request.isActive) {
                    request.selected = false
                    serviceAdapter.updateService(request)
                } else {
                    viewModel.selectedRequest = request
                    showRequestInputDialog(request)
                }
            }
        }

        // Switching payment on delivery on clears the provider's request flags if a transfer-COD
        // request is already selected, so the two are not left active together.
        if (request.isActive && request.isPaymentOnDelivery) {
            if (viewModel.selectedProvider?.hasTransferCodRequestSelected() == true) {
                viewModel.resetRequestFlags()
            }
        }

        refreshOrderState(request)
    }

    /**
     * Opens the recipient editor for stop index 0. The edited stop comes back through
     * `routeStopLauncher`.
     */
    private fun openRecipientInfo() {
        val intent = context?.let { context ->
            Intent(context, RecipientInfoActivityV2::class.java).apply {
                putExtras(
                    bundleOf(
                        "route_stop" to viewModel.routeStops,
                        "route_stop" to viewModel.routeStops?.firstOrNull(),
                        "index" to 0,
                    )
                )
            }
        } ?: return

        routeStopLauncher.launch(intent)
    }

    /**
     * Decides what an activation needs first. The checks run in order, so a request with options
     * never reaches the tier, SMS or payment-on-delivery branch. Active requests are switched off
     * through `handleRequestSelection`. Inactive ones first open a picker, the SMS editor or the
     * onboarding, whose answers call `handleRequestSelection` later.
     */
    private fun handleRequestTap(request: ServiceRequest) {
        when {
            request.hasOptions() -> {
                if (request.isActive) {
                    // The option is cleared before toggling, so the deactivated request does not
                    // keep its old choice.
                    request.setSelectedOption(null)
                    handleRequestSelection(request)
                } else {
                    showPricingDialog(request)
                }
            }

            request.hasTiers() -> {
                if (request.isActive) {
                    // Falls back to the first tier, so the request is reset to a default tier when
                    // switched off.
                    request.selectedTier = request.getFirstTier()
                    handleRequestSelection(request)
                } else {
                    showTierDialog(request)
                }
            }

            request.isSendSms -> {
                if (request.isActive) {
                    handleRequestSelection(request)
                } else {
                    viewModel.selectedRequest = request
                    openSmsRequest()
                }
            }

            request.isPaymentOnDelivery -> {
                val cacheManager = UserBaseApp.getInstance().cacheManager

                // The onboarding appears only on the first attempt to activate payment on
                // delivery. Deactivating, or any later activation, toggles at once.
                if (cacheManager?.isFirstAddPod == true && !request.isActive) {
                    viewModel.selectedRequest = request
                    showOnboarding()
                } else {
                    handleRequestSelection(request)
                }
            }

            else -> handleRequestSelection(request)
        }
    }

    /**
     * Runs when the view model reports a created order. A null or empty order id shows a generic
     * error and leaves the screen open.
     */
    private fun openOrderHistory(orderId: String?) {
        if (orderId.isNullOrEmpty()) {
            context?.let {
                ToastHelper.showToast(it, R.string.something_went_wrong)
            }
            return
        }

        val extras = bundleOf(
            "order_id" to orderId,
        )

        // Card payments and the listed wallet codes ask the order-history screen to start payment
        // immediately, passing the payment along. Other methods open history without pay_now.
        val payment = viewModel.estimateStateFlow.value.payment
        if (
            payment?.isCard == true ||
            listOf("momo", "zalopay", "smartpay", "viettelpay", "shopeepay").contains(payment?.code)
        ) {
            extras.apply {
                putBoolean("pay_now", true)
                putParcelable("payment", payment)
            }
        }

        val sharedInstance = UserBaseApp.getInstance()
        // Clears the referral code once an order exists, then tells the app about the new order
        // through these events before the activity finishes with RESULT_OK.
        sharedInstance.referralCode = null
        sharedInstance.onOrderUpdated(orderId)
        sharedInstance.notifyEventWithData("open_order_history", extras)
        sharedInstance.notifyEventWithData("order_create", orderId)

        finishWithResult()
    }

    /**
     * Stores the choice both in the estimate state and as the saved default. For the two wallet
     * types it then offers linking if the account is not yet linked.
     */
    private fun handlePaymentSelected(payment: Payment) {
        viewModel.setPayment(payment)
        AppPreferences.setDefaultPayment(payment)

        when {
            !viewModel.isZaloPayLinked && payment.isZaloPay -> {
                showAskLinkPaymentDialog(payment)
            }

            !viewModel.isShopeePayLinked && payment.isShopeePay -> {
                showAskLinkPaymentDialog(payment)
            }
        }
    }

    /**
     * The position is looked up in the adapter's list; an index out of range is ignored.
     * PER_UNIT and ITEM step down by one; other types are cleared completely.
     */
    private fun onItemQuantityClick(position: Int) {
        val request = serviceAdapter.currentList.getOrNull(position) ?: return

        when (request.type) {
            "PER_UNIT",
            "ITEM" -> decrementQuantity(request)
            else -> clearRequestAmount(request)
        }
    }

    /**
     * Before re-estimating, an active payment-on-delivery request makes sure the "pod" payment
     * list is loaded, requesting it only when it is missing or empty.
     */
    private fun refreshOrderState(request: ServiceRequest) {
        if (request.isActive && request.isPaymentOnDelivery) {
            val paymentList = paymentViewModel.getPaymentsForType("pod")

            if (paymentList.isNullOrEmpty()) {
                paymentViewModel.setPaymentType("pod")
            }
        }

        viewModel.estimateFee()
    }

    /**
     * Handles the row's main tap. Unit types step up. Boolean-like types go through
     * `handleRequestTap`'s option, tier, SMS and onboarding checks. Commission types clear an
     * active amount or ask for a new one. A request with no type, or a type not listed here, is
     * ignored.
     */
    private fun handleRequestTypeClick(position: Int) {
        val request = serviceAdapter.currentList.getOrNull(position) ?: return
        val type = request.type ?: return

        when (type) {
            "PER_UNIT",
            "ITEM" -> incrementQuantity(request)

            "BOOLEAN",
            "TIER",
            "COMMISSION_DISTANCE_PERCENTAGE" -> {
                handleRequestTap(request)
            }

            "COMMISSION_PERCENTAGE",
            "COMMISSION_FLAT" -> {
                if (request.isActive) {
                    clearRequestAmount(request)
                } else {
                    handleRequestSelection(request)
                }
            }
        }
    }

    /**
     * Wraps the single request in a throwaway ServiceProvider so the shared services-info dialog
     * can show it in read-only mode.
     */
    private fun onRequestItemClick(position: Int) {
        val request = serviceAdapter.currentList.getOrNull(position) ?: return

        lifecycleScope.launch {
            val selected = ServiceProvider().apply {
                requests = mutableListOf(request)
            }

            context?.let { ctx ->
                ctx.showDialogFragment(
                    Destination.ServicesInfoDialog,
                    childFragmentManager,
                    "index" to position,
                    "is_view" to true,
                    "services" to selected,
                )
            }
        }
    }

    private fun openSmsRequest() {
        val intent = Intent(context, SmsRequestActivity::class.java)

        // Prefills the sender with the first stop's name, falling back to the user's name when
        // that is null or empty.
        val senderName = viewModel.routeStops?.firstOrNull()
            ?.name
            .takeIf { !it.isNullOrEmpty() }
            ?: viewModel.user?.name

        val recipientPhone = viewModel.routeStops?.getOrNull(1)?.mobile

        intent.putExtra("extra_sender_name", senderName)
        intent.putExtra("extra_recipient_phone", recipientPhone)

        smsRequestLauncher.launch(intent)
    }

    /**
     * Shows the payment sheet only when a fee with a total exists, payment methods are loaded and
     * a method is already selected. Otherwise the tap does nothing. The choice comes back through
     * `trackEventValue`.
     */
    private fun showPaymentMethodDialog() {
        val state = viewModel.estimateStateFlow.value
        val fee = state.fee ?: return

        if (fee.totalPrice == null) return

        val methods = viewModel.payments
        if (methods.isNullOrEmpty()) return

        val methodId = state.payment?.methodId ?: return

        val dialog = PaymentMethodSheet.newInstance(
            selectedMethodId = methodId,
            userBalance = fee.totalBalance,
            businessBalance = fee.totalBusinessAccountBalance?.toDouble(),
            currency = viewModel.selectedProvider?.currencySymbol,
            isChildAccount = fee.isChildAccount ?: false,
            allowCashByRecipient = false,
            serviceId = viewModel.selectedProvider?.id,
            paymentAmount = fee.totalPrice?.toDouble()
        )

        dialog.show(childFragmentManager, "PaymentMethodListDialog")
    }

    private fun openVouchers() {
        // A null stop list becomes an empty one, so the voucher screen always receives a list.
        val stops = viewModel.routeStops ?: arrayListOf()
        val providers = viewModel.services?.toMutableList()
        val state = viewModel.estimateStateFlow.value

        val payment = state.payment

        val newOrderInfo = NewOrderInfo(
            null,
            0,
            providers,
            stops,
            0L,
            null,
            null,
            null,
            payment,
        )

        // The voucher screen gets the current order, the estimate request body, the total and the
        // applied code, so it can check codes against this exact order. The picked code returns
        // through `voucherLauncher`.
        val intent = context?.let { context ->
            Intent(context, VouchersActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "new_order_info" to newOrderInfo,
                        "new_order_info_current_service" to newOrderInfo.currentService,
                        "nw_estimate_fee_body" to viewModel.buildEstimateBody(),
                        "total_fee" to state.fee?.totalPrice,
                        "selected_promo_code" to state.promoCode,
                        "delivery_type" to listOf("NATIONWIDE"),
                    )
                )
            }
        } ?: return

        voucherLauncher.launch(intent)
    }

    /**
     * Preselects the tier resolved from the request. Picking one stores it and toggles the request
     * through `handleRequestSelection`.
     */
    private fun showTierDialog(request: ServiceRequest) {
        TierSelectionDialog.show(
            fragmentManager = childFragmentManager,
            serviceRequest = request,
            selectedTier = request.resolveTier(),
            currencySymbol = viewModel.selectedProvider?.currencySymbol,
            onSelected = { selectedTier ->
                request.selectedTier = selectedTier
                handleRequestSelection(request)
            },
        )
    }

    /**
     * Shows the fee breakdown only when both a payment and a fee exist. The single detail entry
     * pairs the fee with the provider's currency.
     */
    private fun showEstimateFee() {
        val state = viewModel.estimateStateFlow.value
        val payment = state.payment ?: return
        val stops = viewModel.routeStops ?: arrayListOf()
        val fee = state.fee ?: return

        val feeDetailList = listOf(
            EstimateFeeDetail(
                fee,
                viewModel.selectedProvider?.currency,
            ),
        )

        val newOrderInfo = NewOrderInfo(
            feeDetailList,
            0,
            null,
            stops,
        )

        EstimateFeeDialog.newInstance(newOrderInfo, payment)
            .show(childFragmentManager, "EstimateFeeDialog")
    }

    /**
     * Asks for a commission amount. The field is prefilled only when the request already has a
     * positive value: 0.0 gives an empty field, while 150.0 gives "150.0".
     */
    private fun showRequestInputDialog(request: ServiceRequest) {
        val title = request.displayName.orEmpty()
        val hint = getString(R.string.enter_amount_value_hint)

        val dialog = OrderNoteDialogFragment.create(
            title = title,
            hint = hint,
            money = false,
            buttonText = getString(R.string.enter_amount_value),
            index = 2,
            input = InputObject(
                request.value
                    .takeIf { it > 0 }
                    ?.toString(),
                null,
                2,
            ),
        )

        dialog.show(childFragmentManager, "Input Dialog Fragment")
    }

    /**
     * Prefills the current driver note. The dialog's answer reaches `onItemAdded` as an
     * InputObject.
     */
    private fun showRemarkDialog() {
        val title = getString(R.string.remarks_for_driver)
        val hint = getString(R.string.remarks_for_driver_hint)

        val dialog = OrderNoteDialogFragment.create(
            title = title,
            hint = hint,
            money = true,
            input = viewModel.estimateStateFlow.value.note,
        )

        dialog.show(childFragmentManager, "Input Dialog Fragment")
    }

    /**
     * Shows the unsupported-area sheet only while the activity is alive, the state is not saved
     * and the sheet is not already up, so repeated error emissions do not stack it.
     */
    private fun showNotSupportDialog() {
        if (notSupportAreaDialog == null) {
            notSupportAreaDialog = ActionBottomSheetDialog.getOrCreateInstance()
        }

        if (
            activity?.isFinishing == false &&
            !isStateSaved &&
            notSupportAreaDialog?.isShowing == false
        ) {
            try {
                notSupportAreaDialog?.show(
                    childFragmentManager,
                    "NotSupportAreaDialog",
                )
            } catch (e: Exception) {
                // Showing may fail when the fragment state is already saved; ignore it
            }
        }
    }

    /**
     * Opens the option picker. Choosing stores the option and toggles the request on through
     * `handleRequestSelection`.
     */
    private fun showPricingDialog(request: ServiceRequest) {
        OptionSelectionDialog.show(
            fragmentManager = childFragmentManager,
            serviceRequest = request,
            selectedTier = request.resolveSelectedOption(),
            onSelected = { selectedOption ->
                request.setSelectedOption(selectedOption)
                handleRequestSelection(request)
            },
        )
    }

    /**
     * Builds the onboarding pages from three parallel resource arrays indexed together, so the
     * subtitle and image arrays need at least as many entries as the titles.
     */
    private fun showOnboarding() {
        val titles = resources.getStringArray(R.array.onbroading_pod_title)
        val subtitles = resources.getStringArray(R.array.onbroading_pod_subtitle)
        val images = resources.obtainTypedArray(R.array.onbroading_pod_image)

        val items = ArrayList<OnBoardingData>()
        titles.forEachIndexed { index, title ->
            items.add(
                OnBoardingData(
                    images.getResourceId(index, 0),
                    title,
                    subtitles[index],
                )
            )
        }

        // The TypedArray is recycled only after every resource id has been read.
        images.recycle()

        val intent = CommonOnBoardingActivity.newIntent(
            context,
            getString(R.string.next_step),
            getString(R.string.add_request),
            items,
        )

        onboardingLauncher.launch(intent)
    }

    private fun showServiceInfo() {
        val services = ListOfServiceProvider().apply {
            // The return inside apply leaves the whole method when no provider is selected, so no
            // dialog is shown.
            serviceProviders = arrayListOf(viewModel.selectedProvider ?: return)
        }

        context?.let { ctx ->
            ctx.showDialogFragment(
                Destination.ServicesInfoDialog,
                childFragmentManager,
                "index" to 0,
                "sub_index" to -1,
                "is_view" to true,
                "services" to services,
            )
        }
    }

    /**
     * Opens the service picker only when alternative services exist.
     */
    private fun showServiceList() {
        if (!viewModel.services.isNullOrEmpty()) {
            IntercityServiceListFragment()
                .show(childFragmentManager, "IntercityServiceListFragment")
        }
    }

    private fun showAskLinkPaymentDialog(payment: Payment) {
        val dialog = LinkPaymentDialog(payment)

        // After linking, the user and the order payment list are reloaded so the wallet shows as
        // linked.
        dialog.onLinked = {
            viewModel.loadUser()
            paymentViewModel.setPaymentType("order")
        }

        dialog.show(childFragmentManager, "AskLinkPaymentDialog")
    }

    /**
     * Asks for confirmation before leaving. Negative just closes the dialog, and positive closes
     * it and finishes the activity with RESULT_OK.
     */
    private fun showPopupDialog() {
        val popupDialog = PopupDialog.newInstance(R.layout.popup_two_button_horizontal)

        popupDialog.setOnViewCreated { popupBinding ->
            val view = popupBinding?.root ?: return@setOnViewCreated
            view.findViewById<View>(R.id.btn_negative)?.setOnClickListener {
                popupDialog.dismiss()
            }
            view.findViewById<View>(R.id.btn_positive)?.setOnClickListener {
                popupDialog.dismiss()
                finishWithResult()
            }
        }

        popupDialog.show(childFragmentManager, "PopupDialog")
    }

    /**
     * Wraps the context with the app's chosen language before attaching, so strings resolved by
     * this fragment follow that language instead of the device locale.
     */
    override fun onAttach(context: Context) {
        val wrapContext = LocaleContextWrapper.wrapWithLocale(
            context,
            UserBaseApp.getInstance().languageCode,
        )

        super.onAttach(wrapContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected in the fragment's own scope rather than the view's, so an order-created event
        // is handled even while no view exists. collectLatest drops a previous handler if a newer
        // event arrives.
        lifecycleScope.launch {
            viewModel.uiEventsFlow.collectLatest { event ->
                if (event is IntercityEvent.OrderCreatedEvent) openOrderHistory(event.orderId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = IntercityConfirmOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the status collector are set first, then the route and the observers, and
        // the estimate is requested last so its first result finds collectors waiting.
        binding?.let(::setupClickListeners)
        binding?.serviceText?.let(::bindRecipientRoutes)

        observeViewModel()
        bindEvent()
        viewModel.estimateFee()
    }

    override fun trackEventValue(action: String, data: Any?) {
        // The payment sheet reports its choice as this analytics action. Other actions, or data
        // that is not a Payment, are ignored.
        if (action == "select_payment_method") {
            val payment = data as? Payment ?: return
            handlePaymentSelected(payment)
        }
    }

    override fun onActionReceive(action: Int, obj: Any?) {
        if (action == 1) {
            openRecipientInfo()
        }
    }

    /**
     * Hides any remaining loading indicator and unregisters every launcher when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        hideLoading()
        routeStopLauncher.unregister()
        voucherLauncher.unregister()
        smsRequestLauncher.unregister()
        onboardingLauncher.unregister()
    }

    /**
     * Routes dialog results by payload type. The Int, Double and type-2 InputObject branches apply
     * the answer to the parked request, mark it selected, re-estimate and redraw. They clear
     * selectedRequest even when it was already null.
     */
    override fun onItemAdded(item: Any?) {
        when (item) {
            is InputObject -> {
                when (item.type) {
                    2 -> {
                        val request = viewModel.selectedRequest

                        if (request != null) {
                            // The typed text is converted to a number. A null input counts as 0.0.
                            request.value = item.input?.toDouble() ?: 0.0
                            request.selected = true
                            refreshOrderState(request)
                            serviceAdapter.updateService(request)
                        }

                        viewModel.selectedRequest = null
                    }

                    else -> {
                        // Other input types, such as the driver note, are stored as-is on the view
                        // model.
                        viewModel.setInputObject(item)
                    }
                }
            }

            is String -> {
                when (item) {
                    "BOOK_WITHOUT_PROMO" -> {
                        // Clears the promo without the second argument's default behaviour, then
                        // books immediately.
                        viewModel.setPromoCode(null, false)
                        viewModel.createOrder()
                    }

                    "CHECK_PROMO" -> {
                        openVouchers()
                    }
                }
            }

            is Int -> {
                val request = viewModel.selectedRequest

                if (request != null) {
                    request.quantity = item.toDouble()
                    request.selected = true
                    refreshOrderState(request)
                    serviceAdapter.updateService(request)
                }

                viewModel.selectedRequest = null
            }

            is Boolean -> {
                // Any Boolean answer, true or false, creates the order.
                viewModel.createOrder()
            }

            is Double -> {
                val request = viewModel.selectedRequest

                if (request != null) {
                    request.value = item
                    request.selected = true
                    refreshOrderState(request)
                    serviceAdapter.updateService(request)
                }

                viewModel.selectedRequest = null
            }
        }
    }

    /**
     * Renders the fare status. For ServiceError, the form and submit are disabled, the error group
     * replaces the details, distance and price are blanked, and the unsupported-area sheet opens.
     * For EstimateFeeError, the server message is shown in the header and the service row is
     * disabled only for the same-city code. Initial hides the header and enables submit.
     */
    private fun bindState(
        binding: IntercityConfirmOrderBinding,
        state: FareAlertState,
    ) {
        val isError = state is FareAlertState.ServiceError
        setFormEnabled(binding, !isError)

        // Only Initial counts as ready, so submit stays disabled for every other state, including
        // loading and errors.
        val isContent = state is FareAlertState.Initial
        binding.serviceHeader.root.isVisible = !isContent
        binding.btnSubmit.setEnabledWithAlpha(isContent)
        binding.serviceInfo.groupTop.isVisible = isError
        // isInvisible keeps the bottom group's space while hidden, so the layout does not jump
        // when the error group appears.
        binding.serviceInfo.groupBottom.isInvisible = isError

        when {
            isError -> {
                binding.apply {
                    serviceText.distance.text = ""
                    tvNote.text = "-"
                    serviceError.root.hide()

                    serviceHeader.setUrl(getString(R.string.not_support_area_msg))
                    serviceInfo.constraintDetail.setEnabledWithAlpha(true)
                }
                showNotSupportDialog()
            }

            state is FareAlertState.EstimateFeeError -> {
                binding.apply {
                    serviceHeader.setUrl(state.msg)
                    tvNote.text = "-"
                    serviceError.root.hide()
                    serviceInfo.constraintDetail.setEnabledWithAlpha(
                        state.code != "NOT_SUPPORT_DELIVERY_IN_SAME_CITY",
                    )
                }
            }

            else -> {
                binding.serviceInfo.constraintDetail.setEnabledWithAlpha(true)
                // In the normal case the extra-requests list shows only when some valid requests
                // exist.
                binding.serviceError.root.isVisible =
                    viewModel.validRequests.isNotEmpty()
            }
        }
    }

    /**
     * Dims and disables the editable rows together. The service row also loses clickability, which
     * setEnabledWithAlpha alone may not remove.
     */
    private fun setFormEnabled(
        binding: IntercityConfirmOrderBinding,
        enabled: Boolean,
    ) {
        binding.apply {
            serviceIcon.ctPackageDetail.setEnabledWithAlpha(enabled)
            serviceIcon.ctRemark.setEnabledWithAlpha(enabled)
            layoutBottom.setEnabledWithAlpha(enabled)
            layoutTop.setEnabledWithAlpha(enabled)

            serviceInfo.constraintDetail.apply {
                isEnabled = enabled
                isClickable = enabled
            }
        }
    }

    private fun setupClickListeners(binding: IntercityConfirmOrderBinding) {
        // The status collector starts here, tied to the view lifecycle, so `bindState` runs before
        // any listener below can fire.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.statusFlow.collect { state ->
                bindState(binding, state)
            }
        }

        (binding.serviceError.recyclerView.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false

        // The subtitle-price view is struck through, showing the pre-discount subtotal that
        // `bindEstimate` fills in.
        binding.tvTitle.paintFlags =
            binding.tvTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.imvIcon1.setDebouncedClick {
            showPopupDialog()
        }

        binding.serviceText.dropoffStop.root.setDebouncedClick {
            openRecipientInfo()
        }

        binding.serviceText.pickupStop.root.setDebouncedClick {
            // The row bound to the last stop moves the flow back to the recipient-info step
            // instead of opening an editor.
            viewModel.updateStep(DeliveryRoute.RecipientInfo)
        }

        binding.serviceInfo.constraintDetail.setDebouncedClick {
            // Checked again at tap time because the service row stays enabled in some error
            // states.
            if (viewModel.statusFlow.value is FareAlertState.ServiceError) {
                return@setDebouncedClick
            }
            showServiceList()
        }

        binding.serviceInfo.imvArrowFee.setDebouncedClick {
            showServiceInfo()
        }

        // Re-requests the address data for the first stop.
        binding.serviceInfo.tvTitle.setDebouncedClick {
            viewModel.routeStops?.firstOrNull()?.let { firstStop ->
                viewModel.loadStopAddress(firstStop)
            }
        }

        binding.serviceIcon.ctPackageDetail.setDebouncedClick {
            viewModel.moveToStep(DeliveryRoute.PackageDetailedInput)
        }

        binding.serviceIcon.ctRemark.setDebouncedClick {
            showRemarkDialog()
        }

        binding.layoutBottom.setDebouncedClick {
            openVouchers()
        }

        binding.layoutTop.setDebouncedClick {
            showPaymentMethodDialog()
        }

        binding.imvIcon2.setDebouncedClick {
            showEstimateFee()
        }

        binding.btnSubmit.setDebouncedClick {
            viewModel.createOrder()
        }
    }

    private fun observeViewModel() {
        // Two collectors read the same estimate flow, each rendering its own part of the screen.
        // Both skip emissions while the binding is null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.estimateStateFlow.collect { state ->
                binding?.let { currentBinding ->
                    bindEstimate(currentBinding, state)
                    bindPromo(currentBinding, state)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.estimateStateFlow.collect { state ->
                binding?.let { currentBinding ->
                    bindRemark(currentBinding.serviceIcon, state)
                    bindRequestList(currentBinding.serviceError, state)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Shows error dialogs for booking failures. `bindEvent` also collects BookError and
            // finishes the activity.
            viewModel.statusFlow.collect { state ->
                (state as? FareAlertState.BookError)?.error?.let { error -> handleError(error) }
            }
        }

        // The service row follows the selected provider through LiveData, tied to the view
        // lifecycle.
        viewModel.selectedProviderLiveData.observe(
            viewLifecycleOwner,
            Observer { service ->
                binding?.serviceInfo?.let { serviceInfoBinding ->
                    bindService(serviceInfoBinding, service)
                }
            },
        )
    }

    /**
     * Shows the total, or a dash when it is missing. The struck-through subtotal appears only when
     * it differs from the total. For example, subtotal 100000 and total 80000 show both, while
     * equal values hide the subtotal.
     */
    private fun bindEstimate(
        binding: IntercityConfirmOrderBinding,
        state: IntercityState,
    ) {
        if (context == null) return

        if (state.fee?.totalPrice != null) {
            binding.tvNote.text = state.formatTotalPrice(
                viewModel.selectedProvider?.currencySymbol.orEmpty(),
            )
        } else {
            binding.tvNote.text = "-"
        }

        if (state.fee?.subtotalPrice != state.fee?.totalPrice) {
            binding.tvTitle.setTextOrHide(
                state.formatSubtotal(
                    viewModel.selectedProvider?.currencySymbol.orEmpty(),
                ),
            )
        } else {
            binding.tvTitle.hide()
        }
    }

    /**
     * Binds the first stop to the dropoffStop view and the last stop to the pickupStop view, both
     * labelled as part of a two-stop route. The last stop's inspect and try flags toggle its two
     * badges, and its COD amount is shown as the localized label, the currency symbol and the
     * rounded number.
     */
    private fun bindRecipientRoutes(destinationBinding: IntercityPudoBinding) {
        destinationBinding.dropoffStop.let { stopBinding ->
            stopBinding.setRouteStop(viewModel.routeStops?.firstOrNull())
            stopBinding.setSelected(true)
            stopBinding.setCount(2)
        }

        destinationBinding.pickupStop.let { stopBinding ->
            stopBinding.setRouteStop(viewModel.routeStops?.lastOrNull())
            stopBinding.setSelected(false)
            stopBinding.setCount(2)

            stopBinding.tvIndex.apply {
                isVisible =
                    viewModel.routeStops?.lastOrNull()?.nwRecipientInfoV2?.isAllowToInspect == true
            }

            stopBinding.tvAddress.apply {
                isVisible =
                    viewModel.routeStops?.lastOrNull()?.nwRecipientInfoV2?.isAllowToTry == true
            }

            val cod = AppUtil.getStringInLocale(
                context,
                R.string.cod,
                Locale.getDefault(),
            )

            stopBinding.tvFee.text = "$cod: " +
                    (viewModel.selectedProvider?.currencySymbol.orEmpty()) +
                    NumberFormatter.formatRounded(
                        viewModel.routeStops?.lastOrNull()?.cod,
                    )
        }
    }

    private fun bindRemark(
        binding: IntercityPackageBinding,
        state: IntercityState,
    ) {
        // The package summary comes from the estimate state. The remark falls back to the
        // placeholder text when the note is null or empty.
        binding.tvPackageDes.text = state.getDimensionSummary()

        val note = state.note?.input

        if (!note.isNullOrEmpty()) {
            binding.tvRemark.text = note
        } else {
            binding.tvRemark.setText(R.string.remark_for_driver)
        }
    }

    /**
     * With a promo code and a fee, the code is shown with an applied icon when the discount is
     * positive. A zero or missing discount shows the error icon and toasts once. With no code, the
     * default coupon label returns. A code with no fee yet leaves the promo views unchanged.
     */
    private fun bindPromo(
        binding: IntercityConfirmOrderBinding,
        state: IntercityState,
    ) {
        val context = context ?: return

        val promoCode = state.promoCode
        val fee = state.fee

        if (!promoCode.isNullOrEmpty()) {
            if (fee != null) {
                binding.tvPrice.text = promoCode

                if (fee.voucherDiscount.orZero() > 0) {
                    binding.imvIcon4.setImageResource(R.drawable.ic_promo_applied)
                } else {
                    binding.imvIcon4.setImageResource(R.drawable.ic_promo_error)

                    if (!promoUnavailableShown) {
                        promoUnavailableShown = true

                        ToastHelper.showToastWithOffset(
                            context,
                            R.string.promo_unavailable,
                            toastOffset,
                        )
                    }
                }
            }
        } else {
            binding.imvIcon4.setImageResource(R.drawable.ic_coupon)
            binding.tvPrice.setText(R.string.promotion_code)
        }

        // Card payments show the short card number. Other methods show their short name, if any.
        binding.tvSubtitle.text = when {
            state.payment?.isCard == true -> {
                state.payment?.extraData?.getShortCardNumber()
            }

            else -> state.payment?.shortNameIfPresent()
        }

        binding.imvIcon3.loadImage(state.payment?.iconUrl)
    }

    /**
     * A null provider leaves the row as it is. Otherwise the icon and localized name are shown and
     * the details group replaces the error group.
     */
    private fun bindService(
        binding: IntercityServiceBinding,
        service: ServiceProvider?,
    ) {
        if (service == null) return

        binding.imvArrowDimension.load(
            service.iconUrl.orEmpty(),
        )

        binding.tvValueOne.text = service.nameBaseOnLocale

        // Raised above its siblings so the badge draws on top.
        this.binding?.serviceInfo?.composeView?.z = 100.0f

        this.binding?.serviceInfo?.composeView?.setContent {
            // Looks up the first nationwide service with a valid badge. The widget is composed
            // only when such a badge exists, and empty content is left otherwise.
            val badge =
                viewModel.services
                    ?.firstOrNull { item ->
                        item.isNationWide &&
                                item.badge?.isValid() == true
                    }
                    ?.badge

            if (badge != null) {
                ServiceBadgeSumUpWidget()
            }
        }

        binding.groupBottom.show()
        binding.groupTop.hide()
    }

    private fun bindRequestList(
        binding: ListWithTitleBinding,
        state: IntercityState,
    ) {
        // The adapter and the change-animation setting are applied only the first time, so later
        // estimate emissions reuse the same adapter.
        if (binding.recyclerView.adapter == null) {
            (binding.recyclerView.itemAnimator as? SimpleItemAnimator)
                ?.supportsChangeAnimations = false

            binding.recyclerView.adapter = serviceAdapter
        }

        // Package insurance is never listed as a selectable request. If nothing else remains, the
        // whole section is hidden.
        val requests = viewModel.validRequests.filterNot {
            it.isPackageInsurance
        }

        if (requests.isNotEmpty()) {
            // Each emission pushes the filtered requests with the current service fee and currency
            // into the adapter.
            serviceAdapter.updateServiceRequests(
                serviceRequests = requests,
                serviceFee = state.fee?.serviceFee?.toDouble(),
                currencySymbol = viewModel.selectedProvider?.currencySymbol,
            )

            binding.root.show()
        } else {
            binding.root.hide()
        }
    }

    /**
     * Reports success to the launching activity before closing it.
     */
    private fun finishWithResult() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun bindEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector is suspended while the view's lifecycle is below CREATED.
            whenCreated {
                viewModel.estimateStateFlow.collect { state ->
                    // Nothing is rendered while the estimate is still being calculated
                    if (state.loading) return@collect
                    // Shows the distance with a km suffix, for example 12.5 becomes the formatted
                    // 12.5 followed by km. A null or zero distance leaves the text empty.
                    binding?.serviceText?.distance?.text =
                        if (state.distance.orZero() > 0.0) {
                            buildString {
                                append(state.distance?.let { formatNumber(it) })
                                append("km")
                            }
                        } else {
                            ""
                        }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            whenCreated {
                // Mirrors the view model's loading flag onto the base fragment's loading
                // indicator.
                viewModel.loadingFlow.collect { loading ->
                    if (loading) {
                        showLoading(true)
                    } else {
                        hideLoading()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            whenCreated {
                // A booking error closes the screen; bindState renders the other states.
                viewModel.statusFlow.collect { state ->
                    if (state is FareAlertState.BookError) {
                        onErrorHandled(state)
                    }
                }
            }
        }
    }

    /**
     * Stores the picked tier, forces selected to false, then toggles through
     * `handleRequestSelection`, which sets selected from `isActive`.
     */
    private fun tierSelectedListener(request: ServiceRequest): (RequestTier) -> Unit = {
        request.selectedTier = it
        request.selected = false
        handleRequestSelection(request)
    }

    /**
     * Same as the tier listener, but stores the value as the selected option.
     */
    private fun returnTierSelectedListener(request: ServiceRequest): (RequestTier) -> Unit = {
        request.setSelectedOption(it)
        request.selected = false
        handleRequestSelection(request)
    }

    private fun onErrorHandled(error: FareAlertState.BookError?) {
        activity?.finish()
    }
}
