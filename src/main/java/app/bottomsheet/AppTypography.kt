/*
 * Defines the app's Compose text styles as fixed TextStyle values in one singleton. Every style
 * uses the same amber colour and Gilroy font family and differs only in size, weight and line
 * height. The first block holds the scale from display down to caption. The block at the end maps
 * the names screens use onto those same objects, so several names share one instance. Some names
 * are read as properties and some through functions that return a property.
 */
package app.bottomsheet

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Properties are initialized once, on first access, in declaration order, so each alias further
 * down sees a style that already exists.
 */
object AppTypography {
	private val titleExtraLargeSemiBold = TextStyle(
		color = ColorPalette.amber,
		fontSize = 18.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 24.sp
	)
	/**
	 * Regular styles use FontWeight.Normal; the Extra styles further down repeat the same sizes
	 * and line heights with FontWeight.Medium, e.g. 16sp with 24sp line height here and in
	 * bodyExtraLarge.
	 */
	val bodyLargeRegular = TextStyle(
		color = ColorPalette.amber,
		fontSize = 16.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 24.sp
	)
	val bodyMediumRegular = TextStyle(
		color = ColorPalette.amber,
		fontSize = 14.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 20.sp
	)

	val bodySmallRegular = TextStyle(
		color = ColorPalette.amber,
		fontSize = 12.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 16.sp
	)


	/**
	 * The only Regular-named style set to FontWeight.Medium; at 10sp with 14sp line height it is
	 * the smallest size in the scale.
	 */
	val captionSmallRegular = TextStyle(
		color = ColorPalette.amber,
		fontSize = 10.sp,
		fontWeight = FontWeight.Medium,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 14.sp
	)

	/**
	 * From 20sp upward the line height is the font size plus 8sp, e.g. 64sp to 72sp here and 20sp
	 * to 28sp in titleLarge; below 20sp the gap ranges from 4sp to 8sp, such as 14sp to 20sp and
	 * 12sp to 16sp.
	 */
	private val displayLarge = TextStyle(
		color = ColorPalette.amber,
		fontSize = 64.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 72.sp
	)

	private val displayMedium = TextStyle(
		color = ColorPalette.amber,
		fontSize = 60.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 68.sp
	)

	private val displaySmall = TextStyle(
		color = ColorPalette.amber,
		fontSize = 54.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 62.sp
	)

	private val headlineLarge = TextStyle(
		color = ColorPalette.amber,
		fontSize = 42.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 50.sp
	)

	val headlineMedium = TextStyle(
		color = ColorPalette.amber,
		fontSize = 32.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 40.sp
	)

	val headlineSmall = TextStyle(
		color = ColorPalette.amber,
		fontSize = 24.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 32.sp
	)


	val titleLarge = TextStyle(
		color = ColorPalette.amber,
		fontSize = 20.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 28.sp
	)

	/**
	 * Same size, weight and line height as the private titleExtraLargeSemiBold, so both render
	 * identical text.
	 */
	val titleMedium = TextStyle(
		color = ColorPalette.amber,
		fontSize = 18.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 24.sp
	)

	val titleSmall = TextStyle(
		color = ColorPalette.amber,
		fontSize = 16.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 24.sp
	)
	val labelLarge = TextStyle(
		color = ColorPalette.amber,
		fontSize = 14.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 20.sp
	)
	val labelMedium = TextStyle(
		color = ColorPalette.amber,
		fontSize = 12.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 16.sp
	)
	private val labelSmall = TextStyle(
		color = ColorPalette.amber,
		fontSize = 18.sp,
		fontWeight = FontWeight.Medium,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 24.sp
	)
	val bodyExtraLarge = TextStyle(
		color = ColorPalette.amber,
		fontSize = 16.sp,
		fontWeight = FontWeight.Medium,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 24.sp
	)
	val bodyExtraMedium = TextStyle(
		color = ColorPalette.amber,
		fontSize = 14.sp,
		fontWeight = FontWeight.Medium,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 20.sp
	)
	val bodyExtraSmall = TextStyle(
		color = ColorPalette.amber,
		fontSize = 12.sp,
		fontWeight = FontWeight.Medium,
		fontFamily = AppFonts.gilroyFontFamily,
		lineHeight = 16.sp
	)

	// The styles above under the names the screens read them by.
	val bodyLarge = bodyLargeRegular
	/**
	 * These aliases must stay below the styles they name, because object properties are
	 * initialized top to bottom.
	 */
	val bodyMedium = bodyMediumRegular
	val bodySmall = bodySmallRegular
	val bodyRegular = bodyMediumRegular
	val body = bodyMediumRegular
	/**
	 * A property and a function of the same name return the same object, so editing
	 * bodyMediumRegular changes body, body(), bodyRegular and bodyMedium together.
	 */
	fun body() = body
	val input = bodyLargeRegular
	fun input() = input
	val caption = bodySmallRegular
	val captionText = bodySmallRegular
	val descriptionText = bodySmallRegular
	val captionBoldStyle = bodyExtraSmall
	val chipTextStyle = bodyExtraSmall
	fun chipTextStyle() = chipTextStyle
	val label = labelMedium
	val labelStyle = labelLarge
	val subtitle = bodyExtraMedium
	val button = bodyExtraMedium
	val valueStyle = bodyExtraMedium
	/**
	 * emphasis, feeValueStyle and optionNameStyle return bodyExtraMedium, the 14sp Medium style
	 * that also backs subtitle, button and valueStyle.
	 */
	fun emphasis() = bodyExtraMedium
	fun feeLabelStyle() = bodyMediumRegular
	fun feeValueStyle() = bodyExtraMedium
	fun optionNameStyle() = bodyExtraMedium
	val title = titleSmall
	fun title() = title
	fun titleStyle() = titleSmall
	/**
	 * The 18sp title style, one step above title and titleStyle at 16sp.
	 */
	val titleGuideStyle = titleMedium
}
