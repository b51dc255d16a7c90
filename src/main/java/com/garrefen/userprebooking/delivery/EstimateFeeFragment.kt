package com.garrefen.userprebooking.delivery

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.api.model.ServiceRequest
import bottomsheet.InlineMessageContent
import app.bottomsheet.VerticalPosition
import databinding.LayoutPackageSizeBinding
import app.dialog2.SRInfoDialog
import app.state.UiState
import util.hide
import util.show
import com.garrefen.library.api.response.PackageSizeDefinition
import com.garrefen.library.model.RouteStop
import com.garrefen.userprebooking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EstimateFeeFragment {

    private class LoadingStateCollector(private val fragment: EstimateFeeFragment) {
        suspend operator fun invoke(state: UiState) {
            when (state) {
                is UiState.Loading -> fragment.showLoading(false)
                is UiState.Failure -> fragment.handleResult(state)
                is UiState.Success -> {
                    fragment.hideLoading()
                    // The route loads 100 ms after success, in the fragment's lifecycle scope, so
                    // it is dropped if the fragment is destroyed first.
                    fragment.lifecycleScope.launch {
                        delay(100)
                        fragment.mapRouteView.loadRoute()
                    }
                    fragment.binding.showRoute = true
                }
                else -> {}
            }
        }
    }

    private class WarningStateCollector(
        private val fragment: EstimateFeeFragment,
        private val state: State<FormState>
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            if (state.value.visible) fragment.binding.warningMessageView.show()
            else fragment.binding.warningMessageView.hide()
        }
    }

    private class WarningMessageContent(
        private val state: State<FormState>
    ) {
        @Composable
        operator fun invoke() {
            // Only a change in visibility is animated. A change of title or text while visible
            // just recomposes.
            AnimatedContent(state.value.visible, label = "WarningMessage") { visible ->
                if (visible) {
                    InlineMessageContent(
                        title = state.value.title,
                        description = state.value.description,
                        type = state.value.type,
                        position = VerticalPosition.BOTTOM,
                        transparentBg = true,
                        round = false,
                        action = state.value.button,
                        onClick = { state.value.button?.onClick?.invoke() }
                    )
                }
            }
        }
    }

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
        override suspend fun emit(value: Double?) {
            // A null weight clears the error. Otherwise the limit is truncated, e.g. 30.7 is shown
            // as 30.
            collector.emit(
                value?.let { fragment.getString(R.string.max_weight_error_format, it.toInt()) }
            )
        }
    }

    private class MaxWeightErrorFlow(
        private val source: Flow<Double?>,
        private val fragment: EstimateFeeFragment
    ) : Flow<String?> {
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
         * The block runs only while the lifecycle is at least resumed and is suspended when it
         * drops below that. The optional delay is therefore counted only while resumed.
         */
        suspend operator fun invoke(scope: CoroutineScope) = lifecycle.whenResumed {
            // Optional delay before the dialog is shown
            delayMillis?.let { delay(it) }
            SRInfoDialog.show(
                fragmentManager = fragment.childFragmentManager,
                title = request.localizedName,
                description = request.description ?: "",
                imageUrl = request.imageUrl,
                buttonText = if (!request.isActive && request.type != "PER_UNIT") R.string.select_request else R.string.close_label,
                onButtonClick = {
                    if (!request.isActive && request.type != "PER_UNIT") {
                        fragment.handleRequestClick(request)
                    }
                }
            )
            // Cancelling the caller's scope after the dialog is shown stops that scope's other
            // work, so one launch shows the dialog at most once.
            scope.cancel()
        }
    }

    private class PackageSizeSelectionHandler(
        private val binding: LayoutPackageSizeBinding,
        private val fragment: EstimateFeeFragment
    ) : (PackageSizeDefinition) -> Unit {
        override fun invoke(selected: PackageSizeDefinition) {
            binding.valueDistance.text = selected.description
            binding.feeText.text =
                fragment.getString(R.string.package_size_format, selected.size)
            binding.feeText.isEnabled = true
            fragment.viewModel.selectPackageSize(selected)
            // The view model gets the new size before the stop change is applied.
            fragment.applyStopChange(binding)
        }
    }

    private class RouteStopEditHandler(
        private val fragment: EstimateFeeFragment
    ) : (Int, RouteStop) -> Unit {
        override fun invoke(index: Int, routeStop: RouteStop) {
            fragment.onEditRouteStop(index, routeStop)
        }
    }

    private class RouteStopDeleteHandler(
        private val fragment: EstimateFeeFragment
    ) : (Int) -> Unit {
        override fun invoke(index: Int) {
            fragment.onDeleteRouteStop(index)
        }
    }
}
