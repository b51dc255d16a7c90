package app.prebooking.truck

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import s1.l1_2

/** Launches the sheet state's `i()` in [scope]. */
internal class StartLoadingAction(
  private val scope: CoroutineScope,
  private val sheetState: l1_2
) : () -> Unit {

  override fun invoke() {
    // invoke returns at once; i() runs later in scope.
    scope.launch { sheetState.i() }
  }
}
