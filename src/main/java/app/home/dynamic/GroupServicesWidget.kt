package app.home.dynamic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.ShimmerAsyncImage
import app.ui2.TextStyles
import app.ui2.noRippleClickable
import com.garrefen.user.R
import com.garrefen.usercore.model.VoucherBanner

private const val COLUMNS = 4
private const val MAX_CELLS = 8

/**
 * The grid of services on the home page, four to a row. A disabled service is drawn faded and
 * does nothing when tapped. With more services than fit in two rows, the last cell opens the full
 * list (onMore); without onMore the grid shows the first services only.
 */
@Composable
fun GroupServicesWidget(
    banners: List<VoucherBanner>,
    isRideOngoing: Boolean,
    onClick: (VoucherBanner) -> Unit,
    onSelect: (VoucherBanner) -> Unit,
    onMore: (() -> Unit)?,
) {
    val hasMore = banners.size > MAX_CELLS && onMore != null
    val shown = if (hasMore) banners.take(MAX_CELLS - 1) else banners.take(MAX_CELLS)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        (shown.map { it as VoucherBanner? } + if (hasMore) listOf(null) else emptyList())
            .chunked(COLUMNS).forEach { row ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    row.forEach { banner ->
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
                            if (banner == null) {
                                ServiceCell(stringResource(R.string.more), null, true) { onMore?.invoke() }
                            } else {
                                // A ride already under way is shown on its cell; tapping it goes
                                // through onClick, every other service through onSelect.
                                val isRide = banner.deliveryTypes?.contains("RIDE") == true
                                ServiceCell(banner.getTitle().orEmpty(), banner.iconUrl, banner.enable != false) {
                                    if (isRide && isRideOngoing) onClick(banner) else onSelect(banner)
                                }
                            }
                        }
                    }
                    repeat(COLUMNS - row.size) { Spacer(modifier = Modifier.weight(1f)) }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
    }
}

@Composable
private fun ServiceCell(title: String, iconUrl: String?, enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .alpha(if (enabled) 1f else 0.4f)
            .noRippleClickable { if (enabled) onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerAsyncImage(
            iconUrl,
            title,
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AhaColors.neutralBackground),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = title,
            style = TextStyles.body,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
    }
}
