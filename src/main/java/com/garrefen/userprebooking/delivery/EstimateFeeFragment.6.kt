package com.garrefen.userprebooking.delivery

import app.client.util.AnalyticsSink
import android.content.Intent
import android.text.method.DigitsKeyListener
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.d2d.ui.EstimateFeeFragmentBase
import app.booking.viewmodel.DeliveryViewModel
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.payment.Payment
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import databinding.FragmentEstimateFeeBinding
import app.dialog2.ActionBottomSheetDialog
import app.dialog2.LinkPaymentDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.viewmodel.PaymentViewModel
import app.api.model.ServiceRequest
import storage.StorageCache
import tracking.AnalyticsTracker

class EstimateFeeFragment : EstimateFeeFragmentBase(), UserDialogUtils.DialogListener, AnalyticsSink,
        OnActionListener {
    private var initialized = false

    @Inject
    lateinit var storageCache: StorageCache

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private lateinit var binding: FragmentEstimateFeeBinding
    private var adapter: ActionBottomSheetDialog? = null
    private var pendingRequestId: String? = null
    private var feeCalculated = false

    private val estimateViewModel: DeliveryViewModel by activityViewModels()
    private val routeViewModel: PaymentViewModel by activityViewModels()

    private var isFirstLoad = true

    /**
     * Registered as a property initializer because activity result callbacks must be registered
     * before the fragment reaches the created state.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    companion object

    private fun showAskLinkPaymentDialog(payment: Payment) {
        val dialog = LinkPaymentDialog(payment)
        dialog.setOnLinked {
            estimateViewModel.refreshUser()
            // After linking, the user is refreshed and the "order" payments are reloaded, which
            // runs the responseType observer again.
            routeViewModel.setPaymentType("order")
        }
        dialog.show(childFragmentManager, "AskLinkPaymentDialog")
    }

    private fun incrementRequestCount(request: ServiceRequest) {
        request.setQuantity(request.getQuantity() + 1.0)
        // Clamp the quantity to the request's maximum input when one is set
        if (request.getMaxInput() != null && (request.getMaxInput() ?: 0) > 0) {
            if (request.getQuantity() > (request.getMaxInput() ?: 0)) {
                request.setQuantity((request.getMaxInput() ?: 0).toDouble())
            } else {
                resetRequestCount(request)
            }
        } else {
            resetRequestCount(request)
        }
        getRequestViewModel().updateRequest(request)
    }

    private fun bindEvent() {
        lifecycleScope.launch {
            estimateViewModel.getNewOrderInfoFlow().collect { newOrderInfo ->
                binding.setOrder(newOrderInfo)
                binding.setAccount(storageCache.currentAccount)
            }
        }

        lifecycleScope.launch {
            // Any index other than -1 clears the insurance selection, and the fee is re-estimated
            // on every emission either way.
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
                        handleSelection(this@EstimateFeeFragment, it)
                    }
                }

        routeViewModel.responseType.observe(viewLifecycleOwner) {
            val payments = routeViewModel.getPaymentsForType(it)
            // Prefers the payment flagged as default and otherwise falls back to the first one, so
            // a null list leaves the default POD method null.
            getNewOrderInfo().setDefaultPODPaymentMethod(payments?.firstOrNull { it.isDefault == true }
                    ?: payments?.first())
            if (it == "order") {
                estimateViewModel.setPayments(payments)
                binding.setPayment(getNewOrderInfo().payment)
                // With no POD payments known yet, switching the type to "pod" makes this observer
                // run again for the POD branch.
                if (routeViewModel.getPaymentsForType("pod")
                                .isNullOrEmpty()
                ) {
                    routeViewModel.setPaymentType("pod")

                }
            } else if (it == "pod") {
                if (getNewOrderInfo().currentService != null && getNewOrderInfo().currentService.hasPODSelected()) {
                    // Only stops after the first one that carry a positive COD amount get the
                    // default POD method; every other stop is cleared to null.
                    getNewOrderInfo().routeStops.forEachIndexed { index, s ->
                        s.setCodPaymentMethod(
                                if (index > 0 && s.cod > 0) getNewOrderInfo().defaultPODPaymentMethod?.code else null
                        )
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Only a true value triggers a re-estimate; false and null are ignored.
            estimateViewModel.getOrderSuggestionRefresh().collectLatest {
                if (it == true) {
                    requestEstimateFee(true)
                }
            }
        }

        lifecycleScope.launch {
            // Repeated equal loading values are dropped so the progress view is not re-handled for
            // the same state.
            estimateViewModel.getEstimateViewModelLoading().distinctUntilChanged().collectLatest {
                with(binding.progressView) {
                    progressBarHandler.handleProgress(it)
                }
            }
        }

        lifecycleScope.launch {
            // Upstream work runs on the IO dispatcher, and values arriving while the fragment is
            // not added are dropped before touching the dialog.
            estimateViewModel.getBikeServices()
                    .flowOn(Dispatchers.IO)
                    .filter { isAdded }
                    .collect {
                        adapter?.onDismiss()
                    }
        }
        with(binding.feeHeader) {
            getServiceAdapter().setOnSelected { item, _ ->
                item?.let {
                    estimateViewModel.setDefaultService(it).let {
                        // The selected item and package size change only when the view model
                        // returns a service, but the default-size flag is set in every case.
                        if (it != null) {
                            selectedItem = it
                            getNewOrderInfo().order.defaultPackageSize = it
                            // A package size without mass sets the total weight to 0.0.
                            getNewOrderInfo().order.totalWeight = it.mass?.toDouble() ?: 0.0
                        }
                        estimateViewModel.setJustUseDefaultPackageSize()
                    }
                }
            }

            this@EstimateFeeFragment.getTierAdapter().setOnSelectionChanged { description: ItemDescription?, listSelected: List<ItemDescription> ->
                if (description?.code == "other") {
                    this@EstimateFeeFragment.onRequestRetry(this@EstimateFeeFragment)
                } else {
                    applyItemDescriptions(this@EstimateFeeFragment, listSelected)
                }
            }

            // Both separators are accepted because the text is normalised to a dot before parsing.
            noteInput.binding.editText.keyListener = DigitsKeyListener.getInstance("0123456789.,")
            noteInput.setupInput()
            noteInput.binding.editText.doAfterTextChanged {
                // For example, "2,5" becomes 2.5; empty or unparsable text sets the weight to 0.0.
                getNewOrderInfo().order.totalWeight =
                        it?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
            }

            noteInput.setOnEditorActionListener { view, actionId, event ->
                this@EstimateFeeFragment.onEditorActionDone(this@EstimateFeeFragment, view, actionId, event)
            }
            lifecycleScope.launch {
                estimateViewModel.getOrderSuggestionStateFlow().collectLatest {
                    onOrderSuggestionStateChanged(it)
                }
            }

            ViewCompat.setOnApplyWindowInsetsListener(noteInput) { view, insets ->
                onKeyboardInsetsChanged(this@EstimateFeeFragment, this, view, insets)
            }

            iconInfo.setOnClickListener {
                showPackageSizeInfo(this@EstimateFeeFragment, it)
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

    private fun handleSelectInsurance(selected: Boolean) {
        getNewOrderInfo().currentService?.insuranceRequest?.isSelected = selected
        requestEstimateFee(true)
        if (selected) {
            lifecycleScope.launch {
                // Wait for the next order update, then stop listening
                estimateViewModel.getNewOrderInfoFlow().collect {
                    // This cancels the coroutine started by launch, so only the first emitted
                    // value is taken.
                    cancel()
                }
            }
        }
    }

}
