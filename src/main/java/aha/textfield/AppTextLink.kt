/*
 * Draws a clickable text link, optionally underlined and followed by a 16dp arrow icon. The label
 * and the arrow share one color, which is chosen by the integer variant. The row adds no padding
 * of its own, and there is no enabled flag, so the link always responds to clicks.
 */
package aha.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.ShimmerTheme
import com.garrefen.library.R

/**
 * Underlined label + optional arrow icon (`ic_arrow_text_link_primary`).
 */
@Composable
fun AppTextLink(
    text: String,
    variant: Int = 0, // 0 = primary color, otherwise accent color
    showArrow: Boolean = false,
    underline: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Only 0 selects primary. Any other value, such as 1 or -1, selects accent.
    val color = if (variant == 0) AppColors.primary() else AppColors.accent()
    // The caller's modifier follows clickable, so the whole row, including the arrow, is the tap
    // target.
    Row(
        modifier = Modifier.clickable(onClick = onClick).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            style = ShimmerTheme.buttonSmall.copy(
                color = color,
                textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
        // The arrow is placed right after the text with no spacing and takes the same color as the
        // label.
        if (showArrow) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_text_link_primary),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(16.dp),
                tint = color,
            )
        }
    }
}
