/*
 * Places a child 16 dp below the card reference's top and 24 dp in from its start, near the card's
 * top-left corner.
 */
package app.methoddetail

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

class EWalletIconConstraints(private val cardRef: ConstrainedLayoutReference) {
    fun constrain(scope: ConstrainScope) {
        scope.top.linkTo(cardRef.top, 16.0f.dp)
        scope.start.linkTo(cardRef.start, 24.0f.dp)
    }
}
