/*
 * Supplies button text for a recommendation dialog as RowScope composable lambdas, ready to pass
 * into a button's content slot.
 */
package app.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.AppColors
import app.ui2.TextStyles2
import com.garrefen.userprebooking.R

internal object RecommendTruckServiceComposables {
    /**
     * Same text and secondary colour as the continue content in BanHourWarningComposables; the
     * agree content below uses the primary colour.
     */
    val continueButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_and_scheduler),
            style = TextStyles2.overlineStyle.copy(color = AppColors.secondaryActionText)
        )
    }

    val agreeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.agree),
            style = TextStyles2.overlineStyle.copy(color = AppColors.primaryActionText)
        )
    }
}
