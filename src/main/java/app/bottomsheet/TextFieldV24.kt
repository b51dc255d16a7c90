package app.bottomsheet

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The colours of a [TextFieldV24]: its background and its text. */
data class TextFieldV24Colors(val background: Color, val text: Color)

/**
 * The outlined text field of the forms: [label] above the value, [supportingText] under it (in the
 * error colour while [isError]). Typed text passes through [valueMapper] before [onValueChange].
 */
@Composable
fun TextFieldV24(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    shape: Shape = SizeTokens.shape8,
    colors: TextFieldV24Colors = StateColors.resolveColor(enabled, readOnly, ColorPalette.text),
    valueMapper: (String) -> String = { it },
) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(valueMapper(it)) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label?.let { { Text(it) } },
        isError = isError,
        supportingText = supportingText?.let { { Text(it) } },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = shape,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colors.text,
            unfocusedTextColor = colors.text,
            disabledTextColor = colors.text,
            focusedContainerColor = colors.background,
            unfocusedContainerColor = colors.background,
            disabledContainerColor = colors.background,
        ),
    )
}
