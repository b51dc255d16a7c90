/*
 * Collects recipient details for one delivery stop and returns them on the RouteStop passed in.
 * The details are name, phone, street address, a province/district/ward picked from nested lists,
 * package size or weight, COD and item values, and a delivery note. Edits flow into
 * NWRecipientViewModel through its change methods, and the observed LiveData for recipient info,
 * provinces, fee, user and loading counts flow back to refill the form and gate the confirm
 * button. Text edits are debounced through ValidationHandler, and isAutoFilling mutes those
 * callbacks while bindRecipientInfo writes view-model data into the widgets. A stop without a
 * valid address first goes through SearchAddressActivity, whose result starts the view model.
 */
package com.garrefen.user.order.create

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.database.Cursor
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView

import com.garrefen.library.AppPreferences
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.User
import com.garrefen.library.model.nationwide.NWDistrict
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.library.model.nationwide.NWProvince
import com.garrefen.library.model.nationwide.NWRecipientInfo
import com.garrefen.library.model.nationwide.NWWard
import com.garrefen.user.R
import com.garrefen.user.searchaddress.SearchAddressActivity
import com.google.android.material.textfield.TextInputLayout
import com.zentatix.ekyc.android.R.id as ViewIds

import dialogbuilder.MaterialDialogBuilder

import dialogs.ReceiveCodDialogFragment
import dialogs.ContactPermissionDialogFragment
import dialogs.CodLimitInfoDialogFragment

import java.io.IOException
import java.util.ArrayList
import java.util.Locale

import kotlinx.android.synthetic.main.activity_nw_recipient_info.*

import utils.AlertDialogHelper
import utils.NumberUtils
import watchers.SimpleTextWatcher

/**
 * Serves as its own loader callback, so the phone-contacts CursorLoader hands its cursor to this
 * activity, which then exposes it to ContactSuggestAdapter's filter.
 */
class NWRecipientInfoActivity : BaseActivity(), LoaderManager.LoaderCallbacks<Cursor?> {
    /**
     * Request code for SearchAddressActivity; onActivityResult ignores any result that does not
     * carry it.
     */
    private val requestCode = 100
    /**
     * Fixed points compared with the pickup location in onCreate; a pickup closer than 30000 by
     * distanceTo to either one sets the matching isNear flag.
     */
    private val hcmcLocation = GeoLocation(10.823359, 106.629962)
    private val hanoiLocation = GeoLocation(21.025138, 105.833261)
    private var user: User? = null
    private var moreUpAnimator: ObjectAnimator? = null
    private var moreDownAnimator: ObjectAnimator? = null
    /**
     * When set, onProvincesLoaded drops the province whose code is "79" (isNearHcmc) or "01"
     * (isNearHanoi) from the selectable list.
     */
    private var isNearHcmc = false
    private var isNearHanoi = false
    /**
     * True only while bindRecipientInfo writes into the widgets; watchers and selection handlers
     * check it so programmatic setText neither queues validation nor pushes values back into the
     * view model.
     */
    private var isAutoFilling = false
    private var service: ServiceProvider? = null
    private var fromStop: RouteStop? = null
    private var toStop: RouteStop? = null
    private lateinit var viewModel: NWRecipientViewModel
    private var provinces: List<NWProvince>? = null
    /**
     * Phone-contact cursor from the loader, written on the main thread and read by ContactFilter
     * on the filter's worker thread; every access goes through contactsLock.
     */
    private var contactCursor: Cursor? = null
    private val contactsLock = Any()
    private var contactAdapter: ContactSuggestAdapter? = null
    private lateinit var packageRes: TypedArray
    private lateinit var packageSizes: Array<String>
    private lateinit var packageSizeNames: Array<String>
    /**
     * Passed unchanged to SearchAddressActivity as the "index" extra; -1 when the launching intent
     * has none.
     */
    private var index = -1
    /**
     * Positions into provinces, then into that province's quanHuyen, then into the district's
     * phuongXa; -1 means nothing chosen. Changing a higher level resets every lower index to -1.
     */
    private var provinceIndex = -1
    private var districtIndex = -1
    private var wardIndex = -1
    /**
     * Message codes for ValidationHandler; each check is debounced on its own code, so
     * rescheduling one never cancels another.
     */
    private val phoneCheckWhat = 1
    private val addressCheckWhat = 2
    private val costCheckWhat = 3
    private val handler = ValidationHandler()
    private var codWarningShown = false
    /**
     * COD cap copied from the service; a value of zero or below turns the cap off in every
     * comparison, which all read maxCod <= 0 || value <= maxCod.
     */
    private var maxCod = 0.0
    /**
     * Holds the parsed COD field value, not the item cost field; it is compared with maxCod and
     * sent via changeCod after the debounce.
     */
    private var itemCost = 0.0
    /**
     * Selected package-size row, 0 to 4, or -1 for none; derived from the weight in
     * bindRecipientInfo and in the weight watcher, or set by tapping a row.
     */
    private var packageSizeIndex = -1


    /**
     * Hides the button once the bottom of the scroll content is on screen, i.e. bottom <= height +
     * scrollY. Example: content bottom 2000, view height 1200, scrollY 800 gives 2000 <= 2000, so
     * it hides; at scrollY 500 it stays visible.
     */
    private fun updateMoreButtonVisibility() {
        if (scrollView.getChildAt(0).bottom <= scrollView.height + scrollView.scrollY) {
            moreBtn.visibility = View.GONE
        } else {
            moreBtn.visibility = View.VISIBLE
        }
    }

    private fun onMoreClicked(view: View) {
        // A distance well past normal content; ScrollView clamps smooth scrolls to its maximum, so
        // this always lands at the bottom.
        scrollView.smoothScrollBy(0, 10000)
    }

    private fun onContactBtnClicked(view: View) {
        showContactPermissionDialog()
    }

    /**
     * Shows the bank warning the first time the COD field gains focus while the user is unknown,
     * has no wallet info, or the wallet has no bank; codWarningShown limits it to once per
     * activity instance.
     */
    private fun onCodFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (!codWarningShown) {
                if (user == null || user?.walletInfo == null || !user!!.walletInfo!!.hasBank()) {
                    ReceiveCodDialogFragment.newInstance().show(supportFragmentManager, "NWReceiveCODDialog")
                    codWarningShown = true
                }
            }
        }
    }

    private fun showCodLimitDialog() {
        // Copied to a local so the null check and the use see the same value; nothing is shown
        // when no service was passed in.
        val provider = service
        if (provider != null) CodLimitInfoDialogFragment.newInstance(listOf(provider)).show(
            supportFragmentManager,
            "CODLimitInfoDialogFragment"
        )
    }

    /**
     * Opens the address search with the stop's current location preselected; the result comes back
     * through onActivityResult under requestCode.
     */
    private fun openSearchAddress() {
        val intent = Intent(this, SearchAddressActivity::class.java)
        intent.putExtra("enable_dropoff_options", false)
        intent.putExtra("selected_location", toStop?.location)
        intent.putExtra("index", index)
        startActivityForResult(intent, requestCode)
    }

    private fun showContactPermissionDialog() {
        ContactPermissionDialogFragment.newInstance().show(supportFragmentManager, "ContactPermissionDialogFragment")
    }

    /**
     * Runtime permissions exist only from M on, so earlier versions show nothing here. The dialog
     * cannot be dismissed by tapping outside. Only the positive button requests READ_CONTACTS, and
     * its result arrives in onRequestPermissionsResult with the same code 2218.
     */
    private fun showContactPermissionRationale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = MaterialDialogBuilder(this, R.style.AlertDialog)
            val content = LayoutInflater.from(this).inflate(R.layout.view_runtime_permission, null)
            builder.setNegativeButton(R.string.permission_title, null)
            builder.setPositiveButton(R.string.action_ok) { dialog: DialogInterface, which: Int ->
                requestContactPermission(dialog, which)
            }
            builder.setView(content)
            builder.setCancelable(false)
            builder.show()
        }
    }

    private fun requestContactPermission(dialog: DialogInterface, which: Int) {
        requestPermissions(arrayOf<String>(Manifest.permission.READ_CONTACTS), 2218)
    }


    /**
     * Derives the fee, retry and confirm widgets from view-model state. With a fee, confirm is on
     * only if required info is complete and COD is within the cap. Without a fee, confirm is off,
     * and retry shows when the info is enough for an estimate and COD is within the cap. Example:
     * maxCod 2,000,000 and itemCost 2,500,000 keep confirm off and retry hidden whether or not a
     * fee exists.
     */
    private fun updateConfirmState() {
        if (viewModel.feeResponse.value != null) {
            feeTxt.visibility = View.VISIBLE
            retryLayout.visibility = View.GONE
            confirmBtn.isEnabled = (viewModel.recipientInfo.value?.hasFullRequiredInfo() == true
                    && (maxCod <= 0 || itemCost <= maxCod))
        } else {
            feeTxt.visibility = View.GONE
            if (viewModel.recipientInfo.value?.canEstimatedFee() == true
                && (maxCod <= 0 || itemCost <= maxCod)) {
                retryLayout.visibility = View.VISIBLE
            } else {
                retryLayout.visibility = View.GONE
            }
            confirmBtn.isEnabled = false
        }
    }

    /**
     * Replaces the layout's error text with styled text and makes it open the COD limit dialog
     * when tapped. Call it only after an error has been set on the layout, as the COD watcher
     * does, so that the error TextView exists to be found.
     */
    private fun showLayoutError(layout: TextInputLayout, message: Spanned?) {
        val textView = layout.findViewById<TextView>(ViewIds.textinput_error)
        textView.text = message
        textView.setOnClickListener { view -> onErrorClicked(view) }
    }

    private fun onErrorClicked(view: View) {
        showCodLimitDialog()
    }

    /**
     * Applies the chosen row's default weight, not marked manual, and clears the typed weight.
     * Each default falls in its own row's range as bindRecipientInfo maps them: 0.2 to row 0, 1.0
     * to 1, 1.5 to 2, 3.0 to 3, 4.5 to 4. Index -1 also yields 4.5.
     */
    private fun resetWeight() {
        var weight = when (packageSizeIndex) {
            0 -> 0.2
            1 -> 1.0
            2 -> 1.5
            3 -> 3.0
            else -> 4.5
        }
        viewModel.changeWeight(weight, false)
        // Clearing the text fires the weight watcher's empty-text branch, after changeWeight above
        // has already run.
        weightEdit.setText("")
    }

    /**
     * Debounce: dropping the pending message first means only the last edit within 500 ms runs
     * validateAddress. Example: three keystrokes 100 ms apart give one check, 500 ms after the
     * third.
     */
    private fun scheduleAddressCheck() {
        if (handler.hasMessages(addressCheckWhat)) {
            handler.removeMessages(addressCheckWhat)
        }
        handler.sendEmptyMessageDelayed(addressCheckWhat, 500)
    }

    /**
     * Same debounce for the COD field; when the delayed message fires, itemCost goes to changeCod.
     */
    private fun scheduleCostCheck() {
        if (handler.hasMessages(costCheckWhat)) {
            handler.removeMessages(costCheckWhat)
        }
        handler.sendEmptyMessageDelayed(costCheckWhat, 500)
    }

    /**
     * Used by both the phone and name watchers, so edits to either restart one shared timer for
     * validateRecipient.
     */
    private fun schedulePhoneCheck() {
        if (handler.hasMessages(phoneCheckWhat)) {
            handler.removeMessages(phoneCheckWhat)
        }
        handler.sendEmptyMessageDelayed(phoneCheckWhat, 500)
    }

    /**
     * The contact button stays visible until permission is confirmed. If granted, the button hides
     * and the loader starts. On M and later without permission, the first ask or a system
     * rationale request marks the preference and shows the rationale dialog; otherwise a denied
     * alert appears. Below M without permission nothing more happens.
     */
    private fun checkContactPermission() {
        contactBtn.visibility = View.VISIBLE
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            contactBtn.visibility = View.GONE
            loadContacts()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (AppPreferences.getInstance().isFirstTime("ask_read_contacts_permission") || shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_CONTACTS
                    )
                ) {
                    AppPreferences.getInstance().markNotFirstTime("ask_read_contacts_permission")
                    showContactPermissionRationale()
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    AlertDialogHelper.showAlert(
                        this@NWRecipientInfoActivity,
                        getString(R.string.permission_denied),
                        getString(R.string.error_contact_permission_message)
                    )
                }
            }
        }
    }

    /**
     * initLoader reuses an existing loader with id 0, so repeat calls from onResume or the
     * permission result do not start a second query; data arrives in onLoadFinished.
     */
    private fun loadContacts() {
        val loaderManager = LoaderManager.getInstance(this)
        loaderManager.initLoader(0, null, this)
    }

    /**
     * Builds "province, district, ward" from the three spinner texts and geocodes it on a new
     * thread, since Geocoder lookups block.
     */
    private fun geocodeAddress() {
        val searchString =
            provinceSpinner.text.toString() + ", " + districtSpinner.text.toString() + ", " + wardSpinner.text.toString()
        val finalThis = this
        Thread(Runnable {
            geocodeInBackground(
                finalThis,
                searchString
            )
        }).start()
    }

    /**
     * Asks for at most one match. A null result or an IOException leaves the location unchanged;
     * any list is handed to the main thread, where toStop and the view model are touched.
     */
    private fun geocodeInBackground(activity: NWRecipientInfoActivity, locationName: String) {
        val geocoder = Geocoder(activity, Locale.getDefault())
        try {
            @Suppress("DEPRECATION")
            val addresses = geocoder.getFromLocationName(locationName, 1)
            if (addresses != null) runOnUiThread { applyGeocodeResult(addresses, activity) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * An empty list changes nothing. Otherwise the first match replaces toStop's location and
     * changeLocation is called, receiving null when toStop is null.
     */
    private fun applyGeocodeResult(addresses: List<Address>, activity: NWRecipientInfoActivity) {
        if (addresses.size > 0) {
            if (toStop != null) {
                toStop!!.location = GeoLocation(addresses[0].latitude, addresses[0].longitude)
            }
            viewModel.changeLocation(toStop?.location)
        }
    }

    /**
     * Reveals the optional item name and order id fields; bindRecipientInfo does the same when the
     * data already holds either value.
     */
    private fun onPackageMoreInfoClicked(view: View) {
        packageMoreInfoLayout.visibility = View.VISIBLE
        packageMoreInfoBtn.visibility = View.GONE
    }

    /**
     * Writes view-model data into the widgets under isAutoFilling. Province, district and ward are
     * matched by ghnCode against provinces; each match stores its index, rebuilds the child
     * adapter from that level's list and shows the name. If provinces are loaded but no district
     * matched, the ids on data are zeroed; if provinces are not loaded yet, the ids are left as
     * they are.
     */
    private fun bindRecipientInfo(data: NWRecipientInfo) {
        isAutoFilling = true
        addressEdit.setText(data.address)
        nameEdit.setText(data.name ?: "")
        phoneEdit.setText(data.mobile ?: "")
        if (data.cod > 0) {
            codEdit.setText(NumberUtils.formatNumber(data.cod))
        } else {
            codEdit.setText("")
        }
        if (data.itemCost > 0) {
            itemCostEdit.setText(NumberUtils.formatNumber(data.itemCost))
        } else {
            itemCostEdit.setText("")
        }
        val itemName = data.itemName
        val itemOrderId = data.itemOrderId
        if (!itemName.isNullOrBlank() || !itemOrderId.isNullOrBlank()) {
            packageMoreInfoLayout.visibility = View.VISIBLE
            packageMoreInfoBtn.visibility = View.GONE
            itemNameEdit.setText(data.itemName)
            itemOrderIdEdit.setText(data.itemOrderId)
        }
        val weight = data.weight
        // Maps weight to a row: 0 to none, up to 0.5 to row 0, up to 1 to row 1, up to 2 to row 2,
        // up to 4 to row 3, above that to row 4. Example: 1.5 gives row 2, 4.5 gives row 4.
        packageSizeIndex = if (weight == 0.0) -1 else if (weight <= 0.5) 0 else if (weight <= 1) 1 else if (weight <= 2) 2 else if (weight <= 4) 3 else 4
        packageSizeList.adapter?.notifyDataSetChanged()
        // Only a manual weight is shown in the field; a size-derived weight leaves it empty and
        // clears its error.
        if (weight > 0 && data.manualWeight) {
            weightEdit.setText(weight.toString())
        } else {
            weightEdit.setText("")
            weightLayout.isErrorEnabled = false
            weightLayout.error = null
        }
        // A null or unlisted code leaves the radio group as it was.
        when (data.noteCode) {
            "CHOXEMHANGKHONGTHU" -> noteOptions.check(R.id.viewNotTestOption)
            "KHONGCHOXEMHANG" -> noteOptions.check(R.id.notViewNotTestOption)
            "CHOTHUHANG" -> noteOptions.check(R.id.viewAndTestOption)
        }
        val provinceList = provinces
        if (provinceList != null) {
            for (i in provinceList.indices) {
                val province = provinceList[i]
                if (province.ghnCode == data.provinceId) {
                    provinceIndex = i
                    val districts = province.quanHuyen
                    if (districts != null) {
                        for (j in districts.indices) {
                            val district = districts[j]
                            if (district.ghnCode == data.districtId) {
                                districtIndex = j
                                districtSpinner.setAdapter(
                                    FilterableSpinnerAdapter(
                                        this,
                                        provinces!![i].quanHuyen?.let { ArrayList(it) }
                                    )
                                )
                                districtSpinner.setText(district.nameWithType)
                                val wards = district.phuongXa
                                if (wards != null) {
                                    for (k in wards.indices) {
                                        if (wards[k].ghnCode == data.wardCode) {
                                            wardIndex = k
                                            wardSpinner.setAdapter(
                                                FilterableSpinnerAdapter(
                                                    this,
                                                    provinces!![provinceIndex].quanHuyen!![j].phuongXa?.let { ArrayList(it) }
                                                )
                                            )
                                            wardSpinner.setText(wards[k].nameWithType)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    provinceSpinner.setText(province.nameWithType)
                }
            }
        }
        // Runs before isAutoFilling is cleared, so the setText calls above queued no debounced
        // checks; this single call validates and pushes name and phone instead.
        validateRecipient()
        isAutoFilling = false
        // Mutates the object held by recipientInfo in place rather than going through the view
        // model's change methods.
        if (provinces != null && districtIndex < 0) {
            data.provinceId = 0
            data.districtId = 0
            data.wardCode = null
        }
    }

    /**
     * Drops the province matching the nearby city's code, stores the rest as provinces, and gives
     * the province spinner a copy of the same order, so ids from that adapter's getItemId index
     * provinces directly. District and ward spinners are emptied until a province is picked.
     */
    private fun onProvincesLoaded(data: List<NWProvince>) {
        val filtered = ArrayList<NWProvince>()
        for (province in data) {
            if (!((isNearHcmc && province.code == "79") || (isNearHanoi && province.code == "01"))) {
                filtered.add(province)
            }
        }
        provinces = filtered
        provinceSpinner.setAdapter(
            FilterableSpinnerAdapter(
                this,
                provinces?.let { ArrayList(it) }
            )
        )
        districtSpinner.setAdapter(FilterableSpinnerAdapter<NWDistrict>(this))
        wardSpinner.setAdapter(FilterableSpinnerAdapter<NWWard>(this))
    }

    /**
     * Shows the currency symbol followed by the formatted total; a null fee changes nothing here
     * and leaves the fee area to updateConfirmState.
     */
    private fun onFeeLoaded(data: NWFeeResponse?) {
        if (data != null) {
            feeTxt.text = service!!.currencySymbol + NumberUtils.formatNumber(data.totalPrice)
            confirmBtn.isEnabled = true
        }
    }

    private fun onUserLoaded(data: User?) {
        user = data
    }

    /**
     * id comes from FilterableSpinnerAdapter.getItemId, the item's index in the full unfiltered
     * list, so it stays right when the dropdown shows a filtered subset, which position would not.
     * Picking the same province again does nothing. A new one resets district and ward and,
     * outside autofill, sets the province id directly and clears district and ward in the view
     * model.
     */
    private fun onProvinceSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val newProvinceIndex = id.toInt()
        if (provinceIndex != newProvinceIndex) {
            provinceIndex = newProvinceIndex
            districtIndex = -1
            wardIndex = -1
            districtSpinner.setAdapter(
                FilterableSpinnerAdapter(
                    this,
                    provinces!![provinceIndex].quanHuyen?.let { ArrayList(it) }
                )
            )
            wardSpinner.setAdapter(FilterableSpinnerAdapter<NWWard>(this))
            districtSpinner.setText("")
            wardSpinner.setText("")

            if (!isAutoFilling && provinceIndex >= 0) {
                viewModel.recipientInfo.value?.provinceId = provinces!![provinceIndex].ghnCode
                viewModel.changeDistrictWard(0, null)
            }
        }
    }

    /**
     * On blur the text snaps back to the chosen province's name, or is cleared with an error when
     * none is chosen, so typed text never picked from the list is discarded. Exceptions from
     * showDropDown are ignored.
     */
    private fun onProvinceFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            try {
                provinceSpinner.showDropDown()
            } catch (ignored: Exception) {
            }
        } else {
            if (provinceIndex >= 0) {
                provinceSpinner.setText(provinces!![provinceIndex].nameWithType)
                provinceLayout.isErrorEnabled = false
            } else {
                provinceSpinner.setText("")
                provinceLayout.isErrorEnabled = true
                provinceLayout.error = getString(R.string.error_province)
            }
        }
    }

    /**
     * Any focus change marks the field touched through a non-null tag, so an empty field later
     * reports an error; validation runs on blur.
     */
    private fun onNameFocusChanged(view: View, hasFocus: Boolean) {
        nameEdit.tag = true
        if (!hasFocus) {
            validateRecipient()
        }
    }

    private fun openInsuranceInfo(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_title", "")
        intent.putExtra("extra_url", "https://delivery.example/quy-dinh-bao-hiem-hang-hoa-giao-hang-lien-tinh/")
        startActivity(intent)
    }

    /**
     * Fills name and phone from the tapped suggestion; since isAutoFilling is false, these changes
     * go through the normal debounced validation.
     */
    private fun onContactSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (contactAdapter != null) {
            val recipientInfo = contactAdapter!!.getItem(position) as RecipientInfo?
            if (recipientInfo != null) {
                nameEdit.setText(recipientInfo.name)
                phoneEdit.setText(recipientInfo.mobile)
            }
        }
    }

    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        phoneEdit.tag = true
        if (!hasFocus) {
            validateRecipient()
        }
    }

    private fun onAddressFocusChanged(view: View, hasFocus: Boolean) {
        addressEdit.tag = true
        if (!hasFocus) {
            validateAddress()
        }
    }

    private fun onRetryClicked(view: View) {
        viewModel.estimateFee()
    }

    /**
     * count comes from viewModel.fee; above zero the fee area shows progress and confirm is off,
     * and at zero the whole state is recomputed.
     */
    private fun onFeeLoadingChanged(count: Int) {
        if (count > 0) {
            feeProgress.visibility = View.VISIBLE
            retryLayout.visibility = View.GONE
            feeTxt.visibility = View.GONE
            confirmBtn.isEnabled = false
        } else {
            feeProgress.visibility = View.GONE
            updateConfirmState()
        }
    }

    private fun onCodLoadingChanged(count: Int) {
        if (count > 0) showLoading() else hideLoading()
    }

    /**
     * Copies the view-model info onto toStop and returns it as "route_stop". Coordinates are
     * copied only when lat is set, and lng must then be set too. Item name and order id overwrite
     * only when their fields are non-blank. With a null toStop nothing is returned and the screen
     * stays open.
     */
    private fun onConfirmClicked(view: View) {
        val recipientInfo: NWRecipientInfo = viewModel.recipientInfo.value ?: return
        toStop?.name = recipientInfo.name
        toStop?.mobile = recipientInfo.mobile
        toStop?.address = recipientInfo.address
        toStop?.shortAddress = recipientInfo.address
        toStop?.cod = recipientInfo.cod
        val noteOptionId = noteOptions.checkedRadioButtonId
        // The note code follows the checked radio button; the not-view option, or no checked
        // button at all, gives "KHONGCHOXEMHANG".
        recipientInfo.noteCode = when (noteOptionId) {
            R.id.viewAndTestOption -> "CHOTHUHANG"
            R.id.viewNotTestOption -> "CHOXEMHANGKHONGTHU"
            else -> "KHONGCHOXEMHANG"
        }
        if (recipientInfo.lat != null) {
            toStop?.location = GeoLocation(recipientInfo.lat!!, recipientInfo.lng!!)
        }
        if (!itemNameEdit.text.isNullOrBlank()) {
            recipientInfo.itemName = itemNameEdit.text.toString()
        }
        if (!itemOrderIdEdit.text.isNullOrBlank()) {
            recipientInfo.itemOrderId = itemOrderIdEdit.text.toString()
        }
        toStop?.setNWRecipientInfo(recipientInfo)
        toStop?.nwFee = viewModel.feeResponse.value

        if (toStop != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("route_stop", toStop)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Uses the same id-as-full-index rule as provinces and reads provinceIndex, which is set once
     * a province is picked or bound. A new district clears the ward and, outside autofill, sends
     * the district code with no ward.
     */
    private fun onDistrictSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val newDistrictIndex = id.toInt()
        if (districtIndex != newDistrictIndex) {
            districtIndex = newDistrictIndex
            wardIndex = -1
            wardSpinner.setAdapter(
                FilterableSpinnerAdapter(
                    this, provinces!![provinceIndex].quanHuyen!![districtIndex].phuongXa?.let { ArrayList(it) }
                )
            )
            wardSpinner.setText("")
            districtLayout.isErrorEnabled = false
            if (!isAutoFilling) {
                if (districtIndex >= 0) {
                    viewModel.changeDistrictWard(
                        provinces!![provinceIndex].quanHuyen!![districtIndex].ghnCode,
                        null
                    )
                } else {
                    viewModel.changeDistrictWard(0, null)
                }
            }
        }
    }

    /**
     * Same snap-back rule as the province field: the chosen district's name, or empty text with an
     * error.
     */
    private fun onDistrictFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            districtSpinner.showDropDown()
        } else {
            if (districtIndex >= 0) {
                districtSpinner.setText(provinces!![provinceIndex].quanHuyen!![districtIndex].nameWithType)
                districtLayout.isErrorEnabled = false
            } else {
                districtSpinner.setText("")
                districtLayout.isErrorEnabled = true
                districtLayout.error = getString(R.string.error_district)
            }
        }
    }

    /**
     * Unlike the other levels, picking the same ward again is not skipped. Outside autofill it
     * sends district and ward codes, then geocodes so the location follows the chosen ward.
     */
    private fun onWardSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        wardIndex = id.toInt()
        wardLayout.isErrorEnabled = false
        if (!isAutoFilling) {
            if (districtIndex >= 0) {
                viewModel.changeDistrictWard(
                    provinces!![provinceIndex].quanHuyen!![districtIndex].ghnCode,
                    provinces!![provinceIndex].quanHuyen!![districtIndex].phuongXa!!
                        .get(wardIndex).ghnCode
                )
            } else {
                viewModel.changeDistrictWard(0, null)
            }
            geocodeAddress()
        }
    }

    /**
     * The text is kept only when both a district and a ward are chosen; otherwise it is cleared
     * and an error shown.
     */
    private fun onWardFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            wardSpinner.showDropDown()
        } else {
            if (districtIndex >= 0 && wardIndex >= 0) {
                wardSpinner.setText(
                    provinces!![provinceIndex].quanHuyen!![districtIndex].phuongXa!!
                        .get(wardIndex).nameWithType
                )
                wardLayout.isErrorEnabled = false
            } else {
                wardSpinner.setText("")
                wardLayout.isErrorEnabled = true
                wardLayout.error = getString(R.string.error_ward)
            }
        }
    }

    /**
     * Each radio listener pushes its code only when its button turns on, so the button switching
     * off in the same change sends nothing.
     */
    private fun onViewAndTestChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            viewModel.changeNoteCode("CHOTHUHANG")
        }
    }

    private fun onViewNotTestChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            viewModel.changeNoteCode("CHOXEMHANGKHONGTHU")
        }
    }

    private fun onNotViewNotTestChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            viewModel.changeNoteCode("KHONGCHOXEMHANG")
        }
    }

    /**
     * Plays the slide-down exit on every finish path, including the up arrow, confirm and a
     * cancelled search.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_down)
    }

    /**
     * Validates the text address in the address field.
     *
     * @return Returns true if the address is valid
     */
    fun validateAddress(): Boolean {
        // A non-null tag marks the field as touched. Empty and untouched counts as valid and shows
        // no error; empty and touched fails. Non-empty text marks the field touched. A valid
        // address is pushed trimmed, while a failed one pushes "" and turns confirm off.
        var validAddress = true
        val addressStr = addressEdit.text.toString().trim()
        if (addressStr.isEmpty()) {
            if (addressEdit.tag != null) {
                // Dirty.
                validAddress = false
                addressDetailLayout.isErrorEnabled = true
                addressDetailLayout.error = getString(R.string.error_address)
            }
        } else {
            addressEdit.tag = true
            validAddress = true
            addressDetailLayout.error = null
            addressDetailLayout.isErrorEnabled = false
        }
        if (validAddress) {
            viewModel.changeAddress(addressEdit.text.toString().trim())
            updateConfirmState()
        } else {
            viewModel.changeAddress("")
            confirmBtn.isEnabled = false
        }
        return validAddress
    }

    /**
     * Validates the phone number and name fields.
     *
     * @return Returns true if both the phone number and the name are valid.
     */
    fun validateRecipient(): Boolean {
        // An empty untouched phone passes and an empty touched one fails. Non-empty text is
        // checked for format and restriction only if the field was already touched, and is then
        // marked touched. Example: a number prefilled by bindRecipientInfo with no tag passes
        // once, and the next debounced check tests it fully.
        val phoneCheck: Boolean
        if (phoneEdit.text.toString().length == 0) {
            if (phoneEdit.tag != null) {
                // Dirty.
                phoneCheck = false
                phoneLayout.isErrorEnabled = true
                phoneLayout.error = getString(R.string.error_phone_number)
            } else {
                phoneCheck = true
            }
        } else {
            if (phoneEdit.tag != null) {
                val mobile = phoneEdit.text.toString()
                phoneLayout.isErrorEnabled = true
                if (mobile.isNotEmpty() && !NumberUtils.isValidPhone(mobile)) {
                    phoneLayout.error = getString(R.string.error_phone_number)
                    phoneCheck = false
                } else if (mobile.isNotEmpty() && NumberUtils.isRestrictedPhone(mobile)) {
                    phoneLayout.error = getString(R.string.error_phone_number_restricted)
                    phoneCheck = false
                } else {
                    phoneLayout.error = null
                    phoneLayout.isErrorEnabled = false
                    phoneCheck = true
                }
            } else {
                phoneCheck = true
            }
            phoneEdit.tag = true
        }
        // A name of only whitespace counts as empty; otherwise the touched rule matches the
        // phone's.
        val nameStr = nameEdit.getText().toString()
        val nameCheck: Boolean
        if (nameStr.trim().isEmpty()) {
            if (nameEdit.tag != null) {
                // Dirty.
                nameCheck = false
                nameLayout.isErrorEnabled = true
                nameLayout.error = getString(R.string.error_contact_name)
            } else {
                nameCheck = true
            }
        } else {
            nameEdit.tag = true
            nameCheck = true
            nameLayout.error = null
            nameLayout.isErrorEnabled = false
        }
        // A failed field sends "" so the view model never holds a rejected value; the final check
        // turns confirm off if either field failed, overriding what updateConfirmState just set.
        if (nameCheck) {
            viewModel.changeName(nameEdit.text.toString().trim())
            updateConfirmState()
        } else {
            viewModel.changeName("")
        }
        if (phoneCheck) {
            viewModel.changePhone(phoneEdit.text.toString())
            updateConfirmState()
        } else {
            viewModel.changePhone("")
        }
        if (!phoneCheck || !nameCheck) {
            confirmBtn.isEnabled = false
        }
        return phoneCheck && nameCheck
    }

    /**
     * Shows one row per entry of package_size_name, taking icon, name and description from three
     * resource arrays at the same position, so the other two arrays must be at least as long. The
     * row at packageSizeIndex is highlighted.
     */
    inner class PackageSizeAdapter : RecyclerView.Adapter<PackageSizeAdapter.PackageSizeViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PackageSizeViewHolder {
            val view = layoutInflater.inflate(R.layout.item_package_size, parent, false)
            val viewHolder = PackageSizeViewHolder(view)
            viewHolder.itemView.setOnClickListener { clickedView: View ->
                onItemClick(
                    this@NWRecipientInfoActivity,
                    this@PackageSizeAdapter,
                    clickedView
                )
            }
            return viewHolder
        }

        override fun onBindViewHolder(
            viewHolder: PackageSizeViewHolder,
            position: Int
        ) {
            viewHolder.containerView?.findViewById<AppCompatImageView>(R.id.iconImg)
                ?.setImageResource(packageRes.getResourceId(position, 0))
            viewHolder.containerView?.findViewById<AppCompatTextView>(R.id.nameTxt)?.text =
                packageSizeNames[position]
            viewHolder.containerView?.findViewById<AppCompatTextView>(R.id.desTxt)?.text =
                packageSizes[position]
            viewHolder.containerView?.findViewById<AppCompatImageView>(R.id.iconImg)?.isSelected =
                position == packageSizeIndex
            if (position == packageSizeIndex) {
                viewHolder.containerView?.findViewById<AppCompatTextView>(R.id.nameTxt)
                    ?.setTextColor(resources.getColor(R.color.orange_base))
            } else {
                viewHolder.containerView?.findViewById<AppCompatTextView>(R.id.nameTxt)
                    ?.setTextColor(resources.getColor(R.color.black))
            }
            // The position stored on the row lets the click handler know which row was tapped
            // without keeping the holder.
            viewHolder.itemView.tag = position
        }

        override fun getItemCount(): Int {
            return packageSizeNames.size
        }

        /**
         * Sets the index, redraws every row so only the new one is highlighted, and applies that
         * row's default weight.
         */
        private fun onItemClick(
            activity: NWRecipientInfoActivity,
            adapter: PackageSizeAdapter,
            view: View
        ) {
            packageSizeIndex = view.tag as Int
            adapter.notifyDataSetChanged()
            resetWeight()
        }

        inner class PackageSizeViewHolder(val containerView: View?) :
            RecyclerView.ViewHolder(containerView!!)
    }

    /**
     * Dropdown adapter for the province, district and ward lists. allItems is a fixed copy of the
     * starting items, while values is the very list handed to ArrayAdapter, so clear() and
     * addAll() during filtering change what values holds. getItemId maps a shown item back to its
     * index in allItems. With no list, values is null and the dropdown is empty.
     */
    inner class FilterableSpinnerAdapter<T>(context: Context, list: List<T>? = null) : ArrayAdapter<T>(context, R.layout.item_dropdown_menu, android.R.id.text1, list ?: ArrayList<T>()) {
        private var values: List<T>? = null
        // Unfiltered copy of the items; the adapter's own list is replaced while filtering.
        private var allItems: List<T>? = null
        /**
         * Case-insensitive substring match on each item's toString; a blank constraint keeps every
         * item. Example: "ha" keeps items whose text contains "ha", "Ha" or "HA".
         */
        private val filter: Filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                var count: ArrayList<T>? = null
                if (allItems != null) {
                    val filters = ArrayList<T>()
                    for (i in allItems!!.indices) {
                        if (constraint.isNullOrBlank() || allItems!![i].toString().lowercase(Locale.getDefault())
                                .contains(constraint.toString().lowercase(Locale.getDefault()))
                        ) {
                            filters.add(allItems!![i])
                        }
                    }
                    count = filters
                }
                results.values = count
                results.count = if (count != null) count.size else 0
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Only adapters built with a list are refilled, and for those the results always
                // hold a list.
                if (results != null) {
                    if (allItems != null) {
                        clear()
                        addAll(results.values as ArrayList<T>)
                    }
                }
                notifyDataSetChanged()
            }
        }
        override fun getCount(): Int {
            return if (values != null) values!!.size else 0
        }
        override fun getItem(position: Int): T {
            return values!!.get(position)
        }
        /**
         * Returns allItems, the unfiltered copy, not the items the filter currently shows.
         */
        fun getFilteredItems(): List<T>? {
            return allItems
        }
        override fun getItemId(position: Int): Long {
            // Example: full list [A, B, C] filtered to [C] at position 0 gives getItemId(0) = 2.
            // indexOf uses equals, so equal duplicates map to the first one.
            return if (allItems == null) -1 else allItems!!.indexOf(getItem(position)).toLong()
        }
        override fun getFilter(): Filter {
            return filter
        }
        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            return getView(position, convertView, parent)
        }

        init {
            values = list
            allItems = list?.let { ArrayList(it) }
        }
    }

     /**
      * Suggestion adapter for the name field, filled by ContactFilter from the contact cursor;
      * each row shows name and mobile through the format_contact HTML string.
      */
     inner class ContactSuggestAdapter(context: Context) :
        ArrayAdapter<RecipientInfo>(context, R.layout.layout_simple_contact_item) {
        private lateinit var contactFilter: ContactFilter

        /**
         * Replaces every item and redraws; null leaves the list empty.
         */
        fun updateSuggestions(data: List<RecipientInfo>?) {
            clear()
            if (data != null) {
                addAll(data)
            }
            notifyDataSetChanged()
        }

        override fun getFilter(): Filter {
            return contactFilter
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val view = super.getView(position, convertView, parent)
            val contact = getItem(position)
            val textView = view as TextView
            textView.text = Html.fromHtml(
                getString(
                    R.string.format_contact,
                    contact!!.name,
                    contact.mobile
                )
            )
            return view
        }

        /**
         * Runs on the Filter's worker thread, hence the lock around cursor use. Null or empty text
         * gives no suggestions. Otherwise it scans from the first row and keeps contacts whose
         * display name contains the text, ignoring case, stopping at the cursor's end or at the
         * fifth match.
         */
        inner class ContactFilter : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val contacts = ArrayList<RecipientInfo>(5)
                if (constraint != null && constraint.toString().isNotEmpty()) synchronized(contactsLock) {
                    val cursor = contactCursor
                    if (cursor != null) {
                        // Rewinds the shared cursor each pass, since the previous pass left it
                        // wherever it stopped.
                        cursor.moveToFirst()
                        if (cursor.count > 0) {
                            val phoneIndex = cursor.getColumnIndex(
                                Phone.NUMBER
                            )
                            val nameIndex = cursor.getColumnIndex(
                                Phone.DISPLAY_NAME
                            )
                            val con = constraint.toString().lowercase(Locale.getDefault())
                            var count = 0
                            do {
                                val contactName = cursor.getString(nameIndex).lowercase(Locale.getDefault())
                                if (contactName.contains(con)) {
                                    count++
                                    val contact = RecipientInfo()
                                    contact.name = cursor.getString(nameIndex)
                                    contact.mobile = cursor.getString(phoneIndex)
                                    contacts.add(contact)
                                }
                            } while (cursor.moveToNext() && count < 5)
                        }
                    }
                }
                val results = FilterResults()
                results.values = contacts
                results.count = contacts.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?,
            ) {
                if (results != null && results.values != null) {
                    updateSuggestions(results.values as List<RecipientInfo>)
                } else {
                    updateSuggestions(null)
                }
            }
        }

        init {
            this.contactFilter = ContactFilter()
        }
    }

     /**
      * Runs the debounced checks on the main thread, because the no-argument Handler binds to the
      * Looper of the thread that creates it, and this field is created with the activity.
      */
     inner class ValidationHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == phoneCheckWhat) {
                validateRecipient()
            } else if (msg.what == addressCheckWhat) {
                validateAddress()
            } else if (msg.what == costCheckWhat) {
                viewModel.changeCod(itemCost)
            }
         }
    }


     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // The search returns either a full RouteStop under "location" or a
            // GeoAddress under "address". Name, mobile and remarks are overwritten only when the
            // result has non-empty values.
            if (RESULT_OK == resultCode && data != null) {
                val location = data.getParcelableExtra<RouteStop>("location")
                val departure = data.getParcelableExtra<GeoAddress>("address")
                if (location != null) {
                    toStop?.address = location.address
                    toStop?.shortAddress = location.shortAddress
                    toStop?.addressSource = location.addressSource
                    toStop?.addressCode = location.addressCode
                    toStop?.addressType = location.addressType
                    toStop?.location = location.location
                    toStop?.locationType = location.locationType
                    if (!location.mobile.isNullOrEmpty()) {
                        toStop?.mobile = location.mobile
                    }
                    if (!location.name.isNullOrEmpty()) {
                        toStop?.name = location.name
                    }
                    if (!location.remarks.isNullOrEmpty()) {
                        toStop?.remarks = location.remarks
                    }
                } else if (departure != null) {
                    toStop?.address = departure.formattedAddress
                    toStop?.shortAddress = departure.shortestAddress
                    toStop?.addressSource = departure.properties?.source
                    toStop?.location = departure.geoLocation
                }
                // With a stop, the view model restarts with the updated address; with a null
                // toStop the screen closes, as it also does for a cancelled or empty search below.
                toStop?.let {
                    viewModel.start(fromStop!!, it, service!!.id, maxCod)
                } ?: finish()
            } else {
                this.finish()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_nw_recipient_info)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setTitle(getString(R.string.title_recipient_info))
        }
        // ViewModelProviders returns the same instance across configuration changes, so state held
        // there outlives a rotation.
        viewModel = ViewModelProviders.of(this).get(NWRecipientViewModel::class.java)
        packageSizeNames = resources.getStringArray(R.array.package_size_name)
        packageSizes = resources.getStringArray(R.array.package_size)
        packageRes = resources.obtainTypedArray(R.array.package_size_res)
        resources.getStringArray(R.array.check_package_options)
        packageSizeList.adapter = PackageSizeAdapter()
        packageMoreInfoLayout.visibility = View.GONE
        packageMoreInfoBtn.setOnClickListener { view -> onPackageMoreInfoClicked(view) }
        itemCostDesTxt.text = Html.fromHtml(getString(R.string.warning_cod_nw))
        itemCostDesTxt.setOnClickListener { view -> openInsuranceInfo(view) }
        if (intent != null) {
            toStop = intent.getParcelableExtra("route_stop")
            fromStop = intent.getParcelableExtra("from")
            service = intent.getParcelableExtra("service")
            index = intent.getIntExtra("index", -1)
            if (service != null) {
                maxCod = service!!.maxCOD
            }

            // A pickup closer than 30000 by distanceTo sets the flag that later drops a province
            // in onProvincesLoaded.
            if (fromStop?.geoLocation?.distanceTo(hcmcLocation)!! < 30000) isNearHcmc = true
            if (fromStop?.geoLocation?.distanceTo(hanoiLocation)!! < 30000) isNearHanoi = true
            addressEdit.setText(if (toStop?.address != null) toStop?.address else "")
            // A valid stop starts the view model at once; otherwise the user picks an address
            // first and onActivityResult starts it.
            if (toStop?.isValidRouteStop == true) {
                viewModel.start(fromStop!!, toStop, service!!.id!!, maxCod)
            } else {
                openSearchAddress()
            }
            // When the service's maxCOD is zero or below, both money inputs are disabled and
            // codErrorTxt is shown.
            if (service!!.maxCOD > 0) {
                codInputLayout.isEnabled = true
                itemCostInputLayout.isEnabled = true
                codErrorTxt.visibility = View.GONE
            } else {
                codInputLayout.isEnabled = false
                codErrorTxt.visibility = View.VISIBLE
                itemCostInputLayout.isEnabled = false
            }
        }
        // Liên kết các sự kiện da Model
        viewModel.recipientInfo.observe(this) { data -> bindRecipientInfo(data) }
        viewModel.provinces.observe(this) { data -> onProvincesLoaded(data) }
        viewModel.feeResponse.observe(this) { data -> onFeeLoaded(data) }
        viewModel.user.observe(this) { data -> onUserLoaded(data) }
        provinceSpinner.onItemClickListener =
            OnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                onProvinceSelected(parent, view, position, id)
            }
        provinceSpinner.onFocusChangeListener =
            OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onProvinceFocusChanged(view, hasFocus)
            }
        nameEdit.onFocusChangeListener =
            OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onNameFocusChanged(view, hasFocus)
            }
        contactAdapter = ContactSuggestAdapter(this)
        nameEdit.setAdapter(contactAdapter)
        nameEdit.onItemClickListener =
            OnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                onContactSelected(parent, view, position, id)
            }
        phoneEdit.onFocusChangeListener =
            OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onPhoneFocusChanged(view, hasFocus)
            }
        addressEdit.onFocusChangeListener =
            OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onAddressFocusChanged(view, hasFocus)
            }
        retryBtn.setOnClickListener { view -> onRetryClicked(view) }
        // Parses non-empty text and picks a row: up to 0.5 gives 0, 1 gives 1, 2 gives 2, 4 gives
        // 3, 50 gives 4, above gives -1. Only 0.1 to 50 inclusive is sent as a manual weight;
        // other numbers send 0 and show an error. Example: "0.05" selects row 0 but is rejected,
        // and "12" selects row 4 and is sent. Unparseable text clears both row and weight.
        weightEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    try {
                        val weight = s.toString().toDouble()
                        packageSizeIndex = if (weight <= 0.5) 0 else if (weight <= 1) 1 else if (weight <= 2) 2 else if (weight <= 4) 3 else if (weight <= 50) 4 else -1
                        if (!(weight >= 0.1 && weight <= 50)) {
                            viewModel.changeWeight(0.0, false)
                            weightLayout.isErrorEnabled = true
                            weightLayout.error = getString(R.string.error_weight)
                        } else {
                            viewModel.changeWeight(weight, true)
                            packageSizeList.adapter?.notifyDataSetChanged()
                            weightLayout.error = null
                            weightLayout.isErrorEnabled = false
                        }
                    } catch (e: Exception) {
                        packageSizeIndex = -1
                        viewModel.changeWeight(0.0, false)
                        packageSizeList.adapter?.notifyDataSetChanged()
                        weightLayout.error = getString(R.string.error_weight)
                    }
                } else {
                    // Empty text resets the row and weight only when the info currently marks its
                    // weight as manual.
                    val recipientInfo: NWRecipientInfo? = viewModel.recipientInfo.value
                    if (recipientInfo?.manualWeight == true) {
                        packageSizeIndex = -1
                        viewModel.changeWeight(0.0, false)
                        packageSizeList.adapter?.notifyDataSetChanged()
                        weightLayout.error = null
                        weightLayout.isErrorEnabled = false
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        viewModel.fee.observe(this) { data -> onFeeLoadingChanged(data) }
        viewModel.loading.observe(this) {data -> onCodLoadingChanged(data) }
        // Removes itself while rewriting so its own setText does not re-enter. Commas are stripped
        // before parsing. Example: "1,500,000" becomes 1500000.0 in itemCost, the field is
        // rewritten through formatInputNumber, and the caret moves to the end. Over the cap, the
        // error is set and then made clickable, and confirm turns off. A parse failure skips all
        // of this but still re-adds the listener.
        codEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                codEdit.removeTextChangedListener(this)
                try {
                    val cs = s.toString().replace(",", "").trim()
                    val value = if (cs.isEmpty()) 0.0 else cs.toDouble()
                    itemCost = value
                    if (cs.isNotEmpty()) codEdit.setText(NumberUtils.formatInputNumber(value))
                    if (maxCod > 0 && itemCost > maxCod) {
                        codInputLayout.error =
                            getString(
                                R.string.total_cod_not_exceed,
                                service!!.nameBaseOnLocale,
                                service!!.currencySymbol + NumberUtils.formatNumber(maxCod)
                            )
                        showLayoutError(
                            codInputLayout,
                            Html.fromHtml(
                                getString(
                                    R.string.total_cod_not_exceed,
                                    service!!.nameBaseOnLocale,
                                    service!!.currencySymbol + NumberUtils.formatNumber(maxCod)
                                )
                            )
                        )
                        confirmBtn.setEnabled(false)
                    } else {
                        codInputLayout.error = null
                        updateConfirmState()
                    }
                    // Every parsed edit queues changeCod, including one over the cap.
                    scheduleCostCheck()
                    codEdit.setSelection(codEdit.text!!.length)
                } catch (ignored: Exception) { }
                codEdit.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })
        // Same rewrite pattern as the COD field, but the value goes straight to changeItemCost
        // with no debounce and no cap check.
        itemCostEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                itemCostEdit.removeTextChangedListener(this)
                try {
                    val cs = s.toString().replace(",", "").trim()
                    val value = if (cs.isEmpty()) 0.0 else cs.toDouble()
                    viewModel.changeItemCost(value)
                    if (cs.isNotEmpty()) itemCostEdit.setText(NumberUtils.formatInputNumber(value))
                    itemCostEdit.setSelection(itemCostEdit.text!!.length)
                } catch (ignored: Exception) { }
                itemCostEdit.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        confirmBtn.setOnClickListener { view -> onConfirmClicked(view) }
        districtSpinner.onItemClickListener =
            OnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                onDistrictSelected(parent, view, position, id)
            }
        districtSpinner.onFocusChangeListener =
            OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onDistrictFocusChanged(view, hasFocus)
            }
        wardSpinner.onItemClickListener =
            OnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                onWardSelected(parent, view, position, id)
            }
        wardSpinner.onFocusChangeListener =
            OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onWardFocusChanged(view, hasFocus)
            }
        viewNotTestOption.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onViewNotTestChecked(buttonView, isChecked)
        }
        viewAndTestOption.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onViewAndTestChecked(buttonView, isChecked)
        }
        notViewNotTestOption.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onNotViewNotTestChecked(buttonView, isChecked)
        }
        // Address, phone and name watchers skip scheduling during autofill, so bindRecipientInfo's
        // writes do not trigger checks.
        addressEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (!isAutoFilling) scheduleAddressCheck()
            }
        })
        phoneEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (!isAutoFilling) schedulePhoneCheck()
            }
        })
        // Name edits share the phone timer, since validateRecipient checks both fields.
        nameEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (!isAutoFilling) schedulePhoneCheck()
            }
        })
        // The two animators restart each other so the "more" button keeps bouncing.
        moreUpAnimator = ObjectAnimator.ofFloat(moreBtn, "translationY", -20f).setDuration(1000)
        moreUpAnimator?.let {
            it.setRepeatMode(ValueAnimator.REVERSE)
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    // The chain stops once moreBtn is gone or the activity is finishing or
                    // destroyed.
                    if (moreBtn != null && !isFinishing && !isDestroyed) moreDownAnimator?.start();
                }

                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            })
        }
        // Returns the button to translation 0, undoing moreUp's shift of -20.
        moreDownAnimator = ObjectAnimator.ofFloat(moreBtn, "translationY", 0f).setDuration(1000)
        moreDownAnimator?.let {
            it.repeatMode = ValueAnimator.REVERSE
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    if (moreBtn != null && !isFinishing && !isDestroyed) moreUpAnimator?.start();
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            })
        }
        moreUpAnimator?.start()
        // Visibility is recomputed on every scroll change.
        scrollView.viewTreeObserver.addOnScrollChangedListener { updateMoreButtonVisibility() }
        moreBtn.setOnClickListener { view -> onMoreClicked(view) }
        contactBtn.setOnClickListener { view -> onContactBtnClicked(view) }
        codEdit.onFocusChangeListener =
            OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onCodFocusChanged(view, hasFocus)
            }
    }

    /**
     * Queries every phone row with all columns, no selection and no sort order; the cursor arrives
     * in onLoadFinished.
     */
    override fun onCreateLoader(i: Int, bundle: Bundle?): Loader<Cursor?> {
        return CursorLoader(
            this@NWRecipientInfoActivity,
            Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
    }

    /**
     * The lock stops the swap from racing a ContactFilter pass; the loader keeps ownership of the
     * cursor, so it is only stored here.
     */
    override fun onLoadFinished(loader: Loader<Cursor?>, data: Cursor?) {
        synchronized(contactsLock) { contactCursor = data }
    }

    /**
     * After a reset the filter finds no cursor and returns no suggestions.
     */
    override fun onLoaderReset(loader: Loader<Cursor?>) {
        synchronized(contactsLock) { contactCursor = null }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes with the slide-down exit.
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
        // Matches the code used by requestContactPermission; contacts load only when the first
        // requested permission was granted.
        if (requestCode == 2218 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        }
    }

    override fun onResume() {
        super.onResume()
        // Contacts are offered only once the stop has a non-blank address, so the prompt waits
        // until the search step is done; checking on each resume also picks up a grant made in
        // system settings.
        if (toStop != null && !toStop?.address.isNullOrBlank()) {
            checkContactPermission()
        }
    }
}
