/*
 * Supplies the payment detail screen's top bar as a reusable composable lambda.
 */
package subscription.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garrefen.user.R
import com.garrefen.core.ui.R as CoreUiR
import uikit.TitleNavigationBar

internal object PaymentDetailsComposables {

    /**
     * Builds the bar with the payment detail title and the close icon from the core UI resources.
     */
    var paymentTopBarContent: @Composable () -> Unit = {
        TitleNavigationBar(
            title = stringResource(id = R.string.subscription_payment_detail_nav_title),
            navIconRes = CoreUiR.drawable.ic_navication_close_x,
        )
    }
}
