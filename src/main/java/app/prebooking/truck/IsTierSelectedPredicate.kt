package app.prebooking.truck

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.model.ServiceRequest

/**
 * Whether any tier of the current request in [sheet] selects the stop held by
 * [selectedStop].
 */
internal class IsTierSelectedPredicate(
  private val sheet: MutableState<ServiceRequest?>,
  private val selectedStop: MutableIntState
) : Function0<Boolean> {

  override fun invoke(): Boolean {
    val request = sheet.value ?: return false
    // False when there is no request, options is null, or no tier lists the stop.
    return request.options?.any { it.selectedPathIndexes.contains(selectedStop.intValue) }
      ?: false
  }
}
