/*
 * Hides the modal bottom sheet in the given coroutine scope when invoked.
 */
package app.prebooking.truck

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

/** Launches the sheet state's `i()` in [scope]. */
internal class StartLoadingAction(
  private val scope: CoroutineScope,
  private val sheetState: ModalBottomSheetState
) : () -> Unit {

  override fun invoke() {
    // hide() suspends, so invoke returns before the sheet has finished hiding.
    scope.launch { sheetState.hide() }
  }
}
