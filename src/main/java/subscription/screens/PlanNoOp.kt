/*
 * Singleton plan callback whose invocation ignores the given plan, null or not.
 */
package subscription.screens

import com.garrefen.usercore.api.response.SubscriptionPlan

internal object PlanNoOp : (SubscriptionPlan?) -> Unit {
    override fun invoke(plan: SubscriptionPlan?) {
    }
}
