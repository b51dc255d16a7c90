package com.garrefen.userpostbooking.v2

import android.text.format.DateUtils
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.os.bundleOf
import animation.AnimatedMarker
import com.garrefen.library.TrackingListener
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.Order
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import config.AnalyticsListener
import app.client.util.RemoteConfigHelper
import app.binding2.ActivityOrderDetailsV2Binding
import ext.isRideOrRental
import imagepicker.ImagePickerListener
import imagepicker.ImageSelectionListener
import java.util.Calendar
import kotlin.math.ceil
import kotlinx.coroutines.flow.update
import map.MapController
import map.MapReadyListener
import app.map.marker.ImageMarker
import app.map.marker.OverlayItem
import app.util.DateFormatUtils
import app.util.ViewUtils

class OrderDetailActivity : OrderDetailActivityBase(),
    MapReadyListener, ScaleGestureDetector.OnScaleGestureListener, ImagePickerListener,
    PostBookingView, MapController.MapListener, UserDialogUtils.DialogListener,
    TrackingListener, AnalyticsListener, View.OnClickListener, ImageSelectionListener,
    OrderActionListener {

    private var googleMap: MapController? = null
    private lateinit var binding: ActivityOrderDetailsV2Binding
    private var markers: MutableList<OverlayItem>? = null
    private var mapFragment: MyMapFragment? = null
    private var etaCalculator: AnimatedMarker? = null
    private var fromMarker: ImageMarker? = null
    private var presenter: OrderDetailPresenter? =null
    private var reopenOnCompleted = false
    private var isLoaded = false
    private var lastUpdateTime: Long = 0L
    private var bottomSheetHidden: Boolean = false
    private var hasAutoRemind: Boolean = false
    private var panelOffset : Float = 0F





    /**
     * Every call starts by hiding these header views, so each status branch only has to show what
     * applies to it. Statuses with no branch keep the header hidden apart from the status texts
     * and layoutEmpty.
     */
    override fun showOrderInfo(order: Order) {
        ViewUtils.hide(binding.includedHeader.layoutPaying)
        ViewUtils.hide(binding.includedHeader.layoutTime)
        ViewUtils.hide(binding.includedHeader.tvSubStatus)
        ViewUtils.hide(binding.includedHeader.tvRatingHint)
        ViewUtils.hide(binding.includedHeader.layoutRating)
        ViewUtils.hide(binding.includedHeader.ivStatus)
        ViewUtils.hide(binding.includedHeader.layoutEmpty)
        // Defaults to -1 when there is no presenter, so every "> 0" check below fails and no
        // minutes are shown.
        var lastEtaTime = presenter?.getLastEta() ?: -1f
        // The state gets the presenter's ETA before the bike branch below may force it to 0. The
        // published state can therefore still carry a positive ETA while the header shows the
        // arrived icon.
        getStateFlow().update {
            it.copy(
                orderStatus = order.status ?: ""
                , order = order
                , eta = lastEtaTime
                , etaResponse = presenter?.getEtaResponse()
                , showWaitingBanner = order.shouldWarningExpandFindDriverScope()
            )
        }
        val _status = order.status ?: ""
        val slot =
            order.path?.get(0)?.porInfo
        val ratingExpireTime = RemoteConfigHelper.getOrderRatingExpireTime()
        val _needReturn = order.needReturn()
        // This is only passed to buildStatusText. The COMPLETED branch checks rating on its own
        // using isUserRated.
        val showRating =
            !_needReturn && order.ratingByUser <= 0 && order.allowShowRating(ratingExpireTime)
        val _isSameDay =
            order.provider?.isSameDayService() ?: false
        val statusText = presenter?.buildStatusText(
            context = this@OrderDetailActivity,
            status = _status,
            isSameDay = _isSameDay,
            isInstant = order.isRideOrRental(),
            lastEta = lastEtaTime,
            isNeedReturn = _needReturn,
            isReturning = order.isReturningDoc(),
            isRated = order.ratingByUser > 0,
            allowRating = showRating,
            isCancelByUser = order.isCancelByUser(),
            cancelComment = order.cancelComment
        )
        // The status text is only replaced when non-empty, otherwise the previous text stays on
        // screen.
        if (statusText?.first != null && statusText.first?.isNotEmpty() == true) {
            binding.includedHeader.tvStatus.text = statusText.first
        }
        // The gray set here is overridden to blue_50 by the PAYING branch, which runs afterwards.
        if (statusText?.second != null && statusText.second?.isNotEmpty() == true) {
            binding.includedHeader.tvSubStatus.setTextColor(getColor(com.garrefen.library.R.color.gray_70_latest))
            binding.includedHeader.tvSubStatus.text =
                statusText.second
            ViewUtils.show(binding.includedHeader.tvSubStatus)
        }
        when (_status) {
            "ASSIGNING" -> {

                if (order.is4HService() || order.is2HService()) {
                    val startCal = Calendar.getInstance()
                    // orderTime is in seconds and is widened to Long before multiplying. In Int,
                    // any value above 2,147,483 seconds would overflow once multiplied by 1000.
                    startCal.timeInMillis = order.orderTime.toLong() * 1000L
                    val startTime = DateFormatUtils.formatDateWithPattern(
                        startCal.timeInMillis, "HH:mm"
                    )
                    var endCal = Calendar.getInstance()
                    endCal.timeInMillis = order.orderTime.toLong() * 1000L
                    var endTime = ""
                    // The window is 60 minutes for 2H and 120 minutes for 4H. For example, a 4H
                    // order at 09:30 shows "09:30 - 11:30".
                    if (order.is2HService()) {
                        endCal.add(Calendar.MINUTE, 60)
                    } else {
                        endCal.add(Calendar.MINUTE, 120)
                    }
                    endTime = DateFormatUtils.formatDateWithPattern(
                        endCal.timeInMillis, "HH:mm"
                    )
                    val service_duration = String.format("%s - %s", startTime, endTime)
                    // The "today" label depends on the window's end, so a window ending after
                    // midnight is shown with the end date instead.
                    if (DateUtils.isToday(endCal.timeInMillis)) {
                        binding.includedHeader.tvTime.text =
                            getString(R.string.today) + "\n" + service_duration
                    } else {
                        binding.includedHeader.tvTime.text =
                            DateFormatUtils.formatDateWithPattern(
                                endCal.timeInMillis,
                                DateFormatUtils.getDateFormatPattern()
                            ) + "\n" + service_duration
                    }
                    ViewUtils.show(binding.includedHeader.layoutTime)
                }
                ViewUtils.show(binding.includedHeader.layoutActions)
            }
            "IN PROCESS" -> {
                // RIDE
                if (order.provider?.isBike() == true) {
                    // a driver within 0.2 counts as arrived
                    val driverToPickup = presenter?.findDriverDistance()

                    // A null distance leaves lastEtaTime as the presenter gave it, so the bike is
                    // not treated as arrived.
                    if (driverToPickup != null && driverToPickup <= 0.200) {
                        lastEtaTime = 0f
                    }
                    // Ride or rental orders never get the arrived icon here, even at an ETA of 0.
                    if (lastEtaTime == 0f && !order.isRideOrRental()) {
                        binding.includedHeader.ivStatus.setImageResource(com.garrefen.core.ui.R.drawable.ic_order_inprocess_driver_accepted)
                        ViewUtils.show(binding.includedHeader.ivStatus)
                    } else {
                        // Check ETA
                        if (lastEtaTime > 0 && !order.isRideOrRental()) {
                            // lastEtaTime above 0 can only come from a non-null presenter, since
                            // the fallback is -1, so the !! here is reached with a presenter
                            // present.
                            if (!presenter!!.isDriverNear() && !isEtaNotMoving(
                                    presenter?.getEtaResponse(),
                                    order
                                )
                            ) {
                                // The per-drop-off ETA at nextDropOffIndex wins and is rounded up,
                                // so 3.2 shows as "4". If the index is out of range or there is no
                                // response, it falls back to lastEtaTime truncated, so 3.9 shows
                                // as "3".
                                val dropOffEtaResponseStr =
                                    presenter?.getEtaResponse()?.displayedEta
                                        ?.getOrNull(order.nextDropOffIndex)
                                        ?.eta
                                        ?.let {
                                            ceil(it).toInt().toString()
                                        }
                                binding.includedHeader.tvTime.text = getString(
                                    R.string.time_minutes,
                                    dropOffEtaResponseStr
                                        ?: ((lastEtaTime.toInt().toString()))
                                )
                                ViewUtils.show(binding.includedHeader.layoutTime)
                            }
                        }
                    }
                } else if(order.isRideOrRental()) {
                    //do nothing
                } else {
                    // SERVICE
                    if (lastEtaTime > 0) {
                        binding.includedHeader.tvTime.text =
                            getString(
                                R.string.time_minutes,
                                (lastEtaTime.toInt()).toString()
                            )
                        ViewUtils.show(binding.includedHeader.layoutTime)
                    }
                }
            }

            "ACCEPTED" -> {
                val calendar = Calendar.getInstance()
                // acceptTime is in seconds. The same-day window runs one hour from acceptance, for
                // example "14:05 - 15:05".
                calendar.timeInMillis = (order.acceptTime * 1000L).toLong()
                val startTime = DateFormatUtils.formatDateWithPattern(
                    calendar.timeInMillis, "HH:mm"
                )

                calendar.add(Calendar.HOUR_OF_DAY, 1)
                val endTime = DateFormatUtils.formatDateWithPattern(
                    calendar.timeInMillis, "HH:mm"
                )
                if (_isSameDay){
                    if(presenter?.isDriverArriving() == true){
                        binding.includedHeader.ivStatus
                            .setImageResource(com.garrefen.core.ui.R.drawable.ic_order_inprocess_driver_accepted)
                        ViewUtils.show(binding.includedHeader.ivStatus)
                    } else if(!presenter!!.isDriverNear()){
                        binding.includedHeader.tvTime.text =
                            getString(
                                R.string.from_time_to_time,
                                startTime,
                                endTime
                            )
                        ViewUtils.show(binding.includedHeader.layoutTime)
                    }
                } else {
                    // This lets through every non-ride order and only those ride orders that have
                    // not arrived yet.
                    if (!order.isRideOrRental()
                        || (order.isRideOrRental() && !order.isRideArrived())){
                        if(presenter?.isDriverArriving() == true){
                            binding.includedHeader.ivStatus
                                .setImageResource(com.garrefen.core.ui.R.drawable.ic_order_inprocess_driver_accepted)
                            ViewUtils.show(binding.includedHeader.ivStatus)
                        } else if (lastEtaTime > 0f && !presenter!!.isDriverNear()) {
                            binding.includedHeader.tvTime.text =
                                getString(
                                    R.string.time_minutes,
                                    lastEtaTime.toInt().toString()
                                )
                            ViewUtils.show(binding.includedHeader.layoutTime)
                        }
                    }
                }
                hideRoute()
                ViewUtils.show(binding.includedHeader.layoutActions)
            }

            "PAYING" -> {
                ViewUtils.show(binding.includedHeader.layoutPaying)
                binding.includedHeader.tvSubStatus.setTextColor(
                    getColor(com.garrefen.library.R.color.blue_50)
                )
            }

            "CANCELLED" -> {
                if (order.isRideOrRental()) {
                    binding.includedHeader.ivStatus
                        .setImageResource(R.drawable.ic_trip_cancelled)
                } else {
                    binding.includedHeader.ivStatus
                        .setImageResource(R.drawable.ic_order_cancelled)
                }
                ViewUtils.show(binding.includedHeader.ivStatus)
                // The reference is dropped after cancelling, so a later COMPLETED or CANCELLED
                // call skips this step.
                if (etaCalculator != null) {
                    etaCalculator?.cancel()
                    etaCalculator = null
                }
                hideProgress()
            }

            "IDLE" -> {
                val cal = Calendar.getInstance()
                cal.timeInMillis = order.orderTime.toLong() * 1000L

                val startTime =  DateFormatUtils.formatDateWithPattern(
                        cal.timeInMillis,
                        "HH:mm"
                )

                // The checks run in this order, so a 2H or 4H flag takes precedence over same-day
                // and truck-bulky. All other services get a 15-minute window, for example "10:00 -
                // 10:15".
                if (order.is2HService()) {
                    cal.add(Calendar.MINUTE, 60)
                } else if (order.is4HService()) {
                    cal.add(Calendar.MINUTE, 120)
                } else if (_isSameDay) {
                    cal.add(Calendar.HOUR_OF_DAY, 2)
                } else if(order.isTruckBulky()) {
                    cal.add(Calendar.MINUTE, 120)
                } else {
                    cal.add(Calendar.MINUTE, 15)
                }
                val endTime = DateFormatUtils.formatDateWithPattern(
                    cal.timeInMillis,
                    "HH:mm"
                )
                val service_duration = String.format("%s - %s", startTime, endTime)

                if (DateUtils.isToday(cal.timeInMillis)) {
                    binding.includedHeader.tvTime.text =
                        getString(R.string.today) + "\n" + service_duration
                } else {
                    binding.includedHeader.tvTime.text = DateFormatUtils
                        .formatDateWithPattern(
                            cal.timeInMillis,
                            DateFormatUtils.getDateFormatPattern()
                        ) + "\n" + service_duration
                }
                ViewUtils.show(binding.includedHeader.layoutTime)
                ViewUtils.show(binding.includedHeader.layoutActions)
            }

            "COMPLETED" -> {
                if (order.shouldShowPRIndicator()) {
                    // With no porInfo on the first stop, the returning icon is shown instead of
                    // the completed one.
                    if (slot == null || slot.isEmpty()) {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_order_returning)
                        ViewUtils.show(binding.includedHeader.ivStatus)
                    } else {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_order_completed)
                        ViewUtils.show(binding.includedHeader.ivStatus)

                    }
                } else {
                    if (order.isReturningDoc()) {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_order_return_doc)
                    } else if (order.isRideOrRental() ) {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_trip_completed)
                    } else {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_order_completed)
                    }
                    ViewUtils.show(binding.includedHeader.ivStatus)
                }
                // The rating prompt is never shown for orders that need a return or are returning
                // documents.
                if (!_needReturn && !order.isReturningDoc()) {
                    if (!order.isUserRated() && order.allowShowRating(ratingExpireTime)) {
                        ViewUtils.show(binding.includedHeader.tvRatingHint)
                        ViewUtils.show(binding.includedHeader.layoutRating)
                    }
                }
                // The reference is dropped after cancelling, so a later COMPLETED or CANCELLED
                // call skips this step.
                if (etaCalculator != null) {
                    etaCalculator?.cancel()
                    etaCalculator = null
                }
                hideProgress()

                // start this screen again with the completed order
                if (reopenOnCompleted) {
                    // Runs only when reopenOnCompleted is set, passing the order under the key
                    // "order".
                    start(this, bundleOf("order" to order), null, 131072)
                }
            }
        }

        // isShown also requires every parent to be visible, so layoutEmpty appears when none of
        // the four is actually on screen.
        if(!binding.includedHeader.ivStatus.isShown && !binding.includedHeader.layoutPaying.isShown
            && !binding.includedHeader.layoutTime.isShown && !binding.includedHeader.layoutActions.isShown){
            ViewUtils.show(binding.includedHeader.layoutEmpty)
        }
        checkIdleOrderPrompt()

        // Only an assigning order passes its first stop. Every other status calls showStopOnMap
        // with null.
        val _assigningStop = if(isAssigning()) order.path?.first() else null
        showStopOnMap(_assigningStop)

    }

}
