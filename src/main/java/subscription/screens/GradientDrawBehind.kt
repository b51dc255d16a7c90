package subscription.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

// Linear gradient along a line tilted by 33 degrees, spanning from 104dp left of the
// content to 40dp past its right edge.
internal val GradientDrawBehind: DrawScope.() -> Unit =
    {
        val angleRad = Math.toRadians(33.0)

        val left = -104.dp.toPx()
        val right = size.width + 40.dp.toPx()

        val centerX = (right + left) / 2
        val halfLength = (centerX - left).toDouble()

        val offsetY = sin(angleRad) * halfLength
        val startX = centerX - halfLength * cos(angleRad)
        val endX = centerX + (right - centerX) * cos(angleRad)

        val deltaY = offsetY.toFloat()
        val gradientColors =
            Brush.linearGradient(
                *gradientColorStops,
                start = Offset(startX.toFloat(), -deltaY),
                end = Offset(endX.toFloat(), deltaY),
                tileMode = TileMode.Clamp,
            )

        drawRect(brush = gradientColors)
    }
