package app.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.garrefen.core.ui.R
import androidx.compose.material.Text

/**
 * Default inner padding: 16dp horizontally, 12dp vertically, inside the rounded background.
 */
private val contentPadding = PaddingValues(
    horizontal = 16.dp, vertical = 12.dp
)

/**
 * A reusable search text field component.
 *
 * Features:
 * - Trailing icon: search icon while the input is empty, clear icon otherwise; tapping it clears the input
 * - Placeholder text when empty
 *
 * Usage:
 * ```
 * SearchTextField(
 *     value = searchText,
 *     onValueChange = { searchText = it },
 *     placeholder = "Search...",
 *     modifier = Modifier.fillMaxWidth()
 * )
 * ```
 *
 * @param value current search text
 * @param onValueChange callback when text changes
 * @param modifier modifier for the container
 * @param placeholder placeholder text shown when empty
 * @param textStyle text style for input text
 * @param contentPadding padding inside the field's background
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    textStyle: TextStyle = AppTypography.input(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
) {
    // Background comes before padding in the chain, so the rounded fill spans the full width while
    // the padding only insets the content.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ColorPalette.fieldBackground(),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(contentPadding),
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = SolidColor(ColorPalette.cursor()),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text area all the width the trailing icon leaves.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // The placeholder shares the Box with the inner field and overlaps it, shown
                    // only while value is empty.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            modifier = Modifier.align(Alignment.CenterStart),
                            style = textStyle.copy(
                                color = ColorPalette.hint()
                            )
                        )
                    }
                    // BasicTextField requires innerTextField to be called exactly once here, or no
                    // editable text is shown.
                    innerTextField()
                }

                // Search icon while the input is empty, clear icon once it has text.
                val clearIcon = if (value.isEmpty()) {
                    R.drawable.ic_search
                } else {
                    R.drawable.ic_search_clear
                }
                // Tapping always sends an empty string, even in the search-icon state; remember
                // keyed on onValueChange keeps the lambda until the callback changes.
                Image(
                    painter = painterResource(id = clearIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = remember(onValueChange) { { onValueChange("") } }),
                    colorFilter = ColorFilter.tint(ColorPalette.icon())
                )
            }
        }
    )
}
