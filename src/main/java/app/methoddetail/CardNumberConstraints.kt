/*
 * Places a child 24 dp in from the card reference's start, with its bottom 40 dp above the card's
 * bottom edge.
 */
package app.methoddetail

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

class CardNumberConstraints(private val cardRef: ConstrainedLayoutReference) {
    fun constrain(scope: ConstrainScope) {
        scope.start.linkTo(cardRef.start, 24.0f.dp)
        scope.bottom.linkTo(cardRef.bottom, 40.0f.dp)
    }
}
