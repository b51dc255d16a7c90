package aha.textfield

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // The content sees ComponentStyles.BaseColors as its MaterialTheme colors.
    MaterialTheme(colors = ComponentStyles.BaseColors, content = content)
}
