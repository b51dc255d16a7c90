/*
 * Draws a flat Material button whose background, text and icon colors come from a ButtonType
 * through the private lookup functions below. The button keeps its own interaction source, so the
 * pressed state it reads tracks the same touches the Button handles. It picks the background from
 * the pressed, enabled and outline flags. Its content is a weighted, centered row holding an
 * optional icon and the text, with an optional end icon and a matching spacer on either side.
 */
package aha.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.ShimmerTheme

@Composable
fun ActionButton(
    text: String,
    buttonType: ButtonType = ButtonType.PRIMARY,
    enabled: Boolean = true,
    outlineButton: Boolean = false,
    buttonTextColor: Color = if (enabled) iconTint(buttonType) else contentDefault(buttonType),
    iconTint: Color? = null,
    SvgResourceLeadingIcon: Int? = null,
    SvgResourceTrailingIcon: Int? = null,
    small: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; it is passed to Button below, which is
    // what makes the pressed state here follow real touches.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState()

    // Colors based on ButtonType
    val disabledcolor = disabledContentColor(buttonType)
    // A non-null iconTint replaces the background color outright, so pressing no longer changes
    // it; otherwise a pressed CRITICAL button shows criticalPressed and an idle one shows
    // critical.
    val buttonColor = iconTint?:if (pressed.value) pressedColor(buttonType) else defaultColor(buttonType)
    // Only a disabled outline button gets the disabled color here, because it stays enabled for
    // Button and never reaches disabledBackgroundColor; e.g. enabled=false, outlineButton=true,
    // SECONDARY gives secondaryPressed and onClick still fires.
    val outlined = if (!enabled && outlineButton) disabledcolor else buttonColor
    // An outline button stays clickable even when shown as disabled
    val isEnabled = enabled || outlineButton

    // Elevation is zero in every state so the button stays flat; height is 36dp when small, else
    // 48dp.
    Button(
        onClick = onClick,
        modifier = 
            modifier.height(if (small) 36.dp else 48.dp),
        enabled = isEnabled,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        colors = ButtonDefaults.buttonColors(backgroundColor = outlined, disabledBackgroundColor = disabledcolor)
    ) {

        // Balances the icon drawn after the row so the content stays centered
        SvgResourceLeadingIcon?.let{
            Spacer(modifier = Modifier.size(20.dp))
        }
        // Weight 1 gives the row all width left after the spacer and end icon, so centering
        // happens within that span.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center
        )
        {
            // The SvgResourceTrailingIcon icon sits before the text inside the centered row, with
            // a 10dp gap when small, else 8dp.
            SvgResourceTrailingIcon?.let {

                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = if (small) 10.dp else 8.dp)
                        .size(20.dp),
                    tint = if (enabled) iconTint(buttonType) else contentDefault(buttonType)
                )
            }
            Text(text, style = ShimmerTheme.caption.copy(color = buttonTextColor))
        }

        // Placed at the end of the button; its 20dp size equals the spacer at the start.
        SvgResourceLeadingIcon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = if (enabled) iconTint(buttonType) else contentDefault(buttonType)
            )
        }
    }
}

/**
 * Text and icon color for a disabled button; CRITICAL keeps onPrimary, and PRIMARY uses a fixed
 * literal color.
 */
private fun contentDefault(buttonType: ButtonType): Color {
    return when (buttonType) {
        ButtonType.PRIMARY -> Color(android.graphics.Color.parseColor("#99A0AA"))
        ButtonType.PRIMARY_SUBTLE -> AppColors.disabledContent()
        ButtonType.SECONDARY -> AppColors.disabledContent()
        ButtonType.CRITICAL -> AppColors.onPrimary()
        ButtonType.CRITICAL_SUBTLE -> AppColors.disabledContent()
    }
}

/**
 * Disabled background, used both as Button's disabled color and for the disabled outline case
 * above.
 */
private fun disabledContentColor(buttonType: ButtonType): Color = when (buttonType) {
    ButtonType.PRIMARY -> Color(android.graphics.Color.parseColor("#F1F3F4"))
    ButtonType.PRIMARY_SUBTLE -> AppColors.secondary()
    ButtonType.SECONDARY -> AppColors.secondaryPressed()
    ButtonType.CRITICAL -> AppColors.criticalDisabled()
    ButtonType.CRITICAL_SUBTLE -> AppColors.secondaryPressed()
}

private fun pressedColor(buttonType: ButtonType): Color = when (buttonType) {
    ButtonType.PRIMARY -> AppColors.primaryPressed()
    ButtonType.PRIMARY_SUBTLE -> AppColors.primarySubtlePressed()
    ButtonType.SECONDARY -> AppColors.secondaryPressed()
    ButtonType.CRITICAL -> AppColors.criticalPressed()
    ButtonType.CRITICAL_SUBTLE -> AppColors.criticalSubtlePressed()
}

private fun defaultColor(buttonType: ButtonType): Color = when (buttonType) {
    ButtonType.PRIMARY -> AppColors.primary()
    ButtonType.PRIMARY_SUBTLE -> AppColors.primarySubtle()
    ButtonType.SECONDARY -> AppColors.secondary()
    ButtonType.CRITICAL -> AppColors.critical()
    ButtonType.CRITICAL_SUBTLE -> AppColors.criticalSubtle()
}

/**
 * Content color while enabled, used as the default text color and the icon tint; every lookup is
 * an exhaustive when, so a new ButtonType entry must be added to all five.
 */
private fun iconTint(buttonType: ButtonType): Color = when (buttonType) {
    ButtonType.PRIMARY -> AppColors.onPrimary()
    ButtonType.PRIMARY_SUBTLE -> AppColors.primaryPressed()
    ButtonType.SECONDARY -> AppColors.onSecondary()
    ButtonType.CRITICAL -> AppColors.onPrimary()
    ButtonType.CRITICAL_SUBTLE -> AppColors.critical()
}
