/*
 * Renders one subscription as a card: an image, a title, a description and an end-date line, plus
 * a usage bar and counts when uses remain. A status tag is pinned to the top-end corner.
 * MySubscriptionItem works out the status, the used fraction and the end text from the DTO and
 * keeps each with remember per subscription. It passes the status and label to showPromotionTag
 * and the fraction to showPromoCodeProgress. The tag reports its measured width back through a
 * shared state that becomes the title's end padding, so the title is laid out again after the tag
 * has been measured.
 */
package app.model

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garrefen.user.R
import com.garrefen.user.subscription.LocalNavController
import com.garrefen.user.subscription.LocalTransitionSpec
import com.garrefen.usercore.api.response.MySubscriptionDTO

import coil.compose.AsyncImage as RemoteImage

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.ui2.AppColors
import app.bottomsheet.AppTypography
import app.bottomsheet.SizeTokens

/**
 * Built with no explicit locale or time zone, so it formats in the device defaults, and the same
 * endTime can print a different day in different zones.
 */
val dateFormat = SimpleDateFormat("dd/MM/yyyy")

val timeFormat = SimpleDateFormat("HH:mm")

val locale = Locale("vi", "VN")

/**
 * Gradient colours for the usage bar, from first to last stop.
 */
private val progressColors = listOf(AppColors.gradientStart, AppColors.gradientEnd)

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MySubscriptionItem(
    subscription: MySubscriptionDTO,
    modifier: Modifier = Modifier,
    onClick: MySubscriptionDTO.() -> Unit = {}
) {
    // Holds Resources rather than a Context. It is used inside the remembered end-text block to
    // read the two format strings.
    val context = LocalContext.current.resources

    // Any label type other than the two listed, including an unknown or empty one, falls back to
    // Used. The value is recomputed only when the subscription key changes by equality.
    val status: ItemStatus = remember(subscription) {
        when (subscription.label.type) {
            "EXPIRES_SOON" -> ItemStatus.ExpiresSoon
            "ACTIVE" -> ItemStatus.Active
            else -> ItemStatus.Used
        }
    }

    // Fraction already used, for example useLeft 3 and maxUse 10 gives 1 - 0.3 = 0.7. When useLeft
    // is zero or negative the value is null, which hides the bar and the count row below.
    val useProgress = remember(subscription) {
        mutableStateOf(
            if (subscription.useLeft <= 0) null
            else 1 - (subscription.useLeft.toFloat() / subscription.maxUse)
        )
    }

    // endTime is read as seconds since the epoch, hence the multiplication by 1000 to get
    // milliseconds. The formatted date is then inserted into the auto-renew or the non-renew
    // format string.
    val endText = remember(subscription) {
        dateFormat.format(Calendar.getInstance().apply {
            timeInMillis = subscription.endTime * 1000L
        }.time).let {
            if (subscription.isAutoRenew) {
                context.getString(R.string.my_subscription_list_auto_renew_format, it)
            } else {
                context.getString(R.string.my_subscription_list_non_auto_renew_format, it)
            }
        }
    }

    // Both locals must be provided by an ancestor, otherwise the !! throws as soon as the item
    // composes.
    val sharedTransitionScope = LocalTransitionSpec.current!!
    val navController = LocalNavController.current!!

    // Used to convert the tag's measured pixel width into dp for the title padding.
    val density = LocalDensity.current
    // End padding of the title, kept equal to the status tag's width so the title does not run under the tag
    val dp = remember { mutableStateOf(Dp.Hairline) }

    // Brings sharedBounds, sharedElement and rememberSharedContentState into scope. Every key
    // below carries the subscription id, so each card's elements stay distinct.
    with(sharedTransitionScope) {
        Box(modifier) {
            // The top and end padding of 4dp leaves the card's corner inside the Box, so the tag
            // aligned to the Box's top-end corner overhangs it. Because clip comes before
            // clickable, the ripple stays within the rounded shape. The click calls onClick with
            // the subscription as receiver.
            Row(
                Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .fillMaxWidth()
                    .clip(SizeTokens.shape12)
                    .background(AppColors.surface)
                    .border(1.dp, AppColors.outline, SizeTokens.shape12)
                    .sharedBounds(
                        rememberSharedContentState("Background_${subscription.id}"),
                        navController
                    )
                    .clickable(onClick = { onClick(subscription) })
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Vietnamese title doubles as the content description. With zIndexInOverlay -1
                // the image is drawn beneath other shared elements while a transition overlay is
                // showing.
                RemoteImage(
                    subscription.iconUrl,
                    subscription.title.vi,
                    Modifier
                        .size(88.dp)
                        .clip(SizeTokens.shape8)
                        .sharedElement(
                            rememberSharedContentState("Image_${subscription.id}"),
                            navController,
                            zIndexInOverlay = -1f
                        ),
                )
                Spacer(Modifier.size(8.dp))

                // weight(1f) gives the column whatever width is left after the 88dp image and the
                // 8dp spacer.
                Column(
                    Modifier
                        .defaultMinSize(minHeight = 84.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // dp starts at Hairline, so the first frame has no end padding. Once the tag
                    // has reported its width, the title is ellipsized before it reaches the tag.
                    Text(
                        subscription.title.vi,
                        Modifier
                            .padding(end = dp.value)
                            .sharedBounds(
                                rememberSharedContentState("Title_${subscription.id}"),
                                navController
                            ),
                        style = AppTypography.subtitle.copy(color = AppColors.onSurface),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Spacer(Modifier.size(4.dp))

                    Text(
                        subscription.description.vi,
                        style = AppTypography.body.copy(color = AppColors.onSurfaceVariant),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Spacer(Modifier.size(4.dp))

                    // Has no maxLines, so a long end-date string wraps instead of being cut.
                    Text(
                        endText,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTypography.caption.copy(color = AppColors.lightGreen)
                    )

                    // The spacers, bar and counts appear only when the remembered fraction is
                    // non-null.
                    useProgress.value?.also {
                        Spacer(Modifier.size(8.dp))

                        showPromoCodeProgress(it)

                        Spacer(Modifier.size(4.dp))

                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                stringResource(
                                    R.string.my_subscription_list_user_left_format,
                                    subscription.useLeft
                                ),
                                style = AppTypography.label.copy(color = AppColors.accent)
                            )
                            Spacer(Modifier.size(4.dp))
                            Text(
                                stringResource(
                                    R.string.my_subscription_list_max_use_format,
                                    subscription.maxUse
                                ),
                                style = AppTypography.body.copy(color = AppColors.onSurfaceVariant)
                            )
                        }
                    }
                }
            }

            // Placed after the Row in the same Box, so it is drawn on top of the card. Each size
            // change writes the width into dp, for example 120 px at density 2 gives 60dp of title
            // padding.
            showPromotionTag(
                status,
                subscription.label.vi,
                Modifier
                    .align(Alignment.TopEnd)
                    .onSizeChanged { size ->
                        dp.value = with(density) { size.width.toDp() }
                    },
            )
        }
    }
}


/**
 * Draws an 8dp gradient bar and then shades the used fraction of it. The unshaded part on the left
 * shows the share still left.
 */
@Composable
private fun showPromoCodeProgress(
    progress: Float
) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(
                Brush.linearGradient(progressColors),
                SizeTokens.shape8
            )
            .drawBehind {
                // Covers the used share of the gradient, starting from the right end
                val barSize = Size(size.width * progress, size.height)
                // For a 200 px bar at progress 0.7, the overlay is 140 px wide and starts at x =
                // 60, so 60 px (30%) of the gradient stays visible.
                drawRoundRect(
                    AppColors.progressOverlay,
                    topLeft = Offset(size.width - barSize.width, 0f),
                    size = barSize,
                    cornerRadius = CornerRadius(8.dp.toPx())
                )
            },
    ) {}
}

/**
 * Draws a coloured label with a square bottom-end corner and a folded triangle under that corner.
 * Both the text and the colour are chosen from the status.
 */
@Composable
private fun showPromotionTag(status: ItemStatus, text: String? = null, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val t = remember(status, text) {
        // An empty or null label falls back to the text for the status. The value is recomputed
        // only when status or text changes.
        text?.takeIf { it.isNotEmpty() } ?: when (status) {
            ItemStatus.ExpiresSoon -> context.getString(R.string.my_subscription_list_active_in_no_more_5_days)
            ItemStatus.Active -> context.getString(R.string.my_subscription_list_active)
            ItemStatus.Used -> context.getString(R.string.my_subscription_list_no_more_promotion_code_left)
        }
    }

    // Depends on the status only, so a custom label text keeps the status colour.
    val color = remember(status) {
        when (status) {
            ItemStatus.ExpiresSoon -> AppColors.steel
            ItemStatus.Active -> AppColors.deepOrange
            ItemStatus.Used -> AppColors.lightGreen
        }
    }

    // The background is applied before padding, so the colour fills the padded area. drawBehind
    // comes after padding, so it measures only the inner content area.
    Box(
        modifier
            .defaultMinSize(minHeight = 28.dp)
            .background(
                color,
                RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 4.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 4.dp,
                ),
            )

            .padding(4.dp)

            .drawBehind {
                // Small folded triangle below the square bottom-end corner of the tag
                val path = Path()
                val foldSize = 5.dp.toPx()
                val inset = 4.dp.toPx()
                // drawBehind coordinates start at the content corner, 4dp in from the tag's edge,
                // so adding the inset reaches the tag's outer right and bottom edges. At density 1
                // with 100x20 content, right is 104 and bottom is 24. The triangle then runs
                // through (104,24), (99,29) and (99,24), hanging 5 px below the tag.
                val right = size.width + inset
                val bottom = size.height + inset
                path.moveTo(right, bottom)
                path.lineTo(right - foldSize, foldSize + bottom)
                path.lineTo(right - foldSize, bottom)
                drawPath(path, AppColors.onSurface)
            },
    ) {

        // Text is centred in the tag in the surface colour, so it contrasts with the status
        // background.
        Text(
            text = t,
            modifier = Modifier
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = AppTypography.label
                .copy(color = AppColors.surface),
        )
    }
}
