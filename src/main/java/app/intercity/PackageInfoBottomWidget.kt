/*
 * Renders the bottom summary panel for package entry: volumetric weight and summed dimensions side
 * by side, billable weight below, then a confirm button. Every figure comes from the
 * IntercityState passed in. One validity check against the given min/max dimensions greys out all
 * figures and disables the button when it fails. The panel expands into view only while the
 * keyboard is closed, and the button is left out while isLoading is true.
 */
package app.intercity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.viewmodel.IntercityState
import aha.textfield.AhaButton
import app.ui2.AhaColors
import app.ui2.KeyboardState
import app.ui2.TextStyles2
import app.ui2.keyboardAsState
import app.util.toDisplayText
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.userprebooking.R

@Composable
fun renderPackageInfoBottom(
    state: IntercityState,
    packageDimensionMinMax: PackageDimensionMinMax,
    confirmPackage: () -> Unit,
    isLoading: Boolean = false,
) {
    val isKeyboardOpen = keyboardAsState()
    // keyBoardVisible is true exactly when the keyboard state is Closed, and AnimatedVisibility
    // uses it, so the panel shrinks away while the keyboard is open.
    val keyBoardVisible = isKeyboardOpen.value == KeyboardState.Closed
    // Evaluated once per recomposition and shared by every value-dependent text color and the
    // button's enabled flag below.
    val isValidBillableWeight =  (state.isValidForSubmit(packageDimensionMinMax))

    // The enter and exit transitions come from EnterExitTransitionKt.
    AnimatedVisibility(
        visible = keyBoardVisible,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {

        // drawBehind comes before clip so the rounded corners do not cut off the shadow drawn
        // above the top edge; background comes after clip so the surface fills the rounded shape
        // and hides the in-bounds part of the shadow rect.
        Box(
            modifier = Modifier
                .drawBehind(GradientDrawBehind)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(AhaColors.surface())
                .padding(horizontal = 16.dp, vertical = 12.dp), contentAlignment = Alignment.CenterStart
        ) {
            Column {
                Row {
                    // left
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Image(painter = painterResource(id = R.drawable.ic_weight), contentDescription = "")
                        // A null total volumetric weight shows as "0 KG".
                        Text(
                            text = "${state.totalVolumetricWeight?.toDisplayText() ?: 0} KG",
                            style = TextStyles2.heroStyle.copy(
                                color = if (isValidBillableWeight) AhaColors.textPrimary() else AhaColors.textDisabled()
                            )
                        )
                    }

                    // Both halves have weight 1f, so they split the width left over after this 1dp
                    // divider equally.
                    Box(
                        modifier = Modifier
                            .height(34.dp)
                            .width(1.dp)
                            .background(AhaColors.divider())
                    )
                    // right
                    Row(modifier = Modifier.weight(1f)) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Image(
                            painter = painterResource(id = R.drawable.ic_box),
                            contentDescription = "",
                            modifier = Modifier.padding(top = 2.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))

                        val length = state.packageSizes.sumOf { (it.length?.toInt() ?: 0) * (it.quantity ?: 0) }
                        val width = state.packageSizes.sumOf { (it.width?.toInt() ?: 0) * (it.quantity ?: 0) }
                        val height = state.packageSizes.sumOf { (it.height?.toInt() ?: 0) * (it.quantity ?: 0) }

                        // weight(1f) gives the dimensions the free space, so the unit label sits
                        // at the right end of this half.
                        Text(
                            text  = "$length x $width x $height",
                            modifier = Modifier.weight(1f),
                            style = TextStyles2.labelMediumStyle.copy(
                                color = if (isValidBillableWeight) AhaColors.textPrimary() else AhaColors.textDisabled()
                            )
                        )

                        Text(
                            text  = "CM",
                            style = TextStyles2.labelMediumStyle.copy(
                                color = if (isValidBillableWeight) AhaColors.textPrimary() else AhaColors.textDisabled()
                            )
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(AhaColors.divider())
                )
                Box(modifier = Modifier.height(12.dp))
                Row {
                    Text(
                        text = stringResource(R.string.total_weight),
                        style = TextStyles2.labelMediumStyle.copy(color = AhaColors.textSecondary())
                    )

                    Image(painter = painterResource(id = R.drawable.info_btn), contentDescription = "")
                    // Pushes the billable weight to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Billable weight uses the primary color when valid; a null value shows as 0
                    // kg.
                    Text(
                        text = "${state.totalBillableWeight?.toDisplayText() ?: 0} kg",
                        style = TextStyles2.headlineBoldStyle.copy(
                            color = if (isValidBillableWeight) AhaColors.primary() else AhaColors.textDisabled()
                        )
                    )
                }

                Box(modifier = Modifier.height(16.dp))

                // While loading, the button is not composed at all, so the panel loses its height
                // instead of showing a disabled button.
                if (isLoading.not()) {
                    // The click only forwards to confirmPackage; the caller decides what
                    // confirming does and when isLoading turns on.
                    AhaButton(
                        text = stringResource(R.string.confirm),
                        enabled = isValidBillableWeight,
                        onClick = {
                            confirmPackage()
                        }
                    )
                }
            }
        }
    }

}
