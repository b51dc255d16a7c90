/*
 * Renders the services list item from the view model's services state, showing a shimmer while
 * loading and the services widget otherwise. For a suspended user, every banner is copied with
 * enable = false and the more-action callback is withheld. Both banner handlers share the
 * suspension flag, so taps can raise it for the caller to react to.
 */
package app.home.dynamic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.home.viewmodel.DynamicHomeViewModel
import app.home.viewmodel.OrderInProcessingViewModel
import com.garrefen.library.model.User

/** Services (voucher) section; shimmer while loading, else renders service banners. */
class VoucherSection(
    private val viewModel: DynamicHomeViewModel,
    private val orderViewModel: OrderInProcessingViewModel?,
    private val userState: State<User?>,
    private val suspensionState: MutableState<Boolean>,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        Box(
            modifier = Modifier,
        ) {
            val serviceState = viewModel.servicesState.collectAsState()
            // With no order view model, or a null ongoingRide, the ride flag defaults to false.
            val isRideOngoing = orderViewModel?.ongoingRide?.collectAsState()?.value ?: false
            // While loading, the service data is not read at all.
            if (serviceState.value.loading) {
                GroupServiceShimmerWidget()
            } else {
                // Suspended users get every banner disabled.
                val cellBanners = serviceState.value.data.map { banner ->
                    val user = userState.value
                    // copy leaves the source banners untouched; only the mapped list handed to the
                    // widget carries the disabled flag.
                    if (user != null && user.isSuspended()) {
                        banner.copy(
                            enable = false,
                        )
                    } else {
                        banner
                    }
                }

                // User is read again for the more-action decision; a null user counts as not
                // suspended and still gets the callback.
                val user = userState.value
                GroupServicesWidget(
                    cellBanners,
                    isRideOngoing,
                    VoucherBannerClickHandler(viewModel, userState, suspensionState),
                    VoucherBannerSelectHandler(viewModel, userState, suspensionState),
                    if (user == null || !user.isSuspended()) {
                        VoucherEmptyAction(viewModel)
                    } else {
                        null
                    }
                )
            }
        }
    }
}
