/*
 * Defines the app's Compose text styles. Every style uses AppFonts.gilroyFamily and varies only in
 * weight, size, line height and color. Colors come from AppColors: white for the display styles,
 * silver for the captions, and navy for the rest. Only the non-private styles are usable outside
 * this object. Each trailing percentage is line height divided by font size and rounded, so it
 * must be recomputed whenever either value changes.
 */
package ui.theme

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object AppTextStyles {

    /**
     * 32 / 20 = 1.6, hence 160%; headlineSmall has the same metrics and differs only in color.
     */
    private val displayLarge = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 32.sp, // 160%
        color = AppColors.white,
    )

    private val displayMedium = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp, // 150%
        color = AppColors.white,
    )

    /**
     * 20 / 14 ≈ 1.43, shown as 143%.
     */
    val displaySmall = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 20.sp, // 143%
        color = AppColors.white,
    )

    /**
     * 40 / 12 ≈ 3.33, so the line box is far taller than the glyphs; captionSmall keeps the same
     * 40 sp line at 10 sp, giving 400%.
     */
    private val captionLarge = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 40.sp, // 333%
        color = AppColors.silver,
    )

    private val captionSmall = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 10.sp,
        lineHeight = 40.sp, // 400%
        color = AppColors.silver,
    )

    /**
     * 40 / 32 = 1.25, hence 125%.
     */
    private val headlineLarge = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        lineHeight = 40.sp, // 125%
        color = AppColors.navy,
    )

    private val headlineMedium = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        lineHeight = 32.sp, // 133%
        color = AppColors.navy,
    )

    private val headlineSmall = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 32.sp, // 160%
        color = AppColors.navy,
    )

    /**
     * 24 / 18 ≈ 1.33; bodyLarge shares these metrics but uses Medium weight.
     */
    val titleLarge = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 24.sp, // 133%
        color = AppColors.navy,
    )

    val titleMedium = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp, // 150%
        color = AppColors.navy,
    )

    private val titleSmall = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 20.sp, // 143%
        color = AppColors.navy,
    )

    /**
     * The body styles mirror the title sizes at Medium weight instead of Bold.
     */
    private val bodyLarge = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 18.sp,
        lineHeight = 24.sp, // 133%
        color = AppColors.navy,
    )

    private val bodyMedium = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 24.sp, // 150%
        color = AppColors.navy,
    )

    val bodySmall = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 20.sp, // 143%
        color = AppColors.navy,
    )

    /**
     * labelLarge and caption share size and line height; only the weight differs, Medium here and
     * SemiBold there.
     */
    private val labelLarge = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 16.sp, // 133%
        color = AppColors.navy,
    )

    /**
     * Identical in every field to titleMedium.
     */
    private val subtitle = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp, // 150%
        color = AppColors.navy,
    )

    /**
     * SemiBold, unlike the Bold titleSmall, which has the same size and line height.
     */
    val overline = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        lineHeight = 20.sp, // 143%
        color = AppColors.navy,
    )

    /**
     * 16 / 12 ≈ 1.33, shown as 133%.
     */
    private val caption = TextStyle(
        fontFamily = AppFonts.gilroyFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        lineHeight = 16.sp, // 133%
        color = AppColors.navy,
    )
}
