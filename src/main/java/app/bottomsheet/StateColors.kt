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

}
