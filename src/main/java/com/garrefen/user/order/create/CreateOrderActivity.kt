/*
 * Drives the screen where a user reviews a new delivery order, picks its extra requests, payment
 * method, promo code, remarks, schedule time and insurance, and then books it. The order arrives
 * as a NewOrderInfo parcel through onNewIntent, which onCreate also calls, and is held in
 * newOrderInfo. Most handlers change that object in place and call viewModel.estimateFee. The view
 * model's newOrderInfoData then emits, and infoObserver swaps in the new object and fee and
 * rebinds the views. Dialog and picker results come back through onItemAdded, onActivityResult or
 * lambdas, and booking goes through apiController.createOrder. The caller gets the order id on
 * success, or the edited order info on back.
 */
package com.garrefen.user.order.create

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiController
import callback.ApiCallback
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.ServiceRequest
import com.garrefen.library.model.TimeFrame
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.library.onboarding.CommonOnBoardingActivity
import com.garrefen.user.App
import com.garrefen.user.FragmentActivity
import com.garrefen.user.R
import com.garrefen.user.order.draft.DraftOrderToolTipDialog
import com.garrefen.user.order.draft.SaveDraftOrderDialog
import com.garrefen.user.order.voucher.VouchersActivity
import com.garrefen.user.payment.OrderPaymentViewModel
import com.garrefen.user.profile.AskingVerifyCODActivity
import com.squareup.picasso.Picasso
import common.DialogHelper
import common.Preferences
import common.RemoteConfig
import dialogs.BalanceNotEnoughDialog
import dialogs.EstimateFeeDialog
import dialogs.InputDialogFragment
import dialogs.InvalidCouponConfirmDialog
import dialogs.OnDialogActionListener
import dialogs.RequestInfoDialog
import dialogs.ScheduleBookingInfoDialog
import dialogs.SmsNotValidDialog
import exceptions.ApiErrorException
import exceptions.BasicException
import exceptions.FeeChangedException
import exceptions.ForbiddenException
import exceptions.TimeTooCloseException
import exceptions.UnauthorizedException
import onboarding.OnBoardingItem
import popup.InfoDialog
import resource.Status
import utils.DateTimeUtils
import utils.DisplayUtils
import utils.ErrorHandler
import utils.Logger
import utils.SnackbarUtils
import utils.formatNumber
import utils.formatPrice
import utils.gone
import utils.invisible
import utils.visible
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Three listener roles are taken on: DialogHelper.OnItemAddedListener takes values typed or picked
 * in dialogs, PaymentMethodListDialog reports a chosen method, and OnDialogActionListener takes
 * action codes from dialogs. The open members let subclasses change the draft check, booking,
 * promo and schedule behaviour.
 */
open class CreateOrderActivity : BaseLoadingActivity(), DialogHelper.OnItemAddedListener,
    PaymentMethodListDialog.OnPaymentMethodSelectedListener, OnDialogActionListener {
    companion object {
        /**
         * Each request code is distinct so that onActivityResult can route the voucher, SMS and
         * POD onboarding results to their own branches.
         */
        private const val REQUEST_CODE_SELECT_PROMO = 127
        private const val REQUEST_CODE_INPUT_SMS = 126
        private const val REQUEST_CODE_HOW_TO_CHECK_CHANGE = 128
    }

    /**
     * Holds a promo code chosen before the view model has order info; bindOrderDetails applies it
     * once and then clears it.
     */
    private var pendingPromoCode: String? = null

    /**
     * Assigned in onCreate before onNewIntent is first called, because onNewIntent calls
     * estimateFee on it; any earlier use throws.
     */
    protected lateinit var viewModel: NewOrderViewModel

    /**
     * The shared mutable order state. Each emission of infoObserver and each onNewIntent replaces
     * it, and handlers change it in place before re-estimating.
     */
    protected var newOrderInfo: NewOrderInfo? = null

    /**
     * Visible-request position last passed to toggleRequest. onItemAdded uses it to decide which
     * request a picked number or typed amount belongs to, so it must be set before the dialog
     * opens.
     */
    private var selectedRequestIndex = 0
    /**
     * Local copy of the order's fee, passed to the request adapter so rows can show prices.
     */
    private var currentFee: EstimateFeeDetail? = null
    /**
     * The service whose requests are listed. Most request handlers assert it is non-null, and
     * onNewIntent finishes the screen when it is null.
     */
    private var selectedService: ServiceProvider? = null

    /**
     * Filled by injection before use; only placeOrder calls it.
     */
    @Inject
    lateinit var apiController: ApiController

    /**
     * Keeps payment lists per type, read with getPayments("order") or getPayments("pod").
     * fetchPayments triggers the loadedPaymentType observer set up in onCreate.
     */
    protected val orderPaymentViewModel: OrderPaymentViewModel by viewModels()

    /**
     * While true, loadingObserver drops one estimateLoading emission and then clears the flag.
     * onNewIntent clears it early when the order has neither a suggested promo nor a code.
     */
    private var ignoreNextLoading = true

    // While true, promo results are shown without a toast
    protected var isPromoToastSuppressed: Boolean = true

    /**
     * Position of a request waiting on another screen, or -1 for none. It is set before launching
     * the SMS or POD onboarding screen, and onActivityResult uses it and resets it only on
     * RESULT_OK.
     */
    private var pendingRequestIndex = -1
    /**
     * Read once when the activity is constructed, so a remote-config change takes effect only on
     * the next screen. It gates both the draft menu and the draft tooltip.
     */
    private val draftOrderEnabled = RemoteConfig.toBoolean(RemoteConfig.getValue("user_enable_draft_order"))

    /**
     * Unchecking does not drop insurance at once: it opens showInsuranceWarning, whose answer
     * decides. Checking selects insurance and re-estimates the fee.
     */
    private val insuranceCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (!isChecked) showInsuranceWarning() else setInsuranceSelected(true)
    }

    /**
     * Each new order from the view model replaces the local order and fee. The new fee is pushed
     * into the adapter (only if it is a RequestAdapter) before the rest of the screen is rebound.
     */
    private val infoObserver = Observer<NewOrderInfo> { info ->
        newOrderInfo = info
        currentFee = newOrderInfo?.currentFee
        val adapter = findViewById<RecyclerView>(R.id.requestList).adapter
        (adapter as? RequestAdapter)?.updateFee(currentFee)
        bindOrderDetails()
    }

    /**
     * Only a session-expired UnauthorizedException acts here, by logging out into a new task;
     * other errors are left to other handlers.
     */
    private val errorObserver = Observer<Throwable> { error ->
        if (error is UnauthorizedException && error.isSessionExpired) {
            App.instance.logout(this, Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * During a fee estimate the spinner shows, the fee group turns invisible (it keeps its space,
     * unlike gone) and booking is disabled; all three are restored afterwards. Example: with
     * ignoreNextLoading true, the first emission is skipped whatever its value, and the next one
     * is applied.
     */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        if (ignoreNextLoading) {
            ignoreNextLoading = false
            return@Observer
        }
        val progressBar = findViewById<ProgressBar>(R.id.progressBarEstimateFee)
        val serviceFeeGroup = findViewById<LinearLayout>(R.id.layoutServerFee)
        val bookButton = findViewById<AppCompatButton>(R.id.bookBtn)
        if (isLoading) {
            progressBar?.visible()
            serviceFeeGroup?.invisible()
            bookButton?.isEnabled = false
        } else {
            progressBar?.gone()
            serviceFeeGroup?.visible()
            bookButton?.isEnabled = true
        }
    }

    /**
     * The value comes from bookingLoading, so the book button is disabled while it is true and
     * enabled again when it turns false.
     */
    private val bookButtonObserver = Observer<Boolean> { isEnabled ->
        findViewById<AppCompatButton>(R.id.bookBtn)?.isEnabled = !isEnabled
    }

    /**
     * Setup order matters: views and click handlers first, then the view model and its observers,
     * then onNewIntent (which needs the view model), then payment loading and the first bind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.translate_to_top, R.anim.out_to_top)
        setContentView(R.layout.activity_create_order)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            elevation = 0f
        }

        // The request rows are laid out in one vertical list.
        findViewById<RecyclerView>(R.id.requestList).layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Tapping the time area opens the schedule flow, which may show a one-time info dialog
        // first.
        findViewById<FrameLayout>(R.id.timeLayout).setOnClickListener { onScheduleClick() }

        findViewById<LinearLayout>(R.id.paymentLayout).setOnClickListener {
            showPaymentMethodList()
            Analytics.logEvent(
                "PlaceOrder",
                "change_payment_method_btn",
                null,
                Bundle().apply {
                    putString("user_id", App.instance.userId)
                    putStringArrayList("city_id", App.instance.cityIds as ArrayList<String>?)
                })
        }

        findViewById<LinearLayout>(R.id.promoLayout).setOnClickListener {
            // Opens the voucher list with the view model's current order, asserted non-null, so
            // this throws if no estimate has emitted yet. The chosen code comes back under
            // REQUEST_CODE_SELECT_PROMO.
            VouchersActivity.startForResult(
                this, viewModel.newOrderInfoData.value!!, newOrderInfo?.promoCode, REQUEST_CODE_SELECT_PROMO)
            Analytics.logEvent(
                "PlaceOrder",
                "find_promo_code",
                null,
                Bundle().apply { putString("user_id", App.instance.userId) })
        }

        findViewById<AppCompatTextView>(R.id.remarksBtn)?.setOnClickListener {
            // Edits the remarks with the current remarks pre-filled. The dialog returns an
            // InputObject to onItemAdded, where a type other than 2 is stored as remarks.
            InputDialogFragment.newInstance(
                getString(R.string.remarks_for_driver),
                getString(R.string.remarks_for_driver_hint),
                true,
                inputObject = newOrderInfo?.remarks
            ).show(supportFragmentManager, "Input Dialog Fragment")
            Analytics.logClick("PlaceOrder", "note_for_driver")
        }

        // Tapping the total price text behaves as a tap on the fee info icon.
        findViewById<AppCompatTextView>(R.id.tvTotalPriceText).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.imvFeeInfo)?.performClick()
        }

        findViewById<AppCompatImageView>(R.id.imvFeeInfo)?.setOnClickListener {
            // Fee details open only when one loaded "order" payment has a code equal to the
            // order's method value in lower case. With no loaded list or no match nothing opens,
            // but the analytics event is still logged.
            val payments = orderPaymentViewModel.getPayments("order")
            payments?.firstOrNull { payment ->
                payment.code == newOrderInfo?.paymentMethod?.value?.lowercase(Locale.getDefault())
            }?.let { payment ->
                EstimateFeeDialog.newInstance(newOrderInfo!!, payment)
                    .show(supportFragmentManager, "EstimateFeeDialog")
            }
            Analytics.logLabeledEvent("PlaceOrder", "price_details", null)
        }

        findViewById<AppCompatButton>(R.id.bookBtn).setOnClickListener {
            // A missing fee counts as a surcharge of 1.0. A surcharge above 1.0, for example 1.3,
            // opens the fee dialog in its confirm mode (third argument true) instead of booking.
            // Otherwise the wallet method compared below is checked for balance first when the
            // view model enables that check, and every other case books at once.
            val surcharge = newOrderInfo?.currentFee?.surcharge ?: 1.0
            if (surcharge > 1.0) {
                val payments = orderPaymentViewModel.getPayments("order")
                payments?.firstOrNull { payment ->
                    payment.code == newOrderInfo?.paymentMethod?.value?.lowercase(Locale.getDefault())
                }?.let { payment ->
                    EstimateFeeDialog.newInstance(newOrderInfo!!, payment, true)
                        .show(supportFragmentManager, "EstimateFeeDialog")
                }
            } else if (viewModel.isWalletBalanceCheckEnabled) {
                if (newOrderInfo?.paymentMethod == PaymentMethod.ZALOPAY) {
                    checkWalletBalanceThenBook()
                } else {
                    placeOrder()
                }
            } else {
                placeOrder()
            }
            Analytics.logEvent(
                "PlaceOrder",
                "book_btn",
                null,
                Bundle().apply {
                    putString("user_id", App.instance.userId)
                    putStringArrayList("city_id", App.instance.cityIds as ArrayList<String>?)
                })
        }

        // The view model must exist before the observers below and before onNewIntent, since both
        // use it. Draft and edit modes are turned off for a fresh order.
        viewModel = ViewModelProvider(this).get(NewOrderViewModel::class.java)
        viewModel.setDraftMode(false)
        viewModel.setEditMode(false)

        viewModel.newOrderInfoData.observe(this, infoObserver)
        viewModel.errorData.observe(this, errorObserver)
        viewModel.estimateLoading.observe(this, loadingObserver)
        viewModel.bookingLoading.observe(this, bookButtonObserver)

        viewModel.refreshUserInfo()

        // The original-fee text is struck through; bindOrderDetails shows it only when the total
        // differs from the subtotal.
        findViewById<AppCompatTextView>(R.id.tvOriginFee)?.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Runs the same parsing path as a later new intent to read the order parcel, bind the
        // request list and start the first estimate.
        onNewIntent(intent)

        // Reacts each time a payment list finishes loading. The "order" list checks that the
        // chosen method is still allowed for the service, and the "pod" list picks the default
        // payment used for payment on delivery.
        orderPaymentViewModel.loadedPaymentType.observe(this) { type ->
            val payments = orderPaymentViewModel.getPayments(type)
            if (type == "order") {
                // The selected method stays only if its payment is enabled for the current service
                var isCurrentMethodValid = false
                // When several payments share the code, the last match decides validity; with no
                // match the method counts as invalid.
                payments?.forEach {
                    if (it.code == newOrderInfo?.paymentMethod?.value?.lowercase(Locale.getDefault())) {
                        isCurrentMethodValid = it.enableForService(newOrderInfo?.currentService?.id)
                    }
                }
                // Runs only after a list has loaded. The new method is the first payment that is
                // enabled, marked default and allowed for the service, else CASH, and the fee is
                // then estimated again with it.
                if (payments != null && !isCurrentMethodValid) {
                    newOrderInfo?.let { orderInfo ->
                        orderInfo.paymentMethod = payments.firstOrNull {
                            it.enable && it.isDefault == true && it.enableForService(newOrderInfo?.currentService?.id)
                        }?.method() ?: PaymentMethod.CASH
                    }
                    Logger.log("DefaultPayment", "paymentMethods")
                    newOrderInfo?.let { viewModel.estimateFee(it) }
                }
                updatePaymentMethodUi()
            } else if (type == "pod") {
                // The POD default is the first payment marked default, else the first in the list,
                // else null when nothing loaded.
                newOrderInfo?.let { orderInfo ->
                    orderInfo.defaultPODPaymentMethod =
                        payments?.firstOrNull { it.isDefault == true } ?: payments?.getOrNull(0)
                }
                if (newOrderInfo?.currentService?.hasPODSelected() == true) {
                    // The second route stop (index 1) gets the POD payment code only while the
                    // service has POD selected; with fewer than two stops nothing is set.
                    newOrderInfo?.routeStops?.getOrNull(1)?.let { stop ->
                        stop.codPaymentMethod = newOrderInfo?.defaultPODPaymentMethod?.code
                    }
                }
            }
        }

        // Starts loading the "order" payments, whose result lands in the observer above.
        orderPaymentViewModel.fetchPayments("order")

        // Shows the intent's order at once, before the view model emits its first estimate.
        bindOrderDetails()
        // Scrolls back to the top one second later, once the list and sections have had time to
        // lay out.
        findViewById<NestedScrollView>(R.id.scrollView)?.postDelayed({
            findViewById<NestedScrollView>(R.id.scrollView)?.scrollTo(0, 0)
        }, 1000)
        // Tapping the summary shows the stop list dialog for the current order.
        findViewById<ConstraintLayout>(R.id.layoutDetails)?.setOnClickListener {
            StopPointListDialog.newInstance(newOrderInfo)
                .show(supportFragmentManager, "StopPointListDialog")
            Analytics.logClick("PlaceOrder", "preview_order")
        }
        // Attached only after onNewIntent's bindRequestList may have checked the box, so that
        // setup check does not open the warning or re-estimate.
        findViewById<AppCompatCheckBox>(R.id.cbxInsurance)?.setOnCheckedChangeListener(insuranceCheckedListener)
        findViewById<AppCompatImageView>(R.id.imvInsuranceInfo)?.setOnClickListener {
            // The info page opens only when the insurance request has a non-empty description URL.
            newOrderInfo?.currentService?.insuranceRequest?.takeIf { it.descriptionUrl?.isNotEmpty() == true }?.let {
                WebViewActivity.start(this, it.nameBaseOnLocale, it.descriptionUrl)
            }
        }

        // Subclasses can turn off the draft tooltip check by overriding shouldCheckDraftOrder.
        if (shouldCheckDraftOrder()) {
            checkDraftOrderTooltip()
        }
    }

    open fun shouldCheckDraftOrder(): Boolean = true

    /**
     * The draft tooltip is shown at most once, since the cache flag is set before it shows. The
     * insurance tooltip follows it, on close, without waiting for layout. When drafts are off or
     * the tooltip was already seen, the insurance tooltip waits for layout instead.
     */
    private fun checkDraftOrderTooltip() {
        if (!draftOrderEnabled) {
            showInsuranceInfo(true)
            return
        }
        if (App.instance.cacheManager?.isDraftOrderTooltipShown == false) {
            App.instance.cacheManager?.isDraftOrderTooltipShown = true
            val tooltipDialog = DraftOrderToolTipDialog()
            tooltipDialog.setOnClosed { showInsuranceInfo(false) }
            tooltipDialog.show(supportFragmentManager, "DraftOrderToolTipDialog")
        } else {
            showInsuranceInfo(true)
        }
    }

    /**
     * The draft menu appears only for services that are not nationwide and only when drafts are
     * enabled. A missing service counts as nationwide, so no menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val isInterCityOrder = newOrderInfo?.currentService?.isNationWide ?: true
        if (!isInterCityOrder && draftOrderEnabled) menuInflater.inflate(R.menu.menu_draft, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through onBackPressed so that the edited order info is returned to the
            // caller.
            android.R.id.home -> onBackPressed()
            R.id.menuSaveDraft -> {
                newOrderInfo?.let {
                    // The success snackbar sits 8dp less than the bottom bar's height, the same
                    // offset used by the other snackbars here.
                    SaveDraftOrderDialog.newInstance(it) {
                        SnackbarUtils.showSuccess(
                            this,
                            getString(R.string.save_draft_order_successful),
                            findViewById<LinearLayout>(R.id.layoutBottom).height - DisplayUtils.dpToPx(this, 8f)
                                .toInt()
                        )
                    }.show(supportFragmentManager, "SaveDraftOrderDialog")
                }
                Analytics.logClick("DraftOrder", "draft_order_save")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Routes a row tap by request kind. The position indexes the getValidRequest list, the one the
     * adapter was built from, while toggleRequest reads getVisibleRequests at the same position.
     * Requests with options or tiers reset their choice when deselected, and otherwise open a
     * picker that toggles afterwards.
     */
    private fun onRequestClicked(position: Int) {
        val validRequest = selectedService?.getValidRequest(
            newOrderInfo?.routeStops,
            newOrderInfo?.currentFee?.distance ?: 0.0,
            newOrderInfo?.totalCOD ?: 0.0,
            newOrderInfo?.isAllowPOD ?: false
        )
        val request = validRequest!![position]
        when {
            request.hasOptions() -> {
                when {
                    request.isSelected -> {
                        request.selectedOption = null
                        toggleRequest(position)
                    }
                    else -> openRequestOptionDialog(request, position)
                }
            }
            request.hasTierList() -> {
                when {
                    request.isSelected -> {
                        request.selectedTier = request.standardTier
                        toggleRequest(position)
                    }
                    else -> openBulkyTierDialog(request, position)
                }
            }
            // An SMS request can be added only when the order has exactly two stops, one pickup
            // and one drop-off. Example: with 3 stops the not-valid dialog shows instead.
            request.sendSMS -> {
                when {
                    request.isSelected -> {
                        toggleRequest(position)
                    }
                    (newOrderInfo?.routeStops?.size ?: 0) == 2 -> {
                        // The index is stored so that onActivityResult can toggle this request
                        // once the SMS screen returns RESULT_OK.
                        openSmsRequest(request, false)
                        pendingRequestIndex = position
                    }
                    else -> {
                        showSmsNotValidDialog()
                    }
                }
            }
            // The first POD selection runs onboarding first; the request is toggled only after the
            // onboarding screen returns RESULT_OK. Deselecting, or selecting after onboarding is
            // done, toggles at once.
            request.isPOD -> {
                if (App.instance.cacheManager?.isPodOnboardingRequired == true && !request.isSelected) {
                    pendingRequestIndex = position
                    val titles = resources.getStringArray(R.array.onbroading_pod_title)
                    val descriptions = resources.getStringArray(R.array.onbroading_pod_subtitle)
                    val drawableIds = resources.obtainTypedArray(R.array.onbroading_pod_image)
                    val pagesInfo = ArrayList<OnBoardingItem>()
                    // Builds one onboarding page per title. The subtitle and image arrays are read
                    // at the same indices, so they must be at least as long as the title array.
                    for (index in titles.indices) {
                        val drawableResId = drawableIds.getResourceId(index, 0)
                        val title = titles[index]
                        val desc = descriptions[index]
                        pagesInfo.add(OnBoardingItem(drawableResId, title, desc))
                    }
                    // The typed array must be recycled after use; it is recycled only after all
                    // resource ids are read.
                    drawableIds.recycle()

                    val intent = CommonOnBoardingActivity.newIntent(
                        this,
                        getString(R.string.msg_how_it_works),
                        getString(R.string.add_request),
                        pagesInfo
                    )
                    startActivityForResult(intent, REQUEST_CODE_HOW_TO_CHECK_CHANGE)
                } else {
                    toggleRequest(position)
                }
            }
            else -> toggleRequest(position)
        }
    }

    /**
     * Changes a visible request by its type. Flag-like types flip at once. Quantity types either
     * deselect or open a number picker, whose result goes to onItemAdded as an Int. Commission
     * types either deselect or open an amount dialog. An unknown type changes nothing but is still
     * estimated and tracked.
     */
    private fun toggleRequest(position: Int) {
        val visibleRequests = selectedService!!.getVisibleRequests(
            newOrderInfo?.currentFee?.distance ?: 0.0,
            newOrderInfo?.routeStops?.size ?: 0,
            newOrderInfo?.totalCOD ?: 0.0,
            newOrderInfo?.isAllowPOD ?: false
        )!!
        val request = visibleRequests[position]
        // Remembered so that the picker or amount dialog result can find this request again in
        // onItemAdded.
        selectedRequestIndex = position
        when (request.type) {
            "BOOLEAN",
            "COMMISSION_DISTANCE_PERCENTAGE",
            "TIER" -> {
                request.isSelected = !request.isSelected
                findViewById<RecyclerView>(R.id.requestList).adapter?.notifyDataSetChanged()
            }
            "PER_UNIT",
            "ITEM" -> {
                when {
                    request.isSelected -> {
                        request.isSelected = false
                        findViewById<RecyclerView>(R.id.requestList).adapter?.notifyDataSetChanged()
                    }
                    else -> {
                        // Bounds fall back to 1 and 5 when the request gives none. Example:
                        // minInput 0 and maxInput 0 give a picker of 1 to 5, while minInput 2 and
                        // maxInput 10 give 2 to 10; the third argument 1 is passed along with
                        // them.
                        DialogHelper.showNumberPicker(
                            this,
                            if (request.minInput > 0) request.minInput else 1,
                            if (request.maxInput > 0) request.maxInput else 5,
                            1,
                            "",
                            this
                        )
                    }
                }
            }
            "COMMISSION_PERCENTAGE",
            "COMMISSION_FLAT" -> {
                when {
                    request.isSelected -> {
                        request.isSelected = false
                        findViewById<RecyclerView>(R.id.requestList).adapter?.notifyDataSetChanged()
                    }
                    else -> openAmountInputDialog(request)
                }
            }
        }

        // POD and transfer-COD cannot both be selected: selecting POD drops any transfer-COD
        // request.
        if (request.isSelected && request.isPOD && newOrderInfo?.hasTransferCodRequestSelected() == true) {
            newOrderInfo?.unselectTransferCod()
        }
        // Runs even when a dialog was only just opened and the request is not yet selected, so an
        // estimate happens right away and again when the dialog's result arrives.
        pendingRequestChanged(request)
        trackRequestSelection(request)
    }

    /**
     * Lowers the quantity by one, floored at minInput, or at 0 when none is set. Only a change
     * that stays at or above the floor is re-estimated. Example: quantity 1 with no minimum
     * becomes 0 and is estimated; quantity 2 with minInput 2 becomes 1, is reset to 2, and is not
     * estimated. The analytics event is logged in both cases.
     */
    private fun decreaseRequestQuantity(position: Int) {
        val visibleRequests = selectedService!!.getVisibleRequests(
            newOrderInfo?.currentFee?.distance ?: 0.0,
            newOrderInfo?.routeStops?.size ?: 0,
            newOrderInfo?.totalCOD ?: 0.0,
            newOrderInfo?.isAllowPOD ?: false
        )!!
        val request = visibleRequests[position]
        request.quantity = request.quantity - 1
        val minQuantity = if (request.minInput > 0) request.minInput else 0
        if (request.quantity < minQuantity) {
            request.quantity = minQuantity.toDouble()
        } else {
            pendingRequestChanged(request)
        }
        findViewById<RecyclerView>(R.id.requestList).adapter?.notifyDataSetChanged()

        val bundle = Bundle().apply {
            putString("request_id", request.id)
            putDouble("request_fee", request.price)
            putDouble("request_quantity", request.quantity)
        }
        Analytics.logEvent("PlaceOrder", "add_request", null, bundle)
    }

    /**
     * Raises the quantity by one, capped at maxInput when that is positive; 0 means no cap.
     * Example: quantity 5 with maxInput 5 becomes 6, is clamped back to 5, and is not estimated.
     * With maxInput 0, quantity 5 becomes 6 and is estimated.
     */
    private fun increaseRequestQuantity(position: Int) {
        val visibleRequests = selectedService!!.getVisibleRequests(
            newOrderInfo?.currentFee?.distance ?: 0.0,
            newOrderInfo?.routeStops?.size ?: 0,
            newOrderInfo?.totalCOD ?: 0.0,
            newOrderInfo?.isAllowPOD ?: false
        )!!
        val request = visibleRequests[position]
        request.quantity = request.quantity + 1
        when {
            (request.maxInput > 0) && (request.quantity > request.maxInput) -> {
                request.quantity = request.maxInput.toDouble()
            }
            else -> {
                pendingRequestChanged(request)
            }
        }
        findViewById<RecyclerView>(R.id.requestList).adapter?.notifyDataSetChanged()

        val bundle = Bundle().apply {
            putString("request_id", request.id)
            putDouble("request_fee", request.price)
            putDouble("request_quantity", request.quantity)
        }
        Analytics.logEvent("PlaceOrder", "add_request", null, bundle)
    }

    /**
     * Row views carry their list position in the view tag. The view id decides the action: the
     * stepper buttons, the quantity text views, the whole row, the select box, or the info icon.
     */
    private fun onRequestItemClick(service: ServiceProvider, view: View?) {
        val position = view?.tag as Int
        when (view?.id) {
            R.id.buttonDecrease,
            R.id.tvQuantityInput -> decreaseRequestQuantity(position)

            R.id.buttonIncrease,
            R.id.tvQuantityInput1 -> increaseRequestQuantity(position)

            R.id.llountainer,
            R.id.rootLayout,
            R.id.rowRoot -> onRequestClicked(position)

            // The select box and its title skip the kind-based routing in onRequestClicked. A
            // selected request is cleared through deselectRequest, which also zeroes its value,
            // and an unselected one goes straight to toggleRequest.
            R.id.selectBox,
            R.id.selectTitle -> {
                val visibleRequests = service.getVisibleRequests(
                    newOrderInfo?.currentFee?.distance ?: 0.0,
                    newOrderInfo?.routeStops?.size ?: 0,
                    newOrderInfo?.totalCOD ?: 0.0,
                    newOrderInfo?.isAllowPOD ?: false
                ) ?: return
                val request = visibleRequests[position] ?: return
                if (request.isSelected) {
                    deselectRequest(position)
                } else {
                    toggleRequest(position)
                }
            }

            R.id.info -> {
                showRequestInfo(view.tag as Int)
            }
        }
    }

    /**
     * Shows a request's details. The dialog button reads "remove" or "select" by current state,
     * and pressing it re-enters onRequestClicked, so the same kind-based routing applies.
     */
    private fun showRequestInfo(position: Int) {
        val provider = selectedService ?: return
        val request = provider.getVisibleRequests(
            newOrderInfo?.currentFee?.distance ?: 0.0,
            newOrderInfo?.routeStops?.size ?: 0,
            newOrderInfo?.totalCOD ?: 0.0,
            newOrderInfo?.isAllowPOD ?: false
        )[position]
        RequestInfoDialog.showDialog(
            supportFragmentManager,
            request.name,
            request.descriptionBaseOnLocale ?: "",
            request.imageUrl,
            if (request.isSelected) R.string.txt_remove_request else R.string.txt_select
        ) {
            onRequestClicked(position)
        }
    }

    /**
     * Resets the entered value to 0.0 as well as the selection, so a later selection starts from
     * an empty amount.
     */
    private fun deselectRequest(position: Int) {
        val validRequest = selectedService!!.getVisibleRequests(
            newOrderInfo?.currentFee?.distance ?: 0.0,
            newOrderInfo?.routeStops?.size ?: 0,
            newOrderInfo?.totalCOD ?: 0.0,
            newOrderInfo?.isAllowPOD ?: false
        )!!
        val request = validRequest[position]
        request.value = 0.0
        request.isSelected = false
        findViewById<RecyclerView>(R.id.requestList).adapter?.notifyDataSetChanged()
        pendingRequestChanged(request)
    }

    /**
     * Selecting a POD request loads the POD payments if none are cached, which sets the default
     * POD method through the observer in onCreate. Every change then re-estimates the fee, which
     * requires newOrderInfo to be non-null.
     */
    private fun pendingRequestChanged(item: ServiceRequest) {
        if (item.isSelected && item.isPOD) {
            val payments = orderPaymentViewModel.getPayments("pod")
            if (payments == null || payments.isEmpty()) {
                orderPaymentViewModel.fetchPayments("pod")
            }
        }
        viewModel.estimateFee(newOrderInfo!!)
    }

    /**
     * Checks the wallet balance for the amount the order will charge before booking. Example: a
     * nationwide order with nWTotalPrice 120000 and nWTotalDiscount 20000 checks 100000; other
     * services use currentFee.totalPrice, or 0 with no fee. The conversion to Long drops any
     * fraction.
     */
    private fun checkWalletBalanceThenBook() {
        // For nationwide service: nWTotalPrice - nWTotalDiscount
        // For regular service: currentFee.totalPrice
        val amount = newOrderInfo?.let { orderInfo ->
            if (orderInfo.currentService?.deliveryType == "NATIONWIDE") {
                orderInfo.nWTotalPrice - orderInfo.nWTotalDiscount
            } else {
                orderInfo.currentFee?.totalPrice ?: 0.0
            }
        } ?: 0.0

        // Each call observes a fresh LiveData from checkWalletBalance. Booking happens only on
        // SUCCESS. On ERROR, a not-enough-balance BasicException opens the top-up dialog, other
        // BasicExceptions show their message, and any other error shows a generic message.
        viewModel.checkWalletBalance(amount.toLong()).observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showLoading()
                    viewModel.bookingLoading.m(true)
                }
                Status.SUCCESS -> {
                    hideLoading()
                    viewModel.bookingLoading.m(false)
                    placeOrder()
                }
                Status.ERROR -> {
                    hideLoading()
                    viewModel.bookingLoading.m(false)
                    val error = it.error
                    if (error is BasicException) {
                        if (error.isNotEnoughBalance) {
                            BalanceNotEnoughDialog.newInstance(PaymentMethod.ZALOPAY)
                                .show(supportFragmentManager, "BalanceNotEnoughtDialog")
                        } else {
                            SnackbarUtils.showError(
                                this,
                                error.possibleMessage,
                                findViewById<LinearLayout>(R.id.layoutBottom).height - DisplayUtils.dpToPx(this, 8f)
                                    .toInt()
                            )
                        }
                    } else {
                        // Show error message when balance check API fails
                        SnackbarUtils.showError(
                            this,
                            getString(R.string.something_went_wrong),
                            findViewById<LinearLayout>(R.id.layoutBottom).height - DisplayUtils.dpToPx(this, 8f)
                                .toInt()
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Refreshes every section from newOrderInfo and does nothing when there is none. It is called
     * from onCreate and after each view-model emission, so each section must be safe to bind
     * again.
     */
    private fun bindOrderDetails() {
        val orderInfo = newOrderInfo ?: return

        orderInfo.currentService?.let { service ->
            findViewById<AppCompatImageView>(R.id.imvService)?.apply {
                Picasso.get().load(service.iconUrl).into(this)
            }
        }

        // The drop-off count is the number of stops minus the pickup. Example: 3 route stops show
        // 2.
        findViewById<AppCompatTextView>(R.id.tvNumberDropOff)
            ?.text = getString(R.string.title_number_drop_off, (orderInfo.routeStops.size - 1).toString())

        // The fee shown is the entry in fees at index orderInfo.selectedService. A fee without
        // polyline points hides the fee group but keeps its space.
        if (orderInfo.services != null) {
            val fees = orderInfo.fees
            if (fees != null && fees.isNotEmpty()) {
                val fee = fees[orderInfo.selectedService]
                if (fee.polylinePoints != null) {
                    findViewById<LinearLayout>(R.id.layoutServerFee)?.visible()
                    findViewById<AppCompatTextView>(R.id.serviceFeeTxt)
                        .text = "${fee.currency}${formatNumber(fee.totalPrice)}"
                    // The original price is shown struck through only when a discount makes the
                    // total differ from the subtotal. Example: subtotal 50000 and total 40000 show
                    // both.
                    if (fee.totalPrice != fee.subTotalPrice) {
                        findViewById<AppCompatTextView>(R.id.tvOriginFee)
                            ?.text = fee.currency + formatNumber(fee.subTotalPrice)
                        findViewById<AppCompatTextView>(R.id.tvOriginFee)?.visible()
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvOriginFee)?.gone()
                    }
                    // A surcharge above 1.0 adds the error icon beside the price. Otherwise the
                    // icon is cleared, so it does not stay from a previous bind.
                    if (fee.surcharge > 1.0) {
                        findViewById<AppCompatTextView>(R.id.serviceFeeTxt)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_error,
                                0,
                                0,
                                0
                            )
                    } else {
                        findViewById<AppCompatTextView>(R.id.serviceFeeTxt)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else {
                    findViewById<LinearLayout>(R.id.layoutServerFee)?.invisible()
                }
            }
        }

        updatePaymentMethodUi()

        // A null promo code leaves the promo row as it was; a blank code resets it to the
        // enter-code prompt.
        orderInfo.promoCode?.let {
            updatePromoUi(it)
        }

        findViewById<AppCompatTextView>(R.id.remarksBtn)?.apply {
            // Shows the typed remarks, or the add label when they are empty or missing.
            text = if (!orderInfo.remarks?.input.isNullOrEmpty()) orderInfo.remarks?.input
            else getString(R.string.label_icon_add)
        }
        // The trailing arrow icon appears only when the remarks have array entries; the leading
        // pin icon is always set.
        orderInfo.remarks?.array?.let { remarks ->
            findViewById<AppCompatTextView>(R.id.remarksBtn)?.apply {
                if (remarks.isNotEmpty()) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_change_package_pin,
                        0,
                        R.drawable.ic_right_small_gray_2,
                        0
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_change_package_pin,
                        0,
                        0,
                        0
                    )
                }
            }
        }

        updateTimeText(orderInfo)

        // Applied only here, after order info exists, and cleared so it is sent once.
        pendingPromoCode?.let {
            viewModel.applyPromoCode(it)
            pendingPromoCode = null
        }
    }

    /**
     * Walks the loaded "order" payments. At the first one whose code equals the order method's
     * lower-cased value, it shows that icon and short name and returns. With no match it falls
     * back to the last payment marked default. With no list loaded the row is left unchanged.
     */
    private fun updatePaymentMethodUi() {
        var defaultPaymentMethod: Payment? = null
        orderPaymentViewModel.getPayments("order")?.forEach {
            if (it.isDefault == true) {
                defaultPaymentMethod = it
            }
            if (it.code == newOrderInfo?.paymentMethod?.value?.lowercase(Locale.getDefault())) {
                Picasso.get().load(it.iconUrl).into(findViewById<AppCompatImageView>(R.id.paymentImg))
                findViewById<AppCompatTextView>(R.id.paymentMethodTxt).text = it.shortNameIfPresent()
                return
            }
        }
        if (defaultPaymentMethod != null) {
            Logger.log("DefaultPayment", "updatePaymentMethodUI")
            Picasso.get().load(defaultPaymentMethod!!.iconUrl)
                .into(findViewById<AppCompatImageView>(R.id.paymentImg))
            findViewById<AppCompatTextView>(R.id.paymentMethodTxt).text =
                defaultPaymentMethod!!.shortNameIfPresent()
        }
    }

    /**
     * Opens only after "order" payments have loaded. The current method falls back to the last
     * saved one. The balance text is empty without a fee, the postpaid label for postpaid
     * accounts, and otherwise the formatted balance. Needs newOrderInfo to be non-null.
     */
    open fun showPaymentMethodList() {
        val paymentMethods = orderPaymentViewModel.getPayments("order")
        if (paymentMethods.isNullOrEmpty()) {
            return
        }
        val currentMethod = newOrderInfo?.paymentMethod ?: App.instance.lastPaymentMethod
        val currentBalance = when {
            newOrderInfo!!.currentFee == null -> ""
            newOrderInfo!!.currentFee!!.isPostpaid -> getString(R.string.postpaid)
            else -> newOrderInfo!!.currentFee!!.totalBalanceWithCurrency
        }
        PaymentMethodListDialog.newInstance(
            currentMethod,
            currentBalance,
            newOrderInfo!!.currentFee?.isChildAccount ?: false,
            newOrderInfo!!.allowCashByRecipient(),
            newOrderInfo?.currentService?.id
        ).show(supportFragmentManager, "PaymentMethodList")
    }

    /**
     * Skipped while the activity is finishing or destroyed, since showing a fragment dialog then
     * can fail.
     */
    open fun showInvalidCouponDialog() {
        if (!isFinishing && !isDestroyed) {
            InvalidCouponConfirmDialog().show(supportFragmentManager, "InvalidCouponConfirmDialog")
        }
    }

    /**
     * Order time is stored in seconds and converted to milliseconds here. Same-day services with a
     * time frame show "today" or the date above the frame. Other orders show "today" or the date
     * above the time. Example: a time frame for a date other than today shows the formatted date
     * above the frame.
     */
    open fun updateTimeText(it: NewOrderInfo) {
        val time = it.time * 1000L
        if (it.currentService?.isSameDayService == true && it.timeFrame != null) {
            if (DateUtils.isToday(time)) {
                findViewById<AppCompatTextView>(R.id.timeTxt)
                    .text = "${getString(R.string.cta_today)}\n${it.timeFrame}"
            } else {
                findViewById<AppCompatTextView>(R.id.timeTxt)
                    .text = "${
                        DateTimeUtils.formatDate(
                            time, DateTimeUtils.datePattern()
                        )
                    }\n${it.timeFrame}"
            }
        } else if (DateUtils.isToday(time)) {
            findViewById<AppCompatTextView>(R.id.timeTxt)
                .text = "${getString(R.string.cta_today)}\n${
                    DateTimeUtils.formatTime(
                        this,
                        time, "HH:mm"
                    )
                }"
        } else {
            findViewById<AppCompatTextView>(R.id.timeTxt)
                .text = "${
                    DateTimeUtils.formatDate(
                        time, DateTimeUtils.datePattern()
                    )
                }\n${
                    DateTimeUtils.formatTime(
                        this,
                        time, "HH:mm"
                    )
                }"
        }
        updateTimeLayout()
    }

    /**
     * When the time text contains the localized "now" word, the text is hidden and only the
     * scheduler icon shows, in a compact wrap-content box with the rounded background. Otherwise
     * the text fills the remaining width through weight 1 and width 0. The parent must be a
     * LinearLayout for the cast to work.
     */
    private fun updateTimeLayout() {
        if (findViewById<AppCompatTextView>(R.id.timeTxt).text.contains(getString(R.string.now))) {
            findViewById<AppCompatTextView>(R.id.timeTxt).gone()
            findViewById<AppCompatImageView>(R.id.imvScheduler).visible()
            findViewById<FrameLayout>(R.id.timeLayout)
                .setBackgroundResource(R.drawable.bkg_selector_outline_zin_100_radius_8)
            val timeLayoutParams = (findViewById<FrameLayout>(R.id.timeLayout)
                .layoutParams) as LinearLayout.LayoutParams
            timeLayoutParams.weight = 0f
            timeLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<FrameLayout>(R.id.timeLayout).layoutParams = timeLayoutParams
        } else {
            findViewById<AppCompatImageView>(R.id.imvScheduler).gone()
            findViewById<AppCompatTextView>(R.id.timeTxt).visible()
            findViewById<FrameLayout>(R.id.timeLayout)
                .setBackgroundResource(R.drawable.bkg_selector_outline_zin_100)
            val timeLayoutParams = (findViewById<FrameLayout>(R.id.timeLayout)
                .layoutParams) as LinearLayout.LayoutParams
            timeLayoutParams.weight = 1f
            timeLayoutParams.width = 0
            findViewById<FrameLayout>(R.id.timeLayout).layoutParams = timeLayoutParams
        }
    }

    /**
     * Shows the promo state. A blank code shows the enter-code prompt. Otherwise the code is shown
     * in upper case with a green icon when the current fee has a discount, or a red cross when it
     * has none or there is no fee. Feedback snackbars show only while isPromoToastSuppressed is
     * false, and the flag is then set back, so each unsuppression covers one result.
     */
    open fun updatePromoUi(code: String?) {
        if (code.isNullOrBlank()) {
            findViewById<AppCompatTextView>(R.id.promoTxt).setText(R.string.txt_enter_code)
            findViewById<AppCompatTextView>(R.id.promoTxt).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_action_add_discount_black,
                0,
                0,
                0
            )
        } else {
            findViewById<AppCompatTextView>(R.id.promoTxt).text = code.uppercase(Locale.getDefault())
            var handled = false
            newOrderInfo?.currentFee?.let { fee ->
                handled = true
                if (fee.discount > 0.0) {
                    findViewById<AppCompatTextView>(R.id.promoTxt).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_action_promotion_green,
                        0,
                        0,
                        0
                    )
                    if (!isPromoToastSuppressed) {
                        SnackbarUtils.showSuccess(
                            this,
                            getString(R.string.apply_promo_success),
                            findViewById<LinearLayout>(R.id.layoutBottom).height - DisplayUtils.dpToPx(
                                this,
                                8f
                            )
                                .toInt()
                        )
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.promoTxt).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_action_red_cross,
                        0,
                        0,
                        0
                    )
                    if (!isPromoToastSuppressed) {
                        SnackbarUtils.showError(
                            this,
                            getString(R.string.promo_invalid),
                            findViewById<LinearLayout>(R.id.layoutBottom).height - DisplayUtils.dpToPx(
                                this,
                                8f
                            )
                                .toInt()
                        )
                    }
                }
            }
            if (!handled) {
                findViewById<AppCompatTextView>(R.id.promoTxt).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_action_red_cross,
                    0,
                    0,
                    0
                )
                if (!isPromoToastSuppressed) {
                    SnackbarUtils.showError(
                        this,
                        getString(R.string.promo_invalid),
                        findViewById<LinearLayout>(R.id.layoutBottom).height - DisplayUtils.dpToPx(this, 8f)
                            .toInt()
                    )
                }
            }
            // Re-suppresses feedback so that later rebinds of the same code stay quiet.
            isPromoToastSuppressed = true
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.log("CreateOrder", intent?.dataString ?: "")

        // Replaces the whole order with the intent's parcel, so any earlier local edits are
        // dropped. With no extra the order becomes null.
        newOrderInfo = intent?.getParcelableExtra<NewOrderInfo>("new_order_info")
        // An order with neither a suggested promo nor a code is marked as having no suggestion,
        // and the first loading emission is shown rather than skipped.
        if (newOrderInfo?.suggestedPromo == null && newOrderInfo?.promoCode.isNullOrEmpty()) {
            newOrderInfo?.suggestedPromo = false
            ignoreNextLoading = false
        }
        selectedService = newOrderInfo?.currentService
        currentFee = newOrderInfo?.currentFee

        // finish() does not end this method. The later steps still run, and the service-dependent
        // ones are guarded by the null check.
        if (selectedService == null) {
            finish()
        }
        selectedService?.let {
            bindRequestList(it)
        }
        newOrderInfo?.let {
            viewModel.estimateFee(it)
        }
        checkServiceHourAndSchedule()
    }

    /**
     * Opens the time picker by itself only when the service is known and reports that it is
     * outside opening time, and its service hours are non-null and non-empty. A missing service
     * makes inOpeningTime() null, which is not false, so the method returns.
     */
    private fun checkServiceHourAndSchedule() {
        if (selectedService?.inOpeningTime() != false) {
            return
        }
        if (selectedService?.serviceHour == null) {
            return
        }
        if (selectedService?.serviceHour?.isEmpty() == true) {
            return
        }
        showTimePicker()
    }

    /**
     * Routes results from the voucher list, the SMS screen and the POD onboarding screen. The SMS
     * and onboarding branches act only on RESULT_OK with a waiting request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SELECT_PROMO -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A result without a promo extra is ignored. Otherwise feedback is
                        // unsuppressed so that the promo row reports whether the code worked.
                        val promo = data.getStringExtra("selected_promo_code") ?: return
                        isPromoToastSuppressed = false
                        applyPromoCode(promo)
                    }
                }
            }
            REQUEST_CODE_INPUT_SMS -> {
                if (resultCode == Activity.RESULT_OK && pendingRequestIndex >= 0) {
                    val senderName = data?.getStringExtra("extra_sender_name")
                    val recipientPhone = data?.getStringExtra("extra_recipient_phone")
                    // The sender name goes to the first stop and the recipient phone to the
                    // second. This branch is only reached from the two-stop path in
                    // onRequestClicked.
                    newOrderInfo?.routeStops?.get(0)?.name = senderName
                    newOrderInfo?.routeStops?.get(1)?.mobile = recipientPhone
                    toggleRequest(pendingRequestIndex)
                    pendingRequestIndex = -1
                }
            }
            REQUEST_CODE_HOW_TO_CHECK_CHANGE -> {
                if (resultCode == Activity.RESULT_OK && pendingRequestIndex >= 0) {
                    // Marks POD onboarding as done so later POD selections toggle directly.
                    App.instance.cacheManager?.isPodOnboardingRequired = false
                    toggleRequest(pendingRequestIndex)
                    pendingRequestIndex = -1
                }
            }
        }
    }

    /**
     * Returns the edited order with RESULT_OK, so the caller keeps the changes even without
     * booking.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("new_order_info", newOrderInfo)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * Builds the request adapter from the valid requests and asserts that list is non-null. The
     * row and info listeners capture this service and route taps back into the handlers above. It
     * then shows or hides the insurance section.
     */
    private fun bindRequestList(selectedService: ServiceProvider) {
        val requestList = findViewById<RecyclerView>(R.id.requestList)
        val onClickListener = View.OnClickListener { view -> onRequestItemClick(selectedService, view) }
        val onInfoClickListener = View.OnClickListener { view -> onRequestInfoClick(view) }
        val adapter = RequestAdapter(this, selectedService.getValidRequest(
            newOrderInfo?.routeStops,
            newOrderInfo?.currentFee?.distance ?: 0.0,
            newOrderInfo?.totalCOD ?: 0.0,
            newOrderInfo?.isAllowPOD ?: false
        )!!, selectedService.currencySymbol, currentFee, onClickListener, onInfoClickListener)
        requestList.adapter = adapter

        // Insurance is offered by the service rule given the drop-off count (stops minus one) and
        // the total COD. When it is not offered, a previous selection is cleared and the section
        // hidden.
        newOrderInfo?.let { orderInfo ->
            val isAllowInsurance = orderInfo.currentService?.allowInsurance(
                orderInfo.routeStops.size - 1,
                orderInfo.totalCOD
            ) ?: false
            if (isAllowInsurance) {
                val insuranceRequest = orderInfo.currentService?.insuranceRequest
                if (insuranceRequest != null) {
                    // Pre-checked when the cached default flag is set or the request is already
                    // selected. setInsuranceSelected runs only for a request not yet selected, so
                    // an existing selection is not estimated twice.
                    val isInsuranceSelected =
                        App.instance.cacheManager?.isInsuranceDefaultSelected == true || insuranceRequest.isSelected
                    if (isInsuranceSelected) {
                        findViewById<AppCompatCheckBox>(R.id.cbxInsurance)?.isChecked = true
                        if (!insuranceRequest.isSelected) {
                            setInsuranceSelected(true)
                        }
                    }
                    // The price is computed from the total COD truncated to an Int. Example: a COD
                    // of 250000.7 is passed as 250000.
                    findViewById<AppCompatTextView>(R.id.tvInsurancePrice)?.let { textView ->
                        val formattedPrice = formatPrice(
                            this,
                            orderInfo.currentService!!.currencySymbol,
                            insuranceRequest.getInsurancePrice(orderInfo.totalCOD.toInt())
                        )
                        textView.text = formattedPrice
                    }
                    findViewById<AppCompatTextView>(R.id.tvInsuranceTitle)?.text = insuranceRequest.nameBaseOnLocale
                    findViewById<AppCompatTextView>(R.id.tvInsuranceDescription)?.text =
                        insuranceRequest.getInsurancePriceDesc(orderInfo.totalCOD.toInt())
                    insuranceRequest.iconUrl?.let {
                        // Any exception while loading the icon is swallowed, so the section still
                        // shows without it.
                        try {
                            if (findViewById<AppCompatImageView>(R.id.imvInsurance) != null) {
                                Picasso.get()
                                    .load(it)
                                    .into(findViewById<AppCompatImageView>(R.id.imvInsurance))
                            }
                        } catch (_: Exception) {
                        }
                    }
                    findViewById<ConstraintLayout>(R.id.layoutInsurance)?.visible()
                    // The info icon is shown only when a description page exists.
                    if (insuranceRequest.descriptionUrl.isNullOrEmpty()) {
                        findViewById<AppCompatImageView>(R.id.imvInsuranceInfo).gone()
                    } else {
                        findViewById<AppCompatImageView>(R.id.imvInsuranceInfo).visible()
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.layoutInsurance)?.gone()
                }
            } else {
                newOrderInfo?.currentService?.insuranceRequest?.isSelected = false
                findViewById<ConstraintLayout>(R.id.layoutInsurance)?.gone()
            }
        }
    }

    /**
     * Shows the insurance tooltip at most once, once the cached flag is set. It appears at once if
     * the section is on screen. Otherwise, when waiting is allowed, a one-time layout listener
     * retries after the next layout pass.
     */
    private fun showInsuranceInfo(waitForLayout: Boolean) {
        val cacheManager = App.instance.cacheManager
        if (cacheManager?.isInsuranceTooltipShown == true) {
            return
        }
        if (findViewById<ConstraintLayout>(R.id.layoutInsurance)?.isShown == true) {
            showInsurancePopup()
            return
        }
        if (!waitForLayout) {
            return
        }
        findViewById<AppCompatImageView>(R.id.imvInsuranceInfo)?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the listener fires only once, whether or not the popup is
                    // shown.
                    findViewById<AppCompatImageView>(R.id.imvInsuranceInfo)
                        .viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (findViewById<ConstraintLayout>(R.id.layoutInsurance)?.isShown == true) {
                        showInsurancePopup()
                    }
                }
            })
    }

    private fun onRequestInfoClick(view: View) {
        val position = view.tag as Int
        showRequestInfo(position)
    }

    /**
     * The chosen option is stored before toggleRequest flips the selection on and re-estimates.
     */
    private fun openRequestOptionDialog(request: ServiceRequest, position: Int) {
        val bundle = Bundle().apply {
            putString("request_id", request.id)
            putStringArrayList("city_id", App.instance.cityIds as ArrayList<String>?)
            putString("user_id", App.instance.userId)
        }
        Analytics.logEvent("PlaceOrder", "request_option_package", null, bundle)
        RequestOptionDialog.showDialog(
            supportFragmentManager,
            request,
            request.selectedOption
        ) { option ->
            request.selectedOption = option
            toggleRequest(position)
        }
    }

    /**
     * The sender name is the first stop's name when it is non-empty, else the user's name from the
     * view model. viewMode false opens the SMS screen for editing rather than viewing.
     */
    private fun openSmsRequest(request: ServiceRequest, viewMode: Boolean) {
        val senderName = newOrderInfo?.routeStops?.get(0)?.name?.takeIf { it.isNotEmpty() }
            ?: (viewModel.userData.value as User?)?.name
        val intent = Intent(this, SmsRequestActivity::class.java).apply {
            putExtra("extra_sender_name", senderName)
            putExtra("extra_recipient_phone", newOrderInfo?.routeStops?.get(1)?.mobile)
            putExtra("extra_is_view", viewMode)
        }
        startActivityForResult(intent, REQUEST_CODE_INPUT_SMS)
    }

    private fun showSmsNotValidDialog() {
        SmsNotValidDialog.newInstance().show(supportFragmentManager, "SmsNotValidDialog")
    }

    /**
     * The chosen tier is stored before toggleRequest flips the selection on and re-estimates.
     */
    private fun openBulkyTierDialog(request: ServiceRequest, position: Int) {
        val bundle = Bundle().apply {
            putString("request_id", request.id)
            putStringArrayList("city_id", App.instance.cityIds as ArrayList<String>?)
            putString("user_id", App.instance.userId)
        }
        Analytics.logEvent("PlaceOrder", "request_bulky_package", null, bundle)
        BulkyTierDialog.showDialog(
            supportFragmentManager,
            request,
            request.selectedTier,
            selectedService?.currencySymbol
        ) { tier ->
            request.selectedTier = tier
            toggleRequest(position)
        }
    }

    /**
     * Opens an amount dialog that pre-fills only a positive current value. Its InputObject is
     * built with 2 as the last argument, and onItemAdded routes type 2 to the selected request.
     */
    private fun openAmountInputDialog(request: ServiceRequest) {
        InputDialogFragment.newInstance(
            request.nameBaseOnLocale ?: "",
            getString(R.string.enter_amount_value_hint),
            false,
            getString(R.string.title_enter_amount),
            2,
            InputObject(request.value.takeIf { it > 0.0 }?.toString(), null, 2)
        ).show(supportFragmentManager, "Input Dialog Fragment")
    }

    /**
     * Routes dialog results by their runtime type. Int is a picked quantity and Double an amount,
     * both applied to the request at selectedRequestIndex and selecting it. Date is a schedule
     * time, InputObject a remark or amount, Boolean a confirmation to book, and String one of two
     * promo commands.
     */
    override fun onItemAdded(item: Any?) {
        when (item) {
            is Int -> {
                val visibleRequests = selectedService!!.getVisibleRequests(
                    newOrderInfo?.currentFee?.distance
                        ?: 0.0,
                    newOrderInfo?.routeStops?.size ?: 0,
                    newOrderInfo?.totalCOD ?: 0.0,
                    newOrderInfo?.isAllowPOD ?: false
                )!!
                val selectedRequest = visibleRequests[selectedRequestIndex]
                selectedRequest.quantity = item.toDouble()
                selectedRequest.isSelected = true
                findViewById<RecyclerView>(R.id.requestList).adapter?.notifyDataSetChanged()
                pendingRequestChanged(selectedRequest)
            }
            is Double -> {
                val visibleRequests = selectedService!!.getVisibleRequests(
                    newOrderInfo?.currentFee?.distance
                        ?: 0.0,
                    newOrderInfo?.routeStops?.size ?: 0,
                    newOrderInfo?.totalCOD ?: 0.0,
                    newOrderInfo?.isAllowPOD ?: false
                )!!
                val selectedRequest = visibleRequests[selectedRequestIndex]
                selectedRequest.value = item
                selectedRequest.isSelected = true
                pendingRequestChanged(selectedRequest)
                findViewById<RecyclerView>(R.id.requestList).adapter?.notifyDataSetChanged()
            }
            is Date -> {
                // Future times are stored in seconds and past ones as 0. Example: a Date of
                // 1,800,000 ms, if later than now, is stored as 1,800.
                val time = item.time
                if (time > System.currentTimeMillis()) {
                    newOrderInfo?.time = time.div(1000)
                } else {
                    newOrderInfo?.time = 0L
                }
                updateTimeText(newOrderInfo!!)
                viewModel.estimateFee(newOrderInfo!!)
            }
            is InputObject -> {
                if (item.type != 2) {
                    newOrderInfo?.remarks = item
                    viewModel.estimateFee(newOrderInfo!!)
                } else {
                    val visibleRequests = selectedService!!.getVisibleRequests(
                        newOrderInfo?.currentFee?.distance
                            ?: 0.0,
                        newOrderInfo?.routeStops?.size ?: 0,
                        newOrderInfo?.totalCOD ?: 0.0,
                        newOrderInfo?.isAllowPOD ?: false
                    )!!
                    val selectedRequest = visibleRequests[selectedRequestIndex]
                    // A null input counts as 0.0.
                    val value = item.input?.toDouble() ?: 0.0
                    selectedRequest.value = value
                    selectedRequest.isSelected = true
                    pendingRequestChanged(selectedRequest)
                    findViewById<RecyclerView>(R.id.requestList).adapter?.notifyDataSetChanged()
                }
            }
            is Boolean -> {
                placeOrder()
            }
            is String -> {
                // Booking without the promo clears the code and starts a new estimate, then books
                // at once. placeOrder reads currentFee as it is at that moment.
                if ("BOOK_WITHOUT_PROMO" == item) {
                    newOrderInfo?.promoCode = null
                    viewModel.estimateFee(newOrderInfo!!)
                    placeOrder()
                } else if ("CHECK_PROMO" == item) {
                    VouchersActivity.startForResult(
                        this, viewModel.newOrderInfoData.value!!, newOrderInfo?.promoCode, REQUEST_CODE_SELECT_PROMO)
                }
            }
        }
    }

    /**
     * Books only when there is an order with a fee, and sends the fee's totalPay with it. Loading
     * is shown for the request and hidden in onFinish.
     */
    open fun placeOrder() {
        if (newOrderInfo == null || newOrderInfo!!.currentFee == null) {
            return
        }
        showLoading()
        viewModel.bookingLoading.m(true)
        apiController.createOrder(
            newOrderInfo!!,
            newOrderInfo!!.currentFee!!.totalPay,
            object : ApiCallback<String>() {
                // Maps booking errors to user feedback. The branches hand back different Boolean
                // values to ApiCallback: concurrent orders, the COD refusals, not-enough-credit
                // and time-too-close return true, while invalid promo, fee changes and other
                // errors return false.
                override fun onError(error: Throwable): Boolean {
                    viewModel.bookingLoading.m(false)
                    Analytics.logEvent("PlaceOrder", "order_created_fail", null, null)
                    when {
                        error is ApiErrorException -> {
                            val errorCode = error.errorMessage
                            when {
                                // Only this message is compared without regard to case; the others
                                // must match exactly.
                                errorCode?.lowercase(Locale.getDefault()) == "concurrent order not allow" -> {
                                    DialogHelper.showMessageDialog(
                                        this@CreateOrderActivity,
                                        getString(R.string.title_information),
                                        getString(R.string.msg_concurrent_order_not_allow),
                                        0,
                                        R.string.txt_ok,
                                        null
                                    )
                                    return true
                                }
                                "Promo not valid" == errorCode -> {
                                    showInvalidCouponDialog()
                                    return false
                                }
                                "COD is not allowed for individual customer" == errorCode -> {
                                    startActivity(
                                        Intent(
                                            this@CreateOrderActivity,
                                            AskingVerifyCODActivity::class.java
                                        )
                                    )
                                }
                                "Not enough credit" == errorCode -> {
                                    BalanceNotEnoughDialog.newInstance(
                                        newOrderInfo?.paymentMethod
                                    ).show(supportFragmentManager, "BalanceNotEnoughtDialog")
                                }
                                else -> {
                                    // Unknown API errors re-estimate, so the screen shows fresh
                                    // fee data alongside the error.
                                    viewModel.estimateFee(
                                        newOrderInfo!!
                                    )
                                    ErrorHandler.handleError(
                                        this@CreateOrderActivity,
                                        error,
                                        R.string.something_went_wrong
                                    )
                                    return false
                                }
                            }
                        }
                        error is TimeTooCloseException -> {
                            ErrorHandler.handleError(
                                this@CreateOrderActivity,
                                error,
                                R.string.title_time_is_too_close_to_current_time
                            )
                        }
                        // A changed fee triggers a new estimate so the user sees the new price
                        // before trying again.
                        error is FeeChangedException -> {
                            viewModel.estimateFee(
                                newOrderInfo!!
                            )
                            ErrorHandler.handleError(
                                this@CreateOrderActivity,
                                error,
                                R.string.something_went_wrong
                            )
                            return false
                        }
                        error is ForbiddenException && "COD is not allowed for individual customer" == error.errorMessage -> {
                            startActivity(
                                Intent(
                                    this@CreateOrderActivity,
                                    AskingVerifyCODActivity::class.java
                                )
                            )
                        }
                        else -> {
                            ErrorHandler.handleError(
                                this@CreateOrderActivity,
                                error,
                                R.string.something_went_wrong
                            )
                            return false
                        }
                    }
                    return true
                }

                override fun onFinish() {
                    hideLoading()
                }

                // On success it logs the fare alert action when the order carries a fare alert
                // code, saves the service as the last one used, returns the new order id, clears
                // the pending order info, saves the order id and finishes.
                override fun onSuccess(result: String) {
                    Analytics.logEvent("PlaceOrder", "order_created", null, null)
                    Analytics.logAppsFlyerEvent("af_purchase", null)
                    if (!newOrderInfo?.fareAlertCode.isNullOrEmpty()) {
                        viewModel.logFareAlertAction(
                            newOrderInfo?.fareAlertCode ?: "", "created"
                        ).observe(
                            this@CreateOrderActivity
                        ) {
                            if (it.status != Status.LOADING) {
                                Logger.log("LogFareAlertAction", it.status.name)
                            }
                        }
                    }
                    App.instance.saveLastServiceId(newOrderInfo?.currentService?.id ?: "")
                    val intent = Intent()
                    intent.putExtra("order_id", result)
                    // Five listed e-wallet methods add EXTRA_IS_PAYING so the caller can continue
                    // to payment; other methods return only the order id.
                    if (PaymentMethod.MOMO == newOrderInfo?.paymentMethod) {
                        intent.putExtra("EXTRA_IS_PAYING", true)
                    } else if (PaymentMethod.ZALOPAY == newOrderInfo?.paymentMethod) {
                        intent.putExtra("EXTRA_IS_PAYING", true)
                    } else if (PaymentMethod.SMARTPAY == newOrderInfo?.paymentMethod) {
                        intent.putExtra("EXTRA_IS_PAYING", true)
                    } else if (PaymentMethod.VIETTELPAY == newOrderInfo?.paymentMethod) {
                        intent.putExtra("EXTRA_IS_PAYING", true)
                    } else if (PaymentMethod.SHOPEEPAY == newOrderInfo?.paymentMethod) {
                        intent.putExtra("EXTRA_IS_PAYING", true)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    App.instance.setPendingOrderInfo(null)
                    App.instance.saveLastOrderId(result)
                    finish()
                }
            })
    }

    /**
     * Applies now when the view model already holds order info. Otherwise the code is kept for
     * bindOrderDetails to apply later.
     */
    open fun applyPromoCode(promo: String) {
        if (viewModel.newOrderInfoData?.value != null) {
            viewModel.applyPromoCode(promo)
        } else {
            pendingPromoCode = promo
        }
    }

    /**
     * A service with an empty service-hour list cannot be scheduled and shows a warning, while
     * null hours still reach the picker. The first tap shows the schedule info dialog, and any
     * action on it opens the picker. It is marked shown right away, so it appears only once even
     * if dismissed.
     */
    open fun onScheduleClick() {
        if (newOrderInfo?.currentService?.serviceHour?.isEmpty() == true) {
            SnackbarUtils.showWarning(
                this,
                getString(R.string.set_schedule_not_allowed),
                findViewById<LinearLayout>(R.id.layoutBottom).height - DisplayUtils.dpToPx(this, 8f)
                    .toInt()
            )
            return
        }
        if (App.instance.isScheduleInfoShown) {
            showTimePicker()
        } else {
            val infoDialog = ScheduleBookingInfoDialog.newInstance()
            infoDialog.setOnActionListener(object : OnDialogActionListener {
                override fun onAction(action: Int, data: Any?) {
                    showTimePicker()
                }
            })
            infoDialog.show(supportFragmentManager, "ScheduleBookingInfoDialog")
            App.instance.markScheduleInfoShown()
        }
        val bundle = Bundle().apply {
            putString("service_id", newOrderInfo?.currentService?.id)
            putString("user_id", App.instance.userId)
            putStringArrayList("city_id", App.instance.cityIds as ArrayList<String>?)
        }
        Analytics.logEvent("PlaceOrder", "schedule", null, bundle)
    }

    /**
     * With service hours, the picker returns a date and time frame through its lambda. A future
     * date stores seconds and the frame, and anything else stores 0 with no frame. Without service
     * hours, the plain picker sends its Date to onItemAdded. Both paths need newOrderInfo and its
     * time to be non-null.
     */
    private fun showTimePicker() {
        val serviceHour = newOrderInfo?.currentService?.serviceHour
        if (serviceHour != null) {
            ScheduleTimePickerDialog.newInstanceWithServiceHour(
                serviceHour,
                newOrderInfo?.time!! * 1000,
                newOrderInfo?.timeFrame
            ) { date: Date?, timeFrame: TimeFrame? ->
                val time = date?.time ?: 0L
                if (time > System.currentTimeMillis()) {
                    newOrderInfo?.time = time / 1000
                    newOrderInfo?.timeFrame = timeFrame
                } else {
                    newOrderInfo?.time = 0L
                    newOrderInfo?.timeFrame = null
                }
                viewModel.estimateFee(newOrderInfo!!)
                val bundle = Bundle().apply {
                    putStringArrayList("city_id", App.instance.cityIds as ArrayList<String>?)
                    putString("user_id", App.instance.userId)
                    putString("service_id", newOrderInfo?.currentService?.id)
                }
                // A chosen time frame adds its start and end to the event and logs a confirm; no
                // frame logs a book-now event.
                val event = timeFrame?.let {
                    bundle.putInt("start_time", it.startTime ?: 0)
                    bundle.putInt("end_time", it.endTime ?: 0)
                    "schedule_confirm_btn"
                } ?: "schedule_book_now_btn"
                Analytics.logEvent("PlaceOrder", event, null, bundle)
            }.show(supportFragmentManager, "Time_Picker")
            return
        }
        ScheduleTimePickerDialog.newInstance(newOrderInfo?.time!! * 1000)
            .show(supportFragmentManager, "Time_Picker")
    }

    /**
     * Saves the method as the last used one and passes it to the view model. It asks to link the
     * two wallet methods checked below when they are not linked yet.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        App.instance.saveLastPaymentMethod(paymentMethod)
        viewModel.updatePaymentMethod(paymentMethod)
        if (!viewModel.isZaloPayLinked && paymentMethod == PaymentMethod.ZALOPAY) {
            // Ask the user to link the ZaloPay account
            showLinkPaymentDialog(paymentMethod)
        } else if (!viewModel.isShopeePayLinked && paymentMethod == PaymentMethod.SHOPEEPAY) {
            showLinkPaymentDialog(paymentMethod)
        }

        // Show Cash by Recipient info dialog (only for first-time selection)
        if (paymentMethod == PaymentMethod.CASH_BY_RECIPIENT) {
            // The flag is cleared before the dialog shows, so the info dialog appears once per
            // install even if it is dismissed.
            if (Preferences.getBoolean("first_select_cash_recipient", true)) {
                Preferences.putBoolean("first_select_cash_recipient", false)

                val dialog = InfoDialog.newInstance(
                    getString(R.string.cash_by_recipient_title),
                    getString(R.string.cash_by_recipient_message),
                    R.drawable.img_symbol,
                    "",
                    getString(R.string.got_it),
                    null,
                    null
                )
                dialog.showDialog(supportFragmentManager)
            }
        }

        Analytics.logEvent("PlaceOrder", "select_payment_method_btn", null,
            Bundle().apply {
                putString("user_id", App.instance.userId)
                putString("payment_method", paymentMethod.value)
                putStringArrayList("city_id", App.instance.cityIds as ArrayList<String>?)
            })
    }

    private fun showLinkPaymentDialog(paymentMethod: PaymentMethod) {
        val linkPaymentDialog = AskLinkPaymentDialog(paymentMethod)
        // Refreshes the user info once linking finishes.
        linkPaymentDialog.setOnLinkFinished { viewModel.refreshUserInfo() }
        linkPaymentDialog.show(supportFragmentManager, "AskLinkPaymentDialog")
    }

    /**
     * Action 2 reopens the payment method list, action 3 starts FragmentActivity with argument 2,
     * and other action codes are ignored.
     */
    override fun onAction(action: Int, data: Any?) {
        if (action == 2) {
            showPaymentMethodList()
        } else if (action == 3) {
            FragmentActivity.start(this, 2)
        }
    }

    /**
     * Asks the user to confirm removing insurance and shows its price for the current COD. Returns
     * quietly when the order, service or insurance request is missing.
     */
    private fun showInsuranceWarning() {
        val orderInfo = newOrderInfo ?: return
        val service = orderInfo.currentService ?: return
        val insuranceRequest = service.insuranceRequest ?: return

        val insuranceFee = insuranceRequest.getInsurancePrice(orderInfo.totalCOD.toInt())
        val content = formatPrice(this, service.currencySymbol, insuranceFee)

        val dialog = InsuranceWarningDialog(
            content,
            insuranceRequest.benefitUrl,
            insuranceRequest.nameBaseOnLocale
        ) { keepInsurance ->
            if (!keepInsurance) {
                setInsuranceSelected(false)
            } else {
                // Keeping insurance re-checks the box with the listener detached, so the re-check
                // does not select insurance again or re-estimate; the listener is attached again
                // afterwards.
                findViewById<AppCompatCheckBox>(R.id.cbxInsurance)?.setOnCheckedChangeListener(null)
                findViewById<AppCompatCheckBox>(R.id.cbxInsurance)?.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.cbxInsurance)?.setOnCheckedChangeListener(insuranceCheckedListener)
            }
        }
        dialog.show(supportFragmentManager, "InsuranceWarningDialog")
    }

    /**
     * Sets the insurance selection, logs it, and re-estimates the fee. An order without insurance
     * is still re-estimated.
     */
    private fun setInsuranceSelected(isSelected: Boolean) {
        val orderInfo = newOrderInfo ?: return
        orderInfo.currentService?.insuranceRequest?.let {
            it.isSelected = isSelected
            trackRequestSelection(it)
        }
        viewModel.estimateFee(orderInfo)
    }

    /**
     * Marks the tooltip as shown, then shows a full-screen popup that any tap dismisses. Its
     * anchor is placed 113dp left of and 97dp above the info icon's screen position, and the popup
     * is then resized to the full screen size.
     */
    private fun showInsurancePopup() {
        App.instance.cacheManager?.isInsuranceTooltipShown = true

        val popupView = LayoutInflater.from(this).inflate(R.layout.layout_fee_detail_popup, null, false)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupView.setOnClickListener { popupWindow.dismiss() }
        val imageView = popupView.findViewById<View>(R.id.popupAnchor)
        val imageLocation = IntArray(2)
        findViewById<AppCompatImageView>(R.id.imvInsuranceInfo).getLocationOnScreen(imageLocation)
        imageView.x = (imageLocation[0] - DisplayUtils.dpToPx(this, 113f))
        imageView.y = (imageLocation[1] - DisplayUtils.dpToPx(this, 97f))
        popupWindow.showAtLocation(findViewById<AppCompatImageView>(R.id.imvInsuranceInfo), Gravity.NO_GRAVITY, 0, 0)
        popupWindow.update(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight())
    }

    /**
     * Logs add or remove by the selection state after the change. Every removal, of any request
     * type, also logs the bulky-remove click.
     */
    private fun trackRequestSelection(request: ServiceRequest) {
        val parameters = Bundle().apply {
            putString("code", request.id)
            putString("type", request.type)
        }
        Analytics.logEvent("PlaceOrder", if (request.isSelected) "request_add" else "request_remove", null, parameters)
        if (!request.isSelected) {
            Analytics.logClick("PlaceOrder", "request_bulky_remove_btn")
        }
    }
}
