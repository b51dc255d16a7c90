/*
 * Collects the details for one stop of an order (name, phone, address, COD amount, item
 * description, door-to-door option and, for trucks, an address level) and returns them to the
 * caller as an OK result intent. Input arrives through intent extras read in onNewIntent, which
 * onCreate calls directly; when no address is present the address search screen opens first, and
 * onActivityResult merges its result into routeStop. Text watchers on the name, phone and COD
 * fields set field errors, and updateConfirmButton enables confirm only while all three error
 * slots are blank. The user record, fetched on every resume, drives the COD field and verify
 * banner through updateCodState. Once the contacts permission is granted, a cursor loader reads
 * the phone book, which feeds name suggestions through ContactSuggestionAdapter.
 */
package com.garrefen.user.order.create

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsHelper
import api.ApiController
import callback.ApiCallback

import com.garrefen.library.AppPreferences
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.ServiceRequest
import com.garrefen.library.model.User
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.user.R
import com.garrefen.user.profile.AskingVerifyCODActivity
import com.garrefen.user.searchaddress.SearchAddressActivity
import com.garrefen.user.verification.AccountVerificationActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.picasso.Picasso

import dialog.CODLimitInfoDialogFragment
import dialog.ContactPermissionDialogFragment

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_recipient_info.*

import resource.Resource
import resource.Status

import utils.AlertDialogHelper
import utils.NumberUtils
import utils.dpToPx
import utils.hide
import utils.show

import watcher.SimpleTextWatcher

/**
 * Also serves as the loader callback for the phone book query that loadContacts starts; the
 * resulting cursor is kept in contactsCursor for the suggestion filter.
 */
class RecipientInfoActivity : BaseRecipientInfoActivity(), LoaderManager.LoaderCallbacks<Cursor> {
    @Inject
    lateinit var apiController: ApiController

    /**
     * Request codes for the address search. If a search started with this code is cancelled,
     * onActivityResult closes this screen; a search started with requestCodeRecipient does not
     * close it.
     */
    private val requestCodeSender = 100
    private val requestCodeRecipient = 101
    /**
     * The stop being edited. It comes from the intent, is updated in place by the address search
     * result and by the confirm handler, and is returned under "route_stop". Every write goes
     * through a safe call, so a missing extra turns those writes into no-ops.
     */
    private var routeStop: RouteStop? = null
    private var provider: ServiceProvider? = null
    private var services: ArrayList<ServiceProvider>? = null
    private var d2dRequest: ServiceRequest? = null
    /**
     * Position of the stop in the route. Index 0 gets sender wording, the paired name/phone
     * validation, and no item description; any index above 0 is treated as a recipient.
     */
    private var stopIndex: Int = 0
    /**
     * True only when the provider's max COD is positive and the stop is not the first. It decides
     * whether bindRouteStop shows the COD field and whether updateCodState may show the verify
     * banner.
     */
    private var codEnabled: Boolean = false
    private var maxCod: Double = 0.0
    /**
     * COD already assigned elsewhere in the order, passed in as "total_cod". The typed amount is
     * added to it before comparing against both limits.
     */
    private var totalCod: Double = 0.0
    private var itemDescriptions: List<ItemDescription>? = null
    private var user: User? = null
    private var forTruck: Boolean = false
    /**
     * Written on the main thread by the loader callbacks and read by
     * ContactFilter.performFiltering, with contactsLock taken on both sides.
     */
    private var contactsCursor: Cursor? = null
    private val contactsLock = Any()
    private var contactAdapter: ContactSuggestionAdapter?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558479)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        confirmBtn.setOnClickListener {
            onConfirmClick(it)
        }
        layoutAddress.setOnClickListener {
            onAddressClick(it)
        }
        // Reformats the COD amount on every edit and checks the running total against the provider
        // limit first, then the user limit. For example, totalCod 2,000,000 plus a typed 1,500,000
        // against a maxCod of 3,000,000 fails the provider check before the user limit is looked
        // at.
        codEdit.addTextWatcher(object : SimpleTextWatcher() {
            // Limits the COD warning analytics event to one log per run of invalid input; it is
            // reset whenever the amount becomes valid or the field is emptied.
            private var isShowDialog: Boolean = false

            override fun afterTextChanged(editable: Editable?) {
                // The watcher detaches itself while rewriting the text, otherwise setText would
                // re-enter afterTextChanged; it reattaches at the end whether or not parsing
                // succeeded.
                codEdit.removeTextWatcher(this)
                try {
                    // Grouping commas are stripped before parsing, so "1,500,000" parses as
                    // 1500000.0. An empty or non-numeric string throws and falls into the catch
                    // block.
                    val value = editable.toString().replace(",", "").toDouble()
                    codEdit.setText(NumberUtils.formatDecimal(value))
                    // The provider limit is checked first, so when both limits are exceeded only
                    // the per-service message is shown.
                    if (totalCod + value > maxCod) {
                        showCODError(getString(R.string.exceeded_cod_per_service, provider!!.getNameBaseOnLocale(), provider!!.getCurrencySymbol() + NumberUtils.formatNumber(maxCod)))
                    } else if (totalCod + value > (user?.getMaxCod() ?: Double.MAX_VALUE)) {
                        showCODError(getString(R.string.exceeded_cod_per_user))
                    } else {
                        codEdit.error = null
                        updateConfirmButton()
                        isShowDialog = false
                        // Only for accounts that can upgrade is the COD state refreshed here; with
                        // the amount back within limits, the banner's error mode is switched off.
                        if (user?.canUpgradeAccount() == true) {
                            updateCodState(user?.isVerified() == true, false)
                        }
                    }
                    // Puts the caret back at the end after the reformatting setText.
                    codEdit.setSelection(codEdit.getText().length)
                } catch (e: Exception) {
                    // Only an empty field clears the error here. Other unparsable text keeps
                    // whatever error and button state the last pass left.
                    if (editable?.isEmpty() == true) {
                        codEdit.error = null
                        updateConfirmButton()
                        isShowDialog = false
                    }
                }
                codEdit.addTextWatcher(this)
            }

            // Sets the field error and disables confirm directly. For upgradable accounts it also
            // refreshes the banner, switching it into error mode only when the message is the
            // per-user one.
            private fun showCODError(error: String) {
                codEdit.error = error
                if (user?.canUpgradeAccount() == true) {
                    updateCodState(user?.allowCOD() == true, error == getString(R.string.exceeded_cod_per_user))
                }
                confirmBtn.isEnabled = false
                if (!isShowDialog) {
                    isShowDialog = true
                    val bundle = Bundle()
                    bundle.putString("service_id", provider?.id)
                    bundle.putDouble("cod", routeStop?.cod ?: 0.0)
                    AnalyticsHelper.logEventWithParams("NewOrder", "add_recipient_info_warning_COD", null, bundle)
                }
            }
        })

        // The phone's shape is checked before its prefix, so a number failing both shows only the
        // first error. An empty field clears the error, and validateForm then applies the paired
        // sender rules.
        phoneEdit.addTextWatcher(object: SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val value = phoneEdit.getText()
                if (value.length > 0 && !NumberUtils.isValidPhone(value)) {
                    phoneEdit.error = getString(2131952911)
                } else if (value.length > 0 && NumberUtils.isInvalidPrefix(value)) {
                    phoneEdit.error = getString(2131952916)
                } else {
                    phoneEdit.error = null
                }
                validateForm()
            }
        })

        // Re-runs the cross-field check, so typing or removing a name updates the paired phone
        // error on the sender stop.
        nameEdit.addTextWatcher(object: SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                validateForm()
            }
        })

        // Gives the address details view equal top and bottom padding of 12 dp, converted to
        // pixels for the screen density.
        tvAddressDetails.setPadding(tvAddressDetails.paddingLeft,
            dpToPx(this, 12.0f).toInt(),
            tvAddressDetails.paddingRight,
            dpToPx(this, 12.0f).toInt()
            )
        tvAddressDetails.setBackgroundResource(2131231515)

        // init adapter, request contact list
        contactAdapter = ContactSuggestionAdapter(this)
        // Suggestions come from the phone book cursor; until contacts are loaded, the filter
        // returns no matches.
        nameEdit.setAdapter(contactAdapter)
        nameEdit.setOnItemClickListener { parent, view, position, id ->
            onContactSelected(parent, view, position, id)
        }

        ourPolicyLabel.setOnClickListener {
            onPolicyClick(it)
        }
        ourPolicyLabel.text = Html.fromHtml(getString(2131952013))

        // The icon on the COD field and the COD policy text both open the same limits dialog.
        codEdit.setRightIconClick {
            onCodRightIconClick(it)
        }

        tvCodPolicy.setOnClickListener {
            onCodPolicyClick(it)
        }

        contactBtn.setOnClickListener {
            onContactButtonClick(it)
        }

        cbxD2D.setOnCheckedChangeListener { buttonView, isChecked ->
            onD2DCheckedChanged(buttonView, isChecked)
        }

        imvD2DInfo.setOnClickListener {
            onD2DInfoClick(it)
        }

        tvVerifyNow.setOnClickListener {
            onVerifyNowClick(it)
        }

        // The dialog receives a mutable copy of the cached descriptions, or null if none have
        // loaded yet. An empty string returned from it is ignored.
        itemDescription.setOnClickAdd {
            AddItemDescDialog(itemDescriptions?.toMutableList()) { description: String ->
                if (description.isNotEmpty()) {
                    itemDescription.add(description)
                }
            }.show(supportFragmentManager, "AddItemDescDialog")
        }

        // Routing the launch intent through onNewIntent gives the first launch and any
        // re-delivered intent one shared setup path.
        onNewIntent(intent)
    }

    /**
     * Copies the form into routeStop and the D2D request, sets both as the OK result and finishes.
     * Nothing is returned when validateForm fails.
     */
    private fun onConfirmClick(view: View) {
        if (!validateForm()) {
            return
        }
        routeStop?.remarks = tvAddressDetails.text
        routeStop?.name = nameEdit.text
        routeStop?.mobile = phoneEdit.text
        routeStop?.level = (addressLevelList.adapter as? AddressLevelAdapter)?.selectedLevel
        // An empty or malformed COD field is stored as 0.0 rather than blocking confirm.
        try {
            routeStop?.cod = codEdit.text.toString().replace(",", "").toDouble()
        } catch (ignored: Exception) {
            routeStop?.cod = 0.0
        }
        // The D2D selection and its stop index are written into the request before it is returned.
        // Building and floor are kept only when D2D is selected and are nulled otherwise, so an
        // unselected request never carries them.
        d2dRequest?.setSelected(cbxD2D.isChecked)
        d2dRequest?.setPathIndex(stopIndex)
        if (d2dRequest != null && d2dRequest?.isSelected == true) {
            routeStop?.aptNumber = edtFloorNumber.getText().trim().toString()
            routeStop?.building = edtBuildingName.getText().trim().toString()
        } else {
            routeStop?.aptNumber = null
            routeStop?.building = null
        }
        routeStop?.itemDescription = itemDescription.text.trim().toString()
        val intent = Intent()
        intent.putExtra("route_stop", routeStop)
        intent.putExtra("d2d_request", d2dRequest)
        setResult(Activity.RESULT_OK, intent)

        val bundle = Bundle()
        bundle.putString("name", routeStop?.name)
        bundle.putString("mobile", routeStop?.mobile)
        bundle.putDouble("cod", routeStop?.cod ?: 0.0)
        bundle.putString("remarks", routeStop?.remarks)
        bundle.putString("address", routeStop?.address)
        // The event name distinguishes stop 0 from all other stops.
        AnalyticsHelper.logEventWithParams("SearchLocation", if (stopIndex == 0) "add_sender_info" else "add_recipient_info", null, bundle)
        finish()
    }

    /**
     * Passes true, which selects requestCodeRecipient, so cancelling this search keeps the screen
     * open with its current data.
     */
    private fun onAddressClick(view: View) {
        openAddressSearch(true)
    }

    private fun onPolicyClick(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_url", WebViewActivity.getPolicyUrl())
        intent.putExtra("extra_title", getString(2131952014))
        startActivity(intent)
    }

    /**
     * Rebuilds all state from the extras. Missing extras fall back to null, false or 0, so an
     * absent "index" makes this a sender stop.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        routeStop = intent?.getParcelableExtra("route_stop")
        provider = intent?.getParcelableExtra("service")
        services = intent?.getParcelableArrayListExtra<ServiceProvider>("services")
        d2dRequest = intent?.getParcelableExtra("d2d_request")
        val isUpdateRouteInfo = intent?.getBooleanExtra("update_route_info", false) ?: false
        totalCod = intent?.getDoubleExtra("total_cod", 0.0) ?: 0.0
        stopIndex = intent?.getIntExtra("index", 0) ?: 0
        forTruck = intent?.getBooleanExtra("for_truck", false) ?: false
        // Sender wording applies only to index 0 outside the update flow; otherwise the title,
        // label, hint and icon are left untouched here.
        if (stopIndex == 0 && !isUpdateRouteInfo) {
            supportActionBar?.title = getString(2131953611)
            nameEdit.setLabel(getString(R.string.sender_name))
            nameEdit.setHint(getString(R.string.hint_sender_name))
            imvStopPointType.setImageResource(2131232273)
        }
        // With no provider, codEnabled and maxCod keep their previous values, which are false and
        // 0.0 on first launch.
        provider?.let {
            codEnabled = it.getMaxCOD() > 0 && stopIndex > 0
            maxCod = it.getMaxCOD()
        }
        // init address
        routeStop?.let {
            // An address that is empty or only whitespace counts as missing and sends the user
            // straight to search with the default request code, so cancelling that search closes
            // this screen.
            if (!it.address.isNullOrEmpty() && !it.address.isNullOrBlank()) {
                bindRouteStop(it)
            } else {
                openAddressSearch()
            }
        } ?: run {
            openAddressSearch()
        }
        // init D2D
        bindD2DSection((d2dRequest != null && stopIndex > 0), provider?.let { it.currencySymbol ?: "đ" } ?: "đ", d2dRequest)
        // Sender stops never show the item description field.
        if (stopIndex == 0) {
            itemDescription.hide()
            tvStopPointLabel.text = getString(2131953314)
        }
        tvCodPolicy.text = HtmlCompat.fromHtml(getString(2131952010), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * The contacts permission check waits until the stop has an address. The user and item
     * descriptions are refetched on every resume.
     */
    override fun onResume() {
        super.onResume()
        // request contact permission, get phone book
        routeStop?.let {
            if (!it.address.isNullOrEmpty() && !it.address.isNullOrBlank()) {
                checkContactsPermission()
            }
        }

        loadUser()
        observeItemDescriptions()
    }

    /**
     * Both the fresh and the cached user feed updateCodState. A null user disables the COD field,
     * and the banner's error mode is kept only if the field currently shows the per-user error.
     */
    private fun loadUser() {
        apiController.fetchUser(false, object : ApiCallback<User>() {
            override fun onSuccess(response: User) {
                super.onSuccess(response)
                user = response
                user?.let {
                    updateCodState(it.allowCOD(), codEdit?.error == getString(R.string.exceeded_cod_per_user))
                } ?: run {
                    updateCodState(false, codEdit?.error == getString(R.string.exceeded_cod_per_user))
                }
            }

            override fun onCachedResponse(errors: User?) {
                user = errors
                user?.let {
                    updateCodState(it.allowCOD(), codEdit?.error == getString(R.string.exceeded_cod_per_user))
                } ?: run {
                    updateCodState(false, codEdit?.error == getString(R.string.exceeded_cod_per_user))
                }
            }

            override fun onLoading() {}
        })
    }

    /**
     * Observes with this activity as lifecycle owner; each emitted result goes to
     * onItemDescriptionsResult.
     */
    private fun observeItemDescriptions() {
        apiController.getItemDescriptions().observe(this) { result ->
            onItemDescriptionsResult(result)
        }
    }

    /**
     * Merges a picked place into the existing routeStop. A RouteStop result replaces all address
     * fields but overwrites name, mobile and remarks only when they are non-empty, so earlier
     * details survive. A GeoAddress result sets only the address, short address, location and
     * source.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeSender || requestCode == requestCodeRecipient) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val placeRouteStop: RouteStop? =
                    data.getParcelableExtra("location")
                val geoAddress: GeoAddress? =
                    data.getParcelableExtra("address")
                if (placeRouteStop != null) {
                    routeStop?.address = placeRouteStop.address
                    routeStop?.shortAddress = placeRouteStop.shortAddress
                    routeStop?.addressCode = placeRouteStop.addressCode
                    routeStop?.addressType = placeRouteStop.addressType
                    routeStop?.location = placeRouteStop.location
                    routeStop?.locationType = placeRouteStop.locationType
                    routeStop?.addressSource = placeRouteStop.addressSource

                    if (placeRouteStop.mobile != null && placeRouteStop.mobile!!.length > 0) {
                        routeStop?.mobile = placeRouteStop.mobile
                    }

                    if (placeRouteStop.name != null && placeRouteStop.name!!.length > 0) {
                        routeStop?.name = placeRouteStop.name
                    }

                    if (placeRouteStop.remarks != null && placeRouteStop.remarks!!.length > 0) {
                        routeStop?.remarks = placeRouteStop.remarks
                    }

                } else if (geoAddress != null) {
                    routeStop?.address = geoAddress.formattedAddress
                    routeStop?.shortAddress = geoAddress.shortestAddress
                    routeStop?.location = geoAddress.geoLocation
                    routeStop?.addressSource = geoAddress.properties?.source
                }

                routeStop?.let { bindRouteStop(it) }

            } else if (requestCode == requestCodeSender) {
                finish()
            }
        }
    }

    /**
     * Home closes the screen without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * For stop 0, name and phone must be both empty or both filled: a typed name with an empty
     * phone sets the required-phone error and returns false, while both empty clears both errors
     * and returns true. For other stops, only an existing phone error makes the form invalid, so
     * empty fields pass. The confirm button is refreshed from the error slots in every case.
     */
    fun validateForm(): Boolean {
        var valid = true
        if (stopIndex == 0) {
            if (nameEdit.getText().length > 0) {
                if (phoneEdit.getText().isNullOrEmpty()) {
                    phoneEdit.error = getString(2131952623)
                    valid = false
                } else {
                    // Only the required-phone message is cleared here; a format or prefix error
                    // set by the phone watcher stays and decides validity.
                    if (phoneEdit.error == getString(2131952623)) {
                        phoneEdit.error = null
                    }
                    valid = phoneEdit.error.isNullOrEmpty()
                }
            } else if (phoneEdit.getText().isNullOrEmpty()) {
                phoneEdit.error = null
            }
            if (phoneEdit.getText().length > 0) {
                if (nameEdit.getText().isNullOrEmpty()) {
                    nameEdit.error = getString(2131952618)
                    valid = false
                } else if (phoneEdit.error.isNullOrEmpty()){
                    nameEdit.error = null
                } else {
                    valid = false
                }
            } else if (nameEdit.getText().isNullOrEmpty()) {
                nameEdit.error = null
            }
        } else {
            if (!phoneEdit.getText().isNullOrEmpty()) {
                if (!phoneEdit.error.isNullOrEmpty()) {
                    valid = false
                }
            }
        }
        updateConfirmButton()
        return valid
    }

    /**
     * The result depends only on the three error slots, so this must run after any code that sets
     * or clears an error. validateForm and the COD watcher both call it after updating errors.
     */
    fun updateConfirmButton() {
        confirmBtn.isEnabled = nameEdit.error.isNullOrBlank()
                && phoneEdit.error.isNullOrBlank()
                && codEdit.error.isNullOrBlank()
    }

    /**
     * Users who can upgrade, or whose verification was submitted or rejected, go to account
     * verification with the upgrade flag passed along. Everyone else, including a user not yet
     * loaded, goes to the COD verification prompt, and an event is logged.
     */
    private fun onVerifyNowClick(view: View) {
        if ((user?.canUpgradeAccount() == true)
            || user?.isVerifySubmitted() == true
            || user?.isVerifyRejected() == true
        ) {
            val intent = Intent(this@RecipientInfoActivity, AccountVerificationActivity::class.java)
            intent.putExtra("is_upgrade_account", user?.canUpgradeAccount() ?: false)
            startActivity(intent)
        } else {
            startActivity(Intent(this@RecipientInfoActivity, AskingVerifyCODActivity::class.java))
            AnalyticsHelper.logEvent("RecipientInfo", "verify_now", null)
        }
    }

    /**
     * Loading states are ignored, and both success and error replace the cache; null data becomes
     * an empty suggestion list. The field is shown only for recipient stops that are not for a
     * truck, so it stays hidden wherever onNewIntent or bindRouteStop hid it.
     */
    private fun onItemDescriptionsResult(result: Resource<List<ItemDescription>>) {
        if (result.status == Status.SUCCESS || result.status == Status.ERROR) {
            itemDescriptions = result.data
            val list = result.data
            if (list == null) {
                itemDescription?.setSuggestion(arrayListOf())
                if (stopIndex > 0 && !forTruck) {
                    itemDescription?.show()
                }
            } else {
                itemDescription?.setSuggestion(list)
                if (stopIndex > 0 && !forTruck) {
                    itemDescription?.show()
                }
            }
        }
    }

    /** D2D **/
    private fun bindD2DSection(show: Boolean, currencySymbol: String, request: ServiceRequest?) {
        // The section needs both the show flag and a provider. A missing or non-positive price
        // hides the price label: a price of 0.0 hides it, while 15000.0 shows the symbol followed
        // by the formatted number.
        layoutD2D.visibility = if (show && provider != null) View.VISIBLE else View.GONE
        if (!show) {
            layoutD2DMoreInfo.hide()
        }
        if ((request?.getPrice() ?: 0.0) <= 0) {
            tvD2DPrice.hide()
        } else {
            tvD2DPrice.text = "$currencySymbol${NumberUtils.formatNumber(request?.getPrice() ?: 0.0)}"
            tvD2DPrice.show()
        }

        // The info icon appears only when the request has a description URL. The D2D icon falls
        // back to a bundled drawable when no icon URL is given, and the same drawable is the
        // placeholder while Picasso loads.
        imvD2DInfo.visibility = if (!request?.getDescriptionUrl().isNullOrEmpty()) View.VISIBLE else View.GONE
        if ((request?.getIconUrl()?.length ?: 0) > 0) {
            Picasso.get()
                .load(request!!.getIconUrl())
                .placeholder(2131232034).into(imvD2D)
        } else {
            imvD2D.setImageResource(2131232034)
        }
        tvD2D.text = request?.getNameBaseOnLocale()
        // Mirrors the incoming request's selection. When this changes the checkbox state,
        // onD2DCheckedChanged runs and shows or hides the building and floor fields.
        cbxD2D.isChecked = d2dRequest?.isSelected == true
    }

    /**
     * The building and floor fields show only while the box is checked and the section is shown or
     * a provider exists.
     */
    private fun onD2DCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        layoutD2DMoreInfo.visibility =
            if (isChecked && (layoutD2D.isShown || provider != null)) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing when there is no provider or it has no D2D description URL.
     */
    private fun onD2DInfoClick(view: View) {
        provider?.getD2DDescriptionUrl()?.let { url ->
            WebViewActivity.start(this@RecipientInfoActivity, getString(2131952241), url)
        }
    }

    /** CONTACT **/
    private fun onContactSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Fills both fields from the picked suggestion; each setText fires its watcher, which
        // revalidates the form.
        val info: RecipientInfo? = contactAdapter?.getItem(position)
        if (info != null) {
            nameEdit.setText(info.name)
            phoneEdit.setText(info.mobile)
        }
    }

    private fun onContactButtonClick(view: View) {
        showContactPermissionDialog()
    }

    private fun showContactPermissionDialog() {
        ContactPermissionDialogFragment.newInstance().show(supportFragmentManager, "ContactPermissionDialogFragment")
    }

    /**
     * With the permission granted, the contact button is hidden and the loader started; otherwise
     * the button stays visible. Below API 23, nothing more happens.
     */
    private fun checkContactsPermission() {
        contactBtn.visibility = View.VISIBLE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            contactBtn.visibility = View.GONE
            loadContacts()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The custom rationale dialog is shown on the first ask or whenever the system says a
            // rationale is due. After a permanent denial it is not shown, and the permission
            // denied message is shown instead.
            if (AppPreferences.getInstance().isFirstTime("ask_read_contacts_permission")
                || shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                // The first-ask flag is cleared before the dialog shows, so later calls depend
                // only on the system's rationale answer.
                AppPreferences.getInstance().setNotFirstTime("ask_read_contacts_permission")
                showContactPermissionRationale()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                AlertDialogHelper.showMessage(this, getString(2131953296), getString(2131952987))
            }
        }
    }

    /**
     * The positive button requests the permission. The dialog is not cancelable, so the user has
     * to pick one of the two buttons.
     */
    private fun showContactPermissionRationale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = MaterialAlertDialogBuilder(this, 2132017193)
            val view = LayoutInflater.from(this).inflate(2131558507, null)
            builder.setNegativeButton(2131952361, null)
            builder.setPositiveButton(2131951746) { dialog, which ->
                requestContactsPermission()
            }
            builder.setView(view)
            builder.setCancelable(false)
            builder.show()
        }
    }

    private fun requestContactsPermission() {
        // The same request code is matched in onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 2218)
    }

    /**
     * Only the first result is checked, since one permission is requested. A denial leaves the
     * contact button visible and no cursor loaded.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2218) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts()
            }
        }
    }

    private fun loadContacts() {
        // Uses loader id 0. initLoader reuses an existing loader with that id, so repeated resumes
        // do not start a new query.
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    override fun onCreateLoader(loaderId: Int, args: Bundle?): Loader<Cursor> {
        // Queries every phone row with all columns, no selection and no sort order. A contact with
        // several numbers yields one row per number.
        return CursorLoader(this, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)
    }

    /**
     * Only the reference is stored; the loader manages the cursor's lifetime, and onLoaderReset
     * drops the reference so the filter stops reading it.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        synchronized(contactsLock) { contactsCursor = data }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        synchronized(contactsLock) { contactsCursor = null }
    }

    /**
     * Backs the name field's dropdown. Filtering runs in ContactFilter, and its results replace
     * the adapter contents through updateSuggestions.
     */
    inner class ContactSuggestionAdapter(context: Context) : ArrayAdapter<RecipientInfo>(context, 2131559020) {
        private var mFilter: ContactFilter = ContactFilter()

        /**
         * A null list simply empties the dropdown.
         */
        fun updateSuggestions(suggestions: List<RecipientInfo>?) {
            clear()
            suggestions?.let { addAll(it) }
            notifyDataSetChanged()
        }

        override fun getFilter(): Filter {
            return mFilter
        }

        /**
         * Each row shows the name and mobile through a formatted HTML string; getItem is asserted
         * non-null because positions come from the adapter's own list.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val info = getItem(position)!!
            (view as TextView).text = Html.fromHtml(getString(2131953099, info.name, info.mobile))
            return view
        }

        internal inner class ContactFilter : Filter() {
            /**
             * Case-insensitive substring match on the display name, in cursor order, stopping
             * after 5 matches. A null or empty query, or a cursor that has not loaded yet, returns
             * an empty list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val maxResult = 5
                var resultCount = 0
                var suggestions = ArrayList<RecipientInfo>(maxResult)
                if (constraint != null && constraint.toString().isNotEmpty()) {
                    if (contactsCursor != null) synchronized(contactsLock) {
                        contactsCursor?.let { cursor ->
                            cursor.moveToFirst()
                            if (cursor.count > 0) {
                                // For phone rows, "data1" holds the number (Phone.NUMBER). A name
                                // with two numbers can therefore appear twice in the suggestions.
                                val phoneIndex = cursor.getColumnIndex("data1")
                                val nameIndex = cursor.getColumnIndex("display_name")
                                val text = constraint.toString().lowercase(Locale.getDefault())
                                do {
                                    val name = cursor.getString(nameIndex).lowercase(Locale.getDefault())
                                    if (name.contains(text)) {
                                        resultCount++
                                        val recipientInfo = RecipientInfo()
                                        recipientInfo.name = cursor.getString(nameIndex)
                                        recipientInfo.mobile = cursor.getString(phoneIndex)

                                        suggestions.add(recipientInfo)
                                    }
                                } while (cursor.moveToNext() && resultCount < maxResult)
                            }
                        }
                    }
                }

                val results = FilterResults()
                results.values = suggestions
                results.count = suggestions.size
                return results
            }

            /**
             * Runs on the UI thread; missing results clear the list.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results == null || results.values == null) {
                    updateSuggestions(null)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    updateSuggestions(results.values as List<RecipientInfo>?)
                }
            }
        }
    }

    private fun onCodRightIconClick(view: View) {
        showCodLimitInfo()
    }

    private fun onCodPolicyClick(view: View) {
        showCodLimitInfo()
    }

    /**
     * Does nothing when the intent supplied no service list.
     */
    private fun showCodLimitInfo() {
        if (!services.isNullOrEmpty()) {
            CODLimitInfoDialogFragment.newInstance(services!!).show(supportFragmentManager, "CODLimitInfoDialogFragment")
        }
    }

    /** SEARCH LOCATION **/
    private fun openAddressSearch(isSender: Boolean? = false) {
        // A false or null argument picks requestCodeSender, so cancelling that search closes this
        // screen; only true picks requestCodeRecipient. "mode_cover" is sent as the inverse of the
        // argument, and the current location and stop index are passed along.
        val searchLocationIntent = Intent(this, SearchAddressActivity::class.java)
        searchLocationIntent.putExtra("enable_dropoff_options", false)
        searchLocationIntent.putExtra("selected_location", routeStop?.location)
        searchLocationIntent.putExtra("mode_cover", isSender != true)
        searchLocationIntent.putExtra("index", stopIndex)
        startActivityForResult(searchLocationIntent, if (isSender == false) requestCodeSender else requestCodeRecipient)
    }

    /** BIND UI **/
    private fun bindRouteStop(routeStop: RouteStop) {
        // Copies the stop into the form. Null fields leave whatever the form already shows, and
        // each setText fires that field's watcher.
        routeStop.address?.let { address ->
            addressTxt.text = address
        }

        routeStop.name?.let { name ->
            nameEdit.setText(name)
        }

        routeStop.mobile?.let { mobile ->
            phoneEdit.setText(mobile)
        }

        routeStop.itemDescription?.let { s ->
            itemDescription.text = s
        }

        // COD is shown only when codEnabled. A non-positive amount shows an empty field instead of
        // 0: cod 0.0 gives "", while 250000.0 gives its formatted number.
        if (codEnabled) {
            codEdit.show()
            ourPolicyLabel.show()
            tvCodPolicy.show()
            if (routeStop.cod > 0) {
                codEdit.setText(NumberUtils.formatNumber(routeStop.cod))
            } else {
                codEdit.setText("")
            }
        } else {
            codEdit.hide()
            ourPolicyLabel.hide()
            tvCodPolicy.hide()
        }

        // Empty remarks keep the current address details text.
        routeStop.remarks?.let {
            if (it.isNotEmpty()) {
                tvAddressDetails.setText(it)
            }
        }

        // Building and floor are set even when null, clearing any earlier values.
        edtBuildingName.setText(routeStop.building)
        edtFloorNumber.setText(routeStop.aptNumber)
        // Truck orders hide the item description and show the address level picker. A fresh
        // adapter is created on every bind, so any earlier level choice is cleared.
        if (forTruck) {
            itemDescription.hide()
        }
        if (forTruck) {
            levelLayout.visibility = View.VISIBLE
            addressLevelList.adapter = AddressLevelAdapter(this)
        } else {
            levelLayout.visibility = View.GONE
        }
    }

    /**
     * In every case, the field's enabled state and right icon follow allow. The banner is hidden
     * when COD is not enabled, or when COD is allowed with no per-user error. The error variant
     * shows only for a null or "Individual" user type and is hidden for other types; otherwise the
     * prompt variant shows, with a fixed amount formatted into its text.
     */
    private fun updateCodState(allow: Boolean, isShowError: Boolean) {
        codEdit.isEnabled = allow
        if (allow) {
            codEdit.setRightIcon(2131232136)
        } else {
            codEdit.setRightIcon(2131232169)
        }

        if (!codEnabled || (allow && !isShowError)) {
            layoutAskVerify.hide()
            return
        }

        if (isShowError) {
            if (user?.userType == null || user?.userType == "Individual") {
                imvVerify.setImageResource(2131232171)
                tvAskVerify.text = getString(2131953414)
                tvVerifyNow.text = getString(2131954066)
                tvVerifyNow.setTextColor(resources.getColor(2131099718))
                layoutAskVerify.setBackgroundResource(2131099719)
            } else {
                layoutAskVerify.hide()
                return
            }
        } else {
            imvVerify.setImageResource(2131232170)
            tvAskVerify.text = getString(2131953415, NumberUtils.formatNumber(10_000_000.0))
            tvVerifyNow.text = getString(2131954112)
            tvVerifyNow.setTextColor(resources.getColor(2131100222))
            layoutAskVerify.setBackgroundResource(2131100223)
        }
        layoutAskVerify.show()
    }

    /**
     * Single-choice list over the address_level string array. selectedIndex -1 means nothing is
     * chosen, so selectedLevel, which onConfirmClick reads, stays null until a row is tapped.
     */
    inner class AddressLevelAdapter(context: Context) : RecyclerView.Adapter<AddressLevelAdapter.AddressLevelViewHolder>() {

        private var levels: Array<String> = context.resources.getStringArray(R.array.address_level)
        private var selectedIndex: Int = -1

        val selectedLevel: String?
            get() = if (selectedIndex >= 0) levels[selectedIndex] else null

        fun setSelectedIndex(index: Int) {
            selectedIndex = index
        }

        override fun getItemCount(): Int {
            return levels.size
        }

        override fun onBindViewHolder(holder: AddressLevelViewHolder, position: Int) {
            holder.getItemView().findViewById<TextView>(R.id.textTxt).text = levels[position]
            // The position is stored in the tag so the shared click listener knows which row was
            // tapped.
            holder.itemView.tag = position
            holder.getItemView().findViewById<TextView>(R.id.textTxt).isSelected = selectedIndex == position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressLevelViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(2131558778, parent, false)
            val holder = AddressLevelViewHolder(itemView)
            // The listener is attached once per holder and reads the tag set on each bind, so a
            // recycled holder reports its current row.
            holder.itemView.setOnClickListener { onLevelItemClick(it) }

            return holder
        }


        private fun onLevelItemClick(view: View) {
            val position = view.tag as Int
            setSelectedIndex(position)
            // A full refresh redraws every row, so the previously selected row loses its selected
            // state.
            notifyDataSetChanged()
        }

        inner class AddressLevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun getItemView(): View {
                return itemView
            }
        }
    }
}
