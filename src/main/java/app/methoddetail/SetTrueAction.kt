/*
 * Callback that sets the given Compose boolean state to true, recomposing its readers.
 */
package app.methoddetail

import androidx.compose.runtime.MutableState

internal class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    state.value = true
  }
}
