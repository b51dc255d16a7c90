package com.garrefen.userprebooking.delivery

import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics.AnalyticsManager
import app.api.model.ServiceRequest
import app.d2d.ui.SameDayPickerDialog
import app.databinding.FragmentEstimateFeeBinding
import app.util.ViewUtils
import com.garrefen.library.model.order.RequestTier
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import com.garrefen.userwidget.dialog.PopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

open class EstimateFeeFragment : Fragment() {

    // True while the same-day schedule popup is showing
    private var feeLoaded: Boolean = false

    private fun sameDayScheduleLaunchCoroutine(lifecycleScope: LifecycleCoroutineScope, delayTime: Long?) {
        // launchWhenCreated holds the block until the fragment's lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            sameDayScheduleCoroutine(this, delayTime)
        }
    }

    /**
     * Waits delayTime milliseconds first when it is non-null; null shows at once. It ends by
     * cancelling its own scope, so nothing launched in it outlives the check.
     */
    private suspend fun sameDayScheduleCoroutine(coroutineScope: CoroutineScope, delayTime: Long?) {
        delayTime?.also { delay(delayTime) }
        // Only shows the same-day schedule popup when it is not already showing
        if (!isFeeCalculated()) {
            SameDayPickerDialog().apply {
                // Clearing the flag on dismiss lets a later call show the popup again.
                setOnDismiss {
                    setFeeLoaded(false)
                }
                show(this@EstimateFeeFragment.childFragmentManager, "SameDaySchedulePopup")
            }
            setFeeLoaded(true)
        }
        coroutineScope.cancel()
    }

    private fun fillDataLaunchCoroutine(lifecycleScope: LifecycleCoroutineScope, delayTime: Long?, binding: FragmentEstimateFeeBinding) {
        lifecycleScope.launchWhenCreated {
            fillDataCoroutine(this, delayTime, binding)
        }
    }

    /**
     * Applies the same optional delay. Loading and error state are cleared before any order data
     * is bound, and applyBinding runs last, after every bind step.
     */
    private suspend fun fillDataCoroutine(coroutineScope: CoroutineScope, delayTime: Long?, binding: FragmentEstimateFeeBinding) {
        delayTime?.also { delay(delayTime) }
        hideLoading()
        binding.setError(null)
        binding.setLoading(false)
        // Keeps the current provider when the request has no service set.
        binding.orderSummary.serviceProvider = getOrderRequest().currentService ?: binding.orderSummary.serviceProvider
        binding.setPayment(getOrderRequest().payment)
        binding.orderSummary.note = getOrderRequest().remarks?.input
        // Position is the stop count; three route stops give 3.
        binding.orderSummary.position = getOrderRequest().routeStops.size
        binding.orderSummary.title = estimateViewModel.getOrderRoute().pathItemDescriptionText
        applyFocusedBinding(binding)
        bindServiceDetails(binding)
        bindRequestOptions(binding)
        bindFeeDetails(binding)
        refreshDetails()
        applyBinding(binding)

        coroutineScope.cancel()
    }

    private fun setFeeLoaded(value: Boolean) { feeLoaded = value }

    private fun isFeeCalculated() : Boolean {
        return feeLoaded
    }

    /**
     * Fills the discard-order popup; a binding of any other type is left untouched.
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
                        estimateFeeFragment.orderDetailAttributes.copy("discard_order_confirmation")
                    )
                    popupDialog.dismiss()
                }
                binding.btnPositive.setOnClickListener {
                    AnalyticsManager.trackSessionEvent(
                        "discard_order_confirmation_discard_order_click",
                        estimateFeeFragment.orderDetailAttributes.copy("discard_order_confirmation")
                    )
                    // The order is cleared and flagged as cleared before the screen is left by the
                    // back press below.
                    estimateFeeFragment.estimateViewModel.clearOrder()
                    estimateFeeFragment.estimateViewModel.setOrderCleared(true)
                    popupDialog.activity?.onBackPressed()
                    // dismissAllowingStateLoss does not throw if the host's state was saved during
                    // the back press above.
                    popupDialog.dismissAllowingStateLoss()
                }
            }
        }

    }

    /**
     * Changes the passed request in place, setting the chosen tier and clearing selected before
     * handing it on.
     */
    protected class TierSelectedHandler(private val autoSelectedRequest: ServiceRequest, private val estimateFeeFragment: EstimateFeeFragment): (RequestTier) -> Unit {
        override fun invoke(tier: RequestTier) {
            autoSelectedRequest.selectedOption = tier
            autoSelectedRequest.selected = false
            estimateFeeFragment.handleRequestAdded(autoSelectedRequest)
        }
    }
}
