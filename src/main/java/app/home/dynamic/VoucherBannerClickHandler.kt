/*
 * Gates a service banner click on account status: a suspended user only sets the shared suspension
 * MutableState to true, which observing composables then see, while any other user, including a
 * null one, opens the banner's service.
 */
package app.home.dynamic

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.viewmodel.DynamicHomeViewModel
import com.garrefen.library.model.User
import com.garrefen.usercore.model.VoucherBanner

internal class VoucherBannerClickHandler(
    private val viewModel: DynamicHomeViewModel,
    private val userState: State<User?>,
    private val suspensionState: MutableState<Boolean>,
) : (VoucherBanner) -> Unit {
    override fun invoke(banner: VoucherBanner) {
        val user = userState.value
        if (user != null && user.isSuspended()) {
            suspensionState.value = true
        } else {
            viewModel.openService(banner)
        }
    }
}
