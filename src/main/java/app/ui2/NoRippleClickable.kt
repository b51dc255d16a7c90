/*
 * Adds a click handler to any modifier with the press ripple turned off.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    composed{
        // Remembered so that one interaction source survives recomposition instead of a new one
        // being created on each pass.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        // clickable modifier without indication
        this.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() },
        )
    }
