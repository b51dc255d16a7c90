/*
 * Renders a homepage section as a heading above a horizontal row of gradient cards, each showing
 * an image and a localized title. ExploreMoreWidget reads the section config and lays out the
 * heading and a LazyRow, then builds one ExploreMoreCard per data entry. Tapping a card reports
 * the item to onTrackItemClick and afterwards calls onDeepLink with the localized title and link,
 * but only when the entry has a deep link. The row's scroll state is shared with a LaunchedEffect
 * that reports swipes.
 */
package app.home.dynamic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt

import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.usercore.model.HomepageSectionDataModel

import app.ui2.ShimmerAsyncImage
import app.ui2.TextStyles
import app.ui2.noRippleClickable
import app.ui2.AppColors
import app.util.DisplayUtils

@Composable
internal fun ExploreMoreCard(data: HomepageSectionDataModel, onClick: () -> Unit) {
    // The title language follows DisplayUtils.isVietnamese(); a null title renders as empty text.
    val title = if (DisplayUtils.isVietnamese()) data.titleViVn else data.titleEnUs
    // The gradient uses colorList when it is non-null; otherwise data.color is listed twice, so a
    // single color such as "#3366FF" gives a two-stop gradient that looks flat.
    Box(
        modifier = Modifier
            .padding(end = 12.dp)
            .size(120.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                brush = Brush.linearGradient(
                    colors = (data.colorList
                        ?: listOf(
                            data.color.orEmpty(),
                            data.color.orEmpty()
                        )).map {
                        // Empty entries become transparent, so a card with no color gets a
                        // transparent background; non-empty strings are parsed by toColorInt.
                        if (it.isEmpty()) Color.Transparent else Color(it.toColorInt())
                    }
                )
            )
            .noRippleClickable(onClick = onClick)
    ) {
        // The 64 dp image sits in the bottom-end corner and is drawn before the Text, so the title
        // is layered over it.
        ShimmerAsyncImage(
            data.iconImageUrl,
            null,
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.BottomEnd),
            contentScale = ContentScale.Crop
        )
        Text(
            title ?: "",
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 12.dp), style = TextStyles.bodyMediumStyle
                .copy(
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
        )
    }
}

@Composable
internal fun ExploreMoreWidget(
    config: HomepageConfigModel?,
    onDeepLink: (String, String) -> Unit,
    onTrackSwipeAction: () -> Unit,
    onTrackItemClick: (HomepageSectionDataModel) -> Unit
) {
    val state = rememberLazyListState()
    // Reading isScrollInProgress here restarts the effect each time scrolling starts or stops; the
    // guard below skips the stop case, giving one report per scroll start.
    val scrollingStart = state.isScrollInProgress
    // Reports a swipe whenever the row is scrolling once the effect runs
    LaunchedEffect(scrollingStart) {
        if (!state.isScrollInProgress) return@LaunchedEffect
        onTrackSwipeAction()
    }
    val title = if (DisplayUtils.isVietnamese()) config?.titleViVn else config?.titleEnUs
    Column(
        modifier = Modifier
            .padding(start = 16.dp)
    ) {
        Text(
            text = title ?: "",
            style = TextStyles.titleMediumStyle.copy(color = AppColors.titleTextColor)
        )
        Spacer(modifier = Modifier.height(12.dp))
        LazyRow(state = state) {
            // A null config or null data gives an empty row; keys come from each model's string
            // form, so entries must stringify distinctly.
            items(config?.data ?: emptyList(),
                key = { model ->
                    "ExploreMoreCard-$model"
                },
                contentType = {
                    null
                }, itemContent = { model ->
                    ExploreMoreCard(data = model) {
                        val titleItem = if (DisplayUtils.isVietnamese()) {
                            model.titleViVn
                        } else {
                            model.titleEnUs
                        }
                        // Tracking runs before navigation; without a deep link only tracking
                        // happens, and a null title is sent as an empty string.
                        onTrackItemClick(model)
                        model.deepLink?.let { onDeepLink(titleItem ?: "", it) }
                    }
                })
        }
    }
}
