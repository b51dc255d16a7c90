/*
 * Supplies column-scoped composable blocks for a bottom sheet: an empty block, and a block with
 * one row that pairs a name with a value. `content` is a getter that reads `Lambda1` on each
 * access, so its callers get the empty block.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object BottomSheetComposables
{
    val Lambda1: @Composable ColumnScope.() -> Unit = { }

    // Modifier.weight is only available inside RowScope, so the Row is needed; the value text is
    // measured at its natural width and the weighted name takes whatever width is left, which puts
    // the value at the row's end.
    val Lambda2: @Composable ColumnScope.() -> Unit = {
        // Row with two text elements
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {

            // First text element taking full weight
            Text(
                text = "Test Name",
                style = AppTypography.bodyExtraMedium,
                modifier = Modifier.weight(1f)
            )

            // Second text element following immediately after the first
            Text(
                text = "Test Value",
                style = AppTypography.labelLarge
            )
        }
    }

    val content: @Composable ColumnScope.() -> Unit
    get() = Lambda1
}
