package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Colours of the AR scan screen, drawn over the camera image: light text on dark panels.
 */
object CaColor {
    val accent = Color(0xFFF26522)
    val onDark = Color(0xFFFFFFFF)
    val titleText = Color(0xFFFFFFFF)
    val hintText = Color(0xFFC1C7CD)
    val overlay = Color(0xFF000000)
}
