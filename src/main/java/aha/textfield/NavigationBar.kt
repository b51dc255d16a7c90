/*
 * Draws a top app bar with an optional circular navigation icon on the left, a weighted title, up
 * to two optional icons on the right and an optional divider along the bottom. Icons are drawable
 * resource ids, and each click goes to its own callback. When the title is centered, extra padding
 * is worked out from which right-side icons exist, so the text is centered on the bar and not on
 * the space between icons.
 */
package aha.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.TopAppBar
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.material.Divider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.AppColors
import app.bottomsheet.AppTypography
import com.garrefen.library.R

/**
 * A null icon id leaves that icon out, and click callbacks do nothing by default.
 */
@Composable
fun navigationBar(
    title: String,
    textAlign: TextAlign = TextAlign.Center,
    titleColor: Color = AppColors.foreground(),
    barHeight: Dp = 56.dp,
    containerColor: Color = AppColors.surface(),
    showDivider: Boolean = true,
    dividerColor: Color = AppColors.divider(),
    tonalElevation: Dp = androidx.compose.material.AppBarDefaults.TopAppBarElevation,
    navIcon: Int? = R.drawable.ic_navigation_bar_back_arrow,
    trailingIcon: Int? = null,
    actionIcon: Int? = null,
    navIconTint: Color = AppColors.foreground(),
    trailingIconTint: Color = AppColors.foreground(),
    actionIconTint: Color = AppColors.foreground(),
    navSlotSize: Dp = 36.dp,
    iconSize: Dp = 24.dp,
    onTrailingClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    onNavIconClick: () -> Unit = {},
) {
    // Balances the title against the icons on either side when it is aligned with TextAlign.Center
    val titlePadding = if (textAlign == TextAlign.Center) {
        // The offset is always measured against navSlotSize, whether or not navIcon is shown.
        when {
            // With the defaults, the right side takes 24 + 8 + 24 = 56dp and the left slot 36dp,
            // so 20dp is added at the start.
            trailingIcon != null && actionIcon != null -> Modifier.padding(start = iconSize * 2 + 8.dp - navSlotSize)
            // With nothing on the right, navSlotSize at the end offsets the left slot.
            trailingIcon == null && actionIcon == null -> Modifier.padding(end = navSlotSize)
            else -> Modifier.padding(end = navSlotSize - iconSize)
        }
    } else {
        // Left or right alignment gets no compensating padding.
        Modifier
    }

    // The Box wraps the bar so the divider can be aligned over its bottom edge without adding
    // height.
    Box(contentAlignment = androidx.compose.ui.Alignment.Center) {
        // The content lambda runs in a row scope, which is what lets the title use weight(1f) to
        // fill the width between icons.
        TopAppBar(
            modifier = Modifier.height(barHeight),
            backgroundColor = containerColor,
            elevation = tonalElevation,
            contentPadding = PaddingValues(horizontal = 16.dp),
            content = {
                if (navIcon != null) {
                    // A circle clip makes the pressed ripple round over the 36dp slot.
                    Icon(
                        painter = painterResource(navIcon),
                        contentDescription = null,
                        modifier = Modifier.size(navSlotSize).clip(CircleShape).clickable(onClick = onNavIconClick),
                        tint = navIconTint,
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier.weight(1f).padding(
                        horizontal = (if (textAlign == TextAlign.Center) {
                                // The titlePadding chained after this adds to these 24dp instead
                                // of replacing them.
                                24f
                            } else {
                                16f
                            }).dp
                    ).then(titlePadding),
                    color = titleColor,
                    textAlign = textAlign,
                    style = AppTypography.title().copy(
                        platformStyle = PlatformTextStyle(false)
                    )
                )
                if (trailingIcon!=null) {
                    // The trailing icon sits right after the title with no gap.
                    Icon(
                        painter = painterResource(trailingIcon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize).clip(CircleShape).clickable(onClick = onTrailingClick),
                        tint = trailingIconTint,
                    )
                }
                if (actionIcon!=null) {
                    // Padding comes before size, so the 8dp gap lies outside the clickable circle.
                    Icon(
                        painter = painterResource(actionIcon),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 8.dp).size(iconSize).clip(CircleShape)
                            .clickable(onClick = onActionClick),
                        tint = actionIconTint,
                    )
                }
            })
        // The divider is drawn after the bar, so it paints over the bar's last pixels.
        if (showDivider) {
            // with(this) brings the BoxScope receiver in so align is reachable, and fillMaxWidth
            // spans the Box, which is the bar's width.
            Divider(
                modifier = with(this) { Modifier.align(androidx.compose.ui.Alignment.BottomCenter) }.fillMaxWidth(),
                color = dividerColor
            )
        }
    }
}
