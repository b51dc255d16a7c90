/*
 * Adds a drop shadow by drawing, behind the content, a filled rectangle the size of the element.
 * The rectangle is shifted by the given offsets and can be blurred through a framework
 * BlurMaskFilter.
 */
package aha.textfield

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.shadow(
    color: Color = Color.Unspecified,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
) = this.then(Modifier.drawBehind {

    val shadowRadius = blurRadius
    val shadowColor = color
    val offsetXpx = offsetX.toPx()
    val offsetYpx = offsetY.toPx()

    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // With a zero blur radius no mask filter is set, so the shadow is a hard-edged rectangle.
        if (shadowRadius != 0.dp) {
            frameworkPaint.maskFilter = BlurMaskFilter(
                shadowRadius.toPx(),
                BlurMaskFilter.Blur.NORMAL
            )
        }
        frameworkPaint.color = shadowColor.toArgb()

        // Zero corner radii give square corners; e.g. a 100x40 px element with offsets 4,4 draws
        // from (4,4) to (104,44), reaching past its own bounds.
        canvas.drawRoundRect(
            offsetXpx,                      // left
            offsetYpx,                      // top
            size.width + offsetXpx,         // right
            size.height + offsetYpx,        // bottom
            0f,                             // rx
            0f,                             // ry
            paint
        )
    }
})
