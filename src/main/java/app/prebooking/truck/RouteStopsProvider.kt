package app.prebooking.truck

import com.garrefen.library.model.RouteStop
import app.booking.viewmodel.TruckViewModel

/** Route stops for tab [index]: the first stop for 0, the remaining ones otherwise. */
internal class RouteStopsProvider(
  private val index: Int,
  private val viewModel: TruckViewModel
) : Function0<List<RouteStop>> {

  override fun invoke(): List<RouteStop> {
    val routeStops = viewModel.orderInfo.routeStops
    // Stops A, B, C give [A] for tab 0, [B, C] otherwise; no stops give empty lists.
    return if (index == 0) routeStops.take(1) else routeStops.drop(1)
  }
}
