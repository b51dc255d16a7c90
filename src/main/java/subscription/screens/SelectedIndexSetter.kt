/*
 * Callback that writes each received index into the shared selected-index state, so composables
 * reading that state recompose.
 */
package subscription.screens

import androidx.compose.runtime.MutableState

internal class SelectedIndexSetter(
    private val selectedIndex: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedIndex.value = index
    }
}
