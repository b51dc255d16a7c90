/*
 * Builds the bottom sheet's Compose buttons. Button turns a SheetSize into a height. It picks a
 * background from the enabled flag and from a pressed state read off a remembered interaction
 * source. GhostButton, PrimaryButton, PrimarySubButton and SecondaryButton only fix its colours
 * and a 4.dp corner radius, and GhostButton also adds a shadow. TextButton is a fixed-height text
 * target with no background, and LinkButton only fixes its colours. In both base buttons the click
 * handler stays attached and checks enabled itself, so a disabled button still takes taps but
 * never calls onClick.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Button(
    modifier: Modifier = Modifier,
    size: SheetSize,
    enabled: Boolean,
    backgroundColor: Color,
    pressedBackgroundColor: Color,
    disabledBackgroundColor: Color,
    text: String,
    enabledTextColor: Color,
    fontSize: TextUnit = 14.sp,
    disabledTextColor: Color,
    cornerRadius: Dp,
    onClick: () -> Unit
) {
    // Big gives 48.dp, Medium 40.dp and Small 36.dp. The when has no else branch, so any new
    // SheetSize value needs a height here before this compiles.
    val height = when (size) {
        SheetSize.Big -> 48.dp
        SheetSize.Medium -> 40.dp
        SheetSize.Small -> 36.dp
    }
    // The source is remembered so that it survives recomposition. The clickable below shares it,
    // so pressed tracks touches on this very Box.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()

    // The disabled check comes first, so a disabled button that is being pressed shows
    // disabledBackgroundColor, not pressedBackgroundColor.
    val background = when {
        !enabled -> disabledBackgroundColor
        pressed -> pressedBackgroundColor
        else -> backgroundColor
    }

    // The padding comes after background and clickable, so the 16.dp side insets still show the
    // background and still take taps. With indication set to null there is no ripple, and the
    // colour swap above is the only press feedback.
    Box(
        modifier = modifier
            .height(height)
            .background(background, RoundedCornerShape(cornerRadius))
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { if (enabled) onClick() }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The fontSize argument overrides the size in labelLarge. The text colour depends only on
        // enabled and does not change while pressed.
        Text(
            text = text,
            style = AppTypography.labelLarge.copy(
                color = if (enabled) enabledTextColor else disabledTextColor,
                fontSize = fontSize,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun GhostButton(
    modifier: Modifier = Modifier,
    size: SheetSize = SheetSize.Big,
    text: String,
    fontSize: TextUnit = 14.sp,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The shadow is chained onto the caller's modifier, so it sits ahead of Button's own height,
    // background and padding in the chain.
    Button(
        modifier = modifier.shadow(
            elevation = 8.dp,
            ambientColor = Color(0x1A000000),
            spotColor = Color(0x1A000000)
        ),
        size = size,
        enabled = enabled,
        backgroundColor = Color.Transparent,
        pressedBackgroundColor = ColorPalette.white,
        disabledBackgroundColor = Color.Transparent,
        text = text,
        enabledTextColor = ColorPalette.amber,
        fontSize = fontSize,
        disabledTextColor = ColorPalette.lime,
        cornerRadius = 4.dp,
        onClick = onClick
    )
}

@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Only the colours are fixed here. Height, click gating and minimum width all come from
    // TextButton.
    TextButton(
        modifier = modifier,
        text = text,
        enabledTextColor = ColorPalette.purple,
        disabledTextColor = ColorPalette.lime,
        textAlign = textAlign,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    size: SheetSize = SheetSize.Big,
    text: String,
    fontSize: TextUnit = 14.sp,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // PrimaryButton, PrimarySubButton and SecondaryButton differ only in the colours they pass.
    // Size, fontSize, enabled and onClick go straight through to Button.
    Button(
        modifier = modifier,
        size = size,
        enabled = enabled,
        backgroundColor = ColorPalette.tone05,
        pressedBackgroundColor = ColorPalette.tone06,
        disabledBackgroundColor = ColorPalette.green,
        text = text,
        enabledTextColor = ColorPalette.white,
        fontSize = fontSize,
        disabledTextColor = ColorPalette.lime,
        cornerRadius = 4.dp,
        onClick = onClick
    )
}

@Composable
fun PrimarySubButton(
    modifier: Modifier = Modifier,
    size: SheetSize = SheetSize.Big,
    text: String,
    fontSize: TextUnit = 14.sp,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier,
        size = size,
        enabled = enabled,
        backgroundColor = ColorPalette.tone03,
        pressedBackgroundColor = ColorPalette.tone04,
        disabledBackgroundColor = ColorPalette.cyan,
        text = text,
        enabledTextColor = ColorPalette.tone05,
        fontSize = fontSize,
        disabledTextColor = ColorPalette.lime,
        cornerRadius = 4.dp,
        onClick = onClick
    )
}

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    size: SheetSize = SheetSize.Big,
    text: String,
    fontSize: TextUnit = 14.sp,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier,
        size = size,
        enabled = enabled,
        backgroundColor = ColorPalette.teal,
        pressedBackgroundColor = ColorPalette.green,
        disabledBackgroundColor = ColorPalette.cyan,
        text = text,
        enabledTextColor = ColorPalette.amber,
        fontSize = fontSize,
        disabledTextColor = ColorPalette.lime,
        cornerRadius = 4.dp,
        onClick = onClick
    )
}

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabledTextColor: Color = ColorPalette.tone06,
    disabledTextColor: Color = ColorPalette.lime,
    textAlign: TextAlign = TextAlign.Center,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // No pressed state is collected from this source, and indication is null, so a tap gives no
    // visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // The 20.dp height is fixed whatever the text or font size, so taller text is not given more
    // room.
    Box(
        modifier = modifier
            .height(20.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { if (enabled) onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The 88.dp minimum width is set on the Text, not the Box. A short label therefore still
        // gets an 88.dp area, and textAlign places it within that width.
        Text(
            text = text,
            modifier = Modifier.defaultMinSize(minWidth = 88.dp),
            style = AppTypography.labelLarge.copy(
                color = if (enabled) enabledTextColor else disabledTextColor,
                textAlign = textAlign
            )
        )
    }
}
