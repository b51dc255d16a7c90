/*
 * Lazy-list item that puts a 12dp gap before the selected-plan body. Reading the plan from shared
 * state means a new selection made elsewhere recomposes this row.
 */
package subscription.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan

internal class SubscriptionPlanItem(
    private val details: SubscriptionDetails?,
    private val autoRenewOff: Boolean,
    private val planState: MutableState<SubscriptionPlan?>,
) {
    @Composable
    fun LazyItemScope.showPlanRow() {
        Spacer(Modifier.height(12.dp))
        // The selected plan may be null; it is passed as is along with the details and the
        // auto-renew-off flag.
        showSelectedPlanBody(
            details = details,
            selectedPlan = planState.value,
            autoRenewOff = autoRenewOff,
        )
    }

    /**
     * Lets callers pass the item scope explicitly as receiver for the extension body.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) = itemScope.showPlanRow()
}
