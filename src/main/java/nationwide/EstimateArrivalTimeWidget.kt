/*
 * Shows a full-width surface-coloured block with a small label-coloured title stacked above a
 * larger primary-coloured content line, both left-aligned.
 */
package nationwide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.TextStyles2

@Composable
fun EstimateArrivalTimeWidget(title: String, content: String) {
    // Background is applied before padding, so the surface colour fills the 16dp by 12dp inset
    // area too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AhaColors.surface)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses the body style in label colour and sits above the content.
        Text(
            text = title,
            style = TextStyles2.bodyMediumStyle.copy(color = AhaColors.textLabel)
        )
        // The content uses the larger title style in primary colour, giving it more weight than
        // the title.
        Text(
            text = content,
            style = TextStyles2.titleSmallStyle.copy(color = AhaColors.textPrimary)
        )
    }
}
