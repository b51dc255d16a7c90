package subscription.screens

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.SecondaryButton
import app.subscription.MySubscriptionDetailState
import app.subscription.SubscriptionDetailEvent
import app.ui2.AppColors
import com.garrefen.user.R

/**
 * One of the user's subscriptions: its title, price and end date, and while it renews by
 * itself the button that stops that ([onCancelAutoRenew]); [form] is the outcome of the last
 * stop request.
 */
@Composable
fun MySubscriptionScreen(
    state: MySubscriptionDetailState,
    form: SubscriptionDetailEvent? = null,
    onCancelAutoRenew: () -> Unit = {},
) {
    val detail = state.mySubscriptionDetail
    val subscription = state.mySubscription
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (state.isLoading || form == SubscriptionDetailEvent.CancelAutoReNewInProgress) CircularProgressIndicator()
        Text(detail?.title?.vi ?: subscription?.title?.vi.orEmpty(), style = AppTypography.titleMedium)
        detail?.let {
            Text(stringResource(R.string.my_subscription_detail_price_title) + ": " + it.priceFormat, style = AppTypography.body)
            Text(stringResource(R.string.my_subscription_detail_expired_in_title) + ": " + DateFormat.format("dd/MM/yyyy", it.endTime * 1000L), style = AppTypography.body)
        }
        when (form) {
            SubscriptionDetailEvent.CancelAutoReNewSuccess -> Text(stringResource(R.string.my_subscription_cancel_auto_renew_success), style = AppTypography.body)
            is SubscriptionDetailEvent.CancelAutoReNewError -> Text(form.exception?.message.orEmpty(), color = AppColors.error)
            else -> {}
        }
        state.exception?.message?.let { Text(it, color = AppColors.error) }
        if (detail?.isAutoRenew ?: subscription?.isAutoRenew == true) {
            Text(stringResource(R.string.my_subscription_detail_is_auto_renew_title), style = AppTypography.bodySmall)
            SecondaryButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                text = stringResource(R.string.my_subscription_cancel_auto_renew_title),
                onClick = onCancelAutoRenew
            )
        }
    }
}
