/*
 * Defines a light Material palette whose primary color comes from AppColors.
 */
package com.garrefen.userwidget

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import app.ui2.AppColors

object Themes {
    val lightThemeColors: Colors = lightColors(primary = AppColors.primary)
}
