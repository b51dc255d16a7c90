/*
 * Renders a home-page section of reward cards: a localized section title above a horizontally
 * scrolling row with one card per entry in the rewards list. RewardWidget chooses Vietnamese or
 * English text through DisplayUtils.isVietnamese() and replaces a missing title with an empty
 * string. It passes each reward's title, point value and image to the private RewardCard for
 * layout. Taps and user swipes are only reported upward through the callbacks; opening a reward is
 * left to the caller through onOpenDeepLink.
 */
package app.home.dynamic

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.user.R
import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.usercore.model.Reward
import app.config3.AppConfig
import app.ui2.AppColors
import app.ui2.ShimmerAsyncImage
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import app.util.DisplayUtils

/**
 * Lays out the section title, a 12dp gap and the reward row, indented 16dp on the start side; the
 * row has no end padding of its own.
 */
@Composable
fun RewardWidget(
    config: HomepageConfigModel,
    state: List<Reward>,
    onOpenDeepLink: (String) -> Unit,
    onTrackRewardClickEvent: (reward: Reward, index: Int, rewardPath: String) -> Unit,
    onTrackRewardSwipeEvent: () -> Unit
) {
    val title = if (DisplayUtils.isVietnamese()) config.titleViVn else config.titleEnUs

    // reports every pre-scroll pass of the row that comes from user input
    val swipeEvent = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                when (source) {
                    NestedScrollSource.UserInput -> {
                        onTrackRewardSwipeEvent()
                    }
                }
                // Returning the interface's default result, Offset.Zero, consumes nothing, so
                // tracking never alters how far the row scrolls.
                return super.onPreScroll(available, source)
            }
        }
    }
    Column(modifier = Modifier.padding(start = 16.dp)) {
        Text(
            text = title ?: "",
            style = TextStyles2.sectionTitle.copy(color = AppColors.textPrimary)
        )
        Spacer(modifier = Modifier.height(12.dp))
        LazyRow(
            modifier = Modifier.nestedScroll(swipeEvent)
        ) {
            // Keys must be unique within a lazy list, so each reward id may appear only once in
            // state.
            items(state, key = { "Reward-${it.id}" }) { reward ->
                val title = if (DisplayUtils.isVietnamese()) {
                    reward.title?.vi
                } else {
                    reward.title?.en
                }
                Box(
                    modifier = Modifier.noRippleClickable {
                        // The link is the configured base URL plus "/rewards/" and the id, so
                        // reward 7 gives "<base>/rewards/7", which is passed to both callbacks.
                        val currentDeepLink =
                            "${AppConfig.getInstance().deepLinkBaseUrl}/rewards/${reward.id}"
                        onOpenDeepLink(currentDeepLink)
                        // The tracked index is 1-based and uses indexOf, which matches by
                        // equality, so the third card reports 3.
                        onTrackRewardClickEvent(reward, state.indexOf(reward) + 1, currentDeepLink)
                    }
                ) {
                    RewardCard(
                        title = title ?: "",
                        point = reward.point.toString(),
                        imageUrl = reward.imageUrl,
                        actionText = stringResource(R.string.reward_action_text)
                    )
                }
            }
        }
    }
}

/**
 * Draws a fixed-size card whose 12dp end padding sits outside the clip and border, giving the gap
 * between neighbouring cards.
 */
@Composable
private fun RewardCard(
    title: String,
    point: String,
    imageUrl: String,
    actionText: String,
) {
    // Clipping to the 8dp rounded shape before drawing the border keeps the cropped image inside
    // the rounded corners.
    Column(
        modifier = Modifier
            .padding(end = 12.dp)
            .width(175.dp)
            .clip(RoundedCornerShape(8.dp))
            .clipToBounds()
            .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
    ) {
        // image
        ShimmerAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop,
            placeholderResId = R.drawable.promo_placeholder,
        )

        // title
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 6.dp),
            maxLines = 2,
            minLines = 2,
            style = TextStyles2.cardTitle.copy(color = AppColors.textPrimary)
        )

        // point | action
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // point ...
            Image(
                painter = painterResource(R.drawable.ic_reward_coin),
                contentDescription = null
            )
            // Separates the coin icon from the point value by 4dp.
            Spacer(modifier = Modifier.width(4.dp))
            // With weight(1f) the point text takes all remaining width, which pushes the action
            // text to the card's end edge. Both texts sit in a row that is centred vertically.
            Text(
                text = point,
                modifier = Modifier.weight(1f),
                style = TextStyles2.pointLabel.copy(color = AppColors.textPoint)
            )
            // action
            Text(
                text = actionText,
                style = TextStyles2.actionLabel.copy(color = AppColors.textAction)
            )
        }
    }
}
