/*
 * Draws a small pill-shaped badge. Its background and text colours come from the BadgeType
 * combined with the inverted flag, and an optional leading icon is borrowed from the alert
 * drawables through iconResource. Inverted badges of both types share one text colour, while their
 * backgrounds still differ by type.
 */
@file:JvmName("AhaBadge")

package aha.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource

@Composable
fun AhaBadge(
    type: BadgeType,
    title: String,
    inverted: Boolean = false,
    withIcon: Boolean = false
) {
    val backgroundColor = when (type) {
        BadgeType.WARNING -> if (inverted) AhaColors.warningInverted else AhaColors.warning
        BadgeType.CRITICAL -> if (inverted) AhaColors.criticalInverted else AhaColors.critical
    }
    // The icon tint reuses textColor, so the icon and the label always match in colour.
    val textColor = when (type) {
        BadgeType.WARNING -> if (inverted) AhaColors.invertedText else AhaColors.warningText
        BadgeType.CRITICAL -> if (inverted) AhaColors.invertedText else AhaColors.criticalText
    }

    // The 24dp height includes the 4dp vertical padding, leaving 16dp for the row. The 12dp corner
    // radius is half the height, so the ends are fully round.
    Box(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .height(24.dp)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is the alert icon of the same type, drawn before the label.
            if (withIcon) {
                Icon(
                    painter = painterResource(
                        iconResource(if (type == BadgeType.WARNING) AlertType.WARNING else AlertType.CRITICAL)
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp).size(12.dp),
                    tint = textColor
                )
            }
            Text(
                text = title,
                style = ShimmerTheme.chip.copy(
                    color = textColor,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
    }
}
