/*
 * Draws the error message 4 dp below the field, as caption text in the error color. It extends
 * AnimatedVisibilityScope, so it can be called only inside an AnimatedVisibility content block.
 */
package aha.textfield

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.bottomsheet.AppTypography

@Composable
internal fun AnimatedVisibilityScope.drawLabel(label: String) {
    Box(modifier = Modifier.padding(top = 4.dp)) {
        Text(
            text = label,
            style = AppTypography.caption.copy(
                color = AppColors.error,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
