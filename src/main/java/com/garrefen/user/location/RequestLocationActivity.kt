/*
 * Hosts the location permission screen and implements LocationView for LocationPresenter. It
 * forwards clicks, permission results, resumes and settings outcomes to the presenter and carries
 * out the presenter's requests with Android and Play Services location APIs. Location updates use
 * a lazily built fused client. The first fix is stored on App, updates are removed, and the
 * presenter reverse-geocodes that fix. A settings failure may launch a resolution dialog through
 * settingsLauncher, whose result re-enters the presenter. An address is returned to the caller in
 * the "address" and "recipient_info" extras, and the activity then finishes.
 */
package com.garrefen.user.location

import app.analytics.AnalyticsManager
import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.searchaddress.SearchAddressActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import app.databinding.ActivityRequestLocationBinding
import javax.inject.Inject
import app.repository.OrderFacade

class RequestLocationActivity : RequestLocationBaseActivity(), LocationView, View.OnClickListener {
    companion object

    private lateinit var binding: ActivityRequestLocationBinding
    /**
     * All uses go through ?., so while this is null those calls do nothing.
     */
    private var presenter: LocationPresenter? = null

    /**
     * Launchers are registered as field initialisers because registerForActivityResult must run
     * before the activity is started.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSearchResult(result)
    }

    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        onSettingsResult(result)
    }

    /**
     * These three are built lazily by startLocationUpdates or checkLocationSettings and shared by
     * both of them.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    private var settingsTask: Task<LocationSettingsResponse>? = null

    private var permissionHandled = false

    @Inject
    lateinit var dataRepository: OrderFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.actionButton.setOnClickListener(this)
        binding.enterLocationButton.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)

        // dataRepository is a lateinit, so it must be injected before this line runs or the read
        // throws.
        presenter = LocationPresenter(this, dataRepository)
        AnalyticsManager.logScreen("LocPer")
    }

    override fun onDestroy() {
        super.onDestroy()
        searchLauncher.unregister()
        settingsLauncher.unregister()
        // Removing updates stops a pending request from delivering fixes after destruction.
        locationCallback?.let { callback ->
            fusedLocationClient?.removeLocationUpdates(callback)
        }
    }

    override fun onRequestPermissionsResult( requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 106 is the request code used for the location permission request
        if (requestCode == 106) {
            // An empty grantResults means the request was cancelled and is treated as a denial.
            // Only the first entry, fine location, decides; the background entry added on Q is
            // not read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Location services are checked at result time, so a grant while location is off
                // leads the presenter to state 3 and a settings check.
                presenter?.onPermissionResult(true, isLocationEnabled())
                val params = Bundle()
                // BaseApplication.instance.topics must be an ArrayList or null here, or the
                // cast throws.
                params.putStringArrayList("city_id", BaseApplication.instance.topics as ArrayList<String?>?)
                params.putString("user_id", BaseApplication.instance.userPhone)
                AnalyticsManager.logEvent("LocPer", "allow_btn",null, params, true)
            } else {
                presenter?.onPermissionResult(false, isLocationEnabled())
                val params = Bundle()
                params.putStringArrayList("city_id", BaseApplication.instance.topics as ArrayList<String?>?)
                params.putString("user_id", BaseApplication.instance.userPhone)
                AnalyticsManager.logEvent("LocPer", "deny_btn",null, params, true)
            }
            permissionHandled = true
        }
    }

    /**
     * Runs on each return to the screen, for example from the app settings page, so a permission
     * granted there is picked up here.
     */
    override fun onResume() {
        super.onResume()
        presenter?.onPermissionStatusChanged(hasLocationPermission(), isLocationEnabled())
    }

    override fun showLocationLoading(show: Boolean) {
        binding.locationLoadingLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun requestPermission() {
        requestLocationPermission()
    }

    /**
     * States 2 and 3 show the same layouts, and only state 1 shows the hint. Any other value
     * leaves the visibility unchanged.
     */
    override fun showViewState(action: Int) {
        if (action == 1) {
            binding.hintLayout.visibility = View.VISIBLE
            binding.locationLayout.visibility = View.GONE
            return
        }
        if (action == 2) {
            binding.hintLayout.visibility = View.GONE
            binding.locationLayout.visibility = View.VISIBLE
            return
        }
        if (action == 3) {
            binding.hintLayout.visibility = View.GONE
            binding.locationLayout.visibility = View.VISIBLE
        }
    }

    override fun setActionButtonVisible(visible: Boolean) {
        binding.actionButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun startLocationUpdates() {
        // The client, request and callback are built only on the first call; later calls reuse
        // them and just re-request updates. If checkLocationSettings built a request and callback
        // before the client existed, this branch replaces them.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            locationRequest = LocationRequest.create().apply {
                // Intervals are in milliseconds: updates are wanted every 10 s but may arrive
                // every 5 s.
                setInterval(10000)
                setFastestInterval(5000)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }

            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Only the first location of a batch is used. Updates are removed before it is
                    // handed on, so later fixes do not start another geocode.
                    for (location in locationResult.locations) {
                        App.getInstance().location = location
                        locationCallback?.let { callback ->
                            fusedLocationClient?.removeLocationUpdates(callback)
                        }
                        presenter?.onLocationReceived(GeoLocation(location))
                        break
                    }
                }

                override fun onLocationAvailability(availability: LocationAvailability) {
                    super.onLocationAvailability(availability)
                    // With no fix available, updates stop and the search screen opens without a
                    // back button.
                    if (!availability.isLocationAvailable) {
                        locationCallback?.let { callback ->
                            fusedLocationClient?.removeLocationUpdates(callback)
                        }
                        openSearchAddress(true)
                    }
                }
            }
        }

        // Without a current fine or coarse grant nothing is requested, and no location or
        // availability callback follows.
        if (hasLocationPermission() && locationRequest != null && locationCallback != null) {
            fusedLocationClient?.requestLocationUpdates(locationRequest!!, locationCallback!!, null)
        }
    }

    override fun checkLocationSettings() {
        // The client is not created here; startLocationUpdates creates it later when the settings
        // are satisfied.
        if (locationRequest == null) {
            locationRequest = LocationRequest.create().apply {
                setInterval(10000)
                setFastestInterval(5000)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }

            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    for (location in locationResult.locations) {
                        App.getInstance().location = location
                        locationCallback?.let { callback ->
                            fusedLocationClient?.removeLocationUpdates(callback)
                        }
                        presenter?.onLocationReceived(GeoLocation(location))
                        break
                    }
                }

                override fun onLocationAvailability(availability: LocationAvailability) {
                    super.onLocationAvailability(availability)
                    if (!availability.isLocationAvailable) {
                        locationCallback?.let { callback ->
                            fusedLocationClient?.removeLocationUpdates(callback)
                        }
                        openSearchAddress(true)
                    }
                }
            }
        }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        builder.setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(this)
        settingsTask = client.checkLocationSettings(builder.build())
        // Both listeners are tied to this activity. Success means the current settings already
        // satisfy the request, so the presenter starts updates.
        settingsTask?.addOnSuccessListener(this) {
            presenter?.onSettingsResult(true)
        }
        settingsTask?.addOnFailureListener(this) { e ->
            onSettingsFailure(e)
        }
    }

    override fun showError(error: Throwable) {
        // The throwable's text is not shown; every geocoding error gives the same toast.
        Toast.makeText(this, R.string.geocode_error, Toast.LENGTH_LONG).show()
    }

    /**
     * address may be null. Finishing makes this the last step of the screen, whether the address
     * came from geocoding or search.
     */
    override fun returnAddress(address: GeoAddress?, recipientInfo: RecipientInfo?) {
        val i = Intent()
        i.putExtra("address", address)
        i.putExtra("recipient_info", recipientInfo)
        setResult(RESULT_OK, i)
        finish()
    }

    override fun openSearchAddress(required: Boolean) {
        // Guards against late callbacks, such as an availability change arriving after
        // returnAddress has already finished the activity.
        if (isFinishing || isDestroyed) {
            return
        }
        val searchAddress = Intent(this, SearchAddressActivity::class.java)
        // required=true hides the search screen's back button; the other two extras are fixed
        // values.
        searchAddress.putExtra("show_back_btn", !required)
        searchAddress.putExtra("skip_location_permission", true)
        searchAddress.putExtra("index", 0)
        searchLauncher.launch(searchAddress)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.enter_location_btn -> {
                // onSearchClick opens search with required set to true, so this path also has no
                // back button.
                presenter?.onSearchClick()
                val params = Bundle()
                params.putString("user_id", BaseApplication.instance.userPhone)
                AnalyticsManager.logEvent("LocPer", "enter_location_btn",null, params, true)
            }
            // actionButton and nextButton both run the presenter's primary action for the current
            // state.
            R.id.actionBtn -> presenter?.onPrimaryAction()
            R.id.nextBtn -> presenter?.onPrimaryAction()
        }
    }

    /**
     * Opens this app's details page. No result is awaited, because onResume re-checks permission
     * on return.
     */
    override fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Only an OK result carrying a "location" RouteStop is used. The stop's address and
     * geoLocation fill a GeoAddress, and recipient details are copied from the stop. A cancel or a
     * missing extra leaves the screen as it is.
     */
    private fun onSearchResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK && result.data != null) {
            // From TIRAMISU the typed overload is used; older versions use the deprecated untyped
            // getter.
            val location: RouteStop? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data!!.getParcelableExtra("location", RouteStop::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data!!.getParcelableExtra<RouteStop>("location")
            }
            if (location != null) {
                val geoAddress = GeoAddress()
                geoAddress.name = location.address
                geoAddress.setLocation(location.geoLocation)
                presenter?.onAddressSelected(geoAddress, RecipientInfo().cloneFrom(location))
            }
        }
    }

    /**
     * Any non-OK result, such as declining the resolution dialog, is reported as settings not
     * enabled, which moves the presenter to state 3.
     */
    private fun onSettingsResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            presenter?.onSettingsResult(true)
        } else {
            presenter?.onSettingsResult(false)
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Either grant counts, so a coarse-only grant still starts updates with high-accuracy
        // priority.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun isLocationEnabled(): Boolean {
        // A null manager or a throwing provider query counts as disabled. The result is true when
        // at least one of GPS or network is on.
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager?
        var gpsEnabled = false
        var networkEnabled = false

        try {
            gpsEnabled = manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
            // provider state unavailable, treated as disabled
        }

        try {
            networkEnabled = manager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        } catch (e: Exception) {
            // provider state unavailable, treated as disabled
        }

        return gpsEnabled || networkEnabled
    }

    private fun requestLocationPermission() {
        // If either permission is already held, no dialog is shown, no analytics event is logged
        // and no permission result arrives.
        if (!hasLocationPermission()) {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )

            // On Q the background permission is requested together with foreground location.
            // The request code 106 must match onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) permissions + Manifest.permission.ACCESS_BACKGROUND_LOCATION else permissions,
                106
            )

            val params = Bundle()
            params.putStringArrayList("city_id", BaseApplication.instance.topics as ArrayList<String?>?)
            params.putString("user_id", BaseApplication.instance.userPhone)
            AnalyticsManager.logEvent("LocPer", "request_location_permission_btn",null, params, true)
        }
    }

    /**
     * Example: with location switched off, the check fails with RESOLUTION_REQUIRED and a
     * ResolvableApiException. The system dialog is then launched, and its answer returns through
     * settingsLauncher to onSettingsResult.
     */
    private fun onSettingsFailure(e: Exception) {
        val sae = e as? ApiException
        val statusCode = sae?.statusCode

        // Failures that are not an ApiException give a null code and fall to the else branch.
        when (statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val re = e as? ResolvableApiException
                    if (re != null) {
                        val intentSenderRequest = IntentSenderRequest.Builder(re.resolution.intentSender).build()
                        settingsLauncher.launch(intentSenderRequest)
                    }
                } catch (ignored: IntentSender.SendIntentException) {
                    // If the resolution intent cannot be sent, this is treated like a declined
                    // dialog.
                    presenter?.onSettingsResult(false)
                }
            }

            // The settings cannot be changed through a dialog, so the presenter goes to state 3
            // and the user is left with the primary button or manual search.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                presenter?.onSettingsResult(false)
            }

            else -> presenter?.onSettingsResult(false)
        }
    }
}
