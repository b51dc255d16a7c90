package aha.textfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garrefen.library.R
import ui.textfield.SearchField

/**
 * The design system's components under the names and parameters the screens call them by; each
 * draws through the component that stands under its older name in this package.
 */

/** [AhaTextFieldValue] for a plain String: the cursor and selection are kept across recompositions. */
@Composable
fun AhaTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorMessage: String? = null,
    assistiveText: String? = null,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    width: Dp? = null,
    isRequired: Boolean = false,
) {
    var fieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // A value changed by the caller replaces the text, with the cursor at its end.
    if (fieldValue.text != value) {
        fieldValue = fieldValue.copy(text = value, selection = TextRange(value.length))
    }
    Box(modifier = if (width != null) modifier.width(width) else modifier) {
        AhaTextFieldValue(
            value = fieldValue,
            onValueChange = {
                fieldValue = it
                if (it.text != value) onValueChange(it.text)
            },
            enabled = enabled,
            label = label,
            placeholder = hint,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            onClick = onTrailingIconClick,
            isError = isError,
            errorText = errorMessage,
            supportingText = assistiveText,
            isRequired = isRequired,
        )
    }
}

/** [StyledIconButton] under the showcase's names. */
@Composable
fun AhaIconButton(
    onClick: () -> Unit,
    iconButtonStyle: IconButtonStyle = IconButtonStyle.SQUARE_PRIMARY,
    isEnabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    modifier: Modifier = Modifier,
) {
    if (icon != null) {
        StyledIconButton(type = iconButtonStyle, enabled = isEnabled, icon = icon, modifier = modifier, onClick = onClick)
    } else {
        StyledIconButton(type = iconButtonStyle, enabled = isEnabled, modifier = modifier, onClick = onClick)
    }
}

/** [AppTextLink]: [size] 0 is the primary colour, others the accent. */
@Composable
fun AhaTextLink(
    text: String,
    onClick: () -> Unit,
    size: Int = 0,
    isUnderline: Boolean = false,
    modifier: Modifier = Modifier,
) {
    AppTextLink(text = text, variant = size, underline = isUnderline, modifier = modifier, onClick = onClick)
}

/** The search field of the design system. */
@Composable
fun AhaSearchBox(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    SearchField(value = value, onValueChange = onValueChange, modifier = modifier)
}

/** [Stepper] under the name the order screens use. */
@Composable
fun ServiceRequestStepper(count: Int, min: Int, max: Int, onValueChanged: (Int) -> Unit) {
    Stepper(count = count, min = min, max = max, onValueChange = onValueChanged)
}

/**
 * [AhaPopUp] under the showcase's names: the negative button runs [onNegativeClick], the positive
 * one [onPositiveClick], each after its tracking callback; the close icon dismisses.
 */
@Composable
fun AhaPopUp(
    onDismissRequest: () -> Unit,
    title: String? = null,
    description: String? = null,
    positiveButtonText: String,
    negativeButtonText: String? = null,
    @DrawableRes topIcon: Int? = null,
    buttonOrientation: Orientation = Orientation.Vertical,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onPositiveTrackClick: () -> Unit = {},
    onNegativeTrackClick: () -> Unit = {},
) {
    AhaPopUp(
        onDismissRequest = onDismissRequest,
        title = title,
        message = description,
        positiveText = positiveButtonText,
        negativeText = negativeButtonText,
        orientation = buttonOrientation,
        icon = topIcon,
        primaryAction = {
            onNegativeTrackClick()
            onNegativeClick()
        },
        secondaryAction = {
            onPositiveTrackClick()
            onPositiveClick()
        },
        tertiaryAction = onDismissRequest,
    )
}

/**
 * The screen's top bar: [navigationBar] with the back icon ([iconRes] or [leftIcon]) running
 * [onBack] (or [onBackClick]); a divider is drawn under it unless its thickness is 0.
 */
@Composable
fun AhaNavigationBar2(
    title: String?,
    @DrawableRes iconRes: Int = R.drawable.ic_navigation_bar_back_arrow,
    @DrawableRes leftIcon: Int? = null,
    iconSize: Dp = 24.dp,
    leftIconSize: Dp? = null,
    dividerHeight: Dp = 1.dp,
    dividerWidth: Dp? = null,
    onBackClick: (() -> Unit)? = null,
    onBack: () -> Unit = {},
) {
    val size = leftIconSize ?: iconSize
    navigationBar(
        title = title.orEmpty(),
        navIcon = leftIcon ?: iconRes,
        navSlotSize = maxOf(size, 36.dp),
        iconSize = size,
        showDivider = (dividerWidth ?: dividerHeight) > 0.dp,
        onNavIconClick = onBackClick ?: onBack,
    )
}

/**
 * The text field of the account and package forms, drawn by [AhaTextFieldValue]: [hint] or
 * [placeholder] shows while it is empty, [description] under it, [errorMessage] while [isError].
 * Its trailing icon clears the text through [onClear]; as a drop-down ([isDropdown]) it is read
 * only and its icon opens the choices through [onDropdownClick].
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onClear: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    hint: String? = null,
    enable: Boolean = true,
    singleLine: Boolean = false,
    isError: Boolean = false,
    errorMessage: String? = null,
    description: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    @DrawableRes trailingIconRes: Int? = null,
    @DrawableRes trailingIconResId: Int? = null,
    isDropdown: Boolean = false,
    @DrawableRes dropdownIcon: Int? = null,
    onDropdownClick: (() -> Unit)? = null,
) {
    var fieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    if (fieldValue.text != value) {
        fieldValue = fieldValue.copy(text = value, selection = TextRange(value.length))
    }
    Box(modifier = modifier) {
        AhaTextFieldValue(
            value = fieldValue,
            onValueChange = {
                fieldValue = it
                if (it.text != value) onValueChange(it.text)
            },
            onClick = if (isDropdown) onDropdownClick else onClear,
            enabled = enable,
            readOnly = isDropdown,
            placeholder = placeholder ?: hint,
            trailingIcon = if (isDropdown) dropdownIcon else trailingIconRes ?: trailingIconResId,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            supportingText = description,
            errorText = errorMessage,
            interactionSource = interactionSource,
        )
    }
}

/** The form screens' top bar: a title and a back icon. */
@Composable
fun AppTopBar(title: String, onBackClick: () -> Unit = {}) {
    AhaNavigationBar2(title = title, onBackClick = onBackClick)
}
