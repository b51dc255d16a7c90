/*
 * Chooses the float animation spec for one FieldState transition segment, and is used for the
 * placeholder fade. Three named transitions get short linear tweens; every other pair, including
 * Focused to UnfocusedNotEmpty, gets a spring.
 */
package aha.textfield

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object LabelTransitionSpec {

    @Composable
    fun labelSpec(transition: Transition.Segment<FieldState>): FiniteAnimationSpec<Float> {
        return with(transition) {
            when {
                // Focus leaves an empty field: 67 ms linear, with no delay.
                FieldState.Focused isTransitioningTo FieldState.UnfocusedEmpty -> {
                    tween(
                        durationMillis = 67,
                        easing = LinearEasing
                    )
                }
                // These two wait 67 ms and then run for 83 ms, so they finish 150 ms after the
                // state changes.
                FieldState.UnfocusedEmpty isTransitioningTo FieldState.Focused ||
                    FieldState.UnfocusedNotEmpty isTransitioningTo FieldState.UnfocusedEmpty -> {
                    tween(
                        durationMillis = 83,
                        delayMillis = 67,
                        easing = LinearEasing
                    )
                }
                else -> spring()
            }
        }
    }
}
