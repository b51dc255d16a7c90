/*
 * Shows a labelled quantity stepper, with minus and plus buttons around a numeric text field and a
 * warning line beneath it. The public composable works out whether each button is enabled from the
 * current value and the disabled flag, then passes these to the private input row. Every change
 * from the buttons or the field goes through one callback. That callback both forwards the new
 * value to the caller and recomputes the warning text kept in remembered state. The number is
 * never held locally, so the caller must pass each reported value back in for the display to
 * change.
 */
package app.packagesize

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.extensions.isNotNullOrEmpty
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.util.formatNumber
import com.garrefen.userprebooking.R

/**
 * The caller owns the quantity, and onChanged receives null when the field is cleared.
 */
@Composable
fun ProductDetailQuantityWidget(
    value: Int?,
    disabled: Boolean = false,

    onChanged: (Int?) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Null counts as 0, so at value 1 or null the minus button is off and the buttons cannot take
    // the quantity below 1.
    val canDecrement = !disabled && (value ?: 0) > 1
    // At 99 plus is enabled and yields 100; at 100 it turns off, so the buttons stop at 100.
    val canIncrement = !disabled && ((value ?: 0) < 100)
    // Holds the last warning message, recomputed only inside the change callback; a value the
    // caller sets from elsewhere leaves the previous warning showing.
    var inputWarning = remember {
        mutableStateOf<String?>(null)
    }

    Row(verticalAlignment = Alignment.CenterVertically) {

        Text(
            text = stringResource(R.string.item_quantity),
            style = TextStyles2.bodyStyle.copy(color = AppColors.labelText),
            modifier = Modifier.weight(1f),
        )

        Column(modifier = Modifier.weight(1f)) {
            val minWarning = stringResource(R.string.size_input_min_warning, formatNumber(1.0))
            val maxWarning = stringResource(R.string.size_input_max_warning, formatNumber(300.0))
            val requiredWarning = stringResource(R.string.required)

            // Null gives the required text, values below 1 (for example typing 0) give the minimum
            // text, and values above 100 give the maximum text; anything in 1..100 clears the
            // warning.
            fun errorString(value: Int?): String? {
                if (value == null) {
                    return requiredWarning
                }
                if (value > 100)
                    return maxWarning
                if (value < 1)
                    return minWarning
                return null
            }

            // The wrapper lambda forwards the value first and then updates the warning, so both
            // button taps and typing pass through errorString.
            NumberInputWidget(
                canDecrement = canDecrement,
                focusManager = focusManager,
                onValueChange = {
                    onChanged(it)
                    inputWarning.value = errorString(it)
                },
                value = value,
                canIncrement = canIncrement,
                disabled = disabled
            )
            // Hidden when the warning is null or empty, so entering a valid value collapses the
            // caption with an animation.
            AnimatedVisibility(visible = (inputWarning.value).isNotNullOrEmpty()) {

                Text(
                    text = inputWarning.value ?: "",
                    style = TextStyles2.captionBoldStyle.copy(color = AppColors.warning),
                )
            }
        }
    }
}

/**
 * Draws minus, field and plus in one bordered row, holds no quantity state, and reports every
 * change through onValueChange.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NumberInputWidget(
    canDecrement: Boolean,
    focusManager: FocusManager,
    onValueChange: (Int?) -> Unit,
    value: Int?,
    canIncrement: Boolean,
    disabled: Boolean = false,
) {
    Row(
        Modifier.border(
            width = 1.dp,
            color = AppColors.border,
            shape = RoundedCornerShape(4.dp)
        )
    ) {
        // Clip comes before clickable so the press ripple follows the rounded corners; when
        // disabled, the background switches to the border colour.
        Box(
            Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable(enabled = canDecrement, onClick = {
                    focusManager.clearFocus()
                    onValueChange((value ?: 0) - 1)
                })
                .background(
                    if ((canDecrement)) AppColors.buttonBackground else AppColors.border,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon tint follows the same enabled flag as the click handler, so a disabled
            // button also looks disabled.
            Image(
                painter = painterResource(R.drawable.ic_minus_orange),
                colorFilter = ColorFilter.tint(
                    if ((canDecrement)) AppColors.iconActive else AppColors.iconDisabled
                ),
                contentDescription = null,
            )
        }

        // Takes the width left between the two 40dp buttons.
        Box(
            modifier = Modifier.height(40.dp).weight(1F),
            contentAlignment = Alignment.Center,
        ) {
            // The same interaction source is given to the decoration box, so focus and press
            // states drive its styling.
            val interactionSource = remember { MutableInteractionSource() }
            // The shown text always comes from value, so input that is rejected below leaves the
            // previous number on screen at the next recomposition.
            BasicTextField(
                value = value?.toString() ?: "",
                textStyle = TextStyles2.textMediumStyle.copy(
                    color = AppColors.inputText,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier.background(AppColors.inputBackground),
                enabled = !disabled,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = {
                    if (it.isEmpty()) {
                        // Clearing the field reports null; the checks below then find no
                        // characters and no number, so nothing else is sent.
                        onValueChange(null)
                    }
                    // Only digits are accepted, and nothing above 100
                    it.forEach { char ->
                        if (!"0123456789".contains(char)) return@BasicTextField
                    }
                    val number = it.toIntOrNull()
                    if (number != null && number > 100) return@BasicTextField
                    if (number != null) {
                        // Leading zeros parse away, so typing 007 reports 7; 150 fails the bound
                        // and 12a fails the digit check, and neither is reported.
                        onValueChange(number)
                    }
                },
                singleLine = true,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = "",
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = AppColors.inputBackground
                        ),
                        contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                            top = 0.dp,
                            bottom = 0.dp
                        ),
                    )
                },
            )
        }
        // Mirrors the minus button but reports value plus one before clearing focus; a null value
        // becomes 1.
        Box(
            Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable(enabled = canIncrement, onClick = {
                    onValueChange((value ?: 0) + 1)
                    focusManager.clearFocus()
                })
                .background(
                    if ((canIncrement)) AppColors.buttonBackground else AppColors.border,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Tinted like the minus icon, from canIncrement.
            Image(
                painter = painterResource(R.drawable.ic_plus_primary_50),
                colorFilter = ColorFilter.tint(
                    if ((canIncrement)) AppColors.iconActive else AppColors.iconDisabled
                ),
                contentDescription = null,
            )
        }

    }
}
