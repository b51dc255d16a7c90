/*
 * Draws a horizontal step indicator: a row of total dots joined by short lines, filled up to and
 * including current. StepIndicator forwards to it unchanged.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * current is zero-based. A total of zero or less draws nothing, and a negative current leaves
 * every step inactive. If current is total or more, every step is filled and none gets a ring. For
 * example, current=1 and total=3 fills dots 0 and 1 and rings dot 1; the line before dot 2 and dot
 * 2 itself stay inactive.
 */
@Composable
fun StepProgressWidget(current: Int, total: Int) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each connector is colored by the step it leads into, so the line before a filled dot is
        // filled too.
        repeat(total) { index ->
            val isDoing = index <= current
            // Connector line before every step but the first
            if(index > 0) {
                // This 16dp by 2dp bar is drawn before the dot, so it sits left of it. A dot's
                // ring is its outer 12dp circle showing around an 8dp inner circle inset by 2dp.
                Box(
                    modifier = Modifier
                        .width(16.dp)
                        .height(2.dp)
                        .background(
                            color = if (isDoing) ColorPalette.ivory() else ColorPalette.inactive()
                        )
                )
            }
            // Step dot; the current step gets an outer ring
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(12.dp)
                    .background(
                        color = if (index == current) ColorPalette.cornsilk() else Color.White
                    )
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(
                        color = if (isDoing) ColorPalette.ivory() else ColorPalette.inactive()
                    )
            )
        }
    }
}

/** The steps of a form: [StepProgressWidget] under the name the verification forms use. */
@Composable
fun StepIndicator(current: Int, total: Int) = StepProgressWidget(current, total)
