package app.prebooking.truck

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.api.model.ServiceRequest
import androidx.compose.material.ModalBottomSheetState

/**
 * Clones the updated request, copies each tier and its option values, stores the
 * copy in [sheet] and launches the sheet state's `i()` in [scope].
 */
internal class UpdateRequestLambda(
  private val scope: CoroutineScope,
  private val sheet: MutableState<ServiceRequest?>,
  private val sheetState: ModalBottomSheetState
) : Function1<ServiceRequest, Unit> {

  private fun updateRequest(updatedRequest: ServiceRequest) {
    val oldRequest = updatedRequest.clone()
    // A null options list stays null; each tier and option value is copied rather than shared with
    // updatedRequest.
    oldRequest.options = oldRequest.options?.toMutableList()?.map { packageSize ->
      packageSize.copy(values = packageSize.values?.map { item -> item.copy() })
    }
    sheet.value = oldRequest
    // i() runs later in scope, after the copy is already stored in sheet.
    scope.launch { sheetState.hide() }
  }

  override fun invoke(updatedRequest: ServiceRequest) = updateRequest(updatedRequest)
}
