package cyrinex.ui

import androidx.compose.ui.focus.FocusManager

/**
 * Calls [FocusManager.r] with `true` on every invocation, whatever the value passed in.
 */
internal class MarkTouchedCallback(private val focusState: FocusManager) : (Boolean) -> Unit {
  /**
   * The argument is ignored; every call passes true to r.
   */
  override fun invoke(value: Boolean) {
    focusState.clearFocus(true)
  }
}
