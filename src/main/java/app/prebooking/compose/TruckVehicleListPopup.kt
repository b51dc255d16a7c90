/*
 * Shows a bottom sheet where the user picks a truck delivery service for the current order. The
 * TruckVehicleListPopup fragment opens its dialog fully expanded over a transparent container and
 * hosts Compose content. It passes that content callbacks that close the sheet, open a
 * SelectServiceDialog with a provider's vehicle details, and switch sheet dragging on or off.
 * TruckVehicleListPopupScreen reads the order and the provider lists from the activity-scoped
 * TruckViewModel. It splits the group's providers into eligible ones (fee without description, not
 * in ban hour, cheapest first) and the rest, and keeps a local selection. Its select button hands
 * the selection to viewModel.selectService and then dismisses.
 */
package app.prebooking.compose

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.booking.viewmodel.TruckViewModel
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.truck.v3.SelectServiceDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import com.garrefen.core.ui.R.drawable
import com.garrefen.userprebooking.R.string
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import design.PrimaryButton
import truck.TruckServiceItem
import app.ui2.AppColors
import ui.noRippleClickable

/**
 * The group lives only in this constructor property, not in the fragment arguments, so it is lost
 * when the system recreates the fragment; onCreateView handles that case by dismissing.
 */
class TruckVehicleListPopup(val group: String = "") : BottomSheetDialogFragment() {
    companion object

    /**
     * Scoped to the host activity, so the selection made through selectService is held in the same
     * TruckViewModel instance the activity and its other fragments get.
     */
    private val viewModel by activityViewModels<TruckViewModel>()

    /**
     * Casts to BottomSheetDialog so its behavior can be changed. The parent lookup waits for the
     * show listener because the fragment's view is attached to the sheet container only by then.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            // Clear the sheet container's background and open the sheet fully
            val parent = view?.parent as ViewGroup
            // ColorDrawable(0) is fully transparent, so the sheet container draws no rectangular
            // background behind whatever shape the content draws.
            parent.background = ColorDrawable(0)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated instance has lost its group, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // The whole sheet body is a ComposeView built with the fragment's context, so the UI lives
        // inside the fragment's normal view hierarchy.
        return ComposeView(requireContext()).apply {
            setContent {
                TruckVehicleListPopup(
                    viewModel = viewModel,
                    group = group,
                    onClose = { dismissAllowingStateLoss() },
                    onShowInfo = ::showInfo,
                    onScroll = { enabled ->
                        // While expanded, dragging follows the content; otherwise the sheet stays draggable
                        with(dialog as? BottomSheetDialog) {
                            // The behavior is read on every callback so the current sheet state
                            // decides. Example: expanded with enabled false turns sheet dragging
                            // off; in any other state dragging is switched back on whatever
                            // enabled is.
                            this?.behavior?.let { behavior ->
                                behavior.isDraggable =
                                    if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) enabled else true
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Opens the details dialog only when both the provider and its vehicleInfo are non-null, and
     * otherwise does nothing. The dialog is shown on parentFragmentManager, beside this sheet
     * rather than in its child fragment manager.
     */
    private fun showInfo(vehicle: ServiceProvider?) {
        val sid = vehicle?.id
        if (vehicle != null) {
            vehicle.vehicleInfo?.let { vi ->
                SelectServiceDialog.newInstance(sid, vi, vehicle.nameBaseOnLocale)
                    .show(parentFragmentManager, "TruckVehicleDetailsPopup")
            }
        }
    }
}

/**
 * Composes the service list body. On every recomposition it calls onScrollingChanged with true
 * while the list is idle and false while a scroll is in progress. A null or empty group falls back
 * to the group of the order's current service.
 */
@Composable
private fun TruckVehicleListPopupScreen(
    viewModel: TruckViewModel,
    group: String?,
    onDismiss: () -> Unit,
    onProviderSelected: (ServiceProvider) -> Unit,
    onScrollingChanged: (Boolean) -> Unit = {}
) {
    // The list state is remembered, so scroll position and isScrollInProgress persist when the
    // derived lists below change.
    val listState = rememberLazyListState()

    // Report scroll state to the caller
    onScrollingChanged(!listState.isScrollInProgress)

    // Access current order info (may be null)
    val orderInfo by viewModel.orderInfoLiveData.asFlow().collectAsState(initial = viewModel.orderInfoState)

    // Determine service group name from group param or orderInfo
    val groupNameEnUs = group?.takeIf { it.isNotEmpty() } ?: orderInfo?.currentService?.groupNameEnUs

    // Provider list for this group
    val providerList by remember(groupNameEnUs) {
        // Maps the group name to one of the view model's three lists. An unknown or null group, or
        // a null list, gives an empty list, so every filter below always works on a list. This is
        // recomputed when groupNameEnUs changes, because it is the remember key.
        derivedStateOf {
            when (groupNameEnUs) {
                "CORPORATE" -> viewModel.corporateServices
                "EXPRESS" -> viewModel.expressServices
                "SAME DAY" -> viewModel.sameDayServices
                else -> emptyList()
            } ?: emptyList()
        }
    }

    // Fee list for this order
    val feeList by remember { derivedStateOf { orderInfo?.fees ?: listOf() } }

    // Services whose fee has no description, not in ban hour, sorted by fee
    val eligibleServiceProviderList by remember {
        // Worked example: fees A 100 with no description, B 50 with a description, C 80 with no
        // description. B is dropped and the rest sort to C, A. Each fee maps to the provider with
        // the same id, and fees with no matching provider vanish. Any provider in its ban hour is
        // then removed, judged at the order time or, when the order has no time, at the current
        // epoch second.
        derivedStateOf {
            feeList
                .filter { it.description.isNullOrEmpty() }
                .sortedBy { it.totalPrice }
                .mapNotNull { fee ->
                    providerList.firstOrNull { it.id == fee.serviceId }
                }
                .filter { provider -> !provider.isInBanHour(orderInfo?.time ?: (System.currentTimeMillis() / 1000)) }
        }
    }

    // Remaining services sorted by fee ascending (services without a fee sort last)
    val candidateServiceProviderList by remember {
        // Holds every provider of the group that is not already eligible, ordered by its fee's
        // totalPrice. A provider with no fee sorts as Double.MAX_VALUE. Continuing the example, B
        // (50) comes first and a provider without any fee ends the list. Providers dropped from
        // the eligible list for a ban hour land here as well.
        derivedStateOf {
            providerList
                .filter { it !in eligibleServiceProviderList }
                .sortedBy { fee -> feeList.find { it.serviceId == fee.id }?.totalPrice ?: Double.MAX_VALUE }
        }
    }

    // Currently selected provider
    var selectedServiceProvider by remember {
        // Built only on the first composition, because this remember has no key. The order's
        // current service is kept only if its id is among this group's providers; otherwise
        // nothing starts selected.
        val current = orderInfo?.currentService
        mutableStateOf(current?.takeIf { providerList.any { p -> p.id == it.id } })
    }

    // Selection button enabled iff selected, its fee has no description and it is not in ban hour
    val isSelectionValid by remember(selectedServiceProvider, orderInfo) {
        // A provider with no fee entry also passes the fee check, because a null description
        // counts as empty, so only its ban hour can disable the button. With no selection the
        // result is false, and the select button stays disabled.
        derivedStateOf {
            selectedServiceProvider?.let {
                val fee = feeList.firstOrNull { fd -> fd.serviceId == it.id }
                fee?.description.isNullOrEmpty() && !it.isInBanHour(orderInfo?.time ?: (System.currentTimeMillis() / 1000))
            } ?: false
        }
    }

    // Build UI container
    Column(
        modifier = Modifier
            .background(
                AppColors.background,
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top drag handle
        Spacer(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 12.dp
                )
                .height(4.dp)
                .width(44.dp)
                .align(Alignment.CenterHorizontally)
                .background(ColorPalette.green, RoundedCornerShape(20.dp))
        )

        // Header (back + title)
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 20.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The back arrow closes the sheet without selecting anything. The no-ripple click
            // gives no visual touch feedback.
            Image(
                painter = painterResource(drawable.ic_caret_left),
                contentDescription = "",
                modifier = Modifier.noRippleClickable { onDismiss() }
            )

            Text(
                text = stringResource(string.truck_select_service),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.titleMedium.copy(
                    color = ColorPalette.amber
                )
            )

            Spacer(modifier = Modifier.width(24.dp))
        }

        // List of services
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f, fill = false)
        ) {
            // suggestion banner
            if (eligibleServiceProviderList.isNotEmpty() && candidateServiceProviderList.isNotEmpty()) {
                // The banner and both section titles appear only when both lists are non-empty. If
                // either list is empty, the providers show as one flat list with no headings.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 8.dp
                            )
                            .background(
                                ColorPalette.van,
                                RoundedCornerShape(12.dp)
                            )
                            .border(1.dp, ColorPalette.grey, RoundedCornerShape(12.dp))
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(drawable.ic_info),
                            contentDescription = null,
                            modifier = Modifier.padding(4.dp),
                            tint = ColorPalette.indigo
                        )

                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = "Recommended services for order size",
                            fontSize = 12.sp,
                            color = ColorPalette.grey
                        )
                    }
                }
            }

            // available eligible services
            if (eligibleServiceProviderList.isNotEmpty() && candidateServiceProviderList.isNotEmpty()) {
                item {
                    Text(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                        text = "Available services",
                        fontWeight = FontWeight.Bold,
                        color = ColorPalette.light,
                        fontSize = 18.sp
                    )
                }
            }

            // Each row looks up its fee twice, once for display and once for the surge check.
            // onItemClick only changes the local selection, while onDetailClick calls
            // onProviderSelected without selecting.
            items(eligibleServiceProviderList) { item ->
                Box(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    TruckServiceItem(
                        item,
                        feeList.find { it.serviceId == item.id },
                        isSurged = viewModel.isSurgeApplied(feeList.find { it.serviceId == item.id }, item.deliveryType),
                        isInBanHour = item.isInBanHour(orderInfo?.time ?: (System.currentTimeMillis() / 1000)),
                        banHourDes = stringResource(string.vehicle_ban_hour_short_des, item.getBanHourRange(" | ", "-")),
                        isSelected = item.id == selectedServiceProvider?.id,
                        onItemClick = { selectedServiceProvider = item },
                        onDetailClick = { onProviderSelected(item) }
                    )
                }
            }

            // other services
            if (eligibleServiceProviderList.isNotEmpty() && candidateServiceProviderList.isNotEmpty()) {
                item {
                    Text(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                        text = "Other services",
                        fontWeight = FontWeight.Bold,
                        color = ColorPalette.light,
                        fontSize = 18.sp
                    )
                }
            }

            // These providers can be tapped and selected like the eligible ones. When a selected
            // one has a described fee or is in its ban hour, the select button stays disabled.
            items(candidateServiceProviderList) { item ->
                Box(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    TruckServiceItem(
                        item,
                        feeList.find { it.serviceId == item.id },
                        isSurged = viewModel.isSurgeApplied(feeList.find { it.serviceId == item.id }, item.deliveryType),
                        isInBanHour = item.isInBanHour(orderInfo?.time ?: (System.currentTimeMillis() / 1000)),
                        banHourDes = stringResource(string.vehicle_ban_hour_short_des, item.getBanHourRange(" | ", "-")),
                        isSelected = item.id == selectedServiceProvider?.id,
                        onItemClick = { selectedServiceProvider = item },
                        onDetailClick = { onProviderSelected(item) }
                    )
                }
            }
        }

        // Select button
        PrimaryButton(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .fillMaxWidth(),
            text = stringResource(string.select),
            enabled = isSelectionValid,
            onClick = {
                viewModel.selectService(selectedServiceProvider)
                onDismiss()
            }
        )
    }
}
