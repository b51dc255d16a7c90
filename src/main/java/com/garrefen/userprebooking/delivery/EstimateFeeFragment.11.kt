package com.garrefen.userprebooking.delivery

import app.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import app.d2d.ui.EstimateFeeFragmentBase
import app.userdata.FavoriteDriverCache
import app.client.util.AnalyticsSink
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.analytics.BikeBookingAttributes
import com.garrefen.usercore.model.analytics.InsuranceAttribute
import com.garrefen.usercore.model.analytics.ItemValueAttribute
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.UserDialogUtils
import app.binding4.FragmentEstimateFeeBinding3
import app.dialog2.ActionBottomSheetDialog
import app.dialog2.DraftOrderDialog
import app.gateway.DataGateway
import app.util.ToastHelper
import app.bottomsheet.InlineMessageButton
import app.bottomsheet.MessageLevel
import aha.textfield.AppTheme
import util.dpToPx
import util.hideKeyboard
import app.booking.viewmodel.DeliveryViewModel
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class EstimateFeeFragment : EstimateFeeFragmentBase(),
    UserDialogUtils.DialogListener,
    AnalyticsSink,
    OnActionListener {
    companion object

    @Inject
    lateinit var orderRepository: DataGateway
    private val estimateViewModel: DeliveryViewModel by activityViewModels()
    private var initialized = false
    private var isEditingWeight = false

    private lateinit var binding: FragmentEstimateFeeBinding3

    @Inject
    lateinit var analyticsTracker: FavoriteDriverCache
    private lateinit var adapter: ActionBottomSheetDialog

    private var isFirstLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEstimateFeeBinding3.inflate(inflater, container, false).apply {
            lifecycleOwner = this@EstimateFeeFragment
            composeOne.setContent {
                AppTheme {
                    EstimateFeeFragmentContent(this@EstimateFeeFragment)
                }
            }

            composeTwo.setContent {
                AppTheme {
                    val state = resultFlow.collectAsState()
                    // Keyed on visibility, so the view model is written only when the banner shows
                    // or hides, not on every emission of resultFlow.
                    LaunchedEffect(state.value.visible) {
                        estimateViewModel.warningVisibilityState = state.value.visible
                    }
                    WarningBannerContent(state)
                }
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // All four result launchers are unregistered when the fragment is destroyed.
        addressLauncher.unregister()
        insuranceLauncher.unregister()
        addressLauncher2.unregister()
        contactLauncher.unregister()
    }

    override fun onPause() {
        super.onPause()
        isEditingWeight = false
    }

    override fun onResume() {
        super.onResume()
        UserBaseApp.instance.applyLanguage()

        // isEditingWeight is true only between onResume and onPause.
        isEditingWeight = true
        AnalyticsManager.logEventWithAttributes("order_details_screen_show", buildOrderDetailAttributes())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setFragment(this@EstimateFeeFragment)
        bindPackageForm(binding)
        bindEvent()
        bindTotals(binding)
        highlightServiceInfoSection()
    }

    /**
     * Branches on the runtime type of obj, and strings are matched by value. An object of any
     * other type or value is ignored.
     */
    override fun onItemAdded(obj: Any?) {
        when (obj) {
            is InputObject -> if (obj.type == 2) {
                estimateViewModel.loadingDriverSelectedState?.apply {
                    // A null input falls back to 0.0.
                    value = obj.input?.toDouble() ?: 0.0
                    selected = true
                    resetRequestCount(this)
                    requestViewModel.addOrUpdate(this)
                }
                // Each change to the selected state clears the stored d2dRequest after the state
                // is pushed to requestViewModel.
                estimateViewModel.d2dRequest = null
            } else {
                newOrderInfo().remarks = obj
                requestEstimateFee()
            }
            "BOOK_WITHOUT_PROMO" -> {
                // The promo is cleared before the fee is re-estimated, so both the new estimate
                // and the payment step that follows run without it.
                newOrderInfo().promoCode = null
                requestEstimateFee()
                continueToPayment()
            }
            "CHECK_PROMO" -> {
                checkPromo()
            }
            is Int -> {
                estimateViewModel.loadingDriverSelectedState?.apply {
                    quantity = obj
                    selected = true
                    resetRequestCount(this)
                    requestViewModel.addOrUpdate(this)
                }
                estimateViewModel.d2dRequest = null
            }
            is Boolean -> {
                submitOrder()
            }
            is Double -> {
                estimateViewModel.loadingDriverSelectedState?.apply {
                    value = obj
                    selected = true
                    resetRequestCount(this)
                    requestViewModel.addOrUpdate(this)
                }
                estimateViewModel.d2dRequest = null
            }
            is Date -> {
                // Integer division drops the milliseconds, e.g. 90_500 ms becomes 90 s. Only a
                // future instant is kept; a past or current one is stored as 0.
                val timestampSeconds = obj.time / 1000
                val timestampMilliseconds = obj.time
                if (timestampMilliseconds > System.currentTimeMillis()) {
                    newOrderInfo().time = timestampSeconds
                } else {
                    newOrderInfo().time = 0L
                }
                requestEstimateFee()
            }
        }
    }

    override fun onAction(action: String, obj: Any?) {
        when (action) {
            "dismiss" -> {
                refreshOnServiceChange()
            }

            "select_service" -> {
                bindTime(binding)
                requestEstimateFee(false)
            }

            "select_payment_method" ->
                (obj as? Payment)?.let(::onPaymentSelected)
            "input_item_value" -> {
                (obj as? ArrayList<RouteStop>)?.let { data ->
                    newOrderInfo().routeStops = data
                    requestEstimateFee(true)
                    AnalyticsManager.logActionWithAttribute(
                        "order_details",
                        "add_item_value_click",
                        InsuranceAttribute(
                            "order_details", newOrderInfo().currentService?.id, total = newOrderInfo().deliveryTotalItemValue, params =
                                newOrderInfo().routeStops.map { ItemValueAttribute(it.address, it.itemValue) }
                        )
                    )
                }
            }
        }
    }

    fun closeDialog(isCloseIconClick: Boolean) {
        AnalyticsManager.logEventWithAttributes(
            "order_details_${if (isCloseIconClick) "close_icon_click" else "back_action"}",
            buildOrderDetailAttributes()
        )
        PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
            .also { it.setOnViewCreated(DiscardOrderDialogBinder(it, this)) }
            .also {
                // Runs on every visibility change, so the confirmation-screen event is logged each
                // time the popup becomes visible, not only the first time.
                it.setOnHiddenChanged { hidden ->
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
     * Set from elapsedRealtime, which is monotonic, so the tap duration measured on ACTION_UP is
     * unaffected by wall-clock changes.
     */
    private var lastTouchDownTime: Long = 0L

    fun dispatchTouch(ev: MotionEvent?) {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchDownTime = SystemClock.elapsedRealtime()

                // A press landing inside a weight input keeps the keyboard up. Any other press
                // hides it at once, before ACTION_UP is even checked.
                if (weightInputViews.any { isPointInView(ev.rawX, ev.rawY, it) }) return

                activity?.currentFocus?.let {
                    activity?.hideKeyboard(it)
                }
            }

            MotionEvent.ACTION_UP -> {
                val elapsed = SystemClock.elapsedRealtime() - lastTouchDownTime

                // Presses held longer than 150 ms count as a scroll or long press, not a tap, so
                // the keyboard stays open. Only quick taps outside the weight inputs dismiss it.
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

    override fun setContentPadding(statusBarHeight: Int) {
        binding.dividerThree.layoutParams = binding.dividerThree.layoutParams.apply {
            // The top area spans 44 dp plus the status bar. For example, at density 2 with a 48 px
            // status bar, this gives 88 + 48 = 136 px.
            height = dpToPx(44) + statusBarHeight
        }
        // Uses the same top offset as the divider, so the route content starts below it, with 20
        // dp of bottom padding.
        binding.routeLayout.setPadding(0, dpToPx(44) + statusBarHeight, 0, dpToPx(20))
    }

    private val addressLauncher: ActivityResultLauncher<Intent>
    private val insuranceLauncher: ActivityResultLauncher<Intent>
    private val addressLauncher2: ActivityResultLauncher<Intent>
    private val contactLauncher: ActivityResultLauncher<Intent>

    fun resetEstimateState() {
        estimateViewModel.reloadLocation()
    }

    fun saveDraft() {
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "save_draft_click",
            BikeBookingAttributes(
                category = "order_details",
                typeDelivery = newOrderInfo().currentService?.id
            )
        )
        DraftOrderDialog.newInstance(newOrderInfo()) {
            ToastHelper.show(context, R.string.save_draft_order_successful, getSuccessMessageRes())
        }
            .show(childFragmentManager, "SaveDraftOrderDialog")
    }

    /**
     * With the defaults, the banner is hidden, uses the warning level and shows its left button.
     */
    data class WarningMessageState(
        val title: String,
        val description: String? = null,
        val button: InlineMessageButton? = null,
        val showLeftButton: Boolean = true,
        val type: MessageLevel = MessageLevel.WARNING,
        val visible: Boolean = false
    )
}
