package aha.textfield

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import app.ui2.CaColor

/**
 * The AR scan screen's theme: dark surfaces under the camera image, the accent colour for actions.
 */
@Composable
fun SParArcoreTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = darkColors(primary = CaColor.accent, onPrimary = CaColor.onDark), content = content)
}
