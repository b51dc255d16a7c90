/*
 * Draws a fixed-width alert card with a title, a description below it and an optional clickable
 * action label below that. The AlertType sets the background colour and, when an image is
 * requested, the icon. ConstraintLayout refs place the pieces. iconResource is shared with
 * AhaBadge, so a badge and an alert of the same type show the same drawable.
 */
@file:JvmName("AhaAlert")

package aha.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import com.garrefen.library.R
import androidx.compose.material.Icon
import androidx.compose.material.Text

@Composable
fun AhaAlert(
    type: AlertType,
    title: String,
    description: String,
    buttonTitle: String? = null,
    withImage: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The when has no else branch, so adding an AlertType value stops compilation here and in
    // iconResource until it is mapped.
    val backgroundColor = when (type) {
        AlertType.INFO -> AhaColors.info
        AlertType.WARNING -> AhaColors.warning
        AlertType.CRITICAL -> AhaColors.critical
        AlertType.SUCCESS -> AhaColors.success
    }

    // The background comes before the padding, so the colour fills the padded area. Width comes
    // after the padding, so 343dp is the content width and the card is 367dp wide, with 12dp on
    // each side.
    ConstraintLayout(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(12.dp)
            .width(343.dp)
    ) {
        val (icon, titleRef, descRef, actionRef) = createRefs()

        if (withImage) {
            Icon(
                painter = painterResource(id = iconResource(type)),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .constrainAs(icon) {
                        end.linkTo(titleRef.start)
                    },
                tint = Color.Unspecified
            )
        }

        Text(
            text = title,
            style = ShimmerTheme.buttonSmall,
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(icon.end)
            }
        )

        Text(
            text = description,
            style = ShimmerTheme.bodySmall.copy(color = AhaColors.textPrimary, fontWeight = FontWeight.Normal),
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(descRef) {
                    // The description hangs from the title's bottom edge and shares its start
                    // edge, so it lines up with the title text.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                }
        )

        // Without a label, no action row is drawn and onClick is never reachable. Only the label
        // text is clickable, not the whole alert.
        if (buttonTitle != null) {
            Text(
                text = buttonTitle,
                style = ShimmerTheme.labelSmall.copy(color = AhaColors.textSecondary),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable(onClick = onClick)
                    .constrainAs(actionRef) {
                        // Anchoring to the description's bottom and the title's start keeps the
                        // text rows in one left-aligned column.
                        top.linkTo(descRef.bottom)
                        start.linkTo(titleRef.start)
                    }
            )
        }
    }
}

/**
 * Maps an alert type to its drawable. It is internal so AhaBadge can reuse it for badge icons.
 */
internal fun iconResource(type: AlertType): Int = when (type) {
    AlertType.INFO -> R.drawable.ic_aha_alert_info
    AlertType.WARNING -> R.drawable.ic_aha_alert_warning
    AlertType.CRITICAL -> R.drawable.ic_aha_alert_critical
    AlertType.SUCCESS -> R.drawable.ic_aha_alert_success
}
