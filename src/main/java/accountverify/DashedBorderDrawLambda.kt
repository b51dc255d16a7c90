package accountverify

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.geometry.CornerRadius

// Lambda for dashed border drawing
internal class DashedBorderDrawLambda(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val color: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // The dash pattern is 6 on and 6 off with a phase of 0; only the stroke width and the dash
        // effect are set.
        val stroke = Stroke(width = strokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(6.0f, 6.0f), 0.0f))
        val radius = CornerRadius(cornerRadius)
        // color is the packed value of a Compose Color; only the color, the radius and the stroke
        // are set.
        drawScope.drawRoundRect(Color(color.toULong()), cornerRadius = radius, style = stroke)
    }
}
