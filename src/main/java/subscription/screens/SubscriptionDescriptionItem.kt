/*
 * Renders a lazy-list item with the subscription description followed by a renewal caption in
 * yellow caption style. The description and the 4dp gap after it appear only when the text is
 * non-empty. The description's bounds are shared across an animated transition under a key built
 * from the DTO id. The caption's wording depends on the two renew flags. Its day count reads the
 * shared plan state, so choosing another plan elsewhere recomposes it.
 */
package subscription.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.userwidget.R
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionPlan
import app.ui2.AppShapes
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.ui2.shimmerWithDefaultColors
/**
 * The two scopes must come from the enclosing shared-transition and animated-visibility content;
 * planState is shared with the plan selectors.
 */
internal class SubscriptionDescriptionItem(
    private val dto: SubscriptionDTO?,
    private val autoRenewOff: Boolean,
    private val animScope: SharedTransitionScope,
    private val sharedScope: AnimatedVisibilityScope,
    private val planState: MutableState<SubscriptionPlan?>,
) {
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    fun LazyItemScope.showDescriptionAndRenewal() {
        dto?.descriptionText?.takeIf { it.isNotEmpty() }?.let { descriptionText ->
            Text(
                descriptionText,
                Modifier
                    .padding(horizontal = 16.dp)
                    .let {
                        with(animScope) {
                            // The key must equal the one used on the other screen for the bounds
                            // to animate; a null DTO yields "Description_null".
                            val shareState = rememberSharedContentState("Description_${dto?.id}")
                            it.sharedBounds(shareState, sharedScope)
                        }
                    },
                style = AppTypography.descriptionText,
            )

            Spacer(Modifier.height(4.dp))
        }

        // autoRenewOff wins and gives an empty string; otherwise autoRenew true picks the
        // auto-renew format, while false or a null DTO picks the expiry format.
        val daysDuration =
            if (autoRenewOff) {
                ""
            } else if (dto?.autoRenew == true) {
                // Days come from the selected plan, else the DTO's first plan, else 0; e.g. no
                // selection and a 30-day first plan formats 30.
                stringResource(
                    R.string.subscription_auto_renew_title,
                    planState.value?.lifeTimeInDays ?: dto?.plans?.firstOrNull()?.lifeTimeInDays ?: 0,
                )
            } else {
                stringResource(
                    R.string.subscription_auto_expired_in_day_format,
                    planState.value?.lifeTimeInDays ?: dto?.plans?.firstOrNull()?.lifeTimeInDays ?: 0,
                )
            }

        // While autoRenewOff is set, the empty text is covered by a shimmer placeholder
        Text(
            text = daysDuration,
            modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .then(
                    if (autoRenewOff) {
                        // A 30%-width block clipped to the placeholder shape gives the shimmer a
                        // visible size, since the empty text has no width of its own.
                        Modifier
                            .fillMaxWidth(0.3f)
                            .clip(AppShapes.placeholder)
                            .shimmerWithDefaultColors()
                    } else {
                        Modifier
                    },
                ),
            style = AppTypography.captionText.copy(
                color = ColorPalette.yellow,
            ),
        )
    }

    /**
     * Lets callers pass the item scope explicitly, because the body is an extension that needs
     * LazyItemScope as its receiver.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) = itemScope.showDescriptionAndRenewal()
}
