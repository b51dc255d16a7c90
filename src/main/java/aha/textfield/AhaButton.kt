package aha.textfield

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The design system's button: [ActionButton] under the names the screens use. [startIcon] is drawn
 * before the label, [endIcon] at the far end; [isSmall] makes it 36dp high instead of 48dp.
 */
@Composable
fun AhaButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonType: ButtonType = ButtonType.PRIMARY,
    isEnabled: Boolean = true,
    enabled: Boolean = true,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    isSmall: Boolean = false,
    textColor: Color? = null,
    onClick: () -> Unit,
) {
    val active = isEnabled && enabled
    if (textColor != null) {
        ActionButton(
            text = text,
            buttonType = buttonType,
            enabled = active,
            buttonTextColor = textColor,
            SvgResourceLeadingIcon = endIcon,
            SvgResourceTrailingIcon = startIcon,
            small = isSmall,
            modifier = modifier,
            onClick = onClick,
        )
    } else {
        ActionButton(
            text = text,
            buttonType = buttonType,
            enabled = active,
            SvgResourceLeadingIcon = endIcon,
            SvgResourceTrailingIcon = startIcon,
            small = isSmall,
            modifier = modifier,
            onClick = onClick,
        )
    }
}
