/*
 * Holds the app's fixed text styles as one singleton, all in the Gilroy family with colors taken
 * from AppColors. Each style is a val whose JVM getter is renamed to the bare style name. Most
 * also have an explicit getX() function, so Java callers can use either form. The trailing
 * get()-backed properties map profile page roles onto these styles.
 */
package app.ui2

import app.bottomsheet.AppFonts
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every val here is evaluated once, on first access to the object, so each style keeps the
 * AppColors values returned at that moment.
 */
object ShimmerTheme {
  /**
   * Without the JvmName, the property's generated getter would be getHeadlineLarge and would clash
   * on the JVM with the function below. The same holds for every getter and function pair in this
   * object.
   */
  @get:JvmName("headlineLarge") val headlineLarge = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 32.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 40.sp
  )
  fun getHeadlineLarge() = headlineLarge

  @get:JvmName("headlineMedium") val headlineMedium = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 24.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 32.sp
  )
  fun getHeadlineMedium() = headlineMedium

  @get:JvmName("headlineSmall") val headlineSmall = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 32.sp
  )
  fun getHeadlineSmall() = headlineSmall

  @get:JvmName("titleLarge") val titleLarge = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 18.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 24.sp
  )
  fun getTitleLarge() = titleLarge

  @get:JvmName("titleMedium") val titleMedium = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 24.sp
  )
  fun getTitleMedium() = titleMedium

  @get:JvmName("titleSmall") val titleSmall = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 20.sp
  )
  fun getTitleSmall() = titleSmall

  /**
   * Has no getX() function, so Java reaches it only through bodyLarge(). The same applies to
   * labelMedium and overlay.
   */
  @get:JvmName("bodyLarge") val bodyLarge = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 18.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 24.sp
  )

  @get:JvmName("bodyMedium") val bodyMedium = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 16.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 24.sp
  )
  fun getBodyMedium() = bodyMedium

  /**
   * Unlike the other body styles, it uses the secondary text color.
   */
  @get:JvmName("bodySmall") val bodySmall = TextStyle(
    color      = AppColors.textSecondary(),
    fontSize   = 14.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 20.sp
  )
  fun getBodySmall() = bodySmall

  @get:JvmName("labelLarge") val labelLarge = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 12.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 16.sp
  )
  fun getLabelLarge() = labelLarge

  /**
   * At 20 sp it is larger than labelLarge's 12 sp, so check the sizes before swapping one label
   * style for the other.
   */
  @get:JvmName("labelMedium") val labelMedium = TextStyle(
    color      = AppColors.textTertiary(),
    fontSize   = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 32.sp
  )

  @get:JvmName("labelSmall") val labelSmall = TextStyle(
    color      = AppColors.textTertiary(),
    fontSize   = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 24.sp
  )
  fun getLabelSmall() = labelSmall

  @get:JvmName("caption") val caption = TextStyle(
    color      = AppColors.textTertiary(),
    fontSize   = 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 20.sp
  )
  fun getCaption() = caption

  /**
   * A SpanStyle rather than a TextStyle, so it styles spans inside an AnnotatedString and carries
   * no line height. Its size comes from AppTypeSizes.
   */
  @get:JvmName("overline") val overline = SpanStyle(
    color      = AppColors.textPrimary(),
    fontSize   = AppTypeSizes.overline(),
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppFonts.gilroyFontFamily
  )
  fun getOverline() = overline

  @get:JvmName("subtitle") val subtitle = TextStyle(
    color      = AppColors.textDisabled(),
    fontSize   = 12.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 40.sp
  )
  fun getSubtitle() = subtitle

  @get:JvmName("overlay") val overlay = TextStyle(
    color      = AppColors.textDisabled(),
    fontSize   = 10.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 40.sp
  )

  @get:JvmName("button") val button = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 24.sp
  )
  fun getButton() = button

  @get:JvmName("buttonSmall") val buttonSmall = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 14.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 20.sp
  )
  fun getButtonSmall() = buttonSmall

  /**
   * Declared before chip. This works because the body reads the property only when the function is
   * called.
   */
  fun getChip() = chip
  @get:JvmName("chip") val chip = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 12.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 16.sp
  )

  fun getChipSmall() = chipSmall
  @get:JvmName("chipSmall") val chipSmall = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 10.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 14.sp
  )

  fun getHero() = hero
  /**
   * FontWeight(700) is the same weight as the FontWeight.Bold used elsewhere.
   */
  @get:JvmName("hero") val hero = TextStyle(
    color      = AppColors.textPrimary(),
    fontSize   = 20.sp,
    fontWeight = FontWeight(700),
    fontFamily = AppFonts.gilroyFontFamily,
    lineHeight = 28.sp
  )

  // The profile page's styles (UserProfileFragment): section titles, row labels and values, captions, actions.
  val titleStyle get() = titleSmall
  /**
   * A getter rather than a stored val, so each read builds a new copy of bodySmall with the
   * primary color instead of the secondary one.
   */
  val labelStyle get() = bodySmall.copy(color = AppColors.textPrimary())
  /**
   * These role properties return the stored styles themselves, so changing bodySmall or caption
   * also changes the profile page's values and captions.
   */
  val valueStyle get() = bodySmall
  val captionStyle get() = caption
  val actionStyle get() = titleSmall
}
