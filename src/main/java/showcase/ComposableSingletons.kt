/*
 * Holds composable lambdas as singletons: themedContent wraps surfaceContent, which fills the
 * screen with the theme background around greetingContent, while previewContent shows Greeting
 * alone.
 */
package showcase

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletons {
  val greetingContent: @Composable () -> Unit = {
    Greeting("Android")
  }

  /**
   * Reads greetingContent during object initialization, so that property must stay declared above
   * this one.
   */
  val surfaceContent: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.fillMaxSize(),
      color = MaterialTheme.colors.background,
      content = greetingContent,
    )
  }

  val themedContent: @Composable () -> Unit = {
    MaterialTheme(content = surfaceContent)
  }

  val previewContent: @Composable () -> Unit = {
    Greeting("Android")
  }
}
