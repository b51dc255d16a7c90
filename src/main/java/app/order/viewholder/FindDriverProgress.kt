/*
 * Renders a pill-shaped progress bar on a Canvas whose fill animates toward the given fraction
 * and, once full, gets a highlight that sweeps back and forth. The fill and the highlight both
 * stay within the left three quarters of the canvas.
 */
package app.order.viewholder

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp
import app.bottomsheet.ColorPalette

@Composable
fun FindDriverProgressView(
    progress: Float,
    animationDuration: Int = 1000,
    modifier: Modifier = Modifier
) {
    // Each new progress value starts a linear tween from the current animated value, so the bar
    // slides rather than jumps.
    val animatedProgress = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = animationDuration, easing = LinearEasing),
        label = "Progress"
    )

    val infiniteTransition = rememberInfiniteTransition(label = "infiniteTransition")
    // While the smoothed progress is below 1, the start and target are both 0, so the value stays
    // at 0; at 1 or above, it runs from 0 to 1 over 1500ms and back again, repeating forever.
    val floatAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (animatedProgress.value >= 1.0f) 1f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "floatAnimation"
    )

    Canvas(
        modifier = modifier
    ) {
        drawRoundRect(ColorPalette.pink, cornerRadius = cornerRadius)

        // The fraction is clamped to 0..1 and then scaled by 0.75; for example, on a 400px canvas,
        // progress 0.5 gives a 150px fill and progress 1.2 gives 300px.
        drawRoundRect(
            ColorPalette.purple,
            size = Size(size.width * animatedProgress.value.coerceIn(0f, 1f) * 0.75f, size.height),
            cornerRadius = cornerRadius
        )

        // Once complete, a highlight sweeps back and forth over the filled part
        if (animatedProgress.value >= 1f) {
            clipRect(right = size.width * 0.75f) {
                val rectWidth = 110.dp.toPx()
                // This centres the highlight on the sweep point; for example, with a 400px canvas,
                // floatAnimation 0.5 and a 220px rect, startX is 150 - 110 = 40px.
                val startX = (size.width * 0.75f * floatAnimation) - (rectWidth / 2)
                drawRoundRect(
                    brush = Brush.linearGradient(*gradientStops,
                        start = Offset(startX, 0f),
                        end = Offset(startX + rectWidth, 0f)
                    ),
                    cornerRadius = cornerRadius
                )
            }
        }
    }
}

/**
 * The very large radius keeps both rects fully rounded at their ends, whatever their height.
 */
private val cornerRadius by lazy { CornerRadius(1000f) }

private val gradientStops by lazy {
    arrayOf(
        0f to Color(0x0094CDFF),
        0.51f to Color(0xFFB4DCFF),
        1.0f to Color(0x0094CDFF)
    )
}
