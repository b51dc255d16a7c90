/*
 * Screen for adding a new saved place or editing or deleting one passed in through the intent.
 * onCreate reads the extras, attaches text watchers that re-run updateSaveButton, and fills the
 * fields when a place is being edited. Tapping the address field opens SearchAddressActivity for a
 * result, and the picked RouteStop is kept in routeStop. onSaveClick prefers routeStop's
 * coordinates over the stored place's when it builds SavePlaceBody. Save and delete go through
 * userRepository, whose callbacks set the activity result and finish, and each user action also
 * logs an analytics event under sourcePage.
 */
package com.garrefen.user.searchaddress

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.View
import app.analytics.AnalyticsManager
import app.api.model.SavePlaceBody
import app.databinding.AddPlaceBinding
import app.gateway.DataGateway
import app.repository.UserRepository
import app.task.RequestCallback
import app.ui.DialogHelper
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.SavePlaceAnalytics
import app.util.hide
import app.util.show
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.SavePlace
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.user.R
import com.garrefen.usercore.model.analytics.AddSavedPlaceAttributes
import javax.inject.Inject

class AddPlaceActivity : BaseAddPlaceActivity() {

    private lateinit var binding: AddPlaceBinding
    /**
     * Null means add mode; non-null means edit mode, which shows the delete button, fills the
     * fields and lets hasChanges compare against it.
     */
    private var savedPlace: SavePlace? = null
    /**
     * Set only in onActivityResult, and only when the picked stop has an address; it stays null
     * until the user picks one.
     */
    private var routeStop: RouteStop? = null
    /**
     * Read from "extra_mode"; only 1 is told apart, and it picks the profile source page, so the
     * default 0 or any other value logs under the search-location page.
     */
    private var mode: Int = 0
    private var savePlaceName: String? = null

    @Inject
    lateinit var placeRepository: DataGateway

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Page name passed as the first argument of every analytics event on this screen.
     */
    private val sourcePage: String
        get() {
            return if (mode == 1) {
                "ProfileSavedPlaces"
            } else {
                "SearchLocationSavedPlaces"
            }
        }
    /**
     * One watcher is shared by several fields, so an edit in any of them re-checks whether saving
     * is allowed.
     */
    private val textWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            updateSaveButton()
        }
    }

    // A new place always counts as changed; an existing one only when a field differs.
    private val hasChanges: Boolean
        get() {
            // Trimmed text is compared, so adding only leading or trailing spaces to a field still
            // counts as no change.
            val savedPlace = savedPlace ?: return true
            return !(binding.edtAddressDetails.text.trim().toString() == savedPlace.addressDetail &&
                    binding.edtAddress.text.trim().toString() == savedPlace.address &&
                    binding.edtAddressName.text.trim().toString() == savedPlace.addressName &&
                    binding.edtPhoneNumber.text.trim().toString() == savedPlace.phoneNumber &&
                    binding.edtContactName.text.trim().toString() == savedPlace.contactName)
        }

    /**
     * Plays the slide-to-left animation on the way out, pairing with the slide-from-right set in
     * onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left)
    }

    private fun openSearchAddress() {
        val intent = Intent(this, SearchAddressActivity::class.java)
        intent.putExtra("add_to_saved_places", true)
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1)
    }

    /**
     * The title and icon both take addressName, and lat and lng take the first and last coordinate
     * entries, so a one-element list gives the same value to both.
     */
    private fun trackSaveAddressClick(savedPlace: SavePlace?) {
        AnalyticsManager.logActionWithAttribute(
                "homebike", "save_address_click", AddSavedPlaceAttributes(
                "homebike",
                addressTitle = savedPlace?.addressName,
                iconName = savedPlace?.addressName,
                address = savedPlace?.address,
                addressLat = savedPlace?.location?.coordinates?.firstOrNull(),
                addressLng = savedPlace?.location?.coordinates?.lastOrNull(),
                addressName = savedPlace?.contactName,
                addressPhone = savedPlace?.phoneNumber
        )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results and results for any other request code.
        if (resultCode == RESULT_OK && requestCode == 1) {
            val location = data?.getParcelableExtra<RouteStop?>("location")
            // A picked stop with no address leaves both the field and routeStop unchanged, so an
            // earlier pick is kept.
            location?.address?.also {
                binding.edtAddress.setText(it)
                routeStop = location
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right)
        binding = AddPlaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white)))
        savedPlace = intent.getParcelableExtra("extra_saved_place")
        mode = intent.getIntExtra("extra_mode", 0)
        // A non-empty value here fixes the place name further down.
        savePlaceName = intent?.getStringExtra("save_place_name")

        binding.tvDeletePlace.setOnClickListener {
            onDeleteClick(it)
        }
        binding.btnSavePlace.setOnClickListener { onSaveClick(it) }
        binding.edtPhoneNumber.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val number = s.toString()
                when {
                    // The mobile-format check runs first, so an old-style number only gets the
                    // second error if it passes that check; an empty field clears any error.
                    number.isNotEmpty() && !NumberFormatter.isVnMobile(number) -> {
                        binding.edtPhoneNumber.error = getString(R.string.please_input_valid_phone_number)
                    }
                    number.isNotEmpty() && NumberFormatter.isOldVnNumber(number) -> {
                        binding.edtPhoneNumber.error = getString(R.string.invalid_old_mobile_phone)
                    }
                    else -> binding.edtPhoneNumber.error = null
                }
                // Called after the error is set because updateSaveButton reads
                // edtPhoneNumber.error.
                updateSaveButton()
            }
        })
        binding.edtAddress.addTextWatcher(textWatcher)
        binding.edtAddressName.addTextWatcher(textWatcher)

        if(!savePlaceName.isNullOrEmpty()) {
            binding.edtAddressName.setText(savePlaceName)
            // The name is prefilled and locked, so the user cannot change it.
            binding.edtAddressName.setEditable(false)
        }

        // Contact and details do not decide whether saving is allowed, and in add mode hasChanges
        // is always true, so they only need watching when editing.
        if (savedPlace != null) {
            binding.edtContactName.addTextWatcher(textWatcher)
            binding.edtAddressDetails.addTextWatcher(textWatcher)
        }

        binding.edtAddress.setOnClickListener { onSearchClick(it) }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The watchers are attached first, so each setText below triggers a re-check of the save
        // button.
        savedPlace?.also {
            show(binding.tvDeletePlace)
            binding.tvToolbarTitle.setText(R.string.edit_saved_places)
            val address = it.address
            binding.edtAddress.setText(address)
            val addressDetail = it.addressDetail
            binding.edtAddressDetails.setText(addressDetail)
            val addressName = it.addressName
            binding.edtAddressName.setText(addressName)
            val contactName = it.contactName
            binding.edtContactName.setText(contactName)
            val phoneNumber = it.phoneNumber
            binding.edtPhoneNumber.setText(phoneNumber)
        } ?: run {
            hide(binding.tvDeletePlace)
            binding.tvToolbarTitle.setText(R.string.add_saved_places)
        }

        // In add mode no setText has run, so this call sets the button's first state.
        updateSaveButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onSearchClick(view: View) {
        openSearchAddress()
    }

    private fun onSaveClick(view: View) {
        // Hidden again in the callback's onRequest.
        showLoading()
        var location: List<Double> = ArrayList()

        // Prefer the newly picked stop's coordinates, else keep the saved place's
        if (routeStop?.getLocation()?.also {
                    location = listOf(it.longitude, it.latitude)
                } == null) {
            savedPlace?.location?.coordinates?.also {
                location = it
            }
        }
        // A null code, as in add mode, means a new place.
        val savePlace = SavePlaceBody(
                savedPlace?.code,
                binding.edtAddressName.text.trim().toString(),
                binding.edtAddress.text.trim().toString(),
                binding.edtAddressDetails.text.trim().toString(),
                binding.edtContactName.text.trim().toString(),
                binding.edtPhoneNumber.text.trim().toString(),
                "favorite_location",
                location
        )
        userRepository.saveSavedPlace(savePlace, object : RequestCallback<SavePlace>() {
            override fun onSuccess(result: SavePlace) {
                val intent = Intent()
                intent.putExtra("save_place", result)
                // The saved place comes back to the caller under "save_place".
                setResult(RESULT_OK, intent)
                trackSaveAddressClick(result)
                finish()
            }

            override fun onError(error: Throwable): Boolean {
                ErrorMessages.showError(this@AddPlaceActivity, error, R.string.something_went_wrong)
                return super.onError(error)
            }

            override fun onRequest() {
                hideLoading()
            }
        })
        val savedPlace = savedPlace

        // Logged right after the request is sent, without waiting for it to finish; "save_btn" is
        // for a new place and "item_save_btn" for an edit.
        AnalyticsManager.logEvent(sourcePage, if (savedPlace == null) "save_btn" else "item_save_btn", null, SavePlaceAnalytics.toAttributes(savedPlace, savePlace))
    }

    private fun onDeleteClick(view: View) {
        DialogHelper.showDeleteDialog(
                this,
                getString(
                        R.string.remove_place_confirm_message,
                        if (binding.edtAddressName.text.trim().toString().isEmpty()) savedPlace?.addressName else binding.edtAddressName.text.trim().toString()
                ),
                {
                    showLoading()
                    val code = savedPlace?.code
                    // The delete request is sent only when the place has a code.
                    if (code != null) {
                        userRepository.deleteSavedPlace(code, object : RequestCallback<Unit>() {
                            override fun onSuccess(result: Unit) {
                                // The result has no data; the caller only learns that something
                                // was deleted.
                                setResult(RESULT_OK)
                                finish()
                            }

                            override fun onError(error: Throwable): Boolean {
                                ErrorMessages.showError(this@AddPlaceActivity, error, R.string.something_went_wrong)
                                return super.onError(error)
                            }

                            override fun onRequest() {
                                hideLoading()
                            }
                        })
                    }

                    // The confirm event is logged whether or not a delete request was sent.
                    AnalyticsManager.logEvent(sourcePage, "item_delete_confirm_btn", null, SavePlaceAnalytics.toAttributes(savedPlace))
                },
                {
                    AnalyticsManager.logEvent(sourcePage, "item_delete_cancel_btn", null, SavePlaceAnalytics.toAttributes(savedPlace))
                }
        )

        // Logged when the dialog opens, before the user confirms or cancels.
        AnalyticsManager.logEvent(sourcePage, "item_delete_btn", null, SavePlaceAnalytics.toAttributes(savedPlace))
    }

    private fun updateSaveButton() {
        // For example, when editing a place, typing into the address and then erasing back to the
        // stored text makes hasChanges false, so the button turns disabled again.
        binding.btnSavePlace.isEnabled = binding.edtPhoneNumber.error == null &&
                binding.edtAddress.text.trim().toString().isNotEmpty() &&
                binding.edtAddressName.text.trim().toString().isNotEmpty() &&
                hasChanges

    }

    companion object
}
