/*
 * Builds colour sets for a checkbox. `CheckBoxColors` holds icon and text colours for the checked,
 * unchecked and disabled states, and one default instance is created lazily on first use. The
 * composable `defaultColors` copies that instance with whatever the caller overrides.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CheckBoxV24
{
    // `textUnCheckedColor` defaults to the value given for `textCheckedColor`, so passing only
    // textCheckedColor changes both unless textUnCheckedColor is also given.
    data class CheckBoxColors(
        val iconCheckedColor: Color = ColorPalette.orange7,
        val iconUnCheckedColor: Color = ColorPalette.grey7,
        val textCheckedColor: Color = ColorPalette.grey8,
        val textUnCheckedColor: Color = textCheckedColor,
        val textDisableColor: Color = ColorPalette.grey6,
        val iconDisableColor: Color = ColorPalette.grey5
    )
    private val IconSize = 24.dp
    private val LabelSize = 20.dp

    private val defaultColorsLazy: Lazy<CheckBoxColors> = lazy { CheckBoxColors() }
    private val defaultColors
    get() = defaultColorsLazy.value

    // All six arguments go to copy by position, so every field of the default instance is replaced
    // by a parameter value, and the argument order here must match the constructor's order.
    @Composable
    fun defaultColors (
        iconCheckedColor: Color = ColorPalette.orange7,
        iconUnCheckedColor: Color = ColorPalette.grey7,
        textCheckedColor: Color = ColorPalette.grey8,
        textUnCheckedColor: Color = textCheckedColor,
        textDisableColor: Color = ColorPalette.grey6,
        iconDisableColor: Color = ColorPalette.grey5
    ) = defaultColors.copy(
        iconCheckedColor,
        iconUnCheckedColor,
        textCheckedColor,
        textUnCheckedColor,
        textDisableColor,
        iconDisableColor
    )
}
