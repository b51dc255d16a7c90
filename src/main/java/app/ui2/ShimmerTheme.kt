package app.ui2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every style is built once when the object initializes, so the AppColors and AppFonts values read
 * then are kept afterwards; getters return those same instances.
 */
object ShimmerTheme {
  /**
   * Line height exceeds font size in every style here, e.g. 32 sp text on 40 sp lines leaves 8 sp
   * of leading.
   */
  private val headlineLarge = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 32.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 40.sp
  )
  fun getHeadlineLarge() = headlineLarge

  private val headlineMedium = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 24.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 32.sp
  )
  fun getHeadlineMedium() = headlineMedium

  private val headlineSmall = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 20.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 32.sp
  )
  fun getHeadlineSmall() = headlineSmall

  private val titleLarge = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 18.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 24.sp
  )
  fun getTitleLarge() = titleLarge

  private val titleMedium = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 16.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 24.sp
  )
  fun getTitleMedium() = titleMedium

  private val titleSmall = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 14.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 20.sp
  )
  fun getTitleSmall() = titleSmall

  private val bodyLarge = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 18.sp,
    fontWeight = FontWeight.c(),
    fontFamily = AppFonts.primary(),
    lineHeight = 24.sp
  )

  private val bodyMedium = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 16.sp,
    fontWeight = FontWeight.c(),
    fontFamily = AppFonts.primary(),
    lineHeight = 24.sp
  )
  fun getBodyMedium() = bodyMedium

  /**
   * Secondary text colour, unlike the other body styles, which use textPrimary.
   */
  private val bodySmall = TextStyle(
    color      = AppColors.textSecondary(),
    fontSize   = 14.sp,
    fontWeight = FontWeight.c(),
    fontFamily = AppFonts.primary(),
    lineHeight = 20.sp
  )
  fun getBodySmall() = bodySmall

  private val labelLarge = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 12.sp,
    fontWeight = FontWeight.c(),
    fontFamily = AppFonts.primary(),
    lineHeight = 16.sp
  )
  fun getLabelLarge() = labelLarge

  private val labelMedium = TextStyle(
    color      = AppColors.textTertiary(),
    fontSize   = 20.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 32.sp
  )

  private val labelSmall = TextStyle(
    color      = AppColors.textTertiary(),
    fontSize   = 16.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 24.sp
  )
  fun getLabelSmall() = labelSmall

  private val caption = TextStyle(
    color      = AppColors.textTertiary(),
    fontSize   = 14.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 20.sp
  )
  fun getCaption() = caption

  /**
   * A SpanStyle, not a TextStyle, so it has no line height and is meant for spans inside annotated
   * text; its size comes from AppTypeSizes rather than a fixed sp value.
   */
  private val overline = SpanStyle(
    color      = AppColors.textPrimary(),
    fontSize   = AppTypeSizes.overline(),
    fontWeight = FontWeight.c(),
    fontFamily = AppFonts.primary()
  )
  fun getOverline() = overline

  private val subtitle = TextStyle(
    color      = AppColors.textDisabled(),
    fontSize   = 12.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 40.sp
  )
  fun getSubtitle() = subtitle

  private val overlay = TextStyle(
    color      = AppColors.textDisabled(),
    fontSize   = 10.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 40.sp
  )

  private val button = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 16.sp,
    fontWeight = FontWeight.a(),
    fontFamily = AppFonts.primary(),
    lineHeight = 24.sp
  )
  fun getButton() = button

  private val buttonSmall = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 14.sp,
    fontWeight = FontWeight.e(),
    fontFamily = AppFonts.primary(),
    lineHeight = 20.sp
  )
  fun getButtonSmall() = buttonSmall

  /**
   * The getter may sit above the property because it runs only after the object has initialized;
   * declaration order matters only among the initializers themselves.
   */
  fun getChip() = chip
  private val chip = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 12.sp,
    fontWeight = FontWeight.e(),
    fontFamily = AppFonts.primary(),
    lineHeight = 16.sp
  )

  fun getChipSmall() = chipSmall
  private val chipSmall = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 10.sp,
    fontWeight = FontWeight.e(),
    fontFamily = AppFonts.primary(),
    lineHeight = 14.sp
  )

  fun getHero() = hero
  /**
   * Numeric weight on the 1 to 1000 scale, where 700 is bold, given directly unlike the other
   * styles' weights.
   */
  private val hero = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 20.sp,
    fontWeight = FontWeight(700),
    fontFamily = AppFonts.primary(),
    lineHeight = 28.sp
  )
}
