/*
 * Renders a clickable row holding an optional tinted icon followed by a text label, both colored
 * by the chosen ButtonVariant. The variant is mapped twice, once for the label color and once for
 * the icon tint, and the two only coincide for Primary. The smallLeftIcon flag changes both the
 * icon size and the label's text style. The caller's modifier is chained after the built-in click
 * handling and padding.
 */
package aha.textfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.ShimmerTheme

/**
 * Text button in the variants **Primary**, **Secondary** and **Critical**.
 * An optional [leftIcon] is drawn at **16dp** when [smallLeftIcon] is set, otherwise at **24dp**.
 */
@Composable
fun AppTextButton(
    text: String,
    variant: ButtonVariant = ButtonVariant.Primary,
    enabled: Boolean = true,
    @DrawableRes leftIcon: Int? = null,
    smallLeftIcon: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Secondary and Critical use separate text colors, secondaryText() and criticalText(), while
    // their icons use secondary() and critical().
    val textColor = when (variant) {
        ButtonVariant.Primary -> AppColors.primary()
        ButtonVariant.Secondary -> AppColors.secondaryText()
        ButtonVariant.Critical -> AppColors.criticalText()
    }
    val iconTint = when (variant) {
        ButtonVariant.Primary -> AppColors.primary()
        ButtonVariant.Secondary -> AppColors.secondary()
        ButtonVariant.Critical -> AppColors.critical()
    }

    // Because clickable comes first, the tap area includes the 12dp by 6dp padding. The caller's
    // modifier is added after the padding, so it applies inside that padding. The enabled flag
    // only blocks clicks and does not change any color.
    Row(
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, neither the icon nor its 8dp end gap is drawn, and the label starts at the
        // padding edge.
        if (leftIcon != null) {
            Icon(
                painter = painterResource(leftIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(if (smallLeftIcon) 16.dp else 24.dp),
                tint = iconTint,
            )
        }
        Text(
            text = text,
            style = if (smallLeftIcon) {
                // This branch follows smallLeftIcon even when leftIcon is null. Here the caption
                // style keeps its default font padding.
                ShimmerTheme.caption.copy(color = textColor)
            } else {
                // The regular label is drawn without extra font padding.
                ShimmerTheme.labelSmall.copy(
                    color = textColor,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            },
        )
    }
}
