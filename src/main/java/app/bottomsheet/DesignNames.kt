package app.bottomsheet

import app.ui2.AhaTypography as Ui2AhaTypography
import app.ui2.AppColors as Ui2AppColors
import app.ui2.AppShapes as Ui2AppShapes
import app.ui2.TextStyles as Ui2TextStyles

// The design system's objects under the names the bottom-sheet screens import them by.

typealias AppShapes = Ui2AppShapes

typealias AhaShapes = Ui2AppShapes

typealias AhaTypography = Ui2AhaTypography

typealias TextStyles = Ui2TextStyles

/** Text colours of the sheets: primary text and secondary text. */
object TextColors {
    val primary = Ui2AppColors.textPrimary
    val secondary = Ui2AppColors.textSecondary
}
