/*
 * Hosts the Compose home page and wires it to three activity-scoped view models, so other screens
 * of the same activity share their state. onCreate starts coroutines that collect location, action
 * and service-area flows, and it subscribes to app events and network changes; onDestroy undoes
 * these. Activity-result launchers receive the results of the address, pickup, promo, payment and
 * order screens, then update the view models or switch tabs. Actions emitted by the home view
 * model go to DynamicHomeFragmentActionHandler, which calls back through the internal accessors. A
 * bottom-sheet dialog is shown or dismissed as the service-area flag changes.
 */
package com.garrefen.user.home

import app.viewmodel.LatestLocationViewModel
import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garrefen.flutter_user.UserAhaRideQuickBookingActivity
import com.garrefen.library.EventTracker
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.user.App
import com.garrefen.user.BaseHomeFragment
import com.garrefen.user.location.RequestLocationActivity
import com.garrefen.user.notification.AllowNotificationActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprebooking.create.CreateOrderListener
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.userwidget.R
import com.garrefen.userwidget.dialog.ChooseUserTypeDialog
import com.garrefen.userwidget.dialog.OnActionListener
import app.dialog2.ActionBottomSheetDialog
import app.home.dynamic.DynamicHomePage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.observeNetworkState
import app.ui.state.QuickAddressViewState
import app.client.util.AppPreferences
import app.client.util.getDisplayUserType
import app.home.viewmodel.DynamicHomeViewModel
import app.home.viewmodel.OrderInProcessingViewModel

/**
 * DynamicHomeFragment - Hiển thị màn hình chính dạng Dynamic.
 * 
 * Fragment này đóng vai trò là "Host" hiển thị [DynamicHomePage] (Compose).
 * Nó kết nối UI với các ViewModel và xử lý logic toàn cục (Service Area, profile check...).
 * 
 * Implement [EventTracker] để theo dõi sự kiện từ các Fragment/Component con.
 */
class DynamicHomeFragment : BaseHomeFragment(), EventTracker, CreateOrderListener, OnActionListener {
    // View state
    private var notSupportAreaDialog: ActionBottomSheetDialog? = null
    /**
     * Set to true the first time requestLocationIfNeeded launches the location screen and never
     * reset here, so that screen opens at most once per fragment instance. While it is true,
     * checkNotificationPermission also stays silent.
     */
    private var locationRequestShown = false
    /**
     * Holds the function returned by observeNetworkState in onCreate; onDestroy invokes it once
     * and clears it.
     */
    private var locationCallback: (() -> Unit)? = null
    
    // ViewModels
    internal val homeViewModel: DynamicHomeViewModel by activityViewModels()
    /**
     * All three view models are scoped to the host activity, so this fragment and its siblings
     * read and write the same instances.
     */
    private val addressViewModel: LatestLocationViewModel by activityViewModels()
    private val orderStatusViewModel: OrderInProcessingViewModel by activityViewModels()
    // Launchers
    internal val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A RESULT_OK with no data intent is ignored as well, because the order id and payment
            // are read from it.
            val data = result.data ?: return@registerForActivityResult
            // The in-progress orders are reloaded before the extras are read, so the orders tab
            // has fresh data when it is switched to.
            orderStatusViewModel.loadOrdersInProcessing()
            val orderID = data.getStringExtra("result_order_id")
            // On API 33 and above the typed getParcelableExtra is used; older versions read an
            // untyped Parcelable and safe-cast it, so a missing or wrongly typed extra yields
            // null.
            val payment =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                    "result_payment_method", Payment::class.java
                ) else data.getParcelableExtra<Parcelable>(
                    "result_payment_method"
                ) as? Payment
            // Chuyển tới tab Orders
            val switchData = Bundle()
            switchData.putString("order_id", orderID)
            switchData.putBoolean(
                "pay_now",
                payment?.code != PaymentMethod.BALANCE.value
            )
            switchData.putParcelable("payment", payment)
            getClientActivity()?.switchTab(1, true, switchData)
        }

    /**
     * A null or empty promo code leaves the current promo untouched even on RESULT_OK.
     */
    internal val promoCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val promoCode = result.data?.getStringExtra("selected_promo_code")
        if (!promoCode.isNullOrEmpty()) {
            homeViewModel.setPromoCode(promoCode)
            // Kích hoạt kiểm tra điểm DropOff, nếu điểm này invalid sẽ bỏ chọn promoCode
            homeViewModel.onChangeDropOffAddress(null, null)
        }
    }

    internal val userTypeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs for every result code, so returning from the user-type screen always re-checks the
        // type and then refreshes the user.
        lifecycleScope.launch {
            checkUserType { homeViewModel.fetchUser() }
        }
    }

    /**
     * Receives the quick-booking result from openQuickBooking and builds the same order_id,
     * pay_now and payment bundle as paymentLauncher before switching to tab 1.
     */
    internal val paymentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK != result.resultCode || result.data == null) {
                return@registerForActivityResult
            }
            orderStatusViewModel.loadOrdersInProcessing()

            // Thanh toán ngay
            val orderId = result.data!!.getStringExtra("result_order_id")
            val payment =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data!!.getParcelableExtra(
                    "result_payment_method", Payment::class.java
                ) else result.data!!.getParcelableExtra<Parcelable>(
                    "result_payment_method"
                ) as? Payment
            val bundle = Bundle()
            bundle.putString("order_id", orderId)
            bundle.putBoolean(
                "pay_now", payment?.code != PaymentMethod.BALANCE.value
            )
            bundle.putParcelable("payment", payment)
            getClientActivity()?.switchTab(1, true, bundle)
        }

    internal val pickupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK != result.resultCode || result.data == null) {
                return@registerForActivityResult
            }
            val intent = result.data!!
            val routeStop =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "route_stop", RouteStop::class.java
                ) else intent.getParcelableExtra<Parcelable>("route_stop") as? RouteStop
            // A result without a usable RouteStop changes nothing, so neither the remarks nor the
            // stored address are touched.
            if (routeStop == null) {
                return@registerForActivityResult
            }
            // Khi người dùng thay đổi thông tin điểm pickup, cập nhật lại ghi chú
            homeViewModel.setStopRemarks(routeStop.remarks, 0)
            // The remarks are set first, then the stop is handed to the shared address view model.
            addressViewModel.onRouteStopSelected(routeStop)
        }

    /**
     * Every NewOrderActivity launched from this fragment returns here, and the route is cleared
     * for any result code, cancelled included.
     */
    private val refreshLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { homeViewModel.clearRoute() }

    private val quickBookingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK != result.resultCode || result.data == null) {
                return@registerForActivityResult
            }
            val routeStop =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data!!.getParcelableExtra(
                    "route_stop", RouteStop::class.java
                ) else result.data!!.getParcelableExtra<Parcelable>(
                    "route_stop"
                ) as? RouteStop
            if (routeStop == null) {
                return@registerForActivityResult
            }
            // No delivery types are passed, so openNewOrder falls back to its default pair and
            // never takes the RIDE branch from this path.
            openNewOrder(routeStop)
        }

    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (Activity.RESULT_OK == result.resultCode && result.data != null) {
            // When the address is missing or has the wrong type, the recipient info is not read
            // and nothing is stored.
            val address =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getParcelableExtra(
                    "address", GeoAddress::class.java
                ) else result.data?.getParcelableExtra<Parcelable>(
                    "address"
                ) as? GeoAddress
            if (address != null) {
                val recipientInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getParcelableExtra(
                        "recipient_info", RecipientInfo::class.java
                    ) else result.data?.getParcelableExtra<Parcelable>(
                        "recipient_info"
                    ) as? RecipientInfo
                addressViewModel.storeAddress(address, recipientInfo)
                homeViewModel.setServiceAvailable(false)
            }
        }
    }

    /**
     * Yêu cầu quyền thông báo và hiển thị dialog thông báo nếu cần.
     */
    // Reached by DynamicHomeFragmentActionHandler and its actions (MapUriAction, IntentLaunchAction)
    internal val clientMainActivity get() = getClientActivity()
    /**
     * These internal members exist so DynamicHomeFragmentActionHandler can reach private launchers
     * and helpers without widening their visibility.
     */
    internal val quickBookingActivityLauncher get() = quickBookingLauncher
    internal fun invokeCheckUserType(onDone: () -> Unit) = checkUserType(onDone)
    internal fun openNewOrderOf(routeStop: RouteStop, deliveryTypes: Array<String>?) = openNewOrder(routeStop, deliveryTypes)
    internal fun applyServiceAvailable(isServiceAvailable: Boolean) = updateServiceAreaDialog(isServiceAvailable)

    /**
     * The checks run from cheapest to costliest and each one returns early; the notification
     * screen opens only when the user has not opted out, notifications are off and no location
     * request was started.
     */
    private fun checkNotificationPermission() {
        if (context == null) return
        val isDenied =
            AppPreferences.getBoolean("skip_notification_permission", false)
        // Không hiển thị nếu đã từ chối.
        if (isDenied) return
        // Không hiển thị nếu đã được cấp quyền.
        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        if (notificationManagerCompat.areNotificationsEnabled()) {
            return
        }
        // Không hiển thị nếu đang chọn vị trí.
        if (locationRequestShown) return
        // onResume calls requestLocationIfNeeded before this method, so in the resume that opens
        // the location screen the flag is already set and the two screens are not stacked.
        startActivity(Intent(context, AllowNotificationActivity::class.java))
    }

    /**
     * Cập nhật trạng thái dialog không hỗ trợ khu vực dựa trên khả năng dịch vụ.
     */
    private fun updateServiceAreaDialog(isServiceAvailable: Boolean) {
        // When service is available, a showing dialog is dismissed and the reference dropped;
        // exceptions from dismissing are swallowed so a fragment in a bad state does not crash
        // here.
        if (isServiceAvailable) {
            // Đóng dialog khi dịch vụ có sẵn
            try {
                if (notSupportAreaDialog?.isShowing == true) {
                    notSupportAreaDialog?.dismissAllowingStateLoss()
                    notSupportAreaDialog = null
                }
            } catch (ignored: Exception) {
            }
            return
        }
        // The instance comes from ActionBottomSheetDialog.getOrCreateInstance and is kept across
        // calls, so repeated false values reuse one dialog.
        if (notSupportAreaDialog == null) {
            notSupportAreaDialog = ActionBottomSheetDialog.getOrCreateInstance()
        }
        // The isShowing check prevents a second show of an already visible dialog, and isActive()
        // gates showing so the call is skipped when it returns false; show errors are swallowed.
        if (isActive()) {
            // Hiển thị dialog khi không có dịch vụ
            if (notSupportAreaDialog?.isShowing == false) {
                try {
                    notSupportAreaDialog?.show(childFragmentManager, "NotSupportAreaDialog")
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Mở màn hình tạo đơn mới, hoặc màn đặt xe nhanh nếu loại giao hàng là RIDE.
     */
    private fun openNewOrder(routeStop: RouteStop, deliveryTypes: Array<String>? = null) {
        // Any array containing RIDE goes to quick booking and the types are dropped; for example
        // arrayOf("RIDE", "INSTANT") opens the quick-booking screen with only routeStop.
        if (deliveryTypes?.contains("RIDE") == true) {
            openQuickBooking(
                routeStop
            )
            return
        }
        // When the caller passes null, the fixed SAMEDAY and INSTANT pair is used instead.
        // Both the order info and the extras use the resulting types.
        val deliveryTypes = deliveryTypes ?: arrayOf("SAMEDAY", "INSTANT")
        val newOrderInfo = homeViewModel.buildNewOrderInfo(routeStop, deliveryTypes)
        val intent = Intent(requireContext(), NewOrderActivity::class.java)
        intent.putExtra("new_order_info", newOrderInfo)
        intent.putStringArrayListExtra(
            "extra_delivery_types",
            ArrayList(deliveryTypes.toList())
        )
        // Launched through refreshLauncher, so the route is cleared when the order screen returns.
        refreshLauncher.launch(intent)
    }

    /**
     * Kiểm tra xem người dùng đã chọn loại hay chưa.
     * Hiển thị dialog chọn loại nếu chưa cài đặt.
     */
    private fun checkUserType(onDone: () -> Unit) {
        // Kiểm tra loại người dùng
        val userType = UserBaseApp.instance.user?.userType
        // A null user yields a null type, so with no user loaded the chooser dialog is shown as
        // well.
        if (!userType.isNullOrEmpty()) {
            // Không yêu cầu chọn loại
            onDone.invoke()
            return
        }
        // onDone is handed to the dialog, so the caller's continuation runs only when the dialog
        // invokes it, not on return from this method.
        val dialog = ChooseUserTypeDialog.newInstance(homeViewModel::onUserTypeSelected, onDone)
        dialog.show(childFragmentManager, "ChooseUserTypeDialog")
    }

    private fun openQuickBooking(routeStop: RouteStop?) {
        // The cast expects routeStopState to hold a QuickAddressViewState; any other state type
        // throws ClassCastException here.
        val pickUpRouteStop = (homeViewModel.routeStopState.value as QuickAddressViewState).pickUp

        val intent = Intent(context, UserAhaRideQuickBookingActivity::class.java)
        intent.putExtra("extra_pickup_stop", pickUpRouteStop)
        if (routeStop != null) {
            intent.putExtra("extra_drop_off_stop", routeStop)
        }
        // The result goes to paymentResultLauncher, which reloads orders and switches to tab 1
        // with the payment bundle.
        paymentResultLauncher.launch(intent)
    }

    /**
     * Lấy văn bản trạng thái xác minh để hiển thị trong analytics.
     */
    private val verifyStatusText: String?
        get() {
            // Returns null when no user is loaded or the display user type is null; otherwise each
            // known type maps to its string, for example "SMEs" gives profile_account_sme, and any
            // unknown type gives profile_verify_information.
            val user = UserBaseApp.instance.user ?: return null
            // User type
            val userType = user.getDisplayUserType()
            userType?.let {
                return when (it) {
                    "Individual" -> getString(R.string.profile_account_identified)
                    "SMEs" -> getString(R.string.profile_account_sme)
                    "Corporation" -> getString(R.string.profile_account_corp)
                    else -> getString(R.string.profile_verify_information)
                }
            }
            return null
        }

    // Theo dõi sự kiện từ các Fragment
    override fun trackEvent(type: String?, value: Any?) {
        // A pickup update is handled only when the value is a RouteStop; other payloads for this
        // type are ignored.
        if (type == "update_pick_up_point") {
            if (value is RouteStop) {
                // Update Home Condition
                homeViewModel.refreshServiceProviders(stop = value)
                // The stop is stored both as a GeoAddress and as recipient info copied from the
                // same stop, after service providers are refreshed for it.
                val geoAddress = GeoAddress(value)
                addressViewModel.storeAddress(
                    geoAddress,
                    RecipientInfo().cloneFrom(value)
                )
            }
        } else if (type != null && type.startsWith("order")) {
            // Any type starting with order reaches onOrderStatusChanged; a null type matches
            // neither branch and is ignored.
            lifecycleScope.launch {
                onOrderStatusChanged(type)
            }
        }
    }

    private fun onOrderStatusChanged(state: String) {
        // Kiểm tra trạng thái đơn hàng
        orderStatusViewModel.loadOrdersInProcessing()
        // Every order event reloads in-progress orders, but only order_complete and order_cancel
        // also refetch the challenge; other order strings stop after the reload.
        if (listOf("order_complete", "order_cancel").contains(state)) {
            homeViewModel.fetchChallenge()
        }
    }

    // CreateOrderListener
    override fun onOrderDraftCreated(order: Order, draftOrderId: String?, entryPoint: String?) {
        // Each CreateOrderListener callback returns early when the fragment is detached, then
        // opens NewOrderActivity with a single extra through refreshLauncher.
        if (!isAdded || context == null) return
        val intent = Intent(context, NewOrderActivity::class.java)
        intent.putExtra("order", order)
        intent.putExtra("draft_order_id", draftOrderId)
        intent.putExtra("entry_point", entryPoint)
        refreshLauncher.launch(intent)
    }

    override fun onUriSelected(uri: Uri) {
        if (!isAdded || context == null) return
        val intent = Intent(context, NewOrderActivity::class.java)
        intent.putExtra("uri", uri)
        refreshLauncher.launch(intent)
    }

    override fun onCodeSubmitted(code: String) {
        if (!isAdded || context == null) return
        if (!isAdded || context == null) return
        val intent = Intent(context, NewOrderActivity::class.java)
        intent.putExtra("price_alert_code", code)
        refreshLauncher.launch(intent)
    }

    override fun onCodeRemoved(code: String) {
        if (!isAdded || context == null) return
        val intent = Intent(context, NewOrderActivity::class.java)
        intent.putExtra("promo_code", code)
        refreshLauncher.launch(intent)
    }

    // OnActionListener cho Dialog
    override fun onActionReceive(action: Int, obj: Any?) {
        // Only action 1 is handled. The reference is dropped so the next unavailable state builds
        // a fresh dialog, then the pickup change flow starts.
        if (action == 1) {
            notSupportAreaDialog = null
            // Xử lý CHANGE_PICKUP
            homeViewModel.onChangePickupAddress()
        }
    }

    override fun onLocationSelected(location: Location) {
        if (context == null) return
        // The location is wrapped in GeoLocation and sent to the shared address view model with
        // null and false as the other arguments.
        addressViewModel.updateLocation(GeoLocation(location), null, false)
    }

    // Vòng đời
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with removeEventListener in onDestroy, so trackEvent
        // receives app events for the whole fragment lifetime.
        App.instance.addEventListener(this)
        
        // Khôi phục vị trí cuối cùng: the saved pickup is published first (a last location in
        // its city is dropped below), then the last location is looked up.
        addressViewModel.resetState()
        AppPreferences.getLastLocation()?.also {
            // Both parts of the saved pair must be non-null, otherwise the !! operators throw
            // during onCreate.
            addressViewModel.updateLocation(GeoLocation(it.first!!, it.second!!), null, false)
        }
        
        // Các thao tác Lifecycle-aware
        lifecycleScope.launch {
            // repeatOnLifecycle reruns the block on every move to STARTED, so in-progress orders
            // reload each time the fragment becomes started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                orderStatusViewModel.loadOrdersInProcessing()
            }
        }
        
        lifecycleScope.launch {
            // collectLatest cancels the work for an older value when a newer one arrives; an
            // emission whose pair or first element is null is skipped.
            addressViewModel.locationFlow.collectLatest {
                // Xử lý thay đổi vị trí
                it?.first?.let { address -> homeViewModel.onAddressSelected(address, it.second) }
            }
        }
        
        // Xử lý Action
        lifecycleScope.launch {
            // A new handler is created for each action, so no state is kept in the handler between
            // actions.
            homeViewModel.actionFlow.collectLatest { action ->
                DynamicHomeFragmentActionHandler(this@DynamicHomeFragment).handle(action)
            }
        }

        lifecycleScope.launch {
            // This collection is not tied to STARTED, so it runs from onCreate until destruction;
            // updateServiceAreaDialog decides through isActive() whether showing is allowed.
            homeViewModel.isServiceAvailable.collectLatest {
                updateServiceAreaDialog(it)
            }
        }
        
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The challenge is fetched again on each start, next to the order-status fetches
                // triggered by events.
                homeViewModel.fetchChallenge()
            }
        }
        
        // Theo dõi mạng
        locationCallback = context?.let {
            // The callback is posted with runOnUiThread so retryAll runs on the main thread; if
            // the activity is gone, the retry is skipped.
            observeNetworkState(it) { isConnected ->
                if (isConnected) {
                    activity?.runOnUiThread { homeViewModel.retryAll() }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView, and the page reads both view models directly.
        return ComposeView(requireContext()).apply {
            setContent {
                // Truyền ViewModel vào component Compose
                DynamicHomePage(homeViewModel, orderStatusViewModel)
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed only if it is still added, allowing state loss because this runs
        // during teardown.
        if (notSupportAreaDialog?.isAdded == true) {
            notSupportAreaDialog?.dismissAllowingStateLoss()
            notSupportAreaDialog = null
        }
        pickupLauncher.unregister()
        quickBookingLauncher.unregister()
        refreshLauncher.unregister()
        addressLauncher.unregister()
        // Calling the stored function from observeNetworkState and clearing it means a second
        // onDestroy call does nothing here.
        locationCallback?.invoke()
        locationCallback = null
        // The event listener is removed before super.onDestroy, so trackEvent is not called on a
        // destroyed fragment.
        App.instance.removeEventListener(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the switch to visible is handled: the user is refreshed and a screen_show event is
        // logged, with a null verify_reminder when no status text is available.
        if (!hidden) {
            // Làm mới dữ liệu
            homeViewModel.fetchUser()

            // Analytics
            val verifyReminder = verifyStatusText
            AnalyticsManager.logEvent(
                "homepage", "screen_show",
                bundleOf(
                    "screen" to "homepage",
                    "verify_reminder" to verifyReminder
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Without location permission the location screen may be requested; the user is refreshed
        // and the notification check runs on every resume whichever branch is taken.
        if (!hasLocationPermission()) {
            requestLocationIfNeeded()
        } else {
            homeViewModel.setServiceAvailable(false)
        }
        homeViewModel.fetchUser()
        checkNotificationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics
        if (!UserBaseApp.instance.currentCity.isNullOrEmpty()) {
            AnalyticsManager.logEvent(
                "homepage",
                "screen_show",
                bundleOf(
                    "screen" to "homepage",
                    "verify_reminder" to verifyStatusText
                )
            )
        }
    }

    private fun requestLocationIfNeeded() {
        // Nothing happens during onboarding, with no current city, or once the request has been
        // shown; the flag is set before launching, so a quick second resume does not launch the
        // screen twice.
        if (context == null || AppPreferences.isOnboarding()) return

        val currentCity = App.instance.currentCity
        if (currentCity.isNullOrEmpty() || locationRequestShown) {
            return
        }
        locationRequestShown = true
        homeViewModel.setServiceAvailable(true)
        val addressPickerIntent = Intent(context, RequestLocationActivity::class.java)
        // The picked address comes back through addressLauncher, which stores it with any
        // recipient info.
        addressLauncher.launch(addressPickerIntent)
    }
}
