package cyrinex.ui

import app.focus.f_2

/**
 * Callback for expand/collapse changes; the new state itself is ignored.
 */
internal class ToggleExpandCallback(
    private val focusRequester: f_2,
) : (Boolean) -> Unit {
    /**
     * The new state is not read; every toggle, in either direction, calls r(true).
     */
    override fun invoke(isExpanded: Boolean) {
        focusRequester.r(true)
    }
}
