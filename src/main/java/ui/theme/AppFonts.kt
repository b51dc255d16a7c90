package ui.theme

import com.garrefen.camera.R
import fonts.Font
import fonts.FontFamily
import fonts.FontStyle
import fonts.FontWeights

object AppFonts {

    private val robotoFamily = FontFamily(
        Font(R.font.roboto, FontWeights.normal),
        Font(R.font.roboto_medium, FontWeights.medium),
        Font(R.font.roboto_bold, FontWeights.bold),
        Font(R.font.roboto_light, FontWeights.light),
        Font(R.font.roboto_thin, FontWeights.thin),
        Font(R.font.roboto_italic, FontWeights.normal, FontStyle.italic),
    )

    /**
     * Only normal, medium, bold and semiBold weights have files here; every style in AppTextStyles
     * uses this family with one of these weights.
     */
    val gilroyFamily = FontFamily(
        Font(R.font.gilroy_regular, FontWeights.normal),
        Font(R.font.gilroy_medium, FontWeights.medium),
        Font(R.font.gilroy_bold, FontWeights.bold),
        Font(R.font.gilroy_semi_bold, FontWeights.semiBold),
    )
}
