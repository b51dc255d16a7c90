/*
 * Draws a canvas-based toggle switch and a bottom action bar. The switch reads and writes a
 * caller-owned MutableState. A tap passes the proposed value to onSwitch, and the state flips only
 * if onSwitch returns true. An animated float slides the thumb between two x positions. The bottom
 * bar stacks a faint gradient strip above a white padded box that holds a full-width button, whose
 * fill color follows enabled.
 */
package com.garrefen.userwidget.compose

import androidx.annotation.StringRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors

@Composable
fun AhaSwitch(
    scale: Float = 1f,
    width: Dp = 52.dp,
    height: Dp = 32.dp,
    checkedTrackColor: Color = AhaColors.switchChecked,
    uncheckedTrackColor: Color = Color(0xFFEEEEEE),
    thumbColor: Color = Color.White,
    gapBetweenThumbAndTrackEdge: Dp = 2.dp,
    switchON: MutableState<Boolean>,
    onSwitch: (Boolean) -> (Boolean)
) {
    // With the defaults, 32dp / 2 - 2dp = 14dp, so the 28dp thumb leaves a 2dp gap above and
    // below.
    val thumbRadius = (height / 2) - gapBetweenThumbAndTrackEdge

    // The target is the thumb's center x in pixels: 52 - 14 - 2 = 36dp when on, 14 + 2 = 16dp when
    // off. Changing switchON re-targets the animation, so the thumb glides instead of jumping.
    val animatePosition by animateFloatAsState(
        targetValue = with(LocalDensity.current) {
            if (switchON.value) {
                (width - thumbRadius - gapBetweenThumbAndTrackEdge).toPx()
            } else {
                (thumbRadius + gapBetweenThumbAndTrackEdge).toPx()
            }
        }
    )

    // Scale is applied after sizing, so it changes only how the switch is drawn, not the width by
    // height space it takes in layout.
    Canvas(
        modifier = Modifier
            .size(width, height)
            .scale(scale = scale)
            .pointerInput(Unit) {
                // The tap handler reads switchON.value when the tap happens, so it always proposes
                // the opposite of the current state.
                detectTapGestures(
                    onTap = {
                        if (onSwitch(!switchON.value)) {
                            // This line runs only when onSwitch approves the new value; returning
                            // false leaves the switch as it is.
                            switchON.value = !switchON.value
                        }
                    }
                )
            }
    ) {
        // A corner radius equal to the full height rounds both track ends.
        drawRoundRect(
            color = if (switchON.value) checkedTrackColor else uncheckedTrackColor,
            cornerRadius = CornerRadius(height.toPx(), height.toPx())
        )

        // The thumb is centered vertically, and its x comes from the animated position rather than
        // straight from the state.
        drawCircle(
            color = thumbColor,
            radius = thumbRadius.toPx(),
            center = Offset(
                x = animatePosition,
                y = size.height / 2
            )
        )
    }
}

/**
 * The string resource id is resolved to text at the OrangeButton call.
 */
@Composable
fun BottomButtonWithShadow(@StringRes text: Int, enabled: Boolean, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The gradient strip sits directly on top of the white box, fading from transparent to a
        // faint black toward it.
        TopShadow()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Colors.White)
                .padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 32.dp)
        ) {
            OrangeButton(text = stringResource(text), enabled = enabled, onClick = onClick)
        }
    }

}

@Composable
fun OrangeButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    // Zero content padding lets the Text's own background fill the whole button.
    Button(
        onClick = onClick,
        enabled = enabled,
        contentPadding = PaddingValues(0.dp),
    ) {
        // Background is applied before padding, so the colored area includes the 14dp and 16dp
        // insets. Long text stays on one line and ends in an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (enabled) Colors.Orange else Colors.NeutralGray,
                    shape = RoundedCornerShape(2.dp)
                )
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
            color = Colors.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyles.medium)
    }

}

@Composable
fun TopShadow() {
    Box(
        modifier = Modifier
            .height(10.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color(0x11000000)
                    )
                )
            )
    )
}
