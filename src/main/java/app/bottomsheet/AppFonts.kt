/*
 * Holds two Compose font families built from bundled font resources, each mapping a FontWeight to
 * its own file so text styles pick the matching face by weight.
 */
package app.bottomsheet

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.garrefen.core.ui.R

object AppFonts {
    /**
     * Covers four weights from Normal to Bold, while Roboto below has no SemiBold entry, so
     * Compose's weight matching substitutes another listed face there.
     */
    val gilroyFontFamily = FontFamily(
        Font(R.font.gilroy_regular, FontWeight.Normal),
        Font(R.font.gilroy_medium, FontWeight.Medium),
        Font(R.font.gilroy_semi_bold, FontWeight.SemiBold),
        Font(R.font.gilroy_bold, FontWeight.Bold)
    )

    /** The family of buttons and labels. */
    val robotoFontFamily = FontFamily(
        Font(R.font.roboto, FontWeight.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_bold, FontWeight.Bold)
    )
}
