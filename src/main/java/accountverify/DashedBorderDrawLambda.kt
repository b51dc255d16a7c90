package accountverify

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.geometry.CornerRadius

// Lambda for dashed border drawing
internal class DashedBorderDrawLambda(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val color: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // The dash pattern is 6 on and 6 off with a phase of 0. Mask 14 defaults positions 1 to 3,
        // so only the stroke width and the dash effect are set.
        val stroke = Stroke(strokeWidth, 0.0f, 0, 0, PathEffect.dashPathEffect(floatArrayOf(6.0f, 6.0f), 0.0f), 14, null)
        val radius = CornerRadius(cornerRadius)
        // Mask 230 is 128 + 64 + 32 + 4 + 2, so only the color, the radius and the stroke are
        // used.
        drawScope.drawRoundRect(color, cornerRadius = radius, style = stroke)
    }
}
