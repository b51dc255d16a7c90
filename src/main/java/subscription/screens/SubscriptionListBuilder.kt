/*
 * Builds the subscription screen's lazy list as five items in fixed order: cover image, title and
 * description, plan tabs, selected plan, and the terms card. Each item has a stable string key and
 * takes its content from its own item class. The constructor only gathers the shared values that
 * these items read.
 */
package subscription.screens

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan

/**
 * planState is shared by the description and selected-plan items, and intState goes only to the
 * plans item. selectedIndex goes to the plans, selected-plan and terms items, so all three read
 * the same index.
 */
internal class SubscriptionListBuilder(
    private val details: SubscriptionDetails,
    private val transition: SharedTransitionScope,
    private val dto: SubscriptionDTO,
    private val layoutState: androidx.compose.animation.AnimatedVisibilityScope,
    private val isPlanRecurring: Boolean,
    private val planState: MutableState<SubscriptionPlan>,
    private val intState: MutableState<Int>,
    private val selectedIndex: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The string keys identify each item across recompositions, so each item's state stays
        // with its key.
        lazyListScope.item("ImageCover", content = composableLambdaInstance(290399057, true, SubscriptionImageItem(
                details,
                transition,
                dto,
                layoutState
            )))

        lazyListScope.item("TitleDescription", content = composableLambdaInstance(1285797704, true, SubscriptionDescriptionItem(
                dto,
                isPlanRecurring,
                transition,
                layoutState,
                planState
            )))

        lazyListScope.item("TabGroups", content = composableLambdaInstance(-624728951, true, SubscriptionPlansItem(
                details,
                isPlanRecurring,
                intState,
                selectedIndex
            )))

        lazyListScope.item("SelectedPlan", content = composableLambdaInstance(1759711690, true, SubscriptionPlanItem(
                details,
                isPlanRecurring,
                selectedIndex,
                planState
            )))

        lazyListScope.item("SubscriptionTermAndPrivacyWidget", content = composableLambdaInstance(-150814965, true, SubscriptionDetailsCardItem(
                details,
                isPlanRecurring,
                selectedIndex
            )))
    }
}
