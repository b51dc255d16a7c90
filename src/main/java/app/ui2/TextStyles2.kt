/*
 * Defines the app's shared text styles as one object. Each named base style pairs a colour from
 * AppColors, a size from TextSizes or a fixed sp value, a weight and a font family. A block of
 * getters at the end exposes those styles under further names. Header, display, body-text, hint
 * and emphasis styles use the gilroy family, while button and label styles use roboto. Most
 * aliases hand back the same stored instance on every read; two of them build a fresh style on
 * each access.
 */
package app.ui2

import app.bottomsheet.AppFonts
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every style is built once, when the object is first accessed, so later changes to what
 * AppColors, TextSizes or AppFonts return are not picked up. Positional arguments are
 * color, font size and font weight, in that order.
 */
object TextStyles2 {
    private val buttonXLargeStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.xLarge(),
            FontWeight.SemiBold,
            fontFamily = AppFonts.robotoFontFamily,
        )

    /**
     * This is the largest header style. Screens reach it through heroBoldStyle. It sets no line
     * height, so line spacing is left unspecified.
     */
    val headerXLargeStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.xLarge(),
            FontWeight.Bold,
            fontFamily = AppFonts.gilroyFontFamily,
        )

    /**
     * Both headlineMediumStyle and headlineBoldStyle return this one instance. Like
     * headerXLargeStyle, it leaves the line height unspecified.
     */
    val headerLargeStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.large(),
            FontWeight.Bold,
            fontFamily = AppFonts.gilroyFontFamily,
        )

    /**
     * The medium and small headers fix their line height, unlike the two larger headers. The
     * titleStyle and titleMediumStyle aliases point here.
     */
    val headerMediumStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.medium(),
            FontWeight.Bold,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 24.sp,
        )

    /**
     * This is the most aliased style. subtitleBoldStyle, subTitleBoldStyle, titleSmallStyle,
     * cardTitle, sectionTitle and sectionTitleStyle all return this instance.
     */
    val headerSmallStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.small(),
            FontWeight.Bold,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 20.sp,
        )

    /**
     * This style is public, and no alias in this object points to it.
     */
    val buttonLargeStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.large(),
            FontWeight.SemiBold,
            fontFamily = AppFonts.robotoFontFamily,
        )

    /**
     * Medium weight sets labels apart from the SemiBold button styles of the same size. The
     * pointLabel alias also returns this instance.
     */
    val labelStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.small(),
            FontWeight.Medium,
            fontFamily = AppFonts.robotoFontFamily,
        )

    private val labelSecondaryStyle: TextStyle =
        TextStyle(
            AppColors.secondaryText(),
            TextSizes.small(),
            FontWeight.Medium,
            fontFamily = AppFonts.robotoFontFamily,
        )

    /**
     * Because this style is private, screens reach it only through semiBold.
     */
    private val buttonMediumStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.medium(),
            FontWeight.SemiBold,
            fontFamily = AppFonts.robotoFontFamily,
        )

    /**
     * The actionLabel alias also returns this instance.
     */
    val buttonSmallStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.small(),
            FontWeight.SemiBold,
            fontFamily = AppFonts.robotoFontFamily,
        )

    private val buttonXLargeSpanStyle: SpanStyle =
        SpanStyle(
            AppColors.primaryText(),
            TextSizes.xLarge(),
            FontWeight.SemiBold,
            fontFamily = AppFonts.robotoFontFamily,
        )

    /**
     * This has the same values as labelStyle, but as a SpanStyle it can style runs inside an
     * AnnotatedString. A SpanStyle holds no paragraph settings such as line height.
     */
    val labelSpanStyle: SpanStyle =
        SpanStyle(
            AppColors.primaryText(),
            TextSizes.small(),
            FontWeight.Medium,
            fontFamily = AppFonts.robotoFontFamily,
        )

    /**
     * The size is a fixed 24.sp, so it does not follow TextSizes.
     */
    val displayStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            24.sp,
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 32.sp,
        )

    /**
     * The text family runs from xLarge to small at Normal weight. Line heights step down as 32,
     * 24, 24 and 20 sp.
     */
    val textXLargeStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.xLarge(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 32.sp,
        )

    val textLargeStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.large(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 24.sp,
        )

    val textMediumStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.medium(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 24.sp,
        )

    val textSmallStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.small(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 20.sp,
        )

    /**
     * Hint styles differ from the matching text styles mainly in taking the tertiary text colour.
     * This one is the style behind the hint alias.
     */
    val hintSmallStyle: TextStyle =
        TextStyle(
            AppColors.tertiaryText(),
            TextSizes.small(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 20.sp,
        )

    val hintXSmallStyle: TextStyle =
        TextStyle(
            AppColors.tertiaryText(),
            TextSizes.xSmall(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 16.sp,
        )

    /**
     * The line height is 14.sp here, while textTinyStyle uses 16.sp at the same size.
     */
    val hintTinyStyle: TextStyle =
        TextStyle(
            AppColors.tertiaryText(),
            TextSizes.tiny(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 14.sp,
        )

    /**
     * The emphasis styles use Medium weight, which sits between the Normal text styles and the
     * Bold headers.
     */
    val emphasisMediumStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.medium(),
            FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 24.sp,
        )

    val emphasisSmallStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.small(),
            FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 20.sp,
        )

    val emphasisXSmallStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.xSmall(),
            FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 16.sp,
        )

    /**
     * This has the same arguments as textSmallStyle, but it is a separate object, and no alias
     * returns it.
     */
    val bodyStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.small(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 20.sp,
        )

    /**
     * Only this style adds letter spacing, at 0.5.sp.
     */
    val overlineStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.xSmall(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp,
        )

    val textTinyStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            TextSizes.tiny(),
            FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 16.sp,
        )

    /**
     * The size is a fixed 12.sp and does not come from TextSizes. Unlike its neighbours, this
     * style sets no fontStyle.
     */
    val footnoteStyle: TextStyle =
        TextStyle(
            AppColors.primaryText(),
            12.sp,
            FontWeight.Normal,
            fontFamily = AppFonts.gilroyFontFamily,
            lineHeight = 16.sp,
        )

    // The styles above under the names the screens read them by.
    val regular: TextStyle get() = textMediumStyle
    /**
     * body, bodyMedium and bodyMediumStyle return the same textMediumStyle instance as regular.
     */
    val body: TextStyle get() = textMediumStyle
    val bodyMedium: TextStyle get() = textMediumStyle
    val bodyMediumStyle: TextStyle get() = textMediumStyle
    val bodySmallStyle: TextStyle get() = textSmallStyle
    /**
     * This converts on every read, so each access creates a new SpanStyle. The 24.sp line height
     * is dropped because a SpanStyle carries none.
     */
    val bodySpanStyle: SpanStyle get() = textMediumStyle.toSpanStyle()
    /**
     * This is the only public way to reach buttonMediumStyle.
     */
    val semiBold: TextStyle get() = buttonMediumStyle
    val hint: TextStyle get() = hintSmallStyle
    val captionStyle: TextStyle get() = hintXSmallStyle
    val captionMediumStyle: TextStyle get() = emphasisXSmallStyle
    /**
     * Each read copies emphasisXSmallStyle with Bold weight, keeping the xSmall size and the 16.sp
     * line height.
     */
    val captionBoldStyle: TextStyle get() = emphasisXSmallStyle.copy(fontWeight = FontWeight.Bold)
    val actionLabel: TextStyle get() = buttonSmallStyle
    val pointLabel: TextStyle get() = labelStyle
    val labelMediumStyle: TextStyle get() = emphasisSmallStyle
    val subtitleStyle: TextStyle get() = emphasisMediumStyle
    val subtitleMediumStyle: TextStyle get() = emphasisSmallStyle
    val subtitleBoldStyle: TextStyle get() = headerSmallStyle
    /**
     * This is the same instance as subtitleBoldStyle, under a different capitalisation.
     */
    val subTitleBoldStyle: TextStyle get() = headerSmallStyle
    val titleStyle: TextStyle get() = headerMediumStyle
    val titleMediumStyle: TextStyle get() = headerMediumStyle
    val titleSmallStyle: TextStyle get() = headerSmallStyle
    val cardTitle: TextStyle get() = headerSmallStyle
    val sectionTitle: TextStyle get() = headerSmallStyle
    val sectionTitleStyle: TextStyle get() = headerSmallStyle
    /**
     * Both headline aliases return headerLargeStyle, so text styled as medium or bold headline
     * looks the same.
     */
    val headlineMediumStyle: TextStyle get() = headerLargeStyle
    val headlineBoldStyle: TextStyle get() = headerLargeStyle
    /**
     * heroStyle has Normal weight and a 32.sp line height. heroBoldStyle is Bold and sets no line
     * height, so the two differ in line spacing as well as weight.
     */
    val heroStyle: TextStyle get() = textXLargeStyle
    val heroBoldStyle: TextStyle get() = headerXLargeStyle
}
