/*
 * Runs the new-order screen: a map with route stop markers and a route line, a list of stops, the
 * selected service with its estimated fee, and a continue button that opens the order-creation
 * flow. NewOrderViewModel holds the NewOrderInfo, and onOrderInfoChanged is the hub: each emission
 * refreshes the service header, merges any pending draft or pending info, rebuilds per-stop
 * errors, redraws markers and route, and re-checks the continue button. Edits made on other
 * screens return through onActivityResult; they are written into orderInfo and handed back with
 * viewModel.updateOrderInfo. Services are loaded only from H1, after the map is stored, so map
 * helpers do nothing until then. The nearby-driver, group-order and price-alert view models are
 * scoped to the activity, not this fragment.
 */
package com.garrefen.user.order.create

import alerttool.PriceAlertToolDialog
import analytics.Tracker
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.DataManager
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Merchant
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.ServiceRequest
import com.garrefen.library.utils.BitmapUtils
import com.garrefen.library.utils.script.SimpleScriptExecutor
import com.garrefen.library.widget.layout.SwipeLinearLayout
import com.garrefen.user.App
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.R
import com.garrefen.user.location.RequestLocationActivity
import com.garrefen.user.module.truck.NewOrderTruckFragment
import com.garrefen.user.order.history.OrderHistoryActivity
import com.garrefen.user.profile.AskingVerifyCODActivity
import com.garrefen.user.viewmodel.PriceAlertViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso
import dialogs.NotSupportAreaDialog
import dialogs.NotSupportAreaListener
import dialogs.ROInfoDialog
import dialogs.ServiceSuggestionDialog
import errors.NoLocationException
import events.DataChangeListener
import gesture.SwipeListener
import helpers.AppState
import helpers.LoadingHelper
import helpers.MarkerIcons
import helpers.PolylineSimplifier
import helpers.RemoteConfig
import loading.LoadingDialog
import maps.IconMarker
import maps.MapMarker
import maps.MarkerFactory
import maps.RouteLine
import mapview.MapCallback
import mapview.MapGestureListener
import mapview.OrderMapFragment
import pricealert.PriceAlert
import resource.Resource
import resource.Status
import swipe.SwipeToDeleteCallback
import utils.AlertToast
import utils.DeviceUtils
import utils.DialogUtils
import utils.DimensionUtils
import utils.Logger
import utils.NumberFormatter
import utils.RouteUtils
import utils.ViewVisibility
import java.util.Timer
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.ln

/**
 * Takes map, camera, pinch, my-location, click, dialog and data-change callbacks directly, so most
 * state lives in nullable fields that each callback checks before use.
 */
class NewOrderFragment : BaseFragment(), OrderActionListener,
    com.google.android.gms.maps.OnMapReadyCallback, MapCallback, MapGestureListener,
    ScaleGestureDetector.OnScaleGestureListener, GoogleMap.OnMyLocationChangeListener,
    View.OnClickListener, NotSupportAreaListener,
    DataChangeListener {
    private var routeAdapter: RouteStopAdapter? = null
    private var merchant: Merchant? = null
    private var feeInfoPopup: com.google.maps.android.ui.IconGenerator? = null
    private var distanceTxt: TextView? = null
    private var feeInfoView: View? = null
    private var destinationMarker: IconMarker? = null
    /**
     * Mirrors viewModel.getFeeError(); only updateContinueButton reads it, to choose the retry
     * layout.
     */
    private var feeError: Boolean = false
    private var notSupportDialog: NotSupportAreaDialog? = null
    /**
     * One entry per route stop, in stop order, built by setupRouteList; an empty string means that
     * stop has no error. The route adapter reads it through a lambda, so a rebuilt list is picked
     * up without recreating the adapter.
     */
    private var stopErrors: ArrayList<String>? = null
    /**
     * Draft order waiting to be merged into the next orderInfo emission; set by loadDraftOrder and
     * cleared once it is applied.
     */
    private var pendingOrder: Order? = null
    private var draftOrderId: String? = null
    private var routePolyline: com.google.android.gms.maps.model.Polyline? = null
    private var timer: Timer? = null
    private var lastScaleTime: Long = 0
    private var lastSpan = 0f
    private var cameraMoving = false
    private var pickupMarker: IconMarker? = null
    private var markers: ArrayList<MapMarker>? = null
    /**
     * Index of the stop whose edit screen is open. onActivityResult writes the returned stop at
     * this index, or appends it when the index equals the stop count.
     */
    private var selectedStopIndex = 0
    private var orderInfo: NewOrderInfo? = null
    /**
     * Set through setPendingInfo and merged once, on the next emission that has services, into its
     * selected service, stops and services.
     */
    private var pendingInfo: NewOrderInfo? = null
    /**
     * Set when the location lookup fails while the user is a guest or has no token; onResume then
     * opens the location request screen once the user is signed in.
     */
    private var pendingLocationRequest = false
    private var routeLine: RouteLine? = null
    private var currentLocation: GeoLocation? = null
    private var googleMap: GoogleMap? = null
    private lateinit var mapFragment: OrderMapFragment
    private lateinit var viewModel: NewOrderViewModel
    private var loadingDialog: LoadingDialog? = null
    private var forTruck: Boolean = false
    private lateinit var groupOrderViewModel: GroupOrderViewModel
    private lateinit var nearbyViewModel: NearbyDriverViewModel
    private lateinit var priceAlertViewModel: PriceAlertViewModel
    /**
     * Becomes true in onActivityCreated before the view models are used, and onCodeEntered ignores
     * codes until then.
     */
    private var initialized: Boolean = false
    /**
     * Stop index to open as soon as the first order info arrives, read from the arguments; -1
     * means none, and it is reset to -1 after one use.
     */
    private var openAddressAt: Int = -1
    /**
     * Zoom at the last nearby-driver redraw. onCameraIdle redraws only when the zoom has moved by
     * at least 0.5 from this value.
     */
    private var lastZoom: Float = 16F
    /**
     * Delayed route drawing is posted only to this handler, so clearRouteOverlay can drop every
     * pending post with removeCallbacksAndMessages(null).
     */
    private val routeHandler = Handler(Looper.getMainLooper())
    private val orderInfoObserver = Observer<NewOrderInfo> { onOrderInfoChanged(it) }
    private val errorObserver = Observer<Throwable> { onLoadError(it) }

    /**
     * Does nothing when the remote flag is off or there is no token, so guests never request price
     * alerts. Otherwise it observes the list with the price alert view model's own observer, which
     * feeds getCurrentPriceAlert and, through it, updatePriceAlertTool.
     */
    private fun refreshPriceAlert() {
        if (!RemoteConfig.isEnabled("enable_price_alert_tool")) return
        val token: CharSequence? = App.getDataManager().getToken()
        if (token.isNullOrEmpty()) return
        priceAlertViewModel.getPriceAlerts()
            .observe(viewLifecycleOwner, priceAlertViewModel.getPriceAlertsObserver())
    }

    /**
     * A null location or a map that is not yet stored leaves the camera alone; otherwise the
     * camera is centred on the location at the default zoom from nearbyViewModel.
     */
    private fun moveCameraTo(location: GeoLocation?) {
        if (location != null) {
            val map = googleMap
            if (map != null) {
                googleMap?.m(null)
                val latLng = LatLng(location.latitude, location.longitude)
                googleMap?.j(
                    com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, nearbyViewModel.getDefaultZoom())
                )
            }
        }
    }

    /**
     * Places a new OrderMapFragment in mapContain and registers this fragment as both of its
     * callbacks. It runs once from onActivityCreated; mapFragment is lateinit, so touching it
     * before this point throws.
     */
    private fun setupMapFragment() {
        mapFragment = OrderMapFragment()
        childFragmentManager.m().r(R.id.mapContain, mapFragment).j()

        mapFragment.init(this, this)
    }

    /**
     * Checks fine location only, while onMyLocationChange also accepts coarse location.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With request true it starts RequestLocationActivity using request code 100, which is the
     * same value as ADD_STOP_CODE, so its result goes through that branch of onActivityResult.
     * With request false it needs a stored map, an activity and fine location permission. If
     * device location services are off, it shows a dialog whose positive button opens the system
     * location settings. Otherwise, when map.i() holds and map.f() gives a location, the camera
     * moves there; failing that, this fragment becomes the my-location listener, so the next fix
     * recentres the map through onMyLocationChange, and a toast is shown.
     */
    private fun requestLocation(request: Boolean) {
        if (!request) {
            val map = googleMap
            if (map != null) {
                val act = activity
                if (act != null && hasLocationPermission()) {
                    // Check if GPS and network location services are enabled.
                    if (!DeviceUtils.isLocationEnabled(act)) {
                        DialogUtils.showLocationSettingsDialog(
                            act,
                            object : MaterialDialog.ButtonCallback() {
                                override fun onPositive(dialog: MaterialDialog) {
                                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    startActivity(intent)
                                }
                            }
                        )
                    } else if (map.i()) {
                        val location: Location? = map.f()
                        if (location != null) {
                            map.c(
                                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                                    LatLng(location.latitude, location.longitude),
                                    nearbyViewModel.getDefaultZoom()
                                )
                            )
                        }
                    } else {
                        if (hasLocationPermission()) {
                            map.setOnMyLocationChangeListener(this)
                            map.l(true)
                        }
                        Toast.makeText(act, 2131954147, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            if (activity != null) startActivityForResult(Intent(activity, RequestLocationActivity::class.java), 100)
        }
    }

    /**
     * Sets up the screen in a fixed order: the view models, the arguments, the observers, then the
     * map fragment. The order-info and error observers use viewLifecycleOwner, so they stop when
     * the view is destroyed and are registered again if the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        nearbyViewModel = ViewModelProvider(requireActivity())[NearbyDriverViewModel::class.java]
        groupOrderViewModel = ViewModelProvider(requireActivity())[GroupOrderViewModel::class.java]
        priceAlertViewModel = ViewModelProvider(requireActivity())[PriceAlertViewModel::class.java]
        initialized = true
        viewModel = ViewModelProvider(requireActivity())[NewOrderViewModel::class.java]
        // A missing "delivery_type" argument passes null, and the view model decides what null
        // means.
        viewModel.setDeliveryTypes(arguments?.getStringArray("delivery_type")?.asList())
        forTruck = arguments?.getBoolean("new_order_for_truck") ?: false
        openAddressAt = arguments?.getInt("open_address_at") ?: -1
        viewModel.getNewOrderInfo().observe(viewLifecycleOwner, orderInfoObserver)
        viewModel.getError().observe(viewLifecycleOwner, errorObserver)

        viewModel.setPreviewMode(false)
        viewModel.setAutoEstimate(true)
        // Swaps the fee text for a progress bar while fees load. updateContinueButton later reads
        // that progress bar's visibility to tell whether a load is running, so the two must stay
        // in step.
        viewModel.getFeeLoading().observe(viewLifecycleOwner) {
            if (it == true) {
                requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.feeProgress).visibility = View.VISIBLE
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.feeProgress).visibility = View.GONE
            }

            // While loading, this also hides the error row and disables continue, because the fee
            // error or description from the previous estimate no longer applies.
            if (requireView().findViewById<ProgressBar>(R.id.feeProgress).visibility == View.VISIBLE) { //is loading
                requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
            }
        }
        viewModel.getFeeError().observe(viewLifecycleOwner) {
            feeError = it
        }

        requireView().findViewById<SwipeLinearLayout>(R.id.currentServiceLayout).setOnClickListener(this)
        requireView().findViewById<SwipeLinearLayout>(R.id.allServiceLayout).setOnClickListener(this)
        setupMapFragment()

        // The dialog is shown while the count of running jobs is above zero and hidden at zero or
        // below; a null count is ignored.
        viewModel.getLoadingCount().observe(viewLifecycleOwner) {
            Logger.debug("Khoa", "loadingJob $it")
            if (it != null) {
                if (it > 0) showLoading()
                else hideLoading()
            }
        }
        // The route list and continue button are rebuilt only when isUserChanged reports a
        // different user, because per-user COD limits feed stopErrors.
        viewModel.getUser().observe(viewLifecycleOwner) {
            if (viewModel.isUserChanged()) {
                setupRouteList()
                updateContinueButton()
            }
            it?.let {
                orderInfo?.userType = it.userType
                val showAskVerify = RemoteConfig.isEnabled("enable_home_page")
                // Nếu cho phép verify và đã đăng nhập và chưa hiện thị dialog
                if (!askVerifyShown && App.getDataManager().isLoggedIn() && it.needShowAskVerify() && showAskVerify) {
                    askVerifyShown = true
                    startActivity(Intent(requireContext(), AskingVerifyCODActivity::class.java))
                }
            }
        }

        priceAlertViewModel.getCurrentPriceAlert().observe(viewLifecycleOwner) {
            updatePriceAlertTool(it)
        }

        (requireView().findViewById<AppCompatTextView>(R.id.optimizeBtn)).setOnClickListener {
            viewModel.setOptimizeRoute(true)
            val args = Bundle()
            args.putStringArrayList("city_id", DataManager.getInstance().getCityIds() as ArrayList<String>)
            args.putString("user_id", DataManager.getInstance().getUserId())
            Tracker.logEvent("NewOrder", "optimize_route_btn", null, args)
        }
        (requireView().findViewById<AppCompatImageView>(R.id.currentServiceInfoTxt)).setOnClickListener {
            // Falls back to -1 when there is no order info yet, and openServiceInfo ignores
            // negative indexes.
            openServiceInfo(viewModel.getNewOrderInfo().value?.selectedService ?: -1)
        }
        (requireView().findViewById<AppCompatTextView>(R.id.retryFeeBtn)).setOnClickListener {
            viewModel.retryEstimateFee()
        }
        (requireView().findViewById<AppCompatTextView>(R.id.retryServiceBtn)).setOnClickListener {
            viewModel.retryLoadServices()
        }
        updateContinueButton()
        hideServiceHeader()

        // Shows the scroll indicator only while items remain below the visible part of the stop
        // list.
        requireView().findViewById<RecyclerView>(R.id.routeList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isRouteListAtEnd()) {
                    requireView().findViewById<View>(R.id.scrollIndicator).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.scrollIndicator).visibility = View.VISIBLE
                }
            }
        })

        (requireView().findViewById<FloatingActionButton>(R.id.myLocationBtn)).setOnClickListener {
            requestLocation(false)
        }

        (requireView().findViewById<AppCompatTextView>(R.id.tvPriceAlertTool)).setOnClickListener {
            // The dialog gets the current order info and alert, and its callback reloads the
            // alerts after a change.
            PriceAlertToolDialog.newInstance(orderInfo, priceAlertViewModel.getCurrentPriceAlert().value) {
                refreshPriceAlert()
            }.show(childFragmentManager, "PriceAlertTool")
        }
    }

    /**
     * With the remote flag off the button is always hidden. A current alert shows the button in
     * its active style. With no alert the button is hidden and given its default style, then shown
     * again only for a non-nationwide order with no scheduled time (getTime() <= 0) and no time
     * frame, whose current fee has a surcharge above 1 while the fee text is on screen. For
     * example, an immediate order with surcharge 1.3 and a visible fee shows the button.
     */
    private fun updatePriceAlertTool(priceAlert: PriceAlert?) {
        if (!RemoteConfig.isEnabled("enable_price_alert_tool")) {
            ViewVisibility.hide(requireView().findViewById<View>(R.id.tvPriceAlertTool))
            return
        }
        if (priceAlert != null) {
            ViewVisibility.show(requireView().findViewById<View>(R.id.tvPriceAlertTool))
            requireView().findViewById<AppCompatTextView>(R.id.tvPriceAlertTool)
                .setCompoundDrawablesWithIntrinsicBounds(
                    2131232293, 0,
                    2131231905, 0
                )
            requireView().findViewById<AppCompatTextView>(R.id.tvPriceAlertTool).text =
                getString(2131954154)
        } else {
            ViewVisibility.hide(requireView().findViewById<View>(R.id.tvPriceAlertTool))
            requireView().findViewById<AppCompatTextView>(R.id.tvPriceAlertTool)
                .setCompoundDrawablesWithIntrinsicBounds(
                    2131232408, 0,
                    2131231905, 0
                )
            requireView().findViewById<AppCompatTextView>(R.id.tvPriceAlertTool).text =
                getString(2131953350)
            val newOrderInfo: NewOrderInfo? = viewModel.getNewOrderInfo().value
            if (newOrderInfo != null && newOrderInfo.getCurrentService()?.getDeliveryType() != "NATIONWIDE" && newOrderInfo.getTime() <= 0 && newOrderInfo.getTimeFrame() == null) {
                val estimateFeeDetail: EstimateFeeDetail? = newOrderInfo.getCurrentFee()
                if (estimateFeeDetail != null && estimateFeeDetail.getSurcharge() > 1) {
                    if (requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).isShown) {
                        ViewVisibility.show(requireView().findViewById<View>(R.id.tvPriceAlertTool))
                    }
                }
            }
        }
    }

    /**
     * Only a positive distance on a non-nationwide service with a destination marker produces the
     * bubble. The inflated view is rendered into an icon on the destination marker, and one second
     * later refreshMarkerPosition re-anchors it against the map.
     */
    private fun showDistanceInfo(distance: Double) {
        if (distance > 0) {
            if (orderInfo?.currentService?.deliveryType != "NATIONWIDE" && destinationMarker != null) {
                setupFeeInfoView()

                distanceTxt?.text = getString(
                    2131952952, NumberFormatter.formatDistance(
                        distance
                    )
                )

                // The content view is set again here so that makeIcon below measures the view with
                // the new distance text.
                feeInfoPopup!!.setContentView(feeInfoView)

                //show popup
                destinationMarker?.setInfoIcon(feeInfoPopup?.makeIcon())
                destinationMarker?.setInfoVisible(true)
                mapFragment.refresh()
                Handler().postDelayed({ this.refreshMarkerPosition() }, 1000)
            }
        }
    }

    /**
     * Inflates the bubble view and builds its icon generator once; later calls only reuse them. A
     * null background leaves only the inflated view in the generated icon.
     */
    private fun setupFeeInfoView() {
        if (feeInfoPopup == null) {
            feeInfoView =
                layoutInflater.inflate(2131558674, null, false)
            distanceTxt = feeInfoView?.findViewById(R.id.distanceLabel)
            feeInfoPopup =
                com.google.maps.android.ui.IconGenerator(context)
            feeInfoPopup!!.setContentView(feeInfoView)
            feeInfoPopup?.setBackground(null)
        }
    }

    /**
     * Runs from a delayed post, so it returns quietly if the fragment has been detached in the
     * meantime.
     */
    private fun refreshMarkerPosition() {
        if (!isAdded) return
        destinationMarker?.let { updateMarkerAnchor(it) }
    }

    /**
     * Removes only the animated RouteLine; the plain polyline drawn by drawTempRoute is handled by
     * clearRouteOverlay.
     */
    private fun clearRoutePolyline() {
        if (routeLine != null) {
            mapFragment.removeItem(routeLine)
        }
        routeLine = null
    }

    /**
     * Clears every route layer and cancels the delayed drawRoute queued by showRoute. Without the
     * removeCallbacksAndMessages call, a route that was just cleared could be drawn again up to
     * 1.5 s later.
     */
    private fun clearRouteOverlay() {
        if (routePolyline != null) {
            routePolyline?.remove()
        }
        routePolyline = null
        timer?.cancel()
        timer = null
        routeHandler.removeCallbacksAndMessages(null)
        clearRoutePolyline()
    }

    /**
     * Group orders use a group marker sized from the dp marker size, and other orders use the
     * plain driver marker. Either way, drivers are drawn only when the route has at most one stop
     * (a null stop list counts as one), and nothing is drawn when the marker bitmap is null.
     */
    private fun showNearbyDrivers(locations: List<GeoLocation>?) {
        var markerImgRes: Bitmap? = null
        if (nearbyViewModel.isGroupOrder()) { //support group order
            markerImgRes = nearbyViewModel.getGroupMarker(
                DeviceUtils.convertDpToPixel(context, NearbyDriverViewModel.getMarkerSize()).toInt()
            )
            if (markerImgRes != null) {
                if ((orderInfo?.routeStops?.size ?: 1) <= 1) {
                    nearbyViewModel.showDrivers(requireActivity(), googleMap, locations, markerImgRes)
                }
            }
        } else {
            markerImgRes = nearbyViewModel.getDriverMarker()
            if (markerImgRes != null) {
                if ((orderInfo?.routeStops?.size ?: 1) <= 1) {
                    nearbyViewModel.showDrivers(requireActivity(), googleMap, locations, markerImgRes)
                }
            }
        }
    }

    /**
     * First resets the bottom bar to its base state: errors hidden, retry hidden, continue
     * disabled, my-location shown, default label. Each check below then enables or blocks
     * continue. Nationwide orders need a valid nationwide path and no stop error. Other orders
     * need a valid-stop count within the service limits, fees, no running fee load, no fee
     * description, no fee error and no stop error. The checks run in that order, and a later one
     * can only disable what an earlier one enabled.
     */
    private fun updateContinueButton() {
        if (!isAdded) return
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
        requireView().findViewById<AppCompatTextView>(R.id.retryFeeBtn).visibility = View.GONE
        requireView().findViewById<FloatingActionButton>(R.id.myLocationBtn).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.btnContinue).text =
            getString(2131953118)

        val info = orderInfo
        if (info == null) {
            requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
            requireView().findViewById<AppCompatTextView>(R.id.addStopBtn).isEnabled = false
            requireView().findViewById<AppCompatTextView>(R.id.optimizeBtn).visibility = View.GONE
            return
        }
        if (info.currentService?.deliveryType == "NATIONWIDE") {
            if (info.isValidNWPath() && !hasEmptyStopNote()) {
                requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = true
            }
            requireView().findViewById<AppCompatTextView>(R.id.addStopBtn).isEnabled = info.canAddStopPoint()
        } else {
            // Example: a service that requires a To point with minStopPoints 0 and maxStopPoints 5
            // gives minToEnable = max(2, 0) = 2, so 3 valid stops enable continue and 1 does not.
            var minToEnable = 1
            var count = 0
            for (stop in info.routeStops) {
                if (stop.isValidRouteStop()) {
                    count += 1
                }
            }
            var hasStopError = false
            val currentService = info.currentService
            if (currentService != null) {
                if (currentService.requireTo()) minToEnable = (2).coerceAtLeast(currentService.minStopPoints) // Cần To
                requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = count >= minToEnable && count <= currentService.maxStopPoints
                // A count at or below a positive minStopPoints shows the minimum-stops message and
                // disables continue, even when the range check above had enabled it.
                if (currentService.minStopPoints > 0 && count <= currentService.minStopPoints) {
                    requireView().findViewById<AppCompatTextView>(R.id.errorTxt).text = getString(2131953503, currentService.minStopPoints.toString())
                    requireView().findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
                    hasStopError = true
                } else if (currentService.maxStopPoints >= count) {
                    if (!currentService.inOpeningTime() && !currentService.isEmpty()) {
                        //Cho phép 1 Số Service tạo đơn khi ngoài giờ phục vụ chỉ cần để đặt lịch
                        requireView().findViewById<AppCompatTextView>(R.id.errorTxt).text = getString(2131953622)
                        requireView().findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.btnContinue).text = getString(2131953570)
                    }
                } else {
                    // Past the maximum, the message shows maxStopPoints - 1 and continue is
                    // disabled.
                    requireView().findViewById<AppCompatTextView>(R.id.errorTxt).text = getString(2131953150, (currentService.maxStopPoints - 1).toString())
                    requireView().findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
                    hasStopError = true
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
            }

            if ((requireView().findViewById<LinearLayout>(R.id.continueBtnLayout)).isEnabled) {
                // Continue is never left enabled before at least one fee has been estimated.
                if (info.fees.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
                }
            }

            // True only when the service needs a To point and more than one stop is valid; the fee
            // description error is shown only in that case. It reads the view model's current
            // value rather than the local info.
            val hasDropoff = currentService?.requireTo() == true &&
                viewModel.getNewOrderInfo().value!!.validStopPoint() > 1

            // While fees are loading, no fee error is shown and continue stays disabled; otherwise
            // a fee description wins over a fee error, which wins over a stop error.
            if ((requireView().findViewById<ProgressBar>(R.id.feeProgress)).visibility == View.VISIBLE) { //is loading
                requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
            } else {
                val description = info.currentFee?.description
                // A non-blank description on the current fee blocks the order; it is shown with an
                // icon and no retry button, because retrying would return the same answer.
                if (!description.isNullOrBlank() && !hasStopError && hasDropoff) {
                    requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
                    requireView().findViewById<AppCompatTextView>(R.id.errorFeeTxt).text =
                        getString(2131952740, info.currentFee!!.description)
                    requireView().findViewById<AppCompatTextView>(R.id.errorFeeTxt)
                        .setCompoundDrawablesWithIntrinsicBounds(2131232140, 0, 0, 0)
                    requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.retryFeeBtn).visibility = View.GONE
                    requireView().findViewById<FloatingActionButton>(R.id.myLocationBtn).visibility = View.GONE
                } else if (feeError) {
                    requireView().findViewById<AppCompatTextView>(R.id.errorFeeTxt).text =
                        getString(2131952670)
                    requireView().findViewById<AppCompatTextView>(R.id.errorFeeTxt)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.retryFeeBtn).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
                    requireView().findViewById<FloatingActionButton>(R.id.myLocationBtn).visibility = View.GONE
                } else if (hasEmptyStopNote()) {
                    requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
                }
            }
            requireView().findViewById<AppCompatTextView>(R.id.addStopBtn).isEnabled =
                info.canAddStopPoint()
            // The add-stop label changes once more than one stop is valid.
            if (info.validStopPoint() > 1) {
                requireView().findViewById<AppCompatTextView>(R.id.addStopBtn).text =
                    getString(2131951715)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.addStopBtn).text =
                    getString(2131952648)
            }
        }
        (requireView().findViewById<TextView>(R.id.optimizeBtn)).visibility =
            if (info.validStopPoint() >= 3 && info.currentService?.deliveryType != "NATIONWIDE") View.VISIBLE else View.GONE
    }

    /**
     * Truck mode hides the service header, the service list handle and the optimize button.
     */
    private fun hideServiceHeader() {
        if (forTruck) {
            view?.findViewById<FrameLayout>(R.id.currentServiceHeaderLayout)?.visibility = View.GONE
            view?.findViewById<SwipeLinearLayout>(R.id.allServiceLayout)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.optimizeBtn).visibility = View.GONE
        }
    }

    /**
     * Replaces any previous RouteLine with a new animated one that starts at the first point (null
     * for an empty list). Its distance comes from the current fee, or 0 without one.
     */
    private fun drawRoute(snappedPoints: List<LatLng>) {
        if (routeLine != null) {
            mapFragment.removeItem(routeLine)
        }
        routeLine = RouteLine()
        routeLine!!.setAnimationType(3)
        routeLine?.setPoints(snappedPoints)
        routeLine?.setStartPoint(snappedPoints.getOrNull(0))
        routeLine?.setWidth(resources.getDimensionPixelSize(2131165973))
        routeLine?.setColor(resources.getColor(2131100591))
        routeLine?.setHighlightColor(resources.getColor(2131099729))
        routeLine?.setAnimated(true)
        routeLine?.setDistance(orderInfo?.currentFee?.distance ?: 0.0)

        mapFragment.addItem(routeLine)
        mapFragment.refresh()
    }

    /**
     * Creates the adapter once, wiring swap, list-change, stop-open and stop-close callbacks to
     * the view model, plus swipe-to-delete. Later calls post refreshRouteAdapter to the list so
     * the update runs after the current layout pass. It then rebuilds stopErrors from the current
     * stops and toasts every non-blank message.
     */
    private fun setupRouteList() {
        if (routeAdapter == null) {
            val context = requireContext()
            val merchant = merchant
            routeAdapter = RouteStopAdapter(context, orderInfo, merchant, { stopErrors }, { a, b ->
                viewModel.swapStops(a, b)
            }, { viewModel.onStopListChanged() }, {
                openStopScreen(it)
            }
            ) { newOrderInfo ->
                viewModel.resetFees()
                viewModel.updateOrderInfo(newOrderInfo)
                Tracker.logAction("NewOrder", "close_stop_point")
            }
            val swipeToDeleteCallback = SwipeToDeleteCallback(routeAdapter)
            val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
            itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.routeList))
            requireView().findViewById<RecyclerView>(R.id.routeList).adapter = routeAdapter
        } else {
            view?.findViewById<RecyclerView>(R.id.routeList)?.post { refreshRouteAdapter() }
        }
        val info = orderInfo
        if (info != null) {
            // Without a service the COD cap is -1, so any stop with a positive COD exceeds it.
            val maxServiceCod = info.currentService?.maxCOD ?: -1.0
            stopErrors = arrayListOf()
            // Each branch adds exactly one entry before returning, so stopErrors[i] always belongs
            // to routeStops[i].
            info.routeStops?.let { routeStops ->
                var totalCod = 0.0
                routeStops.forEach {
                    if (info.currentService?.deliveryType == "NATIONWIDE") {
                        if (!it.isValidNWStop() && it.geoLocation != null) {
                            stopErrors?.add(getString(2131952915))
                        } else {
                            stopErrors?.add("")
                        }
                        return@forEach
                    }
                    if (it.geoLocation != null) {
                        if (!it.isValidRouteStop()) {
                            stopErrors?.add(getString(2131952920))
                            return@forEach
                        }
                        // COD adds up across stops. Example: a cap of 2,000,000 and stops with COD
                        // 1,500,000 then 1,000,000 give a total of 2,500,000 at the second stop,
                        // so that stop gets the service-cap message. The amount stays in the
                        // total, so any later COD stop is compared against at least 2,500,000.
                        if (it.cod > 0.0) {
                            // Asks for login whenever a COD stop exists and no user is loaded.
                            viewModel.setNeedLogin(viewModel.getUser().value == null)
                            totalCod += it.cod
                            if (totalCod > maxServiceCod) {
                                // show invalid msg
                                stopErrors?.add(
                                    getString(
                                        2131952683,
                                        info.currentService?.nameBaseOnLocale,
                                        "${info.currentService?.currencySymbol}${
                                            NumberFormatter.formatMoney(
                                                maxServiceCod
                                            )
                                        }"
                                    )
                                )
                                return@forEach
                            }
                            // With no user loaded the user cap is Double.MAX_VALUE, so only the
                            // service cap applies.
                            val maxUserCod = viewModel.getUser().value?.maxCod ?: Double.MAX_VALUE
                            if (totalCod > maxUserCod) {
                                // show invalid msg
                                stopErrors?.add(getString(2131952684))
                                return@forEach
                            }
                            stopErrors?.add("")
                            return@forEach
                        }
                        stopErrors?.add("")
                    } else {
                        stopErrors?.add("")
                    }
                }
            }
            // The first stop is the pickup, and its error is always blanked, so it is never
            // flagged or toasted.
            if (stopErrors?.isNotEmpty() == true) {
                stopErrors?.set(0, "")
            }
            // This uses shouldEnableAddStopPoint, while updateContinueButton, run 1200 ms later
            // from onOrderInfoChanged, sets the same button from canAddStopPoint.
            requireView().findViewById<AppCompatTextView>(R.id.addStopBtn).isEnabled = info.shouldEnableAddStopPoint()

            // Show errors
            stopErrors?.forEach {
                if (!it.isNullOrBlank() && activity != null) {
                    AlertToast.show(requireContext(), it)
                }
            }
        }
    }

    /**
     * pos may equal the stop count, which opens an empty RouteStop for a new stop. Nationwide
     * stops after the pickup go to NWRecipientInfoActivity with the pickup as "from". All other
     * stops go to RecipientInfoActivity with the service list, the COD total from
     * RouteUtils.totalCod up to pos, the truck flag and a door-to-door request. Either screen
     * answers under ADD_STOP_CODE.
     */
    private fun openStopScreen(pos: Int) {
        val info = orderInfo
        if (info == null || info.services == null) return

        selectedStopIndex = pos
        val totalCod: Double = RouteUtils.totalCod(orderInfo?.routeStops, pos)
        val service: ServiceProvider? = orderInfo?.currentService
        // Beyond the end of the list there is no stop yet, so the extras below get a new
        // RouteStop.
        val stop: RouteStop? = if (pos < orderInfo!!.routeStops!!.size) orderInfo?.routeStops?.get(pos) else null
        val intent: Intent
        if (service?.deliveryType == "NATIONWIDE" && pos > 0) {
            intent = Intent(activity, NWRecipientInfoActivity::class.java)
            intent.putExtra("route_stop", stop ?: RouteStop())
            intent.putExtra("from", orderInfo?.routeStops?.get(0))
            intent.putExtra("service", orderInfo?.currentService)
            intent.putExtra("index", selectedStopIndex)
        } else {
            intent = Intent(activity, RecipientInfoActivity::class.java)
            intent.putExtra("route_stop", stop ?: RouteStop())
            if (service != null) {
                intent.putExtra("service", service)
            }
            intent.putParcelableArrayListExtra(
                "services", orderInfo!!.services as ArrayList<ServiceProvider>
            )
            intent.putExtra("total_cod", totalCod)
            intent.putExtra("index", selectedStopIndex)
            intent.putExtra("for_truck", forTruck)
            var d2dRequest: ServiceRequest? = null
            // The last request whose pathIndex matches this stop is used.
            service?.requests?.forEach { r ->
                if (r != null && r.pathIndex == selectedStopIndex) {
                    d2dRequest = r
                }
            }
            // With no request for this stop, a service with a door-to-door option supplies one. An
            // unassigned template (pathIndex < 0) is claimed as is; otherwise a clone, unselected,
            // is appended to the service's requests. Either way its pathIndex becomes this stop's
            // index, so each stop ends up with at most one request.
            if (d2dRequest == null && service?.hasD2DOption() == true) {
                if (service.getD2DServiceRequest().pathIndex < 0) {
                    d2dRequest = service.getD2DServiceRequest()
                } else {
                    d2dRequest = service.getD2DServiceRequest().clone()
                    d2dRequest?.isSelected = false
                    service.requests?.add(d2dRequest)
                }
                d2dRequest?.pathIndex = selectedStopIndex
            }
            intent.putExtra("d2d_request", d2dRequest)

            val type = if (pos == 0) "pickup" else "dropoff"
            val bundle = Bundle()
            bundle.putString("type", type)

            Tracker.logEvent("NewOrder", "search_location", null, bundle)
        }

        startActivityForResult(intent, ADD_STOP_CODE)
    }

    private fun deleteDraft(orderId: String) {
        viewModel.deleteDraft(orderId)
    }

    /**
     * Stores the map, routes camera and pinch events to this fragment, turns on the my-location
     * layer when permission is held, and only then starts loading services, so the first order
     * info with services arrives after the map exists.
     */
    override fun H1(googleMap: GoogleMap) {
        this.googleMap = googleMap

        mapFragment.setCameraListener(this)
        this.googleMap?.h()?.e(false)
        enableMyLocation()
        mapFragment.setScaleListener(activity, this)

        viewModel.loadServices(null, null)
    }

    private fun enableMyLocation() {
        if (hasLocationPermission()) {
            googleMap?.l(true)
        }
    }

    /**
     * Stores the info before the activity check, so getNewOrderInfo returns the latest value even
     * when detached. With services present it clamps the selection, fills the header and fee,
     * merges pending data and restarts driver tracking at the pickup; with none it shows the
     * load-error or unsupported-area state. Route list, map, price alert tool, continue button,
     * drivers and the scroll indicator are refreshed in both cases.
     */
    private fun onOrderInfoChanged(info: NewOrderInfo) {
        orderInfo = info
        if (activity == null) {
            return
        }

        val services = info.services
        if (!services.isNullOrEmpty()) {
            // An out-of-range selection falls back to the first service; for example 3 with two
            // services becomes 0.
            if (info.selectedService >= services.size) {
                info.selectedService = 0
            }
            val provider = info.services!![info.selectedService]
            requireView().findViewById<AppCompatTextView>(R.id.servicenameTxt).text = provider.nameBaseOnLocale
            requireView().findViewById<AppCompatTextView>(R.id.serviceDesTxt).visibility = View.GONE
            if (provider.descriptionBaseOnLocale.isNullOrBlank()) {
                requireView().findViewById<AppCompatImageView>(R.id.currentServiceInfoTxt).visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.currentServiceInfoTxt).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.serviceDesTxt).text = provider.descriptionBaseOnLocale
            }
            Picasso.get().load(provider.iconUrl)
                .into(requireView().findViewById<ImageView>(R.id.serviceImg))

            // Update info
            if (provider.deliveryType == "NATIONWIDE") {
                // Nationwide orders show total price minus discount, and hide the fee when that is
                // zero or less.
                val subTotal = info.getNWTotalPrice() - info.getNWTotalDiscount()
                if (subTotal > 0) {
                    requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).text =
                        "${info.currentService?.currencySymbol}${
                            NumberFormatter.formatMoney(
                                subTotal
                            )
                        }"
                    requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.GONE
                }
                requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            } else {
                // fees is read by the same index as services, so fees[i] is the estimate for
                // services[i]. A fee is shown only when it has a route polyline, and a surcharge
                // above 1 adds an icon.
                val fee = info.fees?.getOrNull(info.selectedService)
                if (fee != null) { // fee available
                    if (fee.polylinePoints != null) { // show fee acceptable with path
                        requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).text =
                            fee.currency?.let {
                                "$it${
                                    NumberFormatter.formatMoney(
                                        fee.totalPrice
                                    )
                                }"
                            }
                        if (fee.surcharge > 1) {
                            requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    2131232409,
                                    0,
                                    0,
                                    0
                                )
                        } else {
                            requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).text = ""
                        requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).text = ""
                    requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.GONE
                }
            }

            // Draft order
            val order = pendingOrder
            // The pending fields are cleared before the info is handed back, so a new emission
            // caused by the update does not merge them again. A draft from a user of unknown type
            // gets the userType "null_first".
            if (order != null) {
                info.updateSelectedService(order.serviceId, order.request)
                info.routeStops = order.path as ArrayList<RouteStop>
                info.remarks = InputObject(order.remark, order.photos as? ArrayList<String>)
                info.paymentMethod = order.paymentMethod

                info.promoCode = order.promotionCode

                info.draftOrderId = draftOrderId
                if (info.userType == null) info.userType = "null_first"
                draftOrderId = null
                pendingOrder = null

                viewModel.updateOrderInfo(info)
            }
            val pending = pendingInfo
            if (pending != null) {
                info.selectedService = pending.selectedService
                info.routeStops = pending.routeStops
                info.services = pending.services
                pendingInfo = null

                viewModel.updateOrderInfo(info)
            }

            requireView().findViewById<AppCompatTextView>(R.id.retryServiceBtn).visibility = View.GONE
            requireView().findViewById<SwipeLinearLayout>(R.id.allServiceLayout).visibility = View.VISIBLE
            // Any exception from dismissing the unsupported-area dialog is swallowed, for instance
            // when it was never shown.
            try {
                notSupportDialog?.dismiss()
            } catch (e: Exception) {
            }

            // Tracking restarts for each emission, keyed to the selected service and the pickup
            // location, and is left stopped when the pickup has no location.
            nearbyViewModel.stopTracking()
            if (!info.routeStops.isNullOrEmpty() &&
                (info.routeStops[0].geoLocation != null)) {
                nearbyViewModel.startTracking(provider, info.routeStops[0].geoLocation!!)
            }
        } else { //API error
            requireView().findViewById<AppCompatTextView>(R.id.serviceDesTxt).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.GONE
            requireView().findViewById<SwipeLinearLayout>(R.id.allServiceLayout).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.currentServiceInfoTxt).visibility = View.GONE

            // A null service list means the load failed, so a retry button is offered. An empty
            // list after a completed load means the area is not served.
            if (info.services == null) { //Loading error
                requireView().findViewById<AppCompatImageView>(R.id.serviceImg).setImageResource(2131232092)
                requireView().findViewById<AppCompatTextView>(R.id.servicenameTxt).setText(2131951941)
                requireView().findViewById<AppCompatTextView>(R.id.retryServiceBtn).visibility = View.VISIBLE
                notSupportDialog?.dismiss()
            } else if (info.services!!.isEmpty() && viewModel.isServiceLoaded()) { //Empty service
                // A dialog with no context is not attached right now. It is created once and shown
                // only when no other dialog is up and the fragment is visible.
                if (notSupportDialog?.context == null) {
                    requireView().findViewById<AppCompatImageView>(R.id.serviceImg).setImageResource(0)
                    requireView().findViewById<AppCompatTextView>(R.id.servicenameTxt).text = ""
                    requireView().findViewById<AppCompatTextView>(R.id.retryServiceBtn).visibility = View.GONE
                    if (notSupportDialog == null) {
                        notSupportDialog = NotSupportAreaDialog.newInstance()
                        notSupportDialog?.setListener(this)
                    }
                    if (!isDialogShowing() && isFragmentVisible()) {
                        val dialog = notSupportDialog
                        if (dialog != null && !dialog.isAdded) {
                            dialog.show(childFragmentManager, "NotSupportAreaDialog")
                        }
                    }
                }
            }
        }

        merchant = info.currentFee?.merchant

        setupRouteList()
        updateMap()
        updatePriceAlertTool(priceAlertViewModel.getCurrentPriceAlert().value)
        // Continue stays disabled until the delayed re-check 1200 ms later, which runs only if the
        // fragment still has an activity.
        requireView().findViewById<LinearLayout>(R.id.continueBtnLayout).isEnabled = false
        Handler().postDelayed({
            if (activity != null) {
                updateContinueButton()
            }
        }, 1200)
        info.currentFee?.let { showDistanceInfo(it.distance) }
        // Removing first keeps a single driver observer, even though this runs on every emission.
        // It is owned by the fragment, not the view lifecycle.
        nearbyViewModel.getDrivers().removeObservers(this)
        nearbyViewModel.getDrivers().observe(this) {
            if (activity != null) {
                showNearbyDrivers(it)
            }
        }

        mapFragment.onRouteUpdated()

        if (isRouteListAtEnd()) {
            requireView().findViewById<View>(R.id.scrollIndicator).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.scrollIndicator).visibility = View.VISIBLE
        }

        // Used once: the first emission opens the requested stop editor, then the index is reset.
        if (openAddressAt >= 0) {
            openStopScreen(openAddressAt)
            openAddressAt = -1
        }
    }

    /**
     * Only NoLocationException is handled. The camera falls back to DEFAULT_LOCATION; a signed-in
     * user is sent to the location request screen at once, and for others the request waits for
     * onResume.
     */
    private fun onLoadError(error: Throwable) {
        if (error is NoLocationException) {
            moveCameraTo(DEFAULT_LOCATION)
            if (!AppState.isGuestMode() && App.getDataManager().getToken() != null) {
                requestLocation(true)
            } else {
                pendingLocationRequest = true
            }
        }
    }

    /**
     * Only a SUCCESS result is applied. The alert's service is selected only if it is in the
     * loaded list, its stops replace the route (an empty list when it has none), and its fare
     * alert code is stored before the info is handed back.
     */
    private fun onPriceAlertLoaded(resource: Resource<PriceAlert>) {
        if (resource.status == Status.SUCCESS) {
            orderInfo?.clearExtraService()
            val provider = orderInfo?.services?.firstOrNull { it.id == resource.data?.serviceId }
            if (provider != null) {
                orderInfo?.updateSelectedService(provider.id, null)
            }
            orderInfo?.routeStops = resource.data?.routeStops ?: ArrayList()
            orderInfo?.fareAlertCode = resource.data?.fareAlertCode
            orderInfo?.let {
                viewModel.updateOrderInfo(it)
            }
        }
    }

    /**
     * Draws a plain polyline at once, then after 1500 ms replaces it with the animated RouteLine.
     * Clearing first cancels any earlier pending swap, so only the newest route is drawn. A null
     * path clears the overlay only if a plain polyline exists.
     */
    private fun showRoute(snappedPoints: List<LatLng>?) {
        if (activity == null) return

        if (snappedPoints != null) {
            clearRouteOverlay()
            drawTempRoute(snappedPoints, resources.getColor(2131100591))
            routeHandler.postDelayed({
                val activity = activity
                activity?.runOnUiThread {
                    drawRoute(snappedPoints)
                    routePolyline?.remove()
                }
            }, 1500)
        } else if (routePolyline != null) {
            clearRouteOverlay()
        }
    }

    /**
     * Drops the previous plain polyline, then adds the new one with the same width resource as the
     * animated route.
     */
    private fun drawTempRoute(path: List<LatLng>, @ColorInt color: Int) {
        routePolyline?.remove()

        val polylineOption = com.google.android.gms.maps.model.PolylineOptions()
        polylineOption.b0(path)
        polylineOption.c0(color)
        polylineOption.t0(resources.getDimensionPixelSize(2131165973).toFloat())
        routePolyline = googleMap?.b(polylineOption)
    }

    /**
     * Places the marker on the visible polyline point nearest the camera target, or at its own
     * position when there is no polyline or none of it is on screen. It then anchors the icon at
     * one of its four corners, chosen by findEdgeIndex. An index of -1 leaves the anchor
     * unchanged.
     */
    private fun updateMarkerAnchor(marker: IconMarker?) {
        if (marker == null) return
        val markerPoint: LatLng = if (orderInfo?.currentFee?.polylinePoints != null) {
            findNearestPoint(com.google.maps.android.PolyUtil.decode(
                orderInfo?.currentFee?.polylinePoints
            ))
                ?: marker.originalPosition
        } else {
            marker.originalPosition
        }
        marker.setDisplayPosition(markerPoint)

        when (findEdgeIndex(marker)) {
            0 -> marker.setAnchor(1f, 1f)
            1 -> marker.setAnchor(0f, 1f)
            2 -> marker.setAnchor(0f, 0f)
            3 -> marker.setAnchor(1f, 0f)
        }

        mapFragment.refresh()
    }

    // Index of the visible-region corner farthest from the marker, or -1 on failure
    private fun findEdgeIndex(marker: IconMarker): Int {
        try {
            val position = marker.originalPosition
            val point = GeoLocation(position.b, position.n)
            val map = googleMap
            val visibleRegion = map!!.g().a()
            val distances = DoubleArray(4)
            distances[1] = point.distanceTo(GeoLocation(visibleRegion.p.b, visibleRegion.p.n))
            distances[2] = point.distanceTo(GeoLocation(visibleRegion.n.b, visibleRegion.n.n))
            distances[3] = point.distanceTo(GeoLocation(visibleRegion.b.b, visibleRegion.b.n))
            distances[0] = point.distanceTo(GeoLocation(visibleRegion.o.b, visibleRegion.o.n))
            var max = 0.0
            var index = 0
            var i = 0
            while (i <= 3) {
                if (distances[i] > max) {
                    max = distances[i]
                    index = i
                }
                i++
            }
            return index
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Considers only polyline points inside the visible bounds and returns the one closest to the
     * camera target. Returns null without a map or when no point is visible.
     */
    private fun findNearestPoint(polyPoints: List<LatLng>): LatLng? {
        val map = googleMap ?: return null

        val mapRange = map.g().a()
        val list = ArrayList<LatLng>()
        var firstPoint: LatLng? = null
        var selectedPoint: LatLng? = null
        var minDistance = Double.MAX_VALUE
        for (i in polyPoints.indices) {
            if (mapRange.q.c0(polyPoints[i])) {
                list.add(polyPoints[i])
                if (firstPoint == null) {
                    firstPoint = LatLng(polyPoints[i].b, polyPoints[i].n)
                }
                val distance = com.google.maps.android.SphericalUtil.computeDistanceBetween(polyPoints[i], map.e().b)
                if (distance < minDistance) {
                    selectedPoint = polyPoints[i]
                    minDistance = distance
                }
            }
        }
        return selectedPoint
    }

    /**
     * Gives the zoom change as the log base 1.55 of the span ratio. Example: a span growing from
     * 100 to 155 px gives +1, shrinking from 155 to 100 gives -1, and halving the span gives about
     * -1.58.
     */
    private fun zoomFromScale(scale: Float, lastScale: Float): Float {
        return (ln((scale / lastScale).toDouble()) / ln(1.55)).toFloat()
    }

    /**
     * Needs a map, an activity and order info, and otherwise does nothing. It rebuilds all markers
     * from the stop locations, with the merchant placed first, then fits the camera and redraws or
     * clears the route.
     */
    private fun updateMap() {
        if (googleMap != null && activity != null && orderInfo != null) {
            val locs = ArrayList<GeoLocation>()
            orderInfo?.routeStops?.forEach { stop ->
                if (stop.location != null) {
                    locs.add(stop.location)
                }
            }
            val merchant = merchant
            if (merchant != null) {
                // Putting the merchant first shifts every stop up one index, so the pickup gets
                // number 1 and the markers after it are numbered one higher.
                locs.add(0, merchant.location)
            }
            if (markers == null) {
                markers = ArrayList()
            }
            // Old markers are removed before new ones are added, so repeated updates never stack
            // markers.
            for (marker in markers!!) {
                mapFragment.removeItem(marker)
            }
            mapFragment.removeItem(destinationMarker)
            mapFragment.removeItem(pickupMarker)
            markers?.clear()

            val builder = LatLngBounds.b0()
            var count = 0
            var location: GeoLocation? = null
            for (i in 0 until locs.size) {
                location = locs[i]
                builder.b(location.latLng())
                count++
                val options = com.google.android.gms.maps.model.MarkerOptions()
                options.anchor(0.5f, 1.0f)
                val bitmap: Bitmap?
                if (i == 0) {
                    if (this.merchant != null) {
                        bitmap = BitmapUtils.fromDrawable(activity, null, 2131232276)
                        options.anchor(0.5f, 1.0f)
                    } else {
                        bitmap = BitmapUtils.fromDrawable(activity, null, 2131232212)
                        options.anchor(0.5f, 0.9f)
                    }
                    if (bitmap != null) {
                        options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                    } else {
                        options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(2131232212))
                        options.anchor(0.5f, 0.9f)
                    }
                } else {
                    // With exactly two locations the second gets a plain destination icon;
                    // otherwise stops are numbered by index. Example: three locations show the
                    // first icon and then "1" and "2".
                    bitmap = if (i == 1 && locs.size == 2) {
                        BitmapUtils.fromDrawable(activity, null, 2131232210)
                    } else {
                        MarkerIcons.numbered(requireContext(), i.toString())
                    }
                    if (bitmap != null) {
                        options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                    } else {
                        options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(2131232210))
                    }
                }
                if (locs[i] != null) {
                    options.position(LatLng(locs[i].latitude, locs[i].longitude))
                    options.zIndex(3.0f)
                    if (bitmap != null) {
                        val marker = MarkerFactory.create(options, bitmap, 2)
                        marker.setIndex(i)
                        mapFragment.addItem(marker)
                        markers?.add(marker)
                    }
                    // The last location also gets an icon-less IconMarker; showDistanceInfo puts
                    // the distance bubble on it, and updateMarkerAnchor moves it.
                    if (i == locs.size - 1) {
                        val destinationOptions = com.google.android.gms.maps.model.MarkerOptions()
                        destinationOptions.position(options.position)
                        destinationOptions.anchor(0.5f, 0.5f)
                        destinationMarker = MarkerFactory.create(destinationOptions, null, 1) as IconMarker
                        destinationMarker!!.originalPosition = options.position
                        destinationMarker?.setPosition(options.position)
                        destinationMarker?.setInfoVisible(false)
                        mapFragment.addItem(destinationMarker)
                    }
                }
            }
            mapFragment.refresh()
            try {
                // Two or more points are fitted with 50 dp padding, and a snapshot is taken one
                // second later. A single point is centred instead, and with no points the null
                // location leaves the camera alone. Exceptions from the camera update are
                // swallowed.
                if (count > 1) {
                    googleMap?.c(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(builder.a(), DimensionUtils.dpToPx(requireContext(), 50.0f).toInt()))
                    Handler().postDelayed({ takeMapSnapshot() }, 1000)
                } else {
                    moveCameraTo(location)
                }
            } catch (e: Exception) {
            }
            // Nationwide services never show a route line; other services show the decoded
            // polyline, simplified against the fee distance.
            if (orderInfo?.currentService?.deliveryType == "NATIONWIDE") {
                clearRouteOverlay()
            } else {
                val polylinePoints = orderInfo?.currentFee?.polylinePoints
                if (polylinePoints != null) {
                    showRoute(
                        PolylineSimplifier.simplify(
                            com.google.maps.android.PolyUtil.decode(polylinePoints),
                            orderInfo?.currentFee?.distance ?: 0.0
                        )
                    )
                } else {
                    clearRouteOverlay()
                }
            }
        }
    }

    /**
     * The bitmap arrives later, so it is stored in the order info under the cache directory only
     * while the fragment is attached.
     */
    private fun takeMapSnapshot() {
        mapFragment.takeSnapshot { bitmap ->
            if (isAdded) {
                orderInfo?.updateSnapshot(bitmap, requireContext().cacheDir.absolutePath)
            }
        }
    }

    /**
     * Keeps the distance bubble anchored while the camera moves.
     */
    override fun onCameraMoved() {
        destinationMarker?.let { updateMarkerAnchor(it) }
    }

    /**
     * Example: lastZoom 16 and an idle zoom of 16.4 skip the redraw; 16.6 redraws the drivers and
     * stores 16.6.
     */
    override fun onCameraIdle() {
        val zoom = googleMap?.e()?.n ?: nearbyViewModel.getDefaultZoom()
        if (abs(zoom - lastZoom) >= 0.5) {
            lastZoom = googleMap?.e()?.n ?: nearbyViewModel.getDefaultZoom()
            showNearbyDrivers(nearbyViewModel.getDrivers().value)
        }
    }

    /**
     * Publishes the fix to the view model as the current location and recentres the camera on it.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            currentLocation = GeoLocation(location.latitude, location.longitude)
            viewModel.getCurrentLocation().m(currentLocation)
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap?.l(false)
            }
            moveCameraTo(currentLocation)
        }
    }

    /**
     * Animates one zoom level in around the current target over 200 ms and re-anchors the distance
     * bubble when the animation finishes.
     */
    override fun zoomIn() {
        val map = googleMap
        if (map != null) {
            val zoom = map.e().n
            map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(map.e().b, zoom + 1.0f), 200, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    cameraMoving = false
                    if (destinationMarker != null) {
                        updateMarkerAnchor(destinationMarker)
                    }
                }

                override fun onCancel() {
                    cameraMoving = false
                }
            })
        }
    }

    /**
     * A lastSpan of -1 marks a new gesture, so the first event only records the span. After that,
     * at most one zoom step runs every 100 ms, sized by zoomFromScale from the span at the last
     * applied step. Example: 200 px to 310 px is a ratio of 1.55, so the zoom goes up by 1.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (lastSpan == -1f) {
            lastSpan = detector.currentSpan
        } else if (System.currentTimeMillis() - lastScaleTime >= 100L) {
            lastScaleTime = System.currentTimeMillis()
            googleMap?.animateCamera(
                com.google.android.gms.maps.CameraUpdateFactory.zoomBy(
                    zoomFromScale(
                        detector.currentSpan,
                        lastSpan
                    )
                ), 50, null
            )
            lastSpan = detector.currentSpan
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        lastSpan = -1f
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        lastSpan = -1f
        destinationMarker?.let { updateMarkerAnchor(it) }
    }

    /**
     * Negative indexes are ignored. The full service list is sent wrapped in ListOfServiceProvider
     * with the chosen index and a sub-index of -1, and the choice returns under
     * CHECK_SERVICE_INFO.
     */
    private fun openServiceInfo(selectedService: Int) {
        if (selectedService >= 0) {
            if (viewModel.getNewOrderInfo().value == null) {
                return
            }

            val intent = Intent(activity, ServicesInfoActivity::class.java)
            val fullService = ListOfServiceProvider()
            fullService.setServiceProviders(viewModel.getNewOrderInfo().value!!.services)
            intent.putExtra("index", selectedService)
            intent.putExtra("sub_index", -1)
            intent.putExtra("services", fullService)
            startActivityForResult(intent,
                CHECK_SERVICE_INFO)

            val bundle = Bundle()
            bundle.putString("service_id", viewModel.getNewOrderInfo().value!!.currentService?.id)
            Tracker.logEvent("NewOrder", "show_description", null, bundle)
        }
    }

    /**
     * Before leaving for the create screen, this may offer a cheaper service that has the same
     * parentId. It does so only when the current service has a parent, no door-to-door option is
     * selected, every sibling with a committed-time formula has a fee, and there are more than one
     * of them. Declining the offer calls this again with skipSuggestion set, so the check is not
     * repeated.
     */
    private fun proceedToCreateOrder(skipSuggestion: Boolean = false) {
        val currentService: ServiceProvider? = orderInfo?.currentService
        val currentFee: EstimateFeeDetail? = orderInfo?.currentFee
        var suggestedServiceId: String? = null
        var hasFormulaError = false
        if (!currentService?.parentId.isNullOrBlank() && !skipSuggestion
            && currentService?.hasD2DSelected() != true) {
            val siblingServices = orderInfo?.services?.filterTo(ArrayList()) {
                it.parentId == currentService?.parentId && !it.committedTimeFormula.isNullOrBlank()
            }
            val siblingFees = orderInfo?.fees?.filterTo(ArrayList()) { fee ->
                siblingServices?.any { it.id == fee.serviceId } == true
            }
            if (siblingFees?.size == siblingServices?.size && siblingFees?.size != null && siblingFees.size > 1) {
                val executor = SimpleScriptExecutor()
                var formulaError = false
                // The last sibling fee that is positive and cheaper than the current fee becomes
                // the suggestion. The formula comes from the sibling service at the same list
                // position.
                siblingFees.forEachIndexed { index, fee ->
                    if (fee.totalPrice > 0.0) {
                        if (fee.totalPrice < currentFee!!.totalPrice) {
                            suggestedServiceId = fee.serviceId
                        }
                        val distance = ceil(fee.distance)
                        val formula = siblingServices?.get(index)?.committedTimeFormula
                        if (formula != null) {
                            try {
                                // Every "x" in the formula is replaced by the distance rounded up.
                                // Example: the formula "x*2+30" with distance 4.2 becomes
                                // "5.0*2+30", which gives 40.0.
                                fee.committedTime = executor.execute(
                                    formula.replace("x", distance.toString())
                                ) as Double
                            } catch (e: Exception) {
                                Logger.error("Error", e.message)
                                formulaError = true
                            }
                        }
                    }
                }
                if (siblingServices != null) {
                    groupOrderViewModel.setServiceOptions(siblingServices, siblingFees, currentService!!.id)
                }
                hasFormulaError = formulaError
            }
        }
        // A formula failure cancels the suggestion, and the flow goes straight to the create
        // screen.
        if (suggestedServiceId != null && !hasFormulaError) {
            val dialog = ServiceSuggestionDialog.newInstance()
            dialog.setOnAccept {
                orderInfo?.selectService(suggestedServiceId)
                viewModel.getNewOrderInfo().o(orderInfo)
            }
            dialog.setOnDecline {
                proceedToCreateOrder(true)
            }
            dialog.show(childFragmentManager, "ServiceSuggestionDialog")
        } else {
            // Nationwide and standard services use different create screens; both return under
            // CHECK_ORDER_INFO.
            val intent = if (orderInfo?.currentService?.deliveryType == "NATIONWIDE") {
                Intent(context, NWCreateOrderActivity::class.java)
            } else {
                Intent(context, CreateOrderActivity::class.java)
            }
            intent.putExtra("new_order_info", orderInfo)
            startActivityForResult(intent, CHECK_ORDER_INFO)
        }
    }

    /**
     * Passes the existing dialog so LoadingHelper can reuse it rather than stack a second one;
     * nothing is shown without a context.
     */
    override fun showLoading() {
        val context = context
        if (context != null) {
            Logger.debug("Khoa", "showLoading")
            loadingDialog = LoadingHelper.show(context, loadingDialog, com.moengage.R.string.loading)
        }
    }

    override fun hideLoading() {
        Logger.debug("Khoa", "hideLoading")
        LoadingHelper.hide(loadingDialog)
    }

    override fun onMarkerClicked(marker: MapMarker) {}

    /**
     * Keeps the draft in pendingOrder so onOrderInfoChanged can merge it if no info has arrived
     * yet. When info exists, it is applied here at once, and the first path entry is dropped when
     * the draft's provider needs no To point. Only the deferred path in onOrderInfoChanged copies
     * draftOrderId into the info.
     */
    override fun loadDraftOrder(order: Order, draftOrderId: String?) {
        pendingOrder = order
        this.draftOrderId = draftOrderId
        val info = orderInfo
        if (info != null) { //Set up service
            info.clearExtraService()
            info.updateSelectedService(order.serviceId, order.request)
            info.routeStops = order.path as ArrayList<RouteStop>
            if (order.provider?.requireTo() == false) {
                info.routeStops.removeAt(0)
            }
            info.remarks = InputObject(order.remark, (order.photos ?: ArrayList<String>()) as ArrayList<String>)
            info.paymentMethod = order.paymentMethod

            info.promoCode = order.promotionCode

            pendingOrder = null
            viewModel.updateOrderInfo(info)
        }
    }

    /**
     * Ignores codes that arrive before onActivityCreated has set up the view model.
     */
    override fun onCodeEntered(code: String) {
        if (!initialized) return
        viewModel.applyCode(code)
    }

    override fun onPriceAlertSelected(code: String) {
        if (!isAdded) return
        priceAlertViewModel.getPriceAlert(code).observe(viewLifecycleOwner) {
            onPriceAlertLoaded(it)
        }
    }

    /**
     * A deferred location request is retried on each resume once the user is signed in. User data
     * and price alerts are reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        if (!AppState.isGuestMode() && App.getDataManager().getToken() != null && pendingLocationRequest) {
            requestLocation(true)
        }
        viewModel.refreshUser()
        refreshPriceAlert()

        val act = activity
        if (act != null && !isDialogShowing()) {
            DeviceUtils.onScreenResumed(act)
        }
    }

    /**
     * Pairs with the addListener call in onCreate, so data-change events stop when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        App.getDataManager().removeListener(this)
        try {
            timer?.cancel()
            timer = null
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getDataManager().addListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131558959, container, false)
    }

    /**
     * Dialog action 1 opens the pickup editor at index 0; other codes are ignored.
     */
    override fun onDialogAction(code: Int, data: Any?) {
        if (code == 1) {
            openStopScreen(0)
        }
    }

    /**
     * Only the "surge_pricing_reminder" source is handled, and runWhenReady decides when the
     * reload runs.
     */
    override fun onDataChanged(from: String, data: Any?) {
        if (!isAdded) return
        when {
            from == "surge_pricing_reminder" -> {
                runWhenReady { refreshPriceAlert() }
            }
        }
    }

    override fun onMapMoveFinished() {
    }

    override fun onMapMoveStarted() {
    }

    override fun onMapClicked() {
    }

    /**
     * Request codes: ADD_STOP_CODE brings back an edited stop or a picked address,
     * CHECK_ORDER_INFO brings back a created order or edited info, and CHECK_SERVICE_INFO brings
     * back a chosen service index.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ADD_STOP_CODE -> {
                // Add stop result
                when {
                    Activity.RESULT_OK == resultCode && data != null -> {
                        val stop: RouteStop? = data.getParcelableExtra("route_stop")

                        val address: GeoAddress? = data.getParcelableExtra("address")
                        val d2dServiceRequest = data.getParcelableExtra<ServiceRequest>("d2d_request")

                        // The returned door-to-door selection is copied onto every request with
                        // the same pathIndex in the current service.
                        d2dServiceRequest?.let {
                            orderInfo?.currentService?.requests?.forEach {
                                if (it.pathIndex == d2dServiceRequest.pathIndex) {
                                    it.isSelected = d2dServiceRequest.isSelected
                                }
                            }
                        }
                        when {
                            // A full stop takes precedence over a bare address. Either one
                            // replaces the stop at selectedStopIndex, or is appended when that
                            // index equals the list size. A change at index 0 also updates the
                            // pickup location in the view model.
                            stop != null -> {
                                val info = orderInfo
                                if (info != null) {
                                    if (selectedStopIndex < info.routeStops!!.size) info.routeStops!![selectedStopIndex] = stop
                                    else info.routeStops!!.add(stop)

                                    if (selectedStopIndex == 0) {
                                        val geoLocation = stop.geoLocation
                                        if (geoLocation != null) {
                                            viewModel.updatePickupLocation(geoLocation, stop.addressSource)
                                        }
                                    }
                                    viewModel.updateOrderInfo(info)
                                }

                                Tracker.logEventData("NewOrder", "select_location", null)
                            }
                            address != null -> {
                                // A bare address becomes a new RouteStop with its name, short
                                // address, source and location.
                                val routeStop = RouteStop()
                                with(routeStop) {
                                    setAddress(address.getName())
                                    shortAddress = address.shortestAddress
                                    setAddressSource(address.properties?.source)
                                    setLocation(address.geoLocation)
                                }

                                val info = orderInfo
                                if (info != null) {
                                    if (selectedStopIndex < info.routeStops!!.size) info.routeStops!![selectedStopIndex] = routeStop
                                    else info.routeStops!!.add(routeStop)

                                    if (selectedStopIndex == 0) {
                                        viewModel.updatePickupLocation(address.geoLocation, address.properties?.source)
                                    }
                                    viewModel.updateOrderInfo(info)
                                }

                                Tracker.logEventData("NewOrder", "select_location", null)
                            }
                        }
                    }
                }
            }
            CHECK_ORDER_INFO -> {
                when {
                    -1 == resultCode && data != null -> {
                        val orderId = data.getStringExtra("order_id")
                        val skipDetail = data.getBooleanExtra("skip_detail", false)
                        if (orderId != null && activity != null && (activity is ClientMainActivity || activity is NewOrderActivity)) {
                            val isPayingOrder = data.getBooleanExtra("EXTRA_IS_PAYING", false)
                            startActivity(OrderHistoryActivity.newIntent(requireActivity(), if (skipDetail) null else orderId, isPayingOrder))
                            if (orderInfo?.draftOrderId?.isNotEmpty() == true) {
                                deleteDraft(orderInfo?.draftOrderId!!)
                            }
                            clearRouteData()
                            activity?.finish()
                        } else {
                            val newOrderInfo = data.getParcelableExtra<NewOrderInfo>("new_order_info")

                            if (newOrderInfo != null) {
                                viewModel.updateOrderInfo(newOrderInfo)
                            }
                        }
                    }
                }
            }
            CHECK_SERVICE_INFO -> {
                when {
                    -1 == resultCode && data != null -> {
                        // A missing index selects the first service. clearDataIfNeed runs before
                        // the value is republished.
                        val selectedIndex = data.getIntExtra("index", 0)
                        viewModel.getNewOrderInfo().value?.let {
                            it.selectedService = selectedIndex

                            it.clearDataIfNeed()

                            viewModel.getNewOrderInfo().m(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the route and the stale fees before handing the emptied info back, so the next screen
     * starts with no estimates.
     */
    private fun clearRouteData() {
        orderInfo?.let {
            it.clearRoute()
            viewModel.resetFees()
            viewModel.updateOrderInfo(it)
        }
    }

    private fun refreshRouteAdapter() {
        routeAdapter?.update(orderInfo, merchant)
    }

    /**
     * Returns false when the list has no layout manager or adapter. Otherwise it is true when the
     * index from z2() is at or past the last item and that item's view, if laid out, ends at or
     * above the list's bottom. Example: 5 items, index 4 and a bottom edge inside the list give
     * true.
     */
    fun isRouteListAtEnd(): Boolean {
        if (requireView().findViewById<RecyclerView>(R.id.routeList).layoutManager == null) return false
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.routeList).layoutManager as LinearLayoutManager
        val totalItemCount = requireView().findViewById<RecyclerView>(R.id.routeList).adapter?.itemCount ?: return false

        val lastVisibleItem = layoutManager.z2()
        val lastVisibleItemView = (requireView().findViewById<RecyclerView>(R.id.routeList).findViewHolderForAdapterPosition(lastVisibleItem))?.itemView
        return lastVisibleItem >= totalItemCount - 1 && (lastVisibleItemView == null || lastVisibleItemView.bottom <= requireView().findViewById<RecyclerView>(R.id.routeList).bottom)
    }

    override fun onImagePicked(uri: Uri) {
        viewModel.uploadPhoto(uri)
    }

    /**
     * Takes effect only on the next emission that has services, and is applied once.
     */
    fun setPendingInfo(info: NewOrderInfo) {
        pendingInfo = info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<AppCompatTextView>(R.id.addStopBtn)).setOnClickListener(this)
        (requireView().findViewById<LinearLayout>(R.id.continueBtnLayout)).setOnClickListener(this)
        // An upward swipe on either service layout opens the service list; a downward swipe does
        // nothing.
        val listener = object : SwipeListener {
            override fun onSwipeUp() {
                if (!isAdded) return
                val fragment = ServiceListFragment()
                fragment.show(childFragmentManager, "ServiceList")
            }

            override fun onSwipeDown() {
            }
        }
        (requireView().findViewById<SwipeLinearLayout>(R.id.allServiceLayout)).setListener(listener)
        (requireView().findViewById<SwipeLinearLayout>(R.id.currentServiceLayout)).setListener(listener)
    }

    /**
     * Returns the last value seen by the observer, which is null before the first emission.
     */
    fun getNewOrderInfo(): NewOrderInfo? {
        return orderInfo
    }

    /**
     * True when any entry in stopErrors is non-blank; a null list gives false.
     */
    private fun hasEmptyStopNote(): Boolean {
        stopErrors?.forEach {
            if (!it.isNullOrBlank()) return true
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.addStopBtn -> {
                // Passing the current stop count opens an empty editor that appends a stop.
                openStopScreen(orderInfo!!.routeStops!!.size)
                Tracker.logEventData("NewOrder", "add_stop_point", null)
            }
            R.id.continueBtnLayout -> {
                // Truck mode navigates inside the nav graph with the view model's truck data.
                // Other non-nationwide orders with RO info first show ROInfoDialog: a true result
                // only shows the loading dialog for 2 seconds, and false continues to
                // proceedToCreateOrder.
                if (forTruck) {
                    val nav = NavHostFragment.findNavController(this)
                    nav.navigate(R.id.action_orderLocation_to_orderService, NewOrderTruckFragment.createBundle(viewModel.getTruckOrderData()))
                } else if (orderInfo?.currentService?.deliveryType != "NATIONWIDE") {
                    val roOrderInfo = viewModel.getRoOrderInfo().value
                    if (roOrderInfo != null) {
                        val roInfoDialog = ROInfoDialog.newInstance(orderInfo!!, roOrderInfo)
                        roInfoDialog.setOnResult {
                            if (it) {
                                showLoading()
                                Handler().postDelayed({ hideLoading() }, 2000)
                            } else {
                                proceedToCreateOrder()
                            }
                        }
                        roInfoDialog.show(childFragmentManager, "ROInfoDialog")
                        childFragmentManager.f0()
                    } else {
                        proceedToCreateOrder()
                    }
                } else {
                    proceedToCreateOrder()
                }

                // Logged on every continue tap, whichever branch ran; the event is
                // "schedule_order" when the service is outside opening hours.
                val args = Bundle()
                args.putString("service_id", orderInfo?.currentService?.id)
                val currentFee = orderInfo?.currentFee
                if (currentFee != null) {
                    args.putDouble("total_fee", currentFee.totalPrice)
                    args.putDouble("distance", currentFee.distance)
                }
                args.putString("user_id", App.getDataManager().getUserId())
                args.putStringArrayList("city_id", App.getDataManager().getCityIds() as ArrayList<String>?)
                val event = if (orderInfo?.currentService?.inOpeningTime() == false) "schedule_order"
                else "continue"
                Tracker.logEvent("NewOrder", event,
                    null, args)
            }
            R.id.currentServiceLayout, R.id.allServiceLayout -> {
                // Taps are ignored while fees load, and the list opens only while the service list
                // handle is visible.
                if (viewModel.getFeeLoading().value == true) {
                    return
                }
                val layout = view?.findViewById<SwipeLinearLayout>(R.id.allServiceLayout)
                if (layout != null && layout.visibility == View.VISIBLE) {
                    try {
                        ServiceListFragment().show(childFragmentManager, "ServiceList")
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun isMarkerConsumed(): Boolean {
        return false
    }

    companion object {
        /**
         * Shared by every instance in the process, so the verify screen opens once per process.
         */
        private var askVerifyShown = false
        /**
         * Camera fallback used when the location lookup fails.
         */
        private val DEFAULT_LOCATION = GeoLocation(10.774597, 106.696284)
        private const val ADD_STOP_CODE = 100
        private const val CHECK_ORDER_INFO = 101
        private const val CHECK_SERVICE_INFO = 120

        fun getDefaultLocation(): GeoLocation {
            return DEFAULT_LOCATION
        }

        /**
         * The keys match what onActivityCreated reads. The defaults mean no type filter, no truck
         * mode and no stop editor opened at start.
         */
        fun createArguments(deliveryType: List<String>? = null, forTruck: Boolean = false, openAddressAt: Int = -1): Bundle {
            val args = Bundle()
            args.putStringArray("delivery_type", deliveryType?.toTypedArray())
            args.putBoolean("new_order_for_truck", forTruck)
            args.putInt("open_address_at", openAddressAt)
            return args
        }
    }
}
