package app.prebooking.truck

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.model.ServiceRequest

/**
 * Builds a copy of the current request. Tiers that already select the current stop
 * are copied as they are; in the others the stop is added to every default option
 * value that lacks it, and to the tier itself when it has a default value.
 */
internal class BuildUpdatedRequestAction(
  private val sheet: MutableState<ServiceRequest?>,
  private val selectedStop: MutableIntState
) : () -> ServiceRequest? {

  override fun invoke(): ServiceRequest? {
    val request = sheet.value ?: return null
    // A null clone also yields null, so callers must handle a missing request.
    val updatedRequest = request.clone() ?: return null
    // Read once so every tier is updated with the same stop index.
    val currentStopIndex = selectedStop.intValue
    updatedRequest.options = updatedRequest.options?.toMutableList()?.map { packageSize ->
      if (packageSize.selectedPathIndexes.contains(currentStopIndex)) {
        packageSize.copy()
      } else {
        val hasDefault = packageSize.values?.any { it.default == true } ?: false
        val updatedStops = when {
          hasDefault && !packageSize.selectedPathIndexes.contains(currentStopIndex) ->
            packageSize.selectedPathIndexes + currentStopIndex
          else -> packageSize.selectedPathIndexes
        }
        // Example: with stop 2, a tier at [0] that has a default value becomes [0, 2]; without one
        // it stays [0].
        packageSize.copy(
          selectedPathIndexes = updatedStops,
          values = packageSize.values?.toMutableList()?.map { item ->
            if (item.default == true && !item.selectedPathIndexes.contains(currentStopIndex)) {
              // Non-default values keep their stops unchanged.
              item.copy(selectedPathIndexes = item.selectedPathIndexes + currentStopIndex)
            } else item.copy()
          }?.toList()
        )
      }
    }
    return updatedRequest
  }
}
