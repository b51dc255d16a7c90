package app.bottomsheet

import androidx.compose.ui.graphics.Color

object StateColors {
    fun resolveColor(
        enabled: Boolean,
        readOnly: Boolean,
        enabledColor: Color = ColorPalette.white,
        readOnlyColor: Color = ColorPalette.teal,
        defaultColor: Color = ColorPalette.green,
    ): Color {
        // enabled wins over readOnly; defaultColor applies only when both are false.
        return when {
            enabled -> { enabledColor }
            readOnly -> { readOnlyColor }
            else -> { defaultColor }
        }
    }

    /** The colours of a text field in its state: the background as above, the text in [textColor]. */
    fun resolveColor(enabled: Boolean, readOnly: Boolean, textColor: Color): TextFieldV24Colors =
        TextFieldV24Colors(resolveColor(enabled, readOnly), textColor)

}
