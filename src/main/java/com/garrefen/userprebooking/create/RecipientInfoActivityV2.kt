/*
 * Second stop-editing screen for a new order, laid out as a sliding panel over an interactive map.
 * It adds COD amount suggestions, an item value that sets an insurance fee, and the option to
 * continue straight into order creation. onNewIntent reads the stop, service and COD limits, and
 * seeds the shared DeliveryViewModel's newOrderInfo when a list of stops is passed. fillFromStop
 * writes the edited stop into that info and onto the form. Address changes return through three
 * activity-result launchers that all end in updateAddress. The COD and item value watchers
 * reformat their own text, set errors and call updateConfirmButton; confirmStop then either
 * returns the stop or opens NewOrderActivity and waits for an order id.
 */
package com.garrefen.userprebooking.create

import app.analytics.AnalyticsManager
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.Editable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView
import app.task.RequestCallback
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.CODServiceInfo
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.User
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.pelias.Properties
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.analytics.BikeBookingAttributes
import com.garrefen.userprebooking.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.prebooking.currency.CurrencyInputSuggestionCompose
import app.prebooking.currency.CurrencyInputSuggestionViewModel
import app.booking.viewmodel.DeliveryViewModel
import app.util.formatNumber
import app.binding4.ActivityRecipientInfoV2Binding
import app.binding4.ItemAddressLevelBinding
import app.dialog2.AppSettingsBottomSheet
import app.dialog2.CodServicesDialog
import app.dialog2.SearchDialog
import app.util2.createIntent
import app.util2.launchActivityForResult
import app.extensions.orZero
import app.util2.setFitInsets
import app.util2.startActivity
import app.util2.toArrayList
import app.gateway.DataGateway
import app.client.util.FareCalculator
import app.client.util.RemoteConfigHelper
import app.client.util.isBusinessLicensePending
import app.client.util.isCorporation
import app.client.util.isCorporationRejected
import app.client.util.isIndividual
import app.client.util.isIndividualEkycApproved
import app.client.util.isSme
import app.client.util.isStoreApproved
import app.client.util.isStorePending
import app.client.util.isVerificationCompleted
import app.client.util.isVerificationPending
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.binding.CustomMarkerLayoutBinding
import app.map.marker.OverlayItem
import app.map.marker.OverlayView
import livedata.repository.Status
import app.extensions.isNotNullOrEmpty
import app.util.AppUtil
import app.util.NumberFormatter
import app.util.ViewUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.state.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RecipientInfoActivityV2 : RecipientInfoActivityV2Base(), OnMapReadyCallback {

    /**
     * Holds the COD amount suggestions rendered by the compose view. It receives each parsed COD
     * amount.
     */
    private val recipientViewModel: CurrencyInputSuggestionViewModel by viewModels()

    /**
     * Shares newOrderInfo, truck types and the location with the order flow. fillFromStop writes
     * this screen's stop into it.
     */
    private val orderViewModel: DeliveryViewModel by viewModels()

    /**
     * All launchers are registered while the activity is constructed, as registerForActivityResult
     * requires before the activity starts. This one receives NewOrderActivity's result, and an
     * order id there closes this screen.
     */
    private val orderLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onOrderResult(result) }

    /**
     * Receives the LocationOnMaps result, opened by tapping the address.
     */
    private val locationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onLocationResult(result) }

    /**
     * sender_details for index 0 and recipient_details otherwise. It prefixes every analytics
     * event on this screen.
     */
    private var detailsType = ""

    /**
     * First search, for a stop without an address. Its handler may close this screen.
     */
    private val searchAddressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onAddressResult(result) }

    /**
     * Search in change mode. Cancelling it leaves the current stop untouched.
     */
    private val changeLocationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onLocationStopResult(result) }

    @Inject
    lateinit var apiController: DataGateway

    private lateinit var binding: ActivityRecipientInfoV2Binding

    private var user: User? = null

    // true while the soft keyboard is shown
    private var inputFocused = false
    /**
     * Contacts cursor from the loader. The suggestion adapter is rebuilt around it when loading
     * finishes.
     */
    private var contactsCursor: Cursor? = null
    private var suggestionAdapter: RecipientAdapter? = null
    /**
     * From the flag_create_order extra. When set, confirm opens NewOrderActivity instead of only
     * returning.
     */
    private var createOrderFlag = false
    /**
     * Set by updateCodWarning: true for the upgrade banner, false for the verify or unlock banner,
     * null when the banner is hidden. Passed on as is_upgrade_account.
     */
    private var upgradeAccount: Boolean? = null
    private var selectedPromoCode: String? = null
    private var changingLocation = false
    /**
     * Overlay marker for this stop. It is created once and then moved.
     */
    private var marker: OverlayItem? = null
    private var googleMap: GoogleMap? = null
    private lateinit var mapFragment: MyMapFragment

    private var totalCod = 0.0
    private var service: ServiceProvider? = null
    private var codEnabled = false
    /**
     * COD cap of the service. At 0.0 no service cap is checked.
     */
    private var serviceMaxCod: Double = 0.0
    private var routeStop: RouteStop? = null
    /**
     * Pending delayed add_cod analytics. It is cancelled on each new amount and when the COD field
     * loses focus.
     */
    private var searchJob: Job? = null
    private var itemDescriptionDialog: SearchDialog? = null
    private var itemDescriptions: List<ItemDescription>? = null
    /**
     * True once the user typed in the item value field. From then on, COD is no longer copied into
     * it.
     */
    private var itemValueEdited = false
    private var forTruck = false
    private var preScreen: String? = null
    private var codServicesInfo: ArrayList<CODServiceInfo>? = null
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecipientInfoV2Binding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setRootView(view)
        view.setFitInsets()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        preScreen = intent?.getStringExtra("pre_screen")

        // Setup order matters. The watchers exist before onNewIntent fills the fields, so filled
        // values are formatted and validated like typed ones.
        setupMap()
        setupListeners()

        updateButtonLayout()
        setupCodField()
        bindEvents()
        binding.bindInterfaceEvent()
        onNewIntent(intent)
        // Runs after onNewIntent because it depends on index, and it returns early for the pickup.
        setupItemValueField()
        // Logs the OrderInfor screen event for non-truck drop-offs opened from home.
        if (index > 0 && !forTruck && preScreen == "home") {
            val bundle =
                bundleOf(
                    "time" to System.currentTimeMillis(),
                )
            AnalyticsManager.trackScreenWithData(
                "OrderInfor",
                bundle,
                AnalyticsManager.EventGroup.BasicGroup,
            )
        }
        with(binding.inputSuggestionView) {
            setContent {
                // Tapping a suggested amount writes it into the COD field, whose watcher then
                // formats and checks it.
                CurrencyInputSuggestionCompose(
                    onSuggestionClick = {
                        val value = it
                        binding.codSection.codInput.setText(value.toString())
                    },
                )
            }
        }

        // Suggestions show only while the COD field has focus and the keyboard is open. Leaving a
        // non-empty COD field cancels the delayed add_cod log and logs it at once, so it is
        // recorded once.
        binding.codSection.codInput.setOnFocusChange { hasFocus ->
            binding.inputSuggestionView.isVisible = hasFocus && inputFocused
            if (!hasFocus) {
                if (binding.codSection.codInput.text.isNotEmpty()) {
                    searchJob?.cancel()
                    trackAddCodClick()
                }
            }
        }

        // While the keyboard is shown, the confirm button is hidden, the suggestions follow the
        // COD focus and the sliding panel is locked.
        addSoftKeyboardListener { isShow ->
            inputFocused = isShow
            binding.confirmButton.isVisible = !isShow
            binding.inputSuggestionView.isVisible = isShow && binding.codSection.codInput.hasFocus()
            binding.slidingUpPanel.isEnabled = !isShow
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsManager.logEventWithAttributes(
                    detailsType + "_back_action",
                    buildAttributes(),
                )
                finish()
            }
        })

        binding.slidingUpPanel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                // While the map is not full height, it is resized to end where the scroll panel
                // starts on screen, then redrawn. location[1] is the panel's top y in screen
                // pixels.
                if (binding.mapContainer.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    val location = IntArray(2)
                    binding.scrollPanel.getLocationOnScreen(location)
                    val layoutParams = binding.mapContainer.layoutParams
                    layoutParams.height = location[1]
                    binding.mapContainer.layoutParams = layoutParams
                    drawOnMap(orderViewModel.newOrderInfo)
                }
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState,
            ) {
                drawOnMap(orderViewModel.newOrderInfo)
            }
        })

        binding.addressLayout.setOnClickListener {
            openLocationScreen()
        }
    }

    /**
     * Pushes the close and report buttons below the status bar when their top margin is smaller
     * than its height. Example: a margin of 8 with a status bar of 24 becomes 32, and a margin
     * that is already as tall is left alone.
     */
    private fun updateButtonLayout() {
        val closeParams = (binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams)
        if (closeParams.topMargin < getStatusBarHeight()) {
            closeParams.setMargins(
                closeParams.leftMargin,
                closeParams.topMargin + getStatusBarHeight(),
                closeParams.rightMargin,
                closeParams.bottomMargin
            )
            binding.btnClose.layoutParams = closeParams
        }

        val reportLayoutParams = (binding.btnReportLocation.layoutParams as ViewGroup.MarginLayoutParams)
        if (reportLayoutParams.topMargin < getStatusBarHeight()) {
            reportLayoutParams.setMargins(
                reportLayoutParams.leftMargin,
                reportLayoutParams.topMargin + getStatusBarHeight(),
                reportLayoutParams.rightMargin,
                reportLayoutParams.bottomMargin
            )
            binding.btnReportLocation.layoutParams = reportLayoutParams
        }

        binding.btnReportLocation.isVisible = RemoteConfigHelper.isReportLocationEnabled()
    }

    private fun bindEvents() {
        // Each emitted order info refreshes the stop icon. Collection ends with the lifecycle
        // scope.
        lifecycleScope.launch {
            orderViewModel.newOrderInfoFlow.collect { newOrderInfo -> updateLayoutForOrder(newOrderInfo) }
        }
        binding.addressDetailsEdit.setOnEditorActionListener { _, _, _ ->
            if (detailsType == "sender_details") {
                AnalyticsManager.logEventWithAttributes(
                    detailsType + "_add_pickup_note_click",
                    BikeBookingAttributes(
                        orderId = routeStop?.getOrderId(),
                        screen = detailsType,
                        pickupAddressNote = binding.addressDetailsEdit.text,
                    ),
                )
            } else {
                AnalyticsManager.logEventWithAttributes(
                    detailsType + "_add_dropoff_note_click",
                    BikeBookingAttributes(
                        orderId = routeStop?.getOrderId(),
                        screen = detailsType,
                        dropoffAddressNote = binding.addressDetailsEdit.text,
                    ),
                )
            }
            // false lets the editor action go on to its default handling after logging.
            false
        }
        binding.addressDetailsEdit.setOnClearTextClickListener {
            if (detailsType == "sender_details") {
                AnalyticsManager.logEventWithAttributes(
                    detailsType + "_delete_pickup_note_click",
                    BikeBookingAttributes(
                        orderId = routeStop?.getOrderId(),
                        screen = detailsType,
                    ),
                )
            } else {
                AnalyticsManager.logEventWithAttributes(
                    detailsType + "_delete_dropoff_note_click",
                    BikeBookingAttributes(
                        orderId = routeStop?.getOrderId(),
                        screen = detailsType,
                    ),
                )
            }
        }
    }

    /**
     * Connects the click handlers of the bound views. It runs once from onCreate.
     */
    private fun ActivityRecipientInfoV2Binding.bindInterfaceEvent() {
        confirmButton.setOnClickListener { confirmStop() }
        icStopPointEdit.setOnClickListener { onEditAddressClick() }
        codSection.btnCodInfo.setOnClickListener { showCodPolicy() }
        itemValueSection.infoIcon.setOnClickListener { openInsurancePolicy() }
        contactBtn.setOnClickListener { showContactPermissionDialog() }
        codSection.codWarningLayout.setOnClickListener { openAccountVerify() }
        btnClose.setOnClickListener {
            AnalyticsManager.logEventWithAttributes(
                detailsType + "_close_icon_click",
                buildAttributes(),
            )
            finish()
        }
        btnReportLocation.setOnClickListener { openReportLocation() }
        itemDescription.onClickAdd = { showAddItemDescDialog() }
        autoFillText.setOnClickListener { useMyInfo() }
    }

    /**
     * Logs a pickup or drop-off edit, then opens the search in change mode through
     * changeLocationLauncher.
     */
    private fun onEditAddressClick() {
        val location = UserBaseApp.instance.location
        if (detailsType == "sender_details") {
            val attributes =
                BikeBookingAttributes(
                    serviceId = service?.id,
                    orderId = routeStop?.getOrderId(),
                    pickupAddress = routeStop?.address,
                    pickupLat = routeStop?.geoLocation?.latitude,
                    pickupLng = routeStop?.geoLocation?.longitude,
                    deviceLat = location?.latitude,
                    deviceLng = location?.longitude,
                    screen = detailsType,
                )
            AnalyticsManager.logEventWithAttributes(detailsType + "_pickup_edit_click", attributes)
        } else {
            val attributes =
                BikeBookingAttributes(
                    serviceId = service?.id,
                    orderId = routeStop?.getOrderId(),
                    deviceLat = location?.latitude,
                    deviceLng = location?.longitude,
                    screen = detailsType,
                    dropoffAddress = routeStop?.address,
                    dropoffLat = routeStop?.geoLocation?.latitude,
                    dropoffLng = routeStop?.geoLocation?.longitude,
                )
            AnalyticsManager.logEventWithAttributes(detailsType + "_dropoff_edit_click", attributes)
        }
        openSearchAddress(isChangeLocation = true)
    }

    /**
     * upgradeAccount may still be null here when no banner is shown.
     */
    private fun openAccountVerify() {
        startActivity(
            Destination.AccountVerify,
            "is_verify_from_create_order" to true,
            "is_upgrade_account" to upgradeAccount,
        )
        AnalyticsManager.logEvent(
            detailsType,
            "verify_account_click",
            null,
            AnalyticsManager.buildParams(
                detailsType,
                "verify_reminder" to binding.codSection.codWarningText.text.toString(),
            ),
            AnalyticsManager.EventGroup.BasicGroup,
        )
    }

    /**
     * Stop address and coordinates come from routeStop, but note, name and phone come from the
     * live inputs. Sender screens report them as sender and pickup fields, other screens as
     * recipient and drop-off fields.
     */
    private fun buildAttributes(verifyReminder: String? = null): BikeBookingAttributes {
        val location = UserBaseApp.instance.location
        if (detailsType == "sender_details") {
            return BikeBookingAttributes(
                serviceId = service?.id,
                orderId = routeStop?.getOrderId(),
                pickupAddress = routeStop?.address,
                pickupLat = routeStop?.geoLocation?.latitude,
                pickupLng = routeStop?.geoLocation?.longitude,
                deviceLat = location?.latitude,
                deviceLng = location?.longitude,
                screen = detailsType,
                pickupAddressNote = binding.addressDetailsEdit.text,
                senderName = binding.nameEdit.text,
                senderPhone = binding.phoneEdit.text,
                verifyReminder = verifyReminder,
            )
        }
        return BikeBookingAttributes(
            serviceId = service?.id,
            orderId = routeStop?.getOrderId(),
            deviceLat = location?.latitude,
            deviceLng = location?.longitude,
            screen = detailsType,
            dropoffAddress = routeStop?.address,
            dropoffLat = routeStop?.geoLocation?.latitude,
            dropoffLng = routeStop?.geoLocation?.longitude,
            dropoffAddressNote = binding.addressDetailsEdit.text,
            recipientName = binding.nameEdit.text,
            recipientPhone = binding.phoneEdit.text,
            verifyReminder = verifyReminder,
        )
    }

    override fun onDestroy() {
        orderLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Zoom and scroll stay enabled and tilt and rotate are off. The top padding by the status bar
     * height keeps map content below the bar. The stop is then written into the order info and its
     * marker drawn.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap?.setMyLocationEnabled(true)
        }
        googleMap?.uiSettings?.setZoomGesturesEnabled(true)
        googleMap?.uiSettings?.setScrollGesturesEnabled(true)
        googleMap?.uiSettings?.setTiltGesturesEnabled(false)
        googleMap?.uiSettings?.setRotateGesturesEnabled(false)
        googleMap?.setPadding(0, getStatusBarHeight(), 0, 0)
        fillFromStop()
        drawOnMap(orderViewModel.newOrderInfo)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads everything the form needs. onCreate calls it with the launch intent, and the
        // system calls it for later intents.
        createOrderFlag = intent?.getBooleanExtra("flag_create_order", false) ?: false
        // A missing stop falls back to a new RouteStop, so routeStop is non-null afterwards.
        @Suppress("DEPRECATION")
        routeStop =
            (if (Build.VERSION.SDK_INT >= 33) {
                intent?.getParcelableExtra(
                    "route_stop",
                    RouteStop::class.java,
                )
            } else {
                intent?.getParcelableExtra<Parcelable>("route_stop") as? RouteStop
            }) ?: RouteStop()
        selectedPromoCode = intent?.getStringExtra("selected_promo_code")
        val truckTypes = intent?.getStringArrayListExtra("extra_delivery_types")?.toList()
        // Truck types go into the view model so that showOrderScreen can pass them on.
        orderViewModel.setTruckTypes(truckTypes)
        // Restores whether the item value was edited, so COD does not overwrite a value the user
        // set earlier.
        itemValueEdited = routeStop?.isItemValueEdited ?: false
        @Suppress("DEPRECATION")
        service =
            if (Build.VERSION.SDK_INT >= 33) {
                intent?.getParcelableExtra(
                    "service",
                    ServiceProvider::class.java,
                )
            } else {
                intent?.getParcelableExtra<Parcelable>("service") as? ServiceProvider
            }
        @Suppress("DEPRECATION")
        codServicesInfo =
            if (Build.VERSION.SDK_INT >= 33) {
                intent?.getParcelableArrayListExtra(
                    "cod_services_info",
                    CODServiceInfo::class.java,
                )
            } else {
                intent?.getParcelableArrayListExtra("cod_services_info")
            }
        totalCod = intent?.getDoubleExtra("total_cod", 0.0) ?: 0.0
        index = intent?.getIntExtra("index", 0) ?: 0

        detailsType =
            if (index == 0) "sender_details"
            else "recipient_details"

        forTruck = intent?.getBooleanExtra("for_truck", false) ?: false
        val stops: ArrayList<RouteStop>? =
            intent?.let {
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableArrayListExtra(
                        "route_stops",
                        RouteStop::class.java,
                    )
                } else {
                    it.getParcelableArrayListExtra("route_stops")
                }
            }
        // Without a payment extra, a balance payment with empty names is used.
        @Suppress("DEPRECATION")
        val payment =
            (if (Build.VERSION.SDK_INT >= 33) {
                intent?.getParcelableExtra("payment", Payment::class.java)
            } else {
                intent?.getParcelableExtra<Parcelable>("payment") as? Payment
            }) ?: Payment(code = "balance", nameVi = "", nameEn = "")
        // newOrderInfo is reset only when the caller passes all stops. It takes the stops, the
        // promo code, the payment and this service as the single selected one, without fare
        // recalculation. The location comes from the first stop when it has one, and from the
        // current address otherwise.
        if (stops != null) {
            val info = orderViewModel.newOrderInfo
            info.routeStops = stops
            info.promoCode = selectedPromoCode
            info.payment = payment
            service?.let { service ->
                info.services = arrayListOf(service)
                info.selectedService = 0
            }
            orderViewModel.updateNewOrderInfo(info, recalculate = false)
            if (info.routeStops.firstOrNull()?.getLocation() != null) {
                orderViewModel.updateLocationFromStop(info.routeStops.firstOrNull())
            } else {
                orderViewModel.loadCurrentAddress()
            }
        }
        // COD is enabled only for drop-offs whose service has a positive maxCOD. Without a
        // service, both values keep their earlier values.
        this.service?.let {
            codEnabled = index > 0 && it.maxCOD > 0.0
            serviceMaxCod = it.maxCOD
        }
        routeStop?.let {
            // A stop without an address starts the search through searchAddressLauncher.
            if (!it.address.isNullOrBlank()) {
                fillFromStop()
            } else {
                openSearchAddress()
            }
        } ?: openSearchAddress()
        if (index == 0) {
            binding.nameEdit.setLabel(getString(R.string.sender_name))
            binding.nameEdit.setHint(getString(R.string.hint_sender_name))
            binding.infoTitleText.text = getString(R.string.sender_info_title)
        } else {
            binding.nameEdit.setLabel(getString(R.string.recipient_name))
            binding.nameEdit.setHint(getString(R.string.hint_recipient_name))
            binding.infoTitleText.text = getString(R.string.recipient_info_title)
        }
        // Item description appears only on non-truck drop-offs, and remote config can hide it.
        binding.itemDescriptionLayout.isVisible =
            index != 0 && !forTruck && !RemoteConfigHelper.isItemDescriptionHidden()
        binding.stopPointLabelText.setText(if (index == 0) R.string.pick_up_at else R.string.deliver_to)
        binding.autoFillText.setText(if (index == 0) R.string.im_sender else R.string.im_recipient)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code of the READ_CONTACTS request. A grant loads contacts.
        if (requestCode == 2218) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Contacts are checked only once the stop has an address.
        routeStop?.let {
            if (!it.address.isNullOrBlank()) {
                checkContactPermission()
            }
        }
        loadUser()
        observeItemDescriptions()
    }

    private fun observeItemDescriptions() {
        // Only non-truck drop-offs whose descriptions are not hidden by remote config fetch
        // suggestions. SUCCESS and ERROR both apply the resource data, and null becomes an empty
        // list.
        if (index != 0 && !forTruck && !RemoteConfigHelper.isItemDescriptionHidden()) {
            apiController.fetchItemDescriptions().observe(this) { result ->
                if (result.status == Status.SUCCESS || result.status == Status.ERROR) {
                    itemDescriptions = result.data
                    binding.itemDescription.setSuggestion(result.data ?: emptyList())
                    ViewUtils.show(binding.itemDescriptionLayout)
                }
            }
        }
    }

    /**
     * false, the default, launches the first search, whose handler may close the screen. true or
     * null launches the change search. Nothing is launched when createIntent returns null.
     */
    private fun openSearchAddress(isChangeLocation: Boolean? = false, locationOnMaps: Boolean? = false) {
        changingLocation = true
        val intent =
            createIntent(
                Destination.SearchAddress,
                Pair("selected_location", routeStop?.getLocation()),
                Pair("mode_cover", isChangeLocation != true),
                Pair("index", index),
                Pair("open_location_on_map", locationOnMaps == true),
                Pair("service_id", service?.id),
                Pair("order_id", routeStop?.getOrderId()),
            ) ?: return
        if (isChangeLocation == false) {
            searchAddressLauncher.launch(intent)
        } else {
            changeLocationLauncher.launch(intent)
        }
    }

    /**
     * The service's insurance description URL and display name win when the URL is non-empty.
     * Otherwise a fixed policy page, different for trucks, and the default title are used.
     */
    private fun openInsurancePolicy() {
        val currentService = orderViewModel.newOrderInfo.currentService
        val insuranceRequest = currentService?.insuranceRequest
        var insuranceUrl: String? = null
        var insuranceTitle: String? = null
        if (insuranceRequest != null && !insuranceRequest.descriptionUrl.isNullOrEmpty()) {
            insuranceUrl = insuranceRequest.descriptionUrl
            insuranceTitle = insuranceRequest.displayName
        }
        if (insuranceUrl == null) {
            insuranceUrl =
                if (forTruck) {
                    "https://www.delivery.example/truck-item-value-policy"
                } else {
                    "https://www.delivery.example/item-value-policy"
                }
        }
        val intent = Intent(this, UserWebViewActivity::class.java)
        intent.putExtras(
            bundleOf(
                "extra_url" to insuranceUrl,
                "extra_title" to (insuranceTitle ?: getString(R.string.item_value_policy_title)),
                "extra_need_token" to false,
            ),
        )
        // SINGLE_TOP avoids stacking a second web view on top of an identical one already at the
        // top.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    private fun showCodPolicy() {
        // Nothing happens when the COD limits list is null or empty.
        codServicesInfo?.takeIf { it.isNotEmpty() }?.let { services ->
            CodServicesDialog
                .newInstance(services)
                .show(supportFragmentManager, "CODLimitInfoDialogFragment")
            AnalyticsManager.logEventWithAttributes(
                detailsType + "_cod_policy_view_click",
                BikeBookingAttributes(
                    serviceId = service?.id,
                    orderId = routeStop?.getOrderId(),
                    screen = detailsType,
                ),
            )
        }
    }

    /**
     * Maps are initialised before the fragment is added. The map itself arrives later in
     * onMapReady.
     */
    private fun setupMap() {
        MapsInitializer.initialize(applicationContext)
        mapFragment = MyMapFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mapContainer, mapFragment)
        transaction.commit()
        mapFragment.getMapAsync(this)
    }

    private fun setupListeners() {
        // Built with the current cursor, which is null until contacts load. loadContacts later
        // replaces this adapter.
        suggestionAdapter = RecipientAdapter(this, contactsCursor)
        binding.nameEdit.setAdapter(suggestionAdapter!!)
        // position indexes the adapter's current suggestions, and a null item is ignored.
        binding.nameEdit.setOnItemClickListener { _, _, position, _ ->
            (suggestionAdapter?.getItem(position) as RecipientInfo?)?.let { item ->
                binding.nameEdit.setText(item.name)
                binding.phoneEdit.setText(item.mobile)
            }
        }
        binding.phoneEdit.addTextWatcher(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    val phone = binding.phoneEdit.text
                    // A number that is not a mobile is checked first, then an old-format number,
                    // and an empty field clears the error.
                    if (phone.isNotEmpty() && !NumberFormatter.isVnMobile(phone)) {
                        binding.phoneEdit.error = getString(R.string.invalid_mobile_phone)
                    } else if (phone.isNotEmpty() && NumberFormatter.isOldVnNumber(phone)) {
                        binding.phoneEdit.error = getString(R.string.invalid_old_mobile_phone)
                    } else {
                        binding.phoneEdit.error = null
                    }
                    validateInputs()
                }
            },
        )
        // The phone is logged when the field loses focus instead of on every keystroke.
        binding.phoneEdit.setOnFocusChange { hasFocus ->
            if (!hasFocus) {
                trackAddPhoneClick()
            }
        }
        binding.phoneEdit.setOnEditorActionListener { _, actionId, _ ->
            onPhoneEditorAction(actionId)
        }

        binding.nameEdit.addTextWatcher(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    validateInputs()
                }
            },
        )

        binding.nameEdit.setOnFocusChange { hasFocus ->
            if (!hasFocus) {
                trackAddNameClick()
            }
        }
        binding.nameEdit.setOnEditorActionListener { _, actionId, _ ->
            onNameEditorAction(actionId)
        }
    }

    /**
     * Done hides the keyboard and clears focus, which fires the focus listener's analytics.
     * Returning true consumes the action, and other actions return false.
     */
    private fun onPhoneEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.phoneEdit.windowToken, 0)
            binding.phoneEdit.clearFocus()
            return true
        }
        return false
    }

    private fun onNameEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.nameEdit.windowToken, 0)
            binding.nameEdit.clearFocus()
            return true
        }
        return false
    }

    private fun loadUser() {
        // The callback can run twice, first with a cached user and then with the fetched one. Each
        // run recomputes the COD banner, with isUpgrade true only when the COD field shows the
        // per-user message built from this user's maxCod. screen_show is logged only once the stop
        // has an address.
        apiController.fetchUserForced(
            false,
            object : RequestCallback<User>() {
                override fun onRequest() {
                }

                override fun onCacheLoaded(cache: User) {
                    super.onCacheLoaded(cache)
                    user = cache
                    user?.let { user ->
                        binding.updateCodWarning(
                            user.allowCOD(),
                            binding.codSection.codInput.error == getString(R.string.exceeded_cod_per_user_with_info, NumberFormatter.formatVnd(user.maxCod)),
                        )
                    } ?: binding.updateCodWarning(
                        false,
                        binding.codSection.codInput.error == getString(R.string.exceeded_cod_per_user_with_info, NumberFormatter.formatVnd(null)),
                    )
                    routeStop?.let { stop ->
                        if (!stop.address.isNullOrBlank()) {
                            AnalyticsManager.logEventWithAttributes(
                                detailsType + "_screen_show",
                                buildAttributes(binding.codSection.codWarningText.text.toString()),
                            )
                        }
                    }
                }

                override fun onSuccess(result: User) {
                    user = result
                    user?.let { user ->
                        binding.updateCodWarning(
                            user.allowCOD(),
                            binding.codSection.codInput.error == getString(R.string.exceeded_cod_per_user_with_info, NumberFormatter.formatVnd(user.maxCod)),
                        )
                    } ?: binding.updateCodWarning(
                        false,
                        binding.codSection.codInput.error == getString(R.string.exceeded_cod_per_user_with_info, NumberFormatter.formatVnd(null)),
                    )
                    routeStop?.let { stop ->
                        if (!stop.address.isNullOrBlank()) {
                            AnalyticsManager.logEventWithAttributes(
                                detailsType + "_screen_show",
                                buildAttributes(binding.codSection.codWarningText.text.toString()),
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * Only an OK result with data updates the address, using the GeoAddress in the address extra.
     */
    private fun onLocationResult(a: ActivityResult) {
        if (a.resultCode == RESULT_OK) {
            updateLocationFromIntent(a.data ?: return)
        }
    }

    private fun updateLocationFromIntent(intent: Intent) {
        @Suppress("DEPRECATION")
        val geoAddress = intent.getParcelableExtra<Parcelable>("address")!!
        updateAddress(null, geoAddress as GeoAddress)
    }

    /**
     * A cancelled change leaves the stop as it was.
     */
    private fun onLocationStopResult(a: ActivityResult) {
        if (RESULT_OK == a.resultCode && a.data != null) {
            val routeStop: RouteStop? =
                a.data?.let {
                    @Suppress("DEPRECATION")
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableExtra("location", RouteStop::class.java)
                    } else {
                        it.getParcelableExtra<Parcelable>("location") as? RouteStop
                    }
                }
            val geoAddress: GeoAddress? =
                a.data?.let {
                    @Suppress("DEPRECATION")
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableExtra("address", GeoAddress::class.java)
                    } else {
                        it.getParcelableExtra<Parcelable>("address") as? GeoAddress
                    }
                }
            updateAddress(routeStop, geoAddress)
        }
    }

    /**
     * An OK result without data closes the screen. Otherwise a stop or an address is read, and
     * when neither is present the screen is closed as well.
     */
    private fun onAddressResult(a: ActivityResult) {
        if (RESULT_OK == a.resultCode && a.data == null) {
            finish()
        } else {
            val routeStop: RouteStop? =
                a.data?.let {
                    @Suppress("DEPRECATION")
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableExtra("location", RouteStop::class.java)
                    } else {
                        it.getParcelableExtra<Parcelable>("location") as? RouteStop
                    }
                }
            val geoAddress: GeoAddress? =
                a.data?.let {
                    @Suppress("DEPRECATION")
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableExtra("address", GeoAddress::class.java)
                    } else {
                        it.getParcelableExtra<Parcelable>("address") as? GeoAddress
                    }
                }
            if (routeStop == null && geoAddress == null) {
                finish()
            }
            updateAddress(routeStop, geoAddress)
        }
    }

    /**
     * Merges a search result into routeStop and prefers a RouteStop over a GeoAddress. Name and
     * mobile are taken only when non-empty, so typed contacts stay. A GeoAddress clears remarks
     * and level because they described the old address. fillFromStop then refreshes the order info
     * and the form.
     */
    private fun updateAddress(routeStop: RouteStop?, geoAddress: GeoAddress?) {
        if (routeStop != null) {
            this.routeStop?.address = routeStop.address
            this.routeStop?.setShortAddress(routeStop.getShortAddress())
            this.routeStop?.addressCode = routeStop.addressCode
            this.routeStop?.addressType = routeStop.addressType
            this.routeStop?.setLocation(routeStop.getLocation())
            this.routeStop?.locationType = routeStop.locationType
            this.routeStop?.addressSource = routeStop.addressSource
            this.routeStop?.level = routeStop.level
            val mobile = routeStop.mobile
            if (!mobile.isNullOrEmpty()) {
                this.routeStop?.mobile = mobile
            }
            val name = routeStop.name
            if (!name.isNullOrEmpty()) {
                this.routeStop?.name = name
            }
            this.routeStop?.remarks = routeStop.remarks
            this.routeStop?.gAType = routeStop.gAType
        } else if (geoAddress != null) {
            this.routeStop?.address = geoAddress.formattedAddress
            this.routeStop?.setShortAddress(geoAddress.shortestAddress)
            this.routeStop?.setLocation(geoAddress.geoLocation)
            val properties: Properties? = geoAddress.properties
            this.routeStop?.addressSource = properties?.source
            this.routeStop?.remarks = null
            this.routeStop?.level = null
        }
        if (this.routeStop != null) {
            fillFromStop()
        }
    }

    /**
     * Picks the stop icon. Index 1 in a two-stop order is the single drop-off with no number,
     * other drop-offs show their index (index 2 shows "2"), and index 0 shows the pickup icon.
     */
    private fun updateLayoutForOrder(newOrderInfo: NewOrderInfo) {
        if (index == 1 && newOrderInfo.routeStops.size == 2) {
            binding.icAddressPickup.isVisible = false
            binding.icAddressStopPoint.isVisible = true
            binding.icAddressStopPoint.setImageResource(R.drawable.ic_drop_off_single)
            binding.stopIndexText.isVisible = false
        } else if (index > 0) {
            binding.icAddressStopPoint.isVisible = true
            binding.stopIndexText.text = index.toString()
            binding.stopIndexText.isVisible = true
            binding.icAddressPickup.isVisible = false
        } else {
            binding.icAddressPickup.isVisible = true
            binding.icAddressStopPoint.isVisible = false
            binding.stopIndexText.isVisible = false
        }
    }

    /**
     * The COD label and note are always hidden. The watcher below reformats, mirrors and validates
     * each change.
     */
    private fun setupCodField() {
        ViewUtils.hide(binding.codSection.codLabel)
        ViewUtils.hide(binding.codSection.codNote)

        binding.codSection.codInput.addTextWatcher(
            object : SimpleTextWatcher() {
                // Tracks whether an error is currently shown. It is reset when an amount is
                // accepted or the field is cleared.
                private var hasCodError = false

                override fun afterTextChanged(editable: Editable?) {
                    // Detached while setText below rewrites the field, otherwise the rewrite would
                    // call this method again.
                    binding.codSection.codInput.removeTextWatcher(this)
                    try {
                        val cod = NumberFormatter.parseAmount(binding.codSection.codInput.text)
                        // Suggestions are recalculated from the parsed amount, or from 0 when
                        // nothing could be read.
                        recipientViewModel.updateSuggestions(cod.orZero())
                        val codString = formatNumber(cod)
                        binding.codSection.codInput.setText(codString)
                        // On drop-offs, COD is copied into the item value until the user edits
                        // that value.
                        if (index > 0 && !itemValueEdited) {
                            binding.itemValueSection.valueEdit.setText(codString)
                        }
                        // The service cap is checked first, then the user cap. Example: totalCod
                        // 1,000,000, serviceMaxCod 3,000,000 and 2,500,000 typed give 3,500,000
                        // and the service error. A null user or maxCod means no user cap.
                        if (serviceMaxCod > 0.0 && totalCod + cod.orZero() > serviceMaxCod) {
                            val error =
                                getString(
                                    R.string.exceeded_cod_per_service,
                                    service?.nameBaseOnLocale,
                                    NumberFormatter.formatVnd(serviceMaxCod),
                                )
                            onError(error)
                        } else if (totalCod + cod.orZero() > (user?.maxCod ?: Double.MAX_VALUE)) {
                            val error = getString(R.string.exceeded_cod_per_user_with_info, NumberFormatter.formatVnd(user?.maxCod))
                            onError(error)
                        } else {
                            binding.codSection.codInput.error = null
                            updateConfirmButton()
                            hasCodError = false
                            // For corporation-rejected accounts the banner is not refreshed here.
                            if (user?.isCorporationRejected() != true) {
                                binding.updateCodWarning(user?.allowCOD() == true, isUpgrade = false)
                            }
                        }
                        binding.codSection.codInput.setSelection(binding.codSection.codInput.text.length)
                        // Restarts the delayed analytics on each change, so the event fires only
                        // after 1.5 s without edits and only for a positive amount.
                        searchJob?.cancel()
                        if (cod.orZero() > 0.0) {
                            searchJob =
                                lifecycleScope.launch {
                                    AfterTextChangedDelay(this@RecipientInfoActivityV2).run()
                                }
                        }
                    } catch (e: Exception) {
                        // An unreadable amount keeps its error unless the field is now empty.
                        if (editable != null && editable.isEmpty()) {
                            binding.codSection.codInput.error = null
                            updateConfirmButton()
                            hasCodError = false
                        }
                    }
                    binding.codSection.codInput.addTextWatcher(this)
                }

                // Shows the message and refreshes the banner unless the corporation was rejected,
                // with isUpgrade true only for the per-user message. It then disables confirm and
                // logs the error.
                private fun onError(error: String) {
                    binding.codSection.codInput.error = error
                    if (user?.isCorporationRejected() != true) {
                        binding.updateCodWarning(
                            user?.allowCOD() == true,
                            error == getString(R.string.exceeded_cod_per_user_with_info, NumberFormatter.formatVnd(user?.maxCod)),
                        )
                    }
                    binding.confirmButton.isEnabled = false
                    if (!hasCodError) {
                        hasCodError = true
                    }
                    trackCodError(error)
                }
            },
        )
    }

    /**
     * Only drop-offs have an item value field.
     */
    private fun setupItemValueField() {
        if (index <= 0) {
            return
        }
        binding.itemValueSection.valueEdit.addTextWatcher(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    binding.itemValueSection.valueEdit.removeTextWatcher(this)
                    try {
                        // Only edits made while this field has focus count as the user's.
                        // Mirroring from the COD watcher happens while COD has focus, so it leaves
                        // the flag unset.
                        if (binding.itemValueSection.valueEdit.hasFocus()) {
                            itemValueEdited = true
                        }
                        // Unreadable text throws into the catch, and a null result counts as 0.
                        val itemValue: Double = NumberFormatter.parseAmount(binding.itemValueSection.valueEdit.text) ?: 0.0
                        binding.itemValueSection.valueEdit.setText(formatNumber(itemValue))
                        val service = orderViewModel.newOrderInfo.currentService
                        // The fee is computed on the value, capped at the service's insurance
                        // maximum or, without one, at 100,000,000 for trucks and 30,000,000
                        // otherwise. Example: 50,000,000 on a non-truck service without insurance
                        // data is charged as 30,000,000.
                        val maxInsuranceValue =
                            service?.insuranceRequest?.getMaxItemValue() ?: if (forTruck) 1E8 else 3E7
                        binding.itemValueSection.descriptionText.text =
                            getString(
                                R.string.item_value_description,
                                NumberFormatter.formatVnd(
                                    FareCalculator.getFee(
                                        min(itemValue, maxInsuranceValue),
                                        forTruck,
                                    ),
                                ),
                            )
                        // Sets or clears the over-limit error and the confirm state.
                        checkItemValue(itemValue)
                        binding.itemValueSection.valueEdit.setSelection(binding.itemValueSection.valueEdit.text.length)
                    } catch (e: Exception) {
                        if (editable != null && editable.isEmpty()) {
                            binding.itemValueSection.valueEdit.error = null
                            updateConfirmButton()
                        }
                    }
                    binding.itemValueSection.valueEdit.addTextWatcher(this)
                }
            },
        )
    }

    /**
     * Sets an error and disables confirm when the value is above the maximum item value. A missing
     * or non-positive service maximum falls back to 100,000,000 for trucks and 30,000,000
     * otherwise. Example: 40,000,000 on a non-truck service without insurance data shows the
     * warning.
     */
    private fun checkItemValue(value: Double?) {
        val currentService = orderViewModel.newOrderInfo.currentService
        var maxItemValue = currentService?.insuranceRequest?.getMaxItemValue() ?: 0.0
        if (!(maxItemValue > 0.0)) {
            maxItemValue = if (forTruck) 1E8 else 3E7
        }
        if (value.orZero() > maxItemValue) {
            binding.itemValueSection.valueEdit.error =
                getString(R.string.size_input_max_warning, NumberFormatter.formatVnd(maxItemValue))
            binding.confirmButton.isEnabled = false
        } else {
            binding.itemValueSection.valueEdit.error = null
            updateConfirmButton()
        }
    }

    /**
     * Logs cod_error_show with the message, the service and the current banner text.
     */
    private fun trackCodError(error: String) {
        AnalyticsManager.logEvent(
            detailsType,
            "cod_error_show",
            null,
            AnalyticsManager.buildParams(
                detailsType,
                "service_id" to service?.id,
                "error" to error,
                "verify_reminder" to binding.codSection.codWarningText.text.toString(),
            ),
            AnalyticsManager.EventGroup.BasicGroup,
        )
    }

    /**
     * Writes routeStop into newOrderInfo at index, appending when the list is shorter, pushes the
     * pickup's location into the view model and republishes the info without recalculation. The
     * form is then filled; fields change only for non-null stop values, except the note, which
     * always takes remarks.
     */
    private fun fillFromStop() {
        routeStop?.let { routeStop ->
            val info = orderViewModel.newOrderInfo
            // Example: with two stops, index 1 replaces the second stop and index 2 appends a
            // third.
            if (index < info.routeStops.size) {
                info.routeStops[index] = routeStop
            } else {
                info.routeStops.add(routeStop)
            }
            if (index == 0) {
                orderViewModel.updateLocationFromStop(routeStop)
            }
            orderViewModel.updateNewOrderInfo(info, recalculate = false)
            routeStop.getShortestAddress()?.let {
                binding.addressText.text = it
            }
            routeStop.textExclusive?.let {
                binding.addressLine2Text.text = it
            }
            routeStop.name?.let {
                binding.nameEdit.setText(it)
            }
            routeStop.mobile?.let {
                binding.phoneEdit.setText(it)
            }
            routeStop.itemDescription?.let {
                binding.itemDescription.setText(it)
            }
            // The COD text set here goes through the COD watcher, which formats it, mirrors it
            // into the item value and checks the limits. Zero or less shows an empty field.
            if (codEnabled) {
                ViewUtils.show(binding.codSection.root)
                if (routeStop.cod > 0.0) {
                    binding.codSection.codInput.setText(
                        formatNumber(routeStop.cod),
                    )
                } else {
                    binding.codSection.codInput.setText("")
                }
            } else {
                ViewUtils.hide(binding.codSection.root)
            }
            binding.addressDetailsEdit.setText(routeStop.remarks)
            if (forTruck) {
                binding.levelLayout.isVisible = true
                binding.addressLevelList.adapter = AddressLevelAdapter(this, routeStop.level)
            } else {
                binding.levelLayout.isVisible = false
            }
            // Drop-offs show the item value, with a truck or regular label and the stop's stored
            // value.
            if (index > 0) {
                val itemValueLabel =
                    getString(
                        if (forTruck) R.string.hint_item_value_for_truck else R.string.hint_item_value,
                    )
                binding.itemValueSection.sectionTitle.text = itemValueLabel
                binding.itemValueSection.valueEdit.setHint(itemValueLabel)
                binding.itemValueSection.valueEdit.setLabel(itemValueLabel)
                binding.itemValueSection.valueEdit.setText(formatNumber(routeStop.itemValue))
                ViewUtils.show(binding.itemValueSection.root)
            } else {
                ViewUtils.hide(binding.itemValueSection.root)
            }
        }
    }

    private fun openLocationScreen() {
        // Nothing is launched while the activity is finishing.
        if (!isFinishing) {
            launchActivityForResult(
                Destination.LocationOnMaps,
                locationLauncher,
                "selected_location" to routeStop?.getLocation(),
                "extra_is_pickup" to (index == 0),
                "is_ride" to (service?.isRide ?: false),
                "extra_skip_location_permission" to true,
                "extra_report_location" to false,
                "service_id" to service?.id,
                "order_id" to routeStop?.getOrderId(),
            )
        }
    }

    /**
     * The contact button stays visible until READ_CONTACTS is granted. Once granted it is hidden
     * and contacts are loaded.
     */
    private fun checkContactPermission() {
        binding.contactBtn.visibility = View.VISIBLE
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.contactBtn.visibility = View.GONE
            loadContacts()
        }
    }

    /**
     * initLoader with id 0 reuses an existing loader. Each delivered cursor replaces the
     * suggestion adapter on the name field.
     */
    private fun loadContacts() {
        LoaderManager.getInstance(this).initLoader(
            0,
            null,
            object : LoaderManager.LoaderCallbacks<Cursor> {
                override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> =
                    CursorLoader(
                        this@RecipientInfoActivityV2,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        null,
                        null,
                        null,
                    )

                override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
                    contactsCursor = data
                    suggestionAdapter = RecipientAdapter(this@RecipientInfoActivityV2, contactsCursor)
                    binding.nameEdit.setAdapter(suggestionAdapter!!)
                }

                override fun onLoaderReset(loader: Loader<Cursor>) {
                }
            },
        )
    }

    /**
     * Fills name and phone from the logged-in user, then logs a sender or recipient event
     * depending on the screen.
     */
    private fun useMyInfo() {
        binding.nameEdit.setText(UserBaseApp.instance.user?.name)
        binding.phoneEdit.setText(NumberFormatter.formatPhone(this, UserBaseApp.instance.user?.phone))
        if (detailsType == "sender_details") {
            AnalyticsManager.logEventWithAttributes(
                detailsType + "_i_am_sender_click",
                BikeBookingAttributes(
                    orderId = routeStop?.getOrderId(),
                    screen = detailsType,
                    senderName = UserBaseApp.instance.user?.name,
                    senderPhone = UserBaseApp.instance.user?.phone,
                ),
            )
        } else {
            AnalyticsManager.logEventWithAttributes(
                detailsType + "_i_am_recipient_click",
                BikeBookingAttributes(
                    orderId = routeStop?.getOrderId(),
                    screen = detailsType,
                    recipientName = UserBaseApp.instance.user?.name,
                    recipientPhone = UserBaseApp.instance.user?.phone,
                ),
            )
        }
    }

    /**
     * Reports the phone as the sender's or the recipient's, depending on the screen.
     */
    private fun trackAddPhoneClick() {
        if (detailsType == "sender_details") {
            AnalyticsManager.logEventWithAttributes(
                detailsType + "_add_phone_click",
                BikeBookingAttributes(
                    orderId = routeStop?.getOrderId(),
                    screen = detailsType,
                    senderPhone = binding.phoneEdit.text,
                ),
            )
        } else {
            AnalyticsManager.logEventWithAttributes(
                detailsType + "_add_phone_click",
                BikeBookingAttributes(
                    orderId = routeStop?.getOrderId(),
                    screen = detailsType,
                    recipientPhone = binding.phoneEdit.text,
                ),
            )
        }
    }

    /**
     * Reports the name as the sender's or the recipient's, depending on the screen.
     */
    private fun trackAddNameClick() {
        if (detailsType == "sender_details") {
            AnalyticsManager.logEventWithAttributes(
                detailsType + "_add_name_click",
                BikeBookingAttributes(
                    orderId = routeStop?.getOrderId(),
                    screen = detailsType,
                    senderName = binding.nameEdit.text,
                ),
            )
        } else {
            AnalyticsManager.logEventWithAttributes(
                detailsType + "_add_name_click",
                BikeBookingAttributes(
                    orderId = routeStop?.getOrderId(),
                    screen = detailsType,
                    recipientName = binding.nameEdit.text,
                ),
            )
        }
    }

    /**
     * Reports the COD stored on the stop, not the typed value.
     */
    private fun trackAddCodClick() {
        AnalyticsManager.logEventWithAttributes(
            detailsType + "_add_cod_click",
            BikeBookingAttributes(
                serviceId = service?.id,
                orderId = routeStop?.getOrderId(),
                screen = detailsType,
                codAmount = routeStop?.cod,
            ),
        )
    }

    /**
     * Validates, copies the form into routeStop and sets RESULT_OK with the stop and the index.
     * Item value and its edited flag are saved only for drop-offs, and an unreadable COD amount
     * becomes 0.0. With createOrderFlag the order screen opens and this screen stays until an
     * order id comes back.
     */
    private fun confirmStop() {
        if (!validateInputs()) {
            return
        }
        AppUtil.hideKeyboard(this)
        routeStop?.remarks = binding.addressDetailsEdit.text
        routeStop?.name = binding.nameEdit.text
        routeStop?.mobile = binding.phoneEdit.text
        routeStop?.level = (binding.addressLevelList.adapter as? AddressLevelAdapter)?.selectedLevel
        if (codEnabled) {
            try {
                routeStop?.cod = NumberFormatter.parseAmount(binding.codSection.codInput.text) ?: 0.0
            } catch (e: Exception) {
                routeStop?.cod = 0.0
            }
        }
        routeStop?.itemDescription = binding.itemDescription.getText().trim()
        routeStop?.itemDescriptions = binding.itemDescription.getSelectedItems()
        if (index > 0) {
            routeStop?.itemValue = NumberFormatter.parseAmount(binding.itemValueSection.valueEdit.text) ?: 0.0
            routeStop?.isItemValueEdited = itemValueEdited
        }
        val intent = Intent()
        intent.putExtra("route_stop", routeStop)
        intent.putExtra("index", index)
        setResult(RESULT_OK, intent)
        AnalyticsManager.logEventWithAttributes(
            detailsType + "_confirm_click",
            buildAttributes(),
        )
        if (createOrderFlag) {
            showOrderScreen()
        } else {
            finish()
        }
    }

    /**
     * For the pickup, name and phone are required together, and two empty fields are valid. For a
     * drop-off the inputs are valid when the phone is empty or has no error. The confirm button is
     * refreshed every time.
     */
    fun validateInputs(): Boolean {
        var isValid = false
        if (index == 0) {
            val phoneValid: Boolean
            if (binding.nameEdit.text.isNotEmpty()) {
                if (binding.phoneEdit.text.isEmpty()) {
                    binding.phoneEdit.error = getString(R.string.empty_phone)
                    phoneValid = false
                } else {
                    // Clears only the empty_phone message. A format error stays and keeps
                    // phoneValid false.
                    if (binding.phoneEdit.error == getString(R.string.empty_phone)) {
                        binding.phoneEdit.error = null
                    }
                    phoneValid = binding.phoneEdit.error.isNullOrEmpty()
                }
            } else {
                if (binding.phoneEdit.text.isEmpty()) {
                    binding.phoneEdit.error = null
                }
                phoneValid = true
            }
            if (binding.phoneEdit.text.isEmpty()) {
                if (binding.nameEdit.text.isEmpty()) {
                    binding.nameEdit.error = null
                }
                isValid = phoneValid
            } else {
                // Phone filled: an empty name sets empty_name and stays invalid. With a name,
                // validity depends only on the phone watcher's error.
                if (binding.nameEdit.text.isEmpty()) {
                    binding.nameEdit.error = getString(R.string.empty_name)
                } else if (binding.phoneEdit.error.isNullOrEmpty()) {
                    binding.nameEdit.error = null
                    isValid = true
                }
            }
        } else {
            isValid = binding.phoneEdit.text.isEmpty() || binding.phoneEdit.error.isNullOrEmpty()
        }
        updateConfirmButton()
        return isValid
    }

    /**
     * Enables COD input only when COD is allowed, and shows a lock icon otherwise. The banner
     * shows when COD applies to this stop and either COD is locked or the user cap was hit. On the
     * cap case, pending store or licence checks and rejected corporations hide it. The amount in
     * the text starts at 10,000,000 and each branch may change it.
     */
    private fun ActivityRecipientInfoV2Binding.updateCodWarning(
        allowCOD: Boolean,
        isUpgrade: Boolean,
    ) {
        codSection.codInput.isEnabled = allowCOD
        codSection.codInput.setRightIcon(if (allowCOD) 0 else R.drawable.ic_lock_grey)

        if (codEnabled && (!allowCOD || isUpgrade)) {
            if (isUpgrade &&
                (
                    user?.isStorePending() == true ||
                        user?.isBusinessLicensePending() == true ||
                        user?.isCorporationRejected() == true
                )
            ) {
                ViewUtils.hide(codSection.codWarningLayout)
                upgradeAccount = null
                return
            }
            var maxCod = 10000000
            // Upgrade banner: corporate text for approved stores and corporations, SME text
            // otherwise. The amount is 100,000,000 for completed SMEs and for corporations.
            if (isUpgrade) {
                codSection.codWarningIcon.setImageResource(R.drawable.ic_warning_diamond)
                val message =
                    if (user?.isStoreApproved() == true || user?.isCorporation() == true) {
                        R.string.cod_warning_verify_corp
                    } else {
                        R.string.cod_warning_verify_sme
                    }
                if ((user?.isSme() == true && user?.isVerificationCompleted() == true) || user?.isCorporation() == true) {
                    maxCod = 100000000
                }
                codSection.codWarningText.text = getString(message, NumberFormatter.formatVnd(maxCod.toDouble()))
                codSection.codWarningLayout.setBackgroundResource(R.drawable.bg_warning_info)
                upgradeAccount = true
            } else {
                val message: Int
                // The first matching case wins. Example: an individual without approved eKYC gets
                // the identify text with 1,000,000. A null user matches no case and gets the
                // unlock text with 100,000,000.
                when {
                    user?.userType?.isEmpty() == true -> {
                        message = R.string.cod_warning_unlock_cod
                        maxCod = 100000000
                    }
                    user?.isIndividual() == true && user?.isIndividualEkycApproved() != true -> {
                        message = R.string.cod_warning_identify_user
                        maxCod = 1000000
                    }
                    user?.isSme() == true && user?.isIndividualEkycApproved() != true && user?.isStorePending() == true -> {
                        message = R.string.cod_warning_identify_user
                        maxCod = 1000000
                    }
                    user?.isCorporation() == true && user?.isIndividualEkycApproved() != true && user?.isBusinessLicensePending() == true -> {
                        message = R.string.cod_warning_identify_user
                        maxCod = 1000000
                    }
                    // A pending SME verification keeps the starting amount of 10,000,000.
                    user?.isSme() == true && user?.isIndividualEkycApproved() != true && user?.isVerificationPending() == true -> {
                        message = R.string.cod_warning_verify_sme
                    }
                    user?.isCorporation() == true && user?.isIndividualEkycApproved() != true && user?.isVerificationPending() == true -> {
                        message = R.string.cod_warning_verify_corp
                        maxCod = 100000000
                    }
                    else -> {
                        message = R.string.cod_warning_unlock_cod
                        maxCod = 100000000
                    }
                }
                codSection.codWarningIcon.setImageResource(R.drawable.ic_info_16_blue)
                codSection.codWarningText.text = getString(message, NumberFormatter.formatVnd(maxCod.toDouble()))
                codSection.codWarningLayout.setBackgroundResource(R.drawable.bg_blue_blue_10)
                upgradeAccount = false
            }
            ViewUtils.show(codSection.codWarningLayout)
            return
        }
        ViewUtils.hide(codSection.codWarningLayout)
        upgradeAccount = null
    }

    /**
     * Passes the shared order info and the truck types to NewOrderActivity. Its result arrives in
     * onOrderResult.
     */
    private fun showOrderScreen() {
        val orderInfo = orderViewModel.newOrderInfo

        val intent = Intent(this, NewOrderActivity::class.java)
        intent.putExtra("new_order_info", orderInfo)
        val deliveryTypes: List<String>? = orderViewModel.getTruckTypes()
        intent.putStringArrayListExtra("extra_delivery_types", deliveryTypes?.toArrayList())
        orderLauncher.launch(intent)
    }

    /**
     * Closes only when a non-empty order id comes back. Any other result leaves the form open for
     * editing.
     */
    private fun onOrderResult(a: ActivityResult) {
        if (a.resultCode == RESULT_OK) {
            val data = a.data ?: return
            val orderId = data.getStringExtra("order_id")
            if (orderId != null && orderId.isNotNullOrEmpty()) {
                finish()
            }
        }
    }

    private fun openReportLocation() {
        startActivity(
            createIntent(
                Destination.ReportLocation,
                "address" to routeStop?.getShortestAddress(),
                "lat" to routeStop?.geoLocation?.latitude,
                "long" to routeStop?.geoLocation?.longitude,
                "is_pickup" to (index == 0),
            ),
        )
    }

    private fun showContactPermissionDialog() {
        AppSettingsBottomSheet.create().show(
            supportFragmentManager,
            "ContactPermissionDialogFragment",
        )
    }

    /**
     * Opens a new dialog only when none is visible. A picked description with non-empty text is
     * added.
     */
    private fun showAddItemDescDialog() {
        if (itemDescriptionDialog?.isVisible != true) {
            itemDescriptionDialog =
                SearchDialog(itemDescriptions?.toMutableList()) { description: ItemDescription? ->
                    if (description != null && !description.text.isNullOrEmpty()) {
                        binding.itemDescription.add(description)
                    }
                }.also {
                    it.show(supportFragmentManager, "AddItemDescDialog")
                }
        }
    }

    /**
     * Confirm is enabled only when name, phone, COD and item value all have null or blank error
     * text.
     */
    private fun updateConfirmButton() {
        val nameError = binding.nameEdit.error
        val phoneError = binding.phoneEdit.error
        val codError = binding.codSection.codInput.error
        val itemValueError = binding.itemValueSection.valueEdit.error
        binding.confirmButton.isEnabled =
            nameError.isNullOrBlank() &&
                phoneError.isNullOrBlank() &&
                codError.isNullOrBlank() &&
                itemValueError.isNullOrBlank()
    }

    /**
     * Renders the marker layout into a bitmap. It shows a label when index is 0 or more, and an
     * icon when background is a positive resource id, so passing -1 gives no label. measure(0, 0)
     * uses unspecified specs, which gives the view its natural size.
     */
    private fun createMarkerBitmap(index: Int, background: Int = 0): Bitmap {
        val markerBinding = CustomMarkerLayoutBinding.inflate(LayoutInflater.from(binding.root.context))
        if (index >= 0) {
            markerBinding.labelView.text = index.toString()
        }
        if (background > 0) {
            markerBinding.iconView.setImageResource(background)
        }
        markerBinding.root.measure(0, 0)
        markerBinding.root.layout(0, 0, markerBinding.root.measuredWidth, markerBinding.root.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(
                markerBinding.root.measuredWidth,
                markerBinding.root.measuredHeight,
                Bitmap.Config.ARGB_8888,
            )
        val canvas = Canvas(bitmap)
        markerBinding.root.draw(canvas)
        return bitmap
    }

    /**
     * Does nothing until the map is ready. The marker is created once and moved when the stop's
     * coordinates change, and the camera recentres on the stop at zoom 15. Camera errors are
     * ignored.
     */
    protected fun drawOnMap(newOrderInfo: NewOrderInfo) {
        if (googleMap == null) {
            return
        }
        lifecycleScope.launch {
            val builder = LatLngBounds.builder()
            val location = routeStop?.getLocation()
            if (location != null) {
                builder.include(location.latLng())
                if (marker?.location != location.latLng()) {
                    if (marker != null) {
                        marker?.setLocation(location.latLng())
                    } else {
                        val options = MarkerOptions()
                        options.position(location.latLng())
                        options.zIndex(3.0f)
                        options.anchor(0.5f, 1.0f)
                        val newMarker =
                            OverlayView.MarkerFactory.create(
                                options,
                                when {
                                    // Pickup icon for index 0, single drop-off icon in a two-stop
                                    // order, and a numbered marker otherwise.
                                    index == 0 -> createMarkerBitmap(-1, R.drawable.ic_pickup)
                                    index == 1 && newOrderInfo.routeStops.size == 2 ->
                                        createMarkerBitmap(-1, R.drawable.ic_drop_off_single_marker)
                                    else -> createMarkerBitmap(index)
                                },
                                2,
                            )
                        marker = newMarker
                        mapFragment.addItem(newMarker)
                    }
                }
            }
            try {
                if (routeStop?.getLocation()?.latLng() != null) {
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(routeStop?.getLocation()!!.latLng(), 15.0f))
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Address-level picker for truck orders. The selection starts at the stop's level and is read
     * through selectedLevel.
     */
    inner class AddressLevelAdapter(
        context: Context,
        level: String?,
    ) : RecyclerView.Adapter<AddressLevelAdapter.AddressLevelViewHolder>() {

        private val levels: Array<String> = context.resources.getStringArray(R.array.address_level)
        /**
         * -1 when level is null or not in the list.
         */
        private var selectedIndex = levels.indexOfFirst { it == level }
        val selectedLevel
            get() =
                if (selectedIndex >= 0) {
                    levels[selectedIndex]
                } else {
                    null
                }

        override fun getItemCount(): Int = levels.size

        override fun onBindViewHolder(holder: AddressLevelViewHolder, position: Int) {
            holder.binding.textView.text = levels[position]
            // The tag holds the bound position, which onLevelClick reads.
            holder.binding.root.tag = position
            holder.binding.textView.isSelected = selectedIndex == position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressLevelViewHolder {
            val binding =
                ItemAddressLevelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return AddressLevelViewHolder(binding).apply {
                itemView.setOnClickListener { v -> onLevelClick(v) }
            }
        }

        /**
         * Moves the selection to the tapped row, logs the chosen level and rebinds all rows.
         */
        private fun onLevelClick(v: View) {
            selectedIndex = v.tag as Int
            AnalyticsManager.logEventWithBundle(
                "RecipientInfo",
                "choose_address_level",
                bundleOf("address_level" to levels.getOrNull(selectedIndex)),
            )
            notifyDataSetChanged()
        }

        inner class AddressLevelViewHolder(val binding: ItemAddressLevelBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    private class ViewModelStoreProvider(private val activity: ComponentActivity)
        : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }

    private class ViewModelFactoryProvider(private val activity: ComponentActivity)
        : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    private class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                         private val activity: ComponentActivity)
        : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }

    private class OrderInfoCollector(private val activity: RecipientInfoActivityV2)
        : FlowCollector<UiState.Success<NewOrderInfo>> {
        override suspend fun emit(value: UiState.Success<NewOrderInfo>) {
            activity.updateLayoutForOrder(value.data)

            activity.drawOnMap(value.data)
        }
    }

    /**
     * Body of searchJob: it logs add_cod after 1.5 s. Cancelling the job during the delay drops
     * the event.
     */
    private class AfterTextChangedDelay(private val activity: RecipientInfoActivityV2) {
        suspend fun run() {
            delay(1500) // wait 1.5 sec
            activity.trackAddCodClick()
        }
    }

    private class CodAmountUpdater(private val activity: RecipientInfoActivityV2)
        : (Double) -> Unit {
        override fun invoke(amount: Double) {
            showCodAmount(amount)
        }

        private fun showCodAmount(amount: Double) {
            activity.binding.codSection.addressLine2Text.text = NumberFormatter.formatRounded(amount)
        }
    }
}
