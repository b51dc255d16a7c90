/*
 * Posts and refreshes a custom notification that tracks one delivery order, run as a WorkManager
 * job keyed by order id. Each run reads the order id, push type and optional baseline ETA from its
 * input data, fetches the order, and checks remote config to see whether tracking applies to its
 * delivery type. If so, it builds a status-specific RemoteViews layout and posts it under a
 * notification id derived from the order id. For ACCEPTED orders it first fetches a fresh ETA,
 * draws a progress bar measured against the first ETA, and enqueues the next run of this worker
 * with a delay. The first ETA travels from run to run through the input data.
 */
package com.garrefen.user.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.format.DateUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.OrderRepository
import app.client.util.RemoteConfigHelper
import app.extensions.isDarkTheme
import app.task.RequestCallback
import app.ui.NotificationHelper
import app.util.AppUtil
import app.util.DateFormatUtils
import app.util.Logger
import com.garrefen.library.model.Order
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.NotificationHandleActivity
import com.garrefen.user.R
import com.garrefen.user.receiver.NotificationDismissReceiver
import com.garrefen.usercore.UserBaseApp
import eta.GetETAUseCase
import flow.ApiState
import flow.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleContextWrapper
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Each instance handles one run for one order: its fields start empty, are filled by the fetch
 * callbacks, and are read by the view builders in the same run.
 */
class OrderTrackingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val orderRepository: OrderRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val getEtaUseCase: GetETAUseCase
) : Worker(
    appContext,
    workerParams
) {
    private var orderId: String? = null // The ID of the order to track delivery progress
    private var pushType: String? = null // Push type passed on to the notification intents
    private var order: Order? = null // Latest order snapshot refreshed during each run
    private var eta: Double? = null // Most recent estimated arrival time in minutes
    private var firstEta: Double? = null // Earliest ETA received for the order (baseline for %)

    // Context carrying the app's selected locale, used for notification texts
    private val localizedContext: Context = wrapContext(appContext)

    /**
     * Created on first use, which only happens when fetchEta launches the ETA request.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(dispatcherProvider.dispatcher)
    }

    init {
        orderId = inputData.getString("order_id")
        pushType = inputData.getString("type")
        // first_eta is only read when the previous run stored it, so firstEta stays null on the
        // first run and calculateProgress falls back to the current ETA.
        if (inputData.keyValueMap.containsKey("first_eta")) {
            firstEta = inputData.getDouble("first_eta", -1.0)
        }
        Logger.log("DevLog", "OrderTrackingWorker init orderId: $orderId type $pushType")
    }

    /**
     * Success is reported as soon as fetchOrderDetail returns; only an exception thrown
     * synchronously from that call turns into failure.
     */
    override fun doWork(): Result {
        return try {
            fetchOrderDetail()
            Logger.log("DevLog", "OrderTrackingWorker doWork success")
            Result.success()
        } catch (e: Exception) {
            Logger.log("DevLog", "OrderTrackingWorker doWork failed ${e.message}")

            Result.failure()
        }
    }

    /**
     * Does nothing when no order_id was passed; the order field is only filled in onSuccess, so
     * the isNationWide argument comes from the previous fetch in this run, which is null in a
     * fresh worker.
     */
    private fun fetchOrderDetail() {
        orderId?.let {
            orderRepository.fetchOrderDetail(it, null, order?.isNationWide, object : RequestCallback<Order>() {
                override fun onRequest() {}

                // Stores the fetched order before trackOrder runs, because every later step reads
                // the order field, not a parameter.
                override fun onSuccess(result: Order) {
                    this@OrderTrackingWorker.order = result
                    Logger.log("DevLog", "OrderTrackingWorker getOrderDetail order.status ${order?.status}")
                    trackOrder()
                }
            })
        }
    }

    /**
     * When tracking is disabled for this order's delivery type, nothing is posted or rescheduled.
     */
    private fun trackOrder() {
        Logger.log(
            "DevLog",
            "trackOrder: enableOrderTracking() ${isTrackingEnabled()}  order?.provider?.deliveryType ${order?.provider?.deliveryType}"
        )
        if (isTrackingEnabled()) {
            // ACCEPTED orders get an ETA first, and fetchEta posts and reschedules once it has
            // one. Other statuses post straight away; scheduleEtaRefresh then returns without
            // enqueuing anything, so only ACCEPTED orders are polled again.
            if (order?.status == "ACCEPTED") {
                fetchEta()
            } else {
                pushNotification()
                scheduleEtaRefresh()
            }
        }
    }

    /**
     * Returns true when the remote widget config enables every type, or when the order's delivery
     * type appears in its enable_delivery_type array. For example, ["RIDE","INSTANT"] with
     * deliveryType "RIDE" gives true. A missing delivery type, config or array gives false.
     */
    private fun isTrackingEnabled(): Boolean {
        val deliveryType = order?.provider?.deliveryType ?: return false
        val config = RemoteConfigHelper.getTrackingOrderWidgetConfig() ?: return false
        if (config.optBoolean("enable_all_type", false)) {
            return true
        }
        // The ids are compared as exact strings, so case or spacing differences never match.
        val deliveryTypes = config.optJSONArray("enable_delivery_type") ?: return false
        for (index in 0 until deliveryTypes.length()) {
            val id = deliveryTypes.optString(index)
            if (id == deliveryType) {
                return true
            }
        }
        return false
    }

    /**
     * Returns without doing anything unless the order is ACCEPTED. The ETA request runs on the
     * injected dispatcher.
     */
    private fun fetchEta() {
        order?.let {
            if (it.status != "ACCEPTED") {
                return
            }
            scope.launch {
                // Any result other than SuccessState leaves eta unchanged; the notification is
                // still posted below, so it is built with the previous or null ETA.
                val etaResult = getEtaUseCase.fetchEtaForServices(it.id, it.serviceId)
                when (etaResult) {
                    is ApiState.SuccessState -> {
                        // Only the first value of the returned list is used. It is rounded up to
                        // whole minutes, so 7.2 becomes 8.0 and a null list gives a null eta.
                        val etaValue = etaResult.data.eta?.getOrNull(0)
                        eta = etaValue?.let { value -> ceil(value) }
                        // The first successful ETA becomes the progress baseline unless one was
                        // already passed in through the input data.
                        if (firstEta == null) {
                            firstEta = eta
                        }
                    }

                    else -> {}
                }

                // Posting and rescheduling are switched to the main dispatcher after the network
                // result is in.
                withContext(Dispatchers.Main) {
                    pushNotification()
                    scheduleEtaRefresh()
                }
            }
        }
    }

    /**
     * Builds the layout for the current status and posts it. If the status has no layout, it
     * cancels any notification already shown for this order.
     */
    private fun pushNotification() {
        val order = order ?: return
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationHelper.ensureChannel(applicationContext, NotificationManager.IMPORTANCE_DEFAULT)

        val orderId = order.id
        // The id depends only on the order id, so each run replaces the same notification in place
        // instead of adding a new one.
        val notificationId = AppUtil.hashStringToInt(orderId) * 10
        val appContext = applicationContext

        Logger.log("DevLog", "pushNotification: notificationId $notificationId")
        // Opened when the notification is tapped
        val intent = if (UserBaseApp.getInstance().isMainActivityAlive) {
            // NotificationHandleActivity is the tap target while the main activity is alive, and
            // ClientMainActivity is the target otherwise.
            Intent(appContext, NotificationHandleActivity::class.java)
        } else {
            Intent(appContext, ClientMainActivity::class.java)
        }
        intent.putExtra("order_id", orderId)
        intent.putExtra("type", pushType)
        // The action and request code both carry the per-order notification id. The platform
        // compares both when matching PendingIntents, so taps for different orders keep their own
        // extras.
        intent.action = notificationId.toString()
        val contentPendingIntent =
            PendingIntent.getActivity(appContext, notificationId, intent, NotificationHelper.pendingFlags)

        // Dismiss intent
        val dismissIntent = Intent(appContext, NotificationDismissReceiver::class.java)
        // The dismiss broadcast carries only the push type, not the order id.
        dismissIntent.putExtra("type", pushType)
        val dismissPendingIntent =
            PendingIntent.getBroadcast(
                appContext,
                0,
                dismissIntent,
                NotificationHelper.pendingFlags
            )

        // A fresh RemoteViews is built on every post, so no view state from earlier runs carries
        // over.
        val contentView = buildRemoteViews(order, eta)

        if (contentView == null) {
            notificationManager.cancel(notificationId)
            return
        }

        val builder = NotificationCompat.Builder(appContext, "com.garrefen.user.ORDERS")
        builder.setColor(ContextCompat.getColor(appContext, R.color.main_color))
        builder.setSmallIcon(R.drawable.ic_stat_ic_notification)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setCustomContentView(contentView)
        builder.setCustomBigContentView(contentView)
        builder.setCustomHeadsUpContentView(contentView)
        builder.setContentIntent(contentPendingIntent)
        builder.setDeleteIntent(dismissPendingIntent)
        builder.setGroup(orderId)
        // Updates to the same notification id don't alert again, and a tap removes the
        // notification.
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(true)

        NotificationHelper.addDefaultSound(builder)

        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Enqueues the next run only for ACCEPTED orders. The delay is the current ETA in minutes, so
     * the next check lands around the expected arrival time.
     */
    private fun scheduleEtaRefresh() {
        val currentOrder = order ?: return
        if (currentOrder.status != "ACCEPTED") {
            return
        }
        val minutes = eta ?: 0.0
        // Worked example: eta 12.0 gives 12 * 60 * 1000 = 720000 ms. A null, zero, negative or
        // out-of-range ETA falls back to the five-minute default.
        val delayMillis = if (minutes > 0 && minutes < 300000L) {
            minutes.toLong() * 60 * 1000
        } else {
            5 * 60 * 1000L // Refresh the ETA every 5 minutes by default
        }
        // firstEta is passed on so the next run measures progress against the same baseline.
        // Because the delay is positive, enqueueOrderTracking uses KEEP.
        enqueueOrderTracking(applicationContext, orderId, pushType, firstEta, delayMillis)
    }

    /**
     * With an ETA, the title shows the expected arrival clock time, formatted as HTML, plus a
     * progress bar. Without one, it shows a plain accepted text and hides the bar. Ride and rental
     * orders use their own strings.
     */
    private fun setAcceptedViews(order: Order, contentView: RemoteViews, eta: Double?) {
        val deliveryType = order.provider?.deliveryType
        if (deliveryType == "RIDE" || deliveryType == "RENTAL") {
            if (eta != null) {
                contentView.setTextViewText(
                    R.id.titleTxt,
                    HtmlCompat.fromHtml(
                        localizedContext.getString(
                            R.string.noti_order_status_accepted_eta_ride,
                            formatEtaTime(eta)
                        ),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                )
            } else {
                contentView.setTextViewText(
                    R.id.titleTxt,
                    localizedContext.getString(R.string.ride_accepted_status)
                )
            }
        } else {
            if (eta != null) {
                contentView.setTextViewText(
                    R.id.titleTxt,
                    HtmlCompat.fromHtml(
                        localizedContext.getString(
                            R.string.noti_order_status_accepted_eta,
                            formatEtaTime(eta)
                        ),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                )
            } else {
                contentView.setTextViewText(
                    R.id.titleTxt,
                    localizedContext.getString(R.string.instant_order_accepted_status)
                )
            }
        }
        contentView.setTextViewText(R.id.desTxt, order.driverPlateNumber)

        if (eta != null) {
            contentView.setViewVisibility(R.id.progressImg, View.VISIBLE)
            // Progress is the share of the baseline ETA that has already elapsed; see
            // calculateProgress.
            setProgressBitmap(order, contentView, calculateProgress(eta))
        } else {
            contentView.setViewVisibility(R.id.progressImg, View.GONE)
        }

        contentView.setViewVisibility(R.id.ratingLayout, View.GONE)
    }

    /**
     * Used when the ETA is exactly zero or a ride reports the ARRIVED sub-status. RIDE and RENTAL
     * share the same title.
     */
    private fun setArrivedViews(order: Order, contentView: RemoteViews) {
        val deliveryType = order.provider?.deliveryType
        if (deliveryType == "RIDE") {
            contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.noti_order_status_arrived_ride)
            )
        } else if (deliveryType == "RENTAL") {
            contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.noti_order_status_arrived_ride)
            )
        } else {
            contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.instant_order_arrived_status)
            )
        }
        contentView.setTextViewText(R.id.desTxt, order.driverPlateNumber)
        contentView.setViewVisibility(R.id.progressImg, View.VISIBLE)
        // Progress is forced to full, so the vehicle icon is drawn at the right-hand limit of the
        // bar.
        setProgressBitmap(order, contentView, 1f)
        contentView.setViewVisibility(R.id.ratingLayout, View.GONE)
    }

    /**
     * Shows only a title; the description, progress image and rating views are hidden.
     */
    private fun setAssigningViews(order: Order, contentView: RemoteViews) {
        when (order.provider?.deliveryType) {
            "INSTANT" -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.instant_order_assigning_status)
            )

            "RIDE" -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.instant_order_assigning_status)
            )

            "RENTAL" -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.instant_order_assigning_status)
            )

            else -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.sameday_order_assigning_status)
            )
        }

        if (order.provider?.isSameDayService() == true) {
            contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.sameday_order_assigning_status)
            )
        } else {
            contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.instant_order_assigning_status)
            )
        }
        contentView.setViewVisibility(R.id.desTxt, View.GONE)
        contentView.setViewVisibility(R.id.progressImg, View.GONE)
        contentView.setViewVisibility(R.id.ratingLayout, View.GONE)
    }

    /**
     * The description becomes the rating hint. ratingLayout is not touched here, so it keeps the
     * visibility set in the layout file.
     */
    private fun setCompletedViews(order: Order, contentView: RemoteViews) {
        when (order.provider?.deliveryType) {
            "INSTANT" -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.instant_order_completed_status)
            )

            "RIDE" -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.noti_order_status_completed_ride)
            )

            "RENTAL" -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.noti_order_status_completed_ride)
            )

            else -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.instant_order_completed_status)
            )
        }
        contentView.setTextViewText(R.id.desTxt, localizedContext.getString(R.string.noti_rating_hint))
        contentView.setViewVisibility(R.id.progressImg, View.GONE)
    }

    /**
     * Shows a time window that starts at the order time. The window lasts two hours for same-day
     * service and fifteen minutes otherwise.
     */
    private fun setIdleViews(order: Order, contentView: RemoteViews) {
        // orderTime is treated as seconds and converted to milliseconds.
        val startMillis = order.orderTime.toLong() * 1000
        val startHour = DateFormatUtils.formatDateCustom(startMillis, "HH:mm")
        // Worked example: a same-day order placed today at 09:30 gives "09:30 - 11:30", prefixed
        // with the localized word for today.
        val duration = if (order.provider?.isSameDayService() == true) {
            2 * 60 * 60 * 1000
        } else {
            15 * 60 * 1000
        }
        val endMillis = startMillis + duration
        val endHour = DateFormatUtils.formatDateCustom(endMillis, "HH:mm")
        val timeRange = String.format("%s - %s", startHour, endHour)
        // For orders not placed today, the date prefix is formatted from the window end, using the
        // app's date pattern.
        val timeDesc = if (DateUtils.isToday(startMillis)) {
            localizedContext.getString(R.string.today) + " " + timeRange
        } else {
            DateFormatUtils.formatDateCustom(
                endMillis,
                DateFormatUtils.getDateFormatPattern()
            ) + " " + timeRange
        }

        contentView.setTextViewText(
            R.id.titleTxt,
            HtmlCompat.fromHtml(
                localizedContext.getString(R.string.noti_order_status_idle, timeDesc),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )
        contentView.setViewVisibility(R.id.desTxt, View.GONE)
        contentView.setViewVisibility(R.id.progressImg, View.GONE)
        contentView.setViewVisibility(R.id.ratingLayout, View.GONE)
    }

    /**
     * The title depends on the delivery type: NATIONWIDE uses the same-day text, RIDE and RENTAL
     * use the ride text, and any other type uses the instant text.
     */
    private fun setInProcessViews(order: Order, contentView: RemoteViews) {
        when (order.provider?.deliveryType) {
            "NATIONWIDE" -> {
                contentView.setTextViewText(
                    R.id.titleTxt,
                    localizedContext.getString(R.string.sameday_order_inprogress_status)
                )
            }

            "RIDE" -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.ride_inprogress_status)
            )

            "RENTAL" -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.ride_inprogress_status)
            )

            else -> contentView.setTextViewText(
                R.id.titleTxt,
                localizedContext.getString(R.string.instant_order_inprogress_status)
            )
        }

        // The description falls through these cases: NATIONWIDE repeats the same-day text;
        // otherwise the next stop address is used, with a ride or parcel wording. With no next
        // stop, RENTAL shows its rental hours and any other type shows the same-day text.
        val desc =
            if (order.provider?.deliveryType == "NATIONWIDE") {
                localizedContext.getString(R.string.sameday_order_inprogress_status)
            } else {
                val nextStopAddress = order.getNextStop()?.address
                if (nextStopAddress != null) {
                    if (order.provider?.deliveryType == "RIDE" || order.provider?.deliveryType == "RENTAL") {
                        localizedContext.getString(
                            R.string.noti_order_status_in_process_desc_ride,
                            nextStopAddress
                        )
                    } else {
                        localizedContext.getString(
                            R.string.noti_order_status_in_process_desc,
                            nextStopAddress
                        )
                    }
                } else {
                    if (order.provider?.deliveryType == "RENTAL") {
                        // Rental hours are rounded to a whole number, so 2.6 shows as "3". Null
                        // hours become an empty string inside the sentence.
                        val text = order.hoursOfRental?.roundToInt()?.toString() ?: ""
                        localizedContext.getString(R.string.noti_order_status_in_process_desc_rental, text)
                    } else {
                        localizedContext.getString(R.string.sameday_order_inprogress_status)
                    }
                }
            }
        contentView.setTextViewText(R.id.desTxt, desc)
        contentView.setViewVisibility(R.id.progressImg, View.GONE)
        contentView.setViewVisibility(R.id.ratingLayout, View.GONE)
    }

    /**
     * When createProgressBitmap fails it returns null, and that null is what gets passed here.
     */
    private fun setProgressBitmap(order: Order, contentView: RemoteViews, progress: Float) {
        contentView.setImageViewBitmap(R.id.progressImg, createProgressBitmap(order, progress))
    }

    /**
     * Used for COMPLETED orders that need a return; both texts are fixed strings.
     */
    private fun setReturnViews(order: Order, contentView: RemoteViews) {
        contentView.setTextViewText(
            R.id.titleTxt,
            localizedContext.getString(R.string.noti_order_status_return_package)
        )
        contentView.setTextViewText(
            R.id.desTxt,
            localizedContext.getString(R.string.noti_order_status_return_package_desc)
        )
        contentView.setViewVisibility(R.id.progressImg, View.GONE)
        contentView.setViewVisibility(R.id.ratingLayout, View.GONE)
    }

    /**
     * Colors follow the application context's dark-theme flag, so the custom layout stays readable
     * on both notification backgrounds.
     */
    private fun applyTextColors(contentView: RemoteViews) {
        if (applicationContext.isDarkTheme) {
            contentView.setTextColor(R.id.titleTxt, ContextCompat.getColor(applicationContext, R.color.white))
            contentView.setTextColor(R.id.desTxt, ContextCompat.getColor(applicationContext, R.color.gray_15))
        } else {
            contentView.setTextColor(R.id.titleTxt, ContextCompat.getColor(applicationContext, R.color.gray_90))
            contentView.setTextColor(R.id.desTxt, ContextCompat.getColor(applicationContext, R.color.gray_60))
        }
    }

    /**
     * Maps the order status to one view builder. ACCEPTED splits into arrived or accepted, and
     * COMPLETED splits into return or completed. A null result tells pushNotification to cancel.
     */
    private fun buildRemoteViews(order: Order, eta: Double?): RemoteViews? {
        val contentView = RemoteViews(
            applicationContext.packageName,
            R.layout.noti_order_tracking
        )
        applyTextColors(contentView)
        return when (order.status) {
            "ACCEPTED" -> {
                // Only an ETA of exactly zero counts as arrived. A null ETA takes the accepted
                // branch.
                if (eta == 0.0 || (order.isRide && order.subStatus == "ARRIVED")) {
                    setArrivedViews(order, contentView)
                    contentView
                } else {
                    setAcceptedViews(order, contentView, eta)
                    contentView
                }
            }

            "COMPLETED" -> {
                if (order.needReturn()) {
                    setReturnViews(order, contentView)
                    contentView
                } else {
                    setCompletedViews(order, contentView)
                    contentView
                }
            }

            "ASSIGNING" -> {
                setAssigningViews(order, contentView)
                contentView
            }

            "IN PROCESS" -> {
                setInProcessViews(order, contentView)
                contentView
            }

            "IDLE" -> {
                setIdleViews(order, contentView)
                contentView
            }

            else -> {
                // Any other status has no layout.
                null
            }
        }
    }

    /**
     * Worked example: firstEta 20 and currentEta 5 give maxEta 20 and progress (20 - 5) / 20 =
     * 0.75.
     */
    private fun calculateProgress(currentEta: Double): Float {
        // The first ETA is the baseline (100% point); progress is the share of it already elapsed.
        val baseEta = firstEta ?: currentEta
        // Taking the larger value keeps progress from going negative when the ETA grows. For
        // example, a baseline of 10 and a current ETA of 15 give (15 - 15) / 15 = 0.
        val maxEta = max(baseEta, currentEta)
        // A zero or negative ETA would divide by zero or flip the sign, so it reports no progress.
        if (maxEta <= 0.0) return 0f
        val progress = ((maxEta - currentEta) / maxEta).toFloat()
        return max(min(progress, 1f), 0f)
    }

    /**
     * Draws a bar as wide as the screen minus 32dp and 24dp tall. It has a grey track, a blue fill
     * for the progress share, a vehicle icon that follows the fill, and a map marker at the right
     * end. Any exception is logged and turned into null.
     */
    private fun createProgressBitmap(order: Order, progress: Float): Bitmap? {
        return try {
            val paddingCancel = AppUtil.dpToPx(applicationContext, 16f)

            // The width comes from the system display metrics, not from the notification's actual
            // width.
            val bitmapWidth =
                (Resources.getSystem().displayMetrics.widthPixels - AppUtil.dpToPx(applicationContext, 32f)).roundToInt()
            val bitmapHeight = AppUtil.dpToPx(applicationContext, 24f).roundToInt()
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
            }

            val progressHeight = AppUtil.dpToPx(applicationContext, 2f)
            // The 2dp bar is centred vertically in the bitmap.
            val barTop = (bitmapHeight / 2f) - (progressHeight / 2f)
            val barBottom = (bitmapHeight / 2f) + (progressHeight / 2f)
            val barRoundRadius = AppUtil.dpToPx(applicationContext, 4f)
            paint.color = ContextCompat.getColor(applicationContext, R.color.gray_20)
            canvas.drawRoundRect(
                0f,
                barTop,
                bitmapWidth.toFloat(),
                barBottom,
                barRoundRadius,
                barRoundRadius,
                paint
            )

            Logger.log("DevLog", "createProgressBitmap progress $progress")
            paint.color = ContextCompat.getColor(applicationContext, R.color.blue_50)
            // The fill width scales linearly with progress: 0.75 on a 1000px bitmap gives 750px.
            val progressBarWidth = progress * bitmapWidth
            canvas.drawRoundRect(
                0f,
                barTop,
                progressBarWidth,
                barBottom,
                barRoundRadius,
                barRoundRadius,
                paint
            )

            val iconSize = AppUtil.dpToPx(applicationContext, 48f).roundToInt()
            val iconCancelSize = AppUtil.dpToPx(applicationContext, 22f).roundToInt()
            // The icon is centred on the end of the fill, then clamped so it stays inside the bar
            // and left of the marker. With bitmapWidth 1000, iconSize 144 and paddingCancel 48:
            // progress 0.5 gives min(428, 808) = 428, and progress 1 gives min(928, 808) = 808.
            val desIconX = max(
                min(progressBarWidth - (iconSize / 2f), bitmapWidth - paddingCancel - iconSize.toFloat()),
                0f
            )

            // Passing null as the source rect scales the whole icon into dstRect.
            val iconBitmap = loadDriverIcon(order = order)
            val dstRect = RectF(
                desIconX,
                bitmapHeight / 2f - iconCancelSize / 2,
                desIconX + iconSize,
                bitmapHeight / 2f + iconCancelSize / 2
            )
            canvas.drawBitmap(iconBitmap, null, dstRect, paint)

            // The marker is paddingCancel pixels square and placed at x = bitmapWidth -
            // paddingCancel, so it fills the last 16dp of the bar.
            val desCancelIconSize = paddingCancel.roundToInt()
            val cancelIcon = BitmapFactory.decodeResource(
                applicationContext.resources,
                R.drawable.ic_map_marker,
                BitmapFactory.Options().apply {
                    outWidth = desCancelIconSize
                    outHeight = desCancelIconSize
                }
            )
            canvas.drawBitmap(
                cancelIcon,
                null,
                RectF(
                    bitmapWidth - paddingCancel,
                    bitmapHeight / 2f - desCancelIconSize / 2f,
                    bitmapWidth - paddingCancel + desCancelIconSize,
                    bitmapHeight / 2f + desCancelIconSize / 2f
                ),
                paint
            )
            bitmap
        } catch (e: Exception) {
            Logger.log("DevLog", "createProgressBitmap failed ${e.message}")
            null
        }
    }

    /**
     * Picks the vehicle image by substring of the provider id. The checks run in order, so an id
     * containing both PICKUP and TRUCK gets the pickup icon. Any id that matches none of them,
     * including an empty one, gets the default driver icon.
     */
    private fun loadDriverIcon(order: Order): Bitmap {
        val providerId = order.provider?.id.orEmpty()
        val resId = when {
            providerId.contains("PICKUP") -> R.drawable.ic_pickup_truck_top
            providerId.contains("VAN") -> R.drawable.ic_van_top
            providerId.contains("TRICYCLE") -> R.drawable.ic_tricycle_top
            providerId.contains("TRUCK") -> R.drawable.ic_truck_top
            else -> R.drawable.ic_driver_top
        }

        return BitmapFactory.decodeResource(applicationContext.resources, resId, BitmapFactory.Options())
    }

    // Applies the app's selected locale; falls back to the given context on failure.
    private fun wrapContext(context: Context): Context {
        return try {
            LocaleContextWrapper.wrapWithLocale(context, UserBaseApp.getInstance().language)
        } catch (e: Exception) {
            e.printStackTrace()
            context
        }
    }

    /**
     * Turns minutes from now into a clock time. The minutes are truncated to whole minutes, so eta
     * 12.0 at 14:50 gives "15:02".
     */
    private fun formatEtaTime(eta: Double): String {
        val etaTime = System.currentTimeMillis() + (eta.toLong() * 60 * 1000)
        return DateFormatUtils.formatDateCustom(etaTime, "HH:mm")
    }

    companion object {
        /**
         * All runs for one order share this name, which WorkManager uses as both the tag and the
         * unique work name.
         */
        private fun buildWorkName(orderId: String?): String {
            return "OrderTrackingWorker-${orderId ?: "0"}"
        }

        /**
         * Entry point for starting or continuing tracking, also used by scheduleEtaRefresh to
         * chain runs. A null orderId enqueues nothing.
         */
        fun enqueueOrderTracking(context: Context, orderId: String?, pushType: String?, firstEta: Double? = null, delayMs: Long = 0L) {
            Logger.log("DevLog", "OrderTrackingWorker start orderId: $orderId type $pushType")
            if (orderId == null) return

            val inputBuilder = Data.Builder()
                .putString("order_id", orderId)
                .putString("type", pushType)

            // first_eta is only written when known, which matches the key check in init.
            if (firstEta != null) {
                inputBuilder.putDouble("first_eta", firstEta)
            }

            val workName = buildWorkName(orderId)
            val workRequestBuilder =
                OneTimeWorkRequest.Builder(OrderTrackingWorker::class.java)
                    .addTag(workName)
                    .setInputData(inputBuilder.build())
            val existingWorkPolicy: ExistingWorkPolicy
            // A delayed refresh keeps any run already queued for this order, so repeated
            // scheduling does not push the next run further back. An immediate start replaces the
            // queued run.
            if (delayMs > 0L) {
                workRequestBuilder.setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                // Keep a run that is already scheduled for this order.
                existingWorkPolicy = ExistingWorkPolicy.KEEP
            } else {
                // Run immediately, replacing any pending run for this order.
                existingWorkPolicy = ExistingWorkPolicy.REPLACE
            }
            Logger.log("DevLog", "OrderTrackingWorker start enqueueUniqueWork existingWorkPolicy: $existingWorkPolicy")
            WorkManager.getInstance(context).enqueueUniqueWork(
                workName,
                existingWorkPolicy,
                workRequestBuilder.build()
            )
        }
    }
}
