package subscription.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.subscription.MySubscriptionDetailState
import app.subscription.SubscriptionDetailEvent
import coil.compose.AsyncImage
import com.garrefen.user.R

/**
 * One of the user's subscriptions: its picture, title, price and promo codes. While it renews by itself a button stops
 * the automatic renewal; the outcome of that request ([form]) is shown under it.
 */
@Composable
fun MySubscriptionScreen(
    state: MySubscriptionDetailState,
    form: SubscriptionDetailEvent? = null,
    onCancelAutoRenew: () -> Unit = {},
) {
    val detail = state.mySubscriptionDetail
    if (state.isLoading && detail == null) {
        CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        return
    }
    Column(modifier = Modifier.fillMaxSize()) {
        AsyncImage(
            model = detail?.imageUrl,
            contentDescription = detail?.title?.vi,
            modifier = Modifier.fillMaxWidth().aspectRatio(2.34375f)
        )
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = detail?.title?.vi ?: state.mySubscription?.title?.vi.orEmpty())
            detail?.let { Text(text = it.priceFormat) }
            detail?.promoCodesDetail?.forEach { Text(text = it.callToActionText?.vi.orEmpty()) }
            state.exception?.message?.let { Text(text = it, color = Color.Red) }
            if (detail?.isAutoRenew == true || state.mySubscription?.isAutoRenew == true) {
                Text(text = stringResource(R.string.my_subscription_detail_is_auto_renew_title))
                Button(
                    onClick = onCancelAutoRenew,
                    enabled = form != SubscriptionDetailEvent.CancelAutoReNewInProgress,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.my_subscription_cancel_auto_renew_title))
                }
            }
            when (form) {
                SubscriptionDetailEvent.CancelAutoReNewSuccess -> Text(text = stringResource(R.string.my_subscription_cancel_auto_renew_success))
                is SubscriptionDetailEvent.CancelAutoReNewError -> Text(text = form.exception?.message.orEmpty(), color = Color.Red)
                else -> {}
            }
        }
    }
}
