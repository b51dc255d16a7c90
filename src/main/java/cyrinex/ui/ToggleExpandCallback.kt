package cyrinex.ui

import androidx.compose.ui.focus.FocusManager

/**
 * Callback for expand/collapse changes; the new state itself is ignored.
 */
internal class ToggleExpandCallback(
    private val focusRequester: FocusManager,
) : (Boolean) -> Unit {
    /**
     * The new state is not read; every toggle, in either direction, calls r(true).
     */
    override fun invoke(isExpanded: Boolean) {
        focusRequester.clearFocus(true)
    }
}
