package app.prebooking.truck

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

/** Selects the stop at [index], then calls the sheet state's `l()`, in [scope]. */
internal class ApplyStopAction(
  private val scope: CoroutineScope,
  private val index: Int,
  private val sheetState: ModalBottomSheetState,
  private val selectedStop: MutableIntState
) : () -> Unit {

  override fun invoke() {
    // The stop is set before l() in the same coroutine, so l() sees the new index.
    scope.launch {
      selectedStop.intValue = index
      sheetState.show()
    }
  }
}
