package aha.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The AR scan screen's button: an ActionButton of the given type with an optional leading icon.
 */
@Composable
fun CaButton(
    text: String,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.PRIMARY,
    iconRes: Int? = null,
    onClick: () -> Unit,
) {
    ActionButton(text = text, buttonType = type, SvgResourceLeadingIcon = iconRes, modifier = modifier, onClick = onClick)
}
