package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.api.model.ServiceRequest
import app.booking.viewmodel.TruckEvent
import app.dialog2.SRInfoDialog
import com.garrefen.library.model.RouteStop
import com.garrefen.userprebooking.R
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionAdapter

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
                    request.imageUrl,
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
}
