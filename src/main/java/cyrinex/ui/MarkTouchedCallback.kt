package cyrinex.ui

import app.focus.f_2

/**
 * Calls [f_2.r] with `true` on every invocation, whatever the value passed in.
 */
internal class MarkTouchedCallback(private val focusState: f_2) : (Boolean) -> Unit {
  /**
   * The argument is ignored; every call passes true to r.
   */
  override fun invoke(value: Boolean) {
    focusState.r(true)
  }
}
