/*
 * Holds suggested stops, the selected tab index, optional pick-up and drop-off stops, and a ride
 * flag that starts false.
 */
package app.ui.state

import com.garrefen.library.model.RouteStop

data class QuickAddressViewState(
    val suggestionAddress: List<RouteStop> = emptyList(),
    val enableRide: Boolean = false,
    val selectedTab: Int = 0,
    val pickUp: RouteStop? = null,
    val dropOff: RouteStop? = null
)
