/*
 * Bundles font resources into Compose FontFamily values, and text rendering picks the file whose
 * registered weight and style best match each request. Only gilroyFamily is public, and every
 * AppTextStyles style uses it.
 */
package ui.theme

import com.garrefen.camera.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object AppFonts {

    private val robotoFamily = FontFamily(
        Font(R.font.roboto, FontWeight.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_bold, FontWeight.Bold),
        Font(R.font.roboto_light, FontWeight.Light),
        Font(R.font.roboto_thin, FontWeight.Thin),
        Font(R.font.roboto_italic, FontWeight.Normal, FontStyle.Italic),
    )

    /**
     * AppTextStyles requests only Bold, Medium and SemiBold, and each of these has its own file
     * here.
     */
    val gilroyFamily = FontFamily(
        Font(R.font.gilroy_regular, FontWeight.Normal),
        Font(R.font.gilroy_medium, FontWeight.Medium),
        Font(R.font.gilroy_bold, FontWeight.Bold),
        Font(R.font.gilroy_semi_bold, FontWeight.SemiBold),
    )
}
