package app.ui2

import androidx.compose.ui.text.font.FontFamily
import app.bottomsheet.AppFonts

// The design system's objects under the names the app.ui2 screens import them by.

typealias AppTypography = app.bottomsheet.AppTypography

/** The font family of the app's text. */
object AhaFonts {
    val fontFamily: FontFamily = AppFonts.gilroyFontFamily

    fun fontFamily(): FontFamily = fontFamily
}
