/*
 * Draws two kinds of service badge: a fixed-text summary label with a tail in the corner, and a
 * per-service pill whose text and colours come from a ServiceBadge. The summary badge uses the
 * app's default badge colours. The pill picks its text by device language and falls back to those
 * defaults for any colour it cannot use.
 */
package app.prebooking.truck

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.TextStyles2
import app.util.parseHexColor
import com.garrefen.library.model.ServiceBadge

@Composable
fun ServiceBadgeSumUpWidget() {
    val background = AhaColors.badgeBackground
    val textColor = AhaColors.badgeText

    // The outer bottom padding comes before background, so the drawn area stops 5dp short of the
    // bottom edge and the tail below has room inside the composable's bounds.
    Box(
        modifier = Modifier.padding(bottom = 5.dp)
            .background(
                background,
                shape = RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 4.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 4.dp
                )
            )
            .drawBehind {
                // Small triangular tail hanging below the bottom-end corner
                drawPath(
                    Path().apply {
                        // Triangle traced for a box of width W and height H: (W, H), then (W−5dp,
                        // H), then (W−5dp, H+5dp). It sits just under the square bottom-end
                        // corner.
                        moveTo(size.width, size.height)
                        lineTo(size.width - 5.dp.toPx(), size.height)
                        lineTo(size.width - 5.dp.toPx(), size.height + 5.dp.toPx())
                        close()
                    },
                    background.copy(alpha = .8f).compositeOver(Color.Black)
                )
            }.padding(horizontal = 4.dp, vertical = 2.dp)
    ) {
        Text(
            text = "Xem d\u1ecbch v\u1ee5 m\u1edbi",
            style = TextStyles2.footnoteStyle.copy(color = textColor)
        )
    }
}


@Composable
fun ServiceBadgeWidget(badge: ServiceBadge?) {
    // Nothing is composed for a missing badge or one that fails isValid.
    if (badge == null || !badge.isValid()) return

    // Only the first configured locale is checked, so any language other than "vi" gets the
    // English description. A null description shows as empty text.
    val isVietnamese = LocalConfiguration.current.locales[0].language == "vi"
    val displayText = if (isVietnamese)
        badge.descriptionViVn.orEmpty()
    else badge.descriptionEnUs.orEmpty()

    // Falls back to the default colour when textColor is null or parseHexColor yields null; the
    // background below follows the same rule.
    val textStyle =
        TextStyles2.footnoteStyle.copy(
            color = badge.textColor?.parseHexColor()
                ?: AhaColors.badgeText
        )

    Text(
        text = displayText,
        modifier = Modifier
            .background(
                color = badge.backgroundColor?.parseHexColor()
                    ?: AhaColors.badgeBackground,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}
