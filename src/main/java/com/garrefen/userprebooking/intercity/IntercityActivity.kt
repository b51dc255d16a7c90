/*
 * Hosts the intercity booking flow as a Compose navigation graph driven by IntercityViewModel. On
 * start it either loads an existing order or builds a new one from route stops, services, a stop
 * index and a promo code, then loads the package dimension limits. If the stop index points past
 * the known stops, it opens address search, and the chosen stop or address becomes the drop-off.
 * Navigation follows both the view model's one-off events and its step LiveData, and payment types
 * from PaymentViewModel fill the booking's payment list.
 */
package com.garrefen.userprebooking.intercity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.viewmodel.PaymentViewModel
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.usercore.model.Destination
import app.booking.viewmodel.DeliveryRoute
import app.booking.viewmodel.IntercityEvent
import app.booking.viewmodel.IntercityViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.ToastHelper
import app.util2.createIntent
import com.garrefen.library.BaseActivity

// Reads a typed parcelable extra, using the type-safe API on Android 13+.
private inline fun <reified T : Parcelable> Intent.getParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        // Before Android 13 the untyped getter is used, and the safe cast turns a value of another
        // type into null instead of throwing.
        @Suppress("DEPRECATION")
        getParcelableExtra<Parcelable>(key) as? T
    }

// Reads a typed parcelable list extra, using the type-safe API on Android 13+.
private inline fun <reified T : Parcelable> Intent.getParcelableArrayList(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra<T>(key)
    }

class IntercityActivity : IntercityActivityBase() {
    /**
     * Both view models are activity-scoped, so they keep the booking state across configuration
     * changes.
     */
    private val intercityViewModel: IntercityViewModel by viewModels()
    private val promoViewModel: PaymentViewModel by viewModels()

    /**
     * Set from the extras; when true, no payment type is requested and the nav graph is told to
     * show package info only.
     */
    private var viewPackageInfoOnly = false

    /**
     * Assigned during the first composition, so it is null until setContent runs and callers use
     * safe calls.
     */
    private var navController: NavHostController? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK && result.data == null) {
            this@IntercityActivity.finish()
        } else {
            val loc: RouteStop? = result.data?.getParcelable("location")
            val address: GeoAddress? = result.data?.getParcelable("address")
            // finish() only schedules the close; the drop-off action below still runs with
            // whatever was read. The search answers a stop ("location") or an address ("address"),
            // and the recipient page takes either.
            if (loc == null && address == null) {
                this@IntercityActivity.finish()
            }
            lifecycleScope.launch {
                intercityViewModel.selectDropOffAction(loc, address)
            }
        }
    }

    /**
     * An "order" extra takes priority, and the other booking extras are then ignored.
     */
    private fun readIntentExtras(intent: Intent) {
        val order = intent.getParcelable<Order>("order")
        viewPackageInfoOnly = intent.getBooleanExtra("is_view_package_info_only", false)
        if (order != null) {
            intercityViewModel.loadOrder(order, viewPackageInfoOnly)
        } else {
            val services = intent.getParcelableArrayList<ServiceProvider>("services")
            val service = intent.getParcelable<ServiceProvider>("service")
            val routeStops = intent.getParcelableArrayList<RouteStop>("route_stops")
            // Defaults to -1 when absent, which never reaches the search check in onCreate.
            val index = intent.getIntExtra("index", -1)
            val selectedPromoCode = intent.getStringExtra("selected_promo_code")

            intercityViewModel.initializeOrder(
                services,
                service,
                routeStops,
                index,
                selectedPromoCode
            )
        }

        // The "order" payment type is requested only for editable bookings.
        if (!viewPackageInfoOnly) {
            promoViewModel.setPaymentType("order")
        }
    }

    private suspend fun handleNavEvent() {
        // collectLatest cancels unfinished handling of an event as soon as a newer one arrives.
        intercityViewModel.uiEventsFlow.collectLatest { event ->
            when (event) {
                is IntercityEvent.ShowErrorMessageEvent -> {
                    ToastHelper.showMessage(this, event.message)
                }
                IntercityEvent.ConfirmPackageInfoEvent -> {
                    // The recipient is copied from the package before the confirm screen opens,
                    // and step is updated afterwards so the next recipient event can see it.
                    intercityViewModel.updateRecipientFromPackage()
                    navController?.navigateToRoute(DeliveryRoute.ConfirmOrder.route)
                    intercityViewModel.step = DeliveryRoute.ConfirmOrder
                }
                IntercityEvent.ConfirmRecipientInfoEvent -> {
                    // When the order is already at the confirm step, editing the recipient pops
                    // back to it; otherwise package input comes next.
                    if (intercityViewModel.step == DeliveryRoute.ConfirmOrder) {
                        navController?.popBackStack()
                    } else {
                        intercityViewModel.fillPackageUiState()
                        navController?.navigate(DeliveryRoute.PackageDetailedInput.route)
                    }
                }
                else -> {}
            }
        }
    }

    private fun launchSearchAddress() {
        val destination = Destination.SearchAddress
        val index = intercityViewModel.selectedStopIndex
        val provider = intercityViewModel.selectedProvider
        // The order id is taken from the first stop, whichever stop is being edited.
        val stop = intercityViewModel.routeStops?.firstOrNull()
        locationLauncher.launch(createIntent(
            destination,
            "mode_cover" to true,
            "index" to index,
            "service_id" to provider?.id,
            "order_id" to stop?.getOrderId()
        ) ?: return)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { readIntentExtras(it) }
        intercityViewModel.loadPackageDimensionLimits()
        // finish() does not stop onCreate, so the rest still runs once before the activity closes.
        if (intercityViewModel.routeStops.isNullOrEmpty()) this@IntercityActivity.finish()

        setContent {
            // rememberNavController keeps the same controller across recompositions, and storing
            // it lets the event handlers navigate.
            navController = rememberNavController()
            IntercityNav(
                viewModel = intercityViewModel,
                navController = navController!!,
                fragmentManager = supportFragmentManager,
                viewPackageInfoOnly = viewPackageInfoOnly
            )
        }
        val selectedStop = intercityViewModel.selectedStopIndex
        // With two stops, index 2 gives 2 >= 2 and opens search for a new stop, while index 1
        // edits an existing stop.
        if (selectedStop >= (intercityViewModel.routeStops?.size ?: 0)) {
            launchSearchAddress()
        }
        lifecycleScope.launch { handleNavEvent() }
        // Payments are replaced on every response, but a default is chosen only while no payment
        // is selected yet.
        promoViewModel.responseType.observe(this@IntercityActivity) { type ->
            intercityViewModel.payments = promoViewModel.getPaymentsForType(type!!)
            if (intercityViewModel.estimateStateFlow.value.payment == null) {
                intercityViewModel.setPayment()
            }
        }
        intercityViewModel.stepLiveData.observe(this@IntercityActivity) { step ->
            navController?.navigate(step.route)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering releases the launcher's callback when the activity is destroyed.
        locationLauncher.unregister()
    }

    companion object {
        /**
         * Puts no "order" or view-only extra in the intent, so readIntentExtras takes the
         * new-booking branch and the screen is editable.
         */
        fun createIntent(
            context: Context, services: List<ServiceProvider>?,
            service: ServiceProvider?, routeStops: ArrayList<RouteStop>?, stpIndex: Int, promoCode: String?
        ): Intent {
            val i = Intent(context, IntercityActivity::class.java)
            i.putExtras(
                bundleOf(
                    "services" to services,
                    "service" to service,
                    "route_stops" to routeStops,
                    "index" to stpIndex,
                    "selected_promo_code" to promoCode
                )
            )
            return i
        }
    }
}
