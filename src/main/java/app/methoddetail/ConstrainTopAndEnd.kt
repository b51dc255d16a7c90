/*
 * Compose ConstraintLayout block: places the start 2 dp beyond the parent reference's end and the
 * top 2 dp below the sibling's bottom edge.
 */
package app.methoddetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTopAndEnd(
  private val parent: ConstrainedLayoutReference,
  private val sibling: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(parent.end, 2.dp)
    scope.top.linkTo(sibling.bottom, 2.dp)
  }
}
