/*
 * Draws a bottom sheet body as a vertical column: a drag handle, an optional centered title with a
 * divider, the caller's content, and then an optional footer with one or two buttons. Whether the
 * footer appears depends on primaryText, and orientation chooses between stacked and side-by-side
 * buttons.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier is chained after the clip and white background, so padding passed in
 * insets the content but not the painted sheet. Navigation bar padding comes last, so the
 * background reaches behind the system bar while the content stays above it.
 */
@Composable
fun BottomSheetContentV24(
    modifier: Modifier = Modifier,
    navigationTitle: String,
    content: @Composable ColumnScope.() -> Unit,
    showTitle: Boolean = false,
    primaryText: String? = null,
    secondaryText: String? = null,
    onDismiss: () -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    orientation: Orientation = Orientation.ROW,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(SizeTokens.sheetShape)
                .background(ColorPalette.white, SizeTokens.sheetShape)
                .then(modifier)
                .padding(top = 8.dp)
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A 44 by 4 dp green pill with rounded corners, shown at the top as the sheet handle.
        Spacer(
            modifier =
                Modifier
                    .size(width = 44.dp, height = 4.dp)
                    .clip(SizeTokens.shape12)
                    .background(ColorPalette.green),
        )
        // navigationTitle is a required parameter, but it is only drawn when showTitle is true.
        if (showTitle) {
            Box(
                modifier =
                    Modifier
                        .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center, // center content horizontally and vertically
            ) {
                Text(
                    text = navigationTitle,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.titleMedium,
                    textAlign = TextAlign.Center,
                )
            }
            DividerV24()
        }

        // Runs in this Column's ColumnScope, so the content can use column modifiers such as
        // weight.
        content()

        // The footer depends only on primaryText: with a secondaryText but no primaryText, no
        // buttons are shown at all.
        if (primaryText != null) {
            // In stacked mode each button fills the width inside 24 dp side padding, with the
            // ghost button above the primary one.
            if (orientation == Orientation.COLUMN) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 24.dp,
                            ).padding(
                                top = 16.dp,
                            ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    if (secondaryText != null) {
                        GhostButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = secondaryText,
                            onClick = onSecondaryClick,
                        )
                        // The 12 dp gap appears only when both buttons are present.
                        Spacer(Modifier.size(12.dp))
                    }
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = primaryText,
                        onClick = onPrimaryClick,
                    )
                }
            } else {
                // Any orientation other than COLUMN lands here. Both buttons have weight 1f, so
                // they share the width equally. On a 360 dp sheet, 360 minus 32 padding minus the
                // 12 gap leaves 316, or 158 per button. A lone primary button takes the whole
                // width.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (secondaryText != null) {
                        GhostButton(
                            modifier = Modifier.weight(1f),
                            text = secondaryText,
                            onClick = onSecondaryClick,
                        )
                        Spacer(Modifier.size(12.dp))
                    }
                    PrimaryButton(
                        modifier = Modifier.weight(1f),
                        text = primaryText,
                        onClick = onPrimaryClick,
                    )
                }
            }
        }
    }
}
