/*
 * Renders an inline message card with Jetpack Compose. A full-width outer box places a shadowed,
 * rounded card at the top, center or bottom of its space. Inside the card, a row holds an optional
 * level icon, the title and optional subtitle, an optional link button and an optional trailing
 * arrow. The message level picks the card background here and the icon drawable and tint in
 * LeftIcon. Wherever the button sits, a click runs the button's own onClick first and then
 * onAction.
 */
package app.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.garrefen.core.ui.R

/**
 * bottomPadding is read as dp and pads below the outer box, lifting the card by that much.
 * onAction defaults to a no-op and runs only after a button click.
 */
@Composable
fun InlineMessageContent(
    title: String,
    subtitle: String?,
    type: MessageLevel,
    alignment: VerticalPosition,
    showIcon: Boolean,
    showArrow: Boolean,
    button: InlineMessageButton?,
    onAction: () -> Unit = {},
    bottomPadding: Int = 0,
) {
    // Vertical placement only shows when the parent gives the outer box more height than the card
    // needs, because the box itself sets only its width.
    val boxAlignment = when (alignment) {
        VerticalPosition.TOP -> Alignment.TopCenter
        VerticalPosition.CENTER -> Alignment.Center
        VerticalPosition.BOTTOM -> Alignment.BottomCenter
    }
    // This when is used as a value, so a new MessageLevel will not compile until it gets a branch
    // here. ERROR takes its color from the shared palette, while the other levels use fixed ARGB
    // literals.
    val bgColor = when (type) {
        MessageLevel.INFO -> Color(0xFFE0F2FF)
        MessageLevel.SUCCESS -> Color(0xFFDEFBE6)
        MessageLevel.WARNING -> Color(0xFFFFF7D6)
        MessageLevel.ERROR -> ColorPalette.red2
    }

    Box(
        Modifier.fillMaxWidth().padding(bottom = bottomPadding.dp),
        contentAlignment = boxAlignment
    ) {
        // The shadow and background come before padding, so they cover the whole card including
        // the 12dp inset, and the content is laid out inside that inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    8.dp,
                    ambientColor = Color(0x1A000000),
                    spotColor = Color(0x1A000000)
                )
                .background(
                    bgColor, RoundedCornerShape(4.dp)
                )
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // With an icon, the row aligns to the top so the 16dp icon lines up with the title
            // rather than with the middle of a multi-line text block.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = if (showIcon) Alignment.Top else Alignment.CenterVertically
            ) {
                if (showIcon) {
                    LeftIcon(
                        Modifier
                            .padding(end = 8.dp)
                            .size(16.dp),
                        type
                    )
                }

                // weight(1f) gives the text column whatever width is left after the icon, the
                // right button and the arrow, so long text wraps instead of pushing them off the
                // card.
                Column(Modifier.weight(1f)) {
                    Text(
                        title,
                        style = AppTypography.labelLarge
                    )
                    val subMsg = subtitle
                    // A null subtitle drops both the second line and its 4dp gap.
                    if (subMsg != null) {
                        Text(
                            subMsg,
                            Modifier.padding(top = 4.dp),
                            style = AppTypography.bodyMedium
                        )
                    }

                    // takeIf yields null unless the button is BOTTOM-aligned, so this placement
                    // and the RIGHT one below never both draw the same button.
                    button?.takeIf { it.alignment == ButtonAlignment.BOTTOM }?.let {
                        LinkButton(
                            Modifier.padding(top = 8.dp),
                            it.text,
                            TextAlign.Left
                        ) {
                            it.onClick()
                            onAction()
                        }
                    }
                }

                // A RIGHT button sits between the text column and the arrow. A button whose
                // alignment matches neither branch is not drawn.
                button?.takeIf { it.alignment == ButtonAlignment.RIGHT }?.let {
                    LinkButton(
                        text = it.text,
                        textAlign = TextAlign.Center
                    ) {
                        it.onClick()
                        onAction()
                    }
                }
                // The arrow is drawn only and has no click handler of its own.
                if (showArrow) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * The SUCCESS default applies only when level is omitted; the single call above always passes the
 * message type.
 */
@Composable
private fun LeftIcon(modifier: Modifier = Modifier, level: MessageLevel = MessageLevel.SUCCESS) {
    when (level) {
        MessageLevel.INFO -> {
            Image(
                painter = painterResource(id = R.drawable.ic_info_fill),
                contentDescription = "",
                colorFilter = ColorFilter.tint(ColorPalette.deepPurple),
                modifier = modifier
            )
        }

        MessageLevel.SUCCESS -> {
            Image(
                painter = painterResource(id = R.drawable.ic_check_circle_fill),
                contentDescription = "",
                colorFilter = ColorFilter.tint(ColorPalette.brown),
                modifier = modifier
            )
        }

        MessageLevel.WARNING -> {
            Image(
                painter = painterResource(id = R.drawable.ic_warning_diamond_fill),
                contentDescription = "",
                colorFilter = ColorFilter.tint(ColorPalette.peach),
                modifier = modifier
            )
        }

        // ERROR reuses the warning drawable and differs from WARNING only by its tint.
        MessageLevel.ERROR -> {
            Image(
                painter = painterResource(id = R.drawable.ic_warning_diamond_fill),
                contentDescription = "",
                colorFilter = ColorFilter.tint(ColorPalette.charcoal),
                modifier = modifier
            )
        }
    }
}
