package com.garrefen.userprebooking.truck.v3

import android.view.Gravity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import app.api.model.ServiceRequest
import app.binding4.FragmentTruckHomeBinding
import app.booking.viewmodel.TruckEvent
import app.dialog2.SRInfoDialog
import app.prebooking.truck.TruckServiceWidget
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import com.garrefen.userwidget.dialog.PopupDialog
import kotlin.jvm.internal.FunctionAdapter
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import widget.truckPackageInfo

class TruckHomeFragment : Fragment() {
    // region Observers

    // region TruckViewModel Observers

    class TruckEventCollector(private val fragment: TruckHomeFragment) : FlowCollector<TruckEvent> {
        /**
         * Collection suspends until handleState returns, so events are handled one at a time in
         * order.
         */
        override suspend fun emit(value: TruckEvent) {
            fragment.handleState(value)
        }
    }

    private suspend fun handleState(event: TruckEvent) {
        when (event) {
            is TruckEvent.ShowServiceRequestInfoEvent -> {
                fetchRequestInfoFrom(event.request)
            }

            is TruckEvent.UpdateServiceRequestEvent -> {
                refreshRequestStateFrom(event.request)
            }

            is TruckEvent.ChooseTruckServiceGroupEvent -> {
                // Package info is shown only for the "SAME DAY" group, and only when the view
                // model doesn't skip it; every other case goes straight to the vehicle list.
                if (!getTruckViewModelOf().shouldSkipPackageInfo()) {
                    if (event.group == "SAME DAY") {
                        openPackageInfo(event.group)
                        setServiceGroup(event.group)
                    } else {
                        showVehicleList(event.group)
                    }
                } else {
                    showVehicleList(event.group)
                }
            }

            is TruckEvent.CheckServiceAvailabilityEvent -> {
                setAutoPopupEnabled(true)
            }

            else -> {

            }
        }
    }

    // endregion


    // endregion

    // region Service Info

    private fun onServiceInfoClick(owner: LifecycleOwner, delayMillis: Long?, request: ServiceRequest, isSelected: Boolean, fragment: TruckHomeFragment) {
        owner.lifecycleScope.launch {
            // whenResumed pauses this block while the owner is below RESUMED, so the delay and the
            // dialog only run while the screen is resumed.
            owner.whenResumed {
                // A null delay shows the dialog at once.
                if (delayMillis != null) {
                    delay(delayMillis)
                }
                SRInfoDialog.show(
                    fragment.childFragmentManager,
                    request.getLocalizedName(),
                    request.description.orEmpty(),
                    request.getImageUrl(),
                    if (isSelected) R.string.close_label else R.string.select_request
                ) {
                    // An already selected request gets a close button that does nothing more; only
                    // an unselected one is selected and reported.
                    if (!isSelected) {
                        request.select()
                        fragment.onServiceRequestSelected(request)
                    }
                }
                // Stop the launching scope once the dialog has been shown
                this@launch.cancel()
            }
        }
    }

    // endregion

    // region Route Stops

    class TotalLoadUnloadPrice(private val fragment: TruckHomeFragment) : () -> Double {
        /**
         * Read on every call, so callers get the current order total rather than a copy.
         */
        override fun invoke(): Double = fragment.getOrderInfoOf().totalLoadUnloadPrice
    }

    class DeleteStopHandler(private val fragment: TruckHomeFragment) : (Int) -> Unit {
        override fun invoke(index: Int) {
            fragment.onDeleteRouteStop(index)
        }
    }

    class EditStopHandler(private val fragment: TruckHomeFragment) : (Int, RouteStop) -> Unit {
        override fun invoke(index: Int, stop: RouteStop) {
            fragment.onEditRouteStop(index, stop)
        }
    }

    // endregion

    // region Selected Request

    class RouteUpdated(private val fragment: TruckHomeFragment) : (ServiceRequest) -> Unit {
        override fun invoke(request: ServiceRequest) {
            fragment.fetchRequestInfoFrom(request)
        }
    }

    // endregion

    // region Editable

    class EditableChanged(private val fragment: TruckHomeFragment) : (Boolean) -> Unit {
        override fun invoke(editable: Boolean) {
            fragment.setEditable(editable)
        }
    }

    // endregion

    // region Utilities
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two observers count as equal when they wrap the same function, so removing an observer
         * built around an existing function finds the registered one.
         */
        override fun equals(other: Any?): Boolean {
            return other?.let {
                (it is Observer<*>) &&
                        (it is FunctionAdapter) &&
                        function == it.getFunctionDelegate()
            } ?: false
        }

        /**
         * Hashes by the wrapped function to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
    // endregion

    // region Helpers
        class FillDataCoroutine(
            private val delayMillis: Long?,
            private val scope: CoroutineScope,
            private val fragment: TruckHomeFragment,
            private val binding: FragmentTruckHomeBinding
        ) {
            suspend fun run() {
                // A null delay shows the content at once. A value such as 300 waits 300 ms before any
                // view is touched.
                if (delayMillis != null) {
                    delay(delayMillis)
                }
                // The loading indicator is hidden before the sections are filled. A later step that
                // suspends or fails still leaves the spinner off.
                fragment.hideLoading()
                binding.setCount(fragment.orderInfo.routeStops.size)

                fragment.extractBillableWeight(binding.lPudo)

                fragment.updateScheduledStatus(binding)

                binding.sectionView.setExpanded(fragment.viewModel.isExpanded())
                binding.sectionView.mapCompose.setContent(
                    composableLambdaInstance(
                        1931018354,
                        true,
                        ServiceInfoContent(
                            fragment
                        )
                    )
                )
                binding.sectionView.bottomCompose.setContent(
                    composableLambdaInstance(
                        1274263529,
                        true,
                        GroupHeaderContent(
                            fragment
                        )
                    )
                )
                binding.sectionView.headerCompose.setContent(
                    composableLambdaInstance(
                        -1857122582,
                        true,
                        OrderContent(
                            fragment
                        )
                    )
                )
                binding.sectionView.setSubtitle(fragment.orderInfo.remarks?.input)

                fragment.updateSpecialRequestLabels()

                fragment.bindPriceSummary(binding.lTruckFee)

                fragment.updateEstimatedPrice(binding)

                fragment.updateInsuranceStatus()

                // The pause runs after every section is bound. Cancelling the scope that launched this
                // coroutine ends the one-shot job, and anything else still running in that scope is
                // cancelled too.
                delay(200)
                scope.cancel()
            }
        }

        class BanHourFilter(
            private val fragment: TruckHomeFragment,
        ) : Function1<ServiceProvider, Boolean> {
            override fun invoke(it: ServiceProvider): Boolean {
                // The result is true when the provider is in a ban hour at the order's time.
                return it.isInBanHour(fragment.orderInfo.time)
            }
        }

        class ServiceInfoFunction(
            private val fragment: TruckHomeFragment,
        ) : Function1<ServiceProvider, Unit> {
            override fun invoke(provider: ServiceProvider) {
                handleServiceProvider(provider)
            }

            fun handleServiceProvider(provider: ServiceProvider) {
                fragment.showServiceInfo(provider)
            }
        }

        class ShowServiceListLaunchCoroutine(
            private val lifecycle: Lifecycle,
            private val delayMillis: Long?,
            private val fragment: TruckHomeFragment,
        ) {
            suspend fun invoke(scope: CoroutineScope) {
                // The body runs only while the lifecycle is at least CREATED. If the lifecycle drops
                // below that, the body is paused.
                lifecycle.whenCreated {
                    ShowServiceListCoroutine(delayMillis, scope, fragment).run()
                }
            }
        }

        class ShowServiceListCoroutine(
            private val delayMillis: Long?,
            private val scope: CoroutineScope,
            private val fragment: TruckHomeFragment,
        ) {
            suspend fun run() {
                if (delayMillis != null) {
                    delay(delayMillis)
                }
                val sheet = ServiceProviderBottomSheet.newInstance(fragment.deliveryType)
                sheet.show(fragment.childFragmentManager, "TruckServiceListPopup")
                // The sheet is shown before the scope is cancelled, so cancellation cannot stop the
                // show call.
                scope.cancel()
            }
        }

        class RemoveLoadingBindingAction(
            private val dialog: PopupDialog,
            private val fragment: TruckHomeFragment,
        ) : Function1<ViewDataBinding, Unit> {
            override fun invoke(p: ViewDataBinding) {
                bindDialogButtons(p)
            }

            fun bindDialogButtons(p: ViewDataBinding) {
                // Any other binding type is ignored, which leaves the dialog without labels or click
                // handlers.
                if (p is PopupTwoButtonHorizontalBinding) {
                    p.setTitle(dialog.getString(R.string.remove_load_unload_title))
                    p.setBody(dialog.getString(R.string.remove_load_unload_subtitle))
                    p.setPositiveLabel(dialog.getString(R.string.deselect))
                    p.setNegativeLabel(dialog.getString(R.string.keep_label))

                    p.btnNegative.setOnClickListener(DismissClickListener(dialog))

                    p.btnPositive.setOnClickListener(RemoveLoadingClickListener(fragment, dialog))
                }
            }

            internal class DismissClickListener(
                private val dialog: PopupDialog,
            ) : View.OnClickListener {
                override fun onClick(view: View) {
                    // The allowing-state-loss variant does not throw when the host state is already
                    // saved.
                    dialog.dismissAllowingStateLoss()
                }
            }
        }

        class RemoveLoadingClickListener(
            private val fragment: TruckHomeFragment,
            private val dialog: PopupDialog,
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                // Selections are cleared before dismissing, so the change is made even if the dialog
                // is already closing.
                fragment.viewModel.clearRequestSelections()
                dialog.dismissAllowingStateLoss()
            }
        }

        class PackageRemoveBindingAction(
            private val dialog: PopupDialog,
            private val fragment: TruckHomeFragment,
            private val request: ServiceRequest,
        ) : Function1<ViewDataBinding, Unit> {
            override fun invoke(p: ViewDataBinding) {
                bindDialogButtons(p)
            }

            fun bindDialogButtons(p: ViewDataBinding) {
                if (p is PopupTwoButtonHorizontalBinding) {
                    val binding: PopupTwoButtonHorizontalBinding = p as PopupTwoButtonHorizontalBinding

                    binding.clRoot.setBackground(
                        ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.bg_white_corner_radius_12
                        )
                    )
                    binding.tvTitle.gravity = Gravity.CENTER
                    binding.tvBody.gravity = Gravity.CENTER
                    binding.setTitle(
                        dialog.getString(R.string.remove_load_unload_title)
                    )
                    binding.setBody(
                        dialog.getString(R.string.package_loading_remove_description)
                    )
                    binding.setPositiveLabel(
                        dialog.getString(R.string.keep_label)
                    )
                    binding.setNegativeLabel(
                        dialog.getString(R.string.deselect)
                    )

                    // In this dialog the roles are the reverse of RemoveLoadingBindingAction. Positive
                    // is "keep" and only dismisses, while negative deselects.
                    binding.btnPositive.setOnClickListener(
                        DismissClickListener(dialog)
                    )

                    // Only the options of this one request are reset. RemoveLoadingClickListener
                    // clears every selection instead.
                    binding.btnNegative.setOnClickListener(
                        PackageRemoveClickListener(fragment, request, dialog)
                    )
                }
            }

            internal class DismissClickListener(
                private val dialog: PopupDialog,
            ) : View.OnClickListener {
                override fun onClick(view: View) {
                    dialog.dismissAllowingStateLoss()
                }
            }

            internal class PackageRemoveClickListener(
                private val fragment: TruckHomeFragment,
                private val request: ServiceRequest,
                private val dialog: PopupDialog,
            ) : View.OnClickListener {
                override fun onClick(view: View) {
                    fragment.viewModel.resetRequestOptions(request)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }

        class ConfirmRemoveLaunchCoroutine(
            private val lifecycle: Lifecycle,
            private val delayMillis: Long?,
            private val fragment: TruckHomeFragment,
            private val request: ServiceRequest,
        ) {
            suspend fun invoke(scope: CoroutineScope) {
                lifecycle.whenCreated {
                    ShowMultiOptionDialogCoroutine(delayMillis, scope, fragment, request).run()
                }
            }
        }

        class ShowMultiOptionDialogCoroutine(
            private val delayMillis: Long?,
            private val scope: CoroutineScope,
            private val fragment: TruckHomeFragment,
            private val request: ServiceRequest,
        ) {
            suspend fun run() {
                if (delayMillis != null) {
                    delay(delayMillis)
                }
                val dialog = PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
                // The callback is set before show, so the buttons are bound when the view is created.
                dialog.setOnViewCreated(PackageRemoveBindingAction(dialog, fragment, request))
                dialog.show(fragment.childFragmentManager, "PopupDialog")
                scope.cancel()
            }
        }
    // endregion
}

private suspend fun CoroutineScope.fillDataCollector(
    lifecycleOwner: LifecycleOwner,
    startTime: Long?,
    fragment: TruckHomeFragment,
    binding: FragmentTruckHomeBinding,
) {
    // whenCreated waits until the lifecycle reaches CREATED before filling data.
    lifecycleOwner.whenCreated { fillDataCoroutine(startTime, this@fillDataCollector, fragment, binding) }
}

@Composable
private fun ServiceInfo(fragment: TruckHomeFragment) {
    val serviceState = fragment.truckViewModelOf.pricingState()
    val service = serviceState.currentService
    val fee = serviceState.currentFee
    // With no current service, the order is treated as outside ban hours.
    val isBanHour = service?.isInBanHour(fragment.orderInfoOf.time) ?: false
    val msg = stringResource(R.string.vehicle_ban_hour_short_des, service?.getBanHourRange(" | ", "-") ?: "")
    // A fee description takes precedence; the ban-hour message shows only when there is no fee
    // description and the order time falls in a ban hour.
    val desc = fee?.description ?: (if (isBanHour) msg else null)
    TruckServiceWidget(
        service?.getNameBaseOnLocale(),
        service?.getIconUrl(),
        null,
        service?.getDescriptionBaseOnLocale(),
        desc,
        { fragment.selectService(service) },
    ) {
        // A null or empty service list shows the unavailable screen instead of the picker.
        if (!fragment.orderInfoOf.services.isNullOrEmpty()) {
            fragment.showServices()
        } else {
            fragment.showServicesUnavailable()
        }
    }
}

@Composable
private fun GroupHeaderInfo(fragment: TruckHomeFragment) {
    val pricingState = fragment.truckViewModelOf.pricingState()
    val service = pricingState.currentService
    val fee = pricingState.currentFee
    // Exact, case-sensitive match on the English group name; a null service or an unknown group
    // gets no icon.
    val iconRes = when (service?.groupNameEnUs) {
        "SAME DAY" -> R.drawable.ic_truck_sameday
        "EXPRESS" -> R.drawable.ic_truck_express
        "CORPORATE" -> R.drawable.ic_truck_corporate
        else -> null
    }

    TruckServiceWidget(
        service?.groupNameViVn,
        null,
        iconRes,
        service?.groupDescription,
        fee?.description,
        null
    ) {
        if (!fragment.orderInfoOf.services.isNullOrEmpty()) {
            fragment.showGroupServices()
        } else {
            fragment.showServicesUnavailable()
        }
    }
}

@Composable
private fun OrderInfo(fragment: TruckHomeFragment) {
    val items by fragment.truckViewModelOf.billableItems().collectAsState(emptyList())
    val itemDescriptions = fragment.orderInfoOf.itemDescriptions
    val previewItems = items.take(4)

    var isHighligh by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Highlights the package section for a few seconds after the view model asks for it.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            // collectLatest cancels the pending delay when a new event arrives, so each event
            // restarts the three-second window, and any other event type clears the highlight at
            // once.
            fragment.truckViewModelOf.events().collectLatest { event ->
                isHighligh = event == TruckEvent.HighLightPackageSectionEvent

                delay(3.seconds)
                isHighligh = false
            }
        }
    }

    val billableWeight by fragment.truckViewModelOf.billableWeight().collectAsState()
    truckPackageInfo(
        billableWeight = billableWeight,
        items = previewItems,
        itemDescriptions = itemDescriptions ?: listOf(),
        onResetAll = { fragment.resetOrder() },
        onRemove = {
            if (previewItems.contains(it)) {
                fragment.truckViewModelOf.selectItem(it)
            } else {
                // Only the first four items are previewed, so an item outside that preview opens
                // the package chooser instead of being toggled.
                fragment.openChoosePackage()
            }
        },
        isHighLight = isHighligh,
    )
}

private class ItemDispatchAction(private val fragment: TruckHomeFragment) : (ServiceRequest) -> Unit {
    override fun invoke(ar: ServiceRequest) {
        // An active request is decreased and an inactive one is added.
        if (ar.isActive) {
            fragment.decreaseRequestFrom(ar)
        } else {
            fragment.addSpecialRequestFrom(ar)
        }
    }
}

private class OptionDispatchAction(private val fragment: TruckHomeFragment) : (ServiceRequest) -> Unit {
    override fun invoke(ar: ServiceRequest) {
        // Request types other than these two are ignored.
        when (ar.type) {
            "PER_UNIT" -> {
                fragment.selectPerUnit(ar)
            }

            "MULTI_OPTIONS" -> {
                fragment.showMultiOptions(ar)
            }

            else -> {
            }
        }
    }
}
