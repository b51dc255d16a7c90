package aha.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

@Composable
fun ChipVerticalGrid(modifier: Modifier = Modifier, spacing: Dp, content: @Composable () -> Unit) {
    // The policy is rebuilt only when spacing changes.
    val measurePolicy = remember(spacing) {
        MeasurePolicy { measurables, constraints ->
            val spacingPx = spacing.toPx().toInt()
            var offset = IntOffset.Zero
            var rowHeight = 0
            val placeables = mutableListOf<Pair<Placeable, IntOffset>>()

            // Every chip is measured against the grid's constraints without their minimum width.
            measurables.forEach { measurable ->
                val placeable = measurable.measure(constraints.copy(minWidth = 0))

                // Kiểm tra nếu chip vượt quá maxWidth
                if (offset.x > 0 && offset.x + placeable.width > constraints.maxWidth) {
                    // The first chip in a row never wraps, even if it is wider than maxWidth. A
                    // wrap moves down by the tallest chip's height in the previous row plus
                    // spacing, e.g. 40px + 8px = 48px.
                    offset = IntOffset(0, offset.y + rowHeight + spacingPx)
                    rowHeight = 0
                }

                rowHeight = maxOf(rowHeight, placeable.height)
                placeables.add(placeable to offset)
                offset = IntOffset(offset.x + placeable.width + spacingPx, offset.y)
            }

            // Width is always maxWidth. Height is the bottom of the last chip, or 0 when there are
            // no chips.
            layout(constraints.maxWidth, placeables.lastOrNull()?.let { it.first.height + it.second.y } ?: 0) {
                placeables.forEach { (placeable, position) ->
                    placeable.place(position.x, position.y)
                }
            }
        }
    }
    // Tạo Layout sử dụng measurePolicy
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
