package cyrinex.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

/**
 * Spec for animating a Float over a Boolean [Transition]: a default [spring].
 */
object FloatTransitionSpec {
  /**
   * The segment is ignored, so every state change animates with the same default spring.
   */
  @Composable
  fun createFloatSpec(
    segment: Transition.Segment<Boolean>
  ): FiniteAnimationSpec<Float> =
    spring()
}
