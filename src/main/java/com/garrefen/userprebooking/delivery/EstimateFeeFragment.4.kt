package com.garrefen.userprebooking.delivery

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.garrefen.library.model.CODServiceInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.analytics.AddressAttribute
import com.garrefen.usercore.model.analytics.BikeBookingAttributes
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.userprebooking.create.RecipientInfoActivityV2
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import app.analytics.AnalyticsManager
import app.d2d.ui.EstimateFeeFragmentBase
import booking.RequestListState
import app.gateway.DataGateway
import databinding.EstimateFeeBinding
import ui.inputcheck.Injectable
import app.dialog2.NotEnoughBalanceDialog
import app.dialog2.TimePickerSheet
import app.exception.ApiException
import app.exception.CodeLengthException
import exception.RefreshRequiredException
import app.exception.ServerErrorWithCode
import exception.ServerMessageException
import extensions.startDestination
import extensions.toArrayList
import app.api.model.ServiceRequest
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.OrderHelper
import app.booking.viewmodel.DeliveryViewModel
import javax.inject.Inject

class EstimateFeeFragment : EstimateFeeFragmentBase(),
    UserDialogUtils.DialogListener,
    Injectable,
    OnActionListener {

    private lateinit var binding: EstimateFeeBinding

    @Inject
    lateinit var orderRepository: DataGateway

    private var feeCalculated = false

    companion object

    private val estimateViewModel: DeliveryViewModel by activityViewModels()

    private val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        handleRecipientResult(result)
    }


    private val tierAdapter by lazy {
        RequestListState()
    }


    private fun buildValidRequests(): List<ServiceRequest> {
        return buildList {
            // With no current service this yields an empty list, and a fee not yet calculated is
            // passed as a 0.0 distance.
            val requests = newOrderInfo.currentService?.getValidRequest(
                newOrderInfo.routeStops,
                newOrderInfo.currentFee?.distance ?: 0.0,
                newOrderInfo.totalCOD,
                newOrderInfo.isAllowPOD,
            ).orEmpty()

            addAll(requests)
            // The D2D request, when present, is inserted at index 0 so it always comes before the
            // service's own requests.
            newOrderInfo.d2dRequest?.let { add(0, it) }
        }
    }

    private fun showTimePicker() {
        // The order time is kept in seconds, while the picker works in milliseconds.
        val originalTime = newOrderInfo.time * 1000
        newOrderInfo.currentService?.serviceHour?.let { serviceHour ->
            TimePickerSheet.createForService(
                newOrderInfo.currentService?.id,
                serviceHour,
                originalTime,
                newOrderInfo.timeFrame
            ) { cal, timeFrame ->
                val millis = cal?.time ?: 0L
                // A null calendar counts as 0, so it and any time not after now clear both the
                // time and the time frame.
                if (millis > System.currentTimeMillis()) {
                    // Integer division drops the sub-second part, e.g. 90_500 ms is stored as 90
                    // s.
                    newOrderInfo.time = millis / 1000
                    newOrderInfo.timeFrame = timeFrame
                } else {
                    newOrderInfo.time = 0L
                    newOrderInfo.timeFrame = null
                }
                closeDialog()

                val serviceId = newOrderInfo.currentService?.id
                val timeParams = bundleOf(
                    "city_id" to UserBaseApp.getInstance().activeCityId,
                    "user_id" to UserBaseApp.getInstance().userId,
                    "service_id" to serviceId
                ).apply {
                    // Start and end are logged only when a frame was picked, and a missing bound
                    // is logged as 0.
                    timeFrame?.apply {
                        putInt("start_time", startTime ?: 0)
                        putInt("end_time", endTime ?: 0)
                    }
                }

                // The event name depends only on whether a time frame was picked, not on which
                // branch above ran.
                val eventName =
                    if (timeFrame != null) "schedule_confirm_btn" else "schedule_book_now_btn"
                AnalyticsManager.logEvent("PlaceOrder", eventName, timeParams)

            }.show(childFragmentManager, "Time_Picker")

        } ?: TimePickerSheet.newInstance(originalTime).show(childFragmentManager, "Time_Picker")
    }

    /**
     * Writes the sender name to the first stop and the recipient phone to the second, then replays
     * a request that was deferred until this info came back.
     */
    private fun handleRecipientResult(result: ActivityResult) {
        // A cancelled screen leaves the stops and the pending request untouched.
        if (result.resultCode != Activity.RESULT_OK) return
        val senderName = result.data?.getStringExtra("extra_sender_name")
        val phone = result.data?.getStringExtra("extra_recipient_phone")
        // With fewer than two stops, the missing stop is skipped.
        newOrderInfo.routeStops.firstOrNull()?.name = senderName
        newOrderInfo.routeStops.getOrNull(1)?.apply {
            mobile = phone
        }
        // The pending request is cleared only after it has been handled.
        val special = estimateViewModel.pendingRequest ?: return
        handleRequestClick(special)
        estimateViewModel.pendingRequest = null
    }

    private fun getMapHeight(): Int =
        binding.bottomLayout.height - DisplayUtils.dpToPx(context, 8f).toInt()


    private fun openNewOrder() {
        val intent = Intent(requireContext(), NewOrderActivity::class.java).apply {
            // Together with finishing the host activity, this stops this screen from staying
            // beneath the new order screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            // The view model's order info is reset in place before it is sent, so this fragment
            // sees the same changes.
            val info = estimateViewModel.orderInfo.apply {
                setSelectedService(0)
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
     * Whole values drop the decimals, e.g. 5.0 shows as "5", while 2.5 goes through the number
     * formatter.
     */
    private fun formatWeight(it: Double): CharSequence = if (it % 1 == 0.0) {
        getString(R.string.weight_kg_format, it.toInt().toString())
    } else {
        getString(R.string.weight_kg_format, NumberFormatter.formatVnd(it))
    }


    private fun openRecipientInfo(position: Int, routeStop: RouteStop? = null) {
        estimateViewModel.selectStop(position)
        val totalCod = OrderHelper.sumCodExcluding(newOrderInfo.routeStops, position)
        val service = newOrderInfo.currentService
        val stop = routeStop ?: newOrderInfo.routeStops.getOrNull(position)
        // A missing stop means a new drop-off is being added
        val editedStop = stop ?: RouteStop()

        val intent = Intent(activity, RecipientInfoActivityV2::class.java)
        intent.putExtra("route_stop", editedStop)
        intent.putExtra("route_stops", newOrderInfo.routeStops)
        intent.putExtra("service", service)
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
        when {
            // Position 0 is the pickup, an existing later stop is an edit, and anything else is a
            // new drop-off.
            position == 0 -> {
                AnalyticsManager.logBookingEvent(
                    "order_details_pickup_edit_click",
                    BikeBookingAttributes(
                        screenName = "order_details",
                        serviceId = newOrderInfo.currentService?.id,
                        pickupAddress = routeStop?.address,
                        pickupLatitude = routeStop?.location?.latitude,
                        pickupLongitude = routeStop?.location?.longitude,
                    )
                )
            }

            stop != null -> {
                AnalyticsManager.logBookingEvent(
                    "order_details_dropoff_edit_click",
                    BikeBookingAttributes(
                        screenName = "order_details",
                        serviceId = newOrderInfo.currentService?.id,
                        dropoffAddress = routeStop?.address,
                        dropoffLatitude = routeStop?.location?.latitude,
                        dropoffLongitude = routeStop?.location?.longitude,
                        stopOrder = position
                    )
                )
            }

            else -> {
                AnalyticsManager.logBookingEvent(
                    "order_details_add_dropoff_click",
                    BikeBookingAttributes(
                        screenName = "order_details",
                        serviceId = newOrderInfo.currentService?.id,
                        stopOrder = position
                    )
                )
            }
        }

        addressLauncher.launch(intent)
    }

    private fun handleOrderError(error: Throwable) {
        val errorMessage = (error as? ApiException)?.errorMessage ?: error.message
        // Every failure is logged before any error is shown.
        AnalyticsManager.logOrderEvent(
            "system",
            "order_created_failed",
            buildOrderDetailAttributes().copy(
                screenName = "system",
                errorMessage = errorMessage
            )
        )
        when (error) {
            is CodeLengthException -> {
                when (error.errorCode) {
                    "INVALID_COD_CUSTOMER" -> {
                        context?.startDestination(Destination.AskingVerifyCOD)
                    }

                    "NOT_ENOUGH_CREDIT" -> {
                        NotEnoughBalanceDialog.newInstance(newOrderInfo.payment).show(
                            childFragmentManager, "BalanceNotEnoughtDialog"
                        )
                    }

                    "INVALID_PROMOTION" -> {
                        onInvalidPromotion()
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

            is RefreshRequiredException -> {
                // The open dialog is closed before the error is shown.
                closeDialog()
                ErrorMessages.showError(context, error, R.string.something_went_wrong)
            }

            is ServerMessageException -> {
                // Any other server message shows nothing to the user.
                when (error.errorMessage) {
                    "COD is not allowed for individual customer" -> {
                        context?.startDestination(Destination.AskingVerifyCOD)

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

    private fun trackOptimizeRouteClick() {
        AnalyticsManager.logOrderEvent(
            "order_details",
            "optimize_route_click",
            OrderDetailAttributes(
                screenName = "order_details",
                serviceId = newOrderInfo.currentService?.id,
                fromAddress = newOrderInfo.routeStops.firstOrNull()?.let { stop ->
                    AddressAttribute(
                        address = stop.address,
                        latitude = stop.geoLocation?.latitude,
                        longitude = stop.geoLocation?.longitude
                    )
                },
                toAddresses = newOrderInfo.routeStops.takeIf { it.size > 1 }
                    ?.subList(1, newOrderInfo.routeStops.size)
                    ?.mapIndexed { index, stop ->
                        AddressAttribute(
                            index = index + 1,
                            address = stop.address,
                            latitude = stop.geoLocation?.latitude,
                            longitude = stop.geoLocation?.longitude
                        )
                    }
            )
        )
    }

    /**
     * Clears the value, selection, option and tier, then refreshes the list and the request count.
     */
    private fun resetRequest(special: ServiceRequest) {
        special.value = 0.0
        special.isSelected = false
        special.selectedOption = null
        special.selectedTier = null
        // A delivery option is also held by the view model, so it is cleared there too.
        if (special.isDeliveryOption) {
            estimateViewModel.clearDeliveryOption()
        }
        tierAdapter.updateRequest(
            special
        )
        resetRequestCount(special)
    }


}
