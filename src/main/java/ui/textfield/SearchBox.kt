/*
 * Renders a single-line search input with a leading search icon, a fading placeholder and a
 * trailing clear icon. The caller owns the text: value comes in, and every edit, including
 * clearing, goes back out through onValueChange. Focus is read from an interaction source handed
 * to the text field and combined with emptiness into a FieldState. A transition over that state
 * drives the placeholder's opacity.
 */
package ui.textfield

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.garrefen.library.R
import app.ui2.ShimmerTheme
import app.ui2.ThemeColors
import aha.textfield.FieldState

/**
 * The field keeps no text of its own, so typing and clearing show no effect unless the caller
 * writes each onValueChange result back into value.
 */
@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
) {
    val textFieldColors =
        TextFieldDefaults.textFieldColors(
            backgroundColor = ThemeColors.background(),
            cursorColor = ThemeColors.cursor(),
        )

    // The same source is passed to BasicTextField below, which is how focus changes reach
    // isFocused.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Focus outranks emptiness, so a focused field is Focused whether or not it holds text. For
    // example, unfocused with "" gives UnfocusedEmpty, and unfocused with "cat" gives
    // UnfocusedNotEmpty.
    val inputState = when {
        isFocused -> FieldState.Focused
        value.isEmpty() -> FieldState.UnfocusedEmpty
        else -> FieldState.UnfocusedNotEmpty
    }

    val transition = updateTransition(
        inputState,
        label = "TextFieldInputState"
    )

    // The placeholder is only visible while there is no text
    val placeHolderOpacity by transition.animateFloat(
        label = "PlaceholderOpacity"
    ) { state ->
        when (state) {
            // Focused alone does not say whether text exists, so value is checked here: focused
            // with "" targets 1, and focused with "cat" targets 0.
            FieldState.Focused -> if (value.isEmpty()) 1f else 0f
            FieldState.UnfocusedEmpty -> 1f
            FieldState.UnfocusedNotEmpty -> 0f
        }
    }
    // The background is applied before the minimum size and padding, so the rounded fill covers
    // the padded area and is at least 343 by 48 dp.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier =
            modifier
                .background(
                    textFieldColors.backgroundColor(enabled).value,
                    shape = RoundedCornerShape(8.dp),
                ).defaultMinSize(minWidth = 343.dp, minHeight = 48.dp)
                .padding(start = 10.dp, end = 6.dp),
        readOnly = readOnly,
        interactionSource = interactionSource,
        textStyle = ShimmerTheme.bodyMedium,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(ThemeColors.cursor()),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_new),
                    modifier = Modifier.size(24.dp),
                    tint = ThemeColors.hint(),
                    contentDescription = null,
                )
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives this box the width left over after the icon and spacer, which
                // keeps the clear icon at the end.
                Box(
                    modifier = Modifier.height(24.dp).weight(1f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The placeholder is drawn before the inner field in the same box, so typed
                    // text sits on top of it while it fades.
                    Text(
                        modifier = Modifier.fillMaxWidth().alpha(placeHolderOpacity),
                        text = "Search",
                        style = ShimmerTheme.bodyMedium.copy(color = ThemeColors.placeholder()),
                    )
                    Box(modifier = Modifier.fillMaxWidth()) {
                        innerTextField()
                    }
                }
                // Clicking the icon sets the value to empty through onValueChange, with no ripple.
                // Once the caller writes that back, this condition fails and the icon disappears.
                if (value.isNotEmpty()) {
                    Icon(
                        modifier =
                            Modifier
                                .size(24.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) { onValueChange("") },
                        painter = painterResource(id = R.drawable.ic_clear_new),
                        contentDescription = null,
                        tint = ThemeColors.clearIcon()
                    )
                }
            }
        },
    )
}
