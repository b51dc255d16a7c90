package com.garrefen.userprebooking.delivery

import app.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import api.ApiController
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.usercore.UserCore
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.analytics.BikeBookingAttributes
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.voucher.VouchersActivity
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEstimateFeeBinding
import app.d2d.ui.EstimateFeeFragmentBase
import app.d2d.ui.PackageSizeDefinitionsFragment
import app.d2d.ui.SortAddressFragment
import app.dialog2.EstimateFeeDialog
import dialog.InputDialogFragment
import app.dialog2.NewTruckDialog
import app.dialog2.PaymentMethodSheet
import extensions.pxToDp
import extensions.showDialogFragment
import extensions.toArrayList
import app.client.util.AnalyticsSink
import utils.ToastUtils
import app.booking.viewmodel.DeliveryViewModel
import javax.inject.Inject

@AndroidEntryPoint
class EstimateFeeFragment: EstimateFeeFragmentBase(), UserDialogUtils.DialogListener,
    AnalyticsSink, OnActionListener {
    companion object

    @Inject
    lateinit var apiController: ApiController

    private val estimateViewModel: DeliveryViewModel by activityViewModels()

    private var pendingRequestId: String? = null
    private lateinit var binding: FragmentEstimateFeeBinding
    private var isEditingWeight = false
    private var feeCalculated = false
    private var initialized = false
    private var isFirstLoad: Boolean = true

    private val insuranceLauncher: ActivityResultLauncher<Intent>

    fun showPaymentMethodList()  {
        // Returns silently until the first load has finished and a fee exists, so nothing is
        // logged and no sheet opens before then.
        if (isFirstLoad || currentOrderInfo().currentFee == null) return
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "view_payment_method_list_click",
            OrderDetailAttributes(
                fromScreen = "order_details",
                serviceId = currentOrderInfo().currentService?.id,
                promotionName = currentOrderInfo().promoCode,
                paymentMethod = currentOrderInfo().payment?.name(),
                price = currentOrderInfo().currentFee?.totalPrice
            )
        )
        // Nothing opens when the list is null or empty, or when the current payment has no
        // methodId. The event above is logged either way.
        routeViewModel.getPaymentsForType("order")?.let { payments ->
            if (payments.isNotEmpty()) {
                currentOrderInfo().payment?.methodId?.let { methodId ->
                    PaymentMethodSheet.newInstance(methodId,
                        currentOrderInfo().currentFee?.mTotalBalance,
                        currentOrderInfo().currentFee?.totalBusinessBalance,
                        currentOrderInfo().currencySymbol, currentOrderInfo().currentFee?.isChildAccount ?: false,
                        currentOrderInfo().allowCashByRecipient(), currentOrderInfo().currentService?.id,
                        totalPrice = currentOrderInfo().currentFee?.totalPrice
                    ).show(childFragmentManager, "PaymentMethodListDialog")
                }
            }
        }
    }

    fun changeSchedule() {
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "change_schedule_click",
            OrderDetailAttributes(
                fromScreen = "order_details",
                serviceId = currentOrderInfo().currentService?.id,
                scheduledAt = currentOrderInfo().time.toString()
            )
        )
        // Only an empty serviceHour blocks scheduling. A null serviceHour goes to the time picker
        // below.
        if (currentOrderInfo().currentService?.serviceHour?.isEmpty() == true) {
            ToastUtils.showToast(context, R.string.set_schedule_not_allowed, mapHeight)
            return
        }
        // The info dialog is shown once. Later calls go straight to the schedule or time picker.
        if (UserCore.getInstance().isScheduleBookingInfoShown()) {
            val service = currentOrderInfo().currentService
            if (service?.serviceHour != null) {
                observeSameDaySchedules()
            } else {
                showTimePicker()
            }
        } else {
            val scheduleBookingInfoDialog = NewTruckDialog.Factory.create()
            scheduleBookingInfoDialog.actionListener =
                OnActionListener { _: Int, _: Any? ->
                    val service = currentOrderInfo().currentService
                    if (service?.serviceHour != null) {
                        observeSameDaySchedules()
                    } else {
                        showTimePicker()
                    }
                }
            scheduleBookingInfoDialog.show(childFragmentManager, "ScheduleBookingInfoDialog")
            // Marked as shown right after show(), not in the listener, so dismissing the dialog
            // without acting still skips it on later calls.
            UserCore.getInstance().setScheduleBookingInfoShown()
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
            // Sends the order info, current service, promo code and delivery types as extras.
            insuranceLauncher.launch(intent)
            AnalyticsManager.logActionWithAttribute(
                "order_details",
                "view_promo_code_list_click",
                OrderDetailAttributes(
                    fromScreen = "order_details",
                    promotionName = currentOrderInfo().promoCode,
                    serviceId = currentOrderInfo().currentService?.id,
                    paymentMethod = currentOrderInfo().payment?.name(),
                    price = currentOrderInfo().currentFee?.totalPrice
                )
            )
        }
    }

    fun isOrderReady(): Boolean = estimateViewModel.isOrderReady()

    fun showPaymentDialog() {
        // Matched by methodId. When nothing matches, no dialog opens, but the fee-detail click is
        // still tracked.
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
     * Every call reads the view model again, so callers always see its latest order info.
     */
    fun currentOrderInfo(): NewOrderInfo = estimateViewModel.corporateServices()

    fun showServicesInfo() {
        val provider = ListOfServiceProvider()
        // The elvis return leaves the whole method when there is no current service, before the
        // context is checked.
        provider.serviceProviders = arrayListOf(currentOrderInfo().currentService ?: return)
        context?.let {
            showDialogFragment(
                it,
                Destination.ServicesInfoDialog,
                childFragmentManager,
                "index" to 0,
                "sub_index" to -1,
                "is_view" to true,
                "services" to provider
            )
        }
    }

    fun showRemarksDialog() {
        InputDialogFragment.newInstance(getString(R.string.remarks_for_driver),
            getString(R.string.remarks_for_driver_hint), isItemFirst = true,
            inputObject = currentOrderInfo().remarks
        ).show(childFragmentManager, "Input Dialog Fragment")
        AnalyticsManager.logActionWithAttribute(
            "order_details",
            "note_for_driver_click",
            OrderDetailAttributes(
                fromScreen = "order_details",
                serviceId = currentOrderInfo().currentService?.id,
                trackingReferralId = currentOrderInfo().remarks?.input,
            )
        )
    }

    fun addStop() {
        if (currentOrderInfo().canAddStopPoint()) {
            // An index equal to the stop count appends the new stop at the end.
            addRouteStop(currentOrderInfo().routeStops.size)
        }
    }

    fun swapAddresses() {
        // Exactly two stops are swapped in place. Any other count, including fewer than two, opens
        // the sort dialog instead.
        if (currentOrderInfo().routeStops.size == 2) {
            estimateViewModel.swapPath(0, 1, true)
            // After the swap the last stop is the former first one.
            estimateViewModel.updateLocationFromStop(currentOrderInfo().routeStops.last())
            val state = BikeBookingAttributes(
                fromScreen = "order_details",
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
                fromScreen = "order_details",
                serviceId = currentOrderInfo().currentService?.id,
                serviceName = currentOrderInfo().currentService?.nameBaseOnLocale,
            )
        )
        showServiceList()
    }

    fun hideLoading() {
        binding.setLoading(false)
    }

    fun updateFeeSheet() {
        if (!estimateViewModel.isPackageWeightValid()) {
            // The orange background varies with the expanded state, so collapsed and expanded
            // sheets are styled differently.
            val isExpand = binding.feeDetail.feeBottom.currentState == R.id.expand
            if (isExpand) {
                binding.feeDetail.feeBottom.setBackgroundResource(R.drawable.background_rounded_12dp_stroke_1dp_orange)
            } else {
                binding.feeDetail.feeBottom.setBackgroundResource(R.drawable.background_rounded_12dp_solid_orange00_stroke_1dp_orange)
            }
            binding.feeDetail.feeBottom.tag = true
            val screenHeight = resources.displayMetrics.heightPixels

            val location = IntArray(2)

            // Scroll so the fee sheet ends up centred on the screen
            binding.feeDetail.feeBottom.getLocationInWindow(location)
            // Example: a screen 2000 px high, the sheet top at y=1400 and a sheet height of 200
            // give dialogY 400 and a scroll of 500 px. That moves the sheet centre from 1500 to
            // 1000.
            val dialogY = location[1] - screenHeight / 2
            val dialogCenterY = dialogY + binding.feeDetail.feeBottom.height / 2
            binding.scrollView.smoothScrollBy(0,dialogCenterY, 300)
        } else if (estimateViewModel.isOrderSuggestionFailed()) {
            if (estimateViewModel.isCorporateSelected()) {
                continueToPayment()
            } else {
                confirmRouteOptimization { onOnboardingDone() }
            }
            AnalyticsManager.logActionWithAttribute(
                "order_details",
                "create_order_click",
                buildOrderDetailAttributes()
            )
        }
    }

    override fun onActionReceive(action: Int, extra: Any?) {
        // Only action 1 is handled. The selected route index is reset to 0 before a stop is
        // inserted at the front.
        if (action == 1) {
            estimateViewModel.setSelectedRouteIndex(0)

            addRouteStop(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isEditingWeight = true

        routeViewModel.setPaymentType("order")
        estimateViewModel.setCityIdFromLocation(context)
        estimateViewModel.setAutoChargeEnabled(false)
        estimateViewModel.refreshUser()
        estimateViewModel.clearPromoSuggestion()
        estimateViewModel.fetchPackageSizeDefinitions()
        estimateViewModel.loadTrendingItemDescription()
        // The draft toast wins over the reuse toast, so at most one is shown.
        if (!estimateViewModel.getDraftOrderId().isNullOrEmpty()) {
            ToastUtils.showToast(
                context, R.string.use_draft_order_successful, 130.pxToDp()
            )
        } else if (estimateViewModel.getPendingOrder() != null) {
            //toast order is reused
            ToastUtils.showToast(
                context, R.string.reuse_order_toast, 130.pxToDp()
            )
        }
        // With a pending order, this is a first load only when its service id is null or empty.
        // Without one, only an explicit false from estimateLoadingFlow counts as a first load, and
        // the current service id is kept in pendingRequestId.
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

        // Captured before mapPendingOrder runs, so the branch below sees whether a pending order
        // existed when this method started.
        val isRebooking = estimateViewModel.getPendingOrder() != null
        estimateViewModel.mapPendingOrder(false)
        // fullServiceSelected runs only when loading is explicitly false, but payments are
        // requested whenever this branch is taken.
        if (!isRebooking && !estimateViewModel.corporateServices().services.isNullOrEmpty()) {
            if (estimateViewModel.estimateLoadingFlow() == false) {
                estimateViewModel.fullServiceSelected()
            }
            estimateViewModel.payments(true)
        } else {
            // Used when rebooking or when no services are loaded. Nothing is sent when there are
            // no stops.
            currentOrderInfo().routeStops.lastOrNull()?.let {
                UserCore.getInstance().sendData("update_pick_up_point", it)
                estimateViewModel.updateLocationFromStop(it)
            }
        }
        estimateViewModel.setDeliveryTotalItemValue(currentOrderInfo().deliveryTotalItemValue)
        // Runs last, after the item value has been set from the current order info.
        estimateViewModel.startBuildOrderSuggestion()
    }

}
