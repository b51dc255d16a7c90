/*
 * Provides a grid layout that splits the incoming maximum width into equal columns and deals
 * children across them in turn. The measure policy is remembered per column count. It measures
 * every child at exactly the column width, then places each child below the previous child in its
 * column.
 */
package aha.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Lays out the children of [content] in [columns] equally wide columns, child n going to column n % [columns]. */
@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    content: @Composable () -> Unit
) {
    val measurePolicy = remember(columns) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                // Integer division drops the remainder: a maxWidth of 1001 with 2 columns gives
                // columns 500 wide, leaving 1 pixel unused on the right.
                val columnWidth = constraints.maxWidth / columns
                val itemConstraints = constraints.copy(minWidth = columnWidth, maxWidth = columnWidth)
                val placeables = measurables.map { it.measure(itemConstraints) }

                // Sum the item heights of each column
                val columnHeights = Array(columns) { 0 }
                placeables.forEachIndexed { index, placeable ->
                    val column = index % columns
                    columnHeights[column] += placeable.height
                }

                // The grid is as tall as its tallest column, capped at maxHeight. For example,
                // column sums of 120 and 80 give 120, and with no children every sum is 0.
                val height = (columnHeights.maxOrNull() ?: constraints.minHeight)
                    .coerceAtMost(constraints.maxHeight)

                return layout(
                    width = constraints.maxWidth,
                    height = height
                ) {
                    // Place children such that they are laid out in columns
                    val columnOffsets = Array(columns) { 0 }

                    // With 2 columns, children 0, 2 and 4 stack in the left column at y = 0, h0
                    // and h0 + h2.
                    placeables.forEachIndexed { index, placeable ->
                        val column = index % columns
                        placeable.place(
                            x = columnWidth * column,
                            y = columnOffsets[column]
                        )
                        columnOffsets[column] += placeable.height
                    }
                }
            }
        }
    }

    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
