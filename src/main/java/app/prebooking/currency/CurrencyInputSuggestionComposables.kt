/*
 * Shows a row of tappable amount suggestions while the soft keyboard is open, and an empty box
 * otherwise. Values come from CurrencyInputSuggestionViewModel's state, so calls to
 * updateSuggestions on that same view model change the buttons; a tap hands the raw Double, not
 * the formatted text, to onSuggestionClick.
 */
package app.prebooking.currency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui2.AhaColors
import app.ui2.AhaFonts
import app.ui2.KeyboardState
import app.ui2.keyboardAsState
import app.util.NumberFormatter

/**
 * Composable for displaying currency suggestions while the keyboard is open
 */
@Composable
fun CurrencyInputSuggestionCompose(
    viewModel: CurrencyInputSuggestionViewModel = viewModel(),
    onSuggestionClick: ((Double) -> Unit)? = null
) {
    // Collecting as state recomposes the row whenever the view model publishes a new suggestion
    // list.
    val state by viewModel.state.collectAsState()

    val keyboardState by keyboardAsState()
    // Only the Opened state shows suggestions; any other keyboard state falls to the empty branch.
    val isKeyboardOpen = keyboardState == KeyboardState.Opened

    if (isKeyboardOpen) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each value gets a button with weight 1f, so the buttons split the row width equally;
            // an empty list draws an empty row.
            state.values.forEach { value ->
                TextButton(
                    onClick = { onSuggestionClick?.invoke(value) },
                    modifier = Modifier
                        .weight(1f)
                        .background(AhaColors.backgroundColor())
                        .height(56.dp)
                ) {
                    // formatSmart affects only the label; the click callback still receives the
                    // unformatted value.
                    Text(
                        text = NumberFormatter.formatSmart(value),
                        color = AhaColors.textColor(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AhaFonts.fontFamily(),
                            lineHeight = 1.5f.em,
                        ),
                    )
                }
            }
        }
    } else {
        // Empty composition when keyboard is closed
        Box(
            contentAlignment = Alignment.Center
        ) {}
    }
}
