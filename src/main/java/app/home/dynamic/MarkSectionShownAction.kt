/*
 * Callback that sets the shared shown state to true; repeated calls change nothing.
 */
package app.home.dynamic

import androidx.compose.runtime.MutableState

class MarkSectionShownAction(
    private val suspensionShown: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        suspensionShown.value = true
    }
}
