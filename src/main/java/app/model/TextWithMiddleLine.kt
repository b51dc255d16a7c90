/*
 * Draws text with a one-pixel-density-scaled horizontal line through its vertical middle. By
 * default the line and the text share one colour; a caller-supplied style keeps its own text
 * colour while the line still uses the color parameter.
 */
package app.model

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette

@Composable
fun TextWithMiddleLine(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.green,
    style: TextStyle = AppTypography.bodyExtraMedium.copy(color = color)
) {
    Text(
        text = text,
        // Strike-through line drawn across the vertical middle of the text
        modifier = modifier.drawBehind {
            // For a 20px-tall layout at density 2, y is 10 and lineHeight 2, so the rect spans 8
            // to 10, sitting just above the exact middle.
            val y = size.height / 2
            val lineHeight = 1.dp.toPx()
            // drawBehind paints before the text content, so glyphs render over the line.
            drawRect(
                color = color,
                topLeft = Offset(0f, y - lineHeight),
                size = Size(size.width, lineHeight)
            )
        },
        style = style
    )
}
