package aha.textfield

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // The content sees ComponentStyles.style as its MaterialTheme colors.
    MaterialTheme(colors = ComponentStyles.style, content = content)
}
