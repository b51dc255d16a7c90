/*
 * Pins a child to its parent's start and top edges, with no margins.
 */
package app.methoddetail

import androidx.constraintlayout.compose.ConstrainScope

object ParentStartTopConstraints {
    fun constrain(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.top.linkTo(parent.top)
    }
}
