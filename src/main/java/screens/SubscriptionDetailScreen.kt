package screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.PrimaryButton
import app.ui2.AppColors
import com.garrefen.user.R
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan

/**
 * A subscription package: its title and description, its plans (one is picked through
 * [onPlanSelected]) and the button that buys the picked plan ([onConfirm]). While the details
 * load a spinner shows; a failed load shows its message.
 */
@Composable
fun SubscriptionDetailScreen(
    subscriptionDTO: SubscriptionDTO?,
    subscriptionDetails: SubscriptionDetails?,
    selectedPlan: SubscriptionPlan?,
    isLoading: Boolean,
    error: Throwable?,
    onPlanSelected: (SubscriptionPlan?) -> Unit,
    onConfirm: (SubscriptionDetails?, SubscriptionPlan?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth().padding(16.dp)) {
            item {
                Text(subscriptionDetails?.title?.vi ?: subscriptionDTO?.title?.vi.orEmpty(), style = AppTypography.titleMedium)
                Text(subscriptionDetails?.description?.vi ?: subscriptionDTO?.getDescriptionText().orEmpty(), style = AppTypography.body)
            }
            items(subscriptionDetails?.plans.orEmpty()) { plan ->
                Text(
                    "${plan.title?.vi ?: plan.lifeTimeInDays} - ${plan.priceFormat}",
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth()
                        .border(1.dp, if (plan.id == selectedPlan?.id) AppColors.primary else AppColors.border, RoundedCornerShape(8.dp))
                        .clickable { onPlanSelected(plan) }
                        .padding(16.dp),
                    style = AppTypography.body
                )
            }
            error?.message?.let { message -> item { Text(message, color = AppColors.error, modifier = Modifier.padding(top = 8.dp)) } }
        }
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            if (isLoading) {
                CircularProgressIndicator()
            } else {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.subscription_detail_buy_title),
                    enabled = subscriptionDetails != null && selectedPlan != null,
                    onClick = { onConfirm(subscriptionDetails, selectedPlan) }
                )
            }
        }
    }
}
