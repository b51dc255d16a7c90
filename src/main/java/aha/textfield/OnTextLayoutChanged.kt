package aha.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// Stores the height taken by every label line after the first one
internal class OnTextLayoutChanged(private val extraHeight: MutableState<Float>) : (TextLayoutResult) -> Unit {
    /**
     * Extra height is the first character's box height × (lines − 1). For example, 3 lines with a
     * 20 px box gives 40 px.
     */
    override fun invoke(w: TextLayoutResult) {
        if(w.lineCount > 1) {
            extraHeight.value = w.getBoundingBox(0).height * (w.lineCount - 1)
        } else {
            extraHeight.value = 0f
        }
    }

}
