/*
 * Compose ConstraintLayout block: places the start 24 dp from the parent's start and links top and
 * bottom to the parent, which centers the element vertically.
 */
package app.methoddetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAllSides(private val parent: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(parent.start, 24.dp)
    scope.top.linkTo(parent.top)
    scope.bottom.linkTo(parent.bottom)
  }
}
