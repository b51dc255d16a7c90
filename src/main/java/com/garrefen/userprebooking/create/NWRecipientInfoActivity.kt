/*
 * Holds a route stop and the nationwide order view model. A geocoding callback copies the first
 * resolved coordinates into the stop and pushes them to the view model.
 */
package com.garrefen.userprebooking.create

import android.location.Address
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.booking.viewmodel.NationwideOrderViewModel
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop

class NWRecipientInfoActivity : AppCompatActivity() {
    private val viewModel: NationwideOrderViewModel by viewModels()
    private var stop: RouteStop? = null

    // Geocoding callback: applies the first match to the stop on the UI thread
    private val onAddressesResolved: (List<Address>) -> Unit = { result ->
        runOnUiThread {
            // An empty result leaves the stop untouched. A null stop makes updateLocation receive
            // null.
            if (result.isNotEmpty()) {
                stop?.setLocation(GeoLocation(result[0].latitude, result[0].longitude))
                viewModel.updateLocation(stop?.getLocation())
            }
        }
    }
}
