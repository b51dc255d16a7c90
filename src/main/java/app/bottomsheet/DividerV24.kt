/*
 * Draws a full-width horizontal line as an empty Spacer whose height is `thickness` and whose fill
 * is `color`.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DividerV24(
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.grey3,
    thickness: Dp = 1.dp,
)
{
    // The caller's modifier comes first in the chain, so for example Modifier.padding(horizontal =
    // 16.dp) insets the line by 16dp on each side before the background is painted.
    Spacer(
        modifier = modifier.fillMaxWidth()
            .height(thickness)
            .background(color)
    )
}
