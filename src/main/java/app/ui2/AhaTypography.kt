package app.ui2

import androidx.compose.ui.text.font.FontWeight

/**
 * The text styles the screens name by role (title, body, caption, label...) and by weight and
 * size (Medium16, SemiBold12), in the app's fonts and primary text colour.
 */
object AhaTypography {
    val title = style(20, FontWeight.Bold, heading = true)
    val titleMediumStyle = style(16, FontWeight.Bold, heading = true)
    val subtitleMediumStyle = style(16, FontWeight.Medium)
    val body = style(14, FontWeight.Normal)
    val bodyMedium = style(14, FontWeight.Medium)
    val bodyBold = style(14, FontWeight.Bold)
    val bodyLargeStrong = style(16, FontWeight.SemiBold)
    val label = style(14, FontWeight.Medium)
    val labelMediumStyle = style(14, FontWeight.Medium)
    val labelSmallStyle = style(12, FontWeight.Medium)
    val action = style(14, FontWeight.SemiBold)
    val caption = style(12, FontWeight.Normal)
    @get:JvmName("get_Caption") val Caption = caption
    val caption1 = style(12, FontWeight.Normal)
    val captionBoldStyle = style(12, FontWeight.Bold)
    val badge = style(10, FontWeight.SemiBold)
    val Medium16 = style(16, FontWeight.Medium)
    val SemiBold12 = style(12, FontWeight.SemiBold)
}
