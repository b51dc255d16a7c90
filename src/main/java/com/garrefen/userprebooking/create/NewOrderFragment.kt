/*
 * Runs the map screen where the user builds a delivery route, picks a service, sees its estimated
 * fee and continues to order creation. The shared OrderViewModel's orderInfo LiveData drives it:
 * each non-null value reaches onNewOrderInfo, which caches it in newOrderInfo, rebuilds the stop
 * list and its errors, redraws markers and route, and re-evaluates the bottom bar after a delay.
 * Edits leave through startActivityForResult (request 100 for a stop editor, 101 for
 * CreateOrderActivity). They return through onActivityResult, which changes newOrderInfo and
 * pushes it back to the view model. Map and gesture callbacks move the camera and keep a distance
 * label beside the last stop. Continue either hands the order to TruckViewModel and navigates, or
 * runs the route and service suggestion sheets, snapshots the map and opens CreateOrderActivity.
 */
package com.garrefen.userprebooking.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.listener.SwipeListener

import app.viewmodel.NearbyDriversViewModel

import app.map.marker.AnimatedRouteOverlay
import app.map.marker.ImageMarker
import app.map.marker.OverlayView.MarkerFactory
import app.map.marker.OverlayItem

import app.dialog.Dialog2

import com.garrefen.library.EventTracker
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.CODServiceInfo
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Merchant
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.utils.script.SimpleScriptExecutor
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.FareAlertBody
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.intercity.IntercityActivity
import app.booking.viewmodel.TruckViewModel
import com.garrefen.userprebooking.truck.NewOrderTruckFragment
import app.prebooking.truck.ServiceBadgeSumUpWidget
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.picasso.Picasso

import app.permission.ProgressDialog

import app.prebooking.ItemMoveCallback

import app.booking.viewmodel.FareAlertViewModel
import app.booking.viewmodel.OrderViewModel
import app.booking.viewmodel.ServiceSelectViewModel

import imagepicker.MapLoadTimeoutListener
import imagepicker.MapIcon3DAdapter

import java.util.Timer

import kotlin.math.ceil

import kotlinx.coroutines.launch

import livedata.repository.Status

import app.analytics.AnalyticsManager

import app.binding4.BottomBarBinding
import app.binding4.NewOrderBinding

import app.api.model.ServiceRequest

import app.dialog2.ActionBottomSheetDialog
import app.dialog2.OptimizeRouteDialog2
import app.dialog2.OptimizeServiceSheet

import app.util.AppUtil
import app.util.DialogUtils
import app.util.DisplayUtils
import app.util.ImageUtils
import app.util.Logger
import app.util.MapIconFactory
import app.util.NumberFormatter
import app.util.OrderHelper
import app.util.ToastHelper
import app.util.gone
import app.util.visible

import app.util2.setPaddings
import app.util2.createIntent
import app.util2.showDialogFragment
import app.util2.showFragmentToast
import app.util2.toArrayList

import app.client.util.AnalyticsSink
import app.client.util.AppPreferences
import app.client.util.BatteryUtils
import app.client.util.RemoteConfigHelper
import app.client.util.RouteHelper

import app.pricealert.PriceAlertDialog

/**
 * One class takes the map, scale gesture, click, dialog action and app event callbacks, so each of
 * them works on the same cached newOrderInfo and map state.
 */
class NewOrderFragment : NewOrderFragmentBase(), CreateOrderListener, com.google.android.gms.maps.OnMapReadyCallback, MapIcon3DAdapter, MapLoadTimeoutListener,
    ScaleGestureDetector.OnScaleGestureListener, com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener, View.OnClickListener, OnActionListener,
    EventTracker, AnalyticsSink {

    /**
     * Index of a stop editor to open as soon as order info arrives. It comes from the
     * openAddressAt argument in onCreate, and onNewOrderInfo resets it to -1 after use, so the
     * editor opens at most once per value.
     */
    private var pendingPosition = -1
    private lateinit var binding: NewOrderBinding
    /**
     * True when the delivery types include "TRUCK". It switches the analytics event names, hides
     * the service header and optimize button, and routes Continue to the truck screen instead of
     * order creation.
     */
    private var forTruck = false
    /**
     * Set in onViewCreated; onCodeRemoved does nothing until then.
     */
    private var viewCreated = false
    /**
     * Zoom at which truck markers were last drawn. onCameraMoveStarted redraws them only when the
     * camera zoom differs from this by at least 0.5.
     */
    private var zoomLevel = 16f

    // Stop point adapter
    private var stopPointAdapter: EditableRouteStopAdapter? = null

    /**
     * The three location fields are built together by initLocation. setupMapAndWait then uses them
     * to request a single fix, and the callback unregisters itself after that fix.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null

    /**
     * Navigation arguments read once in onCreate: delivery types, openAddressAt and serviceId.
     */
    private val navArgsViewModel: NewOrderFragmentArgs by navArgs()
    /**
     * The view models are activity-scoped, so their state outlives this fragment's view and is
     * shared with other fragments of the same activity.
     */
    private val newOrderViewModel: OrderViewModel by activityViewModels()
    private val serviceSelectViewModel: ServiceSelectViewModel by activityViewModels()
    private val truckMarkerViewModel: NearbyDriversViewModel by activityViewModels()
    private val truckViewModel: TruckViewModel by activityViewModels()
    private val fareAlertViewModel: FareAlertViewModel by activityViewModels()

    /**
     * Taken from the current fee in onNewOrderInfo. When set, its location is inserted as point 0
     * in drawStopMarkers with the merchant pin, and it is passed to the stop adapter.
     */
    private var merchant: Merchant? = null

    // Distance marker
    private var distanceMarkerPopup: com.google.maps.android.ui.IconGenerator? = null
    private var distanceText: TextView? = null
    private var distanceMarkerView: View? = null
    /**
     * Invisible marker placed at the last drawn point by drawStopMarkers. showDistanceMarker gives
     * it the distance bitmap and makes it visible, and positionMarker moves and re-anchors it.
     */
    private var destinationMarker: ImageMarker? = null

    /**
     * Mirrors the feeError LiveData. updateBottomBar reads it to show the retry layout.
     */
    private var estimateFeeError: Boolean = false
    /**
     * Bottom sheet shown when services have loaded but the list is empty. Any later info with
     * services dismisses it.
     */
    private var notSupportAreaDialog: ActionBottomSheetDialog? = null
    /**
     * One entry per route stop, with blank meaning no error, rebuilt by refreshStopList. The
     * adapter reads it through a lambda, so it always sees the latest list rather than the one
     * that existed when the adapter was created.
     */
    private var stopErrors: ArrayList<String>? = null
    /**
     * Draft order and its id from onOrderDraftCreated. They stay here only when no order info
     * existed yet; onNewOrderInfo then applies them to the next info that has services and clears
     * both.
     */
    private var pendingOrder: Order? = null
    private var draftOrderId: String? = null

    // Route polyline
    private var routePolyline: com.google.android.gms.maps.model.Polyline? = null
    /**
     * Cancelled by clearRoute and onDestroy.
     */
    private var timer: Timer? = null

    /**
     * Pinch state: time of the last applied zoom step, the span it was measured from (-1 at
     * gesture start), and whether a gesture or double-tap animation is running.
     */
    private var lastScaleTime = 0L
    private var lastSpan = 0f
    private var cameraAnimating = false
    private var originMarker: ImageMarker? = null

    // Stop markers drawn on the map
    private var markers: ArrayList<OverlayItem>? = null

    // Current selected stop index for UI state
    private var selectedStopIndex = 0
    private var newOrderInfo: NewOrderInfo? = null
    /**
     * Info handed in before the map is ready. onMapReady applies it only if it has a first stop,
     * then clears it.
     */
    private var pendingNewOrderInfo: NewOrderInfo? = null
    /**
     * Only when this is true does onResume start the location request flow.
     */
    private var pendingLocationPrompt = false
    private var awaitingLocationPermission = false

    // Animated route overlay
    private var routeOverlay: AnimatedRouteOverlay? = null
    /**
     * Last position from the my-location layer, also posted to the view model.
     */
    private var currentLocation: GeoLocation? = null
    private var googleMap: com.google.android.gms.maps.GoogleMap? = null
    private lateinit var mapFragment: MyMapFragment
    /**
     * Reused by showLoading so repeated calls do not stack dialogs.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Ignores null values, so onNewOrderInfo always receives a real NewOrderInfo.
     */
    private var observer: Observer<NewOrderInfo?> = Observer { info -> info?.let { onNewOrderInfo(it) } }
    private var errorObserver: Observer<Throwable> = Observer { }
    /**
     * Used only for the intercity screen. A RESULT_OK finishes the whole host activity; any other
     * result leaves this screen as it was.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        activity?.finish()
    }

    companion object {
        val DEFAULT_LOCATION: GeoLocation = GeoLocation(10.774597, 106.696284)

        /**
         * The keys match the navigation argument names read in onCreate. The defaults -1 and null
         * mean no address editor to open and no preset service.
         */
        fun newArgsBundle(deliveryType: Array<String>? = null, openAddressAt: Int = -1, serviceId: String? = null): Bundle {
            return bundleOf(
                    "deliveryTypes" to deliveryType,
                    "openAddressAt" to openAddressAt,
                    "serviceId" to serviceId
            )
        }
    }

    /**
     * Opens the first drop-off editor automatically when the auto_search_address argument is true,
     * the route has exactly the pickup stop and services are loaded. The flag is removed before
     * opening, so this happens once. With two stops or no services nothing happens and the flag
     * stays for a later call from onNewOrderInfo.
     */
    private fun autoSearchIfReady() {
        if (arguments?.getBoolean("auto_search_address") != true) {
            return
        }
        if (newOrderInfo?.routeStops?.size != 1 || newOrderInfo?.services.isNullOrEmpty()) {
            return
        }

        arguments?.remove("auto_search_address")
        openStopDetail(1)
    }

    /**
     * Only onMapReady reads this value.
     */
    fun setPendingOrderInfo(newOrderInfo: NewOrderInfo) {
        this.pendingNewOrderInfo = newOrderInfo
    }

    fun currentOrderInfo(): NewOrderInfo? {
        return newOrderInfo
    }

    /**
     * Registers for app events (removed again in onDestroy) and copies the navigation arguments
     * into the shared view model before any view exists, so the first service load already sees
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserBaseApp.getInstance().addEventListener(this)
        AnalyticsManager.trackScreen("NewOrder")
        // The battery level is passed as the payment type argument; the retry fee button does the
        // same before refreshing services.
        newOrderViewModel.setPaymentType(BatteryUtils.getBatteryLevel(requireContext()))
        newOrderViewModel.serviceTypes = navArgsViewModel.deliveryTypes?.toList()
        // Truck types (garrefen://hometruck, the truck tile) make this the truck order's route, which continues to the truck home.
        forTruck = navArgsViewModel.deliveryTypes?.contains("TRUCK") == true
        pendingPosition = navArgsViewModel.openAddressAt
        newOrderViewModel.setDalriLixType(navArgsViewModel.serviceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returning false leaves back handling to the caller.
     */
    override fun handleBackPress(): Boolean {
        return false
    }

    /**
     * Only fine location counts here; onMyLocationChange also accepts coarse.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Drives the price alert chip. With the remote flag off it stays hidden. With an active alert
     * it shows the watching label. Otherwise it is reset to the price alert label and hidden. It
     * is shown again only for an immediate order (not NATIONWIDE, time <= 0, no time frame) whose
     * current fee counts as surge while the fee text is on screen.
     */
    private fun updatePriceAlertButton(watching: FareAlertBody?) {
        if (!RemoteConfigHelper.getBooleanFlag("enable_price_alert_tool")) {
            binding.tvPriceAlertTool.gone()
            return
        }
        if (watching != null) {
            binding.tvPriceAlertTool.visible()
            binding.tvPriceAlertTool.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_price_alert_added, 0, R.drawable.ic_arrow_more_16, 0)
            binding.tvPriceAlertTool.text = getString(R.string.watching_fare)
        } else {
            binding.tvPriceAlertTool.gone()
            binding.tvPriceAlertTool.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_surge_16, 0, R.drawable.ic_arrow_more_16, 0)
            binding.tvPriceAlertTool.text = getString(R.string.price_alert_tool)

            // Without order info the chip stays hidden.
            val orderInfo = newOrderViewModel.orderInfo.value ?: return

            val isAssignToDriver = orderInfo.currentService?.deliveryType != "NATIONWIDE" && orderInfo.time <= 0L && orderInfo.timeFrame == null
            if (isAssignToDriver) {
                val currentFee = orderInfo.currentFee
                if (currentFee != null && newOrderViewModel.isSurgePrice(currentFee, orderInfo.currentService?.deliveryType)) {
                    if (binding.routeInfo.serviceFeeTxt.isShown) {
                        binding.tvPriceAlertTool.visible()
                    }
                }
            }
        }
    }

    /**
     * With first true, it opens the location request screen and returns. Otherwise it needs the
     * fine permission and then either asks to turn on location services, requests one fused fix
     * when the my-location layer is already on, or turns the layer on and waits for
     * onMyLocationChange. Without permission nothing happens and awaitingLocationPermission stays
     * true.
     */
    private fun setupMapAndWait(first: Boolean) {
        if (activity == null) return
        awaitingLocationPermission = true
        if (first) {
            context?.createIntent(Destination.RequestLocation)?.let {
                // Request code 100 is the same code onActivityResult passes to handleStopResult.
                startActivityForResult(it, 100)
            }
            return
        }
        if (hasLocationPermission()) {
            awaitingLocationPermission = false
            if (!AppUtil.isLocationEnabled(activity)) {
                DialogUtils.showGpsDialog(
                    requireActivity(),
                    object : Dialog2.DialogListener() {
                        override fun onPositive(dialog: Dialog2) {
                            val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                            startActivity(intent)
                        }
                    }
                )
            } else {
                // When the layer is already on, onMyLocationChange will not fire again, so a
                // one-shot fused request supplies the fix; initLocation runs first if the client
                // was never built.
                if (googleMap?.isMyLocationEnabled == true) {
                    if (fusedLocationClient == null) {
                        initLocation()
                    }
                    val request = locationRequest
                    val callback = locationCallback
                    if (request != null && callback != null) {
                        fusedLocationClient?.requestLocationUpdates(request, callback, null)
                    }
                } else {
                    if (hasLocationPermission()) {
                        googleMap?.setOnMyLocationChangeListener(this)
                        googleMap?.setMyLocationEnabled(true)
                    }
                    showFragmentToast(R.string.waiting_for_location)
                }
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed and
     * is attached afresh when the view is recreated. Order info is observed before setupMap, so a
     * value already held by the activity-scoped view model is delivered once the view starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        newOrderViewModel.orderInfo.observe(viewLifecycleOwner, observer)
        newOrderViewModel.errorEvent.observe(viewLifecycleOwner, errorObserver)
        newOrderViewModel.setShouldClear(false)
        newOrderViewModel.loadUser()
        setupMap()
        // While fees load, the price is swapped for a spinner, the error layout is hidden and
        // Continue is disabled. Re-enabling is left to updateBottomBar.
        newOrderViewModel.feeLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.routeInfo.serviceFeeTxt.gone()
                binding.routeInfo.feeProgress.visible()
            } else {
                binding.routeInfo.serviceFeeTxt.visible()
                binding.routeInfo.feeProgress.gone()
            }
            // The visibility set just above makes this equivalent to loading being true.
            if (binding.routeInfo.feeProgress.visibility == View.VISIBLE) {
                binding.errorLayout.gone()
                binding.routeInfo.continueBtnLayout.isEnabled = false
            }
        }

        newOrderViewModel.feeError.observe(viewLifecycleOwner) {
            estimateFeeError = it
        }

        // The value counts running jobs: above zero shows the progress dialog, zero or less hides
        // it, and null is ignored.
        newOrderViewModel.loadingState.observe(viewLifecycleOwner) { job ->
            Logger.d("Alex", "loadingJob $job")
            job?.let {
                if (it > 0) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
        // The stop list and bottom bar are rebuilt only when the view model asks for it. The user
        // type is always copied onto the cached info.
        newOrderViewModel.user.observe(viewLifecycleOwner) { user ->
            if (newOrderViewModel.shouldRefreshOnUserChange()) {
                refreshStopList()
                updateBottomBar(binding)
            }
            newOrderInfo?.userType = user?.userType
        }

        fareAlertViewModel.fareAlert.observe(viewLifecycleOwner) {
            updatePriceAlertButton(it)
        }

        // refreshRoutes(true) asks the view model for a route optimization. The outcome is used
        // later by Continue through orderInfoEvent.
        binding.routeInfo.optimizeBtn.setOnClickListener {
            newOrderViewModel.refreshRoutes(true)
            if (forTruck) {
                AnalyticsManager.trackGroupEvent("NewOrderTruck", "optimize_route_btn", null,
                    bundleOf("path" to newOrderInfo?.pathText), AnalyticsManager.Group.BasicGroup)
            } else {
                val bundle = Bundle()
                bundle.putStringArrayList("city_id", UserBaseApp.getInstance().cityIds as ArrayList<String>)
                bundle.putString("user_id", UserBaseApp.getInstance().currentUserId())
                AnalyticsManager.trackEventWithParams("NewOrder", "optimize_route_btn", null, bundle)
            }
        }
        binding.routeInfo.currentServiceInfoTxt.setOnClickListener {
            showServiceDescription(newOrderViewModel.orderInfo.value?.selectedService ?: -1)
        }
        // Resets the payment type from the battery level before reloading services; the service
        // retry button only reloads.
        binding.retryFeeBtn.setOnClickListener {
            newOrderViewModel.setPaymentType(BatteryUtils.getBatteryLevel(requireContext()))
            newOrderViewModel.refreshServices()
        }
        binding.routeInfo.retryServiceBtn.setOnClickListener {
            newOrderViewModel.refreshServices()
        }
        updateBottomBar(binding)
        updateRouteInfoVisibility(binding.routeInfo)
        // The scroll indicator shows while the last stop row is not fully visible.
        binding.routeInfo.routeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isListAtBottom()) {
                    binding.routeInfo.scrollIndicator.visibility = View.GONE
                } else {
                    binding.routeInfo.scrollIndicator.visibility = View.VISIBLE
                }
            }
        })
        binding.myLocationBtn.setOnClickListener {
            setupMapAndWait(false)
        }
        // The dialog's callback reloads fare alerts, so the chip reflects an alert added or
        // removed there.
        binding.tvPriceAlertTool.setOnClickListener {
            PriceAlertDialog.newInstance(newOrderInfo, fareAlertViewModel.fareAlert.value) {
                observeFareAlert()
            }.show(childFragmentManager, "PriceAlertTool")
        }
        binding.routeInfo.addStopBtn.setOnClickListener(this)
        binding.routeInfo.continueBtnLayout.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.routeInfo.currentServiceLayout.setOnClickListener(this)
        binding.routeInfo.allServiceLayout.setOnClickListener(this)
        // Swiping up on either service row opens the full service list. The isAdded check stops
        // the dialog being shown after the fragment has detached.
        val serviceClickListener: SwipeListener = object : SwipeListener {
            override fun onSwipeUp() {
                if (!isAdded) return
                ServiceListFragment().show(childFragmentManager, "ServiceList")
            }

            override fun onSwipeDown() {}
        }
        binding.routeInfo.allServiceLayout.listener = serviceClickListener
        binding.routeInfo.currentServiceLayout.listener = serviceClickListener
        if (!RemoteConfigHelper.getBooleanFlag("enable_home_page")) {
            binding.btnBack.gone()
        } else {
            binding.btnBack.visible()
        }
    }

    /**
     * Offers a cheaper sibling service before continuing. Siblings share the selected service's
     * parentId and have a committed time formula. A suggestion is searched only when every sibling
     * has a fee, there are at least two, skipSuggestionService is false and no door-to-door option
     * is selected. A suggestion with no formula error opens a confirm sheet; otherwise the map is
     * snapshotted and CreateOrderActivity opens.
     */
    private fun showServiceSuggestion(skipSuggestionService: Boolean = false) {
        val selectedService = newOrderInfo?.currentService
        val currentFee = newOrderInfo?.currentFee
        var suggestedServiceId: String? = null
        var suggestedPrice: Double? = null
        var hasCommittedError = false
        if (!selectedService?.parentId.isNullOrBlank() && !skipSuggestionService && selectedService?.hasD2DSelected() != true) {
            val services = newOrderInfo?.services?.filter {
                it.parentId == selectedService?.parentId && !it.committedTimeFormula.isNullOrBlank()
            }
            // Fee i is paired with services[i] below, so this relies on fees appearing in the same
            // order as the filtered services.
            val allFees = newOrderInfo?.fees?.filter { fee -> services?.any { it.id == fee.serviceId } == true }

            if (allFees?.size == services?.size && allFees?.size != null && allFees.size > 1) {
                val simpleScriptExecutor = SimpleScriptExecutor()
                var formulaError = false
                allFees.forEachIndexed { index, fee ->
                    if (fee.totalPrice > 0.0) {
                        // The cheapest sibling with a positive price below the current total
                        // becomes the suggestion, the first of equal ones, as the suggestion sheet
                        // shows it. Example: current 50,000 with siblings at 40,000 then 45,000
                        // suggests the 40,000 one. currentFee must be non-null whenever such a fee
                        // exists.
                        if (fee.totalPrice < (suggestedPrice ?: currentFee!!.totalPrice)) {
                            suggestedServiceId = fee.serviceId
                            suggestedPrice = fee.totalPrice
                        }
                        // The distance is rounded up and put in place of every "x" in the formula,
                        // for example 12.3 becomes "13.0". The formula result becomes the fee's
                        // committed time. Any failure, including a result that is not a Double,
                        // marks a formula error and blocks the suggestion.
                        val distance = ceil(fee.distance)
                        services?.get(index)?.committedTimeFormula?.let { formula ->
                            try {
                                fee.committedTime = simpleScriptExecutor.execute(formula.replace("x", distance.toString())) as Double
                            } catch (e: Exception) {
                                Logger.e("Error", e.message)
                                formulaError = true
                            }
                        }
                    }
                }
                // The sibling services, their fees and the currently selected id are handed to the
                // service selection view model.
                services?.let { serviceSelectViewModel.updateSelection(it, allFees, selectedService!!.id) }
                hasCommittedError = formulaError
            }
        }

        if (suggestedServiceId != null && !hasCommittedError) {
            OptimizeServiceSheet.newInstance().apply {
                setOnConfirm {
                    // Confirming selects the suggested service and republishes the info, so
                    // onNewOrderInfo redraws the fee and route for it.
                    newOrderInfo?.selectService(suggestedServiceId)
                    newOrderViewModel.orderInfo.value = newOrderInfo
                }
                setOnDeny {
                    // Declining calls again with skipSuggestionService true, which skips the
                    // search and goes straight to the snapshot and order creation.
                    showServiceSuggestion(true)
                }
            }.show(childFragmentManager, "ServiceSuggestionDialog")
        } else {
            takeMapSnapshot {
                hideLoading()
                openCreateOrder()
            }
        }
    }

    private fun removeRouteOverlay() {
        routeOverlay?.let { mapFragment.removeItem(it) }
        routeOverlay = null
    }

    /**
     * Removes both the static polyline and the animated overlay, so neither route form stays on
     * the map.
     */
    private fun clearRoute() {
        routePolyline?.remove()
        routePolyline = null
        timer?.cancel()
        timer = null
        removeRouteOverlay()
    }

    /**
     * Shows the route distance as a label on destinationMarker. It needs a positive distance, a
     * non-NATIONWIDE service and a marker already created by drawStopMarkers, which onNewOrderInfo
     * calls just before this.
     */
    private fun showDistanceMarker(distance: Double) {
        if (distance <= 0.0 || newOrderInfo?.currentService?.deliveryType == "NATIONWIDE" || destinationMarker == null) {
            return
        }
        ensureDistanceMarker()
        distanceText?.setText(getString(R.string.km_quantity, NumberFormatter.formatOneDecimal(distance)))
        distanceMarkerPopup!!.setContentView(distanceMarkerView)
        destinationMarker?.setBitmap(distanceMarkerPopup?.makeIcon())
        destinationMarker?.setVisible(true)
        mapFragment.refreshMapView()
        // After one second, once the map has settled, the label is moved next to the visible
        // route. The isAdded check avoids touching a detached fragment.
        Handler().postDelayed({
            if (isAdded) {
                destinationMarker?.let { positionMarker(it) }
            }
        }, 1000L)
    }

    /**
     * Called after an order was created, so the shared view model does not keep the finished route
     * for the next visit.
     */
    private fun clearRouteInfo() {
        newOrderInfo?.let {
            it.clearRoute()
            newOrderViewModel.clearOrderEvent()
            newOrderViewModel.updateOrderInfo(it)
        }
    }

    private fun removeDraftOrder(id: String) {
        newOrderViewModel.deleteDraftOrder(id)
    }

    /**
     * Nearby drivers are drawn only while the route has at most one stop. The return inside each
     * let exits the whole method once a drop-off exists. The 3D path converts the icon size from
     * dp and uses the first sprite of the cached sheet.
     */
    private fun drawTruckMarkers(geoLocations: List<GeoLocation>?) {
        if (truckMarkerViewModel.is3DIconEnabled()) {
            val size = AppUtil.dpToPx(requireContext(), NearbyDriversViewModel.DRIVER_3D_ICON_SIZE.toFloat()).toInt()
            truckMarkerViewModel.markerDataCache.getFirstSprite(size)?.let { icon ->
                if ((newOrderInfo?.routeStops?.size ?: 0) > 1) return
                truckMarkerViewModel.showDriverMarkers(requireActivity(), googleMap, geoLocations?.toMutableList(), icon, R.drawable.ico_truck_map)
            }
        } else {
            truckMarkerViewModel.getDriverIcon()?.let { icon ->
                if ((newOrderInfo?.routeStops?.size ?: 0) > 1) return
                truckMarkerViewModel.showDriverMarkers(requireActivity(), googleMap, geoLocations?.toMutableList(), icon, R.drawable.ico_truck_map)
            }
        }
    }

    /**
     * Replaces the animated route overlay on layer 3, starting at the first route point. Its
     * animation duration is derived from the current fee distance, 0 when there is no fee.
     */
    private fun drawRoutePolyline(result: List<LatLng>) {
        // Remove old route overlay
        routeOverlay?.let { mapFragment.removeItem(it) }

        routeOverlay = AnimatedRouteOverlay().apply { setLayer(3) }
        routeOverlay?.setPoints(result)
        result.getOrNull(0)?.let { routeOverlay?.setLocation(it) }
        routeOverlay?.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.route_width).toFloat())
        routeOverlay?.setTrailColor(resources.getColor(R.color.route_color))
        routeOverlay?.setLineColor(resources.getColor(R.color.bg_route_color))
        routeOverlay?.setVisible(true)
        routeOverlay?.updateDuration(newOrderInfo?.currentFee?.distance ?: 0.0)

        mapFragment.addItem(routeOverlay)
        mapFragment.refreshMapView()
    }

    /**
     * The adapter is created once and given callbacks for errors, reordering, fee estimation,
     * opening an editor and closing a stop. Later calls post updateData so it runs after the
     * current layout pass. The error list is then rebuilt each time, and each non-blank error is
     * shown as a toast, so the same error toasts again on every refresh.
     */
    private fun refreshStopList() {
        if (stopPointAdapter == null) {
            stopPointAdapter = EditableRouteStopAdapter(requireContext(), newOrderInfo, merchant, {
                stopErrors
            }, { from, to ->
                newOrderViewModel.moveRouteStop(from, to)
            }, {
                newOrderViewModel.estimateFees()
            }, { position ->
                // Click listener
                openStopDetail(position)
            }, {
                // Handle stop point close
                newOrderViewModel.clearOrderEvent()
                newOrderViewModel.updateOrderInfo(it)
                if (forTruck) {
                    AnalyticsManager.trackGroupEvent("NewOrderTruck", "stop_point_close", null, null, AnalyticsManager.Group.BasicGroup)
                } else {
                    AnalyticsManager.trackEvent("NewOrder", "close_stop_point")
                }
            })
            val touchCallback = ItemMoveCallback(stopPointAdapter)
            val touchHelper = ItemTouchHelper(touchCallback)
            touchHelper.attachToRecyclerView(binding.routeInfo.routeList)
            binding.routeInfo.routeList.adapter = stopPointAdapter
        } else {
            binding.routeInfo.routeList.post { stopPointAdapter?.updateData(newOrderInfo, merchant) }
        }

        // Without a service the COD limit is -1, so any positive COD gives an error.
        newOrderInfo?.let { info ->
            val maxCOD = info.currentService?.maxCOD ?: -1.0
            stopErrors = ArrayList()
            var totalCod = 0.0
            // Errors are only computed for non-NATIONWIDE services, leaving the list empty
            // otherwise. A stop without coordinates counts as no error. COD adds up over the stops
            // in order. Example: a service limit of 2,000,000 with CODs 0, 1,500,000 and 800,000
            // reaches 2,300,000 at the third stop and flags it. A stop already over the limit
            // still adds to the total.
            for (stop in info.routeStops) {
                if (info.currentService?.deliveryType != "NATIONWIDE") {
                    if (stop.geoLocation == null) {
                        stopErrors?.add("")
                        continue
                    }
                    if (!stop.isValidRouteStop()) {
                        stopErrors?.add(getString(R.string.invalid_stop_point))
                        continue
                    }
                    if (stop.cod > 0.0) {
                        newOrderViewModel.setCodWithoutLogin(newOrderViewModel.user.value == null)
                        totalCod += stop.cod
                        if (totalCod > maxCOD) {
                            stopErrors?.add(
                                getString(
                                    R.string.exceeded_cod_per_service,
                                    info.currentService?.nameBaseOnLocale,
                                    info.currentService?.currencySymbol + NumberFormatter.formatSmart(maxCOD)
                                )
                            )
                            continue
                        }
                        // Without a user, or without a user limit, only the service limit applies.
                        val maxCODUser = newOrderViewModel.user.value?.maxCod ?: Double.MAX_VALUE
                        if (totalCod > maxCODUser) {
                            stopErrors?.add(getString(R.string.exceeded_cod_per_user))
                            continue
                        }
                        stopErrors?.add("")
                    } else stopErrors?.add("")
                }
            }
            if (!stopErrors.isNullOrEmpty()) {
                // ignore error of first item because it's pickup
                stopErrors?.set(0, "")
            }
            binding.routeInfo.addStopBtn.isEnabled = info.shouldEnableAddStopPoint()
            stopErrors?.forEach { error ->
                if (!error.isBlank() && activity != null) {
                    ToastHelper.show(requireContext(), error)
                }
            }
        }
    }

    // Location
    private fun enableMyLocation() {
        if (hasLocationPermission()) googleMap?.setMyLocationEnabled(true)
    }

    private fun initLocation() {
        // Updates are requested every 10 seconds, at most every 5. The callback uses only the
        // first location of the first result, then unregisters itself and moves the camera there
        // at the view model's zoom.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        val request = LocationRequest()
        request.setInterval(10000L)
        request.setFastestInterval(5000L)
        request.setPriority(100)
        locationRequest = request
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    // only the first fix is needed, so stop listening right away
                    locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
                    if (location != null) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        googleMap?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, truckMarkerViewModel.mapZoom))
                    }
                    return
                }
            }
        }
    }

    /**
     * Detaching the my-location listener means that, once the camera has been moved here, later
     * location fixes no longer pull the camera back. Null location or no map does nothing.
     */
    private fun moveCamera(geoLocation: GeoLocation?) {
        if (geoLocation != null && googleMap != null) {
            googleMap?.setOnMyLocationChangeListener(null)
            googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(geoLocation.latitude, geoLocation.longitude), truckMarkerViewModel.mapZoom))
        }
    }

    /**
     * Fare alerts load only when the remote flag is on and a non-empty token exists. The result
     * goes to the view model's observer, which fills fareAlert and so updatePriceAlertButton.
     */
    private fun observeFareAlert() {
        if (!RemoteConfigHelper.getBooleanFlag("enable_price_alert_tool")) {
            return
        }
        val token: CharSequence? = UserBaseApp.getInstance().getToken()
        if (!token.isNullOrEmpty()) {
            fareAlertViewModel.loadFareAlerts().observe(viewLifecycleOwner, fareAlertViewModel.fareAlertListResultObs)
        }
    }

    /**
     * The whole route and current service go to the next screen. Its result comes back under
     * request 101 to handleOrderResult.
     */
    private fun openCreateOrder() {
        val intent = Intent(context, CreateOrderActivity::class.java)
        intent.putExtra("new_order_info", newOrderInfo)
        intent.putExtra("extra_current_service", newOrderInfo?.currentService)
        intent.putStringArrayListExtra("delivery_type", newOrderViewModel.serviceTypes?.toArrayList())
        startActivityForResult(intent, 101)
    }

    override fun onDown() {
    }

    /**
     * The distance label is re-placed each time the camera stops.
     */
    fun onCameraIdle() {
        destinationMarker?.let {
            positionMarker(it)
        }
    }

    /**
     * Example: zoomLevel 16 and camera at 16.4 keeps the markers; at 16.6 they are redrawn and
     * 16.6 is stored.
     */
    override fun onCameraMoveStarted() {
        val camZoom = googleMap?.getCameraPosition()?.zoom ?: truckMarkerViewModel.mapZoom
        if (Math.abs(camZoom - zoomLevel) >= 0.5f) {
            zoomLevel = googleMap?.getCameraPosition()?.zoom ?: truckMarkerViewModel.mapZoom
            drawTruckMarkers(truckMarkerViewModel.nearbyDrivers.value)
        }
    }

    /**
     * A surge pricing reminder reloads fare alerts on the main thread, because app events may
     * arrive on other threads.
     */
    override fun trackEvent(type: String, value: Any?) {
        if (!isAdded) {
            return
        }
        if (type == "surge_pricing_reminder") {
            ThreadUtils.runOnUiThread { observeFareAlert() }
        }
    }

    fun setContentPadding(statusBarHeight: Int) {
        binding.cdlNewOrder.setPaddings(top = statusBarHeight)
    }

    override fun onSingleTap(overlayItem: OverlayItem?) {
    }

    override fun onPressUp() {
    }

    override fun onSingleTapConfirmed() {
    }

    /**
     * The position is posted, since postValue is safe from any thread. Once either location
     * permission is granted the my-location layer is turned off after this fix. moveCamera then
     * centres on it and detaches this listener, so in practice one fix is used.
     */
    override fun onMyLocationChange(loc: Location) {
        this.currentLocation = GeoLocation(loc.latitude, loc.longitude)
        newOrderViewModel.currentLocation.postValue(this.currentLocation)
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap?.setMyLocationEnabled(false)
        }
        moveCamera(this.currentLocation)
    }

    override fun onMapLoadTimeout() {
    }

    /**
     * Only RESULT_OK with data is handled: 100 comes from a stop editor, 101 from order creation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (requestCode == 100) {
                handleStopResult(data)
            } else if (requestCode == 101) handleOrderResult(data)
        }
    }

    /**
     * If an order id came back and the host is the main activity or NewOrderActivity, the draft is
     * deleted, the route is cleared and the order history is requested; then the host finishes.
     * skip_detail drops order_id from the forwarded extras. Otherwise the returned info replaces
     * the current one but keeps the services already loaded here.
     */
    private fun handleOrderResult(data: Intent) {
        val orderId = data.getStringExtra("order_id")
        val skipDetail = data.getBooleanExtra("skip_detail", false)
        if (orderId != null && activity != null) {
            if (activity?.javaClass?.simpleName == "ClientMainActivity" || activity is NewOrderActivity) {
                val extras = data.extras ?: bundleOf()
                if (skipDetail) {
                    extras.remove("order_id")
                }
                val draftId = newOrderInfo?.draftOrderId
                if (!draftId.isNullOrEmpty()) {
                    removeDraftOrder(draftId)
                }
                clearRouteInfo()
                UserBaseApp.getInstance().notifyEventWithData("open_order_history", extras)
                activity?.finish()
                return
            }
        }
        // From API 33 the typed getParcelableExtra is used; older versions use the untyped call
        // plus a safe cast.
        val info = if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableExtra("new_order_info", NewOrderInfo::class.java)
        } else {
            data.getParcelableExtra<Parcelable>("new_order_info") as? NewOrderInfo
        }
        if (info != null) {
            newOrderViewModel.updateOrderInfo(info.copy(services = newOrderViewModel.orderInfo.value?.services))
        }
    }

    /**
     * Opens the service info dialog at the given index with all services. A negative index, such
     * as the -1 used when nothing is selected, does nothing.
     */
    private fun showServiceDescription(position: Int) {
        if (position < 0) {
            return
        }
        val info = newOrderViewModel.orderInfo.value ?: return
        val serviceList = ListOfServiceProvider()
        serviceList.serviceProviders = info.services?.toMutableList()
        context?.showDialogFragment(Destination.ServicesInfoDialog, childFragmentManager,
            "index" to position, "sub_index" to -1, "services" to serviceList)
        AnalyticsManager.trackEventWithParams("NewOrder", "show_description", null,
            bundleOf("service_id" to info.currentService?.id))
    }

    /**
     * Applies a stop editor's result at selectedStopIndex. A returned door-to-door request first
     * updates the current service's request with the same pathIndex. Without a route_stop extra
     * the stop is built from the address plus recipient info. With neither, the method returns
     * after the door-to-door update without touching the route.
     */
    private fun handleStopResult(data: Intent) {
        val sdk = Build.VERSION.SDK_INT
        val stop = if (sdk >= 33) {
            data.getParcelableExtra("route_stop", RouteStop::class.java)
        } else {
            data.getParcelableExtra<Parcelable>("route_stop") as? RouteStop
        }
        val address = if (sdk >= 33) {
            data.getParcelableExtra("address", GeoAddress::class.java)
        } else {
            data.getParcelableExtra<Parcelable>("address") as? GeoAddress
        }
        val recipientInfo = if (sdk >= 33) {
            data.getParcelableExtra("recipient_info", RecipientInfo::class.java)
        } else {
            data.getParcelableExtra<Parcelable>("recipient_info") as? RecipientInfo
        }
        val d2dRequest = if (sdk >= 33) {
            data.getParcelableExtra("d2d_request", ServiceRequest::class.java)
        } else {
            data.getParcelableExtra<Parcelable>("d2d_request") as? ServiceRequest
        }
        if (d2dRequest != null) {
            newOrderInfo?.currentService?.requests?.forEach { request ->
                if (request.pathIndex == d2dRequest.pathIndex) {
                    request.selected = d2dRequest.selected
                }
            }
        }
        val routeStop: RouteStop = stop ?: run {
            if (address == null) {
                return
            }
            RouteStop(address).also { recipientInfo?.propagateToRouteStop(it) }
        }
        newOrderInfo?.let { info ->
            if (selectedStopIndex < info.routeStops.size) {
                info.routeStops[selectedStopIndex] = routeStop
            } else {
                info.routeStops.add(routeStop)
            }
            // A pickup change refreshes the list, shares the stops with any pending info, applies
            // the stop through the view model and tells the app about the new pickup. Drop-off
            // changes go through applyOrderInfo, whose flag is false for NATIONWIDE.
            if (selectedStopIndex == 0) {
                refreshStopList()
                pendingNewOrderInfo?.routeStops = info.routeStops
                newOrderViewModel.applyRouteStop(routeStop)
                UserBaseApp.getInstance().notifyEventWithData("update_pick_up_point", routeStop)
            } else {
                newOrderViewModel.applyOrderInfo(info, !isNationwide())
                if (isNationwide()) {
                    Toast.makeText(context, "Coming soon", Toast.LENGTH_SHORT).show()
                }
            }
        }
        val bundle = Bundle()
        bundle.putString("address", routeStop.address)
        bundle.putString("type", if (selectedStopIndex == 0) "pickup" else "dropoff")
        routeStop.geoLocation?.let {
            bundle.putDouble("lat", it.latitude)
            bundle.putDouble("lng", it.longitude)
        }
        AnalyticsManager.trackGroupEvent("NewOrder", "select_location", null, bundle, AnalyticsManager.Group.BasicGroup)
    }

    /**
     * Blank entries mean no error, so only a real message counts.
     */
    private fun hasStopErrors(): Boolean {
        return stopErrors?.any { !it.isNullOrBlank() } == true
    }

    /**
     * Inflates and wraps the label view once. The null background keeps only the inflated layout
     * visible.
     */
    private fun ensureDistanceMarker() {
        if (distanceMarkerPopup == null) {
            val view = layoutInflater.inflate(R.layout.distance_marker_v, null, false)
            distanceMarkerView = view
            distanceText = view?.findViewById(R.id.distanceTxt)
            distanceMarkerPopup = com.google.maps.android.ui.IconGenerator(context).also { it.setContentView(distanceMarkerView) }
            distanceMarkerPopup?.setBackground(null)
        }
    }

    private fun isNationwide(): Boolean {
        return newOrderInfo?.currentService?.deliveryType == "NATIONWIDE"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                activity?.onBackPressed()
            }
            R.id.addStopBtn -> {
                // Opening the editor at the current size means its result is appended as a new
                // stop by handleStopResult.
                openStopDetail(newOrderInfo!!.routeStops.size)
                // tracking event
                if (forTruck) {
                    AnalyticsManager.trackGroupEvent("NewOrderTruck", "stop_point_add", null, null, AnalyticsManager.Group.BasicGroup)
                } else {
                    AnalyticsManager.trackAction("NewOrder", "add_stop_point", null)
                }
            }
            R.id.continueBtnLayout -> {
                // For trucks the order is copied without services before being handed to
                // TruckViewModel, together with the allowed service types and the current service
                // id.
                if (forTruck) {
                    // The truck home books this route, with the vehicles it loads for the pick-up, as the activity hands a route to it.
                    truckViewModel.allowedServiceTypes = newOrderViewModel.serviceTypes
                    truckViewModel.orderInfo = newOrderInfo!!.copy(services = null)
                    // The vehicle picked here is the one the truck home selects once it has loaded them.
                    truckViewModel.selectServiceById(newOrderInfo!!.currentService?.id)
                    findNavController().navigate(R.id.action_toNewOrderTruck, NewOrderTruckFragment.createArgs(newOrderViewModel.serviceTypes))
                } else {
                    // NATIONWIDE goes straight to the service suggestion. Otherwise a held
                    // optimized order with a shorter distance opens the route dialog. Accepting
                    // shows loading for two seconds, and declining continues to the suggestion.
                    // The final elvis fires only when no optimized order is held, since both
                    // branches of the let yield a non-null value.
                    if (newOrderInfo?.currentService?.deliveryType == "NATIONWIDE") showServiceSuggestion()
                    else newOrderViewModel.orderInfoEvent.value?.let { optimized ->
                        if (optimized.currentFee!!.distance < newOrderInfo!!.currentFee!!.distance) OptimizeRouteDialog2.newInstance(newOrderInfo!!, optimized).apply {
                            setResultListener {
                                if (it) {
                                    showLoading()
                                    Handler().postDelayed({ hideLoading() }, 2000L)
                                } else showServiceSuggestion()
                            }
                        }.show(childFragmentManager, "ROInfoDialog").also { childFragmentManager.executePendingTransactions() }
                        else showServiceSuggestion()
                    } ?: showServiceSuggestion()
                }
                val bundle = Bundle()
                bundle.putString("service_id", newOrderInfo?.currentService?.id)
                newOrderInfo?.let { orderInfo ->
                    orderInfo.currentFee?.let { fee ->
                        bundle.putDouble("total_fee", fee.totalPrice)
                        bundle.putDouble("distance", fee.distance)
                    }
                }
                // The event is "schedule_order" only when a service exists and is outside its
                // opening time; otherwise it is "continue".
                val trackingName = run { if (newOrderInfo == null || newOrderInfo?.currentService == null || newOrderInfo!!.currentService!!.inOpeningTime()) "continue" else "schedule_order" }
                AnalyticsManager.trackEventWithParams("NewOrder", trackingName, null, bundle)

                val eventParams = Bundle()
                eventParams.putString("service", newOrderInfo?.currentService?.id)
                // Stop count excludes the pickup, so null stops give the default 2 - 1 = 1. The
                // pickup sends coordinates and address, and each drop-off sends its address under
                // its index.
                eventParams.putInt("number_stps", (newOrderInfo?.routeStops?.size ?: 2) - 1)
                newOrderInfo?.routeStops?.forEachIndexed { index, stop ->
                    if (index > 0) {
                        eventParams.putString("address_$index", stop.address)
                    } else {
                        eventParams.putDouble("pickup_lat", stop.lat)
                        eventParams.putDouble("pickup_lng", stop.lng)
                        eventParams.putString("pickup_address", stop.address)
                    }
                }
                AnalyticsManager.trackGroupEvent("NewOrder", "click_btn_Continue", null, eventParams, AnalyticsManager.Group.BasicGroup)
            }
            R.id.currentServiceLayout, R.id.allServiceLayout -> {
                // Taps are ignored while fees load, and the list opens only when the services row
                // is visible.
                if (newOrderViewModel.feeLoading.value == true) {
                    return
                }
                if (binding.routeInfo.allServiceLayout.visibility == View.VISIBLE) {
                    ServiceListFragment().show(childFragmentManager, "ServiceList")
                }
            }
        }
    }

    /**
     * True when the last adapter position is visible and its row does not extend below the list.
     * Without a linear layout manager or an adapter it returns false. With an empty adapter the
     * last visible position is -1, which is not below -1, and no row exists, so it returns true.
     */
    fun isListAtBottom(): Boolean {
        val layoutManager = binding.routeInfo.routeList.layoutManager
        var atBottom = false
        if (layoutManager != null) {
            val linearLayoutManager = binding.routeInfo.routeList.layoutManager as? LinearLayoutManager
            val adapter: RecyclerView.Adapter<*>? = binding.routeInfo.routeList.adapter
            if (adapter != null && linearLayoutManager != null) {
                val pos = linearLayoutManager.findLastVisibleItemPosition()
                val lastChild: View? = binding.routeInfo.routeList.findViewHolderForAdapterPosition(pos)?.itemView
                if (pos >= adapter.itemCount - 1) {
                    if (lastChild != null && lastChild.bottom > binding.routeInfo.routeList.bottom) {
                        return false
                    }
                    atBottom = true
                }
            }
        }
        return atBottom
    }

    /**
     * A select_service event carries an Intent whose index selects the service, defaulting to 0.
     * The info is changed in place, cleared where needed and posted, so onNewOrderInfo redraws it.
     */
    override fun trackEventValue(action: String, data: Any?) {
        if (action == "select_service") {
            val index = (data as? Intent)?.getIntExtra("index", 0) ?: 0
            newOrderViewModel.orderInfo.value?.let { info ->
                info.selectedService = index
                info.clearDataIfNeed()
                newOrderViewModel.orderInfo.postValue(info)
            }
        }
    }

    override fun onDestroy() {
        // Pairs with addEventListener in onCreate, so app events stop reaching this fragment.
        UserBaseApp.getInstance().removeEventListener(this)
        activityLauncher.unregister()
        try {
            timer?.cancel()
            timer = null
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Stores the map, hides the built-in location button in favour of myLocationBtn and feeds
     * pinch gestures to onScale. The route then starts from pending info that has a first stop, or
     * from the current location otherwise.
     */
    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        this.googleMap = googleMap
        mapFragment.setMapListener(this)
        this.googleMap?.getUiSettings()?.setMyLocationButtonEnabled(false)
        enableMyLocation()
        mapFragment.createScaleDetector(requireContext(), this)
        val stop = pendingNewOrderInfo?.routeStops?.firstOrNull()
        if (stop != null) {
            pendingNewOrderInfo?.let { info -> newOrderViewModel.updateOrderInfo(info) }
            newOrderViewModel.applyRouteStop(stop)
            pendingNewOrderInfo = null
        } else {
            newOrderViewModel.useCurrentLocation()
        }
    }

    /**
     * The location flow starts only with no stored last location, a non-null token and
     * pendingLocationPrompt set. Fees are re-estimated and fare alerts reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (AppPreferences.getLastLocation() == null && UserBaseApp.getInstance().getToken() != null && pendingLocationPrompt) {
            setupMapAndWait(true)
        }
        newOrderViewModel.estimateFees()

        observeFareAlert()

        activity?.let {
            if (!it.isFinishing) AppUtil.hideKeyboard(it)
        }
    }

    /**
     * The first event of a gesture only records the span. Later events apply at most one zoom step
     * per 100 ms, a 50 ms animation of the span change since the last step, and then store the new
     * span.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (lastSpan == -1f) {
            lastSpan = detector.currentSpan
        } else if (System.currentTimeMillis() - lastScaleTime >= 100L) {
            lastScaleTime = System.currentTimeMillis()
            googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomBy(scaleToZoomDelta(detector.currentSpan, lastSpan)), 50, null)
            lastSpan = detector.currentSpan
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        lastSpan = -1f
        cameraAnimating = true
        return true
    }

    /**
     * Resets the pinch state and re-places the distance label at the final zoom.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        lastSpan = -1f
        cameraAnimating = false
        destinationMarker?.let { positionMarker(it) }
    }

    // Converts the ratio between two pinch spans into a zoom level delta
    private fun scaleToZoomDelta(currentSpan: Float, lastSpan: Float): Float {
        // Zoom delta is the base-1.55 logarithm of the span ratio. Example: a span growing from
        // 200 to 310 gives +1 zoom, shrinking from 310 to 200 gives -1, and an unchanged span
        // gives 0.
        return (Math.log((currentSpan / lastSpan).toDouble()) / Math.log(1.55)).toFloat()
    }

    override fun onUriSelected(uri: Uri) {
        newOrderViewModel.loadRouteFromUri(uri)
    }

    override fun onActionReceive(action: Int, obj: Any?) {
        // Action 1 opens the pickup editor.
        if (action == 1) {
            openStopDetail(0)
        }
    }

    /**
     * Zooms in one level around the current centre over 200 ms, and re-places the distance label
     * when the animation finishes.
     */
    override fun onDoubleTap() {
        val camera = googleMap
        if (camera != null) {
            val zoom = camera.cameraPosition.zoom
            cameraAnimating = true
            camera.animateCamera(
                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(camera.cameraPosition.target, zoom + 1f),
                200,
                object : com.google.android.gms.maps.GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        cameraAnimating = false
                        if (destinationMarker != null) {
                            positionMarker(destinationMarker)
                        }
                    }

                    override fun onCancel() {
                        cameraAnimating = false
                    }
                })
        }
    }

    /**
     * Both parameters are ignored; the dialog always shows the loading string.
     */
    override fun showLoading(cancelable: Boolean, textRes: Int) {
        context?.let {
            Logger.d("Alex", "showLoading")
            progressDialog = UserDialogUtils.showProgressDialog(it, progressDialog, R.string.loading)
        }
    }

    override fun hideLoading() {
        Logger.d("Alex", "hideLoading")
        UserDialogUtils.dismissProgressDialog(progressDialog)
    }

    /**
     * Handles each new order info. With services it shows the selected one, its fee, badge and
     * drivers, and applies any pending draft. Without services it shows the load error or the
     * not-supported sheet. Markers, route, stop list and the price chip are then redrawn. The
     * fragment keeps the info even when detached, but changes no views then.
     */
    private fun onNewOrderInfo(info: NewOrderInfo) {
        newOrderInfo = info
        if (activity == null) {
            return
        }
        if (!info.services.isNullOrEmpty()) {
            // An out-of-range index falls back to the first service, e.g. index 3 with two
            // services becomes 0.
            if (info.selectedService >= info.services!!.size) {
                info.selectedService = 0
            }
            val service = info.services!![info.selectedService]
            binding.routeInfo.servicenameTxt.text = service.nameBaseOnLocale
            binding.routeInfo.serviceDesTxt.visibility = View.GONE
            if (service.descriptionBaseOnLocale.isBlank()) {
                binding.routeInfo.currentServiceInfoTxt.visibility = View.GONE
            } else {
                binding.routeInfo.currentServiceInfoTxt.visibility = View.VISIBLE
                binding.routeInfo.serviceDesTxt.text = service.descriptionBaseOnLocale
            }
            // The badge widget appears when any NATIONWIDE service has a valid badge, not only the
            // selected one.
            val badgeService = info.services?.firstOrNull { it.isNationWide && it.badge?.isValid() == true }
            if (badgeService?.badge != null) {
                binding.routeInfo.badgeView.setContent { ServiceBadgeSumUpWidget() }
            } else {
                binding.routeInfo.badgeView.setContent { }
            }
            Picasso.get().load(service.iconUrl).into(binding.routeInfo.serviceImg)
            if (service.deliveryType == "NATIONWIDE") {
                // NATIONWIDE shows total minus discount and hides the price when that is zero or
                // less. Other services show the fee at the selected index only when it has route
                // points, with a surge icon when the view model counts it as surge.
                val total = info.getNWTotalPrice() - info.getNWTotalDiscount()
                if (total > 0.0) {
                    binding.routeInfo.serviceFeeTxt.text = info.currentService?.currencySymbol + NumberFormatter.formatSmart(total)
                    binding.routeInfo.serviceFeeTxt.visibility = View.VISIBLE
                } else {
                    binding.routeInfo.serviceFeeTxt.visibility = View.GONE
                }
                binding.routeInfo.serviceFeeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                val fee: EstimateFeeDetail? = info.fees?.getOrNull(info.selectedService)
                if (fee != null && fee.polylinePoints != null) {
                    binding.routeInfo.serviceFeeTxt.visibility = View.VISIBLE
                    binding.routeInfo.serviceFeeTxt.text = fee.currency + NumberFormatter.formatSmart(fee.totalPrice)
                    if (newOrderViewModel.isSurgePrice(fee, service.deliveryType)) {
                        binding.routeInfo.serviceFeeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_surge_indicator, 0, 0, 0)
                    } else {
                        binding.routeInfo.serviceFeeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else {
                    binding.routeInfo.serviceFeeTxt.text = ""
                    binding.routeInfo.serviceFeeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.routeInfo.serviceFeeTxt.visibility = View.GONE
                }
            }
            // A draft stored by onOrderDraftCreated before any info existed is applied here.
            // Republishing it calls this method again, this time with pendingOrder already null.
            val order = pendingOrder
            if (order != null) {
                info.updateSelectedService(order.path?.size ?: 0, order.serviceId, order.requests)
                info.routeStops = order.path as ArrayList<RouteStop>
                info.routeStops.forEachIndexed { index, stop ->
                    if (index > 0 && stop.itemValue != null) {
                        stop.isItemValueEdited = true
                    }
                }
                info.remarks = InputObject(order.remarks, order.photos as? ArrayList<String>)
                info.payment = order.paymentDetail
                info.promoCode = order.promotionCode
                info.draftOrderId = draftOrderId
                // A missing user type is marked with this literal value for downstream code.
                if (info.userType == null) {
                    info.userType = "null_first"
                }
                draftOrderId = null
                pendingOrder = null
                newOrderViewModel.updateOrderInfo(info)
                order.path?.firstOrNull()?.geoLocation?.let {
                    newOrderViewModel.setLocation(it, null)
                }
            }
            binding.routeInfo.retryServiceBtn.visibility = View.GONE
            binding.routeInfo.allServiceLayout.visibility = View.VISIBLE
            try {
                notSupportAreaDialog?.dismiss()
            } catch (ignored: Exception) {
            }
            // Nearby drivers are reloaded for the selected service around the pickup, when the
            // pickup has coordinates.
            truckMarkerViewModel.clearNearbyDrivers()
            if (info.routeStops.isNotEmpty() && info.routeStops[0].geoLocation != null) {
                truckMarkerViewModel.updateServiceProvider(service, info.routeStops[0].geoLocation!!)
            }
        } else {
            binding.routeInfo.serviceDesTxt.visibility = View.GONE
            binding.routeInfo.serviceFeeTxt.visibility = View.GONE
            binding.routeInfo.allServiceLayout.visibility = View.GONE
            binding.routeInfo.currentServiceInfoTxt.visibility = View.GONE
            // Null services after loading means the request failed, so a retry is offered. An
            // empty list after loading means the area is not served.
            if (info.services == null && newOrderViewModel.isServiceLoaded) {
                binding.routeInfo.serviceImg.setImageResource(R.drawable.ic_error_red_24dp)
                binding.routeInfo.servicenameTxt.setText(R.string.cannot_load_service)
                binding.routeInfo.retryServiceBtn.visibility = View.VISIBLE
                notSupportAreaDialog?.dismiss()
            } else if (info.services != null) {
                if (info.services!!.isEmpty() && newOrderViewModel.isServiceLoaded) {
                    // A dialog without a context is not showing, so it is shown only then, and
                    // never while the activity finishes or state is saved.
                    if (notSupportAreaDialog?.context == null) {
                        binding.routeInfo.serviceImg.setImageResource(0)
                        binding.routeInfo.servicenameTxt.text = ""
                        binding.routeInfo.retryServiceBtn.visibility = View.GONE
                        if (notSupportAreaDialog == null) {
                            notSupportAreaDialog = ActionBottomSheetDialog.getOrCreateInstance()
                        }
                        if (activity?.isFinishing == false && !isStateSaved) {
                            val dialog = notSupportAreaDialog
                            if (dialog != null && !dialog.isAdded) {
                                notSupportAreaDialog?.show(childFragmentManager, "NotSupportAreaDialog")
                            }
                        }
                    }
                }
            }
        }
        merchant = info.currentFee?.merchant
        refreshStopList()
        drawStopMarkers()
        updatePriceAlertButton(fareAlertViewModel.fareAlert.value)
        // Continue stays disabled for 1.2 s after every update, until the delayed updateBottomBar
        // decides again.
        binding.routeInfo.continueBtnLayout.isEnabled = false
        Handler().postDelayed({
            if (activity != null) {
                updateBottomBar(binding)
            }
        }, 1200L)
        info.currentFee?.let {
            showDistanceMarker(it.distance)
        }
        // Truck markers follow the nearby driver list for as long as this fragment's lifecycle
        // lasts.
        truckMarkerViewModel.nearbyDrivers.observe(this) { drawTruckMarkers(it) }
        binding.contentLayout.forceLayout()
        mapFragment.refreshLayout()
        if (isListAtBottom()) {
            binding.routeInfo.scrollIndicator.visibility = View.GONE
        } else {
            binding.routeInfo.scrollIndicator.visibility = View.VISIBLE
        }
        // Opens the editor requested by the navigation arguments, then resets the index so it
        // opens only once.
        if (pendingPosition >= 0) {
            openStopDetail(pendingPosition)
            pendingPosition = -1
        }
        autoSearchIfReady()
    }

    /**
     * Rebuilds every stop marker from scratch and fits the camera to them. Only stops with a
     * location count, and the merchant, when present, is inserted as point 0. The last point also
     * gets the invisible distance marker. Non-NATIONWIDE routes are then drawn from the current
     * fee's polyline.
     */
    private fun drawStopMarkers() {
        if (googleMap == null || activity == null || newOrderInfo == null) {
            return
        }
        val points = ArrayList<GeoLocation>()
        newOrderInfo?.routeStops?.forEach { stop ->
            stop.getLocation()?.let { points.add(it) }
        }
        merchant?.location?.let { points.add(0, it) }
        if (markers == null) {
            markers = ArrayList()
        }
        for (marker in markers!!) {
            mapFragment.removeItem(marker)
        }
        mapFragment.removeItem(destinationMarker)
        mapFragment.removeItem(originMarker)
        markers?.clear()

        val boundsBuilder = LatLngBounds.builder()
        var markerCount = 0
        var location: GeoLocation? = null
        for (i in 0 until points.size) {
            location = points[i]
            boundsBuilder.include(location.latLng())
            markerCount++
            val q = com.google.android.gms.maps.model.MarkerOptions()
            q.anchor(0.5f, 1.0f)
            val icon: Bitmap?
            if (i == 0) {
                if (merchant != null) {
                    icon = ImageUtils.getBitmap(activity, null, R.drawable.ic_pin_merchant)
                    q.anchor(0.5f, 1.0f)
                } else {
                    icon = ImageUtils.getBitmap(activity, null, R.drawable.ic_new_order_pick_up)
                    q.anchor(0.5f, 0.9f)
                }
                if (icon != null) {
                    q.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon))
                } else {
                    q.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_new_order_pick_up))
                    q.anchor(0.5f, 0.9f)
                }
            } else {
                // Only a two-point route uses the drop-off pin; otherwise each point is numbered
                // by its index. Example: merchant, pickup and drop-off give 1 and 2 for the last
                // two.
                icon = if (i == 1 && points.size == 2) {
                    ImageUtils.getBitmap(activity, null, R.drawable.ic_new_order_drop_off)
                } else {
                    MapIconFactory.createTextIcon(requireContext(), i.toString())
                }
                if (icon != null) {
                    q.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon))
                } else {
                    q.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_new_order_drop_off))
                }
            }
            if (points[i] != null) {
                q.position(LatLng(points[i].latitude, points[i].longitude))
                q.zIndex(3f)
                if (icon != null) {
                    val marker = MarkerFactory.create(q, icon, 2)
                    marker.setTag(i)
                    mapFragment.addItem(marker)
                    markers?.add(marker)
                }
                // The last point gets a centre-anchored invisible marker, which showDistanceMarker
                // fills later.
                if (i == points.size - 1) {
                    // invisible marker at the last stop, later used to show the distance label
                    val params = com.google.android.gms.maps.model.MarkerOptions()
                    params.position(q.position)
                    params.anchor(0.5f, 0.5f)
                    destinationMarker = MarkerFactory.create(params, null, 1) as ImageMarker
                    destinationMarker?.location = q.position
                    destinationMarker?.setLocation(q.position)
                    destinationMarker?.setVisible(false)
                    mapFragment.addItem(destinationMarker)
                }
            }
        }

        mapFragment.refreshMapView()
        // Two or more points fit the camera to their bounds with 50 dp padding, and one point
        // centres on it. Exceptions, such as bounds updates before the map is laid out, leave the
        // camera where it is.
        try {
            // Focus map into stops
            if (markerCount > 1) {
                googleMap?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), DisplayUtils.dpToPx(requireContext(), 50f).toInt()))
            } else {
                moveCamera(location)
            }
        } catch (ignored: Exception) {
        }

        if (newOrderInfo?.currentService?.deliveryType == "NATIONWIDE") {
            clearRoute()
            return
        }

        // Draw route
        val polylinePoints = newOrderInfo?.currentFee?.polylinePoints
        if (polylinePoints != null) {
            // The encoded fee polyline is decoded and interpolated by the fee distance before
            // drawing.
            val decoded: List<LatLng> = com.google.maps.android.PolyUtil.decode(polylinePoints)
            drawRoute(RouteHelper.interpolatePoints(decoded, newOrderInfo?.currentFee?.distance ?: 0.0))
        } else {
            clearRoute()
        }
    }

    /**
     * Draws a static polyline at once. After 1.5 s it is swapped for the animated overlay, and the
     * polyline is removed once the overlay exists. A null result clears the route only if a
     * polyline is on the map.
     */
    private fun drawRoute(result: List<LatLng>?) {
        if (activity == null) {
            return
        }
        if (result != null) {
            clearRoute()
            drawRouteWithColor(result, resources.getColor(R.color.route_color))
            Handler().postDelayed({
                activity?.runOnUiThread {
                    drawRoutePolyline(result)
                    routePolyline?.remove()
                }
            }, 1500L)
        } else if (routePolyline != null) {
            clearRoute()
        }
    }

    /**
     * Replaces any previous static polyline. With no map the field becomes null.
     */
    private fun drawRouteWithColor(result: List<LatLng>?, color: Int) {
        routePolyline?.remove()
        val builder = com.google.android.gms.maps.model.PolylineOptions()
        if (result != null) builder.addAll(result)
        builder.color(color)
        builder.width(resources.getDimensionPixelSize(R.dimen.route_width).toFloat())
        routePolyline = googleMap?.addPolyline(builder)
    }

    /**
     * Shows loading, then waits in a coroutine until the lifecycle is at least CREATED. A laid-out
     * map view is drawn to a bitmap, since drawToBitmap fails on views that are not laid out.
     * Otherwise onFinish runs without a snapshot.
     */
    private fun takeMapSnapshot(onFinish: () -> Unit) {
        if (context == null) return
        showLoading()

        lifecycleScope.launch {
            whenCreated {
                val mapView = mapFragment.view
                if (mapView != null && mapView.isLaidOut) {
                    takeMapSnapshot(onFinish, mapView.drawToBitmap())
                } else {
                    onFinish()
                }
            }
        }
    }

    /**
     * The map's snapshot is stored with the order (the route image StopPointListDialog shows), then
     * [onFinish] runs once the lifecycle is at least CREATED (SnapshotReadyCallback hands it here).
     */
    internal fun takeMapSnapshot(onFinish: () -> Unit, snapshot: Bitmap?) {
        // A null snapshot saves nothing, but onFinish still runs.
        snapshot?.let { newOrderInfo?.updateSnapshot(it, requireContext().cacheDir.absolutePath) }
        lifecycleScope.launch {
            whenCreated {
                onFinish()
            }
        }
    }

    internal fun getMapFragment(): MyMapFragment = mapFragment

    internal fun getFragmentOrderInfo(): NewOrderInfo? = newOrderInfo

    /**
     * Resets the bar to a disabled, error-free state, then decides Continue, its messages and the
     * add-stop and optimize buttons from the cached info. NATIONWIDE needs a valid path and no
     * stop errors. Other services need a stop count within the service limits, fees, no fee
     * loading, no fee description or estimate error, and no stop errors.
     */
    private fun updateBottomBar(binding: NewOrderBinding) {
        if (!isAdded) {
            return
        }
        binding.errorLayout.gone()
        binding.routeInfo.errorTxt.gone()
        binding.routeInfo.continueBtnLayout.isEnabled = false
        binding.retryFeeBtn.gone()
        binding.myLocationBtn.visible()
        binding.routeInfo.btnContinue.text = getString(R.string.new_order_continue)
        val info = newOrderInfo
        if (info == null) {
            binding.routeInfo.continueBtnLayout.isEnabled = false
            binding.routeInfo.addStopBtn.isEnabled = false
            binding.routeInfo.optimizeBtn.visibility = View.GONE
            return
        }
        if (info.currentService?.deliveryType == "NATIONWIDE") {
            if (info.isValidNWPath() && !hasStopErrors()) {
                binding.routeInfo.continueBtnLayout.isEnabled = true
            }
            binding.routeInfo.addStopBtn.isEnabled = info.canAddStopPoint()
        } else {
            val validStops = info.routeStops.count { it.isValidRouteStop() }
            val currentService = info.currentService
            var hasStopCountError = false
            if (currentService != null) {
                // The minimum is max(2, minStopPoints) when a destination is required, otherwise
                // 1. For example, a minimum of 3 raises it to 3 and 0 keeps 2.
                val minStops = if (currentService.requireTo()) 2.coerceAtLeast(currentService.minStopPoints) else 1
                binding.routeInfo.continueBtnLayout.isEnabled = validStops >= minStops && validStops <= currentService.maxStopPoints
                if (currentService.minStopPoints > 0 && validStops <= currentService.minStopPoints) {
                    binding.routeInfo.errorTxt.text = getString(R.string.require_n_stop, currentService.minStopPoints.toString())
                    binding.routeInfo.errorTxt.visibility = View.VISIBLE
                    binding.routeInfo.continueBtnLayout.isEnabled = false
                    hasStopCountError = true
                } else if (currentService.maxStopPoints >= validStops) {
                    // Outside opening hours the button text changes to scheduling but stays
                    // enabled.
                    if (!currentService.inOpeningTime() && !currentService.isEmpty()) {
                        binding.routeInfo.errorTxt.text = getString(R.string.service_not_in_opening_hour)
                        binding.routeInfo.errorTxt.visibility = View.VISIBLE
                        binding.routeInfo.btnContinue.text = getString(R.string.schedule_order)
                    }
                } else {
                    // The message shows maxStopPoints - 1, e.g. 4 for a maximum of 5.
                    binding.routeInfo.errorTxt.text = getString(R.string.not_exceed_stop_point, (currentService.maxStopPoints - 1).toString())
                    binding.routeInfo.errorTxt.visibility = View.VISIBLE
                    binding.routeInfo.continueBtnLayout.isEnabled = false
                    hasStopCountError = true
                }
            } else {
                binding.routeInfo.continueBtnLayout.isEnabled = false
            }
            if (binding.routeInfo.continueBtnLayout.isEnabled && info.fees.isNullOrEmpty()) {
                binding.routeInfo.continueBtnLayout.isEnabled = false
            }
            // The fee quote message is shown only when the service requires a destination and the
            // view model's info has more than one valid stop.
            val hasEnoughStops = if (currentService != null && currentService.requireTo()) {
                newOrderViewModel.orderInfo.value!!.validStopPoint() > 1
            } else {
                false
            }
            if (binding.routeInfo.feeProgress.visibility == View.VISIBLE) {
                binding.errorLayout.visibility = View.GONE
                binding.routeInfo.continueBtnLayout.isEnabled = false
            } else {
                val description = info.currentFee?.description
                // A fee description is a server quote message: it blocks Continue, shows a red
                // icon and offers no retry. An estimate error instead offers the retry button.
                if (!description.isNullOrBlank() && !hasStopCountError && hasEnoughStops) {
                    binding.routeInfo.continueBtnLayout.isEnabled = false
                    binding.errorFeeTxt.text = getString(R.string.fee_error_quote, info.currentFee!!.description)
                    binding.errorFeeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_red, 0, 0, 0)
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.retryFeeBtn.visibility = View.GONE
                    binding.myLocationBtn.visibility = View.GONE
                } else if (estimateFeeError) {
                    binding.errorFeeTxt.text = getString(R.string.estimate_fee_error)
                    binding.errorFeeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.retryFeeBtn.visibility = View.VISIBLE
                    binding.routeInfo.continueBtnLayout.isEnabled = false
                    binding.myLocationBtn.visibility = View.GONE
                } else if (hasStopErrors()) {
                    binding.routeInfo.continueBtnLayout.isEnabled = false
                }
            }
            binding.routeInfo.addStopBtn.isEnabled = info.canAddStopPoint()
            if (info.validStopPoint() > 1) {
                binding.routeInfo.addStopBtn.text = getString(R.string.add_stop_point)
            } else {
                binding.routeInfo.addStopBtn.text = getString(R.string.enter_delivery_address)
            }
        }
        // Optimizing needs at least three valid stops and a non-NATIONWIDE service.
        if (info.validStopPoint() >= 3 && info.currentService?.deliveryType != "NATIONWIDE") {
            binding.routeInfo.optimizeBtn.visibility = View.VISIBLE
        } else {
            binding.routeInfo.optimizeBtn.visibility = View.GONE
        }
    }

    /**
     * Applies only to trucks, whose bottom bar drops the service header, services row and optimize
     * button.
     */
    private fun updateRouteInfoVisibility(routeInfo: BottomBarBinding) {
        if (!forTruck) {
            return
        }
        routeInfo.currentServiceHeaderLayout.visibility = View.GONE
        routeInfo.allServiceLayout.visibility = View.GONE
        routeInfo.optimizeBtn.visibility = View.GONE
    }

    // Picks the visible route point that is closest to the camera target
    private fun findClosestVisiblePoint(navigation: List<LatLng>): LatLng? {
        // Among route points inside the visible region, returns the one nearest the camera target
        // by spherical distance. It returns null with no map or no visible point.
        val map = googleMap
        var closest: LatLng? = null
        if (map != null) {
            val region = map.projection.visibleRegion
            val visiblePoints = ArrayList<LatLng>()
            var minDistance = Double.MAX_VALUE
            var firstVisible: LatLng? = null
            for (i in navigation.indices) {
                val point = navigation[i]
                if (region.latLngBounds.contains(point)) {
                    visiblePoints.add(point)
                    if (firstVisible == null) {
                        firstVisible = LatLng(point.latitude, point.longitude)
                    }
                    val lastVisible = LatLng(point.latitude, point.longitude)
                    val distance = com.google.maps.android.SphericalUtil.computeDistanceBetween(point, map.cameraPosition.target)
                    if (distance < minDistance) {
                        val closestIndex = visiblePoints.size
                        minDistance = distance
                        closest = point
                    }
                }
            }
        }
        return closest
    }

    // Index of the visible region corner farthest from the marker: 0 far left, 1 far right, 2 near right, 3 near left
    private fun farthestCornerIndex(fromMarker: ImageMarker): Int {
        // Returns the index of the farthest corner. Ties keep the first corner, a marker at zero
        // distance from all corners gives 0, and any exception, e.g. no map, gives -1.
        return try {
            val position = fromMarker.location
            val location = GeoLocation(position.latitude, position.longitude)
            val region = googleMap!!.getProjection().visibleRegion
            val farRight = region.farRight
            val nearRight = region.nearRight
            val farLeft = region.farLeft
            val nearLeft = region.nearLeft
            val distances = doubleArrayOf(
                location.distanceTo(GeoLocation(farLeft.latitude, farLeft.longitude)),
                location.distanceTo(GeoLocation(farRight.latitude, farRight.longitude)),
                location.distanceTo(GeoLocation(nearRight.latitude, nearRight.longitude)),
                location.distanceTo(GeoLocation(nearLeft.latitude, nearLeft.longitude))
            )
            var maxDistance = 0.0
            var index = 0
            for (i in 0 until 4) {
                if (distances[i] > maxDistance) {
                    index = i
                    maxDistance = distances[i]
                }
            }
            index
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Moves the label to the visible route point nearest the screen centre, keeping its own
     * location when there is no route or no visible point. It then anchors the label so it extends
     * toward the farthest corner. Example: a far-left result anchors at the bitmap's bottom-right,
     * so the label sits up and left of the point. A result of -1 keeps the current anchor.
     */
    private fun positionMarker(fromMarker: ImageMarker?) {
        if (fromMarker == null) {
            return
        }
        val position: LatLng = if (newOrderInfo?.currentFee?.polylinePoints != null) {
            val decoded: List<LatLng> = com.google.maps.android.PolyUtil.decode(newOrderInfo?.currentFee?.polylinePoints)
            findClosestVisiblePoint(decoded) ?: fromMarker.location
        } else {
            fromMarker.location
        }
        fromMarker.setLocation(position)
        when (farthestCornerIndex(fromMarker)) {
            0 -> fromMarker.setAnchor(1f, 1f)
            1 -> fromMarker.setAnchor(0f, 1f)
            2 -> fromMarker.setAnchor(0f, 0f)
            3 -> fromMarker.setAnchor(1f, 0f)
        }
        mapFragment.refreshMapView()
    }

    private fun setupMap() {
        // A new map fragment replaces the container's content on each view creation. commit is
        // asynchronous, and onMapReady later supplies googleMap.
        mapFragment = MyMapFragment()
        childFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commit()
        mapFragment.setupMap(this, this)
    }

    /**
     * Opens the editor for the stop at position. Drop-offs need loaded services, while the pickup
     * can always be opened. The result comes back to handleStopResult under request 100, or, for
     * NATIONWIDE drop-offs, to activityLauncher.
     */
    private fun openStopDetail(position: Int) {
        if (newOrderInfo?.services.isNullOrEmpty() && position > 0) {
            return
        }

        selectedStopIndex = position
        // The COD of the other drop-offs is passed as total_cod.
        val totalCOD: Double = OrderHelper.sumCodExcluding(newOrderInfo?.routeStops, position)
        val currentService = newOrderInfo?.currentService
        val routeStop: RouteStop? = newOrderInfo?.routeStops?.getOrNull(position)

        val intent: Intent
        if (currentService?.deliveryType == "NATIONWIDE") {
            // NATIONWIDE drop-offs go to the intercity screen with all services, stops, index and
            // promo code; the NATIONWIDE pickup goes to the second recipient screen with all
            // stops.
            if (position > 0) { // Open intercity activity for booking info
                val context = context ?: return
                val i: Intent = IntercityActivity.createIntent(
                    context,
                    newOrderInfo?.services?.toArrayList(),
                    currentService,
                    newOrderInfo?.routeStops,
                    selectedStopIndex,
                    newOrderInfo?.promoCode
                )
                activityLauncher.launch(i)
                return
            }

            // Open RecipientInfoActivity for Sender and Recipient info
            intent = Intent(activity, RecipientInfoActivityV2::class.java)
            intent.putExtra("route_stops", newOrderInfo?.routeStops)
            intent.putStringArrayListExtra("extra_delivery_types", newOrderViewModel.serviceTypes?.toArrayList())
            intent.putExtra("route_stop", routeStop ?: RouteStop())
            intent.putExtra("index", selectedStopIndex)
        } else { // Open RecipientInfoActivity for regular delivery type
            intent = Intent(activity, RecipientInfoActivity::class.java)
            intent.putExtra("route_stop", routeStop ?: RouteStop())
            if (currentService != null) {
                intent.putExtra("service", currentService)
            }
            newOrderInfo?.services?.let { services ->
                services.map { CODServiceInfo(it) }.toArrayList()?.let {
                    intent.putParcelableArrayListExtra("cod_services_info", it)
                }
            }
            intent.putExtra("total_cod", totalCOD)
            intent.putExtra("index", selectedStopIndex)
            intent.putExtra("for_truck", forTruck)

            var d2DServiceRequest: ServiceRequest? = null
            currentService?.requests?.let { requests ->
                for (request in requests) {
                    if (request.pathIndex == selectedStopIndex) {
                        d2DServiceRequest = request
                    }
                }
            }
            // With no request bound to this stop, the service's D2D template is used directly
            // while it is still unbound (pathIndex < 0). Once the template belongs to another
            // stop, an unselected clone is appended to the service's requests instead. Either way
            // the request is then bound to this stop, so each stop gets its own entry.
            if (d2DServiceRequest == null && currentService != null && currentService.hasD2DOption()) {
                val d2dOption = currentService.d2DServiceRequest
                if (d2dOption != null && d2dOption.pathIndex < 0) {
                    d2DServiceRequest = currentService.d2DServiceRequest
                } else {
                    val copy = currentService.d2DServiceRequest?.clone()
                    copy?.selected = false
                    if (copy != null) {
                        currentService.requests?.add(copy)
                    }
                    d2DServiceRequest = copy
                }
                d2DServiceRequest?.pathIndex = selectedStopIndex
            }
            intent.putExtra("d2d_request", d2DServiceRequest)
        }

        startActivityForResult(intent, 100)
    }

    override fun onCodeSubmitted(code: String) {
        if (!isAdded) {
            return
        }
        // On success it clears extra services and selects the alert's service when present. The
        // route stops are then replaced from the alert, or emptied when the alert has no data. The
        // code is stored and the info republished.
        fareAlertViewModel.loadFareAlert(code).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                newOrderInfo?.clearExtraService()
                newOrderInfo?.services?.firstOrNull { it.id == resource.data?.service }?.let { service ->
                    newOrderInfo?.updateSelectedService(orderServiceId = service.id, orderRequests = null)
                }
                newOrderInfo?.routeStops = resource.data?.toRouteStops() ?: ArrayList()
                newOrderInfo?.fareAlertCode = resource.data?.code
                newOrderInfo?.let { newOrderViewModel.updateOrderInfo(it) }
            }
        }
    }

    /**
     * The draft is stored first, so if no info exists yet onNewOrderInfo applies it later.
     * Otherwise it is applied here and the pending fields are cleared. Without an entry point
     * extra services are cleared. A provider that needs no destination drops the first path
     * element, so a three-element path keeps two stops.
     */
    override fun onOrderDraftCreated(order: Order, draftOrderId: String?, entryPoint: String?) {
        pendingOrder = order
        this.draftOrderId = draftOrderId
        val info = newOrderInfo ?: return
        if (entryPoint.isNullOrEmpty()) {
            info.clearExtraService()
        }
        info.updateSelectedService(order.path?.size ?: 0, order.serviceId, order.requests)
        info.routeStops = order.path as ArrayList<RouteStop>
        val provider = order.provider
        if (provider != null && !provider.requireTo()) {
            info.routeStops.removeAt(0)
        }
        // A draft without photos gets an empty list, and every stop after the pickup with an item
        // value is marked as edited.
        val photos = order.photos ?: ArrayList()
        info.remarks = InputObject(order.remarks, photos as ArrayList<String>)
        info.promoCode = order.promotionCode
        info.draftOrderId = draftOrderId
        this.draftOrderId = null
        pendingOrder = null
        info.routeStops.forEachIndexed { index, stop ->
            if (index > 0 && stop.itemValue != null) {
                stop.isItemValueEdited = true
            }
        }
        newOrderViewModel.updateOrderInfo(info)
    }

    /**
     * Ignored until the view exists; otherwise the view model handles the removed code.
     */
    override fun onCodeRemoved(code: String) {
        if (!viewCreated) {
            return
        }
        newOrderViewModel.applyPromoCode(code)
    }
}
