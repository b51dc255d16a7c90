/*
 * Renders a home-page section listing subscription packages as a horizontally scrolling row of
 * cards over a tinted background with a decorative image at two corners. SubscriptionWidget reads
 * the section title from the homepage config and the cards from the optional response, then hands
 * each entry to SubscriptionCard. Tapping the view-all label or a card opens SubscriptionActivity
 * with the "HomePage" source; a card also passes its own id. Only the first card is drawn as
 * selected.
 */
package app.home.dynamic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.model.TextWithMiddleLine
import app.model.applyItemBorder
import app.ui2.ShimmerAsyncImage
import app.ui2.TextStyles2
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.bottomsheet.SizeTokens
import com.garrefen.user.R
import com.garrefen.user.subscription.SubscriptionActivity
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionResDTO
import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.userwidget.AppTheme

/**
 * Builds one fixed-width card from a single DTO, showing the icon, the title, an optional
 * description and the first plan's prices. isSelected reaches only applyItemBorder, and a tap
 * anywhere on the card calls onClicked.
 */
@Composable
private fun SubscriptionCard(
    dto: SubscriptionDTO, isSelected: Boolean, onClicked: () -> Unit,
) {
    val itemWidth = 200.dp

    val itemModifier = Modifier
        .padding(end = 12.dp)
        .width(itemWidth)

    // Modifiers apply in chain order, so the 12dp end padding sits outside the clip, background
    // and click area and acts as the gap between cards. The inner padding comes after clickable,
    // so the touch area still covers the whole card.
    val cardBackground = itemModifier
        .clip(SizeTokens.shape8)
        .applyItemBorder(isSelected, SizeTokens.shape8)
        .clipToBounds()
        .background(ColorPalette.white)
        .clickable { onClicked.invoke() }
        .padding(horizontal = 8.dp, vertical = 12.dp)

    Column(
        modifier = cardBackground,
    ) {
        val iconUrl = dto.iconUrl
        ShimmerAsyncImage(
            model = iconUrl,
            contentDescription = null,
            modifier = Modifier
                .height(72.dp)
                .fillMaxWidth()
                .clip(SizeTokens.shape8),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.size(8.dp))
        // Only the vi field of the title is shown.
        val packageName = dto.title.vi
        Text(
            text = packageName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles2.captionStyle.copy(color = ColorPalette.blue)
        )
        // An empty description becomes null, so the card shows neither this spacer nor the text
        // block. When a description is present, minLines = 2 keeps a one-line description as tall
        // as a two-line one, which keeps those cards the same height.
        val description = dto.getDescriptionText().ifEmpty { null }
        if (description != null) {
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = TextStyles2.captionBoldStyle
            )
        }

        Spacer(modifier = Modifier.size(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both prices come from the first plan only. If plans is empty the row stays empty,
            // and the struck-through original price and its divider appear only when
            // originalPriceFormat is non-null.
            dto.plans.firstOrNull()?.originalPriceFormat?.let {
                TextWithMiddleLine(
                    it, modifier = Modifier
                )
                Spacer(modifier = Modifier.size(4.dp))
                // Thin vertical divider between the original and the current price
                Box(
                    modifier = Modifier
                        .size(1.dp, 8.dp)
                        .background(ColorPalette.lightGreen)
                )

                Spacer(modifier = Modifier.size(4.dp))
            }

            // The current price is shown whenever priceFormat is non-null, with or without an
            // original price before it.
            dto.plans.firstOrNull()?.priceFormat?.let {
                Text(
                    text = it,
                    modifier = Modifier,
                    style = AppTypography.bodyExtraMedium.copy(color = ColorPalette.indigo)
                )
            }
        }
    }
}

@Composable
fun SubscriptionWidget(
    config: HomepageConfigModel,
    subscriptionDtoList: SubscriptionResDTO?,
    onOpenDeeplink: (url: String) -> Unit,
) {

    val img =
        ImageBitmap.imageResource(R.drawable.subscription_home_section_img_background)

    val density = LocalDensity.current
    // Drawn size of the background decoration, in pixels
    val imageSize = remember {
        // Converts the dp size to whole pixels with the density read at the first composition. For
        // example, at density 2.0 this gives 300 x 296 px.
        IntSize(
            with(density) {
                150.dp.toPx().toInt()
            },
            with(density) {
                (148).dp.toPx().toInt()
            })
    }
    val context = LocalContext.current
    AppTheme {
        Box(
            modifier = Modifier
                .background(ColorPalette.tone01)
                .drawBehind {
                    // clipRect with no arguments clips to the Box's draw area, so about three
                    // quarters of each image is cut away and a quarter shows in each corner. For
                    // example, on a 360 x 400 px box with a 300 x 296 image, the second copy spans
                    // (210, 252) to (510, 548), and only 150 x 148 of it is visible.
                    clipRect {
                        // One copy centred on the top-left corner, one on the bottom-right corner
                        drawImage(
                            image = img,
                            dstOffset = IntOffset(-(imageSize.width / 2), -(imageSize.height / 2)),
                            dstSize = imageSize
                        )
                        // size is in Float pixels and the halves use Int division. toInt truncates
                        // the result, so the offset can be a fraction of a pixel off.
                        drawImage(
                            image = img,
                            dstOffset = IntOffset(
                                (size.width - imageSize.width / 2).toInt(),
                                (size.height - imageSize.height / 2).toInt()
                            ),
                            dstSize = imageSize
                        )
                    }
                }
        ) {
            // zIndex(1f) orders this column above any default-zIndex sibling in the Box. The
            // decoration is already beneath it because drawBehind draws under the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp)
                    .zIndex(1f)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The string resource is used only when titleViVn is null. An empty title is
                    // shown as it is.
                    Text(
                        text = config.titleViVn
                            ?: stringResource(R.string.home_subscription_list_subscription_tab_title),
                        style = AppTypography.titleMedium
                    )

                    Text(
                        text = stringResource(R.string.home_subscription_entrance_view_all_title),
                        style = AppTypography.labelLarge.copy(color = ColorPalette.tone06),
                        modifier = Modifier.clickable {
                            // View-all opens the screen without a subscription id.
                            SubscriptionActivity.startFrom(context, "HomePage")
                        }
                    )
                }

                Spacer(Modifier.size(16.dp))
                LazyRow {
                    // The count is 0 when the response or its resData is null, which leaves the
                    // row empty. The key joins the item id with the index, so entries with the
                    // same id still get unique keys. A null entry puts "null" in its key and draws
                    // nothing.
                    items(
                        subscriptionDtoList?.resData?.size ?: 0,
                        key = { "SubscriptionCard-${subscriptionDtoList?.resData?.getOrNull(it)?.id}-$it" }) { index ->
                        subscriptionDtoList?.resData?.getOrNull(index)?.let { item ->
                            var selected = false
                            // Index 0 is the only card marked selected and the only one preceded
                            // by a 16dp spacer, emitted inside its own item.
                            if (index == 0) {
                                selected = true
                                Spacer(Modifier.size(16.dp))
                            }

                            SubscriptionCard(item, selected) {
                                // A card tap passes the tapped item's id, unlike the view-all
                                // label.
                                SubscriptionActivity.startFrom(context, "HomePage", item.id)
                            }
                        }
                    }
                }
            }
        }
    }
}
