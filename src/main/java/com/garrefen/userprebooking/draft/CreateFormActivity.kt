/*
 * Lets the user create a new form order or edit an existing one, keeping the draft in
 * OrderFormViewModel and returning it to the caller. onCreate builds the screen and observes the
 * view model's loading, saved and error LiveData. A FormOrder passed under "form_order" seeds the
 * draft for editing; otherwise the view model fills in the current address. Text watchers validate
 * input and enable or disable the confirm button. Confirm copies the field text into the view
 * model, then submits, and a saved order is returned as the result before the activity finishes.
 */
package com.garrefen.userprebooking.draft

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsManager
import app.binding4.ActivityCreateFormBinding
import app.booking.viewmodel.OrderFormViewModel
import app.util.AppUtil
import app.util.ErrorMessages.resolveErrorMessage
import app.util2.createIntent
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.order.FormOrder
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R

class CreateFormActivity : CreateFormActivityBase() {

    private lateinit var binding: ActivityCreateFormBinding
    private var viewModel: OrderFormViewModel? = null

    companion object {
        private const val MAX_COUNT = 80
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        viewModel = ViewModelProvider(this).get(OrderFormViewModel::class.java)
        viewModel?.loading?.observe(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // The saved draft goes back under "form_order", the same key read for edit mode, so the
        // caller can treat both directions alike.
        viewModel?.orderSaved?.observe(this) { saved ->
            if (saved) {
                setResult(RESULT_OK, Intent().apply {
                    putExtra("form_order", viewModel?.draftOrder?.value)
                })
                finish()
            }
        }
        viewModel?.error?.observe(this) { error ->
            if (error != null) {
                resolveErrorMessage(this, error, R.string.something_went_wrong)
            }
        }

        // Edit mode only counts when the existing order could be handed to the view model
        val isEditMode = intent?.getParcelableExtra<FormOrder>("form_order")?.let {
            supportActionBar?.setTitle(getString(R.string.form_title_edit))
            binding.btnConfirm.text = getString(R.string.save)
            // setValue returns Unit, so this comparison is true whenever the safe-call chain
            // reaches setValue.
            viewModel?.draftOrder?.setValue(it) != null
        } ?: false
        if (!isEditMode) {
            viewModel?.fillCurrentAddress()
        }
        // Registered after the draft is seeded; LiveData hands the latest value to a new observer,
        // so an edited order fills the fields once the activity is started.
        viewModel?.draftOrder?.observe(this) { formOrder ->
            formOrder?.let { fillForm(it) }
        }

        // updateDetails has to run before submitOrder, or the view model would submit the draft
        // without the latest typed text.
        binding.btnConfirm.setOnClickListener {
            submitForm()
            viewModel?.submitOrder(this)
        }
        binding.layoutAddress.setOnClickListener {
            openAddressSearch()
        }
        binding.edtFormName.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                validateName()
                updateSaveButton()
            }
        })
        binding.edtSenderPhone.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                validateMobile()
                updateSaveButton()
            }
        })
        binding.edtSenderName.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
            }
        })

        // Keeps the existing left and right padding and sets 12dp at the top and bottom.
        binding.edtAddressDetails.setPadding(binding.edtAddressDetails.paddingLeft, AppUtil.dpToPx(this, 12f).toInt(), binding.edtAddressDetails.paddingRight, AppUtil.dpToPx(this, 12f).toInt())
        binding.edtAddressDetails.setBackgroundResource(R.drawable.edit_text_border_with_grey_bg)
    }

    private fun openAddressSearch() {
        // If createIntent yields null, the elvis return leaves without starting the search; the
        // search is sent the draft's current location and index 0.
        startActivityForResult(
            createIntent(
                Destination.SearchAddress,
                "selected_location" to viewModel?.draftOrder?.value?.getLocation(),
                "index" to 0
            ) ?: return,
            2
        )
    }

    /**
     * Null fields become empty strings. Because this runs on every draftOrder emission, it
     * overwrites what is in the fields at that moment.
     */
    private fun fillForm(formOrder: FormOrder) {
        binding.edtFormName.text = formOrder.note ?: ""
        binding.tvAddress.text = formOrder.address ?: ""
        binding.edtSenderName.text = formOrder.name ?: ""
        binding.edtSenderPhone.text = formOrder.mobile ?: ""
        binding.edtAddressDetails.text = formOrder.addressDetail ?: ""
    }

    private fun submitForm() {
        viewModel?.updateDetails(
            binding.edtFormName.text,
            binding.edtSenderName.text,
            binding.edtSenderPhone.text,
            binding.edtAddressDetails.text
        )
    }

    /**
     * Address details are optional. Example: an 81-character form name sets an error in
     * validateName, so the button stays disabled even when both sender fields are filled.
     */
    private fun updateSaveButton() {
        binding.btnConfirm.isEnabled =
            (binding.edtFormName.text.isNotEmpty() && binding.edtFormName.error.isNullOrEmpty()) &&
                (binding.edtSenderName.text.isNotEmpty()) &&
                (binding.edtSenderPhone.error.isNullOrEmpty() && binding.edtSenderPhone.text.isNotEmpty())
    }

    /**
     * MAX_COUNT is 80, so 80 characters pass and 81 show form_name_error.
     */
    private fun validateName() {
        binding.edtFormName.error =
            if (binding.edtFormName.text.length > MAX_COUNT) getString(R.string.form_name_error) else null
    }

    /**
     * An empty phone clears the error, but updateSaveButton still keeps the button disabled
     * because the text is empty.
     */
    private fun validateMobile() {
        if (binding.edtSenderPhone.text.isEmpty()) {
            binding.edtSenderPhone.error = null
        } else {
            binding.edtSenderPhone.error = viewModel?.validatePhone(this, binding.edtSenderPhone.text)
        }
    }

    /**
     * The up arrow closes the screen. The cancel event is logged only when the draft has a
     * non-empty id, which marks an order that already existed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()

            viewModel?.draftOrder?.value?.apply {
                if (!id.isNullOrEmpty()) {
                    AnalyticsManager.logEvent("DraftOrder", "main_screen_form_edit_cancel")
                }
            }
            return  true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RouteStop under "location" takes precedence over a GeoAddress under "address". Either
        // one updates the label and the view model's address, and any other result is ignored.
        if (Activity.RESULT_OK == resultCode && data != null) {
            val location = data.getParcelableExtra<RouteStop?>("location")
            val address = data.getParcelableExtra<GeoAddress?>("address")
            if (location != null) {
                binding.tvAddress.text = location.address
                viewModel?.updateAddress(location.getLocation(), location.address)
            } else if (address != null) {
                binding.tvAddress.text = address.formattedAddress
                viewModel?.updateAddress(address.geoLocation, address.formattedAddress)
            }
        }
    }

}
