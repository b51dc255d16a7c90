package com.garrefen.userprebooking.intercity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.garrefen.library.LoadingFragment
import com.garrefen.library.model.order.RequestTier
import app.binding4.EstimateFeeRouteBinding
import app.binding4.IntercityConfirmOrderBinding
import app.binding4.ListWithTitleBinding
import app.binding4.ServiceIconBinding
import extensions.orZero
import format.formatNumber
import kotlinx.coroutines.launch
import app.api.model.ServiceRequest
import app.booking.viewmodel.BookError
import app.booking.viewmodel.FareAlertState
import app.booking.viewmodel.IntercityState

class IntercityConfirmOrderFragment : LoadingFragment() {

    private val viewModel: IntercityOrderViewModel by activityViewModels()

    /**
     * The binding can be null, so every use goes through a null check and a null binding skips
     * that update.
     */
    private val binding: IntercityConfirmOrderBinding? get() = getBindingOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEvent()
    }

    private fun bindEvent() {
        lifecycleScope.launch {
            // Each collector is suspended while the fragment's lifecycle is below CREATED.
            whenCreated {
                viewModel.estimateState.collect { state ->
                    // Nothing is rendered while the estimate is still being calculated
                    if (state.isLoading) return@collect
                    binding?.estimateFee?.tvDistance?.text =
                        if (state.data?.distance.orZero() > 0.0) {
                            // The formatted number is followed by "km" with no space.
                            buildString {
                                append(state.data?.distance?.let { formatNumber(it) })
                                append("km")
                            }
                        } else {
                            ""
                        }
                    binding?.serviceInfo?.let { bindServiceInfo(it, state) }
                    binding?.tierList?.let { bindTiers(it, state) }
                    binding?.let { bindPayment(it, state) }
                    binding?.let { bindFare(it, state) }
                }
            }
        }
        lifecycleScope.launch {
            whenCreated {
                viewModel.loading.collect { loading ->
                    if (loading) {
                        showLoading(true)
                    } else {
                        hideLoading()
                    }
                }
            }
        }
        lifecycleScope.launch {
            whenCreated {
                // Error states close the screen; every other state is passed on to be rendered.
                viewModel.fareAlertState.collect { state ->
                    if (state is FareAlertState.Error) {
                        onErrorHandled(state.error)
                    } else {
                        binding?.let { onStateChanged(it, state) }
                    }
                }
            }
        }
    }

    /**
     * The returned lambda changes the captured request in place and clears its selected flag
     * before sending it on.
     */
    private fun tierSelectedListener(request: ServiceRequest): (RequestTier) -> Unit = {
        request.setTier(it)
        request.setSelected(false)
        updateServiceRequest(request)
    }

    private fun returnTierSelectedListener(request: ServiceRequest): (RequestTier) -> Unit = {
        request.setReturnTier(it)
        request.setSelected(false)
        updateServiceRequest(request)
    }

    private fun updateServiceRequest(request: ServiceRequest) {
    }

    private fun bindServiceInfo(view: ServiceIconBinding, state: IntercityState) {
    }

    private fun bindTiers(view: ListWithTitleBinding, state: IntercityState) {
    }

    private fun bindPayment(view: IntercityConfirmOrderBinding, state: IntercityState) {
    }

    private fun bindFare(view: IntercityConfirmOrderBinding, state: IntercityState) {
    }

    private fun onStateChanged(view: IntercityConfirmOrderBinding, state: FareAlertState) {
    }

    private fun onErrorHandled(error: BookError?) {
        // This runs for any fare-alert error, even a null one. It does nothing when the fragment
        // has no activity.
        activity?.finish()
    }
}
