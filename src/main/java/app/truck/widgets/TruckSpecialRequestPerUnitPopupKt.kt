/*
 * Renders a panel for editing the quantity of one ServiceRequest. The panel keeps an editable
 * draft in Compose state and derives from the request's min and max inputs whether the - and +
 * buttons are allowed. It chooses the label and hint text by groupId. QuantityWidget is a
 * stateless stepper that only reports taps. The content composable then clones the draft, steps
 * the quantity by one, clamps it and writes it back. Confirm hands the current draft to onConfirm,
 * and the close and info icons just call their callbacks.
 */
package app.truck.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.api.model.ServiceRequest
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.bottomsheet.PrimaryButton
import app.bottomsheet.SizeTokens
import app.ui2.ThemeColors
import app.ui2.noRippleClickable
import app.util.NumberFormatter
import com.garrefen.core.ui.R
import kotlin.math.max

/**
 * When initialQuantity is non-null it replaces the request's quantity in the draft. onClose and
 * onInfo default to no-op objects, so the icons do nothing unless callers pass callbacks.
 */
@Composable
internal fun TruckSpecialRequestPerUnitContent(
    request: ServiceRequest,
    initialQuantity: Double? = null,
    onConfirm: (ServiceRequest) -> Unit,
    onClose: () -> Unit = EmptyClickAction,
    onInfo: () -> Unit = EmptyInfoAction
) {
    val context = LocalContext.current
    // Only request is a key, so a new request rebuilds the draft from a fresh clone. A change to
    // initialQuantity alone keeps the draft already being edited.
    val draft = remember(request) { mutableStateOf(request.clone().apply { if (initialQuantity != null) quantity = initialQuantity }) }

    // A null or negative max counts as 0, so a null max disables + for any quantity of 0 or more.
    // With max 5, quantity 5 disables + and quantity 4 enables it.
    val canIncrease = remember(draft.value) { derivedStateOf { draft.value.quantity < max(draft.value.getMaxInput() ?: 0, 0) } }
    // This mirrors canIncrease with the minimum clamped to at least 0. With min 2, quantity 2
    // disables - and quantity 3 enables it.
    val canDecrease = remember(draft.value) { derivedStateOf { draft.value.quantity > max(draft.value.getMinInput() ?: 0, 0) } }
    // The label is rebuilt whenever draft.value changes. For "PHICHO" the quantity is truncated to
    // an integer inside the hour_quantity string, so 2.7 shows as 2. "TIP" and every other group
    // show baseAmount times quantity formatted as VND, so 10000 times 3 shows 30000.
    val quantityText = remember(draft.value) {
        derivedStateOf {
            when (draft.value.groupId) {
                "TIP" -> NumberFormatter.instance.formatVnd(draft.value.baseAmount * draft.value.quantity)
                "PHICHO" -> context.getString(com.garrefen.userprebooking.R.string.hour_quantity, draft.value.quantity.toInt().toString())
                else -> NumberFormatter.instance.formatVnd(draft.value.baseAmount * draft.value.quantity)
            }
        }
    }

    Column(
        modifier = Modifier.background(
            color = ThemeColors.background,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(16.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_action_close_new),
                contentDescription = null,
                modifier = Modifier
                    .noRippleClickable(onClose)
                    .size(24.dp)
            )
            Text(
                text = draft.value.displayName ?: "",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = AppTypography.titleMedium.copy(color = ColorPalette.amber)
            )
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .noRippleClickable(onInfo)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(ColorPalette.amber)
            )
        }
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorPalette.teal)
        )
        // Any group other than "TIP" or "PHICHO" gets an empty hint, which still keeps its
        // padding.
        val hint = when (draft.value.groupId) {
            "TIP" -> context.getString(com.garrefen.userwidget.R.string.choose_tip_amount_to_driver)
            "PHICHO" -> context.getString(com.garrefen.userwidget.R.string.choose_waiting_time_of_driver)
            else -> ""
        }
        Text(
            text = hint,
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            style = AppTypography.titleSmall.copy(color = ColorPalette.amber)
        )
        QuantityWidget(
            text = quantityText.value,
            onIncrease = {
                if (canIncrease.value) {
                    // The edit goes to a clone, and the clone is then assigned through
                    // draft.value. That write is what the state observes, and it also rebuilds the
                    // remembered values keyed on draft.value.
                    draft.value = draft.value.clone().apply {
                        quantity += 1
                        // draft.value here is still the pre-step draft, because the assignment
                        // happens only after apply returns. The clamp handles fractional
                        // quantities: 4.5 with max 5 steps to 5.5 and is cut back to 5.
                        val maxQ = max(draft.value.getMaxInput() ?: 0, 0).toDouble()
                        if (quantity > maxQ) quantity = maxQ
                    }
                }
            },
            onDecrease = {
                if (canDecrease.value) {
                    // This uses the same clone-and-assign pattern as increase, stepping down by
                    // one.
                    draft.value = draft.value.clone().apply {
                        quantity -= 1
                        val minQ = max(draft.value.getMinInput() ?: 0, 0).toDouble()
                        // A quantity of 0.5 with min 0 steps to -0.5 and is raised back to 0.
                        if (quantity < minQ) quantity = minQ
                    }
                }
            },
            increaseEnabled = canIncrease.value,
            decreaseEnabled = canDecrease.value
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))
        // Only "PHICHO" shows a cost row, because its stepper label is a count rather than money.
        // Other groups add nothing here.
        when (draft.value.groupId) {
            "PHICHO" -> {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(com.garrefen.userprebooking.R.string.cost_price),
                        modifier = Modifier.weight(1f),
                        style = AppTypography.bodyExtraMedium.copy(color = ColorPalette.yellow)
                    )
                    Text(
                        text = NumberFormatter.instance.formatVnd(draft.value.baseAmount * draft.value.quantity),
                        style = AppTypography.titleLarge.copy(color = ColorPalette.tone05)
                    )
                }
            }
            else -> {}
        }
        // The current draft instance itself goes to onConfirm. Nothing in this composable
        // dismisses the panel after confirming.
        PrimaryButton(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            text = stringResource(com.garrefen.userprebooking.R.string.confirm),
            onClick = { onConfirm(draft.value) }
        )
    }
}
/**
 * QuantityWidget holds no quantity or limits. The caller owns both and decides the enabled flags.
 */
@Composable
private fun QuantityWidget(
    text: String,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    increaseEnabled: Boolean,
    decreaseEnabled: Boolean
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier order matters here: the border and the click area cover the full 40 dp square,
        // and the later padding shrinks only the drawn icon to 20 dp. A tap while disabled is
        // dropped here, and the caller's lambdas also check the limits again. A disabled button is
        // tinted lime, while an enabled one keeps the drawable's own colors because its filter is
        // null.
        Image(
            painter = painterResource(R.drawable.ic_minus_orange),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .border(width = 1.dp, color = ColorPalette.green, shape = SizeTokens.shape8)
                .noRippleClickable { if (decreaseEnabled) onDecrease() }
                .padding(10.dp),
            colorFilter = if (!decreaseEnabled) ColorFilter.tint(ColorPalette.lime) else null
        )
        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.titleMedium.copy(color = ColorPalette.amber)
        )
        // The + button follows the same layout and enabled-state rules as the - button.
        Image(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .border(width = 1.dp, color = ColorPalette.green, shape = SizeTokens.shape8)
                .noRippleClickable { if (increaseEnabled) onIncrease() }
                .padding(10.dp),
            colorFilter = if (!increaseEnabled) ColorFilter.tint(ColorPalette.lime) else null
        )
    }
}
