/*
 * Holds suggested route stops along with a flag saying whether history is used.
 */
package app.home

import com.garrefen.library.model.RouteStop

data class SuggestionPlacesUiState(
    val useHistory: Boolean,
    val routeStops: List<RouteStop>,
)
