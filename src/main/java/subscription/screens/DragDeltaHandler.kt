/*
 * Layout callback that, on each call with new coordinates, stores the start value minus the node's
 * vertical position in the root into the shared float state.
 */
package subscription.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class DragDeltaHandler(
    private val startValue: Float,
    private val state: MutableState<Float>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        onDrag(coordinates)
    }

    private fun onDrag(coordinates: LayoutCoordinates) {
        val delta = coordinates.positionInRoot().y
        // Example: startValue 300 and a root y of 120 store 180, so the node moving down lowers
        // the stored value.
        state.value = startValue - delta
    }
}
