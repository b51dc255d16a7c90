package aha.textfield

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A label-only button: [AppTextButton] under the names the screens use; [isDisabled] greys it out. */
@Composable
fun AhaTextButton(
    text: String,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    @DrawableRes startIcon: Int? = null,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
) {
    AppTextButton(
        text = text,
        variant = variant,
        enabled = !isDisabled,
        leftIcon = startIcon,
        modifier = modifier,
        onClick = onClick,
    )
}
