/*
 * Draws a full-width rounded, bordered row with an optional 48dp image on the left and a single
 * text label filling the rest.
 */
package app.order.viewholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.bottomsheet.SizeTokens
import com.garrefen.userwidget.R

/**
 * Both parameters have defaults, so callers may pass nothing; the title default calls
 * stringResource, so it is resolved during composition.
 */
@Composable
fun ExpandWaitingTimeCompose(
    @DrawableRes icon: Int = com.garrefen.core.ui.R.drawable.ic_map_expand_waiting_time,
    title: String = stringResource(R.string.expand_waiting_time_title),
) {
    // Padding comes before defaultMinSize, so the 48dp minimum applies to the content inside the
    // 8dp padding, making the row at least 64dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = ColorPalette.purple,
                shape = SizeTokens.shape8
            )
            .background(
                color = ColorPalette.red,
                shape = SizeTokens.shape8
            )
            .padding(8.dp)
            .defaultMinSize(minHeight = 48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An icon id of 0 means no icon, so painterResource is never called with 0; the 4dp spacer
        // is still drawn.
        if (icon != 0) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(48.dp)
            )
        }
        Spacer(modifier = Modifier.size(4.dp))
        // weight(1f) gives the label all width left after the icon and spacer, so a long title
        // wraps instead of widening the row.
        Text(
            text = title,
            style = AppTypography.labelLarge.copy(
                color = ColorPalette.amber
            ),
            modifier = Modifier.weight(1f)
        )
    }
}
