/*
 * Draws an orange tab indicator that is one tab wide, at a horizontal offset taken from the
 * animated value.
 */
package subscription.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.geometry.Offset
import app.ui2.AppColors
internal class IndicatorDrawBehind(
    private val tabCount: Int,
    private val animatedFloat: State<Float>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val orange = AppColors.orange()
        // For example, 3 tabs across a width of 300 give a rect 100 wide; a value of 1 gives a
        // fraction of 0.5, which places the rect at x 100.
        val size = Size(drawScope.size.width / tabCount, drawScope.size.height)

        // The indicator slides between the first and last tab as the animated value changes.
        drawScope.drawRect(orange, lerp(Offset.Zero, Offset(drawScope.size.width - drawScope.size.width / tabCount, 0.0f), animatedFloat.value / (tabCount - 1)), size)
    }
}
