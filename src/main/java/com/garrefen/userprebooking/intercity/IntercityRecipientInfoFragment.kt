/*
 * Collects an intercity delivery recipient's address, contact and cash-on-delivery details, and
 * writes them into the currently selected route stop held by the shared activity view model.
 * Province, district and ward dropdowns cascade: picking one stores its index in the view model,
 * clears the lower levels and asks the view model to load the next level, whose LiveData then
 * rebuilds the filtering adapter. Addresses come back from the search screen through the
 * activity-result launcher or from the view model's drop-off events, and both paths go through
 * applyStopToForm. Text watchers and focus listeners set field errors and call updateConfirmButton
 * after each change. onConfirm copies the form into a clone of the stop and runs the view model's
 * confirm action.
 */
package com.garrefen.userprebooking.intercity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import app.booking.viewmodel.IntercityEvent
import com.garrefen.library.model.GeoLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import androidx.lifecycle.repeatOnLifecycle
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.garrefen.library.BaseActivity
import com.garrefen.library.model.CODServiceInfo
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.nationwide.NWLocation
import com.garrefen.library.model.nationwide.NWRecipientInfoV2
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.RecipientAdapter
import app.booking.viewmodel.DeliveryRoute
import app.booking.viewmodel.IntercityViewModel
import app.binding4.FragmentIntercityRecipientInfoBinding
import app.prebooking.currency.CurrencyInputSuggestionViewModel
import app.util.StringFormatter.formatPhoneNumber
import app.util.AppUtil
import app.util.NumberFormatter
import app.util.ViewUtils
import app.util2.createIntent
import app.util2.orZero
import app.util2.setFitInsets
import app.util2.toArrayList
import app.dialog2.AppSettingsBottomSheet
import app.dialog2.CodReceiveDialog
import app.dialog2.CodServicesDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Locale

/**
 * Intercity Recipient Information Fragment.
 *
 * This fragment collects recipient information for Intercity delivery:
 * - Province/District/Ward cascading dropdowns
 * - Address input with map search
 * - Recipient name & phone
 * - COD (Cash on Delivery) options with TryToReceive/Inspect toggles
 */
class IntercityRecipientInfoFragment : Fragment() {
    companion object

    /**
     * Scoped to the activity, so recipient state, route stops and location lists are shared with
     * the other screens of the same activity.
     */
    internal val viewModel: IntercityViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; every later access goes through a safe call, so work that arrives
     * without a view does nothing.
     */
    internal var binding: FragmentIntercityRecipientInfoBinding? = null
    /**
     * Set only by the contacts loader once its query finishes; null until then, so the first
     * RecipientAdapter built in setupRecipientView starts without a cursor.
     */
    private var contactCursor: Cursor? = null
    /**
     * Replaced whenever a contacts cursor arrives; the name field's item click reads the chosen
     * contact from whichever adapter is current.
     */
    private var contactAdapter: RecipientAdapter? = null
    /**
     * Set to true only when the COD receive dialog is actually shown, so the dialog appears at
     * most once for each fragment instance.
     */
    private var codDialogShown = false
    /**
     * Uses the activity as the owner, so the same suggestion view model instance is shared with
     * the activity's other fragments.
     */
    internal val routeViewModel:CurrencyInputSuggestionViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    // Location result launcher with stop data
    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Activity.RESULT_OK == result.resultCode && result.data != null) {
            // On API 33 and later the typed overload is used; older versions read an untyped
            // Parcelable and cast it safely, so an extra of the wrong type becomes null instead of
            // throwing.
            val data = result.data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("location", RouteStop::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>("location") as? RouteStop
                }
            }
            // Read the same way as the stop; the search screen may return either extra, and
            // applyStopToForm uses this one only when no RouteStop came back.
            val selectedLocation: GeoAddress? = result.data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("address", GeoAddress::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>("address") as? GeoAddress
                }
            }

            // Runs only for RESULT_OK with data; a cancelled search leaves the form and the route
            // stops untouched.
            applyStopToForm(data,selectedLocation)

        }
    }

    // ==================== FRAGMENT LIFECYCLE ====================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment lifecycle, not the view's; collectLatest drops the handling of an
        // older drop-off event when a newer one arrives.
        lifecycleScope.launch {
            viewModel.uiEventsFlow.collectLatest { event ->
                if (event is IntercityEvent.SelectDropOffEvent) {
                    applyStopToForm(event.stop, event.address)
                }
            }
        }
        // Runs before observeRecipientInfo starts its observer on the next line.
        viewModel.resetRecipientInfo()
        observeRecipientInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates through the fragment's own layoutInflater without a parent, so the container
        // argument is not used.
        binding = FragmentIntercityRecipientInfoBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clears the root view registered with BaseActivity in onViewCreated; the two calls form a
        // pair around the view's lifetime.
        super.onDestroyView()
        (activity as? BaseActivity)?.setRootView(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher when the fragment is destroyed, so no result can reach
        // applyStopToForm after that.
        locationLauncher.unregister()
    }

    // ==================== LIFECYCLE OVERRIDES ====================
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Contacts are loaded only when the first entry of the result was granted; an empty or
            // denied result leaves the contact button as checkContactPermission set it.
            2218 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Contact loading is tied to the current stop having a non-blank address, so a new, empty
        // stop never checks the permission on resume.
        if (!getCurrentStop().address.isNullOrBlank()) {
            checkContactPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setRootView(view)
        view.setFitInsets()
        binding?.let {
            // Runs before any of the setup methods below attach their text watchers, so the
            // setText calls that fill in the saved stop do not trigger validation errors on first
            // display.
            populateFields(it)
        }
        binding?.let {
            setupProvinceView(it)
        }
        binding?.let {

            setupDistrictView(it)
        }
        binding?.let {

            setupWardView(it)
        }
        binding?.let {

            setupAddressWatcher(it)
        }
        binding?.let {

            setupRecipientView(it)
        }
        binding?.let {

            setupCodSwitches(it)
        }
        binding?.let {

            setupCodField(binding = it)
        }
        binding?.let {

            setupClickListeners(it)
        }
        // Registers the LiveData observers against viewLifecycleOwner, which is only valid once
        // the view exists, so this call has to stay in onViewCreated.
        observeLocations() // Set up observers once, not in setup methods

    }

    private fun checkContactPermission() {
        // The button is hidden first and shown again only when READ_CONTACTS is granted, so
        // without the permission it stays hidden.
        ViewUtils.hide(binding?.contactBtn)
        context?.let { ctx ->
            if (ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ViewUtils.show(binding?.contactBtn)
                loadContacts()
            }
        }
    }

    private fun loadContacts() {
        context ?: return
        // Loader id 0 with initLoader reuses an existing loader if one was already created, so
        // repeated resumes do not start a new query.
        LoaderManager.getInstance(this).initLoader(0, null, object : LoaderManager.LoaderCallbacks<Cursor> {
            override fun onCreateLoader(i: Int, bundle: Bundle?): Loader<Cursor> =
                CursorLoader(
                    requireContext(),
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    null
                )

            override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
                // The query has no projection, selection or sort, so the cursor holds every phone
                // row with all columns; a fresh RecipientAdapter is then built around it and
                // attached to the name field.
                this@IntercityRecipientInfoFragment.contactCursor = cursor
                context?.let {
                    val adapter = RecipientAdapter(it, this@IntercityRecipientInfoFragment.contactCursor)
                    this@IntercityRecipientInfoFragment.contactAdapter = adapter
                    binding?.nameEdit?.setAdapter(adapter)
                }
            }

            // Left empty, so a reset loader does not detach the adapter built from the old cursor.
            override fun onLoaderReset(loader: Loader<Cursor>) {}
        })
    }

    /**
     * Setup Province AutoCompleteTextView.
     */
    private fun setupProvinceView(binding: FragmentIntercityRecipientInfoBinding) {

        // Province dropdown click
        binding.edtProvince.setOnEditTextListener {
            // The dropdown opens on edit only while the field is empty; once text is present, the
            // autocomplete filter takes over.
            if (binding.edtProvince.text.isNotEmpty()) {
                return@setOnEditTextListener
            }
            binding.edtProvince.showDropDown()
        }
        binding.edtProvince.setOnItemClickListener { parent, _, position, id ->
            val currentPosition = viewModel.recipientInfoFlow.value.curProvincePos
            // The id is the item's index in the full province list, which
            // DistrictAdapter.getItemId gives even when the dropdown is filtered; choosing the
            // same province again returns here without clearing the district and ward.
            if (currentPosition == id.toInt()) {
                return@setOnItemClickListener
            }

            viewModel.setProvincePos(id.toInt())
            // Clear child selections
            binding.edtProvince.error = null
            // Clearing the district and ward text fires their watchers; the ward watcher in this
            // file sets the invalid-ward error and clears the view model's ward.
            binding.edtDistrict.setText("")
            binding.edtWard.setText("")

            // getSelectedProvince reads curProvincePos back from recipientInfoFlow, so
            // setProvincePos above has to run before this lookup and the district load.
            viewModel.setProvince(getSelectedProvince())
            // Load districts for selected province
            viewModel.loadDistricts(provinceId = getSelectedProvince()?.id)

            updateConfirmButton()
        }

        // Text change listener for validation
        binding.edtProvince.binding.editText.addTextChangedListener(ProvinceWatcher(binding,this))
        // Exceptions from showDropDown are swallowed, so a dropdown that cannot be shown leaves
        // the field as it was instead of failing.
        binding.edtProvince.setOnFocusChange { hasFocus ->
            context ?: return@setOnFocusChange
            // Validate on focus lost if no location actually selected
            if (hasFocus) {
                try {
                    binding.edtProvince.showDropDown()
                } catch (_: Exception) {
                }
            }
            else {
                // On focus loss, typed text is replaced by the selected province's name; when no
                // province is selected, the typed text is left as it is.
                if (binding.edtProvince.text.isNotEmpty()) {
                    getSelectedProvince()?.let { province ->
                        binding.edtProvince.setText(province.name ?: "")
                    }
                }
            }

        }
    }

    /**
     * Setup District AutoCompleteTextView.
     */
    private fun setupDistrictView(binding: FragmentIntercityRecipientInfoBinding) {

        // District dropdown click
        binding.edtDistrict.setOnItemClickListener { _, _, _, id ->
            val currentPosition = viewModel.recipientInfoFlow.value.curDistrictPos
            // Same index check as for the province, using the district's index in the full
            // district list.
            if (currentPosition == id.toInt()) {
                return@setOnItemClickListener
            }
            viewModel.setDistrictPos(id.toInt())

            binding.edtDistrict.error = null
            // Clear child selection
            binding.edtWard.setText("")
            viewModel.setDistrict(getSelectedDistrict())
            // Load wards for selected district
            viewModel.loadWards(districtId = getSelectedDistrict()?.id)

            updateConfirmButton()
        }

        // Text change listener for validation
        binding.edtDistrict.binding.editText.addTextChangedListener(DistrictWatcher(binding,this))
        binding.edtDistrict.setOnFocusChange { hasFocus ->
            context ?: return@setOnFocusChange
            // Validate on focus lost if no location actually selected
            if (hasFocus) {
                try {
                    binding.edtDistrict.showDropDown()
                } catch (_: Exception) {
                }
            }
            else {
                // Unlike the province field, text here is replaced by an empty string when no
                // district is selected, which in turn fires the district watcher.
                if (binding.edtDistrict.text.isNotEmpty()) {
                    binding.edtDistrict.setText(getSelectedDistrict()?.name ?: "")
                }
            }
        }
        binding.edtDistrict.setOnEditTextListener {
            if (binding.edtDistrict.text.isNotEmpty()) {
                return@setOnEditTextListener
            }
            binding.edtDistrict.showDropDown()
        }
    }

    /**
     * Setup Ward AutoCompleteTextView.
     */
    private fun setupWardView(binding: FragmentIntercityRecipientInfoBinding) {

        // Ward dropdown click
        binding.edtWard.setOnItemClickListener { _, _, _, id ->
            val currentPosition = viewModel.recipientInfoFlow.value.curWardPos
            // The ward's index in the full ward list; choosing the same ward again neither saves
            // it nor geocodes the address a second time.
            if (currentPosition == id.toInt()) {
                return@setOnItemClickListener
            }
            viewModel.setWardPos(id.toInt())
            binding.edtWard.error = null
            viewModel.setWard(getSelectedWard())
            // The button is updated before the geocode starts; the geocoded position reaches the
            // view model later through onStreetGeocoded.
            updateConfirmButton()

            // Geocode address when ward is selected
            geocodeAddress()
        }

        // Text change listener for validation
        binding.edtWard.binding.editText.addTextChangedListener(NWIntercityRecipientInfoTextWatcher(binding,this))
        binding.edtWard.setOnFocusChange { hasFocus ->
            context ?: return@setOnFocusChange
            // Validate on focus lost if no location actually selected
            if (hasFocus) {
                try {
                    binding.edtWard.showDropDown()
                } catch (_: Exception) {
                }
            }
            else {
                if (binding.edtWard.text.isNotEmpty()) {
                    binding.edtWard.setText(getSelectedWard()?.name ?: "")
                }
            }

        }
        binding.edtWard.setOnEditTextListener {
            if (binding.edtWard.text.isNotEmpty()) {
                return@setOnEditTextListener
            }
            binding.edtWard.showDropDown()
        }
    }

    /**
     * Setup the text watcher of the address detail field.
     */
    private fun setupAddressWatcher(binding: FragmentIntercityRecipientInfoBinding) {
        binding.edtAddressDetail.binding.editText.addTextChangedListener(
            HouseNoWatcher(binding,this)
        )
    }

    /**
     * Setup recipient (contact) section.
     */
    private fun setupRecipientView(binding: FragmentIntercityRecipientInfoBinding) {

        // Without a context the whole recipient section, including its watchers and focus
        // listeners, is left unset.
        context?.let { ctx ->
            val adapter = RecipientAdapter(ctx, contactCursor)
            contactAdapter = adapter
            binding.nameEdit.setAdapter(adapter)

            // The selected contact fills both name and phone; those setText calls run the name and
            // phone watchers below.
            binding.nameEdit.setOnItemClickListener { _, _, position, _ ->
                val recipientInfo = contactAdapter?.getItem(position) as RecipientInfo?
                recipientInfo?.let {
                    binding.nameEdit.setText(it.name)
                    binding.phoneEdit.setText(it.mobile)
                }
            }

            binding.nameEdit.binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Any non-empty name counts as valid; a null Editable is treated as empty.
                    val isValid = s?.toString()?.isNotEmpty() == true
                    if (isValid) {
                        binding.nameEdit.error = null
                    } else {
                        binding.nameEdit.error = getString(R.string.error_nw_invalid_name)
                    }
                    updateConfirmButton()
                }
            })

            // Repeats the emptiness check on focus loss, so leaving an untouched empty field shows
            // the error too.
            binding.nameEdit.setOnFocusChange { hasFocus ->
                if (!hasFocus && context != null) {
                    val validName = binding.nameEdit.text.isNotEmpty()
                    binding.nameEdit.error = if (validName) null else getString(R.string.error_nw_invalid_name)
                }
            }

            binding.phoneEdit.binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val phone = s?.toString() ?: ""
                    if (phone.isNotEmpty()) {
                        // Show specific error messages
                        when {
                            // The mobile check comes first, so a number that fails both checks
                            // gets the general invalid message; a number that passes it but
                            // matches isOldVnNumber gets the old-number message.
                            !NumberFormatter.isVnMobile(phone) -> {
                                binding.phoneEdit.error = getString(R.string.invalid_mobile_phone)
                            }

                            NumberFormatter.isOldVnNumber(phone) -> {
                                binding.phoneEdit.error = getString(R.string.invalid_old_mobile_phone)
                            }

                            else -> {
                                this@IntercityRecipientInfoFragment.binding?.phoneEdit?.error = null
                            }
                        }
                    } else {
                        // An empty phone uses its own message, separate from the two format
                        // messages above.
                        binding.phoneEdit.error = getString(R.string.error_nw_invalid_mobile_phone)
                    }

                    updateConfirmButton()
                }
            })

            // Only emptiness is checked here; the format messages come from the text watcher
            // above.
            binding.phoneEdit.setOnFocusChange { hasFocus ->
                if (!hasFocus && context != null) {
                    val phoneText = binding.phoneEdit.text

                    val validPhone = phoneText.isNotEmpty()
                    binding.phoneEdit.error = if (validPhone) null else getString(R.string.error_nw_invalid_mobile_phone)
                }
            }
        }
    }

    /**
     * Setup COD toggle listeners.
     */
    private fun setupCodSwitches(binding: FragmentIntercityRecipientInfoBinding) {
        // cbView drives the inspect flag and keeps the stored try flag, so each switch changes
        // only its own option.
        binding.cbView.setOnCheckedChangeListener { _, isChecked ->
            setToggleState(
                isChecked,
                viewModel.recipientInfoFlow.value.isAllowToTry
            )
        }

        // cbTest drives the try flag and keeps the stored inspect flag.
        binding.cbTest.setOnCheckedChangeListener { _, isChecked ->
            setToggleState(
                viewModel.recipientInfoFlow.value.isAllowToInspect,
                isChecked
            )
        }

    }

    /**
     * Populate all form fields from current stop data.
     * Called when fragment is created or returning from map.
     */
    private fun populateFields(binding: FragmentIntercityRecipientInfoBinding) {
        // Both COD layouts are always made visible when the form is filled in.
        ViewUtils.show(binding.codSection.layoutAskVerify)
        ViewUtils.show(binding.codSection.layoutPolicy)
        val stop = getCurrentStop()
        // The shortest address is preferred; otherwise the first comma-separated part of the full
        // address is used, e.g. "12 Main St, Ward 1, City" gives "12 Main St".
        if(!stop.getShortestAddress().isNullOrEmpty()){
            binding.edtAddressDetail.setText(stop.getShortestAddress())
        }
        else{
            val addressNumber = stop.address?.split(",")?.firstOrNull()
            binding.edtAddressDetail.setText(addressNumber ?: "")
        }
        binding.edtAddressNote.setText(stop.remarks ?: "")
        binding.nameEdit.setText(stop.name ?: "")

        binding.phoneEdit.setText(stop.mobile ?: "")

        // Set COD
        if (stop.cod > 0) {
            // Only amounts above zero are written, so a stop with a COD of 0 shows an empty field.
            binding.codSection.codEdit.setText(NumberFormatter.formatRounded(stop.cod))
        }

        // The Compose content is built with the binding and the activity-scoped suggestion view
        // model.
        binding.inputSuggestionView.setContent {
            SetUpUiComposable(binding, routeViewModel)()
        }

        binding.codSection.codEdit.setOnFocusChange(
            InputSuggestionVisibility(binding)
        )

        // The label reads "confirm" only when the view model is at the ConfirmOrder step, and the
        // add-package-details text for any other step.
        binding.confirmBtn.setText(if(viewModel.step == DeliveryRoute.ConfirmOrder) getString(R.string.confirm) else getString(R.string.nw_add_package_details))

        (activity as? BaseActivity)?.addSoftKeyboardListener(
            ConfirmButtonVisibility(binding)
        )
    }

    /**
     * Handle toggle state changes for COD.
     */
    private fun setToggleState(
        allowInspect: Boolean,
        allowTry: Boolean,
    ) {
        // Both flags are always sent together, which is why each switch listener reads the other
        // flag from the current state.
        viewModel.setInspectionOptions(allowInspect, allowTry)
        updateConfirmButton()
    }

    /**
     * Setup COD field with validation.
     */
    private fun setupCodField(binding: FragmentIntercityRecipientInfoBinding) {
        // When no provider is selected, both COD limits passed to the watcher are 0.0.
        binding.codSection.codEdit.addTextWatcher(
            CodPriceWatcher(
                binding,
                this,
                viewModel.selectedProvider?.maxCOD ?: 0.0,
                viewModel.selectedProvider?.maxCODPS ?: 0.0
            )
        )
        // Reacts only to gaining focus, and only until the dialog has been shown once.
        binding.codSection.codEdit.setOnFocusChange { hasFocus ->
            if (context != null && hasFocus && !codDialogShown) {
                val wallet = viewModel.user?.walletInfo
                // Users whose wallet has a bank return early without setting the flag, so the
                // check runs again on each later focus.
                if (wallet?.hasBank() == true) {
                    return@setOnFocusChange
                }
                // The flag is set before the dialog is shown, so a second focus event cannot open
                // a second copy.
                codDialogShown = true
                CodReceiveDialog.newInstance().show(childFragmentManager, "NWReceiveCODDialog")
            }
        }

    }

    /**
     * Show COD limit info dialog.
     */
    private fun showCodLimitInfo() {
        // Each service is wrapped in a CODServiceInfo; when services are null or empty, no dialog
        // is shown.
        viewModel.services?.map { CODServiceInfo(it) }?.let {
            if (it.isNotEmpty()) {
                CodServicesDialog.newInstance(it.toArrayList()).show(
                    childFragmentManager,
                    "CODLimitInfoDialogFragment"
                )
            }
        }
    }

    /**
     * Setup click listeners for buttons and actions.
     */
    private fun setupClickListeners(binding: FragmentIntercityRecipientInfoBinding) {
        // Confirm button
        binding.confirmBtn.setOnClickListener {
            onConfirm()
        }

        // Address search (open map)
        binding.btnChangeAddress.setOnClickListener {
            openAddressSearch()
        }

        // COD limit info
        binding.codSection.codEdit.setRightIconClick {
            showCodLimitInfo()
        }
        binding.codSection.tvCodPolicy.setOnClickListener {
            showCodLimitInfo()
        }

        // Contact picker button
        binding.contactBtn.setOnClickListener {
            showContactPermissionDialog()
        }

        binding.toolbar.setOnBackButtonClickListener {
            activity?.onBackPressed()
        }

        // Fills name and phone from the logged-in user, formatting the phone first; both setText
        // calls run the field watchers, which set the errors and the button state.
        binding.tvAutoFill.setOnClickListener {
            binding.nameEdit.setText(UserBaseApp.getInstance().user?.name)
            binding.phoneEdit.setText(formatPhoneNumber(UserBaseApp.getInstance().user?.phone))
        }
    }

    /**
     * Open address search (map screen).
     */
    private fun openAddressSearch() {
        // The current stop's location, stop index, provider id and the first stop's order id are
        // sent to the search screen; its result comes back to locationLauncher.
        context?.let { ctx ->
            val intent = ctx.createIntent(
                Destination.SearchAddress,
                "selected_location" to getCurrentStop().getLocation(),
                "mode_cover" to false,
                "index" to viewModel.selectedStopIndex,
                "service_id" to viewModel.selectedProvider?.id,
                "order_id" to viewModel.routeStops?.firstOrNull()?.getOrderId(),
                "index" to viewModel.selectedStopIndex
            )
            // If createIntent gives no intent, nothing is launched.
            intent?.let { locationLauncher.launch(it) }
        }
    }

    /**
     * Show permission dialog for contacts.
     */
    private fun showContactPermissionDialog() {
        AppSettingsBottomSheet.create().show(childFragmentManager, "ContactPermissionDialogFragment")
    }

    /**
     * Geocode the selected address on a background thread.
     */
    private fun geocodeAddress() {
        // The address is read on the calling thread before the worker starts, and the cast assumes
        // the recipient state is an NWRecipientInfoV2.
        val addressString = (viewModel.recipientInfoFlow.value as NWRecipientInfoV2).addressForGeocode
        // Geocoder lookups may block on the network, so the work runs on a new plain thread; the
        // context is checked inside it, so a detached fragment skips the lookup.
        Thread {
            context?.let { ctx ->
                val locale = Locale.getDefault()
                val geocoder = Geocoder(ctx, locale)
                try {

                    val listener = onStreetGeocoded
                    // API 33 and later use the callback overload; older versions use the blocking
                    // call, whose list may be null. Both ask for at most one match.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        geocoder.getFromLocationName(addressString, 1) { result ->
                            listener(result)
                        }
                    }
                    else {
                        // A null list from the blocking call skips the listener, so no location is
                        // set.
                        geocoder.getFromLocationName(addressString, 1)?.let {
                            listener(it)
                        }
                    }

                } catch (e: IOException) {
                    // Only IOException is caught; it is printed, and the view model keeps its
                    // previous location.
                    e.printStackTrace()
                }
            }

        }.start()
    }

    // ==================== POSITION GETTERS ====================

    internal fun getSelectedDistrict(): NWLocation? {
        // getOrNull returns null for an index that is negative or out of range, and also when the
        // district list has not loaded yet.
        return viewModel.districtsLiveData.value?.getOrNull(viewModel.recipientInfoFlow.value.curDistrictPos)
    }

    internal fun getSelectedProvince(): NWLocation? {
        return viewModel.provincesLiveData.value?.getOrNull(viewModel.recipientInfoFlow.value.curProvincePos)
    }

    private fun getSelectedWard(): NWLocation? {
        return viewModel.wardsLiveData.value?.getOrNull(viewModel.recipientInfoFlow.value.curWardPos)
    }

    // ==================== HELPERS ====================

    private fun getCurrentStop(): RouteStop {
        // Falls back to a new, empty RouteStop when the list is null or the index is out of range;
        // that fallback is not stored in the list.
        return viewModel.routeStops?.getOrNull(viewModel.selectedStopIndex) ?: RouteStop()
    }

    /**
     * Apply stop data from map/search back to form.
     *
     * 1. Update stops list (update or append)
     * 2. Populate form fields from the updated stop
     * 3. Pass the stop location to the view model
     */
    private fun applyStopToForm(
        searchStop : RouteStop?,
        gaAddress : GeoAddress?,
    ) {
        // Works on a clone, so the stored stop changes only when the clone replaces it below.
        val updatedStop = (getCurrentStop()).clone()

        searchStop?.let { data ->
            updatedStop.address = data.address
            // A returned RouteStop wins over the GeoAddress; the GeoAddress is used only when the
            // stop is null, and with both null the clone is stored unchanged.
            updatedStop.setShortAddress(data.getShortAddress())
            updatedStop.addressCode = data.addressCode
            updatedStop.addressType = data.addressType
            updatedStop.setLocation(data.getLocation())
            updatedStop.locationType = data.locationType
            updatedStop.addressSource = data.addressSource
            updatedStop.level = data.level
            // Contact fields from the search result overwrite the stop only when they are
            // non-empty, so the name and phone already entered survive an address change.
            if (!data.mobile.isNullOrEmpty()) updatedStop.mobile = data.mobile
            if (!data.name.isNullOrEmpty()) updatedStop.name = data.name
            if (!data.remarks.isNullOrEmpty()) updatedStop.remarks = data.remarks
            updatedStop.gAType = data.gAType
        } ?: gaAddress?.let { data ->
            updatedStop.address = data.formattedAddress
            // A GeoAddress result carries no remarks or level, so both are cleared below instead
            // of keeping values from the previous address.
            updatedStop.setShortAddress(data.shortestAddress)
            updatedStop.setLocation(data.geoLocation)
            updatedStop.addressSource = data.properties?.source
            updatedStop.remarks = null
            updatedStop.level = null
        }

        // An index inside the list replaces that entry; any other index appends, e.g. with 2 stops
        // an index of 2 adds a third stop. A null list stores nothing.
        if (viewModel.selectedStopIndex < (viewModel.routeStops?.size ?: 0)) {
            viewModel.routeStops?.set(viewModel.selectedStopIndex, updatedStop)
        } else {
            viewModel.routeStops?.add(updatedStop)
        }

        // Tracks whether the shortest address was written, so the first-comma-part fallback runs
        // only when it was not.
        var success = false
        if (!updatedStop.getShortestAddress().isNullOrEmpty()) {
            binding?.edtAddressDetail?.let {
                it.setText(updatedStop.getShortestAddress())
                success = true
            }

        }
        if (!success) {
            binding?.edtAddressDetail?.let {
                // Same fallback as populateFields: the text before the first comma, or an empty
                // string when there is no address.
                val addressNumber = updatedStop.address?.split(",")?.firstOrNull()
                it.setText(addressNumber ?: "")
            }
        }
        // Name, phone and note are written only when non-empty, so existing field text is not
        // wiped by a result that lacks them.
        if (!updatedStop.name.isNullOrEmpty()) {
            binding?.nameEdit?.setText(updatedStop.name ?: "")
        }
        if (!updatedStop.mobile.isNullOrEmpty()) {
            binding?.phoneEdit?.setText(updatedStop.mobile)
        }
        if (!updatedStop.remarks.isNullOrEmpty()){
            binding?.edtAddressNote?.setText(updatedStop.remarks)
        }

        // Latitude and longitude may both be null when the stop has no location.
        viewModel.updateLocationAdminAreas(updatedStop.getLocation()?.latitude,updatedStop.getLocation()?.longitude)


    }
    /**
     * Build the stop from the form, store it and run the confirm action.
     */
    private fun onConfirm() {
        // The keyboard is hidden before the fields are read.
        AppUtil.hideKeyboard(activity)
        // Starts from a clone of the current stop, so fields the form does not show keep their
        // stored values.
        val stop = getCurrentStop().clone()
        stop.remarks = binding?.edtAddressNote?.getText()
        stop.address = (viewModel.recipientInfoFlow.value as NWRecipientInfoV2).address
        stop.name = binding?.nameEdit?.getText()
        stop.mobile = binding?.phoneEdit?.getText()
        // Text that cannot be parsed gives 0.0 instead of an exception, e.g. an empty field gives
        // 0.0.
        stop.cod = try {
            NumberFormatter.parseAmount(binding?.codSection?.codEdit?.getText() ?: "").orZero()
        } catch (e: Exception) {
            0.0
        }
        // Apartment number and building are always cleared on confirm.
        stop.aptNumber = null
        stop.building = null
        // A copy of the recipient state is stored, so later changes to the flow's value do not
        // change the saved stop.
        stop.nwRecipientInfoV2 = (viewModel.recipientInfoFlow.value as NWRecipientInfoV2).copy()
        // Unlike applyStopToForm, an out-of-range index stores nothing here, so the confirm action
        // still runs with the list unchanged.
        if(viewModel.routeStops?.indices?.contains(viewModel.selectedStopIndex) == true) {
            viewModel.routeStops!![viewModel.selectedStopIndex] = stop
        }
        // The confirm action is launched on the fragment's lifecycle scope, so it is cancelled if
        // the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.confirmRecipientAction.invoke()
        }

    }

    // ==================== VALIDATION ====================

    /**
     * Update confirm button state based on form validity.
     */
    internal fun updateConfirmButton() {
        // Without a binding the button state is left as it is.
        binding?.let { b ->
            val isValid = b.edtProvince.isValid() &&
                    b.edtDistrict.isValid() &&
                    b.edtWard.isValid() &&
                    b.edtAddressDetail.isValid() &&
                    b.nameEdit.isValid() &&
                    b.phoneEdit.isValid() &&
                    (b.codSection.codEdit.error.isNullOrBlank())

            // Enabled only when all six fields report valid and the COD field has no error text.
            b.confirmBtn.isEnabled = isValid
        }
    }

    /**
     * Update the recipient info UI while the fragment is at least started.
     */
    private fun observeRecipientInfo() {

        lifecycleScope.launch {
            // Bound to the fragment lifecycle, so the UI job starts each time the fragment reaches
            // STARTED and is cancelled when it stops.
            this@IntercityRecipientInfoFragment.repeatOnLifecycle(Lifecycle.State.STARTED) { UpdateRecipientInfoUiJob(this@IntercityRecipientInfoFragment)() }
        }

    }

    /**
     * Observe location changes for dropdown adapters.
     * Called once from onViewCreated (not from setup methods).
     */
    private fun observeLocations() {
        // Each province list emission replaces the adapter with a new one built from the names in
        // the same order, which keeps the item index equal to the list position that
        // getSelectedProvince reads.
        viewModel.provincesLiveData.observe(viewLifecycleOwner) { provinces ->

                binding?.edtProvince?.let {
                    context?.let { ctx ->
                        it.setAdapter(
                            DistrictAdapter(
                                ctx,
                                provinces?.map { location -> location.name }
                            )
                        )
                    }
                }
        }

        // District lists get the same treatment, so a district click id indexes districtsLiveData.
        viewModel.districtsLiveData.observe(viewLifecycleOwner) { districts ->

            binding?.edtDistrict?.let {
                context?.let { ctx ->
                    it.setAdapter(
                        DistrictAdapter(
                            ctx,
                            districts?.map { location -> location.name }
                        )
                    )
                }
            }

        }

        // Ward lists as well; a null list builds an adapter over an empty list.
        viewModel.wardsLiveData.observe(viewLifecycleOwner) { wards ->

            binding?.edtWard?.let {
                context?.let { ctx ->
                    it.setAdapter(
                        DistrictAdapter(
                            ctx,
                            wards?.map { location -> location.name }

                        )
                    )
                }
            }

        }
        // The admin-area collector runs on the view's scope, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            bindWhenCreated(viewLifecycleOwner.lifecycle, null)
        }
        // Runs on the fragment's scope with no delay; bindWhenResumed cancels this coroutine after
        // its first check.
        lifecycleScope.launch {
            bindWhenResumed(lifecycle, null)
        }
    }

    // Moves the geocoded drop-off position of the first address into the view model on the UI thread.
    private val onStreetGeocoded: (List<Address>) -> Unit = { result ->
        activity?.runOnUiThread {
            // Only the first match is used; an empty result leaves the stop location unchanged.
            result.firstOrNull()?.let { address ->
                viewModel.setStopLocation(GeoLocation(address.latitude, address.longitude))
            }
        }
    }

    /**
     * whenResumed suspends the block while the lifecycle is below RESUMED, so the first check
     * waits until the form is on screen.
     */
    private suspend fun CoroutineScope.bindWhenResumed(lifecycle: Lifecycle, delayMillis: Long?) {
        lifecycle.whenResumed {
            // A null delay skips the wait; both callers in this class pass null.
            if (delayMillis != null) {
                delay(delayMillis)
            }
            // Runs once with the restored field values.
            updateConfirmButton()
            // Validation only needs to run once, so the launching scope is stopped here.
            this@bindWhenResumed.cancel()
        }
    }

    /**
     * The collect below never finishes on its own, so this keeps running until the view's scope is
     * cancelled.
     */
    private suspend fun bindWhenCreated(lifecycle: Lifecycle, delayMillis: Long?) {
        lifecycle.whenCreated {
            if (delayMillis != null) {
                delay(delayMillis)
            }
            // Each admin location writes the non-empty names into the three fields; a null or
            // empty name leaves that field as it is.
            viewModel.locationStateFlow.collect { adminLocation ->
                adminLocation.province?.name.let {
                    if (it.isNullOrEmpty().not()) {
                        binding?.edtProvince?.setText(it)
                    }
                }
                adminLocation.district?.name.let {
                    if (it.isNullOrEmpty().not()) {
                        binding?.edtDistrict?.setText(it)
                    }
                }
                adminLocation.ward?.name.let {
                    if (it.isNullOrEmpty().not()) {
                        binding?.edtWard?.setText(it)
                    }
                }
                // The setText calls above have already run the field watchers, so the button check
                // runs after them.
                updateConfirmButton()
            }
        }
    }

    /**
     * A nested class, not an inner one, so it reaches the fragment only through the reference
     * passed in.
     */
    class NWIntercityRecipientInfoTextWatcher(
        private val binding: FragmentIntercityRecipientInfoBinding,
        private val fragment: IntercityRecipientInfoFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Non-empty text only clears the error; the button state is left to the item click,
            // which calls updateConfirmButton.
            s?.toString()
                ?.takeIf { value -> value.isNotEmpty() }
                ?.let {
                    binding.edtWard.error = null
                }
                ?: run {
                    binding.edtWard.error =
                        fragment.getString(R.string.invalid_ward)
                    // Emptying the ward field also clears the ward stored in the view model, so a
                    // stale ward is not kept after the text is deleted.
                    fragment.viewModel.setWard(null)
                    // The ward adapter is removed only when no district is selected, since the
                    // ward list comes from the district.
                    if (fragment.getSelectedDistrict() == null) {
                        binding.edtWard.binding.editText.setAdapter(null)
                    }
                    fragment.updateConfirmButton()
                }
        }

    }

    /**
     * Autocomplete adapter that filters location names by substring.
     */
    inner class DistrictAdapter<T>(
        context: Context,
        private var items: List<T>?,
    ) : ArrayAdapter<T>(context, R.layout.autocomplete_item, android.R.id.text1, items ?: ArrayList()) {

        // Keep a backup copy of the full list to support filtering without duplicates
        var originalItems: List<T>? = items?.toMutableList()
            private set

        /**
         * Filtering always starts from originalItems, so each new query searches the full list,
         * not the results of the previous one.
         */
        private var itemFilter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults().apply {
                    // A blank query keeps every item; otherwise the match is a case-insensitive
                    // substring test using the default locale, e.g. "noi" matches "Ha Noi".
                    values = this@DistrictAdapter.originalItems?.filter { item ->
                        constraint.isNullOrBlank() || item
                            .toString()
                            .lowercase(Locale.getDefault())
                            .contains(
                                constraint
                                    .toString()
                                    .lowercase(Locale.getDefault()))
                    }
                    // count is 0 when nothing matches or when there is no original list.
                    count = (values as? List<*>)?.size ?: 0
                }
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The adapter's contents are replaced only when both the results and the original
                // list are present; the data-changed notice is sent in every case.
                if (results != null && originalItems != null) {
                    clear()
                    addAll(results.values as ArrayList<T>)
                }
                notifyDataSetChanged()
            }
        }

        override fun getCount(): Int {
            // The count comes from the items list given to the constructor, which is the list
            // ArrayAdapter clears and refills.
            return items?.size ?: 0
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            // The dropdown reuses the normal item view, so both show the same row layout.
            return getView(position, convertView, parent)
        }

        override fun getFilter(): Filter {
            return itemFilter
        }


        override fun getItem(position: Int): T? {
            return items?.getOrNull(position)
        }

        override fun getItemId(position: Int): Long {
            // Returns the item's index in the full list, so a filtered row still gives its
            // original position, e.g. filtering [A, B, C] to [C] gives id 2. Equal names give the
            // index of the first one, and a missing item gives -1.
            return originalItems?.indexOf(getItem(position))?.toLong() ?: -1
        }
    }
}
