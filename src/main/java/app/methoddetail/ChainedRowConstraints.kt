/*
 * Stretches a child from the parent's start to 4 dp before leftRef's start, and sets its top 4 dp
 * below rightRef's bottom.
 */
package app.methoddetail

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

class ChainedRowConstraints(
    private val leftRef: ConstrainedLayoutReference,
    private val rightRef: ConstrainedLayoutReference,
) {
    fun constrain(scope: ConstrainScope) {
        // With fillToConstraints the width is the space between the start and end links, so it
        // shrinks or grows when leftRef moves.
        scope.width = Dimension.Companion.fillToConstraints
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(leftRef.start, 4.0f.dp)
        scope.top.linkTo(rightRef.bottom, 4.0f.dp)
    }
}
