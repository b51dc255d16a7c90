package aha.textfield

import app.ui2.AppColors
import androidx.compose.material.lightColors

/**
 * Colour set whose first colour comes from [AppColors]; the others keep their defaults.
 */
object ComponentStyles {
    /**
     * Evaluated once, when the object is first initialised.
     */
    val BaseColors = lightColors(primary = AppColors.primary())
}
