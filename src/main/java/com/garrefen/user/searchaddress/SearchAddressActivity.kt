package com.garrefen.user.searchaddress

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchAddressBinding
import app.gateway.DataGateway
import app.repository.OrderFacade
import app.repository.UserRepository
import app.util.ErrorMessages
import app.util.ViewUtils
import app.util2.createIntent
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.SavePlace
import com.garrefen.library.model.SearchAddress
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.user.R
import com.garrefen.usercore.model.Destination
import javax.inject.Inject

/**
 * Address search: typed text is searched through SearchPresenter, recent addresses and
 * saved places are offered while the box is empty, and the picked address goes back to the caller
 * as the stop "location" (or, when it could not be resolved, as the "address" it was), with the
 * "index" of the stop it was asked for.
 */
class SearchAddressActivity : BaseSearchAddressActivity(), SearchView {

    @Inject
    lateinit var geocodeAddress: DataGateway

    @Inject
    lateinit var dataRepository: OrderFacade

    @Inject
    lateinit var userRepository: UserRepository

    private lateinit var binding: SearchAddressBinding
    private lateinit var presenter: SearchPresenter
    private lateinit var addressAdapter: AddressListAdapter
    private lateinit var savedPlacesAdapter: SavedPlacesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(intent.getBooleanExtra("show_back_btn", true))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        addressAdapter = AddressListAdapter(this, true, false, { _, address -> onAddressPicked(address) },
            { presenter.autocomplete(binding.searchBox.text?.toString()) }, ::openReportLocation, null)
        binding.rcvSearchResult.layoutManager = LinearLayoutManager(this)
        binding.rcvSearchResult.adapter = addressAdapter
        savedPlacesAdapter = SavedPlacesAdapter(this, { _, place -> onAddressPicked(place) }, null)
        binding.rcvListSavedPlaces.layoutManager = LinearLayoutManager(this)
        binding.rcvListSavedPlaces.adapter = savedPlacesAdapter

        binding.searchBox.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()
                ViewUtils.setVisibleIf(binding.clearIcon, !query.isNullOrEmpty())
                ViewUtils.setVisibleIf(binding.layoutSavedPlaces, query.isNullOrEmpty())
                if (query.isNullOrEmpty()) presenter.showDefaultState()
                presenter.search(null, query)
            }
        })
        binding.clearIcon.setOnClickListener { binding.searchBox.setText("") }
        binding.layoutMyLocation.setOnClickListener { presenter.resetAddress() }

        presenter = SearchPresenter(dataRepository, userRepository, this)
        val loggedIn = !BaseApplication.instance.sessionToken.isNullOrEmpty()
        presenter.configure(false, intent.getBooleanExtra("add_to_saved_places", false), null, null, loggedIn, selectedLocation())
        presenter.onLoginStateChanged(loggedIn)
        // The stop screen's "open map" asks for the point to be picked on the map at once.
        if (savedInstanceState == null && intent.getBooleanExtra("open_location_on_map", false)) presenter.showSelectedLocation()
    }

    /** The map's confirmed address goes back to the caller as the search's own pick would. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MAP && resultCode == RESULT_OK) {
            answer("address", data?.getParcelableExtra("address", GeoAddress::class.java))
        }
    }

    /** The help row's report: the searched text at the stop's point, as the stop details' report button sends its stop. */
    private fun openReportLocation() {
        val at = selectedLocation()
        startActivity(createIntent(Destination.ReportLocation, "address" to binding.searchBox.text?.toString(),
            "lat" to at?.latitude, "long" to at?.longitude, "is_pickup" to (intent.getIntExtra("index", 0) == 0)))
    }

    private fun selectedLocation(): GeoLocation? = intent.getParcelableExtra("selected_location", GeoLocation::class.java)

    override fun onLocationUpdated(location: Location) {
        presenter.updateCurrentLocation(location)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onAddressPicked(address: SearchAddress) {
        when (address) {
            is SavePlace -> presenter.showRouteStop(address.toRouteStop())
            is GeoAddress -> presenter.selectAddress(address, if (addressAdapter.isShowingHistory()) "history" else "search")
        }
    }

    private fun answer(extra: String, value: android.os.Parcelable?) {
        if (value == null) return
        setResult(RESULT_OK, Intent().putExtra(extra, value).putExtra("index", intent.getIntExtra("index", 0)))
        finish()
    }

    override fun setLoading(enable: Boolean) = addressAdapter.setGoogleSearchState(enable, binding.searchBox.text?.toString())

    override fun setListVisible(visible: Boolean) = ViewUtils.setVisibleIf(binding.progressBar, visible)

    override fun setHistoryVisible(visible: Boolean) = ViewUtils.setVisibleIf(binding.progressBar, visible)

    override fun clearResults() = addressAdapter.updateAddresses(emptyList(), false)

    override fun showSavedPlaces(savedPlaces: List<SavePlace>?) {
        presenter.setSavedPlaces(savedPlaces)
        savedPlacesAdapter.setData(savedPlaces)
        ViewUtils.setVisibleIf(binding.tvSavedPlaces, !savedPlaces.isNullOrEmpty())
    }

    override fun showAddresses(isHistory: Boolean, addresses: List<SearchAddress>?) = addressAdapter.updateAddresses(addresses, isHistory)

    override fun showCurrentLocation(currentLocation: RouteStop?) {
        ViewUtils.setVisibleIf(binding.layoutMyLocation, currentLocation != null)
        binding.mCurrentAddressTxt.text = currentLocation?.address
    }

    override fun setSaveEnabled(enable: Boolean) = addressAdapter.setReportLocationState(enable, binding.searchBox.text?.toString())

    override fun setConfirmEnabled(enable: Boolean) {
        binding.layoutMyLocation.isEnabled = enable
    }

    override fun showRouteStop(routeStop: RouteStop?) = answer("location", routeStop)

    override fun showAddressName(address: String?) = binding.searchBox.setText(address)

    override fun showError(error: Throwable) = ErrorMessages.showError(this, error, R.string.something_went_wrong_and_retry)

    override fun showAddress(address: GeoAddress) = answer("address", address)

    override fun showLocation(location: GeoLocation?) {
        startActivityForResult(Intent().setClassName(this, "com.garrefen.user.map.LocationOnMapsActivity")
            .putExtra("selected_location", location).putExtra("service_id", intent.getStringExtra("service_id")), REQUEST_MAP)
    }

    override fun showDestination(stop: RouteStop) = answer("location", stop)

    private companion object {
        const val REQUEST_MAP = 12
    }
}
