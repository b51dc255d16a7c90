/*
 * Wraps composable content in MaterialTheme using the light palette from Themes, so descendants
 * read those colors.
 */
@file:JvmName("ThemesKt")

package com.garrefen.userwidget

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = Themes.lightThemeColors, content = content)
}
