/*
 * Draws grey placeholder layouts for home-screen sections. Each placeholder block is a fixed-size
 * shape that is clipped and then painted by shimmerWithDefaultColors. Most section widgets start
 * with an optional header Text, styled the same way in each, followed by the placeholder blocks.
 * HomeConfigShimmerWidget stacks five sections in a fixed order. RewardShimmerWidget and
 * SubscriptionShimmerWidget are built from SubscriptionCardShimmerWidget, and
 * PromotionListShimmerWidget forwards to RewardShimmerWidget. No state is shared, and every size
 * is a hard-coded dp value.
 */
package app.home.dynamic

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.ui2.shimmerWithDefaultColors
@Composable
fun BannerShimmerWidget() {
    // The Row has start padding but no end padding, so the sliver box reaches the right screen
    // edge. On a 360dp-wide screen, the weighted box gets 360 − 16 start − 16 sliver = 328dp, and
    // its shimmer is 312dp after its own 16dp end gap.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(168.dp)
    ) {
        // Each placeholder calls clip before shimmerWithDefaultColors so the shimmer is drawn only
        // inside the rounded shape. Swapping the two calls would paint square corners.
        Box(
            Modifier
                .weight(1f)
                .padding(end = 16.dp)
                .height(168.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerWithDefaultColors()
        )

        // Edge of the next banner peeking in
        Box(
            Modifier
                .width(16.dp)
                .height(168.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        bottomStart = 8.dp
                    )
                )
                .shimmerWithDefaultColors()
        )
    }
}

@Composable
fun ChallengeShimmerWidget(
    header: String? = null,
    modifier: Modifier = Modifier
) {
    // The outer 16dp padding sits outside the border and the second padding sits inside it. The
    // larger 24dp bottom inset leaves room under the strip.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
            .padding(
                start = 12.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 24.dp
            )
    ) {
        // With a null header no Text is emitted, so the content starts right at the 12dp inner
        // inset.
        if (header != null) {
            Text(
                text = header,
                style = TextStyles2.titleMediumStyle.copy(color = AppColors.text),
                modifier = Modifier
                    .padding(
                        start = 6.dp,
                        bottom = 12.dp
                    )
            )
        }
        Row {
            // The weight makes this column take the width left after the 82dp thumbnail and its
            // 16dp gap.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 22.dp)
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmerWithDefaultColors()
                )
                // The 74dp end padding comes before fillMaxWidth, so this second line is drawn
                // 74dp shorter than the line above it.
                Box(
                    Modifier
                        .padding(top = 4.dp, end = 74.dp)
                        .fillMaxWidth()
                        .height(16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmerWithDefaultColors()
                )
            }

            Box(
                Modifier
                    .padding(start = 16.dp)
                    .width(82.dp)
                    .height(62.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .shimmerWithDefaultColors()
            )
        }

        // The 46dp top padding is placed before the height, so it spaces this 8dp strip below the
        // row rather than shrinking it.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 46.dp)
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .shimmerWithDefaultColors()
        )
    }
}

@Composable
fun ExploreShimmerWidget(header: String? = null) {
    Column(Modifier.padding(start = 16.dp)) {
        if (header != null) {
            Text(
                text = header,
                style = TextStyles2.titleMediumStyle.copy(color = AppColors.text),
                modifier = Modifier.padding(start = 6.dp, bottom = 12.dp)
            )
        }
        // Scrolling is turned off so the placeholder cannot be dragged. Ten items need 10 × (64 +
        // 12) = 760dp, so on most screens the row is cut off at the edge.
        LazyRow(userScrollEnabled = false) {
            items(10) {
                Box(
                    Modifier
                        .padding(end = 12.dp)
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmerWithDefaultColors()
                )
            }
        }
    }
}

@Composable
fun GroupServiceShimmerWidget(modifier: Modifier = Modifier) {
    // SpaceEvenly spreads the four 56dp squares with equal gaps across the padded width, and
    // scrolling is disabled.
    LazyRow(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        userScrollEnabled = false
    ) {
        items(4) {
            Box(
                Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerWithDefaultColors()
            )
        }
    }
}

@Composable
fun HomeConfigShimmerWidget() {
    // The calls run in a fixed order, so the sections appear top to bottom as banner,
    // subscriptions, challenge, explore, rewards, all without headers.
    Column(modifier = Modifier) {
        BannerShimmerWidget()
        SubscriptionShimmerWidget()
        ChallengeShimmerWidget()
        ExploreShimmerWidget()
        RewardShimmerWidget()
    }
}

@Composable
fun PromotionListShimmerWidget(header: String? = null) {
    // Shows the same 2×2 card grid as the rewards placeholder.
    RewardShimmerWidget(header)
}

@Composable
fun RewardShimmerWidget(header: String? = null) {
    Column(Modifier.padding(16.dp)) {
        if (header != null) {
            Text(
                text = header,
                style = TextStyles2.titleMediumStyle.copy(color = AppColors.text),
                modifier = Modifier.padding(start = 6.dp, bottom = 12.dp)
            )
        }
        // Each pair of cards is split by 6dp + 6dp = 12dp, which matches the 12dp bottom gap
        // between the rows.
        Row(modifier = Modifier.padding(bottom = 12.dp)) {
            SubscriptionCardShimmerWidget(Modifier.weight(1f).padding(end = 6.dp))
            SubscriptionCardShimmerWidget(Modifier.weight(1f).padding(start = 6.dp))
        }
        Row(modifier = Modifier.padding(bottom = 12.dp)) {
            SubscriptionCardShimmerWidget(Modifier.weight(1f).padding(end = 6.dp))
            SubscriptionCardShimmerWidget(Modifier.weight(1f).padding(start = 6.dp))
        }
    }
}

@Composable
fun SubscriptionCardShimmerWidget(modifier: Modifier = Modifier) {
    // The border is added to the caller's modifier, so a weight passed in from a parent Row still
    // sizes the card.
    Column(
        modifier = modifier
            .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
    ) {
        // Only the top corners are rounded, so the image block fits inside the border's rounded
        // top edge.
        Box(
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp
                    )
                )
                .shimmerWithDefaultColors()
        )

        // Because fillMaxWidth comes before the padding, this bar spans the card width minus 16dp.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 18.dp, end = 8.dp, bottom = 8.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(4.dp))
                .shimmerWithDefaultColors()
        )

        // Because width(96) is set before the padding, the horizontal padding is taken out of that
        // width, leaving a shimmer bar 80dp wide.
        Box(
            Modifier
                .width(96.dp)
                .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(4.dp))
                .shimmerWithDefaultColors()
        )
    }
}

@Composable
fun SubscriptionShimmerWidget(header: String? = null) {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
        if (header != null) {
            Text(
                text = header,
                style = TextStyles2.titleMediumStyle.copy(color = AppColors.text),
                modifier = Modifier.padding(start = 6.dp, bottom = 12.dp)
            )
        }
        // This widget shows a single row of two cards, half of the rewards grid, with no vertical
        // padding.
        Row {
            SubscriptionCardShimmerWidget(Modifier.weight(1f).padding(end = 6.dp))
            SubscriptionCardShimmerWidget(Modifier.weight(1f).padding(start = 6.dp))
        }
    }
}
