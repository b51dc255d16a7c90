/*
 * Lets the user edit one stop of a new order and returns the edited RouteStop to the caller. A
 * stop holds its address, contact name and phone, cash-on-delivery amount, note, building level
 * and door-to-door option. onCreate wires the form, adds a static map fragment and passes the
 * launch intent to onNewIntent, which reads the stop, service, COD limits and stop index; index 0
 * is the pickup (sender) and any later index a drop-off (recipient). Addresses come back from the
 * search screen in onActivityResult. The name field suggests phone contacts, which a CursorLoader
 * loads and ContactFilter filters on a worker thread under cursorLock. The user fetched on each
 * resume drives the COD lock and the verification banner, and every watcher ends in
 * updateConfirmButton, which reads field error texts.
 */
package com.garrefen.userprebooking.create

import app.analytics.AnalyticsManager
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView
import app.task.RequestCallback
import com.garrefen.library.BaseApplication
import com.garrefen.library.WebViewActivity
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.CODServiceInfo
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.User
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.analytics.BikeBookingAttributes
import com.garrefen.userprebooking.R
import com.google.android.gms.maps.model.LatLng
import com.squareup.picasso.Picasso
import app.util2.createIntent
import app.util2.startActivity
import app.util.formatNumber
import app.extensions.orZero
import app.client.util.RemoteConfigHelper
import app.binding4.ItemAddressLevelBinding
import app.binding4.ActivityRecipientInfoBinding
import app.dialog2.AppSettingsBottomSheet
import app.dialog2.CodServicesDialog
import app.dialog2.SearchDialog
import app.gateway.DataGateway
import java.util.Locale
import javax.inject.Inject
import app.api.model.ServiceRequest
import livedata.repository.Status
import app.util.DialogUtils
import app.util.NumberFormatter
import app.util.DecimalFormatter
import app.util.ViewUtils
import app.util2.hideKeyboard
import androidx.lifecycle.Observer

class RecipientInfoActivity : RecipientInfoActivityBase(), LoaderManager.LoaderCallbacks<Cursor>, com.google.android.gms.maps.OnMapReadyCallback {

    /**
     * Request code for the first address search. Cancelling that search finishes this screen,
     * because the stop then has no address.
     */
    private val requestCodeSearch = 100
    /**
     * Request code for changing an existing address. Cancelling that search keeps the current
     * stop.
     */
    private val requestCodeChange = 101
    private lateinit var mapFragment: MyMapFragment
    /**
     * The single stop marker on the map. bindRouteStop removes it before adding the replacement.
     */
    private var marker: com.google.android.gms.maps.model.Marker? = null
    /**
     * Set in onMapReady. While it is null, bindRouteStop returns without doing anything.
     */
    private var map: com.google.android.gms.maps.GoogleMap? = null
    private var forTruck: Boolean = false
    private lateinit var binding: ActivityRecipientInfoBinding
    /**
     * Phone-contact rows from the CursorLoader. The loader callbacks write it on the main thread
     * and ContactFilter reads it on a worker thread, so every access holds cursorLock.
     */
    private var cursor: Cursor? = null
    private val cursorLock = Any()
    /**
     * Per-service COD limits shown by showCodLimitInfo. When the list is null or empty, the limits
     * dialog is never shown.
     */
    private var codServicesInfo: ArrayList<CODServiceInfo>? = null
    private var changingLocation = false
    /**
     * Stop position from the intent: 0 is the pickup and any higher value is a drop-off. It
     * selects the titles, icons, analytics prefix and COD availability.
     */
    private var index = 0
    /**
     * COD amount already placed on the other stops. It is added to the typed amount before either
     * limit is checked.
     */
    private var totalCod = 0.0
    /**
     * Per-service COD cap, copied only from a non-truck provider. At 0.0 no service cap is
     * checked.
     */
    private var maxCod = 0.0
    /**
     * True only for drop-off stops whose provider has a positive maxCOD. It decides whether the
     * COD field and policy labels are shown, whether the banner may appear and whether COD is
     * saved on confirm.
     */
    private var codEnabled = false
    private var serviceProvider: ServiceProvider? = null
    /**
     * Never null after onNewIntent, which falls back to a new RouteStop. Confirm writes the form
     * into it and returns it to the caller.
     */
    private var routeStop: RouteStop? = null
    private var contactsAdapter: RecipientAdapter? = null
    /**
     * Door-to-door request passed in by the caller. On confirm its enabled flag and path index are
     * updated and it is returned with the stop.
     */
    private var d2dRequest: ServiceRequest? = null
    /**
     * Fetched on every resume. Its COD permission, account type and maxCod drive the banner and
     * the per-user COD cap.
     */
    private var user: User? = null
    /**
     * Suggestions for the item description dialog, filled by observeItemDescriptions.
     */
    private var itemDescriptions: List<ItemDescription>? = null

    @Inject
    lateinit var apiController: DataGateway

    /**
     * Returns whether the contact fields allow confirming, and sets or clears their error texts.
     * For the pickup, name and phone are optional but must be given together: a name without a
     * phone puts empty_phone on the phone, a phone without a name puts empty_name on the name, and
     * two empty fields clear both. For a drop-off the name is never required and only the phone's
     * own error counts. Example: a pickup with a name and an empty phone returns false and shows
     * empty_phone.
     */
    fun isInputValid(): Boolean {
        var valid = false
        if (index == 0) {
            valid = true
            if (binding.nameEdit.text.isNotEmpty()) {
                if (binding.phoneEdit.text.isEmpty()) {
                    binding.phoneEdit.error = getString(R.string.empty_phone)
                    valid = false;
                } else {
                    // Clears only the empty_phone message set by this method. A format error from
                    // the phone watcher stays and still blocks.
                    if (binding.phoneEdit.error == getString(R.string.empty_phone)) {
                        binding.phoneEdit.error = null
                    }
                    val error = binding.phoneEdit.error
                    // Valid only when the phone watcher left no format error.
                    valid = error == null || 0 == error.length
                }
            } else {
                if (binding.phoneEdit.text.isEmpty()) {
                    binding.phoneEdit.error = null
                }
            }
            if (binding.phoneEdit.text.isNotEmpty()) {
                if (binding.nameEdit.text.isEmpty()) {
                    binding.nameEdit.error = getString(R.string.empty_name)
                    valid = false
                } else {
                    // The name error is cleared only when the phone is error-free. Otherwise the
                    // whole form stays invalid.
                    val error = binding.phoneEdit.error
                    if (error == null || 0 == error.length) {
                        binding.nameEdit.error = null
                    } else {
                        valid = false
                    }
                }
            } else {
                if (binding.nameEdit.text.isEmpty()) {
                    binding.nameEdit.error = null
                }
            }
        } else {
            // Drop-off: an empty phone is accepted, and a typed phone must have passed the
            // watcher's format check.
            if (binding.phoneEdit.text.isNotEmpty()) {
                val error = binding.phoneEdit.error
                valid = error == null || 0 == error.length
            } else {
                valid = true
            }
        }
        // Runs on every validation, so the button follows the errors just set or cleared. Confirm
        // itself relies on the returned value.
        updateConfirmButton()
        return valid
    }

    /**
     * Enables confirm only when the name, phone and COD fields all have null or blank error text.
     * It reads error texts only, never the field contents.
     */
    fun updateConfirmButton() {
        val nameError = binding.nameEdit.error
        val phoneError = binding.phoneEdit.error
        val cod = binding.codEdit.error
        val valid =
            (nameError == null || nameError.isBlank()) && (phoneError == null || phoneError.isBlank()) && (cod == null || cod.isBlank())
        binding.confirmBtn.isEnabled = valid
    }

    /**
     * Value of the pre_screen extra. "home", together with a non-truck drop-off, triggers the
     * OrderInfor screen event.
     */
    private var preScreen: String? = null

    /**
     * sender_details or recipient_details, set in onNewIntent. It prefixes every analytics event
     * name on this screen.
     */
    private var screenSource: String = ""

    /**
     * Kept so that repeated taps on add do not open a second dialog while one is visible.
     */
    private var itemDescriptionDialog: SearchDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRecipientInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)
        // Initialised before the map fragment is added and before the bitmap descriptors for the
        // marker icons are created.
        com.google.android.gms.maps.MapsInitializer.initialize(applicationContext)

        setRootView(binding.root)


        preScreen = intent?.getStringExtra("pre_screen")

        val button = binding.confirmBtn
        button.setOnClickListener { view -> onConfirmClick(view) }

        val pickupEdit = binding.layoutAddress
        pickupEdit.setOnClickListener { view -> onPickupEditClick(view) }


        // Reformats the COD text and checks it against the service cap and the user cap each time
        // it changes.
        binding.codEdit.addTextWatcher(
            object : com.garrefen.library.widget.SimpleTextWatcher() {
                // True once the add_cod event has been logged for the current run of rejected
                // amounts, so that run logs it only once. It is reset when an amount is accepted
                // or the field is cleared.
                private var alertHidden = false
                override fun afterTextChanged(s: Editable?) {
                    // Remove this watcher before changing text
                    binding.codEdit.removeTextWatcher(this)
                    try {
                        // Format
                        val cod = NumberFormatter.parseAmount(s.toString())
                        // Without the removal above, this setText would call afterTextChanged
                        // again and recurse.
                        binding.codEdit.setText(formatNumber(cod))

                        // Check cod limit
                        if (maxCod > 0.0 && totalCod + cod.orZero() > maxCod) {
                            // Service cap. maxCod is positive only after it was copied from a
                            // non-null provider, which the !! relies on. Example: totalCod
                            // 2,000,000, maxCod 5,000,000 and 3,500,000 typed gives 5,500,000 and
                            // this error.
                            val message = getString(
                                R.string.exceeded_cod_per_service,
                                serviceProvider!!.nameBaseOnLocale,
                                serviceProvider!!.currencySymbol + NumberFormatter.formatVnd(
                                    maxCod
                                )
                            )
                            showCodError(message)
                        } else if (totalCod + cod.orZero() > (user?.maxCod ?: Double.MAX_VALUE)) {
                            // Per-user cap. A null user or a null maxCod gives Double.MAX_VALUE,
                            // which means no cap.
                            val message = getString(
                                R.string.exceeded_cod_per_user
                            )
                            showCodError(message)
                        } else {
                            // Accepted amount: the error is cleared and the button recomputed,
                            // because the name or phone may still block it.
                            binding.codEdit.error = null
                            updateConfirmButton()
                            alertHidden = false
                            // Only upgradable accounts get their banner refreshed here, with
                            // isUpgrade false because the per-user cap is no longer exceeded.
                            if (user?.canUpgradeAccount() == true) {
                                updateCodWarning(
                                    user?.allowCOD() == true,
                                    false
                                )
                            }
                        }
                        // Puts the cursor at the end, because the reformatted text replaced the
                        // old text.
                        binding.codEdit.setSelection(binding.codEdit.text.length)
                    } catch (ignored: Exception) {
                        // A parse failure keeps any earlier error unless the field is now empty,
                        // which counts as no COD.
                        if (s?.isEmpty() == true) {
                            binding.codEdit.error = null
                            updateConfirmButton()
                            alertHidden = false
                        }
                    }
                    // Bind again after changing text
                    binding.codEdit.addTextWatcher(this)
                }

                // Puts the message on the COD field, may refresh the banner, disables confirm and
                // logs add_cod the first time in a run.
                private fun showCodError(error: String) {
                    binding.codEdit.error = error
                    // isUpgrade is true only for the per-user message, which is recognised by
                    // comparing the text with the exceeded_cod_per_user string.
                    if (user?.canUpgradeAccount() == true) {
                        updateCodWarning(
                            user?.allowCOD() == true,
                            error == getString(
                                R.string.exceeded_cod_per_user
                            )
                        )
                    }
                    // Disabled directly instead of through updateConfirmButton. With the error
                    // just set, that method would give the same result.
                    binding.confirmBtn.isEnabled = false
                    if (!alertHidden) {
                        alertHidden = true

                        AnalyticsManager.logEventWithAttributes(
                            "${screenSource}_add_cod_click",
                            BikeBookingAttributes(
                                screen = screenSource,
                                serviceId = serviceProvider?.id,
                                orderId = routeStop?.getOrderId(),
                                codAmount = routeStop?.cod
                            )
                        )
                    }
                }
            }
        )

        // Sets the phone error. A number that is not a mobile is checked first, then an old-format
        // number, and an empty field clears the error.
        binding.phoneEdit.addTextWatcher(object : com.garrefen.library.widget.SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val phone = binding.phoneEdit.text
                if (phone.isNotEmpty() && !NumberFormatter.isVnMobile(phone)) {
                    binding.phoneEdit.error = getString(R.string.invalid_mobile_phone)
                } else if (phone.isNotEmpty() && NumberFormatter.isOldVnNumber(phone)) {
                    binding.phoneEdit.error = getString(R.string.invalid_old_mobile_phone)
                } else {
                    binding.phoneEdit.error = null
                }
                // Revalidates both contact fields, because the name's error also depends on the
                // phone's.
                isInputValid()
                // Logged on every text change, not only when editing ends.
                AnalyticsManager.logEventWithAttributes(
                    "${screenSource}_add_phone_click",
                    BikeBookingAttributes(
                        screen = screenSource,
                        orderId = routeStop?.getOrderId(),
                        senderPhone = phone
                    )
                )
            }
        })

        binding.nameEdit.addTextWatcher(
            object : com.garrefen.library.widget.SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Typing a name can add or remove the empty_phone requirement, so both fields
                    // are revalidated.
                    isInputValid()
                    AnalyticsManager.logEventWithAttributes(
                        "${screenSource}_add_name_click",
                        BikeBookingAttributes(
                            screen = screenSource,
                            orderId = routeStop?.getOrderId(),
                            senderName = s.toString()
                        )
                    )
                }
            }
        )

        // The adapter's filter matches typed text against contacts. Until contacts load the cursor
        // is null and no suggestions appear.
        contactsAdapter = RecipientAdapter(this)
        binding.nameEdit.setAdapter(contactsAdapter!!)
        binding.nameEdit.setOnItemClickListener { parent, view, position, id ->
            onContactSelected(
                parent,
                view,
                position,
                id
            )
        }

        binding.layoutPolicy.setOnClickListener { view -> onCodPolicyClick(view) }
        binding.tvCodPolicy.text =
            Html.fromHtml(
                String.format(
                    getString(R.string.cod_policy),
                    DecimalFormatter.format(getString(R.string.cod_policy_value).toDouble())
                )
            )
        binding.codEdit.setRightIconClick { view -> onCodHelpClick(view) }
        binding.tvPolicyLearnMore.setOnClickListener { view -> onCodInfoClick(view) }
        binding.contactBtn.setOnClickListener { view -> onContactPermissionClick(view) }
        binding.cbxD2D.setOnCheckedChangeListener { button, checked ->
            onCodSwitchChanged(
                button,
                checked
            )
        }
        binding.tvVerifyNow.setOnClickListener { view -> onVerifyClick(view) }
        // A new dialog is created only when none exists yet or the previous one is no longer
        // visible.
        binding.itemDescription.onClickAdd = {
            if (itemDescriptionDialog == null
                || itemDescriptionDialog?.isVisible == false
            ) {
                itemDescriptionDialog = SearchDialog(
                    itemDescriptions?.toMutableList(),
                    DescriptionListAdder(this)
                )
                itemDescriptionDialog?.show(
                    supportFragmentManager,
                    "AddItemDescDialog"
                )
            }
        }

        // Swaps the fragment into mapContainer and requests the map asynchronously. onMapReady
        // later binds the stop to it.
        mapFragment = MyMapFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mapContainer, mapFragment)
        transaction.commit()
        mapFragment.getMapAsync(this)

        binding.mapsCardView.setOnClickListener { view -> onOpenMapClick(view) }
        binding.tvAutoFill.setOnClickListener { view -> onSenderClick(view) }

        // Reuses the parsing in onNewIntent, so the first launch and later intents take one path.
        // It runs before the map exists, so its bindRouteStop call returns early and the stop is
        // bound in onMapReady.
        onNewIntent(intent)

        // Tracking screen
        AnalyticsManager.trackScreenWithGroup("RecipientInfo", AnalyticsManager.DataGroup.BasicGroup)

        // Needs index and forTruck, so it must come after onNewIntent.
        if (index > 0 && !forTruck && preScreen == HOME) {
            AnalyticsManager.trackScreenWithData(
                "OrderInfor",
                bundleOf("time" to System.currentTimeMillis()),
                AnalyticsManager.DataGroup.BasicGroup
            )
        }

        // Remote config decides whether the report-location button appears at all.
        binding.btnReportLocation.visibility =
            if (RemoteConfigHelper.isReportLocationEnabled()) View.VISIBLE else View.GONE

        binding.btnReportLocation.setOnClickListener { view -> onReportLocationClick(view) }

        // Hides the bottom bar and its divider while the soft keyboard is open.
        addSoftKeyboardListener {
            isOpen ->
            binding.dividerBottom.visibility = if (isOpen) View.GONE else View.VISIBLE
            binding.bottomLayout.visibility = if (isOpen) View.GONE else View.VISIBLE
        }

        binding.toolbar.setNavigationOnClickListener { view -> onCloseClick(view) }

        // Back logs the back event with the stored stop and closes without setResult, so the
        // caller gets the default cancelled result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsManager.logEventWithAttributes(
                    "${screenSource}_back_action",
                    this@RecipientInfoActivity.buildAttributes()
                )
                finish()
            }
        })

        binding.edtAddressDetails.binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Logged on every change. The event name depends on whether this is the pickup screen
            // or a drop-off screen.
            override fun afterTextChanged(s: Editable?) {
                val isSender = screenSource == SENDER_SCREEN_SOURCE
                if (isSender) {
                    AnalyticsManager.logEventWithAttributes(
                        "${screenSource}_add_pickup_note_click",
                        BikeBookingAttributes(
                            screen = screenSource,
                            orderId = routeStop?.getOrderId(),
                            pickupAddressNote = s.toString()
                        )
                    )
                } else {
                    AnalyticsManager.logEventWithAttributes(
                        "${screenSource}_add_dropoff_note_click",
                        BikeBookingAttributes(
                            screen = screenSource,
                            orderId = routeStop?.getOrderId(),
                            dropoffAddressNote = s.toString()
                        )
                    )
                }
            }
        })

        binding.edtAddressDetails.setOnClearTextClickListener {
            AnalyticsManager.logEventWithAttributes(
                "${screenSource}_delete_pickup_note_click",
                BikeBookingAttributes(
                    screen = screenSource,
                    orderId = routeStop?.getOrderId()
                )
            )
        }
    }

    /**
     * Builds analytics attributes from the stored stop, not from the live fields. The sender
     * screen reports pickup address, coordinates and note, and other screens report drop-off ones.
     * Both add device location, stored sender name and phone, and the optional verify reminder
     * text.
     */
    private fun buildAttributes(verifyReminder: String? = null): BikeBookingAttributes {
        val userLocation = UserBaseApp.instance.location
        val isEdittingPickup = screenSource == SENDER_SCREEN_SOURCE

        return if (isEdittingPickup) {
            BikeBookingAttributes(
                screen = screenSource,
                serviceId = serviceProvider?.id,
                orderId = routeStop?.getOrderId(),
                pickupAddress = routeStop?.address,
                pickupLat = routeStop?.geoLocation?.latitude,
                pickupLng = routeStop?.geoLocation?.longitude,
                pickupAddressNote = routeStop?.remarks,
                senderName = routeStop?.senderName,
                senderPhone = routeStop?.senderMobile,
                deviceLat = userLocation?.latitude,
                deviceLng = userLocation?.longitude,
                verifyReminder = verifyReminder
            )
        } else {
            BikeBookingAttributes(
                screen = screenSource,
                serviceId = serviceProvider?.id,
                orderId =  routeStop?.getOrderId(),
                deviceLat = userLocation?.latitude,
                deviceLng = userLocation?.longitude,
                senderName = routeStop?.senderName,
                senderPhone = routeStop?.senderMobile,
                dropoffAddress = routeStop?.address,
                dropoffLat = routeStop?.geoLocation?.latitude,
                dropoffLng = routeStop?.geoLocation?.longitude,
                dropoffAddressNote = routeStop?.remarks,
                verifyReminder = verifyReminder
            )
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Queries every phone row of the contacts provider with all columns, no selection and no
        // sort. ContactFilter later reads the data1 and display_name columns from it.
        return CursorLoader(this, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)
    }

    /**
     * Shows the map as a fixed preview: zoom, scroll, tilt and rotate gestures are off, and a tap
     * opens the address search on the map.
     */
    override fun onMapReady(mapController: com.google.android.gms.maps.GoogleMap) {
        map = mapController
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            map?.setMyLocationEnabled(false)
        }
        map?.getUiSettings()?.setZoomGesturesEnabled(false)
        map?.getUiSettings()?.setScrollGesturesEnabled(false)
        map?.getUiSettings()?.setTiltGesturesEnabled(false)
        map?.getUiSettings()?.setRotateGesturesEnabled(false)

        map?.setOnMapClickListener { latLng ->
            onMapClick(latLng)
        }
        // First real bind of the stop, because earlier calls returned early while map was null.
        bindRouteStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // API 33 and later use the typed getParcelableExtra, and older versions cast the untyped
        // result. A missing extra gives an empty RouteStop, so routeStop is never null afterwards.
        routeStop = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("route_stop", RouteStop::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("route_stop") as? RouteStop
            }
        } ?: RouteStop()
        serviceProvider = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("service", ServiceProvider::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("service") as? ServiceProvider
            }
        }
        // Same version split for the COD limits list, which stays null when the extra is missing.
        codServicesInfo = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayListExtra("cod_services_info", CODServiceInfo::class.java)
            } else {
                it.getParcelableArrayListExtra<CODServiceInfo>("cod_services_info")
            }
        }
        d2dRequest = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("d2d_request", ServiceRequest::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("d2d_request") as? ServiceRequest
            }
        }
        // Affects only the titles: with this flag even index 0 shows the drop-off title and
        // recipient labels.
        val updateInfo = intent?.getBooleanExtra("update_route_info", false) ?: false

        // Missing extras give no earlier COD, index 0 (the pickup) and a non-truck order.
        totalCod = intent?.getDoubleExtra("total_cod", 0.0) ?: 0.0
        index = intent?.getIntExtra("index", 0) ?: 0
        screenSource = if (index == 0) SENDER_SCREEN_SOURCE else RECIPIENT_SCREEN_SOURCE
        forTruck = intent?.getBooleanExtra("for_truck", false) ?: false

        if (index == 0 && !updateInfo) {
            binding.tvToolbarTitle.setText(R.string.pickup_details)
            binding.nameEdit.setLabel(getString(R.string.sender_name))
            binding.nameEdit.setHint(getString(R.string.hint_sender_name))
            binding.infoTitleTxt.text = getString(R.string.sender_info_title)
        } else {
            binding.tvToolbarTitle.setText(R.string.drop_off_details)
            binding.nameEdit.setLabel(getString(R.string.recipient_name))
            binding.nameEdit.setHint(getString(R.string.hint_recipient_name))
            binding.infoTitleTxt.text = getString(R.string.recipient_info_title)
        }

        val provider = serviceProvider
        if (provider != null) {
            // COD is enabled only for a drop-off stop (index above 0) whose provider has a
            // positive maxCOD.
            codEnabled =
                index > 0 && if (RemoteConfigHelper.isNewBookingJourneyV2Enabled()) {
                    provider.maxCOD > 0.0
                } else {
                    provider.maxCOD > 0.0
                }
            // Truck providers leave maxCod unchanged (0.0 on first launch), so no service cap is
            // checked for them.
            if (!provider.isTruck()) {
                maxCod = provider.maxCOD
            }
        }

        // A stop that has an address is shown at once. Otherwise the search opens with
        // requestCodeSearch, and cancelling it closes this screen.
        if (routeStop != null && !routeStop?.address.isNullOrBlank()) {
            bindRouteStop()
        } else {
            openSearchAddress()
        }

        // The D2D section is bound only for trucks or when the new booking journey flag is off.
        // D2D is offered only on drop-offs for which a request was passed.
        if (forTruck || !RemoteConfigHelper.isNewBookingJourneyV2Enabled()) {
            val isEnableD2D = d2dRequest != null && index > 0
            // Falls back to the đ sign when no provider is known.
            val currencySymbol = serviceProvider?.currencySymbol ?: "đ"
            bindD2dSection(isEnableD2D, currencySymbol, d2dRequest)
        }
        // Item description is hidden for the pickup, for trucks and under the new journey.
        // observeItemDescriptions shows it again only under the opposite conditions.
        binding.lnItemDescription.visibility =
            if (index == 0 || forTruck || RemoteConfigHelper.isNewBookingJourneyV2Enabled()) View.GONE else View.VISIBLE
        binding.tvStopPointLabel.setText(if (index == 0) R.string.pick_up_at else R.string.deliver_to)
        // Auto-fill is offered only under the new journey and never for trucks. Its text names the
        // sender or the recipient depending on the stop.
        binding.tvAutoFill.visibility =
            if (!RemoteConfigHelper.isNewBookingJourneyV2Enabled() || forTruck) View.GONE else View.VISIBLE
        binding.tvAutoFill.setText(if (index == 0) R.string.im_sender else R.string.im_recipient)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Result of the READ_CONTACTS request made from the explainer dialog. A grant starts the
        // contact loader, and a denial leaves the contact button visible.
        if (requestCode == READ_CONTACTS_PERMISSION_REQ_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Contacts are checked only once the stop has an address, so nothing is asked while the
        // first search is pending.
        if (!routeStop?.address.isNullOrBlank()) {
            checkContactsPermission()
        }
        // User and item descriptions are fetched again on every resume, so returning from
        // verification refreshes the COD banner.
        loadUser()
        observeItemDescriptions()
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // Runs on the main thread. The lock keeps this swap from racing ContactFilter while it
        // reads the cursor.
        synchronized(cursorLock) { this.cursor = data }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // Drops the cursor so the filter stops reading one the loader no longer provides.
        synchronized(cursorLock) { this.cursor = null }
    }

    /**
     * Fills the form and the map from routeStop. Text fields are overwritten only by non-null stop
     * values, so typed text survives when the stop lacks a value. The COD text set here goes
     * through the COD watcher, which reformats it and checks the limits.
     */
    private fun bindRouteStop() {
        if (map != null) {
            if (routeStop != null) {
                if (routeStop?.getShortestAddress() != null) {
                    binding.addressTxt.setText(routeStop?.getShortestAddress())
                }
                if (routeStop?.textExclusive != null) {
                    binding.addressLine2Txt.setText(routeStop?.textExclusive)
                }
                if (routeStop?.name != null) {
                    binding.nameEdit.setText(routeStop?.name)
                }
                if (routeStop?.mobile != null) {
                    binding.phoneEdit.setText(routeStop?.mobile)
                }
                if (routeStop?.itemDescription != null) {
                    binding.itemDescription.setText(routeStop?.itemDescription!!)
                }
                // Amounts of zero or less show an empty field instead of 0.
                if (codEnabled) {
                    ViewUtils.show(binding.codEdit)
                    ViewUtils.show(binding.ourPolicyLabel)
                    ViewUtils.show(binding.tvPolicyLearnMore)
                    val cod = routeStop?.cod ?: 0.0
                    if (cod > 0.0) {
                        binding.codEdit.setText(NumberFormatter.formatVnd(cod))
                    } else {
                        binding.codEdit.setText("")
                    }
                } else {
                    ViewUtils.hide(binding.codEdit)
                    ViewUtils.hide(binding.ourPolicyLabel)
                    ViewUtils.hide(binding.tvPolicyLearnMore)
                }
                if (routeStop?.remarks != null && routeStop?.remarks!!.isNotEmpty()) {
                    binding.edtAddressDetails.setText(routeStop?.remarks)
                }
                binding.edtBuildingName.setText(routeStop?.building)
                binding.edtFloorNumber.setText(routeStop?.aptNumber)
                // Truck orders get the level picker, preselected with the stop's level.
                if (forTruck) {
                    binding.levelLayout.visibility = View.VISIBLE
                    binding.addressLevelList.setAdapter(LevelAdapter(this, routeStop?.level))
                } else {
                    binding.levelLayout.visibility = View.GONE
                }
                // Removes the previous marker before adding the new one, so only one marker is on
                // the map.
                marker?.remove()
                val tempData = com.google.android.gms.maps.model.MarkerOptions()
                // Anchors the icon's bottom centre on the coordinate.
                tempData.anchor(0.5f, 1f)
                if (index == 0) {
                    tempData.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_new_order_pick_up))
                } else {
                    tempData.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_new_order_drop_off))
                }
                // With no location, or one that yields no LatLng, neither a marker nor a camera
                // move happens. Otherwise the camera zooms to level 15 on the stop.
                routeStop?.getLocation()?.let {
                    it.latLng()?.let { latLng ->
                        tempData.position(latLng)
                        marker = map?.addMarker(tempData)
                        map?.animateCamera(
                            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                                tempData.position,
                                15f
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Locks or unlocks the COD field and shows or hides the banner. The banner appears only when
     * COD applies to this stop and either COD is not allowed or the per-user cap was exceeded
     * (isUpgrade). The upgrade text is limited to individual or unknown account types, and other
     * types fall through to hiding it. Example: COD enabled, allowCOD false and isUpgrade false
     * show the verify text with a fixed 100,000,000 amount.
     */
    private fun updateCodWarning(allowCOD: Boolean, isUpgrade: Boolean) {
        binding.codEdit.setEnabled(allowCOD)
        binding.codEdit.setRightIcon(if (allowCOD) R.drawable.ic_info_grey else R.drawable.ic_lock_grey)
        if (codEnabled && (!allowCOD || isUpgrade)) {
            // An upgrade warning is only shown to individual accounts (or when the type is unknown)
            if (!isUpgrade || user?.userType == null || user?.userType == "Individual") {
                if (isUpgrade) {
                    binding.imvVerify.setImageResource(R.drawable.ic_alert_octagon)
                    binding.tvAskVerify.setText(getString(R.string.recipient_ask_upgrade))
                    binding.tvVerifyNow.setText(getString(R.string.update_now))
                    binding.tvVerifyNow.setTextColor(resources.getColor(R.color.primary_60))
                    binding.layoutAskVerify.setBackgroundResource(R.drawable.bg_warning_info_stroke_red_10)
                } else {
                    binding.imvVerify.setImageResource(R.drawable.ic_alert_circle)
                    binding.tvAskVerify.setText(
                        getString(
                            R.string.recipient_ask_verify,
                            NumberFormatter.formatVnd(100_000_000.0)
                        )
                    )
                    binding.tvVerifyNow.setText(getString(R.string.verify_account_now))
                    binding.tvVerifyNow.setTextColor(resources.getColor(R.color.primary_orange))
                    binding.layoutAskVerify.setBackgroundResource(R.drawable.bg_warning_info)
                }
                ViewUtils.show(binding.layoutAskVerify)
                // Returns so that the hide below is skipped.
                return
            }
        }
        ViewUtils.hide(binding.layoutAskVerify)
    }

    /**
     * Handles both address request codes. A RouteStop result wins over a GeoAddress. Name and
     * mobile are copied only when non-empty, so a contact already entered is kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == requestCodeSearch || requestCode == requestCodeChange)) {
            if (RESULT_OK == resultCode && data != null) {
                val addressResult = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("location", RouteStop::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("location") as? RouteStop
                }
                val placeResult = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("address", GeoAddress::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("address") as? GeoAddress
                }
                if (addressResult != null) {
                    routeStop?.address = addressResult.address
                    routeStop?.setShortAddress(addressResult.getShortAddress())
                    routeStop?.addressCode = addressResult.addressCode
                    routeStop?.addressType = addressResult.addressType
                    routeStop?.setLocation(addressResult.getLocation())
                    routeStop?.locationType = addressResult.locationType
                    routeStop?.addressSource = addressResult.addressSource
                    routeStop?.remarks = addressResult.remarks
                    routeStop?.level = addressResult.level
                    val mobile = addressResult.mobile
                    if (mobile != null && mobile.length != 0) {
                        routeStop?.mobile = mobile
                    }
                    val name = addressResult.name
                    if (name != null && name.length != 0) {
                        routeStop?.name = name
                    }
                    routeStop?.gAType = addressResult.gAType
                } else if (placeResult != null) {
                    // A plain place result replaces the address and location and clears remarks
                    // and level, which described the previous address.
                    routeStop?.address = placeResult.formattedAddress
                    routeStop?.setShortAddress(placeResult.shortestAddress)
                    routeStop?.setLocation(placeResult.geoLocation)
                    routeStop?.addressSource = placeResult.properties?.source
                    routeStop?.remarks = null
                    routeStop?.level = null
                }
                if (routeStop != null) {
                    bindRouteStop()
                }
            } else {
                // Cancelling the first search closes this screen, because no address exists yet.
                // Cancelling a change keeps the current address.
                if (requestCode == requestCodeSearch) {
                    this.finish()
                }
            }
        }
    }

    /**
     * Only an explicit false picks requestCodeSearch; null is treated as a change. If createIntent
     * returns no intent, nothing is started.
     */
    private fun openSearchAddress(isChangeLocation: Boolean? = false, locationOnMaps: Boolean? = false) {
        changingLocation = true
        val location = createIntent(
            Destination.SearchAddress,
            "selected_location" to routeStop?.getLocation(),
            "mode_cover" to (isChangeLocation != true),
            "index" to index,
            "open_location_on_map" to (locationOnMaps == true),
            "service_id" to serviceProvider?.id,
            "order_id" to routeStop?.getOrderId()
        ) ?: return
        this.startActivityForResult(location, if (isChangeLocation == false) requestCodeSearch else requestCodeChange)
    }

    /**
     * Shows the per-service COD limits dialog and logs the view. It returns without doing either
     * when the list is null or empty.
     */
    private fun showCodLimitInfo() {
        if (codServicesInfo.isNullOrEmpty()) return

        CodServicesDialog.newInstance(codServicesInfo!!).show(supportFragmentManager, "CODLimitInfoDialogFragment")

        AnalyticsManager.logEventWithAttributes(
            "${screenSource}_cod_policy_view_click",
            BikeBookingAttributes(
                screen = screenSource,
                serviceId = serviceProvider?.id,
                orderId = routeStop?.getOrderId()
            )
        )
    }

    /**
     * Opens the app-settings bottom sheet about contact access. No permission is requested here.
     */
    private fun showContactPermissionInfo() {
        AppSettingsBottomSheet.create().show(
            supportFragmentManager,
            "ContactPermissionDialogFragment"
        )
    }

    /**
     * Explains contact access in a dialog that cannot be dismissed from outside. Only Allow
     * triggers the system request, whose answer arrives in onRequestPermissionsResult.
     */
    private fun showContactPermissionDialog() {
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.AppTheme_Dialog_Alert)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.ask_read_contacts_permission_layout, null)
        builder.setNegativeButton(R.string.do_not_allow, null)
        builder.setPositiveButton(R.string.allow) { _, _ ->
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                READ_CONTACTS_PERMISSION_REQ_CODE
            )
        }
        builder.setView(dialogView)
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Hands the address, the coordinates and whether this is the pickup to the report screen.
     */
    private fun startReportLocation() {
        startActivity(
            Destination.ReportLocation,
            "address" to routeStop?.getShortestAddress(),
            "lat" to routeStop?.geoLocation?.latitude,
            "long" to routeStop?.geoLocation?.longitude,
            "is_pickup" to (index == 0)
        )
    }

    /**
     * Shows the contact button until READ_CONTACTS is granted. Once granted, the button is hidden
     * and contacts are loaded.
     */
    private fun checkContactsPermission() {
        binding.contactBtn.visibility = View.VISIBLE
        val permissionStatus = androidx.core.content.ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        )
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            binding.contactBtn.visibility = View.GONE
            loadContacts()
        } else {
            val app = BaseApplication.getInstance()
            if (!app.isFirstTimeAskingPermission("ask_read_contacts_permission") &&
                !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    DialogUtils.showGoToSettingsDialog(
                        this,
                        getString(com.garrefen.library.R.string.permission_need),
                        getString(com.garrefen.library.R.string.location_action_never_ask)
                    )
                }
            } else {
                // Reached on the first ask or when the system says a rationale should be shown.
                // Marking before the dialog means the next resume no longer counts as the first
                // ask.
                app.markPermissionAsked("ask_read_contacts_permission")
                showContactPermissionDialog()
            }
        }
    }

    private fun loadContacts() {
        // initLoader with id 0 reuses an existing loader on later resumes instead of querying
        // again. Results arrive in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    /**
     * Only non-truck drop-offs outside the new journey load descriptions, and the observer is tied
     * to this activity's lifecycle. SUCCESS and ERROR both apply the data the resource carries,
     * and null becomes an empty suggestion list.
     */
    private fun observeItemDescriptions() {
        if (index != 0 && !forTruck && !RemoteConfigHelper.isNewBookingJourneyV2Enabled()) {
            apiController.fetchItemDescriptions().observe(this) { resource ->
                if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                    itemDescriptions = resource.data
                    binding.itemDescription.setSuggestion(resource.data ?: emptyList())
                    ViewUtils.show(binding.lnItemDescription)
                }
            }
        }
    }

    private fun loadUser() {
        // The callback can run twice, first with the cached user and then with the fetched one.
        // Each run updates the COD banner and logs screen_show, with the current banner text as
        // the verify reminder.
        apiController.fetchUserWithProgress(
            false,
            object : RequestCallback<User>() {
                override fun onCacheLoaded(cache: User) {
                    super.onCacheLoaded(cache)
                    user = cache
                    if (user != null) {
                        // isUpgrade is recovered from the COD field: it is true when the field
                        // currently shows the per-user limit message.
                        updateCodWarning(
                            user?.allowCOD() ?: false,
                            binding.codEdit.error == getString(R.string.exceeded_cod_per_user)
                        )
                    } else {
                        updateCodWarning(
                            false,
                            binding.codEdit.error == getString(R.string.exceeded_cod_per_user)
                        )
                    }

                    AnalyticsManager.logEventWithAttributes(
                        "${screenSource}_screen_show",
                        this@RecipientInfoActivity.buildAttributes(binding.tvAskVerify.text.toString())
                    )
                }

                override fun onSuccess(result: User) {
                    user = result
                    if (user != null) {
                        updateCodWarning(
                            user?.allowCOD() ?: false,
                            binding.codEdit.error == getString(R.string.exceeded_cod_per_user)
                        )
                    } else {
                        updateCodWarning(
                            false,
                            binding.codEdit.error == getString(R.string.exceeded_cod_per_user)
                        )
                    }
                    AnalyticsManager.logEventWithAttributes(
                        "${screenSource}_screen_show",
                        this@RecipientInfoActivity.buildAttributes(binding.tvAskVerify.text.toString())
                    )
                }

                override fun onRequest() {
                }
            }
        )
    }

    private fun onMapClick(latLng: LatLng) {
        // Open location on map
        openSearchAddress(true, true)
    }

    /**
     * Shows the door-to-door row only when D2D is enabled and a provider is known. The price is
     * hidden when null or not positive, and otherwise shown after the currency symbol. The icon
     * loads from the request URL, with the bundled drawable used on error or when no URL is given.
     */
    private fun bindD2dSection(
        isEnableD2D: Boolean,
        currencySymbol: String,
        serviceRequest: ServiceRequest?
    ) {
        binding.layoutD2D.visibility =
            if (isEnableD2D && serviceProvider != null) View.VISIBLE else View.GONE
        if (!isEnableD2D) {
            ViewUtils.hide(binding.layoutD2DMoreInfo)
        }
        if ((serviceRequest?.itemPrice ?: 0.0) <= 0.0) {
            ViewUtils.hide(binding.tvD2DPrice)
        } else {
            binding.tvD2DPrice.text = "$currencySymbol${NumberFormatter.formatVnd(serviceRequest?.itemPrice ?: 0.0)}"
            ViewUtils.show(binding.tvD2DPrice)
        }

        if (serviceRequest != null && !serviceRequest.iconUrl.isNullOrEmpty()) {
            Picasso.get().load(serviceRequest.iconUrl)
                .error(R.drawable.ic_d2d_small)
                .into(binding.imvD2D)
        } else {
            binding.imvD2D.setImageResource(R.drawable.ic_d2d_small)
        }

        binding.tvD2D.text = serviceRequest?.getTitle()
        // The checkbox starts from the request's stored flag. Toggling it shows or hides the extra
        // info through onCodSwitchChanged.
        binding.cbxD2D.isChecked = d2dRequest?.isEnabled ?: false
    }

    /**
     * Validates, copies the form into routeStop and returns it as RESULT_OK with the D2D request
     * and the index. An unreadable COD amount is saved as 0.0, and apartment and building are kept
     * only while D2D is enabled.
     */
    private fun onConfirmClick(view: View) {
        if (!isInputValid()) return
        hideKeyboard(binding.root)
        routeStop?.remarks = binding.edtAddressDetails.getText()
        routeStop?.name = binding.nameEdit.getText()
        routeStop?.mobile = binding.phoneEdit.getText()
        // null when no level was chosen, or when the list has no LevelAdapter, as for non-truck
        // orders.
        routeStop?.level = (binding.addressLevelList.adapter as? LevelAdapter)?.getSelectedLevel()
        if (codEnabled) {
            try {
                routeStop?.cod = NumberFormatter.parseAmount(binding.codEdit.getText()) ?: 0.0
            } catch (e: Exception) {
                routeStop?.cod = 0.0
            }
        }
        d2dRequest?.setEnabled(binding.cbxD2D.isChecked)
        // Records which stop this D2D request belongs to.
        d2dRequest?.pathIndex = index
        if (d2dRequest?.isEnabled == true) {
            routeStop?.aptNumber = binding.edtFloorNumber.text.trim()
            routeStop?.building = binding.edtBuildingName.text.trim()
        } else {
            routeStop?.aptNumber = null
            routeStop?.building = null
        }

        routeStop?.itemDescription = binding.itemDescription.getText().trim()
        routeStop?.itemDescriptions = binding.itemDescription.getSelectedItems()
        val intent = Intent()
        intent.putExtra("route_stop", routeStop)
        intent.putExtra("d2d_request", d2dRequest)
        intent.putExtra("index", index)
        // The result must be set before finish for the caller to receive it.
        setResult(RESULT_OK, intent)

        AnalyticsManager.logEventWithAttributes(
            "${screenSource}_confirm_click",
            this.buildAttributes()
        )
        finish()
    }

    /**
     * Logs a pickup or drop-off edit event, then opens the search in change mode, so cancelling
     * keeps the current address.
     */
    private fun onPickupEditClick(view: View) {
        val userLocation = UserBaseApp.instance.location

        if (screenSource == SENDER_SCREEN_SOURCE) {
            AnalyticsManager.logEventWithAttributes(
                "${screenSource}_pickup_edit_click",
                BikeBookingAttributes(
                    screen = screenSource,
                    serviceId = serviceProvider?.id,
                    orderId = routeStop?.getOrderId(),
                    pickupAddress = routeStop?.address,
                    pickupLat = routeStop?.geoLocation?.latitude,
                    pickupLng = routeStop?.geoLocation?.longitude,
                    deviceLat = userLocation?.latitude,
                    deviceLng = userLocation?.longitude,
                )
            )
        } else {
            AnalyticsManager.logEventWithAttributes(
                "${screenSource}_dropoff_edit_click",
                BikeBookingAttributes(
                    screen = screenSource,
                    serviceId = serviceProvider?.id,
                    orderId = routeStop?.getOrderId(),
                    deviceLat = userLocation?.latitude,
                    deviceLng = userLocation?.longitude,
                    dropoffAddress = routeStop?.address,
                    dropoffLat = routeStop?.geoLocation?.latitude,
                    dropoffLng = routeStop?.geoLocation?.longitude,
                )
            )
        }
        openSearchAddress(true)
    }

    private fun onOpenMapClick(view: View) {
        openSearchAddress(true, true)
    }

    /**
     * Fills name and phone from the logged-in user. The field watchers then validate and log as
     * for typed input.
     */
    private fun onSenderClick(view: View) {
        binding.nameEdit.setText(UserBaseApp.instance.user?.name)
        binding.phoneEdit.setText(
            NumberFormatter.formatPhone(
                this, UserBaseApp.instance.user?.phone
            )
        )
        AnalyticsManager.logEventWithAttributes(
            "${screenSource}_i_am_sender_click",
            BikeBookingAttributes(
                orderId = routeStop?.getOrderId(),
                screen = screenSource,
                senderName = UserBaseApp.instance.user?.name,
                senderPhone = UserBaseApp.instance.user?.phone,
            )
        )
    }

    private fun onReportLocationClick(view: View) {
        startReportLocation()
    }

    private fun onCloseClick(view: View) {
        AnalyticsManager.logEventWithAttributes(
            "${screenSource}_close_icon_click",
            this.buildAttributes()
        )
        this.finish()
    }

    /**
     * Fills both fields from the chosen suggestion. position indexes the adapter's current
     * filtered list.
     */
    private fun onContactSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        val recipientInfo = contactsAdapter?.getItem(position)
        recipientInfo?.let {
            binding.nameEdit.setText(it.name)
            binding.phoneEdit.setText(it.mobile)
        }
    }

    private fun onCodPolicyClick(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_url", WebViewActivity.guaranteePolicyUrl())
        intent.putExtra("extra_title", getString(R.string.cod_policy_label))
        this.startActivity(intent)
    }

    private fun onCodHelpClick(view: View) {
        showCodLimitInfo()
    }

    private fun onCodInfoClick(view: View) {
        showCodLimitInfo()
    }

    private fun onContactPermissionClick(view: View) {
        showContactPermissionInfo()
    }

    /**
     * The extra D2D info is shown only while the box is checked and either the D2D row is shown or
     * a provider is known.
     */
    private fun onCodSwitchChanged(codSwitch: CompoundButton, isSwitchOn: Boolean) {
        binding.layoutD2DMoreInfo.visibility =
            if (isSwitchOn && (binding.layoutD2D.isShown || serviceProvider != null)) View.VISIBLE else View.GONE
    }

    /**
     * Upgradable, submitted and rejected accounts all go to AccountVerification with
     * is_upgrade_account set. Any other user, including a null one, goes to AskingVerifyCOD and
     * logs verify_now.
     */
    private fun onVerifyClick(view: View) {
        if (user?.canUpgradeAccount() == true) {
            startActivity(
                Destination.AccountVerification,
                "is_upgrade_account" to (user?.canUpgradeAccount() ?: false)
            )
        } else {
            if (user?.isVerifySubmitted() == true) {
                startActivity(
                    Destination.AccountVerification,
                    "is_upgrade_account" to (user?.canUpgradeAccount() ?: false)
                )
            } else if (user?.isVerifyRejected() == true) {
                startActivity(
                    Destination.AccountVerification,
                    "is_upgrade_account" to (user?.canUpgradeAccount() ?: false)
                )
            } else {
                startActivity(Destination.AskingVerifyCOD)

                // Analytic:
                AnalyticsManager.logActionWithAttribute(
                    "RecipientInfo",
                    "verify_now",
                    null
                )
            }
        }
    }

    /**
     * Single-choice list of the address_level strings, used for truck orders.
     */
    inner class LevelAdapter(context: Context, level: String?) :
        RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

        private var levels: Array<String> = context.resources.getStringArray(R.array.address_level)
        /**
         * -1 means nothing is chosen. This is also the result when level is null or not in the
         * array.
         */
        private var selectedPosition = -1

        init {
            selectedPosition = levels.indexOfFirst { it == level }
        }

        fun getSelectedLevel(): String? {
            return if (selectedPosition >= 0) levels[selectedPosition] else null
        }

        override fun getItemCount(): Int = levels.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.textView.text = levels[position]
            // The tag holds the bound position, so the click listener set in onCreateViewHolder
            // knows which row was tapped.
            holder.itemView.tag = position
            holder.binding.textView.isSelected = selectedPosition == position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = ItemAddressLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = ViewHolder(itemBinding)
            // A tap moves the selection and rebinds every row, which redraws both the old and the
            // new selected row.
            holder.itemView.setOnClickListener { view ->
                selectedPosition = view.tag as Int
                notifyDataSetChanged()
            }
            return holder
        }

        inner class ViewHolder(val binding: ItemAddressLevelBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Suggestion adapter for the name field. ContactFilter replaces its items after each filtering
     * pass.
     */
    inner class RecipientAdapter(context: Context) :
        ArrayAdapter<RecipientInfo>(context, R.layout.recipient_item) {

        private val contactFilter = ContactFilter()

        /**
         * null clears the list.
         */
        fun setItems(items: List<RecipientInfo>?) {
            clear()
            if (items != null) {
                addAll(items)
            }
            notifyDataSetChanged()
        }

        override fun getFilter(): Filter = contactFilter

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            // Each row shows name and mobile through the name_phone HTML template. The item is
            // taken as present for every position the list reports.
            val info = getItem(position)!!
            (view as TextView).text = Html.fromHtml(
                this@RecipientInfoActivity.getString(R.string.name_phone, info.name, info.mobile)
            )
            return view
        }

        inner class ContactFilter : Filter() {
            /**
             * Runs off the main thread, so it holds cursorLock while walking the shared cursor. A
             * row matches when its display name contains the query, ignoring case, and each pass
             * starts from the first row. Example: "an" matches any name containing "an" or "AN". A
             * null or empty query returns an empty list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val list = ArrayList<RecipientInfo>(5)
                if (constraint != null && constraint.toString().isNotEmpty()) synchronized(cursorLock) {
                    val contactsCursor = this@RecipientInfoActivity.cursor
                    if (contactsCursor != null) {
                        // Rewinds the shared cursor, because the previous pass left it where that
                        // pass stopped.
                        contactsCursor.moveToFirst()
                        if (contactsCursor.count > 0) {
                            val phoneIndex = contactsCursor.getColumnIndex("data1")
                            val nameIndex = contactsCursor.getColumnIndex("display_name")
                            val query = constraint.toString().lowercase(Locale.getDefault())
                            var matched = 0
                            // At most five suggestions are collected
                            do {
                                // A contact row with a null display name never matches.
                                val name = contactsCursor.getString(nameIndex)?.lowercase(Locale.getDefault()) ?: ""
                                if (name.contains(query)) {
                                    matched++
                                    val info = RecipientInfo()
                                    info.name = contactsCursor.getString(nameIndex)
                                    info.mobile = contactsCursor.getString(phoneIndex)
                                    list.add(info)
                                }
                            } while (contactsCursor.moveToNext() && matched < 5)
                        }
                    }
                }
                val results = FilterResults()
                results.values = list
                results.count = list.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread. A null values object clears the suggestions.
                val values = results?.values
                if (values != null) {
                    setItems(values as List<RecipientInfo>)
                } else {
                    setItems(null)
                }
            }
        }
    }

    companion object {
        /**
         * Request code of the READ_CONTACTS request, checked in onRequestPermissionsResult.
         */
        private const val READ_CONTACTS_PERMISSION_REQ_CODE = 2218
        /**
         * Analytics prefixes. screenSource takes one of the two, depending on whether index is 0.
         */
        private const val SENDER_SCREEN_SOURCE = "sender_details"
        private const val RECIPIENT_SCREEN_SOURCE = "recipient_details"
        private const val HOME = "home"
    }

    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    /**
     * Callback for SearchDialog. It adds the picked description only when its text is non-empty.
     */
    private class DescriptionListAdder(private val activity: RecipientInfoActivity)
        : (ItemDescription?) -> Unit {
        override fun invoke(description: ItemDescription?) {
            if (description != null && description.text != null && description.text!!.isNotEmpty()) {
                activity.binding.itemDescription.add(description)
            }
        }
    }
}
