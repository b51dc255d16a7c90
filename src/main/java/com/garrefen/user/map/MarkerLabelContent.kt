/*
 * Draws a single-line label in black small body text, cut with an ellipsis when too long.
 */
package com.garrefen.user.map

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.bottomsheet.AppTypography

class MarkerLabelContent(private val label: String) {
    @Composable
    fun renderLabel(scope: AnimatedContentScope, visible: Boolean) {
        // When visible is false nothing is emitted, so the label takes no space at all.
        if (visible) {
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.bodySmall.copy(color = Color.Black)
            )
        }
    }
}
