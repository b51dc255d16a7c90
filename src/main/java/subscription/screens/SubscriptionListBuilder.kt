package subscription.screens

import a2.s1_2
import androidx.compose.animation.q_2
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan
import f1.y_2
import i2.c_2

/**
 * Builds the subscription screen's list as five single entries. Each entry has its own string name
 * and fixed integer.
 */
internal class SubscriptionListBuilder(
    private val details: SubscriptionDetails,
    private val transition: q_2,
    private val dto: SubscriptionDTO,
    private val layoutState: x0.e_2,
    private val isPlanRecurring: Boolean,
    private val planState: s1_2<SubscriptionPlan>,
    private val intState: s1_2<Int>,
    private val selectedIndex: Int,
) : (y_2) -> Unit {

    /**
     * Entries are added in display order, from the cover image down to the terms widget, so
     * reordering these calls reorders the screen. The tab group and selected-plan entries both
     * take selectedIndex and so stay in step.
     */
    override fun invoke(lazyListScope: y_2) {
        y_2.h(lazyListScope, "ImageCover", null, c_2.c(
            290399057,
            true,
            SubscriptionImageItem(
                details,
                transition,
                dto,
                layoutState
            )
        ), 2, null)

        y_2.h(lazyListScope, "TitleDescription", null, c_2.c(
            1285797704,
            true,
            SubscriptionDescriptionItem(
                dto,
                isPlanRecurring,
                transition,
                layoutState,
                planState
            )
        ), 2, null)

        y_2.h(lazyListScope, "TabGroups", null, c_2.c(
            -624728951,
            true,
            SubscriptionPlansItem(
                details,
                isPlanRecurring,
                intState,
                selectedIndex
            )
        ), 2, null)

        y_2.h(lazyListScope, "SelectedPlan", null, c_2.c(
            1759711690,
            true,
            SubscriptionPlanItem(
                details,
                isPlanRecurring,
                selectedIndex,
                planState
            )
        ), 2, null)

        y_2.h(lazyListScope, "SubscriptionTermAndPrivacyWidget", null, c_2.c(
            -150814965,
            true,
            SubscriptionDetailsCardItem(
                details,
                isPlanRecurring,
                selectedIndex
            )
        ), 2, null)
    }
}
