package subscription.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garrefen.user.R
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan

/**
 * A subscription on offer: its cover, title and description, its plans (tapping one selects it) and the button that
 * buys the selected plan. While the details load only a progress indicator shows; a failure shows its message.
 */
@Composable
fun SubscriptionDetailScreen(
    subscriptionDTO: SubscriptionDTO?,
    subscriptionDetails: SubscriptionDetails?,
    selectedPlan: SubscriptionPlan? = null,
    isLoading: Boolean = false,
    error: Throwable? = null,
    onPlanSelected: (SubscriptionPlan?) -> Unit = {},
    onConfirm: (SubscriptionDetails?, SubscriptionPlan?) -> Unit = { _, _ -> },
) {
    if (isLoading) {
        CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            AsyncImage(
                model = subscriptionDetails?.imageUrl,
                contentDescription = subscriptionDetails?.title?.vi,
                modifier = Modifier.fillMaxWidth().aspectRatio(2.34375f)
            )
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = subscriptionDetails?.title?.vi ?: subscriptionDTO?.title?.vi.orEmpty())
                Text(text = subscriptionDetails?.description?.vi ?: subscriptionDTO?.getDescriptionText().orEmpty())
                error?.message?.let { Text(text = it, color = Color.Red) }
            }
        }
        items(subscriptionDetails?.plans.orEmpty()) { plan ->
            val selected = plan.id == selectedPlan?.id
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .fillMaxWidth()
                    .border(if (selected) 2.dp else 1.dp, if (selected) Color(0xFF1E88E5) else Color.LightGray, RoundedCornerShape(8.dp))
                    .background(if (selected) Color(0xFFE3F2FD) else Color.White, RoundedCornerShape(8.dp))
                    .clickable { onPlanSelected(plan) }
                    .padding(12.dp)
            ) {
                Text(text = plan.title?.vi.orEmpty())
                Text(text = plan.priceFormat)
            }
        }
        item {
            Button(
                onClick = { onConfirm(subscriptionDetails, selectedPlan) },
                enabled = selectedPlan != null,
                modifier = Modifier.padding(16.dp).fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.subscription_detail_buy_title))
            }
        }
    }
}
