/*
 * Places a child against the parent's end edge, vertically centered between the parent's top and
 * bottom.
 */
package app.methoddetail

import androidx.constraintlayout.compose.ConstrainScope

object BottomEndConstraints {
    fun constrain(scope: ConstrainScope) {
        val parent = scope.parent
        scope.end.linkTo(parent.end)
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
    }
}
