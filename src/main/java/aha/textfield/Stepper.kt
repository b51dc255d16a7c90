/*
 * Renders an integer stepper: a row holding a minus button, the current value and a plus button,
 * with the value kept in local state and bounded by min and max. Each accepted tap changes that
 * value by one, reports the new value through onValueChange, then calls updateTint to recolour
 * both buttons from where the value sits against the bounds. Button colours are held in their own
 * state, seeded from the count passed in, and afterwards change only through updateTint and the
 * plus handler.
 */
package aha.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garrefen.library.R
import app.ui2.AppColors
import app.ui2.ShimmerTheme

/**
 * Taps never move the value outside min..max, and onValueChange fires only when a tap actually
 * changes the value.
 */
@Composable
fun Stepper(count: Int, min: Int, max: Int, onValueChange: (Int) -> Unit) {
    // remember has no key, so a later count from the caller does not reset c; after the first
    // composition the displayed number changes only through taps.
    var c by remember { mutableStateOf(count) }
    // Each colour is picked once from the initial count: a count equal to max starts with plus
    // greyed, and a count equal to min starts with minus greyed.
    var plusBackground by if (count == max) remember {
        mutableStateOf(
            AppColors.disabledBackground
        )
    } else remember { mutableStateOf(AppColors.enabledBackground) }
    var minusBackground by if (count == min) remember {
        mutableStateOf(
            AppColors.disabledBackground
        )
    } else remember { mutableStateOf(AppColors.enabledBackground) }
    var plusTint by if (count == max) remember {
        mutableStateOf(
            AppColors.disabledIcon
        )
    } else remember { mutableStateOf(AppColors.enabledIcon) }
    var minusTint by if (count == min) remember {
        mutableStateOf(
            AppColors.disabledIcon
        )
    } else remember { mutableStateOf(AppColors.enabledIcon) }

    // Greys out the button whose bound has been reached and enables the other, otherwise enables both
    val updateTint = {
        if (c == max) {
            plusBackground = AppColors.disabledBackground
            plusTint = AppColors.disabledIcon
            minusBackground = AppColors.enabledBackground
            minusTint = AppColors.activeIcon
        } else if (c == min) {
            minusBackground = AppColors.disabledBackground
            minusTint = AppColors.disabledIcon
            plusBackground = AppColors.enabledBackground
            plusTint = AppColors.activeIcon
        } else {
            // Reached only when c lies strictly between min and max, so both buttons are shown as
            // usable.
            plusBackground = AppColors.enabledBackground
            minusBackground = AppColors.enabledBackground
            plusTint = AppColors.activeIcon
            minusTint = AppColors.activeIcon
        }
    }
    // Children are laid out left to right: minus button, value text, plus button, all centred
    // vertically.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background is drawn with the rounded shape, then clip bounds the clickable's press
        // feedback to the same 36dp rounded square.
        Box(
            modifier = Modifier
            .size(36.dp)
            .background(
                color = minusBackground,
                shape = RoundedCornerShape(6.dp)
            )
            .clip(RoundedCornerShape(6.dp))
            .clickable {
                // Decrements only while above min; with min=0, max=5 and c=1, a tap gives c=0,
                // reports 0, and updateTint takes the c == min branch, greying minus and making
                // plus active.
                if (c > min) {
                    c--
                    onValueChange(c)
                    updateTint()
                }
            },
            contentAlignment = Alignment.Center){
        Icon(
            painter = painterResource(id = R.drawable.ic_aha_stepper_minus),
            contentDescription = null,
            tint = minusTint,
        )
    }

        // A fixed 29 by 20 dp box with wrapContentSize centres the number, and turning off font
        // padding keeps it vertically centred.
        Text(
            text = c.toString(),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 8.dp)
                .size(width = 29.dp, height = 20.dp)
                .wrapContentSize(),
            textAlign = TextAlign.Center,
            style = ShimmerTheme.titleMedium.copy(
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),

        )
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = plusBackground,
                    shape = RoundedCornerShape(6.dp)
                )
                .clip(RoundedCornerShape(6.dp))
                .clickable {
                    // Stepping up always re-enables the minus background here. With min=0 and
                    // max=1, one tap goes from 0 to 1 and updateTint disables plus and enables
                    // minus.
                    minusBackground = AppColors.enabledBackground
                    // At c == max the tap changes nothing but the minus background set above.
                    if (c < max) {
                        c++
                        onValueChange(c)
                        updateTint()
                    }
                },
            contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = R.drawable.ic_aha_stepper_plus),
                contentDescription = null,

                tint = plusTint,
            )
        }


}}
