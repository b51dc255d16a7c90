/*
 * Shows a full-screen map dialog where the user picks an address, keeping the picked state in
 * LocationOnMapViewModel and rendering it with the Compose LocationOnMapScreen. newInstance packs
 * the options into the arguments bundle, and onViewCreated reads them back into the view model.
 * The callback and status bar height are set straight on the instance and are not part of that
 * bundle. Camera moves and suggestion picks update the view model, while confirm, close and back
 * log an analytics event and dismiss the dialog. Each event name is the tracking screen name plus
 * a suffix, and buildAttributes supplies its attributes.
 */
package com.garrefen.user.map

import app.analytics.AnalyticsManager
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.analytics.BikeBookingAttributes
import app.util2.createIntent

class LocationOnMapsDialogFragment : LocationOnMapsBaseFragment() {
    interface AddressCallback {
        fun onAddressSelected(address: GeoAddress?)
    }

    /**
     * Receives the result of confirm (the current address) and close (null); when it is null,
     * those results are dropped.
     */
    private var callback: AddressCallback? = null
    private val viewModel: LocationOnMapViewModel by viewModels()
    /**
     * Overwritten in onViewCreated from ARG_SHOW_MY_LOCATION_BUTTON, which defaults to false when
     * the key is absent.
     */
    private var showMyLocationButton: Boolean = true
    /**
     * Compose state, so a new value makes the screen recompose; newInstance sets it from
     * statusBarHeightDp.
     */
    val statusBarHeight = mutableStateOf(0f)

    // Check if user has location permission
    private fun hasLocationPermission(): Boolean {
        // Returns true if either fine or coarse location is granted, and false while the fragment
        // has no activity.
        return activity != null && (
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        )
    }

    // Request location permission
    private fun requestLocationPermission() {
        // Asks only for fine location; the answer comes back in onRequestPermissionsResult under
        // the same request code.
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    // Handle permission result
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty result, as when the request is cancelled, counts as denied; only the first
            // entry is checked because only one permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.updatePermissionCheck(true)
            } else {
                viewModel.updatePermissionCheck(false)
            }
        }
    }

    /**
     * Builds analytics attributes from the latest view model state, not from any composed
     * snapshot.
     */
    private fun buildAttributes(): BikeBookingAttributes {
        val uiState = viewModel.uiState.value
        // The sender pin screen fills the pickup fields and every other screen fills the dropoff
        // fields; with no current address the joined text becomes "null, null".
        return if (uiState.trackingScreenName == SCREEN_TRACKING_SENDER_PIN) {
            BikeBookingAttributes(
                screen = uiState.trackingScreenName,
                pickupAddress = uiState.currentGeoAddress?.shortestAddress + ", " + uiState.currentGeoAddress?.formattedAddress,
                pickupLat = uiState.currentLocation?.latitude,
                pickupLng = uiState.currentLocation?.longitude,
                serviceId = uiState.currentServiceId,
                orderId = uiState.currentOrderId,
            )
        } else {
            BikeBookingAttributes(
                screen = uiState.trackingScreenName,
                dropoffAddress = uiState.currentGeoAddress?.shortestAddress + ", " + uiState.currentGeoAddress?.formattedAddress,
                dropoffLat = uiState.currentLocation?.latitude,
                dropoffLng = uiState.currentLocation?.longitude,
                serviceId = uiState.currentServiceId,
                orderId = uiState.currentOrderId,
            )
        }

    }

    fun setCallback(callback: AddressCallback?) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * System back logs "<screen>_back_action" and dismisses without calling the callback,
             * unlike the close icon, which reports null.
             */
            override fun onBackPressed() {
                AnalyticsManager.logBookingEvent(
                    viewModel.uiState.value.trackingScreenName + SCREEN_TRACKING_BACK_SUFFIX,
                    buildAttributes()
                )
                // Allows dismissing even after the host's state has been saved, where a plain
                // dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("FlowOperatorInvokedInComposition")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireActivity() as? FragmentActivity ?: requireContext()
        return ComposeView(context).apply {
            setContent {
                // Recomposes on each emission, so the lambdas below capture the uiState of the
                // latest composition.
                val uiState by viewModel.uiState.collectAsState()

                // Camera moves become the view model's location and suggestion picks become its
                // selected address; confirm hands the current address (possibly null) to the
                // callback, and close hands null.
                LocationOnMapScreen(
                    uiState = uiState,
                    onCameraChanged = { latLng ->
                        viewModel.updateLocation(
                            GeoLocation(latLng.latitude, latLng.longitude)
                        )
                    },
                    onSuggestChanged = { address ->
                        viewModel.selectAddress(address)
                    },
                    onConfirmClicked = {
                        AnalyticsManager.logBookingEvent(
                            uiState.trackingScreenName + SCREEN_TRACKING_ADDRESS_CONFIRM_SUFFIX,
                            buildAttributes()
                        )
                        callback?.onAddressSelected(uiState.currentGeoAddress)
                        dismissAllowingStateLoss()
                    },
                    onBackPressed = {
                        AnalyticsManager.logBookingEvent(
                            uiState.trackingScreenName + SCREEN_TRACKING_CLOSE_SUFFIX,
                            buildAttributes()
                        )
                        callback?.onAddressSelected(null)
                        dismissAllowingStateLoss()
                    },
                    onReportLocation = {
                        if (uiState.isReportLocation) {
                            // In report-location mode the current address goes back to the host
                            // activity as a RESULT_OK extra named "address"; with no address, no
                            // result is set.
                            uiState.currentGeoAddress?.let { address ->
                                activity?.setResult(
                                    Activity.RESULT_OK,
                                    Intent().apply {
                                        putExtra("address", address)
                                    }
                                )
                            }
                            // Finishes the host activity whether or not a result was set.
                            activity?.finish()
                        } else {
                            // Otherwise opens the ReportLocation screen with the address text,
                            // coordinates and pickup flag; when createIntent returns null, nothing
                            // starts.
                            context.createIntent(
                                Destination.ReportLocation,
                                "address" to uiState.currentGeoAddress?.shortestAddress,
                                "lat" to uiState.currentGeoAddress?.geoLocation?.latitude,
                                "long" to uiState.currentGeoAddress?.geoLocation?.longitude,
                                "is_pickup" to uiState.isPickup,
                            )?.let { startActivity(it) }
                        }
                    },
                    statusBarHeight = statusBarHeight.value,
                    showMyLocationButton = showMyLocationButton
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Runs in onStart, once the dialog window exists, to stretch it to full screen.
            window?.setLayout(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // A ColorDrawable of colour 0 is fully transparent, so only the Compose content is
            // visible.
            window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or keys default to pickup and ride.
        val isPickup = arguments?.getBoolean(ARG_IS_PICKUP, true) ?: true
        val isRidePickup = arguments?.getBoolean(ARG_IS_RIDE, true) ?: true
        var location: GeoLocation? = null
        var skipLocation = false
        arguments?.apply {
            location = getParcelable(ARG_LOCATION)
            skipLocation = getBoolean(ARG_SKIP_LOCATION)
            showMyLocationButton = getBoolean(ARG_SHOW_MY_LOCATION_BUTTON, false)
        }
        // Checked once here; later grants or denials reach the view model through
        // onRequestPermissionsResult.
        val isPermissionGranted = hasLocationPermission()
        // Set isPermissionGranted through init ViewModel
        viewModel.updateLocationState(
            geoLocation = location,
            isPickup = isPickup,
            isRide = isRidePickup,
            trackingScreenName = if (isPickup) {
                // Also decides which fields buildAttributes fills and which prefix every event
                // name gets.
                SCREEN_TRACKING_SENDER_PIN
            } else {
                SCREEN_TRACKING_RECEIVER_PIN
            },
            permissionAllowed = isPermissionGranted,
            skipLocation = skipLocation,
            currentOrderId = arguments?.getString(ARG_ORDER_ID),
            currentServiceId = arguments?.getString(ARG_SERVICE_ID),
            isReportLocation = arguments?.getBoolean(ARG_IS_REPORT_LOCATION, false) ?: false
        )

        // For example, with no permission, no skip flag and no location passed in, the prompt
        // appears; passing any location skips it.
        if (!isPermissionGranted && !skipLocation && location == null) {
            requestLocationPermission()
        }
    }

    /**
     * Logs "<screen>_screen_show" on every resume, so coming back from the ReportLocation screen
     * logs it again.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsManager.logBookingEvent(
            viewModel.uiState.value.trackingScreenName + SCREEN_TRACKING_SHOW_SUFFIX,
            buildAttributes()
        )
    }

    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
     */
    companion object {
        val ARG_IS_PICKUP = "is_pickup"
        val ARG_IS_RIDE = "is_ride"
        val ARG_LOCATION = "location"
        val ARG_SKIP_LOCATION = "skip_location"
        val ARG_IS_REPORT_LOCATION = "is_report_location"
        val ARG_SHOW_MY_LOCATION_BUTTON = "show_my_location_button"
        val ARG_ORDER_ID = "order_id"
        val ARG_SERVICE_ID = "service_id"

        /**
         * Matched in onRequestPermissionsResult so that other permission results are ignored.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 122

        /**
         * Event name prefixes; for example, "sender_map_pin" plus "_screen_show" gives
         * "sender_map_pin_screen_show".
         */
        private const val SCREEN_TRACKING_SENDER_PIN = "sender_map_pin"
        private const val SCREEN_TRACKING_RECEIVER_PIN = "recipient_map_pin"
        private const val SCREEN_TRACKING_BACK_SUFFIX = "_back_action"
        private const val SCREEN_TRACKING_ADDRESS_CONFIRM_SUFFIX = "_address_confirm_click"
        private const val SCREEN_TRACKING_CLOSE_SUFFIX = "_close_icon_click"
        private const val SCREEN_TRACKING_SHOW_SUFFIX = "_screen_show"

        /**
         * The same coordinate as MapConstants.DEFAULT_LOCATION.
         */
        val DEFAULT_LOCATION = GeoLocation(10.779378, 106.699420)

        /**
         * skipPermission is stored under ARG_SKIP_LOCATION, and a null location is stored as a
         * null parcelable, which onViewCreated reads back as null.
         */
        fun newInstance(
            location: GeoLocation?,
            skipPermission: Boolean,
            isPickup: Boolean,
            isRide: Boolean,
            orderId: String?,
            serviceId: String?,
            callback: AddressCallback?,
            isReportLocation: Boolean,
            showMyLocationButton: Boolean,
            statusBarHeightDp: Float
        ): LocationOnMapsDialogFragment {
            return LocationOnMapsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_LOCATION, location)
                    putBoolean(ARG_SKIP_LOCATION, skipPermission)
                    putBoolean(ARG_IS_PICKUP, isPickup)
                    putBoolean(ARG_IS_RIDE, isRide)
                    putString(ARG_SERVICE_ID, serviceId)
                    putString(ARG_ORDER_ID, orderId)
                    putBoolean(ARG_IS_REPORT_LOCATION, isReportLocation)
                    putBoolean(ARG_SHOW_MY_LOCATION_BUTTON, showMyLocationButton)
                }
                // The callback and status bar height live only on this instance and are not in the
                // arguments bundle.
                setCallback(callback)
                this.statusBarHeight.value = statusBarHeightDp
            }
        }

    }
}
