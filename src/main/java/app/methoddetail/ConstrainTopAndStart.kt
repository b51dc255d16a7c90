/*
 * Compose ConstraintLayout block: places the start 24 dp from the parent's start and the top 2 dp
 * below the sibling's bottom, stacking it under that sibling.
 */
package app.methoddetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTopAndStart(
  private val parent: ConstrainedLayoutReference,
  private val sibling: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(parent.start, 24.dp)
    scope.top.linkTo(sibling.bottom, 2.dp)
  }
}
