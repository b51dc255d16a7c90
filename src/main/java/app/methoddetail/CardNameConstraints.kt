/*
 * Places a child 24 dp in from the card reference's start, with its bottom 2 dp above the number
 * reference's top, so the name sits above the number.
 */
package app.methoddetail

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

class CardNameConstraints(
    private val cardRef: ConstrainedLayoutReference,
    private val numberRef: ConstrainedLayoutReference,
) {
    fun constrain(scope: ConstrainScope) {
        scope.start.linkTo(cardRef.start, 24.0f.dp)
        scope.bottom.linkTo(numberRef.top, 2.0f.dp)
    }
}
