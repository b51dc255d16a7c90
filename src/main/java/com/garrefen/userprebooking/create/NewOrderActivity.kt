/*
 * Runs the order-creation flow inside a NavHostFragment. onCreate reads delivery types, an
 * existing order, a NewOrderInfo and several flags from the launching Intent. It fills one of
 * three activity-scoped view models and installs new_order_graph with a start destination chosen
 * from remote config and those inputs. onResume passes extras still left on the Intent to the
 * primary fragment, removing each one first so it is applied only once. Leaving goes through
 * finishWithResult, which takes the order info from the current fragment or its view model and
 * sets it as the activity result; logout, the "open_order_history" event and request 102 results
 * also end or redirect the flow.
 */
package com.garrefen.userprebooking.create

import app.dialog.Dialog2
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.garrefen.library.BaseApplication
import com.garrefen.library.EventTracker
import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.delivery.EstimateFeeFragment
import com.garrefen.userprebooking.truck.NewOrderTruckFragment
import com.garrefen.userprebooking.truck.OnBoardingTruckActivity
import com.garrefen.userprebooking.truck.v2.CreateOrderTruckFragment
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import app.binding4.ActivityNewOrderBinding
import app.util.DialogUtils
import app.util2.createIntent
import app.util2.startActivityConfigured
import app.extensions.applyPushTransition
import app.extensions.applySlideOutTransition
import app.booking.viewmodel.DeliveryViewModel
import app.booking.viewmodel.OrderViewModel
import app.booking.viewmodel.TruckViewModel

/**
 * Registers itself with UserBaseApp as an event listener in onCreate and removes itself in
 * onDestroy, so trackEvent receives app events only between those two calls.
 */
class NewOrderActivity : NewOrderActivityBase(), EventTracker {

    private lateinit var binding: ActivityNewOrderBinding
    /**
     * Decided in onCreate from the "TRUCK" delivery type or the passed order, before
     * super.onCreate runs; it drives isNewTruckV2Enabled, and through it the status bar style and
     * the onboarding screen.
     */
    private var isTruck = false
    /**
     * When true, the V2 booking journey is skipped and the flow always starts at the newOrder
     * destination.
     */
    private var isNationwide = false
    /**
     * The three view models are filled in onCreate before the graph is installed, so the start
     * fragment finds the Intent data already in place.
     */
    private val orderViewModel: OrderViewModel by viewModels()
    private val deliveryViewModel: DeliveryViewModel by viewModels()
    private val truckViewModel: TruckViewModel by viewModels()
    /**
     * Every result delivered through this launcher only re-runs the onboarding check; the returned
     * data is not read.
     */
    private val orderResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onOrderResult() }

    /**
     * Returns silently if navHost is not a NavHostFragment. The graph is installed only when a
     * bundle is given; onCreate always passes one, so the start destination gets its arguments.
     */
    private fun setNavGraph(startDestination: Int, bundle: Bundle?) {
        val host =
            supportFragmentManager.findFragmentById(R.id.navHost) as? NavHostFragment ?: return
        val navInflater = host.navController.navInflater
        val graph = navInflater.inflate(R.navigation.new_order_graph)
        graph.setStartDestination(startDestination)
        if (bundle != null) host.navController.setGraph(graph, bundle)
    }

    private var logoutDialog: Dialog2? = null

    private fun showLogout() {
        // A second logout() while logoutDialog is set returns without showing another dialog.
        if (logoutDialog != null) return

        logoutDialog = DialogUtils.showLogoutDialog(this, object : Dialog2.DialogListener() {
            override fun onConfirm(dialog: Dialog2) {
                super.onConfirm(dialog)
                // Session clearing runs on the diskIO executor rather than the main thread; if
                // getExecutors() or diskIO is null, confirming does nothing further.
                UserBaseApp.getInstance().getExecutors()?.diskIO?.execute {
                    logoutAndRestart(this@NewOrderActivity)
                }
            }
        })
    }

    /**
     * Session and local chat data are cleared before the auth screen opens; if createIntent
     * returns null, the data is still cleared but no screen is launched.
     */
    private fun logoutAndRestart(activity: NewOrderActivity) {
        BaseApplication.instance.clearSession()
        ChatRepository.clearLocalData()

        // Launch auth activity
        val intent = activity.createIntent(Destination.Authenticate) ?: return
        // NEW_TASK with CLEAR_TASK empties the existing task, so Back from the auth screen cannot
        // return to this order flow.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    private fun onOrderResult() {
        showOnBoardingIfNeeded()
    }

    /**
     * The preference is set to true right after launching, so the truck onboarding appears at most
     * once while that preference is kept, and only when truck V2 is enabled.
     */
    private fun showOnBoardingIfNeeded() {
        if (isNewTruckV2Enabled()) {
            val isOnBoardingShown = AppPreferences.getBoolean("show_on_boarding_truck", false)
            if (!isOnBoardingShown) {
                startActivity(Intent(this, OnBoardingTruckActivity::class.java))
                AppPreferences.saveBoolean("show_on_boarding_truck", true)
            }
        }
    }

    /**
     * Both conditions are required: a non-truck flow never counts as truck V2, whatever the remote
     * flag says.
     */
    private fun isNewTruckV2Enabled(): Boolean {
        return isTruck &&
            RemoteConfigHelper.getBooleanFlag("user_new_truck_v2_service")
    }

    /**
     * Takes the last fragment added to the activity; if that is the NavHostFragment, its primary
     * navigation fragment (the shown destination) is returned, otherwise null, which sends
     * finishWithResult to its else branch.
     */
    private fun currentFragment(): Fragment? {
        return supportFragmentManager.fragments.lastOrNull()
            ?.let { it as? NavHostFragment }
            ?.childFragmentManager
            ?.primaryNavigationFragment
    }

    /**
     * Does not finish the activity itself, except in the TruckHome-to-main case; it sets RESULT_OK
     * and tells the caller through enableFinish whether finishing may go ahead. false means either
     * stay (EstimateFee refused) or already finished (main screen opened).
     */
    fun finishWithResult(orderId: String? = null, enableFinish: ((Boolean) -> Unit)? = null) {
        var result: NewOrderInfo? = null
        when (currentFragment()) {
            is CreateOrderTruckFragment -> {
                result = orderViewModel.orderInfo.value
            }

            is NewOrderFragment -> {
                result =
                    (currentFragment() as NewOrderFragment).currentOrderInfo()
            }

            is EstimateFeeFragment -> {
                (currentFragment() as? EstimateFeeFragment)?.also {
                    // A refusal closes the fragment's dialog and returns before setResult, so the
                    // earlier result is kept and onBackPressed does not call super.
                    if (!it.canFinish()) {
                        it.closeDialog(false)
                        enableFinish?.invoke(false)
                        return
                    }
                    result = deliveryViewModel.getCorporateServices()
                }
            }

            is TruckHomeFragment -> {
                val truckHome = currentFragment() as? TruckHomeFragment
                // The fragment is notified first, and only then is the truck view model's order
                // info read and shouldOpenMain checked.
                truckHome?.onFinishRequested()
                result = truckViewModel.orderInfo
                if (truckHome?.shouldOpenMain() == true) {
                    // Opens ClientMain in a fresh task carrying the order info, order id and a
                    // from-create-order flag, then finishes without setting a result for a caller.
                    startActivityConfigured(Destination.ClientMain) {
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        it.putExtra("new_order_info", result)
                        it.putExtra("order_id", orderId)
                        it.putExtra("extra_from_create_order", true)
                    }
                    finish()
                    enableFinish?.invoke(false)
                    return
                }
            }

            else -> {
                (currentFragment() as? NewOrderTruckFragment)?.also {
                    // In this branch result stays null, so the result Intent carries at most the
                    // order id.
                    it.onBackPressed()
                }
            }
        }
        // Null values are left out rather than stored; e.g. leaving NewOrderFragment with orderId
        // "A1" gives extras new_order_info and order_id "A1", while a null orderId adds no
        // order_id key.
        val intentData = Intent().also { data ->
            result?.also { data.putExtra("new_order_info", it) }
            orderId?.also { data.putExtra("order_id", it) }
        }
        setResult(RESULT_OK, intentData)
        enableFinish?.invoke(true)
    }

    override fun isTranslucentMode(): Boolean {
        return true
    }

    override fun isLightStatusBar(): Boolean {
        // Dark status bar icons are used everywhere except in the truck V2 flow.
        return !isNewTruckV2Enabled()
    }

    override fun logout() {
        showLogout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // All Intent reads up to super.onCreate use only the Intent, so the truck decision and the
        // derived values are fixed before the base class starts.
        val truckTypes = intent?.getStringArrayListExtra("extra_delivery_types")
        val serviceId = intent?.getStringExtra("service_id")
        val query = intent?.getStringExtra("service_group")
        val order = intent?.getOrder()
        val info = intent?.getNewOrderInfo()
        // Example: no order and an info with one route stop gives false (delivery home); two
        // stops, or any passed order, gives true.
        val hasStops = order != null || (info?.routeStops?.size ?: 0) >= 2
        isTruck = truckTypes?.contains("TRUCK") == true
        isNationwide = truckTypes?.contains("NATIONWIDE") == true

        // If we have a pending order with TRUCK type, ensure isTruck is true if it wasn't set via the delivery types extra
        if (order != null) {
            // A truck order can come without the delivery types extra, so TRUCK in the provider's
            // or the order's delivery type also makes this a truck flow.
            isTruck =
                isTruck || order.provider?.deliveryType?.contains("TRUCK") == true || order.deliveryType?.contains(
                    "TRUCK"
                ) == true
        }

        // Force TRUCK if isTruck is true
        val finalTruckTypes =
            if (isTruck && (truckTypes.isNullOrEmpty())) arrayListOf("TRUCK") else truckTypes

        // Before this, finalTruckTypes becomes ["TRUCK"] when this is a truck flow but the extra
        // was null or empty; a non-empty list is kept as is.
        super.onCreate(savedInstanceState)
        applyPushTransition()
        binding = ActivityNewOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with removeEventListener in onDestroy.
        UserBaseApp.getInstance().addEventListener(this)

        // Capture promo code from the intent
        intent?.getStringExtra("promo_code")?.let { promoCode ->
            if (promoCode.isNotEmpty()) {
                // An empty promo code is ignored. The extra stays on the Intent, so onResume can
                // still hand it to a NewOrderFragment.
                info?.promoCode = promoCode
                orderViewModel.setPendingPromoCode(promoCode)
            }
        }

        val navArgs = bundleOf()
        // Nationwide or V2 off leads to newOrder with NewOrderFragment arguments. Otherwise: no
        // stops leads to deliveryHome, stops in a truck flow to homeTruck, and stops in any other
        // flow to estimateFee.
        val startDestination =
            if (!isNationwide && RemoteConfigHelper.isNewBookingJourneyV2Enabled()) {
                if (!hasStops) {
                    deliveryViewModel.apply {
                        if (info != null) this.newOrderInfo = info
                        this.truckTypes = finalTruckTypes?.toList()
                    }
                    R.id.deliveryHome
                } else if (isTruck) {
                    truckViewModel.apply {
                        // When isNewOrderFlow() returns true, the truck view model keeps its
                        // current state and none of the Intent values are applied.
                        if (!this.isNewOrderFlow()) {
                            if (info != null) this.orderInfo = info
                            this.allowedServiceTypes = finalTruckTypes?.toList()
                            this.order = order
                            this.query = query
                            this.draftOrderId = intent.getStringExtra("draft_order_id")
                        }
                    }
                    R.id.homeTruck
                } else {
                    deliveryViewModel.apply {
                        // Likewise, while estimateLoadingFlow() is true the delivery view model's
                        // current state is left untouched.
                        if (!this.estimateLoadingFlow()) {
                            if (info != null) this.newOrderInfo = info
                            this.truckTypes = finalTruckTypes?.toList()
                            this.pendingOrder = order
                            this.draftOrderId = intent?.getStringExtra("draft_order_id")
                        }
                    }
                    R.id.estimateFee
                }
            } else {
                navArgs.putAll(NewOrderFragment.newArgsBundle(finalTruckTypes?.toTypedArray(), serviceId = serviceId))
                R.id.newOrder
            }

        // Pass through flags from the intent to navArgs
        navArgs.putBoolean(
            "auto_search_address",
            intent.getBooleanExtra("auto_search_address", false)
        )
        // Added only when present, so the destination can tell an absent flag from an explicit
        // false.
        if (intent.hasExtra("extra:update_new_oder_info")) {
            navArgs.putBoolean(
                "extra:update_new_oder_info",
                intent.getBooleanExtra("extra:update_new_oder_info", false)
            )
        }
        // Defaults to true when no order was passed, and to false when one was.
        navArgs.putBoolean(
            "extra:flag_should_open_service_group",
            intent.getBooleanExtra("extra:flag_should_open_service_group", order == null)
        )

        setNavGraph(startDestination, navArgs)

        // Without a logged-in user the onboarding check is skipped here; the result callback can
        // still trigger it later.
        if (UserBaseApp.getInstance().user != null) {
            showOnBoardingIfNeeded()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from UserBaseApp, matching the registration in onCreate.
        UserBaseApp.getInstance().removeEventListener(this)
        orderResultLauncher.unregister()
    }

    private fun Intent.getNewOrderInfo(): NewOrderInfo? {
        // API 33 and above uses the typed lookup; older versions read an untyped Parcelable and
        // cast with as?, so a value of another type gives null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getParcelableExtra("new_order_info", NewOrderInfo::class.java)
        else getParcelableExtra<Parcelable>("new_order_info") as? NewOrderInfo
    }

    private fun Intent.getOrder(): Order? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getParcelableExtra("order", Order::class.java)
        else getParcelableExtra<Parcelable>("order") as? Order
    }

    private fun Intent.getUri(): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getParcelableExtra("uri", Uri::class.java)
        else getParcelableExtra<Parcelable>("uri") as? Uri
    }

    override fun onResume() {
        super.onResume()
        // Handles only these three fragment types; any other destination leaves the extras on the
        // Intent. Each extra is removed before it is handed over, so a later onResume does not
        // apply it again.
        when (currentFragment()) {
            is NewOrderFragment -> {
                (currentFragment() as NewOrderFragment).apply {
                    // Consume new order info
                    intent?.getNewOrderInfo()?.apply {
                        intent?.removeExtra("new_order_info")
                        setPendingOrderInfo(this)
                    }

                    // Consume price alert code
                    intent?.getStringExtra("price_alert_code")?.apply {
                        intent?.removeExtra("price_alert_code")
                        onCodeSubmitted(this)
                    }

                    // Consume promo code
                    intent?.getStringExtra("promo_code")?.apply {
                        intent?.removeExtra("promo_code")
                        onCodeRemoved(this)
                    }


                    // Consume URI
                    intent?.getUri()?.apply {
                        intent?.removeExtra("uri")
                        onUriSelected(this)
                    }

                    // Consume Order draft
                    intent?.getOrder()?.apply {
                        // The draft id is read before both extras are removed, because it is
                        // removed together with the order.
                        val draftOrderId = intent?.getStringExtra("draft_order_id")
                        intent?.removeExtra("order")
                        intent?.removeExtra("draft_order_id")
                        onOrderDraftCreated(this, draftOrderId, null)
                    }
                }
            }

            is NewOrderTruckFragment -> {
                (currentFragment() as NewOrderTruckFragment).apply {
                    // Consume new order info
                    intent?.getNewOrderInfo()?.apply {
                        intent?.removeExtra("new_order_info")
                        setPendingOrderInfo(this)
                    }

                    // Consume Order draft
                    intent?.getOrder()?.apply {
                        val draftOrderId = intent?.getStringExtra("draft_order_id")
                        intent?.removeExtra("order")
                        intent?.removeExtra("draft_order_id")
                        applyOrder(this, draftOrderId)
                    }
                }
            }

            is CreateOrderTruckFragment -> {
                (currentFragment() as CreateOrderTruckFragment).apply {
                    // Consume new order info
                    intent?.getNewOrderInfo()?.apply {
                        intent?.removeExtra("new_order_info")
                        setPendingOrderInfo(this)
                    }
                    // Consume Order draft
                    intent?.getOrder()?.apply {
                        val draftOrderId = intent?.getStringExtra("draft_order_id")
                        intent?.removeExtra("order")
                        intent?.removeExtra("draft_order_id")
                        // The reorder entry point is read but not removed, so it stays on the
                        // Intent.
                        val reorderEntryPoint = intent?.getStringExtra("reorder_entry_point")
                        applyReuseOrder(draftOrderId, reorderEntryPoint)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, including a return from another activity.
        UserBaseApp.getInstance().notifyEvent("open_home")
    }

    override fun trackEvent(event: String, data: Any?) {
        when (event) {
            "open_order_history" -> {
                val orderId = (data as? Bundle)?.getString("order_id")
                // enableFinish is not passed, so finish() runs even when an EstimateFeeFragment
                // would refuse; its refusal only skips setResult.
                finishWithResult(orderId = orderId)
                finish()
            }
        }
    }

    companion object {
        const val MAX_STOPS = 8
    }

  override fun onBackPressed() {
        // super.onBackPressed runs only when finishWithResult reports true.
        finishWithResult {
            if (it) super.onBackPressed()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touch events are first handed to EstimateFeeFragment; whatever it does, normal dispatch
        // still follows and its return value is used.
        if (currentFragment() is EstimateFeeFragment) {
            (currentFragment() as? EstimateFeeFragment)?.dispatchTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun finish() {
        super.finish()
        // The slide-out transition follows every finish, including those from finishWithResult and
        // trackEvent.
        applySlideOutTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with data for request code 102 are handled; all others are ignored.
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            val orderId = data.getStringExtra("order_id")
            if (orderId != null) {
                // An order id takes priority: the result extras are broadcast as
                // open_order_history and the activity finishes without reading new_order_info.
                UserBaseApp.getInstance().notifyEventWithData("open_order_history", data.extras ?: bundleOf())
                finish()
                return
            }
            // Handle "new_order_info" in the result
            val newOrderInfo = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("new_order_info", NewOrderInfo::class.java)
            } else {
                data.getParcelableExtra<Parcelable>("new_order_info") as? NewOrderInfo
            }

            if (newOrderInfo != null) {
                // Merge with existing info to preserve selected services
                val existingInfo = orderViewModel.orderInfo.value
                // The returned info replaces the current one except for its services; e.g. if the
                // view model holds two selected services, they are kept, and if it holds no info,
                // services become null.
                val mergedInfo = newOrderInfo.copy(services = existingInfo?.services)
                orderViewModel.applyOrderInfo(mergedInfo)
            }
        }
    }
}
