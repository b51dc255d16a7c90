package app.ui2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.bottomsheet.AppFonts

/** A text style of [size] sp and [weight] in the primary text colour; headings in Gilroy, the rest in Roboto. */
internal fun style(size: Int, weight: FontWeight, heading: Boolean = false) = TextStyle(
    color = AppColors.primaryText(),
    fontSize = size.sp,
    fontWeight = weight,
    fontFamily = if (heading) AppFonts.gilroyFontFamily else AppFonts.robotoFontFamily,
)

/** The text styles of the Compose screens, by role and by weight and size. */
object TextStyles {
    val heroStyle = style(24, FontWeight.Bold, heading = true)
    val displayStyle = style(20, FontWeight.Bold, heading = true)
    val title = style(16, FontWeight.Bold, heading = true)
    val titleStyle = title
    val titleMediumStyle = style(16, FontWeight.Medium)
    val body = style(14, FontWeight.Normal)
    val bodyStyle = body
    val bodyMediumStyle = style(14, FontWeight.Medium)
    val inputStyle = style(16, FontWeight.Normal)
    val captionBoldStyle = style(12, FontWeight.Bold)
    val regular = style(14, FontWeight.Normal)
    val medium = style(14, FontWeight.Medium)
    val mediumBig = style(16, FontWeight.Medium)
    val mediumLarge = style(20, FontWeight.Medium)
}
