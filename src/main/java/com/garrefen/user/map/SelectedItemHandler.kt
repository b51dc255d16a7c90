/*
 * Function object storing each panel state it receives into the shared MutableState, so readers of
 * panelState see the latest selection.
 */
package com.garrefen.user.map

import androidx.compose.runtime.MutableState

private class SelectedItemHandler(
    private val panelState: MutableState<PanelState>
) : (PanelState) -> Unit {

    override fun invoke(state: PanelState) {
        onSelect(state)
    }

    fun onSelect(state: PanelState) {
        panelState.value = state
    }
}
