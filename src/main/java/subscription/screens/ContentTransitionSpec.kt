/*
 * Supplies the AnimatedContent transition for Int targets. The new content fades in and scales up
 * from 0.92 over 220 ms after an 80 ms delay, while the old content fades out in 90 ms.
 */
package subscription.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.fadeOut

internal object ContentTransitionSpec : (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    override fun invoke(animatedContent: AnimatedContentTransitionScope<Int>): ContentTransform =
        (fadeIn(tween(220, 80)) + scaleIn(tween(220, 80), 0.92f)) togetherWith fadeOut(tween(90))
}
