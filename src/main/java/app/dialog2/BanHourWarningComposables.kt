/*
 * Holds the text content for two buttons of a warning dialog as composable lambdas with a RowScope
 * receiver. They can therefore be passed straight into a button's content slot.
 */
package app.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.AppColors
import app.ui2.TextStyles2
import com.garrefen.userprebooking.R

internal object BanHourWarningComposables {
    /**
     * Uses the secondary action colour, while the change-vehicle content uses the primary one.
     * Strings resolve at composition time, so they follow the current locale.
     */
    val continueButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_and_scheduler),
            style = TextStyles2.overlineStyle.copy(color = AppColors.secondaryActionText)
        )
    }

    val changeVehicleButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.change_vehicle),
            style = TextStyles2.overlineStyle.copy(color = AppColors.primaryActionText)
        )
    }
}
