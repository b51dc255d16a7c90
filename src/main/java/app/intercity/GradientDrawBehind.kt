/*
 * Draws a 16dp shadow band above the top edge, fading upward from translucent black to
 * transparent.
 */
package app.intercity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

object GradientDrawBehind : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Soft shadow fading out above the top edge
        with(drawScope) {
            // Without a size, the rect extends from 16dp above the top down to the bottom edge.
            drawRect(brush = Brush.linearGradient(
                colors = listOf(Color(0x1F000000), Color.Transparent),
                start = Offset(0f, 0f),
                end = Offset(0f, -16.dp.toPx())
            ), topLeft = Offset(
                0.dp.toPx(),
                -16.dp.toPx()
            )
            )
        }
    }
}
