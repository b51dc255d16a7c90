/*
 * Shows a titled block of promotion cards in a two-column grid. PromotionWidget picks the title
 * for the current language from the config. It gives a non-scrolling LazyVerticalGrid a fixed
 * height that fits every row, then passes each Promo to PromotionCard. PromotionCard draws the
 * image, a two-line description and a label from R.string.view_now. A tap returns the tapped Promo
 * to the caller through onPromoClick.
 */
package app.home.dynamic

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garrefen.user.R
import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.usercore.model.Promo
import app.ui2.ShimmerAsyncImage
import app.ui2.TextStyles
import app.ui2.noRippleClickable
import app.ui2.AppColors
import app.util.DisplayUtils
import kotlin.math.ceil

/**
 * Unwraps the Dp held in the state to its raw float, which the caller turns back into dp for the
 * grid height.
 */
private fun readDpValue(state: MutableState<Dp>): Float {
  return state.value.value
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PromotionWidget(
  config: HomepageConfigModel,
  state: List<Promo>,
  onPromoClick: (Promo) -> Unit
) {
  // Vietnamese uses titleViVn and any other language uses titleEnUs; a null title is later shown
  // as an empty string.
  val title = if (DisplayUtils.isVietnamese()) config.titleViVn else config.titleEnUs
  // Two cards per row, 187dp per row; the grid itself does not scroll
  val wrapContentHeight = remember(state.size) { mutableStateOf((ceil(state.size / 2.0).toInt() * 187).dp) }

  // Scrolling is off, so the grid needs the precomputed height to show every row, and it is
  // recomputed only when the list size changes. For example, 5 promos give ceil(2.5) = 3 rows and
  // 3 × 187 = 561dp, while an empty list gives 0dp. The 187 is the 175dp card plus 6dp padding on
  // each side. Keys are built from each Promo id, so ids must be unique in the list.
  Column(modifier = Modifier.padding(horizontal = 10.dp), content = {
    Text(
      text = title ?: "",
      modifier = Modifier.padding(start = 6.dp),
      style = TextStyles.titleStyle.copy(color = AppColors.Black)
    )
    Spacer(modifier = Modifier.height(12.dp))
    LazyVerticalGrid(
      modifier = Modifier.height(readDpValue(wrapContentHeight).dp),
      columns = GridCells.Fixed(2),
      userScrollEnabled = false,
      content = {
        items(
          items = state,
          key = {
            "Promotion-${it.id}"
          }
        ) { item ->
          Box(modifier = Modifier
            .padding(6.dp)
            .noRippleClickable {
              // Passes the whole Promo, not just its id, so the caller gets the full item that was
              // tapped.
              onPromoClick.invoke(item)
            }, content = {
            PromotionCard(
              title = item.localeDescription ?: "",
              imageUrl = item.imageUrl ?: ""
            )
          })
        }
      }
    )
  })
}

/**
 * Callers have already turned a null description or image URL into an empty string.
 */
@Composable
private fun PromotionCard(title: String, imageUrl: String) {
  // The clip rounds the image corners to match the border. Fixing the description at exactly two
  // lines keeps every card's layout the same inside its fixed 175dp square.
  Column(
    modifier = Modifier
      .size(175.dp)
      .clip(RoundedCornerShape(8.dp))
      .clipToBounds()
      .border(1.dp, AppColors.Silver, RoundedCornerShape(8.dp)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    content = {
      ShimmerAsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
          .height(100.dp)
          .fillMaxWidth(),
        contentScale = ContentScale.Crop,
        placeholderResId = R.drawable.promo_placeholder
      )
      Text(
        text = title,
        style = TextStyles.bodyStyle.copy(color = AppColors.Black),
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 6.dp),
        maxLines = 2,
        minLines = 2
      )
      Text(
        text = stringResource(id = R.string.view_now),
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 0.dp, bottom = 8.dp),
        style = TextStyles.bodyStyle.copy(color = AppColors.Ocean)
      )
    }
  )
}
