package app.packagesize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors

/**
 * Because this is an object, the lambda is created once and every caller reuses it.
 */
object PackageSizeSingletons {
  // Thin vertical separator used inside the package size input widget
  val divider: @Composable () -> Unit = {
    Box(
      Modifier
        .padding(horizontal = 8.dp, vertical = 2.dp)
        .height(16.dp)
        .width(1.dp)
        .background(AhaColors.dividerColor())
    )
  }
}
