/*
 * Singleton function object that takes nullable subscription details and a nullable plan and
 * ignores both, serving as a do-nothing handler.
 */
package subscription.screens

import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan

internal object DetailsPlanNoOp : (
    SubscriptionDetails?,
    SubscriptionPlan?,
) -> Unit {
    override fun invoke(
        details: SubscriptionDetails?,
        plan: SubscriptionPlan?,
    ) {
    }
}
