/*
 * Links a child's top, start and end to its parent's, centering it horizontally along the top
 * edge.
 */
package app.methoddetail

import androidx.constraintlayout.compose.ConstrainScope

object EndTopConstraints {
    fun constrain(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top)
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
    }
}
