package aha.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's standard button: an ActionButton of the given type, optionally as wide as its parent,
 * with a background and a text colour of the caller's choosing in place of the type's own.
 */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.PRIMARY,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    backgroundColor: Color? = null,
    textColor: Color? = null,
    onClick: () -> Unit,
) {
    val buttonModifier = if (fullWidth) modifier.fillMaxWidth() else modifier
    if (textColor != null) {
        ActionButton(text = text, buttonType = type, enabled = enabled, buttonTextColor = textColor,
            iconTint = backgroundColor, modifier = buttonModifier, onClick = onClick)
    } else {
        ActionButton(text = text, buttonType = type, enabled = enabled, iconTint = backgroundColor,
            modifier = buttonModifier, onClick = onClick)
    }
}
