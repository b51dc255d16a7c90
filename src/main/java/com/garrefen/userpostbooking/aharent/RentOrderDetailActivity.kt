/*
 * Drives the detail screen of a rental order. It reads the order, or just its id, from the
 * launching intent, reloads it through OrderDetailViewModel on every resume, and renders what the
 * view model publishes. Two LiveData streams connect them: items feeds the adapter of order parts,
 * and state carries one-off UI commands such as loading, cancel dialogs, errors and payment
 * launches. User taps arrive as integer action codes in onReceiveAction and are routed to dialogs,
 * chat, tracking, rating or payment handlers. Most handlers read viewModel.order as the shared
 * current order, so they depend on a load having set it.
 */
package com.garrefen.userpostbooking.aharent

import app.analytics.AnalyticsManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.gateway.DataGateway
import app.dialog.CancelOrderDialog
import com.garrefen.library.BaseApplication
import com.garrefen.library.EventTracker
import com.garrefen.library.WebViewActivity
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Order
import com.garrefen.library.model.OrderPaymentDetails
import com.garrefen.library.model.Rate
import com.garrefen.library.model.Route
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Complain
import com.garrefen.usercore.model.Destination
import com.garrefen.userpostbooking.ChatActivity
import com.garrefen.userpostbooking.PostBookingDialogs
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.UpdateRouteActivity
import com.garrefen.userpostbooking.cancel.CancelReasonActivity
import com.garrefen.userpostbooking.report.ReportTypeDialogFragment
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.BottomActionDialog
import com.garrefen.userwidget.dialog.UserDialogUtils
import app.config3.AppConfig
import app.dialog.Dialog2
import app.task.RequestCallback
import app.payment.OrderResult
import app.binding2.ActivityOrderDetailBinding
import app.exception.AuthException
import app.exception.ErrorEvent
import order.event.OrderEventMapper
import app.order.extract.OrderExtractor
import deeplink.AppLauncher
import app.util2.createIntent
import app.util2.showDialogFragment
import app.util2.startActivity
import payment.PaymentAppLauncher
import rating.RateDriverDialog
import app.repository.UserOrderRepository
import app.repository.OrderFacade
import app.repository.UserRepository
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import app.util.AppUtil
import app.util.DialogUtils
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.Logger
import app.util.OrderHelper
import app.util.ToastHelper
import app.order.route.OrderDetailViewModel
import vn.zalopay.sdk.Environment
import vn.zalopay.sdk.ZaloPayError
import vn.zalopay.sdk.ZaloPaySDK
import vn.zalopay.sdk.listeners.PayOrderListener
import javax.inject.Inject

/**
 * Implements OrderActionListener (integer action codes from the list), the dialog listener
 * (onItemAdded) and EventTracker. The app-wide event listener is added in onStart and removed in
 * onStop, so app events are not received while the screen is stopped.
 */
class RentOrderDetailActivity : RentOrderBaseActivity(), OrderActionListener,
    UserDialogUtils.DialogListener, EventTracker {
    /**
     * Inflated in onCreate before any view is touched; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityOrderDetailBinding
    /**
     * Taken from the "user_id" extra and copied onto Rate items in onItemAdded. Each
     * readIntentExtras call overwrites it, with null if the extra is absent.
     */
    private var userId: String? = null

    /**
     * Used here only to send the app complaint from onItemAdded.
     */
    @Inject
    lateinit var apiController: DataGateway

    @Inject
    @JvmField
    var supplierRepository: OrderFacade? = null

    @Inject
    lateinit var orderRepository: OrderFacade

    @Inject
    @JvmField
    var eventTracker: UserRepository? = null

    @Inject
    @JvmField
    var paymentManager: UserOrderRepository? = null

    /**
     * Key for every reload (onResume, activity results, cancel dialogs) and for analytics and
     * broadcast events. It comes from the parcelable order's id, or from the "order_id" extra when
     * no order was passed.
     */
    private var orderId: String? = null
    private var isFood = false
    /**
     * Status of the order as it was passed in at launch. onBackPressed compares it with the
     * current status to decide whether to broadcast a change. It stays null when only an id was
     * passed, so any non-null loaded status then counts as a change.
     */
    private var orderStatus: String? = null
    /**
     * When true, the help center opens as soon as the extras are read, before any order has
     * loaded.
     */
    private var needHelp = false
    private var retryOrder = false
    private var chatPending = false
    private var payNow = false
    /**
     * Read by openChatActivity when the chat thread callback fires. smsDriver must set it before
     * joinChatRoom starts the asynchronous thread creation.
     */
    private var hideUi = false
    private var hasLoadingOverlay = false

    /**
     * Created lazily the first time setupViews attaches it to the list; updateData in
     * handleOrderParts replaces its content.
     */
    private val adapter: OrderListAdapter by lazy { OrderListAdapter(this) }
    /**
     * Activity-scoped view model, so viewModel.order is kept across configuration changes.
     * onResume still reloads it.
     */
    private val viewModel: OrderDetailViewModel by viewModels()

    companion object

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * activity is started. A RESULT_OK with an "order" extra swaps in that order without a network
     * call. Any other outcome, such as a back press or OK without data, reloads the order by id.
     */
    private val activityResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->

            if (result.resultCode == RESULT_OK && result.data != null) {
                val order: Order? = result.data?.getParcelableExtra("order")
                order?.let { orderDetail ->
                    viewModel.order = orderDetail
                    // Lets the view model rebuild its derived items and state from the order that
                    // was just assigned.
                    viewModel.onOrderLoaded()
                }
            } else {
                this.orderId?.let { orderId ->
                    viewModel.reloadOrder(orderId)
                }
            }
        }

    /**
     * The chat-thread callback may arrive on a background thread, so joinChatRoom uses this check
     * to decide whether to hop to the UI thread.
     */
    private fun isOnMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * Reports the suppliers found for the order to analytics.
     */
    private fun trackDriverList() {
        // Builds one nested bundle per found driver, keyed "driver_0", "driver_1" and so on, while
        // the inner "index" is 1-based. Example: two drivers produce driver_0 with index 1 and
        // driver_1 with index 2. Double timestamps are converted with toLong, which drops any
        // fractional part.
        viewModel.order?.let {
            val foundDrivers = it.foundDrivers()

            // No analytics event is sent when the order has no found drivers.
            if (foundDrivers.isNullOrEmpty()) {
                return
            }

            val suppliersData = Bundle()
            viewModel.order?.foundDrivers()?.forEachIndexed { index, item ->
                suppliersData.putBundle(
                    "driver_$index",
                    bundleOf(
                        "index" to (index + 1),
                        "supplier_name" to item.name,
                        "supplier_id" to item.supplierId,
                        "plate_number" to item.plateNumber,
                        "time_order_created" to viewModel.order?.createTime?.toLong(),
                        "time_supplier_received" to item.acceptTime?.toLong(),
                        "time_check_in" to item.checkInTime?.toLong(),
                        "time_check_out" to item.checkOutTime?.toLong()
                    )
                )
            }

            // Sent once per handleOrderParts call, which means every time the items LiveData emits
            // while the order has no tracking link.
            AnalyticsManager.logEvent("OrderDetail", "my_driver_list", null, suppliersData)
        }
    }

    /**
     * Receives the view id passed with toolbar action 21. Ids other than the two listed are
     * ignored.
     */
    private fun handleActionButton(buttonId: Int) {
        when (buttonId) {
            R.id.llCancelOrder -> {
                viewModel.onCancelPressed()

                val bundle = Bundle()
                // The order's current status is attached to the cancel_btn event.
                bundle.putString("status", viewModel.order!!.status)
                AnalyticsManager.trackEventUsePaid("OrderDetail", "cancel_btn", null, bundle, true)
            }
            R.id.llNeedHelp -> {
                openHelpCenter()
            }
        }
    }

    private fun setupViews() {
        binding.rvReasonGroup.adapter = adapter

        // Goes through onBackPressed so the status-change broadcast there also runs for the
        // toolbar arrow.
        binding.toolbarCenterTitle.ivBack.setOnClickListener { view -> onBackPressed() }
        binding.toolbarCenterTitle.title.text = getString(R.string.title_order_detail)
    }

    private fun showDriverStatus(supplier: RentalSupplier) {
        val title = getString(R.string.title_dialog_driver_status)
        // The timeline rows for this one supplier are built by the view model.
        PostBookingDialogs.showPartsDialog(this, title, viewModel.buildTimeline(this, supplier))
    }

    private fun openHelpCenter() {
        // Chooses one of three destinations. If the remote flag is on, a support web page opens.
        // Otherwise, loaded orders with storeId > 0 get the report-type dialog, and every other
        // case opens the ZendeskHelp destination with the order, which may be null.
        if (RemoteConfigHelper.getBooleanFlag("user_help_center_url")) {
            val urlTemplate = AppConfig.getInstance().getSupportUrlFormat()
            // The template is filled positionally with user name, order id, session id and
            // language code, so its placeholders must follow that order. The id falls back to
            // orderId because the need_help path calls this before any load.
            val url = String.format(
                urlTemplate,
                UserBaseApp.getInstance().userName,
                viewModel.order?.id ?: orderId,
                UserBaseApp.getInstance().sessionId,
                DisplayUtils.getLanguageCode()
            )
            WebViewActivity.start(this, getString(R.string.report_order), url, true)
        } else {
            if (viewModel.order != null && viewModel.order!!.storeId > 0) {
                val dialog = ReportTypeDialogFragment.newInstance(viewModel.order?.id)
                dialog.show(
                    supportFragmentManager,
                    ReportTypeDialogFragment::class.java.simpleName
                )
                // Returns so that store orders do not also open the help destination below.
                return
            }

            startActivity(
                Destination.ZendeskHelp,
                "order" to viewModel.order
            )
        }
    }

    private fun openTrackingDriver() {
        val intent = Intent(this, RentTrackingDriverActivity::class.java)
        intent.putExtra("order", viewModel.order)
        // Launched through activityResultLauncher so the order that comes back, or a reload,
        // refreshes this screen.
        activityResultLauncher.launch(intent)
    }

    /**
     * Show chat with any supplier in the order
     * @param supplierId
     */
    private fun joinChatRoom(supplierId: String) {
        val order = viewModel.order ?: return
        val orderId = order.id ?: return

        // Re-broadcast orders use a separate chat room per supplier
        val roomName = if ((viewModel.order?.rebroadcastTime ?: 0.0) > 0.0) "${orderId}_${supplierId}" else orderId

        // Without a session id no thread is created and no loading indicator is shown.
        val token = UserBaseApp.getInstance().sessionId ?: return
        showLoadingIndicator()
        // On success the loading indicator is hidden, and the chat is opened on the UI thread.
        // viewModel.order is read again at that point because it may have been replaced while the
        // request was pending. If it is null by then, no chat opens.
        ChatRepository.createThread(token, supplierId, roomName, {
            dismissLoadingIndicator()
            if (isOnMainThread()) {
                val order = viewModel.order ?: return@createThread
                openChatActivity(order, supplierId)
            } else {
                runOnUiThread {
                    val order = viewModel.order ?: return@runOnUiThread
                    openChatActivity(order, supplierId)
                }
            }
        }, { e ->
            Logger.d("Dev", "Chat error ${e?.message}")
            // On failure the error is only logged and the indicator hidden, with no message to the
            // user.
            dismissLoadingIndicator()
        })
    }

    /**
     * Loads the existing chat messages of the order and marks the chat as available when there are any.
     */
    private fun loadChatMessages() {
        viewModel.order?.let {
            if (!UserBaseApp.getInstance().sessionId.isNullOrEmpty()) {
                // Needs both a loaded order and a non-empty session id. The failure callback is
                // empty, so load errors leave the chat state unchanged.
                ChatRepository.loadMessages(
                    it.id, UserBaseApp.getInstance().sessionId!!,
                    { messages ->
                        if (messages.size > 0) {
                            // Only a non-empty message list enables chat and updates the unread
                            // counts; an empty list changes nothing.
                            viewModel.setEnabled(true)
                            viewModel.updateUnreadCounts(messages)
                        }
                    },
                    {})
            }
        }
    }

    private fun openChatActivity(order: Order, supplierId: String) {
        ChatActivity.start(this, order, supplierId, null, hideUi)
    }

    /**
     * Opens the tracking link when the order has one, otherwise shows the order parts.
     */
    private fun handleOrderParts(order: Order?, thisActivity: RentOrderDetailActivity, parts: List<OrderExtractor>?) {
        order?.let {
            // An order with a tracking link turns this screen into a redirect. It opens the link
            // in a web view titled "#<orderId>" and finishes 500 ms later. The method returns
            // early, so the adapter update, chat loading and driver analytics below are skipped.
            if (!it.trackingLink.isNullOrEmpty()) {
                WebViewActivity.start(
                    thisActivity,
                    "#${thisActivity.orderId}",
                    it.trackingLink
                )

                // The handler binds to the looper of the current thread, which is the main thread
                // because this runs through runOnUiThread. The isFinishing check skips a second
                // finish if the screen is already closing.
                Handler().postDelayed({
                    if (!thisActivity.isFinishing) {
                        thisActivity.finish()
                    }
                }, 500)
                return
            }
        }

        // A null parts list clears the adapter rather than leaving stale rows.
        thisActivity.adapter.updateData(parts ?: emptyList())

        // Only active orders load chat messages; for inactive ones the flag is just cleared.
        if (OrderHelper.isOrderActive(order)) {
            thisActivity.ensureChatStarted()
        } else {
            thisActivity.chatPending = false
        }

        thisActivity.trackDriverList()
    }

    private fun ensureChatStarted() {
        // Requires a loaded order and the remote Firebase flag; otherwise no chat messages are
        // loaded.
        if (viewModel.order != null && RemoteConfigHelper.isFirebaseEnabled()) {
            chatPending = true
            loadChatMessages()
        }
    }

    /**
     * Called from onCreate and again from onNewIntent, so a new intent replaces the order id, user
     * id and flags of the screen already shown.
     */
    private fun readIntentExtras(intent: Intent) {
        userId = intent.getStringExtra("user_id")

        val order: Order? = intent.getParcelableExtra("order")
        isFood = intent.getBooleanExtra("food", false)
        // A parcelable order supplies both id and launch status. An id-only intent leaves
        // orderStatus at its previous value, which is null on first launch.
        if (order != null) {
            orderId = order.id
            orderStatus = order.status
        } else {
            orderId = intent.getStringExtra("order_id")
        }

        if (orderId == null) {
            // finish() only schedules closing. The rest of this method, and the caller, still run
            // with a null orderId.
            finish()
        }
        needHelp = intent.getBooleanExtra("need_help", false)
        retryOrder = intent.getBooleanExtra("retry_order", false)

        payNow = intent.getBooleanExtra("pay_now", false)
        if (payNow) {
            // Removes the extra from this intent object, so a later read of the same intent yields
            // false.
            intent.removeExtra("pay_now")
        }

        if (needHelp) {
            // Runs before any load, so openHelpCenter sees no order and falls back to orderId.
            openHelpCenter()
        }
    }

    private fun handleRatingCallback(data: Intent?) {
        // Result callback of RateDriverDialog. Nothing is submitted unless the data holds both a
        // Rate and a "rental_driver_phone" string. The local order's userRating is updated before
        // the request is sent.
        if (data != null) {
            val rate = data.getParcelableExtra<Rate>("extra_rating")
            if (rate != null) {
                val phone = data.getStringExtra("rental_driver_phone") ?: return
                viewModel.order?.userRating = rate.rate.toDouble()
                submitRating(phone, rate)
            }
        }
    }

    /**
     * Observes the order parts and the UI state of the view model.
     */
    private fun observeViewModel() {
        // Lifecycle-bound, so emissions are delivered only while the screen is started.
        // showOrderParts moves the work to the UI thread.
        viewModel.items.observe(this, Observer {
            showOrderParts(it, viewModel.order)
        })

        // Each state is a command. States with a payload expect a fixed type in value: Throwable
        // for the two error states, String for MESSAGE, PaymentResponse for MOMO_PAYMENT and
        // VIETTEL_PAYMENT, OrderResult for ZALO_PAYMENT, and a Pair for DEEPLINK_PAYMENT.
        viewModel.state.observe(this, Observer {
            when (it) {
                OrderDetailViewModel.UiState.LOADING -> showLoading()
                OrderDetailViewModel.UiState.DISMISS_LOADING -> hideLoading()
                OrderDetailViewModel.UiState.CANCEL_REASON -> confirmCancelOrder()
                OrderDetailViewModel.UiState.CANCEL_TIMEOUT_ERROR -> showCancelTimeout()
                OrderDetailViewModel.UiState.CANCEL_FOOD_ORDER_CONFIRMATION -> PostBookingDialogs.showCancelFoodOrderDialog(
                    this,
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // After the food-order cancel notice, the order is reloaded so the screen
                        // shows the status the server now has.
                        viewModel.reloadOrder(orderId)
                    })
                // Cancelling the warning reloads the order. Choosing update reuses action 19, the
                // same path as the update-address action, including its analytics event.
                OrderDetailViewModel.UiState.CANCEL_ORDER_WARNING
                -> CancelOrderDialog.newInstance(false, onCancel = { viewModel.reloadOrder(orderId) }, onUpdate = {
                    onReceiveAction(19, null)
                })
                    .show(supportFragmentManager, "DialogCancelOrderWarning")
                OrderDetailViewModel.UiState.RATING_APP -> showRatingDialog()
                OrderDetailViewModel.UiState.ORDER_DETAIL_ERROR -> handleError(it?.value as Throwable)
                OrderDetailViewModel.UiState.CANCEL_ORDER_ERROR -> showCancelFailed(it?.value as Throwable)
                OrderDetailViewModel.UiState.MESSAGE -> showMessage(it?.value as String)
                OrderDetailViewModel.UiState.GENERAL_ERROR -> showGeneralError()
                OrderDetailViewModel.UiState.DEEPLINK_PAYMENT -> {
                    val value = it?.value
                    // The pair must hold a PaymentResponse first and a Payment second. A payload
                    // that is not a Pair is ignored.
                    if (value is Pair<*, *>) {
                        val first = value.first as PaymentResponse
                        val second = value.second as Payment
                        startMomoPayment(first, second)
                    }
                }
                OrderDetailViewModel.UiState.MOMO_PAYMENT -> openDeeplink(it?.value as PaymentResponse)
                OrderDetailViewModel.UiState.VIETTEL_PAYMENT -> openPaymentWebView(it?.value as PaymentResponse)
                OrderDetailViewModel.UiState.ZALO_PAYMENT -> {
                    val response = it?.value as OrderResult
                    val order = viewModel.order
                    // ZaloPay needs the order's payment detail; without a loaded order or payment
                    // detail the state is ignored.
                    order?.paymentDetail?.let { paymentDetail ->
                        startZaloPay(response, paymentDetail)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Handles all user interaction actions
     */
    override fun onReceiveAction(action: Int, obj: Any?) {
        // Toolbar button click
        if (action == 21 && obj is Int) {
            // Action 21 carries a toolbar view id and returns early, skipping the view model and
            // the analytics bundle.
            handleActionButton(obj)
            return
        }

        // Every other action code reaches the view model's payment handling first. The switch
        // below may then add local behaviour for the same code, for example analytics for code 1.
        viewModel.onPaymentAction(action, obj)

        // The analytics bundle is built for every action, but only codes 19, 11, 1 and 30 log it.
        val bundle = Bundle()
        bundle.putStringArrayList(
            "city_id", UserBaseApp.getInstance().cityIds?.let { ArrayList(it) }
        )
        bundle.putString("user_id", UserBaseApp.getInstance().currentUserId())
        bundle.putString("order_id", orderId)
        when (action) {
            2 -> {
                // Same cancel flow as the toolbar cancel button, without its analytics event.
                viewModel.onCancelPressed()
            }
            3 -> {
                openHelpCenter()
            }
            22 -> {
                showOrderInfo(viewModel.order)
            }
            32 -> {
                openTrackingDriver()
            }
            34 -> {
                viewModel.order?.let {
                    // For code 34, obj must be an Int index into the found drivers; a null list
                    // shows nothing.
                    val supplier: RentalSupplier? = it.foundDrivers()
                        ?.get(obj as Int)

                    if (supplier != null) {
                        showDriverStatus(supplier)
                    }
                }
            }
            18 -> {
                showServiceDescription(viewModel.order)
            }
            19 -> {
                // Code 19 is also reached from the cancel-warning dialog's update option.
                openUpdateRoute(viewModel.order)
                AnalyticsManager.logEvent(
                    "OrderDetail", "update_address_btn", null, bundle
                )
            }
            11 -> {
                showPriceDetails(obj)
                AnalyticsManager.logEvent(
                    "OrderDetail", "price_details", null, bundle
                )
            }
            1 -> {
                // Only analytics happens here for code 1; any payment start comes from
                // onPaymentAction above.
                bundle.putString("payment_method", viewModel.order!!.paymentMethod?.value)
                bundle.putDouble("amount", viewModel.order!!.totalForPaying)
                AnalyticsManager.logEvent(
                    "OrderDetail", "pay_btn", null, bundle
                )
            }
            5 -> {
                callDriver(obj as String)
            }
            10 -> {
                showRatingForDriver(obj as Int)
            }
            51 -> {
                val supplierId = obj as String
                // Chat is read-only once the order has ended
                val hideUI = "COMPLETED" == viewModel.order!!.status || "CANCELLED" == viewModel.order!!.status
                smsDriver(supplierId, hideUI)
            }
            30 -> {
                AnalyticsManager.logEvent(
                    "OrderDetail", "reim_enter", null, bundle
                )
            }
        }
    }

    private fun showOrderInfo(order: Order?) {
        PostBookingDialogs.showTimelineDialog(this, order!!)
    }

    /**
     * Make a call to the driver.
     *
     * @param supplierId the supplier to call
     */
    fun callDriver(supplierId: String) {
        // Dials the supplier by its id through AppUtil, then logs the call button event.
        AppUtil.callSupplier(this, supplierId)
        AnalyticsManager.trackEventUsePaid("OrderDetail", "call_driver_btn", null, null, true)
    }

    fun showMessage(message: String?) {
        if (message != null) {
            ToastHelper.show(this, message)
        }
    }

    /**
     * Shows the order parts on the UI thread.
     *
     * @param orderParts
     */
    fun showOrderParts(orderParts: List<OrderExtractor>?, order: Order?) {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise.
        runOnUiThread { handleOrderParts(order, this, orderParts) }
    }

    /**
     * Start cancel order
     */
    fun confirmCancelOrder() {
        // Orders in ASSIGNING, IDLE, PAYING or CONFIRMING first get a confirmation sheet; any
        // other status goes straight to the reason screen. In the sheet, IDLE or ASSIGNING orders
        // past their minimum time also go to the reason screen, while all others are cancelled
        // directly. Example: a PAYING order is cancelled directly after confirming.
        if (viewModel.order!!.status == "ASSIGNING" || viewModel.order!!.status == "IDLE" || viewModel.order!!.status == "PAYING" || viewModel.order!!.status == "CONFIRMING") {
            val dialogTitle = "\n" + getString(R.string.cancel_confirm) + "\n"
            val dialogContent = ""
            BottomActionDialog.newInstance(
                dialogTitle,
                dialogContent,
                0, getString(R.string.keep_order),
                getString(R.string.cancel_order_now),
                {
                }, {
                    if (listOf("IDLE", "ASSIGNING").contains(viewModel.order?.status) &&
                        viewModel.order?.isMinTimeExceeded() == true
                    ) {
                        startActivityForResult(
                            CancelReasonActivity.createIntent(this, viewModel.order),
                            992
                        )
                    } else {
                        viewModel.cancelOrder(getString(R.string.cancel_by_user_prefix))
                    }
                }).show(this.supportFragmentManager)
        } else {
            startActivityForResult(
                CancelReasonActivity.createIntent(this, viewModel.order),
                992
            )
        }
    }

    override fun trackEvent(type: String, value: Any?) {
        // Every app event is forwarded to the view model first. A new-message event whose value
        // equals the loaded order's id also reloads the chat messages.
        viewModel.onOrderEvent(type, value)

        if (UserBaseApp.NEW_MESSAGE_TRIGGER == type) {
            if (viewModel.order != null && viewModel.order!!.id == value) {
                loadChatMessages()
            }
        }
    }

    /**
     * Prepare for chat from here. join the chat room with a [supplierId]
     * @param supplierId
     * @param hideUI
     */
    fun smsDriver(supplierId: String, hideUI: Boolean) {
        // Stored before joining because openChatActivity reads it only when the asynchronous
        // thread creation completes.
        this.hideUi = hideUI
        joinChatRoom(supplierId)
        // User settings are loaded alongside the chat join.
        viewModel.loadUserSettings()

        val bundle = Bundle()
        bundle.putStringArrayList(
            "city_id", UserBaseApp.getInstance().cityIds?.let { ArrayList(it) }
        )
        bundle.putString("user_id", UserBaseApp.getInstance().currentUserId())
        bundle.putString("order_id", orderId)
        bundle.putString("supplier_id", supplierId)
        AnalyticsManager.logEvent("OrderDetail", "sms_driver_btn", null, bundle)
    }

    fun dismissLoadingIndicator() {
        hideLoading()
    }

    fun showLoadingIndicator() {
        showLoading()
    }

    fun openUpdateRoute(order: Order?) {
        order?.let {
            if (order.isAllowUpdateRoute) {
                startActivity(UpdateRouteActivity.createIntent(this, order))
            } else {
                ToastHelper.showError(this, getString(R.string.something_went_wrong))
            }
        }
    }

    fun showPriceDetails(data: Any?) {
        // data is optional: anything other than OrderPaymentDetails becomes null. The dialog is
        // still shown whenever an order is loaded, with a Route built from the order's provider
        // and path.
        val order: OrderPaymentDetails? = data as? OrderPaymentDetails
        if (viewModel.order != null) {
            val route = Route()
            route.serviceProvider = viewModel.order!!.provider
            route.routeStops = viewModel.order!!.path
            PostBookingDialogs.showFeeInfoDialog(
                this,
                viewModel.order!!.billDetail,
                route,
                order,
                viewModel.order?.provider?.nameBaseOnLocale ?: ""
            )
        }
    }

    fun openPaymentWebView(data: PaymentResponse) {
        val url = data.data
        // A response without a URL opens nothing.
        if (url != null) WebViewActivity.start(
            this,
            getString(R.string.payment),
            url
        )
    }

    fun startMomoPayment(data: PaymentResponse, payment: Payment) {
        PaymentAppLauncher.openPayment(this, data.data, payment)
    }

    fun startZaloPay(response: OrderResult, payment: Payment) {
        // A missing token shows the failure message and never touches the SDK.
        if (response.token == null) {
            showMessage(getString(R.string.payment_failed))
            return
        }
        // The SDK is initialised on each payment with the app id from the response, in production
        // or sandbox mode according to the app build.
        ZaloPaySDK.init(response.appId, if (UserBaseApp.getInstance().isProduction) Environment.PRODUCTION
        else Environment.SANDBOX)
        ZaloPaySDK.getInstance().payOrder(
            this,
            response.token,
            getString(R.string.payment_order_scheme_v2) + "://" + getString(R.string.payment_host),
            object : PayOrderListener {
                // A user cancellation is handled silently.
                override fun onPaymentCanceled(zpTransToken: String?, appTransID: String?) {}
                override fun onPaymentError(zaloPayError: ZaloPayError?, zpTransToken: String?, appTransID: String?) {
                    Logger.d("Order", "Zalopay error: $zaloPayError")
                    // A missing payment app sends the user to install it; any other error shows
                    // the failure message.
                    if (zaloPayError == ZaloPayError.PAYMENT_APP_NOT_FOUND) {
                        PaymentAppLauncher.installZaloPay(this@RentOrderDetailActivity)
                    } else {
                        showMessage(getString(R.string.payment_failed))
                    }
                }
                override fun onPaymentSucceeded(transactionId: String?, transToken: String?, appTransID: String?) {
                    Logger.d("Order", "Zalopay success: $transactionId")
                    // Only a non-null transaction id is passed to the view model, with an empty
                    // third argument.
                    if (transactionId == null) showMessage(getString(R.string.payment_failed))
                    else viewModel.payByMethod(transactionId, payment, "")
                }
            }
        )
    }

    fun openDeeplink(data: PaymentResponse) {
        // A response without a deeplink is ignored.
        data.deeplink?.let {
            AppLauncher.openDeepLink(this, it)
        }
    }

    fun showGeneralError() {
        showMessage(getString(R.string.something_went_wrong))
    }

    override fun isLightStatusBar(): Boolean = true

    fun showCancelFailed(throwable: Throwable) {
        Toast.makeText(this, getString(R.string.cancel_fail), Toast.LENGTH_LONG).show()
    }

    fun showCancelTimeout() {
        Toast.makeText(this, R.string.cancel_timeout, Toast.LENGTH_LONG).show()
    }

    fun showRatingDialog() {
        PostBookingDialogs.showRatingDialog(this, this)
    }

    fun showServiceDescription(order: Order?) {
        if (order == null) return

        val service = ListOfServiceProvider()
        service.serviceProviders = arrayListOf(order.provider ?: return)
        showDialogFragment(
            Destination.ServicesInfoDialog,
            supportFragmentManager,
            "index" to 0,
            "sub_index" to -1,
            "services" to service,
            "is_view" to true
        )

        AnalyticsManager.logEvent(
            "OrderDetail", "show_description", null,
            bundleOf("service_id" to order.id)
        )
    }

    /**
     * Shows the session dialog when the error is an authentication problem, otherwise shows the error
     * and closes the screen.
     */
    fun handleError(error: Throwable): Boolean {
        // Returns true when the logout dialog is shown and false when the screen closes. The
        // dialog appears for an ErrorEvent with isSessionExpired, or for an AuthException while
        // the loaded order's userId equals the session id. Any other throwable shows an error
        // message and finishes the screen.
        val order = viewModel.order
        val isOwnOrder = error is AuthException && order != null && order.userId != null &&
                order.userId == UserBaseApp.getInstance().sessionId
        if (!isOwnOrder && !(error is ErrorEvent && error.isSessionExpired)) {
            ErrorMessages.showError(this, error, R.string.something_went_wrong)
            finish()
            return false
        }
        DialogUtils.showLogoutDialog(this, object : Dialog2.DialogListener() {
            override fun onNegative(dialog: Dialog2) {
                super.onNegative(dialog)
                // Declining the logout dialog closes this screen.
                finish()
            }

            override fun onPositive(dialog: Dialog2) {
                super.onPositive(dialog)
                // Confirming clears the session on the main executor and opens Authenticate with
                // NEW_TASK and CLEAR_TASK, emptying the back stack. If no intent is created, the
                // session is still cleared.
                UserBaseApp.getInstance().getExecutors()?.mainThread?.execute {
                    BaseApplication.getInstance().clearSession()
                    val intent = this@RentOrderDetailActivity.createIntent(Destination.Authenticate)
                    if (intent != null) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                }
            }
        })
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the reason screen broadcasts "order_cancel" for this
        // order.
        if (992 == requestCode && RESULT_OK == resultCode) {
            UserBaseApp.getInstance().notifyEventWithData("order_cancel", orderId)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A loaded status that differs from the launch status is broadcast under the name
        // OrderEventMapper gives it. A null mapping sends nothing.
        if (viewModel.order != null && viewModel.order!!.status != orderStatus) {
            OrderEventMapper.toEventName(viewModel.order!!.status)?.let {
                UserBaseApp.getInstance().notifyEventWithData(it, orderId)
            }
        }
    }

    /**
     * Binds the layout, reads extras (which may finish the screen), wires the views and then
     * observes. The order itself is first requested in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras(intent)
        setupViews()
        chatPending = false
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the result callback registered at construction.
        activityResultLauncher.unregister()

        // Ask for an app rating when the order still needs a reminder
        val order = viewModel.order
        // If the order still needs a rating reminder within the remote expiry time, its completion
        // time is cached and the priority is marked as shown.
        if (order != null && order.needRemindRating(RemoteConfigHelper.remindOrderRatingExpireTime)) {
            val manager = BaseApplication.getInstance().cacheManager
            manager?.setLastCompletedOrderTime(order.completeTime)
            UserBaseApp.getInstance().markPriorityShown(4)
        }
    }

    override fun onItemAdded(item: Any?) {
        if (item is Rate) {
            // Rates get the user id from the intent.
            item.userId = userId

            AppPreferences.getCompletedOrderCount()
            AppPreferences.isComplainedApp()
        } else if (item is Complain) {
            // Complaints show loading, send feedback through the gateway, and set the complained
            // flag only on success.
            showLoading()
            apiController.submitFeedback("I have a complain", item.content, "app_complain", null,
                object : RequestCallback<Unit>() {
                    override fun onRequest() {
                        hideLoading()
                    }

                    override fun onSuccess(result: Unit) {
                        AppPreferences.setComplainedApp(true)
                    }
                })
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent may carry a different order, so the extras are read again; the next
        // onResume reloads with that id.
        readIntentExtras(intent)

        try {
            // The same intent may be a ZaloPay return. Exceptions from the SDK are printed and
            // ignored.
            ZaloPaySDK.getInstance().onResult(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so results from chat, payment or route screens show up, and
        // passes orderId even when it is null.
        viewModel.reloadOrder(orderId)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so this screen receives app events only while
        // started.
        UserBaseApp.getInstance().addEventListener(this)
    }

    override fun onStop() {
        super.onStop()
        UserBaseApp.getInstance().removeEventListener(this)
    }

    /**
     * Sends the rating for a rental driver unless the screen is finishing.
     */
    private fun submitRating(sharedDriverPhoneNumber: String, rate: Rate) {
        // No rating is sent once the screen is finishing.
        if (isFinishing) {
            return
        }

        val installedTime = AppPreferences.getInstalledTime()
        val isComplainedApp = AppPreferences.isComplainedApp()
        viewModel.submitRating(sharedDriverPhoneNumber, rate, installedTime, isComplainedApp)
    }

    fun showRatingForDriver(rentalDriverIndex: Int) {
        // If a driver exists at this index, the dialog is prefilled with the user's rating (5 when
        // unset) and the supplier id as rentalDriverPhone. Otherwise an order-level rating dialog
        // is used. Either way, handleRatingCallback receives the result.
        val driver = viewModel.order?.foundDrivers()
            ?.get(rentalDriverIndex)
        val dialogFragment = if (driver == null) {
            val order = viewModel.order ?: return
            RateDriverDialog.newInstance(order, rateCallback = ::handleRatingCallback)
        } else {
            val order = viewModel.order ?: return
            RateDriverDialog.newInstance(
                order,
                rate = driver.ratingByUser ?: 5,
                rentalDriverPhone = driver.supplierId,
                rateCallback = ::handleRatingCallback
            )
        }
        // newInstance may return null, in which case no dialog is shown.
        dialogFragment?.show(supportFragmentManager, RateDriverDialog::class.java.simpleName)
    }
}
