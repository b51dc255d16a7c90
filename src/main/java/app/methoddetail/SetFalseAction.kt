/*
 * Callback that sets the given Compose boolean state to false, recomposing its readers.
 */
package app.methoddetail

import androidx.compose.runtime.MutableState

internal class SetFalseAction(private val state: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    state.value = false
  }
}
