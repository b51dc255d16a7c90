/*
 * Runs the delivery order screen where the user reviews a route, package details, add-on requests,
 * payment, promo and pickup time, then places the order. The order itself is not held here: every
 * read goes to the activity-scoped DeliveryViewModel. User actions change that order or the view
 * model, and most then call requestEstimateFee. Collectors and observers started in bindEvent push
 * the new estimate, loading state and errors back into the data-bound views and the Compose
 * banners. Child dialogs answer through onItemAdded, trackEventValue and onActionReceive, and
 * other screens answer through four activity-result launchers. binding exists only after
 * onCreateView, so any helper that touches it must run after that point.
 */
package com.garrefen.userprebooking.delivery

import aha.textfield.AppTheme
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.format.DateUtils
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import app.analytics.AnalyticsManager
import app.api.model.ServiceRequest
import app.binding4.EstimateFeeHeaderBinding
import app.binding4.FragmentEstimateFeeBinding
import app.binding4.ItemEstimateFeeRouteStopBinding
import app.booking.viewmodel.DeliveryViewModel
import app.bottomsheet.BottomSheetButton
import app.bottomsheet.InlineMessageButton
import app.bottomsheet.InlineMessageButtonDef
import app.bottomsheet.InlineMessageContent
import app.bottomsheet.MessageLevel
import app.bottomsheet.VerticalPosition
import app.client.util.AnalyticsSink
import app.client.util.AppPreferences
import app.client.util.FareCalculator
import app.client.util.RemoteConfigHelper
import app.d2d.ui.EstimateFeeFragmentBase
import app.d2d.ui.PackageSizeDefinitionsFragment
import app.d2d.ui.RouteStopAdapter
import app.d2d.ui.SameDayPickerDialog
import app.d2d.ui.ServiceListAdapter
import app.dialog2.ActionBottomSheetDialog
import app.dialog2.DraftOrderDialog
import app.dialog2.EstimateFeeDialog
import app.dialog2.LinkPaymentDialog
import app.dialog2.NewTruckDialog
import app.dialog2.NotEnoughBalanceDialog
import app.dialog2.OptionSelectionDialog
import app.dialog2.OrderNoteDialogFragment
import app.dialog2.PaymentMethodSheet
import app.dialog2.SRInfoDialog
import app.dialog2.SearchDialog
import app.dialog2.SelectInsuranceRequestDialog
import app.dialog2.SmsTrackingInfoSheet
import app.dialog2.TierSelectionDialog
import app.dialog2.TimePickerSheet
import app.exception.ApiException
import app.exception.CodeLengthException
import app.exception.ServerErrorWithCode
import app.extensions.getBottomInsetsDifference
import app.extensions.isNotNullOrEmpty
import app.gateway.DataGateway
import app.itemselect.ItemSelectionAdapter
import app.itemselect.PackageSizeAdapter
import app.prebooking.SortAddressFragment
import app.state.UiState
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import app.util.AppUtil
import app.util.DateFormatUtils
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.DecimalFormatter
import app.util.OrderHelper
import app.util.ToastHelper
import app.util.ViewUtils
import app.util.hide
import app.util.show
import app.util2.dpToPx
import app.util2.hideKeyboard
import app.util2.pxToDp
import app.util2.showDialogFragment
import app.util2.toArrayList
import app.viewmodel.PaymentViewModel
import app.bottomsheet.showInfoBottomSheet
import com.garrefen.library.api.response.CreateOrderResponse
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.PackageSizeDefinition
import com.garrefen.library.model.CODServiceInfo
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.order.RequestTier
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.onboarding.CommonOnBoardingActivity
import com.garrefen.usercore.UserBaseApp

import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.analytics.AddressAttribute
import com.garrefen.usercore.model.analytics.BikeBookingAttributes
import com.garrefen.usercore.model.analytics.InsuranceAttribute
import com.garrefen.usercore.model.analytics.ItemInfoAttribute
import com.garrefen.usercore.model.analytics.ItemValueAttribute
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.usercore.model.analytics.SpecialRequestAttribute
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.userprebooking.create.RecipientInfoActivityV2
import com.garrefen.userprebooking.create.SmsRequestActivity
import com.garrefen.userprebooking.voucher.VouchersActivity
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import com.garrefen.userwidget.dialog.BottomActionDialog
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.UserDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.OptimizeRouteDialog2
import app.dialog2.PromoErrorDialog
import errors.DetailedMessageError
import errors.MessageError
import errors.TextMessageError
import app.exception.ConflictException
import app.exception.ServerException
import app.util2.startActivity
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.repository.Resource
import livedata.repository.Status
import onboarding.OnBoardingData

/**
 * Hilt injects orderRepository and analyticsTracker when the fragment attaches, before onCreate
 * runs. The three interfaces are how child dialogs reply: DialogListener replies arrive in
 * onItemAdded, AnalyticsSink string actions arrive in trackEventValue, and OnActionListener action
 * codes arrive in onActionReceive.
 */
@AndroidEntryPoint
class EstimateFeeFragment : EstimateFeeFragmentBase(), UserDialogUtils.DialogListener,
    AnalyticsSink, OnActionListener {

    /**
     * The companion functions let the collectors and callbacks outside the class reach the
     * fragment's private state and helpers through a fragment reference.
     */
    companion object {
        /**
         * Only calls enableDraftOrder. No new estimate is requested from here.
         */
        fun retryEstimate(fragment: EstimateFeeFragment) {
            fragment.enableDraftOrder()
        }

        fun getOrderDetailAttributes(fragment: EstimateFeeFragment): OrderDetailAttributes {
            return fragment.buildOrderDetailAttributes()
        }

        fun applyFeeBreakdownBinding(
            fragment: EstimateFeeFragment,
            binding: FragmentEstimateFeeBinding
        ) {
            fragment.bindFeeBreakdown(binding)
        }

        fun applyBinding(fragment: EstimateFeeFragment, binding: FragmentEstimateFeeBinding) {
            // Starts fillData with no delay in the fragment's lifecycleScope. The launched block
            // waits until the lifecycle reaches CREATED, and it runs after binding has been given
            // to it.
            fragment.fillDataLaunchCoroutine(fragment.lifecycleScope, null, binding)
        }

        fun applyFocusedBinding(fragment: EstimateFeeFragment, binding: FragmentEstimateFeeBinding) {
            fragment.bindRouteSection(binding)
        }

        fun getEstimateViewModel(fragment: EstimateFeeFragment): DeliveryViewModel =
            fragment.estimateViewModel

        /**
         * Reads the lateinit binding, so calling it before onCreateView throws
         * UninitializedPropertyAccessException.
         */
        fun getBinding(fragment: EstimateFeeFragment): FragmentEstimateFeeBinding = fragment.binding

        /**
         * Returns the live banner state itself, not a copy, so an update through it changes what
         * composeTwo draws.
         */
        fun getResultFlow(fragment: EstimateFeeFragment): MutableStateFlow<FormState> =
            fragment.formState

        fun onFormSubmitted(fragment: EstimateFeeFragment) {
            fragment.resetEstimateState()
        }

        /**
         * Reads the same flag that setRouteLocked writes. While it is true, showPaymentMethodList
         * does nothing.
         */
        fun isInitialEstimate(fragment: EstimateFeeFragment): Boolean = fragment.isFirstLoad

        fun refreshOrder(fragment: EstimateFeeFragment) {
            fragment.refreshOnServiceChange()
        }


        /**
         * Writes isFirstLoad directly, which is the flag that blocks the payment list.
         */
        fun setRouteLocked(fragment: EstimateFeeFragment, locked: Boolean) {
            fragment.isFirstLoad = locked
        }
    }

    @Inject
    lateinit var orderRepository: DataGateway

    @Inject
    lateinit var analyticsTracker: FavoriteDriverCache

    /**
     * Shared with the host activity, so other fragments of the same activity see and change the
     * same order and flows.
     */
    internal val estimateViewModel: DeliveryViewModel by activityViewModels()
    /**
     * Keeps payment lists by type; the code here asks for the types "order" and "pod". Each change
     * of type arrives through responseType in bindEvent.
     */
    private val routeViewModel: PaymentViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. Members that read it, such as mapHeight and weightInputViews,
     * throw if they are used before then.
     */
    internal lateinit var binding: FragmentEstimateFeeBinding

    /** The order being estimated; every read goes to the view model, so it is always current. */
    internal val newOrderInfo: NewOrderInfo get() = estimateViewModel.newOrderInfo

    private var initialized = false
    private var feeCalculated = false
    /**
     * Set in onCreate from the pending order and the estimate loading state. Later it changes only
     * through setRouteLocked. It gates showPaymentMethodList.
     */
    private var isFirstLoad = true
    /**
     * True from onCreate and while the fragment is resumed, and false after onPause.
     */
    private var isEditingWeight = false
    /**
     * The service id for which the service-info highlight last ran. refreshOnServiceChange
     * highlights again only when the current id differs from it.
     */
    private var pendingRequestId: String? = null
    private var pendingMessage: String? = null
    private var isRequesting = false
    private var isRestored = false
    private var lastClickTime = 0L
    private var isViewReady = false
    private var withError = false
    private var withWarning = false

    /** Set once the "promo unavailable" warning has been shown. */
    private var promoErrorShown = false

    /**
     * The "area not supported" sheet. It is created lazily in showNotSupportAreaDialog and reused,
     * and it is dismissed whenever getBikeServices emits while the fragment is added.
     */
    internal var adapter: ActionBottomSheetDialog? = null

    /**
     * Holds item descriptions. Its selection callback, set in bindEvent, either opens the search
     * dialog or rebuilds the summary tags.
     */
    private val tierAdapter: ItemSelectionAdapter by lazy {
        ItemSelectionAdapter()
    }
    /**
     * Lists package sizes. Its onSelected handler is set in bindEvent to a
     * PackageSizeSelectionHandler.
     */
    internal val serviceAdapter: PackageSizeAdapter by lazy {
        PackageSizeAdapter()
    }
    /**
     * Tapping a stop row goes to editRouteStop and then openRecipientInfo. Deleting a row asks the
     * view model to remove the stop at that index.
     */
    private val routeAdapter: RouteStopAdapter by lazy {
        RouteStopAdapter(
            RouteStopEditHandler(this),
            RouteStopDeleteHandler(this)
        )
    }
    /**
     * Every callback receives a row position and looks it up again in a fresh buildValidRequests()
     * list. That list puts d2dRequest first when it is set, so positions match only while the list
     * given to updateServiceRequests still reflects the order.
     */
    private val feeAdapter: ServiceListAdapter by lazy {
        ServiceListAdapter(
            onSelect = ::onServiceRequestClick,
            onRemove = { position -> buildValidRequests().getOrNull(position)?.let(::resetRequest) },
            onShowDetail = ::onServiceRequestDetailClick,
            onInfoClick = { position -> buildValidRequests().getOrNull(position)?.let(::showRequestDetail) },
            getTotalD2dRequest = { newOrderInfo.getD2dRequests().size },
            hideServiceIconFlag = true
        )
    }

    /** The warning banner under the route: hidden until an error or warning fills it. */
    private val formState = MutableStateFlow(FormState("", visible = false))

    /**
     * The three launchers are registered as property initializers because
     * registerForActivityResult must be called before the fragment is created. addressLauncher
     * returns an edited or added route stop to onAddressResult.
     */
    private val addressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddressResult(result)
        }
    /**
     * Launched by openVouchers, and its result is read as a selected promo code.
     */
    private val insuranceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPromoCodeResult(result)
        }
    /**
     * Launched after the payment-on-delivery onboarding slides. On RESULT_OK the deferred request
     * is replayed.
     */
    private val onboardingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSmsRequestResult(result)
        }
    /**
     * Launched by openSmsRequest. handleRecipientResult runs first: it writes the sender name and
     * phone, replays pendingRequest through handleRequestClick, then clears it. onSmsRequestResult
     * then clears the SMS requirement flag and returns once it finds pendingRequest null.
     */
    private val contactLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleRecipientResult(result)
            onSmsRequestResult(result)
        }

    /**
     * Set on ACTION_DOWN in dispatchTouch and used to measure how long a touch lasted.
     */
    private var lastTouchDownTime: Long = 0L

    // True while the same-day schedule popup is showing
    private var feeLoaded: Boolean = false

    /**
     * Used as the vertical offset for toasts. For example, a root height of 1920 px at density 3
     * gives 1920 − 24 = 1896. It reads binding, so it is valid only after onCreateView.
     */
    private val mapHeight: Int
        get() = binding.rootLayout.height - DisplayUtils.dpToPx(context, 8f).toInt()

    /**
     * A tap inside either of these views leaves the keyboard open in dispatchTouch. The array is
     * built again on each read from the current binding.
     */
    private val weightInputViews: Array<View>
        get() = arrayOf(
            binding.feeHeader.noteInput,
            binding.composeOne
        )

    // ---- from slice 2 ----


    private fun sameDayScheduleLaunchCoroutine(lifecycleScope: LifecycleCoroutineScope, delayTime: Long?) {
        // launchWhenCreated suspends the block until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            sameDayScheduleCoroutine(this, delayTime)
        }
    }


    /**
     * Shows the same-day picker at most once at a time: feeLoaded turns true after show and goes
     * back to false when the dialog is dismissed. A null delayTime skips the wait.
     */
    private suspend fun sameDayScheduleCoroutine(coroutineScope: CoroutineScope, delayTime: Long?) {
        delayTime?.also { delay(delayTime) }
        // Only shows the same-day schedule popup when it is not already showing
        if (!isFeeCalculated()) {
            SameDayPickerDialog().apply {
                setOnDismiss {
                    setFeeLoaded(false)
                }
                show(this@EstimateFeeFragment.childFragmentManager, "SameDaySchedulePopup")
            }
            // Set right after show is called. Because show only queues a transaction, a second
            // call before that transaction commits still sees the flag as true.
            setFeeLoaded(true)
        }
        // Cancels only the coroutine that called this method, not lifecycleScope.
        coroutineScope.cancel()
    }


    private fun fillDataLaunchCoroutine(lifecycleScope: LifecycleCoroutineScope, delayTime: Long?, binding: FragmentEstimateFeeBinding) {
        lifecycleScope.launchWhenCreated {
            fillDataCoroutine(this, delayTime, binding)
        }
    }


    /**
     * Redraws the whole screen from the current order. setTitle(null) comes before
     * updateStopValidation so that a stop-count or fee message written there is not wiped.
     * Insurance and promo are bound in their own launched coroutines.
     */
    private suspend fun fillDataCoroutine(coroutineScope: CoroutineScope, delayTime: Long?, binding: FragmentEstimateFeeBinding) {
        delayTime?.also { delay(delayTime) }
        hideLoading()
        binding.setTitle(null)
        binding.setLoading(false)
        // Keeps the provider already on the header when the order has no current service, so the
        // header does not go blank.
        binding.feeHeader.setServiceProvider(newOrderInfo.currentService ?: binding.feeHeader.getServiceProvider())
        binding.setPayment(newOrderInfo.payment)
        binding.feeHeader.setNote(newOrderInfo.remarks?.input)
        binding.feeHeader.setPosition(newOrderInfo.routeStops.size)
        binding.feeHeader.setTitle(newOrderInfo.pathItemDescriptionText)
        bindRouteSection(binding)
        // Decides whether the fee and payment sections are shown and what the title says. See
        // updateStopValidation.
        binding.updateStopValidation()
        bindInsuranceAsync()
        bindFeeBreakdown(binding)
        // Runs last so that its highlight and item-value toast react to the state that was just
        // bound.
        refreshOnServiceChange()
        binding.bindPromoAsync()


        coroutineScope.cancel()
    }


    private fun setFeeLoaded(value: Boolean) { feeLoaded = value }


    private fun isFeeCalculated() : Boolean {
        return feeLoaded
    }


    /**
     * Binds the discard-order popup when its view is created. Any binding type other than
     * PopupTwoButtonHorizontalBinding is ignored. The negative button only logs and dismisses the
     * popup.
     */
    protected class DiscardOrderDialogBinder(private val popupDialog: PopupDialog, private val estimateFeeFragment: EstimateFeeFragment): (ViewDataBinding?) -> Unit {
        override fun invoke(viewBinder: ViewDataBinding?) {
            (viewBinder as? PopupTwoButtonHorizontalBinding)?.also { binding ->
                binding.bodySpan = HtmlCompat.fromHtml(popupDialog.getString(R.string.order_cleared_warning), HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.negativeLabel = popupDialog.getString(R.string.keep_order)
                binding.positiveLabel = popupDialog.getString(R.string.delete_order)
                ViewUtils.styleTitle(binding.tvTitle)
                binding.btnNegative.setOnClickListener {
                    AnalyticsManager.trackSessionEvent(
                        "discard_order_confirmation_keep_order_click",
                        getOrderDetailAttributes(estimateFeeFragment).copy("discard_order_confirmation")
                    )
                    popupDialog.dismiss()
                }
                binding.btnPositive.setOnClickListener {
                    AnalyticsManager.trackSessionEvent(
                        "discard_order_confirmation_discard_order_click",
                        getOrderDetailAttributes(estimateFeeFragment).copy("discard_order_confirmation")
                    )
                    // Clears the order and marks it cleared before the back press is dispatched,
                    // so any canFinish call made while handling that press returns true.
                    estimateFeeFragment.estimateViewModel.clearOrder()
                    estimateFeeFragment.estimateViewModel.setOrderCleared(true)
                    popupDialog.activity?.onBackPressed()
                    // dismissAllowingStateLoss is used because the back press may already have
                    // started finishing the activity and saving its state.
                    popupDialog.dismissAllowingStateLoss()
                }
            }
        }

    }


    /**
     * Applies a tier picked in TierSelectionDialog. selected is cleared first, then
     * handleRequestClick, which for TIER sets selected to !isActive and pushes the request to the
     * view model.
     */
    protected class TierSelectedHandler(private val autoSelectedRequest: ServiceRequest, private val estimateFeeFragment: EstimateFeeFragment): (RequestTier) -> Unit {
        override fun invoke(tier: RequestTier) {
            autoSelectedRequest.setSelectedOption(tier)
            autoSelectedRequest.selected = false
            estimateFeeFragment.handleRequestClick(autoSelectedRequest)
        }
    }


    // ---- from slice 3 ----


    private fun bindRouteSection(binding: FragmentEstimateFeeBinding) {
        // A null context means the fragment is detached. Binding is skipped so that no resource or
        // view work runs.
        if (context == null) return

        // Initialize route adapter if needed
        if (binding.feeHeader.tagList.adapter == null) {
            // The adapter is set only once. Later calls just submit new stops to it.
            binding.feeHeader.tagList.adapter = routeAdapter
        }

        val lPickUp = binding.feeHeader.layoutRouteStop

        // The pickup row sits outside the adapter and is bound separately on every pass.
        initPickUpPoint(lPickUp)

        // Display route info
        val state = newOrderInfo
        routeAdapter.submitRouteStops(state.routeStops, state.currentService)
        // The header binding's loading variable receives whether another stop may be added.
        binding.feeHeader.setLoading(state.canAddStopPoint())

        // Show distance if available
        val distance = state.currentFee?.distance

        // A null or zero distance clears the title. Otherwise it shows DecimalFormatter's output
        // followed by "km".
        if (distance != null && distance > 0) {
            val formattedDistance = DecimalFormatter.format(distance) + "km"
            binding.feeHeader.titleText.text = formattedDistance
        } else {
            binding.feeHeader.titleText.text = ""
        }

        // With three or more stops, the optimize button stays visible until the hash of the stop
        // list's toString equals getLastRouteHash(). With one or two stops it is always hidden.
        val shouldShowOptimize =
            state.routeStops.size > 2 &&
                    state.routeStops.toString().hashCode() != estimateViewModel.getLastRouteHash()

        binding.feeHeader.valueBase.visibility =
            if (shouldShowOptimize) View.VISIBLE else View.GONE

        // hasOnClickListeners keeps the listener from being set again on every rebind.
        if (!binding.feeHeader.valueBase.hasOnClickListeners()) {
            binding.feeHeader.valueBase.setOnClickListener(::onOptimizeRouteClicked)
        }
    }


    /**
     * Accepts the optimized route held by the view model, confirms it with a toast above the
     * bottom area, and logs the click.
     */
    private fun onOptimizeRouteClicked(view: View) {
        estimateViewModel.finishOptimizing()
        ToastHelper.showToast(context, R.string.optimize_done, mapHeight)
        trackOptimizeRouteClick()
    }


    /**
     * Does nothing while there is no fee. The list then keeps whatever rows it showed last.
     */
    private fun bindFeeBreakdown(binding: FragmentEstimateFeeBinding) {
        if (context == null) return

        val state = newOrderInfo

        if (state.currentFee == null) return

        if (binding.feeDetail.list.adapter == null) {
            binding.feeDetail.list.adapter = feeAdapter
        }

        // Update service request list

        feeAdapter.updateServiceRequests(
            buildValidRequests(),
            state.currentFee?.serviceFee,
            state.currentFee?.currency
        )

        // Show the number of listed requests

        binding.feeDetail.setMaxCount(feeAdapter.itemCount)
    }


    /**
     * Sets up the package block: banner-driven visibility of composeOne, the size and item lists,
     * and the weight field prefilled from the order.
     */
    private fun bindPackageForm(binding: FragmentEstimateFeeBinding) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle collects only while the fragment is STARTED and starts again
                // on each return to STARTED. onPackageInsetsChanged also sets composeOne's
                // visibility, so whichever runs last decides it.
                formState.collect { state ->
                    binding.composeOne.visibility =
                        if (state.visible) View.VISIBLE else View.GONE
                }
            }
        }

        val feeHeader = this.binding.feeHeader

        // Set up sizing RecyclerView
        feeHeader.serviceList.adapter = serviceAdapter

        // Set up items RecyclerView
        feeHeader.photoList.adapter = tierAdapter

        feeHeader.updateHighlightBackground()

        // Initialize package weight display
        val packageWeight = newOrderInfo.packageWeight

        // With no stored weight, the field stays empty and the formatted weight label is not
        // touched.
        if (packageWeight == null) return

        feeHeader.let { header ->

            val weightValue = packageWeight.toDouble()

            // Update weight input field
            val formattedWeight = NumberFormatter.formatDecimals(
                if (weightValue > 0) weightValue else null
            )

            header.noteInput.setText(formattedWeight)

            // Update formatted weight display
            header.discountText.text = formatWeight(weightValue)
            // The label is enabled once a weight has been shown, which gives it its filled style.
            header.discountText.isEnabled = true
        }
    }


    // ===== Dialog Shown =====

    private fun showBulkPackageDialog(request: ServiceRequest) {
        // Logs the bulky-package request with service, city and user before the tier dialog opens.
        AnalyticsManager.logEventWithGroup(
            "PlaceOrder", "request_bulky_package",
            bundleOf(
                "request_id" to request.category,
                "service_id" to newOrderInfo.currentService?.id,
                "city_id" to UserBaseApp.instance.cityIds,
                "user_id" to UserBaseApp.instance.currentUserId()
            )
        )

        // The tier returned by resolveTier is preselected in the dialog.
        val tier = request.resolveTier()
        val currencyCode = newOrderInfo.currentService?.currencySymbol

        // The chosen tier goes through TierSelectedHandler, which stores it and toggles the
        // request.
        TierSelectionDialog.show(
            childFragmentManager, request, tier,
            currencyCode
        ) { selectedTier -> TierSelectedHandler(request, this)(selectedTier) }
    }


    /**
     * The checks run in order. groupId "2H" gives the 45-minute text and "4H" gives 90. Only after
     * those does an id starting with "ECO" give 30. So an ECO service whose group is "2H" still
     * shows 45, and any other service shows "now".
     */
    private fun getPickupTimeLabel(): String {
        val currentService = newOrderInfo.currentService
        return when {
            currentService?.groupId == "2H" -> getString(R.string.within_x_minutes, "45")
            currentService?.groupId == "4H" -> getString(R.string.within_x_minutes, "90")
            currentService?.id?.startsWith("ECO") == true -> getString(
                R.string.within_x_minutes,
                "30"
            )

            else -> getString(R.string.now)
        }
    }


    /**
     * Asks for a money amount for a commission request. An existing value above 0 is prefilled,
     * for example 150000.0 is prefilled as "150000.0". The answer comes back through onItemAdded
     * as an InputObject of type 2.
     */
    private fun showAmountInputDialog(request: ServiceRequest) {
        val title = request.displayName ?: ""
        val tips = getString(R.string.enter_amount_value_hint)
        OrderNoteDialogFragment.create(
            title, tips, false, getString(R.string.enter_amount_value),
            2,
            InputObject(
                if (request.value > 0.0) request.value.toString() else null,
                null,
                2
            )
        ).show(childFragmentManager, "Input Dialog Fragment")
    }




    private fun showSmsNotValidDialog() {
        SmsTrackingInfoSheet.newInstance().show(childFragmentManager, "SmsNotValidDialog")
    }


    /**
     * Opens the option picker with the request's current option preselected. The picked option is
     * stored and the request is toggled through handleRequestClick.
     */
    private fun showDeliveryProofDialog(addonService: ServiceRequest) =
        OptionSelectionDialog.show(
            childFragmentManager, addonService,
            addonService.resolveSelectedOption()
        ) { selectedOption ->
            addonService.setSelectedOption(selectedOption)
            handleRequestClick(addonService)
        }


    /**
     * Builds one slide per title. Subtitles and images are read at the same index, so the subtitle
     * array must be at least as long as the title array or the lookup throws. An image entry that
     * is not a resource gives resource id 0.
     */
    private fun showOnboardingPages() {
        val titles = resources.getStringArray(R.array.onbroading_pod_title)
        val subtitles = resources.getStringArray(R.array.onbroading_pod_subtitle)
        val imageIds = resources.obtainTypedArray(R.array.onbroading_pod_image)
        val slides = ArrayList<OnBoardingData>()

        // Iterate through resources and create OnBoardingData slides

        titles.forEachIndexed { index, title ->
            val resId = imageIds.getResourceId(index, 0)
            slides += OnBoardingData(
                layoutResId = resId,
                title = title,
                subtitle = subtitles[index]
            )
        }

        // Clean up TypedArray

        imageIds.recycle()
        // The result of this screen is handled by onSmsRequestResult.
        onboardingLauncher.launch(
            CommonOnBoardingActivity.newIntent(
                context,
                getString(R.string.next_step),
                getString(R.string.add_request),
                slides
            )
        )
    }


    private fun observeSameDaySchedules() {
        // viewLifecycleOwner throws when there is no view, so the method stops early instead.
        if (view == null) return
        val liveData = estimateViewModel.getSameDayScheduleFlow()

        liveData.observe(this.viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    ToastHelper.error(context, R.string.set_schedule_not_allowed, mapHeight)
                }

                Status.SUCCESS -> {
                    // Save to ViewModel
                    estimateViewModel.applySameDaySchedule(resource.data ?: emptyList())

                    // Update UI
                    lifecycleScope.launch {
                        // Shows the same-day picker right away. sameDayScheduleCoroutine skips it
                        // when one is already showing.
                        sameDayScheduleCoroutine(this, null)
                    }
                }

                else -> { /* no-op */
                }
            }
        }
    }


    /**
     * Only stops after the first, the drop-offs, are priced. For stops [pickup, A worth 100000, B
     * with no value], the fee is the sum of FareCalculator.getFee for each drop-off's value,
     * priceData is [100000.0, 0.0] and stopIndex is 2.
     */
    private fun showInsuranceDialog(addonService: ServiceRequest) {
        val state = newOrderInfo

        val insuranceFee = state.routeStops.drop(1).sumOf {
            FareCalculator.getFee(it.itemValue, false)
        }

        val priceData = state.routeStops.drop(1).map {
            it.itemValue ?: 0.0
        }

        val stopIndex = state.routeStops.size - 1
        // The service's own description link is used when present, with a fixed page as the
        // fallback.
        val deeplink = state.currentService?.insuranceRequest?.descriptionUrl ?: "https://www.courier.example/tinh-nang-dam-bao-hang-hoa-100"

        SelectInsuranceRequestDialog.show(
            addonService.isActive, false, priceData, insuranceFee, stopIndex, deeplink
        ) {
            // The dialog's result, whether insurance is selected, is applied through
            // handleSelectInsurance, which also asks for a new estimate.
            handleSelectInsurance(it)
        }.show(childFragmentManager, "SelectInsuranceRequestDialog")
    }


    /**
     * Clears the estimate and shows the "not supported" title even when the sheet itself cannot be
     * shown.
     */
    private fun showNotSupportAreaDialog() {
        binding.setEstimate(null)
        binding.title = getString(R.string.not_support_area_msg)
        binding.setShowDiscount(true)

        if (adapter == null) {
            adapter = ActionBottomSheetDialog.getOrCreateInstance()
        }

        // A null or finishing activity, or saved fragment state, skips the sheet because show
        // would throw after state is saved.
        if (activity?.isFinishing != false || childFragmentManager.isStateSaved) {
            return
        }

        if (adapter?.isShowing != true) {
            try {
                // Any exception from show is dropped, so the screen keeps the title set above even
                // if the sheet never appears.
                adapter?.show(childFragmentManager, "NotSupportAreaDialog")
            } catch (ignored: Exception) {
            }
        }
    }


    // ---- from slice 4 ----



    private fun buildValidRequests(): List<ServiceRequest> {
        // Builds the rows of the request list. The service filters its requests by the current
        // stops, distance (0.0 with no fee), total COD and whether payment on delivery is allowed.
        // d2dRequest, when set, is put in front at index 0. With no current service, the list
        // holds at most d2dRequest.
        return buildList {
            val requests = newOrderInfo.currentService?.getValidRequest(
                newOrderInfo.routeStops,
                newOrderInfo.currentFee?.distance ?: 0.0,
                newOrderInfo.totalCOD,
                newOrderInfo.isAllowPOD(),
            ).orEmpty()

            addAll(requests)
            newOrderInfo.d2dRequest?.let { add(0, it) }
        }
    }


    private fun showTimePicker() {
        // The order keeps time in seconds and the pickers work in milliseconds, so the value is
        // multiplied by 1000 here.
        val originalTime = newOrderInfo.time * 1000
        newOrderInfo.currentService?.serviceHour?.let { serviceHour ->
            TimePickerSheet.createForService(
                newOrderInfo.currentService?.id,
                serviceHour,
                originalTime,
                newOrderInfo.timeFrame
            ) { cal, timeFrame ->
                val millis = cal?.time ?: 0L
                // Only a time in the future is kept. A past or null pick turns the order into
                // book-now, with time 0 and no time frame. For example, a pick of
                // 1,700,000,000,000 ms that is still ahead is stored as 1,700,000,000.
                if (millis > System.currentTimeMillis()) {
                    newOrderInfo.time = millis / 1000
                    newOrderInfo.timeFrame = timeFrame
                } else {
                    newOrderInfo.time = 0L
                    newOrderInfo.timeFrame = null
                }
                hideLoading()

                val serviceId = newOrderInfo.currentService?.id
                val timeParams = bundleOf(
                    "city_id" to UserBaseApp.getInstance().cityIds,
                    "user_id" to UserBaseApp.getInstance().currentUserId(),
                    "service_id" to serviceId
                ).apply {
                    timeFrame?.apply {
                        // A time frame with a null start or end is logged as 0.
                        putInt("start_time", startTime ?: 0)
                        putInt("end_time", endTime ?: 0)
                    }
                }

                // The event name tells a scheduled confirm, which has a time frame, apart from
                // book-now.
                val eventName =
                    if (timeFrame != null) "schedule_confirm_btn" else "schedule_book_now_btn"
                AnalyticsManager.logEvent("PlaceOrder", eventName, timeParams)

            }.show(childFragmentManager, "Time_Picker")

        } ?: TimePickerSheet.create(originalTime, this).show(childFragmentManager, "Time_Picker")
    }


    /**
     * Only RESULT_OK is handled. The sender name goes onto the pickup stop and the recipient phone
     * onto the first drop-off, and a stop that does not exist is skipped.
     */
    private fun handleRecipientResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val senderName = result.data?.getStringExtra("extra_sender_name")
        val phone = result.data?.getStringExtra("extra_recipient_phone")
        newOrderInfo.routeStops.firstOrNull()?.name = senderName
        newOrderInfo.routeStops.getOrNull(1)?.apply {
            mobile = phone
        }
        // Replays the request that was held back until the SMS details were entered, then clears
        // it so it is not replayed again.
        val special = estimateViewModel.pendingRequest ?: return
        handleRequestClick(special)
        estimateViewModel.pendingRequest = null
    }




    /**
     * Clears the top of the task and starts NewOrderActivity with a truck delivery type, then
     * finishes this activity.
     */
    private fun openNewOrder() {
        val intent = Intent(requireContext(), NewOrderActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            // apply changes the view model's own order object: the service index and package
            // fields are reset on it before it is put into the intent.
            val info = estimateViewModel.orderInfo.apply {
                selectedService = 0
                packageSize = null
                packageWeight = null
                packageDetails = null
                itemDescriptions = arrayListOf()
            }

            putExtra("new_order_info", info)
            putExtra("extra_delivery_types", arrayListOf("TRUCK"))
            putExtra("extra:update_new_oder_info", true)
        }
        startActivity(intent)
        activity?.finish()
    }


    /**
     * A whole number such as 3.0 is shown as "3" through weight_kg_format. A value with a
     * fraction, such as 2.5, is formatted with NumberFormatter.formatVnd.
     */
    private fun formatWeight(it: Double): CharSequence = if (it % 1 == 0.0) {
        getString(R.string.weight_kg_format, it.toInt().toString())
    } else {
        getString(R.string.weight_kg_format, NumberFormatter.formatVnd(it))
    }



    /**
     * Opens the stop editor for a position, records the position in the view model, and logs one
     * of three events. Passing position = routeStops.size, as addStop does, means a new drop-off.
     */
    private fun openRecipientInfo(position: Int, routeStop: RouteStop? = null) {
        estimateViewModel.selectStop(position)
        // The COD total excludes the stop being edited, so the editor can check that stop's own
        // COD against the rest.
        val totalCod = OrderHelper.sumCodExcluding(newOrderInfo.routeStops, position)
        val service = newOrderInfo.currentService
        val stop = routeStop ?: newOrderInfo.routeStops.getOrNull(position)
        // A missing stop means a new drop-off is being added
        val editedStop = stop ?: RouteStop()

        val intent = Intent(activity, RecipientInfoActivityV2::class.java)
        intent.putExtra("route_stop", editedStop)
        intent.putExtra("route_stops", newOrderInfo.routeStops)
        intent.putExtra("service", service)
        // Only non-ride services are passed as COD service info. A null service list puts a null
        // extra.
        intent.putParcelableArrayListExtra(
            "cod_services_info",
            newOrderInfo.services?.filter {
                !it.isRide
            }?.map {
                CODServiceInfo(it)
            }?.toArrayList()
        )
        intent.putExtra("total_cod", totalCod)
        intent.putExtra("index", position)
        intent.putExtra("payment", newOrderInfo.payment)
        // The event is chosen by case: position 0 is a pickup edit, an existing stop is a drop-off
        // edit, and anything else is an added drop-off. The addresses come from the routeStop
        // argument, so they are null when no stop object was passed in.
        when {
            position == 0 -> {
                AnalyticsManager.logBookingEvent(
                    "order_details_pickup_edit_click",
                    BikeBookingAttributes(
                        screen = "order_details",
                        serviceId = newOrderInfo.currentService?.id,
                        pickupAddress = routeStop?.address,
                        pickupLat = routeStop?.getLocation()?.latitude,
                        pickupLng = routeStop?.getLocation()?.longitude,
                    )
                )
            }

            stop != null -> {
                AnalyticsManager.logBookingEvent(
                    "order_details_dropoff_edit_click",
                    BikeBookingAttributes(
                        screen = "order_details",
                        serviceId = newOrderInfo.currentService?.id,
                        dropoffAddress = routeStop?.address,
                        dropoffLat = routeStop?.getLocation()?.latitude,
                        dropoffLng = routeStop?.getLocation()?.longitude,
                        dropoffIndex = position
                    )
                )
            }

            else -> {
                AnalyticsManager.logBookingEvent(
                    "order_details_add_dropoff_click",
                    BikeBookingAttributes(
                        screen = "order_details",
                        serviceId = newOrderInfo.currentService?.id,
                        dropoffIndex = position
                    )
                )
            }
        }

        // The edited stop comes back to onAddressResult.
        addressLauncher.launch(intent)
    }


    /**
     * Logs the failed creation with the ApiException's message, or else the throwable's own
     * message, then picks a reaction by error type and code.
     */
    private fun handleOrderError(error: Throwable) {
        val errorMessage = (error as? ApiException)?.errorMessage ?: error.message
        AnalyticsManager.logOrderEvent(
            "system",
            "order_created_failed",
            buildOrderDetailAttributes().copy(
                screen = "system",
                errorTitle = errorMessage
            )
        )
        // The branches are checked top to bottom, so CodeLengthException is matched before the
        // other exception types.
        when (error) {
            is CodeLengthException -> {
                when (error.errorCode) {
                    "INVALID_COD_CUSTOMER" -> {
                        context?.startActivity(Destination.AskingVerifyCOD)
                    }

                    "NOT_ENOUGH_CREDIT" -> {
                        NotEnoughBalanceDialog.newInstance(newOrderInfo.payment).show(
                            childFragmentManager, "BalanceNotEnoughtDialog"
                        )
                    }

                    "INVALID_PROMOTION" -> {
                        PromoErrorDialog().show(childFragmentManager, "InvalidCouponConfirmDialog")
                    }

                    "CONCURRENT_ORDER_NOT_ALLOW" -> {
                        context?.let {
                            UserDialogUtils.showDialog(
                                it, getString(R.string.concurrent_order_error_title),
                                getString(R.string.concurrent_order_error_message),
                                0,
                                R.string.ok,
                                null,
                            )
                        }
                    }

                    else -> ErrorMessages.showError(
                        context, error, R.string.something_went_wrong
                    )
                }
            }

            is ServerErrorWithCode -> {
                ErrorMessages.showError(context, error, R.string.login_account_deactive)
            }

            is ConflictException -> {
                // The open loading dialog is closed before the error is shown.
                hideLoading()
                ErrorMessages.showError(context, error, R.string.something_went_wrong)
            }

            is ServerException -> {
                // Only this one server message is handled here. A ServerException with any other
                // message shows nothing to the user.
                when (error.errorMessage) {
                    "COD is not allowed for individual customer" -> {
                        context?.startActivity(Destination.AskingVerifyCOD)

                    }
                }
            }

            else -> {
                ErrorMessages.showError(
                    context, error, R.string.something_went_wrong
                )
            }
        }


    }


    /**
     * Pickup is reported alone, and drop-offs are numbered from 1. With a single stop, drop-offs
     * are null.
     */
    private fun trackOptimizeRouteClick() {
        AnalyticsManager.logOrderEvent(
            "order_details",
            "optimize_route_click",
            OrderDetailAttributes(
                screen = "order_details",
                serviceId = newOrderInfo.currentService?.id,
                pickupAddress = newOrderInfo.routeStops.firstOrNull()?.let { stop ->
                    AddressAttribute(
                        address = stop.address,
                        lat = stop.geoLocation?.latitude,
                        lng = stop.geoLocation?.longitude
                    )
                },
                dropoffAddress = newOrderInfo.routeStops.takeIf { it.size > 1 }
                    ?.subList(1, newOrderInfo.routeStops.size)
                    ?.mapIndexed { index, stop ->
                        AddressAttribute(
                            dropoffIndex = index + 1,
                            address = stop.address,
                            lat = stop.geoLocation?.latitude,
                            lng = stop.geoLocation?.longitude
                        )
                    }
            )
        )
    }


    /**
     * Returns a request to its unselected state: value 0.0, no selection, no option and no tier.
     * It also clears the view model's delivery option when the request is one, then pushes the
     * change and redraws its row.
     */
    private fun resetRequest(special: ServiceRequest) {
        special.value = 0.0
        special.selected = false
        special.setSelectedOption(null)
        special.selectedTier = null
        if (special.isDeliveryOption) {
            estimateViewModel.clearDeliveryOption()
        }
        estimateViewModel.updateRequest(
            special
        )
        feeAdapter.updateService(special)
    }


    // ---- from slice 5 ----


    private fun trackRouteOrderClick() {
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "route_order_click",
            OrderDetailAttributes(
                screen = "order_details",
                serviceId = newOrderInfo.currentService?.id,
                pickupAddress = newOrderInfo.routeStops.firstOrNull()?.let { stop ->
                    AddressAttribute(
                        address = stop.address,
                        lat = stop.getLocation()?.latitude,
                        lng = stop.getLocation()?.longitude
                    )
                },
                // Remaining stops are numbered from 1
                dropoffAddress = newOrderInfo.routeStops.takeIf { it.size > 1 }
                    ?.subList(1, newOrderInfo.routeStops.size)
                    ?.mapIndexed { index, stop ->
                        AddressAttribute(
                            dropoffIndex = index + 1,
                            address = stop.address,
                            lat = stop.getLocation()?.latitude,
                            lng = stop.getLocation()?.longitude
                        )
                    }
            )
        )
    }


    // ---- Invalid service handling ----

    private fun handleInvalidServiceSuggestion(result: UiState.Failure) {
        // Maps a failed order suggestion onto the banner and the route. MessageError shows a
        // warning with a reset button. DetailedMessageError hides the banner and opens the
        // not-supported sheet. TextMessageError shows an error with no button. The first three
        // hide the route; any other error only hides the banner.
        this.hideLoading()
        val error = result.error
        when (error) {
            is MessageError -> {
                lifecycleScope.launch {
                    getResultFlow(this@EstimateFeeFragment)
                        .update {
                            // copy keeps showLeftButton from the previous state, since it is not
                            // set here.
                            it.copy(
                                title = (error).message
                                    ?: getString(com.garrefen.userwidget.R.string.invalid_delivery_type_error_title),
                                description = null,
                                button = InlineMessageButtonDef(
                                    text = getString(R.string.invalid_delivery_button_action_title),
                                    onClick = ResetFragmentAction(this@EstimateFeeFragment)
                                ),
                                type = MessageLevel.WARNING,
                                visible = true,
                            )
                        }
                    getBinding(this@EstimateFeeFragment).setShowRoute(false)
                }

                return
            }

            is DetailedMessageError -> {
                lifecycleScope.launch {
                    getResultFlow(this@EstimateFeeFragment)
                        .update {
                            it.copy(visible = false)
                        }
                    getBinding(this@EstimateFeeFragment).setShowRoute(false)
                }

                showNotSupportAreaDialog()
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
                    getBinding(this@EstimateFeeFragment).setShowRoute(false)
                }

            }

            else -> {
                // For other errors, the route visibility is left as it was.
                lifecycleScope.launch {
                    getResultFlow(this@EstimateFeeFragment)
                        .update { it.copy(visible = false) }
                }
                return
            }
        }
    }


    /**
     * The fee-detail map is keyed by localized labels. With no context every label becomes "", so
     * all entries share one key and the last one put wins.
     */
    private fun trackFeeDetailClick() {
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "view_total_fee_detail_click",
            OrderDetailAttributes(
                screen = "order_details",
                serviceId = newOrderInfo.currentService?.id,
                paymentMethod = newOrderInfo.payment?.name(),
                totalFee = newOrderInfo.currentFee?.totalPrice,
                promoCode = newOrderInfo.promoCode,
                totalFeeDetail = newOrderInfo.currentFee?.let { fee ->
                    HashMap<String, String>().apply {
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
                        // Premium is added only when above 0.0. The discount is added whenever its
                        // string is non-null, even when it is empty.
                        if ((fee.premiumServiceFee ?: 0.0) > 0.0)
                            put(
                                this@EstimateFeeFragment.getContext()?.getString(R.string.premium_fee)
                                    ?: "", fee.premiumFeeString()
                            )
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
        // 2. With quantity 3 and minInput 2 the result 2 is not below the floor, so the request's
        // row is refreshed instead.
        request.quantity = request.quantity.minus(1)
        val min = request.getMinInput() ?: 0
        val minCount = if (min > 0) min else 0

        if (request.quantity < minCount) {
            request.quantity = minCount.toDouble()
        } else {
            feeAdapter.updateService(request)
        }
        // Pushed to the view model in both branches. Only the clamped branch skips redrawing the
        // row.
        estimateViewModel.updateRequest(request)

        // analytics
        AnalyticsManager.trackEventUsePaid(
            "PlaceOrder",
            "add_request",
            null,
            bundleOf(
                "request_id" to request.category,
                "service_id" to newOrderInfo.currentService?.id,
                "request_fee" to request.baseAmount,
                "request_quantity" to request.quantity
            ),
            true
        )
    }


    // ---- Special request ----

    private fun trackSpecialRequest(request: ServiceRequest) {
        AnalyticsManager.logActionWithAttribute(
            category = "order_details",
            action = "special_request_click",
            attribute = SpecialRequestAttribute(
                screen = "order_details",
                serviceId = newOrderInfo.currentService?.id,
                requestFee = request.baseAmount,
                requestDetail = request.optionDetail,
                requestName = request.displayName
            )
        )
    }


    // ---- Order created ----

    private fun handleOrderCreated(order: Order?) {
        // Card payments, and the listed wallet payment codes, open order history in pay-now mode
        // carrying the payment.
        val params = bundleOf("order_id" to order?.id)
        val payment = newOrderInfo.payment
        if (payment?.isCard == true ||
            payment?.paymentCode in listOf("momo", "zalopay", "smartpay", "viettelpay", "shopeepay")
        ) {
            params.putBoolean("pay_now", true)
            params.putParcelable("payment", payment)
        }

        UserBaseApp.instance.referralCode = null
        UserBaseApp.instance.onOrderUpdated(order?.id)

        // The draft id is copied to the view model before clearRoute and clearOrder run on the
        // order that holds it. An empty id is ignored.
        val draftOrderId = newOrderInfo.draftOrderId
        if (draftOrderId != null && draftOrderId.isNotEmpty()) {
            estimateViewModel.draftOrderId = draftOrderId
        }

        // The route is cleared on the order object before the view model clears the order, and
        // auto charge is turned back on after onCreate turned it off.
        newOrderInfo.clearRoute()
        estimateViewModel.clearOrder()
        estimateViewModel.setAutoChargeEnabled(true)

        UserBaseApp.instance.notifyEventWithData(
            "open_order_history", params
        )
        UserBaseApp.instance.notifyEventWithData(
            "order_create", order?.id
        )
        UserBaseApp.instance.address = order?.id
    }


    // ---- Helpers ----

    private fun requestEstimateFee(needEstimateFee: Boolean) {
        estimateViewModel.estimateFees(
            showLoading = needEstimateFee
        )
    }


    // ---- from slice 6 ----


    private fun showAskLinkPaymentDialog(payment: Payment) {
        val dialog = LinkPaymentDialog(payment)
        // After linking, the user is refreshed and the "order" payment list is fetched again so
        // that it shows the linked wallet.
        dialog.onLinked = {
            estimateViewModel.refreshUser()
            routeViewModel.setPaymentType("order")
        }
        dialog.show(childFragmentManager, "AskLinkPaymentDialog")
    }


    /**
     * Adds one unit and caps at maxInput when that is above 0. For example, 5 with max 5 becomes 6
     * and is set back to 5, and its row is not redrawn. A null or non-positive max means no
     * ceiling.
     */
    private fun incrementRequestCount(request: ServiceRequest) {
        request.quantity = request.quantity + 1.0
        // Clamp the quantity to the request's maximum input when one is set
        if (request.getMaxInput() != null && (request.getMaxInput() ?: 0) > 0) {
            if (request.quantity > (request.getMaxInput() ?: 0)) {
                request.quantity = (request.getMaxInput() ?: 0).toDouble()
            } else {
                feeAdapter.updateService(request)
            }
        } else {
            feeAdapter.updateService(request)
        }
        estimateViewModel.updateRequest(request)
    }


    /**
     * These collectors run in the fragment's lifecycleScope, so they last as long as the fragment,
     * not its view. Each onViewCreated starts another set.
     */
    private fun bindEvent() {
        // Each estimate's end fills the screen again (fillData: stops, fee, promo, and whether the fee can be booked).
        lifecycleScope.launch { InsuranceBindLaunchBlock(lifecycle, null, this@EstimateFeeFragment).invoke() }
        lifecycleScope.launch {
            // The lambda parameter hides the newOrderInfo property. The fee and payment are bound
            // from the emitted value.
            estimateViewModel.getNewOrderInfoFlow().collect { newOrderInfo ->
                binding.setEstimate(newOrderInfo.currentFee)
                binding.setPayment(newOrderInfo.payment)
            }
        }

        lifecycleScope.launch {
            // When an insurance index other than -1 arrives, insurance is unselected, and that
            // already requests an estimate. Every emission then requests one more.
            estimateViewModel.getInsuranceInfoWithIndex().collect { (index, _) ->
                if (index != -1) {
                    handleSelectInsurance(false)
                }
                requestEstimateFee(true)
            }
        }

        estimateViewModel.getServiceErrorLiveData()
                .observe(viewLifecycleOwner) {
                    lifecycleScope.launch {
                        // Any non-null service error opens the not-supported sheet.
                        it?.let { showNotSupportAreaDialog() }
                    }
                }

        routeViewModel.responseType.observe(viewLifecycleOwner) {
            // A null type ends the observer call before anything is changed.
            val payments = routeViewModel.getPaymentsForType(it ?: return@observe)
            // The default payment-on-delivery method is the first with isDefault true, or else the
            // first in the list, or null when there is none.
            newOrderInfo.defaultPODPaymentMethod = payments?.firstOrNull { it.isDefault == true }
                    ?: payments?.firstOrNull()
            if (it == "order") {
                estimateViewModel.setPayments(payments)
                binding.setPayment(newOrderInfo.payment)
                // After the order payments load, the "pod" list is requested if it has not been
                // fetched yet.
                if (routeViewModel.getPaymentsForType("pod")
                                .isNullOrEmpty()
                ) {
                    routeViewModel.setPaymentType("pod")

                }
            } else if (it == "pod") {
                if (newOrderInfo.currentService?.hasPODSelected() == true) {
                    // Each drop-off with COD above 0 gets the default method's code; the pickup
                    // and zero-COD stops get null. For example, stops [pickup, A cod 0, B cod
                    // 200000] become [null, null, code].
                    newOrderInfo.routeStops.forEachIndexed { index, s ->
                        s.codPaymentMethod =
                                if (index > 0 && s.cod > 0) newOrderInfo.defaultPODPaymentMethod?.code else null
                    }
                }
            }
        }

        lifecycleScope.launch {
            estimateViewModel.getOrderSuggestionRefresh().collectLatest {
                if (it == true) {
                    requestEstimateFee(true)
                }
            }
        }

        lifecycleScope.launch {
            // distinctUntilChanged stops the same loading value from rebinding the view over and
            // over.
            estimateViewModel.getEstimateViewModelLoading().distinctUntilChanged().collectLatest {
                binding.setLoading(it)
            }
        }

        lifecycleScope.launch {
            // flowOn(IO) moves only the upstream to the IO dispatcher. The dismissal runs in the
            // collector, on the main thread, and only while the fragment is added.
            estimateViewModel.getBikeServices()
                    .flowOn(Dispatchers.IO)
                    .filter { isAdded }
                    .collect {
                        adapter?.takeIf { it.isShowing }?.dismiss()
                    }
        }
        with(binding.feeHeader) {
            serviceAdapter.onSelected = PackageSizeSelectionHandler(this, this@EstimateFeeFragment)

            // Picking the "other" item opens the search dialog instead of rebuilding the summary.
            this@EstimateFeeFragment.tierAdapter.onSelectionChanged = { description: ItemDescription?, listSelected: List<ItemDescription> ->
                if (description?.code == "other") {
                    this@EstimateFeeFragment.showItemSelection()
                } else {
                    updatePackageTypeSummary(listSelected)
                }
            }

            // Digits and both decimal separators are accepted.
            noteInput.binding.editText.keyListener = DigitsKeyListener.getInstance("0123456789.,")
            noteInput.addDecimalSeparatorWatcher()
            noteInput.binding.editText.doAfterTextChanged {
                // Commas are read as dots, and any text that cannot be parsed stores 0.0. For
                // example, "2,5" stores 2.5, while "" and "1.2.3" store 0.0.
                newOrderInfo.packageWeight =
                        it?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
            }

            noteInput.binding.editText.setOnEditorActionListener { view, actionId, event ->
                this@EstimateFeeFragment.onKeyboardDoneAction(view, actionId, event)
            }
            lifecycleScope.launch {
                estimateViewModel.getOrderSuggestionStateFlow().collectLatest {
                    LoadingStateCollector(this@EstimateFeeFragment)(it)
                }
            }

            // Keyboard show and hide events drive the suggestion panel and commit the weight. See
            // onPackageInsetsChanged.
            ViewCompat.setOnApplyWindowInsetsListener(noteInput) { view, insets ->
                onPackageInsetsChanged(this, view, insets)
            }

            iconInfo.setOnClickListener {
                onPackageSizeInfoClick(it)
            }
            motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int
                ) {
                }

                override fun onTransitionChange(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int,
                        progress: Float
                ) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                }

                override fun onTransitionTrigger(
                        motionLayout: MotionLayout?,
                        triggerId: Int,
                        positive: Boolean,
                        progress: Float
                ) {
                }

            })
        }
    }


    /**
     * Stores the insurance choice on the service's insurance request and asks for a new estimate.
     */
    private fun handleSelectInsurance(selected: Boolean) {
        newOrderInfo.currentService?.insuranceRequest?.selected = selected
        requestEstimateFee(true)
        if (selected) {
            lifecycleScope.launch {
                // Wait for the next order update, then stop listening
                estimateViewModel.getNewOrderInfoFlow().collect {
                    // cancel() ends this launched coroutine on the first value the flow delivers.
                    cancel()
                }
            }
        }
    }


    // ---- from slice 7 ----


    private fun updatePackageTypeSummary(listSelected: List<ItemDescription>) {
        estimateViewModel.setItemDescriptions(listSelected)
        val summaryText = tierAdapter.getSummaryText()
        // The summary is split on commas without trimming. For "Food, Clothes, Books" the main
        // label is "Food" and the extra tags are " Clothes" and " Books", keeping their leading
        // spaces.
        val summaryList = summaryText.split(",")
        val text = when {
            // A blank first entry shows the "nothing selected" title.
            summaryList.isEmpty() || summaryList.firstOrNull().isNullOrEmpty() -> {
                getString(com.garrefen.userwidget.R.string.package_type_empty_selected_title)
            }
            else -> {
                summaryList.first()
            }
        }
        binding.feeHeader.totalText.text = text
        binding.feeHeader.totalText.isEnabled = listSelected.isNotEmpty()
        val layoutPackageTypeTags = binding.feeHeader.tagsLayout ?: return
        var lastTagId = layoutPackageTypeTags.childCount
        // The first three children are fixed. Every earlier extra tag is removed from index 3 on.
        // If a removal throws, the count is treated as 3, which ends the loop.
        if (lastTagId > 3) {
            while (lastTagId > 3) {
                lastTagId = runCatching {
                    layoutPackageTypeTags.removeViewAt(3)
                    layoutPackageTypeTags.childCount
                }.getOrElse { 3 }
            }
        }
        val context = layoutPackageTypeTags.context ?: return
        if (summaryList.size > 1) {
            val inflater = LayoutInflater.from(layoutPackageTypeTags.context)
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = AppUtil.dpToPx(layoutPackageTypeTags.context, 4f).toInt()
            }
            summaryList.subList(1, summaryList.size).forEachIndexed { index, item ->
                val tagTextView = inflater.inflate(R.layout.layout_item_estimate_fee_package_type, null, false) as TextView
                // Extra tags get ids counted up from the current child count. After trimming, the
                // first extra tag gets 3, the next 4, and so on.
                tagTextView.id = index + lastTagId
                tagTextView.text = item
                layoutPackageTypeTags.addView(tagTextView, layoutParams)
            }
        }
    }


    /**
     * Only the Done action hides the keyboard and consumes the event. Any other action returns
     * false, so the default handling runs.
     */
    private fun onKeyboardDoneAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity?.hideKeyboard(view)
            return true
        }
        return false
    }


    /**
     * Toggles or configures a request by its type, then clears a conflicting transfer-COD option
     * and redraws the request's row. A type not listed changes nothing but still reaches those
     * final steps.
     */
    private fun handleRequestClick(request: ServiceRequest) {
        when (request.type) {
            "BOOLEAN",
            "COMMISSION_DISTANCE_PERCENTAGE",
            "TIER" -> {
                request.selected = !request.isActive
                estimateViewModel.updateRequest(request)
            }
            "PER_UNIT",
            "ITEM" -> {
                if (request.isActive) {
                    request.selected = false
                    estimateViewModel.updateRequest(request)
                } else {
                    // The dialog starts at minInput when it is above 0, and otherwise at 1. The
                    // ceiling is maxInput when above 0, and otherwise 5. The picked Int comes back
                    // through onItemAdded and is applied to d2dRequest.
                    val quantity = (request.getMinInput() ?: 0).takeIf { it > 0 } ?: 1
                    estimateViewModel.setD2dRequest(request)
                    // With no context, the return exits the whole method, so the COD check and the
                    // row redraw below are skipped.
                    UserDialogUtils.showQuantityDialog(
                        context ?: return,
                        quantity,
                        request.getMaxInput()?.takeIf { it > 0 } ?: 5,
                        1,
                        "",
                        this@EstimateFeeFragment
                    )
                }
            }
            "COMMISSION_PERCENTAGE",
            "COMMISSION_FLAT" -> {
                if (request.isActive) {
                    request.selected = false
                    estimateViewModel.updateRequest(request)
                } else {
                    showAmountInputDialog(request)
                }
            }
        }
        // An active payment-on-delivery request and transfer-COD cannot both be selected, so
        // transfer-COD is unselected.
        if (request.isActive && request.isPaymentOnDelivery && newOrderInfo.hasTransferCodRequestSelected()) {
            newOrderInfo.unselectTransferCod()
        }
        feeAdapter.updateService(request)
    }


    /**
     * The route shows only when the weight is valid and no order suggestion is loading. The orange
     * highlight that updateFeeSheet marks with tag true is removed only once the route is visible
     * again.
     */
    private fun EstimateFeeHeaderBinding.updateHighlightBackground() {
        val isShowRoute = estimateViewModel.isPackageWeightValid() && !estimateViewModel.isLoadingOrderSuggestion
        binding.setShowRoute(isShowRoute)
        val requestHighlight = motionLayout.tag as? Boolean ?: false
        if (requestHighlight && isShowRoute) {
            // Resource 0 removes the background, and resetting the tag keeps this from running
            // again.
            motionLayout.setBackgroundResource(0)
            motionLayout.tag = false
        }
    }


    // Keeps the bottom container above the keyboard while it is open
    private fun onPackageInsetsChanged(
        packageBinding: EstimateFeeHeaderBinding,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Keyboard closed: the suggestions are hidden and their offset reset, the highlight is
        // rechecked, the typed weight is committed through setWeight and focus is released.
        if (!insets.isVisible(WindowInsetsCompat.Type.ime())) {
            ViewUtils.gone(binding.composeOne)
            binding.composeOne.translationY = 0f
            packageBinding.updateHighlightBackground()
            setWeight(packageBinding.noteInput.getText())
            view.clearFocus()
        } else {
            ViewUtils.visible(binding.composeOne)
            // Keyboard open: the suggestions are moved up by the bottom inset difference so they
            // stay above the keyboard.
            binding.composeOne.translationY = -view.getBottomInsetsDifference().toFloat()
        }
        // The insets are returned unchanged, so child views still receive them.
        return insets
    }


    private fun refreshOnServiceChange() {
        // Nothing happens while the service list dialog with this tag is on screen.
        // showServiceList uses the same tag.
        val isAdapterDialogVisible = (childFragmentManager.findFragmentByTag("DeliveryServiceListFragment") as? DialogFragment)?.dialog?.isShowing ?: false
        if (isAdapterDialogVisible) return

        // onCreate seeds pendingRequestId with the current service id for a fresh order, so here
        // only a later change of service flashes the highlight.
        newOrderInfo.currentService?.id?.let { requestId ->
            if (pendingRequestId != requestId) {
                pendingRequestId = requestId
                highlightServiceInfoSection()
            }
        }

        // When the order's total item value differs from the stored one, the stored value is
        // updated and the user is told once.
        if (estimateViewModel.deliveryTotalItemValue != newOrderInfo.deliveryTotalItemValue) {
            estimateViewModel.deliveryTotalItemValue = newOrderInfo.deliveryTotalItemValue
            ToastHelper.showMessage(context, R.string.message_update_item_value, 213.dpToPx())
        }
    }


    /**
     * Decides whether the fee can be shown and which title explains why not. It counts the valid
     * stops against the service's limits.
     */
    private fun FragmentEstimateFeeBinding.updateStopValidation() {
        hideLoading()
        context ?: return
        newOrderInfo.currentService?.let { service ->
            val validStopPoints = newOrderInfo.routeStops.count { it.isValidRouteStop() }
            // Services that need a destination need at least two valid stops, or minStopPoints if
            // that is higher. Other services need one.
            val minPoints = if (service.requireTo()) {
                2.coerceAtLeast(service.minStopPoints)
            } else {
                1
            }
            setShowFee(validStopPoints >= minPoints
                && validStopPoints <= service.maxStopPoints)

            var needUpdateTitle = false
            // The comparison uses <=, so exactly minStopPoints valid stops still shows "require n"
            // while the fee is shown. For example, min 2 and 2 valid stops does this. With max 5
            // and 6 valid stops, the title reads "not exceed 4".
            val stopPointTitle = when {
                service.minStopPoints > 0
                    && validStopPoints <= service.minStopPoints -> {
                    needUpdateTitle = true
                    getString(R.string.require_n_stop, service.minStopPoints.toString())
                }
                service.maxStopPoints >= validStopPoints -> null
                else -> {
                    needUpdateTitle = true
                    getString(R.string.not_exceed_stop_point, service.maxStopPoints.minus(1).toString())
                }
            }
            title = stopPointTitle
            val isPaymentOrderByStep = service.requireTo() && newOrderInfo.validStopPoint() > 1

            // The fee's own description replaces the title only when no stop-count message was
            // set, the service needs a destination and more than one stop is valid. A fee error
            // comes next in priority.
            if (!newOrderInfo.currentFee?.description.isNullOrBlank()
                && needUpdateTitle.not()
                && isPaymentOrderByStep
            ) {
                title = newOrderInfo.currentFee?.description
                setShowFee(false)
            } else if (estimateViewModel.isFeesError) {
                title = getString(R.string.estimate_fee_error)
                setShowFee(false)
            }
        } ?: run {
            setShowFee(false)
        }
        // The payment section is shown only for the future-time error code.
        setShowPayment(newOrderInfo.currentFee?.httpCode == "INVALID_FUTURE_ORDER_TIME")
    }


    private fun onPackageSizeInfoClick(view: View) {
        activity?.let { fragmentActivity ->
            val title = getString(com.garrefen.userwidget.R.string.package_details_info_title)
            val description = getString(com.garrefen.userwidget.R.string.package_size_info_bottom_sheet_description)
            val buttonTitle = getString(com.garrefen.userwidget.R.string.package_size_info_bottom_sheet_btn_title)
            fragmentActivity.showInfoBottomSheet(
                title,
                description,
                R.drawable.img_package_size_info,
                isCancelable = true,
                button = BottomSheetButton(buttonTitle) { }
            )
        }
    }


    /**
     * Lights the service section for 3 seconds. invokeOnCompletion puts back the normal background
     * even when the coroutine is cancelled early.
     */
    private fun highlightServiceInfoSection() {
        lifecycleScope.launch {
            binding.feeHeader.footerContainer.setBackgroundResource(R.drawable.bg_highlight_service)
            // Wait for 3 seconds
            delay(3000)
        }.invokeOnCompletion {
            // Reset background after 3 seconds
            binding.feeHeader.footerContainer.setBackgroundResource(R.drawable.bg_ripple_white)
        }
    }


    private fun submitOrder() {
        // With no fee there is nothing to book, so the call does nothing.
        if (newOrderInfo.currentFee == null) return
        showLoading(isCancelable = true)
        newOrderInfo.setAllowedVehicles()
        // The button is enabled again only on error. After a success it stays disabled while the
        // order is handed off.
        binding.submitButton.isEnabled = false
        orderRepository.createOrder(newOrderInfo, object : RequestCallback<CreateOrderResponse>() {
            override fun onError(error: Throwable): Boolean {
                binding.submitButton.isEnabled = true
                handleOrderError(error)
                // Returning true tells RequestCallback that the error was handled here.
                return true
            }

            override fun onRequest() {
                hideLoading()
            }

            override fun onSuccess(result: CreateOrderResponse) {
                val orderAttr = buildOrderDetailAttributes()
                // The id is taken from the nested order, or else from orderId, for the success
                // event.
                val orderId = result?.order?.id ?: result?.orderId
                AnalyticsManager.logActionWithAttribute(
                    "system", "order_created_successful",
                    orderAttr.copy(screen = "system", orderId = orderId)
                )
                AnalyticsManager.logAppsFlyerEvent("af_purchase", null)
                // An open fare alert is closed as "created". The empty observer only starts the
                // LiveData.
                if ((newOrderInfo.fareAlertCode?.length ?: 0) > 0) {
                    val code = newOrderInfo.fareAlertCode
                    estimateViewModel.closeFareAlert(code ?: "", "created")
                        .observe(viewLifecycleOwner) { }
                }
                // Stores the booked service id, or "" when there is no service.
                UserBaseApp.getInstance()
                    .saveLastBookedServiceId((newOrderInfo.currentService?.id ?: ""))
                handleOrderCreated(result?.order)
            }
        })
    }


    // ---- from slice 8 ----




    private fun initPickUpPoint(binding: ItemEstimateFeeRouteStopBinding) {
        binding.selected = true
        binding.fee = 0
        binding.layoutFee.setOnClickListener { v: View? ->
            binding.setLast(
                routeAdapter.toggleExpanded()
            )
        }
        binding.layoutRoot.setOnClickListener(View.OnClickListener { v: View? ->
            val stop = newOrderInfo.routeStops.firstOrNull() ?: return@OnClickListener
            editRouteStop(0, stop)
        })
        val currentRs: MutableList<RouteStop> = newOrderInfo.routeStops
        binding.setRouteStop(currentRs.firstOrNull())
        // From six stops on, the count of the stops between the first and the last is shown
        binding.index = if (currentRs.size < 6) 0 else currentRs.size - 2
        binding.last = routeAdapter.isExpanded()
    }


    /**
     * Only RESULT_OK is handled. A null or empty code is applied as "", and the success toast
     * appears only for a non-empty code.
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
     * Runs only while the draft-order flag is on, and only the first time: the tooltip is marked
     * shown and the binding's loading flag is turned on.
     */
    private fun enableDraftOrder() {
        if (!isDraftOrderEnabled()) return
        val manager = UserBaseApp.getInstance().getCacheManager()
        if (manager != null && !manager.isDraftOrderTooltipShown) {
            UserBaseApp.getInstance().getCacheManager()?.toggleDraftOrderTooltipShown(true)
            binding.setLoading(true)
        }
    }


    private fun isDraftOrderEnabled(): Boolean {
        return RemoteConfigHelper.getBooleanFlag(RemoteConfigHelper.toKey("user_enable_draft_order"))
    }


    /**
     * Before confirming, offers a shorter optimized route if the view model has one. Null
     * distances count as 0.0, and an equal or longer distance goes straight to onSuccess.
     */
    private fun checkOptimizeRoute(onSuccess: () -> Unit) {
        val newInfo = estimateViewModel.pendingNewOrderInfo ?: run {
            onSuccess()
            return
        }
        if ((newInfo.currentFee?.distance ?: 0.0)
            < (newOrderInfo.currentFee?.distance ?: 0.0)) {
            OptimizeRouteDialog2.newInstance(newOrderInfo, newInfo).apply {
                setResultListener { yes ->
                    if (yes) {
                        estimateViewModel.applyOptimizedRoute()
                        ToastHelper.showSuccess(context, R.string.optimize_done, mapHeight)
                    } else {
                        estimateViewModel.setCorporateSelected(true)
                        onSuccess()
                    }
                }
            }.show(childFragmentManager, "ROInfoDialog")
            // Runs the pending transaction now so the dialog is on screen before the method
            // returns.
            childFragmentManager.executePendingTransactions()
        } else {
            onSuccess()
        }
    }


    /**
     * Turns raw screen coordinates into the view's parent coordinates and tests them against its
     * bounds, with edges excluded. For example, a view at screen x 100 with left 20 and width 200
     * gives a raw 150 → 150 + 20 − 100 = 70, which lies inside (20, 220).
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
        val fee = newOrderInfo.currentFee ?: return
        // Observes with the fragment as lifecycle owner. A success refreshes the screen. A low
        // balance opens the top-up dialog, any other ApiException shows its own message, and any
        // other error shows a generic one.
        estimateViewModel.checkBalance(fee.totalPrice.toLong())
            .observe(this) { h: Resource<MessageResponse?> ->
                when (h.status) {
                    Status.LOADING -> showLoading(true)
                    Status.SUCCESS -> {
                        hideLoading()
                        requestEstimateFee(true)
                    }

                    Status.ERROR -> {
                        hideLoading()
                        val e = h.message
                        if (e is ApiException) {
                            if (e.errorCode == "NOT_ENOUGH_CREDIT") {
                                NotEnoughBalanceDialog.newInstance(newOrderInfo.payment).show(
                                    childFragmentManager, "BalanceNotEnoughtDialog"
                                )
                            } else {
                                context?.run {
                                    ToastHelper.showMessage(
                                        this,
                                        e.messageText ?: e.message,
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
     * Chooses the entry flow for a tapped request by capability, checked in order: options, tiers,
     * SMS, payment on delivery, delivery option, then plain. A request with both options and tiers
     * takes the options path.
     */
    private fun initRequest(request: ServiceRequest) {
        when {
            request.hasOptions() -> {
                if (request.isActive) {
                    request.setSelectedOption(null)
                    handleRequestClick(request)
                } else {
                    showDeliveryProofDialog(request)
                }
            }

            request.hasTiers() -> {
                if (request.isActive) {
                    // Turning an active tiered request off resets it to its first tier before
                    // toggling.
                    request.selectedTier = request.getFirstTier()
                    handleRequestClick(request)
                } else {
                    showBulkPackageDialog(request)
                }
            }

            request.isSendSms -> {
                if (request.isActive) {
                    handleRequestClick(request)
                } else {
                    // SMS tracking needs exactly two stops, one pickup and one drop-off. Any other
                    // count shows the info sheet instead.
                    if (newOrderInfo.routeStops.size == 2) {
                        estimateViewModel.setD2dRequest(request)
                        openSmsRequest()
                    } else {
                        showSmsNotValidDialog()
                    }
                }
            }

            request.isPaymentOnDelivery -> {
                // Onboarding is shown only when turning the request on; a null cache manager goes
                // straight to handleRequestClick.
                if (UserBaseApp.getInstance().getCacheManager()
                        ?.isFirstAddPod == true && !request.isActive
                ) {
                    estimateViewModel.setD2dRequest(request)
                    showOnboardingPages()
                } else {
                    handleRequestClick(request)
                }
            }

            request.isDeliveryOption -> {
                openDeliveryOptions()
            }

            else -> {
                handleRequestClick(request)
            }
        }
    }


    /**
     * Selects the stop in the view model and re-estimates with loading shown.
     */
    private fun editShadowRouteStop(position: Int) {
        estimateViewModel.selectStop(position)
        requestEstimateFee(true)
    }



    /**
     * Builds the shared analytics payload. Drop-offs are numbered from 1 and carry name, phone and
     * COD. Only active requests are listed. The insurance fee is the first fee request with the
     * same category and a base amount above 0.
     */
    private fun buildOrderDetailAttributes(): OrderDetailAttributes {
        val s = newOrderInfo.currentService
        val fee = newOrderInfo.currentFee
        val first = newOrderInfo.routeStops.firstOrNull()
        var last: MutableList<RouteStop>? = null
        if (newOrderInfo.routeStops.size > 1) {
            // subList is a view of the live list, but it is read straight away by mapIndexed
            // below.
            last = newOrderInfo.routeStops.subList(1, newOrderInfo.routeStops.size)
        }
        return OrderDetailAttributes(
            screen = "order_details",
            serviceId = s?.id,
            distance = fee?.distance,
            pickupAddress = first?.let {
                AddressAttribute(
                    address = it.address,
                    lat = it.getLocation()?.latitude,
                    lng = it.getLocation()?.longitude,
                    name = it.senderName,
                    phone = it.senderMobile
                )
            },
            dropoffAddress = if (last == null) null else last.mapIndexed { index: Int, routeStop: RouteStop ->
                AddressAttribute(index + 1,
                    routeStop.address,
                    routeStop.getLocation()?.latitude,
                    routeStop.getLocation()?.longitude,
                    routeStop.name,
                    routeStop.mobile,
                    routeStop.cod)
            },
            service = newOrderInfo.currentService?.getName(),
            pickupTime = newOrderInfo.time.toDouble(),
            itemInfo = if (newOrderInfo.routeStops.size <= 1) null else newOrderInfo.routeStops.subList(
                1, newOrderInfo.routeStops.size).map { stop: RouteStop ->
                ItemInfoAttribute(
                    stop.address,
                    stop.weight,
                    stop.itemDescriptions?.map { it.text }
                )
            },
            noteForDriver = newOrderInfo.remarks?.input,
            specialRequest = newOrderInfo.currentService?.requests?.filter { it.isActive }
                ?.map { request: ServiceRequest ->
                    SpecialRequestAttribute(
                        requestName = request.localizedName,
                        requestDetail = request.description,
                        requestFee = request.baseAmount
                    )
                },
            insurance = newOrderInfo.currentService?.insuranceRequest?.let { request: ServiceRequest ->
                InsuranceAttribute(
                    insuranceFee = newOrderInfo.currentFee?.requests?.firstOrNull { feeRequest: ServiceRequest ->
                        feeRequest.category == request.category && feeRequest.baseAmount > 0
                    }?.baseAmount,
                    totalItemValue = newOrderInfo.deliveryTotalItemValue,
                    itemValue = newOrderInfo.routeStops.map { routeStop ->
                        ItemValueAttribute(
                            routeStop.address,
                            routeStop.itemValue
                        )
                    }
                )
            },
            promoCode = newOrderInfo.promoCode,
            paymentMethod = newOrderInfo.payment?.name(),
            totalFee = newOrderInfo.currentFee?.totalPrice,
            totalCodAmount = newOrderInfo.totalCOD
        )
    }


    private fun editRouteStop(position: Int, routeStop: RouteStop) {
        openRecipientInfo(position, routeStop)
    }


    /**
     * Commas are read as dots, and any text that cannot be parsed stores null. This differs from
     * the text watcher, which stores 0.0. For example, "3,5" stores 3.5 and "" stores null.
     */
    private fun setWeight(weight: String) {
        estimateViewModel.packageWeight.value = weight.replace(",", ".").toDoubleOrNull()
    }


    /**
     * Selects the payment, saves it as the default, asks to link either wallet type that the user
     * has not linked yet, and explains cash-by-recipient on its first use.
     */
    private fun onSelect(payment: Payment) {
        estimateViewModel.selectPayment(payment)
        AppPreferences.setDefaultPayment(payment)
        val user = estimateViewModel.user.value
        if (user?.isLinkedZaloPay() != true && payment.isZaloPay) {
            showAskLinkPaymentDialog(payment)
        } else if (user?.isLinkedShopeePay() != true && payment.isShopeePay) {
            showAskLinkPaymentDialog(payment)
        }
        if (payment.isCashByRecipient()) {
            if (AppPreferences.getBoolean("first_select_cash_recipient", true)) {
                // The preference is turned off before the dialog is shown, so the explanation
                // appears once per install even if it is closed straight away.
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


    // ---- from slice 9 ----


    private fun bindInsuranceAsync() {
        if (context == null) {
            return
        }
        lifecycleScope.launch {
            bindInsurance()
        }
    }


    private fun onServiceRequestDetailClick(position: Int) {
        val request = buildValidRequests().getOrNull(position) ?: return
        val type = request.type
        // Every type opens the request's info sheet; for PER_UNIT (and inactive requests of other
        // types) the sheet itself decides between a close and a select button.
        if (type == "PER_UNIT" || type == "ITEM") {
            showRequestDetail(request)
        } else {
            showRequestDetail(request)
        }
    }


    /**
     * Waits until the fragment is resumed, with no delay, then shows the request's info sheet.
     */
    private fun showRequestDetail(request: ServiceRequest) {
        lifecycleScope.launch {
            ServiceInfoWhenResumed(lifecycle, null, this@EstimateFeeFragment, request)(this)
        }
    }


    /**
     * When payment on delivery is turned on, the "pod" payment list is fetched if it is empty. If
     * the chosen payment method is still valid, a warning toast is shown.
     */
    private fun onServiceRequestChecked(request: ServiceRequest) {
        if (request.selected && request.isPaymentOnDelivery) {
            val payments = routeViewModel.getPaymentsForType("pod")
            if (payments.isNullOrEmpty()) {
                routeViewModel.setPaymentType("pod")
            }
            if (!newOrderInfo.isSelectInvalidPaymentMethod()) {
                val context = context ?: return
                ToastHelper.showMessage(context, getString(R.string.pod_enabled_warning), 100.dpToPx())
            }
        }
        // The route is refreshed on both selecting and deselecting; the request is tracked only
        // for selection.
        bindRouteSection(binding)
        if (request.selected) {
            trackSpecialRequest(request)
        }
    }


    /**
     * Commission requests open details when already selected, and otherwise go through
     * initRequest. ITEM and PER_UNIT go straight to handleRequestClick, skipping initRequest's
     * checks. Any other type does nothing.
     */
    private fun onServiceRequestClick(position: Int) {
        val request = buildValidRequests().getOrNull(position) ?: return
        when (request.type) {
            "COMMISSION_PERCENTAGE", "COMMISSION_FLAT" -> {
                if (request.selected) {
                    showRequestDetail(request)
                } else {
                    initRequest(request)
                }
            }
            "ITEM" -> handleRequestClick(request)
            "TIER" -> initRequest(request)
            "BOOLEAN" -> initRequest(request)
            "COMMISSION_DISTANCE_PERCENTAGE" -> initRequest(request)
            "PER_UNIT" -> handleRequestClick(request)
        }
    }


    private fun onSuggestedRequestClick(position: Int) {
        // Reads the adapter's own list, not a fresh buildValidRequests() result.
        val request = feeAdapter.serviceRequests.getOrNull(position) ?: return
        lifecycleScope.launch {
            initRequest(request)
        }
    }


    private fun onServiceRequestNoteClick(position: Int) {
        val request = buildValidRequests().getOrNull(position)
        // The remarks dialog opens only for a selected request that has a note.
        if (request != null && request.selected && request.hasNote) {
            showRemarksDialog()
        }
    }


    private fun openSmsRequest() {
        val intent = Intent(context, SmsRequestActivity::class.java)
        // Sender name falls back to the logged-in user's name when the pickup stop has none.
        val senderName = newOrderInfo.routeStops.firstOrNull()?.name?.takeIf { it.isNotEmpty() }
            ?: estimateViewModel.user.value?.name
            ?: ""
        // Null when there is no drop-off yet.
        val recipientPhone = newOrderInfo.routeStops.getOrNull(1)?.mobile
        intent.putExtra("extra_sender_name", senderName)
        intent.putExtra("extra_recipient_phone", recipientPhone)
        contactLauncher.launch(intent)
    }


    private fun FragmentEstimateFeeBinding.bindPromoAsync() {
        if (context == null) {
            return
        }
        lifecycleScope.launch {
            bindPromo()
        }
    }


    /**
     * Only RESULT_OK is handled. The SMS requirement is cleared and the deferred request goes
     * through initRequest again before it is cleared.
     */
    private fun onSmsRequestResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        UserBaseApp.getInstance().getCacheManager()?.setRequireSmsRequest(false)
        val request = estimateViewModel.pendingRequest ?: return
        initRequest(request)
        estimateViewModel.pendingRequest = null
    }


    /**
     * Shows the promo code and the fee summary, then picks the promo icon. A code with a discount
     * above 0 gets the applied icon, a code with no discount gets the error icon, and no code gets
     * the plain coupon.
     */
    private fun FragmentEstimateFeeBinding.bindPromo() {
        if (context == null) {
            return
        }
        setNote(newOrderInfo.promoCode)
        val currentFee = newOrderInfo.currentFee
        if (currentFee != null) {
            feeHeader.setSubtitle(estimateViewModel.formatFee(currentFee, newOrderInfo.currentService?.deliveryType))
            feeHeader.setFeeDetail(currentFee)
            val promoCode = newOrderInfo.promoCode
            val promoIcon = if (!promoCode.isNullOrEmpty()) {
                if (currentFee.discount > 0.0) {
                    R.drawable.ic_promo_applied
                } else {
                    // promoErrorShown is never reset here, so the warning and its event fire once
                    // per fragment instance.
                    if (!promoErrorShown) {
                        promoErrorShown = true
                        ToastHelper.showWarning(context, R.string.promo_unavailable, mapHeight)
                        AnalyticsManager.logEvent(
                            "order_details", "error_promo_code_screen_show",
                            OrderDetailAttributes(
                                "order details - error promo code",
                                promoCode = promoCode,
                                serviceId = newOrderInfo.currentService?.id,
                                paymentMethod = newOrderInfo.payment?.name(),
                                totalFee = newOrderInfo.currentFee?.totalPrice
                            )
                        )
                    }
                    R.drawable.ic_promo_error
                }
            } else {
                R.drawable.ic_coupon
            }
            // The binding's stop-count variable receives the promo icon resource.
            setStopCount(promoIcon)
        } else {
            feeHeader.setFeeDetail(null)
            setStopCount(R.drawable.ic_coupon)
        }
    }


    /**
     * Every path ends in submitOrder.
     */
    private fun onConfirmOrder() {
        if (estimateViewModel.isZaloPaySupported()) {
            val payment = newOrderInfo.payment
            if (payment != null && payment.isZaloPay) {
                submitOrder()
                return
            }
        }
        submitOrder()
    }


    /**
     * With no insurance request the section is hidden. When selected, the whole section opens the
     * dialog. When unselected, the root's click is removed and only the chevron opens it.
     */
    private fun bindInsurance() {
        if (context == null) {
            return
        }
        val insuranceRequest = newOrderInfo.currentService?.insuranceRequest
        if (insuranceRequest == null) {
            ViewUtils.hide(binding.feeBottom.root)
        } else {
            ViewUtils.show(binding.feeBottom.root)
            if (insuranceRequest.selected) {
                ViewUtils.show(binding.feeBottom.checkedInsuranceLayout)
                ViewUtils.hide(binding.feeBottom.uncheckedInsuranceLayout)
                binding.feeBottom.root.setOnClickListener { showInsuranceDialog(insuranceRequest) }
            } else {
                ViewUtils.hide(binding.feeBottom.checkedInsuranceLayout)
                ViewUtils.show(binding.feeBottom.uncheckedInsuranceLayout)
                binding.feeBottom.root.setOnClickListener(null)
                binding.feeBottom.chevronImage.setOnClickListener { showInsuranceDialog(insuranceRequest) }
            }
        }
    }


    /**
     * Only RESULT_OK is handled. A returned stop is used as it is, and a bare address is wrapped
     * in a new RouteStop. With neither, nothing changes.
     */
    private fun onAddressResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val stop = result.data?.let { data ->
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("route_stop", RouteStop::class.java)
            } else {
                data.getParcelableExtra<Parcelable>("route_stop") as? RouteStop
            }
        }
        val address = result.data?.let { data ->
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("address", GeoAddress::class.java)
            } else {
                data.getParcelableExtra<Parcelable>("address") as? GeoAddress
            }
        }
        val newStop = stop ?: RouteStop(address ?: return)
        val size = newOrderInfo.routeStops.size
        val index = estimateViewModel.editingStopIndex
        // An index inside the list replaces that stop. Any other index appends. For example, with
        // 3 stops, addStop passes 3, so the new stop is added at the end and the total item value
        // is updated.
        if (index in 0 until size) {
            newOrderInfo.routeStops[estimateViewModel.editingStopIndex] = newStop
        } else {
            newOrderInfo.routeStops.add(newStop)
            estimateViewModel.updateTotalItemValue(newOrderInfo.deliveryTotalItemValue)
        }
        // A pickup edit also updates the pickup in the view model and broadcasts the new pickup
        // point.
        if (estimateViewModel.editingStopIndex == 0) {
            estimateViewModel.setPickupStop(newStop)
            UserBaseApp.getInstance().notifyEventWithData("update_pick_up_point", newStop)
        }
        // The fee is re-estimated with the loading shown, except when the pickup stop was the one
        // edited.
        requestEstimateFee(estimateViewModel.editingStopIndex != 0)
    }


    /**
     * Builds the pickup time text. The future-time error wins. Services with service hours use the
     * stored time frame. Other services format the stored time as "HH:mm" with a day prefix.
     */
    private fun EstimateFeeHeaderBinding.bindPickupTime() {
        if (context == null) {
            return
        }
        // The time is stored in seconds, so it is multiplied by 1000 for the date helpers.
        val timeMillis = newOrderInfo.time * 1000L
        val timeLayout = valueNote
        val timeText = if (newOrderInfo.currentFee?.httpCode == "INVALID_FUTURE_ORDER_TIME") {
            getString(R.string.maximum_advance_booking, 7)
        } else if (newOrderInfo.currentService?.serviceHour != null) {
            // A set time on another day shows the weekday and date with the time frame. A time of
            // 0 or today's date falls through to the time-frame cases.
            if (timeMillis != 0L && !DateUtils.isToday(timeMillis)) {
                DateFormatUtils.formatDateCustom(timeMillis, "EEEE, dd/MM") + ", " + newOrderInfo.timeFrame
            } else {
                val timeFrame = newOrderInfo.timeFrame
                if (timeFrame != null) {
                    // A frame whose start equals its end is shown with the immediate-pickup label
                    // rather than a range.
                    if (timeFrame.startTime == timeFrame.endTime) {
                        getPickupTimeLabel()
                    } else {
                        getString(R.string.today) + ", " + timeFrame
                    }
                } else {
                    getString(R.string.now)
                }
            }
        } else {
            val formattedTime = DateFormatUtils.formatDateOrNow(context, timeMillis, "HH:mm")
            if (formattedTime.contains(getString(R.string.now))) {
                getPickupTimeLabel()
            } else if (DateUtils.isToday(timeMillis)) {
                getString(R.string.today) + ", " + formattedTime
            } else {
                DateFormatUtils.formatDateCustom(timeMillis, "EEEE, dd/MM") + ", " + formattedTime
            }
        }
        timeLayout.text = timeText
    }


    private fun showItemSelection() {
        // "Other" items are left out of the preselection. The dialog's pick, or nothing for null,
        // is added to that list, then the adapter and summary are updated.
        val selected = newOrderInfo.itemDescriptions?.filter { !it.isOtherItem } ?: emptyList()
        val dialog = SearchDialog(selected.toMutableList()) { item ->
            val selectedItems = if (item != null) selected + item else selected
            tierAdapter.setSelectedItems(selectedItems)
            updatePackageTypeSummary(selectedItems)
        }
        dialog.show(childFragmentManager, SearchDialog::class.java.name)
        val serviceId = newOrderInfo.currentService?.id
        // Item info is reported for every drop-off stop (all stops after the pickup).
        val itemInfo = newOrderInfo.routeStops
            .takeIf { it.size > 1 }
            ?.subList(1, newOrderInfo.routeStops.size)
            ?.map { stop ->
                ItemInfoAttribute(stop.address, stop.weight, stop.itemDescriptions?.map { it.text })
            }
        AnalyticsManager.logEvent(
            "order_details", "item_info_click",
            OrderDetailAttributes(
                "order_details",
                serviceId = serviceId,
                itemInfo = itemInfo
            )
        )
    }


    // ---- from slice 10 ----


    fun showPaymentMethodList()  {
        // Nothing happens before the first load has finished or while there is no fee.
        if (isFirstLoad || currentOrderInfo().currentFee == null) return
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "view_payment_method_list_click",
            OrderDetailAttributes(
                screen = "order_details",
                serviceId = currentOrderInfo().currentService?.id,
                promoCode = currentOrderInfo().promoCode,
                paymentMethod = currentOrderInfo().payment?.name(),
                totalFee = currentOrderInfo().currentFee?.totalPrice
            )
        )
        routeViewModel.getPaymentsForType("order")?.let { payments ->
            if (payments.isNotEmpty()) {
                // The sheet opens only when "order" payments exist and the current payment has a
                // method id.
                currentOrderInfo().payment?.methodId?.let { methodId ->
                    PaymentMethodSheet.newInstance(methodId,
                        currentOrderInfo().currentFee?.getMTotalBalance(),
                        currentOrderInfo().currentFee?.totalBusinessBalance,
                        currentOrderInfo().currencySymbol, currentOrderInfo().currentFee?.isChildAccount() ?: false,
                        currentOrderInfo().allowCashByRecipient(), currentOrderInfo().currentService?.id,
                        paymentAmount = currentOrderInfo().currentFee?.totalPrice
                    ).show(childFragmentManager, "PaymentMethodListDialog")
                }
            }
        }
    }


    /**
     * Logs the click, then rules out services with an empty service-hours list. A service with
     * service hours gets same-day schedules and any other service gets the time picker. The first
     * time, an info dialog comes before either.
     */
    fun changeSchedule() {
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "change_schedule_click",
            OrderDetailAttributes(
                screen = "order_details",
                serviceId = currentOrderInfo().currentService?.id,
                schedule = currentOrderInfo().time.toString()
            )
        )
        if (currentOrderInfo().currentService?.serviceHour?.isEmpty() == true) {
            ToastHelper.showToast(context, R.string.set_schedule_not_allowed, mapHeight)
            return
        }
        if (AppPreferences.getBoolean("schedule_booking_info_shown", false)) {
            val service = currentOrderInfo().currentService
            if (service?.serviceHour != null) {
                observeSameDaySchedules()
            } else {
                showTimePicker()
            }
        } else {
            val scheduleBookingInfoDialog = NewTruckDialog.create()
            scheduleBookingInfoDialog.setActionListener(object : OnActionListener {
                override fun onActionReceive(action: Int, obj: Any?) {
                    val service = currentOrderInfo().currentService
                    if (service?.serviceHour != null) {
                        observeSameDaySchedules()
                    } else {
                        showTimePicker()
                    }
                }
            })
            scheduleBookingInfoDialog.show(childFragmentManager, "ScheduleBookingInfoDialog")
            // The flag is saved as soon as the info dialog is shown, so closing it without an
            // action still counts as seen.
            AppPreferences.saveBoolean("schedule_booking_info_shown", true)
        }
    }


    fun openVouchers() {
        context?.let { context ->
            val intent = Intent(context, VouchersActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "new_order_info" to currentOrderInfo(),
                        "new_order_info_current_service" to currentOrderInfo().currentService,
                        "selected_promo_code" to currentOrderInfo().promoCode,
                        "delivery_type" to estimateViewModel.deliveryTypes()?.toArrayList()
                    )
                )
            }
            // The chosen code comes back to onPromoCodeResult.
            insuranceLauncher.launch(intent)
            AnalyticsManager.logActionWithAttribute(
                "order_details",
                "view_promo_code_list_click",
                OrderDetailAttributes(
                    screen = "order_details",
                    promoCode = currentOrderInfo().promoCode,
                    serviceId = currentOrderInfo().currentService?.id,
                    paymentMethod = currentOrderInfo().payment?.name(),
                    totalFee = currentOrderInfo().currentFee?.totalPrice
                )
            )
        }
    }


    fun isOrderReady(): Boolean = estimateViewModel.isOrderReady()


    /** The host may close the screen only once the order has been discarded through the popup. */
    fun canFinish(): Boolean = estimateViewModel.isOrderCleared()


    /**
     * Opens the fee breakdown for the "order" payment whose method id matches the current one.
     * With no match no dialog opens, but the click is still logged.
     */
    fun showPaymentDialog() {
        val currentPayment = routeViewModel.getPaymentsForType("order")?.find {
            it.methodId == currentOrderInfo().payment?.methodId
        }
        currentPayment?.let { payment ->
            val estimateFeeDialog = if (currentOrderInfo().currentFee?.userPriceDetails != null) {
                EstimateFeeDialog.newInstanceCompose(context, currentOrderInfo(), payment)
            } else {
                EstimateFeeDialog.newInstance(currentOrderInfo(), payment)
            }
            estimateFeeDialog?.show(childFragmentManager, "EstimateFeeDialog")
        }
        trackFeeDetailClick()
    }


    /**
     * Public methods read the order through corporateServices(), while private helpers use
     * newOrderInfo. Both come from estimateViewModel.
     */
    fun currentOrderInfo(): NewOrderInfo = estimateViewModel.corporateServices()


    fun showServicesInfo() {
        val provider = ListOfServiceProvider()
        // With no current service the method returns before anything is shown.
        provider.serviceProviders = arrayListOf(currentOrderInfo().currentService ?: return)
        context?.let {
            it.showDialogFragment(
                Destination.ServicesInfoDialog,
                childFragmentManager,
                "index" to 0,
                "sub_index" to -1,
                "is_view" to true,
                "services" to provider
            )
        }
    }


    /**
     * The edited note comes back through onItemAdded as an InputObject whose type is not 2. It is
     * stored as remarks and triggers a new estimate.
     */
    fun showRemarksDialog() {
        OrderNoteDialogFragment.create(getString(R.string.remarks_for_driver),
            getString(R.string.remarks_for_driver_hint), money = true,
            input = currentOrderInfo().remarks
        ).show(childFragmentManager, "Input Dialog Fragment")
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "note_for_driver_click",
            OrderDetailAttributes(
                screen = "order_details",
                serviceId = currentOrderInfo().currentService?.id,
                noteForDriver = currentOrderInfo().remarks?.input,
            )
        )
    }


    fun addStop() {
        if (currentOrderInfo().canAddStopPoint()) {
            // Passing the current size opens the editor for a new stop, which onAddressResult then
            // appends.
            openRecipientInfo(currentOrderInfo().routeStops.size)
        }
    }


    fun swapAddresses() {
        // With exactly two stops the pair is swapped in place and the location follows the new
        // last stop. Any other count, including one stop, opens the sort dialog.
        if (currentOrderInfo().routeStops.size == 2) {
            estimateViewModel.swapPath(0, 1, true)
            estimateViewModel.updateLocationFromStop(currentOrderInfo().routeStops.last())
            val state = BikeBookingAttributes(
                screen = "order_details",
                serviceId = currentOrderInfo().currentService?.id,
            )
            AnalyticsManager.logActionWithAttribute(
                "order_details",
                "swap_address_click",
                state
            )
        } else {
            val sortAddressFragment = SortAddressFragment()
            sortAddressFragment.show(childFragmentManager, SortAddressFragment::class.java.simpleName)
            trackRouteOrderClick()
        }
    }


    fun showPackageSizeDefinitions() {
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(PackageSizeDefinitionsFragment(), PackageSizeDefinitionsFragment::class.java.name)
            .commit()
    }


    /**
     * Any exception from show, such as one after state is saved, is dropped. The tag must match
     * the one refreshOnServiceChange looks for.
     */
    fun showServiceList() {
        try {
            DeliveryServiceListFragment().show(childFragmentManager, "DeliveryServiceListFragment")
        } catch (_: Exception) {
        }
    }


    fun openServiceList() {
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "view_service_list_click",
            OrderDetailAttributes(
                screen = "order_details",
                serviceId = currentOrderInfo().currentService?.id,
                service = currentOrderInfo().currentService?.nameBaseOnLocale,
            )
        )
        showServiceList()
    }


    override fun hideLoading() {
        super.hideLoading()
        // The base class may hide loading before onCreateView has run, so binding is touched only
        // once it is set.
        if (::binding.isInitialized) binding.setLoading(false)
    }


    /**
     * With an invalid weight, the package card is outlined in orange and scrolled to the screen's
     * middle. With a valid weight and isOrderSuggestionFailed() true, the order is confirmed. A
     * corporate selection skips the optimize check.
     */
    fun updateFeeSheet() {
        if (!estimateViewModel.isPackageWeightValid()) {
            val isExpand = binding.feeHeader.motionLayout.currentState == R.id.expand
            if (isExpand) {
                binding.feeHeader.motionLayout.setBackgroundResource(R.drawable.background_rounded_12dp_stroke_1dp_orange)
            } else {
                binding.feeHeader.motionLayout.setBackgroundResource(R.drawable.background_rounded_12dp_solid_orange00_stroke_1dp_orange)
            }
            // The tag records that the highlight is on, so updateHighlightBackground can remove it
            // later.
            binding.feeHeader.motionLayout.tag = true
            val screenHeight = resources.displayMetrics.heightPixels

            val location = IntArray(2)

            // Scroll so the fee sheet ends up centred on the screen
            binding.feeHeader.motionLayout.getLocationInWindow(location)
            // For example, a 2000 px screen with the card top at 1500 and height 200 gives 1500 −
            // 1000 + 100 = 600, so it scrolls by 600 over 300 ms.
            val dialogY = location[1] - screenHeight / 2
            val dialogCenterY = dialogY + binding.feeHeader.motionLayout.height / 2
            binding.scrollView.smoothScrollBy(0,dialogCenterY, 300)
        } else if (estimateViewModel.isOrderSuggestionFailed()) {
            if (estimateViewModel.isCorporateSelected()) {
                onConfirmOrder()
            } else {
                checkOptimizeRoute { onConfirmOrder() }
            }
            AnalyticsManager.logActionWithAttribute(
                "order_details",
                "create_order_click",
                buildOrderDetailAttributes()
            )
        }
    }


    /**
     * Only action 1 is handled: route index 0 is selected and the pickup editor opens. Other
     * actions are ignored.
     */
    override fun onActionReceive(action: Int, extra: Any?) {
        if (action == 1) {
            estimateViewModel.setSelectedRouteIndex(0)

            openRecipientInfo(0)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prepares the view model before any view exists: payment type, city, user, package data
        // and the toast for a draft or reused order.
        isEditingWeight = true

        routeViewModel.setPaymentType("order")
        estimateViewModel.setCityIdFromLocation(context)
        estimateViewModel.setAutoChargeEnabled(false)
        estimateViewModel.refreshUser()
        estimateViewModel.clearPromoSuggestion()
        estimateViewModel.fetchPackageSizeDefinitions()
        estimateViewModel.loadTrendingItemDescription()
        if (!estimateViewModel.getDraftOrderId().isNullOrEmpty()) {
            ToastHelper.showToast(
                context, R.string.use_draft_order_successful, 130.pxToDp()
            )
        } else if (estimateViewModel.getPendingOrder() != null) {
            //toast order is reused
            ToastHelper.showToast(
                context, R.string.reuse_order_toast, 130.pxToDp()
            )
        }
        // With a pending order, isFirstLoad is true only when that order has no service id.
        // Without one, it is true when estimateLoadingFlow() returns false, which also seeds
        // pendingRequestId.
        estimateViewModel.getPendingOrder()?.let { pendingOrder ->
            isFirstLoad = pendingOrder.serviceId.isNullOrEmpty() == true
        } ?: run {
            if (estimateViewModel.estimateLoadingFlow() == false) {
                isFirstLoad = true
                pendingRequestId = estimateViewModel.corporateServices().currentService?.id
            } else {
                isFirstLoad = false
            }
        }

        // Read before mapPendingOrder runs, so it reflects the pending order as it was on entry.
        val isRebooking = estimateViewModel.getPendingOrder() != null
        estimateViewModel.mapPendingOrder(false)
        // A new order whose service list is already loaded selects the full service (only when not
        // loading) and fetches payments. Otherwise the last stop is broadcast as the pickup point
        // and sets the location.
        if (!isRebooking && !estimateViewModel.corporateServices().services.isNullOrEmpty()) {
            if (estimateViewModel.estimateLoadingFlow() == false) {
                estimateViewModel.fullServiceSelected()
            }
            estimateViewModel.payments(true)
        } else {
            currentOrderInfo().routeStops.lastOrNull()?.let {
                UserBaseApp.getInstance().notifyEventWithData("update_pick_up_point", it)
                estimateViewModel.updateLocationFromStop(it)
            }
        }
        estimateViewModel.setDeliveryTotalItemValue(currentOrderInfo().deliveryTotalItemValue)
        // The suggestion build is started last. Its states reach LoadingStateCollector once
        // bindEvent collects them.
        estimateViewModel.startBuildOrderSuggestion()
    }


    // ---- from slice 11 ----


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the screen and fills its two Compose slots: composeOne with weight suggestions
        // and composeTwo with the warning banner.
        binding = FragmentEstimateFeeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@EstimateFeeFragment
            composeOne.setContent {
                AppTheme {
                    this@EstimateFeeFragment.WeightSuggestions()
                }
            }

            composeTwo.setContent {
                AppTheme {
                    val state = formState.collectAsState()
                    // Keyed on visibility, so the view model is written only when the banner shows
                    // or hides, not on every emission of formState.
                    LaunchedEffect(state.value.visible) {
                        // Keyed on visibility, so this block runs again only when the banner shows
                        // or hides.
                        estimateViewModel.warningVisibilityState = state.value.visible
                    }
                    WarningMessageContent(state)()
                }
            }
        }
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()

        // Unregisters all four launchers when the fragment is destroyed.
        addressLauncher.unregister()
        insuranceLauncher.unregister()
        onboardingLauncher.unregister()
        contactLauncher.unregister()
    }


    override fun onPause() {
        super.onPause()
        isEditingWeight = false
    }


    override fun onResume() {
        super.onResume()
        // Reapplies the app language and logs a screen view on every resume.
        UserBaseApp.instance.applyLanguage()

        isEditingWeight = true
        AnalyticsManager.logEventWithAttributes("order_details_screen_show", buildOrderDetailAttributes())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is handed to the layout first. Then the package form, event wiring, fee
        // list and a first highlight of the service section follow.
        binding.setFragment(this@EstimateFeeFragment)
        bindPackageForm(binding)
        bindEvent()
        bindFeeBreakdown(binding)
        highlightServiceInfoSection()
    }


    override fun onItemAdded(obj: Any?) {
        // Dispatches a dialog reply by its type. When d2dRequest is null, an Int, Double or type-2
        // input changes nothing, but d2dRequest is still set to null.
        when (obj) {
            is InputObject -> if (obj.type == 2) {
                estimateViewModel.d2dRequest?.apply {
                    // For example, input "150000" stores 150000.0. A null input stores 0.0.
                    value = obj.input?.toDouble() ?: 0.0
                    selected = true
                    feeAdapter.updateService(this)
                    estimateViewModel.updateRequest(this)
                }
                // Each change to the selected state clears the stored d2dRequest after the state
                // is pushed to estimateViewModel.
                estimateViewModel.d2dRequest = null
            } else {
                newOrderInfo.remarks = obj
                requestEstimateFee(true)
            }
            "BOOK_WITHOUT_PROMO" -> {
                // The estimate is requested and the order confirmed in the same call, after the
                // promo is removed.
                newOrderInfo.promoCode = null
                requestEstimateFee(true)
                onConfirmOrder()
            }
            "CHECK_PROMO" -> {
                openVouchers()
            }
            is Int -> {
                estimateViewModel.d2dRequest?.apply {
                    quantity = obj.toDouble()
                    selected = true
                    feeAdapter.updateService(this)
                    estimateViewModel.updateRequest(this)
                }
                estimateViewModel.d2dRequest = null
            }
            is Boolean -> {
                // Any Boolean, true or false, places the order.
                submitOrder()
            }
            is Double -> {
                estimateViewModel.d2dRequest?.apply {
                    value = obj
                    selected = true
                    feeAdapter.updateService(this)
                    estimateViewModel.updateRequest(this)
                }
                estimateViewModel.d2dRequest = null
            }
            is Date -> {
                val timestampSeconds = obj.time / 1000
                val timestampMilliseconds = obj.time
                // A date not in the future is treated as book-now. For example, one second ago
                // stores 0, and a future date stores its seconds.
                if (timestampMilliseconds > System.currentTimeMillis()) {
                    newOrderInfo.time = timestampSeconds
                } else {
                    newOrderInfo.time = 0L
                }
                requestEstimateFee(true)
            }
        }
    }


    /**
     * Handles string actions sent by child sheets. A service change rebinds the pickup time and
     * re-estimates without showing loading.
     */
    override fun trackEventValue(action: String, obj: Any?) {
        when (action) {
            "dismiss" -> {
                refreshOnServiceChange()
            }

            "select_service" -> {
                binding.feeHeader.bindPickupTime()
                requestEstimateFee(false)
            }

            "select_payment_method" ->
                (obj as? Payment)?.let(::onSelect)
            "input_item_value" -> {
                (obj as? ArrayList<RouteStop>)?.let { data ->
                    newOrderInfo.routeStops = data
                    requestEstimateFee(true)
                    AnalyticsManager.logActionWithAttribute(
                        "order_details",
                        "add_item_value_click",
                        InsuranceAttribute(
                            "order_details", newOrderInfo.currentService?.id, totalItemValue = newOrderInfo.deliveryTotalItemValue, itemValue =
                                newOrderInfo.routeStops.map { ItemValueAttribute(it.address, it.itemValue) }
                        )
                    )
                }
            }
        }
    }


    /**
     * The event name ends in close_icon_click or back_action depending on how the screen was
     * closed. The discard popup then opens and logs its own view each time it becomes visible.
     */
    fun closeDialog(isCloseIconClick: Boolean) {
        AnalyticsManager.logEventWithAttributes(
            "order_details_${if (isCloseIconClick) "close_icon_click" else "back_action"}",
            buildOrderDetailAttributes()
        )
        PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
            .also { it.setOnViewCreated(DiscardOrderDialogBinder(it, this)) }
            .also {
                it.onHiddenChanged = { hidden ->
                    if (!hidden) {
                        AnalyticsManager.logEventWithAttributes(
                            "discard_order_confirmation_screen_show",
                            buildOrderDetailAttributes().copy("discard_order_confirmation")
                        )
                    }
                }
            }
            .show(childFragmentManager, PopupDialog::class.java.simpleName)

    }


    /**
     * Treats a touch as a tap only when up comes within 150 ms of down. A tap outside the weight
     * views hides the keyboard, while longer presses and scrolls leave it alone.
     */
    fun dispatchTouch(ev: MotionEvent?) {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchDownTime = SystemClock.elapsedRealtime()
            }

            MotionEvent.ACTION_UP -> {
                val elapsed = SystemClock.elapsedRealtime() - lastTouchDownTime

                if (elapsed > 150L) return

                if (weightInputViews.isEmpty()) {
                    // Coi như click vào đâu cũng là click ra ngoài
                    activity?.currentFocus?.let {
                        activity?.hideKeyboard(it)
                    }
                    return
                }

                // Nếu chạm vào một trong số đó -> KHÔNG ẨN BÀN PHÍM
                if (weightInputViews.any { isPointInView(ev.rawX, ev.rawY, it) }) {
                    return
                }

                activity?.currentFocus?.let {
                    activity?.hideKeyboard(it)
                }

            }
        }
    }


    /**
     * The top divider and the route's top padding are both 44dp plus the status bar. For example,
     * at density 3 with a 24 px bar that is 132 + 24 = 156 px.
     */
    fun setContentPadding(statusBarHeight: Int) {
        binding.dividerThree.layoutParams = binding.dividerThree.layoutParams.apply {
            height = 44.dpToPx() + statusBarHeight
        }
        binding.routeLayout.setPadding(0, 44.dpToPx() + statusBarHeight, 0, 20.dpToPx())
    }


    /**
     * Called through onFormSubmitted. It only asks the view model to reload the location.
     */
    fun resetEstimateState() {
        estimateViewModel.reloadLocation()
    }


    fun saveDraft() {
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "save_draft_click",
            BikeBookingAttributes(
                screen = "order_details",
                serviceId = newOrderInfo.currentService?.id
            )
        )
        // Saves the current order as a draft. The toast is shown only from the dialog's success
        // callback.
        DraftOrderDialog.create(newOrderInfo) {
            ToastHelper.showSuccess(context, R.string.save_draft_order_successful)
        }
            .show(childFragmentManager, "SaveDraftOrderDialog")
    }


    /**
     * The state of the banner under the route. Every writer replaces it with copy through
     * formState.update.
     */
    data class FormState(
        val title: String = "",
        val description: String? = null,
        val button: InlineMessageButton? = null,
        val showLeftButton: Boolean = true,
        val type: MessageLevel = MessageLevel.WARNING,
        val visible: Boolean = false
    )

    /**
     * Routes suggestion states. Loading shows the loading state, and Failure goes to
     * handleInvalidServiceSuggestion. Success shows the route at once and rebinds it after 100 ms.
     */
    private class LoadingStateCollector(private val fragment: EstimateFeeFragment) {
        suspend operator fun invoke(state: UiState) {
            when (state) {
                is UiState.Loading -> fragment.showLoading(false)
                is UiState.Failure -> fragment.handleInvalidServiceSuggestion(state)
                is UiState.Success<*> -> {
                    fragment.hideLoading()
                    fragment.lifecycleScope.launch {
                        delay(100)
                        fragment.bindRouteSection(fragment.binding)
                    }
                    fragment.binding.setShowRoute(true)
                }
                else -> {}
            }
        }
    }

    /**
     * Shows or hides composeTwo to match the banner's visible flag.
     */
    private class WarningStateCollector(
        private val fragment: EstimateFeeFragment,
        private val state: State<FormState>
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            if (state.value.visible) fragment.binding.composeTwo.show()
            else fragment.binding.composeTwo.hide()
        }
    }

    /**
     * Animates between the banner and an empty slot. state.value is read inside, so each FormState
     * change recomposes it.
     */
    private class WarningMessageContent(
        private val state: State<FormState>
    ) {
        @Composable
        operator fun invoke() {
            AnimatedContent(state.value.visible, label = "WarningMessage") { visible ->
                if (visible) {
                    InlineMessageContent(
                        title = state.value.title,
                        subtitle = state.value.description,
                        type = state.value.type,
                        alignment = VerticalPosition.BOTTOM,
                        showIcon = true,
                        showArrow = false,
                        button = state.value.button,
                        onAction = { state.value.button?.onClick?.invoke() }
                    )
                }
            }
        }
    }

    /**
     * Writes the text to the weight field's error. A null value clears it.
     */
    private class ErrorMessageCollector(private val fragment: EstimateFeeFragment) :
        FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            fragment.binding.feeHeader.noteInput.error = value
        }
    }

    private class MaxWeightErrorMapper(
        private val collector: FlowCollector<String?>,
        private val fragment: EstimateFeeFragment
    ) : FlowCollector<Double?> {
        /**
         * A maximum weight becomes the error text with its fraction dropped, for example 30.7
         * becomes 30. A null weight becomes null and clears the error.
         */
        override suspend fun emit(value: Double?) {
            collector.emit(
                value?.let { fragment.getString(R.string.max_weight_error_format, it.toInt()) }
            )
        }
    }

    private class MaxWeightErrorFlow(
        private val source: Flow<Double?>,
        private val fragment: EstimateFeeFragment
    ) : Flow<String?> {
        /**
         * Every collect starts a new collection of the source through the mapper.
         */
        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect(MaxWeightErrorMapper(collector, fragment))
        }
    }

    private class ServiceInfoWhenResumed(
        private val lifecycle: Lifecycle,
        private val delayMillis: Long?,
        private val fragment: EstimateFeeFragment,
        private val request: ServiceRequest
    ) {
        /**
         * whenResumed runs the block only while the fragment is resumed and suspends it otherwise.
         * The sheet offers "select" only for an inactive request that is not PER_UNIT, and offers
         * close for all others.
         */
        suspend operator fun invoke(scope: CoroutineScope) = lifecycle.whenResumed {
            // Optional delay before the dialog is shown
            delayMillis?.let { delay(it) }
            SRInfoDialog.show(
                fragmentManager = fragment.childFragmentManager,
                title = request.localizedName,
                content = request.description ?: "",
                url = request.getImageUrl(),
                posRes = if (!request.isActive && request.type != "PER_UNIT") R.string.select_request else R.string.close_label,
                onSelect = {
                    if (!request.isActive && request.type != "PER_UNIT") {
                        fragment.handleRequestClick(request)
                    }
                }
            )
            // Ends the coroutine that was launched to show this sheet.
            scope.cancel()
        }
    }

    private class PackageSizeSelectionHandler(
        private val binding: EstimateFeeHeaderBinding,
        private val fragment: EstimateFeeFragment
    ) : (PackageSizeDefinition) -> Unit {
        /**
         * Shows the picked size's description and label, then hands the size to the view model.
         */
        override fun invoke(selected: PackageSizeDefinition) {
            binding.valueDistance.text = selected.description
            binding.feeText.text =
                fragment.getString(R.string.package_size_format, selected.size)
            binding.feeText.isEnabled = true
            fragment.estimateViewModel.selectPackageSize(selected)
            // The view model gets the new size before the highlight is updated.
            val header = binding
            with(fragment) { header.updateHighlightBackground() }
        }
    }

    private class RouteStopEditHandler(
        private val fragment: EstimateFeeFragment
    ) : (Int, RouteStop) -> Unit {
        override fun invoke(index: Int, routeStop: RouteStop) {
            fragment.editRouteStop(index, routeStop)
        }
    }

    private class RouteStopDeleteHandler(
        private val fragment: EstimateFeeFragment
    ) : (Int) -> Unit {
        /**
         * Only removes the stop in the view model; this handler redraws nothing itself.
         */
        override fun invoke(index: Int) {
            fragment.estimateViewModel.removeRouteStop(index)
        }
    }
}
