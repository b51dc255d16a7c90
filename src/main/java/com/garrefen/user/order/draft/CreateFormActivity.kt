/*
 * Lets the user fill in a form order (form name, sender name and phone, address and address
 * details), either new or passed in for editing, and returns the saved order to the calling
 * screen. onCreate connects the FormViewModel's LiveData to the UI: currentOrder refills the
 * fields, loading shows or hides a progress dialog, error shows a message, and saveSuccess ends
 * the screen with the order as its result. The confirm button copies the field text into the view
 * model and then submits. Tapping the address row opens SearchAddressActivity, and
 * onActivityResult writes the chosen place into both the address label and the view model. Text
 * watchers re-check individual fields and then enable or disable the confirm button.
 */
package com.garrefen.user.order.draft

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.order.FormOrder
import com.garrefen.library.widget.AhaEditText
import com.garrefen.user.R
import com.garrefen.user.searchaddress.SearchAddressActivity
import com.garrefen.user.viewmodel.FormViewModel
import textwatcher.SimpleTextWatcher
import util.ViewUtils
import util.dpToPx

class CreateFormActivity : BaseDraftActivity() {

    /**
     * Assigned in onCreate; every later use goes through safe calls, so each of them does nothing
     * while it is null.
     */
    private var viewModel: FormViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_form)
        setSupportActionBar(findViewById(R.id.toolbar))
        viewModel = ViewModelProvider(this).get(FormViewModel::class.java)
        viewModel?.loading?.observe(this) {
            if (it) showProgressDialog() else hideProgressDialog()
        }
        // Only a true value closes the screen. The result reads currentOrder at that moment and
        // sends it back under "form_order", the same key this screen reads an incoming order from.
        viewModel?.saveSuccess?.observe(this) {
            if (it) {
                val intent = Intent().also { i ->
                    i.putExtra("form_order", viewModel?.currentOrder?.value)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        viewModel?.error?.observe(this) {
            it?.let { throwable ->
                ViewUtils.showError(this, throwable, R.string.error_unknown)
            }
        }
        // Editing an existing form; otherwise a new one is prepared.
        intent?.getParcelableExtra<FormOrder>("form_order")?.let {
            // An incoming order switches the title and button label to edit wording and is handed
            // to currentOrder. When the extra is absent, the elvis branch calls
            // loadServiceProvider instead.
            supportActionBar?.F(getString(R.string.edit_form))
            findViewById<AppCompatTextView>(R.id.btnConfirm).text = getString(R.string.save)
            viewModel?.currentOrder?.m(it)
        } ?: viewModel?.loadServiceProvider()

        // Each emitted order rewrites all five fields through updateUi, replacing whatever text
        // they held.
        viewModel?.currentOrder?.observe(this) {
            it?.let { order ->
                updateUi(order)
            }
        }
        findViewById<AppCompatTextView>(R.id.btnConfirm).setOnClickListener {
            // updateDetails runs before submitOrder so that the order being submitted carries the
            // text typed on screen.
            viewModel?.updateDetails(
                formName = findViewById<AhaEditText>(R.id.edtFormName).text,
                senderName = findViewById<AhaEditText>(R.id.edtSenderName).text,
                senderPhone = findViewById<AhaEditText>(R.id.edtSenderPhone).text,
                addressDetails = findViewById<AhaEditText>(R.id.edtAddressDetails).text
            )
            viewModel?.submitOrder(this@CreateFormActivity)
        }
        findViewById<LinearLayout>(R.id.layoutAddress).setOnClickListener {
            // Drop-off options are turned off and the current location is passed as the
            // preselection; the reply arrives in onActivityResult.
            val intent = Intent(this, SearchAddressActivity::class.java)
            intent.putExtra("enable_dropoff_options", false)
            intent.putExtra("selected_location", viewModel?.currentOrder?.value?.location)
            startActivityForResult(intent, 2)
        }
        // The form name and phone watchers set their own field error before recomputing the
        // button, because validateAllFields reads those errors; sender name has no check of its
        // own.
        findViewById<AhaEditText>(R.id.edtFormName).addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                validateFormname()
                validateAllFields()
            }
        })
        findViewById<AhaEditText>(R.id.edtSenderPhone).addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                validatePhone()
                validateAllFields()
            }
        })

        findViewById<AhaEditText>(R.id.edtSenderName).addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                validateAllFields()
            }
        })
        // Only the vertical padding is forced to 12dp; the left and right padding keep their
        // current values.
        findViewById<AhaEditText>(R.id.edtAddressDetails).setPadding(
            findViewById<AhaEditText>(R.id.edtAddressDetails).paddingLeft,
            dpToPx(12F).toInt(),
            findViewById<AhaEditText>(R.id.edtAddressDetails).paddingRight,
            dpToPx(12F).toInt()
        )
        findViewById<AhaEditText>(R.id.edtAddressDetails).setBackgroundResource(R.drawable.ripple_state_normal)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            // The cancel event is logged only when the current order has a non-empty id.
            if (!viewModel?.currentOrder?.value?.id.isNullOrEmpty()) AnalyticsTracker.instance.logEvent(
                "DraftOrder",
                "main_screen_form_edit_cancel"
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateUi(order: FormOrder) {
        // Null order values are shown as empty text.
        findViewById<AhaEditText>(R.id.edtFormName).setText(order.note ?: "")
        findViewById<AppCompatTextView>(R.id.tvAddress).setText(order.address ?: "")
        findViewById<AhaEditText>(R.id.edtSenderName).setText(order.name ?: "")
        findViewById<AhaEditText>(R.id.edtSenderPhone).setText(order.mobile ?: "")
        findViewById<AhaEditText>(R.id.edtAddressDetails).setText(order.addressDetail ?: "")

    }

    private fun validateFormname() {
        // Longer than 80 characters sets the error: 81 characters is flagged, 80 clears it.
        findViewById<AhaEditText>(R.id.edtFormName).error =
            if (findViewById<AhaEditText>(R.id.edtFormName).text.length > 80) getString(R.string.input_form_name_max_80) else null
    }

    private fun validatePhone() {
        // A blank phone has its error cleared; validateAllFields still keeps the button disabled
        // while the phone is empty. Otherwise the field shows the view model's message, and a null
        // result counts as valid.
        if (findViewById<AhaEditText>(R.id.edtSenderPhone).text.isEmpty()) {
            findViewById<AhaEditText>(R.id.edtSenderPhone).error = null
        } else {
            findViewById<AhaEditText>(R.id.edtSenderPhone).error =
                    viewModel?.validatePhone(this, findViewById<AhaEditText>(R.id.edtSenderPhone).text)
        }
    }

    private fun validateAllFields() {
        // Address and address details are not checked here. Example: form name "A", sender "B" and
        // an empty phone leave the button disabled.
        findViewById<AppCompatTextView>(R.id.btnConfirm).isEnabled =
            findViewById<AhaEditText>(R.id.edtFormName).text.isNotEmpty() &&
                    findViewById<AhaEditText>(R.id.edtFormName).error.isNullOrEmpty() &&
                    findViewById<AhaEditText>(R.id.edtSenderName).text.isNotEmpty() &&
                    findViewById<AhaEditText>(R.id.edtSenderPhone).error.isNullOrEmpty() &&
                    findViewById<AhaEditText>(R.id.edtSenderPhone).text.isNotEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks or picks without data change nothing. The requestCode is not checked,
        // and a RouteStop under "location" takes precedence over a GeoAddress under "address".
        if (Activity.RESULT_OK == resultCode && data != null) {
            val location = data.getParcelableExtra<RouteStop>("location")
            val geoAddress = data.getParcelableExtra<GeoAddress>("address")

            if (location != null) {
                findViewById<AppCompatTextView>(R.id.tvAddress)?.let {
                    it.text = location.address
                }
                // The view model is updated along with the label, so the submitted order gets the
                // location that is shown.
                viewModel?.updateLocation(location.location, location.address)
            } else if (geoAddress != null) {
                findViewById<AppCompatTextView>(R.id.tvAddress)?.let {
                    it.text = geoAddress.formattedAddress
                }
                viewModel?.updateLocation(geoAddress.geoLocation, geoAddress.formattedAddress)
            }
        }
    }
}
