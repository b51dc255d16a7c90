package app.prebooking.truck

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garrefen.library.model.RouteStop
import com.garrefen.userprebooking.R
import app.api.model.ServiceRequest

/**
 * Label for the stop tab at [index]: the request's path label, or, when that is
 * empty, the "apply for all stop points" text for tab 1 with more than one stop.
 */
internal class StopLabelProvider(
  private val index: Int,
  private val context: Context,
  private val sheet: MutableState<ServiceRequest?>,
  private val routeStops: State<List<RouteStop>>
) : Function0<String> {

  override fun invoke(): String {
    // No request yields an empty label.
    var stopLabel = sheet.value?.buildPathLabel(index) ?: ""
    // Example: tab 1 with three route stops and an empty path label shows the shared text; tab 0
    // stays empty.
    if (stopLabel.length == 0 && index == 1 && routeStops.value.size > 1) {
      stopLabel = context.getString(R.string.apply_for_all_stop_point)
    }
    return stopLabel
  }
}
