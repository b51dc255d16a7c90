/*
 * Groups six bundled Roboto font files into one FontFamily.
 */
package com.garrefen.userwidget.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.garrefen.userwidget.R

object Fonts {
    /**
     * Compose chooses the file whose weight and style match the requested text; only Normal has an
     * italic file, and the other weights use their upright files.
     */
    val roboto = FontFamily(
        Font(R.font.roboto, weight = FontWeight.Normal),
        Font(R.font.roboto_medium, weight = FontWeight.Medium),
        Font(R.font.roboto_bold, weight = FontWeight.Bold),
        Font(R.font.roboto_light, weight = FontWeight.Light),
        Font(R.font.roboto_thin, weight = FontWeight.Thin),
        Font(R.font.roboto_italic, weight = FontWeight.Normal, style = FontStyle.Italic)
    )
}
