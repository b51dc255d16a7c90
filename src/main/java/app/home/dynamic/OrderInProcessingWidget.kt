/*
 * Shows a home-screen summary of orders in progress: a header row with the order count and an
 * arrow that opens the order list, then a card describing only the first order in state. The
 * card's title, subheading and extra-stop line are built from that order before layout, and
 * tapping the card passes that order to onOpenOrderDetailPage. An empty list renders an empty Box
 * and returns early.
 */
package app.home.dynamic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import app.util.DateFormatUtils
import coil.compose.AsyncImage
import com.garrefen.library.model.Order
import com.garrefen.user.R

@Composable
fun OrderInProcessingWidget(
    state: List<Order>,
    onOpenOrderPage: () -> Unit,
    onOpenOrderDetailPage: (Order) -> Unit
) {
    val firstOrder = state.firstOrNull()
    // With no orders, only an empty Box is emitted and the early return skips all string building
    // below.
    if (firstOrder == null) {
        Box {
        }
        return
    }
    // orderTime is multiplied by 1000, so it is read as seconds and passed on as milliseconds; a
    // null serviceName leaves the part before the bar empty.
    val title =
        "${firstOrder.serviceName?.uppercase() ?: ""} | ${
            DateFormatUtils.formatDate(
                firstOrder.orderTime.toLong() * 1000,
                "dd/MM/yyyy | HH:mm"
            )
        }"
    val path = firstOrder.path
    // Extra stops are path entries beyond the first two, so a path of 5 entries gives 3 in the
    // extra_routestop string; a null path or one with up to 2 entries gives an empty string, which
    // hides that text line.
    val extraNumber: String =
        if (path != null && path.size > 2) stringResource(
            R.string.extra_routestop,
            ((firstOrder.path?.size ?: 0) - 2).toString()
        ) else ""
    // Uses the address at index 1 of path; a path shorter than 2 entries or a null address leaves
    // only the fixed prefix.
    val subHeading =
        "Giao \u0111\u1ebfn ${firstOrder.path?.getOrNull(1)?.address ?: ""}"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .semantics { contentDescription = "Order In Processing" }
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count covers every order in state even though the card shows only the first; the
            // weight pushes the arrow to the end.
            Text(
                stringResource(
                    R.string.order_in_processing,
                    state.size
                ),
                modifier = Modifier.weight(1f),
                style = TextStyles2.headlineMediumStyle.copy(color = AhaColors.titleText),
            )
            // Only the arrow, including its 16dp padding, opens the order list; the header text
            // itself is not clickable.
            Image(
                painter = painterResource(R.drawable.ic_next_arrow),
                contentDescription = null,
                modifier = Modifier
                    .noRippleClickable { onOpenOrderPage() }
                    .padding(16.dp),
            )
        }
        // Click comes after the clip but before the background and inner padding, so the whole
        // rounded card is the tap target; the background is drawn at half alpha.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .noRippleClickable { onOpenOrderDetailPage(firstOrder) }
                .background(AhaColors.cardBackground.copy(alpha = 0.5f))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = firstOrder.serviceIconUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
            )
            // Empty box used as a spacer
            Box(modifier = Modifier.padding(end = 12.dp))

            // Each line is limited to one line with ellipsis, so long service names or addresses
            // cannot grow the card.
            Column(
                modifier = Modifier
            ) {
                Text(
                    title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles2.headlineMediumStyle.copy(color = AhaColors.subtitleText),
                )
                Box(modifier = Modifier.height(7.dp))
                Text(
                    subHeading,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles2.labelMediumStyle.copy(color = AhaColors.bodyText),
                )
                // This gap stays even when the extra-stop line below is hidden.
                Box(modifier = Modifier.height(7.dp))
                // Shown only when the path has more than two stops.
                if (extraNumber.isNotEmpty()) {
                    Text(
                        extraNumber,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles2.captionBoldStyle.copy(color = AhaColors.dark),
                    )
                }
            }
        }
    }
}
