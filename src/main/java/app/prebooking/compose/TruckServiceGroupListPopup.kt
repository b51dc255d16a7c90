/*
 * Presents a bottom sheet for choosing a truck service group, backed by the activity-scoped
 * TruckViewModel. onCreateDialog makes the sheet's container transparent and opens the sheet fully
 * expanded once it is shown. onCreateView hosts Compose content and passes in a callback that
 * dismisses the fragment. The screen composable builds at most one group each for the express,
 * same-day and corporate service lists, in that order, and marks the order's current service as
 * selected. When the user taps a group with no error message, it emits that group to the view
 * model and then calls onSelected.
 */
package app.prebooking.compose

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.booking.viewmodel.TruckViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import com.garrefen.usercore.model.TruckServiceGroup
import com.garrefen.userprebooking.R
import kotlinx.coroutines.launch
import truck.TruckServiceItem
import app.ui2.AhaColors

class TruckServiceGroupListPopup: BottomSheetDialogFragment() {
    /**
     * activityViewModels returns the instance owned by the hosting activity, so this sheet shares
     * that state with the activity's other screens.
     */
    private val viewModel by activityViewModels<TruckViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs after the sheet is shown, when the fragment view has its bottom-sheet
        // container as parent. Clearing that background lets the rounded top corners drawn in
        // Compose show through. Setting STATE_EXPANDED skips the default collapsed peek height.
        dialog.setOnShowListener { _ ->
            val outView = view?.parent as ViewGroup
            outView.background = ColorDrawable(Color.TRANSPARENT)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // If the arguments are absent or the key is absent, the value falls back to false.
            val autoPopup = arguments?.getBoolean("extra_auto_popup_flag") ?: false
            setContent {
                displayScreen(
                    viewModel = viewModel,
                    enableCheckService = autoPopup) {
                    // dismissAllowingStateLoss still closes the sheet if the callback runs after
                    // the activity has saved its state, a case where dismiss() would throw.
                    dismissAllowingStateLoss()
                }
            }
        }

    companion object
}

@Composable
private fun TruckServiceGroupListScreen(viewModel: TruckViewModel, visible: Boolean = false, onSelected: () -> Unit) {
    // Coroutines launched from this scope are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The initial value gives the first frame an order before the LiveData emits. Each later
    // emission recomposes the screen and rebuilds serviceGroups, because that list is not
    // remembered.
    val orderInfo by viewModel.orderInfoLiveData.asFlow().collectAsState(initial = viewModel.orderInfo)
    // A block adds a group only when its service list has a first element. Names and description
    // come from that first service. The price is the lowest non-null estimatedPrice in the list,
    // so prices 120, null and 90 give 90, and null when none is set.
    val serviceGroups =
        mutableListOf<TruckServiceGroup>(
        ).apply {
            viewModel.expressServices?.firstOrNull()?.let {
                // Keeps the order fees whose serviceId matches the id of any service in this
                // group.
                val requiredChoices = orderInfo.fees?.filter { f ->
                    viewModel.expressServices?.map { it.id }?.contains(f.serviceId) ?: false
                }
                // the fee description is shown only when every matching fee has one
                val requiredChoice =
                    requiredChoices?.all { f -> !f.description.isNullOrEmpty() } ?: false
                // When no fee matches, all() on the empty list is true but firstOrNull() is null,
                // so the description is still null. With matching fees described "x" and "y" it is
                // "x"; with "x" and "" it is null.
                add(
                    TruckServiceGroup(
                        it.groupNameEnUs.orEmpty(),
                        it.groupNameViVn.orEmpty(),
                        it.groupDescription.orEmpty(),
                        viewModel.expressServices?.mapNotNull { sv ->
                            sv.estimatedPrice
                        }?.minOrNull(),
                        if (requiredChoice) requiredChoices?.firstOrNull()?.description else null,
                    ),
                )
            }
            // The same rules applied to the same-day services.
            viewModel.sameDayServices?.firstOrNull()?.let {
                val requiredChoices = orderInfo.fees?.filter { f ->
                    viewModel.sameDayServices?.map { it.id }?.contains(f.serviceId) ?: false
                }
                val requiredChoice =
                    requiredChoices?.all { f -> !f.description.isNullOrEmpty() } ?: false
                add(
                    TruckServiceGroup(
                        it.groupNameEnUs.orEmpty(),
                        it.groupNameViVn.orEmpty(),
                        it.groupDescription.orEmpty(),
                        viewModel.sameDayServices?.mapNotNull { sv ->
                            sv.estimatedPrice
                        }?.minOrNull(),
                        if (requiredChoice) requiredChoices?.firstOrNull()?.description else null,
                    ),
                )
            }
            // The same rules applied to the corporate services.
            viewModel.corporateServices?.firstOrNull()?.let {
                val requiredChoices = orderInfo.fees?.filter { f ->
                    viewModel.corporateServices?.map { it.id }?.contains(f.serviceId) ?: false
                }
                val requiredChoice =
                    requiredChoices?.all { f -> !f.description.isNullOrEmpty() } ?: false
                add(
                    TruckServiceGroup(
                        it.groupNameEnUs.orEmpty(),
                        it.groupNameViVn.orEmpty(),
                        it.groupDescription.orEmpty(),
                        viewModel.corporateServices?.mapNotNull { sv ->
                            sv.estimatedPrice
                        }?.minOrNull(),
                        if (requiredChoice) requiredChoices?.firstOrNull()?.description else null,
                    ),
                )
            }
        }.toList()
    // remember has no keys, so the selection reflects the current service at first composition
    // only; later orderInfo updates leave it unchanged. It is built with four arguments, so it
    // carries no fee description.
    val selectedServiceGroup by remember {
        mutableStateOf(
            orderInfo?.currentService?.let {
                TruckServiceGroup(
                    it.groupNameEnUs.orEmpty(),
                    it.groupNameViVn.orEmpty(),
                    it.groupDescription.orEmpty(),
                    it.estimatedPrice,
                )
            },
        )
    }
    Column(
        modifier = Modifier
            .background(
                AhaColors.background,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // drag handle
        Box(
            Modifier
                .padding(top = 8.dp, bottom = 12.dp)
                .height(4.dp)
                .width(44.dp)
                .background(ColorPalette.green, RoundedCornerShape(20.dp))
                .align(Alignment.CenterHorizontally),
        )
        Row(
            modifier = Modifier.padding(top = 0.dp, start = 16.dp, bottom = 20.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The centered title spans the full row width.
            Text(modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.truck_choose_service), textAlign = TextAlign.Center, style = AppTypography.titleMedium.copy(color = ColorPalette.amber))
        }

        // weight(1f, fill = false) lets the list shrink to its content but never grow past the
        // sheet's remaining height, so a long list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false),
        ) {
            // Selection is matched on the type property rather than on the whole group object.
            items(serviceGroups) { serviceGroup ->
                Box(
                    modifier = Modifier.padding(top = 0.dp, start = 16.dp, bottom = 8.dp, end = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Taps on a group whose errorMessage is non-empty are ignored.
                    TruckServiceItem(
                        null,
                        null,
                        currentServiceGroup = serviceGroup,
                        false,
                        isSelected = serviceGroup.type == selectedServiceGroup?.type,
                        priceText = "${stringResource(id = R.string.price_prefix)} ",
                        onTap = {
                            val errorMessage: String? =
                                serviceGroup.errorMessage
                            if (errorMessage.isNullOrEmpty()) {
                                coroutineScope.launch {
                                    // onSelected runs only after emitServiceGroup returns, so the
                                    // caller's dismissal follows the emission.
                                    viewModel.emitServiceGroup(serviceGroup)
                                    onSelected()
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}
