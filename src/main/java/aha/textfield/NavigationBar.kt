package aha.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.AppColors
import app.ui2.AppTypography
import com.garrefen.library.R
import e1.v0_2
import s1.a1_2
import s1.g0_2
import s1.v2_2
import t3.a0_2

/**
 * Each icon slot is omitted when its resource id is null; the click callbacks default to doing
 * nothing, and no icon has a content description.
 */
@Composable
fun navigationBar(
    title: String,
    textAlign: Int = e4.j_2.b.a(),
    titleColor: Long = AppColors.foreground(),
    barHeight: Float = h4.h_2.i(56f),
    containerColor: Long = AppColors.surface(),
    showDivider: Boolean = true,
    dividerColor: Long = AppColors.divider(),
    tonalElevation: Float = s1.d_2.a.b(),
    navIcon: Int? = R.drawable.ic_navigation_bar_back_arrow,
    trailingIcon: Int? = null,
    actionIcon: Int? = null,
    navIconTint: Long = AppColors.foreground(),
    trailingIconTint: Long = AppColors.foreground(),
    actionIconTint: Long = AppColors.foreground(),
    navSlotSize: Float = h4.h_2.i(36f),
    iconSize: Float = h4.h_2.i(24f),
    onTrailingClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    onNavIconClick: () -> Unit = {},
) {
    // Balances the title against the icons on either side when it is aligned with e4.j_2.b.a()
    val titlePadding = if (e4.j_2.k(textAlign, e4.j_2.b.a())) {
        when {
            // The right side holds two icons plus the 8 gap before the action icon, the left holds
            // navSlotSize, and the start padding makes up the difference. With iconSize 24 and
            // navSlotSize 36: 24*2 + 8 - 36 = 20. The result must stay non-negative for padding.
            trailingIcon != null && actionIcon != null -> Modifier.padding(start = h4.h_2.i(((iconSize * 2) + h4.h_2.i(8f)) - navSlotSize))
            // With nothing on the right, iconSize at the end offsets the left slot.
            trailingIcon == null && actionIcon == null -> Modifier.padding(end = iconSize)
            else -> Modifier.padding(end = h4.h_2.i(navSlotSize - iconSize))
        }
    } else {
        Modifier
    }

    // The divider shares this Box with the bar, so it is drawn over the bar and adds no height.
    Box(contentAlignment = n2.c_2.a.o()) {
        s1.e_2.b(
            modifier = s_2.i(Modifier, barHeight),
            backgroundColor = containerColor,
            elevation = tonalElevation,
            contentPadding = PaddingValues(horizontal = h4.h_2.i(16f)),
            content = {
                if (navIcon != null) {
                    a1_2.b(
                        painter = p3.e_2.c(navIcon),
                        contentDescription = null,
                        modifier = r2.e_2.a(s_2.o(Modifier, navSlotSize), k1.g_2.f()).clickable(onClick = onNavIconClick),
                        tint = navIconTint,
                    )
                }
                v2_2.b(
                    text = title,
                    modifier = v0_2.c(this, Modifier, 1f).padding(
                        horizontal = h4.h_2.i(
                            if (e4.j_2.k(textAlign, e4.j_2.b.a())) {
                                // The wider inset applies only with the balanced alignment; other
                                // alignments use 16.
                                24f
                            } else {
                                16f
                            }
                        )
                    ).then(titlePadding),
                    color = titleColor,
                    textAlign = e4.j_2.h(textAlign),
                    style = AppTypography.title().copy(
                        platformStyle = a0_2(false)
                    )
                )
                if (trailingIcon!=null) {
                    a1_2.b(
                        painter = p3.e_2.c(trailingIcon),
                        contentDescription = null,
                        modifier = r2.e_2.a(s_2.o(Modifier, iconSize), k1.g_2.f()).clickable(onClick = onTrailingClick),
                        tint = trailingIconTint,
                    )
                }
                if (actionIcon!=null) {
                    // This 8 start gap is the same 8 counted in the title padding above; change
                    // both together.
                    a1_2.b(
                        painter = p3.e_2.c(actionIcon),
                        contentDescription = null,
                        modifier = r2.e_2.a(s_2.o(Modifier.padding(start = h4.h_2.i(8f)), iconSize), k1.g_2.f())
                            .clickable(onClick = onActionClick),
                        tint = actionIconTint,
                    )
                }
            })
        if (showDivider) {
            g0_2.a(
                modifier = s_2.h(
                    e1.c_2.a(
                        this,
                        Modifier,
                        n2.c_2.a.b()
                    )
                ),
                color = dividerColor
            )
        }
    }
}
