/*
 * Opens the ride module with a preset pickup and drop-off, and sends both stops to Flutter on
 * every start, over the outgoing channel set up by the parent.
 */
package com.garrefen.flutter_user

import android.os.Bundle
import com.garrefen.library.model.RouteStop
import org.json.JSONArray

class UserAhaRideQuickBookingActivity : UserAhaRideActivity() {

    /**
     * Separate from the parent's private pickupStop, though it is read from the same
     * EXTRA_PICKUP_STOP key.
     */
    private var pickupStop: RouteStop? = null
    private var dropOffStop: RouteStop? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickupStop = intent?.getParcelableExtra(EXTRA_PICKUP_STOP)
        dropOffStop = intent?.getParcelableExtra(EXTRA_DROP_OFF_STOP)
    }

    /**
     * Runs on every start, so Flutter receives "quickBooking" again after the activity returns to
     * the foreground.
     */
    override fun onStart() {
        super.onStart()
        sendQuickBookingStops()
    }

    /**
     * Sends a two-element array of pickup then drop-off, or null when either stop is missing;
     * nothing is sent while the channel is null.
     */
    private fun sendQuickBookingStops() {
        var stopsJson: String? = null
        if (pickupStop != null && dropOffStop != null) {
            val stops = JSONArray()
            stops.put(routeStopToJson(pickupStop!!))
            stops.put(routeStopToJson(dropOffStop!!))
            stopsJson = stops.toString()
        }

        getFromNativeChannel()?.invokeMethod("quickBooking", stopsJson)
    }

    companion object {
        const val EXTRA_DROP_OFF_STOP = "extra_drop_off_stop"
    }
}
