/*
 * Renders an order's status steps as a vertical timeline that can collapse to a single row.
 * StatusNationWideWidget holds the expanded flag and asks visible which rows to show. It then
 * passes each row to StatusNationWideItem, together with connector-line flags and colours taken
 * from the row's own status and the previous row's status. StatusNationWideItem maps the status to
 * an icon and a text colour, and draws the connectors behind its content. Connectors appear only
 * while expanded, since the collapsed view shows one row with no neighbours.
 */
package nationwide

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.extensions.isNotNullOrEmpty
import app.ui2.AhaColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import com.garrefen.userpostbooking.R

@Composable
fun StatusNationWideItem(
    data: OrderStatus,
    showTopLine: Boolean = false,
    showBottomLine: Boolean = false,
    topLineColor: Color? = null,
    bottomLineColor: Color? = null,
    onToggle: (() -> Unit)? = null,
    isExpanded: Boolean = false,
    showButton: Boolean = false,
    onButtonClick: (() -> Unit)? = null,
) {
    // Processed and PlaceHolder share the unselected icon; PlaceHolder is further told apart by
    // the gray tint applied to the Image below.
    val ic = when (data.status) {
        OrderStatusType.PlaceHolder -> R.drawable.ic_status_unselected
        OrderStatusType.Processed -> R.drawable.ic_status_unselected
        OrderStatusType.Active -> R.drawable.ic_status_selected
        OrderStatusType.Inactive -> R.drawable.ic_status_selected_inactive
    }

    Row(
        modifier = Modifier
            .noRippleClickable {
                onToggle?.invoke()
            }
            // Connector lines above and below the status icon
            .drawBehind {
            if (showTopLine) {
                drawLine(
                    color = topLineColor ?: Color.Unspecified,
                    start = Offset(20.dp.toPx(), 0f),
                    end = Offset(20.dp.toPx(), 18.dp.toPx()),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Square
                )
            }
            // The bottom line runs to the row's full height so it meets the next row's top line,
            // which starts at that row's y of 0.
            if (showBottomLine) {
                drawLine(
                    color = bottomLineColor ?: Color.Unspecified,
                    start = Offset(20.dp.toPx(), 26.dp.toPx()),
                    end = Offset(20.dp.toPx(), size.height),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Square
                )
            }
        }.padding(12.dp)
    ) {

        Image(
            painter = painterResource(ic),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp, top = 3.dp)
                .size(16.dp),
            contentScale = ContentScale.Fit,
            colorFilter = if (data.status == OrderStatusType.PlaceHolder) ColorFilter.tint(
                AhaColors.gray
            ) else null
        )

        Column(modifier = Modifier.weight(1f)) {
            Text(
                text =data.title,
                style = TextStyles2.labelMediumStyle.copy(
                    color = if (data.status==OrderStatusType.Active)  AhaColors.onPrimary else  AhaColors.textSecondary
                )
            )

            if (data.description.isNotNullOrEmpty()) {
                Text(

                    text = data.description.orEmpty(),
                    modifier = Modifier.padding(top = 4.dp),
                    style = TextStyles2.captionBoldStyle.copy(
                        color = AhaColors.onPrimary
                    )
                )
            }

        }

        if (showButton) {
            Button(
                onClick = { onButtonClick?.invoke() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AhaColors.primary
                ),
                content = {}
            )
        }

        // The chevron appears only when a toggle callback exists. The 12dp offset shifts it into
        // the row's end padding, and it is rotated 180 degrees while expanded.
        if (onToggle != null)
            Image(
                painter = painterResource(R.drawable.ic_down_circle),
                contentDescription = null,
                modifier = Modifier
                    .offset(x = 12.dp)
                    .padding(12.dp)
                    .size(16.dp)
                    .clickable { onToggle.invoke() }
                    .rotate(if (isExpanded) 180f else 0f)
            )
    }
}

@Composable
fun StatusNationWideWidget(
    data: List<OrderStatus> = emptyList(),
    showButton: Boolean = false,
    onButtonClick: (() -> Unit)? = null,
    initiallyExpanded: Boolean = false
) {
    // An empty list renders an empty Box and returns before visible is called, because visible
    // calls data.last() and would throw on an empty list.
    if (data.isEmpty()) {
        Box {

        }
        return
    }

    // remember has no key, so if initiallyExpanded changes after the first composition, the flag
    // is not reset.
    var isExpanded by remember { mutableStateOf(initiallyExpanded) }

    Box(
        modifier = Modifier.background(Color.Unspecified)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .animateContentSize(
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                )
        ) {
            val visibleItems = visible(data, isExpanded)
            visibleItems.forEachIndexed { index, orderStatus ->
                val lineColor = when (orderStatus.status) {
                    OrderStatusType.Processed -> AhaColors.primary
                    else -> AhaColors.gray
                }
                // This reads from data, not visibleItems. The indexes match only when expanded,
                // where visible returns data itself; when collapsed, no lines are drawn anyway.
                // Row i's top line takes row i-1's colour, and row i-1's bottom line uses the same
                // status, so each joining segment is one colour. For example, Processed followed
                // by Active gives a primary-coloured segment.
                val previousLineColor = when (val previous = data.getOrNull(index - 1)) {
                    null -> AhaColors.gray
                    else -> when (previous.status) {
                        OrderStatusType.Processed -> AhaColors.primary
                        else -> AhaColors.gray
                    }
                }
                StatusNationWideItem(
                    data = orderStatus,
                    showTopLine = isExpanded && index > 0,
                    showBottomLine = isExpanded && index < data.lastIndex,
                    topLineColor = previousLineColor,
                    bottomLineColor = lineColor,
                    onToggle = null,
                    isExpanded = isExpanded,
                    showButton = index == 0 && showButton,
                    onButtonClick = onButtonClick
                )
            }
        }
    }
}

/**
 * When collapsed, returns a one-element list: the last Active step, or else the final step. For
 * example, [Processed, Active, PlaceHolder] gives the Active step, and [Processed, Processed]
 * gives the second Processed.
 */
fun visible(data: List<OrderStatus>, isExpanded: Boolean): List<OrderStatus> {
    if (isExpanded) return data
    // Find the last one with status = Active
    val lastActive = data.findLast { it.status == OrderStatusType.Active }
    // data.last() throws on an empty list, so callers must pass a non-empty list, as
    // StatusNationWideWidget ensures.
    return listOf(lastActive ?: data.last())
}
