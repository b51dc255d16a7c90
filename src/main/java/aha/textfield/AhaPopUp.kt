/*
 * Shows a modal pop-up with an optional icon, title and message, an optional close icon, and one
 * or two buttons. AhaPopUp hosts AhaPopUpContent inside a Compose Dialog, and AhaPopUpContent can
 * also be placed on its own. The content is a ConstraintLayout that stacks its pieces top to
 * bottom by linking each one's top to the bottom of the one above it. The orientation argument
 * chooses a private helper that lays the buttons out in a row or a column. The three callbacks go
 * to the buttons and the close icon, and dismissal through the dialog goes to onDismissRequest.
 */
package aha.textfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.garrefen.library.R
import app.ui2.AhaColors
import app.ui2.ShimmerTheme

/**
 * Forwards every argument except onDismissRequest and properties to AhaPopUpContent. The
 * cancelable flag only decides whether the close icon is shown. Back-press and outside-tap
 * dismissal still follow the given DialogProperties and report through onDismissRequest.
 */
@Composable
fun AhaPopUp(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    title: String? = null,
    message: String? = null,
    positiveText: String,
    negativeText: String? = null,
    orientation: Orientation = Orientation.Vertical,
    @DrawableRes icon: Int? = null,
    @DrawableRes closeIconRes: Int = R.drawable.ic_close_pop_up,
    cancelable: Boolean = true,
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {},
    tertiaryAction: () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        AhaPopUpContent(
            title = title,
            message = message,
            positiveText = positiveText,
            negativeText = negativeText,
            orientation = orientation,
            icon = icon,
            closeIconRes = closeIconRes,
            cancelable = cancelable,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            tertiaryAction = tertiaryAction
        )
    }
}

/**
 * Both buttons get weight 1f, so with a negative label they split the row width equally around the
 * gap. Without one, the positive button fills the whole row.
 */
@Composable
private fun AhaPopUpButtonHorizontal(
    positiveText: String,
    negativeText: String?,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit
) {
    Row {
        negativeText?.let {
            AhaButton(
                modifier = Modifier.weight(1f),
                text = it,
                buttonType = ButtonType.SECONDARY,
                onClick = primaryAction
            )
        }
        // The gap is added only between two buttons, so a lone button has no stray space beside
        // it.
        if (negativeText != null) {
            Spacer(modifier = Modifier.width(16.dp))
        }
        AhaButton(modifier = Modifier.weight(1f), text = positiveText, onClick = secondaryAction)
    }
}

/**
 * Stacks the positive button on top and the optional negative button below it, each at its natural
 * width.
 */
@Composable
private fun AhaPopUpButtonVertical(
    positiveText: String,
    negativeText: String?,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
) {
    Column {
        AhaButton(modifier = Modifier, text = positiveText, onClick = secondaryAction)
        // The 16dp gap appears only when a second button follows.
        if (negativeText != null) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        negativeText?.let {
            AhaButton(
                modifier = Modifier,
                text = it,
                buttonType = ButtonType.SECONDARY,
                onClick = primaryAction
            )
        }
    }
}

/**
 * Draws the pop-up's body without a window, so it can be embedded or previewed outside a Dialog.
 */
@Composable
fun AhaPopUpContent(
    title: String? = null,
    message: String? = null,
    positiveText: String,
    negativeText: String? = null,
    orientation: Orientation = Orientation.Vertical,
    @DrawableRes icon: Int? = null,
    @DrawableRes closeIconRes: Int = R.drawable.ic_close_pop_up,
    cancelable: Boolean = true,
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {},
    tertiaryAction: () -> Unit = {}
) {
    // Order matters here: the shadow and rounded background come before the padding, so the
    // 4dp-cornered card includes the 16dp inset and every child sits inside it.
    val modifier =
        Modifier
            .shadow(elevation = 8.dp, ambientColor = Color(0x1A000000), spotColor = Color(0x1A000000))
            .background(AhaColors.background, RoundedCornerShape(4.dp))
            .padding(16.dp)
            .wrapContentHeight()
    ConstraintLayout(modifier = modifier) {
        val (iconRef, closeRef, titleRef, messageRef, buttonsRef) = createRefs()

        // The 80dp image keeps a 12dp bottom padding inside its bounds, which spaces whatever is
        // linked to its bottom.
        icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .size(80.dp)
                    .constrainAs(iconRef) {}
            )
        }
        // The close icon is added only when cancelable is true. A tap runs tertiaryAction with no
        // ripple, because the indication is null.
        if (cancelable)
            Icon(
                painter = painterResource(id = closeIconRes),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(closeRef) {
                        // Only the horizontal end is constrained, which pins the icon to the
                        // card's right edge inside the padding.
                        end.linkTo(parent.end)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = tertiaryAction
                    )
            )

        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .constrainAs(titleRef) {
                        // Because the padding is applied before constrainAs, the icon's bottom
                        // edge already includes its 12dp padding, so no margin is needed here.
                        top.linkTo(iconRef.bottom)
                    },
                style = ShimmerTheme.headlineSmall
            )
        }

        message?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .constrainAs(messageRef) {
                        // The title's own 12dp bottom padding spaces the message from it, and the
                        // message carries 16dp below itself before the buttons.
                        top.linkTo(titleRef.bottom)
                    },
                style = ShimmerTheme.bodyMedium
            )
        }

        Box(
            modifier = Modifier.constrainAs(buttonsRef) {
                // Buttons sit under the message, or under the title when there is no message
                if (message != null) {
                    top.linkTo(messageRef.bottom)
                } else {
                    top.linkTo(titleRef.bottom)
                }
            }
        ) {
            // Any orientation other than Horizontal falls through to the vertical column layout.
            if (orientation == Orientation.Horizontal)
                AhaPopUpButtonHorizontal(
                    positiveText = positiveText,
                    negativeText = negativeText,
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction
                )
            else
                AhaPopUpButtonVertical(
                    positiveText = positiveText,
                    negativeText = negativeText,
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction
                )
        }
    }
}
