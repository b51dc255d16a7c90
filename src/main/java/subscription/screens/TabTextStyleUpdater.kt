/*
 * Serves as a text-layout callback for one tab label. When the label wraps past one line, it
 * writes a style with unspecified line height into styleState: orange emphasis for the selected
 * tab, and secondary body text for the others.
 */
package subscription.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextLayoutResult
import app.ui2.AppColors
import app.bottomsheet.AppTypography

internal class TabTextStyleUpdater(
    private val selectedIndex: Int,
    private val index: Int,
    private val styleState: MutableState<TextStyle>,
) : (TextLayoutResult) -> Unit {

    override fun invoke(it: TextLayoutResult) {
        // A single-line layout leaves styleState as it was, so the caller's initial style stays in
        // place.
        if (it.lineCount > 1) {
            styleState.value = if (selectedIndex == index) {
                AppTypography.emphasis().copy(AppColors.orange(), lineHeight = androidx.compose.ui.unit.TextUnit.Unspecified)
            } else {
                AppTypography.body().copy(AppColors.secondary(), lineHeight = androidx.compose.ui.unit.TextUnit.Unspecified)
            }
        }
    }
}
