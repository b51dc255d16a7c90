package app.ui.drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import app.bottomsheet.ColorPalette

// Default sizes, created lazily on first use
private val cornerSizeDefaultLazy = lazy { 12f }
/**
 * Both defaults are dp values; they are turned into pixels at draw time, not here.
 */
private val shapeSizeDefaultLazy = lazy { 16f }

/**
 * Draws the content, then a cover with rounded top corners along the bottom edge.
 * 
 * The cover spans the full width of the canvas, is shapeSizeDp tall and is filled
 * with [ColorPalette.white]. Its top-left and top-right corners are rounded by
 * cornerSizeDp; the bottom corners stay square.
 * 
 * @param cornerSizeDp The radius of the top corners in density-independent pixels (dp).
 *                     Defaults to 12.
 * @param shapeSizeDp The height of the cover in density-independent pixels (dp).
 *                    Defaults to 16.
 */
fun ContentDrawScope.drawBottomCoverRounded(
    cornerSizeDp: Float = cornerSizeDefaultLazy.value,
    shapeSizeDp: Float = shapeSizeDefaultLazy.value
) {
    // Draw the content first so the cover is painted over it.
    this.drawContent()

    // Converts dp to pixels for this scope's density, e.g. 12dp at density 3 gives 36px.
    val cornerSize = cornerSizeDp.dp.toPx()
    val fabSize = shapeSizeDp.dp.toPx()
    // Equal x and y radii give circular corners.
    val radius = CornerRadius(cornerSize, cornerSize)
    val path = Path()

    // The top edge sits fabSize above the bottom, e.g. height 800px and fabSize 48px gives top
    // 752.
    path.addRoundRect(
        RoundRect(
            rect = Rect(
                Offset(0f, size.height - fabSize),
                Size(size.width, fabSize)
            ),
            topLeft = radius,
            topRight = radius
        )
    )

    // Drawn after drawContent, so the cover hides the content beneath it.
    this.drawPath(
        path = path,
        color = ColorPalette.white
    )
}
