/*
 * Singleton with the same signature as the other details-and-plan handler; invoking it with any
 * details or plan, null or not, does nothing.
 */
package subscription.screens

import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan

internal object DetailsPlanNoOpAlt : (
    SubscriptionDetails?,
    SubscriptionPlan?,
) -> Unit {
    override fun invoke(
        details: SubscriptionDetails?,
        plan: SubscriptionPlan?,
    ) {
    }
}
