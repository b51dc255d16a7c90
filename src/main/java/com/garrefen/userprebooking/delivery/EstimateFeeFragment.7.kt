package com.garrefen.userprebooking.delivery

import app.analytics.AnalyticsManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.api.model.ServiceRequest
import app.booking.viewmodel.DeliveryViewModel
import app.bottomsheet.BottomSheetButton
import bottomsheet.showInfoBottomSheet
import app.client.util.AnalyticsSink
import com.garrefen.library.api.response.CreateOrderResponse
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import common.dpToPx
import common.hideKeyboard
import config.AppConfig
import databinding.FragmentEstimateFeeBinding
import app.binding4.FragmentEstimateFeeBinding3
import extensions.getBottomInsetsDifference
import app.gateway.DataGateway
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import section.FeeSection
import app.task.RequestCallback
import app.d2d.ui.EstimateFeeFragmentBase
import app.util.AppUtil
import app.util.ToastHelper
import app.util.ViewUtils
import app.viewmodel.PaymentViewModel

class EstimateFeeFragment : EstimateFeeFragmentBase(), UserDialogUtils.DialogListener, AnalyticsSink,
    OnActionListener {
    private var feeCalculated = false

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var orderRepository: DataGateway

    private lateinit var binding: FragmentEstimateFeeBinding3

    private lateinit var feeSection: FeeSection

    private var isViewReady = false

    private val estimateViewModel: DeliveryViewModel by activityViewModels()
    private val routeViewModel: PaymentViewModel by activityViewModels()

    private var isFirstLoad = true

    private fun updatePackageTypeSummary(listSelected: List<ItemDescription>) {
        estimateViewModel.setItemDescriptions(listSelected)
        val summaryText = tierAdapter.getSummaryText()
        val summaryList = summaryText.split(",")
        val text = when {
            // Splitting an empty summary gives one empty entry, not an empty list, so the check on
            // the first entry is what catches "nothing selected".
            summaryList.isEmpty() || summaryList.firstOrNull().isNullOrEmpty() -> {
                getString(com.garrefen.userwidget.R.string.package_type_empty_selected_title)
            }
            else -> {
                summaryList.first()
            }
        }
        binding.feeHeader.totalText.text = text
        binding.feeHeader.totalText.isEnabled = listSelected.isNotEmpty()
        val layoutPackageTypeTags = binding.feeHeader.tagsLayout
        // Trims the tag row back to its first three children before new tags are added. If a
        // removal throws, the count is treated as 3 so the loop ends.
        var lastTagId = layoutPackageTypeTags.childCount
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
            // The first summary entry is shown as the total text. Only the remaining entries
            // become tags, so a single entry adds no tags.
            summaryList.subList(1, summaryList.size).forEachIndexed { index, item ->
                val tagTextView = inflater.inflate(R.layout.layout_item_estimate_fee_package_type, null, false) as TextView
                // Tag ids start after the kept children. For example, with 3 kept children the
                // tags get ids 3, 4 and so on.
                tagTextView.id = index + lastTagId
                tagTextView.text = item
                layoutPackageTypeTags.addView(tagTextView, layoutParams)
            }
        }
    }

    private fun onKeyboardDoneAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the Done action. Other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity?.hideKeyboard(view)
            return true
        }
        return false
    }

    private fun handleRequestClick(request: ServiceRequest) {
        when (request.type) {
            "BOOLEAN",
            "COMMISSION_DISTANCE_PERCENTAGE",
            "TIER" -> {
                request.selected = !request.isActive
                requestViewModel.updateRequest(request)
            }
            "PER_UNIT",
            "ITEM" -> {
                if (request.isActive) {
                    request.selected = false
                    requestViewModel.updateRequest(request)
                } else {
                    // A missing or non-positive minInput starts the dialog at 1, and a missing or
                    // non-positive maxInput caps it at 5.
                    val quantity = (request.minInput ?: 0).takeIf { it > 0 } ?: 1
                    estimateViewModel.setD2dRequest(request)
                    UserDialogUtils.showQuantityDialog(
                        context ?: return,
                        quantity,
                        request.maxInput?.takeIf { it > 0 } ?: 5,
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
                    requestViewModel.updateRequest(request)
                } else {
                    showAmountInputDialog(request)
                }
            }
        }
        // This runs after the selection update above, so a payment-on-delivery request that stays
        // active clears any transfer COD selection.
        if (request.isActive && request.isPaymentOnDelivery && newOrderInfo.hasTransferCodRequestSelected()) {
            newOrderInfo.unselectTransferCod()
        }
        resetRequestCount(request)
    }

    private fun FragmentEstimateFeeBinding.updateHighlightBackground() {
        val isShowRoute = estimateViewModel.isPackageWeightValid() && !estimateViewModel.isLoadingOrderSuggestion
        binding.showRoute = isShowRoute
        // The motionLayout tag holds a Boolean highlight flag. It is cleared once the route shows,
        // so the background is reset only once.
        val requestHighlight = motionLayout.tag as? Boolean ?: false
        if (requestHighlight && isShowRoute) {
            motionLayout.setBackgroundResource(0)
            motionLayout.tag = false
        }
    }

    // Keeps the bottom container above the keyboard while it is open
    private fun onPackageInsetsChanged(
        packageBinding: FragmentEstimateFeeBinding,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // When the keyboard closes, the weight input is committed and focus is dropped.
        if (!insets.isVisible(WindowInsetsCompat.Type.ime())) {
            ViewUtils.gone(binding.bottomContainer)
            binding.bottomContainer.translationY = 0f
            packageBinding.updateHighlightBackground()
            updateWeight(packageBinding.weightInput.text)
            view.clearFocus()
        } else {
            ViewUtils.visible(binding.bottomContainer)
            // This lifts the container by the bottom inset difference so it sits above the
            // keyboard.
            binding.bottomContainer.translationY = -view.getBottomInsetsDifference().toFloat()
        }
        return insets
    }

    private fun refreshOnServiceChange() {
        // Nothing is refreshed while the service list dialog is showing.
        val isAdapterDialogVisible = (childFragmentManager.findFragmentByTag("DeliveryServiceListFragment") as? DialogFragment)?.dialog?.isShowing ?: false
        if (isAdapterDialogVisible) return

        newOrderInfo.currentService?.id?.let { requestId ->
            if (pendingRequestId != requestId) {
                pendingRequestId = requestId
                highlightServiceInfoSection()
            }
        }

        // The toast only shows when the item value changed. The view model is synced first, so the
        // same change does not toast twice.
        if (estimateViewModel.deliveryTotalItemValue != newOrderInfo.deliveryTotalItemValue) {
            estimateViewModel.deliveryTotalItemValue = newOrderInfo.deliveryTotalItemValue
            ToastHelper.showMessage(context, R.string.message_update_item_value, dpToPx(213))
        }
    }

    private var pendingRequestId: String? = null

    private fun FragmentEstimateFeeBinding3.updateStopValidation() {
        hideLoading()
        context ?: return
        newOrderInfo.currentService?.let { service ->
            val validStopPoints = newOrderInfo.routeStops.count { it.isValidRouteStop }
            // When a destination is required, at least 2 valid stops are needed. For example,
            // minStopPoints 3 gives 3 and minStopPoints 0 gives 2. Otherwise 1 stop is enough.
            val minPoints = if (service.requireTo()) {
                2.coerceAtLeast(service.minStopPoints)
            } else {
                1
            }
            showFee = validStopPoints >= minPoints
                && validStopPoints <= service.maxStopPoints

            var needUpdateTitle = false
            // The requirement title also shows when the valid count equals minStopPoints, even
            // though showFee can be true then.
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

            // The fee description replaces the title only when there is no stop-point title and
            // the order is multi-stop with a destination. A fee error is checked only when that
            // case does not apply.
            if (!newOrderInfo.currentFee?.description.isNullOrBlank()
                && needUpdateTitle.not()
                && isPaymentOrderByStep
            ) {
                title = newOrderInfo.currentFee?.description
                showFee = false
            } else if (estimateViewModel.isFeesError) {
                title = getString(R.string.estimate_fee_error)
                showFee = false
            }
        } ?: run {
            showFee = false
        }
        // This is set even when no service is selected.
        showPayment = newOrderInfo.currentFee?.httpCode == "INVALID_FUTURE_ORDER_TIME"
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

    private fun highlightServiceInfoSection() {
        // invokeOnCompletion also runs on cancellation, so the background is restored even if the
        // scope ends before the delay finishes.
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
        if (newOrderInfo.currentFee == null) return
        showLoading(isCancelable = true)
        newOrderInfo.setAllowedVehicles()
        // The button stays disabled to block repeat submissions. It is only re-enabled on error
        // and stays off after success.
        binding.submitButton.isEnabled = false
        orderRepository.createOrder(newOrderInfo, object : RequestCallback<CreateOrderResponse?>() {
            override fun onError(error: Throwable): Boolean {
                binding.submitButton.isEnabled = true
                handleError(error)
                return true
            }

            override fun onRequest() {
                hideLoading()
            }

            override fun onSuccess(result: CreateOrderResponse?) {
                val orderAttr = getOrderDetailAttributes()
                // The nested order id is preferred over the top-level orderId.
                val orderId = result?.order?.id ?: result?.orderId
                AnalyticsManager.logActionWithAttribute(
                    "system", "order_created_successful",
                    orderAttr.copy(status = "system", orderId = orderId)
                )
                AnalyticsManager.logAppsFlyerEvent("af_purchase", null)
                // The payment methods fetch only runs for a non-empty fare alert code. Its result
                // is ignored.
                if ((newOrderInfo.fareAlertCode?.length ?: 0) > 0) {
                    val code = newOrderInfo.fareAlertCode
                    estimateViewModel.fetchPaymentMethods(code ?: "", "created")
                        .observe(viewLifecycleOwner) { }
                }
                UserBaseApp.getInstance()
                    .registerService((newOrderInfo.currentService?.id ?: ""))
                handleOrder(result?.order)
            }
        })
    }

    companion object
}
