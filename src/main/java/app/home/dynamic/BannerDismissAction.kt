/*
 * Clears the app-wide fresh flag, then sets the shared shown state to false.
 */
package app.home.dynamic

import androidx.compose.runtime.MutableState
import com.garrefen.user.App

class BannerDismissAction(
    private val suspensionShown: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        App.getInstance().isFresh = false
        suspensionShown.value = false
    }
}
