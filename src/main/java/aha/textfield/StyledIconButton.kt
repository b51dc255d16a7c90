/*
 * Draws a fixed-size clickable box with a centered icon, taking its shape, fill and icon tint from
 * an IconButtonStyle. The fill is picked in order: the disabled palette when not enabled,
 * otherwise a pressed or default color based on a pressed state collected from a remembered
 * interaction source. The private lookup functions below each map every style to one value, and
 * primary and secondary styles share colors across square and circle shapes. Each lookup is an
 * exhaustive when, so adding a style means extending each one.
 */
package aha.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import com.garrefen.library.R

@Composable
fun StyledIconButton(
    type: IconButtonStyle = IconButtonStyle.SQUARE_PRIMARY,
    enabled: Boolean = true,
    icon: Int = R.drawable.ic_heart,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions, so the collected pressed state
    // keeps tracking the same source.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The enabled check comes first, so a disabled button never shows the pressed or default fill.
    // For example, a disabled SQUARE_PRIMARY gets the disabled color.
    val containerColor =
        if (!enabled) getContainerColor(type) else {
            if (pressed) getPressedContainerColor(type) else getDefaultContainerColor(
                type
            )
        }
    val shape = getShape(type)

    // The background is drawn with the shape before the clip, and the 48 dp size comes before the
    // caller's modifier, which is chained last and so applies inside the styled, clickable box.
    Box(
        modifier = Modifier
            .background(containerColor, shape)
            .clip(shape)
            .clickable(enabled = enabled) { onClick() }
            .size(48.dp)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The icon has no content description, so accessibility services get no label from it. The
        // tint switches palettes on enabled alone, not on the pressed state.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (enabled) getContentColor(type) else getIconColor(type)
        )
    }
}

// Container color of a disabled button.
private fun getContainerColor(type: IconButtonStyle): Color = when (type) {
    IconButtonStyle.SQUARE_PRIMARY, IconButtonStyle.CIRCLE_PRIMARY -> AppColors.disabled()
    IconButtonStyle.SQUARE_SECONDARY, IconButtonStyle.CIRCLE_SECONDARY -> AppColors.secondary()
    // For CIRCLE_TERTIARY the disabled fill matches the default fill, so only the icon tint marks
    // it as disabled.
    IconButtonStyle.CIRCLE_TERTIARY -> AppColors.onPrimary()
}

// Icon tint of a disabled button.
private fun getIconColor(type: IconButtonStyle): Color = when (type) {
    IconButtonStyle.SQUARE_PRIMARY, IconButtonStyle.CIRCLE_PRIMARY -> AppColors.onPrimary()
    IconButtonStyle.SQUARE_SECONDARY, IconButtonStyle.CIRCLE_SECONDARY, IconButtonStyle.CIRCLE_TERTIARY -> AppColors.disabled()
}

private fun getPressedContainerColor(type: IconButtonStyle): Color = when (type) {
    IconButtonStyle.SQUARE_PRIMARY, IconButtonStyle.CIRCLE_PRIMARY -> AppColors.primaryPressed()
    IconButtonStyle.SQUARE_SECONDARY, IconButtonStyle.CIRCLE_SECONDARY -> AppColors.secondaryPressed()
    // When pressed, CIRCLE_TERTIARY takes the secondary color rather than a dedicated pressed
    // color.
    IconButtonStyle.CIRCLE_TERTIARY -> AppColors.secondary()
}

// Icon tint of an enabled button.
private fun getContentColor(type: IconButtonStyle): Color = when (type) {
    IconButtonStyle.SQUARE_PRIMARY, IconButtonStyle.CIRCLE_PRIMARY -> AppColors.onPrimary()
    IconButtonStyle.SQUARE_SECONDARY, IconButtonStyle.CIRCLE_SECONDARY -> AppColors.onSecondary()
    IconButtonStyle.CIRCLE_TERTIARY -> AppColors.onTertiary()
}

// Container color of an enabled button that is not pressed.
private fun getDefaultContainerColor(type: IconButtonStyle): Color = when (type) {
    IconButtonStyle.SQUARE_PRIMARY, IconButtonStyle.CIRCLE_PRIMARY -> AppColors.primary()
    IconButtonStyle.SQUARE_SECONDARY, IconButtonStyle.CIRCLE_SECONDARY -> AppColors.secondary()
    IconButtonStyle.CIRCLE_TERTIARY -> AppColors.onPrimary()
}

private fun getShape(type: IconButtonStyle): Shape = when (type) {
    // Square styles get 4 dp rounded corners. All circle styles share CircleShape, whatever their
    // color role.
    IconButtonStyle.SQUARE_PRIMARY, IconButtonStyle.SQUARE_SECONDARY -> RoundedCornerShape(
        4.dp
    )

    IconButtonStyle.CIRCLE_PRIMARY, IconButtonStyle.CIRCLE_SECONDARY, IconButtonStyle.CIRCLE_TERTIARY -> CircleShape
}
