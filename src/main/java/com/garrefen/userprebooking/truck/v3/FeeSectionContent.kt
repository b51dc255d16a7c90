/*
 * Composes the fee area inside an existing ConstraintLayoutScope: a column with the estimated-fee
 * label and the total sits above a confirm button that submits through ConfirmClickAction. Each
 * composition resets the scope, creates two fresh references and constrains them with
 * EndConstraintBlock and BottomConstraintBlock. Afterwards it calls onHelpersChanged if the
 * scope's helper hash differs from the value before the reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garrefen.userprebooking.R
import components.PrimaryButton
import app.ui2.AppColors
import theme.AppTypography
import app.util.NumberFormatter

internal class FeeSectionContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: TruckLoadingFragment,
    private val currentLoadWaitingTime: State<Double?>
) {
    @Composable
    operator fun invoke() {
        // This is read before reset so that the check at the end compares against the previous
        // composition's helpers.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // The column is pinned above the button and the button below the column, so each
            // constraint block takes the other element's reference.
            val (feeRef, confirmRef) = createRefs()
            Column(
                modifier = Modifier
                    .constrainAs(feeRef, remember(confirmRef) { EndConstraintBlock(confirmRef) })
                    .padding(end = 4.dp)
            ) {
                Text(
                    text = viewModel.getString(R.string.estimated_fee),
                    style = AppTypography.labelStyle.copy(color = AppColors.labelColor)
                )
                Text(
                    text = viewModel.truckViewModel.getTotal() +
                        NumberFormatter.formatNumber(currentLoadWaitingTime.value),
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.valueStyle.copy(color = AppColors.valueColor)
                )
            }
            PrimaryButton(
                viewModel.getString(R.string.confirm_label),
                modifier = Modifier.constrainAs(confirmRef, remember(feeRef) { BottomConstraintBlock(feeRef) }),
                onClick = ConfirmClickAction(viewModel)
            )
        }
        // Helpers added or removed during composition require a new measurement pass
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
