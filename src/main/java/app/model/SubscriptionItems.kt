/*
 * Draws a subscription as a clickable card (image, title, optional description and the first
 * plan's prices) and a shimmer placeholder laid out to the same outline. SubscriptionItem reads a
 * transition scope and a nav controller from composition locals and tags the background, image,
 * title, description and prices with shared-transition keys built from the subscription id, so a
 * screen using the same keys can animate between them. The shimmer card copies the 88dp image, 8dp
 * padding and rounded shape so swapping it for real content causes little layout shift.
 */
package app.model

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import com.garrefen.core.ui.R
import com.garrefen.user.subscription.LocalNavController
import com.garrefen.user.subscription.LocalTransitionSpec
import com.garrefen.usercore.api.response.SubscriptionDTO
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.bottomsheet.SizeTokens
import coil.compose.AsyncImage
import app.ui2.shimmerWithDefaultColors as shimmerLoadingAnimation

// Gradient colors for the border of a highlighted item.
val borderColors by lazy {
    // Built on first read; applyItemBorder spreads these five stops evenly from left to right
    // across a highlighted border.
    listOf(
        Color(0xFFEAECEF),
        Color(0xFFF55F00),
        Color(0xFFFFF3EB),
        Color(0xFFFFD1A2),
        Color(0xFFDDE1E6)
    )
}

/**
 * Both LocalTransitionSpec and LocalNavController must be provided by an enclosing composable,
 * because the !! on each throws a NullPointerException during composition when either is null;
 * onClick gets back the same subscription that was drawn.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SubscriptionItem(
    subscription: SubscriptionDTO,
    modifier: Modifier = Modifier,
    highlight: Boolean = false,
    onClick: (SubscriptionDTO) -> Unit = {}
) {
    val animatedContent = LocalTransitionSpec.current!!
    val navController = LocalNavController.current!!

    // Brings the shared-transition scope into reach so sharedBounds, sharedElement,
    // rememberSharedContentState and skipToLookaheadSize resolve; every shared modifier below is
    // paired with navController.
    with(animatedContent) {
        // Modifier order matters: clip comes before background so the white fill is rounded, the
        // border draws over the fill, and padding comes last so the click area covers the whole
        // card while the content sits 8dp inside; for id 42 the card's key is "Background_42".
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(shape = SizeTokens.shape12)
                .background(ColorPalette.white)
                .applyItemBorder(highlight = highlight)
                .sharedBounds(
                    rememberSharedContentState(key = "Background_${subscription.id}"),
                    navController
                )
                .clickable { onClick(subscription) }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // zIndexInOverlay of -1 draws the image beneath the other shared elements while they
            // share the transition overlay.
            AsyncImage(
                model = subscription.iconUrl,
                contentDescription = subscription.title.vi,
                modifier = Modifier
                    .size(88.dp)
                    .clip(SizeTokens.shape8)
                    .sharedElement(
                        rememberSharedContentState(key = "Image_${subscription.id}"),
                        navController,
                        zIndexInOverlay = -1f
                    )
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Weight 1f gives the text column whatever width the image, spacers and arrow icon
            // leave, so a long title is cut off with an ellipsis instead of pushing the icon out
            // of the row.
            Column(
                modifier = Modifier.weight(weight = 1f)
            ) {
                Text(
                    text = subscription.title.vi,
                    modifier = Modifier.sharedBounds(
                        rememberSharedContentState(key = "Title_${subscription.id}"),
                        navController
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.labelLarge.copy(color = ColorPalette.blue),
                )

                // When the description text is empty, both the 4dp spacer and the text are
                // skipped, so the title sits directly above the 10dp gap.
                if (subscription.getDescriptionText().isNotEmpty()) {
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = subscription.getDescriptionText(),
                        modifier = Modifier.sharedBounds(
                            rememberSharedContentState(key = "Description_${subscription.id}"),
                            navController
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.bodySmall.copy(color = ColorPalette.yellow)
                    )
                }

                Spacer(modifier = Modifier.size(10.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the first plan is shown; when plans is empty or its originalPriceFormat
                    // is null, the struck-through price, the 1x8dp divider and both 4dp spacers
                    // are left out together. skipToLookaheadSize keeps the text measured at its
                    // target size during the transition, so it is not re-measured at the
                    // in-between bounds.
                    subscription.plans.firstOrNull()?.originalPriceFormat?.let { originalPrice ->
                        TextWithMiddleLine(
                            originalPrice,
                            modifier = Modifier
                                .sharedBounds(
                                    rememberSharedContentState(key = "OriginalPrice_${subscription.id}"),
                                    navController
                                )
                                .skipToLookaheadSize()
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Box(
                            modifier = Modifier
                                .size(width = 1.dp, height = 8.dp)
                                .background(ColorPalette.lightGreen)
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                    // When there is no first plan or its priceFormat is null, this row may end up
                    // empty and keeps no height from the price.
                    subscription.plans.firstOrNull()?.priceFormat?.let { price ->
                        Text(
                            text = price,
                            modifier = Modifier
                                .sharedBounds(
                                    rememberSharedContentState(key = "Price_${subscription.id}"),
                                    navController
                                )
                                .skipToLookaheadSize(),
                            style = AppTypography.headlineMedium.copy(color = ColorPalette.indigo)
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.size(8.dp))

            // The arrow uses the title as its content description as well.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_strong),
                contentDescription = subscription.title.vi,
                tint = ColorPalette.iconTint
            )
        }
    }
}

/**
 * Uses a fixed 1dp shimmerBorder outline rather than applyItemBorder, so a placeholder never shows
 * the highlighted gradient.
 */
@Composable
fun SubscriptionItemShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(SizeTokens.shape12)
            .background(ColorPalette.white)
            .border(1.dp, ColorPalette.shimmerBorder, SizeTokens.shape12)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(88.dp)
                .clip(SizeTokens.shape8)
                .shimmerLoadingAnimation()
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The bars add up to 15 + 4 + 10 + 10 + 8 + 25 = 72dp, so they fit under the 84dp cap.
        Column(modifier = Modifier.heightIn(max = 84.dp).weight(1f)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .clip(SizeTokens.shape8)
                    .height(15.dp)
                    .shimmerLoadingAnimation()
            )
            Spacer(modifier = Modifier.size(4.dp))
            // This bar and the next are stacked with no spacer between them, at 90% and 70% width,
            // to stand in for a two-line description.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .clip(SizeTokens.shape8)
                    .height(10.dp)
                    .shimmerLoadingAnimation()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .clip(SizeTokens.shape8)
                    .height(10.dp)
                    .shimmerLoadingAnimation()
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The short, tall bar takes the place of the price line.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.2f)
                    .clip(SizeTokens.shape8)
                    .height(25.dp)
                    .shimmerLoadingAnimation()
            )
        }
    }
}

/**
 * Appends a border to the receiver chain: 2dp with the gradient when highlight is true, otherwise
 * 1dp in cyan. The default shape12 matches the card's clip; the shape is a parameter because the
 * border is drawn with its own shape, so a caller with a different outline must pass that outline
 * here for the border to line up.
 */
fun Modifier.applyItemBorder(highlight: Boolean, shape: Shape = SizeTokens.shape12): Modifier {
    return if (highlight) {
        border(
            width = 2.dp,
            brush = Brush.horizontalGradient(
                colors = borderColors
            ),
            shape = shape
        )
    } else {
        border(
            width = 1.dp,
            color = ColorPalette.cyan,
            shape = shape
        )
    }
}
