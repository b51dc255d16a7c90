/*
 * Draws an animated diagonal gradient over content that is still loading, and wraps Coil's
 * AsyncImage so that gradient shows until the image succeeds. ShimmerAsyncImage tracks load and
 * error results in remembered flags. It swaps in a placeholder resource after an error and drops
 * the shimmer modifier after success. The shimmer, shimmerWithDefaultColors and shimmerIf
 * functions build the modifier itself.
 */
package app.ui2

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.drawscope.DrawScope
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

@Composable
fun ShimmerAsyncImage(
  model: Any?,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = DefaultAlpha,
  colorFilter: ColorFilter? = null,
  filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
  placeholderResId: Int? = null
) {
  // Both flags are keyed on the model argument, so a new model resets them. Switching to the
  // placeholder below does not reset them, because the remember key is the caller's model, not the
  // shadowed one.
  var loaded by remember(model) { mutableStateOf(false) }
  var failed by remember(model) { mutableStateOf(false) }

  // Show the placeholder once loading failed, if one was given
  val model = when {
    failed && placeholderResId != null -> placeholderResId
    else -> model
  }

  // Shimmer until the image has loaded
  val modifier = when {
    // Only a Success result sets loaded. An error with no placeholder, or a placeholder that also
    // fails, keeps the shimmer running.
    loaded -> modifier
    else -> modifier.shimmerWithDefaultColors()
  }

  AsyncImage(
    model = model,
    contentDescription = contentDescription,
    modifier = modifier,
    transform = transform,
    onState = { state ->
      if (state is AsyncImagePainter.State.Success) {
        loaded = true
      }
      if (state is AsyncImagePainter.State.Error) {
        failed = true
      }
    },
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    filterQuality = filterQuality
  )
}

fun Modifier.shimmerWithDefaultColors(): Modifier {
  return shimmer(
    listOf(
      Color(0xFFFBFBFC).copy(alpha = 0.6f),
      Color(0xFFE6E9EC).copy(alpha = 0.6f),
      Color.White
    )
  )
}

/**
 * composed gives each modified element its own infinite transition, so separate shimmers animate
 * independently.
 */
fun Modifier.shimmer(shimmerColors: List<Color>) = composed {
  val transition = rememberInfiniteTransition(label = "infiniteTransition")
  // Runs from 0 to 1000 over 1500 ms, then jumps back to 0 and starts again.
  val translateAnimation = transition.animateFloat(
    initialValue = 0f,
    targetValue = 1000f,
    animationSpec = infiniteRepeatable(
      animation = tween(durationMillis = 1500),
      repeatMode = RepeatMode.Restart
    ),
    label = "floatAnimation"
  )

  this.drawBehind {
    drawRect(color = Color(0xFFE6E9EC).copy(alpha = 0.6f))
    // The gradient spans from the top-left corner to (value, value) in pixels. Past that point the
    // default clamp mode fills with the last color, which is white in the default list.
    drawRect(
      brush = Brush.linearGradient(colors = shimmerColors, start = Offset.Zero,
        end = Offset(x = translateAnimation.value, y = translateAnimation.value),
      )
    )
  }
}

fun Modifier.shimmerIf(isLoading: Boolean): Modifier {
  return then(if (isLoading) Modifier.shimmerWithDefaultColors() else Modifier)
}
