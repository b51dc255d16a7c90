/*
 * Builds the truck package-loading screen in Compose: a modal bottom sheet holding a loading-tier
 * picker, layered over a Scaffold whose top bar and body are drawn by other composables. The
 * screen keeps its own copy of the incoming request. Picking a tier writes the tier and loading
 * fee into that copy and then hides the sheet. Helper composables draw the fee-and-confirm footer,
 * a service-group heading with a remote image, and a pick-up/drop-off route card whose stop
 * markers come from StopPointIconWidget.
 */
package app.prebooking.truck

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.model.ServiceRequest
import app.api.model.ServiceRequestGroup
import app.booking.viewmodel.TruckViewModel
import coil.compose.AsyncImage
import com.garrefen.core.ui.R.drawable
import com.garrefen.library.model.RouteStop
import com.garrefen.userprebooking.R.string
import com.garrefen.userwidget.R
import app.bottomsheet.AppShapes
import app.bottomsheet.ColorPalette
import app.bottomsheet.AppTypography
import app.bottomsheet.PrimaryButton
import app.ui2.AhaColors
import app.ui2.AhaFonts
import app.ui2.noRippleClickable
import kotlinx.coroutines.launch

/**
 * Holds the screen's only mutable state, sheetState and count, and passes both, with the coroutine
 * scope and sheet state, to the body so it sees the same values.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TruckPackageLoadingScreenContent(
    viewModel: TruckViewModel,
    request: ServiceRequest?,
    onAction: () -> Unit = {},
    onCallback: () -> Unit = {}
) {
    val coroutine = rememberCoroutineScope()
    // Keyed on request, so a different request object resets this copy and drops any tier picked
    // for the earlier one.
    var sheetState  by remember(request) { mutableStateOf(request) }
    // Read as an input to the sheet's derived values and passed to the picker as selectedTier.
    var count by remember { mutableIntStateOf(0) }

    // Starts hidden, and with half-expansion skipped the sheet moves only between hidden and fully
    // expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val shape = RoundedCornerShape(
        topStart = 16.dp, topEnd = 16.dp
    )


    ModalBottomSheetLayout(
        sheetContent = {
            val updatedRequest by remember(sheetState, count) {
                // The remember keys rebuild this derivedStateOf whenever sheetState or count
                // changes, so the sheet never shows a request built from stale values.
                derivedStateOf { buildUpdatedRequest(sheetState, count) }
            }
            val isTierSelected by remember(sheetState, count) {
                derivedStateOf { hasSelectedTier(sheetState, count)  }
            }
            val request = updatedRequest ?: return@ModalBottomSheetLayout
            TruckPackageLoadingPopupContent(
                    request = request,
                    enableConfirm = isTierSelected,
                    selectedTier = count,
                    onPackageLoadingTierSelect = { selectedTier ->
                        coroutine.launch {
                            // Runs before hide() so the new tier and fee are in state while the
                            // sheet closes. If sheetState is null, the copy is skipped and it
                            // stays null.
                            sheetState = sheetState?.copy(
                                selectedAHaPickupTier = selectedTier.ahaPickupTier,
                                loadingChargeAmount = selectedTier.loadingFee
                            )
                            // hide() suspends while it animates, which is why both handlers run
                            // inside the remembered coroutine scope.
                            modalBottomSheetState.hide()
                        }
                    },
                    onDismiss = {
                        coroutine.launch {
                            // Dismissing only closes the sheet, so a tier picked earlier is kept.
                            modalBottomSheetState.hide()
                        }
                    },
                )
        },
        sheetState = modalBottomSheetState,
        sheetShape = shape,
    ) {
        // The body gets the original request and also the edited sheetState, so it can show the
        // chosen tier's fee.
        Scaffold(
            topBar = {
                TruckLoadingActionsContent(onAction, onCallback)
            },
        ) { paddingValues ->
            TruckPackageLoadingBody(viewModel, request, sheetState, coroutine, modalBottomSheetState, count, onCallback)
        }
    }
}

/**
 * Shows price exactly as the caller formats it.
 */
@Composable
private fun BottomWidget(
    price: String,
    enableConfirm: Boolean = false,
    onConfirmLoadingService: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(ColorPalette.white)
            .padding(16.dp)
    ) {
        Row {
            Text(
                text = stringResource(id = R.string.fee_package_loading),
                modifier = Modifier.weight(1f),
                style = AppTypography.bodyExtraMedium.copy(color = ColorPalette.green),
            )
            Text(
                text = price,
                style = AppTypography.titleLarge.copy(color = ColorPalette.yellow)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        PrimaryButton(
            enable = enableConfirm,
            text = stringResource(id = string.confirm),
            modifier = Modifier.fillMaxWidth(),
            onClick = { if (enableConfirm) onConfirmLoadingService.invoke() }
        )
    }

}

@Composable
private fun HeadingWidget(serviceGroup: ServiceRequestGroup?) {
    // Without a group, an empty Box is emitted and the heading row is skipped.
    if (serviceGroup == null) {
        Box(contentAlignment = Alignment.TopStart) {
        }
        return
    }

    Row(
        modifier = Modifier
            .background(ColorPalette.white)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = serviceGroup.title ?: "",
                style = AppTypography.headlineMedium.copy(color = ColorPalette.steel)
            )

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = serviceGroup.description ?: "",
                style = AppTypography.bodySmall.copy(color = ColorPalette.green)
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        AsyncImage(
            model = serviceGroup.content ?: "",
            contentDescription = null,
            modifier = Modifier.size(72.dp)
        )
    }

}

@Composable
private fun PathWidget(index: Int, stopPoints: List<RouteStop>, shortInst: String, onClickItem: () -> Unit) {
    // Any non-empty instruction turns on the chip below the header and the dotted connector drawn
    // behind the card.
    val isInstLeft = shortInst.isNotEmpty()
    Column(
        modifier = Modifier
            .background(ColorPalette.white)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
            .noRippleClickable { onClickItem() }
            .drawBehind {
                // Dotted line linking the stop icons while an instruction is shown
                if (shortInst.isNotEmpty()) {
                    // x = 8dp runs through the centre of the 16dp stop icons. The line runs from
                    // 4dp below the top to 16dp above the bottom. Each 1dp dash has a round cap
                    // and is followed by an 8dp gap, so the line shows as dots.
                    drawLine(
                        color = ColorPalette.tone01,
                        start = Offset(x = 8.dp.toPx(), y = 4.dp.toPx()),
                        end = Offset(x = 8.dp.toPx(), y = size.height - 16.dp.toPx()),
                        strokeWidth = 3.dp.toPx(),
                        cap = StrokeCap.Round,
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(1.dp.toPx(), 8.dp.toPx()),
                            phase = 0f
                        )
                    )
                }
            }
    ) {
        Row {
            StopPointIconWidget(index, true, 16.dp)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(
                    id = if (index == 0) R.string.title_pick_up else R.string.title_drop_off
                ),
                modifier = Modifier
                    .padding(end = 12.dp)
                    .weight(1f),
                style = AppTypography.headlineMedium.copy(color = ColorPalette.steel)
            )
            Image(
                painter = painterResource(id = drawable.ic_next_filled),
                contentDescription = null
            )
        }

        if (isInstLeft) {
            Text(
                text = shortInst,
                modifier = Modifier
                    .padding(start = 24.dp, top = 4.dp, bottom = 8.dp)
                    .background(ColorPalette.chipBackground, AppShapes.chip)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = AppTypography.labelLarge.copy(color = ColorPalette.cyan)
            )
        }

        // Stops are numbered from this card's index. For example, index 1 with three stops gives
        // markers 1, 2 and 3, all drawn as numbered boxes because isLoading is false.
        for ((i, point) in stopPoints.withIndex()) {
            Row(modifier = Modifier.padding(vertical = 8.dp)) {
                // A single stop with no instruction gets a 16dp blank instead of a marker. The
                // address still starts at 24dp, in line with the header title and the instruction
                // chip.
                if (stopPoints.size <= 1 && !isInstLeft) {
                    Spacer(modifier = Modifier.width(16.dp))
                } else {
                    StopPointIconWidget(index + i, false, 16.dp)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = point.address ?: "",
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .weight(1f),
                    style = AppTypography.bodyMedium.copy(color = ColorPalette.green),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

    }
}

@Composable
private fun StopPointIconWidget(index: Int, isLoading: Boolean, size: Dp) {
    when {
        // Index 0 always gets the pick-up circle, whatever isLoading is.
        index == 0 -> Image(
            painter = painterResource(id = com.garrefen.userprebooking.R.drawable.ic_pickup_circle),
            modifier = Modifier.size(size),
            contentDescription = "",
        )

        index == 1 && isLoading -> Image(
            painter = painterResource(
                id = com.garrefen.userprebooking.R.drawable.ic_drop_off_light_orange
            ),
            modifier = Modifier.size(size),
            contentDescription = "",
        )

        else -> Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .background(AhaColors.stopIndexBackground, shape = RoundedCornerShape(4.dp))
                .size(size),
        ) {
            // The marker text is the raw index, so stop numbering matches the index + i values
            // passed from PathWidget.
            Text(
                text = index.toString(),
                style = TextStyle(
                    color = AhaColors.white,
                    fontSize = 12.sp, fontWeight = FontWeight.Bold,
                    fontFamily = AhaFonts.fontFamily
                ),
            )
        }


    }
}
